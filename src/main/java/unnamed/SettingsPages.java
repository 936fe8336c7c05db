/*
 * Draws the settings screen's pages from a stack of routes held in a MutableState. page reads the
 * settings and the key store's version as state, draws a header row with a back button and title,
 * and passes the route to body, which picks the content. Rows open pages through Push, which
 * appends a route to the same stack. A provider row's route is "provider:" plus the ProviderType
 * name, which page parses back into the type. Every section and picker changes settings through
 * one reference to SettingsRepository.update.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.data.LogEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The root screen's settings pages, by route: "settings" (the list), "providers", "provider:TYPE"
 * (a provider's page), "listening", "translation", "voice", "display" and "diagnostics" (the error
 * log). Each shows a back button and its title above its content.
 */
public final class SettingsPages {
    /**
     * body sends any route it does not name to its diagnostics branch, so a new route needs a case
     * in body and usually in title as well.
     */
    public static final List<String> ROUTES = java.util.Arrays.asList("settings", "providers", "listening", "translation", "voice",
            "display", "diagnostics");

    private SettingsPages() {
    }

    public static boolean shows(String route) {
        // For example, "voice" and "provider:TYPE" both pass, while "about" does not; the text
        // after the prefix is not checked here.
        return ROUTES.contains(route) || route.startsWith("provider:");
    }

    /** One page of the stack's newest route; back pops the stack. */
    public static void page(String route, MutableState stack, ScreenModel model, rh0 composer) {
        Context context = composer.c.consume(ViewComposables.LocalContext);
        // Both flows are collected as state, so a settings change or a saved or cleared key
        // redraws the page.
        State settings = SnapshotStateKt.collectAsState(model.settingsStore.settings, EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
        State keyCount = SnapshotStateKt.collectAsState(model.keys.version, EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
        Object remembered = composer.K();
        if (remembered == y54.INSTANCE) {
            // This one reference to the repository's update serves the whole page; it takes a
            // function from the old settings to the new ones.
            remembered = new FunctionReference(1, model.settingsStore, SettingsRepository.class, "update",
                    "update(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 8);
            composer.f0(remembered);
        }
        FunctionReference update = (FunctionReference) remembered;
        // "provider:" is nine characters, so "provider:TYPE" yields "TYPE"; valueOf throws for a
        // name that is not a ProviderType constant.
        ProviderType type = route.startsWith("provider:") ? ProviderType.valueOf(route.substring(9)) : null;
        String title = type != null ? ProviderRegistry.getProvider(type).displayName : title(route);
        ErrorLogSharer back = new ErrorLogSharer(stack, (byte) 0);
        ViewComposables.column(null, (c, f) -> {
            ViewComposables.row(null, (c2, f2) -> {
                ViewComposables.button(back::invoke, true, null, (c3, f3) -> {
                    ViewComposables.icon("Back", null, c3);
                    return kotlin.Unit.INSTANCE;
                }, c2);
                ViewComposables.text(title, null, c2);
                return kotlin.Unit.INSTANCE;
            }, c);
            // The body sits in a group keyed by the route, so state remembered by one page is not
            // reused by another when the newest route changes.
            c.startMovableGroup(1401, route);
            body(route, type, stack, model, settings, keyCount, update, context, c);
            c.endMovableGroup();
            return kotlin.Unit.INSTANCE;
        }, composer.c);
    }

    private static String title(String route) {
        switch (route) {
            case "settings":
                return "Settings";
            case "providers":
                return "Providers & API keys";
            case "diagnostics":
                return "Diagnostics";
            default:
                // Other routes are capitalised as they stand, so "listening" gives "Listening" and
                // "display" gives "Display".
                return Character.toUpperCase(route.charAt(0)) + route.substring(1);
        }
    }

    /**
     * A provider type takes precedence over the route. The provider list and diagnostics draw
     * directly and return, while the section pages build a content lambda that is invoked in
     * ColumnScope at the end.
     */
    private static void body(String route, ProviderType type, MutableState stack, ScreenModel model, State settings, State keyCount,
            FunctionReference update, Context context, Composer c) {
        rh0 composer = rh0.of(c);
        Object content;
        if (type != null) {
            providerPage(type, model, settings, keyCount, update, context, composer);
            return;
        }
        switch (route) {
            case "settings":
                // The error log's entries are also collected as state here, so a new entry redraws
                // the list page.
                content = new SettingsScreen(new Push(stack, null), model, new Links(context), model.keys, keyCount, settings,
                        SnapshotStateKt.collectAsState(ErrorLog.entriesFlow, EmptyCoroutineContext.INSTANCE, composer.c, 0, 0));
                break;
            case "providers":
                providerList(stack, model, keyCount, composer);
                return;
            case "listening":
                // Listening and translation share one content class, told apart by the last
                // argument, 0 or 1; voice uses its other constructor.
                content = new TranslationSettingsContent(model, update, settings, (byte) 0);
                break;
            case "translation":
                content = new TranslationSettingsContent(model, update, settings, (byte) 1);
                break;
            case "voice":
                content = new TranslationSettingsContent(update, model, settings);
                break;
            case "display":
                content = new SettingsSectionLambda(update, settings, (byte) 0);
                break;
            default:
                diagnostics(stack, context, composer);
                return;
        }
        ((Function3) ComposableLambdaKt.rememberComposableLambda(1402, content, composer)).invoke(ColumnScope.INSTANCE, composer, 0);
    }

    /** Every provider with its key state; a tap opens its page. */
    private static void providerList(MutableState stack, ScreenModel model, State keyCount, rh0 composer) {
        // Reading the version makes this list redraw when it changes, so hasKey is asked again
        // after a key is saved or cleared.
        keyCount.getValue();
        for (Object item : ProviderRegistry.PROVIDERS) {
            ProviderSettings provider = (ProviderSettings) item;
            // A provider that needs no key shows "No key needed" whatever the store holds; the
            // others show whether hasKey finds a key.
            String state = !provider.requiresKey ? "No key needed" : model.keys.hasKey(provider.type) ? "Key saved" : "No key yet";
            composer.c.startMovableGroup(1403, provider.type);
            // The route is built from the enum name, the same form that page parses back after the
            // nine-character prefix.
            SettingsRows.draw(provider.displayName, state, new Push(stack, "provider:" + provider.type.name()), false, null, composer, 0, 0);
            composer.c.endMovableGroup();
        }
    }

    /** A provider's page (ProviderPageContent) with its model and voice pickers; keyCount is read so a saved or cleared key redraws it. */
    private static void providerPage(ProviderType type, ScreenModel model, State settings, State keyCount, FunctionReference update,
            Context context, rh0 composer) {
        keyCount.getValue();
        AppSettings current = (AppSettings) settings.getValue();
        Object remembered = composer.K();
        if (remembered == y54.INSTANCE) {
            String key = model.keys.get(type);
            String url = current.providerPrefs(type).baseUrl;
            // Nine states: index 0 is the key field, seeded from the stored key; 3 is the base URL
            // field, seeded from the saved URL; 6 is the model picker's capability; and 7 is the
            // voice picker's slot. A missing key or URL starts as "". The seeds are read only when
            // the array is built, so later changes to the stored values do not overwrite what was
            // typed.
            remembered = new MutableState[] {
                    SnapshotStateKt.mutableStateOf(key == null ? "" : key, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(url == null ? "" : url, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy())};
            composer.f0(remembered);
        }
        MutableState[] s = (MutableState[]) remembered;
        MutableState modelPicker = s[6];
        MutableState voicePicker = s[7];
        ProviderPageContent page = new ProviderPageContent(ProviderRegistry.getProvider(type), type, model, s[0], s[1], s[2], new Links(context),
                s[3], current.providerPrefs(type), s[4], model.scope, s[5], (MutableState) settings, modelPicker, voicePicker, context, s[8]);
        ((Function3) ComposableLambdaKt.rememberComposableLambda(1404, page, composer)).invoke(ColumnScope.INSTANCE, composer, 0);
        Capability capability = (Capability) modelPicker.getValue();
        // A capability in the model picker's state opens the model editor with its current model
        // name, and null draws nothing. The two branches take different group keys.
        composer.c.startReplaceGroup(capability != null ? 1405 : 1406);
        if (capability != null) {
            ProviderEditor.editModel(model, type, capability, ProviderRegistry.modelName(current, type, capability),
                    new ClickLambda(modelPicker, (byte) 28), new CallbackLambda(update, type, capability, modelPicker, (byte) 10), composer, 0);
        }
        composer.c.endReplaceGroup();
        String slot = (String) voicePicker.getValue();
        composer.c.startReplaceGroup(slot != null ? 1407 : 1408);
        if (slot != null) {
            // Slot "A" uses language A's locale, and any other slot uses language B's.
            ProviderEditor.editVoice(model, type, ProviderRegistry.modelName(current, type, Capability.TTS),
                    slot.equals("A") ? current.languageALocale() : current.languageBLocale(), ProviderRegistry.ttsVoiceKey(current, type, slot),
                    new ClickLambda(voicePicker, (byte) 29), new CallbackLambda(update, type, new VoiceState(slot), voicePicker, (byte) 11),
                    composer, 0);
        }
        composer.c.endReplaceGroup();
    }

    /** The error log, newest first: a crash notice (seen from now on), share, and one row per entry, tapped for its details. */
    private static void diagnostics(MutableState stack, Context context, rh0 composer) {
        State entries = SnapshotStateKt.collectAsState(ErrorLog.entriesFlow, EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
        Object remembered = composer.K();
        if (remembered == y54.INSTANCE) {
            // The flag is read before it is cleared, and the value read, not the flag, decides the
            // notice below, so clearing it does not hide the notice just shown.
            remembered = ErrorLog.crashFlagFlow.getValue();
            composer.f0(remembered);
            ErrorLog.clearCrashFlag();
        }
        Composer c = composer.c;
        c.startReplaceGroup(Boolean.TRUE.equals(remembered) ? 1409 : 1410);
        if (Boolean.TRUE.equals(remembered)) {
            ViewComposables.text("The app crashed since you last looked; the crash is in the log below.", null, c);
        }
        c.endReplaceGroup();
        ErrorLogSharer share = new ErrorLogSharer(context);
        ViewComposables.button(share::invoke, true, null, (c2, f) -> {
            ViewComposables.text("Share log", null, c2);
            return kotlin.Unit.INSTANCE;
        }, c);
        // The collected list is copied before it is reversed, so the list held by the flow is not
        // reordered; after reversing, the last entry is drawn first.
        List list = new ArrayList((List) entries.getValue());
        java.util.Collections.reverse(list);
        c.startReplaceGroup(list.isEmpty() ? 1411 : 1412);
        if (list.isEmpty()) {
            ViewComposables.text("No problems recorded", null, c);
        }
        c.endReplaceGroup();
        for (Object item : list) {
            LogEntry entry = (LogEntry) item;
            // Each row is keyed by its entry, so its open state stays with that entry when new
            // entries shift the rows.
            c.startMovableGroup(1413, entry);
            Object expanded = composer.K();
            if (expanded == y54.INSTANCE) {
                expanded = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                composer.f0(expanded);
            }
            MutableState open = (MutableState) expanded;
            ViewComposables.column(new ViewComposables.Mod(new StateLambda(open, (byte) 0), null, null, null), (c2, f) -> {
                ((Function3) ComposableLambdaKt.rememberComposableLambda(1414, new LogEntryItem(entry, 0L, open), rh0.of(c2))).invoke(ColumnScope.INSTANCE, c2, 0);
                return kotlin.Unit.INSTANCE;
            }, c);
            c.endMovableGroup();
        }
    }

    /** Opens a settings page: the row's route, or this one's. */
    static final class Push implements Function1, Function0 {
        final MutableState stack;
        final String route;

        Push(MutableState stack, String route) {
            this.stack = stack;
            this.route = route;
        }

        @Override
        public Object invoke(Object route) {
            // A new list is set rather than the old one changed, so the state receives a different
            // value. For example, ["settings"] plus "providers" becomes ["settings", "providers"].
            List screens = new ArrayList((List) stack.getValue());
            screens.add(route);
            stack.setValue(screens);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public Object invoke() {
            // The no-argument form pushes the route given at construction, as the provider list's
            // rows do with "provider:TYPE".
            return invoke(route);
        }
    }

    /** The UriHandler: a link opens in the browser. */
    static final class Links implements LinkHandler {
        final Context context;

        Links(Context context) {
            this.context = context;
        }

        @Override
        public void openUri(String uri) {
            // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not an
            // activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        @Override
        public boolean equals(Object other) {
            // Two handlers are equal when they hold the same context instance, and hashCode
            // follows the context to match.
            return other instanceof Links && ((Links) other).context == context;
        }

        @Override
        public int hashCode() {
            return context.hashCode();
        }
    }
}
