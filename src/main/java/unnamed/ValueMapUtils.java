package unnamed;

import androidx.collection.MutableScatterSet;

public abstract class ValueMapUtils {
   public static TranslatorStore cache;

   /**
    * A key maps to either a single value or a MutableScatterSet. Adding a different instance turns a
    * single value into a set. Re-adding the same instance to a single value changes nothing
    * (identity, not equals); a set takes the value as MutableScatterSet.add does.
    */
   public static final void addValue(ValueMap map, Object key, Object value) {
      int index = map.indexOf(key);
      boolean isNew;
      if (index < 0) {
         isNew = true;
      } else {
         isNew = false;
      }

      Object existing;
      if (isNew) {
         existing = null;
      } else {
         existing = map.values[index];
      }

      if (existing != null) {
         if (existing instanceof MutableScatterSet) {
            ((MutableScatterSet)existing).add(value);
            value = existing;
         } else if (existing != value) {
            MutableScatterSet set = new MutableScatterSet();
            set.add(existing);
            set.add(value);
            value = set;
         } else {
            value = existing;
         }
      }

      if (isNew) {
         // An absent key comes back from indexOf as ~slot; for example, -4 means slot 3.
         int slot = ~index;
         map.keys[slot] = key;
         map.values[slot] = value;
         return;
      }

      map.values[index] = value;
   }

   public static ValueMap newValueMap() {
      return new ValueMap();
   }

   /**
    * Single values match with equals here, while addValue and removeFromAllKeys compare by identity.
    */
   public static final boolean removeValue(ValueMap map, Object key, Object value) {
      Object current = map.get(key);
      if (current == null) {
         return false;
      } else if (current instanceof MutableScatterSet) {
         MutableScatterSet set = (MutableScatterSet)current;
         boolean removed = set.remove(value);
         // A set emptied by this removal drops the whole key.
         if (removed && set.isEmpty()) {
            map.remove(key);
         }

         return removed;
      } else if (current.equals(value)) {
         map.remove(key);
         return true;
      } else {
         return false;
      }
   }

   // Removes the value from every entry, dropping entries that become empty.
   public static final void removeFromAllKeys(ValueMap map, Object value) {
      long[] control = map.control;
      int lastGroup = control.length - 2;
      if (lastGroup >= 0) {
         int group = 0;

         while (true) {
            long word = control[group];
            // The masked test equals 0x8080808080808080 only when every control byte has bit 7 set
            // and bit 0 clear. Such groups hold no full slot and are skipped.
            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
               // Gives 8 for every group before lastGroup and 7 for lastGroup itself, where group
               // - lastGroup is 0.
               int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);

               for (int slotInGroup = 0; slotInGroup < slotsInGroup; slotInGroup++) {
                  // a control byte below 0x80 marks a full slot
                  if ((word & 0xFFL) < 128L) {
                     int slot = (group << 3) + slotInGroup;
                     Object current = map.values[slot];
                     boolean remove;
                     if (current instanceof MutableScatterSet) {
                        MutableScatterSet set = (MutableScatterSet)current;
                        set.remove(value);
                        remove = set.isEmpty();
                     } else {
                        // Single values are compared by identity.
                        remove = current == value;
                     }

                     if (remove) {
                        map.removeSlot(slot);
                     }
                  }

                  // Shifts the next slot's control byte into the low 8 bits; word was read before
                  // any removal, so a removal doesn't affect the scan.
                  word >>= 8;
               }

               // Only the last group is short, so finishing it ends the scan.
               if (slotsInGroup != 8) {
                  return;
               }
            }

            if (group == lastGroup) {
               return;
            }

            group++;
         }
      }
   }

   /**
    * The cache store is created once under the class lock; the nested synchronized on the same
    * monitor is reentrant. A new options object is passed as the lookup key on every call.
    */
   public static LocaleConfigFactory getInstance() {
      LocaleConfigFactory result;
      synchronized (ValueMapUtils.class) {
         MlKitLoggingOptions options = new MlKitLoggingOptions();
         synchronized (ValueMapUtils.class) {
            TranslatorStore store = cache;
            if (store == null) {
               store = new TranslatorStore((byte)1);
               cache = store;
            }

            result = (LocaleConfigFactory)store.get(options);
         }
      }

      return result;
   }
}
