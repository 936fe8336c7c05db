package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A capability page's editors (shown inline, as the View layer shows dialogs): the providers that
 * offer the capability, the provider's models, or its voices for one language; a pick is handed to
 * onPick, "Cancel" closes.
 */
public final class ProviderEditor {
    private ProviderEditor() {
    }

    public static void editProvider(ScreenModel page, Capability capability, ProviderType current, Function0 onDismiss, Function1 onPick,
            Object composer, int changed) {
        rh0 c = rh0.of(composer);
        ViewComposables.column(null, (c2, f) -> {
            ViewComposables.text(capability.label + " provider", null, c2);
            for (Object item : ProviderRegistry.PROVIDERS) {
                ProviderSettings provider = (ProviderSettings) item;
                if (provider.capabilities.contains(capability)) {
                    option(provider.displayName, provider.type, provider.type == current, onPick, c2);
                }
            }
            cancel(onDismiss, c2);
            return kotlin.Unit.INSTANCE;
        }, c.c);
    }

    public static void editModel(ScreenModel page, ProviderType type, Capability capability, String current, Function0 onDismiss,
            Function1 onPick, Object composer, int changed) {
        rh0 c = rh0.of(composer);
        Object remembered = c.K();
        if (remembered == y54.INSTANCE) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            c.f0(remembered);
            ProviderLists.loadModels(page, type, capability, (MutableState) remembered);
        }
        MutableState models = (MutableState) remembered;
        ViewComposables.column(null, (c2, f) -> {
            ViewComposables.text(capability.label + " model", null, c2);
            list(models.getValue(), current, onPick, c2);
            cancel(onDismiss, c2);
            return kotlin.Unit.INSTANCE;
        }, c.c);
    }

    public static void editVoice(ScreenModel page, ProviderType type, String model, LanguageCode language, String current,
            Function0 onDismiss, Function1 onPick, Object composer, int changed) {
        rh0 c = rh0.of(composer);
        Object remembered = c.K();
        if (remembered == y54.INSTANCE) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            c.f0(remembered);
            ProviderLists.loadVoices(page, type, model, language, (MutableState) remembered);
        }
        MutableState voices = (MutableState) remembered;
        ViewComposables.column(null, (c2, f) -> {
            ViewComposables.text("Voice for " + language.displayName, null, c2);
            list(voices.getValue(), current, onPick, c2);
            cancel(onDismiss, c2);
            return kotlin.Unit.INSTANCE;
        }, c.c);
    }

    /** The loaded models or voices, "Loading…" before they come, or the error text. */
    private static void list(Object loaded, String current, Function1 onPick, Composer c) {
        c.startReplaceGroup(loaded instanceof List ? 1301 : 1302);
        if (loaded instanceof List) {
            for (Object item : (List) loaded) {
                String id = item instanceof ModelInfo ? ((ModelInfo) item).getId() : ((VoiceInfo) item).getId();
                String name = item instanceof ModelInfo ? ((ModelInfo) item).getName() : ((VoiceInfo) item).getName();
                option(name, id, id.equals(current), onPick, c);
            }
        } else {
            ViewComposables.text(loaded == null ? "Loading…" : (String) loaded, null, c);
        }
        c.endReplaceGroup();
    }

    private static void option(String label, Object value, boolean selected, Function1 onPick, Composer c) {
        c.startMovableGroup(1303, value);
        ViewComposables.button(() -> onPick.invoke(value), true, null, (c2, f) -> {
            ViewComposables.text(SettingsRows.choiceLabel(label, selected), null, c2);
            return kotlin.Unit.INSTANCE;
        }, c);
        c.endMovableGroup();
    }

    private static void cancel(Function0 onDismiss, Composer c) {
        ViewComposables.button(onDismiss, true, null, (c2, f) -> {
            ViewComposables.text("Cancel", null, c2);
            return kotlin.Unit.INSTANCE;
        }, c);
    }
}
