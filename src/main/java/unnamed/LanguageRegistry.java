package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Fixed catalogue of supported languages, built once at class load. Lookups in findLanguage depend
 * on the order of supportedLanguages.
 */
public abstract class LanguageRegistry {
   /**
    * The order matters: when several entries share a language code, findLanguage returns the
    * earliest one, so reordering changes which regional variant a bare code resolves to.
    */
   public static final List supportedLanguages;
   /**
    * Keys are the tags lowercased with Locale.ROOT, e.g. "en-US" is stored as "en-us". Iteration
    * follows list order.
    */
   public static final LinkedHashMap languagesByTag;

   static {
      LanguageCode lang0 = new LanguageCode("af-ZA", "Afrikaans", "Afrikaans");
      LanguageCode lang1 = new LanguageCode("sq-AL", "Albanian", "Shqip");
      LanguageCode lang2 = new LanguageCode("am-ET", "Amharic", "አማርኛ");
      LanguageCode lang3 = new LanguageCode("ar-SA", "Arabic", "العربية");
      LanguageCode lang4 = new LanguageCode("ar-EG", "Arabic (Egypt)", "العربية المصرية");
      LanguageCode lang5 = new LanguageCode("hy-AM", "Armenian", "Հայերեն");
      LanguageCode lang6 = new LanguageCode("az-AZ", "Azerbaijani", "Azərbaycanca");
      LanguageCode lang7 = new LanguageCode("eu-ES", "Basque", "Euskara");
      LanguageCode lang8 = new LanguageCode("be-BY", "Belarusian", "Беларуская");
      LanguageCode lang9 = new LanguageCode("bn-BD", "Bengali", "বাংলা");
      LanguageCode lang10 = new LanguageCode("bs-BA", "Bosnian", "Bosanski");
      LanguageCode lang11 = new LanguageCode("bg-BG", "Bulgarian", "Български");
      LanguageCode lang12 = new LanguageCode("my-MM", "Burmese", "မြန်မာ");
      LanguageCode lang13 = new LanguageCode("yue-HK", "Cantonese", "粵語");
      LanguageCode lang14 = new LanguageCode("ca-ES", "Catalan", "Català");
      LanguageCode lang15 = new LanguageCode("zh-CN", "Chinese (Simplified)", "简体中文");
      LanguageCode lang16 = new LanguageCode("zh-TW", "Chinese (Traditional)", "繁體中文");
      LanguageCode lang17 = new LanguageCode("hr-HR", "Croatian", "Hrvatski");
      LanguageCode lang18 = new LanguageCode("cs-CZ", "Czech", "Čeština");
      LanguageCode lang19 = new LanguageCode("da-DK", "Danish", "Dansk");
      LanguageCode lang20 = new LanguageCode("nl-NL", "Dutch", "Nederlands");
      LanguageCode lang21 = new LanguageCode("en-US", "English (US)", "English (US)");
      LanguageCode lang22 = new LanguageCode("en-GB", "English (UK)", "English (UK)");
      LanguageCode lang23 = new LanguageCode("en-AU", "English (Australia)", "English (Australia)");
      LanguageCode lang24 = new LanguageCode("en-IN", "English (India)", "English (India)");
      LanguageCode lang25 = new LanguageCode("et-EE", "Estonian", "Eesti");
      LanguageCode lang26 = new LanguageCode("fil-PH", "Filipino", "Filipino");
      LanguageCode lang27 = new LanguageCode("fi-FI", "Finnish", "Suomi");
      LanguageCode lang28 = new LanguageCode("fr-FR", "French", "Français");
      LanguageCode lang29 = new LanguageCode("fr-CA", "French (Canada)", "Français (Canada)");
      LanguageCode lang30 = new LanguageCode("gl-ES", "Galician", "Galego");
      LanguageCode lang31 = new LanguageCode("ka-GE", "Georgian", "ქართული");
      LanguageCode lang32 = new LanguageCode("de-DE", "German", "Deutsch");
      LanguageCode lang33 = new LanguageCode("el-GR", "Greek", "Ελληνικά");
      LanguageCode lang34 = new LanguageCode("gu-IN", "Gujarati", "ગુજરાતી");
      LanguageCode lang35 = new LanguageCode("ht-HT", "Haitian Creole", "Kreyòl ayisyen");
      LanguageCode lang36 = new LanguageCode("ha-NG", "Hausa", "Hausa");
      LanguageCode lang37 = new LanguageCode("he-IL", "Hebrew", "עברית");
      LanguageCode lang38 = new LanguageCode("hi-IN", "Hindi", "हिन्दी");
      LanguageCode lang39 = new LanguageCode("hu-HU", "Hungarian", "Magyar");
      LanguageCode lang40 = new LanguageCode("is-IS", "Icelandic", "Íslenska");
      LanguageCode lang41 = new LanguageCode("ig-NG", "Igbo", "Igbo");
      LanguageCode lang42 = new LanguageCode("id-ID", "Indonesian", "Bahasa Indonesia");
      LanguageCode lang43 = new LanguageCode("ga-IE", "Irish", "Gaeilge");
      LanguageCode lang44 = new LanguageCode("it-IT", "Italian", "Italiano");
      LanguageCode lang45 = new LanguageCode("ja-JP", "Japanese", "日本語");
      LanguageCode lang46 = new LanguageCode("jv-ID", "Javanese", "Basa Jawa");
      LanguageCode lang47 = new LanguageCode("kn-IN", "Kannada", "ಕನ್ನಡ");
      LanguageCode lang48 = new LanguageCode("kk-KZ", "Kazakh", "Қазақ тілі");
      LanguageCode lang49 = new LanguageCode("km-KH", "Khmer", "ខ្មែរ");
      LanguageCode lang50 = new LanguageCode("ko-KR", "Korean", "한국어");
      LanguageCode lang51 = new LanguageCode("ku-TR", "Kurdish", "Kurdî");
      LanguageCode lang52 = new LanguageCode("ky-KG", "Kyrgyz", "Кыргызча");
      LanguageCode lang53 = new LanguageCode("lo-LA", "Lao", "ລາວ");
      LanguageCode lang54 = new LanguageCode("lv-LV", "Latvian", "Latviešu");
      LanguageCode lang55 = new LanguageCode("lt-LT", "Lithuanian", "Lietuvių");
      LanguageCode lang56 = new LanguageCode("lb-LU", "Luxembourgish", "Lëtzebuergesch");
      LanguageCode lang57 = new LanguageCode("mk-MK", "Macedonian", "Македонски");
      LanguageCode lang58 = new LanguageCode("ms-MY", "Malay", "Bahasa Melayu");
      LanguageCode lang59 = new LanguageCode("ml-IN", "Malayalam", "മലയാളം");
      LanguageCode lang60 = new LanguageCode("mt-MT", "Maltese", "Malti");
      LanguageCode lang61 = new LanguageCode("mi-NZ", "Māori", "Te Reo Māori");
      LanguageCode lang62 = new LanguageCode("mr-IN", "Marathi", "मराठी");
      LanguageCode lang63 = new LanguageCode("mn-MN", "Mongolian", "Монгол");
      LanguageCode lang64 = new LanguageCode("ne-NP", "Nepali", "नेपाली");
      LanguageCode lang65 = new LanguageCode("nb-NO", "Norwegian", "Norsk bokmål");
      LanguageCode lang66 = new LanguageCode("ps-AF", "Pashto", "پښتو");
      LanguageCode lang67 = new LanguageCode("fa-IR", "Persian", "فارسی");
      LanguageCode lang68 = new LanguageCode("pl-PL", "Polish", "Polski");
      LanguageCode lang69 = new LanguageCode("pt-BR", "Portuguese (Brazil)", "Português (Brasil)");
      LanguageCode lang70 = new LanguageCode("pt-PT", "Portuguese (Portugal)", "Português (Portugal)");
      LanguageCode lang71 = new LanguageCode("pa-IN", "Punjabi", "ਪੰਜਾਬੀ");
      LanguageCode lang72 = new LanguageCode("ro-RO", "Romanian", "Română");
      LanguageCode lang73 = new LanguageCode("ru-RU", "Russian", "Русский");
      LanguageCode lang74 = new LanguageCode("sr-RS", "Serbian", "Српски");
      LanguageCode lang75 = new LanguageCode("si-LK", "Sinhala", "සිංහල");
      LanguageCode lang76 = new LanguageCode("sk-SK", "Slovak", "Slovenčina");
      LanguageCode lang77 = new LanguageCode("sl-SI", "Slovenian", "Slovenščina");
      LanguageCode lang78 = new LanguageCode("so-SO", "Somali", "Soomaali");
      LanguageCode lang79 = new LanguageCode("es-ES", "Spanish (Spain)", "Español (España)");
      LanguageCode lang80 = new LanguageCode("es-MX", "Spanish (Latin America)", "Español (Latinoamérica)");
      LanguageCode lang81 = new LanguageCode("sw-KE", "Swahili", "Kiswahili");
      LanguageCode lang82 = new LanguageCode("sv-SE", "Swedish", "Svenska");
      LanguageCode lang83 = new LanguageCode("tg-TJ", "Tajik", "Тоҷикӣ");
      LanguageCode lang84 = new LanguageCode("ta-IN", "Tamil", "தமிழ்");
      LanguageCode lang85 = new LanguageCode("te-IN", "Telugu", "తెలుగు");
      LanguageCode lang86 = new LanguageCode("th-TH", "Thai", "ไทย");
      LanguageCode lang87 = new LanguageCode("tr-TR", "Turkish", "Türkçe");
      LanguageCode lang88 = new LanguageCode("uk-UA", "Ukrainian", "Українська");
      LanguageCode lang89 = new LanguageCode("ur-PK", "Urdu", "اردو");
      LanguageCode lang90 = new LanguageCode("uz-UZ", "Uzbek", "Oʻzbek");
      LanguageCode lang91 = new LanguageCode("vi-VN", "Vietnamese", "Tiếng Việt");
      LanguageCode lang92 = new LanguageCode("cy-GB", "Welsh", "Cymraeg");
      LanguageCode lang93 = new LanguageCode("xh-ZA", "Xhosa", "isiXhosa");
      LanguageCode lang94 = new LanguageCode("yo-NG", "Yoruba", "Yorùbá");
      LanguageCode lang95 = new LanguageCode("zu-ZA", "Zulu", "isiZulu");

      supportedLanguages = ListHelpers.asList(new LanguageCode[]{
         lang0, lang1, lang2, lang3, lang4, lang5, lang6, lang7,
         lang8, lang9, lang10, lang11, lang12, lang13, lang14,
         lang15, lang16, lang17, lang18, lang19, lang20, lang21,
         lang22, lang23, lang24, lang25, lang26, lang27, lang28,
         lang29, lang30, lang31, lang32, lang33, lang34, lang35,
         lang36, lang37, lang38, lang39, lang40, lang41, lang42,
         lang43, lang44, lang45, lang46, lang47, lang48, lang49,
         lang50, lang51, lang52, lang53, lang54, lang55, lang56,
         lang57, lang58, lang59, lang60, lang61, lang62, lang63,
         lang64, lang65, lang66, lang67, lang68, lang69, lang70,
         lang71, lang72, lang73, lang74, lang75, lang76, lang77,
         lang78, lang79, lang80, lang81, lang82, lang83, lang84,
         lang85, lang86, lang87, lang88, lang89, lang90, lang91,
         lang92, lang93, lang94, lang95
      });

      // Capacity is sized from the list but never falls below 16.
      int capacity = CapacityUtils.mapCapacity(ListHelpers.sizeOrDefault(supportedLanguages, 10));
      if (capacity < 16) {
         capacity = 16;
      }

      LinkedHashMap map = new LinkedHashMap(capacity);

      Iterator it = supportedLanguages.iterator();
      while (it.hasNext()) {
         Object element = it.next();
         String key = ((LanguageCode) element).tag;
         // Locale.ROOT keeps lowercasing independent of the device locale. Under a Turkish default
         // locale, for example, "I" would not lower to "i".
         Locale loweredLocale = Locale.ROOT;
         loweredLocale.getClass();
         String normalizedKey = key.toLowerCase(loweredLocale);
         normalizedKey.getClass();
         // Two entries with the same lowercased tag would collide here, and the later one replaces
         // the earlier.
         map.put(normalizedKey, element);
      }

      languagesByTag = map;
   }

   /**
    * Resolution order is exact tag, then language code, then ISO 639-2 code. If nothing matches, a
    * new entry is built from the raw tag. The result is never null, but a null tag throws.
    */
   public static LanguageCode findLanguage(String tag) {
      tag.getClass();

      String rawTag = tag;
      // Trims and turns underscores into dashes, so " EN_us " becomes "en-us" and hits the
      // exact-tag map.
      String normalized = CharReplacer.replace(TextHelpers.trim(tag).toString(), '_', '-');
      Locale locale = Locale.ROOT;
      locale.getClass();
      String lowercased = normalized.toLowerCase(locale);
      lowercased.getClass();

      LanguageCode direct = (LanguageCode) languagesByTag.get(lowercased);
      if (direct != null) {
         return direct;
      }

      // Falls back to the language part only, so "de-at" is tried as "de".
      String lang = TextHelpers.substringBefore(lowercased, '-');
      Iterable languages = supportedLanguages;

      LanguageCode match = null;
      Iterator it = languages.iterator();
      while (it.hasNext()) {
         LanguageCode candidate = (LanguageCode) it.next();
         if (candidate.getLanguageCode().equals(lang)) {
            match = candidate;
            break;
         }
      }

      // Second pass accepts three-letter codes, e.g. "deu" against the German entry.
      if (match == null) {
         it = languages.iterator();
         while (it.hasNext()) {
            LanguageCode candidate = (LanguageCode) it.next();
            if (Equality.equal(getIso3Code(candidate), lang)) {
               match = candidate;
               break;
            }
         }
      }

      if (match == null) {
         // Keeps the untrimmed, original-case input as tag and both names. The new entry is not
         // added to the registry.
         return new LanguageCode(rawTag, rawTag, rawTag);
      }

      return match;
   }

   /**
    * Uses the JDK three-letter code for the tag. Any failure, such as a locale with no ISO 3 code,
    * falls back to getLanguageCode().
    */
   public static String getIso3Code(LanguageCode language) {
      language.getClass();
      LanguageCode lang = language;
      Object iso3;
      try {
         Locale locale = Locale.forLanguageTag(lang.tag);
         locale.getClass();
         iso3 = locale.getISO3Language();
      } catch (Throwable err) {
         iso3 = new Failure(err);
      }

      return (String) (iso3 instanceof Failure ? lang.getLanguageCode() : iso3);
   }

   /**
    * Compares only the language part, so the region is ignored. Null or blank tags never match.
    */
   public static boolean matchesTag(LanguageCode language, String tag) {
      language.getClass();
      if (tag != null && !TextHelpers.isBlank(tag)) {
         String normalized = CharReplacer.replace(TextHelpers.trim(tag).toString(), '_', '-');
         Locale locale = Locale.ROOT;
         locale.getClass();
         String lowercased = normalized.toLowerCase(locale);
         lowercased.getClass();

         String lang = TextHelpers.substringBefore(lowercased, '-');
         if (lang.equals(language.getLanguageCode()) || lang.equals(getIso3Code(language))) {
            return true;
         }

         // Norwegian Bokmål also answers to the generic "no" and its three-letter forms.
         if (language.getLanguageCode().equals("nb") &&
            SetFactory.setOf(new String[]{"no", "nor", "nob"}).contains(lang)) {
            return true;
         }

         // Filipino also answers to the Tagalog codes.
         return language.getLanguageCode().equals("fil") &&
            SetFactory.setOf(new String[]{"tl", "tgl"}).contains(lang);
      }
      return false;
   }
}
