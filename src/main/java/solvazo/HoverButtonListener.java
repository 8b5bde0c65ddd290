/*
 * Mouse listener that changes one button's background on hover: RGB 60,60,60 while the pointer is
 * over it and 55,55,55 once the pointer leaves.
 */
package solvazo;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class HoverButtonListener extends MouseAdapter {

    HoverButtonListener(MainWindow mainWindow, JButton button) {
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        button.setBackground(new Color(60, 60, 60)); // Hover color
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Leaving always sets 55,55,55; it does not restore whatever background the button had
        // before the pointer entered.
        button.setBackground(new Color(55, 55, 55));
    }
    final JButton button; // Where to apply the hover effect
}
