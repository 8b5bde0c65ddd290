/*
 * Passes each action event it receives, unchanged, to the stored settings panel's ICC profile
 * chooser handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder15 implements ActionListener {
    public ActionForwarder15(SettingsPanel settingspanel) {
        target = settingspanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        target.onChooseIccProfile(actionevent);
    }

    public final SettingsPanel target;
}
