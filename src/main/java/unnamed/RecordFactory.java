/*
 * Decodes a record header from a byte array and returns a new, empty Box of the matching type,
 * with its record id and options taken from the header. Three paths are tried in order. First, a
 * container marker is returned when the low four bits of the major version are all set. Second, a
 * size-class image record is returned for one band of minor versions. Otherwise the type is looked
 * up in a constructor map built at class load from each listed class's static type field. Unknown
 * types and failed construction fall back to a plain ContainerBox.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class RecordFactory implements BytesDecoder {
    /**
     * Filled once by the static initializer and only read after that.
     */
    private static Map<Short, Constructor<? extends Box>> constructorsByType;
    private static Class<?>[] recordClasses;

    static {
        recordClasses = new Class[]{ImageRecord.class, AttributeList.class, RecordBlock2.class, TextRecord.class, ColorRecord.class,
                ShapeRecord.class, PathRecord.class, StyleRecord.class, ObjectRecord.class, FontRecord.class, LayerRecord.class};
        constructorsByType = buildConstructorMap(recordClasses);
    }

    public Box decode(byte[] data, int offset) {
        FileHeader header = FileHeader.read(data, offset);
        // A major version whose low four bits equal 15 marks a container, except for minor version
        // -4083, which falls through to the later checks.
        if ((header.getMajorVersion() & 15) == 15 && header.getMinorVersion() != -4083) {
            ContainerBox marker = new ContainerBox();
            marker.setRecordId(header.getMinorVersion());
            marker.setOptions(header.getMajorVersion());
            return marker;
        } else if (header.getMinorVersion() >= -4072 && header.getMinorVersion() <= -3817) {
            ImageRecord sizedRecord;
            // Minor versions -4067 to -4065 give MediumRecord, -4070 to -4068 give LargeRecord,
            // and the rest of the band gives a plain ImageRecord.
            if (header.getMinorVersion() != -4065 && header.getMinorVersion() != -4067 && header.getMinorVersion() != -4066) {
                if (header.getMinorVersion() != -4070 && header.getMinorVersion() != -4069 && header.getMinorVersion() != -4068) {
                    sizedRecord = new ImageRecord();
                } else {
                    sizedRecord = new LargeRecord();
                }
            } else {
                sizedRecord = new MediumRecord();
            }

            sizedRecord.setRecordId(header.getMinorVersion());
            sizedRecord.setOptions(header.getMajorVersion());
            return sizedRecord;
        } else {
            Constructor constructor = constructorsByType.get(header.getMinorVersion());
            Box record = null;
            // An unknown type still yields a ContainerBox, but without the header's id or options
            // set.
            if (constructor == null) {
                return new ContainerBox();
            } else {
                try {
                    record = (Box) constructor.newInstance();
                } catch (Exception e) {
                    return new ContainerBox();
                }

                record.setRecordId(header.getMinorVersion());
                record.setOptions(header.getMajorVersion());
                return record;
            }
        }
    }

    // Maps each record class's static type field to its no-argument constructor.
    private static Map<Short, Constructor<? extends Box>> buildConstructorMap(Class<?>[] classes) {
        HashMap map = new HashMap();
        Class<?>[] noParameters = new Class[0];

        for (int i = 0; i < classes.length; ++i) {
            Class<?> recordClass = classes[i];

            short type;
            try {
                // The field name comes from a decoder call. A missing, inaccessible or non-short
                // field becomes a RuntimeException, which makes class initialization fail.
                type = recordClass.getField(Time.j((Object) "")).getShort((Object) null);
            } catch (IllegalArgumentException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }

            Constructor constructor;
            try {
                // getConstructor finds only a public no-argument constructor. A class without one
                // also makes class initialization fail.
                constructor = recordClass.getConstructor(noParameters);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            // A repeated type value replaces the earlier entry, so the class listed later wins.
            map.put(type, constructor);
        }

        return map;
    }
}
