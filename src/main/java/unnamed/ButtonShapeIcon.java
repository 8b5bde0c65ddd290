/*
 * Paints a 12-pixel polygon icon for a Swing button. The polygon is picked from a type code at
 * construction, and the colour and fill are picked from the button model's state at paint time.
 * Selection takes precedence over pressed and armed. A selected button gets a filled shape, or a
 * thick outline for type 5, in a colour that depends on the type. Otherwise only the outline is
 * drawn: white while pressed or armed, black at rest. paintIcon casts its component to
 * AbstractButton, so the icon only works on buttons.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

import solvazo.SolvaZoMain;

public class ButtonShapeIcon
        implements Icon
{
    public final int ICON_SIZE = 12;
    public Polygon shape;
    public int type;
    public final int iconSize = this.ICON_SIZE;
    // the preview's markers for photo modes 1 to 5, in the 12 pixels of the icon
    public final Polygon shapeNone = new Polygon(new int[]{6, 11, 6, 1, 6}, new int[]{1, 6, 11, 6, 1}, 5);
    public final Polygon shapeLeft = new Polygon(new int[]{6, 11, 1, 6}, new int[]{1, 11, 11, 1}, 4);
    public final Polygon shapeUp = new Polygon(new int[]{6, 11, 1, 6}, new int[]{1, 11, 11, 1}, 4);
    public final Polygon shapeDown = new Polygon(new int[]{6, 11, 6, 1, 6}, new int[]{1, 6, 11, 6, 1}, 5);
    public final Polygon shapeRight = new Polygon(new int[]{2, 10, 10, 2}, new int[]{2, 2, 10, 10}, 4);

    /**
     * Codes 2 to 5 pick their own polygon, while 1 and any other value fall back to shapeNone. The
     * raw code is still stored in type, so paintIcon's colour choice follows the number given.
     */
    public ButtonShapeIcon(int type)
    {
        this.shape = this.shapeNone;
        this.type = 1;
        if (type == 2)
            this.shape = this.shapeLeft;
        else if (type == 3)
            this.shape = this.shapeUp;
        else if (type == 4)
            this.shape = this.shapeDown;
        else if (type == 5)
            this.shape = this.shapeRight;
        else {
            this.shape = this.shapeNone;
        }
        this.type = type;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        AbstractButton b = (AbstractButton)c;
        ButtonModel model = b.getModel();

        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (model.isSelected()) {
            if (this.type == 1) {
                g2d.setColor(Color.LIGHT_GRAY);
                g2d.fillPolygon(this.shape);
            } else if ((this.type == 2) || (this.type == 3)) {
                g2d.setColor(SolvaZoMain.HIGHLIGHT_COLOR);
                g2d.fillPolygon(this.shape);
            } else if (this.type == 5) {
                // The current stroke is saved and restored so the 3-pixel outline width does not
                // carry over into later painting on the same Graphics.
                Stroke s = g2d.getStroke();
                g2d.setColor(SolvaZoMain.OUTLINE_COLOR);
                g2d.setStroke(new BasicStroke(3.0F));
                g2d.drawPolygon(this.shape);
                g2d.setStroke(s);
            } else {
                // Reached for type 4 and for any code outside 1 to 5.
                g2d.setColor(SolvaZoMain.SELECTION_COLOR);
                g2d.fillPolygon(this.shape);
            }

        }
        else if (model.isPressed()) {
            g2d.setColor(Color.WHITE);
            g2d.drawPolygon(this.shape);
        } else if (model.isArmed()) {
            g2d.setColor(Color.WHITE);
            g2d.drawPolygon(this.shape);
        } else {
            g2d.setColor(Color.BLACK);
            g2d.drawPolygon(this.shape);
        }
    }

    /**
     * Width and height are fixed at 12, matching the polygon coordinates, which all lie between 1
     * and 11.
     */
    public int getIconWidth()
    {
        return 12;
    }

    public int getIconHeight()
    {
        return 12;
    }
}
