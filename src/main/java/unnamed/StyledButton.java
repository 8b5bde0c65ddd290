package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class StyledButton
extends JButton
{
    public StyledButton()
    {
        StyledButton.this.applyStyle();
    }
    
    public StyledButton(String text)
    {
        super(text);
        
        StyledButton.this.applyStyle();
    }
    
    private void applyStyle()
    {
        final int inset = 2;
        
        // An empty border replaces the look-and-feel border, so only 2 blank pixels surround the
        // content on each side.
        StyledButton.this.setBorder(
            
            BorderFactory.createEmptyBorder(
                inset, inset, inset, inset
            )
        );
        
        final int icon_text_gap = 15;
        StyledButton.this.setIconTextGap(icon_text_gap);
        
        final Color background_color =
            new Color(40, 40, 40);
            
        StyledButton.this.setBackground(background_color);
        
        final float font_size = 10.5F;
        final Font font = 
            StyledButton.this.getFont();
            
        // deriveFont(float) keeps the current family and style and changes only the size, to 10.5
        // points.
        StyledButton.this.setFont(
            
            font.deriveFont(
                font_size
            )
        );
    }
}
