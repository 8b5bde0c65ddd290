/*
 * A JFileChooser that only keeps a UI which is both a FolderTreeUI and a FileChooserUI, replacing
 * any other with a TreeFileChooserUI. Selection refresh, multi-selection, file resolution and
 * enabled state are forwarded to that UI through casts of getUI(), so those calls depend on the
 * tree UI having been installed. The class also holds a custom-mode flag, a hover flag that
 * triggers a repaint, and a flag that only the no-argument constructor sets.
 */
package unnamed;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.FileChooserUI;

public class StyledFileChooser extends JFileChooser {

    /**
     * False after every constructor; only setCustomMode changes it.
     */
    private boolean customMode;
    

    /**
     * True only when the no-argument constructor was used.
     */
    private boolean flag = false;

    public StyledFileChooser() {
        this.customMode = false;
        flag = true;
    }

    public boolean isFlagged() {
        return flag;
    }

    private boolean hover;

    /** Whether the mouse is over the chooser's folder tree. */
    public void setHover(boolean hover) {
        this.hover = hover;
        // Repainting lets the UI redraw for the new hover state at once.
        repaint();
    }

    public boolean isHover() {
        return hover;
    }

    
    
    public StyledFileChooser(File currentDirectory) {
        super(currentDirectory);
        this.customMode = false;
    }

    public StyledFileChooser(String currentDirectoryPath) {
        super(currentDirectoryPath);
        this.customMode = false;
    }

    public StyledFileChooser(FileSystemView fsv) {
        super(fsv);
        this.customMode = false;
    }

    public StyledFileChooser(File currentDirectory, FileSystemView fsv) {
        super(currentDirectory, fsv);
        this.customMode = false;
    }

    public StyledFileChooser(String currentDirectoryPath, FileSystemView fsv) {
        super(currentDirectoryPath, fsv);
        this.customMode = false;
    }

    public void setCustomMode(boolean customMode) {
        this.customMode = customMode;
    }
    
    public boolean isCustomMode() {
        return this.customMode;
    }
    
    /**
     * JFileChooser's constructors install their UI through this method. A UI that is not both
     * types is swapped for a new TreeFileChooserUI, which passes through the same check on the
     * recursive call.
     */
    public void setUI(ComponentUI ui) {
        if (ui instanceof FolderTreeUI && ui instanceof FileChooserUI)
            super.setUI(ui);
        else
            setUI(new TreeFileChooserUI(this));
    }

    public StyledButton getUIHelper() {
        return ((TreeFileChooserUI)getUI()).getFileListPane();
    }

    public void setMultiSelectionEnabled(boolean b) {
        super.setMultiSelectionEnabled(b);
        ((TreeFileChooserUI)getUI()).setMultiSelection(b);
    }

    /**
     * With at least one file selected, the refresh uses getSelectedFile; otherwise it passes null.
     */
    public void refreshCurrentSelection() {
        if (getSelectedFiles().length > 0)
            refreshSelection(getSelectedFile());
        else
            refreshSelection(null);
    }

    public File resolveFile(File f) {
        return ((TreeFileChooserUI)getUI()).selectFile(this, f);
    }

    public void refreshSelection(File f) {
        // A null file is replaced by the selection only when exactly one file is selected.
        if (getSelectedFiles().length == 1 && f == null)
            f = getSelectedFile();
        ((TreeFileChooserUI)getUI()).refreshModel(f);
    }
    
    public void setEnabled(boolean state) {
        super.setEnabled(state);
        ((TreeFileChooserUI)getUI()).setEnabledState(state);
    }

    public JDialog createDialog(Component parent) throws HeadlessException {
        JDialog ret = super.createDialog(parent);
        ((JComponent)(ret.getContentPane())).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        return ret;
    }

}
