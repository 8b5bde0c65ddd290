package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens to approve button
 */
public class ApproveSelectionAction extends AbstractAction {
    /**
     * Associated UI, whose selected files are synchronized
     */
    public final TreeFileChooserUI owner;

    /**
     * Invoked on approve button clicked
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // set files selected
        owner.syncSelectedFiles();

        // approve
        owner.chooser.approveSelection();
    }

    /**
     * Constructs the action, initially disabled
     */
    public ApproveSelectionAction(TreeFileChooserUI owner) {
        super();
        this.owner = owner;
        this.setEnabled(false);
    }
}
