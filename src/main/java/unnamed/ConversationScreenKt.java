package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.data.SettingKeys;
import email.sshah.kalibabel.pipeline.Turn;
import email.sshah.kalibabel.pipeline.TurnMetrics;

import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable pieces of the conversation screen. Each function packs per-parameter comparison
 * results into a bitmask, passes it to composer.shouldExecute, and ends by storing a restart object
 * that carries the original arguments in the scope from composer.endRestartGroup() when that scope
 * is non-null.
 */
public abstract class ConversationScreenKt {
    /**
     * container must supply a conversation that casts to ConversationViewModel and a settingsStore
     * that casts to SettingsRepository, otherwise the first composition throws ClassCastException.
     * readyMessage keys one of the launched effects, onStartTurn and onReset must be non-null, and
     * onUpdate is only handed to the effect keyed on the crash flag and to the restart object.
     */
    public static final void SpeechControls(ScreenModel container, String readyMessage, Function0 onStartTurn, Function0 onReset,
            Function0 onUpdate, rh0 composer, int changed) {
        // Calling getClass() on a null reference throws NullPointerException, so these two calls
        // reject a null onStartTurn or onReset before any group is opened on the composer.
        onStartTurn.getClass();
        onReset.getClass();
        composer.startRestartGroup(65703402);
        // Each argument adds one 3-bit slot: the higher value when the composer reports a change,
        // the lower when it does not. That is 4 or 2 for container, 32 or 16 for readyMessage, 256
        // or 128 for onStartTurn and 2048 or 1024 for onReset. onUpdate follows on the next line
        // with 16384 or 8192.
        int dirty = changed | (composer.changedInstance(container) ? 4 : 2) | (composer.changed(readyMessage) ? 32 : 16)
                | (composer.changedInstance(onStartTurn) ? 256 : 128) | (composer.changedInstance(onReset) ? 2048 : 1024);
        int flags = (composer.changedInstance(onUpdate) ? 16384 : 8192) | dirty;
        // 0x2493 keeps bit 0 and the low bit of each of the five slots. 9362 is
        // 2|16|128|1024|8192, the pattern produced when all five arguments compare unchanged and
        // bit 0 is clear. Only in that case is the second argument false, and the composer may
        // then take the skipToGroupEnd branch at the bottom.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            ConversationViewModel viewModel = (ConversationViewModel) container.conversation;
            // collectAsState turns the view model's state flow and the settings flow into Compose
            // State objects. Every later getValue() call subscribes this restart scope, so a new
            // emission from either flow recomposes SpeechControls.
            State stateValue = SnapshotStateKt.collectAsState(viewModel.getState(), EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
            State settingsValue = SnapshotStateKt.collectAsState(((SettingsRepository) container.settingsStore).settings, EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
            p70 localContext = AndroidCompositionLocals.LocalContext;
            Context context = (Context) composer.consume(localContext);
            // Remembered values live in positional slots. Each rememberedValue() call reads the
            // next slot and returns SlotSentinels.EMPTY on first composition, and
            // updateRememberedValue() fills that same slot. The sequence of remember calls in this
            // body must therefore match on every run, because adding, removing or reordering one
            // shifts every later slot.
            Object cachedSnackbar = composer.rememberedValue();
            EmptySentinel empty = SlotSentinels.EMPTY;
            if (cachedSnackbar == empty) {
                // The snackbar host is created once and then kept. The same instance goes to the
                // error effect and to the Scaffold's snackbar slot below.
                cachedSnackbar = new SnackbarHostState();
                composer.updateRememberedValue(cachedSnackbar);
            }
            SnackbarHostState snackbarHost = (SnackbarHostState) cachedSnackbar;
            Object cachedPending = composer.rememberedValue();
            if (cachedPending == empty) {
                // pendingAction starts as null. The same MutableState goes to the result callback
                // built next and to the Scaffold content, so both read and write one shared value.
                cachedPending = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedPending);
            }
            MutableState pendingAction = (MutableState) cachedPending;
            ActivityResultContract contract = new ActivityResultContract((byte) 12, false);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object cachedResult = composer.rememberedValue();
            // The result callback is rebuilt whenever the view model instance changes, so it never
            // holds an earlier view model after a swap.
            if (viewModelChanged || cachedResult == empty) {
                cachedResult = new h(viewModel, pendingAction, (byte) 10);
                composer.updateRememberedValue(cachedResult);
            }
            Function1 onResult = (Function1) cachedResult;
            // The State created for the contract is discarded. Only currentOnResult is passed on
            // to the registration lambda, and it tracks the newest onResult without forcing the
            // lambda itself to be rebuilt.
            SnapshotStateKt.rememberUpdatedState(contract, composer.c, 0);
            State currentOnResult = SnapshotStateKt.rememberUpdatedState(onResult, composer.c, 0);
            Object[] noInputs = new Object[0];
            Object cachedKey = composer.rememberedValue();
            if (cachedKey == empty) {
                cachedKey = new LauncherKeyFactory((byte) 1);
                composer.updateRememberedValue(cachedKey);
            }
            // With no inputs, rememberSaveable creates the launcher key once through the cached
            // factory and then restores the same string from saved state. Registration therefore
            // reuses one key across recreation of the hosting activity.
            String launcherKey = (String) RememberSaveableKt.rememberSaveable(noInputs, (Function0) cachedKey, composer);
            // An owner supplied through the composition local takes precedence. The Context chain
            // is searched only when the local yields null.
            ActivityResultRegistryOwner registryOwner = (ActivityResultRegistryOwner) composer.consume(LocalActivityResultRegistryOwner.LocalComposition);
            if (registryOwner == null) {
                composer.startReplaceGroup(1213380307);
                Context current = (Context) composer.consume(localContext);
                // Walk the context wrappers until a registry owner is found.
                while (true) {
                    if (current instanceof ContextWrapper) {
                        if (!(current instanceof ActivityResultRegistryOwner)) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                    } else {
                        // A context that is not a ContextWrapper ends the search with null,
                        // whether or not it implements ActivityResultRegistryOwner.
                        current = null;
                    }
                    registryOwner = (ActivityResultRegistryOwner) current;
                    break;
                }
            } else {
                // Each branch opens a replace group with its own key, so the slots of the search
                // branch are kept apart from those of the direct branch.
                composer.startReplaceGroup(1213379439);
            }
            composer.endReplaceGroup();
            // Without an owner the function throws. This happens before the rest of the screen is
            // drawn and before any restart object is stored.
            if (registryOwner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            // The owner is cast to ComponentActivity to read its activityResultRegistry. Whichever
            // owner was found must therefore be a ComponentActivity, or this line throws
            // ClassCastException.
            ActivityResultRegistry registry = ((ComponentActivity) registryOwner).activityResultRegistry;
            Object cachedHolder = composer.rememberedValue();
            if (cachedHolder == empty) {
                // The holder and the launcher are each created once. The launcher wraps this same
                // holder instance, which is also passed to the registration lambda below.
                cachedHolder = new ActivityResultLauncherHolder();
                composer.updateRememberedValue(cachedHolder);
            }
            ActivityResultLauncherHolder holder = (ActivityResultLauncherHolder) cachedHolder;
            Object cachedLauncher = composer.rememberedValue();
            if (cachedLauncher == empty) {
                cachedLauncher = new ManagedActivityResultLauncher(holder);
                composer.updateRememberedValue(cachedLauncher);
            }
            ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) cachedLauncher;
            // The inputs are joined with | rather than ||, so every changed() call runs and
            // records its value in its slot even after an earlier input has already reported a
            // change. Short-circuiting would leave slots unread and misalign later comparisons.
            boolean registerChanged = composer.changedInstance(holder) | composer.changedInstance(registry) | composer.changed(launcherKey)
                    | composer.changedInstance(contract) | composer.changed(currentOnResult);
            Object cachedRegister = composer.rememberedValue();
            if (registerChanged || cachedRegister == empty) {
                cachedRegister = new RegisterLauncherEffect(holder, registry, launcherKey, contract, currentOnResult, (byte) 0);
                composer.updateRememberedValue(cachedRegister);
            }
            Function1 register = (Function1) cachedRegister;
            // Unlike register, the registration object is keyed only on registry, launcherKey and
            // contract. A change of holder or of the callback State alone rebuilds register but
            // keeps the f40 already stored.
            boolean registrationChanged = composer.changed(registry) | composer.changed(launcherKey) | composer.changed(contract);
            Object cachedRegistration = composer.rememberedValue();
            if (registrationChanged || cachedRegistration == empty) {
                cachedRegistration = new f40(register);
                composer.updateRememberedValue(cachedRegistration);
            }
            f40 registration = (f40) cachedRegistration;
            boolean startChanged = composer.changedInstance(viewModel);
            Object cachedStart = composer.rememberedValue();
            if (startChanged || cachedStart == empty) {
                cachedStart = new zw(viewModel, null, (byte) 0);
                composer.updateRememberedValue(cachedStart);
            }
            // Keyed on Unit, this effect launches once when SpeechControls enters the composition
            // and is cancelled when it leaves. Recompositions do not restart it, even when a new
            // zw is cached after a view-model change.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) cachedStart, composer.c, 0);
            // Instead of calling changed() again, these tests reuse the slots computed at entry:
            // (flags & 0x70) == 32 means readyMessage changed and (flags & 0x380) == 256 means
            // onStartTurn changed.
            boolean sharedChanged = (flags & 0x70) == 32 | composer.changedInstance(viewModel) | (flags & 0x380) == 256;
            Object cachedShared = composer.rememberedValue();
            if (sharedChanged || cachedShared == empty) {
                cachedShared = new ax(readyMessage, viewModel, onStartTurn, null);
                composer.updateRememberedValue(cachedShared);
            }
            // Keyed on readyMessage, this effect cancels its running coroutine and launches the
            // cached ax again each time the message differs from the previous composition.
            EffectsKt.LaunchedEffect(readyMessage, (Function2) cachedShared, composer.c, 0);
            State signal = SnapshotStateKt.collectAsState(ErrorLog.crashFlagFlow, EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
            // The Boolean is unboxed by getClass() as a null check and then used as the effect
            // key. Each time crashFlagFlow emits a different value, the effect below restarts.
            Boolean signalValue = (Boolean) signal.getValue();
            signalValue.getClass();
            // (0xe000 & flags) == 16384 reads onUpdate's slot from entry. A new onUpdate alone,
            // without a new signal State, is enough to rebuild the cached k.
            boolean signalChanged = composer.changed(signal) | (0xe000 & flags) == 16384;
            Object cachedSignal = composer.rememberedValue();
            if (signalChanged || cachedSignal == empty) {
                cachedSignal = new k(snackbarHost, onUpdate, signal, null, (byte) 6);
                composer.updateRememberedValue(cachedSignal);
            }
            EffectsKt.LaunchedEffect(signalValue, (Function2) cachedSignal, composer.c, 0);
            // The current error string is used only as the effect key. The effect relaunches each
            // time the text differs from the previous pass, and that includes a change to or from
            // null.
            String error = ((TranslatorState) stateValue.getValue()).getError();
            boolean errorChanged = composer.changed(stateValue) | composer.changedInstance(viewModel);
            Object cachedError = composer.rememberedValue();
            if (errorChanged || cachedError == empty) {
                cachedError = new f7(stateValue, snackbarHost, viewModel, null, (byte) 3);
                composer.updateRememberedValue(cachedError);
            }
            EffectsKt.LaunchedEffect(error, (Function2) cachedError, composer.c, 0);
            // LocalView is read here because the keep-screen-on effect below receives the View.
            View view = (View) composer.consume(AndroidCompositionLocals.LocalView);
            // The screen counts as busy while listening, while work is pending or while the last turn is active.
            boolean busy;
            if (((TranslatorState) stateValue.getValue()).getMode() == null
                    && ((TranslatorState) stateValue.getValue()).getActiveTurn() == null) {
                Turn last = (Turn) CollectionsKt.lastOrNull(((TranslatorState) stateValue.getValue()).getTurns());
                if (last == null || !last.isActive()) {
                    busy = false;
                } else {
                    busy = true;
                }
            } else {
                busy = true;
            }
            // busyValue and keepScreenOn are the DisposableEffect keys. When either one flips, the
            // previous effect is disposed and the cached lw runs again. Example: once the last
            // turn stops being active and neither a mode nor an active turn remains, busy goes
            // from true to false and the effect is replaced.
            Boolean busyValue = busy;
            Boolean keepScreenOn = ((AppSettings) settingsValue.getValue()).keepScreenOn;
            // The cached lw is rebuilt from view, busy and the settings State itself. A change to
            // the settings value alone does not rebuild it, because settingsValue stays the same
            // State object.
            boolean screenChanged = composer.changedInstance(view) | composer.changed(busy) | composer.changed(settingsValue);
            Object cachedScreen = composer.rememberedValue();
            if (screenChanged || cachedScreen == empty) {
                cachedScreen = new lw((byte) 0, view, settingsValue, busy);
                composer.updateRememberedValue(cachedScreen);
            }
            EffectsKt.DisposableEffect(busyValue, keepScreenOn, (Function1) cachedScreen, composer.c, 0);
            // pickerSide holds null, "A" or another side string. The Scaffold content receives the
            // same MutableState, and its value decides below which picker dialog, if any, is
            // drawn.
            Object cachedSide = composer.rememberedValue();
            if (cachedSide == empty) {
                cachedSide = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedSide);
            }
            MutableState pickerSide = (MutableState) cachedSide;
            Object cachedDialog = composer.rememberedValue();
            if (cachedDialog == empty) {
                // textDialogOpen starts false. It is passed to the top-bar lambda and to both
                // dialog lambdas, and the AlertDialog further down is drawn only while it holds
                // true.
                cachedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedDialog);
            }
            MutableState textDialogOpen = (MutableState) cachedDialog;
            // rememberComposableLambda ties each lambda to a fixed key. The same lambda object is
            // reused across recompositions while the block it runs is swapped for the one built on
            // this pass.
            ls topBar = ComposableLambdaKt.rememberComposableLambda(1541659046, new ih(container, onReset, textDialogOpen, stateValue, (byte) 1), composer);
            ls snackbarSlot = ComposableLambdaKt.rememberComposableLambda(2111930852, new t(snackbarHost, (byte) 7), composer);
            // The content is built anew on every pass from the context, launcher, view model,
            // container, onReset, both States and both MutableStates. The keyed wrapper in the
            // Scaffold call then keeps one stable lambda object around it.
            mw content = new mw(context, launcher, viewModel, container, onReset, settingsValue, stateValue, pendingAction,
                    pickerSide);
            ScaffoldKt.Scaffold(null, topBar, null, snackbarSlot, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(509545019, content, composer), composer,
                    805309488, 501);
            // A null side draws nothing. Example: side "A" titles the dialog "Your language" and
            // preselects settings.languageA, while any other non-null value, such as "B", gives
            // "Their language" and languageB.
            String side = (String) pickerSide.getValue();
            if (side == null) {
                composer.startReplaceGroup(-1130425503);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1130425502);
                String title = side.equals("A") ? "Your language" : "Their language";
                boolean isA = side.equals("A");
                AppSettings settings = (AppSettings) settingsValue.getValue();
                String selected = isA ? settings.languageA : settings.languageB;
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new w9(pickerSide, (byte) 2);
                    composer.updateRememberedValue(cachedDismiss);
                }
                Function0 onDismiss = (Function0) cachedDismiss;
                // container's entry-time slot is tested first, and changed(container) is called
                // only when that slot is not 4. changed(side) always runs, because it is joined
                // with | rather than ||.
                boolean pickChanged = ((flags & 0xe) == 4 || composer.changedInstance(container)) | composer.changed(side);
                Object cachedPick = composer.rememberedValue();
                if (pickChanged || cachedPick == empty) {
                    cachedPick = new ma(container, side, pickerSide, (byte) 5);
                    composer.updateRememberedValue(cachedPick);
                }
                LanguagePickerKt.LanguagePickerDialog(title, selected, onDismiss, (Function1) cachedPick, composer, 384);
                composer.endReplaceGroup();
            }
            // The close callback captures only textDialogOpen, so it is created once. The two
            // keyed content lambdas are rebuilt on each pass from viewModel and textDialogOpen.
            if ((Boolean) textDialogOpen.getValue()) {
                composer.startReplaceGroup(-1129934059);
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new w9(textDialogOpen, (byte) 3);
                    composer.updateRememberedValue(cachedClose);
                }
                AlertDialogKt.AlertDialog((Function0) cachedClose, ComposableLambdaKt.rememberComposableLambda(-498212937, new m5(viewModel, textDialogOpen, (byte) 4), composer), null,
                        ComposableLambdaKt.rememberComposableLambda(-478671815, new a6(textDialogOpen, (byte) 2), composer), zw2.g, zw2.h, null, 0L, 0L, 0L,
                        0L, null, composer, 1772598, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1129408392);
                composer.endReplaceGroup();
            }
        } else {
            // When skipped, no slot is read and no effect is touched. The nodes emitted by the
            // previous run stay in place.
            composer.skipToGroupEnd();
        }
        // The restart object receives changed, not flags, so the slot bits computed above are not
        // carried into a restart.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new yl(container, readyMessage, onStartTurn, onReset, onUpdate, changed, (byte) 1);
        }
    }

    /**
     * Draws a centred, vertically scrollable column: a large symbol, a headline, a hint naming
     * both configured languages, and an optional note about on-device engines. ConversationList
     * calls it when there are no turns.
     */
    public static final void WelcomeMessage(AppSettings settings, LayoutWeightElement modifier, rh0 composer, int changed) {
        composer.startRestartGroup(-374420695);
        int dirty = changed | (composer.changed(settings) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bits of both slots. 18 is 2|16, the pattern when settings
        // and modifier both compare unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // fillMaxWidth is applied to the caller's modifier first, then vertical scrolling,
            // then 24 of padding on every side. The padding therefore sits inside the scrolled
            // content and moves with it.
            j81 columnModifier = PaddingKt.padding(ScrollKt.verticalScroll(SizeKt.fillMaxWidth(modifier, 1.0F), ScrollKt.rememberScrollState(composer)), 24.0F);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangement.Center, centerHorizontally, composer, 54);
            // The column node is emitted by hand. The compound key hash, the current composition
            // locals and the materialized modifier are read before the node is created or reused,
            // and they are written to it only afterwards, with ComposeUpdater.end between the hash
            // and the modifier. Every layout node in this file follows that same sequence, so a
            // new child must come after the modifier setter and before the matching endNode.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            // inserting is true on first composition, when a new node must be created. On later
            // passes useNode() picks up the node already in the tree.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            TextKt.Text("\ud83d\udc1f", null, 0L, TextUnits.sp(56), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                    262126);
            j81 base = CompanionModifier.INSTANCE;
            SpacerKt.Spacer(composer, SizeKt.height(base, 8.0F));
            p70 localTypography = TypographyKt.LocalTypography;
            TextAppearance headlineStyle = ((Typography) composer.consume(localTypography)).titleMedium;
            TextKt.Text("Put the babel fish in your ear.", null, 0L, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                    headlineStyle, composer, 6, 0, 130046);
            SpacerKt.Spacer(composer, SizeKt.height(base, 8.0F));
            // The hint interpolates the display names of both languages. Example: with language A
            // displayed as "English" and B as "Spanish", it begins "Tap the left mic and speak
            // English, or the right mic for Spanish." and then continues with the fixed text.
            String hint = "Tap the left mic and speak " + settings.languageALocale().displayName
                    + ", or the right mic for " + settings.languageBLocale().displayName
                    + ". The middle mic detects the language automatically. You can also type below, or select text in any app and choose \u201cTranslate with KaliBabel\u201d.";
            TextAppearance bodyStyle = ((Typography) composer.consume(localTypography)).bodyMedium;
            p70 localColors = ColorSchemeKt.LocalColorScheme;
            TextKt.Text(hint, null, ((aq) composer.consume(localColors)).onSurfaceVariant, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, bodyStyle,
                    composer, 0, 0, 130042);
            ProviderType sttProvider = settings.sttProvider;
            ProviderType onDevice = ProviderType.ANDROID;
            // The on-device note appears only when sttProvider and mtProvider are both
            // ProviderType.ANDROID. The TTS provider plays no part in this.
            if (sttProvider == onDevice && settings.translationProvider == onDevice) {
                composer.startReplaceGroup(681208062);
                SpacerKt.Spacer(composer, SizeKt.height(base, 12.0F));
                TextAppearance smallStyle = ((Typography) composer.consume(localTypography)).bodySmall;
                TextKt.Text("You're using the free on-device engines. Add API keys in Settings \u2192 Providers for faster, more accurate cloud models.",
                        null, ((aq) composer.consume(localColors)).tertiary, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                        smallStyle, composer, 6, 0, 130042);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(681581891);
                composer.endReplaceGroup();
            }
            // This endNode closes the column opened above. It must pair with startReusableNode
            // whichever replace group ran for the note.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new m5((byte) 7, changed, settings, modifier);
        }
    }

    /**
     * Lays out two face-to-face transcript bubbles: languageB's on top and rotated, languageA's
     * below, each showing turnTextFor for its language and carrying its own mic. onReplay is
     * wrapped in two remembered qw lambdas with tags 2 and 3, one per bubble, and each becomes its
     * bubble's task. onDelete backs the button placed between them.
     */
    public static final void TurnBubbles(TranslatorState state, AppSettings settings, Function1 onReplay, Function0 onDelete,
            rh0 composer, int changed) {
        composer.startRestartGroup(182936001);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(settings) ? 32 : 16)
                | (composer.changedInstance(onReplay) ? 256 : 128) | (composer.changedInstance(onDelete) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bits of the first four slots. 1170 is 2|16|128|1024, the
        // pattern when all four arguments compare unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            LanguageCode languageA = settings.languageALocale();
            LanguageCode languageB = settings.languageBLocale();
            // The column fills the whole available size, so the two weight-1 bubbles split its
            // height equally after the divider and any delete button.
            FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangement.Top, Alignments.Start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Only the last turn feeds the bubbles. Example: with a last turn whose source is "en"
            // and target is "es", and languageB matching "es", textB is that turn's translation,
            // or an ellipsis while the translation is blank.
            String textB = turnTextFor(state, languageB);
            Direction direction = state.getMode();
            boolean liveB = direction == Direction.B_TO_A;
            // direction is read once and reused for both bubbles, so liveA and liveB can never
            // both be true. In AUTO mode, or with no mode, neither bubble is live.
            float levelB = state.getInputLevel();
            // The upper bubble is turned upside down for the person across the table.
            j81 flipped = GraphicsLayerModifierKt.graphicsLayer(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F, 0.0F, 0.0F, 180.0F, 0L, null, false, 0L, 0L,
                    1048319);
            // replayBits == 256 means onReplay reported a change. Both cached lambdas test the
            // same bits, so they are always rebuilt together.
            int replayBits = dirty & 0x380;
            boolean replayChangedB = replayBits == 256;
            Object cachedB = composer.rememberedValue();
            EmptySentinel empty = SlotSentinels.EMPTY;
            if (replayChangedB || cachedB == empty) {
                cachedB = new qw(onReplay, (byte) 2);
                composer.updateRememberedValue(cachedB);
            }
            // Only the bubble whose direction is active is live, but both receive the same
            // state.getInputLevel().
            TranscriptBubble(languageB, textB, liveB, levelB, flipped, (Function0) cachedB, composer, 0);
            // The divider is 2 thick and is drawn whether or not a turn is active.
            DividerKt.HorizontalDivider(null, 2.0F, 0L, composer, 48, 5);
            // The delete button sits between the bubbles only while state.getActiveTurn() is non-null.
            // dirty >> 9 & 0xe moves onDelete's slot (0x1c00) down into the callee's first slot.
            if (state.getActiveTurn() != null) {
                composer.startReplaceGroup(-728540836);
                HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
                ButtonKt.TextButton(onDelete, new sk0(centerHorizontally), false, null, null, null, zw2.p, composer,
                        dirty >> 9 & 0xe | 0x30000000, 508);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-728403413);
                composer.endReplaceGroup();
            }
            // The lower bubble is built the same way as the upper one, but its weight element has
            // no graphicsLayer, so it stays upright.
            String textA = turnTextFor(state, languageA);
            boolean liveA = direction == Direction.A_TO_B;
            float levelA = state.getInputLevel();
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            boolean replayChangedA = replayBits == 256;
            Object cachedA = composer.rememberedValue();
            if (replayChangedA || cachedA == empty) {
                cachedA = new qw(onReplay, (byte) 3);
                composer.updateRememberedValue(cachedA);
            }
            TranscriptBubble(languageA, textA, liveA, levelA, weight, (Function0) cachedA, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new uw(state, settings, onReplay, onDelete, changed, (byte) 0);
        }
    }

    /**
     * Text for one side, taken from the turn that CollectionsKt.lastOrNull(state.getTurns()) returns. The target tag is
     * checked before the source tag, so when both match the side, the translation wins. Returns ""
     * when there is no turn or when neither tag matches the side.
     */
    public static final String turnTextFor(TranslatorState state, LanguageCode side) {
        Turn current = (Turn) CollectionsKt.lastOrNull(state.getTurns());
        if (current != null) {
            String targetTag = current.targetTag;
            if (targetTag != null && LanguageRegistry.matchesTag(side, targetTag)) {
                String translation = current.translation;
                // When the translation is blank, an ellipsis is shown instead of the
                // translation.
                return StringsKt.isBlank(translation) ? "\u2026" : translation;
            }
            String sourceTag = current.sourceTag;
            if (sourceTag != null && LanguageRegistry.matchesTag(side, sourceTag)) {
                return current.original;
            }
        }
        return "";
    }

    /**
     * Draws a full-width header row: a card for language A labelled "You", an icon button, and a
     * card for language B labelled "Them". The icon button calls onPickB directly, and both cards
     * get qw lambdas built from onPickA with tags 0 and 1.
     */
    public static final void ConversationLabels(LanguageCode languageA, LanguageCode languageB, Function1 onPickA,
            Function0 onPickB, rh0 composer, int changed) {
        composer.startRestartGroup(-1584531746);
        int dirty = changed | (composer.changed(languageA) ? 4 : 2) | (composer.changed(languageB) ? 32 : 16)
                | (composer.changedInstance(onPickA) ? 256 : 128) | (composer.changedInstance(onPickB) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            j81 rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(CompanionModifier.INSTANCE, 1.0F), 12.0F, 4.0F);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            LayoutWeightElement weightA = new LayoutWeightElement(1.0F, true);
            Object cachedA = composer.rememberedValue();
            EmptySentinel empty = SlotSentinels.EMPTY;
            // (dirty & 0x380) == 256 tests onPickA's slot. Both cached card lambdas depend on
            // onPickA alone, so a change to onPickB never rebuilds them.
            if ((dirty & 0x380) == 256 || cachedA == empty) {
                cachedA = new qw(onPickA, (byte) 0);
                composer.updateRememberedValue(cachedA);
            }
            // 0x30 fills SpeakerBubble's second slot, which belongs to who and which SpeakerBubble
            // never compares. dirty & 0xe copies languageA's slot straight into the first slot.
            // The modifier and onTap slots stay zero, so SpeakerBubble compares those two itself.
            SpeakerBubble(languageA, "You", weightA, (Function0) cachedA, composer, 0x30 | dirty & 0xe);
            // dirty >> 9 & 0xe moves onPickB's slot (0x1c00) down into IconButton's first slot, so
            // IconButton can reuse the result instead of comparing it again.
            IconButtonKt.IconButton(onPickB, null, false, null, null, zw2.i, composer, dirty >> 9 & 0xe | 0x180000, 62);
            LayoutWeightElement weightB = new LayoutWeightElement(1.0F, true);
            Object cachedB = composer.rememberedValue();
            if ((dirty & 0x380) == 256 || cachedB == empty) {
                cachedB = new qw(onPickA, (byte) 1);
                composer.updateRememberedValue(cachedB);
            }
            // dirty >> 3 & 0xe moves languageB's slot (0x70) into the first slot, which is where
            // SpeakerBubble expects its language. Example: a changed languageB sets 32 in dirty,
            // and the shift turns that into 4.
            SpeakerBubble(languageB, "Them", weightB, (Function0) cachedB, composer, 0x30 | dirty >> 3 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ih(languageA, languageB, onPickA, onPickB, changed, (byte) 2);
        }
    }

    /**
     * who gets no comparison of its own, so its slot holds whatever the caller passes;
     * ConversationLabels passes 0x30.
     */
    public static final void SpeakerBubble(LanguageCode language, String who, j81 modifier, Function0 onTap, rh0 composer,
            int changed) {
        composer.startRestartGroup(1962637006);
        int dirty = changed | (composer.changed(language) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128)
                | (composer.changedInstance(onTap) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 9 & 0xe moves onTap's slot (0x1c00) into the Card's first slot, and dirty
            // >> 3 & 0x70 moves modifier's slot (0x380) into the second. who and language reach
            // the Card only through the keyed cw content lambda.
            CardKt.Card(onTap, modifier, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(1083936268, new cw(who, language, (byte) 1), composer),
                    composer, dirty >> 9 & 0xe | 0xc00000 | dirty >> 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ih(language, who, modifier, onTap, changed);
        }
    }

    /**
     * Renders one small line of timings for a turn, taken from turn.metrics. Absent measurements
     * are dropped, and nothing is drawn when none remain.
     */
    public static final void TurnMetricsLine(Turn turn, rh0 composer, int changed) {
        composer.startRestartGroup(528469877);
        int dirty = (composer.changed(turn) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TurnMetrics metrics = turn.metrics;
            Number total = metrics.mouthToEarMs;
            // Each timing becomes a labelled piece only when it is non-null, and longValue() drops
            // any fraction. Only the total carries the " ms" suffix; the other pieces are bare
            // numbers after their labels.
            String totalText = total != null ? "\ud83c\udf99\u2192\ud83d\udd0a " + total.longValue() + " ms" : null;
            Number stt = metrics.sttMs;
            String sttText = stt != null ? "STT " + stt.longValue() : null;
            Number mtFirst = metrics.firstTokenMs;
            String mtFirstText = mtFirst != null ? "MT 1st " + mtFirst.longValue() : null;
            Number mt = metrics.translateMs;
            String mtText = mt != null ? "MT " + mt.longValue() : null;
            Number ttsFirst = metrics.firstAudioMs;
            // filterNotNull keeps the fixed order: mouthToEarMs, sttMs, firstTokenMs, translateMs,
            // firstAudioMs, then the speculative flag. Example: with sttMs 300 and translateMs
            // 900, every other timing null and speculative false, the pieces are "STT 300" and "MT
            // 900".
            List parts = ArraysKt.filterNotNull(new String[]{totalText, sttText, mtFirstText, mtText,
                    ttsFirst != null ? "TTS 1st " + ttsFirst.longValue() : null,
                    metrics.speculative ? "\u26a1 early MT" : null});
            // With nothing to show, the function ends its restart group and returns at once,
            // storing a restart object tagged 0 instead of 1 and emitting no Text node.
            if (parts.isEmpty()) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new yw(turn, changed, (byte) 0);
                    return;
                }
                return;
            }
            // The pieces are joined with the separator string and a limit of -1, which means no
            // limit, so the "..." truncation marker is never used.
            String line = CollectionsKt.joinToString(parts, "  \u00b7  ", "", "", -1, "...", null);
            TextAppearance style = ((Typography) composer.consume(TypographyKt.LocalTypography)).labelSmall;
            long color = ((aq) composer.consume(ColorSchemeKt.LocalColorScheme)).outline;
            // Only the top edge is padded, by 4, and the text uses labelSmall in the scheme's
            // outline colour.
            TextKt.Text(line, PaddingKt.padding(CompanionModifier.INSTANCE, 0.0F, 4.0F, 0.0F, 0.0F, 13), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style,
                    composer, 48, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new yw(turn, changed, (byte) 1);
        }
    }

    /**
     * Draws a row of three mic buttons: language A first, a middle column holding an optional
     * cancel button above the Auto button, and language B last. Each button is live when
     * state.getMode() matches its direction, and all three receive the same input level. onUpdate
     * is wrapped in three qw lambdas tagged 4, 5 and 6, one per button.
     */
    public static final void MicButtons(TranslatorState state, AppSettings settings, Function1 onUpdate, Function0 onCancel,
            rh0 composer, int changed) {
        composer.startRestartGroup(1597915210);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(settings) ? 32 : 16)
                | (composer.changedInstance(onUpdate) ? 256 : 128) | (composer.changedInstance(onCancel) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            j81 base = CompanionModifier.INSTANCE;
            j81 rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F), 16.0F, 10.0F);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            // SpaceBetween places the first and last children at the row's ends and the middle
            // column between them.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            String nameA = settings.languageALocale().displayName;
            Direction direction = state.getMode();
            boolean listeningA;
            if (direction == Direction.A_TO_B) {
                listeningA = true;
            } else {
                listeningA = false;
            }
            float levelA = state.getInputLevel();
            int updateBits = dirty & 0x380;
            boolean updateChangedA = updateBits == 256;
            Object cachedA = composer.rememberedValue();
            EmptySentinel empty = SlotSentinels.EMPTY;
            if (updateChangedA || cachedA == empty) {
                cachedA = new qw(onUpdate, (byte) 4);
                composer.updateRememberedValue(cachedA);
            }
            // 3072 fills tall's slot, as MicButton requires, and defaults 16 marks the icon as
            // omitted, so MicButton substitutes its mic icon. Because tall is true, this button is
            // the 76 size.
            MicButton(nameA, listeningA, levelA, true, null, (Function0) cachedA, composer, 3072, 16);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            // The nested column reuses the node factory and the setters read for the row. Its own
            // key hash, locals and modifier are read fresh, since the position in the tree
            // differs.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangement.Top, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            NodeUpdater.set(setKeyHash, composer, columnKeyHash);
            ComposeUpdater.end(composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            // The cancel button is present only while state.getActiveTurn() is non-null.
            if (state.getActiveTurn() != null) {
                composer.startReplaceGroup(-515683128);
                // dirty >> 9 & 0xe moves onCancel's slot (0x1c00) into IconButton's first slot.
                // The button is 48 square, with a 4-high spacer beneath it.
                IconButtonKt.IconButton(onCancel, SizeKt.size(base, 48.0F), false, null, null, composer, dirty >> 9 & 0xe | 0x180030);
                SpacerKt.Spacer(composer, SizeKt.height(base, 4.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-515415970);
                composer.endReplaceGroup();
            }
            boolean listeningAuto = direction == Direction.AUTO;
            float levelAuto = state.getInputLevel();
            ImageVector hearingIcon = HearingKt._hearing;
            // The icon is built on first use and stored in HearingKt._hearing; later calls reuse the stored
            // value.
            if (hearingIcon == null) {
                // The builder describes a 24 by 24 viewport. All three closed subpaths go into a
                // single addPath call with one black solid fill, so they are painted as one shape.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Hearing", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(Color.Black);
                PathBuilder path = new PathBuilder((byte) 1);
                path.moveTo(17.0F, 20.0F);
                path.curveToRelative(-0.29F, 0.0F, -0.56F, -0.06F, -0.76F, -0.15F);
                path.curveToRelative(-0.71F, -0.37F, -1.21F, -0.88F, -1.71F, -2.38F);
                path.curveToRelative(-0.51F, -1.56F, -1.47F, -2.29F, -2.39F, -3.0F);
                path.curveToRelative(-0.79F, -0.61F, -1.61F, -1.24F, -2.32F, -2.53F);
                path.curveTo(9.29F, 10.98F, 9.0F, 9.93F, 9.0F, 9.0F);
                path.curveToRelative(0.0F, -2.8F, 2.2F, -5.0F, 5.0F, -5.0F);
                path.reflectiveCurveToRelative(5.0F, 2.2F, 5.0F, 5.0F);
                path.horizontalLineToRelative(2.0F);
                path.curveToRelative(0.0F, -3.93F, -3.07F, -7.0F, -7.0F, -7.0F);
                path.reflectiveCurveTo(7.0F, 5.07F, 7.0F, 9.0F);
                path.curveToRelative(0.0F, 1.26F, 0.38F, 2.65F, 1.07F, 3.9F);
                path.curveToRelative(0.91F, 1.65F, 1.98F, 2.48F, 2.85F, 3.15F);
                path.curveToRelative(0.81F, 0.62F, 1.39F, 1.07F, 1.71F, 2.05F);
                path.curveToRelative(0.6F, 1.82F, 1.37F, 2.84F, 2.73F, 3.55F);
                path.curveToRelative(0.51F, 0.23F, 1.07F, 0.35F, 1.64F, 0.35F);
                path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                path.horizontalLineToRelative(-2.0F);
                path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                path.close();
                path.moveTo(7.64F, 2.64F);
                path.lineTo(6.22F, 1.22F);
                path.curveTo(4.23F, 3.21F, 3.0F, 5.96F, 3.0F, 9.0F);
                path.reflectiveCurveToRelative(1.23F, 5.79F, 3.22F, 7.78F);
                path.lineToRelative(1.41F, -1.41F);
                path.curveTo(6.01F, 13.74F, 5.0F, 11.49F, 5.0F, 9.0F);
                path.reflectiveCurveToRelative(1.01F, -4.74F, 2.64F, -6.36F);
                path.close();
                path.moveTo(11.5F, 9.0F);
                path.curveToRelative(0.0F, 1.38F, 1.12F, 2.5F, 2.5F, 2.5F);
                path.reflectiveCurveToRelative(2.5F, -1.12F, 2.5F, -2.5F);
                path.reflectiveCurveToRelative(-1.12F, -2.5F, -2.5F, -2.5F);
                path.reflectiveCurveToRelative(-2.5F, 1.12F, -2.5F, 2.5F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                hearingIcon = builder.build();
                HearingKt._hearing = hearingIcon;
            }
            boolean updateChangedAuto = updateBits == 256;
            Object cachedAuto = composer.rememberedValue();
            if (updateChangedAuto || cachedAuto == empty) {
                cachedAuto = new qw(onUpdate, (byte) 5);
                composer.updateRememberedValue(cachedAuto);
            }
            // 3078 is 3072 plus 6, which sets both bits of label's slot, so MicButton skips
            // comparing the constant "Auto" label. defaults 0 keeps hearingIcon as the icon.
            // Because tall is false, this button is the smaller 56 size.
            MicButton("Auto", listeningAuto, levelAuto, false, hearingIcon, (Function0) cachedAuto, composer, 3078, 0);
            // This endNode closes the middle column. The endNode after button B closes the row.
            composer.endNode();
            String nameB = settings.languageBLocale().displayName;
            // B's listening flag uses the same direction read before the column, so a single pass
            // never shows two buttons as listening.
            boolean listeningB = direction == Direction.B_TO_A;
            float levelB = state.getInputLevel();
            boolean updateChangedB = updateBits == 256;
            Object cachedB = composer.rememberedValue();
            if (updateChangedB || cachedB == empty) {
                cachedB = new qw(onUpdate, (byte) 6);
                composer.updateRememberedValue(cachedB);
            }
            MicButton(nameB, listeningB, levelB, true, null, (Function0) cachedB, composer, 3072, 16);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new uw(state, settings, onUpdate, onCancel, changed, (byte) 1);
        }
    }

    /**
     * Bit 0x10 of defaults marks leadingIcon as omitted. In that case the icon becomes MicKt.getMic() and
     * the icon slot bits 0xe000 are cleared. label is compared only when changed has neither bit
     * of 6 set. tall is never compared here; callers pass its slot in changed as 3072.
     */
    public static final void MicButton(String label, boolean active, float level, boolean tall, ImageVector leadingIcon,
            Function0 onClick, rh0 composer, int changed, int defaults) {
        // changed & 6 checks label's slot. When the caller has already filled it, changed(label)
        // is not called. active and level are always compared, and the icon is compared only when
        // the caller supplied it.
        composer.startRestartGroup(-2065759064);
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(label) ? 4 : 2) : changed)
                | (composer.changed(active) ? 32 : 16) | (composer.changed(level) ? 256 : 128);
        int iconBits;
        ImageVector icon;
        // With bit 0x10 of defaults clear, the caller's icon is compared. With it set, the slot is
        // marked unchanged (8192), and the icon may be replaced inside the defaults block below.
        if ((defaults & 0x10) == 0) {
            icon = leadingIcon;
            if (composer.changed(leadingIcon)) {
                iconBits = 16384;
            } else {
                iconBits = 8192;
            }
        } else {
            icon = leadingIcon;
            iconBits = 8192;
        }
        // onClick occupies slot 5, with 131072 when it changed and 65536 when it did not.
        int flags = dirty | iconBits | (composer.changedInstance(onClick) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the low bits of all six slots, and 74898 is
        // 2|16|128|1024|8192|65536. tall is never compared, so its bit 1024 comes only from the
        // caller's 3072; without that bit the test stays true and the body always runs.
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            composer.startDefaults();
            // When bit 0 of changed is set and getDefaultsInvalid() is false, the defaults section
            // is skipped and icon keeps the value passed in. Otherwise an omitted icon becomes
            // MicKt.getMic(). In both cases an omitted icon's slot is cleared from flags.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    flags &= ~0xe000;
                }
            } else if ((defaults & 0x10) != 0) {
                icon = MicKt.getMic();
                flags &= ~0xe000;
            }
            composer.endDefaults();
            float size;
            // Tall buttons are 76 across and short ones 56. The pulsing ring below uses the same
            // size before it is scaled.
            if (tall) {
                size = 76.0F;
            } else {
                size = 56.0F;
            }
            // Example: an active button with level 0.8 targets a scale of 1.2, and an inactive one
            // always targets 1.0. animateFloatAsState eases toward each new target instead of
            // jumping to it.
            State pulse = AnimateAsStateKt.animateFloatAsState(active ? 0.25F * level + 1.0F : 1.0F, "pulse", composer);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangement.Top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            j81 base = CompanionModifier.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(composer, base);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            BoxMeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.Center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, boxLocals);
            NodeUpdater.set(setKeyHash, composer, boxKeyHash);
            ComposeUpdater.end(composer);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            if (active) {
                composer.startReplaceGroup(1971028794);
                j81 ringBase = SizeKt.size(base, size);
                // The ring grows slightly beyond the pulsing button.
                float ringScale = ((Number) pulse.getValue()).floatValue() + 0.12F;
                // The graphicsLayer is added only when the scale differs from 1. The ring is a
                // circle in the primary colour at 0.18 alpha. Example: a pulse of 1.2 gives a
                // ringScale of 1.32.
                BoxKt.Box(BackgroundKt.background(ringScale != 1.0F || ringScale != 1.0F
                        ? GraphicsLayerModifierKt.graphicsLayer(ringBase, ringScale, ringScale, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048572)
                        : ringBase,
                        Color.copy(0.18F, ((aq) composer.consume(ColorSchemeKt.LocalColorScheme)).primary), RoundedCornerShapeKt.CircleShape), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1971240214);
                composer.endReplaceGroup();
            }
            j81 buttonModifier = SizeKt.size(base, size);
            float disabledContentAlpha = FilledIconButtonTokens.DisabledContentOpacity;
            ColorSchemeKeyTokens disabledContentToken = FilledIconButtonTokens.DisabledContentColor;
            float disabledContainerAlpha = FilledIconButtonTokens.DisabledContainerOpacity;
            ColorSchemeKeyTokens disabledContainerToken = FilledIconButtonTokens.DisabledContainerColor;
            ColorSchemeKeyTokens contentToken = FilledIconButtonTokens.ContentColor;
            ColorSchemeKeyTokens containerToken = FilledIconButtonTokens.ContainerColor;
            IconButtonColors colors;
            // Both branches build the default IconButtonColors only once and cache it in
            // scheme.defaultIconButtonColorsCached. The active branch then replaces its colours
            // through defaults0.copy(...).
            if (active) {
                composer.startReplaceGroup(1971394067);
                p70 localColors = ColorSchemeKt.LocalColorScheme;
                // While active, the button uses the scheme's error colour for its container, a
                // content colour derived from that container, and transparent for both disabled
                // colours.
                long container = ((aq) composer.consume(localColors)).error;
                long content = ColorSchemeKt.contentColorFor(container, composer);
                long transparent = Color.Transparent;
                aq scheme = (aq) composer.consume(localColors);
                IconButtonColors defaults0 = scheme.defaultIconButtonColorsCached;
                if (defaults0 == null) {
                    defaults0 = new IconButtonColors(ColorSchemeKt.fromToken(scheme, containerToken), ColorSchemeKt.fromToken(scheme, contentToken),
                            Color.copy(disabledContainerAlpha, ColorSchemeKt.fromToken(scheme, disabledContainerToken)),
                            Color.copy(disabledContentAlpha, ColorSchemeKt.fromToken(scheme, disabledContentToken)));
                    scheme.defaultIconButtonColorsCached = defaults0;
                }
                colors = defaults0.copy(container, content, transparent, transparent);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1971528483);
                aq scheme = (aq) composer.consume(ColorSchemeKt.LocalColorScheme);
                colors = scheme.defaultIconButtonColorsCached;
                if (colors == null) {
                    colors = new IconButtonColors(ColorSchemeKt.fromToken(scheme, containerToken), ColorSchemeKt.fromToken(scheme, contentToken),
                            Color.copy(disabledContainerAlpha, ColorSchemeKt.fromToken(scheme, disabledContainerToken)),
                            Color.copy(disabledContentAlpha, ColorSchemeKt.fromToken(scheme, disabledContentToken)));
                    scheme.defaultIconButtonColorsCached = colors;
                }
                composer.endReplaceGroup();
            }
            // flags >> 15 & 0xe moves onClick's slot (bits 16 to 18) into the button's first slot.
            // The keyed vw content lambda receives active, icon, label and tall.
            IconButtonKt.FilledIconButton(onClick, buttonModifier, false, null, colors, ComposableLambdaKt.rememberComposableLambda(1857585548, new vw(active, icon, label, tall), composer),
                    composer, flags >> 15 & 0xe | 0x180000);
            composer.endNode();
            SpacerKt.Spacer(composer, SizeKt.height(base, 4.0F));
            // The label is drawn under the button in labelMedium. flags & 0xe passes label's slot
            // along, so Text can reuse the comparison already made for it.
            TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer.consume(TypographyKt.LocalTypography)).labelMedium, composer,
                    flags & 0xe, 24960, 110590);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object receives icon, not leadingIcon. When the default was substituted,
            // it therefore carries the mic icon while defaults still has 0x10 set.
            scope.updateScope = new ww(label, active, level, tall, icon, onClick, changed, defaults);
        }
    }

    /**
     * Draws one face of the table: the language's native name as a heading, the text in a centred,
     * scrollable box that takes the remaining height, and a tall MicButton labelled with the
     * display name. task becomes the mic's onClick.
     */
    public static final void TranscriptBubble(LanguageCode language, String text, boolean live, float level,
            j81 modifier, Function0 task, rh0 composer, int changed) {
        composer.startRestartGroup(213562649);
        int dirty = changed | (composer.changed(language) ? 4 : 2) | (composer.changed(text) ? 32 : 16)
                | (composer.changed(live) ? 256 : 128) | (composer.changed(level) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192) | (composer.changedInstance(task) ? 131072 : 65536);
        // All six arguments are compared here, so the mask and the all-unchanged value are the
        // same as MicButton's: 0x12493 and 74898.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            j81 columnModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangement.Top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            // The heading uses nativeName while the mic label uses displayName, so the two texts
            // can differ for one language.
            String heading = language.nativeName;
            p70 localTypography = TypographyKt.LocalTypography;
            TextAppearance headingStyle = ((Typography) composer.consume(localTypography)).labelLarge;
            TextKt.Text(heading, null, ((aq) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, headingStyle,
                    composer, 0, 0, 131066);
            // Weight 1 with fill true lets the text box take the height left over by the heading
            // and the mic. verticalScroll lets long text scroll inside that box.
            j81 textModifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(new LayoutWeightElement(1.0F, true), 1.0F), ScrollKt.rememberScrollState(composer));
            BoxMeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.Center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, boxLocals);
            NodeUpdater.set(setKeyHash, composer, boxKeyHash);
            ComposeUpdater.end(composer);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            // When the text is blank, an ellipsis is shown instead of the text.
            String shown = StringsKt.isBlank(text) ? "\u2026" : text;
            TextAppearance bodyStyle = ((Typography) composer.consume(localTypography)).headlineSmall;
            TextKt.Text(shown, null, 0L, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130046);
            composer.endNode();
            String name = language.displayName;
            int shifted = dirty >> 3;
            // shifted moves live from slot 2 into slot 1 (0x70) and level from slot 3 into slot 2
            // (0x380). task sits in slot 5 in both functions, so dirty & 0x70000 copies it
            // unchanged. 0xc00 is the 3072 that tall's slot needs. label's slot stays zero, so
            // MicButton compares the name itself, and defaults 16 selects the default mic icon.
            MicButton(name, live, level, true, null, task, composer,
                    shifted & 0x70 | 0xc00 | shifted & 0x380 | dirty & 0x70000, 16);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new xw(language, text, live, level, modifier, task, changed);
        }
    }

    /**
     * Draws one clickable line naming the speech-to-text provider, the translation provider and,
     * when autoSpeak is on, the speech-output provider, each looked up in ProviderRegistry and
     * trimmed. With autoSpeak off, a fixed symbol takes the last position instead of a provider
     * name.
     */
    public static final void EngineSummary(AppSettings settings, Function0 onClick, rh0 composer, int changed) {
        composer.startRestartGroup(2050913963);
        int dirty = changed | (composer.changed(settings) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        // 0x13 and 18 are the two-slot mask and the all-unchanged pattern, the same pair
        // WelcomeMessage uses.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String summary = "\ud83c\udf99 " + StringsKt.trim((CharSequence) ProviderRegistry.getProvider(settings.sttProvider).displayName).toString()
                    + "  \u00b7  \u21c4 " + StringsKt.trim((CharSequence) ProviderRegistry.getProvider(settings.translationProvider).displayName).toString()
                    + (settings.autoSpeak
                            ? "  \u00b7  \ud83d\udd0a ".concat(StringsKt.trim((CharSequence) ProviderRegistry.getProvider(settings.ttsProvider).displayName).toString())
                            : "  \u00b7  \ud83d\udd07");
            TextAppearance style = ((Typography) composer.consume(TypographyKt.LocalTypography)).labelMedium;
            long color = ((aq) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
            // clickable is applied before the 16 by 6 padding, so taps on the padded area also
            // reach onClick.
            TextKt.Text(summary, PaddingKt.padding(ClickableKt.clickable(SizeKt.fillMaxWidth(CompanionModifier.INSTANCE, 1.0F), false, null, onClick, 15), 16.0F, 6.0F), color, 0L, null,
                    0L, null, 0L, 2, false, 1, 0, style, composer, 0, 24960, 110584);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new m5((byte) 5, changed, settings, onClick);
        }
    }

    /**
     * Shows a short status word, preceded by a small progress indicator unless the status is
     * CANCELLED. Any case without a word draws nothing.
     */
    public static final void StatusIndicator(Stage status, boolean active, rh0 composer, int changed) {
        composer.startRestartGroup(-694744484);
        // status is compared by its ordinal, an int, rather than by the enum instance.
        int dirty = (composer.changed(status.ordinal()) ? 4 : 2) | changed | (composer.changed(active) ? 32 : 16);
        RecomposeScope scope;
        tw restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String text;
            // active overrides status: while active is true the word is "speaking", whatever the
            // stage. Stages other than the four listed give null.
            if (active) {
                text = "speaking";
            } else if (status == Stage.LISTENING) {
                text = "listening";
            } else if (status == Stage.TRANSCRIBING) {
                text = "transcribing";
            } else if (status == Stage.TRANSLATING) {
                text = "translating";
            } else if (status == Stage.CANCELLED) {
                text = "cancelled";
            } else {
                text = null;
            }
            // With no word, the function returns right after ending its restart group and emits no
            // row. The restart object then carries tag 0.
            if (text == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new tw(status, active, changed, (byte) 0);
                    scope.updateScope = restart;
                    return;
                }
                return;
            }
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            j81 base = CompanionModifier.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(composer, base);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Cancelled shows only its word. Every other shown status gets the 12-sized ProgressIndicatorKt.a
            // element and a 4-wide spacer before the text.
            if (status != Stage.CANCELLED) {
                composer.startReplaceGroup(344273220);
                ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(base, 12.0F), 0L, 1.5F, 0L, 0, 0.0F, composer, 390);
                SpacerKt.Spacer(composer, SizeKt.width(base, 4.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(344401994);
                composer.endReplaceGroup();
            }
            TextAppearance style = ((Typography) composer.consume(TypographyKt.LocalTypography)).labelSmall;
            TextKt.Text(text, null, ((aq) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                    131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new tw(status, active, changed, (byte) 1);
        scope.updateScope = restart;
    }

    /**
     * Draws a column with an animated 3-high bar while a mode is set and the live text when it is
     * non-null. Either part can be absent, which leaves only the padded column.
     */
    public static final void LevelMeter(TranslatorState state, rh0 composer, int changed) {
        composer.startRestartGroup(1291459359);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            j81 base = CompanionModifier.INSTANCE;
            // Only horizontal padding of 16 is applied; the vertical value is 0.
            j81 columnModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F), 16.0F, 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangement.Top, Alignments.Start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            if (state.getMode() != null) {
                composer.startReplaceGroup(-1252036148);
                // animateFloatAsState smooths the raw input level. The cached pw is passed as the
                // bar's progress lambda and is rebuilt only when the State object itself changes,
                // not on every new level.
                State animatedLevel = AnimateAsStateKt.animateFloatAsState(state.getInputLevel(), "level", composer);
                boolean levelChanged = composer.changed(animatedLevel);
                Object cachedProgress = composer.rememberedValue();
                if (levelChanged || cachedProgress == SlotSentinels.EMPTY) {
                    cachedProgress = new pw(animatedLevel, (byte) 0);
                    composer.updateRememberedValue(cachedProgress);
                }
                ProgressIndicatorKt.LinearProgressIndicator((Function0) cachedProgress, SizeKt.height(SizeKt.fillMaxWidth(base, 1.0F), 3.0F), 0L, 0L, 0, 0.0F, null, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1251850675);
                composer.endReplaceGroup();
            }
            // A null liveText hides the text entirely, while an empty string still emits a Text
            // node.
            String liveText = state.getLiveText();
            if (liveText == null) {
                composer.startReplaceGroup(-1251823706);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1251823705);
                TextAppearance style = ((Typography) composer.consume(TypographyKt.LocalTypography)).labelMedium;
                TextKt.Text(liveText, null, ((aq) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 0, 0, 131066);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new t(state, changed, (byte) 8);
        }
    }

    /**
     * Draws a typed-input row: a chip labelled with the chosen direction, an outlined text field
     * and a send button. The text and the direction are MutableStates kept with rememberSaveable,
     * and the send callback is built from onSubmit together with both of them.
     */
    public static final void TextInputRow(AppSettings settings, Function2 onSubmit, rh0 composer, int changed) {
        composer.startRestartGroup(-278488851);
        int dirty = changed | (composer.changed(settings) ? 4 : 2) | (composer.changedInstance(onSubmit) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object[] noInputs = new Object[0];
            Object cachedText = composer.rememberedValue();
            EmptySentinel empty = SlotSentinels.EMPTY;
            if (cachedText == empty) {
                cachedText = new eu((byte) 25);
                composer.updateRememberedValue(cachedText);
            }
            // rememberSaveable restores the typed text after the activity is recreated, unlike
            // plain remember. The two cached eu factories supply the initial text and direction
            // states.
            MutableState text = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) cachedText, composer);
            Object[] noDirectionInputs = new Object[0];
            Object cachedDirection = composer.rememberedValue();
            if (cachedDirection == empty) {
                cachedDirection = new eu((byte) 26);
                composer.updateRememberedValue(cachedDirection);
            }
            MutableState direction = (MutableState) RememberSaveableKt.rememberSaveable(noDirectionInputs, (Function0) cachedDirection, composer);
            // Example: with language A's code "en" and B's code "es", ordinal 0 gives "EN", the
            // separator character, then "ES", and ordinal 1 gives the reverse, "ES" to "EN".
            int ordinal = ((Direction) direction.getValue()).ordinal();
            String directionLabel;
            // Ordinal 0 labels language A to B, 1 the reverse and 2 "Auto". Any other ordinal
            // throws NoWhenBranchMatchedException without drawing the row or storing the restart
            // object.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    directionLabel = "Auto";
                } else {
                    String fromCode = settings.languageBLocale().getLanguageCode();
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT keeps upper-casing independent of the device locale, so "it"
                    // becomes "IT" even on a device set to Turkish. The getClass() calls that
                    // follow throw NullPointerException on a null result before concatenation.
                    String fromUpper = fromCode.toUpperCase(locale);
                    fromUpper.getClass();
                    String toUpper = settings.languageALocale().getLanguageCode().toUpperCase(locale);
                    toUpper.getClass();
                    directionLabel = fromUpper + "\u2192" + toUpper;
                }
            } else {
                String fromCode = settings.languageALocale().getLanguageCode();
                Locale locale = Locale.ROOT;
                String fromUpper = fromCode.toUpperCase(locale);
                fromUpper.getClass();
                String toUpper = settings.languageBLocale().getLanguageCode().toUpperCase(locale);
                toUpper.getClass();
                directionLabel = fromUpper + "\u2192" + toUpper;
            }
            j81 base = CompanionModifier.INSTANCE;
            j81 rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F), 8.0F, 4.0F);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // The toggle callback holds the direction State itself, so it is rebuilt only when the
            // State object changes, not when its value changes.
            boolean directionChanged = composer.changed(direction);
            Object cachedToggle = composer.rememberedValue();
            if (directionChanged || cachedToggle == empty) {
                cachedToggle = new w9(direction, (byte) 6);
                composer.updateRememberedValue(cachedToggle);
            }
            ChipKt.AssistChip((Function0) cachedToggle, ComposableLambdaKt.rememberComposableLambda(-142801484, new xq(directionLabel, (byte) 5), composer), null, false, null,
                    null, null, null, composer, 48);
            SpacerKt.Spacer(composer, SizeKt.width(base, 6.0F));
            String value = (String) text.getValue();
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            boolean textChanged = composer.changed(text);
            Object cachedChange = composer.rememberedValue();
            if (textChanged || cachedChange == empty) {
                // The value-change callback captures only the text State, so typing updates the
                // state without rebuilding the callback.
                cachedChange = new x9(text, (byte) 3);
                composer.updateRememberedValue(cachedChange);
            }
            Function1 onValueChange = (Function1) cachedChange;
            ls placeholder = zw2.m;
            OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, weight, false, null, null, placeholder, null, null, null, null, null, null,
                    false, 4, 0, null, null, composer, 12582912, 100663296, 8126328);
            // Send is enabled only when the current text is not blank.
            boolean canSend = !StringsKt.isBlank((String) text.getValue());
            // (dirty & 0x70) == 32 reads onSubmit's slot. text and direction are compared as State
            // objects, so typing alone does not rebuild the send callback.
            boolean sendChanged = (dirty & 0x70) == 32 | composer.changed(text) | composer.changed(direction);
            Object cachedSend = composer.rememberedValue();
            if (sendChanged || cachedSend == empty) {
                cachedSend = new ig(onSubmit, text, direction, (byte) 5);
                composer.updateRememberedValue(cachedSend);
            }
            // canSend is recomputed from the current text on every recomposition, so the button is
            // disabled as soon as the text becomes blank and enabled again once it is not.
            IconButtonKt.IconButton((Function0) cachedSend, null, canSend, null, null, zw2.n, composer, 1572864, 58);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new m5((byte) 6, changed, settings, onSubmit);
        }
    }

    /**
     * Draws one turn as a card 94% of the row's width, aligned to the start when the turn counts
     * as "mine" and to the end otherwise. Its content lambda receives the settings, the turn, the
     * resolved language names, playing, both callbacks, a remembered coroutine scope and the
     * clipboard.
     */
    public static final void TurnCard(Turn turn, AppSettings settings, boolean playing, Function0 onReplay, Function0 onDelete,
            rh0 composer, int changed) {
        // sourceTag is read before the restart group opens, so a null turn throws before any group
        // is started.
        String sourceTag = turn.sourceTag;
        composer.startRestartGroup(818811498);
        int dirty = changed | (composer.changed(turn) ? 4 : 2) | (composer.changed(settings) ? 32 : 16)
                | (composer.changed(playing) ? 256 : 128) | (composer.changedInstance(onReplay) ? 2048 : 1024)
                | (composer.changedInstance(onDelete) ? 16384 : 8192);
        // 0x2493 covers five slots, and 9362 is the all-unchanged pattern for turn, settings,
        // playing, onReplay and onDelete.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Clipboard clipboard = (Clipboard) composer.consume(CompositionLocalsKt.LocalClipboard);
            Object cachedScope = composer.rememberedValue();
            if (cachedScope == SlotSentinels.EMPTY) {
                // The coroutine scope is created on the first pass with an empty context and then
                // reused from its slot on every later pass.
                cachedScope = EffectsKt.rememberCoroutineScope(() -> EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope scope = (CoroutineScope) cachedScope;
            // Turns spoken in language A are aligned to one side, the others to the opposite side.
            boolean mine;
            // A matching tag takes priority over direction. Example: with languageA "en" and
            // languageB "es", the tag "en" gives mine true and "es" gives false. "en-US" equals
            // neither, so LanguageRegistry.matchesTag against language A's locale decides. Without
            // a tag, only B_TO_A counts as not mine.
            if (sourceTag != null) {
                if (!sourceTag.equals(settings.languageA)) {
                    if (sourceTag.equals(settings.languageB)) {
                        mine = false;
                    } else {
                        List languages = LanguageRegistry.supportedLanguages;
                        if (!LanguageRegistry.matchesTag(settings.languageALocale(), sourceTag)) {
                            mine = false;
                        } else {
                            mine = true;
                        }
                    }
                } else {
                    mine = true;
                }
            } else if (turn.direction == Direction.B_TO_A) {
                mine = false;
            } else {
                mine = true;
            }
            String sourceName;
            // A null tag, or a language whose display name is null, makes the source read "Auto"
            // and the target an ellipsis.
            if (sourceTag == null || (sourceName = LanguageRegistry.findLanguage(sourceTag).displayName) == null) {
                sourceName = "Auto";
            }
            String targetTag = turn.targetTag;
            String targetName;
            if (targetTag == null || (targetName = LanguageRegistry.findLanguage(targetTag).displayName) == null) {
                targetName = "\u2026";
            }
            j81 base = CompanionModifier.INSTANCE;
            j81 boxModifier = SizeKt.fillMaxWidth(base, 1.0F);
            BoxMeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(mine ? Alignments.TopStart : Alignments.TopEnd, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, boxPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, keyHashValue);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            j81 cardModifier = SizeKt.fillMaxWidth(base, 0.94F);
            CardColors colors;
            if (mine) {
                composer.startReplaceGroup(-1850819772);
                // The card for one's own turns takes the default card colours from the current
                // scheme unchanged.
                colors = CardDefaults.cardColors((aq) composer.consume(ColorSchemeKt.LocalColorScheme));
            } else {
                // On the other side the container is the scheme's secondaryContainer at 0.55 alpha. Its
                // content colour is derived from it, and disabled content uses 0.38 of that.
                composer.startReplaceGroup(-1850818412);
                p70 localColors = ColorSchemeKt.LocalColorScheme;
                long container = Color.copy(0.55F, ((aq) composer.consume(localColors)).secondaryContainer);
                long content = ColorSchemeKt.contentColorFor(container, composer);
                long transparent = Color.Transparent;
                long disabledContent = Color.copy(0.38F, content);
                colors = CardDefaults.cardColors((aq) composer.consume(localColors)).copy(container, content, transparent, disabledContent);
            }
            composer.endReplaceGroup();
            CardKt.Card(cardModifier, null, colors, null,
                    ComposableLambdaKt.rememberComposableLambda(427619627, new kw(settings, turn, sourceName, targetName, playing, onReplay, scope, clipboard,
                            onDelete), composer),
                    composer, 24582);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new ow(turn, settings, playing, onReplay, onDelete, changed);
        }
    }

    /**
     * Draws the scrolling list of all turns, or WelcomeMessage when there are none. A keyed effect
     * built from state and listState is relaunched whenever the number of turns changes or the
     * last turn's original or translation changes length.
     */
    public static final void ConversationList(TranslatorState state, AppSettings settings, Function1 onReplay, Function1 onReset,
            LayoutWeightElement modifier, rh0 composer, int changed) {
        composer.startRestartGroup(-1887271473);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(settings) ? 32 : 16)
                | (composer.changedInstance(onReplay) ? 256 : 128) | (composer.changedInstance(onReset) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        RecomposeScope scope;
        rw restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            LazyListState listState = LazyListStateKt.rememberLazyListState(composer);
            List turns = state.getTurns();
            Turn last = (Turn) CollectionsKt.lastOrNull(turns);
            // count and the two lengths are boxed so they can be passed to changed() as keys. A
            // missing last turn or null text gives a null length. Example: a translation growing
            // from 10 to 14 characters changes translationLength, and the effect is replaced.
            Integer count = turns.size();
            String translation;
            Integer translationLength;
            if (last != null && (translation = last.translation) != null) {
                translationLength = translation.length();
            } else {
                translationLength = null;
            }
            String original;
            Integer originalLength;
            if (last != null && (original = last.original) != null) {
                originalLength = original.length();
            } else {
                originalLength = null;
            }
            int stateBits = dirty & 0xe;
            // stateBits == 4 means state reported a change at entry. changed(state) is called only
            // when it did not, while changed(listState) always runs.
            boolean scrollChanged = (stateBits == 4 || composer.changedInstance(state)) | composer.changed(listState);
            Object cachedScroll = composer.rememberedValue();
            EmptySentinel empty = SlotSentinels.EMPTY;
            if (scrollChanged || cachedScroll == empty) {
                cachedScroll = new i(state, listState, null, (byte) 9);
                composer.updateRememberedValue(cachedScroll);
            }
            Function2 scrollToEnd = (Function2) cachedScroll;
            // The effect runs in the composer's apply coroutine context, which is the context
            // LaunchedEffect also uses.
            CoroutineContext parentContext = composer.c.getApplyCoroutineContext();
            // Re-run the scroll whenever a turn is added or the last turn's text grows.
            boolean keysChanged = composer.changed(count) | composer.changed(translationLength) | composer.changed(originalLength);
            Object cachedEffect = composer.rememberedValue();
            if (keysChanged || cachedEffect == empty) {
                // The LaunchedEffectImpl is stored directly in a slot. The composer starts it when
                // it is remembered and cancels it when a new key replaces it or the slot is
                // forgotten.
                cachedEffect = new LaunchedEffectImpl(parentContext, scrollToEnd);
                composer.updateRememberedValue(cachedEffect);
            }
            // The effect above is set up before this check, so it also exists while the list is
            // empty and sees the first turn arrive through count.
            if (turns.isEmpty()) {
                composer.startReplaceGroup(1712878006);
                SettingKeys companion = AppSettings.Companion;
                // dirty >> 3 & 0xe moves settings' slot (0x70) into WelcomeMessage's first slot,
                // and dirty >> 9 & 0x70 moves modifier's slot (0xe000) into its second.
                WelcomeMessage(settings, modifier, composer, dirty >> 3 & 0xe | dirty >> 9 & 0x70);
                composer.endReplaceGroup();
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // This early exit stores restart tag 0. The list path falls through to tag 1
                    // at the end.
                    restart = new rw(state, settings, onReplay, onReset, modifier, changed, (byte) 0);
                    scope.updateScope = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1712936627);
            composer.endReplaceGroup();
            j81 listModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The list gets 12 of horizontal and 8 of vertical content padding, and 8 of spacing
            // between items.
            PaddingValuesImpl contentPadding = new PaddingValuesImpl(12.0F, 8.0F, 12.0F, 8.0F);
            SpacedAligned spacing = new SpacedAligned(8.0F, new c((byte) 1));
            // The items lambda is rebuilt when state, settings, onReplay or onReset report a
            // change, each read from its entry slot. modifier is not among these inputs.
            boolean itemsChanged = (stateBits == 4 || composer.changedInstance(state)) | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048;
            Object cachedItems = composer.rememberedValue();
            if (itemsChanged || cachedItems == empty) {
                cachedItems = new sw(state, settings, onReplay, onReset, (byte) 0);
                composer.updateRememberedValue(cachedItems);
            }
            LazyDslKt.LazyColumn(24960, 488, null, spacing, null, null, (Function1) cachedItems, composer, listState, listModifier,
                    contentPadding, false);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new rw(state, settings, onReplay, onReset, modifier, changed, (byte) 1);
        scope.updateScope = restart;
    }

    /**
     * Reports where a focused text field's cursor sits, in root coordinates, to the platform input
     * service. Without focus it does nothing.
     */
    public static void notifyCursorRect(TextFieldValue value, TextDelegate delegate, TextLayoutResult layoutResult, LayoutCoordinates coordinates, TextInputSession session,
            boolean hasFocus, OffsetMapping offsetMapping) {
        if (hasFocus) {
            // The cursor is placed at the larger end of the selection, mapped through
            // offsetMapping into the transformed text that the layout measured. Example: a
            // selection of 2 to 5 gives 5 before mapping.
            int offset = offsetMapping.originalToTransformed(TextRange.max(value.selection));
            Rect bounds;
            // An offset below the laid-out length uses its own box. A larger non-zero offset steps
            // back one position. Offset 0 reaches the last branch only when the length is 0, and
            // then gets a box 1 wide at the origin whose height is the low 32 bits of
            // computeSizeForDefaultText(...).
            if (offset < layoutResult.layoutInput.text.text.length()) {
                bounds = layoutResult.getCursorRect(offset);
            } else if (offset != 0) {
                // Example: with laid-out text of length 5 and an offset of 5, this branch uses the
                // cursor box of offset 4.
                offset--;
                bounds = layoutResult.getCursorRect(offset);
            } else {
                long defaultSize = TextFieldDelegateKt.computeSizeForDefaultText(delegate.style, delegate.density, delegate.fontFamilyResolver);
                bounds = new Rect(0.0F, 0.0F, 1.0F, (int) (defaultSize & 0xffffffffL));
            }
            float top = bounds.top;
            float left = bounds.left;
            // Offsets are packed as two float bit patterns in one long.
            long rootPosition = coordinates.localToRoot(
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            // The high 32 bits carry x and the low 32 bits carry y, the same packing used for the
            // value passed to localToRoot.
            float x = Float.intBitsToFloat((int) (rootPosition >> 32));
            float y = Float.intBitsToFloat((int) (rootPosition & 0xffffffffL));
            long topLeft = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            // Width and height are taken unchanged from the local box. Only the top-left corner is
            // moved into root space.
            float width = bounds.right - left;
            float height = bounds.bottom - top;
            Rect rect = RectKt.Rect(topLeft,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
            // The rect is passed on only when Intrinsics.areEqual(...) holds for this session.
            if (Intrinsics.areEqual(session.textInputService.currentInputSession.get(), session)) {
                session.platformTextInputService.notifyFocusedRect(rect);
            }
        }
    }
}
