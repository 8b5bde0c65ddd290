/*
 * Replaces the standard file chooser's list with a folder tree. installComponents builds the tree,
 * its model, its renderer and a toggle button. setDirectory and findNode turn a File into a tree
 * path through buildTreePath, which first collects ancestors from the file system view and then
 * matches them child by child from the model root. syncSelectedFiles copies tree selections back
 * into the chooser, and loadChildren hands child loading to one shared background thread that it
 * starts on demand.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import solvazo.settings.LRTSettings;

public class TreeFileChooserUI extends BasicFileChooserUI implements FolderTreeUI {
  
  private JTextComponent fileNameField;
  
  /**
   * Holds the file under the last popup trigger, or the file given to setCurrentFile; it is null
   * until one of these happens.
   */
  private File currentFile = null;
  
  /**
   * Assigned in installComponents. Most methods here dereference it, so they must run after
   * installation.
   */
  StyledFileChooser chooser;
  
  /**
   * Serves the chooser's icons, preferring the system shell icon for each file.
   */
  private final BasicFileView fileView = new FolderFileView(this);
  
  /**
   * Static, so every instance of this UI shares one loader thread. The thread is replaced when it
   * is missing or has died.
   */
  private static TreeRefreshThread loaderThread;
  
  /**
   * Set false while setDirectory or findNode rebuild a path and true once they finish; it starts
   * out false.
   */
  boolean updatingTree;
  
  /**
   * Uses reflection to look up a class and two methods by decoded names, gets a shell object for
   * the file, and asks that object for an image at the requested size. Any exception in that chain
   * is swallowed, and the file system view's system icon is used instead.
   */
  public static Icon getShellIcon(final File file, boolean large) {
    Icon icon = null;
    
    try
    {
        final Class<?> klass = Class.forName(UiStrings.decode(""));
        Method m = klass.getMethod(NativeServices.j(""), new Class[] { File.class });
        m.setAccessible(true);
        final Object shellfolder = m.invoke(null, file);
        m = shellfolder.getClass()
                       .getMethod(UiStrings.decode(""),
                           new Class[] { Boolean.TYPE });
        m.setAccessible(true);
        final Object obj = m.invoke(shellfolder, large);

        // A result that is not an Image also leads to the system icon fallback below.
        if (obj instanceof Image)
         icon =  new ImageIcon((Image) obj);
    }
    catch (final Exception x)
    {
    }

    if (icon == null)
      icon = FileSystemView.getFileSystemView().getSystemIcon(file);

    return icon;
}
  
  static final FileNameComparator defaultHandler = new FileNameComparator();
  
  private JScrollPane treeScrollPane;
  public void rescanCurrentDirectory(JFileChooser fc) {
    super.rescanCurrentDirectory(fc);
    
  }
  
  
  /**
   * Returned by getApproveSelectionAction in place of the base class's approve action.
   */
  private final Action approveAction = new unnamed.ApproveSelectionAction(this);
  
  /**
   * Created in installComponents and null before then, so every tree method here needs
   * installation first.
   */
  TreeClickHandler fileTree;
  
  public File getCurrentFile() {
    return currentFile;
  }
  
  /**
   * Swaps in a fresh renderer instance bound to this UI.
   */
  public void refreshRenderer()
  {
    fileTree.setCellRenderer(new FileTreeCellRenderer(this));
  }
  
  public void setCurrentFile(File file) {
    currentFile = file;
  }
  
  /**
   * The file must be an existing directory, because findNode returns null for null or
   * non-directory input.
   */
  public void applyNodeOption(File file, boolean option)
  {
    LockableTreeNode node;
    node = findNode(file);
    node.setLocked(option);
  }

  
  public TreeFileChooserUI(final StyledFileChooser b) {
    super(b);
    
  }
  
  private void initDefaults(final JFileChooser b) {
    
  }
  
  // Starts the shared loader thread on demand and queues the node for loading
  synchronized void loadChildren(FolderNode node, JTree tree) {
    // isAlive is false for a thread that has finished or failed, so a fresh thread is started in
    // its place.
    if (loaderThread == null || !loaderThread.isAlive()) {
      loaderThread = new TreeRefreshThread(this, chooser);
      loaderThread.start();
    }
    // Only nodes that still report needing a load are queued, so an already loaded folder is not
    // fetched again.
    if (node.needsLoading())
      loaderThread.enqueue(node, tree);
  }
  
  @Override
  public Action getApproveSelectionAction() {
    return approveAction;
  }
  
  /**
   * Returns the toggle button. installComponents replaces the initial instance, so callers get the
   * live button only after installation.
   */
  public StyledButton getFileListPane() {
    return toggleButton;
  }
  
  public StyledButton toggleButton = new StyledButton();
  
  @Override
  public void installComponents(final JFileChooser procesed) {
    
    // The cast requires a StyledFileChooser; any other chooser type throws a ClassCastException
    // here.
    chooser = (StyledFileChooser) procesed;
    
    procesed.setLayout(new BorderLayout(0, 5));
    // Only directories are selectable, which matches a tree that shows folders.
    procesed.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    
    Component accessory = procesed.getAccessory();
    // The accessory is added under a decoded layout name, and only when the chooser has one set.
    if (accessory != null) {
    	procesed.add(UiStrings.decode(""), procesed.getAccessory());
    }
    
    fileTree = new FolderTree(this);
    
    
    fileTree.addTreeExpansionListener(new TreeExpansionHandler(this));
    
    FileTreeModel model = new FileTreeModel(this, procesed.getFileSystemView());
    
    fileTree.setModel(model);
    // With the root hidden and root handles shown, the top-level folders appear as the first rows,
    // each with its own expand control.
    fileTree.setRootVisible(false);
    fileTree.setShowsRootHandles(true);
    fileTree.setCellRenderer(new FileTreeCellRenderer(this));
   
    
    fileTree.setToolTipText(NativeServices.j(""));
   fileTree.setUI(new CustomTreeUI(this));

    
    // The scroll pane is kept in treeScrollPane because refreshModel and setDirectory later read
    // and set its viewport and scroll bar.
    procesed.add(UiStrings.decode(""), treeScrollPane = new JScrollPane(fileTree));
    
    
    popupMenu.setOpaque(true);
    popupMenu.setLightWeightPopupEnabled(true);
    treeScrollPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    
    
    
    // Replaces the field's initial button. Its listener forwards clicks to this UI.
    toggleButton = new PlainButton();
    toggleButton.setText(null);
    // The icon replaces the cleared text. The disabled icon shows when setEnabledState turns the
    // button off.
    toggleButton.setIcon(upIconLarge);
    toggleButton.setDisabledIcon(disabledUpIconLarge);
    toggleButton.addActionListener(new DelegatingActionListener5(this));
    JPanel controls = new JPanel(); 
    controls.setLayout(new BoxLayout(controls, BoxLayout.X_AXIS));
    // Horizontal glue pushes the button to the trailing end of the row.
    controls.add(Box.createHorizontalGlue());
    controls.add(toggleButton);
    procesed.add(controls, NativeServices.j(""));
    initDefaults(procesed);
  }
  
  @Override
  public void installStrings(final JFileChooser fc) 
  {
    super.installStrings(fc);
 
  }
  
  
  /**
   * Expands the tree to the nearest existing directory at or above the given file. It optionally
   * selects that directory, optionally resets its children when collapse is set, and scrolls it
   * into view. It returns the directory it used, not the argument.
   */
  final File setDirectory(final File pathToSelect_tmp, boolean selectDirectory, boolean collapse) {
    File pathToSelect = pathToSelect_tmp;

    showWaitCursor();
    
    // If existent file selected, select the parent folder
    try {
      // Example: for an existing file or a missing path, this climbs parent by parent until it
      // reaches an existing directory. Climbing past the top gives null.
      while (!pathToSelect.isDirectory() ||
          !pathToSelect.exists()) {
        pathToSelect = pathToSelect.getParentFile();
        if (pathToSelect == null)
          break;
      }
      
    } catch (final Exception x) {
      pathToSelect = null;
    }
    
    // Null here comes either from running out of parents or from an exception thrown while
    // climbing; both fall back to a path from a decoded system property.
    if (pathToSelect == null) {
      pathToSelect = new File(System.getProperty(UiStrings.decode("")));
    }
    
    // The canonical form is what buildTreePath compares with equals against the files held by tree
    // nodes.
    File pathToSelect_canonical = null;
    try {
    pathToSelect_canonical = pathToSelect.getCanonicalFile();
    } catch (final Exception x) {
      pathToSelect = new File(System.getProperty(NativeServices.j("")));
    }
    
    // The finally block restores the flag and the cursor even when building or expanding the path
    // throws.
    updatingTree = false;
    try {
    final TreePath path = buildTreePath(pathToSelect_canonical);
    
    // With collapse set, a folder node's children are reset before the path is expanded.
    if (path.getLastPathComponent() instanceof FolderNode)
      if (collapse)
        ((FolderNode) path.getLastPathComponent()).resetChildren();
    
    fileTree.expandPath(path);
    
    if (selectDirectory)
      fileTree.setSelectionPath(path);
    
    fileTree.scrollPathToVisible(path);
    // Moves the horizontal scroll bar back to the left edge after the target row is scrolled into
    // view.
    treeScrollPane.getHorizontalScrollBar().setValue(0);
    } finally {
    updatingTree = true;
      resetCursor();
    }
    // selectFile and ensureFileIsVisible pass this resolved directory on to the base class.
    return pathToSelect;
  }
  
  public void setEnabledState(boolean enable) {
    fileTree.setEnabled(enable);
    toggleButton.setEnabled(enable);
  }
  
  /**
   * Replaces the tree model while keeping the user's view. It records the expanded rows as an
   * encoded string and the viewport position, installs a new model, re-expands those rows and
   * restores the position, then, if toExpand is given, navigates to it and selects it.
   */
  public void refreshModel(File toExpand) {
    String expandedRows = TreeExpansion.encodeExpandedRows(fileTree, 0);
    
    Point p = treeScrollPane.getViewport().getViewPosition();
    
    
    // A new model starts with nothing expanded, which is why the expansion string and the view
    // position are captured beforehand.
    fileTree.setModel(new FileTreeModel(this, chooser.getFileSystemView()));
    
    TreeExpansion.expandRows(fileTree, 0, expandedRows);
    
    treeScrollPane.getViewport().setViewPosition(p);
    
    if (
        toExpand != null)
    {
      // The selectDirectory argument is always true inside this branch, so the folder ends up
      // selected in the tree as well as in the chooser.
      setDirectory(toExpand, toExpand != null, false);
      chooser.setSelectedFile(toExpand);
    }
    
    
  }
  
  private final JPopupMenu popupMenu = new JPopupMenu();
  
  /**
   * Ignores events that are not on a row. On a popup trigger it shows the menu at the mouse
   * position and records that row's file in currentFile.
   */
  public void showPopup(MouseEvent e) {
    TreePath currentPath;
    int row = fileTree.getRowForLocation(e.getX(), e.getY());
    if (row == -1)
      return;
    if (e.isPopupTrigger()) {
      popupMenu.show((JComponent) e.getSource(), e.getX(), e.getY());
      currentPath = fileTree.getClosestPathForLocation(e.getX(), e.getY());
      // The cast expects every row to hold a FolderNode.
      currentFile = ((FolderNode)currentPath.getLastPathComponent()).getFile();
    }
    
  }

  public JPopupMenu getPopupMenu() {
    return popupMenu;
  }
  
  /**
   * Returns the last node of the first selection path, or null when nothing is selected. The cast
   * expects a LockableTreeNode.
   */
  public LockableTreeNode getSelectedNode()
  {
    LockableTreeNode txN;
    if (fileTree.getSelectionPath() != null)
    {
      txN = (LockableTreeNode)fileTree.getSelectionPath().getLastPathComponent();
      return txN;
    } else return null;
  }
  
  /**
   * Both cursor methods pass the change to MainWindow.invokeLater instead of calling setCursor
   * directly.
   */
  public void resetCursor()
  {
    Runnable readd = new Runnable() { public void run() { chooser.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); } };
    solvazo.MainWindow.invokeLater(readd);
  }

  public void showWaitCursor()
  {
    Runnable wait = new Runnable() { public void run() { chooser.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); } };
    solvazo.MainWindow.invokeLater(wait);
  }
  
  /**
   * Canonicalises an existing directory and returns the last node of its tree path. It returns
   * null for null input, for a file that is not a directory, or when canonicalising fails. If an
   * ancestor has no node in the model, the result is the deepest matching node rather than the
   * directory itself.
   */
  public LockableTreeNode findNode(File toExpand)
  {
    File pathToSelect_canonical = null;
    LockableTreeNode txN = null;

    showWaitCursor();

    if ( toExpand == null || toExpand.isDirectory() == false) return null;
    
    try {
    pathToSelect_canonical = toExpand.getCanonicalFile();
    } catch (final Exception x) {
      x.printStackTrace();
      return null;
    }

    updatingTree = false;
    try {
    TreePath path = buildTreePath(pathToSelect_canonical);
    txN = (LockableTreeNode)path.getLastPathComponent(); 
    } finally {
    updatingTree = true;
    resetCursor();
    }
    return txN;
  }
  
  @Override
  public void uninstallComponents(final JFileChooser fc) {
    // Removes only the name field and the tree scroll pane.
    fc.remove(fileNameField);
    fc.remove(treeScrollPane);
  }
  
  public void setMultiSelection(boolean multi) {
    // Multi-selection allows any set of rows, while single mode keeps at most one.
    if (multi)
      fileTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    else
      fileTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
  }
  
  @Override
  public void installListeners(final JFileChooser fc) 
  {
   
    super.installListeners(fc);
    // The tree selection handler is added after the base class's listeners.
    fileTree.addTreeSelectionListener(new TreeSelectionHandler(this));
    

  }
  
  @Override
  public void uninstallListeners(final JFileChooser fc) 
  {
    super.uninstallListeners(fc);
  }
  
  @Override
  public PropertyChangeListener createPropertyChangeListener(final JFileChooser fc) {
	  return new ChooserPropertyListener(this);
  }
  
  /**
   * Copies the tree selection into the chooser. With no selection, the selected file is cleared.
   * Otherwise every selected path's folder file is passed, in the order the tree returns the
   * paths. If any selected path ends in something other than a FolderNode, the method returns
   * without changing the chooser.
   */
  final void syncSelectedFiles() {
    
    
    TreePath[] pathsToSync = fileTree.getSelectionPaths();
    if (pathsToSync == null || pathsToSync.length == 0) {
      chooser.setSelectedFile(null);
      return;
    }
    
    List<File> selectedFiles = new ArrayList<File>();
    
    for (int c = 0, len = pathsToSync.length; c < len; c++) {
      File interestingFile = null;
      
      if (pathsToSync[c].getLastPathComponent() instanceof FolderNode) {
        interestingFile = ((FolderNode) pathsToSync[c].getLastPathComponent()).getFile();
      }
      else return;
      
      selectedFiles.add(interestingFile);
      
      
    }
    
    final File[] sF = selectedFiles.toArray(new File[0]);
    
    
    chooser.setSelectedFiles(sF);
    
  }
  
  @Override
  public FileView getFileView(final JFileChooser fc) {
    return fileView;
  }
  
  /**
   * Picks a row colour by testing in order. Unavailable nodes are reddish. Names with a decoded
   * prefix are blue-grey, darker when kind is 0. Other nodes of kind 0 are grey. Then, unless
   * state is 9 or the name has a decoded suffix, mark 1 gives green, states 1 to 7 other than 6
   * give pale yellow, and anything else gives light grey. All remaining cases are mid grey.
   * Example: an available node with no prefix or suffix, kind 1, state 6 and mark 0 gets (220,
   * 220, 220).
   */
  public Color getNodeColor(int kind, String name, boolean available, int mark, int state) {
    if (!available)
      return new Color(200, 140, 140);
    if (name.startsWith(UiStrings.decode(""))) {
      if (kind == 0)
        return new Color(120, 130, 160);
      return new Color(150, 170, 210);
    }
    if (kind == 0)
      return new Color(170, 170, 170);
    if (state != 9 && !name.endsWith(NativeServices.j(""))) {
      if (mark == 1)
        return new Color(150, 210, 170);
      if (state > 0 && state < 8 && state != 6)
        return new Color(250, 230, 180);
      return new Color(220, 220, 220);
    }
    return new Color(150, 150, 150);
  }
  
  /**
   * Navigates to the folder and selects it, then lets the base class make the resolved directory
   * visible. A null file is returned unchanged.
   */
  public File selectFile(JFileChooser fc, File f) {
    if (f != null) {
      f = setDirectory(f, true, false);
      super.ensureFileIsVisible(fc, f);
    }
    return f;
  }
  
  public TreeClickHandler getFileTree() {
    return fileTree;
  }
  
  @Override
  public void ensureFileIsVisible(JFileChooser fc, File f) {
    // Multiple selections are left as they are
    if (f != null && fileTree.getSelectionCount() < 2) {
      // Navigates without selecting, so the current single selection stays as it is.
      f = setDirectory(f, false, false);
      super.ensureFileIsVisible(fc, f);
    }
  }
  
  /**
   * Uses the row closest to the point, so a point beside a row still maps to that row's file. Only
   * a point below the bottom of the closest row gives null. The cast expects a FolderNode on that
   * row.
   */
  public File getFileAt(int x, int y) {
    TreePath path = fileTree.getClosestPathForLocation(x, y);
    FolderNode node = (FolderNode) path.getLastPathComponent();
    Rectangle bounds = fileTree.getRowBounds(fileTree.getRowForPath(path));
    int bottom = bounds.y + bounds.height;
    // Below the last row there is no file
    if (y > bottom)
      return null;
    return node.getFile();
  }
  
  /**
   * Returns a path of model nodes from the root toward the given file. It may stop short of the
   * file when the loaded children do not contain an ancestor.
   */
  private TreePath buildTreePath(File pathToSelect) {
    
    List<File> files = new ArrayList<File>();
    final JFileChooser jfc = chooser;
    
    
    // Build stack of ancestor files, stopping at a restricted folder
      files.add(pathToSelect);
      // Each parent is inserted at the front, so the list runs from the topmost ancestor down to
      // the target. When restricted folders are on and a parent's path equals one of them,
      // climbing stops, and that folder becomes the first entry.
      ancestors:
      while ((pathToSelect = jfc.getFileSystemView().getParentDirectory(pathToSelect)) != null) {
        files.add(0, pathToSelect);
        
        if (LRTSettings.getInstance().restrictFoldersOn && 
            LRTSettings.getInstance().restrictedFolders != null &&
            LRTSettings.getInstance().restrictedFolders.size() > 0)
        for (String recoverPath : LRTSettings.getInstance().restrictedFolders)
        {
          // The comparison is exact string equality on the path, so separators and letter case
          // must match the settings entry.
          if (pathToSelect.getPath().equals(recoverPath))
          {
            break ancestors;
          }
        }
      }
    
    // Build actual tree path
    // Find common ancestors
    
    List<DefaultMutableTreeNode> pathNodes = new ArrayList<DefaultMutableTreeNode>();
    
    // Matching starts at the model root, which is always the first node of the returned path.
    DefaultMutableTreeNode lastAddedNode = (DefaultMutableTreeNode)fileTree.getModel().getRoot();
    pathNodes.add(lastAddedNode);
    
    boolean foundAncestor = true;
    
    // Each pass descends one level to the child whose file equals the next entry. When no child
    // matches, the loop ends at the deepest match. Example: for entries /, /a and /a/b, where /
    // has no child for /a, the path is just the root followed by /.
    while (files.size() > 0 & foundAncestor)
    {
      foundAncestor = false;
      int nready = lastAddedNode.getChildCount();
      for (int i = 0; i < nready; i++)
      {
        DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)lastAddedNode.getChildAt(i);
        // Every child searched here must be a FolderNode, or the cast fails.
        File nodeFile = ((FolderNode) childNode).getFile();
        if (files.get(0).equals(nodeFile))
        {
          pathNodes.add(childNode);
          files.remove(0);
          lastAddedNode = childNode;
          foundAncestor = true;
          break;
        }
      }
    }

    
    TreePath treePath = new TreePath(pathNodes.toArray());
    return treePath;
  }
  
  /**
   * A full icon set is created for each UI instance from decoded names. The second argument passed
   * to ScalableIcon is 13 for most icons, 12 for the list, folder, drive and computer group, and
   * 20 for the toggle button's pair.
   */
  ImageIcon upIcon = new ScalableIcon(NativeServices.j(""), 13);
  ImageIcon folderIcon = new ScalableIcon(UiStrings.decode(""), 13);
  ImageIcon homeIcon = new ScalableIcon(NativeServices.j(""), 13);
  ImageIcon newFolderIcon = new ScalableIcon(UiStrings.decode(""), 13);
  ImageIcon computerSmallIcon = new ScalableIcon(NativeServices.j(""), 13);
  ImageIcon openFolderIcon = new ScalableIcon(UiStrings.decode(""), 13);
  ImageIcon fileIcon = new ScalableIcon(NativeServices.j(""), 13);
  
  ImageIcon smallDetailIcon = new ScalableIcon(UiStrings.decode(""), 13);
  ImageIcon smallFileIcon = new ScalableIcon(NativeServices.j(""), 13);
  ImageIcon newFolderSmallIcon = new ScalableIcon(UiStrings.decode(""), 13);
  ImageIcon documentIcon = new ScalableIcon(NativeServices.j(""), 13);
  ImageIcon detailIcon = new ScalableIcon(UiStrings.decode(""), 13);
  ImageIcon floppyIcon = new ScalableIcon(NativeServices.j(""), 13);
  
  ImageIcon refreshIcon = new ScalableIcon(UiStrings.decode(""), 13);
  ImageIcon listIcon = new ScalableIcon(NativeServices.j(""), 12);
  ImageIcon smallFolderIcon = new ScalableIcon(UiStrings.decode(""), 12);
  ImageIcon smallDriveIcon = new ScalableIcon(NativeServices.j(""), 12);
  ImageIcon driveIcon = new ScalableIcon(UiStrings.decode(""), 12);
  ImageIcon computerIcon = new ScalableIcon(NativeServices.j(""), 12);
  
  
  /**
   * These two icons are the toggle button's normal and disabled icons.
   */
  private ImageIcon upIconLarge = new ScalableIcon(UiStrings.decode(""), 20);
  private ImageIcon disabledUpIconLarge = new ScalableIcon(NativeServices.j(""), 20);
  
  

  /** The folder view of the chooser: the system's icon of each folder. */
  class FolderFileView extends BasicFileView {
    /**
     * The UI argument is not stored; as an inner class, this view already reaches getShellIcon.
     */
    FolderFileView(TreeFileChooserUI ui) {
    }

    @Override
    public Icon getIcon(File f) {
      // A null file, or a file for which no icon is found, falls back to the base view's icon.
      Icon icon = f == null ? null : getShellIcon(f, false);
      return icon != null ? icon : super.getIcon(f);
    }
  }
}
