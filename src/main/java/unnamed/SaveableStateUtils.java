/*
 * Implements remember-with-save for Compose: rememberSaveableCore keys the value by the composer's
 * compound key hash, restores it from the registry on first composition or builds it with init,
 * and keeps a holder and then an effect in two successive remembered slots. The two wrappers copy
 * inputs and pass the default saver or a caller's saver; buildUnsavableMessage produces the error
 * text for values the registry cannot hold.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public abstract class SaveableStateUtils {
   public static final String buildUnsavableMessage(Object value) {
      StringBuilder sb = new StringBuilder();
      sb.append(value);
      sb.append(
         " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
      );
      return sb.toString();
   }

   public static final Object rememberSaveableWithDefaults(Object[] inputs, Task init, Composer composer) {
      return rememberSaveableCore(Arrays.copyOf(inputs, inputs.length), DefaultSaver.INSTANCE, init, composer, 3456);
   }

   public static final Object rememberSaveableCore(Object[] inputs, Saver saver, Task init, Composer composer, int changed) {
      long keyHash = composer.compoundKeyHash;
      kotlin.text.CharsKt.checkRadix(36);
      // Base 36 keeps the key short, e.g. a hash of 100 becomes "2s".
      String key = Long.toString(keyHash, 36);
      RestoreRegistry registry = (RestoreRegistry)composer.consume(SaveableRegistryLocal.INSTANCE);
      Object slot = composer.rememberedValue();
      Object value = null;
      Object empty = Composables.EMPTY_SLOT;
      // Only the first composition of this slot consults the registry; later compositions reuse
      // the stored holder and never restore again.
      if (slot == empty) {
         Object stored;
         Object restored;
         if (registry != null && (stored = registry.consumeValue(key)) != null) {
            restored = ((Function1)saver.restorer).invoke(stored);
         } else {
            restored = null;
         }

         // Both an absent registry and a missing or null restored value fall back to init.
         Object initial = restored == null ? init.create() : restored;
         SaveableHolder created = new SaveableHolder(saver, registry, key, initial, inputs);
         composer.updateRememberedValue(created);
         slot = created;
      }

      SaveableHolder holder = (SaveableHolder)slot;
      // Arrays.equals compares inputs element by element; if they differ from those saved with the
      // holder, the saved value is ignored and init builds a fresh one.
      if (Arrays.equals(inputs, holder.savedInputs)) {
         value = holder.savedValue;
      }

      if (value == null) {
         value = init.create();
      }

      // The non-short-circuit | makes every changed call run, so all six values are recorded in
      // the composer even when an earlier one already changed.
      boolean invalid = composer.changed(holder) | composer.changed(saver) | composer.changed(registry) | composer.changed(key) | composer.changed(value) | composer.changed(inputs);
      Object effect = composer.rememberedValue();
      if (invalid || effect == empty) {
         RememberEffect created = new RememberEffect(holder, saver, registry, key, value, inputs, (byte)1);
         composer.updateRememberedValue(created);
         effect = created;
      }

      Effects.runEffect((Task)effect, composer);
      return value;
   }

   public static final Object rememberSaveableWithSaver(Object[] inputs, Saver saver, Task init, Composer composer, int changed) {
      // The caller's changed bits are shifted left by 3 and masked to bits 10..12 (7168), then
      // ORed with 384; e.g. changed 128 gives 1024, so 1408 is passed.
      return rememberSaveableCore(
         Arrays.copyOf(inputs, inputs.length), saver, init, composer, 384 | changed << 3 & 7168
      );
   }
}
