/*
 * Packs many unrelated one-argument callbacks into one Function1 class. invoke switches on the
 * byte tag and casts the three captured fields and its argument to the types that branch expects,
 * so a callback built with mismatched captures fails with a ClassCastException when first invoked.
 * The branches build streaming chat requests for several translation providers, apply AppSettings
 * updates through the settings store, and handle key-driven cursor, selection, clipboard and undo
 * actions for a text field. Others draw a text field with its highlights, build text context
 * menus, forward scroll and fling input, run focus search, and register saveable-state and
 * lifecycle entries. Tags 18 to 27 delegate to private helpers, and a tag with no case builds the
 * text-editing context menu.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.data.ProviderPrefs;
import email.sshah.kalibabel.data.SettingKeys;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

// Shared callback implementation; the tag selects which body runs.
public final class ActionLambda implements Function1 {
   /**
    * Picks the branch of invoke and is set once by a constructor. Values 0 to 27 have their own
    * case, and every other byte value falls through to the context-menu default branch.
    */
   public final byte tag;
   /**
    * First captured value; its type depends on tag, for example a ProviderConfig in the
    * request-building branches or a ScreenModel in the settings callbacks.
    */
   public final Object primary;
   /**
    * Second captured value, cast per tag like primary; in tag 4 it is the Job that gets cancelled
    * when a scroll step is not fully consumed.
    */
   public final Object secondary;
   /**
    * Third captured value, cast per tag; several branches use it as an out-parameter, such as the
    * BooleanHolder set when an event is consumed.
    */
   public final Object tertiary;

   /**
    * Builds the tag-12 callback. invoke then applies every LayoutEntry in secondary, then every
    * one in tertiary, to the Flag argument while the flag is active, and reads primary last.
    */
   public ActionLambda(MutableState primary, ArrayList secondary, List tertiary, boolean marker) {
      this.tag = 12;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   /**
    * Tag 18 registers one item per element of primary with the ItemListScope argument. The key
    * function, the accessor and the renderer all capture the same list, so positions the scope
    * passes back index into it. The renderer also holds the callback from secondary and the label
    * from tertiary.
    */
   private final Object renderItems(Object o) {
      List items = (List)this.primary;
      Function1 onItem = (Function1)this.secondary;
      String label = (String)this.tertiary;
      ItemListScope scope = (ItemListScope)o;
      // getClass() here only forces a NullPointerException for a null argument before anything is
      // registered; the same idiom appears in later branches.
      scope.getClass();
      ItemKeyLambda code = new ItemKeyLambda((byte)13);
      int size = items.size();
      DispatchingCallback itemKey = new DispatchingCallback(code, items, (byte)8);
      ItemAccessor accessor = new ItemAccessor(items, (byte)2);
      ItemRenderer renderer = new ItemRenderer(onItem, label, items);
      // The size is read once and passed as a plain int.
      scope.addItems(size, itemKey, accessor, new ComposableLambdaImpl(802480018, true, renderer));
      return Unit.INSTANCE;
   }

   /**
    * Tag 19 returns AppSettings.copy with the voices map replaced by MapsKt.plus(voices, key to
    * value). plus builds a new map, so an existing entry under the same key is replaced in the
    * result while the old map stays as it was.
    */
   private final Object updateSettingsEntry(Object o) {
      ProviderType type = (ProviderType)this.primary;
      String name = (String)this.secondary;
      String value = (String)this.tertiary;
      AppSettings settings = (AppSettings)o;
      settings.getClass();
      Map voices = settings.voices;
      AppSettings.Companion.getClass();
      // The key is derived from both the provider type and the name, so callers that mean the same
      // entry must pass the same pair.
      String key = SettingKeys.settingKeyByName(type, name);
      return AppSettings.copy(settings, null, null, null, null, null, null, MapsKt.plus(voices, new Pair(key, value)), null, null, 0,
            false, null, null, false, false, null, 0, null, null, false, false, false, 0.0F, false, false, false,
            false, false, false, 536870847);
   }

   /**
    * Tag 20 only acts on true: switching on queues a settings update with a VoiceLambda built from
    * capability and type, while false does nothing. A null argument throws NullPointerException
    * when it is unboxed in the if.
    */
   private final Object onEnabledChanged(Object o) {
      ScreenModel model = (ScreenModel)this.primary;
      Capability capability = (Capability)this.secondary;
      ProviderType type = (ProviderType)this.tertiary;
      Boolean enabled = (Boolean)o;
      if (enabled) {
         SettingsRepository settings = (SettingsRepository)model.settingsStore;
         settings.update(new VoiceLambda(capability, type, (byte)0));
      }

      return Unit.INSTANCE;
   }

   /**
    * Tag 21 writes the submitted text into the state in primary before asking the settings store
    * to apply a StringLambda that carries the provider type and a StringFormatter wrapping the
    * text.
    */
   private final Object onTextSubmitted(Object o) {
      MutableState source = (MutableState)this.primary;
      ScreenModel model = (ScreenModel)this.secondary;
      ProviderType type = (ProviderType)this.tertiary;
      String text = (String)o;
      text.getClass();
      source.setValue(text);
      StringFormatter formatter = new StringFormatter(text, (byte)6);
      ((SettingsRepository)model.settingsStore).update(new StringLambda(type, formatter, (byte)21));
      return Unit.INSTANCE;
   }

   /**
    * Tag 22 registers tertiary under the key in secondary. For a key not yet present, it drops any
    * saved state for that key, stores the registry and returns a ProviderLambda holding factory,
    * key and entry. A key already in registries goes to Logger2.fail, and the method returns null
    * if fail returns.
    */
   private final Object registerUniqueKey(Object o) {
      SaveableStateHolderImpl factory = (SaveableStateHolderImpl)this.primary;
      SaveableStateRegistry entry = (SaveableStateRegistry)this.tertiary;
      EffectScope scope = (EffectScope)o;
      KeyedMap registries = factory.registries;
      Object key = this.secondary;
      if (!registries.containsKey(key)) {
         // Removing the saved state at the moment the live registry is stored means this path
         // never leaves the key in both maps.
         factory.savedStates.remove(key);
         registries.put(key, entry);
         return new ProviderLambda(factory, key, entry, (byte)1);
      } else {
         Logger2.fail("Key ", key, " was used multiple times ");
         return null;
      }
   }

   /**
    * Tag 23 moves the selection to the pointer position with updateSelection (third argument
    * false) only when the editor is enabled, its text is non-empty and a layout exists. In that
    * case the change is consumed and the BooleanHolder set to true; otherwise the event passes
    * through and the holder keeps its value.
    */
   private final Object onDragEnd(Object o) {
      MouseSelectionObserver state = (MouseSelectionObserver)this.primary;
      SelectionAdjustment adjustment = (SelectionAdjustment)this.secondary;
      BooleanHolder consumed = (BooleanHolder)this.tertiary;
      PointerChange change = (PointerChange)o;
      long position = change.position;
      TextEditor editor = (TextEditor)state.editor;
      LegacyTextFieldState layoutHolder;
      boolean handled = false;
      // The assignment inside the condition reads editor.state once; a null state short-circuits
      // before layoutResult() is called.
      if (editor.isEnabled() && editor.currentValue().text.content.length() != 0 && (layoutHolder = editor.state) != null && layoutHolder.layoutResult() != null) {
         state.updateSelection(editor.currentValue(), position, false, adjustment);
         handled = true;
      }

      if (handled) {
         change.consume();
         consumed.value = true;
      }

      return Unit.INSTANCE;
   }

   /**
    * Tag 24 hands the chosen provider type to the callback as a VoiceLambda paired with
    * capability, then clears the popup state to null. The callback runs first, so it still sees
    * the old state value.
    */
   private final Object dismissPopup(Object o) {
      Function1 handler = (Function1)this.primary;
      Capability capability = (Capability)this.secondary;
      MutableState source = (MutableState)this.tertiary;
      ProviderType selected = (ProviderType)o;
      selected.getClass();
      handler.invoke(new VoiceLambda(capability, selected, (byte)1));
      source.setValue(null);
      return Unit.INSTANCE;
   }

   /**
    * Tag 25 makes the same voices update as tag 19, except that the voice name comes from the
    * VoiceState's key field rather than being captured directly.
    */
   private final Object updateProviderSettings(Object o) {
      ProviderType type = (ProviderType)this.primary;
      VoiceState state = (VoiceState)this.secondary;
      String value = (String)this.tertiary;
      AppSettings settings = (AppSettings)o;
      settings.getClass();
      Map voices = settings.voices;
      SettingKeys companion = AppSettings.Companion;
      String name = state.key;
      companion.getClass();
      String key = SettingKeys.settingKeyByName(type, name);
      return AppSettings.copy(settings, null, null, null, null, null, null, MapsKt.plus(voices, new Pair(key, value)), null, null, 0,
            false, null, null, false, false, null, 0, null, null, false, false, false, 0.0F, false, false, false,
            false, false, false, 536870847);
   }

   /**
    * Tag 26 applies the command list with the processor and notifies the listener in the
    * ObjectHolder, if any, with null as the first argument. It then passes the new value to the
    * session. The listener is read before apply runs, so one stored in the holder during apply is
    * not called for this list.
    */
   private final Object handleResultList(Object o) {
      EditCommandProcessor processor = (EditCommandProcessor)this.primary;
      InputSession session = (InputSession)this.secondary;
      ObjectHolder listenerHolder = (ObjectHolder)this.tertiary;
      List list = (List)o;
      ValueListener listener = (ValueListener)listenerHolder.value;
      EditorValue value = processor.apply(list);
      if (listener != null) {
         listener.onValueChanged(null, value);
      }

      session.invoke(value);
      return Unit.INSTANCE;
   }

   /**
    * Tag 27 carries out one key-bound editing action, chosen by the EditAction ordinal, on a
    * PreparedSelection. Cases 0 to 16 and 43 move the cursor, cases 27 to 42 move and then call
    * selectMovement, and the clipboard, delete, newline, tab, undo and redo cases work through the
    * TextKeyHandler. Breaks reach the final return of Unit; an unknown ordinal returns null.
    */
   private final Object handleEditAction(Object o) {
      EditAction action = (EditAction)this.primary;
      TextKeyHandler handler = (TextKeyHandler)this.secondary;
      BooleanHolder consumed = (BooleanHolder)this.tertiary;
      PreparedSelection value = (PreparedSelection)o;
      int ordinal = action.ordinal();
      Unit unit = Unit.INSTANCE;
      EditorValue candidate = null;
      switch (ordinal) {
         case 0:
            // cachedX is reset by most horizontal moves; the line and page cases 10, 11, 13, 14
            // and 29 to 32 leave it alone in this method.
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               // With a collapsed selection the cursor steps left. With a range it collapses to
               // the left edge: min in left-to-right text, max otherwise. Example: selection 3..7
               // in LTR text becomes 3..3.
               if (TextRange.isCollapsed(value.selection)) {
                  value.moveCursorLeft();
                  return unit;
               }

               if (value.isLtr()) {
                  int start = TextRange.min(value.selection);
                  value.setSelection(start, start);
                  return unit;
               }

               // In right-to-left text the same 3..7 collapses to 7..7.
               int end = TextRange.max(value.selection);
               value.setSelection(end, end);
            }
            // Reaching break falls through to the final return, so empty text makes the action a
            // no-op.
            break;
         case 1:
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               if (TextRange.isCollapsed(value.selection)) {
                  value.moveCursorRight();
                  return unit;
               }

               // Mirror of case 0: a range collapses to max in LTR and to min in RTL, so 3..7
               // becomes 7..7 in LTR text.
               if (value.isLtr()) {
                  int end = TextRange.max(value.selection);
                  value.setSelection(end, end);
                  return unit;
               }

               int start = TextRange.min(value.selection);
               value.setSelection(start, start);
               return unit;
            }
            break;
         // Word move to the visual right: next word offset in LTR text, previous in RTL. A null
         // offset from the word lookup leaves the selection unchanged.
         case 2: {
            TextPreparedSelectionState state = value.selectionState;
            state.cachedX = null;
            String text = value.text.content;
            if (text.length() > 0) {
               if (value.isLtr()) {
                  state.cachedX = null;
                  if (text.length() > 0) {
                     Number end = value.nextWordOffset();
                     if (end != null) {
                        int offset = end.intValue();
                        value.setSelection(offset, offset);
                        return unit;
                     }
                  }
               } else {
                  state.cachedX = null;
                  if (text.length() > 0) {
                     Number start = value.previousWordOffset();
                     if (start != null) {
                        int offset = start.intValue();
                        value.setSelection(offset, offset);
                        return unit;
                     }
                  }
               }
            }
            break;
         }
         // Word move to the visual left: previous word offset in LTR, next in RTL, the reverse of
         // case 2.
         case 3: {
            TextPreparedSelectionState state = value.selectionState;
            state.cachedX = null;
            String text = value.text.content;
            if (text.length() > 0) {
               if (value.isLtr()) {
                  state.cachedX = null;
                  if (text.length() > 0) {
                     Number start = value.previousWordOffset();
                     if (start != null) {
                        int offset = start.intValue();
                        value.setSelection(offset, offset);
                        return unit;
                     }
                  }
               } else {
                  state.cachedX = null;
                  if (text.length() > 0) {
                     Number end = value.nextWordOffset();
                     if (end != null) {
                        int offset = end.intValue();
                        value.setSelection(offset, offset);
                        return unit;
                     }
                  }
               }
            }
            break;
         }
         // Cases 4 to 7 do no length check and no cachedX reset here and rely on the
         // PreparedSelection methods alone.
         case 4:
            value.moveCursorNextByParagraph();
            return unit;
         case 5:
            value.moveCursorPrevByParagraph();
            return unit;
         case 6:
            value.moveCursorToLineStart();
            return unit;
         case 7:
            value.moveCursorToLineEnd();
            return unit;
         // Moves to the visual left end of the line: line start in LTR text, line end in RTL.
         case 8:
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               if (value.isLtr()) {
                  value.moveCursorToLineStart();
                  return unit;
               }

               value.moveCursorToLineEnd();
               return unit;
            }
            break;
         // Reverse of case 8: line end in LTR text, line start in RTL.
         case 9:
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               if (value.isLtr()) {
                  value.moveCursorToLineEnd();
                  return unit;
               }

               value.moveCursorToLineStart();
               return unit;
            }
            break;
         // Moves one line up by passing -1 to lineOffset; case 11 passes +1. With no layoutResult
         // the cursor stays where it is.
         case 10:
            if (value.text.content.length() > 0) {
               LayoutResult textLayoutResult = value.layoutResult;
               if (textLayoutResult != null) {
                  int newCursorOffset = value.lineOffset(textLayoutResult, -1);
                  value.setSelection(newCursorOffset, newCursorOffset);
                  return unit;
               }
            }
            break;
         case 11:
            if (value.text.content.length() > 0) {
               LayoutResult textLayoutResult = value.layoutResult;
               if (textLayoutResult != null) {
                  int newCursorOffset = value.lineOffset(textLayoutResult, 1);
                  value.setSelection(newCursorOffset, newCursorOffset);
                  return unit;
               }
            }
            break;
         // Cases 12 and 48 are accepted but change nothing; they return Unit instead of reaching
         // the default.
         case 12:
         case 48:
            break;
         // Page moves use the multi-paragraph layoutProxy rather than layoutResult; a missing
         // proxy leaves the cursor unchanged. Case 14 passes +1 for the next page.
         case 13:
            if (value.text.content.length() > 0) {
               MultiParagraphLayout layoutProxy = value.layoutProxy;
               if (layoutProxy != null) {
                  int newCursorOffset = value.pageOffset(layoutProxy, -1);
                  value.setSelection(newCursorOffset, newCursorOffset);
                  return unit;
               }
            }
            break;
         case 14:
            if (value.text.content.length() > 0) {
               MultiParagraphLayout layoutProxy = value.layoutProxy;
               if (layoutProxy != null) {
                  int newCursorOffset = value.pageOffset(layoutProxy, 1);
                  value.setSelection(newCursorOffset, newCursorOffset);
                  return unit;
               }
            }
            break;
         // Jumps to offset 0. Case 16 jumps to the text length, so for "abc" the cursor lands at
         // 3, after the last character.
         case 15:
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               value.setSelection(0, 0);
               return unit;
            }
            break;
         case 16: {
            value.selectionState.cachedX = null;
            StyledText text = value.text;
            if (text.content.length() > 0) {
               int end = text.content.length();
               value.setSelection(end, end);
               return unit;
            }
            break;
         }
         // Cases 17 to 19 go straight to the selection manager and do not touch the
         // PreparedSelection; copy is called with false.
         case 17:
            handler.selectionManager.copy(false);
            return unit;
         case 18:
            handler.selectionManager.paste();
            return unit;
         case 19:
            handler.selectionManager.cut();
            return unit;
         // The six delete cases differ only in the DeleteCommandLambda tag. deleteIfSelectedOr
         // returns the commands to apply or null, and a null result applies nothing.
         case 20: {
            List commands = value.deleteIfSelectedOr(new DeleteCommandLambda((byte)24));
            if (commands != null) {
               handler.applyCommands(commands);
               return unit;
            }
            break;
         }
         case 21: {
            List commands = value.deleteIfSelectedOr(new DeleteCommandLambda((byte)25));
            if (commands != null) {
               handler.applyCommands(commands);
               return unit;
            }
            break;
         }
         case 22: {
            List commands = value.deleteIfSelectedOr(new DeleteCommandLambda((byte)26));
            if (commands != null) {
               handler.applyCommands(commands);
               return unit;
            }
            break;
         }
         case 23: {
            List commands = value.deleteIfSelectedOr(new DeleteCommandLambda((byte)27));
            if (commands != null) {
               handler.applyCommands(commands);
               return unit;
            }
            break;
         }
         case 24: {
            List commands = value.deleteIfSelectedOr(new DeleteCommandLambda((byte)28));
            if (commands != null) {
               handler.applyCommands(commands);
               return unit;
            }
            break;
         }
         case 25: {
            List commands = value.deleteIfSelectedOr(new DeleteCommandLambda((byte)29));
            if (commands != null) {
               handler.applyCommands(commands);
               return unit;
            }
            break;
         }
         // Selects everything as 0..length, for example 0..5 for "hello"; empty text is left
         // alone.
         case 26: {
            value.selectionState.cachedX = null;
            StyledText text = value.text;
            if (text.content.length() > 0) {
               value.setSelection(0, text.content.length());
               return unit;
            }
            break;
         }
         // From here through case 42, each action moves like its plain counterpart and then calls
         // selectMovement. selectMovement runs even when the move was skipped for empty text or a
         // missing layout.
         case 27:
            value.moveCursorLeft();
            value.selectMovement();
            return unit;
         case 28:
            value.moveCursorRight();
            value.selectMovement();
            return unit;
         // Unlike case 10, a missing layout does not return early here, so selectMovement still
         // runs.
         case 29:
            if (value.text.content.length() > 0) {
               LayoutResult textLayoutResult = value.layoutResult;
               if (textLayoutResult != null) {
                  int newCursorOffset = value.lineOffset(textLayoutResult, -1);
                  value.setSelection(newCursorOffset, newCursorOffset);
               }
            }

            value.selectMovement();
            return unit;
         case 30:
            if (value.text.content.length() > 0) {
               LayoutResult textLayoutResult = value.layoutResult;
               if (textLayoutResult != null) {
                  int newCursorOffset = value.lineOffset(textLayoutResult, 1);
                  value.setSelection(newCursorOffset, newCursorOffset);
               }
            }

            value.selectMovement();
            return unit;
         case 31:
            if (value.text.content.length() > 0) {
               MultiParagraphLayout layoutProxy = value.layoutProxy;
               if (layoutProxy != null) {
                  int newCursorOffset = value.pageOffset(layoutProxy, -1);
                  value.setSelection(newCursorOffset, newCursorOffset);
               }
            }

            value.selectMovement();
            return unit;
         case 32:
            if (value.text.content.length() > 0) {
               MultiParagraphLayout layoutProxy = value.layoutProxy;
               if (layoutProxy != null) {
                  int newCursorOffset = value.pageOffset(layoutProxy, 1);
                  value.setSelection(newCursorOffset, newCursorOffset);
               }
            }

            value.selectMovement();
            return unit;
         // Same target as case 15, offset 0, followed by selectMovement.
         case 33:
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               value.setSelection(0, 0);
            }

            value.selectMovement();
            return unit;
         case 34: {
            value.selectionState.cachedX = null;
            StyledText text = value.text;
            if (text.content.length() > 0) {
               int end = text.content.length();
               value.setSelection(end, end);
            }

            value.selectMovement();
            return unit;
         }
         // Selecting form of case 3: previous word in LTR text, next word in RTL.
         case 35: {
            TextPreparedSelectionState state = value.selectionState;
            state.cachedX = null;
            String text = value.text.content;
            if (text.length() > 0) {
               if (value.isLtr()) {
                  state.cachedX = null;
                  if (text.length() > 0) {
                     Number start = value.previousWordOffset();
                     if (start != null) {
                        int offset = start.intValue();
                        value.setSelection(offset, offset);
                     }
                  }
               } else {
                  state.cachedX = null;
                  if (text.length() > 0) {
                     Number end = value.nextWordOffset();
                     if (end != null) {
                        int offset = end.intValue();
                        value.setSelection(offset, offset);
                     }
                  }
               }
            }

            value.selectMovement();
            return unit;
         }
         // Selecting form of case 2: next word in LTR text, previous word in RTL.
         case 36: {
            TextPreparedSelectionState state = value.selectionState;
            state.cachedX = null;
            String text = value.text.content;
            if (text.length() > 0) {
               if (value.isLtr()) {
                  state.cachedX = null;
                  if (text.length() > 0) {
                     Number end = value.nextWordOffset();
                     if (end != null) {
                        int offset = end.intValue();
                        value.setSelection(offset, offset);
                     }
                  }
               } else {
                  state.cachedX = null;
                  if (text.length() > 0) {
                     Number start = value.previousWordOffset();
                     if (start != null) {
                        int offset = start.intValue();
                        value.setSelection(offset, offset);
                     }
                  }
               }
            }

            value.selectMovement();
            return unit;
         }
         // Cases 37 to 40 are the paragraph and line moves of cases 4 to 7, each followed by
         // selectMovement.
         case 37:
            value.moveCursorNextByParagraph();
            value.selectMovement();
            return unit;
         case 38:
            value.moveCursorPrevByParagraph();
            value.selectMovement();
            return unit;
         case 39:
            value.moveCursorToLineStart();
            value.selectMovement();
            return unit;
         case 40:
            value.moveCursorToLineEnd();
            value.selectMovement();
            return unit;
         // Selecting form of case 8, line start in LTR and line end in RTL; case 42 mirrors case
         // 9.
         case 41:
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               if (value.isLtr()) {
                  value.moveCursorToLineStart();
               } else {
                  value.moveCursorToLineEnd();
               }
            }

            value.selectMovement();
            return unit;
         case 42:
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               if (value.isLtr()) {
                  value.moveCursorToLineEnd();
               } else {
                  value.moveCursorToLineStart();
               }
            }

            value.selectMovement();
            return unit;
         // Collapses the selection to the offset held in the low 32 bits of the packed range.
         // Example: a packed value of (2 << 32) | 9 gives 9, so the selection becomes 9..9.
         case 43:
            value.selectionState.cachedX = null;
            if (value.text.content.length() > 0) {
               long range = value.selection;
               int companionTag = TextRange.COMPANION_TAG;
               int newCursorOffset = (int)(range & 0xffffffffL);
               value.setSelection(newCursorOffset, newCursorOffset);
               return unit;
            }
            break;
         // Enter inserts a newline command in a multi-line field. In a single-line field it runs
         // the IME action through the keyboard actions and stores runAction's result in the
         // BooleanHolder.
         case 44: {
            if (!handler.singleLine) {
               handler.applyCommands(Lists.of(new InsertTextCommand("\n", 1)));
               return unit;
            }

            InputSession session = handler.fieldState.inputSession;
            int imeAction = handler.imeAction;
            consumed.value = session.owner.keyboardActions.runAction(imeAction);
            return unit;
         }
         // Tab inserts a tab only in multi-line fields; a single-line field sets the holder to
         // false so the key is reported as not consumed.
         case 45:
            if (!handler.singleLine) {
               handler.applyCommands(Lists.of(new InsertTextCommand("\t", 1)));
               return unit;
            }

            consumed.value = false;
            return unit;
         // Undo first records the current text and selection through record, then pops one level
         // if undoTop and the node beneath it both exist. Example: if the stack is C over B after
         // record, C moves onto the redo stack, storedLength falls by C's text length, and B goes
         // to onValueChange. With fewer than two nodes nothing is popped and onValueChange is not
         // called.
         case 46: {
            handler.undoManager.record(EditorValue.copy$default(value.initialValue, value.text, value.selection, 4));
            UndoManager undoManager = handler.undoManager;
            Node top = undoManager.undoTop;
            if (top != null) {
               Node next = (Node)top.next;
               if (next != null) {
                  undoManager.undoTop = next;
                  // Case 47 adds back the same length when a node returns from the redo stack.
                  undoManager.storedLength -= ((EditorValue)top.value).text.content.length();
                  EditorValue undone = (EditorValue)top.value;
                  Node redo = undoManager.redoTop;
                  undoManager.redoTop = new Node(redo, undone, (byte)15);
                  candidate = (EditorValue)next.value;
               }
            }

            if (candidate != null) {
               handler.onValueChange.invoke(candidate);
               return unit;
            }
            break;
         }
         // Redo pops the redo stack, pushes that value back onto the undo stack, raises
         // storedLength by its text length and emits it through onValueChange. An empty redo stack
         // does nothing.
         case 47: {
            UndoManager undoManager = handler.undoManager;
            Node redo = undoManager.redoTop;
            if (redo != null) {
               undoManager.redoTop = (Node)redo.next;
               EditorValue redone = (EditorValue)redo.value;
               Node top = undoManager.undoTop;
               undoManager.undoTop = new Node(top, redone, (byte)15);
               int stored = undoManager.storedLength;
               undoManager.storedLength = redone.text.content.length() + stored;
               candidate = (EditorValue)redo.value;
            }

            if (candidate != null) {
               handler.onValueChange.invoke(candidate);
               return unit;
            }
            break;
         }
         // An ordinal with no case goes to Logger2.unreachable and the method returns null instead
         // of Unit.
         default:
            Logger2.unreachable();
            return null;
      }

      return unit;
   }

   /**
    * Casts p1 to the argument type of the callback this tag was built for. The request branches
    * return a ProducerWrapper flow, tag 10 returns a Boolean, tag 13 returns a ProviderLambda, tag
    * 22 returns a ProviderLambda or null, and most others return Unit.
    */
   @Override
   public final Object invoke(Object p1) {
      byte tag = this.tag;
      // Stays null unless tag 10 sets it; the root-node path in tag 10 returns it still null.
      Boolean result = null;
      Unit unit = Unit.INSTANCE;
      Object tertiary = this.tertiary;
      Object secondary = this.secondary;
      Object primary = this.primary;
      switch (tag) {
         // Tag 0 syncs the frame with the holder's target, then coerces the frame's current value.
         // If coercion changes the value, the target and source states both take the coerced
         // value, the frame is cancelled and the BooleanHolder is set. Example: with a coercion
         // that clamps to 0..1 and a frame value of 1.3, both states become 1.0.
         case 0: {
            Holder holder = (Holder)primary;
            AnimationState source = (AnimationState)secondary;
            BooleanHolder changed = (BooleanHolder)tertiary;
            AnimationFrame frame = (AnimationFrame)p1;
            BoxUtils.syncWith(frame, holder.target);
            MutableState state = frame.value;
            Object coerced = holder.coerce(state.getValue());
            // Intrinsics.areEqual uses equals and treats two nulls as equal, so a value the
            // coercion leaves equal changes nothing.
            if (!Intrinsics.areEqual(coerced, state.getValue())) {
               holder.target.valueState.setValue(coerced);
               source.valueState.setValue(coerced);
               frame.cancel();
               changed.value = true;
            }

            return unit;
         }
         // Tag 1 posts a chat request to baseUrl + /v1/messages with the API key and a fixed
         // version header. The Set argument lists parameters to leave out: if it contains
         // temperature, buildChatRequestBody receives false as its second argument, otherwise
         // true.
         case 1: {
            ProviderConfig settings = (ProviderConfig)primary;
            Pair[] headers = new Pair[2];
            TranslationProvider provider = (TranslationProvider)secondary;
            TranslationRequest request = (TranslationRequest)tertiary;
            Set set = (Set)p1;
            set.getClass();
            OkHttpClient client = settings.client;
            String name = provider.providerName();
            String endpoint = (String)settings.baseUrl + "/v1/messages";
            String key = provider.config.apiKey();
            headers[0] = new Pair("x-api-key", key);
            headers[1] = new Pair("anthropic-version", "2023-06-01");
            // mapOf keeps the two header pairs in insertion order; postChatRequest's result is
            // returned as is.
            return ChatApiRequests.postChatRequest(client, name, endpoint, MapsKt.mapOf(headers), ChatApiRequests.buildChatRequestBody(request, !set.contains("temperature")));
         }
         // Tag 2 stores the new EditorValue and compares its text with the text held in tertiary.
         // It then updates that text state and calls the callback with the new text only if the
         // two differ. Example: "ab" to "ab" with a moved cursor sends nothing; "ab" to "abc"
         // sends "abc".
         case 2: {
            Function1 callback = (Function1)primary;
            MutableState valueSource = (MutableState)secondary;
            MutableState textSource = (MutableState)tertiary;
            EditorValue newValue = (EditorValue)p1;
            valueSource.setValue(newValue);
            // The comparison has to come before textSource is overwritten, or the two texts would
            // always match.
            boolean unchanged = Intrinsics.areEqual((String)textSource.getValue(), newValue.text.content);
            StyledText text = newValue.text;
            textSource.setValue(text.content);
            if (!unchanged) {
               callback.invoke(text.content);
            }

            return unit;
         }
         // Tag 3 builds a JSON body with model, stream true, messages and, unless the Set excludes
         // it, temperature 0.2. It posts the body to baseUrl + /v2/chat with a Bearer token. The
         // LinkedHashMap keeps the JSON keys in insertion order.
         case 3: {
            ProviderConfig settings = (ProviderConfig)primary;
            TranslationProvider provider = (TranslationProvider)secondary;
            TranslationRequest request = (TranslationRequest)tertiary;
            Set set = (Set)p1;
            set.getClass();
            LinkedHashMap result1 = new LinkedHashMap<>();
            SharedHelpers.putString(request.model, result1, "model");
            Boolean streaming = Boolean.TRUE;
            JsonNull jsonNull = JsonNull.INSTANCE;
            result1.put("stream", JsonElementKt.JsonPrimitive(streaming));
            result1.put("messages", ChatApiRequests.buildMessages(request));
            if (!set.contains("temperature")) {
               result1.put("temperature", JsonElementKt.JsonPrimitive((Number) 0.2));
            }

            JsonObject body = new JsonObject(result1);
            Request.Builder builder = new Request.Builder();
            builder.url((String)settings.baseUrl + "/v2/chat");
            Map headers = Collections.singletonMap("Authorization", "Bearer ".concat(provider.config.apiKey()));
            headers.getClass();
            HttpClientHelper.addHeaders(builder, headers);
            builder.method("POST", HttpClientHelper.jsonBody(body));
            Request httpRequest = builder.build();
            // The response lines go to a ResponseLambda with tag 5 together with the provider, and
            // the result is wrapped again so the caller gets a ProducerWrapper.
            ProducerWrapper lines = HttpClientHelper.lines(HttpClientHelper.execute(settings.client, httpRequest, provider.providerName()));
            ResponseLambda wrapper = new ResponseLambda(lines, null, provider, (byte)5);
            return new ProducerWrapper(wrapper, (byte)2);
         }
         // Tag 4 runs one step of an animated scroll. The delta becomes a forward offset, is
         // dispatched through the scope holder's scroll logic, and the consumed amount is
         // converted back. If less was consumed than requested, the Job is cancelled. Example: a
         // delta of 50 with only 30 consumed cancels with the message showing 30.0 < 50.0.
         case 4: {
            Scroller scroller = (Scroller)primary;
            Job job = (Job)secondary;
            ScrollScopeHolder scopeHolder = (ScrollScopeHolder)tertiary;
            float delta = (Float)p1;
            float sign;
            // sign is -1 unless reverseDirection is set. It is applied on the way in and again on
            // the way out, so consumedScroll is back in the caller's direction.
            if (scroller.reverseDirection) {
               sign = 1.0F;
            } else {
               sign = -1.0F;
            }

            float scrollForward = sign * delta;
            ScrollLogic logic = scroller.scrollLogic;
            long deltaForward = logic.reverseIfNeeded(logic.toOffset(scrollForward));
            ScrollLogic scopeLogic = scopeHolder.logic;
            float consumedScroll = logic.toFloat(logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.scrollSource, deltaForward, 1))) * sign;
            // Comparing absolute values covers both scroll directions; a delta of 0 never cancels.
            if (Math.abs(consumedScroll) < Math.abs(delta)) {
               String message = "Scroll animation cancelled because scroll was not consumed (" + consumedScroll + " < "
                     + delta + ")";
               CancellationException cause = new CancellationException(message);
               // initCause can be called only once, so this fixes the cause as null.
               cause.initCause(null);
               job.cancel(cause);
            }

            return unit;
         }
         // Tag 5 saves the picked voice for the provider named in secondary through the settings
         // store, then closes the popup by clearing its state to null.
         case 5: {
            ScreenModel model = (ScreenModel)primary;
            String provider = (String)secondary;
            MutableState popupSource = (MutableState)tertiary;
            VoiceOption voice = (VoiceOption)p1;
            voice.getClass();
            ((SettingsRepository)model.settingsStore).update(new StringLambda(provider, voice, (byte)9));
            popupSource.setValue(null);
            return unit;
         }
         // Tag 6 draws a text field: at most one highlight, then the text, clipped to the layout
         // size when the text overflows it. Highlight priority is the primary range, then the
         // secondary range in the text color at a fifth of its alpha, then the current selection;
         // a collapsed range draws nothing. Nothing is drawn while the holder has no layout.
         case 6: {
            LegacyTextFieldState holder = (LegacyTextFieldState)primary;
            long selection = ((EditorValue)secondary).selection;
            OffsetMapper mapper = (OffsetMapper)tertiary;
            DrawingScope drawScope = (DrawingScope)p1;
            MultiParagraphLayout layoutResult = holder.layoutResult();
            if (layoutResult != null) {
               CanvasSurface canvas = drawScope.drawContext().canvas();
               long primaryRange = ((TextRange)holder.primaryRange.getValue()).packed;
               long secondaryRange = ((TextRange)holder.secondaryRange.getValue()).packed;
               LayoutResult layout = layoutResult.result;
               ParagraphSet paragraphs = layout.paragraphs;
               LayoutInput input = layout.input;
               PaintHolder paint = holder.highlightPaint;
               long highlightColor = holder.highlightColor;
               if (!TextRange.isCollapsed(primaryRange)) {
                  paint.setColor(highlightColor);
                  int start = mapper.toTransformed(TextRange.min(primaryRange));
                  int end = mapper.toTransformed(TextRange.max(primaryRange));
                  // Offsets go through the OffsetMapper so the highlight matches the transformed
                  // text; a range whose ends map to the same offset is skipped, so no empty path
                  // is drawn.
                  if (start != end) {
                     canvas.drawPath(layout.pathForRange(start, end), paint);
                  }
               } else if (!TextRange.isCollapsed(secondaryRange)) {
                  long styleColor = input.style.color();
                  Color color = new Color(styleColor);
                  // 16L is the packed "unspecified" color.
                  if (styleColor == 16L) {
                     color = null;
                  }

                  long baseColor;
                  if (color != null) {
                     baseColor = color.packed;
                  } else {
                     baseColor = Color.Black;
                  }

                  // Example: a style color with alpha 1.0 gives a highlight alpha of 0.2, and an
                  // unspecified color falls back to Black at 0.2.
                  paint.setColor(Color.copy(Color.alpha(baseColor) * 0.2F, baseColor));
                  int start = mapper.toTransformed(TextRange.min(secondaryRange));
                  int end = mapper.toTransformed(TextRange.max(secondaryRange));
                  if (start != end) {
                     canvas.drawPath(layout.pathForRange(start, end), paint);
                  }
               } else if (!TextRange.isCollapsed(selection)) {
                  paint.setColor(highlightColor);
                  int start = mapper.toTransformed(TextRange.min(selection));
                  int end = mapper.toTransformed(TextRange.max(selection));
                  if (start != end) {
                     canvas.drawPath(layout.pathForRange(start, end), paint);
                  }
               }

               long size = layout.size;
               ParagraphSet sizedParagraphs = layout.paragraphs;
               int clip;
               // size packs width in the high 32 bits and height in the low 32 bits. Clipping is
               // needed when the layout is narrower or shorter than the paragraphs, or lines were
               // cut at the maximum, unless overflow equals 3.
               if ((!((int)(size >> 32) < sizedParagraphs.width) && !sizedParagraphs.exceedsMaxLines && !((int)(size & 0xffffffffL) < sizedParagraphs.height) ? 0 : 1) != 0
                     && input.overflow != 3) {
                  clip = 1;
               } else {
                  clip = 0;
               }

               if (clip != 0) {
                  long layoutSize = layout.size;
                  // The clip rectangle runs from the origin to the layout size, with each int
                  // dimension converted to float and packed back into one long in the same order.
                  Rect bounds = RectKt.Rect(0L,
                        (long)Float.floatToRawIntBits((int)(layoutSize >> 32)) << 32
                        | Float.floatToRawIntBits((int)(layoutSize & 0xffffffffL)) & 0xffffffffL);
                  // This save pairs with the restore in the finally block, so the clip is undone
                  // even if painting throws.
                  canvas.save();
                  CanvasSurface.clipToRect(canvas, bounds);
               }

               SpanStyleData spanStyle = input.style.spanStyle;
               DecorationStyle decoration = spanStyle.decoration;
               ForegroundStyle foreground = spanStyle.foreground;
               // Null decoration, shadow and draw style fall back to NONE, NONE and the Fill
               // instance, so the paint calls below get non-null values.
               DecorationStyle decorationOrNone = decoration == null ? DecorationStyle.NONE : decoration;
               ShadowStyle shadow = spanStyle.shadow;
               ShadowStyle shadowOrNone = shadow == null ? ShadowStyle.NONE : shadow;
               DrawingStyle drawStyle = spanStyle.drawStyle;
               DrawingStyle drawStyleOrFill = drawStyle == null ? FillStyle.INSTANCE : drawStyle;
               try {
                  BrushStyle brush = foreground.brush();
                  UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                  // With a brush the paragraph set paints itself, using the foreground alpha or 1
                  // when unspecified. Without one, each paragraph is painted in the solid text
                  // color and the canvas is shifted down by that paragraph's height so they stack,
                  // then restored.
                  if (brush != null) {
                     ParagraphSet.paint(paragraphs, canvas, brush, foreground != unspecified ? foreground.alpha() : 1.0F, shadowOrNone, decorationOrNone, drawStyleOrFill);
                  } else {
                     long textColor;
                     if (foreground != unspecified) {
                        textColor = foreground.color();
                     } else {
                        textColor = Color.Black;
                     }

                     canvas.save();
                     ArrayList infos = paragraphs.infos;
                     int count = infos.size();
                     for (int index = 0; index < count; index++) {
                        ParagraphEntry entry = (ParagraphEntry)infos.get(index);
                        entry.paragraph.paint(canvas, textColor, shadowOrNone, decorationOrNone, drawStyleOrFill);
                        canvas.translate(0.0F, entry.paragraph.height);
                     }

                     canvas.restore();
                  }
               } finally {
                  if (clip != 0) {
                     canvas.restore();
                  }
               }
            }

            return unit;
         }
         // Tag 7 fills the menu argument from the items in primary. TextMenuItem entries become
         // items with an icon unless iconAttr is 0 and a click bound to the scope.
         // ClassificationItem entries are added only on API 28 and above with a non-null context,
         // and SeparatorItem entries add a divider. Other entry types are skipped.
         case 7: {
            ItemList itemList = (ItemList)primary;
            Context context = (Context)secondary;
            Scope scope = (Scope)tertiary;
            Item menu = (Item)p1;
            List items = itemList.items;
            int size = items.size();
            for (int index = 0; index < size; index++) {
               ItemEntry entry = (ItemEntry)items.get(index);
               if (entry instanceof TextMenuItem) {
                  TextMenuItem menuItem = (TextMenuItem)entry;
                  Tag itemTag = new Tag(menuItem, (byte)10);
                  ComposableLambdaImpl icon;
                  if (menuItem.iconAttr == 0) {
                     icon = null;
                  } else {
                     IconLambda iconLambda = new IconLambda(menuItem, (byte)0);
                     icon = new ComposableLambdaImpl(-1930700965, true, iconLambda);
                  }

                  Item.add(menu, itemTag, icon, new ClickLambda(menuItem, scope, (byte)14), 6);
               } else if (entry instanceof ClassificationItem) {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                     ClassificationItem classificationItem = (ClassificationItem)entry;
                     if (context != null) {
                        int actionIndex = classificationItem.actionIndex;
                        TextClassification classification = classificationItem.classification;
                        Drawable drawable = classificationItem.icon;
                        // A negative actionIndex makes the classification itself the item, clicked
                        // through a PairLambda with the context. Otherwise the RemoteAction at
                        // that index of getActions() is used, and List.get throws if the index is
                        // out of range.
                        if (actionIndex < 0) {
                           Tag itemTag = new Tag(classification, (byte)27);
                           ComposableLambdaImpl icon;
                           if (drawable != null) {
                              DrawableIconLambda iconLambda = new DrawableIconLambda(drawable, (byte)0);
                              icon = new ComposableLambdaImpl(-1123224187, true, iconLambda);
                           } else {
                              icon = null;
                           }

                           Item.add(menu, itemTag, icon, new PairLambda(context, classification, (byte)5), 6);
                        } else {
                           RemoteAction remoteAction = (RemoteAction)classification.getActions().get(actionIndex);
                           Tag itemTag = new Tag(remoteAction, (byte)28);
                           ComposableLambdaImpl icon;
                           if (drawable != null) {
                              DrawableIconLambda iconLambda = new DrawableIconLambda(drawable, (byte)1);
                              icon = new ComposableLambdaImpl(1106162332, true, iconLambda);
                           } else {
                              icon = null;
                           }

                           Item.add(menu, itemTag, icon, new RemoteActionLambda(remoteAction, (byte)15), 6);
                        }
                     }
                  }
               } else if (entry instanceof SeparatorItem) {
                  menu.entries.add(DividerEntries.DEFAULT);
               }
            }

            return unit;
         }
         // Tag 8 adds a header, an empty-state item when the entries list is empty, and then one
         // item per entry through IndexedItems, with null as the key function. An empty list still
         // shows the header.
         case 8: {
            Context context = (Context)primary;
            MutableState entries = (MutableState)secondary;
            MutableState selected = (MutableState)tertiary;
            ItemListScope scope = (ItemListScope)p1;
            scope.getClass();
            HeaderLambda header = new HeaderLambda(context, entries, selected, (byte)1);
            ItemListScope.addItem(scope, new ComposableLambdaImpl(-1282405153, true, header));
            if (((List)entries.getValue()).isEmpty()) {
               ItemListScope.addItem(scope, EmptyStateContent.EMPTY);
            }

            List value = (List)entries.getValue();
            value.getClass();
            IndexedItems indexed = new IndexedItems(value);
            int count = indexed.count();
            ItemTypeLambda contentType = new ItemTypeLambda(indexed, (byte)2);
            ItemContent content = new ItemContent(indexed);
            scope.addItems(count, null, contentType, new ComposableLambdaImpl(802480018, true, content));
            return unit;
         }
         // Tag 9 negates the fling velocity when the node is reversed, takes the axis component
         // (low 32 bits for Vertical, high bits otherwise) as a float and sends it to the
         // receiver's channel. Example: packed (x 100, y -40) on a reversed vertical node sends
         // 40.
         case 9: {
            FlingReceiver receiver = (FlingReceiver)primary;
            DraggableNode node = (DraggableNode)secondary;
            Orientation axis = (Orientation)tertiary;
            long velocity = ((VelocityValue)p1).packed;
            long newVelocityForward;
            if (node.reverseDirection) {
               newVelocityForward = Vectors.times(-1.0F, velocity);
            } else {
               newVelocityForward = Vectors.times(1.0F, velocity);
            }

            ScrollConfig config = ScrollDefaults.INSTANCE;
            float mainAxisVelocity = Float.intBitsToFloat((int)(axis == Orientation.Vertical ? newVelocityForward & 0xffffffffL : newVelocityForward >> 32));
            receiver.channel.send(mainAxisVelocity);
            return unit;
         }
         // Tag 10 acts as the focus-search visitor. The already focused node answers false without
         // calling onFound. The root node reports an illegal state and returns null if that call
         // returns. Any other node goes to onFound, and its Boolean is returned.
         case 10: {
            FocusNode focused = (FocusNode)primary;
            FocusTarget focusTarget = (FocusTarget)secondary;
            Function1 onFound = (Function1)tertiary;
            FocusNode node = (FocusNode)p1;
            boolean found;
            if (Intrinsics.areEqual(node, focused)) {
               found = false;
            } else {
               if (Intrinsics.areEqual(node, focusTarget.rootNode)) {
                  Errors.illegalState("Focus search landed at the root.");
                  return result;
               }

               found = (Boolean)onFound.invoke(node);
            }

            result = found;
            return result;
         }
         // Tag 11 builds a body with systemInstruction holding the prompt and one user content
         // part holding the text. Its generationConfig holds temperature 0.2 and a per-model
         // thinkingConfig unless the Set excludes them. URL and headers come from the ApiClient,
         // and generationConfig is present even when empty.
         case 11: {
            ApiClient client = (ApiClient)primary;
            TranslationRequest request = (TranslationRequest)secondary;
            ProviderConfig settings = (ProviderConfig)tertiary;
            Set set = (Set)p1;
            set.getClass();
            Map requestBody = new LinkedHashMap<>();
            Map systemInstruction = new LinkedHashMap<>();
            ArrayList systemParts = new ArrayList<>();
            LinkedHashMap systemPart = new LinkedHashMap<>();
            String systemMessage = request.prompt;
            String model = request.model;
            SharedHelpers.putString(systemMessage, systemPart, "text");
            systemParts.add(new JsonObject(systemPart));
            systemInstruction.put("parts", new JsonArray(systemParts));
            requestBody.put("systemInstruction", new JsonObject(systemInstruction));
            ArrayList contents = new ArrayList<>();
            LinkedHashMap userContent = new LinkedHashMap<>();
            SharedHelpers.putString("user", userContent, "role");
            ArrayList userParts = new ArrayList<>();
            LinkedHashMap userPart = new LinkedHashMap<>();
            SharedHelpers.putString(request.text, userPart, "text");
            userParts.add(new JsonObject(userPart));
            userContent.put("parts", new JsonArray(userParts));
            contents.add(new JsonObject(userContent));
            requestBody.put("contents", new JsonArray(contents));
            Map generationConfig = new LinkedHashMap<>();
            if (!set.contains("temperature")) {
               generationConfig.put("temperature", JsonElementKt.JsonPrimitive((Number) 0.2));
            }

            if (!set.contains("thinking")) {
               // thinkingConfig can be null for a model, in which case no key is added.
               JsonObject thinkingConfig = ApiClient.thinkingConfig(model);
               if (thinkingConfig != null) {
                  generationConfig.put("thinkingConfig", thinkingConfig);
               }
            }

            requestBody.put("generationConfig", new JsonObject(generationConfig));
            JsonObject body = new JsonObject(requestBody);
            Request.Builder builder = new Request.Builder();
            builder.url(client.geminiStreamUrl(model));
            HttpClientHelper.addHeaders(builder, client.geminiHeaders());
            builder.method("POST", HttpClientHelper.jsonBody(body));
            Request httpRequest = builder.build();
            ProducerWrapper lines = HttpClientHelper.lines(HttpClientHelper.execute(settings.client, httpRequest, client.providerName()));
            ResponseLambda geminiFlow = new ResponseLambda(lines, null, client, (byte)11);
            return new ProducerWrapper(geminiFlow, (byte)2);
         }
         // Tag 12 marks the flag active, applies the entries in secondary and then those in
         // tertiary, clears the flag, and finally reads the state in primary.
         case 12: {
            MutableState source = (MutableState)primary;
            ArrayList changes = (ArrayList)secondary;
            List others = (List)tertiary;
            Flag flag = (Flag)p1;
            flag.active = true;
            int changeCount = changes.size();
            for (int index = 0; index < changeCount; index++) {
               ((LayoutEntry)changes.get(index)).apply(flag);
            }

            int otherCount = others.size();
            for (int index = 0; index < otherCount; index++) {
               ((LayoutEntry)others.get(index)).apply(flag);
            }

            flag.active = false;
            source.getValue();
            return unit;
         }
         // Tag 13 adds a LifecycleListener to the holder's lifecycle and returns a ProviderLambda
         // holding the holder, the listener and the ObjectHolder they share. The listener also
         // receives the filter and the callback.
         case 13: {
            LifecycleHolder holder = (LifecycleHolder)primary;
            EventFilter filter = (EventFilter)secondary;
            Function1 callback = (Function1)tertiary;
            EffectScope scope = (EffectScope)p1;
            ObjectHolder disposableHolder = new ObjectHolder();
            LifecycleListener listener = new LifecycleListener(filter, disposableHolder, callback);
            holder.lifecycle().addObserver(listener);
            return new ProviderLambda(holder, listener, disposableHolder, (byte)0);
         }
         // Tag 14 works only for a key in the set. It collects every ScopeEntry the scope map
         // holds for that key into a list in the ObjectHolder, creating the list on the first add.
         // The stored value is either a single ScopeEntry or an ObjectSet of them; a null value
         // adds nothing.
         case 14: {
            Set keys = (Set)primary;
            ScopeMap scopeMap = (ScopeMap)secondary;
            ObjectHolder collected = (ObjectHolder)tertiary;
            if (keys.contains(p1)) {
               Object found = scopeMap.scopes.get(p1);
               if (found != null) {
                  if (found instanceof ObjectSet) {
                     ObjectSet objectSet = (ObjectSet)found;
                     Object[] elements = objectSet.elements;
                     long[] metadata = objectSet.metadata;
                     // Metadata is read one long at a time, eight one-byte slots per group, and
                     // lastIndex is the last group visited.
                     int lastIndex = metadata.length - 2;
                     if (lastIndex >= 0) {
                        int groupIndex = 0;
                        // Each metadata byte below 0x80 marks an occupied slot.
                        while (true) {
                           long group = metadata[groupIndex];
                           // A group whose masked value equals that constant is skipped without
                           // looking at its slots.
                           if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                              // slots is 8 for each group before lastIndex and 7 for the group at
                              // lastIndex. ~(groupIndex - lastIndex) >>> 31 is 0 for a negative
                              // difference and 1 for zero. Example: lastIndex 3 and groupIndex 3
                              // give 8 - 1 = 7.
                              int slots = 8 - (~(groupIndex - lastIndex) >>> 31);
                              for (int slot = 0; slot < slots; slot++) {
                                 if ((0xffL & group) < 128L) {
                                    // Element index is group times 8 plus slot, so group 2 slot 5
                                    // is element 21.
                                    ScopeEntry entry = (ScopeEntry)elements[(groupIndex << 3) + slot];
                                    if (collected.value == null) {
                                       collected.value = new ArrayList<>();
                                    }

                                    ((List)collected.value).add(entry);
                                 }

                                 group >>= 8;
                              }

                              // Only the last group has fewer than 8 slots, so finishing one ends
                              // the scan.
                              if (slots != 8) {
                                 return unit;
                              }
                           }

                           if (groupIndex == lastIndex) {
                              return unit;
                           }

                           groupIndex++;
                        }
                     }
                  } else {
                     ScopeEntry entry = (ScopeEntry)found;
                     if (collected.value == null) {
                        collected.value = new ArrayList<>();
                     }

                     ((List)collected.value).add(entry);
                  }
               }
            }

            return unit;
         }
         // Tag 15 builds a body with model, stream true and messages, think false unless the Set
         // excludes think, keep_alive 30m only for non-cloud specs, and options with temperature
         // 0.2. Here temperature is sent whatever the Set holds. The response lines move to a
         // background dispatcher with flowOn and pass through ProducerWrapper stages 0 and 1
         // before a ResponseLambda with tag 17.
         case 15: {
            ProviderConfig settings = (ProviderConfig)primary;
            OllamaProvider spec = (OllamaProvider)secondary;
            TranslationRequest request = (TranslationRequest)tertiary;
            Set set = (Set)p1;
            set.getClass();
            JsonBodyBuilder builder = new JsonBodyBuilder((byte)1);
            builder.put(JsonElementKt.JsonPrimitive(request.model), "model");
            JsonBodyBuilder.putBoolean(builder, "stream", Boolean.TRUE);
            builder.put(ChatApiRequests.buildMessages(request), "messages");
            if (!set.contains("think")) {
               JsonBodyBuilder.putBoolean(builder, "think", Boolean.FALSE);
            }

            if (!spec.isCloud()) {
               builder.put(JsonElementKt.JsonPrimitive("30m"), "keep_alive");
            }

            Map options = new LinkedHashMap<>();
            options.put("temperature", JsonElementKt.JsonPrimitive((Number) 0.2));
            builder.put(new JsonObject(options), "options");
            JsonObject body = builder.build();
            Request.Builder bodyBuilder = new Request.Builder();
            bodyBuilder.url((String)settings.baseUrl + "/api/chat");
            HttpClientHelper.addHeaders(bodyBuilder, spec.buildHeaders());
            bodyBuilder.method("POST", HttpClientHelper.jsonBody(body));
            Request httpRequest = bodyBuilder.build();
            OkHttpClient client = settings.client;
            String name = spec.providerName();
            HttpLineProducer producer = new HttpLineProducer(client, httpRequest, name, null);
            ProducerWrapper lineFlow = new ProducerWrapper(producer, (byte)2);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            FlowHandle handle = FlowOps.flowOn(lineFlow, DispatcherPool.BACKGROUND);
            ProducerWrapper jsonFlow = new ProducerWrapper(handle, (byte)0);
            ProducerWrapper deltaFlow = new ProducerWrapper(jsonFlow, (byte)1);
            ResponseLambda responses = new ResponseLambda(deltaFlow, null, spec, (byte)17);
            return new ProducerWrapper(responses, (byte)2);
         }
         // Tag 16 builds a body with model, stream true, messages and temperature 0.2 unless
         // skipped. For OPENROUTER with privacy on, it adds a provider object with zdr true and
         // data_collection deny. It posts to baseUrl + /chat/completions and wraps the lines in a
         // ChunkLambda flow.
         case 16: {
            ProviderConfig settings = (ProviderConfig)primary;
            ApiClient client = (ApiClient)secondary;
            TranslationRequest request = (TranslationRequest)tertiary;
            Set set = (Set)p1;
            set.getClass();
            JsonBodyBuilder builder = new JsonBodyBuilder((byte)1);
            String model = request.model;
            builder.put(JsonElementKt.JsonPrimitive(model), "model");
            Boolean streaming = Boolean.TRUE;
            JsonBodyBuilder.putBoolean(builder, "stream", streaming);
            builder.put(ChatApiRequests.buildMessages(request), "messages");
            ProviderConfig clientSettings = client.config;
            ProviderType type = clientSettings.settings.type;
            ProviderType openAi = ProviderType.OPENAI;
            ProviderType openRouter = ProviderType.OPENROUTER;
            // The labeled block lets a matching model family skip only the temperature step; the
            // code after the block still runs.
            addTemperature: {
               if (type == openAi || type == openRouter) {
                  // The base name is lowered with Locale.ROOT, so an upper-case name matches the
                  // prefixes whatever the device locale. The prefix check applies only to the
                  // OPENAI and OPENROUTER types.
                  String baseName = SharedHelpers.modelBaseName(model).toLowerCase(Locale.ROOT);
                  baseName.getClass();
                  // These model families get no temperature setting.
                  if (StringsKt.startsWith(baseName, "o1", false) || StringsKt.startsWith(baseName, "o3", false) || StringsKt.startsWith(baseName, "o4", false)
                        || StringsKt.startsWith(baseName, "gpt-5", false)) {
                     break addTemperature;
                  }
               }

               if (!set.contains("temperature")) {
                  builder.put(JsonElementKt.JsonPrimitive((Number) 0.2), "temperature");
               }
            }

            Map extra = new LinkedHashMap<>();
            if (clientSettings.settings.type == openRouter && clientSettings.prefs.privacy) {
               LinkedHashMap providerOptions = new LinkedHashMap<>();
               JsonNull jsonNull = JsonNull.INSTANCE;
               // streaming is reused here as the JSON true value.
               providerOptions.put("zdr", JsonElementKt.JsonPrimitive(streaming));
               SharedHelpers.putString("deny", providerOptions, "data_collection");
               extra.put("provider", new JsonObject(providerOptions));
            }

            new JsonObject(extra);
            // Entries of extra are copied into the body as top-level keys, so provider sits beside
            // model and messages.
            for (Map.Entry entry : (Set<Map.Entry>)extra.entrySet()) {
               String key = (String)entry.getKey();
               builder.put((JsonElement)entry.getValue(), key);
            }

            JsonObject body = builder.build();
            OkHttpClient httpClient = settings.client;
            String name = client.providerName();
            String url = (String)settings.baseUrl + "/chat/completions";
            Map headers = client.compatibleHeaders();
            Request.Builder bodyBuilder = new Request.Builder();
            bodyBuilder.url(url);
            HttpClientHelper.addHeaders(bodyBuilder, headers);
            bodyBuilder.method("POST", HttpClientHelper.jsonBody(body));
            ProducerWrapper lines = HttpClientHelper.lines(HttpClientHelper.execute(httpClient, bodyBuilder.build(), name));
            ChunkLambda chunks = new ChunkLambda(lines, null, name, (byte)1);
            return new ProducerWrapper(chunks, (byte)2);
         }
         // Tag 17 draws the content with a clipRect (op 0) over a band around the label, or
         // unclipped when the label width is not positive. The band spans the label width plus a
         // gap of 4 converted by toPx on each side, clamped to 0 and the drawing width. It reaches
         // half the label height above and below y = 0.
         case 17: {
            SizeSupplier sizeSupplier = (SizeSupplier)primary;
            PaddingSpec padding = (PaddingSpec)secondary;
            HorizontalAligner aligner = (HorizontalAligner)tertiary;
            ContentDrawer drawer = (ContentDrawer)p1;
            long labelSize = ((PackedSize)sizeSupplier.get()).packed;
            float labelWidth = Float.intBitsToFloat((int)(labelSize >> 32));
            if (labelWidth > 0.0F) {
               float gap = drawer.toPx(4.0F);
               DrawState drawState = drawer.drawState;
               float startPadding = drawer.toPx(padding.start(drawer.getLayoutDirection()));
               float endPadding = drawer.toPx(padding.end(drawer.getLayoutDirection()));
               // Example: drawing width 200, start and end padding 16 each, label width 40 and
               // align returning 0 give labelStart 16 and center 36. With a gap of 4, the band
               // runs from 12 to 60.
               float labelStart = aligner.align(MathUtils.roundToInt(labelWidth),
                     MathUtils.roundToInt(Float.intBitsToFloat((int)(drawState.size() >> 32)) - startPadding - endPadding), drawer.getLayoutDirection())
                     + startPadding;
               float halfWidth = labelWidth / 2.0F;
               float center = labelStart + halfWidth;
               float left = center - halfWidth - gap;
               float clampedLeft = left < 0.0F ? 0.0F : left;
               float right = center + halfWidth + gap;
               float fullWidth = Float.intBitsToFloat((int)(drawState.size() >> 32));
               float clampedRight = right > fullWidth ? fullWidth : right;
               float labelHeight = Float.intBitsToFloat((int)(labelSize & 0xffffffffL));
               float top = -labelHeight / 2.0F;
               float bottom = labelHeight / 2.0F;
               DrawContextImpl drawContext = drawState.drawContext;
               long previousSize = drawContext.size();
               drawContext.canvas().save();
               // restoreCanvas gets the size read before save and runs in finally, so it happens
               // even if drawContent throws.
               try {
                  ((DrawContextImpl)((TransformHolder)drawContext.transform).owner).canvas().clipRect(clampedLeft, top, clampedRight, bottom, 0);
                  drawer.drawContent();
               } finally {
                  SharedHelpers.restoreCanvas(drawContext, previousSize);
               }
            } else {
               drawer.drawContent();
            }

            return unit;
         }
         // Tags 18 to 27 run in the private helpers above, each casting the fields itself.
         case 18:
            return this.renderItems(p1);
         case 19:
            return this.updateSettingsEntry(p1);
         case 20:
            return this.onEnabledChanged(p1);
         case 21:
            return this.onTextSubmitted(p1);
         case 22:
            return this.registerUniqueKey(p1);
         case 23:
            return this.onDragEnd(p1);
         case 24:
            return this.dismissPopup(p1);
         case 25:
            return this.updateProviderSettings(p1);
         case 26:
            return this.handleResultList(p1);
         case 27:
            return this.handleEditAction(p1);
         // Any other tag builds the text context menu: a separator, then Cut, Copy, Paste, Select
         // all and Autofill, each only when its condition holds, then a closing separator. Cut
         // needs a non-collapsed selection, an editable field, no PasswordMask and a clipboard,
         // and Copy drops the editable rule. Paste needs an editable field, pasteAvailable and a
         // clipboard. Autofill needs an editable field with a collapsed selection.
         default: {
            TextEditor editor = (TextEditor)primary;
            CoroutineScope launchScope = (CoroutineScope)secondary;
            Context context = (Context)tertiary;
            MenuBuilderScope menu = (MenuBuilderScope)p1;
            MenuItemList items = menu.items;
            MenuItemList target = menu.items;
            SeparatorItem separator = SeparatorItem.INSTANCE;
            // The same SeparatorItem instance opens and closes the list, and items and target
            // refer to the same list.
            items.add(separator);
            MenuItemType autofillBeforeCut = MenuItemType.Autofill;
            int canCut = !TextRange.isCollapsed(editor.currentValue().selection) && editor.isEditable() && !(editor.transformation instanceof PasswordMask) && editor.clipboard != null ? 1 : 0;
            // Cut, copy and paste each wrap an EditorTaskLambda together with launchScope in a
            // PairLambda; labels come from the platform string resources.
            EditorTaskLambda cutTask = new EditorTaskLambda(editor, null, (byte)1);
            PairLambda cutLauncher = new PairLambda(launchScope, cutTask, (byte)6);
            Resources resources = context.getResources();
            MenuItemAction cutAction = new MenuItemAction(cutLauncher, null, (byte)3);
            if (canCut != 0) {
               String label = resources.getString(android.R.string.cut);
               target.add(new TextMenuItem(MenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, cutAction));
            }

            MenuItemType autofillBeforeCopy = MenuItemType.Autofill;
            int canCopy = !TextRange.isCollapsed(editor.currentValue().selection) && !(editor.transformation instanceof PasswordMask) && editor.clipboard != null ? 1 : 0;
            EditorTaskLambda copyTask = new EditorTaskLambda(editor, null, (byte)2);
            PairLambda copyLauncher = new PairLambda(launchScope, copyTask, (byte)6);
            Resources copyResources = context.getResources();
            MenuItemAction copyAction = new MenuItemAction(copyLauncher, null, (byte)3);
            if (canCopy != 0) {
               String label = copyResources.getString(android.R.string.copy);
               target.add(new TextMenuItem(MenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, copyAction));
            }

            MenuItemType autofillBeforePaste = MenuItemType.Autofill;
            int canPaste = editor.isEditable() && ((Boolean)editor.pasteAvailable.getValue()).booleanValue() && editor.clipboard != null ? 1 : 0;
            EditorTaskLambda pasteTask = new EditorTaskLambda(editor, null, (byte)3);
            PairLambda pasteLauncher = new PairLambda(launchScope, pasteTask, (byte)6);
            Resources pasteResources = context.getResources();
            MenuItemAction pasteAction = new MenuItemAction(pasteLauncher, null, (byte)3);
            if (canPaste != 0) {
               String label = pasteResources.getString(android.R.string.paste);
               target.add(new TextMenuItem(MenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, pasteAction));
            }

            MenuItemType autofillBeforeSelectAll = MenuItemType.Autofill;
            // Example: "hello" with selection 0..5 has length 5, equal to the text length, so
            // Select all is hidden; with 1..3 it is shown. Empty text with a collapsed cursor also
            // hides it, since 0 equals 0.
            int canSelectAll = TextRange.length(editor.currentValue().selection) != editor.currentValue().text.content.length() ? 1 : 0;
            EditorLambda selectAllDismiss = new EditorLambda(editor, (byte)0);
            EditorLambda selectAll = new EditorLambda(editor, (byte)1);
            Resources selectAllResources = context.getResources();
            // Select all is the one item whose action gets a second lambda.
            MenuItemAction selectAllAction = new MenuItemAction(selectAll, selectAllDismiss, (byte)3);
            if (canSelectAll != 0) {
               String label = selectAllResources.getString(android.R.string.selectAll);
               target.add(new TextMenuItem(MenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction));
            }

            MenuItemType autofill = MenuItemType.Autofill;
            int canAutofill = editor.isEditable() && TextRange.isCollapsed(editor.currentValue().selection) ? 1 : 0;
            EditorLambda autofillLambda = new EditorLambda(editor, (byte)2);
            Resources autofillResources = context.getResources();
            MenuItemAction autofillAction = new MenuItemAction(autofillLambda, null, (byte)3);
            if (canAutofill != 0) {
               // Autofill takes its key, label resource and icon from the MenuItemType rather than
               // from MenuKeys and android attributes.
               Object key = autofill.key;
               String label = autofillResources.getString(autofill.labelRes);
               int iconAttr = autofill.iconAttr;
               target.add(new TextMenuItem(key, label, iconAttr, autofillAction));
            }

            target.add(separator);
            return unit;
         }
      }
   }

   /**
    * Builds the tag-4 scroll-step callback from the scroller, the Job to cancel and the scope
    * holder whose logic dispatches the scroll.
    */
   public ActionLambda(Scroller primary, ScrollSpec spec, Job secondary, ScrollScopeHolder tertiary) {
      this.tag = 4;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   /**
    * General constructor. The captures must match the types the chosen tag's branch casts them to,
    * or invoke throws ClassCastException on first use.
    */
   public ActionLambda(Object primary, Object secondary, Object tertiary, byte tag) {
      this.tag = tag;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }
}
