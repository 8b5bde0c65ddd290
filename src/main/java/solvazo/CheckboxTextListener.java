/*
 * Keeps a name text field in step with a checkbox. Ticking it rebuilds the text with a date taken
 * from the first selected photo's label. Unticking it strips the date prefix again.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileUtils;

class CheckboxTextListener implements ItemListener
{
	/**
	 * Row indices captured when the listener is built. Only the first is used, so the array must
	 * hold at least one entry.
	 */
	final int[] selectedRows;
	final JTextField textField;
	final MainWindow frame;

	@Override
	public void itemStateChanged(ItemEvent e)
	{
	  JCheckBox cb = (JCheckBox)e.getSource();
	  if (cb.isSelected())
	  {
	    textField.setText(FileUtils.buildDatedName(frame.getPhotos().get(
	      selectedRows[0]).getLabel(), textField.getText()));
	  } else
	  {
	    String t = FileUtils.stripDatePrefix(textField.getText());
	    textField.setText(t);
	  }
	}

	CheckboxTextListener(MainWindow frame, JTextField textField,
			int[] selectedRows)
	{
		this.frame = frame;
		this.textField = textField;
		this.selectedRows = selectedRows;
	}
}
