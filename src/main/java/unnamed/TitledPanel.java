/*
 * A panel that lays out its children vertically (BoxLayout axis 1). Its title is drawn in bold at
 * the UI scale's body size over a 2-pixel bottom line, with padding of 5, 5, 10 and 5 pixels
 * inside.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;

import solvazo.UiScale;

public class TitledPanel
extends JPanel {
    public TitledPanel(String title) {
        this.setLayout(new BoxLayout(this, 1));
        Border border = BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, new Color(60, 60, 60)), title, 0, 0, this.getFont().deriveFont(1, UiScale.getInstance().bodyFontSize()), new Color(200, 200, 200)), BorderFactory.createEmptyBorder(5, 5, 10, 5));
        this.setBorder(border);
    }
}
