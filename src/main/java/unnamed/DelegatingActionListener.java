/*
 * Forwards every action event unchanged to onCancel of the FileChooserDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener implements ActionListener {
    public final FileChooserDialog handler;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        handler.onCancel(e);
    }

    public DelegatingActionListener(FileChooserDialog dialog)
    {
        super();
        handler = dialog;
    }
}
