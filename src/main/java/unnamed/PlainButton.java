/*
 * Button with a two-pixel empty border, no painted border or filled content area, a dark gray
 * background, and a HoverOpacityListener attached.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;

public class PlainButton extends StyledButton {
    public PlainButton(){
        super();
        this.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        this.setBorderPainted(false);
        this.setContentAreaFilled(false);
        this.setBackground(Color.DARK_GRAY);
        this.addMouseListener(new HoverOpacityListener(this));
    }
}
