/*
 * Renders table cells left aligned with a fixed dark gray background, the palette's mint green
 * text and the scaled menu font size, showing each cell's text as its tooltip.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.Palette;
import solvazo.UiScale;

public class DarkTableCellRenderer extends DefaultTableCellRenderer
{
	  public DarkTableCellRenderer()
	  {
		    setHorizontalAlignment(SwingConstants.LEFT);
	  }
	  
		@Override
	  public Component getTableCellRendererComponent(JTable table, Object content, boolean selected, boolean focused, int row, int column) {
	      // The superclass call sets the text and its own selection colours, which the lines below
	      // then override.
	      super.getTableCellRendererComponent(table, content, selected, focused, row, column);

	      setBackground(new Color(60, 60, 60));
	      setForeground(Palette.mintGreen);
		  Font f = getFont();
		  f = f.deriveFont(f.getStyle(), UiScale.getInstance().menuFontSize());
		  setFont(f);

	      setOpaque(true);
	      
	      if (content != null)
	          setToolTipText(content.toString());
	        else
	          setToolTipText(null);
	        
	        setOpaque(true);

	      // Selection is shown by brightening the dark colours just set, not by the table's
	      // selection colours.
	      if (selected)
	      {
	          setBackground(getBackground().brighter());
	          setForeground(getForeground().brighter());
	      }
	      
	      // One instance serves every cell, so each property is reset on every call.
	      return this;
	  }
}
