/*
 * When the timer fires, sets the owning listener's component cursor to UiHelper.WAIT_CURSOR.
 */
package unnamed;

import java.util.TimerTask;

public class ResetCursorTask extends TimerTask {

    public final WaitCursorActionListener owner;

    @Override
    public void run() {
        owner.component.setCursor(UiHelper.WAIT_CURSOR);
    }

    public ResetCursorTask(WaitCursorActionListener owner) {
        super();
        this.owner = owner;
    }
}
