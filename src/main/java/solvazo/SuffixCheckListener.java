/*
 * Adds or removes a prefix on a text field's content as a checkbox is checked or unchecked.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileUtils;

class SuffixCheckListener implements ItemListener {
    final JTextField field;
    final String prefix;

    SuffixCheckListener(MainWindow parent, JTextField field, String prefix) {
        this.field = field;
        this.prefix = prefix;
    }

    public void itemStateChanged(ItemEvent e) {
        if (((JCheckBox) e.getSource()).isSelected()) {
            // Both branches start from the stripped text, so each toggle rebuilds from the same
            // base instead of adding to the text already there.
            this.field.setText(this.prefix + FileUtils.stripDatePrefix(this.field.getText()));
        }
        else {
            this.field.setText(FileUtils.stripDatePrefix(this.field.getText()));
        }
    }
}
