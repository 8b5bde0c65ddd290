package unnamed;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Modal option dialogs whose message is a whole panel (OptionDialogs shows text only). Callable
 * from any thread: the dialog always runs on the event thread and the caller gets the answer.
 */
public class DialogHelper {

    public static int showOptionDialog(final Component parent, final Object message, final String title, final int optionType,
            final int messageType, final Icon icon, final Object[] options, final Object initialValue) {
        final int[] result = {JOptionPane.CLOSED_OPTION};
        Runnable show = new Runnable() {
            public void run() {
                result[0] = JOptionPane.showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            show.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(show);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        return result[0];
    }

    public static int showIconDialog(Component parent, Object message, String title, int optionType, int messageType, Icon icon) {
        return showOptionDialog(parent, message, title, optionType, messageType, icon, null, null);
    }
}
