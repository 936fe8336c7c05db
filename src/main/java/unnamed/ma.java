package unnamed;

import androidx.compose.runtime.MutableState;

import email.sshah.kalibabel.data.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Settings changes from the conversation screen. Tag 5 (onPick): the picked tag becomes language A
 * or B by side, and the picker closes. Tag 9: face-to-face layout on or off. Tag 11: swap the two
 * languages. Tags 6, 10 and 12 are the matching AppSettings transforms given to the repository.
 */
public final class ma implements Function0, Function1 {
    public final Object container;
    public final String side;
    public final MutableState pickerSide;
    public final byte tag;

    public ma(Object container, String side, MutableState pickerSide, byte tag) {
        this.container = container;
        this.side = side;
        this.pickerSide = pickerSide;
        this.tag = tag;
    }

    /** Languages A and B are bits 0 and 1 of AppSettings.copy's keep-mask, faceToFace bit 27. */
    private static final int KEEP_ALL = 0x1FFFFFFF;

    @Override
    public final Object invoke() {
        SettingsRepository settings = (SettingsRepository) ((ScreenModel) container).settingsStore;
        settings.update(new ma(null, null, null, (byte) (tag + 1)));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        switch (tag) {
            case 5: {
                SettingsRepository settings = (SettingsRepository) ((ScreenModel) container).settingsStore;
                settings.update(new ma(value, side, null, (byte) 6));
                pickerSide.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                String picked = (String) container;
                boolean isA = side.equals("A");
                return AppSettings.copy((AppSettings) value, isA ? picked : null, isA ? null : picked, null, null, null,
                        null, null, null, null, 0, false, null, null, false, false, null, 0, null, null, false, false,
                        false, 0F, false, false, false, false, false, false, KEEP_ALL & ~(isA ? 1 : 2));
            }
            case 10: {
                AppSettings settings = (AppSettings) value;
                return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, 0, false, null,
                        null, false, false, null, 0, null, null, false, false, false, 0F, false, false, false, false,
                        !settings.faceToFace, false, KEEP_ALL & ~(1 << 27));
            }
            default: {
                AppSettings settings = (AppSettings) value;
                return AppSettings.copy(settings, settings.languageB, settings.languageA, null, null, null, null, null,
                        null, null, 0, false, null, null, false, false, null, 0, null, null, false, false, false, 0F,
                        false, false, false, false, false, false, KEEP_ALL & ~3);
            }
        }
    }
}
