package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class LazyDescriptorInitializer extends Lambda implements Function0 {

   public final int kind;
   public final Object primary;
   public final Object secondary;

   // The kind selects what invoke() builds:
   // kind 0 - a CodecHolder from the holder's factory (primary = holder, secondary = the class)
   // kind 1 - enum descriptor (primary = ObjectSerializer, secondary = serial name string)
   // other kinds - object descriptor (primary = serial name string, secondary = ObjectSerializer)
   public LazyDescriptorInitializer(int kind, Object primary, Object secondary) {
      // Kind 1 reuses a descriptor already cached on the serializer and only builds one when that
      // cache is null.
      super(0);
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   public final SerialDescriptor createDescriptor() {
      Object secondary = this.secondary;
      Object primary = this.primary;
      switch (this.kind) {
         case 1:
         {
            ObjectSerializer serializer = (ObjectSerializer) primary;
            // No descriptor built here is stored back into cachedDescriptor, so a new one is built
            // on every call while the cache stays null.
            SerialDescriptor descriptor = (SerialDescriptor) serializer.cachedDescriptor;
            if (descriptor == null) {
               String serialName = (String) secondary;
               Enum[] values;
               EnumSerialDescriptor enumDescriptor = new EnumSerialDescriptor(serialName, (values = (Enum[]) serializer.enumValues).length);
               descriptor = enumDescriptor;
               // Add every enum constant as an element; the name index is built once the last one is added.
               for (Enum value : values) {
                  String name = value.name();
                  Checks.checkNotNullParameter(name, "name");
                  // The slot index is addedCount plus one, so addedCount must start one below the
                  // first slot.
                  int index = enumDescriptor.addedCount + 1;
                  enumDescriptor.addedCount = index;
                  String[] names = enumDescriptor.elementNames;
                  names[index] = name;
                  enumDescriptor.elementOptional[index] = false;
                  enumDescriptor.elementAnnotations[index] = null;
                  // The name-to-index map is built only when the slot filled equals elementsCount
                  // minus one; if the constants never reach that slot, indices stays unset.
                  if (index == enumDescriptor.elementsCount - 1) {
                     HashMap map = new HashMap<>();
                     int length = names.length;
                     // Covers every slot in names, not just the ones filled, so the map keys are
                     // all entries of that array.
                     for (int position = 0; position < length; position++) {
                        Integer boxedPosition = position;
                        map.put(names[position], boxedPosition);
                     }
                     enumDescriptor.indices = map;
                  }
               }
            }
            return descriptor;
         }
         // Every kind other than 1, including 0, builds an object descriptor with no elements,
         // which casts primary to String.
         default:
            return Helpers.buildSerialDescriptor((String) primary, ObjectKind.INSTANCE, new SerialDescriptor[0],
                  new SerializerLambda((ObjectSerializer) secondary, 0));
      }
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            // Kind 0 casts primary to SerializerModuleHolder and secondary to KClass; other
            // types throw ClassCastException.
            return new CodecHolder((KSerializer) ((SerializerModuleHolder) primary).factory.invoke((KClass) secondary));
         case 1:
            return createDescriptor();
         default:
            return createDescriptor();
      }
   }
}
