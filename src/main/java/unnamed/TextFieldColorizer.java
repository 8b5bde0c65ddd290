package unnamed;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import solvazo.Palette;

/**
 * Document listener that recolors a text field after each insertion or removal: light gray when
 * StringUtils.isSafeIdentifier accepts the text, Palette.red otherwise. Nothing checks the initial
 * text, so the color only changes after the first edit.
 */
public class TextFieldColorizer implements DocumentListener {
	public JTextField textField;
	
	public TextFieldColorizer(JTextField textField) {
		this.textField = textField;
	}

	private void updateColor(JTextField textField) {
		String text = textField.getText();
		if (StringUtils.isSafeIdentifier(text)) {
			textField.setForeground(Color.LIGHT_GRAY);
		} else {
			textField.setForeground(Palette.red);
		}
	}

	public void insertUpdate(DocumentEvent e) {
		updateColor(this.textField);
	}

	/**
	 * Attribute changes leave the color as it is.
	 */
	public void changedUpdate(DocumentEvent e) {
	}

	public void removeUpdate(DocumentEvent e) {
		updateColor(this.textField);
	}
}
