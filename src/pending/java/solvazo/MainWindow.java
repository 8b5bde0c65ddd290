package solvazo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.color.ICC_ColorSpace;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileFilter;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.TableColumn;

import solvazo.photo.Photo;
import solvazo.photo.PhotoCache;
import solvazo.photo.PhotoFileFilter;
import solvazo.photo.PhotoSequence;
import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.CheckBoxCellEditor;
import unnamed.CheckBoxCellRenderer;
import unnamed.CompositionDialog;
import unnamed.CurveView;
import unnamed.DisplayControls;
import unnamed.EncodedString;
import unnamed.FileTree;
import unnamed.FileUtils;
import unnamed.FilteredComboBoxModel;
import unnamed.FlatToggleButton;
import unnamed.FolderView;
import unnamed.HelpState;
import unnamed.ImportDialog;
import unnamed.ImportWindow;
import unnamed.InfoSection;
import unnamed.KeyframeEditor;
import unnamed.LabelCellRenderer;
import unnamed.NamedValue4;
import unnamed.NumberCellRenderer;
import unnamed.NumberFormatUtils;
import unnamed.OptionDialogs;
import unnamed.OptionsPanel;
import unnamed.PanelLayout;
import unnamed.ParameterTable;
import unnamed.PerlinNoise;
import unnamed.PhotoColumnModel;
import unnamed.PhotoController;
import unnamed.PhotoTable;
import unnamed.PopupAwareTable;
import unnamed.PopupNumberCellEditor;
import unnamed.SelectionCellRenderer;
import unnamed.SequenceInfoPanel;
import unnamed.SharedContext;
import unnamed.SpeedDialog;
import unnamed.StatusPanel;
import unnamed.StringLookupA;
import unnamed.TaskPool;
import unnamed.TextCellRenderer;
import unnamed.TreeFileChooserUI;
import unnamed.ViewState;
import unnamed.WhiteBalancePanel;
import unnamed.WorkerExecutor;

public class MainWindow extends JFrame
  implements ContainerListener, KeyListener, ComponentListener
{
  public static final int CONSTANT_FIVE = 5;
  public BackgroundTask<String, Void> loadTask;
  public FolderView metadataList;
  public Hashtable<String, BufferedImage> imageCache;
  JToggleButton histogramToggle;
  PhotoSequence currentSequence;
  private JButton fileActionButton;
  FlatToggleButton recordButton;
  public MainToolbar toolbar;
  public ControlPanel controls;
  public float zoomStep;
  final int batchSize;
  JPanel topPanel;
  public static final int CONSTANT_SIX = 6;
  public static final int CONSTANT_NINE = 9;
  private static final Hashtable<String, NamedValue4> optionCache;
  public static FileFilter photoFileFilter;
  public File lastDirectory;
  public File importDirectory;
  ViewState viewState;
  public OptionsPanel optionsPanel;
  public int anchorRow;
  public FolderView previewList;
  public static final int CONSTANT_FOUR = 4;
  boolean reloadImageList;
  JLabel statusIcon;
  public static final int CONSTANT_THREE = 3;
  JLabel infoLabel;
  private JPanel leftPanel;
  public Font baseFont;
  boolean largeSequence;
  private JPanel centerPanel;
  private JPanel rightPanel;
  public static final int FRAME_DEFAULT_SIZE_INDEX = 5;
  private boolean loading;
  PhotoTableModel tableModel;
  private JMenuItem recentMenuItem;
  public static final boolean auditEnabled = true;
  public static BackgroundTask<String, Void> importTask;
  static JProgressBar progressBar;
  public static SharedContext globalQueueCtx;
  private JPanel contentPanel;
  public ICC_ColorSpace sourceColorSpace;
  JDialog progressDialog;
  public JTable filterTable;
  public BackgroundTask<String, Void> renderTask;
  long startTime;
  public static SharedContext previewQueueCtx;
  protected FlatToggleButton overwriteToggle;
  public ICC_ColorSpace displayColorSpace;
  private JPanel detailPanel;
  private static CompositionDialog compositionDialog;
  public final ResourceBundle resources;
  String currentPath;
  private static final Hashtable<String, NamedValue4> valueCache;
  public InfoSection leftInfo;
  public String selectedPath;
  public static final int CONSTANT_EIGHT = 8;
  JLabel clockLabel;
  JLabel counterLabel;
  public static Thread workerThread;
  private JPanel infoPanel;
  final JPopupMenu headerPopupMenu;
  private FilteredComboBoxModel comboModel;
  private JToggleButton fullscreenToggle;
  public SolvaZoMain mainApp;
  public InfoSection rightInfo;
  private JPanel bottomPanel;
  public long lastUpdate;
  private boolean closed;
  FlatToggleButton autoSelectToggle;
  PhotoTable photoTable;
  public JPanel mainPanel;
  private Photo selectedPhoto;
  private Hashtable labelCache = new Hashtable<>(10);
  public FlatToggleButton applyToggle;
  private PropertyChangeListener propertyListener;
  boolean active;
  final double zoomScaleDefault = 0.02;
  public BackgroundTask<String, Void> contentTask;
  public static boolean sortingEnabled;
  private NumberCellRenderer integerRenderer;
  JLabel hintLabel;
  protected CurveView primaryCurve;
  public DisplayControls displayControls;
  public final float minDelta;
  JLabel dateLabel;
  private CheckBoxCellEditor checkBoxEditor;
  public static final int CONSTANT_SEVEN = 7;
  public boolean autoApply;
  JLabel sizeLabel;
  boolean controlsLocked;
  private JSplitPane splitPane;
  public String filterText;
  private long lastSaveTime;
  public static MainWindow instance = null;
  private SequenceInfoPanel sequenceInfoPanel;
  public static final int CONSTANT_ONE = 1;
  private JToggleButton autoToggle;
  public static final int CONSTANT_TWO_HUNDRED = 200;
  public static final int CONSTANT_TWO = 2;
  public BackgroundTask<String, Void> currentTask;
  public ViewLayout viewLayout;
  private JPanel toolbarPanel;
  public IconSet iconSet;
  private JMenuBar menuBar;
  private JPanel statusPanel;
  JTextField infoField;
  private JTabbedPane tabbedPane;
  final JPopupMenu popupMenu;
  public final float minZoom;
  public CurveView secondaryCurve;
  JToggleButton syncToggle;
  public Font smallFont;
  private LabelCellRenderer labelRenderer;
  public JLabel frameCountLabel;
  public CurveView luminanceCurve;
  private final PanelLayout panelLayout;
  public ICC_ColorSpace workingColorSpace;
  public JSlider frameSlider;
  private JLabel footerLabel;
  private WhiteBalancePanel whiteBalancePanel;
  private NumberCellRenderer doubleRenderer;
  JLabel modeLabel;
  private TextCellRenderer textRenderer;
  public JLabel selectionLabel;
  public KeyframeEditor keyframeEditor;
  private boolean closing;
  private JLabel titleLabel;
  public CurveView exposureCurve;
  private static final Hashtable<String, NamedValue4> presetCache;
  public static boolean startupDone;
  private int counter;
  FileTree fileTree;
  public static TaskPool taskPool;
  public static boolean silentMode;
  private JToggleButton gridToggle;
  PhotoCache photoCache;
  public static final int CONSTANT_ZERO = 0;
  public static int tCount;
  static ImportWindow importDialog;
  public final float defaultScale;
  public PhotoController controller;
  public File exportDirectory;
  private JToggleButton zoomToggle;
  FlatToggleButton previewToggle;
  public File currentDirectory;
  public CurveView temperatureCurve;
  JLabel fileLabel;
  public BackgroundTask<String, Void> copyTask;
  public JPanel sidePanel;
  public static Thread worker;
  private CurveView tintCurve;
  public static final int BATCH_SIZE = 50;
  public FolderView photoList;
  public Font boldFont;
  FlatToggleButton compareToggle;
  static JButton button;
  public PopupAwareTable popupTable;
  public static final double DEFAULT_SCALE = 4.0;
  private CurveView contrastCurve;
  public String versionText;
  private boolean paused;
  public static final int DEFAULT_HEIGHT = 300;
  private SelectionCellRenderer selectionRenderer;
  public static SharedContext copyQueueCtx;
  private int progressValue;
  public FolderView historyList;
  private long lastCpuTime;
  JLabel timeLabel;
  private JPanel buttonPanel;
  JComboBox comboBox;
  final HelpState helpState;
  JToggleButton loopToggle;

  static
  {
    globalQueueCtx = new SharedContext();
    previewQueueCtx = new SharedContext();
    copyQueueCtx = new SharedContext();
    taskPool = null;
    photoFileFilter = new PhotoFileFilter();
    silentMode = false;
    tCount = 0;
    sortingEnabled = true;
    worker = null;
    workerThread = null;
    importDialog = null;
    compositionDialog = null;
    valueCache = new Hashtable<>();
    optionCache = new Hashtable<>();
    presetCache = new Hashtable<>();
    startupDone = false;
  }

  public void checkForUpdates()
  {
    SwingWorker versionCheck = new VersionCheckTask(this);
    WorkerExecutor.getInstance().execute(versionCheck);
  }

  public JToggleButton getAutoSelectToggle()
  {
    return this.autoSelectToggle;
  }

  public static void runOnEdt(Runnable task)
  {
    try
    {
      if (SwingUtilities.isEventDispatchThread()) {
        task.run();
      } else {
        SwingUtilities.invokeLater(task);
      }
    }
    catch (Throwable ex)
    {
      AppLogger.logException(PerlinNoise.decode(""), ex);
    }
  }

  public boolean isLoading()
  {
    return this.loading;
  }

  public void showCompositionDialog()
  {
    if (compositionDialog == null)
    {
      compositionDialog = new CompositionDialog(this, true);
      compositionDialog.setSize(new Dimension(1150, 600));
      compositionDialog.setMinimumSize(new Dimension(1150, 600));
      compositionDialog.setLocationRelativeTo(this);
    }
    compositionDialog.setVisible(true);
    compositionDialog.repaint();
  }

  private void movePreview(File source, File target)
  {
    File oldPreview = new File(source.getParent() + File.separator + "" + File.separator + "previews" + File.separator + FileUtils.getBaseName(source) + ".lrtpreview");
    if (oldPreview.exists())
    {
      File directory = new File(target.getParent() + File.separator + "");
      if (!directory.exists()) {
        directory.mkdir();
      }
      directory = new File(target.getParent() + File.separator + "" + File.separator + "previews");
      if (!directory.exists()) {
        directory.mkdir();
      }
      File newPreview = new File(target.getParent() + File.separator + "" + File.separator + "previews" + File.separator + FileUtils.getBaseName(source) + ".lrtpreview");
      if (!FileUtils.move(oldPreview, newPreview)) {
        AppLogger.error("Error moving preview " + oldPreview.getPath() + "" + newPreview.getPath());
      }
    }
  }

  // Sum of base-2 logarithms of the given ratios, divided by four.
  private double computeExposureDelta(Double unused, double numerator, double denominator, int firstValue, int secondValue, double firstAperture, double secondAperture)
  {
    double delta = 0.0D;
    double ratio = numerator / denominator;
    double logValue = NumberFormatUtils.log(2.0D, ratio);
    delta = logValue;
    if ((firstValue > 0) && (secondValue > 0))
    {
      ratio = (double)secondValue / firstValue;
      logValue = NumberFormatUtils.log(2.0D, ratio);
      delta -= logValue;
    }
    if ((firstAperture > 0.0D) && (secondAperture > 0.0D))
    {
      ratio = Math.pow(firstAperture, 2.0D) / Math.pow(secondAperture, 2.0D);
      logValue = NumberFormatUtils.log(2.0D, ratio);
      delta -= logValue;
    }
    delta /= 4.0D;
    return delta;
  }

  public void refreshHeaderRenderers()
  {
    for (int column = 0; column < ((PhotoColumnModel)getTable().getColumnModel()).getColumnCount(false); column++)
    {
      TableColumn tableColumn = getColumn(column);
      if (tableColumn != null)
      {
        CheckBoxCellRenderer headerRenderer = (CheckBoxCellRenderer)tableColumn.getHeaderRenderer();
        if (headerRenderer != null) {
          headerRenderer.refresh();
        }
      }
    }
    this.photoTable.getTableHeader().repaint();
  }

  public void initTableColumns()
  {
    this.photoTable.setAutoResizeMode(0);
    getColumn(0).setHeaderRenderer(new CheckBoxCellRenderer(false));
    getColumn(0).setCellRenderer(this.selectionRenderer);
    getColumn(0).setCellEditor(this.checkBoxEditor);
    this.checkBoxEditor.addCellEditorListener(new SelectionEditorListener(this));
    configureColumn(0, false, null, null);
    configureColumn(1, false, new CheckBoxCellRenderer(false), this.integerRenderer);
    configureColumn(2, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(3, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(4, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(5, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(6, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(7, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(8, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(12, true, new CheckBoxCellRenderer(false), this.textRenderer);
    configureColumn(13, false, new CheckBoxCellRenderer(false), this.integerRenderer);
    configureColumn(14, false, new CheckBoxCellRenderer(false), this.integerRenderer);
    configureColumn(15, false, new CheckBoxCellRenderer(false), this.labelRenderer);
    configureColumn(16, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(9, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(10, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    configureColumn(11, false, new CheckBoxCellRenderer(false), this.doubleRenderer);
    ItemListener headerListener = new HeaderItemListener(this);
    AppLogger.info(StringLookupA.decode(""));
    for (int column = PhotoTableModel.PARAMETER_OFFSET + PhotoTableModel.FIXED_PARAMETER_COUNT; column < ((PhotoColumnModel)getTable().getColumnModel()).getColumnCount(false); column++)
    {
      TableColumn tableColumn = getColumn(column);
      String typeName = ParameterTable.getInstance().getTypeName(column - PhotoTableModel.PARAMETER_OFFSET);
      CheckBoxCellRenderer headerRenderer = new CheckBoxCellRenderer(true);
      headerRenderer.setToolTipText(ParameterTable.getInstance().getDescription(column - PhotoTableModel.PARAMETER_OFFSET));
      if ((column >= PhotoTableModel.PARAMETER_OFFSET + Photo.getParameterIndex(PerlinNoise.decode(""))) && (column <= PhotoTableModel.PARAMETER_OFFSET + Photo.getParameterIndex(StringLookupA.decode("")))) {
        headerRenderer.setItemListener(headerListener);
      }
      tableColumn.setHeaderRenderer(headerRenderer);
      tableColumn.setMinWidth(10);
      if (typeName.equals("")) {
        getColumn(column).setPreferredWidth(PhotoTableModel.COMPACT_COLUMN_WIDTH);
      } else {
        getColumn(column).setPreferredWidth(PhotoTableModel.COLUMN_WIDTH);
      }
      if (typeName.equals("java.lang.Double")) {
        tableColumn.setCellRenderer(this.doubleRenderer);
      } else if (typeName.equals(PerlinNoise.decode(""))) {
        tableColumn.setCellRenderer(this.integerRenderer);
      } else {
        tableColumn.setCellRenderer(this.textRenderer);
      }
    }
    AppLogger.info(StringLookupA.decode(""));
    for (int column = 1; column < ((PhotoColumnModel)getTable().getColumnModel()).getColumnCount(false); column++) {
      if ((column >= PhotoTableModel.PARAMETER_OFFSET + PhotoTableModel.FIXED_PARAMETER_COUNT) || (column == 9) || (column == 10) || (column == 11))
      {
        double minimum = -1.0D;
        double maximum = 1.0D;
        String typeName = "java.lang.Double";
        if (column >= PhotoTableModel.PARAMETER_OFFSET)
        {
          minimum = ParameterTable.getInstance().getMinimum(column - PhotoTableModel.PARAMETER_OFFSET);
          maximum = ParameterTable.getInstance().getMaximum(column - PhotoTableModel.PARAMETER_OFFSET);
          typeName = ParameterTable.getInstance().getTypeName(column - PhotoTableModel.PARAMETER_OFFSET);
        }
        PopupNumberCellEditor editor = new PopupNumberCellEditor(minimum, maximum, typeName, column);
        editor.addCellEditorListener(new ParameterEditorListener(this));
        getColumn(column).setCellEditor(editor);
      }
    }
    AppLogger.info(PerlinNoise.decode(""));
    refreshTable();
  }

  public void showWarning(String title, String message)
  {
    showMessage(title, message, CONSTANT_TWO, false);
  }

  public BackgroundTask startCopy(File source, String destinationPath, boolean importMode, boolean overwrite, boolean deleteSource)
  {
    if (importMode)
    {
      if (!SolvaZoMain.canCopy())
      {
        OptionDialogs.showMessage(this, LocalizedText.get(PerlinNoise.decode("")), LocalizedText.get(StringLookupA.decode("")), 0);
        return null;
      }
    }
    File destination = new File(destinationPath);
    if (!destination.isDirectory())
    {
      AppLogger.error(destination.getPath() + " is not a directory!");
      return null;
    }
    this.copyTask = new CopyTask(this, PerlinNoise.decode(""), LocalizedText.get(StringLookupA.decode("")), true, source, destination, importMode, overwrite, deleteSource);
    copyQueueCtx.enqueue(this.copyTask);
    return this.copyTask;
  }

  public void runMultipassDeflicker()
  {
    this.loading = true;
    int passes = this.optionsPanel.getDeflickerOptions().getPassCount();
    TaskPool pool = new TaskPool(PerlinNoise.decode(""));
    getSequence().getDeflickerState().setStatus(0);
    runOnEdt(() -> MainWindow.this.controls.deflickerButton.setEnabled(false));
    AppLogger.info("Starting multipass deflicker with " + passes + " passes.");
    pool.setAutoShutdown(false);
    try
    {
      for (int pass = 0; pass < passes; pass++)
      {
        int passIndex = pass;
        this.controller.processRows(this.photoTable.getSelectedRows(), false, true);
        runDeflickerPass(StringLookupA.decode(""), LocalizedText.get(PerlinNoise.decode("")) + "" + (passIndex + 1) + "" + passes + "", getSequence(), false, pool, passIndex, passes);
        getSequence().getDeflickerState().setPassCount(getSequence().getDeflickerState().getPassCount() + 1);
      }
      if (!Thread.currentThread().isInterrupted()) {
        onDeflickerFinished();
      }
    }
    catch (InterruptedException ex)
    {
      AppLogger.info(PerlinNoise.decode(""));
      getSequence().getDeflickerState().setStatus(0);
      setProgress(StringLookupA.decode(""), "", 0, 0);
    }
    finally
    {
      shutdownPool(pool);
      setProgress(StringLookupA.decode(""), "", 0, 0);
      getSequence().getDeflickerState().setStatus(getSequence().isDeflickered() ? 1 : 0);
    }
  }

  public void runDeflickerPass(String title, String message, PhotoSequence sequence, boolean directProgress, TaskPool pool, int passIndex, int passCount)
    throws InterruptedException
  {
    for (int index = 0; index < sequence.size(); index++)
    {
      int photoIndex = index;
      Photo photo = sequence.get(photoIndex);
      if ((photo.isKeyframe()) || (!photo.isDeflickerFixed()))
      {
        BackgroundTask frameTask = new DeflickerFrameTask(this, title, message, true, photo, sequence, photoIndex, directProgress);
        pool.submit(frameTask, index);
      }
      if (Thread.currentThread().isInterrupted()) {
        throw new InterruptedException();
      }
    }
    int frameCount = pool.getRemainingCount();
    AppLogger.info("Pass " + (passIndex + 1) + " with " + frameCount + " frames to deflicker.");
    int lastDone = 0;
    while (pool.isBusy())
    {
      int done = frameCount - pool.getRemainingCount();
      if (done != lastDone)
      {
        if (done <= frameCount) {
          if (directProgress) {
            setProgressDirect(title, message, done, frameCount);
          } else {
            setProgress(title, message, done, frameCount);
          }
        }
        lastDone = done;
      }
      Thread.sleep(200L);
      if (Thread.currentThread().isInterrupted()) {
        throw new InterruptedException();
      }
    }
    for (int index = 0; index < sequence.size(); index++)
    {
      Photo photo = sequence.get(index);
      if (!photo.hasVisualPreview(sequence, index)) {
        try
        {
          AppLogger.error("Error creating VP no. " + index + " in first instance, trying again.");
          photo.createVisualPreview(sequence, index, false, true);
        }
        catch (InterruptedException ex)
        {
          throw new InterruptedException();
        }
        catch (Exception ex)
        {
          AppLogger.error("Error creating VP in second instance for " + photo.getFile().getName());
        }
      }
      if (Thread.currentThread().isInterrupted()) {
        throw new InterruptedException();
      }
    }
  }

  public void syncOverlayControls()
  {
    if ((getSequence() != null) && (getSequence().size() > 0))
    {
      boolean overlayEnabled = getSequence().isOverlayEnabled();
      if (this.displayControls.getOverlayPanel().getEnableToggle().isSelected() != overlayEnabled) {
        runOnEdt(() -> MainWindow.this.displayControls.getOverlayPanel().getEnableToggle().setSelected(overlayEnabled));
      }
      double strength = getSequence().getOverlayStrength();
      if (this.displayControls.getOverlayPanel().getStrengthSlider().getValue() != (int)(strength * 80.0D)) {
        runOnEdt(() -> MainWindow.this.displayControls.getOverlayPanel().getStrengthSlider().setValue((int)(strength * 80.0D)));
      }
    }
  }

  public void showRatingDialog()
  {
    int[] ratings = new int[getSequence().size()];
    for (int index = 0; index < getSequence().size(); index++) {
      ratings[index] = getSequence().get(index).getRating();
    }
    JPanel panel = new SpeedDialog(this, false, true);
    int choice = ImportDialog.showOptionDialog(this, panel, LocalizedText.get(PerlinNoise.decode("")), 0, 3, null, new String[] { LocalizedText.get(StringLookupA.decode("")), LocalizedText.get(PerlinNoise.decode("")) }, LocalizedText.get(StringLookupA.decode("")));
    if (choice != 0) {
      for (int index = 0; index < getSequence().size(); index++) {
        getSequence().get(index).setRating(ratings[index]);
      }
    }
    runOnEdt(() -> {
      MainWindow.this.getTableModel().refreshColumn(0);
      MainWindow.this.getTableModel().refreshColumn(1);
    });
    refreshView();
  }

  public void setDirectoryBlocked(File directory, boolean blocked)
  {
    if (blocked) {
      AppLogger.info("Blocking directory: " + directory.getPath());
    } else {
      AppLogger.info("Unblocking directory: " + directory.getPath());
    }
    ((TreeFileChooserUI)this.fileTree.getUI()).setBlocked(directory, blocked);
    runOnEdt(() -> MainWindow.this.getFileTree().repaint());
  }

  public void loadSelectedFolder(boolean reload)
  {
    File selected = this.fileTree.getSelectedFile();
    this.photoList.setFolder(selected);
    this.previewList.setFolder(selected);
    this.metadataList.setFolder(selected);
    this.historyList.setFolder(selected);
    String path = selected == null ? "" : selected.getPath();
    LRTSettings.getInstance().startpath = path;
    this.currentPath = path;
    this.currentTask = new FolderLoadTask(this, StringLookupA.decode(""), LocalizedText.get(PerlinNoise.decode("")), true, path, reload);
    globalQueueCtx.enqueue(this.currentTask);
  }

  public FilteredComboBoxModel getComboModel()
  {
    return (FilteredComboBoxModel)this.comboBox.getModel();
  }

  public BackgroundTask startProcessing(boolean inBackground)
  {
    runOnEdt(() -> MainWindow.this.controls.processButton.setEnabled(false));
    updateControls();
    if ((getSequence() != null) && (getSequence().size()
        > Integer.parseInt(new EncodedString(new long[] { 6283636752072695666L, -82437505510319295L }).toString()))
        && (!SolvaZoMain.license.isRegistered())) {
      return null;
    }
    boolean ready = false;
    if (isVisualMode()) {
      ready = (getSequence().hasVisualKeyframes()) && (getSequence().isReady());
    } else {
      ready = (getSequence().hasKeyframes()) && (getSequence().isReady());
    }
    boolean overlay = (getOptionsPanel().getOverlayToggle().isSelected()) || (getOptionsPanel().getPreviewToggle().isSelected());
    if ((ready) && (!getSequence().isReady()))
    {
      showWarning(LocalizedText.get(PerlinNoise.decode("")), LocalizedText.get(StringLookupA.decode("")));
      AppLogger.warn(PerlinNoise.decode(""));
      return null;
    }
    runOnEdt(() -> {
      if (MainWindow.this.isVisualMode())
      {
        MainWindow.this.displayControls.getPreviewToggle().setSelected(false);
        MainWindow.this.displayControls.getCompareToggle().setSelected(false);
      }
      else
      {
        MainWindow.this.optionsPanel.getPreviewToggle().setSelected(false);
        MainWindow.this.optionsPanel.getCompareToggle().setSelected(false);
      }
    });
    if (inBackground)
    {
      this.currentTask = new ProcessTask(this, StringLookupA.decode(""), LocalizedText.get(PerlinNoise.decode("")), false, overlay);
      globalQueueCtx.enqueue(this.currentTask);
      return this.currentTask;
    }
    updateSequence();
    refreshTable();
    updateControls();
    runOnEdt(() -> MainWindow.this.controls.processButton.setEnabled(true));
    return null;
  }

  public void showHelpDialog()
  {
    JDialog dialog = new JDialog(this, LocalizedText.get(StringLookupA.decode("")), true);
    dialog.getContentPane().setLayout(new BorderLayout());
    StatusPanel panel = new StatusPanel();
    dialog.getContentPane().add(panel, PerlinNoise.decode(""));
    dialog.setResizable(false);
    dialog.setSize(new Dimension(800, 500));
    ((JPanel)dialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    dialog.setLocationRelativeTo(this);
    dialog.setVisible(true);
    dialog.repaint();
    this.helpState.markShown();
  }
}
