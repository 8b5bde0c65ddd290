/*
 * On action, selects all the text in the area and copies it to the clipboard; the selection stays
 * in place afterwards.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ContextTextArea;

class SelectAllCopyListener implements ActionListener {

    SelectAllCopyListener(MainWindow owner, ContextTextArea input) {
        this.textField = input;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        textField.selectAll();
        textField.copy();
    }
    final ContextTextArea textField;
}
