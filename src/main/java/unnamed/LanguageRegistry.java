/*
 * Holds a fixed list of supported languages and a map keyed by lower-cased tag, both built once
 * when the class loads. findLanguage trims a tag, turns underscores into hyphens and lower-cases
 * it. It then tries an exact tag match, then the primary subtag against each entry's language
 * code, then against its three-letter code, and finally builds a placeholder entry from the raw
 * tag. matchesTag normalises a tag the same way to decide whether it names a given entry, with a
 * few extra aliases. getIso3Code supplies the three-letter codes for both methods.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class LanguageRegistry {
   /**
    * List order decides which entry findLanguage returns when several share a language code.
    */
   public static final List supportedLanguages;
   /**
    * Keyed by each entry's tag lower-cased with Locale.ROOT, in list order; findLanguage's
    * exact-match step reads it.
    */
   public static final LinkedHashMap languagesByTag;

   static {
      supportedLanguages = ArraysKt.asList(new LanguageCode[]{
         new LanguageCode("af-ZA", "Afrikaans", "Afrikaans"),
         new LanguageCode("sq-AL", "Albanian", "Shqip"),
         new LanguageCode("am-ET", "Amharic", "አማርኛ"),
         new LanguageCode("ar-SA", "Arabic", "العربية"),
         new LanguageCode("ar-EG", "Arabic (Egypt)", "العربية المصرية"),
         new LanguageCode("hy-AM", "Armenian", "Հայերեն"),
         new LanguageCode("az-AZ", "Azerbaijani", "Azərbaycanca"),
         new LanguageCode("eu-ES", "Basque", "Euskara"),
         new LanguageCode("be-BY", "Belarusian", "Беларуская"),
         new LanguageCode("bn-BD", "Bengali", "বাংলা"),
         new LanguageCode("bs-BA", "Bosnian", "Bosanski"),
         new LanguageCode("bg-BG", "Bulgarian", "Български"),
         new LanguageCode("my-MM", "Burmese", "မြန်မာ"),
         new LanguageCode("yue-HK", "Cantonese", "粵語"),
         new LanguageCode("ca-ES", "Catalan", "Català"),
         new LanguageCode("zh-CN", "Chinese (Simplified)", "简体中文"),
         new LanguageCode("zh-TW", "Chinese (Traditional)", "繁體中文"),
         new LanguageCode("hr-HR", "Croatian", "Hrvatski"),
         new LanguageCode("cs-CZ", "Czech", "Čeština"),
         new LanguageCode("da-DK", "Danish", "Dansk"),
         new LanguageCode("nl-NL", "Dutch", "Nederlands"),
         new LanguageCode("en-US", "English (US)", "English (US)"),
         new LanguageCode("en-GB", "English (UK)", "English (UK)"),
         new LanguageCode("en-AU", "English (Australia)", "English (Australia)"),
         new LanguageCode("en-IN", "English (India)", "English (India)"),
         new LanguageCode("et-EE", "Estonian", "Eesti"),
         new LanguageCode("fil-PH", "Filipino", "Filipino"),
         new LanguageCode("fi-FI", "Finnish", "Suomi"),
         new LanguageCode("fr-FR", "French", "Français"),
         new LanguageCode("fr-CA", "French (Canada)", "Français (Canada)"),
         new LanguageCode("gl-ES", "Galician", "Galego"),
         new LanguageCode("ka-GE", "Georgian", "ქართული"),
         new LanguageCode("de-DE", "German", "Deutsch"),
         new LanguageCode("el-GR", "Greek", "Ελληνικά"),
         new LanguageCode("gu-IN", "Gujarati", "ગુજરાતી"),
         new LanguageCode("ht-HT", "Haitian Creole", "Kreyòl ayisyen"),
         new LanguageCode("ha-NG", "Hausa", "Hausa"),
         new LanguageCode("he-IL", "Hebrew", "עברית"),
         new LanguageCode("hi-IN", "Hindi", "हिन्दी"),
         new LanguageCode("hu-HU", "Hungarian", "Magyar"),
         new LanguageCode("is-IS", "Icelandic", "Íslenska"),
         new LanguageCode("ig-NG", "Igbo", "Igbo"),
         new LanguageCode("id-ID", "Indonesian", "Bahasa Indonesia"),
         new LanguageCode("ga-IE", "Irish", "Gaeilge"),
         new LanguageCode("it-IT", "Italian", "Italiano"),
         new LanguageCode("ja-JP", "Japanese", "日本語"),
         new LanguageCode("jv-ID", "Javanese", "Basa Jawa"),
         new LanguageCode("kn-IN", "Kannada", "ಕನ್ನಡ"),
         new LanguageCode("kk-KZ", "Kazakh", "Қазақ тілі"),
         new LanguageCode("km-KH", "Khmer", "ខ្មែរ"),
         new LanguageCode("ko-KR", "Korean", "한국어"),
         new LanguageCode("ku-TR", "Kurdish", "Kurdî"),
         new LanguageCode("ky-KG", "Kyrgyz", "Кыргызча"),
         new LanguageCode("lo-LA", "Lao", "ລາວ"),
         new LanguageCode("lv-LV", "Latvian", "Latviešu"),
         new LanguageCode("lt-LT", "Lithuanian", "Lietuvių"),
         new LanguageCode("lb-LU", "Luxembourgish", "Lëtzebuergesch"),
         new LanguageCode("mk-MK", "Macedonian", "Македонски"),
         new LanguageCode("ms-MY", "Malay", "Bahasa Melayu"),
         new LanguageCode("ml-IN", "Malayalam", "മലയാളം"),
         new LanguageCode("mt-MT", "Maltese", "Malti"),
         new LanguageCode("mi-NZ", "Māori", "Te Reo Māori"),
         new LanguageCode("mr-IN", "Marathi", "मराठी"),
         new LanguageCode("mn-MN", "Mongolian", "Монгол"),
         new LanguageCode("ne-NP", "Nepali", "नेपाली"),
         new LanguageCode("nb-NO", "Norwegian", "Norsk bokmål"),
         new LanguageCode("ps-AF", "Pashto", "پښتو"),
         new LanguageCode("fa-IR", "Persian", "فارسی"),
         new LanguageCode("pl-PL", "Polish", "Polski"),
         new LanguageCode("pt-BR", "Portuguese (Brazil)", "Português (Brasil)"),
         new LanguageCode("pt-PT", "Portuguese (Portugal)", "Português (Portugal)"),
         new LanguageCode("pa-IN", "Punjabi", "ਪੰਜਾਬੀ"),
         new LanguageCode("ro-RO", "Romanian", "Română"),
         new LanguageCode("ru-RU", "Russian", "Русский"),
         new LanguageCode("sr-RS", "Serbian", "Српски"),
         new LanguageCode("si-LK", "Sinhala", "සිංහල"),
         new LanguageCode("sk-SK", "Slovak", "Slovenčina"),
         new LanguageCode("sl-SI", "Slovenian", "Slovenščina"),
         new LanguageCode("so-SO", "Somali", "Soomaali"),
         new LanguageCode("es-ES", "Spanish (Spain)", "Español (España)"),
         new LanguageCode("es-MX", "Spanish (Latin America)", "Español (Latinoamérica)"),
         new LanguageCode("sw-KE", "Swahili", "Kiswahili"),
         new LanguageCode("sv-SE", "Swedish", "Svenska"),
         new LanguageCode("tg-TJ", "Tajik", "Тоҷикӣ"),
         new LanguageCode("ta-IN", "Tamil", "தமிழ்"),
         new LanguageCode("te-IN", "Telugu", "తెలుగు"),
         new LanguageCode("th-TH", "Thai", "ไทย"),
         new LanguageCode("tr-TR", "Turkish", "Türkçe"),
         new LanguageCode("uk-UA", "Ukrainian", "Українська"),
         new LanguageCode("ur-PK", "Urdu", "اردو"),
         new LanguageCode("uz-UZ", "Uzbek", "Oʻzbek"),
         new LanguageCode("vi-VN", "Vietnamese", "Tiếng Việt"),
         new LanguageCode("cy-GB", "Welsh", "Cymraeg"),
         new LanguageCode("xh-ZA", "Xhosa", "isiXhosa"),
         new LanguageCode("yo-NG", "Yoruba", "Yorùbá"),
         new LanguageCode("zu-ZA", "Zulu", "isiZulu")
      });

      // Sized from the list's element count using Kotlin's mapCapacity, never below 16.
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(supportedLanguages, 10));
      if (capacity < 16) {
         capacity = 16;
      }

      LinkedHashMap map = new LinkedHashMap(capacity);

      Iterator it = supportedLanguages.iterator();
      while (it.hasNext()) {
         Object element = it.next();
         String key = ((LanguageCode) element).tag;
         // Locale.ROOT keeps lower-casing independent of the default locale; under a Turkish
         // default locale, "is-IS" would lower-case "IS" with a dotless i and miss lookups.
         Locale loweredLocale = Locale.ROOT;
         loweredLocale.getClass();
         String normalizedKey = key.toLowerCase(loweredLocale);
         normalizedKey.getClass();
         // put overwrites, so if two tags differed only in case, the later entry would win.
         map.put(normalizedKey, element);
      }

      languagesByTag = map;
   }

   public static LanguageCode findLanguage(String tag) {
      // A null tag throws NullPointerException here.
      tag.getClass();

      // Example: " en_US " becomes "en-US" and then "en-us", which matches the map key built from
      // "en-US".
      String normalized = StringsKt.replace(StringsKt.trim((CharSequence) tag).toString(), '_', '-', false);
      Locale locale = Locale.ROOT;
      locale.getClass();
      String lowercased = normalized.toLowerCase(locale);
      lowercased.getClass();

      LanguageCode direct = (LanguageCode) languagesByTag.get(lowercased);
      if (direct != null) {
         return direct;
      }

      // Takes the text before the first hyphen, or the whole string when there is none: "pt-xx"
      // gives "pt", and "ja" stays "ja".
      String lang = StringsKt.substringBefore(lowercased, '-', lowercased);
      Iterable languages = supportedLanguages;

      // First pass compares the subtag with each entry's language code and stops at the earliest
      // match in list order.
      LanguageCode match = null;
      Iterator it = languages.iterator();
      while (it.hasNext()) {
         LanguageCode candidate = (LanguageCode) it.next();
         if (candidate.getLanguageCode().equals(lang)) {
            match = candidate;
            break;
         }
      }

      // Runs only when the first pass found nothing, comparing with three-letter codes, so "deu"
      // finds the entry tagged "de-DE".
      if (match == null) {
         it = languages.iterator();
         while (it.hasNext()) {
            LanguageCode candidate = (LanguageCode) it.next();
            if (Intrinsics.areEqual(getIso3Code(candidate), lang)) {
               match = candidate;
               break;
            }
         }
      }

      // The placeholder uses the original tag, untrimmed and in its original case, for all three
      // constructor arguments, and is not added to the registry.
      if (match == null) {
         return new LanguageCode(tag, tag, tag);
      }

      return match;
   }

   /**
    * Locale.getISO3Language throws MissingResourceException when no three-letter code is known.
    * Any throwable here is caught, and the entry's language code is returned in place of the
    * three-letter code.
    */
   public static String getIso3Code(LanguageCode language) {
      language.getClass();
      Object iso3;
      try {
         Locale locale = Locale.forLanguageTag(language.tag);
         locale.getClass();
         iso3 = locale.getISO3Language();
      } catch (Throwable err) {
         iso3 = new Failure(err);
      }

      return (String) (iso3 instanceof Failure ? language.getLanguageCode() : iso3);
   }

   public static boolean matchesTag(LanguageCode language, String tag) {
      language.getClass();
      // A null or blank tag never matches.
      if (tag != null && !StringsKt.isBlank(tag)) {
         String normalized = StringsKt.replace(StringsKt.trim((CharSequence) tag).toString(), '_', '-', false);
         Locale locale = Locale.ROOT;
         locale.getClass();
         String lowercased = normalized.toLowerCase(locale);
         lowercased.getClass();

         String lang = StringsKt.substringBefore(lowercased, '-', lowercased);
         // Matches when the primary subtag equals the entry's language code or its three-letter
         // code; for example, "es_MX" matches an entry whose code is "es".
         if (lang.equals(language.getLanguageCode()) || lang.equals(getIso3Code(language))) {
            return true;
         }

         // Aliases: an entry with code "nb" also matches "no", "nor" and "nob", and one with code
         // "fil" also matches "tl" and "tgl". Both sets are rebuilt on each call.
         if (language.getLanguageCode().equals("nb") &&
            SetsKt.setOf(new String[]{"no", "nor", "nob"}).contains(lang)) {
            return true;
         }

         return language.getLanguageCode().equals("fil") &&
            SetsKt.setOf(new String[]{"tl", "tgl"}).contains(lang);
      }
      return false;
   }
}
