/*
 * BasicTreeUI subclass whose null key listener means the base class installs no key handling.
 */
package unnamed;

import java.awt.event.KeyListener;

import javax.swing.plaf.basic.BasicTreeUI;

public class CustomTreeUI extends BasicTreeUI {

    public CustomTreeUI(final TreeFileChooserUI chooser) {
    }

    @Override
    public KeyListener createKeyListener() {
        return null;
    }
}
