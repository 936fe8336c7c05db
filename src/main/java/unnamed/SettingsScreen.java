/*
 * Emits a settings column as a composable body. After the changed-flag check it opens a layout
 * node and draws the providers, listening, translation, voice, display, diagnostics and releases
 * rows with two dividers, then a footnote, and closes the node. Each row summary is rebuilt on
 * every run from the current values of settingsState, logState and keyFilter, so the text follows
 * those states. Six rows wrap the single providers callback in a ClickHandler with its own byte
 * tag, and the releases row wraps uriHandler. Each handler is kept in a composer slot and rebuilt
 * only when its source changes, while several icons are built from path data once and cached in
 * static fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.data.LogEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives all collaborators up front; invoke takes the column scope, the composer and an Integer
 * of changed flags, in that order, and returns Unit.
 */
public final class SettingsScreen implements Function3 {
    /**
     * The single callback behind six rows; a new instance causes every one of their click handlers
     * to be rebuilt.
     */
    public final Function1 providers;
    /**
     * Passed to CapabilitySummaries.describe for the listening, translation and voice summaries.
     */
    public final ScreenModel resources;
    public final State settingsState;
    /**
     * Holds the log entry list behind the diagnostics summary.
     */
    public final State logState;
    public final LinkHandler uriHandler;
    /**
     * Asked per provider whether a key is saved, and passed to isFlagged for the capability rows.
     */
    public final ProviderInfo keyFilter;
    /**
     * Passed to isFlagged together with settingsState for the three capability rows.
     */
    public final State keyCount;

    public SettingsScreen(Function1 providers, ScreenModel resources, LinkHandler uriHandler, ProviderInfo keyFilter, State keyCount, State settingsState, State logState) {
        this.providers = providers;
        this.resources = resources;
        this.uriHandler = uriHandler;
        this.keyFilter = keyFilter;
        this.keyCount = keyCount;
        this.settingsState = settingsState;
        this.logState = logState;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int changed;
        // Arguments arrive untyped through Function3 and are cast here, so a caller must pass a
        // ColumnScope, a UiComposer and an Integer.
        ColumnScope columnScope = (ColumnScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        changed = (Integer) changedArg;
        columnScope.getClass();
        // When the caller set neither bit of 6, the composer is asked whether the scope changed,
        // and 4 or 2 is merged in before the test below.
        if ((changed & 6) == 0) {
            changed |= composer.changed(columnScope) ? 4 : 2;
        }
        // The whole body runs only if shouldExecute allows it; otherwise skipToGroupEnd in the
        // else branch leaves the previous output in place.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // Emit the column node that holds the settings rows.
            Modifier columnModifier = ModifierSupport.apply(PaddingModifiers.withScope(EmptyModifier.INSTANCE, columnScope), ModifierSupport.state(composer));
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.create(Arrangements.vertical, ColumnAlignments.horizontal, composer, 0);
            // The composer's compound key hash is folded to an int and stored on the node through
            // SET_HASH.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materializedModifier = ModifierMaterializer.materialize(composer, columnModifier);
            UiNodes.companion.getClass();
            // When inserting is true, a new layout node is created; otherwise the existing node is
            // reused. In both cases the setters below refresh its policy, locals, key hash and
            // modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, boxedKeyHash);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materializedModifier);
            ProviderInfo keyFilter = this.keyFilter;
            int keyed = 0;
            // Counts providers that need a key and have one saved; the negative test throws if the
            // counter wraps past the int range.
            for (Object item : ProviderRegistry.PROVIDERS) {
                ProviderSettings source = (ProviderSettings) item;
                if (source.requiresKey && keyFilter.hasKey(source.type)) {
                    keyed++;
                    if (keyed < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            State keyCount = this.keyCount;
            ((Number) keyCount.getValue()).intValue();
            ImageVector providersIcon = ProvidersIcon.get();
            String keysSummary;
            if (keyed == 0) {
                keysSummary = "No keys saved yet";
            } else {
                keysSummary = keyed + " " + (keyed == 1 ? "key" : "keys") + " saved";
            }
            int size = ProviderRegistry.PROVIDERS.size();
            // Example: two saved keys among five providers give 2 keys saved · 5 providers, and
            // none give No keys saved yet · 5 providers. The provider count includes providers
            // that need no key.
            String providersSummary = new StringBuilder(keysSummary).append(" · ").append(size).append(" providers").toString();
            Function1 callback = this.providers;
            boolean callbackChanged = composer.changed(callback);
            Object providersClick = composer.rememberedValue();
            SlotKey slotKey = SlotDefaults.EMPTY;
            // The handler is kept across runs and rebuilt only when the callback changed or the
            // slot still holds the empty marker; the other rows repeat this pattern.
            if (callbackChanged || providersClick == slotKey) {
                providersClick = new ClickHandler(callback, (byte) 9);
                composer.updateRememberedValue(providersClick);
            }
            // The providers row is never flagged; its summary is the key and provider text built
            // above.
            TranslationComposables.drawSettingsRow(providersIcon, "Providers & API keys", providersSummary, (Function0) providersClick, false, composer, 48, 16);
            Modifier modifierCompanion = EmptyModifier.INSTANCE;
            // Divider between the providers row and the capability rows; the same call appears
            // again after diagnostics.
            SettingsDivider.draw(PaddingModifiers.padding(modifierCompanion, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6);
            ImageVector listeningIcon = ListeningIcon.get();
            State settingsState = this.settingsState;
            AppSettings listeningSettings = (AppSettings) settingsState.getValue();
            // The listen mode label is handed to describe as the extra note for the listening row.
            String listenLabel = ((AppSettings) settingsState.getValue()).listenMode.label;
            ScreenModel screen = this.resources;
            String listeningSummary = CapabilitySummaries.describe(screen, listeningSettings, Capability.STT, listenLabel);
            // The listening row's flag comes from isFlagged, using the key filter and both states
            // for the STT capability.
            boolean listeningFlagged = CapabilitySummaries.isFlagged(keyFilter, settingsState, keyCount, Capability.STT);
            boolean callbackChanged2 = composer.changed(callback);
            Object listeningClick = composer.rememberedValue();
            if (callbackChanged2 || listeningClick == slotKey) {
                listeningClick = new ClickHandler(callback, (byte) 10);
                composer.updateRememberedValue(listeningClick);
            }
            TranslationComposables.drawSettingsRow(listeningIcon, "Listening", listeningSummary, (Function0) listeningClick, listeningFlagged, composer, 48, 0);
            // Built on the first run that finds the cache empty and then stored, so later runs
            // skip the path building; coordinates lie in a 24 by 24 viewport.
            ImageVector translateIcon = TranslateIcon.cached;
            if (translateIcon == null) {
                ImageVectorBuilder translateBuilder = new ImageVectorBuilder("Filled.Translate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidFill translateFill = new SolidFill(ColorConstants.defaultIconColor);
                VectorPathBuilder translatePath = new VectorPathBuilder((byte) 1);
                translatePath.moveTo(12.87f, 15.07f);
                translatePath.lineToRelative(-2.54f, -2.51f);
                translatePath.lineToRelative(0.03f, -0.03f);
                translatePath.curveToRelative(1.74f, -1.94f, 2.98f, -4.17f, 3.71f, -6.53f);
                translatePath.lineTo(17.0f, 6.0f);
                translatePath.lineTo(17.0f, 4.0f);
                translatePath.horizontalLineToRelative(-7.0f);
                translatePath.lineTo(10.0f, 2.0f);
                translatePath.lineTo(8.0f, 2.0f);
                translatePath.verticalLineToRelative(2.0f);
                translatePath.lineTo(1.0f, 4.0f);
                translatePath.verticalLineToRelative(1.99f);
                translatePath.horizontalLineToRelative(11.17f);
                translatePath.curveTo(11.5f, 7.92f, 10.44f, 9.75f, 9.0f, 11.35f);
                translatePath.curveTo(8.07f, 10.32f, 7.3f, 9.19f, 6.69f, 8.0f);
                translatePath.horizontalLineToRelative(-2.0f);
                translatePath.curveToRelative(0.73f, 1.63f, 1.73f, 3.17f, 2.98f, 4.56f);
                translatePath.lineToRelative(-5.09f, 5.02f);
                translatePath.lineTo(4.0f, 19.0f);
                translatePath.lineToRelative(5.0f, -5.0f);
                translatePath.lineToRelative(3.11f, 3.11f);
                translatePath.lineToRelative(0.76f, -2.04f);
                translatePath.close();
                translatePath.moveTo(18.5f, 10.0f);
                translatePath.horizontalLineToRelative(-2.0f);
                translatePath.lineTo(12.0f, 22.0f);
                translatePath.horizontalLineToRelative(2.0f);
                translatePath.lineToRelative(1.12f, -3.0f);
                translatePath.horizontalLineToRelative(4.75f);
                translatePath.lineTo(21.0f, 22.0f);
                translatePath.horizontalLineToRelative(2.0f);
                translatePath.lineToRelative(-4.5f, -12.0f);
                translatePath.close();
                translatePath.moveTo(15.88f, 17.0f);
                translatePath.lineToRelative(1.62f, -4.33f);
                translatePath.lineTo(19.12f, 17.0f);
                translatePath.horizontalLineToRelative(-3.24f);
                translatePath.close();
                ImageVectorBuilder.addPath(translateBuilder, translatePath.nodes, translateFill);
                translateIcon = translateBuilder.build();
                TranslateIcon.cached = translateIcon;
            }
            AppSettings translationSettings = (AppSettings) settingsState.getValue();
            // The note is glossary on only when the parsed glossary has entries; otherwise it is
            // null.
            boolean glossaryEmpty = ((AppSettings) settingsState.getValue()).parseGlossary().isEmpty();
            String glossaryNote = !glossaryEmpty ? "glossary on" : null;
            String translationSummary = CapabilitySummaries.describe(screen, translationSettings, Capability.TRANSLATION, glossaryNote);
            // Same flag check as for listening, but for the TRANSLATION capability.
            boolean translationFlagged = CapabilitySummaries.isFlagged(keyFilter, settingsState, keyCount, Capability.TRANSLATION);
            boolean callbackChanged3 = composer.changed(callback);
            Object translationClick = composer.rememberedValue();
            if (callbackChanged3 || translationClick == slotKey) {
                translationClick = new ClickHandler(callback, (byte) 11);
                composer.updateRememberedValue(translationClick);
            }
            TranslationComposables.drawSettingsRow(translateIcon, "Translation", translationSummary, (Function0) translationClick, translationFlagged, composer, 48, 0);
            ImageVector voiceIcon = VoiceIcon.cached;
            if (voiceIcon == null) {
                ImageVectorBuilder voiceBuilder = new ImageVectorBuilder("Filled.RecordVoiceOver", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                long color = ColorConstants.defaultIconColor;
                SolidFill solidFill = new SolidFill(color);
                // The first voice path is a circle of radius 4 around (9, 9): move to (9, 9), step
                // left to (5, 9), arc 8 right to (13, 9), then arc 8 back.
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveToNode(9.0f, 9.0f));
                arrayList.add(new RelativeMoveToNode(-4.0f, 0.0f));
                arrayList.add(new RelativeArcNode(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f));
                arrayList.add(new RelativeArcNode(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f));
                // Added as its own path before the second one, so the voice icon has two paths
                // sharing one fill color.
                ImageVectorBuilder.addPath(voiceBuilder, arrayList, solidFill);
                SolidFill solidFill2 = new SolidFill(color);
                VectorPathBuilder pathBuilder = new VectorPathBuilder((byte) 1);
                pathBuilder.moveTo(9.0f, 15.0f);
                pathBuilder.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.horizontalLineToRelative(16.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                pathBuilder.close();
                pathBuilder.moveTo(16.76f, 5.36f);
                pathBuilder.lineToRelative(-1.68f, 1.69f);
                pathBuilder.curveToRelative(0.84f, 1.18f, 0.84f, 2.71f, 0.0f, 3.89f);
                pathBuilder.lineToRelative(1.68f, 1.69f);
                pathBuilder.curveToRelative(2.02f, -2.02f, 2.02f, -5.07f, 0.0f, -7.27f);
                pathBuilder.close();
                pathBuilder.moveTo(20.07f, 2.0f);
                pathBuilder.lineToRelative(-1.63f, 1.63f);
                pathBuilder.curveToRelative(2.77f, 3.02f, 2.77f, 7.56f, 0.0f, 10.74f);
                pathBuilder.lineTo(20.07f, 16.0f);
                pathBuilder.curveToRelative(3.9f, -3.89f, 3.91f, -9.95f, 0.0f, -14.0f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(voiceBuilder, pathBuilder.nodes, solidFill2);
                voiceIcon = voiceBuilder.build();
                VoiceIcon.cached = voiceIcon;
            }
            AppSettings voiceSettings = (AppSettings) settingsState.getValue();
            // The note is null when speech is automatic and reads not spoken automatically
            // otherwise.
            String speakNote = ((AppSettings) settingsState.getValue()).autoSpeak ? null : "not spoken automatically";
            String voiceSummary = CapabilitySummaries.describe(screen, voiceSettings, Capability.TTS, speakNote);
            boolean voiceFlagged = CapabilitySummaries.isFlagged(keyFilter, settingsState, keyCount, Capability.TTS);
            boolean callbackChanged4 = composer.changed(callback);
            Object voiceClick = composer.rememberedValue();
            if (callbackChanged4 || voiceClick == slotKey) {
                voiceClick = new ClickHandler(callback, (byte) 12);
                composer.updateRememberedValue(voiceClick);
            }
            TranslationComposables.drawSettingsRow(voiceIcon, "Voice", voiceSummary, (Function0) voiceClick, voiceFlagged, composer, 48, 0);
            // This icon comes from a helper call and is not cached in this method.
            ImageVector displayIcon = VisibilityIcons.buildVisibilityIcon();
            // Face-to-face or Chat layout is always the first item; the other two are null when
            // their flag is off. The text is joined with " · " and no limit, so ... is never
            // added; with all three flags on it reads Face-to-face · original text · timings.
            String displaySummary = CollectionsKt.joinToString(ListFactory.nonNullList(new String[]{((AppSettings) settingsState.getValue()).faceToFace ? "Face-to-face" : "Chat layout", ((AppSettings) settingsState.getValue()).showOriginal ? "original text" : null, ((AppSettings) settingsState.getValue()).showLatency ? "timings" : null}), " · ", "", "", -1, "...", null);
            boolean callbackChanged5 = composer.changed(callback);
            Object displayClick = composer.rememberedValue();
            if (callbackChanged5 || displayClick == slotKey) {
                displayClick = new ClickHandler(callback, (byte) 13);
                composer.updateRememberedValue(displayClick);
            }
            // The display row, like the providers row, is never flagged, unlike the three
            // capability rows.
            TranslationComposables.drawSettingsRow(displayIcon, "Display", displaySummary, (Function0) displayClick, false, composer, 48, 16);
            ImageVector bugReportIcon = DiagnosticsIcon.cached;
            if (bugReportIcon == null) {
                // Built only when DiagnosticsIcon.cached is empty, like the translation and voice
                // icons.
                ImageVectorBuilder bugReportBuilder = new ImageVectorBuilder("Filled.BugReport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidFill solidFill3 = new SolidFill(ColorConstants.defaultIconColor);
                VectorPathBuilder pathBuilder2 = new VectorPathBuilder((byte) 1);
                pathBuilder2.moveTo(20.0f, 8.0f);
                pathBuilder2.horizontalLineToRelative(-2.81f);
                pathBuilder2.curveToRelative(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f);
                pathBuilder2.lineTo(17.0f, 4.41f);
                pathBuilder2.lineTo(15.59f, 3.0f);
                pathBuilder2.lineToRelative(-2.17f, 2.17f);
                pathBuilder2.curveTo(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f);
                pathBuilder2.curveToRelative(-0.49f, 0.0f, -0.96f, 0.06f, -1.41f, 0.17f);
                pathBuilder2.lineTo(8.41f, 3.0f);
                pathBuilder2.lineTo(7.0f, 4.41f);
                pathBuilder2.lineToRelative(1.62f, 1.63f);
                pathBuilder2.curveTo(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f);
                pathBuilder2.lineTo(4.0f, 8.0f);
                pathBuilder2.verticalLineToRelative(2.0f);
                pathBuilder2.horizontalLineToRelative(2.09f);
                pathBuilder2.curveToRelative(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f);
                pathBuilder2.verticalLineToRelative(1.0f);
                pathBuilder2.lineTo(4.0f, 12.0f);
                pathBuilder2.verticalLineToRelative(2.0f);
                pathBuilder2.horizontalLineToRelative(2.0f);
                pathBuilder2.verticalLineToRelative(1.0f);
                pathBuilder2.curveToRelative(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f);
                pathBuilder2.lineTo(4.0f, 16.0f);
                pathBuilder2.verticalLineToRelative(2.0f);
                pathBuilder2.horizontalLineToRelative(2.81f);
                pathBuilder2.curveToRelative(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f);
                pathBuilder2.reflectiveCurveToRelative(4.15f, -1.21f, 5.19f, -3.0f);
                pathBuilder2.lineTo(20.0f, 18.0f);
                pathBuilder2.verticalLineToRelative(-2.0f);
                pathBuilder2.horizontalLineToRelative(-2.09f);
                pathBuilder2.curveToRelative(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f);
                pathBuilder2.verticalLineToRelative(-1.0f);
                pathBuilder2.horizontalLineToRelative(2.0f);
                pathBuilder2.verticalLineToRelative(-2.0f);
                pathBuilder2.horizontalLineToRelative(-2.0f);
                pathBuilder2.verticalLineToRelative(-1.0f);
                pathBuilder2.curveToRelative(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f);
                pathBuilder2.lineTo(20.0f, 10.0f);
                pathBuilder2.lineTo(20.0f, 8.0f);
                pathBuilder2.close();
                pathBuilder2.moveTo(14.0f, 16.0f);
                pathBuilder2.horizontalLineToRelative(-4.0f);
                pathBuilder2.verticalLineToRelative(-2.0f);
                pathBuilder2.horizontalLineToRelative(4.0f);
                pathBuilder2.verticalLineToRelative(2.0f);
                pathBuilder2.close();
                pathBuilder2.moveTo(14.0f, 12.0f);
                pathBuilder2.horizontalLineToRelative(-4.0f);
                pathBuilder2.verticalLineToRelative(-2.0f);
                pathBuilder2.horizontalLineToRelative(4.0f);
                pathBuilder2.verticalLineToRelative(2.0f);
                pathBuilder2.close();
                ImageVectorBuilder.addPath(bugReportBuilder, pathBuilder2.nodes, solidFill3);
                bugReportIcon = bugReportBuilder.build();
                DiagnosticsIcon.cached = bugReportIcon;
            }
            State logState = this.logState;
            String diagnosticsSummary;
            // An empty log gives No problems recorded. Otherwise the entry count is shown, plus a
            // crash count only when at least one entry is at CRASH level. Example: three entries
            // with one crash give 3 entries · 1 crash, and a single non-crash entry gives 1 entry.
            if (((List) logState.getValue()).isEmpty()) {
                diagnosticsSummary = "No problems recorded";
            } else {
                List logEntries = (List) logState.getValue();
                int crashes = 0;
                // Counts CRASH entries with the same wrap check as the key count.
                for (Object entry : logEntries) {
                    if (((LogEntry) entry).level == LogLevel.CRASH) {
                        crashes++;
                        if (crashes < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                diagnosticsSummary = ((List) logState.getValue()).size() + " " + (((List) logState.getValue()).size() == 1 ? "entry" : "entries") + (crashes > 0 ? " · " + crashes + " " + (crashes == 1 ? "crash" : "crashes") : "");
            }
            boolean callbackChanged6 = composer.changed(callback);
            Object diagnosticsClick = composer.rememberedValue();
            if (callbackChanged6 || diagnosticsClick == slotKey) {
                diagnosticsClick = new ClickHandler(callback, (byte) 14);
                composer.updateRememberedValue(diagnosticsClick);
            }
            // The diagnostics row is never flagged; the divider after it separates the releases
            // row and the footnote.
            TranslationComposables.drawSettingsRow(bugReportIcon, "Diagnostics", diagnosticsSummary, (Function0) diagnosticsClick, false, composer, 48, 16);
            SettingsDivider.draw(PaddingModifiers.padding(modifierCompanion, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6);
            ImageVector infoIcon = InfoIcon.cached;
            if (infoIcon == null) {
                // Same build-once cache; the path is a circle of radius 10 around (12, 12) with
                // two small rectangles inside, spanning x 11 to 13.
                ImageVectorBuilder infoBuilder = new ImageVectorBuilder("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidFill solidFillInfo = new SolidFill(ColorConstants.defaultIconColor);
                VectorPathBuilder pathBuilderInfo = new VectorPathBuilder((byte) 1);
                pathBuilderInfo.moveTo(12.0f, 2.0f);
                pathBuilderInfo.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilderInfo.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilderInfo.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilderInfo.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilderInfo.close();
                pathBuilderInfo.moveTo(13.0f, 17.0f);
                pathBuilderInfo.horizontalLineToRelative(-2.0f);
                pathBuilderInfo.verticalLineToRelative(-6.0f);
                pathBuilderInfo.horizontalLineToRelative(2.0f);
                pathBuilderInfo.verticalLineToRelative(6.0f);
                pathBuilderInfo.close();
                pathBuilderInfo.moveTo(13.0f, 9.0f);
                pathBuilderInfo.horizontalLineToRelative(-2.0f);
                pathBuilderInfo.lineTo(11.0f, 7.0f);
                pathBuilderInfo.horizontalLineToRelative(2.0f);
                pathBuilderInfo.verticalLineToRelative(2.0f);
                pathBuilderInfo.close();
                ImageVectorBuilder.addPath(infoBuilder, pathBuilderInfo.nodes, solidFillInfo);
                infoIcon = infoBuilder.build();
                InfoIcon.cached = infoIcon;
            }
            // substringAfter keeps the part of the releases link after its scheme separator, so
            // the summary shows the link without the scheme.
            String releaseSummary = "KaliBabel 0.1.6-1-ga8d7df9 · ".concat(StringUtils.substringAfter("https://code.example/devuser/kalibabel/releases", "://"));
            LinkHandler uriHandler = this.uriHandler;
            // Unlike the other rows, this handler depends on uriHandler, so only a change of that
            // instance rebuilds it.
            boolean handlerChanged = composer.changedInstance(uriHandler);
            Object releasesClick = composer.rememberedValue();
            if (handlerChanged || releasesClick == slotKey) {
                releasesClick = new UriAction(uriHandler, (byte) 10);
                composer.updateRememberedValue(releasesClick);
            }
            // The releases row opens the link through the remembered UriAction and is never
            // flagged.
            TranslationComposables.drawSettingsRow(infoIcon, "Releases & updates", releaseSummary, (Function0) releasesClick, false, composer, 48, 16);
            // Style and color come from composition locals read through consume, so the footnote
            // follows the current typography and colors.
            TextStyleSpec footnoteStyle = ((AppTypography) composer.consume(TypographyLocals.LOCAL)).footnote;
            long secondaryKeyColor = ((AppColors) composer.consume(ColorLocals.LOCAL)).mutedText;
            // The footnote is padded by 16 on every side and drawn in the muted text color.
            TextComposables.text("API keys are encrypted with the Android Keystore and only sent to the provider they belong to.", PaddingModifiers.paddingAll(modifierCompanion, 16.0f), secondaryKeyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, footnoteStyle, composer, 54, 0, 131064);
            // Closes the node opened by startReusableNode; every row and divider emitted since
            // then sits inside that column.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Unit is returned on both branches, as the Kotlin function type expects a result.
        return Unit.INSTANCE;
    }
}
