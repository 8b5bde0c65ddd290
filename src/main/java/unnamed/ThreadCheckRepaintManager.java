package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

public class ThreadCheckRepaintManager extends RepaintManager {

    private boolean enabled = true;
    private boolean checkShowing = false;

    public ThreadCheckRepaintManager() {
    }

    /**
     * When disabled, only components that are showing are checked if
     * {@code checkVisible} is set.
     *
     * @param checkVisible whether only showing components are checked
     */
    public ThreadCheckRepaintManager(boolean checkVisible) {
        this.checkShowing = checkVisible;
    }

    private String stackTraceToString(Exception e) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(out);
        e.printStackTrace(ps);
        ps.flush();
        return out.toString();
    }

    /**
     * Whether the component should be checked: when only showing components
     * are checked, this is whether it is showing, otherwise always true.
     * @param c the component
     * @return whether to check the component
     */
    private boolean shouldCheck(final JComponent c) {
        if (checkShowing) {
            return c.isShowing();
        } else {
            return true;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public synchronized void addInvalidComponent(JComponent component) {
        reportOffEdt(component);
        super.addInvalidComponent(component);
    }

    @Override
    public synchronized void addDirtyRegion(JComponent component, int x, int y, int w, int h) {
        reportOffEdt(component);
        super.addDirtyRegion(component, x, y, w, h);
    }

    private void reportOffEdt(JComponent c) {
        if (SwingUtilities.isEventDispatchThread()) {
            // on edt, ignore
            return;
        } else if (!enabled && !shouldCheck(c)) {
            // disabled and the component need not be checked
            return;
        }
        Exception e = new Exception();

        boolean sawPaint = false;
        boolean sawRepaint = false;
        for (StackTraceElement elt : e.getStackTrace()) {
            if (sawPaint && elt.getClassName().startsWith(TypeToken.decode("")))
                sawRepaint = true;
            if (ScrambledText.unscramble((Object) "").equals(elt.getMethodName())) {
                sawPaint = true;
                continue;
            }
        }
        if (sawPaint && !sawRepaint) {
            // not a violation
            return;
        }
        
        System.out.println(TypeToken.decode("") );

        System.out.println(stackTraceToString(e));

        System.out.println(ScrambledText.unscramble((Object) "") );
    }
}
