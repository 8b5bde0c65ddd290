/*
 * A key listener for a popup number cell editor's text field that ends editing on certain keys.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class TableCellKeyAdapter extends KeyAdapter {
	public final PopupNumberCellEditor editor;
	
	public TableCellKeyAdapter( PopupNumberCellEditor editor ) {
		super();
		this.editor = editor;
	}
	
    @Override
    public void keyPressed(KeyEvent keyEvent) {
        int code = keyEvent.getKeyCode();
        // The event source must be a JTextField, or this cast throws ClassCastException.
        JComponent textField = (JTextField)keyEvent.getComponent();

		DefaultFocusManager dfm = new DefaultFocusManager();
        
        // Enter, Down, Page Up, Page Down and Tab commit the edit; Escape and Cancel discard it;
        // other keys are left alone.
        if (code == KeyEvent.VK_ENTER || code == KeyEvent.VK_DOWN 
        || code == KeyEvent.VK_PAGE_DOWN || code == KeyEvent.VK_PAGE_UP
        || code == KeyEvent.VK_TAB) {
           editor.stopCellEditing();
        }
        if (code == KeyEvent.VK_ESCAPE || code == KeyEvent.VK_CANCEL) {
			editor.cancelCellEditing();
        }
    }    
}
