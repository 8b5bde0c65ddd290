/*
 * Builds lookup tables from numeric code and from name to one new instance of each of a fixed list
 * of subclasses, rebuilt on every call. A duplicate getCode() or getName3() within the list raises
 * a RuntimeException naming both classes. The code map also gets a second key per instance, read
 * by reflection from a Short field declared by the subclass itself. That key overwrites any
 * earlier entry with the same value. This base class answers code 8, an empty name, and
 * ZeroSampling's values.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Hashtable;

public class TypeRegistry
        implements CodedType
{
    public String getName3()
    {
        return "";
    }

    public short getCode()
    {
        return 8;
    }

    public short[] getTable()
    {
        return ZeroSampling.ZERO_VALUES;
    }

    private static Integer readCodeField(TypeRegistry instance)
    {
        Field codeField = null;
        try {
            // getDeclaredField searches only the instance's own class, not inherited fields. A
            // class without the field yields null and adds no key.
            codeField = instance.getClass().getDeclaredField(RegistryStrings.decode((Object) ""));
        }
        catch (NoSuchFieldException e) {
            return null;
        }

        Short nameObj = null;
        try {
            // Access or argument failures are rethrown as RuntimeException. The field's value must
            // be a non-null Short.
            nameObj = (Short)codeField.get(instance);
        }
        catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return Integer.valueOf(nameObj.intValue());
    }

    private static Hashtable buildCodeMap()
    {
        TypeRegistry[] instances = allInstances();
        // Capacity is 1.5 times the instance count, e.g. 47 instances give 70.
        Hashtable map = new Hashtable(instances.length * 3 / 2);
        for (int i = 0; i < instances.length; i++) {
            TypeRegistry instance = instances[i];
            Integer code = Integer.valueOf(instance.getCode());
            if (map.containsKey(code)) {
                TypeRegistry collision = (TypeRegistry)map.get(code);
                throw new RuntimeException(RegistryStrings.decode((Object) "") + code + RegistryText.decode("") + collision.getClass().getName() + RegistryStrings.decode((Object) "") + instance.getClass().getName() + RegistryText.decode(""));
            }

            map.put(code, instance);
        }

        // Reflected codes may collide with getCode() keys or with each other. The later instance
        // in list order wins, with no error.
        for (int i = 0; i < instances.length; i++) {
            TypeRegistry instance = instances[i];
            Integer code = readCodeField(instance);
            if (code != null) {
                if (map.containsKey(code)) { }
                map.put(code, instance);
            }
        }

        return map;
    }

    private static Hashtable buildNameMap()
    {
        TypeRegistry[] instances = allInstances();
        Hashtable map = new Hashtable(instances.length * 3 / 2);
        for (int i = 0; i < instances.length; i++) {
            TypeRegistry instance = instances[i];
            String name = instance.getName3();
            if (map.containsKey(name)) {
                TypeRegistry collision = (TypeRegistry)map.get(name);
                throw new RuntimeException(RegistryText.decode("") + name + RegistryStrings.decode((Object) "") + instance.getClass().getName() + RegistryText.decode("") + RegistryStrings.decode((Object) "") + collision.getClass().getName() + RegistryText.decode(""));
            }

            map.put(name, instance);
        }

        return map;
    }

    public static final Hashtable nameMap()
    {
        return buildNameMap();
    }

    private static TypeRegistry[] allInstances()
    {
        // Every call creates new instances, so maps from separate calls share none.
        return new TypeRegistry[] { new ZeroSampling(), new ColorSwatch(), new ColorTag(), new TagInfo(), new PaletteCodeTable(), new FixedBlockHeader(), new ColorShade(), new ColorTone(), new OrangeTag(), new ColorTint(), new DefaultTagInfo(), new ColorHue(), new Constants(), new ColorEntry(), new DefaultTag(), new RedSpec(), new OrangeStyle(), new DefaultSettings(), new ColorSample(), new ColorSpecInfo(), new SampleFormat(), new ColorSlot(), new PaletteDefaultsA(), new ColorItem(), new ColorPalette3(), new PaletteDefaultsB(), new GreenSpec(), new ParamSpec(), new FixedCodeSpec(), new ColorMark(), new ColorPalette(), new ColorSpaceInfo(), new FixedPaletteInfo(), new ColorPalette4(), new ColorKey(), new CyanStyle(), new PaletteColors(), new ColorConstants(), new FixedValues(), new ColorCell(), new ShortTagSpec(), new MaroonSpec(), new Token2(), new RgbColorSpace(), new ColorCodeTable(), new ColorPalette2(), new HeaderConstants() };
    }

    public static final Hashtable codeMap()
    {
        return buildCodeMap();
    }
}
