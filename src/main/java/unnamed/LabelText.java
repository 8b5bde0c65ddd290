package unnamed;

import java.lang.reflect.Modifier;

/**
 * Creates objects of the classes asked for; each subclass says how.
 */
public abstract class LabelText {
    /**
     * @param type the class of the object
     * @return a new object of that class
     * @throws Exception if the object cannot be created
     */
    public abstract <T> T create(Class<T> type) throws Exception;

    /**
     * Refuses the classes of which no object can be made: interfaces and abstract classes.
     * @param type the class of the object
     */
    static void checkType(Class<?> type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers) || Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException(type.getName());
        }
    }


    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
