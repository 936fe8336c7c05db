/*
 * Builds LogContext records that carry app identity, system language tags and version details. The
 * constructor captures the package name and signature, starts two background tasks through
 * MlTaskExecutor and looks up a module version. createInfo later copies these values into each new
 * record. The language tags are computed on the first createInfo call and kept in a static cache
 * that all instances share.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class LocaleConfigFactory {
    public static ArrayImmutableList cachedLocales;
    public static final CompactMap OPTIONAL_MODULES;
    public final String packageName;
    public final String appSignature;
    public final Options packageVersion;
    public final Provider optionalModuleName;
    public final String moduleName;
    public final AsyncResult commonModuleName;
    public final AsyncResult optionalModuleVersion;
    public final int moduleVersion;

    static {
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[1]);
        OPTIONAL_MODULES = new CompactMap(1, null, entries);
    }

    public LocaleConfigFactory(Context context, Options options, Provider provider) {
        this.packageName = context.getPackageName();
        this.appSignature = AppInfo.signatureOf(context);
        this.packageVersion = options;
        this.optionalModuleName = provider;
        SdkRegistry.ensureLoaded();
        this.moduleName = "common";
        MlTaskExecutor.ensureInitialized();
        // MlTaskExecutor.ensureInitialized is called before each submit. The constructor does not
        // wait for either task.
        this.commonModuleName = MlTaskExecutor.submit(new LoggerCallable(this, (byte) 1));
        MlTaskExecutor.ensureInitialized();
        Objects.requireNonNull(options);
        this.optionalModuleVersion = MlTaskExecutor.submit(new OptionsCallable(options, (byte) 1));
        CompactMap modules = OPTIONAL_MODULES;
        // If "common" is not a key of OPTIONAL_MODULES, moduleVersion is -1 and no local version
        // lookup happens.
        this.moduleVersion = modules.containsKey("common") ? ModuleVersions.localVersion(context, (String) modules.get("common")) : -1;
    }

    public final LogContext createInfo(String tag, String detail) {
        LogContext info = new LogContext(0);
        info.packageName = this.packageName;
        info.appSignature = this.appSignature;
        ArrayImmutableList locales;
        // The system locale list is read once and shared by all instances.
        synchronized (LocaleConfigFactory.class) {
            locales = cachedLocales;
            if (locales == null) {
                LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
                LocaleListWrapper wrapper = new LocaleListWrapper(new PlatformLocales(systemLocales));
                Object[] tags = new Object[4];
                int index = 0;
                int count = 0;
                while (index < wrapper.impl.locales.size()) {
                    Locale locale = wrapper.impl.locales.get(index);
                    String languageTag = locale.toLanguageTag();
                    languageTag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    // When the array is full, its capacity grows to length + length/2 + 1. With 4
                    // slots and a fifth tag, newLength is 4 + 2 + 1 = 7, and after that 11. A
                    // negative newCount means the count overflowed, and that case throws. A
                    // negative newLength is clamped to Integer.MAX_VALUE.
                    if (length < newCount) {
                        if (newCount < 0) {
                            throw new AssertionError("cannot store more than MAX_VALUE elements");
                        }
                        int newLength = length + (length >> 1) + 1;
                        if (newLength < newCount) {
                            newLength = Integer.highestOneBit(count) << 1;
                        }
                        if (newLength < 0) {
                            newLength = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newLength);
                    }
                    tags[count] = languageTag;
                    index++;
                    count = newCount;
                }
                // An empty locale list shares ArrayImmutableList.EMPTY.
                if (count == 0) {
                    locales = ArrayImmutableList.EMPTY;
                } else {
                    locales = new ArrayImmutableList(count, tags);
                }
                cachedLocales = locales;
            }
        }
        info.languages = locales;
        info.enabled = Boolean.TRUE;
        info.tag = tag;
        info.detail = detail;
        // Uses the second task's result when that task reports success, and otherwise falls back
        // to the options' current value.
        info.versionName = this.optionalModuleVersion.isSuccessful() ? (String) this.optionalModuleVersion.getResult() : this.packageVersion.currentValue();
        info.level = 10;
        info.moduleVersion = this.moduleVersion;
        return info;
    }
}
