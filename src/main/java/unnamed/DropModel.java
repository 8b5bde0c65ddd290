package unnamed;

import java.io.File;

import javax.swing.DefaultListModel;

/**
 * The list of the files dropped on the main window.
 */
public class DropModel extends DefaultListModel<File> {
}
