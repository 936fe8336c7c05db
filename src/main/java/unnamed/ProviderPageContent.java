/*
 * Renders one provider's settings page as Compose content inside a column. invoke receives the
 * column scope, the composer and the change flags. It then emits a title and capability summary, a
 * connection block for non-Android providers (key, save, clear, console link, base URL, region),
 * an optional privacy switch, a connection test with its result, per-capability usage switches and
 * model rows, voice rows, and an Android-only offline block. User-visible values come from the
 * MutableState and settings objects held in the fields. Each click or change callback is cached in
 * a composer slot and rebuilt only when its keyed inputs change. Each startReplaceGroup and node
 * start is paired with an end call in the same branch, which keeps slot positions consistent
 * across recompositions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.data.ProviderPrefs;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Settings screen showing provider credential/setup sections and per-capability provider selection. */
public final class ProviderPageContent implements Function3 {
    /**
     * Provider description: supplies the display name, capability set, region list, key-console
     * URL, privacy notice and whether voices are offered.
     */
    public final ProviderSettings details;
    /**
     * Compared with ProviderType.ANDROID to choose between the connection block and the offline
     * block. Its ordinal also serves as a remember key for many callbacks.
     */
    public final ProviderType providerType;
    public final ScreenModel screenModel;
    /**
     * Current API key text. The key field reads it, and the remembered callbacks for typing, save,
     * clear and test all capture this same state object.
     */
    public final MutableState apiKey;
    public final MutableState apiKeyVisible;
    /**
     * Either null or a Pair of a success flag and a message; null hides the result line under the
     * test button.
     */
    public final MutableState testResult;
    public final LinkHandler linkOpener;
    public final MutableState baseUrl;
    public final ProviderPrefs prefs;
    /**
     * Boolean state that decides whether the region menu is shown; both the region row click and
     * the dismiss callback capture it.
     */
    public final MutableState regionMenuOpen;
    public final CoroutineScope scope;
    /**
     * The test button is disabled while this is true; the test callback and the button's content
     * slot also capture it.
     */
    public final MutableState testRunning;
    /**
     * Holds AppSettings, which is read for the provider chosen per capability, model names, voice
     * keys and language locales.
     */
    public final MutableState settings;
    public final MutableState modelPicker;
    public final MutableState voicePicker;
    public final Context context;
    /**
     * Either null or a status string shown under the offline buttons; both offline callbacks
     * capture it.
     */
    public final MutableState offlineStatus;

    /**
     * The constructor only stores the captured values; all the work happens in invoke on each
     * composition.
     */
    public ProviderPageContent(final ProviderSettings details, final ProviderType providerType, final ScreenModel screenModel, final MutableState apiKey, final MutableState apiKeyVisible, final MutableState testResult, final LinkHandler linkOpener, final MutableState baseUrl, final ProviderPrefs prefs, final MutableState regionMenuOpen, final CoroutineScope scope, final MutableState testRunning, final MutableState settings, final MutableState modelPicker, final MutableState voicePicker, final Context context, final MutableState offlineStatus) {
        this.details = details;
        this.providerType = providerType;
        this.screenModel = screenModel;
        this.apiKey = apiKey;
        this.apiKeyVisible = apiKeyVisible;
        this.testResult = testResult;
        this.linkOpener = linkOpener;
        this.baseUrl = baseUrl;
        this.prefs = prefs;
        this.regionMenuOpen = regionMenuOpen;
        this.scope = scope;
        this.testRunning = testRunning;
        this.settings = settings;
        this.modelPicker = modelPicker;
        this.voicePicker = voicePicker;
        this.context = context;
        this.offlineStatus = offlineStatus;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
        final UpdaterKey setModifier = UpdaterKeys.SET_MODIFIER;
        final UpdaterKey setHash = UpdaterKeys.SET_HASH;
        final UpdaterKey setLocalMap = UpdaterKeys.SET_LOCAL_MAP;
        final UpdaterKey setMeasurePolicy = UpdaterKeys.SET_VALUE;
        final ColumnScope columnScope = (ColumnScope) scopeArg;
        final Composer composer = (Composer) composerArg;
        // Change flags passed by the caller; bits 0x6 describe the column scope argument.
        final int intValue = (int) changedArg;
        final RowArrangement row = JobKey.rowArrangement;
        final Alignment alignment = JobKey.defaultAlignment;
        int n = intValue;
        // When the caller left the scope bits at 0, the composer is asked, and the answer is
        // recorded as 4 (changed) or 2 (unchanged).
        if ((intValue & 0x6) == 0x0) {
            n = (intValue | (composer.changed(columnScope) ? 4 : 2));
        }
        // The second argument is false only when n & 0x13 equals 0x12, for example n = 0x12 for an
        // unchanged scope. If the composer then declines, the else branch skips to the group end
        // and keeps the earlier output.
        if (composer.shouldExecute(n & 0x1, (n & 0x13) != 0x12)) {
            final Modifier columnModifier = ModifierScopes.compose(PaddingModifiers.align(SizeModifiers.FILL_WEIGHT, columnScope), ModifierScopes.current(composer));
            final RememberedKey defaultKey = JobKey.DEFAULT_KEY;
            // With the default key and alignment, rememberPair takes its first branch and returns
            // the shared DefaultPair, which is used as the column's measure policy.
            final RememberedPair rememberPair = ComposeMemo.rememberPair(defaultKey, alignment, composer, 0);
            final int columnHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier columnResolved = ModifierResolver.resolve(composer, columnModifier);
            // Node emission: a new node is created only while inserting, and otherwise the
            // existing one is reused. The policy, locals, hash and modifier are then written. This
            // column node stays open until composer.end(true) at the bottom.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, rememberPair);
            ComposeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeUpdater.set(setHash, composer, columnHash);
            ComposeUpdater.end(composer);
            ComposeUpdater.set(setModifier, composer, columnResolved);
            final ProviderSettings details = this.details;
            final String displayName = details.displayName;
            final Set capabilities = details.capabilities;
            final List regions = details.regions;
            // Typography is read from the composition local on each run, so a theme change
            // restyles the title.
            final TextStyle bodyStyle = ((ThemeValues) composer.consume(ThemeLocals.TYPOGRAPHY)).bodyStyle;
            Text.text(displayName, PaddingModifiers.padding(EmptyModifier.INSTANCE, 16.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131068);
            // Capability summary card; its content is a slot lambda over details.
            Surface.surface(PaddingModifiers.paddingOffset(EmptyModifier.INSTANCE, 16.0f, 0.0f, 2), new PanelSpacing(8.0f, new PanelAlignment((byte) 1)), null, null, 0, 0, ComposableFactory.create(908093058, new SlotLambda(details, (byte) 4), composer), composer, 1572918);
            final ProviderType android = ProviderType.ANDROID;
            final ProviderType type = this.providerType;
            final ScreenModel screenModel = this.screenModel;
            final MutableState apiKey = this.apiKey;
            final MutableState testResult = this.testResult;
            final ProviderPrefs prefs = this.prefs;
            // Sentinel held by fresh slots; comparing rememberedValue against it shows whether a
            // callback has been stored yet.
            final SlotKey empty = Composables.EMPTY;
            // Each branch opens a replace group with its own key, so switching provider type swaps
            // the whole connection block instead of reusing its slots.
            if (type != android) {
                composer.startReplaceGroup(1189069101);
                SettingsRows.header("Connection", composer, 6);
                final String key = (String) apiKey.getValue();
                final MutableState apiKeyVisible = this.apiKeyVisible;
                // The key is masked with PasswordVisual unless the visibility state is true. The
                // trailing slot lambda also receives apiKeyVisible.
                final VisualTransformation visualTransformation = (((Boolean) apiKeyVisible.getValue()).booleanValue() ? VisualTransformations.NONE : new PasswordVisual());
                final FieldColors fieldColors = new FieldColors(7, 123);
                final Modifier keyModifier = PaddingModifiers.paddingOffset(SizeModifiers.fillWeight(EmptyModifier.INSTANCE, 1.0f), 16.0f, 0.0f, 2);
                // Remembered with no key checks because the callback only captures apiKey, the
                // same state object on every run.
                Object onKeyChange = composer.rememberedValue();
                if (onKeyChange == empty) {
                    onKeyChange = new TextLambda(apiKey, (byte) 9);
                    composer.updateRememberedValue(onKeyChange);
                }
                TextField.input(key, (Function1) onKeyChange, keyModifier, false, null, ComposableFactory.create(546311442, new ContentSlotLambda(details, (byte) 2), composer), null, null, ComposableFactory.create(266820911, new ProviderLambda(apiKeyVisible, (byte) 5), composer), null, visualTransformation, fieldColors, null, true, 0, 0, null, null, composer, 806879664, 12779520, 8207800);
                final Modifier buttonsModifier = PaddingModifiers.paddingVertical(EmptyModifier.INSTANCE, 16.0f, 4.0f);
                // A row node for the action buttons, closed by composer.end(true) once the docs
                // button is placed.
                final RowPolicy buttonsRow = Layouts.rememberRow(JobKey.ROW_KEY, row, composer, 48);
                final int buttonsHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocalMap buttonsLocalMap = composer.getCurrentCompositionLocalMap();
                final Modifier buttonsResolved = ModifierResolver.resolve(composer, buttonsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR);
                }
                else {
                    composer.useNode();
                }
                ComposeUpdater.set(setMeasurePolicy, composer, buttonsRow);
                ComposeUpdater.set(setLocalMap, composer, buttonsLocalMap);
                ComposeUpdater.set(setHash, composer, buttonsHash);
                ComposeUpdater.end(composer);
                ComposeUpdater.set(setModifier, composer, buttonsResolved);
                // Rebuilt when the screen model instance or the provider ordinal changes; the
                // callback also captures apiKey and testResult.
                final boolean saveChanged = composer.changedInstance(screenModel) | composer.changed(type.ordinal());
                Object onSave = composer.rememberedValue();
                if (saveChanged || onSave == empty) {
                    onSave = new SwitchedTask(screenModel, type, apiKey, testResult, (byte) 3);
                    composer.updateRememberedValue(onSave);
                }
                ButtonRow.primary((Function0) onSave, null, false, null, null, null, null, null, ButtonContents.BUTTON_PRIMARY, composer, 805306368, 510);
                Spacer.spacer(composer, PaddingModifiers.padding(EmptyModifier.INSTANCE, 4.0f));
                // The clear button appears only when the provider preferences already hold an
                // entry named after the provider type. The empty group in the else branch keeps
                // slot positions distinct.
                if (((SharedPreferences) ((ProviderInfo) screenModel.keys).prefs).contains(type.name())) {
                    composer.startReplaceGroup(-1671004588);
                    final boolean clearChanged = composer.changedInstance(screenModel) | composer.changed(type.ordinal());
                    Object onClear = composer.rememberedValue();
                    if (clearChanged || onClear == empty) {
                        onClear = new InfoLambda(screenModel, type, apiKey, (byte) 11);
                        composer.updateRememberedValue(onClear);
                    }
                    ButtonRow.secondary((Function0) onClear, null, false, null, null, null, ButtonContents.BUTTON_SECONDARY, composer, 805306368, 510);
                    composer.end(false);
                }
                else {
                    composer.startReplaceGroup(-1670802778);
                    composer.end(false);
                }
                // The console-link button is shown only when keyConsoleUrl is non-null. Its
                // callback is rebuilt when the link handler or the URL changes.
                final String docsUrl = details.keyConsoleUrl;
                if (docsUrl == null) {
                    composer.startReplaceGroup(-1670764742);
                    composer.end(false);
                }
                else {
                    composer.startReplaceGroup(-1670764741);
                    final LinkHandler linkOpener = this.linkOpener;
                    final boolean docsChanged = composer.changedInstance(linkOpener) | composer.changed(docsUrl);
                    Object onDocs = composer.rememberedValue();
                    if (docsChanged || onDocs == empty) {
                        onDocs = new VoiceLambda(linkOpener, docsUrl, (byte) 0);
                        composer.updateRememberedValue(onDocs);
                    }
                    ButtonRow.secondary((Function0) onDocs, null, false, null, null, null, ButtonContents.BUTTON_TERTIARY, composer, 805306368, 510);
                    composer.end(false);
                }
                composer.end(true);
                final MutableState baseUrl = this.baseUrl;
                final String url = (String) baseUrl.getValue();
                final FieldColors urlColors = new FieldColors(5, 123);
                final Modifier urlModifier = PaddingModifiers.paddingVertical(SizeModifiers.fillWeight(EmptyModifier.INSTANCE, 1.0f), 16.0f, 4.0f);
                // The base URL callback captures the baseUrl state, the screen model and the type;
                // it is rebuilt when the latter two change.
                final boolean urlChanged = composer.changedInstance(screenModel) | composer.changed(type.ordinal());
                Object onUrlChange = composer.rememberedValue();
                if (urlChanged || onUrlChange == empty) {
                    onUrlChange = new ActionLambda(baseUrl, screenModel, type, (byte) 21);
                    composer.updateRememberedValue(onUrlChange);
                }
                TextField.input(url, (Function1) onUrlChange, urlModifier, false, null, ComposableFactory.create(-220190583, new ContentSlotLambda(details, (byte) 3), composer), ComposableFactory.create(1875644968, new ContentSlotLambda(details, (byte) 4), composer), null, null, ComposableFactory.create(-1546393834, new ScopeUpdater(details, baseUrl, (byte) 19), composer), null, urlColors, null, true, 0, 0, null, null, composer, 14156160, 12779904, 8220472);
                // The region row appears only for providers with at least one region.
                if (!regions.isEmpty()) {
                    composer.startReplaceGroup(1191908422);
                    final Iterator iterator = regions.iterator();
                    Object next;
                    // Linear search for the first region whose code equals prefs.region; if the
                    // loop runs out, next ends as null.
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                    } while (!((Region) next).code.equals(prefs.region));
                    Region region = (Region) next;
                    // An unknown or unset saved code falls back to the first region. regions is
                    // known to be non-empty here, so first has an element to return.
                    if (region == null) {
                        region = (Region) CollectionsKt.first(regions);
                    }
                    // The row subtitle is built from the region name, an em-dash separator and the
                    // region detail.
                    final String regionLabel = StringFormatter.format(region.name, " \u2014 ", region.detail);
                    Object onRegionClick = composer.rememberedValue();
                    final MutableState regionMenuOpen = this.regionMenuOpen;
                    if (onRegionClick == empty) {
                        onRegionClick = new ClickLambda(regionMenuOpen, (byte) 22);
                        composer.updateRememberedValue(onRegionClick);
                    }
                    SettingsRows.draw("Region / data residency", regionLabel, (Function0) onRegionClick, false, null, composer, 390, 24);
                    // Menu visibility follows regionMenuOpen. The row click and the dismiss
                    // callback both capture that state and are remembered once.
                    final boolean menuOpen = (Boolean) regionMenuOpen.getValue();
                    Object onMenuDismiss = composer.rememberedValue();
                    if (onMenuDismiss == empty) {
                        onMenuDismiss = new ClickLambda(regionMenuOpen, (byte) 23);
                        composer.updateRememberedValue(onMenuDismiss);
                    }
                    final Function0 dismissTask = (Function0) onMenuDismiss;
                    // The menu body is a slot lambda capturing details, the screen model, the type
                    // and regionMenuOpen.
                    ScreenSection.show(menuOpen, dismissTask, null, null, null, null, 0L, 0.0f, ComposableFactory.create(-418571464, new SectionLambda(details, screenModel, type, regionMenuOpen, (byte) 5), composer), composer, 48);
                    composer.end(false);
                }
                else {
                    composer.startReplaceGroup(1192584005);
                    composer.end(false);
                }
                // Closes the connection replace group opened for non-Android providers.
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1192597893);
                composer.end(false);
            }
            // The privacy section and its switch appear only when the provider has a privacy
            // notice; the switch shows prefs.privacy.
            final PrivacyNotice privacyNotice = details.privacyNotice;
            if (privacyNotice == null) {
                composer.startReplaceGroup(1192631713);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1192631714);
                SettingsRows.header("Privacy", composer, 6);
                final String title = privacyNotice.title;
                final String text = privacyNotice.text;
                final boolean privacy = prefs.privacy;
                // The switch callback captures the screen model and the type and is rebuilt when
                // either changes.
                final boolean privacyChanged = composer.changedInstance(screenModel) | composer.changed(type.ordinal());
                Object onPrivacyChange = composer.rememberedValue();
                if (privacyChanged || onPrivacyChange == empty) {
                    onPrivacyChange = new StringLambda(screenModel, type, (byte) 20);
                    composer.updateRememberedValue(onPrivacyChange);
                }
                SettingsRows.switchRow(title, text, privacy, (Function1) onPrivacyChange, composer, 0);
                composer.end(false);
            }
            // The test button sits in its own row node, which is closed by end(true) right after
            // the button.
            SettingsRows.header("Test", composer, 6);
            final Modifier testModifier = PaddingModifiers.paddingOffset(EmptyModifier.INSTANCE, 16.0f, 0.0f, 2);
            final RowPolicy testRow = Layouts.rememberRow(JobKey.ROW_KEY, row, composer, 48);
            final int testHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap testLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier testResolved = ModifierResolver.resolve(composer, testModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, testRow);
            ComposeUpdater.set(setLocalMap, composer, testLocalMap);
            ComposeUpdater.set(setHash, composer, testHash);
            ComposeUpdater.end(composer);
            ComposeUpdater.set(setModifier, composer, testResolved);
            final MutableState testRunning = this.testRunning;
            // The button is disabled while testRunning is true.
            final boolean testEnabled = !(Boolean) testRunning.getValue();
            final boolean testChanged = composer.changed(type.ordinal()) | composer.changedInstance(screenModel);
            final CoroutineScope scope = this.scope;
            // The test callback captures the type, screen model, scope, key, running flag and
            // result state. It is rebuilt when the type, screen model or scope changes.
            final boolean testOrScopeChanged = testChanged | composer.changedInstance(scope);
            Object onTest = composer.rememberedValue();
            if (testOrScopeChanged || onTest == empty) {
                onTest = new ConnectionTest(type, screenModel, scope, apiKey, testRunning, testResult, (byte) 0);
                composer.updateRememberedValue(onTest);
            }
            ButtonRow.tertiary((Function0) onTest, null, testEnabled, null, null, null, null, ComposableFactory.create(1400273651, new SlotLambda(testRunning, (byte) 5), composer), composer, 805306368, 506);
            composer.end(true);
            // A null result hides the message line. Otherwise the message is drawn in the primary
            // color on success and the error color on failure.
            final Pair result = (Pair) testResult.getValue();
            if (result == null) {
                composer.startReplaceGroup(1193725889);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1193725890);
                final boolean success = (Boolean) result.getFirst();
                final String message = (String) result.getSecond();
                long color;
                if (success) {
                    // Each color branch opens its own group, and the single end(false) after the
                    // if closes whichever one was opened.
                    composer.startReplaceGroup(-1388878362);
                    color = ((ColorScheme) composer.consume(ColorLocals.PRIMARY)).primary;
                }
                else {
                    composer.startReplaceGroup(-1388877116);
                    color = ((ColorScheme) composer.consume(ColorLocals.PRIMARY)).error;
                }
                composer.end(false);
                final TextStyle labelStyle = ((ThemeValues) composer.consume(ThemeLocals.TYPOGRAPHY)).labelStyle;
                Text.text(message, PaddingModifiers.paddingVertical(EmptyModifier.INSTANCE, 16.0f, 6.0f), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064);
                composer.end(false);
            }
            // The heading reads "Use <display name> for", with the display name capitalised by
            // StringsKt.capitalize.
            SettingsRows.header("Use " + StringsKt.capitalize(details.displayName) + " for", composer, 0);
            composer.startReplaceGroup(1423996566);
            final Iterable capabilityList = (Iterable) capabilities;
            // Capabilities are sorted with SortLambda before drawing. Each loop iteration reads
            // the next remembered slot, so each row keeps its own callback while the sorted order
            // stays the same.
            final Iterator usageIterator = ListSorting.sortedBy(capabilityList, new SortLambda((byte) 13)).iterator();
            final MutableState settings = this.settings;
            while (usageIterator.hasNext()) {
                final Capability capability = (Capability) usageIterator.next();
                // A switch is on when the settings map this capability to the current provider
                // type; its subtitle is then "In use", and otherwise there is none.
                final boolean inUse = ((AppSettings) settings.getValue()).providerFor(capability) == type;
                final String label = capability.label;
                final String status = inUse ? "In use" : null;
                // The usage callback is rebuilt when the screen model, the capability or the
                // provider type changes.
                final boolean usageChanged = composer.changedInstance(screenModel) | composer.changed(capability.ordinal()) | composer.changed(type.ordinal());
                Object onUsageChange = composer.rememberedValue();
                if (usageChanged || onUsageChange == empty) {
                    onUsageChange = new ActionLambda(screenModel, capability, type, (byte) 20);
                    composer.updateRememberedValue(onUsageChange);
                }
                SettingsRows.switchRow(label, status, inUse, (Function1) onUsageChange, composer, 0);
            }
            composer.end(false);
            SettingsRows.header("Models", composer, 6);
            composer.startReplaceGroup(1424019574);
            final Iterator modelIterator = ListSorting.sortedBy(capabilityList, new SortLambda((byte) 14)).iterator();
            final Capability tts = Capability.TTS;
            while (modelIterator.hasNext()) {
                final Capability capability = (Capability) modelIterator.next();
                // Android providers skip the translation capability; every other capability gets a
                // model row.
                if (type != android || capability != Capability.TRANSLATION) {
                    // Android's TTS row is titled with "engine"; every other row puts "model"
                    // after the capability label.
                    final String modelTitle = StringFormatter.format(capability.label, " ", (type == android && capability == tts) ? "engine" : "model");
                    String modelName = ProviderRegistry.modelName((AppSettings) settings.getValue(), type, capability);
                    // A blank model name is shown as "Default".
                    if (StringUtils.isBlank(modelName)) {
                        modelName = "Default";
                    }
                    final boolean capabilityChanged = composer.changed(capability.ordinal());
                    Object onModelClick = composer.rememberedValue();
                    // Keyed only on the capability; the callback captures the modelPicker state.
                    if (capabilityChanged || onModelClick == empty) {
                        onModelClick = new ChangeLambda(capability, this.modelPicker, (byte) 1);
                        composer.updateRememberedValue(onModelClick);
                    }
                    SettingsRows.draw(modelTitle, modelName, (Function0) onModelClick, false, null, composer, 0, 24);
                }
            }
            composer.end(false);
            // Voice rows appear only when the provider offers TTS and has voices. Each row is
            // titled with the display name of language A or language B.
            if (capabilities.contains(tts) && details.hasVoices) {
                composer.startReplaceGroup(1195439136);
                final String voiceATitle = "Voice for " + ((AppSettings) settings.getValue()).languageALocale().displayName;
                final String voiceA = ProviderRegistry.ttsVoiceKey((AppSettings) settings.getValue(), type, "A");
                // A null voice key for either language is shown as "Automatic".
                final String voiceALabel = voiceA == null ? "Automatic" : voiceA;
                Object onVoiceAClick = composer.rememberedValue();
                final MutableState voicePicker = this.voicePicker;
                // Both voice callbacks capture voicePicker and are remembered once with no key
                // checks.
                if (onVoiceAClick == empty) {
                    onVoiceAClick = new ClickLambda(voicePicker, (byte) 24);
                    composer.updateRememberedValue(onVoiceAClick);
                }
                SettingsRows.draw(voiceATitle, voiceALabel, (Function0) onVoiceAClick, false, null, composer, 384, 24);
                final String voiceBTitle = "Voice for " + ((AppSettings) settings.getValue()).languageBLocale().displayName;
                String voiceBLabel = ProviderRegistry.ttsVoiceKey((AppSettings) settings.getValue(), type, "B");
                if (voiceBLabel == null) {
                    voiceBLabel = "Automatic";
                }
                Object onVoiceBClick = composer.rememberedValue();
                if (onVoiceBClick == empty) {
                    onVoiceBClick = new ClickLambda(voicePicker, (byte) 25);
                    composer.updateRememberedValue(onVoiceBClick);
                }
                SettingsRows.draw(voiceBTitle, voiceBLabel, (Function0) onVoiceBClick, false, null, composer, 384, 24);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1195751461);
                composer.end(false);
            }
            // The offline block is the Android counterpart of the connection block. It sits in a
            // column node that uses the same default measure policy.
            if (type == android) {
                composer.startReplaceGroup(1195843841);
                SettingsRows.header("Offline", composer, 6);
                final Modifier offlineModifier = PaddingModifiers.paddingOffset(EmptyModifier.INSTANCE, 16.0f, 0.0f, 2);
                final RememberedPair offlinePair = ComposeMemo.rememberPair(defaultKey, alignment, composer, 0);
                final int offlineHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocalMap offlineLocalMap = composer.getCurrentCompositionLocalMap();
                final Modifier offlineResolved = ModifierResolver.resolve(composer, offlineModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR);
                }
                else {
                    composer.useNode();
                }
                ComposeUpdater.set(setMeasurePolicy, composer, offlinePair);
                ComposeUpdater.set(setLocalMap, composer, offlineLocalMap);
                ComposeUpdater.set(setHash, composer, offlineHash);
                ComposeUpdater.end(composer);
                ComposeUpdater.set(setModifier, composer, offlineResolved);
                // Rebuilt when the settings state, scope or screen model changes; the callback
                // also captures offlineStatus.
                final boolean offlineChanged = composer.changed(settings) | composer.changedInstance(scope) | composer.changedInstance(screenModel);
                Object onOffline = composer.rememberedValue();
                final MutableState offlineStatus = this.offlineStatus;
                if (offlineChanged || onOffline == empty) {
                    onOffline = new SwitchedTask(scope, settings, offlineStatus, screenModel, (byte) 2);
                    composer.updateRememberedValue(onOffline);
                }
                ButtonRow.tertiary((Function0) onOffline, null, false, null, null, null, null, ButtonContents.BUTTON_ERROR, composer, 805306368, 510);
                final String statusText = (String) offlineStatus.getValue();
                // Either branch opens a group that the end(false) after the if closes; text is
                // drawn only for a non-null status.
                if (statusText == null) {
                    composer.startReplaceGroup(-1430976417);
                }
                else {
                    composer.startReplaceGroup(-1430976416);
                    Text.text(statusText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ThemeLocals.TYPOGRAPHY)).labelStyle, composer, 0, 0, 131070);
                }
                composer.end(false);
                Spacer.spacer(composer, SizeModifiers.sizeDp(EmptyModifier.INSTANCE, 8.0f));
                final Context context = this.context;
                final boolean contextChanged = composer.changedInstance(context);
                Object onOpenSettings = composer.rememberedValue();
                // Rebuilt only when the context instance changes; the callback captures the
                // context and offlineStatus.
                if (contextChanged || onOpenSettings == empty) {
                    onOpenSettings = new ContextLambda(context, offlineStatus, (byte) 29);
                    composer.updateRememberedValue(onOpenSettings);
                }
                ButtonRow.tertiary((Function0) onOpenSettings, null, false, null, null, null, null, ButtonContents.BUTTON_OFFLINE, composer, 805306368, 510);
                // end(true) closes the offline column node, and then end(false) closes the Android
                // replace group.
                composer.end(true);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1197354533);
                composer.end(false);
            }
            // Adds a 32 dp bottom spacer; end(true) then closes the outer column node opened
            // before the title.
            Spacer.spacer(composer, SizeModifiers.sizeDp(EmptyModifier.INSTANCE, 32.0f));
            composer.end(true);
        }
        else {
            // Skipping keeps all the content emitted by the previous run.
            composer.skipToGroupEnd();
        }
        // Function3 must return a value, so Unit is returned whether the content ran or was
        // skipped.
        return Unit.INSTANCE;
    }
}
