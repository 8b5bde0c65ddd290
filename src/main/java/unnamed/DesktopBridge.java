/*
 * Reaches an optional platform helper only through reflection, so this class loads and runs even
 * when the helper classes are absent. isAvailable reports whether both looked-up classes can be
 * loaded, and the apply methods find methods by name and invoke them. Failures surface as
 * FormatException codes: 0 when the class is missing, 1 for any other reflective failure,
 * including an exception thrown by the invoked method.
 */
package unnamed;

import java.awt.Window;
import java.lang.reflect.Method;

public class DesktopBridge {

    public static boolean isAvailable() {
        try {
            Class.forName(StringArrayReader.j(""));
            Class.forName(FileDumper.decode(""));
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void applyWindowFlag(Window window, boolean flag)
            throws FormatException {
        try {
            Class helperClass = Class.forName(FileDumper.decode(""));
            Method method = helperClass.getMethod(StringArrayReader.j(""),
                                                  Window.class, boolean.class);
            method.invoke(null, window, flag);
        } catch (ClassNotFoundException e) {
            throw new FormatException(0);
        } catch (Exception e) {
            throw new FormatException(1);
        }
    }

    public static void applyWindowEffect(Window window) throws FormatException {
        try {
            Class helperClass = Class.forName(FileDumper.decode(""));

            // A static no-argument method supplies an instance, and the action is then looked up
            // on that instance's runtime class.
            Method accessor = helperClass.getMethod(StringArrayReader.j(""));

            Object instance = accessor.invoke(null);

            Method action = instance.getClass().getMethod(
                    FileDumper.decode(""), Window.class);

            action.invoke(instance, window);
        } catch (ClassNotFoundException e) {
            throw new FormatException(0);
        } catch (Exception e) {
            throw new FormatException(1);
        }
    }
}
