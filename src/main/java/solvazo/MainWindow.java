package solvazo;

import javax.swing.table.TableCellRenderer;
import java.awt.KeyboardFocusManager;
import com.adobe.internal.xmp.options.IteratorOptions;
import com.adobe.internal.xmp.properties.XMPProperty;
import com.adobe.internal.xmp.properties.XMPPropertyInfo;
import com.adobe.internal.xmp.XMPUtils;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPIterator;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPMeta;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.color.ICC_ColorSpace;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.ItemEvent;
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
import solvazo.photo.ImageExtensionFilter;
import solvazo.photo.PhotoCache;
import solvazo.settings.LRTSettings;
import unnamed.TaskQueue;
import unnamed.ExifToolBridge;
import unnamed.BackgroundTask;
import unnamed.CheckBoxCellEditor;
import unnamed.CheckBoxCellRenderer;
import unnamed.CompositionDialog;
import unnamed.FileUtils;
import unnamed.FilteredComboBoxModel;
import unnamed.FlatToggleButton;
import unnamed.HelpState;
import unnamed.ImportDialog;
import unnamed.InfoSection;
import unnamed.KeyframeEditor;
import unnamed.LabelCellRenderer;
import unnamed.NamedValue4;
import unnamed.NumberCellRenderer;
import unnamed.NumberFormatUtils;
import unnamed.OptionDialogs;
import unnamed.PanelLayout;
import unnamed.ParameterTable;
import unnamed.PerlinNoise;
import unnamed.PhotoColumnModel;
import unnamed.PopupAwareTable;
import unnamed.PopupNumberCellEditor;
import unnamed.SelectionCellRenderer;
import unnamed.SequenceInfoPanel;
import unnamed.SpeedDialog;
import unnamed.StatusPanel;
import unnamed.StringLookupA;
import unnamed.TaskPool;
import unnamed.TextCellRenderer;
import unnamed.TreeFileChooserUI;
import unnamed.ViewState;
import unnamed.WhiteBalancePanel;
import javax.swing.JMenu;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import unnamed.Entry;
import unnamed.FolderChooserDialog;
import unnamed.ImageSequence;
import unnamed.PlainButton;
import unnamed.StringUtils;
import unnamed.TimelapseCellRenderer;
import unnamed.TimelapseDialog;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Tag;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.exif.makernotes.PanasonicMakernoteDirectory;
import com.drew.metadata.file.FileSystemDirectory;
import java.awt.Color;
import java.awt.event.ComponentEvent;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.PhotoList;
import unnamed.DarkTabbedPaneUI;
import unnamed.DropModel;
import unnamed.SliderPanel;
import unnamed.StringDecoder;
import unnamed.TaskPool;
import unnamed.TextDecoder;
import unnamed.TextUtils;
import unnamed.WorkerPool;
import java.awt.AWTEvent;
import java.awt.Image;
import java.awt.color.ICC_Profile;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import unnamed.DeflickerAction;
import unnamed.DeflickerController;
import unnamed.DockPanel;
import unnamed.FileDropList;
import unnamed.Fingerprint;
import unnamed.GraphPanel;
import unnamed.HeaderLabel;
import unnamed.ImageExporter;
import unnamed.InfoBox;
import unnamed.KeyDispatcher;
import unnamed.RollingAverage;
import unnamed.RowStore;
import unnamed.SequenceState;
import unnamed.SplineCurve;
import unnamed.DateFormatting;
import unnamed.StatusMonitor;
import unnamed.TitledMenu;
import unnamed.ToolBox;
import unnamed.WorkerThread;
import unnamed.BackgroundWorker;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import javax.swing.KeyStroke;
import unnamed.ControlPanel;
import unnamed.DialogPresenter;
import unnamed.DisplayOptionsPanel;
import unnamed.StringCodec;
import unnamed.TaskExecutor;
import unnamed.TimelapseTableCellRenderer;
import unnamed.ToolbarButton;
import unnamed.WorkerLauncher;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.tree.DefaultMutableTreeNode;
import unnamed.ListProperties;
import unnamed.SequenceProperties;
import unnamed.DateShiftDialog;
import unnamed.FolderNode;
import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import javax.swing.JCheckBox;
import unnamed.FocusOnAncestorListener;
import unnamed.ImageByteAccessor;
import unnamed.SettingsPanel;
import unnamed.TextFieldColorizer;
import java.awt.Taskbar;
import java.awt.event.ContainerEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import javax.swing.JTree;
import solvazo.photo.PreviewPanel;
import unnamed.ControlPanel2;
import unnamed.ParseFailure;
import unnamed.XmpSidecars;
import unnamed.XmpTools;
import unnamed.ContentDialog;
import java.nio.channels.ClosedByInterruptException;
import java.util.Calendar;
import solvazo.photo.JpegFileFilter;
import solvazo.photo.RawConverter;
import solvazo.photo.RawImageFilter;
import solvazo.photo.SidecarImageFilter;
import solvazo.photo.VisibleDirectoryFilter;
import unnamed.FileChooserDialog;
import unnamed.LabelPanel;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import unnamed.RadioChoicePanel;
import unnamed.DialogHelper;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.dnd.DropTarget;
import javax.swing.border.EmptyBorder;
import unnamed.ActionButton;
import unnamed.AutoSizeTabbedPane;
import unnamed.StyledButton;
import unnamed.MessageLookup;
import unnamed.ProcessOutputReader;
import unnamed.StringLookup;
import java.io.BufferedReader;
import java.io.FileReader;
import java.math.BigDecimal;
import solvazo.photo.SidecarFileFilter;
import unnamed.ContextTextArea;
import java.io.FileOutputStream;
import java.util.Properties;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import unnamed.StyledFileChooser;
import unnamed.PreviewQueue;
import unnamed.StringCipher;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComponent;
import solvazo.photo.LowerCaseSuffixFilter;
import solvazo.version.Version;
import unnamed.IntervalConverter;
import unnamed.NumberInputPanel;
import java.net.URISyntaxException;

public class MainWindow extends JFrame
  implements ContainerListener, KeyListener, ComponentListener
{
  public static final int CONSTANT_FIVE = 5;
  public BackgroundTask<String, Void> loadTask;
  public FileDropList metadataList;
  public Hashtable<String, BufferedImage> imageCache;
  JToggleButton histogramToggle;
  PhotoList currentSequence;
  private JButton fileActionButton;
  FlatToggleButton recordButton;
  public MainToolbar toolbar;
  public ViewController controls;
  public float zoomStep;
  final int batchSize;
  JPanel topPanel;
  public static final int CONSTANT_SIX = 6;
  public static final int CONSTANT_NINE = 9;
  private static final Hashtable<String, NamedValue4> optionCache;
  public static FileFilter photoFileFilter;
  public File lastDirectory;
  public File importDirectory;
  public ViewState viewOptions;
  public DisplayOptionsPanel optionsPanel;
  public int anchorRow;
  public FileDropList previewList;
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
  boolean loading;
  PhotoTableModel tableModel;
  private JMenuItem recentMenuItem;
  public static final boolean auditEnabled = true;
  public static BackgroundTask<String, Void> importTask;
  static JProgressBar progressBar;
  public static TaskQueue globalQueueCtx;
  public JPanel contentPanel;
  public ICC_ColorSpace sourceColorSpace;
  JDialog progressDialog;
  public JTable filterTable;
  public BackgroundTask<String, Void> renderTask;
  long startTime;
  public static TaskQueue previewQueueCtx;
  protected FlatToggleButton overwriteToggle;
  public ICC_ColorSpace displayColorSpace;
  public FolderProcessor detailPanel;
  private static CompositionDialog compositionDialog;
  public ResourceBundle resources;
  String currentPath;
  private static final Hashtable<String, NamedValue4> valueCache;
  public InfoSection leftInfo;
  public String selectedPath;
  public static final int CONSTANT_EIGHT = 8;
  JLabel clockLabel;
  JLabel counterLabel;
  public static Thread workerThread;
  JPanel infoPanel;
  final JPopupMenu headerPopupMenu = new JPopupMenu();
  private FilteredComboBoxModel comboModel;
  private JToggleButton fullscreenToggle;
  public SolvaZoMain mainApp;
  public InfoSection rightInfo;
  private JPanel bottomPanel;
  public long lastUpdate;
  private boolean closed;
  FlatToggleButton autoSelectToggle;
  public JTable photoTable;
  public JPanel mainPanel;
  PreviewPhoto selectedPhoto;
  private Hashtable labelCache = new Hashtable<>(10);
  public FlatToggleButton applyToggle;
  private PropertyChangeListener propertyListener;
  boolean active;
  final double zoomScaleDefault = 0.02;
  public BackgroundTask<String, Void> contentTask;
  public static boolean sortingEnabled;
  private NumberCellRenderer integerRenderer = new NumberCellRenderer(true);
  JLabel hintLabel;
  public SplineCurve primaryCurve;
  public DisplayOptionsPanel displayControls;
  public float minDelta;
  JLabel dateLabel;
  private CheckBoxCellEditor checkBoxEditor;
  public static final int CONSTANT_SEVEN = 7;
  public boolean autoApply;
  JLabel sizeLabel;
  boolean controlsLocked;
  private JSplitPane splitPane;
  public String filterText;
  public long lastSaveTime;
  public static MainWindow instance = null;
  private SequenceInfoPanel sequenceInfoPanel;
  public static final int CONSTANT_ONE = 1;
  FlatToggleButton autoToggle;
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
  final JPopupMenu popupMenu = new JPopupMenu();
  public float minZoom;
  public SplineCurve secondaryCurve;
  JToggleButton syncCheckBox;
  public Font smallFont;
  private LabelCellRenderer labelRenderer;
  public JLabel frameCountLabel;
  public SplineCurve luminanceCurve;
  private PanelLayout panelLayout;
  public ICC_ColorSpace workingColorSpace;
  public JSlider frameSlider;
  private JLabel footerLabel;
  private WhiteBalancePanel whiteBalancePanel;
  private NumberCellRenderer doubleRenderer = new NumberCellRenderer(false);
  JLabel modeLabel;
  private TextCellRenderer textRenderer = new TextCellRenderer();
  public JLabel selectionLabel;
  public KeyframeEditor keyframeEditor;
  private boolean closing;
  JLabel titleLabel;
  public SplineCurve exposureCurve;
  private static final Hashtable<String, NamedValue4> presetCache;
  public static boolean startupDone;
  private int counter;
  StyledFileChooser fileTree;
  public static TaskPool taskPool;
  public static boolean silentMode;
  private JToggleButton gridToggle;
  PhotoCache photoCache;
  public static final int CONSTANT_ZERO = 0;
  public static int tCount;
  static ImportDialog importDialog;
  public float defaultScale;
  public final ImageSequence controller;
  public File exportDirectory;
  private JToggleButton zoomToggle;
  FlatToggleButton previewToggle;
  public File currentDirectory;
  public SplineCurve temperatureCurve;
  JLabel fileLabel;
  public BackgroundTask<String, Void> copyTask;
  public JPanel sidePanel;
  public static Thread worker;
  private SplineCurve tintCurve;
  public static final int BATCH_SIZE = 50;
  public FileDropList photoList;
  public Font boldFont;
  private JToggleButton compareToggle;
  static JButton button;
  public PopupAwareTable popupTable;
  public static final double DEFAULT_SCALE = 4.0;
  private SplineCurve contrastCurve;
  public String versionText;
  private boolean paused;
  public static final int DEFAULT_HEIGHT = 300;
  private SelectionCellRenderer selectionRenderer = new SelectionCellRenderer();
  public static TaskQueue copyQueueCtx;
  private int progressValue;
  public FileDropList historyList;
  private long lastCpuTime;
  JLabel timeLabel;
  private JPanel buttonPanel;
  JComboBox comboBox;
  final HelpState helpState = new HelpState();
  JToggleButton loopToggle;

  static
  {
    globalQueueCtx = new TaskQueue();
    previewQueueCtx = new TaskQueue();
    copyQueueCtx = new TaskQueue();
    globalQueue = globalQueueCtx;
    taskQueue = globalQueueCtx;
    sharedContext = globalQueueCtx;
    mainQueue = globalQueueCtx;
    jobQueue = globalQueueCtx;
    backgroundQueue = previewQueueCtx;
    workerQueue = previewQueueCtx;
    renderQueue = copyQueueCtx;
    taskPool = null;
    photoFileFilter = new ImageExtensionFilter();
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
    TaskExecutor.getInstance().submit(versionCheck);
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
      if (!FileUtils.moveFile(oldPreview, newPreview)) {
        AppLogger.error("Error moving preview " + oldPreview.getPath() + "" + newPreview.getPath());
      }
    }
  }

  // Sum of base-2 logarithms of the given ratios, divided by four.
  private double computeExposureDelta(Double unused, double numerator, double denominator, int firstValue, int secondValue, double firstAperture, double secondAperture)
  {
    double delta = 0.0D;
    double ratio = numerator / denominator;
    double logValue = NumberFormatUtils.logBase(2.0D, ratio);
    delta = logValue;
    if ((firstValue > 0) && (secondValue > 0))
    {
      ratio = (double)secondValue / firstValue;
      logValue = NumberFormatUtils.logBase(2.0D, ratio);
      delta -= logValue;
    }
    if ((firstAperture > 0.0D) && (secondAperture > 0.0D))
    {
      ratio = Math.pow(firstAperture, 2.0D) / Math.pow(secondAperture, 2.0D);
      logValue = NumberFormatUtils.logBase(2.0D, ratio);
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
    getTable().getTableHeader().repaint();
  }

  public void initTableColumns()
  {
    getTable().setAutoResizeMode(0);
    getColumn(0).setHeaderRenderer(new CheckBoxCellRenderer(false));
    getColumn(0).setCellRenderer(this.selectionRenderer);
    getColumn(0).setCellEditor(this.checkBoxEditor);
    this.checkBoxEditor.addCellEditorListener(new CellEditorRepaintListener(this));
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
    ItemListener headerListener = new ColumnSelectionListener(this);
    AppLogger.info(StringLookupA.decode(""));
    for (int column = PhotoTableModel.extraColumnOffset + PhotoTableModel.editableFromColumn; column < ((PhotoColumnModel)getTable().getColumnModel()).getColumnCount(false); column++)
    {
      TableColumn tableColumn = getColumn(column);
      String typeName = ParameterTable.getInstance().getTypeName(column - PhotoTableModel.extraColumnOffset);
      CheckBoxCellRenderer headerRenderer = new CheckBoxCellRenderer(true);
      headerRenderer.setToolTipText(ParameterTable.getInstance().getDescription(column - PhotoTableModel.extraColumnOffset));
      if ((column >= PhotoTableModel.extraColumnOffset + PreviewPhoto.indexOfField(PerlinNoise.decode(""))) && (column <= PhotoTableModel.extraColumnOffset + PreviewPhoto.indexOfField(StringLookupA.decode("")))) {
        headerRenderer.addCheckListener(headerListener);
      }
      tableColumn.setHeaderRenderer(headerRenderer);
      tableColumn.setMinWidth(10);
      if (typeName.equals("")) {
        getColumn(column).setPreferredWidth(PhotoTableModel.thumbnailSize);
      } else {
        getColumn(column).setPreferredWidth(PhotoTableModel.maxWidth);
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
      if ((column >= PhotoTableModel.extraColumnOffset + PhotoTableModel.editableFromColumn) || (column == 9) || (column == 10) || (column == 11))
      {
        double minimum = -1.0D;
        double maximum = 1.0D;
        String typeName = "java.lang.Double";
        if (column >= PhotoTableModel.extraColumnOffset)
        {
          minimum = ParameterTable.getInstance().getMinimum(column - PhotoTableModel.extraColumnOffset);
          maximum = ParameterTable.getInstance().getMaximum(column - PhotoTableModel.extraColumnOffset);
          typeName = ParameterTable.getInstance().getTypeName(column - PhotoTableModel.extraColumnOffset);
        }
        PopupNumberCellEditor editor = new PopupNumberCellEditor(minimum, maximum, typeName, column);
        editor.addCellEditorListener(new CellEditingListener(this));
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
    this.copyTask.addPropertyChangeListener(propertyListener);
    copyQueueCtx.enqueue(this.copyTask);
    return this.copyTask;
  }

  public void runMultipassDeflicker()
  {
    this.loading = true;
    int passes = this.optionsPanel.getGridPanel().getPassCount();
    TaskPool pool = new TaskPool(PerlinNoise.decode(""));
    getSequence().getMetaTable().setLightFrames(0);
    runOnEdt(() -> MainWindow.this.controls.deflickerButton.setEnabled(false));
    AppLogger.info("Starting multipass deflicker with " + passes + " passes.");
    pool.setAutoShutdown(false);
    try
    {
      for (int pass = 0; pass < passes; pass++)
      {
        int passIndex = pass;
        this.controller.processRows(getTable().getSelectedRows(), false, true);
        runDeflickerPass(StringLookupA.decode(""), LocalizedText.get(PerlinNoise.decode("")) + "" + (passIndex + 1) + "" + passes + "", getSequence(), false, pool, passIndex, passes);
        getSequence().getMetaTable().setDarkFrames(getSequence().getMetaTable().getDarkFrames() + 1);
      }
      if (!Thread.currentThread().isInterrupted()) {
        onDeflickerFinished();
      }
    }
    catch (InterruptedException ex)
    {
      AppLogger.info(PerlinNoise.decode(""));
      getSequence().getMetaTable().setLightFrames(0);
      setProgress(StringLookupA.decode(""), "", 0, 0);
    }
    finally
    {
      shutdownPool(pool);
      setProgress(StringLookupA.decode(""), "", 0, 0);
      getSequence().getMetaTable().setLightFrames(getSequence().allHaveDeflickerValues() ? 1 : 0);
    }
  }

  public void runDeflickerPass(String title, String message, PhotoList sequence, boolean directProgress, TaskPool pool, int passIndex, int passCount)
    throws InterruptedException
  {
    for (int index = 0; index < sequence.size(); index++)
    {
      int photoIndex = index;
      PreviewPhoto photo = sequence.get(photoIndex);
      if ((photo.matchesMode(4)) || (!photo.isDeflickerConstant()))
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
      PreviewPhoto photo = sequence.get(index);
      if (!photo.refreshPreviewIfStale(sequence, index)) {
        try
        {
          AppLogger.error("Error creating VP no. " + index + " in first instance, trying again.");
          photo.loadPreviewRow(sequence, index, false, true);
        }
        catch (InterruptedException ex)
        {
          throw new InterruptedException();
        }
        catch (Exception ex)
        {
          AppLogger.error("Error creating VP in second instance for " + photo.getSourceFile().getName());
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
      boolean overlayEnabled = getSequence().get(0).isDeflickerConstant();
      if (this.displayControls.getOverlayPanel().getEnableToggle().isSelected() != overlayEnabled) {
        runOnEdt(() -> MainWindow.this.displayControls.getOverlayPanel().getEnableToggle().setSelected(overlayEnabled));
      }
      double strength = getSequence().getDeflickerFactor();
      if (this.displayControls.getOverlayPanel().getStrengthSlider().getValue() != (int)(strength * 80.0D)) {
        runOnEdt(() -> MainWindow.this.displayControls.getOverlayPanel().getStrengthSlider().setValue((int)(strength * 80.0D)));
      }
    }
  }

  public void showRatingDialog()
  {
    int[] ratings = new int[getSequence().size()];
    for (int index = 0; index < getSequence().size(); index++) {
      ratings[index] = getSequence().get(index).getMode();
    }
    JPanel panel = new SpeedDialog(this, false, true);
    int choice = JOptionPane.showOptionDialog(this, panel, LocalizedText.get(PerlinNoise.decode("")), 0, 3, null, new String[] { LocalizedText.get(StringLookupA.decode("")), LocalizedText.get(PerlinNoise.decode("")) }, LocalizedText.get(StringLookupA.decode("")));
    if (choice != 0) {
      for (int index = 0; index < getSequence().size(); index++) {
        getSequence().get(index).setMode(ratings[index]);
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
    ((TreeFileChooserUI)this.fileTree.getUI()).applyNodeOption(directory, blocked);
    runOnEdt(() -> MainWindow.this.getFileTree().repaint());
  }

  public void loadSelectedFolder(boolean reload)
  {
    File selected = this.fileTree.getSelectedFile();
    this.photoList.setFile(selected);
    this.statusField.setFile(selected);
    this.pathField.setFile(selected);
    this.cacheTable.setFile(selected);
    String path = selected == null ? "" : selected.getPath();
    LRTSettings.getInstance().startpath = path;
    this.currentFolder = path;
    this.currentTask = new LoadProjectTask(this, StringLookupA.decode(""), LocalizedText.get(PerlinNoise.decode("")), true, path, reload);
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
        > Integer.parseInt(new Fingerprint(new long[] { 6283636752072695666L, -82437505510319295L }).toString()))
        && (!SolvaZoMain.license.verify())) {
      return null;
    }
    boolean ready = false;
    if (isVisualMode()) {
      ready = (getSequence().hasMarkedEntry()) && (getSequence().allImagesLoaded());
    } else {
      ready = (getSequence().hasMarkedEntry()) && (getSequence().allImagesLoaded());
    }
    boolean overlay = (getOptionsPanel().getOverlayToggle().isSelected()) || (getOptionsPanel().getPreviewToggle().isSelected());
    if ((ready) && (!getSequence().allImagesLoaded()))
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
	public final ImageExporter actions;

	private JMenuItem submenuItem;
	PopupAwareTable table;
	public boolean filterEnabled;

	private TimelapseDialog chart;
	JLabel infoLabel2;
	private PlainButton config;

	private TimelapseCellRenderer listener;
	JComboBox modeCombo;
	ImageSequence imageSequence;

	public void refreshDirectories() {
		
		importDialog.getDestChooser().rescanCurrentDirectory();
		importDialog.getSourceChooser().rescanCurrentDirectory();
		
		runTask(StringLookupA.get(""), "", 0, 0);
		importDialog.setBusy(false);
	}
	public void buildContextMenu(final JTable t) {

		JMenuItem mi;
		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(controls.selectAllAction);
		mi.setAccelerator(ShortcutKeys.menuSelectAllKey);
		popupMenu.add(mi);

		mi = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		mi.setAction(controls.selectionAction);
		popupMenu.add(mi);

		popupMenu.addSeparator();

		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(controls.copyAction);
		mi.setAccelerator(ShortcutKeys.menuCopyKey);
		popupMenu.add(mi);
		table.getInputMap().put(ShortcutKeys.menuCopyKey, StringLookupA.get(""));
		table.getActionMap().put(PerlinNoise.get(""), controls.copyAction);

		mi = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		mi.setAction(controls.pasteAction);
		mi.setAccelerator(ShortcutKeys.menuPasteKey);
		popupMenu.add(mi);

		table.getInputMap().put(ShortcutKeys.menuPasteKey, PerlinNoise.get(""));
		table.getActionMap().put(StringLookupA.get(""), controls.pasteAction);

		popupMenu.addSeparator();

		JMenu submenu3 = new JMenu(LocalizedText.get(PerlinNoise.get("")));
		
		JMenuItem melt = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		JMenuItem mi7 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		JMenuItem mi8 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		JMenuItem mi9 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		JMenuItem mi10 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		JMenuItem mi11 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		JMenuItem mi12 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));

		JMenuItem mi13 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		JMenuItem mi14 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));

		melt.setAction(controls.submenuTitleAction);
		melt.setIcon(null);
		melt.setText(LocalizedText.get(PerlinNoise.get("")));
		
		mi7.setAction(controls.menuKAction);
		mi7.setIcon(null);
		mi7.setAccelerator(ShortcutKeys.menuKKey);
		
		mi8.setAction(controls.submenuMiddleAction);
		mi9.setAction(controls.submenuLowerAction);
		mi10.setAction(controls.extraAction);
		mi11.setAction(controls.digit4Action);
		mi12.setAction(controls.digit2Action);
		mi13.setAction(controls.digit3Action);
		mi14.setAction(controls.digit5Action);

		mi10.setAccelerator(ShortcutKeys.extraActionKey);
		mi11.setAccelerator(ShortcutKeys.plainDigit4Key);
		mi12.setAccelerator(ShortcutKeys.plainDigit2Key);
		mi13.setAccelerator(ShortcutKeys.plainDigit3Key);
		mi14.setAccelerator(ShortcutKeys.plainDigit5Key);

		submenu3.add(melt);
		submenu3.addSeparator();
		submenu3.add(mi7);
		submenu3.add(mi8);
		submenu3.add(mi9);
		submenu3.addSeparator();
		submenu3.add(mi11);
		submenu3.add(mi12);
		submenu3.add(mi13);
		submenu3.add(mi14);
		submenu3.add(new JMenuItem(controls.markStepsAction));
		submenu3.addSeparator();
		submenu3.add(mi10);	
		popupMenu.add(submenu3);
		
		
		JMenu sm = new JMenu(LocalizedText.get(StringLookupA.get("")));

		JMenuItem mi2 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi2.setAction(controls.menuIAction);
		mi2.setText(LocalizedText.get(StringLookupA.get("")));
		mi2.setAccelerator(ShortcutKeys.menuIKey);
		mi2.setIcon(null);
		
		sm.add(mi2);
		JMenuItem A = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		A.setAction(controls.menuOAction);
		A.setAccelerator(ShortcutKeys.menuOKey);
	
		sm.add(A);		
		JMenuItem addColorStretch = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		addColorStretch.setAction(controls.colorStretchAction);

		sm.addSeparator();
		
		
		sm.add(addColorStretch);
		JMenuItem s2 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		
		s2.setAction(controls.stretchExtraAction);
		sm.addSeparator();
		sm.add(s2);

		popupMenu.add(sm);

		popupMenu.addSeparator();

		JMenu submenu2 = new JMenu(StringLookupA.get(""));

		JMenuItem mi3 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi3.setAction(controls.groupAction);

		submenuItem = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		submenuItem.setAction(controls.submenuItemAction);
		submenu2.add(mi3);

		submenu2.add(submenuItem);
		popupMenu.add(submenu2);

		popupMenu.addSeparator();

		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(controls.shiftNAction);
		mi.setAccelerator(ShortcutKeys.shiftMenuNKey);
		popupMenu.add(mi);

		mi = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		mi.setAction(controls.f2Action);
		mi.setAccelerator(ShortcutKeys.menuF2Key);
		popupMenu.add(mi);

		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(controls.menuMAction);
		mi.setAccelerator(ShortcutKeys.menuMKey);
		popupMenu.add(mi);

		mi = new JMenuItem(LocalizedText.get(StringLookupA.get("")) + "");
		mi.setAction(controls.menuRAction);
		mi.setAccelerator(ShortcutKeys.menuRKey);
		popupMenu.add(mi);

		popupMenu.add(new JMenuItem(controls.splitAction));
		popupMenu.add(new JMenuItem(controls.fileTimesAction));


		popupMenu.addSeparator();

		
		JMenuItem deleteItem = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		deleteItem.setAction(controls.deleteAction);

		if (SolvaZoMain.isPlatformMatch()) {
			deleteItem.setAccelerator(ShortcutKeys.deleteKey);
		} else {
			deleteItem.setAccelerator(ShortcutKeys.backspaceKey);
		}
		popupMenu.add(deleteItem);

		popupMenu.addSeparator();

		mi = new JMenuItem();
		mi.setAction(controls.platformDeleteAction);
		mi.setText(LocalizedText.get(StringLookupA.get("")) + " "
				+ (SolvaZoMain.isPlatformMatch() ? PerlinNoise.get("") : StringLookupA.get("")));

		deleteItem.setAccelerator(ShortcutKeys.deleteKey);
		popupMenu.add(mi);

		mi = new JMenuItem();
		mi.setAction(controls.sendToLightroomAction);
		popupMenu.add(mi);

		popupMenu.addSeparator();

		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(controls.closingAction);
		popupMenu.add(mi);

		popupMenu.setInvoker(this);
		popupMenu.pack();
	}
	public void selectNextEntry(boolean next) {
		int lastEntry = table.getSelectionModel().getLeadSelectionIndex();
		
		if (lastEntry < getPhotoSet().size()) {
			lastEntry++;
		}
		for (int r = lastEntry; r < getPhotoSet().size(); r++) {
			if (getPhotoSet().get(r).getNote().startsWith(PerlinNoise.get("")) || r == (getPhotoSet().size() - 1)) {
				table.getSelectionModel().setSelectionInterval(next ? anchorRow : r, r);
				scrollToRow(r);
				break;
			}
		}

	}
	public void refreshComboModel() {
		
		if (modeCombo == null) return;

		Object o = null;
		if (comboModel != null) { 
			o = comboModel.getSelectedItem();
		}
		comboModel = new FilteredComboBoxModel(ParameterTable.getInstance().getEntryVector());
				for (int i = comboModel.getSize() - 1; i >= PhotoTableModel.editableFromColumn+1; i--) {
					if (Thread.currentThread().isInterrupted()) {
						break;
					}
					Entry e = comboModel.getRawElementAt(i);
					
					String s = e.getName();

					if (filterEnabled && getPhotoSet().allSameValue(i)) {

						if (comboModel.getElementAt(i).equals(o)) {
							o = null; // Don't restore filter on row.
						}
						comboModel.removeElementAt(i);
						continue;
					}
					if (getPhotoSet().allEmptyAt(i) || s.equals(StringLookupA.get("")) || s.equals(PerlinNoise.get(""))
							|| s.equals(StringLookupA.get("")) || s.equals(PerlinNoise.get(""))
					) {
						if (comboModel.getElementAt(i).equals(o)) {
							o = null; // Don't restore filter on row.
						}
						comboModel.removeElementAt(i);
					}
				}
				
				for (int i = 0; i < PhotoTableModel.editableFromColumn; i++) {
					comboModel.removeElementAt(0);
				}
				
				comboModel.setSelectedItem(comboModel.getElementAt(0));
				if (o != null) {
					comboModel.setSelectedItem(o);
				}
				modeCombo.setModel(comboModel);

			}
		
	public static String shortenName(String name) {
		if (name.contains(StringLookupA.get(""))) {
			name = name.replace(PerlinNoise.get(""), "");
		}
		if (name.length() > 20 && (name.charAt(19) == '-')) {
			return name.substring(0, 19);
		}
		if (name.length() > 22) {
			return name.substring(0, 22);
		}
		return name;
	}
	public void updateChartSelection() {
		if (getPhotoSet().size() == 0) return;

		int[] rows = table.getSelectedRows();
		if (rows == null) return;
		int firstRow = 0;
		int lastRow = getPhotoSet().size() - 1;
		int column = getPreviewCount();

		if (rows != null && (rows.length > 1)) {
			firstRow = rows[0];
			lastRow = rows[rows.length - 1];
		}

		Double valueFirst = null;
		Double valueLast = null;
		if (firstRow >= 0 && lastRow >= 0 && firstRow < getPhotoSet().size() && lastRow < getPhotoSet().size() && column >= 0) {
			Class columnClass = getPhotoTableModel().getColumnClass(PhotoTableModel.extraColumnOffset + column);
			if (columnClass.equals(Double.class)) {
				valueFirst = (Double) getPhotoSet().get(firstRow).getValue(column);
				valueLast = (Double) getPhotoSet().get(lastRow).getValue(column);

			} else if (columnClass.equals(Integer.class)) {
				valueFirst = (double) ((Integer) getPhotoSet().get(firstRow).getValue(column)).floatValue();
				valueLast = (double) ((Integer) getPhotoSet().get(lastRow).getValue(column)).floatValue();
			}

		}
		if (chart != null) {
			if (valueFirst != null && valueLast != null) {
				chart.getChartPanel().getChart().setDescending(valueFirst > valueLast);
			}
			invokeOnEventThread(() ->
			chart.getChartPanel().getChart().repaint());
		}
	}

	public long parseTimecode(String s) {
		long f = 0;
		String[] parts = s.split(StringLookupA.get(""));
		if (parts.length > 4) return -1;
		
		// Each part contributes two decimal digits, the first part being the highest
		for (int p = 0; p < parts.length; p++) {
			try {
				int v = Integer.parseInt(parts[p]);
				f += (v * Math.pow(100, 3 - p));
			} catch (NumberFormatException x) {
				return -1; // Failure
			}
		}
		return f;
	}
	public void copyOrMoveFile(File dest, File source, boolean move, FolderChooserDialog fileChooser) {

		if (source == null) {
			AppLogger.trace(PerlinNoise.get(""));
			return;
		}
		if (dest == null) {
			AppLogger.trace(StringLookupA.get(""));
			return;
		}

		if (source.getPath().equals(dest.getPath())) {
			AppLogger.warn("" + dest.getPath() + "" + source.getPath());
			return;
		}

		if (!move) {
			moveSelectedToFolder(source, fileChooser);
		} else {
			createFolderTask(dest, source, fileChooser);
		}
	}

	public JSplitPane getSplitPane() {
		return splitPane;
	}

	public static String formatTimecode(long seconds) {

		return ((seconds / (60 * 60)) > 0 ? (StringUtils.toDecimalString((int) seconds / 60 / 60) + "") : "")
				+ StringUtils.toDecimalString((int) (seconds / 60) % 60) + ""
				+ StringUtils.toDecimalString((int) (seconds) % 60) + "";
	}
	public void applyToFiles(File dir, int[] indexes) {
		importFiles(dir, null, indexes);
	}
	public String getMetadataValue(Metadata d, int tag, boolean flagIsOK) {
		String value = "";

		for (Directory t : d.getDirectories()) {

			try {
				// Only consider directories whose tag 254 is present and 0
				if (flagIsOK && (!t.containsTag(254) || t.getInt(254) != 0)) {
					continue;
				}
			} catch (MetadataException e) {

				e.printStackTrace();
			}
			if (t != null && t.containsTag(tag)) {
				value = t.getString(tag) + "";
				break;
			}
		}
		return value;
	}
    private JPanel leftPanel2;
    public static final boolean verbose = true;
    public static TaskQueue sharedContext;
    JDialog dialog;
    private JPanel bottomPanel2;
    private Hashtable cache = new Hashtable(10);
    boolean active2;
	public ControlPanel2 optionsPanel2;
	public ControlPanel2 toolPanel;
    private DropModel dropModel;
	public File currentFile2;
	public JPanel previewPanel;
	public DeflickerAction editHandler;
    public FileDropList cacheTable;

    JToggleButton toggleButton;

    /**
     * Show photo popup dialog
     */
    public void showPhotoInfo() {
        final int row = table.getSelectionModel().getMinSelectionIndex();
        if (row < 0 || row > table.getModel().getRowCount()) {
            return;
        }
        PreviewPhoto photo = this.getPhotoSet().get(row);
        String filePath = photo.getPath();
        String detailText = "";
        ContextTextArea tfLeft = new ContextTextArea();
        ContextTextArea tfRight = new ContextTextArea();

        JEditorPane tfBottom = OptionDialogs.createMessagePane("");
        tfLeft.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, (int) UiScale.getInstance().baseFontSize()));
        tfLeft.setEditable(false);
        tfRight.setFont(new Font(TextDecoder.decode(""), Font.PLAIN, (int) UiScale.getInstance().baseFontSize()));
        tfRight.setEditable(false);
        tfBottom.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, (int) UiScale.getInstance().baseFontSize()));
        tfBottom.setEditable(false);
        if (photo.getMetadataStore() != null) {
            tfLeft.setText(photo.getMetadataStore().dumpObject());
        } else {
            tfLeft.setText(LocalizedText.get(TextDecoder.decode("")));
        }
        String path2 = photo.describeChanges();
        if (!path2.isEmpty()) {
            tfBottom.setText(path2);
        } else {
            tfBottom.setText(StringDecoder.decode(""));
        }
        try {
            Metadata md = ImageMetadataReader.readMetadata(this.getPhotoSet().get(row).getSourceFile());
            ExifIFD0Directory exifDirectory = md.getFirstDirectoryOfType(ExifIFD0Directory.class);
            FileSystemDirectory fileDirectory = md.getFirstDirectoryOfType(FileSystemDirectory.class);
            PanasonicMakernoteDirectory m = md.getFirstDirectoryOfType(PanasonicMakernoteDirectory.class);
            boolean mn = m != null;
            tfRight.append(TextDecoder.decode(""));
            if (fileDirectory != null && fileDirectory.containsTag(1)) {
                tfRight.append(fileDirectory.getString(1));
            }
            tfRight.append("\n");
            tfRight.append(StringDecoder.decode(""));
            if (mn) {
                try {
                    if (m.containsTag(75)) {
                        tfRight.append(m.getInt(75) + "\n");
                    }
                } catch (MetadataException ex) {
                }
            } else {
                Integer wr = findIntValue(md, 256, true);
                Integer r2 = findIntValue(md, 40962, false);
                if (r2 != null && wr != null && r2 > wr) {
                    wr = r2;
                }
                tfRight.append(wr + "\n");
            }

            tfRight.append(TextDecoder.decode(""));
            if (mn) {
                try {
                    if (m.containsTag(76)) {
                        tfRight.append(m.getInt(76) + "\n");
                    }
                } catch (MetadataException ex) {
                }
            } else {
                Integer hr = findIntValue(md, 257, true);
                Integer r3 = findIntValue(md, 40963, false);
                if (r3 != null && hr != null && r3 > hr) {
                    hr = r3;
                }
                tfRight.append(hr + "\n");
            }
            if (exifDirectory != null) {
                tfRight.append(StringDecoder.decode(""));
                if (exifDirectory.containsTag(306)) {
                    tfRight.append(ExifToolBridge.normalizeDateTime(exifDirectory.getString(306)));
                } else {
                    tfRight.append(ExifToolBridge.normalizeDateTime(findStringValue(md, 36867, false)));
                }
                tfRight.append("\n");
                tfRight.append(TextDecoder.decode(""));
                if (exifDirectory.containsTag(50827)) {
                    detailText = exifDirectory.getString(50827);
                    tfRight.append(detailText);
                }

                tfRight.append("\n");
            }
            tfRight.append(StringDecoder.decode(""));

            Double d = findDoubleValue(md, 37378, false);
            if (d != null) {
                tfRight.append(NumberFormatUtils.round(Math.pow(1.414213562373095, d), 2) + "\n");
            }
            tfRight.append(TextDecoder.decode(""));
            tfRight.append(findStringValue(md, 33434, false) + "\n");
            tfRight.append(StringDecoder.decode(""));
            tfRight.append(findStringValue(md, 34855, false) + "\n");
            tfRight.append(TextDecoder.decode(""));
            tfRight.append(findStringValue(md, 259, true) + "\n");
            tfRight.append(StringDecoder.decode(""));
            tfRight.append(findStringValue(md, 258, true) + "\n");
            tfRight.append(TextDecoder.decode(""));
            detailText = StringDecoder.decode("");
            if (filePath.toLowerCase().endsWith("") || filePath.toLowerCase().endsWith("") || filePath.toLowerCase().endsWith("")) {
                detailText = TextDecoder.decode("");
            } else if (filePath.toLowerCase().endsWith(StringDecoder.decode("")) || filePath.toLowerCase().endsWith("") || filePath.toLowerCase().endsWith(TextDecoder.decode(""))) {
                String temp = findStringValue(md, 50728, false);
                detailText = (temp.isBlank() ? StringDecoder.decode("") : TextDecoder.decode("")) + "\n";
            }
            tfRight.append(detailText + "\n");
            tfRight.append(StringDecoder.decode(""));
            for (Directory directory : md.getDirectories()) {
                tfRight.append("" + directory.getName() + "" + directory.getClass() + "");
                for (Tag tag : directory.getTags()) {
                    tfRight.append(tag + "" + tag.getTagTypeHex() + "");
                }
                tfRight.append(TextDecoder.decode(""));
            }

        } catch (ImageProcessingException ex) {
            tfRight.setText(StringDecoder.decode(""));
        } catch (IOException e) {
            tfRight.setText(TextDecoder.decode(""));
        }
        tfLeft.setCaretPosition(0);
        tfRight.setCaretPosition(0);
        tfBottom.setCaretPosition(0);
        JScrollPane scrollPane1 = new JScrollPane(tfLeft);
        JScrollPane scrollPane2 = new JScrollPane(tfRight);
        JScrollPane scrollPane3 = new JScrollPane(tfBottom);

        scrollPane1.setPreferredSize(new Dimension(800, 600));
        scrollPane2.setPreferredSize(new Dimension(800, 600));
        scrollPane3.setPreferredSize(new Dimension(800, 600));
        scrollPane1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        scrollPane2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        scrollPane3.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.setUI(new DarkTabbedPaneUI(new Color(70, 70, 70)));
        tabbedPane.addTab(StringDecoder.decode(""), scrollPane1);
        tabbedPane.addTab(TextDecoder.decode(""), scrollPane2);
        tabbedPane.addTab(StringDecoder.decode(""), scrollPane3);
        DarkTabbedPaneUI.installTabComponents(tabbedPane);
        ContentDialog.show(this, tabbedPane, LocalizedText.get(TextDecoder.decode("")) + "" + photo.getPath(), -1);
    }

    public void updateControls(boolean active) {
        runOnEventThread(() -> {
            if (autoToggle.isSelected() != active) {
                autoToggle.setSelected(active);
            }

            if (!active) {
                if (optionsPanel.getPreviewToggle().isSelected()) {
                    optionsPanel.getPreviewToggle().setSelected(false);
                }

                optionsPanel.getPreviewToggle().setEnabled(false);
            } else {
                if (this.getPhotoSet() == null || this.getPhotoSet().size() <= 0
                        || !this.getPhotoSet().isExportReady() || this.isBusy()) {
                    optionsPanel.getPreviewToggle().setEnabled(false);
                } else {
                    optionsPanel.getPreviewToggle().setEnabled(true);
                }
            }
            this.getSettingsStore().setEnabled(active && this.getTable().getSelectedRowCount() == 1);
        });
        active2 = active;
        if (active && this.getPhotoSet().hasPendingEdits()) {
            this.getTaskForRender();
        }
        this.resetProgress();
        this.getPhotoSet().updateAll();
    }

    public String getFolderName(Vector<File> files) {

        files.sort(new FileNameComparator(this));

        String[] cmd = {TextDecoder.decode(""), StringDecoder.decode(""), files.get(0).getPath(), TextDecoder.decode("")};
        String output = SolvaZoMain.getInstance().getFallbackView().runCommands(cmd).replace("\r\n", StringDecoder.decode("")).trim();
        String result = "";
        if (!output.equals("")) {
            result = ExifToolBridge.normalizeDateTime(output);
        }
        String projectPath = "";
        if (!result.isEmpty()) {
            projectPath = (projectPath.isEmpty() ? result : projectPath + File.separator + result);
        }
        return projectPath;

    }

    public void startBackgroundTask() {
        SwingWorker worker = new VersionCheckWorker(this);
        WorkerPool.getInstance().execute(worker);
    }

    public TableColumn getColumn(int colIndex) {
        TableColumn firstColumn = ((PhotoColumnModel) table.getColumnModel()).getModelColumn(colIndex);
        return firstColumn;
    }

    public Hashtable getSettings() {
        return cache;
    }

    public void copyPhotoValues(PreviewPhoto sourcePreviewPhoto, PreviewPhoto toPhoto, boolean exportToXMP, boolean preserveRating) throws Exception {
        if (!exportToXMP) {
            for (int i = PhotoTableModel.editableFromColumn; i < sourcePreviewPhoto.getValues().length; i++) {
                CheckBoxCellRenderer header = (CheckBoxCellRenderer) this.getColumn(i + PhotoTableModel.extraColumnOffset).getHeaderRenderer();
                if (!header.isChecked()) {
                    continue;
                }
                sourcePreviewPhoto.getValues()[i] = toPhoto.getValue(i);
            }
        } else {

            int rating = toPhoto.getMode();
            sourcePreviewPhoto.setMetadataStore(XmpTools.filter(sourcePreviewPhoto.getMetadataStore(), TextDecoder.decode("")));
            XMPUtils.appendProperties(sourcePreviewPhoto.getMetadataStore(), toPhoto.getMetadataStore(), true, false);
            sourcePreviewPhoto.loadFromPhoto(SolvaZoMain.mainWindow.getPhotoSet(), false);
            if (preserveRating) {
                sourcePreviewPhoto.setMode(rating);
            }
            sourcePreviewPhoto.setModified(true);
        }
    }

    public JSlider getSlider() {
        return frameSlider;
    }

    public void syncPhotoFields() {
        XMPSchemaRegistry dictionary = XMPMetaFactory.getSchemaRegistry();
        AppLogger.trace(StringDecoder.decode(""));

        if (this.getPhotoSet() == null || this.getPhotoSet().size() < 3 || this.getPhotoSet().get(0) == null || this.getPhotoSet().get(0).getMetadataStore() == null) {
            return;
        }

        XMPMeta baseMap = this.getPhotoSet().get(0).getMetadataStore();
        for (int i = 1; i < this.getPhotoSet().size(); i++) {
            updateProgress(TextDecoder.decode(""), LocalizedText.get(StringDecoder.decode("")), i, this.getPhotoSet().size());
            XMPMeta indexedMap = this.getPhotoSet().get(i).getMetadataStore();
            XMPMeta outV = (XMPMeta) baseMap.clone();
            IteratorOptions iter = new IteratorOptions().setJustLeafnodes(true);
            XMPIterator listeners = null;
            try {
                listeners = indexedMap.iterator(iter);
            } catch (XMPException uex) {
                AppLogger.error("" + uex, uex);
                return;
            }
            while (listeners.hasNext()) {

                XMPPropertyInfo entry = (XMPPropertyInfo) listeners.next();
                String entryKey2 = entry.getPath();
                String entryValue = entry.getValue();
                String tag = dictionary.getNamespaceURI(entryKey2.substring(0, entryKey2.indexOf("")));
                try {
                    XMPProperty btQ = outV.getProperty(tag, entryKey2);
                    String baseValue = btQ != null ? outV.getProperty(tag, entryKey2).getValue() : null;
                    baseValue = this.normalizeNumber(baseValue);
                    entryValue = this.normalizeNumber(entryValue);
                    if (baseValue != null && !entryValue.equalsIgnoreCase(baseValue)) {
                        outV.setProperty(tag, entryKey2, (Object) entryValue);
                    }
                } catch (XMPException xmpEx) {
                    if (!xmpEx.getMessage().contains(TextDecoder.decode(""))) {
                        AppLogger.warn("" + entryKey2 + "" + xmpEx.getMessage());
                    }
                } catch (Exception ex) {
                    AppLogger.error("" + ex.getMessage(), ex);
                }
            }
            this.getPhotoSet().get(i).setMetadataStore(outV);
            this.getPhotoSet().get(i).setModified(true);
        }
    }

    /**
     * Starts the background thread once
     */
    public void ensureWorkerThread() {

        if (SolvaZoMain.mainWindow.workerThread == null) {
            SolvaZoMain.mainWindow.workerThread = new RecoveryScanThread(this);
            workerThread.setPriority(Thread.MIN_PRIORITY);
            workerThread.start();
        }
    }

    @Override
    public void componentResized(ComponentEvent arg0) {
        this.validate();
        this.getContentPane().validate();
    }

    public void rearrangeLayout() {

        leftPanel2.add(leftPanel, StringDecoder.decode(""));
        centerPanel.add(bottomPanel2);
        centerPanel.add(infoPanel);
        dialog.setVisible(false);
        MainWindow.invokeOnEventThread(() -> {
            leftPanel.revalidate();
            leftPanel.doLayout();
            splitPane.getLeftComponent().validate();
            splitPane.getLeftComponent().doLayout();
        });
        bottomPanel.add(previewPanel, TextDecoder.decode(""));
    }

    /**
     * Process Photos
     */
    public boolean processPhotos(boolean showErrors, boolean fromBackgroundTask) {
        if (this.getPhotoSet().size() < 3) {
            return false;
        }
        for (int i = 1; i < this.getPhotoSet().size(); i++) {

            PreviewPhoto sourcePreviewPhoto = this.getPhotoSet().get(i);
            if (sourcePreviewPhoto.getPreviewImage() == null || sourcePreviewPhoto.getHistogramMean() == null) {
                AppLogger.info(StringDecoder.decode(""));
                this.reloadPhotoData(showErrors, fromBackgroundTask);
                return true;
            }

        }

        int result = -1;
        int sensorType = this.getPhotoSet().detectType();
        boolean supportTV = this.getPhotoSet().isRawFolder();
        if (fromBackgroundTask && supportTV && this.getPhotoSet().allImagesLoaded()) {
            MainWindow.invokeOnEventThread(() -> {
                controls.slider.setEnabled(true);
            });
        }

        if (!supportTV && sensorType == PhotoList.TYPE_UNKNOWN) {
            result = -1;
            result = OptionDialogs.showOptionDialogForResult(this, "" + LocalizedText.get(TextDecoder.decode("")) + "", LocalizedText.get(StringDecoder.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{LocalizedText.get(TextDecoder.decode("")), LocalizedText.get(StringDecoder.decode(""))}, LocalizedText.get(TextDecoder.decode("")));
            if (result == -1) {
                return false;
            }
            if (result == 0) {
                supportTV = true;
            } else {
                supportTV = false;
            }
        }

        if (supportTV) {
            enableSupport();
            this.getPhotoSet().get(0).setMode(4);

        } else {
            this.getPhotoSet().resetStates();
        }
        invokeOnEventThread(() -> {
            getPhotoTableModel().refreshColumn(0);
            getPhotoTableModel().refreshColumn(1);
        });

        onSelectionChanged();
        return true;

    }

    public void autoSaveIfNeeded() {
        if (this.getPhotoSet().isModified()) {
            this.editHandler.save(true);
        }
    }

    public double[] normalizeValues(double[] workValues, double min, double max) {
        double m = min - 1;
        double n = max + 1;

        for (int z = 0; z < workValues.length; z++) {
            if (workValues[z] > m) {
                m = workValues[z];
            }
            if (workValues[z] < n) {
                n = workValues[z];
            }
        }
        double range = m - n;
        double target = 2 - range;
        double fixDelta = target / 2d;
        fixDelta = fixDelta - n;
        fixDelta = fixDelta - 1;

        for (int z = 0; z < workValues.length; z++) {
            PreviewPhoto workPhoto = this.getPhotoSet().get(z);
            double workValue = workValues[z];
            workValue = workValue + fixDelta;
            if (workValue > max) {
                workValue = max;
            }
            if (workValue < min) {
                workValue = min;
            }

            workValues[z] = workValue;

        }
        return workValues;
    }

    public void applyRating(int rate) {
        File m = currentFile2;
        if (fileTree.isCustomMode() && !m.getPath().equals(SolvaZoMain.getInstance().getProjectName())) {
            SequenceProperties.writeSequenceProperty(m, TextDecoder.decode(""), rate + "");
        } else {
            this.getPhotoSet().getMetaTable().setRating(rate);
            SequenceProperties.writeSequenceProperty(this.getFileTree().getCurrentDirectory(), StringDecoder.decode(""), rate + "");
            this.refreshCurrentNode();
        }
    }

    public void submitAction(String t, String b, boolean hideConfirm) {
        showMessage(t, b, 0, hideConfirm);
    }

    public BackgroundTask createTask(PreviewPhoto photo, TaskPool pool, int fileCount) {

        return new PreviewLoadTask(this, TextDecoder.decode(""), LocalizedText.get(StringDecoder.decode("")), true, pool, photo, fileCount);
    }

    public StringBuilder describeFiles(File[] files) {
        Arrays.sort(files, FileUtils.createComparator());
        StringBuilder q = new StringBuilder(StringDecoder.decode(""));
        int directoryCount = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                directoryCount++;
            }
            if (i < 20) {

                q.append(TextDecoder.decode(""));
                if (files[i].isDirectory()) {
                    q.append(StringDecoder.decode(""));
                }
                q.append(files[i].getName());
                if (files[i].isDirectory()) {
                    q.append(TextDecoder.decode(""));
                }
                q.append(StringDecoder.decode(""));
            }
            if (i == 20) {
                q.append(TextDecoder.decode(""));
            }

        }
        q.append(StringDecoder.decode(""));
        q.append(TextDecoder.decode(""));
        q.append(directoryCount == 0 ? ""
                : directoryCount + " " + LocalizedText.get(StringDecoder.decode("")) + " " + LocalizedText.get(TextDecoder.decode("")));
        q.append(" " + (files.length - directoryCount) + " " + LocalizedText.get(StringDecoder.decode("")) + "");
        q.append(TextDecoder.decode(""));
        return q;
    }

    /**
     * Execute update task
     */
    public void runUpdateTask(boolean background) {
        if (!optionsPanel.getUpdateToggle().isSelected() && !optionsPanel2.getUpdateToggle().isSelected()) {
            return;
        }
        SliderPanel dialog = optionsPanel.getSliderPanel();
        JSlider slider = dialog.getSlider();
        currentTask = new SliderUpdateTask(this, StringDecoder.decode(""), LocalizedText.get(TextDecoder.decode("")), false, background, slider, dialog);
        sharedContext.submit(currentTask);
    }

	public FileDropList pathField;
	JToggleButton overlayToggle;
	solvazo.photo.PhotoList selectedPhotos;
	public File previewProfileFile;
	RollingAverage timeEstimator;
	public int keyCount;
	public FileDropList statusField;
	private boolean layoutRestored;
	PhotoTableModel photoTableModel;
	public static TaskQueue taskQueue;
	private JPanel splashPanel;
	public ICC_ColorSpace colorSpace;
	public static TaskQueue backgroundQueue;
	public ICC_ColorSpace outputColorSpace;
	public final ResourceBundle bundle;
	String currentFolder;
	public String lastOpenedDir;
	final JPopupMenu columnPopup;
	private boolean busy;
	FlatToggleButton filterToggle;
	boolean dirty;
	private TitledMenu secondaryMenu;
	JLabel previewIconLabel;
	public final float defaultStep;
	JLabel sequenceHeader;
	private ToolBox toolBox;
	public boolean showPreview;
	boolean processing;
	public String lastOpenedDir2;
	private StatusMonitor statusMonitor;
	public static final int THUMBNAIL_SIZE = 200;
	private JPanel overlayPanel;
	JTextField searchField;
	final JPopupMenu rowPopup;
	public final float largeStep;
	public Font defaultFont;
	private DockPanel dockPanel;
	public SequenceState sequenceState;
	public ICC_ColorSpace defaultColorSpace;
	public JLabel statusLabel;
	private KeyDispatcher keyDispatcher;
	private TitledMenu primaryMenu;
	JLabel detailHeader;
	private InfoBox infoBox;
	private boolean refreshing;
	private JLabel messageLabel;
	private int lastColumn;
	public static BackgroundWorker backgroundWorker;
	public static int selectedIndex;
	public final float smallStep;
	public DeflickerController deflickerController;
	public File currentFile;
	private SequenceState savedState;
	public FileDropList inputField;
	FlatToggleButton lockToggle;
	public static final double ZOOM_FACTOR = 4.0;
	private SequenceState pendingState;
	public String statusText;
	private GraphPanel graphPanel;
	public static TaskQueue globalQueue;
	public FileDropList outputField;
	private long lastTime;
	JToggleButton playToggle;

	public MainWindow(final SolvaZoMain app) {
		batchSize = 5;
		statusText = "";
		iconSet = new IconSet();
		appIcons = iconSet;
		settings = iconSet;
		assets = iconSet;
		controls = new ViewController(iconSet);
		icons = iconSet;
		syncCheckBox = controls.syncToggle;
		syncCheckBox.addItemListener(new ViewModeItemListener(this));
		toolbar = new MainToolbar();
		toolBar = toolbar;
		exportPanel = toolbar;
		actionSet = controls;
		mainPanel = new JPanel();
		contentPanel = new JPanel();
		previewPanel = new JPanel();
		splashPanel = new JPanel();
		keyDispatcher = new KeyDispatcher(this);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyDispatcher);
		toolbarPanel = new JPanel();
		searchField = new JTextField();
		gridToggle = new FlatToggleButton();
		histogramToggle = new FlatToggleButton();
		zoomToggle = new FlatToggleButton();
		overlayToggle = new FlatToggleButton();
		previewToggle = new FlatToggleButton();
		compareToggle = new FlatToggleButton();
		playToggle = new FlatToggleButton();
		loopToggle = new FlatToggleButton();
		filterToggle = new FlatToggleButton();
		lockToggle = new FlatToggleButton();
		toggleButton = new FlatToggleButton();
		autoToggle2 = new FlatToggleButton();
		autoToggle = new FlatToggleButton();
		autoSelect = new FlatToggleButton();
		fullscreenToggle = new FlatToggleButton();
		currentFolder = new String();
		table = null;
		menuBar = new JMenuBar();
		columnPopup = new JPopupMenu(StringDecoder.decode(""));
		rowPopup = new JPopupMenu(TextDecoder.decode(""));
		primaryMenu = new TitledMenu(StringDecoder.decode(""));
		secondaryMenu = new TitledMenu(TextDecoder.decode(""));
		dockPanel = new DockPanel();
		infoBox = new InfoBox();
		graphPanel = new GraphPanel();
		toolBox = new ToolBox();
		selectedPhoto = null;
		selectedPhotos = null;
		propertyListener = new ProgressListener(this);
		showPreview = true;
		primaryCurve = new SplineCurve();
		secondaryCurve = new SplineCurve();
		viewOptions = new ViewState();
		bundle = ResourceBundle.getBundle(StringDecoder.decode(""));
		messageLabel = new JLabel();
		statusLabel = new JLabel();
		overlayPanel = null;
		sidePanel = null;
		lastColumn = -1;
		sequenceHeader = new HeaderLabel(TextDecoder.decode(""));
		infoLabel = new HeaderLabel(StringDecoder.decode(""));
		hintLabel = new HeaderLabel(TextDecoder.decode(""));
		modeLabel = new HeaderLabel("");
		detailLabel = new HeaderLabel("");
		detailHeader = new HeaderLabel(StringDecoder.decode(""));
		previewIconLabel = new JLabel("");
		statusIcon = new JLabel("");
		defaultFont = new JLabel().getFont();
		baseFont = defaultFont.deriveFont(UiScale.getInstance().baseFontSize());
		smallFont = defaultFont.deriveFont(UiScale.getInstance().smallFontSize());
		cellFont = baseFont;
		headerFont = baseFont;
		spinnerFont = smallFont;
		statusIconLabel = statusIcon;
		dirty = false;
		layoutRestored = false;
		busy = false;
		loading = false;
		lastDirectory = null;
		inputField = new FileDropList();
		statusField = new FileDropList();
		pathField = new FileDropList();
		outputField = new FileDropList();
		editHandler = new DeflickerAction(this);
		deflickerController = new DeflickerController(this);
		controller3 = deflickerController;
		previewController = deflickerController;
		curves = deflickerController;
		previewCurves = deflickerController;
		checkBoxEditor = new CheckBoxCellEditor();
		refreshing = false;
		processing = false;
		defaultStep = 0.001F;
		largeStep = 0.005F;
		smallStep = 0.0005F;
		zoomStep = 0.001F;
		controller = new ImageSequence(this);
		actions = new ImageExporter(this);
		exporter = actions;
		lastUpdate = 0L;
		lastTime = 0L;
		timeEstimator = new RollingAverage(50);
		largeSequence = false;
		startTime = 0L;
		statusMonitor = new StatusMonitor(this);
		statusBar = statusMonitor;
		lastOpenedDir = null;
		lastOpenedDir2 = null;
		colorSpace = null;
		outputColorSpace = null;
		defaultColorSpace = null;
		currentFile = null;
		previewProfileFile = null;
		imageCache = new Hashtable<>();
		currentFile2 = null;
		lastSaveTime = 0L;
		keyCount = 0;
		anchorRow = -1;
		autoApply = false;
		mainApp = app;
		session = app;
		photoManager = app;
		main = app;
		lastFolder = app;
		this.app = app;
		detailPanel = new FolderProcessor(this);
		instance = this;
		frame = this;
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		ToolTipManager.sharedInstance().setDismissDelay(20000);						 // custom value for tooltip duration (keep tooltip open for 20 seconds)

		if (LRTSettings.getInstance().disableTooltips) {
			ToolTipManager.sharedInstance().setEnabled(false);
		}

		getContentPane().setBackground(Color.DARK_GRAY);
		setLayout(new BorderLayout());

		JPanel borderPanel = new JPanel(new BorderLayout(20, 20));                                        // bordered panel for the splash screen
		ImageIcon logoIcon = null;
		URL logoUrl = MainWindow.class.getResource(TextDecoder.decode(""));

		if (logoUrl != null) {
			logoIcon = new ImageIcon(logoUrl);
		}

		borderPanel.setOpaque(true);
		borderPanel.setBackground(Color.DARK_GRAY);
		borderPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));

		borderPanel.add(new JLabel(logoIcon), StringDecoder.decode(""));
		borderPanel.add(new JLabel(LocalizedText.get(TextDecoder.decode("")), SwingConstants.CENTER), StringDecoder.decode(""));
		splashPanel.setLayout(new BorderLayout());

		splashPanel.add(borderPanel, TextDecoder.decode(""));

		setMinimumSize(new Dimension(1024, 600));

		ArrayList<Image> iconImages = new ArrayList<>();                                                                // window icons in several sizes
		iconImages.add(UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode(""))));
		iconImages.add(UiScale.getInstance().loadImage(getClass().getResource(TextDecoder.decode(""))));
		iconImages.add(UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode(""))));
		iconImages.add(UiScale.getInstance().loadImage(getClass().getResource(TextDecoder.decode(""))));
		iconImages.add(UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode(""))));

		setIconImages(iconImages);

		updateTitle();                                                                                                  // update window title

		String osName  = System.getProperty(TextDecoder.decode("")).toUpperCase();

		if (osName.contains(StringDecoder.decode(""))) {
			installMacHandlers();
		}

		// intercept close operation
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener(this));

		initLayout();

		AppLogger.trace(TextDecoder.decode(""));
		AppLogger.trace(StringDecoder.decode(""));

		addActionListeners();                                                                                       // install action listeners
		AppLogger.debug(TextDecoder.decode(""));
		applyDefaults(getContentPane());

		setControlsEnabled(false);

		// respond to main window resize event
		getContentPane().addComponentListener(this);

		previewIconLabel.setIcon(iconSet.colorManagedIcon);

		if (LRTSettings.getInstance().colorManagementActive && !LRTSettings.getInstance().previewIccProfile.equals("")) {
			AppLogger.trace(StringDecoder.decode(""));

			String colorPath = "";                                                                         // base location of the color profiles
			if (SolvaZoMain.isMacOs()) {
				colorPath = TextDecoder.decode("");
			} else {
				colorPath = System.getProperty(StringDecoder.decode("")) + "";
				if (!new File(colorPath).exists()) {
					AppLogger.warn("" + colorPath);
					AppLogger.trace(TextDecoder.decode(""));
					colorPath = "" + SolvaZoMain.demoTitle + "";
				}
			}

			try {
				String path2 = colorPath + "";
				AppLogger.trace("" + path2);
				ICC_Profile ip = ICC_Profile.getInstance(path2);
				this.colorSpace  = new ICC_ColorSpace(ip);
				this.currentFile = new File(path2);


				String path3 = colorPath + "";

				AppLogger.trace("" + path3);
				ICC_Profile  ip2 = ICC_Profile.getInstance(path3);
				outputColorSpace    = new ICC_ColorSpace(ip2);
				previewProfileFile = new File(path3);

				AppLogger.trace("" + LRTSettings.getInstance().previewIccProfile);

				ICC_Profile ip3 = ICC_Profile.getInstance(LRTSettings.getInstance().previewIccProfile);
				this.defaultColorSpace = new ICC_ColorSpace(ip3);

				previewIconLabel.setIcon(iconSet.colorManagedIcon);
				previewIconLabel.setToolTipText("" + LocalizedText.get(StringDecoder.decode("")) + ""
												+ LocalizedText.get(TextDecoder.decode("")) + "");
			} catch (Exception ex) {
				previewIconLabel.setIcon(iconSet.unmanagedIcon);

				showWarning(StringDecoder.decode(""),
							TextDecoder.decode(""));

				LRTSettings.getInstance().colorManagementActive = false;
				AppLogger.error(StringDecoder.decode(""), ex);
				previewIconLabel.setToolTipText("" + LocalizedText.get(TextDecoder.decode("")) + ""
												+ LocalizedText.get(StringDecoder.decode("")) + "");
			}
		} else {                                                                       // color management inactive
			previewIconLabel.setIcon(iconSet.unmanagedIcon);

			previewIconLabel.setToolTipText("" + LocalizedText.get(TextDecoder.decode("")) + ""
											+ LocalizedText.get(StringDecoder.decode("")) + "");
			AppLogger.trace(TextDecoder.decode(""));
		}

		taskQueue.start();
		backgroundQueue.start();

		globalQueue.start();
		globalQueue.start();

		backgroundWorker = new BackgroundWorker(StringDecoder.decode(""));
		backgroundWorker.start();
	}

	public void showDialog() {
		if (importDialog == null) {
			startWorker();
		}

		importDialog.selectFileTab();

		importDialog.setVisible(true);
		importDialog.repaint();
	}

	public void queueDialog() {
		if (getPhotoSet().allHaveConfig() && getPhotoSet().allHaveGroups()) {                                // nothing left to analyze
			return;
		}
		currentTask = new ProcessPhotosWorker(this, StringDecoder.decode(""), LocalizedText.get(TextDecoder.decode("")), true);

		taskQueue.submit(currentTask);
	}

	private JButton createNavButton() {

		JButton button = new JButton();

		button.setIcon(iconSet.bulletIcon);

		button.setBorder(null);
		button.setContentAreaFilled(false);
		button.setOpaque(true);
		button.setBackground(new Color(55, 55, 55));

		button.setPreferredSize(new Dimension(10, 10));

		button.addActionListener(new VisibilityToggleAction(this, button));

		button.addMouseListener(new HoverButtonListener(this, button));

		return button;
	}

	public void selectPrevious(boolean useAnchor) {
		int currentRow = table.getSelectionModel().getLeadSelectionIndex();

		if (currentRow > 0) {
			currentRow--;
		}

		// walk back to the previous marked row, or the first row
		for (int i = currentRow; i >= 0; i--) {
			if (getPhotoSet().get(i).getNote().startsWith(StringDecoder.decode("")) || i == 0) {
				table.getSelectionModel().setSelectionInterval(useAnchor ? anchorRow : i, i);
				scrollToRow(i);

				break;
			}
		}
	}

	public File downloadFile(final String target, boolean isPro) throws IOException {
		final int BUFFER_SIZE = 8 * 1024;
		final int CONNECT_TIMEOUT  = 15000;                                                                           // 15 second connection timeout

		final int READ_TIMEOUT     = 15000;
		if (target == null && target.isEmpty()) {
			throw new IOException(TextDecoder.decode(""));
		}

		try {
			URI  outputURI      = new URI(target);
			URL  downloadSource = outputURI.toURL();

			File destinationPath = new File(SolvaZoMain.getTempDirectory2().getPath() + File.separator + ""
					+ (SolvaZoMain.isPlatformMatch() ? StringDecoder.decode("") : TextDecoder.decode("")));

			if (destinationPath.exists()) {                                                                          // check if file already exists

				destinationPath.delete();
			}

			AppLogger.log("" + target);

			HttpURLConnection connection = (HttpURLConnection) downloadSource.openConnection();

			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setRequestMethod(StringDecoder.decode(""));
			connection.setDoInput(true);

			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {                                                       // 200 ok response
				long contentLength = connection.getContentLengthLong();

				BackgroundTask task = new DownloadTask(this, TextDecoder.decode(""), LocalizedText.get(StringDecoder.decode("")), false, connection, destinationPath, contentLength, isPro);

				backgroundQueue.submit(task);                                                                   // run download on background queue

				AppLogger.trace("" + destinationPath.getPath());

				return destinationPath;

			} else {
				throw new IOException("" + connection.getResponseCode());
			}

		} catch (Exception ex) {
			AppLogger.error(TextDecoder.decode(""), ex);

			return null;
		}
	}

	public void flushLog() {
		backgroundWorker.cancel();
	}

	public void openFolder() {
		File target = new File(getCurrentFolder() + File.separator + "");
		AppLogger.trace("" + target.getPath());

		if (!FileUtils.deleteContents(target)) {
			AppLogger.warn("" + target.getPath());
		}
	}

	public void setActivePhoto(int row) {
		if (row != -1) {
			selectedPhoto = getPhotoSet().get(row);
		} else {
			OptionDialogs.showMessage(this, LocalizedText.get(StringDecoder.decode("")), LocalizedText.get(TextDecoder.decode("")), JOptionPane.ERROR_MESSAGE);
		}
	}

	public static final String joinItems(final String delimiter, final Iterable<?> iterable) {
		StringBuilder result = new StringBuilder();

		for (Object item : iterable)
		{
			if (result.length() > 0)
			{
				result.append(delimiter);
			}
			result.append(item);
		}
		return result.toString();
	}

	public void exportPhotos(solvazo.photo.PhotoList src, RowStore format) {
		if (photoTableModel == null || src == null) {
			return;
		}

		if (src.size() < 2) {
			src = getPhotoSet();
		}

		final solvazo.photo.PhotoList photos = src;

		if (photos.hasMiddleFlag()) {
			int reply = -1;

			reply = OptionDialogs.showOptionDialogForResult(this,
															"" + LocalizedText.get(TextDecoder.decode(""))
															+ LocalizedText.get(StringDecoder.decode("")) + ""
															+ LocalizedText.get(TextDecoder.decode("")) + "",
															LocalizedText.get(StringDecoder.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
															new String[] { LocalizedText.get("YES"), LocalizedText.get("") }, LocalizedText.get(""));


			if (reply != JOptionPane.YES_OPTION) {
				return;
			}
		}

		currentTask = new PhotoLoadTask(this, TextDecoder.decode(""),
				LocalizedText.get(StringDecoder.decode("")), false, photos, format);

		// large sequences are only processed when the check passes
		if ((getPhotoSet() != null) && (getPhotoSet().size() > Integer.parseInt( new Fingerprint(  new long [] {  6740806527396089115L, -5599327492492592499L }).toString()))) {

			if (!SolvaZoMain.cacheManager.allowsLargeSequences()) {
				return;
			}
		}

		taskQueue.submit(currentTask);
	}


	public void showTimedMessage(String msg) {
		invokeOnEventThread(() -> {
			JDialog dlg = new JDialog(SolvaZoMain.mainWindow, StringDecoder.decode(""), false);

			dlg.setLocationRelativeTo(SolvaZoMain.mainWindow);
			dlg.setAlwaysOnTop(true);
			// no window chrome
			dlg.setUndecorated(true);
			dlg.getContentPane().setLayout(new BoxLayout(dlg.getContentPane(), BoxLayout.Y_AXIS));
			if (SolvaZoMain.isPlatformMatch()) {
				((JPanel) (dlg.getContentPane())).setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
			}
			((JPanel) (dlg.getContentPane())).setOpaque(true);
			((JPanel) (dlg.getContentPane())).setBackground(new Color(80, 80, 80));

			((JPanel) (dlg.getContentPane())).setPreferredSize(new Dimension(400, 200));

			JEditorPane editorPane = OptionDialogs.createMessagePane("" + msg + "");

			editorPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));                                                         // padding

			JPanel filler1 = new JPanel();

			filler1.setOpaque(false);

			JPanel filler2 = new JPanel();

			filler2.setOpaque(false);

			filler1.setPreferredSize(new Dimension(1, 200 - (editorPane.getPreferredSize().height / 2)));                                     // roughly center the message vertically
			filler2.setPreferredSize(new Dimension(1, 200 - (editorPane.getPreferredSize().height / 2)));

			dlg.getContentPane().add(filler1);
			dlg.getContentPane().add(editorPane);
			dlg.getContentPane().add(filler2);

			dlg.setSize(new Dimension(400, 200));

			final Timer t = new Timer(5000, new DialogCloseListener(this, dlg));                                               // close after 5 seconds
			t.setRepeats(false);
			t.start();
			dlg.setVisible(true);
		});
	}
    FlatToggleButton autoSaveCheck;
    protected FlatToggleButton overwriteCheck;
    private TimelapseTableCellRenderer cellRenderer;
    protected ToolbarButton dialogButton;
    public ControlPanel controlPanel;
    public float uiScale;
    public String titleText;
    public static final int STATE_ACTIVE = 2;
    public BackgroundTask<String, Void> activeTask;
    private ImageExporter imageExporter;
    public JSlider slider;
    private static final Hashtable<String, NamedValue4> handlers = new Hashtable<>();

	// image view and main components
	PreviewPanel canvas;
    public ToolbarButton listButton;
    private ToolbarButton configButton;
    public String folderPath;
    private boolean refreshPending;
    private int lastSelectedRow;
    private long lastUpdateTime;
    JLabel detailLabel;

    public void resetViewToFirst() {
        selectRow(0);
        if (!optionsPanel.getHdToggleControl().isSelected()) {
            optionsPanel.getHdToggleControl().setSelected(true);
        }

    }

    public void moveSelectedFiles(int[] rows) {

        File current = new File(getCurrentFolder());
        File target = new File(current.getParent() + File.separator + current.getName() + "");

        applyToFiles(target, rows);
    }

    public void selectTab(int index, boolean force) {

        try {
            if ((LRTSettings.getInstance().manualWorkflowSelection == -1 || force)
                    && index < tabbedPane.getTabCount() && index >= 0) {
                invokeOnEventThread(() -> tabbedPane.setSelectedIndex(index));
            }
        } catch (Exception ex) {
            AppLogger.error("" + index, ex);
        }
    }

    public boolean isRunningState() {
        return getSelectedTab() == 2 || getSelectedTab() == 3;
    }

    public void setChooserFile(final File file) {
        invokeOnEventThread(() -> {
            fileTree.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                if (file != null) {
                    fileTree.setSelectedFile(file);
                    fileTree.getUI().ensureFileIsVisible(fileTree, file);
                }
            } catch (Exception ex) {
                AppLogger.error(PerlinNoise.xorDecode(""), ex);
            } finally {
                fileTree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    public void resetOutputFile() {
        selectFolder((File) null);
    }

    public void playRenderSound() {
        if (iconSet.resourceFile != null && LRTSettings.getInstance().renderSound) {
            StringDecoder.play(iconSet.resourceFile);
        }
    }

    /**
     * asks for confirmation, then either starts the render task or applies the mode directly
     *
     * @param mode the mode passed on to the render task
     */
    public void confirmAndRender(int mode) {
        if (!canClose())
            return;
        this.setPreview(true);
        flushLog();
        int n = confirmSave();

        if (n == 1) {
            BackgroundTask task = new ConfirmRenderTask(this, PerlinNoise.xorDecode(""), LocalizedText.translate(StringCodec.decode("")), false, mode);
            TaskExecutor.getInstance().submit(task);
        } else {
            if (n != -1) {
                this.updateSortMode(mode);
            }
            this.setPreview(false);
        }
    }

    public void runTask(String status, String message, int count, int base) {
        updateProgress(globalQueue, handlers, importDialog.getProgressPanel(), importDialog.getProgressBar(), importDialog.getCancelButton(), status, message, count, base);
    }

    private static final String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "").replace("", StringCodec.decode(""));
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void showVersionInfo() {
        String version = bundle.getString(StringCodec.decode(""));

        String text = "" + version + ""
                + SolvaZoMain.getBundleInt() + ""
                + LocalizedText.translate(PerlinNoise.xorDecode("")) + ""
                + ((!SolvaZoMain.cacheManager.isCacheEnabled()) ?
                LocalizedText.translate(StringCodec.decode("")) + ""
                        + LocalizedText.translate(PerlinNoise.xorDecode("")) + "" : "")
                + LocalizedText.translate(StringCodec.decode(""))
                + "";
        confirmAction(LocalizedText.translate(PerlinNoise.xorDecode("")), text);
    }

    /**
     * adds a set of photos to the list
     */
    public void addPhotos(final solvazo.photo.PhotoList photos, final boolean append) {
        final TaskPool pool = new TaskPool(StringCodec.decode(""));
        for (int i = 0; i < photos.size(); i++) {
            if (Thread.currentThread().isInterrupted() || TaskExecutor.getInstance().isTerminating()) {
                break;
            }
            String filename = photos.get(i).getRootDir();
            final int index = i;

            final BackgroundTask runner = new AddPhotoTask(this, PerlinNoise.xorDecode(""), LocalizedText.translate(StringCodec.decode("")), false, photos, pool, append, new File(filename), index);
            pool.submitLast(runner, i);
        }
        AppLogger.debug(PerlinNoise.xorDecode(""));
        pool.startAndAwait(true);
        if (append)
            this.showProgress(StringCodec.decode(""), "", 0, 0);
        else
            this.runProgressTask(PerlinNoise.xorDecode(""), "", 0, 0);
        if (!append) {
            if (photos.isInitialLoad()) {
                if (!Boolean.parseBoolean((String) photos.getProperties().get(StringCodec.decode("")))) {
                    if (autoSaveCheck.isSelected()) {
                        invokeOnEventThread(() -> {
                            autoSaveCheck.setSelected(false);
                            AppLogger.trace(PerlinNoise.xorDecode(""));
                        });
                    }
                }
            }
            this.onAutoSmoothToggled();
        }
        AppLogger.trace("" + photos.getTypeName() + "");
    }

    public void updateHeaderHighlight() {
        boolean exit = false;
        CheckBoxCellRenderer selected = (CheckBoxCellRenderer) this.getColumn(currentColumn).getHeaderRenderer();
        String primary = selected.getText().toLowerCase();
        boolean showSecondary = primary.contains(StringCodec.decode(""));
        for (int i = 0; i < ((PhotoColumnModel) this.getTable().getColumnModel()).getVisibleCount(false); i++) {
            CheckBoxCellRenderer ccr = (CheckBoxCellRenderer) this.getColumn(i).getHeaderRenderer();
            if (ccr != null) {
                String secondary = ccr.getText().toLowerCase();
                boolean secondaryMatch = secondary.contains(PerlinNoise.xorDecode(""));
                if (showSecondary) {
                    if (secondaryMatch && !exit) {
                        ccr.select();
                        exit = true;
                    }
                    if (!secondaryMatch)
                        ccr.deselect();
                } else if (secondaryMatch && !exit) {
                    ccr.deselect();
                } else if (i != currentColumn) {
                    ccr.deselect();
                } else {
                    ccr.select();
                }
            }
        }
        this.table.getTableHeader().repaint();
    }

    void moveFilesWithProgress(File target, boolean flag, int[] sel, String status, String message) {

        int rejected = 0;
        int accepted = 0;
        int replaced = 0;
        int firstSel = sel[0];

        invokeOnEventThread(() -> getTable().getSelectionModel().setValueIsAdjusting(true));

        // walk backwards so that removing rows keeps the remaining indices valid
        for (int i = sel.length - 1; i >= 0; i--) {
            int j = sel.length - 1 - i;
            runProgressTask(status, message, j, sel.length);
            String prevname = getPhotoSet().get(sel[i]).getTargetFile().getName();
            String filename = getPhotoSet().get(sel[i]).getPath();
            File fileA = new File(mainApp.getProjectName() + File.separator + filename);
            File fileB = new File(target.getPath() + File.separator + filename);
            if (FileUtils.moveFile(fileA, fileB)) {
                accepted++;
                if (!prevname.equalsIgnoreCase(filename)) {
                    File fileC = new File(mainApp.getProjectName() + File.separator + prevname);
                    File fileD = new File(target.getPath() + File.separator + prevname);
                    if (fileC.exists()) {
                        if (!FileUtils.moveFile(fileC, fileD)) {
                            rejected++;
                            AppLogger.warn("" + fileA.getPath() + "" + fileB.getPath());
                            continue;
                        } else {
                            replaced++;
                        }
                    }
                }
                movePreviewFile(fileA, fileB);
                moveAssociated(fileA, fileB);
                getPhotoSet().remove(sel[i]);

                int currentIndex = i;
                invokeOnEventThread(() -> getPhotoTableModel().fireTableRowsDeleted(sel[currentIndex], sel[currentIndex]));
            } else {
                rejected++;
                AppLogger.warn("" + fileA.getPath() + "" + fileB.getPath());
            }
        }

        invokeOnEventThread(() -> {
            if (getTable().getSelectedRowCount() == 0) {
                int fs = firstSel;
                if (fs >= getTable().getRowCount())
                    fs = getTable().getRowCount() - 1;
                getSlider().setValue(fs);
                getTable().getSelectionModel().setSelectionInterval(fs, fs);
                scrollToRow(fs);
            }
            getSlider().setMaximum(getPhotoSet().size() - 1);
            getTable().getSelectionModel().setValueIsAdjusting(false);
        });
        if (accepted > 0)
            AppLogger.trace("" + accepted + "" + target.getPath());
        if (replaced > 0)
            AppLogger.trace("" + replaced + "" + target.getPath());
        this.onSelectionChanged();
        if (rejected > 0)
            showWarning(LocalizedText.translate(StringCodec.decode("")), LocalizedText.translate(""
                    + LocalizedText.translate(PerlinNoise.xorDecode(""))));
        runProgressTask(status, "", 0, 0);
        if (flag)
            resetOutputFile();
        else {
            refreshTreeNode(new File(mainApp.getProjectName()));
            refreshTreeNode(target);
        }
        computeFrameIntervals();
        this.updateEnabledState();
        this.onSelectionChanged();
        runProgressTask(status, "", 0, 0);
    }

    public void moveFileToDirectory(String title, boolean reset) {
        this.showFileDialog(title, new File(mainApp.getProjectName()), reset);
    }


    public void startRenderThread() {

        if (worker == null) {
            worker = new VersionCheckThread(this);
            worker.setPriority(Thread.MIN_PRIORITY);
            worker.start();
        }

    }

    public static String encodePath(String path) {
        return shortenName(path).replace("", StringCodec.decode(""));
    }

    public int getSplitDivider() {
        return this.splitPane.getDividerLocation();
    }


    /**
     * creates a menu item
     *
     * @param index  the id passed to the item's action listener
     * @param text   the item's text
     * @param icon   the item's icon
     * @param hotKey the item's hotkey
     * @return the new item
     */
    private JMenuItem createMenuItem(final int index, String text, ImageIcon icon, KeyStroke hotKey) {
        JMenuItem item = new JMenuItem(text);
        item.setAccelerator(hotKey);
        item.setIcon(icon);
        item.addActionListener(new IndexActionListener(this, index));
        return item;
    }

    /**
     * updates the ui state based on any changes in photo attributes
     */
    public void refreshPhotos(boolean recalc, boolean refresh, solvazo.photo.PhotoList photos, boolean paused) {

        if (recalc) {
            String[] cList = photos.getProperties().getValueArray(StringCodec.decode(""));
            for (int i = 0; i < cList.length; i++) {
                String[] parts = cList[i].split(PerlinNoise.xorDecode(""));
                int idx = Integer.parseInt(parts[0]);
                if (idx < photos.size() && cList.length > i)
                    photos.get(idx).setReferenceArea(new solvazo.photo.ReferencePoints(cList[i], true));
            }
        }

        photos.smoothAllChannels();
        if (!paused) {

            if (refresh) {
                if (isLoading()) {
                    deflickerController.runBatch();
                    editHandler.submitTask();
                } else {
                    editHandler.submitTask();
                    deflickerController.runBatch();
                }
            }

            if (refresh) {
                photos.clearAllOverrides();
                photos.clearScalesAndTints();

                if (optionsPanel.getHdToggle().isSelected()) {
                    queueDialog();
                }
            }

            if (getPhotoTableModel() != null && getPhotoTableModel().getIndices().length > 0)
                getPhotoTableModel().refreshColumn(1);
        }

    }

    public void startWorker() {
        if (importDialog == null) {
            SwingWorker startup = new StartupWorker(this);
            TaskExecutor.getInstance().submit(startup);
        }
    }

    public boolean isStarted() {
        return closing;
    }

    public void deleteToFolder(File outputFolder) {
        importFiles(outputFolder, null, getTable().getSelectedRows());
    }

    public void startCopyTask() {
        activeTask = new RefreshWorker(this, PerlinNoise.xorDecode(""), LocalizedText.translate(StringCodec.decode("")), true);
        taskQueue.enqueue(activeTask);
    }


    public void scrollToRow(final int row) {
        invokeOnEventThread(() -> getTable().scrollRectToVisible(new Rectangle(getTable().getCellRect(row, 0, true))));
    }


    public void setColumnVisible(int col, boolean visible) {
        TableColumn column = this.getColumn(col);

        ((PhotoColumnModel) this.table.getColumnModel()).setColumnVisible(column, visible);
    }


    public void togglePopup() {

        if (chart.isVisible()) {
            chart.setVisible(false);
        } else {
            chart.setLocation(this.getLocation().x + this.getWidth() - chart.getWidth() - 20, this.getLocation().y + this.getHeight() - chart.getHeight() - 20);
            chart.setVisible(true);
            updateChartSelection();
        }

    }

    public void resetViewport() {
        jumpToRow(0);
    }


    final void refreshControls() {
        canvas.repaint();

        if (getPhotoSet() != null && getPhotoSet().allHaveDates() && getPhotoSet().allHaveBounds()) {
            controls.frameSlider.setEnabled(true);
        } else {
            if (optionsPanel.getLowResToggle().isSelected())
                optionsPanel.getLowResToggle().setSelected(false);
            controls.frameSlider.setEnabled(false);
        }

        controls.deflickerCheck.setEnabled(isLoading() && getPhotoSet().allHaveAnchor() && !isBusy());

        // repaint popup windows
        for (Window window : Window.getWindows()) {
            if (window.isActive() && window.isVisible() && !window.getClass().equals(MainWindow.class)) {
                window.repaint();
            }
        }

        button.revalidate();
        button.repaint();
        progressBar.revalidate();
        progressBar.repaint();

        if (getPhotoSet() != null && getPhotoSet().allHaveDates() && getPhotoSet().allHaveBounds()) {
            controls.frameSlider.setEnabled(true);
        } else {
            if (optionsPanel.getLowResToggle().isSelected())
                optionsPanel.getLowResToggle().setSelected(false);
            controls.frameSlider.setEnabled(false);
        }

        if (getPhotoSet() == null || getPhotoSet().size() == 0) {
            statusIcon.setIcon(LRTSettings.getInstance().defaultMaskVersion == 1 ? iconSet.iconOn : iconSet.iconOff);
            statusIcon.setToolTipText("" + LRTSettings.getInstance().defaultMaskVersion + "");
        } else {
            statusIcon.setIcon(getPhotoSet().getMaskVersion() == 1 ? iconSet.iconOn : iconSet.iconOff);
            statusIcon.setToolTipText("" + getPhotoSet().getMaskVersion() + "");
        }

    }


    public void moveSelectedToFolder(File folder, FolderChooserDialog result) {
        importFiles(folder, result, getTable().getSelectedRows());
    }

    public void openOutputFolder() {
        AppLogger.log(PerlinNoise.xorDecode(""));
        File dir = new File(SolvaZoMain.appTitle);
        try {
            Desktop.getDesktop().open(dir);
        } catch (IOException e) {
            showWarning(LocalizedText.translate(StringCodec.decode("")), e.getMessage());
            AppLogger.error(e.getMessage(), e);
        }
    }

    public void startMoveTask() {
        activeTask = new RefreshTask(this, PerlinNoise.xorDecode(""), LocalizedText.translate(StringCodec.decode("")), false);
        taskQueue.enqueue(activeTask);
    }

    public BackgroundTask getTaskForRender() {
        return startRefresh(true);
    }

    private void startWriteTask() {
        activeTask = new ThumbnailTask(this, StringCodec.decode(""), LocalizedText.translate(PerlinNoise.xorDecode("")), true);
        taskQueue.enqueue(activeTask);
    }

    public void applyPhotoEdit(int[] selected, boolean performRefresh, solvazo.photo.PreviewPhoto edit) {
        if (edit == null) {
            DialogPresenter.showMessage(this, LocalizedText.translate(StringCodec.decode("")), LocalizedText.translate(PerlinNoise.xorDecode("")), 0);
            return;
        }
        if (selected.length > 0) {
            try {
                for (int i = 0; i < selected.length; i++) {
                    solvazo.photo.PreviewPhoto photo = getPhotoSet().get(selected[i]);
                    applyEdit(photo, edit, performRefresh);
                    photoTableModel.fireTableRowsUpdated(selected[i], selected[i]);
                }

            } catch (Exception ex) {
                showWarning(LocalizedText.translate(StringCodec.decode("")), LocalizedText.translate(PerlinNoise.xorDecode("")) + ""
                        + LocalizedText.translate(StringCodec.decode("")));
                AppLogger.error(PerlinNoise.xorDecode(""), ex);
            }
            this.onSelectionChanged();
            getSettingsStore().selectRow(SolvaZoMain.mainWindow.getSortMode());
            refreshPreview();
        }
    }

    public void reduceExposures() {
        if (getPhotoSet().allHaveDates()) {
            AppLogger.log(PerlinNoise.xorDecode(""));
            for (int i = 0; i < getPhotoSet().size(); i++) {
                solvazo.photo.PreviewPhoto photo = getPhotoSet().get(i);
                photo.setExposure(((Double) photo.getValue(solvazo.photo.PreviewPhoto.COL_EXPOSURE)).doubleValue() / 4.0);
                photo.setValue(solvazo.photo.PreviewPhoto.COL_EXPOSURE, 0d);
            }

        }
    }

    public void confirmDialog(String output, String warn, boolean proc) {
        int dialogResult = -1;
        String msg = (output != null && output.length() > 0) ? "" + output + "" : "";
        String warning = (warn != null && warn.length() > 0) ? "" + warn + "" : "";

        boolean paid = SolvaZoMain.cacheManager.isCacheEnabled() && SolvaZoMain.cacheManager.isCacheFull();
        dialogResult = DialogPresenter.showOptionDialogForResult(this, "" + msg + (proc ? ""
                        + LocalizedText.translate(StringCodec.decode("")) + "" : "" + LocalizedText.translate(PerlinNoise.xorDecode("")) + "")
                        + warning + (proc ? "" : "" + LocalizedText.translate(StringCodec.decode("")) + "") + (proc ? "" + LocalizedText.translate((paid) ? PerlinNoise.xorDecode("") : StringCodec.decode("")) + " " : "" + LocalizedText.translate(PerlinNoise.xorDecode("")) + " ") + "", (proc) ? LocalizedText.translate(StringCodec.decode("")) : LocalizedText.translate(PerlinNoise.xorDecode("")),
                0, 3, null, new String[]{LocalizedText.translate("YES"), LocalizedText.translate("")}, LocalizedText.translate(""));

        if (dialogResult == 0) {
            if (paid)
                openLink(StringCodec.decode(""));
            else
                openLink(PerlinNoise.xorDecode(""));
        }
    }

    public boolean isOverwriteSelected() {
        return overwriteCheck.isSelected();
    }

    public JPanel contentPanel2;

    public DeflickerController controller3;

    private PlainButton deleteButton;

    final double tolerance = 0.02;

    public FlatToggleButton applyButton2;

    public synchronized void clearAll() {
        getPhotoSet().clear();
        getPhotoSet().setMaskVersion(-1);
        canvas.clearState();
        invokeOnEventThread(() -> {
            getTable().clearSelection();
            getPhotoTableModel().fireTableDataChanged();
        });
    }

    public void loadProject(String annotation) {
        currentTask = new WaitTask(this, PerlinNoise.xorDecode(""), annotation, true, annotation);
        globalQueue.submit(currentTask);
    }

    public void checkExpiry() {
        final double exp = getPhotoSet().commonValue();
        if (exp != 0.0) {
            if (ParameterTable.isCompatible(exp, SolvaZoMain.baseAngle)) {
                currentTask = new ReloadTask(this, StringLookupA.decode(""), LocalizedText.translate(PerlinNoise.xorDecode("")), true);
                globalQueue.submit(currentTask);
            }
        }
    }

    public void rescaleDurations() {
        if (getPhotoSet().hasNonZeroAt(solvazo.photo.PreviewPhoto.COL_EXPOSURE) && !getPhotoSet().hasAnyNonZeroBase()) {
            loadProject(StringLookupA.decode(""));
            AppLogger.log(PerlinNoise.xorDecode(""));
            for (int i = 0; i < getPhotoSet().size(); i++) {
                solvazo.photo.PreviewPhoto p = getPhotoSet().get(i);
                Double exp = (Double) p.getValue(solvazo.photo.PreviewPhoto.COL_EXPOSURE);
                if (exp != null) {
                    p.setExposure(exp / 4.0);
                    if ((Double) p.getValue(solvazo.photo.PreviewPhoto.COL_BASE) / 4.0 == p.getExposure()) {
                        p.setValue(solvazo.photo.PreviewPhoto.COL_BASE, 0.0);
                    }
                }
            }
        }
    }

    public void insertItem(solvazo.photo.PhotoList photos, int index) {
        startPhotoExport(photos, index, true);
    }

    public void addFileNode(File file) {
        ListProperties props = loadProperties(file);
        DefaultMutableTreeNode root = ((TreeFileChooserUI) getFileTree().getUI()).findNode(file);
        if (root instanceof FolderNode) {
            SequenceProperties meta = new SequenceProperties();
            meta.readProperties(props);
            ((FolderNode) root).setMetadata(meta);
        }
    }

    public void createMenus() {
        JMenu fileMenu = new JMenu(LocalizedText.translate(StringLookupA.decode("")));
        JMenu editMenu = new JMenu(LocalizedText.translate(PerlinNoise.xorDecode("")));
        JMenu sizingMenu = new JMenu(LocalizedText.translate(StringLookupA.decode("")));
        JMenu modeMenu = new JMenu(LocalizedText.translate(PerlinNoise.xorDecode("")));
        JMenu projectMenu = new JMenu(LocalizedText.translate(StringLookupA.decode("")));
        JMenu selectMenu = new JMenu(LocalizedText.translate(PerlinNoise.xorDecode("")));
        JMenu helpMenu = new JMenu(LocalizedText.translate(StringLookupA.decode("")));
        JMenuItem importItem = new JMenuItem();
        importItem.setAction(controls.importAction);
        importItem.setText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        importItem.setAccelerator(ShortcutKeys.shiftMenuIKey);
        importItem.setIcon(null);
        JMenuItem saveItem = new JMenuItem();
        saveItem.setAction(controls.saveAction);
        saveItem.setText(LocalizedText.translate(StringLookupA.decode("")));
        saveItem.setAccelerator(ShortcutKeys.menuSaveKey);
        saveItem.setIcon(null);
        JMenuItem saveAsItem = new JMenuItem();
        saveAsItem.setAction(controls.saveAsAction);
        saveAsItem.setText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        saveAsItem.setAccelerator(ShortcutKeys.shiftSaveKey);
        saveAsItem.setIcon(null);
        JMenuItem refreshItem = new JMenuItem();
        refreshItem.setAction(controls.refreshAction);
        refreshItem.setText(LocalizedText.translate(StringLookupA.decode("")));
        refreshItem.setAccelerator(ShortcutKeys.plainF5Key);
        refreshItem.setIcon(null);
        JMenuItem reloadItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        reloadItem.setAction(controls.reloadAction);
        reloadItem.setAccelerator(ShortcutKeys.menuF5Key);
        reloadItem.setIcon(null);
        JMenuItem resetItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        resetItem.setAction(controls.resetAction);
        resetItem.setAccelerator(ShortcutKeys.shiftMenuRKey);
        resetItem.setIcon(null);
        JMenuItem printItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        printItem.setAction(controls.printAction);
        printItem.setAccelerator(ShortcutKeys.shiftMenuPKey);
        printItem.setIcon(null);
        JMenuItem logItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")) + "");
        logItem.setAction(controls.logAction);
        logItem.setIcon(null);
        Action exitAction = new ExitAction(this, LocalizedText.translate(PerlinNoise.xorDecode("")));
        JMenuItem exitItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        exitItem.setAction(exitAction);
        exitItem.setAccelerator(ShortcutKeys.altF4Key);
        JMenuItem selectAll = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        selectAll.setAction(controls.selectAllAction);
        selectAll.setAccelerator(ShortcutKeys.menuSelectAllKey);
        JMenuItem aboutItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        aboutItem.setAction(controls.aboutAction);
        aboutItem.setIcon(null);
        JMenuItem closeItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        closeItem.setAction(controls.closeAction);
        JMenuItem quitItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        quitItem.setAction(controls.exitAction);
        JMenuItem duplicateItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        duplicateItem.setAction(controls.duplicateAction);
        JMenuItem cutItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        cutItem.setAction(controls.cutAction);
        JMenuItem copyItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        copyItem.setAction(controls.copyAction);
        copyItem.setAccelerator(ShortcutKeys.menuCopyKey);
        JMenuItem pasteItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        pasteItem.setAction(controls.pasteAction);
        pasteItem.setAccelerator(ShortcutKeys.menuPasteKey);
        JMenuItem preferencesItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        preferencesItem.setAction(controls.preferencesAction);
        preferencesItem.setAccelerator(ShortcutKeys.menuPKey);
        JMenuItem histogramItem = new JMenuItem();
        histogramItem.setAction(controls.toggleAction);
        histogramItem.setText(LocalizedText.translate(StringLookupA.decode("")));
        histogramItem.setAccelerator(ShortcutKeys.menuTKey);
        histogramItem.setIcon(null);
        JMenuItem columnItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        columnItem.setAction(controls.rotateAction);
        columnItem.setAccelerator(ShortcutKeys.shiftMenuTKey);
        JMenuItem emptyItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        emptyItem.setAction(controls.zoomInAction);
        JMenuItem incrementalItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        incrementalItem.setAction(controls.zoomOutAction);
        JMenuItem neighborsItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        neighborsItem.setAction(controls.fitAction);
        neighborsItem.setAccelerator(ShortcutKeys.menuKKey);
        neighborsItem.setIcon(null);
        JMenuItem zeroItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        zeroItem.setAction(controls.ratingAction);
        zeroItem.setAccelerator(ShortcutKeys.plainDigit4Key);
        JMenuItem nameItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        nameItem.setAction(controls.gridAction);
        nameItem.setAccelerator(ShortcutKeys.plainDigit2Key);
        JMenuItem valueSumItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        valueSumItem.setAction(controls.nextAction);
        valueSumItem.setAccelerator(ShortcutKeys.plainDigit3Key);
        JMenuItem sequentialItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        sequentialItem.setAction(controls.previousAction);
        sequentialItem.setAccelerator(ShortcutKeys.plainDigit5Key);
        JMenuItem helpItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        helpItem.setAction(controls.helpAction);
        helpItem.setAccelerator(ShortcutKeys.plainDigit6Key);
        JMenuItem undoItem = new JMenuItem();
        undoItem.setAction(controls.undoAction);
        undoItem.setText(LocalizedText.translate(StringLookupA.decode("")));
        undoItem.setAccelerator(ShortcutKeys.menuIKey);
        undoItem.setIcon(null);
        JMenuItem redoItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        redoItem.setAction(controls.redoAction);
        redoItem.setAccelerator(ShortcutKeys.menuOKey);
        JMenuItem trashItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        trashItem.setAction(controls.deleteAction);
        JMenuItem cropExecuteItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        cropExecuteItem.setAction(controls.moveAction);
        JMenuItem cropAspectItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        cropAspectItem.setAction(controls.playAction);
        JMenuItem greenItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        greenItem.setAction(controls.pauseAction);
        JMenuItem redItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        redItem.setAction(controls.stopAction);
        JMenuItem histogramToggleItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        histogramToggleItem.setAction(controls.settingsAction);
        if (SolvaZoMain.isPlatformMatch()) {
            histogramToggleItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, ShortcutKeys.menuShortcutMask));
        } else {
            histogramToggleItem.setAccelerator(ShortcutKeys.backspaceKey);
        }
        JMenuItem statisticsItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        statisticsItem.setAction(controls.exportAction);
        statisticsItem.setAccelerator(ShortcutKeys.shiftMenuNKey);
        JMenuItem compositionItem = new JMenuItem(controls.compositionAction);
        JMenuItem fitItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        fitItem.setAction(controls.statusAction);
        fitItem.setAccelerator(ShortcutKeys.menuF2Key);
        JMenuItem fillItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        fillItem.setAction(controls.renameAction);
        fillItem.setAccelerator(ShortcutKeys.menuMKey);
        JMenuItem postProcessItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        postProcessItem.setAction(controls.newAction);
        postProcessItem.setAccelerator(ShortcutKeys.menuRKey);
        JMenuItem copyMaskItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        copyMaskItem.setAction(controls.hideAction);
        JMenuItem stampItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        stampItem.setAction(controls.showAction);
        JMenuItem thresholdItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        thresholdItem.setAction(controls.lockAction);
        thresholdItem.setAccelerator(ShortcutKeys.shiftMenuSKey);
        JMenuItem levelItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        levelItem.setAction(controls.unlockAction);
        levelItem.setAccelerator(ShortcutKeys.shiftMenuLKey);
        JMenuItem curvesItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        curvesItem.setAction(controls.zoomAction);
        JMenuItem whiteBalancelItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        whiteBalancelItem.setAction(controls.panAction);
        JMenuItem clarityItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        clarityItem.setAction(controls.shortcutsAction);
        clarityItem.setAccelerator(ShortcutKeys.menuLKey);
        JMenuItem grainItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        grainItem.setAction(controls.exitAppAction);
        JMenuItem autoWbItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        autoWbItem.addActionListener(new ForumActionListener(this));
        JMenuItem autoContrastItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        autoContrastItem.addActionListener(new WebsiteActionListener(this));
        JMenuItem licenseItem = new JMenuItem(controls.licenseAction);
        menuBar.add(fileMenu);
        fileMenu.add(importItem);
        fileMenu.addSeparator();
        fileMenu.add(refreshItem);
        fileMenu.add(reloadItem);
        fileMenu.addSeparator();
        fileMenu.add(saveItem);
        fileMenu.add(saveAsItem);
        fileMenu.addSeparator();
        fileMenu.add(resetItem);
        fileMenu.add(printItem);
        fileMenu.add(logItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(editMenu);
        editMenu.add(selectAll);
        editMenu.add(duplicateItem);
        editMenu.add(closeItem);
        editMenu.add(quitItem);
        editMenu.add(aboutItem);
        editMenu.add(cutItem);
        editMenu.addSeparator();
        editMenu.add(copyItem);
        editMenu.add(pasteItem);
        editMenu.addSeparator();
        editMenu.add(statisticsItem);
        editMenu.add(compositionItem);
        editMenu.add(fitItem);
        editMenu.add(fillItem);
        editMenu.add(postProcessItem);
        editMenu.addSeparator();
        editMenu.add(histogramToggleItem);
        editMenu.addSeparator();
        editMenu.add(preferencesItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(modeMenu);
        modeMenu.add(histogramItem);
        modeMenu.add(columnItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(sizingMenu);
        sizingMenu.add(neighborsItem);
        sizingMenu.add(emptyItem);
        sizingMenu.add(incrementalItem);
        sizingMenu.addSeparator();
        sizingMenu.add(zeroItem);
        sizingMenu.add(nameItem);
        sizingMenu.add(valueSumItem);
        sizingMenu.add(sequentialItem);
        sizingMenu.addSeparator();
        sizingMenu.add(helpItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(projectMenu);
        projectMenu.add(undoItem);
        projectMenu.add(redoItem);
        projectMenu.addSeparator();
        projectMenu.add(trashItem);
        projectMenu.add(greenItem);
        projectMenu.add(redItem);
        projectMenu.addSeparator();
        projectMenu.add(cropExecuteItem);
        projectMenu.add(cropAspectItem);
        projectMenu.addSeparator();
        projectMenu.add(copyMaskItem);
        projectMenu.add(stampItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(selectMenu);
        selectMenu.add(thresholdItem);
        selectMenu.add(levelItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(helpMenu);
        helpMenu.add(whiteBalancelItem);
        helpMenu.addSeparator();
        helpMenu.add(grainItem);
        helpMenu.addSeparator();
        helpMenu.add(autoWbItem);
        helpMenu.add(autoContrastItem);
        helpMenu.add(licenseItem);
        helpMenu.addSeparator();
        helpMenu.add(clarityItem);
    }

    public boolean isTaskRunning() {
        return currentTask != null && !currentTask.isDone();
    }

    public void updateSelection(boolean allImages) {
        if (!validateSelection()) {
            return;
        }
        optionsPanel.getSecondaryToggle().setSelected(false);
        if (allImages) {
            startCopyTask();
            refreshCurrentNode();
        } else {
            controller3.applySmoothing(table.getSelectedRows(), false, true);
            getPhotoSet().getMetaTable().setDarkFrames(getPhotoSet().getMetaTable().getDarkFrames() + 1);
            refreshCurrentNode();
            getTaskForRender();
        }
        syncSettings(false);
    }

    public void showPropertiesDialog() {
        if (globalQueue.isBusy()) {
            OptionDialogs.showMessage(this, LocalizedText.translate(PerlinNoise.xorDecode("")), LocalizedText.translate(StringLookupA.decode("")), 1);
            return;
        }
        if (!getPhotoSet().allHaveConfig()) {
            OptionDialogs.showMessage(this, LocalizedText.translate(PerlinNoise.xorDecode("")), LocalizedText.translate(StringLookupA.decode("")), 1);
            return;
        }
        solvazo.photo.PhotoList selected = mainApp.getSelectedPhotos();
        DateShiftDialog dialog = new DateShiftDialog(this, selected.get(0).getLabel());
        dialog.setSize(new Dimension(700, 400));
        dialog.setModal(true);
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        dialog.repaint();
    }

    public Integer findIntValue(com.drew.metadata.Metadata meta, int tagType, boolean excludeMatch) {
        Integer xval = null;
        for (com.drew.metadata.Directory directory : meta.getDirectories()) {
            // when requested, only directories whose tag 254 holds 0 are searched
            if (excludeMatch) {
                try {
                    if (!directory.containsTag(254) || directory.getInt(254) != 0) {
                        continue;
                    }
                } catch (com.drew.metadata.MetadataException e) {
                    e.printStackTrace();
                }
            }
            if (directory == null || !directory.containsTag(tagType)) {
                continue;
            }
            try {
                xval = directory.getInt(tagType);
            } catch (com.drew.metadata.MetadataException e) {
                AppLogger.warn(PerlinNoise.xorDecode(""));
                continue;
            }
            break;
        }
        return xval;
    }
	public TaskListModel photoTableModel2;
	public static final int FLAG_LIMIT = 3;
	private JPanel headerPanel;
	private static final Hashtable<String, NamedValue4> lookupTable = new Hashtable<>();
	public BackgroundTask<String, Void> scanTask;
	private CheckBoxCellEditor listPanel;
	JLabel countLabel;
	public static final int DEFAULT_MODE = 1;
    private JButton actionButton;

	/**
	 * Asks for the name of a new folder next to the current one, proposing the next
	 * free numbered name, and starts a task for the selected rows with that folder.
	 */
	public void renameSelectedPhotos() {
		int[] selection = table.getSelectedRows();
		if (selection.length <= 1) {
			OptionDialogs.showMessage(this,
					LocalizedText.translate(StringLookupA.decode("")),
					LocalizedText.translate(PerlinNoise.xorDecode("")), JOptionPane.ERROR_MESSAGE);
			return;
		}
		String folderName = new File(getCurrentFolder()).getName();
		String newName = folderName;
		String namePart = folderName;
		String numPart = "";
		int lastDash = folderName.lastIndexOf(StringLookupA.decode(""));
		if (lastDash > -1) {
			numPart = folderName.substring(lastDash + 1, folderName.length());
		}
		int startIndex = 0;
		int numLength = 0;
		try {
			startIndex = Integer.parseInt(numPart);
			numLength = numPart.length();
			namePart = namePart.substring(0, folderName.length() - numLength - 1);
		} catch (NumberFormatException e) {
			numLength = 2;
		}
		boolean exists = false;
		do {
			String candidate = namePart + "" + StringUtils.padNumber(startIndex++, numLength);
			String parentPath = new File(getCurrentFolder()).getParent();
			exists = new File(parentPath + File.separator + candidate).exists();
			if (!exists) {
				newName = candidate;
			}
		} while (exists);
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setPreferredSize(new Dimension(350, 150));
		JTextField textField = new JTextField();
		textField.setText(newName);
		textField.setMaximumSize(new Dimension(Integer.MAX_VALUE, textField.getPreferredSize().height));
		Box box = Box.createVerticalBox();
		box.add(textField);
		box.add(Box.createVerticalStrut(5));
		JCheckBox cb = new JCheckBox(LocalizedText.translate(PerlinNoise.xorDecode("")));
		cb.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
		cb.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
		cb.addItemListener(new CheckboxTextListener(this, textField, selection));
		mainPanel.add(new JLabel(LocalizedText.translate(StringLookupA.decode(""))));
		mainPanel.add(Box.createVerticalStrut(10));
		mainPanel.add(box);
		mainPanel.add(cb);
		mainPanel.add(Box.createVerticalStrut(10));
		textField.addAncestorListener(new FocusOnAncestorListener());
		textField.getDocument().addDocumentListener(new TextFieldColorizer(textField));
		JPanel panel2 = new JPanel(new BorderLayout());
		panel2.add(mainPanel, PerlinNoise.xorDecode(""));
		int result = JOptionPane.showConfirmDialog(this, panel2, LocalizedText.translate(StringLookupA.decode("")), JOptionPane.DEFAULT_OPTION);
		if (result != JOptionPane.OK_OPTION) {
			return;
		}
		String text = textField.getText();
		if (text == null || text.isEmpty()) {
			return;
		}
		if (!StringUtils.isSafeIdentifier(text)) {
			showWarning(LocalizedText.translate(PerlinNoise.xorDecode("")),
					LocalizedText.translate(StringLookupA.decode("")));
			return;
		}
		File currentFile = new File(mainApp.getProjectName()).getParentFile();
		String currentDir = currentFile.getPath();
		File selectedFolder = new File(currentDir + File.separator + text);
		boolean isEmpty = false;
		if (!selectedFolder.exists() || (selectedFolder.list().length == 0)) {
			isEmpty = true;
		}
		if (!selectedFolder.exists()) {
			AppLogger.trace("" + selectedFolder.getPath());
			if (!selectedFolder.mkdir()) {
				AppLogger.warn(PerlinNoise.xorDecode(""));
				OptionDialogs.showMessage(this,
						"" + LocalizedText.translate(StringLookupA.decode("")) + "" + selectedFolder.getPath(),
						LocalizedText.translate(PerlinNoise.xorDecode("")),
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		currentTask = new CreateFolderTask(this, StringLookupA.decode(""),
				LocalizedText.translate(PerlinNoise.xorDecode("")),
				false, selectedFolder, isEmpty, selection);
		taskQueue.enqueue(currentTask);
	}

	public void bindKeyboardShortcuts() throws HeadlessException {
		// bind the table's up and down arrows combined with the menu shortcut key, shift and alt
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()), StringLookupA.decode(""));
		table.getActionMap().put(PerlinNoise.xorDecode(""), new HideAction(this, StringLookupA.decode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()), PerlinNoise.xorDecode(""));
		table.getActionMap().put(StringLookupA.decode(""), new ModeOffAction(this, PerlinNoise.xorDecode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | KeyEvent.SHIFT_DOWN_MASK), StringLookupA.decode(""));
		table.getActionMap().put(PerlinNoise.xorDecode(""), new ShowAction(this, StringLookupA.decode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | KeyEvent.SHIFT_DOWN_MASK), PerlinNoise.xorDecode(""));
		table.getActionMap().put(StringLookupA.decode(""), new ModeOnAction(this, PerlinNoise.xorDecode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_DOWN_MASK), StringLookupA.decode(""));
		table.getActionMap().put(PerlinNoise.xorDecode(""), new StopAction(this, StringLookupA.decode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.ALT_DOWN_MASK), PerlinNoise.xorDecode(""));
		table.getActionMap().put(StringLookupA.decode(""), new DisableAction(this, PerlinNoise.xorDecode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), StringLookupA.decode(""));
		table.getActionMap().put(PerlinNoise.xorDecode(""), new StateOnAction(this, StringLookupA.decode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), PerlinNoise.xorDecode(""));
		table.getActionMap().put(StringLookupA.decode(""), new LoadAction(this, PerlinNoise.xorDecode("")));
	}

	public void reportProgress(String taskName, String progress, int now, int done) {
		updateProgress(taskQueue, lookupTable, previewPanel, progressBar, button, taskName, progress, now, done);
	}

	public void applyEditToRow(int pos, boolean force) {
		applyEditToRows(new int[]{pos}, force);
	}

	public void openSettingsDialog(int i) {
		JDialog configDialog = new JDialog(SolvaZoMain.mainWindow, LocalizedText.translate(StringLookupA.decode("")));
		configDialog.setPreferredSize(new Dimension(1050, 600));
		configDialog.setSize(new Dimension(1050, 600));
		configDialog.setMinimumSize(new Dimension(850, 600));
		((JPanel) configDialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		final SettingsPanel set2 = new SettingsPanel();
		configDialog.getContentPane().add(set2);
		if (i > 0 && i < set2.getMainTabs().getTabCount()) {
			set2.getMainTabs().setSelectedIndex(i);
		}
		configDialog.setResizable(true);
		configDialog.setLocationRelativeTo(SolvaZoMain.mainWindow);
		configDialog.setVisible(true);
		configDialog.repaint();
	}

	public void startSelectedProcessing() {
		refreshViews();
		updateControls(false);
		getPhotoSet().setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);
		currentTask = new ProcessSelectedTask(this, PerlinNoise.xorDecode(""),
				LocalizedText.translate(StringLookupA.decode("")), false);
		taskQueue.enqueue(currentTask);
	}

	void handleKeyEvent(KeyEvent e) {
	}

	/**
	 * @param anchor Whether the selection extends from the anchor row.
	 * @param s      The number of images to move; negative numbers go upwards.
	 */
	public void moveSelection(boolean anchor, int s) {
		int newIndex = frameSlider.getValue() + s;
		if (newIndex >= table.getRowCount()) {
			newIndex = table.getRowCount() - 1;
		}
		if (newIndex < 0) {
			newIndex = 0;
		}
		table.getSelectionModel().setValueIsAdjusting(true);
		table.getSelectionModel().setSelectionInterval(anchor ? anchorRow : newIndex, newIndex);
		table.scrollRectToVisible(table.getCellRect(newIndex, 0, true));
		table.getSelectionModel().setValueIsAdjusting(false);
	}

	/**
	 * Returns the standard deviation of the image's gray values, scaled to 0..1.
	 */
	public Double computeBrightnessDeviation(BufferedImage img) {
		double mainMean;
		double deviation;
		ImageByteAccessor imac = new ImageByteAccessor(img);
		mainMean = 0f;
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				float val = 1.0f * imac.getGray(x, y) / 256f;
				mainMean += val;
			}
		}
		mainMean = (mainMean) / (img.getWidth() * img.getHeight());
		deviation = 0f;
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				imac.getRgbArray(x, y);
				double red = imac.getGray(x, y) / 256f;
				deviation += (red - mainMean) * (red - mainMean);
			}
		}
		deviation = (deviation) / (img.getWidth() * img.getHeight());
		deviation = Math.sqrt(deviation);
		return deviation;
	}

	public void startPhotoExport(PhotoList list, int mask, boolean unapplied) {
		PhotoList set = getPhotoSet().collectAllMarked();
		if (mask == -1) {
			loadPhotoFiles(set, (String) null);
		}
		currentTask = new ExportTask3(this, PerlinNoise.xorDecode(""),
				LocalizedText.translate(StringLookupA.decode("")),
				false, unapplied, list, mask);
		taskQueue.enqueue(currentTask);
	}

	public void startScan(boolean keep) {
		if (scanTask != null) {
			scanTask.cancel(true);
		}
		if (isLoading()) {
			setBusy(false);
			return;
		}
		scanTask = new ProcessTask(this, StringLookupA.decode(""),
				LocalizedText.translate(PerlinNoise.xorDecode("")), true, keep);
		TaskExecutor.getInstance().submit(scanTask);
	}

	public void refreshColumnStates() {
		AppLogger.debug(StringLookupA.decode(""));
		invokeOnEventThread(() -> {
			// show only if at least 1 item has a value
			setColumnVisible(PreviewPhoto.COL_BASE + PhotoTableModel.extraColumnOffset, getPhotoSet().size() > 0 && !getPhotoSet().allEmptyAt(PreviewPhoto.COL_BASE));
			// show if the list is not empty and editable
			setColumnVisible(11, getPhotoSet().size() > 0 && !getPhotoSet().isLocked());
			setColumnVisible(4, false);
			refreshComboModel();
			for (int i = PhotoTableModel.extraColumnOffset + PhotoTableModel.editableFromColumn; i < ((PhotoColumnModel) getTable().getColumnModel()).getColumnCount(false); i++) {
				boolean uniform = getPhotoSet().allSameValue(i - PhotoTableModel.extraColumnOffset);
				boolean empty = getPhotoSet().allEmptyAt(i - PhotoTableModel.extraColumnOffset);
				boolean filter = filterEnabled;
				boolean current = i == PhotoTableModel.extraColumnOffset + getPreviewCount();
				// always show the current column
				if (current) {
					setColumnVisible(i, true);
				} else if (empty) {
					// hide empty columns
					setColumnVisible(i, false);
				} else {
					// hide uniform columns while filtering
					setColumnVisible(i, !(uniform && filter));
				}
			}
			table.getTableHeader().repaint();
		});
	}

	public void setFooterText(String text) {
		footerLabel.setText(text);
	}

	public void loadPhotoFiles(PhotoList photos, String oldFolder) {
		currentTask = new LoadPhotosWorker(this, StringLookupA.decode(""),
				LocalizedText.translate(PerlinNoise.xorDecode("")), true, photos, oldFolder);
		taskQueue.enqueue(currentTask);
	}

	public void confirmAndProcess() {
		if (getTabPanel().getExtraSettings().isVisible()) {
			int result = OptionDialogs.showOptionDialogForResult(this, "" + LocalizedText.translate(StringLookupA.decode("")) + "" +
					LocalizedText.translate(PerlinNoise.xorDecode("")) + "", LocalizedText.translate(StringLookupA.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{LocalizedText.translate("YES"), LocalizedText.translate("")}, LocalizedText.translate(""));
			if (result != 0) {
				return;
			}
		}
		int[] selected = table.getSelectedRows();
		if (selected.length > 0) {
			int result = OptionDialogs.showOptionDialogForResult(this,
					"" + LocalizedText.translate(PerlinNoise.xorDecode("")) + "" +
							selected.length + "" + LocalizedText.translate(StringLookupA.decode("")) + "", LocalizedText.translate(PerlinNoise.xorDecode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{LocalizedText.translate("YES"), LocalizedText.translate("")}, LocalizedText.translate(""));
			if (result != 0) {
				return;
			}
			processSelection(selected);
			onSelectionChanged();
		} else {
			OptionDialogs.showMessage(this, LocalizedText.translate(StringLookupA.decode("")),
					LocalizedText.translate(PerlinNoise.xorDecode("")),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * @return The absolute index of the active row.
	 */
	public int getActiveRow() {
		int sel = 0;
		if (frameSlider.getValueIsAdjusting() || isTaskActive()) {
			sel = frameSlider.getValue();
		} else {
			sel = table.getSelectionModel().getLeadSelectionIndex();
		}
		return sel;
	}

	public TimelapseDialog getChart() {
		return chart;
	}

	/**
	 * A simple low-pass filter (exponential smoothing).
	 *
	 * @param arr   The input value array.
	 * @param alpha The factor defining the strength of the smoothing.
	 * @return The smoothed data.
	 */
	private static double[] smoothValues(double[] arr, double alpha) {
		if (arr.length == 0) {
			return arr;
		}
		double[] arr2 = new double[arr.length];
		arr2[0] = arr[0];
		for (int i = 0; i < arr.length - 1; i++) {
			if (i == 0) {
				arr2[i + 1] = alpha * arr[i + 1] + (1 - alpha) * arr[i];
			} else {
				arr2[i + 1] = alpha * arr[i + 1] + (1 - alpha) * arr2[i];
			}
		}
		return arr2;
	}

	public void openInExplorer(String path) {
		AppLogger.trace("" + (SolvaZoMain.isPlatformMatch() ? PerlinNoise.xorDecode("") : StringLookupA.decode("")) + "");
		ProcessBuilder pb;
		if (SolvaZoMain.isPlatformMatch()) {
			pb = new ProcessBuilder(PerlinNoise.xorDecode(""), StringLookupA.decode(""), path);
		} else {
			pb = new ProcessBuilder(PerlinNoise.xorDecode(""), StringLookupA.decode(""), path);
		}
		try {
			pb.start();
		} catch (IOException e1) {
			showWarning(LocalizedText.translate(PerlinNoise.xorDecode("")), e1.getMessage());
			AppLogger.error(e1.getMessage(), e1);
		}
	}

	public boolean isPaused() {
		return paused;
	}

	public void applyMode(boolean update) {
		optionsPanel.getSecondaryToggle().setSelected(false);
		optionsPanel.getSecondaryToggle().setEnabled(false);
		if (!validateSelection()) {
			return;
		}
		getPhotoSet().getMetaTable().setValue(0);
		if (update) {
			startCopyTask();
			refreshCurrentNode();
		} else {
			controller3.applySmoothing(table.getSelectedRows(), false, false);
			getPhotoSet().getMetaTable().setValue(1);
			refreshCurrentNode();
			getTaskForRender();
		}
		syncSettings(true);
	}

	/**
	 * @param name     The name of the queue item to be changed.
	 * @param taskName The name of the active task.
	 * @param step     The current step of the active task.
	 * @param maxSteps The maximum number of steps of the active task.
	 */
	public void updateQueueItem(String name, String taskName, int step, int maxSteps) {
		BackgroundTask item = backgroundQueue.findTask(name);
		if (item != null) {
			item.setStatus(taskName);
			item.setCurrentStep(step);
			item.setMaximum(maxSteps);
		}
		setTaskbarProgress(step, maxSteps);
		invokeOnEventThread(() -> {
			photoTableModel2.fireTableDataChanged();
			contentPanel2.repaint();
			contentPanel2.revalidate();
		});
	}

	// marks photos whose mean differs from the previous one by more than 0.02, if the user agrees
	public void flagExposureJumps(boolean b, boolean showWarningMessage) {
		double min = Double.MAX_VALUE;
		double max = Double.MIN_VALUE;
		PreviewPhoto pp2 = null;
		int num = 0;
		for (int i = 0; i < getPhotoSet().size(); i++) {
			PreviewPhoto pp = getPhotoSet().get(i);
			double cur = pp.getHistogramMean();
			if (pp2 != null) {
				if (Math.abs(cur - pp2.getHistogramMean()) > 0.02) {
					num++;
				}
			}
			pp2 = pp;
			if (min > cur) {
				min = cur;
			}
			if (max < cur) {
				max = cur;
			}
		}
		int flip = -1;
		if (num > 0 && showWarningMessage) {
			int result2 = -1;
			result2 = OptionDialogs.showOptionDialogForResult(this,
					"" + LocalizedText.translate(PerlinNoise.xorDecode("")) + ""
							, LocalizedText.translate(StringLookupA.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{LocalizedText.translate(PerlinNoise.xorDecode("")), LocalizedText.translate(StringLookupA.decode(""))}, LocalizedText.translate(PerlinNoise.xorDecode("")));
			if (result2 == 0) {
				flip = 1;
			} else {
				flip = 0;
			}
		} else {
			flip = 0;
		}
		if (flip == 1) {
			for (int i = 0; i < getPhotoSet().size(); i++) {
				PreviewPhoto pp = getPhotoSet().get(i);
				double cur = pp.getHistogramMean();
				if (i > 0) {
					if (Math.abs(cur - pp2.getHistogramMean()) > 0.02) {
						pp2.setMode(2);
						pp.setMode(3);
					}
				}
				pp2 = pp;
				onSelectionChanged();
				reportProgress(StringLookupA.decode(""),
						LocalizedText.translate(PerlinNoise.xorDecode("")), i, getPhotoSet().size());
			}
			reportProgress(StringLookupA.decode(""), "", 0, 0);
		}
		if (flip == 0) {
			for (int i = 0; i < getPhotoSet().size(); i++) {
				getPhotoSet().get(i).setMode(0);
			}
		}
		invokeOnEventThread(() -> {
			getPhotoTableModel().refreshColumn(0);
			getPhotoTableModel().refreshColumn(1);
		});
		onSelectionChanged();
	}

	public void invertAll() {
		invertSelection(table);
	}

	// registers this window as key and container listener on the whole component tree
	private void attachListeners(Component p) {
		p.removeKeyListener(this);
		p.addKeyListener(this);
		if (p instanceof Container) {
			((Container) p).removeContainerListener(this);
			((Container) p).addContainerListener(this);
			Component[] childs = ((Container) p).getComponents();
			for (int i = 0; i < childs.length; i++) {
				attachListeners(childs[i]);
			}
		}
	}

	public void applyEditToRows(int[] selected, boolean overwrite) {
		applyPhotoEdit(selected, overwrite, selectedPhoto);
	}

	public Double readDoubleTag(com.drew.metadata.Metadata meta, int tag, boolean mainImageOnly) {
		Double val = null;
		for (com.drew.metadata.Directory dir : meta.getDirectories()) {
			if (mainImageOnly) {
				// skip directories whose tag 254 is missing or not 0
				try {
					if (!dir.containsTag(254) || dir.getInt(254) != 0) {
						continue;
					}
				} catch (com.drew.metadata.MetadataException e) {
					e.printStackTrace();
				}
			}
			if (dir != null) {
				if (dir.containsTag(tag)) {
					try {
						val = dir.getDouble(tag);
					} catch (com.drew.metadata.MetadataException e) {
						AppLogger.warn(StringLookupA.decode(""));
						continue;
					}
					break;
				}
			}
		}
		return val;
	}
	private PropertyChangeListener selectionListener;

	public static TaskPool controller2;
	public float maxZoom;
	public String lastPath;
	
	// main swing components
	public PlainButton applyButton;
	FlatToggleButton pauseToggle;
	public PlainButton filterPanel;
	
	public void startTask(PhotoList parts) {
		currentTask = new ReloadPhotoTask(this, StringLookupA.lookup(""),
								LocalizedText.localize(PerlinNoise.xorDecode("")), true, parts);
		taskQueue.submit(currentTask);
	}

	// called when the table selection changes
	public void onSelectionChanged() {
		// check if selection is complete
		if (!getTable().getSelectionModel().getValueIsAdjusting()) {
			// get new selected indeces.
			applyToRange(currentIndex());
		}
	}

	public static void setTaskbarProgress(int val, int maximum) {
		if (Taskbar.isTaskbarSupported()) {
			Taskbar taskbar = Taskbar.getTaskbar();
			
			if (taskbar == null) {
				return;
			}
			
			if (maximum > 5) {
				// set the progressbar value at the taskbar
				if (taskbar.isSupported(Taskbar.Feature.PROGRESS_VALUE_WINDOW)) {
					taskbar.setWindowProgressValue(SolvaZoMain.mainWindow, (val*100/maximum));
				} else if (taskbar.isSupported(Taskbar.Feature.PROGRESS_VALUE)) {
					taskbar.setProgressValue(val*100/maximum);
				}
			} else {
				// turn off taskbar progressbar
				if (taskbar.isSupported(Taskbar.Feature.PROGRESS_VALUE_WINDOW)) {
					taskbar.setWindowProgressValue(SolvaZoMain.mainWindow, -1);
				} else if (taskbar.isSupported(Taskbar.Feature.PROGRESS_VALUE)) {
					taskbar.setProgressValue(-1);
				}
			}
		}
	}
	
	private void moveAssociated(File source, File target) {
		String extension = FileUtils.getFileExtension(source);
		if (extension.equalsIgnoreCase(StringLookupA.lookup(""))) {
			return;
		}
		File meta = new File(source.getParent() +File.separator + FileUtils.getBaseName(source) + "");
		if (meta.exists()) {
			File dest;
			
			if (target.isDirectory()) {
				dest = new File(target + File.separator + meta.getName());
			} else {
				dest = new File(target.getParent() + File.separator + meta.getName());
			}

			FileUtils.moveFile(meta, dest);
		}
	}

	public ImageSequence getStore() {
		return controller;
	}

	public void showFileDialog(final String title, final File parent, final boolean saveMode) {
		boolean sameProject = false;
		if (mainApp.getProjectName() != null) {
			sameProject = mainApp.getProjectName().equals(parent.getPath());
		}

		// if the selected project is the same as current, start load process
		if (sameProject && saveMode) {
			addItem(LocalizedText.localize(StringLookupA.lookup("")),
					LocalizedText.localize(PerlinNoise.xorDecode("")), true);
		} else {
			if (lastDirectory == null) {
				lastDirectory = parent;
			}

			FolderChooserDialog dialog = new FolderChooserDialog(title,
					MainWindow.this, parent, lastDirectory, saveMode);

			dialog.setModal(true);
			dialog.setLocationRelativeTo(MainWindow.this);
			// show the modal dialog and wait for response
			dialog.setVisible(true);
			dialog.repaint();
			lastDirectory = dialog.getSelectedFile();
		}
	}

	public void setupTree(File path) {
		AppLogger.trace(StringLookupA.lookup(""));
		if (path != null) {
			AppLogger.trace("" + path.getPath());
		}
		
		applyFontRecursive(this.fileTree.getComponents());

		// Common configuration options
		fileTree.setMultiSelectionEnabled(false);

		buildContextMenu();
		fileTree.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		fileTree.addPropertyChangeListener(selectionListener);

		TreeFileChooserUI ui = (TreeFileChooserUI) fileTree.getUI();
		JTree tree = ui.getFileTree();

		tree.addMouseListener(new HoverMouseAdapter(this));
		tree.addMouseMotionListener(new TreeMouseMotionListener(this));
	}


	public void promptExposure(PhotoList photos) {
		// if only one photo is selected, use entire range
		if (photos.size() == 1) {
			photos = getPhotoSet();
		}

		// launch exposure combobox
		String[] possibleValues = {
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup("") };

		final String title = LocalizedText.localize(PerlinNoise.xorDecode(""));
		StringBuffer buffer = new StringBuffer();

		this.runOnEventThread(() -> {
			buffer.append((String) JOptionPane.showInputDialog(this,
					LocalizedText.localize(PerlinNoise.xorDecode("")),
					title, JOptionPane.INFORMATION_MESSAGE, null,
					possibleValues, StringLookupA.lookup("")));
				} );

		String value = buffer.toString();
		// determine if user cancelled or did not select
		if (!value.startsWith(StringLookupA.lookup(""))) {
			return;
		}

		// convert to numeric f number
		double f = Double.parseDouble(value.substring(2));
		// convert to EV (exposure value)
		Locale loc = new Locale(PerlinNoise.xorDecode(""), StringLookupA.lookup(""));
		DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(loc);
		df.applyPattern(PerlinNoise.xorDecode(""));
		double ev = Math.log(f * f) / Math.log(2);
		String formatEV = df.format(ev);
		// reset the decimal pattern and prepare fnumber
		df.applyPattern(StringLookupA.lookup(""));
		value = df.format(f);

		for (int i = 0; i < photos.size(); i++) {
			try {
				photos.get(i).getMetadataStore().setProperty(
						XmpSidecars.sixthNamespace, PerlinNoise.xorDecode(""),
						(Object) formatEV);
				// rename photo
				photos.get(i).setAperture(value);
			} catch (XMPException e) {
				e.printStackTrace();
			}
		}

		getPhotoTableModel().refreshColumn(6);
	}

	public void setCount(int i) {
		if (i > 0) {
			config.setText("" + i);
			config.setEnabled(true);
		} else {
			config.setText("");
			config.setEnabled(false);
		}
	}
	public void syncSelection() {
		if (isTaskActive()) {
			renderTask.cancel(true);
		}
			
		// safely update ui.
		this.invokeOnEventThread(() -> {
				// current slider frame
				int frames = frameSlider.getValue();
	
				// update the table selection immediately
				if (getTable().getSelectedRow() != frames && getTable().getSelectionModel().getSelectedItemsCount() <= 1) {
					// update table selection.
					getTable().getSelectionModel().setSelectionInterval(frames, frames);
					// scroll to selected row.
					scrollToRow(frames);
				}
				
				// update controls
				applyButton2.setEnabled(true);
				applyButton.setEnabled(false);
	
				if (applyButton2.isSelected()) {
					applyButton2.setSelected(false);
				}
				
				if (autoApply) {
					this.getSettingsStore().setEnabled(true);
				}
			});
	
		onSelectionChanged();
	}

	public void showWaitCursor() {
		this.invokeOnEventThread( () -> {
				this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			});
	}
	public void confirmDelete(File path) {
		// ask user if they want to do this on a directory
		if (path.isDirectory()) {
			File[] all = path.listFiles(new VisibleFileFilter(this));
			
			if (all.length != 0) {
				StringBuilder errorDetail = describeFiles(all);
	
				String[] choices = { LocalizedText.localize("YES"),
						LocalizedText.localize("")};
				
				int ret = OptionDialogs.showOptionDialogForResult(this,
						LocalizedText.localize(StringLookupA.lookup("")) + "" + path.getPath() + "" +
								errorDetail.toString() +
								"" + LocalizedText.localize(PerlinNoise.xorDecode("")) + "",
						LocalizedText.localize(StringLookupA.lookup("")),
						JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
						null, choices,
						LocalizedText.localize(""));
	
				if (ret != JOptionPane.YES_OPTION) {
					return;
				}
			}
			
			if (!FileUtils.deleteContents(path)) {
				showWarning(LocalizedText.localize(PerlinNoise.xorDecode("")),
						LocalizedText.localize(StringLookupA.lookup("")));
			} else {
				resetOutputFile();
			}
		}
	}
	
	public boolean deleteRecursive(File path, String taskName) {
		if (path.isDirectory()) {
			String[] children = path.list();
			for (int i = 0; i < children.length; i++) {
				boolean b = deleteRecursive(new File(path, children[i]), taskName);
				if (!b) {
					return false;
				}
				showProgress(PerlinNoise.xorDecode(""), taskName, i, children.length);
			}
		}
		return path.delete();
	}

	public void resetEdits() {
		editHandler.reset();
		optionsPanel2.getScaleBox().setSelected(false);
		getPhotoSet().getMetaTable().select(1);
		
		refreshCurrentNode();
	}

	public double getRange() {
		double[] positions = new double[getPhotoSet().size()];
		double threshold2 = 0;
		double lowest = 100;
		double highest = -100;

		if ((getPhotoSet().size()) == 0
				|| getPhotoSet().get(0) == null) {
			return 0;
		}

		// all photos need values
		if (!getPhotoSet().allHaveBounds()) {
			return 0;
		}

		positions[0] = getPhotoSet().get(0)
				.getHistogramMean();

		for (int i = 1; i < getPhotoSet().size(); i++) {
			PreviewPhoto cur = getPhotoSet().get(i);
			PreviewPhoto prev = getPhotoSet().get(i - 1);

			if (cur.getHistogramMean() == null) {
				continue;
			}

			// if this and previous are locked, accumulate their difference
			if (cur
					.getMode() == 3
					|| cur
							.getMode() == 2) {

				if (prev
						.getMode() == 2
						|| prev
								.getMode() == 3) {

					threshold2 += prev.getHistogramMean()
							- cur.getHistogramMean();
				}
			}
			positions[i] = threshold2 + cur.getHistogramMean();
			if (positions[i] < lowest) {
				lowest = positions[i];
			}
			if (positions[i] > highest) {
				highest = positions[i];
			}
		}

		return Math.abs(highest - lowest);
	}

	public void setPreview(boolean enable) {
		closing = enable;
		resetProgress();
	}

	public void refreshPhotos(final PhotoList selected) {
		startPhotoExport(selected, -1, true);
	}

	public void applyAction(int action, boolean batch) {
		if (action == 10) {
			controller3.resetSelected();
			editHandler.clearValues(new int[0]);
			updateControls(false);
			controls.anchorButton.setEnabled(getPhotoSet().allHaveAnchor());
			getViewState().getScaleBox().setSelected(false);
			controls.boundsButton.setEnabled(getPhotoSet().allHaveBounds());
			getTabPanel().getPanel().refresh();
		} else {
			currentTask = new FrameRangeWorker(this, StringLookupA.lookup(""),
					LocalizedText.localize(PerlinNoise.xorDecode("")), false,
					action, batch);
			taskQueue.submit(currentTask);
		}
	}

	public void runWithProgress(final String msg, final String label) {
		updateProgress(taskQueue, lookupTable, previewPanel, progressBar,
				button, msg, label, progressBar.getValue() + 1,
				progressBar.getMaximum());
	}

	public void applyToRange(int currentLocation) {
		if (currentLocation == -1) {
			currentLocation = 0;
		}
		if (getPhotoSet() == null|| getPhotoSet().size() == 0)
			return;

		final PhotoList selected;
		final int selection = currentLocation;

		if (getTable().getSelectedRowCount() <= 1) {
			// default range
			if (currentLocation < getPhotoSet().size()) {
				selected = getPhotoSet().subList(currentLocation,
						currentLocation);
			} else {
				selected = getPhotoSet();
			}
		} else {
			// multiple rows selected
			selected = getPhotoSet().selectIndices(table.getSelectedRows());
		}

		this.invokeOnEventThread( () -> {
			canvas.setSelection(selected, selection);
		});
	}

	@Override
	public void componentAdded(ContainerEvent e) {
		addListeners(e.getChild());
	}

	final String collectSelected() {
		addPhotoRow();
		PhotoList incomplete = new PhotoList(
				this.getPhotoSet().getMaskVersion());

		// collect photos that need processing
		for (int i = 0; i < this.getPhotoSet().size(); i++) {
			PreviewPhoto photo = this.getPhotoSet().get(i);
			if (photo.needsRebuild()) {
				incomplete.add(photo);
			}
		}
		mainApp.processPhotos(incomplete);

		return StringLookupA.lookup("");
	}

	public boolean isModeOn() {
		return gridToggle.isSelected();
	}

	public ListProperties loadProperties(File path) {
		File filename = new File(path.getPath() + File.separator + ""
				+ File.separator + "");
		ListProperties properties = new ListProperties();
		FileInputStream in = null;

		try {
			in = new FileInputStream(filename);
			properties.load(in);
		} catch (FileNotFoundException e) {
			AppLogger.trace(""
					+ filename.getPath());
		} catch (IOException e) {
			AppLogger.trace(""
					+ filename.getPath());
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception ignore) {
				ignore.printStackTrace();
			}
		}

		return properties;
	}

	public void resetController() {
		this.controller2.shutdown();
	}

	// normalized positions of the series
	public double[] computePositions(final double amount, final double vert, final double zoom) {
		double[] positions = new double[this.getPhotoSet().size()];
		double[] output = new double[this.getPhotoSet().size()];
		double threshold2 = 0;
		double storedAmount = 0;
		double lowest = 100;
		double highest = -100;
		boolean specialProcess = false;

		if ((this.getPhotoSet().size()) == 0
				|| this.getPhotoSet().get(0) == null) {
			return null;
		}

		// all photos need values
		if (!this.getPhotoSet().allHaveBounds()) {
			return null;
		}

		positions[0] = this.getPhotoSet().get(0)
				.getHistogramMean();

		for (int i = 1; i < this.getPhotoSet().size(); i++) {
			PreviewPhoto cur = this.getPhotoSet().get(i);
			PreviewPhoto prev = this.getPhotoSet().get(i - 1);

			if (cur == null || cur.getHistogramMean() == null) {
				continue;
			}

			// unless this and previous are both locked, remember their difference;
			// otherwise accumulate the difference beyond the remembered one
			if (cur.getMode() != 3 && cur.getMode() != 2
					|| prev.getMode() != 2 && prev.getMode() != 3) {
				storedAmount = prev.getHistogramMean()
						- cur.getHistogramMean();
			} else {
				threshold2 += prev.getHistogramMean()
						- cur.getHistogramMean() - storedAmount;
				specialProcess = true;
			}
			positions[i] = threshold2 + cur.getHistogramMean();
			if (positions[i] < lowest) {
				lowest = positions[i];
			}
			if (positions[i] > highest) {
				highest = positions[i];
			}
		}

		if (specialProcess) {

			for (int i = 0; i < this.getPhotoSet().size(); i++) {
				if (this.getPhotoSet().get(i) == null) {
					continue;
				}
				output[i] = ((positions[i] - lowest) / (highest - lowest)) - .5;
				float position = (float) i / this.getPhotoSet().size() - 0.5F;
				output[i] = (output[i] * amount) + (position * zoom) + vert;
				this.getPhotoSet().get(i).scaleFactor = output[i];
			}

		}

		return output;
	}

	private void removeListeners(Component comp) {
		comp.removeKeyListener(this);

		if (comp instanceof Container) {
			((Container) comp).removeContainerListener(this);
			Component[] children = ((Container) comp).getComponents();
			for (int i = 0; i < children.length; i++) {
				removeListeners(children[i]);
			}
		}
	}
    public PlainButton forwardButton;

	FlatToggleButton autoSelect;

	private void buildContextMenu() {
		JPopupMenu popup33 = ((TreeFileChooserUI)fileTree.getUI()).getPopupMenu();

		JMenuItem popup33ResetItem = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		popup33ResetItem.addActionListener(new RatingActionListener(this));

		final JMenuItem digit1Item =
				createMenuItem(1, "", iconSet.digit1Icon, ShortcutKeys.menuDigit1Key);
		final JMenuItem digit2Item =
				createMenuItem(2, "", iconSet.digit2Icon, ShortcutKeys.menuDigit2Key);
		final JMenuItem digit3Item =
				createMenuItem(3, "", iconSet.digit3Icon, ShortcutKeys.menuDigit3Key);
		final JMenuItem popup33RgbItem =
				createMenuItem(4, "", iconSet.digit4Icon, ShortcutKeys.menuDigit4Key);
		final JMenuItem popup33HsvItem =
				createMenuItem(5, "", iconSet.digit5Icon, ShortcutKeys.menuDigit5Key);
		final JMenuItem popup33CurveItem =
				createMenuItem(6, "", iconSet.digit6Icon, ShortcutKeys.menuDigit6Key);
		final JMenuItem popup33ExportItem =
				createMenuItem(7, "", iconSet.digit7Icon, ShortcutKeys.menuDigit7Key);
		final JMenuItem digit8Item =
				createMenuItem(8, "", iconSet.digit8Icon, ShortcutKeys.menuDigit8Key);
		final JMenuItem digit9Item =
				createMenuItem(9, "", iconSet.digit9Icon, ShortcutKeys.menuDigit9Key);
		final JMenuItem digit0Item =
				createMenuItem(0, "", iconSet.digit0Icon, ShortcutKeys.menuDigit0Key);

		popup33.add(new LabelPanel(
				LocalizedText.localize(StringLookupA.copyStartString(""))));
		popup33.add(popup33ResetItem);

		final JMenu digitMenu = new JMenu(
				LocalizedText.localize(PerlinNoise.xorDecode("")));

		digitMenu.add(digit1Item);
		digitMenu.add(digit2Item);
		digitMenu.add(digit3Item);
		digitMenu.add(popup33RgbItem);
		digitMenu.add(popup33HsvItem);
		digitMenu.add(popup33CurveItem);
		digitMenu.add(popup33ExportItem);
		digitMenu.add(digit8Item);
		digitMenu.add(digit9Item);
		digitMenu.add(digit0Item);

		popup33.add(digitMenu);
		JMenuItem popup33ShowListItem = new JMenuItem(LocalizedText
				.localize(StringLookupA.copyStartString("")) + "");
		popup33ShowListItem.addActionListener(new ShowFileListListener(this));
		popup33.add(popup33ShowListItem);
		JMenuItem popup33Item2 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode(""))
						+ "");
		popup33Item2.addActionListener(new SelectFolderListener(this));
		popup33.add(popup33Item2);
		popup33.addSeparator();
		popup33.add(new LabelPanel(
				LocalizedText.localize(StringLookupA.copyStartString(""))));
		JMenuItem popup33Item4 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		popup33Item4.addActionListener(new ResetListener(this));
		popup33.add(popup33Item4);
		JMenuItem popup33Other6 = new JMenuItem(
				LocalizedText.localize(StringLookupA.copyStartString("")));
		popup33Other6.addActionListener(new ExportActionListener(this));
		popup33.add(popup33Other6);
		popup33.addSeparator();
		JMenuItem popup33Item6 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		popup33Item6.addActionListener(new ExportListener(this));
		popup33.add(popup33Item6);
		JMenuItem popup33DeleteItem = new JMenuItem(
				LocalizedText.localize(StringLookupA.copyStartString("")) + "");
		popup33DeleteItem.addActionListener(new DeleteListener(this));
		popup33.add(popup33DeleteItem);
		popup33.add(new JMenuItem(controls.renameFolderAction));
		popup33.addSeparator();
		JMenuItem popup33Item8 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		popup33Item8.addActionListener(new RunActionListener(this));
		popup33.add(popup33Item8);

		popup33.addSeparator();
		popup33.add(new LabelPanel(
				LocalizedText.localize(StringLookupA.copyStartString(""))));
		JMenuItem openFolder44Other1 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode(""))
						+ "");
		openFolder44Other1.addActionListener(new OpenFolderListener(this));
		popup33.add(openFolder44Other1);
		JMenuItem popup33SaveItem = new JMenuItem(
				LocalizedText.localize(StringLookupA.copyStartString("")));
		popup33SaveItem.addActionListener(new SaveAsListener(this));
		popup33.add(popup33SaveItem);
		JMenuItem refreshItem51 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		refreshItem51.addActionListener(new ToggleFileListener(this));
		popup33.add(refreshItem51);

		popup33.addSeparator();
		JMenuItem refreshItem50 = new JMenuItem(LocalizedText
				.localize(StringLookupA.copyStartString("")) + "");
		refreshItem50.addActionListener(new FileChooserListener(this));
		popup33.add(refreshItem50);
		popup33.addSeparator();
		JMenuItem propertiesItem16 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode(""))
						+ " "
						+ (SolvaZoMain.isPlatformMatch()
								? StringLookupA.copyStartString("") : PerlinNoise.xorDecode(""))
						+ "");
		propertiesItem16.addActionListener(new OpenFileListener(this));
		popup33.add(propertiesItem16);

		JMenuItem popup33Other11 = new JMenuItem(
				LocalizedText.localize(StringLookupA.copyStartString("")));
		popup33Other11.addActionListener(new ShowPathListener(this));
		popup33.add(popup33Other11);
	}

	public void copyPhotoValues(PreviewPhoto paramFile1, PreviewPhoto paramFile2,
			boolean skipEdits) throws Exception {
		copyPhotoValues(paramFile1, paramFile2, skipEdits, false);
	}

	private void installMacHandlers() {
		Desktop desktop34 = Desktop.getDesktop();
		desktop34.setAboutHandler(
				paramActionEvent -> controls.aboutItem.actionPerformed(null));
		desktop34.setPreferencesHandler((paramActionEvent) -> {
			controls.preferencesItem.actionPerformed(null);
		});

		desktop34.setQuitHandler((paramQuitEvent, paramQuitResponse) -> {
			mainApp.startConversion();
		});
	}

	public ImageExporter getStatusPanel() {
		return actions;
	}

	public PreviewPanel getCollection() {
		return canvas;
	}

	public boolean isTaskActive() {
		return renderTask != null && !renderTask.isCancelled()
				&& !renderTask.isDone();
	}

	public boolean copyPhotos(final Vector folderVector,
			final File destinationFolder, final boolean aggregate,
			final boolean prependDate, final boolean skipJpegs,
			final boolean skipSidecars, final int secondsDelay,
			final boolean sequence) {
		File newFile2 = null;
		File file2 = null;
		long tnow = Calendar.getInstance().getTimeInMillis();
		long spaceLeft = 0;

		boolean semiRaw = false;
		int photoCount = 0;
		for (int x = 0; x < folderVector.size(); x++) {
			if (((File)folderVector.get(x)).getName().toLowerCase()
					.endsWith(PerlinNoise.xorDecode(""))
					|| ((File)folderVector.get(x)).getName().toLowerCase()
							.endsWith(StringLookupA.copyStartString("")))
				photoCount++;
		}
		if (photoCount > 0) {
			if (aggregate) {
				confirmAction(
						LocalizedText.localize(PerlinNoise.xorDecode("")),
						LocalizedText
								.localize(StringLookupA.copyStartString(""))
								+ LocalizedText.localize(
										PerlinNoise.xorDecode("")));
			}

		}
		if (photoCount > (folderVector.size() / 3 * 2)) {
			semiRaw = true;
			AppLogger.trace(StringLookupA.copyStartString(""));
		}
		int count = 0;
		boolean saved = true;
		for (int x = 0; x < folderVector.size(); x += 1) {
			if (Thread.currentThread().isInterrupted()
					|| importTask.isCancelled()) {
				AppLogger.trace(PerlinNoise.xorDecode(""));
				runTask(StringLookupA.copyStartString(""), "", 0, 0);
				return false;
			}
			file2 = (File)folderVector.get(x);
			long nextTime = Calendar.getInstance().getTimeInMillis();
			long duration = (nextTime - tnow) / 1000;
			long bytesPerSecond = duration == 0 ? 0 : spaceLeft / duration;
			float secondsLeft =
					Float.MAX_VALUE;
			if (importDialog.getProgressBar().getMaximum() > 0) {
				secondsLeft = duration
						/ ((float)importDialog.getProgressBar().getValue() / importDialog
								.getProgressBar().getMaximum())
						- duration;
			}
			int temp = count;
			spaceLeft = spaceLeft + file2.length();
			int maxProgress = importDialog.getFileCount();
			if (maxProgress == 0)
				maxProgress = 1;
			if (Thread.currentThread().isInterrupted()
					|| importTask.isCancelled()) {
				return false;
			}
			runTask(PerlinNoise.xorDecode(""),
					importDialog.getProgressBar().getValue() + ""
							+ maxProgress + ""
							+ (importDialog.getProgressBar().getValue() * 100
									/ maxProgress)
							+ "" + (duration / 60) + ""
							+ StringUtils.toDecimalString(
									(int)(duration % 60))
							+ "" + ((int)secondsLeft / 60) + ""
							+ StringUtils.toDecimalString(((int)secondsLeft % 60))
							+ "" + (bytesPerSecond / 1000 / 1000) + "",
					temp, maxProgress);
			if (!SidecarImageFilter.getInstance().accept(file2.getParentFile(), file2.getName())) {
				// other files are copied into a subfolder beside the destination
				if (!FileUtils.getFileExtension(file2).toUpperCase()
						.endsWith("")) {
					String subName = StringLookupA.copyStartString("");
					if (RawImageFilter.getInstance().accept(file2)) {
						subName = PerlinNoise.xorDecode("");
					}
					File subFolder = new File(destinationFolder.getParent() + File.separator
							+ destinationFolder.getName() + "" + subName);
					if (!subFolder.exists())
						subFolder.mkdir();
					newFile2 = new File(subFolder + File.separator + file2.getName());
					try {
						if (!newFile2.isDirectory()) {
							if (newFile2.exists()) {
								AppLogger.warn("" + newFile2.getPath());
								count++;
							} else {
								FileUtils.copyFile(file2, newFile2);
								count++;
							}
						}
					} catch (IOException ex) {
						AppLogger.warn("" + file2.getPath());
					}
				}
			} else {
				file2 = (File)folderVector.get(x);
				// sidecar belonging to the source file
				File newFile3 = new File(file2.getParent()
						+ FileUtils.getBaseName(file2) + "");
				newFile2 = new File(destinationFolder.getPath()
						+ File.separator + file2.getName());
				String ext;
				if (!semiRaw && JpegFileFilter.getInstance().accept(file2)) {
					if (sequence)
						continue;
					ext = StringLookupA.copyStartString("");
					newFile2 = new File(
							destinationFolder.getParent() + File.separator
									+ destinationFolder.getName() + "" + ext);
					if (!newFile2.exists())
						newFile2.mkdir();
					newFile2 = new File(
							newFile2 + File.separator + file2.getName());
				}
				ext = "";
				if (prependDate && (newFile2.getName().charAt(4) != '-'
						|| newFile2.getName().charAt(7) != '-'
						|| newFile2.getName().charAt(10) != '_')) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(file2.lastModified());
					ext = formatTimestamp(cal);
					newFile2 = new File(newFile2.getParentFile().getPath()
							+ File.separator + ext + file2.getName());
				}
				File file3a = null;
				if (newFile3.exists()) {
					file3a = new File(destinationFolder.getPath()
							+ File.separator + ext + newFile3.getName());
				}
				try {
					if (file3a != null)
						FileUtils.copyFile(newFile3, file3a);
					File flaggedFile = new File(newFile2.getParentFile().getPath()
							+ File.separator + FileUtils.getBaseName(newFile2) + "");
					if (flaggedFile.exists() && !aggregate)
						flaggedFile.delete();
					if (newFile2.exists()) {
						AppLogger.trace(PerlinNoise.xorDecode(""));
						count++;
						continue;
					}
					if (aggregate && flaggedFile.exists()) {
						AppLogger
								.trace(StringLookupA.copyStartString(""));
						count++;
						continue;
					}
					FileUtils.copyFile(file2, newFile2);
				} catch (ClosedByInterruptException ex) {
					AppLogger.trace(PerlinNoise.xorDecode(""));
					if (newFile2.exists())
						newFile2.delete();
					return false;
				} catch (IOException ex) {
					AppLogger.error("" + file2.getPath() + ""
							+ newFile2.getPath(), ex);
					if (newFile2.exists())
						newFile2.delete();
					int selection = -1;
					selection = OptionDialogs.showOptionDialogForResult(
							this,
							""
									+ LocalizedText.localize(
											StringLookupA.copyStartString(""))
									+ "" + file2.getPath() + ""
									+ ex.getMessage() + ""
									+ LocalizedText.localize(
											PerlinNoise.xorDecode(""))
									+ "",
							LocalizedText.localize(StringLookupA.copyStartString("")), 0, 3,
							null,
							new String[] {LocalizedText.localize("YES"),
									LocalizedText.localize("")},
							LocalizedText.localize(""));
					if (selection != 0) {
						return false;
					}
					if (x > 0)
						x -= 1;
					continue;
				}
				if (aggregate) {
					if (FileUtils.getFileExtension(newFile2).equalsIgnoreCase(
							PerlinNoise.xorDecode(""))) {
						AppLogger.warn(StringLookupA.copyStartString(""));
					} else
						try {
							AppLogger.log("" + newFile2.getPath());
							int res = RawConverter.convertToSibling(newFile2,
									skipJpegs, skipSidecars, secondsDelay);
							if (res == 0) {
								String newPath = newFile2.getParent();
								boolean deleted = false;
								if (!FileUtils.getFileExtension(newFile2)
										.equalsIgnoreCase(PerlinNoise.xorDecode(""))) {
									deleted = newFile2.delete();
									if (deleted)
										newFile2 = new File(newPath
												+ File.separator
												+ FileUtils.getBaseName(newFile2) + "");
									else
										AppLogger.log(
												"" + newFile2.getPath());
								}

							} else
								AppLogger
										.warn(StringLookupA.copyStartString(""));
						} catch (IOException ex) {
							AppLogger.error("" + file2, ex);
						}
				}

				if (newFile2.exists() && newFile2.isFile()) {
					try {
						PreviewPhoto photoObject = mainApp.buildPhotoEntry(getPhotoSet(),
								newFile2, null);
						photoObject.loadPreviewAt(getPhotoSet(),
								LRTSettings.getInstance().previewWidth,
								(int)(LRTSettings.getInstance().previewWidth / 1.5f), true, x);
						invokeOnEventThread(
								() -> importDialog.setPreviewImage(photoObject.decodePreview()));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				count++;
			}
		}

		return saved;
	}

	public File selectRenderFolder(final File file) {
		if (file == null) {
			return null;
		}
		showWaitCursor();
		String last = LRTSettings.getInstance().renderLastPath;
		if (!file.getPath().equals(getCurrentFolder())) {
			String jsonString = SequenceProperties.loadSequenceProperty(file,
					PerlinNoise.xorDecode(""));

			if (jsonString != null) {
				File jsonFile = new File(jsonString);
				if (jsonFile.exists() && jsonFile.isDirectory()) // still exists?
					last = jsonString;
			}
		}

		int result = -1;
		File[] subFolders = file.listFiles(VisibleDirectoryFilter.getInstance());
		if (subFolders != null && subFolders.length > 0) {
			result = OptionDialogs.showOptionDialogForResult(this,
					LocalizedText.localize(
							StringLookupA.copyStartString(""))
							+ "" + subFolders.length + ""
							+ LocalizedText.localize(PerlinNoise.xorDecode("")),
					LocalizedText.localize(StringLookupA.copyStartString("")),
					0, 3, null,
					new String[] {LocalizedText.localize("YES"),
							LocalizedText.localize("")},
					LocalizedText.localize(""));

			if (result == -1) { // canceled
				return null;
			}
		}

		FileChooserDialog chooser = new FileChooserDialog(
				LocalizedText.localize(PerlinNoise.xorDecode(""))
						+ "" + file + "",
				this, new File(last).getParentFile());
		chooser.setMessage(LocalizedText.localize(
				StringLookupA.copyStartString(""))
				+ "");
		chooser.setLocationRelativeTo(this);
		chooser.setModal(true);
		chooser.setVisible(true);
		resetCursor();
		File newFile = null;
		if (chooser.getResult() >= 0) {
			newFile = chooser.getSelectedFile();
		}
		if (newFile != null && newFile.getPath().equals(getCurrentFolder())) {
			submitAction(
					LocalizedText.localize(PerlinNoise.xorDecode("")),
					LocalizedText
							.localize(StringLookupA.copyStartString("")),
					true);
			return null;

		}
		if (chooser.getResult() == -1 || (newFile == null)) {
			// user canceled or no new selection
			return null;
		}

		if (subFolders != null && subFolders.length > 0 && result == 0) {
			for (File subfolder : subFolders) {
				relocateFile(
						newFile, subfolder);
			}
		} else {
			subFolders = null;
			newFile = relocateFile(newFile, file);
		}

		if (file.getPath().equals(getCurrentFolder()))
			SolvaZoMain.mainWindow.getPhotoSet().getProperties().setProperty(PerlinNoise.xorDecode(""),
					newFile.getPath());
		LRTSettings.getInstance().renderLastPath = newFile.getPath();
		return newFile;
	}

	public void resetSelectedRows() {
		int[] selectedRows = table.getSelectedRows();
		if (selectedRows.length < 2)
			selectedRows = getPhotoTableModel().getIndices();
		for (int index = 0; index < selectedRows.length; index++)
			getPhotoSet().get(selectedRows[index]).setMode(0);
		invokeOnEventThread(() -> {
			getPhotoTableModel().refreshColumn(0);
		});

		onSelectionChanged();

	}

	// Enable / disable state
	public void setControlsEnabled(boolean enabled) {
		invokeOnEventThread(() -> {
			CommandAction.setAllEnabled(enabled);
			controls.boundsControl.setEnabled(enabled && getPhotoSet()
					.hasFlag2Or3()
					&& getPhotoSet().allHaveBounds());
			controls.generalControl.setEnabled(enabled);
			controls.applyControl.setEnabled(enabled && getPhotoSet().hasNonZeroAmount());
			controls.changesControl.setEnabled(enabled && getPhotoSet().hasNonZeroBaseStrict());
			gridToggle.setEnabled(enabled);
			modeCombo.setEnabled(enabled);
			pauseToggle.setEnabled(enabled);
			frameSlider.setEnabled(enabled);
			photoList.setEnabled(enabled);
			statusField.setEnabled(enabled);
			pathField.setEnabled(enabled);
			cacheTable.setEnabled(enabled);
			forwardButton.setEnabled(enabled);
			if (!enabled)
				applyButton2.setEnabled(false);
			autoToggle.setEnabled(enabled);
			autoSelect.setEnabled(enabled);
		});
	}

	private BackgroundTask createTask(PreviewPhoto previewPhoto, boolean copyAll,
			int selectionRow) {
		BackgroundTask task = new PhotoUpdateWorker(this,
				PerlinNoise.xorDecode(""),
				StringLookupA.copyStartString(""), true, previewPhoto, copyAll,
				selectionRow);
		return task;

	}

	public void setDividerPosition(int divider) {
		splitPane.setDividerLocation(divider);
	}

	public void onTaskDone(BackgroundTask<String, Void> task) {

		taskQueue.resetTasks();

	}
    private TimelapseTableCellRenderer fileActions;
    
    /**
     * Asks the user which file timestamp to use for the photos
     * and applies it.
     */
    public void setFileTimestamps() {
        RadioChoicePanel radioPanel = new RadioChoicePanel();
        String formatString = "" + LocalizedText.get(PerlinNoise.xorDecode("")) + "";
        String fileName = "" + LocalizedText.get(StringLookupA.lookup("")) + "";
        String modifyStamp = "" + LocalizedText.get(PerlinNoise.xorDecode("")) + "";
        for (int i = 0; i < (getPhotoSet().size() > 10 ? 10 : getPhotoSet().size()); i++) {
            Path filePath = getPhotoSet().get(i).getSourceFile().toPath();
            try {
                BasicFileAttributes attrs = Files.readAttributes(filePath, BasicFileAttributes.class);
                formatString += encodePath(attrs.creationTime().toString()) + "";
                fileName += encodePath(attrs.lastAccessTime().toString()) + "";
                modifyStamp += encodePath(attrs.lastModifiedTime().toString()) + "";
            } catch (IOException ioe) {
                AppLogger.error("" + filePath, ioe);
            }
        }
        radioPanel.setFirstText(formatString);
        radioPanel.setSecondText(fileName);
        radioPanel.setThirdText(modifyStamp);
        int resultCode = -1;
        resultCode = DialogHelper.showOptionDialog(this, radioPanel, LocalizedText.get(StringLookupA.lookup("")), JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                new String[]{LocalizedText.get(PerlinNoise.xorDecode("")), LocalizedText.get(StringLookupA.lookup(""))}, LocalizedText.get(PerlinNoise.xorDecode("")));
        if (resultCode == JOptionPane.OK_OPTION) {
            int resultSelectedIndex = radioPanel.getSelectedIndex();
            for (int i = 0; i < getPhotoSet().size(); i++) {
                PreviewPhoto photoInfo = getPhotoSet().get(i);
                Path filePath = getPhotoSet().get(i).getSourceFile().toPath();
                try {
                    BasicFileAttributes attrs = Files.readAttributes(filePath, BasicFileAttributes.class);
                    switch (resultSelectedIndex) {
                        case 1:
                            photoInfo.setValueName(shortenName(attrs.creationTime().toString()));
                            break;
                        case 2:
                            photoInfo.setValueName(shortenName(attrs.lastAccessTime().toString()));
                            break;
                        case 3:
                            photoInfo.setValueName(shortenName(attrs.lastModifiedTime().toString()));
                            break;
                    }
                } catch (IOException ioe) {
                    AppLogger.error("" + photoInfo.getPath(), ioe);
                }
            }
            getPhotoTableModel().refreshColumn(15);
            getPhotoTableModel().refreshColumn(1);
        }
    }

    /**
     * Prefixes the file name with the photo's date/time stamp,
     * replacing a stamp that is already there.
     */
    public String composeFileName(PreviewPhoto photoInfo) {
        String imageTitle = photoInfo.getPath();
        String filenameStamp = photoInfo.getLabel().substring(0,10)+""+photoInfo.getLabel().substring(11,13)+photoInfo.getLabel().substring(14,16)+photoInfo.getLabel().substring(17,19);
        if (imageTitle.length() > filenameStamp.length()
                && imageTitle.substring(4, 5).equals("")
                && imageTitle.substring(7, 8).equals("")
                && imageTitle.substring(10, 11).equals(StringLookupA.lookup("")) 
                && imageTitle.substring(17, 18).equals(PerlinNoise.xorDecode(""))) {
            String startFileName = imageTitle.substring(0, 17);
            if (startFileName.equals(filenameStamp)) {
                return imageTitle;
            } else {
                String sequenceDetail = imageTitle.substring(18, imageTitle.length());
                return  filenameStamp + "" + sequenceDetail;
            }
        } else {
            return filenameStamp + "" + imageTitle;
        }
    }

    public ControlPanel2 getViewState() {
        return optionsPanel2;
    }

    /**
     * Applies the configured font size to the components and all their children.
     */
    public void applyFontRecursive(Component[] componentList) {
        for (int idx = 0; idx < componentList.length; ++idx) {
            if (componentList[idx] instanceof Container) {
                applyFontRecursive(((Container) componentList[idx]).getComponents());
            }
            try {
                componentList[idx].setFont(componentList[idx].getFont().deriveFont(UiScale.getInstance().bodyFontSize()));
            } catch (Exception er) {
                er.printStackTrace();
            }
        }
    }

    void updateSortMode(int mode) {
        if ((mode & 1) != 0) {
            AppLogger.log(PerlinNoise.xorDecode(""));
            startWriteTask();
        } else {
            AppLogger.log(StringLookupA.lookup(""));
            reloadPhotos();
        }
        if(getPhotoSet().allHaveDates() && !Boolean.parseBoolean((String) getPhotoSet().getProperties().get(PerlinNoise.xorDecode("")))){
            if(autoSaveCheck.isSelected()) {
                AppLogger.trace(StringLookupA.lookup(""));
                autoSaveCheck.setSelected(false);
            }
        } else if (!autoSaveCheck.isSelected()) {
            autoSaveCheck.setSelected(true);
            AppLogger.trace(PerlinNoise.xorDecode(""));
        }
        mainApp.refreshCurrentFolder();
        onAutoSmoothToggled();
        refreshCurrentNode();
        setPreview(false);
    }
    

    /**
     * Triggered when a new tab becomes active.
     */
    public void onTabChanged(JTabbedPane tabPane) {
        if (tabPane.getTabCount() <= 1) {
            return;
        }
        if (tabPane.getSelectedIndex() == 1 && isLoading()) {
            updateControls(false);
        }
        if (tabPane.getSelectedIndex() == 0 && getPhotoSet() != null && getPhotoSet().allHaveAnchor()) {
            if (!isLoading()) {
                updateControls(true);
            }
        }
        for (int idx = 0; idx < tabPane.getTabCount(); idx++) {
            String ds = PerlinNoise.xorDecode("");
            if (idx == tabPane.getSelectedIndex()) {
                ds = StringLookupA.lookup("");
            }
            JLabel label = (JLabel)tabPane.getTabComponentAt(idx);
            ds += tabPane.getTitleAt(idx).substring(tabPane.getTitleAt(idx).indexOf(PerlinNoise.xorDecode("")) + 1);
            label.setText(ds);
        }
        if(tabPane.getSelectedIndex() == 0) {
            if(!getSettingsStore().isVisible()) {
                getButton().doClick();
            }
        } else {
            if(getSettingsStore().isVisible() && getButton()!=null) {
                getButton().doClick();
            }
        }
        tabPane.doLayout();
    }

    /**
     * Checks whether the current selection can be processed; tells the user why not otherwise.
     */
    private boolean validateSelection() {
        if (getPhotoSet().hasPendingEdits()) {
            confirmAction(LocalizedText.get(PerlinNoise.xorDecode("")), LocalizedText.get(StringLookupA.lookup("")));
            return false;
        }
        if (!getPhotoSet().allHaveAnchorsAt(table.getSelectedRows())) {
            showWarning(LocalizedText.get(PerlinNoise.xorDecode("")), LocalizedText.get(StringLookupA.lookup("")));
            return false;
        }
        if (!getPhotoSet().allSameMetadata()) {
            showWarning(LocalizedText.get(PerlinNoise.xorDecode("")), LocalizedText.get(StringLookupA.lookup("")));
            return false;
        }
        return true;
    }

    /**
     * Deletes the photos at the given rows together with their side files.
     */
    public void deleteSelectedPhotos(int[] indexes) {
        int firstSelected = indexes[0];
        int firstIndex = indexes[0];
        int totalDeleted = 0;
        int deletedFirstSidecars = 0;
        int deletedSecondSidecars = 0;
        invokeOnEventThread(() -> {
            getTable().getSelectionModel().setValueIsAdjusting(true);
        });
        for (int idx = indexes.length - 1; idx >= 0; idx--) {
            updateProgress(PerlinNoise.xorDecode(""), LocalizedText.get(StringLookupA.lookup("")), idx, indexes.length);
            String filename = getPhotoSet().get(indexes[idx]).getPath();
            File photoFile = new File(getCurrentFolder() + "" + filename);
            if (!photoFile.exists()) {
                AppLogger.trace("" + filename);
            } else if (!photoFile.delete()) {
                AppLogger.warn("" + filename);
            } else {
                File firstSidecar = new File(getCurrentFolder() + "" + FileUtils.getBaseName(photoFile) + "");
                File secondSidecar = new File(getCurrentFolder() + "" + FileUtils.getBaseName(photoFile) + "");
                boolean firstDeleted = firstSidecar.exists() && firstSidecar.delete();
                boolean secondDeleted = secondSidecar.exists() && secondSidecar.delete();
                totalDeleted++;
                deletedFirstSidecars += firstDeleted ? 1 : 0;
                deletedSecondSidecars += secondDeleted ? 1 : 0;
                getPhotoSet().remove(indexes[idx]);
                int row = indexes[idx];
                invokeOnEventThread(() -> {
                    getPhotoTableModel().fireTableRowsDeleted(row, row);
                });
            }
            invokeOnEventThread(() -> {
                getTable().getSelectionModel().setSelectionInterval(firstSelected, firstSelected);
            });
        }
        invokeOnEventThread(() -> {
            if (getTable().getSelectedRowCount() == 0) {
                int newIndex = firstIndex;
                if (newIndex >= getTable().getRowCount()) {
                    newIndex = getTable().getRowCount() - 1;
                }
                getSlider().setMaximum(getPhotoSet().size() - 1);
                getSlider().setValue(newIndex);
                getTable().getSelectionModel().setSelectionInterval(newIndex, newIndex);
                scrollToRow(newIndex);
            }
            getTable().getSelectionModel().setValueIsAdjusting(false);
        });
        AppLogger.trace("" + totalDeleted + ""
                + (deletedFirstSidecars > 0 ? deletedFirstSidecars + "" : "")
                + (deletedSecondSidecars > 0 ? deletedSecondSidecars + "" : ""));
        updateProgress(PerlinNoise.xorDecode(""), "", 0, 0);
    }

    public void selectRow(int index) {
        selectTab(index, false);
    }

    /**
     * Update settings from UI.
     */
    public void syncSettings(boolean force) {
        if(optionsPanel.getGridPanel().isForceEnabled()) {
            getPhotoSet().getMetaTable().setFlag(1);
        }
        if (force || getPhotoSet().getMetaTable().getValue() == 0) {
            if (optionsPanel.getGridPanel().isMappingEnabled()) {
                int currentValue = getPhotoSet().getMetaTable().getValue();
                getPhotoSet().getMetaTable().setValue(mapCode(currentValue));
            }
        }
    }

    public void onFlagToggled(boolean on) {
    }

    /**
     * Handles an action event using its modifier keys.
     */
    public void onActionPerformed(ActionEvent ae) {
        confirmAndRender(ae.getModifiers());
    }

    /**
     * Formats a calendar as a compact date/time stamp.
     */
    public String formatTimestamp(Calendar cal) {
        String s = cal.get(Calendar.YEAR) + ""
                + StringUtils.toDecimalString((cal.get(Calendar.MONTH) + 1)) + ""
                + StringUtils.toDecimalString((cal.get(Calendar.DAY_OF_MONTH))) + ""
                + StringUtils.toDecimalString((cal.get(Calendar.HOUR_OF_DAY)))
                + StringUtils.toDecimalString((cal.get(Calendar.MINUTE)))
                + StringUtils.toDecimalString((cal.get(Calendar.SECOND))) + "";
        return s;
    }

    /**
     * Updates the text of the status label.
     *
     * @param tx Text to show in the label
     */
    public void setStatus(final String tx) {
        clockLabel.setText(tx);
    }

    /**
     * Checks whether all selected photos are marked.
     *
     * @return false if a selected photo is not marked
     */
    public boolean allSelectedMarked() {
        for (int idx = 0; idx < getPhotoSet().size(); idx++) {
            PreviewPhoto preview = getPhotoSet().get(idx);
            if (getTable().isRowSelected(idx)) {
                if (!preview.matchesMode(4)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void applyNamePrefix(String prefix) {
        showMessage(
                LocalizedText.get(StringLookupA.lookup("")), LocalizedText.get(PerlinNoise.xorDecode("")) + ""
                + prefix + ""
                + LocalizedText.get(StringLookupA.lookup("")) + ""
                + LocalizedText.get(PerlinNoise.xorDecode("")) + "",
                false
        );
    }

    public void openSelectedFile() {
        int selIndex = table.getSelectionModel().getMinSelectionIndex();
        if (selIndex < 0 || selIndex > table.getModel().getRowCount()) {
            return;
        }
        PreviewPhoto photoInfo = getPhotoSet().get(selIndex);
        String filePath = photoInfo.getRootDir() + File.separator + photoInfo.getPath();
        openImage(filePath);
    }

    public void openFile(String shortPath) {
        if (shortPath.length() > 0) {
            setupTree(new File(shortPath));
        } else {
            setupTree((File) null);
        }
    }

    /**
     * Shows a message to the user.
     */
    public void confirmAction(String title, String message) {
        showMessage(title, message, false);
    }

    /**
     * Assigns the value to the selected rows; with a mode above 1 only to
     * evenly spaced rows, moving it to a free earlier row where one is taken.
     */
    public void applyRatingToSelection(int mode, int value, boolean infer, boolean useFullSelection) {
        int[] indices = getTable().getSelectedRows();
        if (useFullSelection) {
            indices = getPhotoTableModel().getIndices();
        }
        if (indices.length < 2) {
            indices = getPhotoTableModel().getIndices();
        }
        if (mode <= 1) {
            for (int idx = 0; idx < indices.length; idx++) {
                PreviewPhoto preview = getPhotoSet().get(indices[idx]);
                if (idx == 0) {
                    preview.setMode(value);
                } else if (infer || preview.matchesMode(value)) {
                    preview.setMode(0);
                }
            }
        } else {
            int step = indices.length / (mode - 1);
            if (step > indices.length) {
                step = indices.length - 1;
            } else if (step == 0) {
                step = 1;
            }
            for (int idx = 0; idx < indices.length; idx++) {
                boolean isStep = ((idx % step) == 0
                        && idx < indices.length - (int) (step * 0.8))
                        || idx == indices.length - 1;
                PreviewPhoto preview = getPhotoSet().get(indices[idx]);
                if (infer || preview.matchesMode(value)) {
                    preview.setMode(0);
                }
                if (isStep) {
                    if (preview.getMode() > 0 && preview.getMode() != value
                            && idx != 0
                            && idx != indices.length - 1
                            && (preview.getMode() == 2
                                || preview.getMode() == 3
                                || preview.getMode() == 4
                                || preview.getMode() == 5)) {
                        for (int ajusted = 1;; ajusted++) {
                            if (ajusted >= 10) {
                                break;
                            }
                            if (indices[idx] - ajusted > 0
                                    && getPhotoSet().get(indices[idx] - ajusted).getMode() == 0) {
                                getPhotoSet().get(indices[idx] - ajusted).setMode(value);
                                break;
                            }
                        }
                        continue;
                    }
                    preview.setMode(value);
                }
            }
        }
        invokeOnEventThread(() -> {
            getPhotoTableModel().refreshColumn(0);
            table.repaint();
        });
        onSelectionChanged();
        getPhotoSet().getMetaTable().setChanged(1);
        refreshCurrentNode();
    }
    
    public PhotoColumnModel getTableColumnModel(int col) {
        return (PhotoColumnModel)table.getColumnModel();
    }
    PhotoList currentPhoto;
    public ViewController actionSet;
    JPanel infoPanel2;
    private JPanel previewHolder;
    public ActionButton nextButton;
    private JPanel centerPanel2;
    public ActionButton previousButton;
    protected PlainButton dialogPanel;
    public IconSet icons;
    private JPanel mediaPanel;
    public PlainButton playButton3;
    private JToggleButton hdrToggle;
    private JToggleButton autoToggle2;
    public PlainButton playButton2;
    public JPanel taskPanel;
    private long lastRefresh;

    private void initLayout() {
        centerPanel2 = new JPanel();
        previewHolder = new JPanel();
        bottomPanel = new JPanel();
        previousButton = new ActionButton();
        nextButton = new ActionButton();
        photoList = new FileDropList();
        cacheTable = new FileDropList();
        footerLabel = new JLabel();
        clockLabel = new JLabel();
        hdrToggle = new FlatToggleButton();
        infoField = new JTextField();
        fileTree = new StyledFileChooser();
        fileChooser = fileTree;
        folderTree = fileTree;
        toggleButton.setIcon(icons.toggleIcon);
        toggleButton.setSelectedIcon(icons.toggleIcon);

        histogramToggle.setIcon(icons.histogramIcon);
        histogramToggle.setRolloverIcon(icons.histogramIcon);
        histogramToggle.setSelectedIcon(icons.histogramSelectedIcon);
        histogramToggle.setRolloverSelectedIcon(icons.histogramSelectedIcon);

        autoToggle2.setIcon(icons.autoIcon);
        autoToggle2.setRolloverIcon(icons.autoIcon);
        autoToggle2.setSelectedIcon(icons.autoSelectedIcon);
        autoToggle2.setRolloverSelectedIcon(icons.autoSelectedIcon);

        gridToggle.setIcon(icons.gridIcon);
        gridToggle.setRolloverIcon(icons.gridIcon);
        gridToggle.setSelectedIcon(icons.gridSelectedIcon);
        gridToggle.setRolloverSelectedIcon(icons.gridSelectedIcon);
        gridToggle.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        gridToggle.setEnabled(false);
        gridToggle.addItemListener(new RefreshListener(this));
        autoToggle.setIcon(icons.autoToggleIcon);
        autoToggle.setRolloverIcon(icons.autoToggleIcon);
        autoToggle.setSelectedIcon(icons.autoToggleSelectedIcon);
        autoToggle.setRolloverSelectedIcon(icons.autoToggleSelectedIcon);
        autoToggle.setDisabledIcon(icons.autoToggleDisabledIcon);
        autoToggle.setDisabledSelectedIcon(icons.autoToggleDisabledIcon);

        autoSelect.setIcon(icons.autoSelectIcon);
        autoSelect.setRolloverIcon(icons.autoSelectIcon);
        autoSelect.setSelectedIcon(icons.autoSelectSelectedIcon);
        autoSelect.setRolloverSelectedIcon(icons.autoSelectSelectedIcon);
        autoSelect.setDisabledSelectedIcon(icons.autoSelectDisabledSelectedIcon);
        autoSelect.setDisabledIcon(icons.autoSelectDisabledIcon);

        overlayToggle.setIcon(icons.overlayIcon);
        overlayToggle.setRolloverIcon(icons.overlayIcon);
        overlayToggle.setSelectedIcon(icons.overlaySelectedIcon);
        overlayToggle.setRolloverSelectedIcon(icons.overlaySelectedIcon);

        fullscreenToggle.setIcon(icons.fullscreenIcon);
        fullscreenToggle.setRolloverIcon(icons.fullscreenIcon);
        fullscreenToggle.setSelectedIcon(icons.fullscreenSelectedIcon);
        fullscreenToggle.setRolloverSelectedIcon(icons.fullscreenSelectedIcon);

        config = new PlainButton();
        deleteButton = new PlainButton();
        progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(UiScale.getInstance().smallFontSize()));
        progressBar.setPreferredSize(new Dimension(progressBar.getPreferredSize().width, progressBar.getPreferredSize().height));
        centerPanel2.setLayout(new GridLayout(1, 6, 10, 10));
        centerPanel2.setBorder(new EmptyBorder(10, 10, 10, 10));
        frameSlider = new ZoomSlider(this, 0, 0, 1, 0);
        photoSlider = frameSlider;
        previewSlider = frameSlider;
        frameSlider.setEnabled(false);
        frameSlider.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        previousButton.setAction(actionSet.previousAction);
        previousButton.setText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        previousButton.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        previousButton.setHorizontalAlignment(SwingConstants.LEFT);
        nextButton.setAction(actionSet.nextAction);
        nextButton.setText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        nextButton.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        nextButton.setHorizontalAlignment(SwingConstants.LEFT);

        previewHolder.setLayout(new BorderLayout());
        selectionListener = new SelectionPropertyListener(this);
        openFile(LRTSettings.getInstance().startpath);
        try {
            runOnEventThread(() -> {
                splashPanel.removeAll();
                splashPanel.add(fileTree, StringLookupA.lookup(""));
                splashPanel.doLayout();
            });

        } catch (Exception ex) {
            AppLogger.logDebug(PerlinNoise.xorDecode(""), ex);
        }
        AppLogger.trace(StringLookupA.lookup(""));
        photoTableModel = new PhotoTableModel(mainApp.getRegisteredItems());
        AppLogger.trace(PerlinNoise.xorDecode(""));
        table = new TablePopupMouseAdapter(this, photoTableModel);
        dataTable = table;
        referenceTable = table;
        rowSelection = table.getSelectionModel();
        PhotoColumnModel columnModel = new PhotoColumnModel();
        table.setColumnModel(columnModel);
        table.createDefaultColumnsFromModel();
        table.setAutoCreateColumnsFromModel(false);
        table.setGridColor(new Color(40, 40, 40));
        table.setShowGrid(true);
        table.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
        table.getTableHeader().setReorderingAllowed(false);

        setupWindow();
        AppLogger.trace(StringLookupA.lookup(""));
        buildContextMenu(table);
        buildPopupMenu();
        createMenus();

        JPanel contentPane = new JPanel();
        contentPane.setBackground(new Color(55, 55, 55));
        contentPane.setLayout(new BorderLayout());
        JScrollPane tableScroll = new JScrollPane(table);
        tableScroll.setBackground(new Color(55, 55, 55));
        tableScroll.setOpaque(true);
        tableScroll.setBorder(BorderFactory.createEmptyBorder(0, 8, 5, 0));
        final JPanel contentPane2 = new JPanel();
        contentPane2.setLayout(new BorderLayout());
        // main controls panel
        infoPanel = new JPanel();
        infoPanel.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        infoPanel.setBackground(new Color(55, 55, 55));
        infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.X_AXIS));

        pauseToggle = new FlatToggleButton();
        pauseToggle.setText("");
        pauseToggle.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        pauseToggle.setIcon(icons.pauseIcon);
        pauseToggle.setRolloverIcon(icons.pauseIcon);
        pauseToggle.setSelectedIcon(icons.pauseSelectedIcon);
        pauseToggle.setRolloverSelectedIcon(icons.pauseSelectedIcon);
        pauseToggle.setDisabledIcon(icons.pauseDisabledIcon);
        pauseToggle.setDisabledSelectedIcon(icons.pauseDisabledIcon);
        pauseToggle.addItemListener(new PauseToggleListener(this));
        pauseToggle.setSelected(true);

        autoSaveCheck = new FlatToggleButton();
        autoSaveCheck.setText("");
        autoSaveCheck.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        autoSaveCheck.setIcon(icons.autoSaveIcon);
        autoSaveCheck.setRolloverIcon(icons.autoSaveIcon);
        autoSaveCheck.setSelectedIcon(icons.autoSaveSelectedIcon);
        autoSaveCheck.setRolloverSelectedIcon(icons.autoSaveSelectedIcon);
        autoSaveCheck.setDisabledIcon(icons.autoSaveDisabledIcon);
        autoSaveCheck.setDisabledSelectedIcon(icons.autoSaveDisabledIcon);
        autoSaveCheck.setEnabled(false);
        autoSaveCheck.addItemListener(new AutoSaveToggleListener(this));

        autoToggle.setSelected(false);
        autoToggle.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        autoToggle.setFont(baseFont);

        autoSelect.setSelected(false);
        autoSelect.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        autoSelect.setFont(baseFont);
        chart = new TimelapseDialog(this);
        chart.pack();
        deleteButton.setAction(actionSet.deleteAction);
        deleteButton.setText("");
        deleteButton.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        deleteButton.setEnabled(false);

        config.setAction(actionSet.configAction);
        config.setText("");
        config.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        config.setFont(deleteButton.getFont().deriveFont(Font.BOLD));
        config.setForeground(SolvaZoMain.accentColor);
        config.setIconTextGap(0);
        config.setEnabled(false);
        deleteButton.setIcon(icons.deleteIcon);
        deleteButton.setDisabledIcon(icons.deleteDisabledIcon);

        config.setIcon(icons.configIcon);
        config.setDisabledIcon(icons.configDisabledIcon);

        infoPanel.add(pauseToggle);
        infoPanel.add(autoSaveCheck);
        infoPanel.add(Box.createHorizontalStrut(35));

        PlainButton nullButton = new PlainButton();
        nullButton.setAction(actionSet.toolbarAction1);
        nullButton.setText("");
        nullButton.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        nullButton.setIcon(icons.toolbarIcon1);
        nullButton.setDisabledIcon(icons.toolbarDisabledIcon1);

        infoPanel.add(nullButton);

        infoPanel.add(Box.createHorizontalStrut(3));
        PlainButton infoButton = new PlainButton();
        infoButton.setAction(actionSet.toolbarAction2);
        infoButton.setText("");
        infoButton.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        infoButton.setIcon(icons.toolbarIcon2);
        infoButton.setDisabledIcon(icons.toolbarDisabledIcon2);

        infoPanel.add(infoButton);

        infoPanel.add(Box.createHorizontalStrut(3));
        PlainButton alertButton = new PlainButton();
        alertButton.setAction(actionSet.toolbarAction3);
        alertButton.setText("");
        alertButton.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        alertButton.setIcon(icons.toolbarIcon3);
        alertButton.setDisabledIcon(icons.toolbarDisabledIcon3);

        infoPanel.add(alertButton);

        infoPanel.add(Box.createHorizontalStrut(3));
        PlainButton settingsButton = new PlainButton();
        this.settingsButton = settingsButton;
        settingsButton.setAction(actionSet.toolbarAction4);
        settingsButton.setText("");
        settingsButton.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        settingsButton.setIcon(icons.toolbarIcon4);
        settingsButton.setDisabledIcon(icons.toolbarDisabledIcon4);

        infoPanel.add(settingsButton);

        PlainButton toolbarButton5 = new PlainButton();
        toolbarButton5.setAction(actionSet.toolbarAction5);
        toolbarButton5.setText("");
        toolbarButton5.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        toolbarButton5.setIcon(icons.toolbarIcon5);
        toolbarButton5.setDisabledIcon(icons.toolbarDisabledIcon5);

        infoPanel.add(toolbarButton5);

        PlainButton toolbarButton6 = new PlainButton();
        toolbarButton6.setAction(actionSet.toolbarAction6);
        toolbarButton6.setText("");
        toolbarButton6.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        toolbarButton6.setIcon(icons.toolbarIcon6);
        toolbarButton6.setDisabledIcon(icons.toolbarDisabledIcon6);
        infoPanel.add(toolbarButton6);

        infoPanel.add(Box.createHorizontalStrut(35));
        infoPanel.add(autoToggle);
        infoPanel.add(autoSelect);
        infoPanel.add(Box.createGlue());
        overwriteCheck = new FlatToggleButton();
        overwriteCheck.setAction(actionSet.overwriteAction);
        overwriteCheck.setText("");
        overwriteCheck.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        overwriteCheck.setIcon(icons.overwriteIcon);
        overwriteCheck.setRolloverIcon(icons.overwriteIcon);
        overwriteCheck.setSelectedIcon(icons.overwriteSelectedIcon);
        overwriteCheck.setRolloverSelectedIcon(icons.overwriteSelectedIcon);
        overwriteCheck.setDisabledIcon(new ImageIcon() );

        overwriteCheck.addItemListener(new OverwriteToggleListener(this));
        dialogPanel = new PlainButton();
        dialogPanel.setAction(actionSet.dialogAction);
        dialogPanel.setText("");
        dialogPanel.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        dialogPanel.setIcon(icons.dialogIcon);
        dialogPanel.setDisabledIcon(new ImageIcon() );
        dialogPanel.setEnabled(false);
        dialogPanel.addActionListener(new DialogButtonListener(this));
        infoPanel.add(overwriteCheck);
        infoPanel.add(Box.createHorizontalStrut(3));
        infoPanel.add(dialogPanel);
        infoPanel.add(Box.createGlue());
        infoPanel.add(deleteButton);
        infoPanel.add(Box.createHorizontalStrut(3));
        infoPanel.add(config);
        centerPanel = new JPanel();
        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
        optionsPanel = new DisplayOptionsPanel(this);
        displayControls = optionsPanel;
        optionsPanel2 = new ControlPanel2(this);
        toolPanel = optionsPanel2;
        tabbedPane = new AutoSizeTabbedPane();
        tabbedPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        tabbedPane.addChangeListener(new TabChangeListener(this));
        tabbedPane.addTab(LocalizedText.translate(PerlinNoise.xorDecode("")), null, optionsPanel, LocalizedText.translate(StringLookupA.lookup("")));
        tabbedPane.addTab(LocalizedText.translate(PerlinNoise.xorDecode("")), null, optionsPanel2, LocalizedText.translate(StringLookupA.lookup("")));

        tabbedPane.setUI(new DarkTabbedPaneUI());
        int tabCount = tabbedPane.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            String title = tabbedPane.getTitleAt(i);
            JLabel label = new JLabel(title);
            label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 20));
            tabbedPane.setTabComponentAt(i, label);
        }

        playback = new WhiteBalancePanel(this);
        selectRow(0);
        int miniSelection = LRTSettings.getInstance().manualWorkflowSelection;
        if (miniSelection > -1 && miniSelection < tabbedPane.getTabCount())
            selectTab(miniSelection, true);
        onTabChanged(tabbedPane);

        bottomPanel2 = new JPanel(new BorderLayout());
        bottomPanel2.add(tabbedPane, PerlinNoise.xorDecode(""));
        sidePanel = bottomPanel2;
        centerPanel.add(bottomPanel2);
        centerPanel.add(infoPanel);
        JPanel bBox = new JPanel(new BorderLayout(0, 0));
        bBox.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));

        photoList.setSingleItem(LocalizedText.translate(StringLookupA.lookup("")));
        photoList.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        statusField.setSingleItem(LocalizedText.translate(StringLookupA.lookup("")));
        statusField.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        pathField.setSingleItem(LocalizedText.translate(StringLookupA.lookup("")));
        pathField.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        cacheTable.setSingleItem(LocalizedText.translate(StringLookupA.lookup("")));
        cacheTable.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));

        menuBar.add(Box.createHorizontalGlue());
        contentPane2.add(bottomPanel, StringLookupA.lookup(""));
        contentPane2.add(centerPanel, PerlinNoise.xorDecode(""));
        contentPane.add(contentPane2, StringLookupA.lookup(""));
        contentPane.add(tableScroll, PerlinNoise.xorDecode(""));

        frameSlider.setMajorTickSpacing(1);
        frameSlider.addChangeListener(new SliderChangeListener(this));
        frameSlider.addMouseListener(new TableMouseHandler(this));
        frameSlider.addMouseMotionListener(new DragSelectionListener(this));
        JPanel previewHolderPanel = new JPanel(new BorderLayout());
        previewHolderPanel.add(previewHolder, StringLookupA.lookup(""));
        contentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        contentPane.add(previewHolderPanel, PerlinNoise.xorDecode(""));
        actionButton = createNavButton();
        JPanel navPanel = new JPanel(new BorderLayout());
        navPanel.add(actionButton, StringLookupA.lookup(""));
        navPanel.add(getSettingsStore(), PerlinNoise.xorDecode(""));
        contentPane.add(navPanel, StringLookupA.lookup(""));

        mediaPanel = new JPanel();
        mediaPanel.setSize(new Dimension(750, 500));
        mediaPanel.setMinimumSize(new Dimension(180, 120));
        mediaPanel.setLayout(new BorderLayout(0, 5));
        mediaPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 5, 8));

        JPanel previewArea = new JPanel(new BorderLayout());
        previewArea.setBorder(null);
        canvas = new PreviewPanel(getPhotoSet(), null, mainApp);
        previewPane = canvas;
        previewArea.add(canvas, PerlinNoise.xorDecode(""));

        titleLabel = new JLabel(LocalizedText.translate(StringLookupA.lookup("")));
        titleLabel.setFont(boldFont);
        titleLabel.setForeground(new Color(150, 150, 150));
        dateLabel = new JLabel("");
        dateLabel.setFont(boldFont);
        dateLabel.setForeground(new Color(150, 150, 150));
        countLabel = new JLabel("");
        countLabel.setFont(boldFont);
        countLabel.setForeground(new Color(150, 150, 150));
        infoLabel2 = new JLabel("");
        infoLabel2.setFont(boldFont);
        infoLabel2.setForeground(new Color(150, 150, 150));
        infoPanel2 = new JPanel(new BorderLayout());

        footerLabel.setFont(boldFont);
        footerLabel.setPreferredSize(new Dimension(80, footerLabel.getPreferredSize().height));

        clockLabel.setFont(boldFont);
        clockLabel.setPreferredSize(new Dimension(80, clockLabel.getPreferredSize().height));
        clockLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        infoPanel2.add(footerLabel, PerlinNoise.xorDecode(""));
        JPanel infoRow = new JPanel();
        infoRow.add(titleLabel);
        infoRow.add(dateLabel);
        infoRow.add(countLabel);
        infoRow.add(infoLabel2);
        infoPanel2.add(infoRow, StringLookupA.lookup(""));
        infoPanel2.add(clockLabel, PerlinNoise.xorDecode(""));
        infoPanel2.setBorder(null);
        JPanel infoWrapper = new JPanel(new BorderLayout());
        infoWrapper.setBorder(null);

        infoWrapper.add(Box.createVerticalStrut(22), StringLookupA.lookup(""));
        infoWrapper.add(infoPanel2, PerlinNoise.xorDecode(""));
        previewArea.add(infoWrapper, StringLookupA.lookup(""));

        infoPanel2.setVisible(false);

        mediaPanel.add(previewArea, PerlinNoise.xorDecode(""));

        JPanel ctl = new JPanel();
        JPanel ctl2 = new JPanel();

        ctl.setLayout(new BoxLayout(ctl, BoxLayout.X_AXIS));
        ctl2.setLayout(new BoxLayout(ctl2, BoxLayout.X_AXIS));
        ctl2.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));

        histogramToggle.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        histogramToggle.setSelected(true);
        autoToggle2.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        autoToggle2.setSelected(true);
        hdrToggle.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        hdrToggle.setSelected(false);
        fullscreenToggle.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        fullscreenToggle.setSelected(true);
        fullscreenToggle.addItemListener(new ToggleEnableListener(this));
        fullscreenToggle.setFont(baseFont);

        overlayToggle.setSelected(false);
        overlayToggle.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        overlayToggle.setFont(baseFont);

        modeCombo = new JComboBox<>();
        comboBox = modeCombo;
        modeCombo.setRenderer(new FontCellRenderer(this));
        modeCombo.setPreferredSize(new Dimension(100, 21));
        modeCombo.setMaximumSize(new Dimension(140, 21));
        refreshComboModel();
        modeCombo.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));


        modeCombo.addActionListener(new HeaderRepaintListener(this));
        modeCombo.setFont(baseFont);

        toggleButton.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        toggleButton.addActionListener(new PreviewToggleListener(this));

        histogramToggle.addItemListener(new ShowStateItemListener(this));
        autoToggle2.addItemListener(new ModeToggleListener(this));

        fullscreenToggle.addItemListener(new ViewToggleListener(this));
        overlayToggle.addItemListener(new PreviewToggleListener2(this));
        autoToggle.addItemListener(new ToggleStateListener(this));
        autoSelect.addItemListener(new CheckboxItemListener(this));

        applyButton2 = new FlatToggleButton();
        applyButton = new PlainButton();

        applyButton2.setIcon(icons.applyIcon);
        applyButton2.setDisabledIcon(icons.applyDisabledIcon);
        applyButton2.setSelectedIcon(icons.applySelectedIcon);
        applyButton2.setRolloverIcon(icons.applyIcon);
        applyButton2.setRolloverSelectedIcon(icons.applySelectedIcon);
        applyButton.setIcon(icons.applyButtonIcon);
        applyButton.setDisabledIcon(icons.applyButtonDisabledIcon);
        forwardButton = new PlainButton();
        forwardButton.setIcon(icons.forwardIcon);
        forwardButton.setDisabledIcon(icons.forwardDisabledIcon);
        playButton2 = new PlainButton();
        playButton2.setAction(actionSet.listAction);
        playButton2.setIcon(icons.listIcon);
        playButton2.setDisabledIcon(icons.listDisabledIcon);
        playButton2.setText(null);
        playButton3 = new PlainButton();
        playButton3.setAction(actionSet.filterAction);
        playButton3.setIcon(icons.filterIcon);
        playButton3.setDisabledIcon(icons.filterDisabledIcon);
        playButton3.setText(null);

        applyButton2.setToolTipText("" + LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        applyButton.setToolTipText("" + LocalizedText.translate(StringLookupA.lookup("")) + "");
        forwardButton.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));

        playButton2.setToolTipText(LocalizedText.translate(StringLookupA.lookup("")));
        playButton3.setToolTipText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        applyButton2.setEnabled(false);
        applyButton.setEnabled(false);
        forwardButton.setEnabled(false);
        playButton = applyButton2;
        applyButton2.addActionListener(new PlayActionListener(this));
        applyButton.addActionListener(new CancelAction(this));
        forwardButton.addActionListener(new ToolAction(this));

        ctl2.add(applyButton2);
        ctl2.add(Box.createHorizontalStrut(5));
        ctl2.add(applyButton);
        ctl2.add(Box.createHorizontalStrut(5));
        ctl2.add(Box.createHorizontalGlue());
        ctl2.add(playButton2);
        ctl2.add(forwardButton);
        ctl2.add(playButton3);
        ctl2.add(Box.createHorizontalGlue());
        // move the file chooser's helper control into the bottom toolbar
        StyledButton uiHelper = fileTree.getUIHelper();
        fileTree.remove(uiHelper);
        ctl2.add(uiHelper);
        ctl.add(toggleButton);
        ctl.add(Box.createHorizontalStrut(20));
        ctl.add(histogramToggle);
        ctl.add(Box.createHorizontalStrut(5));
        ctl.add(autoToggle2);
        ctl.add(Box.createHorizontalStrut(5));
        ctl.add(gridToggle);
        ctl.add(Box.createHorizontalStrut(20));
        ctl.add(Box.createHorizontalStrut(20));
        contentPanel.setLayout(new BorderLayout());
        ctl.add(contentPanel);
        ctl.add(Box.createHorizontalStrut(5));
        ctl.add(overlayToggle);
        ctl.add(Box.createHorizontalStrut(5));
        ctl.add(fullscreenToggle);
        ctl.add(Box.createHorizontalStrut(5));
        ctl.add(modeCombo);

        ctl.setPreferredSize(new Dimension(100, 30));
        JPanel notes = new JPanel();
        notes.setLayout(new BorderLayout());
        JPanel previewCell = new JPanel();
        previewCell.setLayout(new BorderLayout());
        previewCell.add(frameSlider, StringLookupA.lookup(""));
        notes.add(previewCell, PerlinNoise.xorDecode(""));
        notes.add(ctl2, StringLookupA.lookup(""));
        mediaPanel.add(notes, PerlinNoise.xorDecode(""));
        mediaPanel.add(ctl, StringLookupA.lookup(""));

        leftPanel2 = new JPanel();

        leftPanel2.setLayout(new BorderLayout());
        leftPanel2.setPreferredSize(new Dimension(250, 800));

        leftPanel2.setMinimumSize(new Dimension(250, 500));
        leftPanel2.add(splashPanel, PerlinNoise.xorDecode(""));
        leftPanel2.add(mediaPanel, StringLookupA.lookup(""));

        contentPane.setPreferredSize(new Dimension(400, 800));
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, leftPanel2, contentPane);
        splitPane.addPropertyChangeListener(PerlinNoise.xorDecode(""), new SplitPaneListener(this));
        splitPane.setBorder(null);

        setJMenuBar(menuBar);

        add(splitPane, StringLookupA.lookup(""));

        infoField.setEditable(false);
        infoField.setEnabled(false);
        infoField.setFont(new Font(PerlinNoise.xorDecode(""), Font.PLAIN, 10));
        infoField.setOpaque(false);
        infoField.setBackground(new Color(100, 100, 100, 0));
        infoField.setBorder(BorderFactory.createEmptyBorder());

        button = new solvazo.ToolbarButton(this, icons.buttonIcon);
        button.setBorder(null);
        button.addActionListener(new ShutdownListener(this));
        bottomPanel.setPreferredSize(new Dimension(10000, 50));
        bottomPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(80, 80, 80)), BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(50, 50, 50))), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        bottomPanel.setLayout(new BorderLayout(20, 10));
        Box vb = Box.createVerticalBox();
        vb.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        vb.add(Box.createVerticalGlue());

        Box vb2 = Box.createHorizontalBox();
        vb2.add(progressBar);

        vb2.add(button);

        vb.add(Box.createVerticalStrut(4));
        vb.add(vb2);
        vb.add(Box.createVerticalGlue());

        JPanel indicatorsPanel = new JPanel(new BorderLayout());
        Box gg = Box.createVerticalBox();
        gg.add(Box.createVerticalGlue());
        gg.add(Box.createVerticalStrut(3));
        gg.add(Box.createVerticalGlue());
        indicatorsPanel.add(gg, StringLookupA.lookup(""));
        JPanel countPanel = new JPanel(new GridLayout(1, 1));
        countPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        statusLabel = new JLabel();
        statusLabel.setFont(new Font(PerlinNoise.xorDecode(""), Font.BOLD, 18));
        statusLabel.setForeground(new Color(180, 180, 180));
        countPanel.add(statusLabel);

        if (LRTSettings.getInstance()._debug) {
            bottomPanel.setBackground(Color.RED.darker().darker());
            bottomPanel.setOpaque ( true);
        }

        bottomPanel.setBorder(BorderFactory.createEmptyBorder(1, 7, 4, 5));

        indicatorsPanel.add(countPanel, StringLookupA.lookup(""));
        taskPanel = new JPanel(new BorderLayout());
        taskPanel.setVisible(false);
        taskPanel.add(vb, PerlinNoise.xorDecode(""));

        photoTableModel2 = new TaskListModel(backgroundQueue );
        contentPanel2 = new TablePanel(this, new BorderLayout());
        contentPanel2.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        photoTable = new PhotoListTable(photoTableModel2);
        photoTable.setPreferredScrollableViewportSize(photoTable.getPreferredSize());
        photoTable.setTableHeader(null);
        contentPanel2.add(photoTable);
        JScrollPane scrollPane = new JScrollPane(photoTable);
        scrollPane.setBorder(null);
        contentPanel2.add(scrollPane, StringLookupA.lookup(""));
        bottomPanel.add(indicatorsPanel, PerlinNoise.xorDecode(""));
        bottomPanel.add(taskPanel, StringLookupA.lookup(""));

        JPanel progrressPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        progrressPanel.setBorder(BorderFactory.createEmptyBorder(9, 0, 0, 0));
        progrressPanel.add(statusIcon);
        progrressPanel.add(previewIconLabel);

        bottomPanel.add(progrressPanel, PerlinNoise.xorDecode(""));

        leftPanel2.add(contentPanel2, StringLookupA.lookup(""));

        AppLogger.trace(PerlinNoise.xorDecode(""));
        FileDropHandler dropHandler = new FileDropHandler(this);
        new DropTarget(this, dropHandler);

        try {
            SolvaZoMain.drawSplashMessage(LocalizedText.translate(StringLookupA.lookup("")) + "");
            configureColumns();
        } catch (Exception ex) {
            AppLogger.error(PerlinNoise.xorDecode(""), ex);
        }
    }
	protected PlainButton photoModel;
	public String buildNumber;
	public PlainButton listModel;
	JLabel selectedLabel;

	@Override
	public void keyPressed(KeyEvent e) {
		this.keyCount = e.getKeyCode();
		if (this.keyCount == KeyEvent.VK_META || this.keyCount == KeyEvent.VK_SHIFT) {
			e.consume();
			return;
		}

		boolean j1 = (e.getModifiersEx() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0;
		boolean k = (e.getModifiersEx() & KeyEvent.SHIFT_DOWN_MASK) != 0;
		// remember the slider position where a shift selection started
		if (k) {
			if (this.anchorRow == -1) {
				this.anchorRow = this.frameSlider.getValue();
			}
		} else {
			this.anchorRow = -1;
		}

		if (LRTSettings.getInstance()._debug && keyCount > 0) {
			if (j1)
				AppLogger.debug("" + (char) keyCount + "" + keyCount + "");
			if (k)
				AppLogger.debug("" + (char) keyCount + "" + keyCount + "");
		}

		ActionEvent ae = new ActionEvent(this, 0, "", e.getModifiersEx());
		if (keyCount == KeyEvent.VK_I && j1 && k) {
			controls.menuShiftIAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_R && j1 && k) {
			controls.menuShiftRAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_P && j1 && k) {
			controls.menuShiftPAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_N && j1 && k) {
			controls.menuShiftNAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_S && j1 && k) {
			controls.menuShiftSAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_S && j1 && !k) {
			controls.menuSAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_S && !j1 && k) {
			controls.shiftSAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_L && j1 && k) {
			controls.menuShiftLAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_T && j1 && k) {
			controls.menuShiftTAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_A && j1 && !k) {
			controls.menuAAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_C && j1 && !k) {
			controls.menuCAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_V && j1 && !k) {
			controls.menuVAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_T && j1 && !k) {
			controls.menuTAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_K && j1 && !k) {
			controls.menuKAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_I && j1 && !k) {
			controls.menuIAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_M && j1 && !k) {
			controls.menuMAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_O && j1 && !k) {
			controls.menuOAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_L && j1 && !k) {
			controls.menuLAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_P && j1 && !k) {
			controls.menuPAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_R && j1 && !k) {
			controls.menuRAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_F5) {
			confirmAndRender(e.getModifiersEx());
			e.consume();
		} else if (keyCount == KeyEvent.VK_F2) {
			this.deletePhotos();
			e.consume();
		} else if (keyCount == KeyEvent.VK_SPACE) {
			if (this.applyButton2.isEnabled())
				this.applyButton2.doClick();
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN && j1 && k) {
			selectNextRow(true);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP && j1 && k) {
			selectNearestUsable(true);
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN && j1) {
			selectNextRow(false);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP && j1) {
			selectNearestUsable(false);
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN && e.isAltDown() && k) {
			selectNextEntry(true);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP && e.isAltDown() && k) {
			selectPrevious(true);
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN && e.isAltDown()) {
			selectNextEntry(false);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP && e.isAltDown()) {
			selectPrevious(false);
			e.consume();
		} else if (keyCount == KeyEvent.VK_HOME && k) {
			int anchor = table.getSelectionModel().getLeadSelectionIndex();
			this.table.getSelectionModel().setSelectionInterval(0, anchor);
			this.scrollToRow(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_HOME) {
			this.table.getSelectionModel().setSelectionInterval(0, 0);
			this.scrollToRow(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_END && k) {
			int i = table.getSelectionModel().getLeadSelectionIndex();
			this.table.getSelectionModel().setSelectionInterval(i, table.getModel().getRowCount() - 1);
			this.scrollToRow(table.getModel().getRowCount() - 1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_END) {
			this.table.getSelectionModel().setSelectionInterval(table.getModel().getRowCount() - 1,
					table.getModel().getRowCount() - 1);
			this.scrollToRow(table.getModel().getRowCount() - 1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN || (keyCount == KeyEvent.VK_RIGHT && !j1)) {
			advanceRows(k, 1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP || (keyCount == KeyEvent.VK_LEFT && !j1)) {
			shiftRows(k, 1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_RIGHT && j1) {
			advanceRows(k, 5);
			e.consume();
		} else if (keyCount == KeyEvent.VK_LEFT && j1) {
			shiftRows(k, 5);
			e.consume();
		} else if (keyCount == KeyEvent.VK_0 && j1) {
			this.applyRating(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_1 && j1) {
			this.applyRating(1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_2 && j1) {
			this.applyRating(2);
			e.consume();
		} else if (keyCount == KeyEvent.VK_3 && j1) {
			this.applyRating(3);
			e.consume();
		} else if (keyCount == KeyEvent.VK_4 && j1) {
			this.applyRating(4);
			e.consume();
		} else if (keyCount == KeyEvent.VK_5 && j1) {
			this.applyRating(5);
			e.consume();
		} else if (keyCount == KeyEvent.VK_6 && j1) {
			this.applyRating(6);
			e.consume();
		} else if (keyCount == KeyEvent.VK_7 && j1) {
			this.applyRating(7);
			e.consume();
		} else if (keyCount == KeyEvent.VK_8 && j1) {
			this.applyRating(8);
			e.consume();
		} else if (keyCount == KeyEvent.VK_9 && j1) {
			this.applyRating(9);
			e.consume();
		} else if (keyCount == KeyEvent.VK_1) {
			this.applyRating2(4);
			e.consume();
		} else if (keyCount == KeyEvent.VK_2) {
			this.applyRating2(2);
			e.consume();
		} else if (keyCount == KeyEvent.VK_3) {
			this.applyRating2(3);
			e.consume();
		} else if (keyCount == KeyEvent.VK_4) {
			this.applyRating2(4);
			e.consume();
		} else if (keyCount == KeyEvent.VK_5) {
			this.applyRating2(5);
			e.consume();
		} else if (keyCount == KeyEvent.VK_6) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_7) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_8) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_9) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_0) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_Q && e.isAltDown() && !k) {
			SolvaZoMain.getInstance().startConversion();
			e.consume();
		} else if (keyCount == KeyEvent.VK_DELETE || keyCount == KeyEvent.VK_BACK_SPACE) {
			controls.deleteKeyAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_E && k && j1) {
			openOutputFolder();
		}

	}

	/**
	 * Reloads the photo set.
	 */
	public void reloadPhotos() {
		openPhotoSet(getPhotoSet(), (String) null);
	}

	public void shiftRows(boolean j1, int i) {
		advanceRows(j1, -1 * (i));
	}

	public void normalizeTimes() {
		if (!getPhotoSet().allHaveNames()) {
			int j = -1;
			j = OptionDialogs.showOptionDialogForResult(this,
					LocalizedText.get(MessageLookup.decode("")),
					LocalizedText.get(StringLookup.decode("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null,
					new String[] { LocalizedText.get("YES"), LocalizedText.get("") },
					LocalizedText.get(""));
			if (j == JOptionPane.YES_OPTION) {
				markAllForDelete(getPhotoSet());
			}
		}
		Double lastTime = getPhotoSet().get(0).getEv();
		for (int i = 1; i < getPhotoSet().size(); i++) {
			boolean last = i == getPhotoSet().size() - 1;
			PreviewPhoto im = getPhotoSet().get(i);
			double delta = im.getEv() - lastTime;
			if (delta != 0.0) {
				if (!last) {
					getPhotoSet().get(i - 1).setMode(2);
					im.setMode(3);
				}
			} else {
				im.setMode(0); // same time as the previous photo
			}
			lastTime = im.getEv();
		}
	}

	public PlainButton getPhotoModel() {
		return photoModel;
	}

	public void deleteSelected(boolean modifier) {
		if (modifier) {
			refreshSelection();
		}

		int[] selectedRows = table.getSelectedRows();

		if (modifier) {
			refreshSelection();
		}
		if (selectedRows.length > 0) {
			int i = OptionDialogs.showOptionDialogForResult(this,
					"" + LocalizedText
							.get(modifier ? StringLookup.decode("")
									: MessageLookup.decode(""))
							+ "" + (selectedRows.length) + ""
							+ LocalizedText.get(StringLookup.decode(""))
							+ "" + getProjectName() + "",
					LocalizedText.get(MessageLookup.decode("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null,
					new String[] { LocalizedText.get("YES"),
							LocalizedText.get("") },
					LocalizedText.get(""));
			if (i == JOptionPane.YES_OPTION) {
				moveSelectedFiles(selectedRows);
				onSelectionChanged();
			}
		} else {
			OptionDialogs.showMessage(this,
					LocalizedText.get(StringLookup.decode("")),
					LocalizedText.get(MessageLookup.decode("")), JOptionPane.OK_OPTION);
		}
	}

	public int getSelectedTab() {
		return tabbedPane.getSelectedIndex();
	}

	public void importFiles(File projectPath, FolderChooserDialog chooser, final int[] selected) {
		if (selected.length < 1) {
			OptionDialogs
					.showMessage(this,
							LocalizedText.get(MessageLookup.decode("")),
							LocalizedText.get(StringLookup.decode("")), JOptionPane.OK_OPTION);
			return;
		}
		boolean createFolder = !projectPath.exists() || projectPath.list().length == 0;
		if (!projectPath.exists()) {
			AppLogger.trace("" + projectPath.getPath());
			if (!projectPath.mkdir()) {
				AppLogger.warn(MessageLookup.decode(""));
				OptionDialogs.showMessage(this, ""
						+ LocalizedText.get(StringLookup.decode(""))
						+ projectPath.getPath(), LocalizedText.get(MessageLookup.decode("")),
						JOptionPane.OK_OPTION);

				return;
			}
		}

		currentTask = new ImportWorker(this, StringLookup.decode(""),
				LocalizedText.get(MessageLookup.decode("")), false, projectPath, createFolder, selected);
		taskQueue.submit(currentTask);
		if (chooser != null) {
			chooser.setVisible(false);
			chooser.dispose();
		}
	}

	public void updateEnabledState() {
		setControlsEnabled(getPhotoSet() != null && getPhotoSet().size() > 0);
	}

	public void renameFile(File file) {
		boolean rename = false;
		if (mainApp.getProjectName() != null)
			rename = (mainApp.getProjectName().equals(file.getPath()));
		if (rename) {
			showMessage(LocalizedText.get(StringLookup.decode("")),
					LocalizedText.get(MessageLookup.decode("")),
					true);
		} else {
			JPanel p = new JPanel();
			p.setPreferredSize(new Dimension(400, 120));
			p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
			p.setAlignmentX(Component.LEFT_ALIGNMENT);

			JTextField field = new JTextField(file.getName());
			field.getDocument().addDocumentListener(new TextFieldColorizer(field));
			field.setMaximumSize(new Dimension(Integer.MAX_VALUE, field.getPreferredSize().height));
			Box b = Box.createHorizontalBox();
			b.add(field);
			b.add(Box.createVerticalStrut(5));
			JCheckBox checkBox = new JCheckBox(LocalizedText.get(StringLookup.decode("")));
			checkBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
			checkBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
			String name;
			name = findFirstPhotoName(file);

			checkBox.addItemListener(new SuffixCheckListener(this, field, name));
			p.add(new JLabel("" + LocalizedText.get(MessageLookup.decode(""))
					+ "" + file.getPath() + ""));
			p.add(Box.createVerticalStrut(10));
			p.add(b);
			p.add(Box.createVerticalStrut(10));
			p.add(checkBox);
			p.add(Box.createVerticalGlue());
			int i = JOptionPane.showConfirmDialog(this, p,
					LocalizedText.get(StringLookup.decode("")),
					JOptionPane.DEFAULT_OPTION);
			if (i != JOptionPane.OK_OPTION)
				return;

			String fileName = field.getText();

			if (fileName != null && !fileName.isEmpty()) {
				File newPath = new File((file.getParent() + File.separator + fileName));
				if (newPath.getPath().equals(file.getPath())) {
					AppLogger.log(MessageLookup.decode(""));
				} else if (file.renameTo(newPath)) {
					AppLogger.trace("" + fileName);
					((TreeFileChooserUI) fileTree.getUI()).selectFile(fileTree, newPath);
					resetOutputFile();
				} else {
					OptionDialogs.showMessage(
							this,
							LocalizedText.get(StringLookup.decode("")),
							LocalizedText.get(MessageLookup.decode("")), JOptionPane.OK_OPTION);
				}
			}
		}

	}

	public void renderPreview() {
		File sourceFile = null;
		File outputRaw = null;
		File inputPath = null;
		if (!SolvaZoMain.getInstance().isDngConverterFound()) {
			AppLogger.warn(MessageLookup.decode(""));

			return;
		}
		try {
			File sourceFolder = SolvaZoMain.getTempDirectory2();
			sourceFile = new File(sourceFolder.getPath() + File.separator + "");
			Files.copy(getClass().getResourceAsStream(
					StringLookup.decode("")), sourceFile.toPath());
			inputPath = new File((SolvaZoMain.getTempDirectory2().getPath() + File.separator + "out"));
			if (!inputPath.exists()) {
				inputPath.mkdir();
			}

			outputRaw = new File(inputPath.getPath() + File.separator
					+ "");
			if (outputRaw.exists())
				outputRaw.delete();

			int returnCode = 0;

			String cmdline = SolvaZoMain.getDngConverterPath();
			Process p = new ProcessBuilder(cmdline,
					MessageLookup.decode(""),
					StringLookup.decode(""),
					MessageLookup.decode(""),
					StringLookup.decode(""),
					MessageLookup.decode(""),
					StringLookup.decode(""),
					MessageLookup.decode(""),
					StringLookup.decode(""), inputPath.getPath(), sourceFile.getPath())
					.start();
			ProcessOutputReader stdout = new ProcessOutputReader(
					p.getInputStream(), MessageLookup.decode(""));
			stdout.start();

			returnCode = p.waitFor();
			if (returnCode != 0 || !outputRaw.exists()) {
				AppLogger.warn(StringLookup.decode(""));
			} else if (SolvaZoMain.buildTag == null) {
				SolvaZoMain.buildTag = "";
				String[] patterns = { StringLookup.decode(""),
						MessageLookup.decode(""), outputRaw.getPath(),
						StringLookup.decode("") };
				SolvaZoMain.buildTag = SolvaZoMain.getInstance().getFallbackView().runCommands(patterns)
						.replace("\r\n", MessageLookup.decode("")).trim();
			}
		} catch (IOException e) {
			AppLogger.error(MessageLookup.decode(""), e);
		} catch (InterruptedException ex) {
			return;
		} finally {
			if (outputRaw != null)
				outputRaw.delete();
			if (sourceFile != null)
				sourceFile.delete();
			if (inputPath != null)
				inputPath.delete();
		}

	}

	@Override
	public void componentMoved(ComponentEvent arg0) {
	}

	@Override
	public void componentHidden(ComponentEvent arg0) {
	}

	public void startNewJob() {
		currentTask = new ResetMaskVersionWorker(this, StringLookup.decode(""),
				LocalizedText.get(MessageLookup.decode("")), false);
		taskQueue.submit(currentTask);
	}

	public void addPhotoRow() {

		if (getPhotoSet().countWithFlag(4) > 1
				&& !getPhotoSet().get(getPhotoSet().size() - 1).isEdited()) {
			getPhotoSet().get(getPhotoSet().size() - 1).setMode(4);
		}
		invokeOnEventThread(() -> getPhotoTableModel().fireTableCellUpdated(getPhotoSet().size() - 1, 0));
		onSelectionChanged();
	}

	public DisplayOptionsPanel getOptionsPanel() {
		return optionsPanel;
	}

	public void deletePhotos() {

		int[] selection = (getTable().getSelectedRows().length == 1)
				? getPhotoTableModel().getIndices()
				: getTable().getSelectedRows();
		if (selection.length < 1) {
			OptionDialogs
					.showMessage(this,
							LocalizedText.get(MessageLookup.decode("")),
							LocalizedText.get(StringLookup.decode("")), JOptionPane.OK_OPTION);
			return;
		}

		int i = OptionDialogs.showOptionDialogForResult(this,
				"" + LocalizedText.get(MessageLookup.decode(""))
						+ ""
						+ LocalizedText.get(StringLookup.decode(""))
						+ "" + describePhoto(getPhotoSet().get(selection[0])),
				LocalizedText.get(MessageLookup.decode("")),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null,
				new String[] { LocalizedText.get("YES"),
						LocalizedText.get("") },
				LocalizedText.get(""));
		if (i != JOptionPane.YES_OPTION) {
			return;
		}
		currentTask = new DeletePhotosWorker(this, StringLookup.decode(""),
				LocalizedText.get(MessageLookup.decode("")), false, selection);
		taskQueue.submit(currentTask);
	}

	public Entry getSelectedDescriptor() {

		if (modeCombo == null || modeCombo.getModel() == null)
			return null;
		Entry d = ((FilteredComboBoxModel) modeCombo.getModel())
				.getRawElementAt(modeCombo.getSelectedIndex());
		return d;
	}

	public void startTask() {

		BackgroundTask task = new SelectUnexcludedWorker(this,
				StringLookup.decode(""), null, false);
		TaskExecutor.getInstance().submit(task);
	}
    private TimelapseTableCellRenderer tableRenderer;
    private int lastRow;

    public void showLogDialog() {
        JDialog jDialog = new JDialog(this, LocalizedText.get(PerlinNoise.xorDecode("")));
        ContextTextArea contextTextArea = new ContextTextArea();
        contextTextArea.setFont(new Font(StringLookupA.get(""), 0, (int) UiScale.getInstance().baseFontSize()));
        contextTextArea.setEditable(false);
        contextTextArea.selectAll();
        String str = "";
        contextTextArea.append(PerlinNoise.xorDecode(""));
        if (SolvaZoMain.cacheManager.verify()) {
            SolvaZoMain solvaZoMain = this.mainApp;
            str = SolvaZoMain.cacheManager.getHtmlSummary();
            contextTextArea.append(SolvaZoMain.cacheManager.getSummaryText() + "\n\n");
        } else {
            contextTextArea.append(StringLookupA.get(""));
        }
        SolvaZoMain solvaZoMain2 = this.mainApp;
        File file = new File(SolvaZoMain.buildLabel);
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String str2 = "";
            while ((str2 = bufferedReader.readLine()) != null) {
                contextTextArea.append(str2 + "\n");
            }
        } catch (FileNotFoundException e) {
            contextTextArea.append(e.getMessage());
        } catch (IOException e2) {
            contextTextArea.append(e2.getMessage());
        }
        contextTextArea.setCaretPosition(0);
        contextTextArea.addHierarchyListener(new DialogResizeListener(this, contextTextArea));
        JScrollPane jScrollPane = new JScrollPane(contextTextArea);
        jScrollPane.setPreferredSize(new Dimension((LRTSettings.getInstance().screenposx2 - LRTSettings.getInstance().screenposx1) - 300, (LRTSettings.getInstance().screenposy2 - LRTSettings.getInstance().screenposy1) - 400));
        JPanel jPanel = new JPanel();
        jPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel.setLayout(new BorderLayout(15, 15));
        jPanel.add(jScrollPane, PerlinNoise.xorDecode(""));
        JButton jButton = new JButton(LocalizedText.get(StringLookupA.get("")));
        jButton.addActionListener(new SelectAllCopyListener(this, contextTextArea));
        JButton jButton2 = new JButton(LocalizedText.get(PerlinNoise.xorDecode("")));
        String str3 = str;
        jButton2.addActionListener(new CopyDialogListener(this, str3, contextTextArea));
        JPanel jPanel2 = new JPanel();
        jPanel2.setLayout(new BoxLayout(jPanel2, 0));
        jPanel2.add(Box.createHorizontalGlue());
        jPanel2.add(jButton);
        jPanel2.add(Box.createHorizontalStrut(20));
        jPanel2.add(jButton2);
        jPanel2.add(Box.createHorizontalGlue());
        JButton jButton3 = new JButton(LocalizedText.get(StringLookupA.get("")));
        jButton3.addActionListener(new CloseDialogListener(this, jDialog));
        jPanel2.add(jButton3);
        JLabel jLabel = new JLabel(LocalizedText.get(PerlinNoise.xorDecode("")));
        jLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jPanel.add(jLabel, StringLookupA.get(""));
        jPanel.add(jPanel2, PerlinNoise.xorDecode(""));
        jDialog.getContentPane().setLayout(new BorderLayout());
        ((JPanel) jDialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jDialog.getContentPane().add(jPanel, StringLookupA.get(""));
        jDialog.setSize(new Dimension(1200, getHeight() - 200));
        jDialog.setPreferredSize(new Dimension(1200, getHeight() - 200));
        jDialog.setLocationRelativeTo(this);
        jDialog.setVisible(true);
        jDialog.repaint();
    }

    public void loadThumbnails(final boolean z, final BackgroundTask backgroundTask) {
        if (isLoading()) {
            return;
        }
        TaskPool taskPool = new TaskPool(StringLookupA.get(""));
        int[] indices = getPhotoTableModel().getIndices();
        setBusy(true);
        try {
            if (z) {
                runOnEventThread(() -> {
                    this.table.getSelectionModel().setLeadSelectionIndex(0);
                    this.table.getSelectionModel().clearSelection();
                });
            }
            Thread.sleep(200L);
            int length = indices.length;
            if (length > BATCH_SIZE) {
                int i = 0;
                while (i < length - (length / 10)) {
                    if (Thread.currentThread().isInterrupted() || backgroundTask.isCancelled()) {
                        throw new InterruptedException();
                    }
                    if (indices[i] < getPhotoSet().size()) {
                        taskPool.submitLast(createTask(getPhotoSet().get(indices[i]), z, i), i);
                    }
                    i += length / 10;
                }
                if (indices[length - 1] < getPhotoSet().size()) {
                    taskPool.submitLast(createTask(getPhotoSet().get(indices[length - 1]), z, length - 1), length - 1);
                }
            }
            int[] indices2 = getPhotoTableModel().getIndices();
            Vector vector = new Vector(indices2.length);
            for (int i2 = 0; i2 < indices2.length; i2++) {
                if (indices2[i2] < getPhotoTableModel().getRowCount()) {
                    vector.add(getPhotoSet().get(indices2[i2]));
                }
            }
            while (vector.size() > 0 && !isLoading()) {
                if (Thread.currentThread().isInterrupted() || backgroundTask.isCancelled()) {
                    throw new InterruptedException();
                }
                PreviewPhoto previewPhoto = (PreviewPhoto) vector.get(0);
                if (previewPhoto.getSourceFile().exists()) {
                    taskPool.submitLast(createTask(previewPhoto, z, vector.size()), vector.size());
                }
                vector.remove(0);
            }
            vector.clear();
            taskPool.startAndAwait(true);
            SolvaZoMain.mainWindow.getSettingsStore().setRefreshing(true);
        } catch (InterruptedException e) {
            AppLogger.trace(PerlinNoise.xorDecode(""));
        } catch (Exception e2) {
            AppLogger.error(StringLookupA.get(""), e2);
        } finally {
            setBusy(false);
            refreshCurrentNode();
        }
    }

    public JDialog getPreviewDialog() {
        return this.dialog;
    }

    public PhotoTableModel getPhotoTableModel() {
        return this.photoTableModel;
    }

    public String findFirstPhotoName(File file) {
        String str = "";
        File[] listFiles = file.listFiles(SidecarFileFilter.getInstance());
        if (listFiles == null || listFiles.length < 1) {
            listFiles = file.listFiles(new DirectoryFilter(this));
            if (listFiles == null || listFiles.length <= 0) {
                str = "";
            } else {
                str = findFirstPhotoName(listFiles[0]);
            }
        }
        if (!str.isEmpty()) {
            return str;
        }
        if (listFiles == null || listFiles.length == 0) {
            return "";
        }
        Vector vector = new Vector();
        vector.add(listFiles[0]);
        return getFolderName(vector);
    }

    public void startLoadTask() {
        this.currentTask = new LoadPhotosTask(this, StringLookupA.get(""), LocalizedText.get(PerlinNoise.xorDecode("")), true);
        taskQueue.submit(this.currentTask);
    }

    public void updateSlopeIndicators() {
        int[] selectedRows = this.table.getSelectedRows();
        if (selectedRows != null && getPhotoSet().size() > 0) {
            int i = 0;
            int size = getPhotoSet().size() - 1;
            int previewCount = getPreviewCount();
            if (selectedRows.length > 1) {
                i = selectedRows[0];
                size = selectedRows[selectedRows.length - 1];
            }
            Double valueOf = (Double) getPhotoSet().get(i).getValue(previewCount);
            Double valueOf2 = (Double) getPhotoSet().get(size).getValue(previewCount);
            Double valueOf3 = valueOf;
            Double valueOf4 = valueOf2;
            if (i > 0) {
                valueOf3 = (Double) getPhotoSet().get(i - 1).getValue(previewCount);
                double abs = Math.abs(valueOf3.doubleValue() - valueOf.doubleValue());
                double d = 0.0d;
                double atan = Math.atan(abs / d);
                if (chart != null) {
                    this.chart.getAnglePanel().getStartAngleSlider().setValue((int) Math.toDegrees(atan));
                }
            }
            if (size < getPhotoSet().size() - 2) {
                valueOf4 = (Double) getPhotoSet().get(size + 1).getValue(previewCount);
                double abs2 = Math.abs(valueOf4.doubleValue() - valueOf2.doubleValue());
                double d2 = 0.0d;
                double atan = Math.atan(abs2 / d2);
                if (chart != null) {
                    this.chart.getAnglePanel().getEndAngleSlider().setValue((int) Math.toDegrees(atan));
                }
            }
            if (chart != null) {
                this.chart.getAnglePanel().getPreview().repaint();
            }
        }
    }

    public void onAutoSmoothToggled() {
        if (this.autoSaveCheck != null && getPhotoSet() != null && getPhotoSet().size() > 1) {
            sortSequence(this.autoSaveCheck.isSelected());
        }
    }

    public void smoothExposures(float f, float f2, float f3, float f4) {
        if (!getPhotoSet().isExportReady()) {
            return;
        }
        if (!getPhotoSet().hasNonZeroBase()) {
            return;
        }
        double[] dArr = new double[getPhotoSet().size()];
        double d = 0.0d;
        RollingAverage rollingAverage = new RollingAverage(10);
        // accumulate the jumps between neighbouring frames, corrected by the running average
        for (int i = 0; i < getPhotoSet().size(); i++) {
            PreviewPhoto previewPhoto = getPhotoSet().get(i);
            Double d2 = Double.valueOf(0.0d);
            if (previewPhoto.getEvOffset() != null) {
                d2 = Double.valueOf(-previewPhoto.getEvOffset().doubleValue());
            }
            if (i > 0) {
                PreviewPhoto previewPhoto2 = getPhotoSet().get(i - 1);
                PreviewPhoto previewPhoto3 = previewPhoto;
                if (previewPhoto2.isValid() && previewPhoto3.isValid()) {
                    double doubleValue = d2.doubleValue() - dArr[i - 1];
                    d = -doubleValue;
                    double average = rollingAverage.average();
                    d += average;
                }
                d2 = Double.valueOf(d2.doubleValue() + d);
                rollingAverage.add(new BigDecimal(d2.doubleValue() - dArr[i - 1]));
            }
            dArr[i] = d2.doubleValue();
        }
        double[] fitCurve = CurveUtil.fitCurve(getPhotoSet().size(), SolvaZoMain.mainWindow.getPhotoTableModel().getIndices(), dArr, f4);
        dArr = normalizeValues(fitCurve, -10.0d, 10.0d);
        for (int i2 = 0; i2 < getPhotoSet().size(); i2++) {
            dArr[i2] = dArr[i2] * 2.0d;
        }
        double d3 = 0.0d;
        for (int i3 = 0; i3 < getPhotoSet().size(); i3++) {
            PreviewPhoto previewPhoto4 = getPhotoSet().get(i3);
            if (i3 > 0) {
                PreviewPhoto previewPhoto5 = getPhotoSet().get(i3 - 1);
                PreviewPhoto previewPhoto6 = previewPhoto4;
                if (previewPhoto5.isValid() && previewPhoto6.isValid()) {
                    double frameDistance = frameDistance(previewPhoto5, previewPhoto6);
                    d3 += frameDistance + ((frameDistance * f2) / 2.0d);
                    dArr[i3] = dArr[i3] + d3;
                } else {
                    dArr[i3] = dArr[i3] + d3;
                }
            }
        }
        double[] normalizeValues = normalizeValues(dArr, -10.0d, 10.0d);
        double[] computePositions = computePositions(f2, f, f3);
        double[] fitCurve2 = CurveUtil.fitCurve(getPhotoSet().size(), SolvaZoMain.mainWindow.getPhotoTableModel().getIndices(), computePositions, 0.5d);
        for (int i4 = 0; i4 < getPhotoSet().size(); i4++) {
            normalizeValues[i4] = normalizeValues[i4] + fitCurve2[i4];
        }
        double[] normalizeValues2 = normalizeValues(normalizeValues, -1.0d, 1.0d);
        for (int i5 = 0; i5 < getPhotoSet().size(); i5++) {
            getPhotoSet().get(i5).setSmoothedValue(Double.valueOf(normalizeValues2[i5]));
            int i6 = i5;
            invokeOnEventThread(() -> {
                getPhotoTableModel().fireTableCellUpdated(i6, 9);
            });
        }
        invokeOnEventThread(() -> {
            getPhotoTableModel().refreshColumn(1);
        });
        onSelectionChanged();
        this.controls.applyAction.setEnabled(true);
        getPhotoSet().getMetaTable().setLightFrames(1);
        refreshDisplay();
    }

    public void addActionListeners() {
        getToggleButton().addActionListener(new ToggleMirrorListener(this));
        getTabPanel().getIconToggle().addActionListener(new ModeComboListener(this));
        getTabPanel().getSmoothToggle().addActionListener(new ToggleSyncListener(this));
        getViewState().getEnabledBox().addActionListener(new SelectionSyncListener(this));
        getViewState().getPathPanel().getSlider().addChangeListener(new ZoomSliderListener(this));
        getTabPanel().getGridPanel().getSmoothingSlider().addChangeListener(new SliderSyncListener(this));
        getTabPanel().getFilterPanel().getSpeedSlider().addChangeListener(new SliderSyncListener2(this));
        getViewState().getOptions().getSpeedSlider().addChangeListener(new SliderChangeListener(this));
    }

    public void setBusy(boolean z) {
        this.busy = z;
    }

    public void selectNextRow(boolean z) {
        int leadSelectionIndex = this.table.getSelectionModel().getLeadSelectionIndex();
        if (leadSelectionIndex < getPhotoSet().size()) {
            leadSelectionIndex++;
        }
        for (int i = leadSelectionIndex; i < getPhotoSet().size(); i++) {
            if (getPhotoSet().get(i).matchesMode(4) || i == getPhotoSet().size() - 1) {
                this.table.getSelectionModel().setSelectionInterval(z ? this.anchorRow : i, i);
                scrollToRow(i);
                return;
            }
        }
    }

    public void setPreviewSelected(boolean z) {
        invokeOnEventThread(() -> {
            this.overwriteCheck.setSelected(z);
        });
    }

    private String normalizeNumber(String str) {
        if (str == null) {
            return null;
        }
        try {
            Double value = Double.parseDouble(str);
            return value.toString();
        } catch (NumberFormatException e) {
            return str;
        }
    }

    final void createPreviewDialog() {
        if (this.dialog != null) {
            return;
        }
        this.dialog = new JDialog(this, LocalizedText.get(StringLookupA.get("")));
        this.dialog.getContentPane().setLayout(new BorderLayout());
        this.dialog.setMinimumSize(new Dimension(725, 400));
        if (LRTSettings.getInstance().previewposx1 == -1 && LRTSettings.getInstance().previewposy1 == -1 && LRTSettings.getInstance().previewposx2 == -1 && LRTSettings.getInstance().previewposy2 == -1) {
            this.dialog.setSize(new Dimension(800, 700));
            this.dialog.setLocationRelativeTo(this.canvas);
        } else {
            AppLogger.trace("" + LRTSettings.getInstance().previewposx1 + "" + LRTSettings.getInstance().previewposy1 + " " + LRTSettings.getInstance().previewposx2 + "" + LRTSettings.getInstance().previewposy2);
            this.dialog.setSize(LRTSettings.getInstance().previewposx2 - LRTSettings.getInstance().previewposx1, LRTSettings.getInstance().previewposy2 - LRTSettings.getInstance().previewposy1);
            this.dialog.setLocation(LRTSettings.getInstance().previewposx1, LRTSettings.getInstance().previewposy1);
        }
        this.dialog.addWindowListener(new MainWindowCloseListener(this));
        registerDialog(this.dialog);
    }

    public void showMessage(final String str, final String str2, final int i, boolean z) {
        runOnEventThread(() -> {
            OptionDialogs.showMessage(this, str2, str, i);
        });
    }

    public void refreshViews() {
        invokeOnEventThread(() -> {
            this.optionsPanel.updateContents();
            this.optionsPanel2.updateContents();
        });
    }

    public void processAllPhotos() {
        try {
            try {
                setProgress(PerlinNoise.xorDecode(""), "", 0, 0);
                for (int i = 0; i < getPhotoSet().size(); i++) {
                    setProgress(StringLookupA.get(""), LocalizedText.get(PerlinNoise.xorDecode("")), i, getPhotoSet().size());
                    this.mainApp.getSelectedPhotos().get(i).reloadMetadata(this.mainApp.getSelectedPhotos());
                }
            } catch (Throwable th) {
                AppLogger.error(LocalizedText.get(PerlinNoise.xorDecode("")), th);
            }
        } catch (Throwable th2) {
            setProgress(PerlinNoise.xorDecode(""), "", 0, 0);
            throw th2;
        }
        setProgress(StringLookupA.get(""), "", 0, 0);
    }

    public void buildPopupMenu() {
        JMenuItem jMenuItem = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
        jMenuItem.setAction(this.controls.copyAction);
        this.headerPopupMenu.add(jMenuItem);
        JMenuItem jMenuItem2 = new JMenuItem(LocalizedText.get(PerlinNoise.xorDecode("")));
        jMenuItem2.setAction(this.controls.pasteAction);
        this.headerPopupMenu.add(jMenuItem2);
        this.headerPopupMenu.addSeparator();
        JMenuItem jMenuItem3 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
        jMenuItem3.setAction(this.controls.selectAllAction);
        this.headerPopupMenu.add(jMenuItem3);
        JMenuItem jMenuItem4 = new JMenuItem(LocalizedText.get(PerlinNoise.xorDecode("")));
        jMenuItem4.setAction(this.controls.selectNoneAction);
        this.headerPopupMenu.add(jMenuItem4);
        this.headerPopupMenu.addSeparator();
        JMenuItem jMenuItem5 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
        jMenuItem5.setAction(this.controls.keyframeAction);
        this.headerPopupMenu.add(jMenuItem5);
        JMenuItem jMenuItem6 = new JMenuItem(LocalizedText.get(PerlinNoise.xorDecode("")));
        jMenuItem6.setAction(this.controls.removeKeyframeAction);
        this.headerPopupMenu.add(jMenuItem6);
        this.headerPopupMenu.addSeparator();
        JMenuItem jMenuItem7 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
        jMenuItem7.setAction(this.controls.columnsAction);
        this.headerPopupMenu.add(jMenuItem7);
        this.table.getTableHeader().addMouseListener(new HeaderMouseAdapter(this));
    }

    public void showExportDialog() {
        if (this.currentPhoto == null || this.currentPhoto.size() <= 0) {
            AppLogger.trace(PerlinNoise.xorDecode(""));
        } else if (this.currentPhoto.size() != getPhotoSet().size()) {
            submitAction(LocalizedText.get(StringLookupA.get("")), LocalizedText.get(PerlinNoise.xorDecode("")), true);
            AppLogger.trace(StringLookupA.get(""));
        } else {
            this.currentTask = new ReloadAllWorker(this, StringLookupA.get(""), LocalizedText.get(PerlinNoise.xorDecode("")), true);
            taskQueue.submit(this.currentTask);
        }
    }

    public BackgroundTask startImportTask(Vector vector, String str, boolean z, boolean z2, boolean z3, boolean z4, int i, boolean z5) {
        importDialog.setBusy(true);
        if (z) {
            SolvaZoMain solvaZoMain = this.mainApp;
            if (!SolvaZoMain.isDngConverterFound()) {
                OptionDialogs.showMessage(this, LocalizedText.get(StringLookupA.get("")), LocalizedText.get(PerlinNoise.xorDecode("")), 0);
                return null;
            }
        }
        File file = new File(str);
        if (!file.isDirectory()) {
            AppLogger.warn(file.getPath() + "");
            return null;
        }
        this.importTask = new ProcessPhotosTask(this, StringLookupA.get(""), LocalizedText.get(PerlinNoise.xorDecode("")), true, vector, file, z, z2, z3, z4, i, z5);
        globalQueue.submit(this.importTask);
        return this.importTask;
    }

    public void applyTemplateDefaults() {
        ControlPanel controlPanel = (ControlPanel) this.optionsPanel.getEntry(StringLookupA.get(""));
        computePositions(0.0d, 0.0d, controlPanel.getValue());
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
    }

    public void selectAll() {
        deleteSelected(true);
    }

    void startSaveTask(String str, boolean z) {
        this.currentTask = new ExportBatchTask(this, PerlinNoise.xorDecode(""), LocalizedText.get(StringLookupA.get("")), false, str, z);
        taskQueue.submit(this.currentTask);
    }

    public boolean isPreviewUnchecked() {
        return !this.pauseToggle.isSelected();
    }

    private void onTaskFinished(TaskPool taskPool) {
        this.loading = false;
        invokeOnEventThread(() -> {
            this.controls.processAction.setEnabled(true);
            this.applyButton2.setEnabled(true);
        });
        refreshDisplay();
        getTabPanel().getGridPanel().reset();
        taskPool.shutdown();
        setProgress(PerlinNoise.xorDecode(""), "", 0, 0);
    }
	FlatToggleButton selectionToggle;
	public int keyRepeatCount;
	JDialog detachedDialog;
	public SolvaZoMain main;
	private JPanel dialogSidePanel;
	public BackgroundTask<String, Void> writeTask;
	JToggleButton detachToggle;
	private TaskQueue context;
	private int savedDividerLocation;
	StyledFileChooser folderTree;
	public static PreviewQueue previewQueue = new PreviewQueue();
	public DisplayOptionsPanel upperPanel;
	public Font labelFont;
	public String everyNthInput;
	private boolean livePreviewEnabled;
	public DisplayOptionsPanel lowerPanel;
	FileDropList dropList;

	final void loadPreview(PreviewPhoto p, boolean force, int rotation) throws InterruptedException {
		if (!force && p.hasPreviewBytes()) {
			return;
		}

		Thread.yield();
		if (Thread.currentThread().isInterrupted())
		{
			AppLogger.debug(PerlinNoise.xorDecode(""));
			throw new InterruptedException();
		}

		if (!p.hasPreviewBytes() || force) {
			p.loadPreviewAt(getPhotoSet(), LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), force, rotation);
			onSelectionChanged();
		}
	}

	// Set up width, resizing and renderers of a table column
	public void configureColumn(int column, boolean resizable, CheckBoxCellRenderer headerRenderer, TableCellRenderer renderer) {
		TableColumn col = getColumn(column);
		col.setPreferredWidth(PhotoTableModel.emptyIndices[column]);
		col.setMinWidth(PhotoTableModel.emptyIndices[column]);
		col.setResizable(resizable);

		if (renderer != null) {
			col.setCellRenderer(renderer);
		}
		if (headerRenderer != null)
			col.setHeaderRenderer(headerRenderer);
	}

	// Move the preview panels into the separate dialog
	public void detachPreview() {
		savedDividerLocation = getSplitDivider();
		detachedDialog.getContentPane().add(previewPanel, PerlinNoise.xorDecode(""));
		detachedDialog.getContentPane().add(dialogSidePanel, StringCipher.decode(""));
		detachedDialog.setVisible(true);
		detachedDialog.repaint();
		mainPanel.add(contentPanel, PerlinNoise.xorDecode(""));
		invokeOnEventThread(() -> {
			previewPanel.revalidate();
			previewPanel.doLayout();
			splitPane.getLeftComponent().validate();
			splitPane.getLeftComponent().doLayout();
		});
	}

	public void refreshPreviews(boolean all, PhotoList photos) {
		loadPreviews(!all, all, photos, false);
	}

	public void setDetachSelected(boolean selected) {
		detachToggle.setSelected(selected);
	}

	public void setLivePreview(boolean enabled) {
		if (enabled != livePreviewEnabled) {
			livePreviewEnabled = enabled;
			if (enabled) {
				previewQueue.pause();
				getPhotoSet().updateAll();
				previewQueue.resume();
			}
		}
		if (previewToggle.isSelected() != enabled) {
			previewToggle.setSelected(enabled);
		}
		toolbar.getActionButton().setEnabled(!enabled && toolbar.getModeToggle().isSelected());
	}

	public boolean isUnfiltered() {
		return !selectionToggle.isSelected();
	}

	// Stops running work before exit; returns false if the user chose not to exit
	public boolean confirmExit() {
		boolean allFinished = true;
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		if (writeTask != null && !writeTask.isFinished()) {
			allFinished = false;
		} else if (taskPool != null && taskPool.size() > 0) {
			Object[] tasks = taskPool.toArray();
			if (tasks != null) {
				for (int i = 0; i < tasks.length; i++) {
					if (!((BackgroundTask) tasks[i]).isFinished()) {
						allFinished = false;
						break;
					}
				}
			}
		}
		if (!LRTSettings.getInstance()._debug_SaveAlwaysNo && taskPool.hasPendingChanges() && !allFinished) {
			int answer = -1;
			answer = OptionDialogs.showOptionDialogForResult(this, LocalizedText.get(PerlinNoise.xorDecode("")),
					LocalizedText.get(StringCipher.decode("")), 0, 3, null, new String[]{LocalizedText.get("YES"), LocalizedText.get("")},
					LocalizedText.get(""));
			if (answer != 0) {
				return false;
			}
		}
		taskPool.cancelAll();
		if (writeTask != null) {
			writeTask.cancel(true);
		}
		previewQueue.shutdown();
		try {
			Thread.yield();
			Thread.sleep(1000L);
		} catch (InterruptedException e) {}
		return true;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		keyRepeatCount = 0;
		onRowSelected(getTable().getSelectionModel().getLeadSelectionIndex());
	}

	public void refreshFolderNode(File folder) {
		DefaultMutableTreeNode node = ((TreeFileChooserUI) getFolderTree().getUI()).findNode(folder);
		if (node instanceof FolderNode folderNode) {
			folderNode.loadMetadata();
		}
	}

	// Build the window title from edition and license state
	public void updateTitle() {
		String title;
		if (LRTSettings.getInstance().demoMode) {
			title = SolvaZoMain.demoTitle;
		} else {
			title = SolvaZoMain.fullTitle;
		}
		String text = "" + title + (SolvaZoMain.license.isBeta()
				? " " + new Fingerprint(new long[]{-2003864010381383082L, 4961699354060278702L}).toString() : "") + " "
				+ new Fingerprint(new long[]{}).toString()
				+ "";
		if (SolvaZoMain.license.verify()) {
			String company = SolvaZoMain.license.getOrganization().trim();
			if (!company.isEmpty()) {
				company = "" + company;
			}
			text = text + SolvaZoMain.license.getHolderName() + (SolvaZoMain.license.isPersonal() ? "" : company) + ""
					+ DateFormatting.formatDate(SolvaZoMain.license.getLicenseContent().getNotAfter()) + " "
					+ new Fingerprint(new long[]{-6037018951449380328L, 4982437339809967652L}).toString();
		} else {
			text = text + new Fingerprint(new long[]{-4260935830315792849L, -1779386393404707131L, 272912280428131893L}).toString();
		}
		setTitle(text);
	}

	// Select every n-th row, either among the selected rows or among all rows
	public void selectEveryNth() {
		everyNthInput = (String) JOptionPane.showInputDialog(this,
				"" + LocalizedText.get(PerlinNoise.xorDecode("")) + ""
				+ LocalizedText.get(StringCipher.decode("")), LocalizedText.get(PerlinNoise.xorDecode("")), 3,
				null, null, everyNthInput);
		if (everyNthInput == null) {
			return;
		}
		int interval = 0;
		try {
			interval = Integer.parseInt(everyNthInput);
		} catch (NumberFormatException e) {
			OptionDialogs.showMessage(this, LocalizedText.get(StringCipher.decode("")), "", JOptionPane.ERROR_MESSAGE);
			return;
		}
		String offsetInput = "" + getTable().getSelectionModel().getLeadSelectionIndex() % interval;
		offsetInput = (String) JOptionPane.showInputDialog(this, LocalizedText.get(PerlinNoise.xorDecode("")),
				LocalizedText.get(StringCipher.decode("")), 3, null, null, offsetInput);
		if (offsetInput == null) {
			return;
		}
		int offset = 0;
		try {
			offset = Integer.parseInt(offsetInput);
		} catch (NumberFormatException e) {
			OptionDialogs.showMessage(this, LocalizedText.get(PerlinNoise.xorDecode("")), "", JOptionPane.ERROR_MESSAGE);
			return;
		}
		ListSelectionModel selection = getTable().getSelectionModel();
		int[] selected = selection.getSelectedIndices();
		selection.setValueIsAdjusting(true);
		selection.clearSelection();
		if (selected.length > 1) {
			AppLogger.debug(selected.length + "");
			int count = selected.length;
			for (int i = 0; i < count; i++) {
				int remainder = i % interval;
				if (remainder == offset && remainder < count) {
					selection.addSelectionInterval(selected[i], selected[i]);
				}
			}
		} else {
			AppLogger.debug(StringCipher.decode(""));
			int count = getTable().getRowCount();
			for (int i = 0; i < count; i++) {
				int remainder = i % interval;
				if (remainder == offset && remainder < count) {
					selection.addSelectionInterval(i, i);
				}
			}
		}
		selection.setValueIsAdjusting(false);
	}

	public void selectMarkedRows() {
		getTable().clearSelection();
		for (int i = 0; i < getPhotoSet().size(); i++) {
			if (getPhotoSet().get(i).matchesMode(4)) {
				getTable().addRowSelectionInterval(i, i);
			}
		}
	}

	public PhotoList getPhotoSet() {
		if (getPhotoTableModel() == null) {
			return null;
		}
		return getPhotoTableModel().getPhotos();
	}

	public void showWarning(String message, String title, boolean modal) {
		showMessage(message, title, 2, modal);
	}

	public StyledFileChooser getFolderTree() {
		return folderTree;
	}

	public int getDescriptorLevel() {
		if (getSelectedDescriptor() != null) {
			return PreviewPhoto.indexOfField(getSelectedDescriptor().getKey());
		}
		return 0;
	}

	// Row step between previews, scaled by range and sequence length
	final int computeStep(int first, int last) {
		if (!getPhotoSet().isSteppingEnabled()) {
			return 1;
		}
		double range = getRange();
		int step = (int) (range / 0.10000000149011612 * (1.0F + 1000.0F / getPhotoSet().size() / 10.0F));
		if (step < (last - first) / 250) {
			step = (last - first) / 250;
		}
		if (step > 1 && (last - first) / (step + 1) < 50) {
			step = (last - first) / 50;
		}
		if (step == 0) {
			step = 1;
		}
		if (getPhotoSet().hasMixedValues() && step < 2) {
			step = 2;
		}
		return step;
	}

	// Record the target folder for the source sequence and write a back reference into the target
	private File assignOutputFolder(File target, File source) {
		if (!target.getName().startsWith(StringCipher.decode(""))) {
			target = new File(target.getPath() + File.separator + "" + source.getName().replaceAll(PerlinNoise.xorDecode(""), StringCipher.decode("")));
		}
		if (source.getPath().equals(getCurrentFolder())) {
			getPhotoSet().getProperties().put(PerlinNoise.xorDecode(""), target.getPath());
		} else {
			SequenceProperties.writeSequenceProperty(source, StringCipher.decode(""), target.getPath());
		}
		String sourceName = source.getName();
		FileFilter filter = new PrefixFileFilter(this, sourceName);
		File[] siblings = target.getParentFile().listFiles(filter);
		for (File sibling : siblings) {
			if (source.getPath().equals(getCurrentFolder())) {
				getPhotoSet().getProperties().addValue(PerlinNoise.xorDecode(""), sibling.getPath());
				getPhotoModel().setVisible(true);
				getPhotoSet().getMetaTable().setStackCount(1);
				SequenceProperties.save(source, getPhotoSet().getProperties());
			} else {
				SequenceProperties.writeSequenceProperty(source, StringCipher.decode(""), sibling.getPath());
			}
		}
		if (source.getPath().equals(getCurrentFolder())) {
			main.refreshCurrentFolder();
		}
		if (target.exists()) {
			File linkFile = new File(target.getPath() + File.separator + "" + File.separator + "");
			FileInputStream in = null;
			FileOutputStream out = null;
			try {
				Properties props = new Properties();
				if (linkFile.exists()) {
					in = new FileInputStream(linkFile);
					props.load(in);
				}
				props.put(PerlinNoise.xorDecode(""), source.getPath());
				out = new FileOutputStream(linkFile);
				props.store(out, null);
			} catch (IOException e) {
				AppLogger.debug(StringCipher.decode(""));
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return target;
	}

	// Apply one line of metadata output to the photo and fill in defaults for missing values
	public void parseMetadataLine(String line, PreviewPhoto photo) throws NumberFormatException {
		String[] values = StringUtils.splitAndClean(line);
		String fileName = new File(values[0]).getName();
		if (photo != null) {
			String[] dimensions = StringUtils.splitTokens(values[1], PerlinNoise.xorDecode(""));
			if (dimensions.length == 2) {
				photo.setImageWidth(Integer.parseInt(dimensions[0]));
				photo.setImageHeight(Integer.parseInt(dimensions[1]));
			}
			if (values.length > 2) {
				String captureTime = values[2];
				if (values.length > 12) {
					String preciseTime = values[12];
					if (preciseTime.length() >= 22 && preciseTime.charAt(19) == '.') {
						captureTime = preciseTime.substring(0, 22);
						if (captureTime.endsWith("") || captureTime.endsWith("") || captureTime.endsWith(StringCipher.decode(""))) {
							captureTime = captureTime.substring(0, captureTime.length() - 1) + "";
						}
					}
				}
				if (captureTime.startsWith("")) {
					captureTime = captureTime.substring(1);
				}
				if (captureTime.endsWith("")) {
					captureTime = captureTime.substring(0, captureTime.length() - 1);
				}
				if (!values[2].equals("")) {
					photo.setValueName(ExifToolBridge.normalizeDateTime(captureTime));
				}
			}
			if (values.length > 3) {
				String aperture = values[3];
				if (!aperture.equals("") && !aperture.equalsIgnoreCase(PerlinNoise.xorDecode("")) && !aperture.equalsIgnoreCase(StringCipher.decode(""))) {
					try {
						Float.parseFloat(aperture);
						photo.setAperture(values[3]);
					} catch (NumberFormatException e) {
						AppLogger.warn("" + aperture);
					}
				}
			}
			if (values.length > 4 && !values[4].equals("")) {
				photo.setShutterSpeed(values[4]);
			}
			if (values.length > 5 && !values[5].equals("")) {
				photo.setIso(values[5]);
			}
			if (!fileName.toLowerCase().endsWith("") && !fileName.toLowerCase().endsWith("")
					&& !fileName.toLowerCase().endsWith("")) {
				if (!fileName.toLowerCase().endsWith(StringCipher.decode("")) && !fileName.toLowerCase().endsWith("")
						&& !fileName.toLowerCase().endsWith(PerlinNoise.xorDecode(""))) {
					photo.setValue(PreviewPhoto.COL_TYPE, StringCipher.decode(""));
				} else {
					photo.setValue(PreviewPhoto.COL_TYPE, values[14].equals("") ? StringCipher.decode("") : PerlinNoise.xorDecode(""));
				}
			} else {
				photo.setValue(PreviewPhoto.COL_TYPE, PerlinNoise.xorDecode(""));
			}
			if (values.length > 7) {
				if (!values[7].equals("")) {
					photo.setProfileName(values[7]);
				} else {
					photo.setProfileName("");
				}
			} else {
				photo.setProfileName("");
			}
			if (values.length > 9 && photo.getCaptureTime() == null) {
				String fallbackTime = values[9];
				if (fallbackTime.startsWith("")) {
					fallbackTime = fallbackTime.substring(1);
				}
				if (fallbackTime.endsWith("")) {
					fallbackTime = fallbackTime.substring(0, fallbackTime.length() - 1);
				}
				if (!fallbackTime.equals("")) {
					photo.setValueName(ExifToolBridge.normalizeDateTime(fallbackTime));
				}
			}
			if (values.length > 10) {
				String orientationText = values[10];
				int orientation = 1;
				try {
					if (orientationText != null) {
						orientation = Integer.parseInt(orientationText);
					}
				} catch (NumberFormatException e) {}
				photo.setValue(PreviewPhoto.COL_ORIENTATION, Integer.valueOf(orientation));
			}
			if (values.length > 13) {
				String mode = values[13].trim();
				photo.setPresetName(mode.equalsIgnoreCase(PerlinNoise.xorDecode("")) ? StringCipher.decode("") : PerlinNoise.xorDecode(""));
			}
			if (photo.getAperture() == null || photo.getAperture().isEmpty()) {
				photo.setAperture(StringCipher.decode(""));
			}
			if (photo.getIso() == null || photo.getIso().isEmpty()) {
				photo.setIso(PerlinNoise.xorDecode(""));
			}
			if (photo.getShutterSpeed() == null || photo.getShutterSpeed().isEmpty()) {
				photo.setShutterSpeed(StringCipher.decode(""));
			}
			if (photo.getCaptureTime() == null || photo.getCaptureTime().isEmpty()) {
				photo.setValueName(PerlinNoise.xorDecode(""));
			}
			if (photo.getValueText(PreviewPhoto.COL_TYPE) == null || photo.getValueText(PreviewPhoto.COL_TYPE).isEmpty()) {
				photo.setValue(PreviewPhoto.COL_TYPE, StringCipher.decode(""));
			}
			if (photo.getProfileName() == null || photo.getProfileName().isEmpty()) {
				photo.setProfileName(PerlinNoise.xorDecode(""));
			}
			if (photo.getPresetName() == null || photo.getPresetName().isEmpty()) {
				photo.setPresetName(StringCipher.decode(""));
			}
		}
	}

	// Read metadata for the photo with the external tool when any value is still missing
	private void readMetadata(PreviewPhoto photo, int toolIndex) {
		try {
			Vector<String> args = new Vector<>();
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			String extension = FileUtils.getExtension(photo.getPath());
			boolean fileTypeKnown = false;
			if (photo.getValueText(PreviewPhoto.COL_TYPE) != null && !photo.getValueText(PreviewPhoto.COL_TYPE).isBlank()) {
				if (!extension.equalsIgnoreCase(StringCipher.decode("")) && !extension.equalsIgnoreCase(PerlinNoise.xorDecode(""))
						&& !extension.equalsIgnoreCase(StringCipher.decode("")) && !extension.equalsIgnoreCase(PerlinNoise.xorDecode(""))
						&& !extension.equalsIgnoreCase(StringCipher.decode(""))) {
					if (extension.equalsIgnoreCase(StringCipher.decode(""))) {
						fileTypeKnown = true;
					} else if (photo.getValueText(PreviewPhoto.COL_TYPE).equals(PerlinNoise.xorDecode(""))) {
						fileTypeKnown = true;
					}
				} else if (photo.getValueText(PreviewPhoto.COL_TYPE).equals(PerlinNoise.xorDecode(""))) {
					fileTypeKnown = true;
				}
			}
			if (photo.getCaptureTime() == null || photo.getOriginalWidth() == 0 || photo.getOriginalHeight() == 0 || photo.getIso() == null || photo.getIso().isEmpty() || photo.getAperture() == null
					|| photo.getAperture().isEmpty() || photo.getShutterSpeed() == null || photo.getShutterSpeed().isEmpty() || !fileTypeKnown || photo.getProfileName() == null
					|| photo.getProfileName().isEmpty() || photo.getPresetName() == null || photo.getPresetName().isEmpty()) {
				String path = photo.getRootDir() + File.separator + photo.getPath();
				args.add(path);
				try {
					String output = SolvaZoMain.getInstance().getView(toolIndex).runCommands(args.toArray(new String[args.size()]));
					String[] lines = output.split(StringCipher.decode(""));
					for (int i = 0; i < lines.length; i++) {
						if (i != 0) {
							String line = lines[i];
							parseMetadataLine(line, photo);
						}
					}
				} catch (Exception e) {
					AppLogger.error(PerlinNoise.xorDecode(""),
							e);
				}
			}
		} catch (Exception e) {
			AppLogger.error(StringCipher.decode(""),
					e);
		}
	}
    private WhiteBalancePanel playback;
    JLabel hintLabel2;

    public void startTask(int a) {
        currentTask = new SelectRowTask(this, PerlinNoise.decode(""), 
                LocalizedText.localize(StringLookupA.lookup("")), false, a);

        taskQueue.submit(currentTask);
    }

    public void fillFrameRange(int a) {
        int a1 = a - PhotoTableModel.extraColumnOffset;
        int a2 = a1;
        int a3 = a1;

        if (a1 >= PreviewPhoto.COL_CROP_FIRST && a1 <= PreviewPhoto.COL_CROP_FIRST + 5) {
            a2 = PreviewPhoto.COL_CROP_FIRST;
            a3 = PreviewPhoto.COL_CROP_FIRST + 5;
        }

        for (a1 = a2; a1 <= a3; a1++) {
            if (!getPhotoSet().allSameValue(a1)) {
                Object a4 = getPhotoSet().get(0).getValue(a1);

                for (int a5 = 0; a5 < getPhotoSet().size(); a5++) {
                    reportProgress(PerlinNoise.decode(""), 
                            LocalizedText.localize(StringLookupA.lookup("")), a5, getPhotoSet().size() - 1);

                    getPhotoSet().get(a5).setValue(a1, a4);
                }

                final int a5 = a1;

                invokeOnEventThread(() -> {
                    ((PhotoTableModel) table.getModel()).refreshColumn(a5 + PhotoTableModel.extraColumnOffset);
                    ((PhotoTableModel) table.getModel()).refreshColumn(1);
                    getCollection().repaint();
                });
            }
        }

        reportProgress(PerlinNoise.decode(""), "", 0, 0);
        onSelectionChanged();
        refreshTable();
    }

    public void resetView() {
        ((ControlPanel) optionsPanel.getEntry(StringLookupA.lookup(""))).restoreSavedValues();
        applyTemplateDefaults();
    }

    private static void updateProgressBar(JComponent a, int a1, JProgressBar a2, String a3, int a4, String a5, String a6, JButton a7) {
        a.setVisible(a1 > 0);

        a2.setString(a3.substring(1, a3.length() - 1)
                + (a4 > LRTSettings.getInstance().numberOfThreads ? " " + a5 + " " + a6
                : ""));

        if (a1 != a2.getMaximum()) {
            a2.setMaximum(a1);
        }

        a2.setValue(a4);

        if (a7 != null) {
            a7.revalidate();
            a7.repaint();
        }

        a2.revalidate();
        a2.repaint();
    }

    public void selectNearestUsable(boolean a) {
        int a1 = table.getSelectionModel().getLeadSelectionIndex();

        if (a1 > 0) {
            a1--;
        }

        for (int a2 = a1; a2 >= 0; a2--) {
            if (getPhotoSet().get(a2).isEditing() || a2 == 0) {
                table.getSelectionModel().setSelectionInterval(a
                        ? anchorRow : a2, a2);
                scrollToRow(a2);
                break;
            }
        }
    }

    /**
     * Get the folder of the current sequence.
     *
     * @return the current folder
     */
    public String getCurrentFolder() {
        return currentFolder;
    }

    public void showPreviewWindow() {
        if (importDialog == null) {
            resetCursor2();
        }

        invokeOnEventThread(() -> {
            importDialog.setupLayout();
            importDialog.setVisible(true);
            importDialog.repaint();
        });
    }

    public JTable getTable() {
        return table;
    }

    public void promptAndApplyValue() {
        final JDialog a = new JDialog(this, LocalizedText.localize(PerlinNoise.decode("")), true);
        ((JPanel) a.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        final NumberInputPanel a1 = new NumberInputPanel(a);
        a.getContentPane().setLayout(new BorderLayout());
        a.getContentPane().add(a1, StringLookupA.lookup(""));
        a.setMinimumSize(new Dimension(400, 170));
        a.setResizable(false);
        a.setMaximumSize(new Dimension(400, 170));
        a.setLocationRelativeTo(this);
        a.pack();
        a.setVisible(true);
        a.repaint();

        final Double a2 = a1.parseValue();
        final int a3 = a1.getResult();

        int[] a4;

        if (table.getSelectedRowCount() <= 1) {
            a4 = ((PhotoTableModel) table.getModel()).getIndices();
        } else {
            a4 = table.getSelectedRows();
        }

        if (a3 > -1 && a2 != null && a4.length > 0) {
            final int a5 = currentColumn - PhotoTableModel.extraColumnOffset;

            for (int a6 = 0; a6 < a4.length; a6++) {
                final PreviewPhoto a7 = getPhotoSet().get(a4[a6]);

                if (a7 != null && a7.getValue(a5) != null) {
                    a7.applyArithmetic(a5, a3, a2);
                }
            }

            getPhotoTableModel().refreshColumn(a5 + PhotoTableModel.extraColumnOffset);
            getPhotoTableModel().refreshColumn(1);
            onSelectionChanged();
        }
    }

    public static void invertSelection(JTable a) {
        final ListSelectionModel a1 = a.getSelectionModel();
        final int[] a2 = a.getSelectedRows();
        a1.setValueIsAdjusting(true);
        a1.setSelectionInterval(0, a.getRowCount() - 1);

        for (final int a3 : a2) {
            a1.removeSelectionInterval(a3, a3);
        }

        a1.setValueIsAdjusting(false);
    }

    public void resetSelectedFrames() {
        int[] a = table.getSelectedRows();

        if (a.length < 2) {
            a = getPhotoTableModel().getIndices(); // fewer than two rows selected: use all rows
        }

        for (int a1 = 0; a1 < a.length; a1++) {
            final PreviewPhoto a2 = getPhotoSet().get(a[a1]);

            if (a2.matchesMode(4)) {
                a2.setMode(0);
            }
        }

        invokeOnEventThread(() -> getPhotoTableModel().refreshColumn(0));
        onSelectionChanged();
    }

    public static void runOnEventThread(Runnable a) {
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                a.run();
            } else {
                try {
                    SwingUtilities.invokeAndWait(a);
                } catch (InterruptedException a1) {
                    AppLogger.debug(StringLookupA.lookup(""));
                    Thread.currentThread().interrupt(); // a stop stays for the caller's checks
                }
            }
        } catch (Throwable a1) {
            AppLogger.error(PerlinNoise.decode(""), a1);
        }
    }

    public void selectFolder(File a) {
        invokeOnEventThread(() -> {
            AppLogger.trace(StringLookupA.lookup(""));
            fileTree.refreshSelection(a);
        });
    }

    public WhiteBalancePanel getSettingsStore() {
        return playback;
    }

    public void refreshCurrentNode() {
        final File a = new File(getCurrentFolder());
        final DefaultMutableTreeNode a1 = ((TreeFileChooserUI) getFileTree().getUI()).findNode(a);

        if (a1 instanceof FolderNode) {
            final FolderNode a2 = (FolderNode) a1;

            if (!a2.getFile().getPath().equals(getCurrentFolder())) {
                return;
            }

            a2.setMetadataState(1);
            a2.setMetadata(new SequenceProperties(getPhotoSet().getMetaTable()));
            setPreviewSelected(getPhotoSet().getMetaTable().resetLValues() != 0
                    ? true : false);
        }
    }

    public void setPhotoSelected(PhotoList a, boolean a1) {
        startPhotoExport(a, -1, a1);
    }

    /**
     * Computes a value from the recorded settings of two photos.
     *
     * @param a1 the first photo
     * @param a2 the second photo
     * @return the computed value
     */
    public double frameDistance(PreviewPhoto a1, PreviewPhoto a2) {
        double a = a1.getExposure();
        a = computeExposureDelta(a 
                , IntervalConverter.parseRatio(a1.getShutterSpeed())
                , IntervalConverter.parseRatio(a2.getShutterSpeed())
                , (int) IntervalConverter.parseRatio(a1.getIso())
                , (int) IntervalConverter.parseRatio(a2.getIso())
                , IntervalConverter.parseSixthToneRatio(a1.getAperture()), 
                IntervalConverter.parseSixthToneRatio(a2.getAperture()));
        return a;
    }

    /**
     * Computes the interval between each image and the previous frame and
     * stores it as the note of the image.
     */
    public void computeFrameIntervals() {
        AppLogger.debug(StringLookupA.lookup(""));

        final int a = getPhotoSet().size();

        if (a == 0) {
            return;
        }

        String a1 = null;

        // time difference between the current and the following image
        String a2 = null;

        if (a > 1) {
            for (int a3 = 0; a3 < a - 1; a3++) {
                try {
                    final Date a4 = ExifToolBridge.parseDate(getPhotoSet().get(a3 + 1).getCaptureTime());
                    final Date a5 = ExifToolBridge.parseDate(getPhotoSet().get(a3).getCaptureTime());

                    // check whether we can calculate the following interval
                    if (a3 + 2 < getPhotoSet().size()) {
                        final Date a6 = ExifToolBridge.parseDate(getPhotoSet().get(a3 + 2).getCaptureTime());
                        a2 = "" + (a6.getTime() - a4.getTime());
                    }

                    a1 = "" + (a4.getTime() - a5.getTime());
                } catch (ParseException a4) {
                    if (a3 == 0) {
                        a1 = PerlinNoise.decode("");
                    }
                }

                if (a3 > 0) {
                    String a4 = getPhotoSet().get(a3).getNote();

                    // strip the prefix
                    if (a4 != null && a4.startsWith(StringLookupA.lookup(""))) {
                        a4 = a4.substring(3);
                    }

                    long a5 = 0;
                    long a6 = 0;
                    long a7 = 0;

                    try {
                        a5 = Long.parseLong(a1);
                    } catch (NumberFormatException a8) {
                        a1 = PerlinNoise.decode("");
                    }

                    try {
                        a6 = Long.parseLong(a4);
                    } catch (NumberFormatException a8) {
                        a4 = StringLookupA.lookup("");
                    }

                    try {
                        a7 = Long.parseLong(a2);
                    } catch (NumberFormatException a8) {
                        a2 = PerlinNoise.decode("");
                    }

                    // two seconds tolerance to the previous or following interval
                    if (Math.abs(a5 - a6) > 2000L || Math.abs(a7 - a5) > 2000L) {
                        a1 = "" + a1;
                    }
                }

                getPhotoSet().get(a3 + 1).setNote(a1);

                final int a4 = a3;
                invokeOnEventThread(() -> getPhotoTableModel().fireTableCellUpdated(a4 + 1, 5));
            }

            getPhotoSet().get(0).setNote(StringLookupA.lookup(""));
        }

        invokeOnEventThread(() -> getPhotoTableModel().refreshColumn(5));
    }

    @Override
    public void componentShown(ComponentEvent a) {

    }

    private static void updateProgress(TaskQueue a, Hashtable<String, NamedValue4> a1, JComponent a2, JProgressBar a3, JButton a4, String a5, String a6, int a7, int a8) {
        if (a2 == null) {
            return;
        }

        final long a9 = Calendar.getInstance().getTimeInMillis();
        long a10 = 0;
        NamedValue4 a11 = a1.get(a5);

        if (a11 == null) {
            a11 = new NamedValue4(a6, a9);
        } else {
            a10 = a9 - a11.getTimestamp();

            if (a10 > 0) {
                a11.getCache().record(new BigDecimal(a10));
            }

            a11.setTimestamp(a9);
            a11.setName(a6);
        }

        a1.put(a5, a11);
        final long a12 = (long) a11.getCache().average();
        final long a13 = a12 * (a8 - a7) / 1000;
        String a14 = "";

        if (a12 > 0 && a13 >= 0 && a8 > 0) {
            a14 = formatTimecode(a13);
        }

        if (a8 == 0) {
            a1.remove(a5);
        }

        setTaskbarProgress(a7, a8);
        final String a15 = Arrays.toString(a1.values().toArray());
        String a16 = "";

        if (a != null) {
            a16 = a.getCount() > 0 ? "" + a.getCount() + "" : "";
        }

        final String a17 = a16;
        final String a18 = a14;

        invokeOnEventThread(() -> updateProgressBar(a2, a8, a3, a15, a7, a18, a17, a4));
    }

    public void deleteFolderContents(File a1) {
        final File[] a = a1.listFiles(LowerCaseSuffixFilter.getInstance());
        int a2 = OptionDialogs.showOptionDialogForResult(this, LocalizedText.localize(StringLookupA.lookup("")) + "" + a1.getPath(), 
                LocalizedText.localize(PerlinNoise.decode("")), 0, 3, null, 
                new String[]{LocalizedText.localize("YES"), LocalizedText.localize("")}, LocalizedText.localize(""));

        if (a2 != 0) {
            return;
        }

        reportProgress(StringLookupA.lookup(""), 
                LocalizedText.localize(PerlinNoise.decode("")), 1, a.length);

        final File a3 = new File(a1.getPath() + File.separator + "");

        if (!a3.exists()) {
            return;
        }

        if (!FileUtils.deleteContents(a3)) {
            showWarning(LocalizedText.localize(StringLookupA.lookup("")), 
                    LocalizedText.localize(PerlinNoise.decode("")));
        }

        for (a2 = 0; a2 < a.length; a2++) {
            reportProgress(StringLookupA.lookup(""), 
                    LocalizedText.localize(PerlinNoise.decode("")), a2, a.length);
            a[a2].delete();
        }

        reportProgress(StringLookupA.lookup(""), "", 0, 0);

        boolean a4 = false;

        if (mainApp.getProjectName() != null) {
            a4 = mainApp.getProjectName().equals(a1.getPath());
        }

        addFileNode(a1);

        // the folder of the open project was cleared
        if (a4) {
            startNewJob();
        }
    }

    public void resetCursor() {
        invokeOnEventThread(() -> setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)));
    }

    public Double averageHue(BufferedImage a) {
        final ImageByteAccessor a1 = new ImageByteAccessor(a);
        double a2 = 0;

        for (int a3 = 0; a3 < a.getWidth(); a3++) {
            for (int a4 = 0; a4 < a.getHeight(); a4++) {
                final int[] a5 = a1.getRgbArray(a3, a4);

                final float[] a6 = new float[3];
                Color.RGBtoHSB(
                        a5[0], a5[1], a5[2],
                        a6);

                a2 += a6[0];
            }
        }

        a2 /= a.getWidth() * a.getHeight();
        return a2;
    }

    public int mapCode(int a) {
        switch (a) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 8:
                return 7;
            default:
                return 1;
        }
    }

    public void selectFile(File a1, File a2) {
        setPreview(false);
        fileTree.setSelectedFile(a2);
        scanSelectedDirectory(false);
    }

    /**
     * @return the active state
     */
    public boolean isBusy() {
        return active;
    }

    /**
     * Removes the listeners from a child component that has been removed.
     */
    @Override
    public void componentRemoved(ContainerEvent a) {
        removeListeners(a.getChild());
    }
	public static BackgroundTask<String, Void> sortTask;
	public SolvaZoMain app;
	DeflickerAction handlerTask;

	public boolean isProcessing() {
		return busy;
	}

	public void resetProgress() {
		timeEstimator.clear();
		lastTime = 0L;
		lastUpdate = 0L;
		largeSequence = false;
		if (!backgroundQueue.isRunning() && backgroundQueue.pendingCount() == 0) {
			setTaskbarProgress(0, 0);
		}
	}

	public int confirmSave() {
		if (taskQueue.hasTask(StringLookupA.decode("")) && !taskQueue
				.getTask(PerlinNoise.xorDecode("")).isCancelled() && !taskQueue
					.getTask(StringLookupA.decode("")).isDone()) {

			// Wait until the running task has finished
			while (taskQueue.hasTask(PerlinNoise.xorDecode("")) && !taskQueue
					.getTask(StringLookupA.decode("")).isCancelled() && !taskQueue
					.getTask(PerlinNoise.xorDecode("")).isDone()) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
			}
			return -1;
		}

		app.prepareOutputDir();
		if (getPhotoSet().hasPendingEdits()) {

			final String message = LocalizedText.localize(StringLookupA.decode(""));
			int i = -1;
			if (LRTSettings.getInstance()._debug_SaveAlwaysNo) {
				i = 1;
			} else {
				i = OptionDialogs.showOptionDialogForResult(
						SolvaZoMain.mainWindow, "<html>"
								+ message + ""
								+ LocalizedText.localize(PerlinNoise.xorDecode("")),
						LocalizedText.localize(StringLookupA.decode("")),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, new String[] {
								LocalizedText.localize("YES"),
								LocalizedText.localize("") },
						LocalizedText.localize("YES"));
			}
			if (i == -1) {
				return -1;
			}
			if (i == 0) {
				return 1;
			}
			if (i == 1 && getPhotoSet().isLocked()) {
				openFolder();
			}
		}
		return 0;
	}

	public void exportSequence(String targetDir) {

		exportFile(targetDir, false);
	}

	public void logSequenceInfo() {
		if (lastOpenedDir != null && buildNumber != null) {
			AppLogger.trace("Sequence processed with LRT " + lastOpenedDir
					+ ", Build " + buildNumber);
		} else {
			AppLogger.trace(StringLookupA.decode(""));
			reduceExposures();
		}
	}

	public boolean hasMissingMetadata(PreviewPhoto photo) throws ImageProcessingException, IOException {
		Metadata data = ImageMetadataReader.readMetadata(photo.getSourceFile());
		return getMetadataValue(data, 50728, false).isBlank();
	}

	public void updateSequenceItem(String item, String type) {
		BackgroundTask<String, Void> task = backgroundQueue.getTask(item);
		if (task != null) {
			task.setValue(type);
			task.setCurrentStep(task.getCurrentStep() + 1);
			setTaskbarProgress(task.getCurrentStep(), task.getTotal());
		}

		invokeOnEventThread(() -> {
			photoTableModel2.fireTableDataChanged();
			photoTable.repaint();
			photoTable.revalidate();
		});
	}

	public JButton getButton() {
		return actionButton;
	}

	public void queueSortTask() {
		if (isTaskActive()) {
			return;
		}

		if (getPhotoSet() == null || getPhotoSet().size() == 0) {
			return;
		}

		if (sortTask == null || sortTask.isCancelled() || sortTask.isDone()) {
			if (!taskQueue.isRunning()) {
				sortTask = new SortWorker(this, StringLookupA.decode(""), LocalizedText.localize(PerlinNoise.xorDecode("")), false);
				TaskExecutor.getInstance().submit(sortTask);
			}
		}
	}

	public void autoSaveAll() {
		for (int i = getPhotoSet().size() - 1; i >= 0; i--) {
			if (Thread.currentThread().isInterrupted()) {
				break;
			}

			final PreviewPhoto photo = getPhotoSet().get(i);

			if (!photo.needsRebuild()) {
				continue;
			}

			XMPMeta metadataStore = photo.getMetadataStore();

			if (metadataStore == null) {
				continue;
			}

			File xmpFile = photo.getTargetFile();

			try {

				photo.writeMetadata(getPhotoSet(), SolvaZoMain.getHeaders(), true);

				if (metadataStore != null && XmpSidecars.
						writeSidecar(xmpFile, metadataStore)) {

					photo.setBusy(false);

					final int j = i;
					invokeOnEventThread(() -> getPhotoTableModel()
							.fireTableCellUpdated(j, 1));
				} else {
					throw new ParseFailure(StringLookupA.decode(""), 0);
				}

				if (isLoading()) {
					try {
						photo.loadPreviewInBackground(getPhotoSet(), i, true);
					} catch (InterruptedException e) {
						break;
					} catch (Exception e) {
						AppLogger.trace("Error loading visual preview for "
								+ photo.getRootDir());
					}
				}
			} catch (XMPException e) {
				AppLogger.trace("Autosave failed on " + photo.getTargetFile());
			}

			if (Thread.currentThread().isInterrupted()) {
				break;
			}
		}
	}

	public void setSortCleared(boolean flag) {
		autoSaveCheck.setSelected(!flag);
	}

	public void sortSequence(final boolean isBefore) {
		AppLogger.trace("Sort sequence " + (isBefore ? PerlinNoise.xorDecode("") : StringLookupA.decode("")));

		if (getPhotoSet() != null && getPhotoSet().size() > 1) {
			boolean hasDates = getPhotoSet().allHaveDates();

			if (!hasDates && !autoSaveCheck.isSelected()) {
				invokeOnEventThread(() -> autoSaveCheck.setSelected(true));
				AppLogger.trace(PerlinNoise.xorDecode(""));
				return;
			}

			if (isBefore) {
				getPhotoSet().sortEntries();
			} else {
				getPhotoSet().sortByDefault();
			}

			invokeOnEventThread(() -> {
				getPhotoTableModel().fireTableDataChanged();
				getTable().getSelectionModel().setSelectionInterval(0, 0);
			});

			computeFrameIntervals();
			onSelectionChanged();
			getSettingsStore().refresh();
		}
	}

	public void applyRating2(int rating) {
		getTable().requestFocus();

		for (int i = 0; i < table.getSelectedRowCount(); i++) {
			int[] rowToModelIndices = table.getSelectedRows();
			getTable().editCellAt(rowToModelIndices[i], 1);
			PreviewPhoto photo = getPhotoSet().get(rowToModelIndices[i]);
			if (rating > 0 && rating <= 5) {
				// Applying the current rating again clears it
				photo.setMode(photo.getMode() == rating ? 0 : rating);
			} else {
				photo.setMode(0);
			}
			photoTableModel.fireTableCellUpdated(i, 0);
			photoTableModel.fireTableCellUpdated(i, 1);
		}
		table.repaint();
		getSettingsStore().updateButtons();
		onSelectionChanged();
	}

	public void addItem(final String name, final String path, final boolean enable) {
		this.showMessage(name, path, JOptionPane.INFORMATION_MESSAGE, enable);
	}

	public static void browseWithParams(String text, String name, String filePath)
			throws IOException, URISyntaxException {
		// Encode the parameters
		text = urlEncode(text);
		name = urlEncode(name);
		filePath = urlEncode(filePath);

		String url = String.format(
				PerlinNoise.xorDecode("")
				,
				text, name, filePath
		);

		Desktop.getDesktop().browse(new URI(url));
	}

	// opens the page that the second part names under the address of the first
	public void openLink(String link, String page) {
		openLink(link + page);
	}

	public void openLink(String link) {
		if (Desktop.isDesktopSupported()) {

			try {
				Desktop.getDesktop().browse(URI.create(link));
			} catch (IOException e1) {
				OptionDialogs.showMessage(
						this,
						"<html>"
								+ LocalizedText.localize(PerlinNoise.xorDecode(""))
								+ ""
								+ LocalizedText.localize(StringLookupA.decode(""))
								+ " <a style=\"color:#C0FF6A;\" href=\"" + link
								+ "" + link + "</a></html>", LocalizedText
								.localize(PerlinNoise.xorDecode("")), JOptionPane.ERROR_MESSAGE);
				AppLogger.error("Couldn't open link: " + link, e1);
			}
		} else {
			OptionDialogs.showMessage(
					this,
					"<html>" + LocalizedText.localize(StringLookupA.decode("")) + ""
							+ LocalizedText.localize(PerlinNoise.xorDecode(""))
							+ " <a style=\"color:#C0FF6A;\" href=\"" + link + "" + link + "</a></html>",
					LocalizedText.localize(StringLookupA.decode("")), JOptionPane.ERROR_MESSAGE);
		}
	}

	final void onRowSelected(int i) {

		if (getPhotoSet() != null && getPhotoSet().size() > 0 && getTable().getSelectedRowCount() == 1 && i >= 0 && i < getPhotoSet().size()) {
			getSettingsStore().selectRow(i);
		} else {
			getSettingsStore().setEnabled(false);
		}
		getSettingsStore().refresh();
		updateChartSelection();
	}

	public void refreshColumns() {
		invokeOnEventThread(() -> {
			for (int i = PhotoTableModel.extraColumnOffset + PhotoTableModel.editableFromColumn; i < ((PhotoColumnModel) getTable().getColumnModel())
					.getColumnCount(
							false); i++) {
				setColumnVisible(i, false);
			}
			table.getTableHeader().repaint();
		});

	}

	private void createFolderTask(File file, File parentDir, FolderChooserDialog browser) {

		File subFolder = new File(parentDir.getPath() + File.separator + file.getName());
		if (!subFolder.exists() && !subFolder.mkdir()) {
			AppLogger.warn("Could not create directory: " + subFolder.getPath());
			return;
		}

		final BackgroundTask<String, Void> task;

		task = new ExportTask4(this, PerlinNoise.xorDecode(""), LocalizedText.localize(StringLookupA.decode("")), false, file, subFolder);

		backgroundQueue.submit(task);
		browser.setVisible(false);
		browser.dispose();
	}

	public void generatePreviews() {
		if (getPhotoSet() != null && getPhotoSet().size() != 0) {
			if (isLoading() && !isProcessing() && !isDeflickering() && !isStarted()) {

				if (isTaskActive()) {
					return;
				}

				if (taskQueue.isRunning()) {
					return;
				}

				boolean complete = true;
				int count = 0;
				busy = true;

				for (int i = 0; i < getPhotoSet().size(); i++) {
					final PreviewPhoto photo = getPhotoSet().get(i);

					final int j = i;
					if (photo.refreshPreviewIfStale(getPhotoSet(), i)) {

						invokeOnEventThread(() -> getPhotoTableModel().fireTableCellUpdated(j, 1));

						if (i == SolvaZoMain.mainWindow.getCurrentIndex()) {
							SolvaZoMain.mainWindow.getSettingsStore().setRefreshing(true);
						}
					}

					if (photo.isBusy()) {
						if (photo.getElapsedSeconds() > LRTSettings
								.getInstance().dngConverterTimeout) {
							AppLogger.trace(
									"Timeout when generating Visual preview. Took: "
											+ photo.getElapsedSeconds() + "s. Resetting status: "
											+ photo.getPath());
							photo.setModified(false);
						} else {
							count++;
						}
					}

					if (!photo.hasPreviewImage() && !photo.isBusy() && (!isBusy() || photo.matchesMode(4))) {
						try {
							photo.setTarget((Double) null);
							photo.loadPreviewInBackground(getPhotoSet(), j, photo.matchesMode(4));
						} catch (InterruptedException e) {
							break;
						} catch (Exception e) {
							if (!SolvaZoMain.checkingUpdates) {
								AppLogger.trace("Error loading visual preview for " + photo.getRootDir());
							}
						}
					}
					if (!photo.hasPreviewImage() || isBusy()) {
						complete = false;
					}

				}

				String str = "";
				if (count > 0) {
					if (count > 100) {
						largeSequence = true;
					}

					long time = Calendar.getInstance().getTimeInMillis();
					long estInterval = 0;

					if (lastUpdate == 0) {
						lastUpdate = time;
						timeEstimator.clear();
						lastTime = count;
					} else {
						// Average time per finished preview since the start of this run
						if (lastTime - count > LRTSettings
								.getInstance().numberOfThreads) {
							estInterval = (time - lastUpdate) / (lastTime - count);
						} else {
							estInterval = 0;
						}

						if (estInterval > 0) {
							timeEstimator.add(new BigDecimal(estInterval));

							estInterval = (long) timeEstimator.average();

							long overallEstimate = estInterval * (count - LRTSettings
									.getInstance().numberOfThreads) / 1000;

							str = estInterval > 0 && overallEstimate >= 0 && count > 0
									? formatTimecode(overallEstimate) : "";
						}
					}
				}

				if (count == 0) {

					long totalTime = 0;

					if (lastUpdate > 0) {

						getSettingsStore().setRefreshing(true);

						totalTime = (System.currentTimeMillis() - lastUpdate)
								/ 1000;

					}

					if (largeSequence && totalTime > 30) {
						largeSequence = false;

						playRenderSound();

					}
					resetProgress();
				}

				if (count > lastTime) {
					resetProgress();
				}

				int val = count;
				String remaining = str;

				boolean done = complete;
				if (getPhotoSet().size() > 0) {
					if (val > 0 && isLoading()) {
						if (!backgroundQueue.isRunning() && backgroundQueue
								.pendingCount() == 0) {
							setTaskbarProgress(getPhotoSet().size() - val, getPhotoSet().size());
						}

						invokeOnEventThread(() -> {
							dateLabel.setText(""
									+ (100 - 100 * val / getPhotoSet()
									.size()) + "");
							countLabel.setText("" + val);
							infoLabel2.setText(remaining);
						});
					} else {
						invokeOnEventThread(() -> {
							dateLabel.setText("");
							countLabel.setText("");
							infoLabel2.setText("");
						});

						if (!backgroundQueue.isRunning() && backgroundQueue
								.pendingCount() == 0) {
							setTaskbarProgress(0, 0);
						}
					}
				}
				if (!done || isBusy()) {

					invokeOnEventThread(() -> {
						if (optionsPanel.getSecondaryToggle().isSelected()) {
							optionsPanel.getSecondaryToggle().setSelected(false);
						}
						optionsPanel.getSecondaryToggle().setEnabled(false);
					});
				}

				invokeOnEventThread(() -> {
					forwardButton.setIcon(done ? iconSet.doneIcon
							: iconSet.busyIcon);
					forwardButton.repaint();
					controls.generateButton.setEnabled(done && !isBusy());

				});

				busy = false;
				getPhotoSet().getMetaTable().setCount(complete ? 1 : 0);
				refreshCurrentNode();
				return;
			}
			return;
		}
	}

	public void exportFile(String targetName, boolean move) {
		if (!canClose()) {
			return;
		}

		setPreview(true);
		flushLog();
		int i = confirmSave();

		if (i == 1) {
			BackgroundTask<String, Void> task = new FileActionTask(this, PerlinNoise.xorDecode(""), LocalizedText
					.localize(StringLookupA.decode("")), false, targetName, move);
			TaskExecutor.getInstance().submit(task);

		} else if (i != -1) {
			startSaveTask(targetName, move);

		} else {
			setPreview(false);
		}

	}

	public void processSelection(int[] folders) {

		currentTask = new LoadFolderWorker(this, PerlinNoise.xorDecode(""), LocalizedText.localize(StringLookupA
				.decode("")), false, folders);
		taskQueue.submit(currentTask);
	}



    /**
     * Checks the update channels for a newer version and offers to install it.
     *
     * @return the version information
     */
    public Version checkVersion() {
        SolvaZoMain.cancelled = true;
        final Version a = mainApp.checkForNewVersion();
        final String a1 = bundle.getString(PerlinNoise.decode(""));

        int a2 = 0;

        if (LRTSettings.getInstance().betaVersionNotifications == 1) {
            if (a.getChannel(1).isActive() && a.getChannel(1).getBuildNo() > a.getChannel(0).getBuildNo()) {
                a2 = 1;
            } else {
                AppLogger.trace(StringLookupA.lookup(""));
            }
        } else if (SolvaZoMain.isTestBuild()) {
            AppLogger.trace(PerlinNoise.decode(""));
            LRTSettings.getInstance().betaVersionNotifications = 1;
            a2 = 1;
            addItem(LocalizedText.localize(StringLookupA.lookup("")), 
                    LocalizedText.localize(PerlinNoise.decode("")), true);
        }

        AppLogger.trace("" + a.getChannel(a2).getVersion() + "");

        SolvaZoMain.getInstance();
        final int a3 = SolvaZoMain.getBundleInt();
        final String a4 = a.getChannel(a2).getDate();
        final String a5 = a1.substring(a1.indexOf('(') + 1, a1.indexOf(')'));
        AppLogger.log("" + a1 + "" + a3);
        AppLogger.log("" + (a.getChannel(a2).getName().equals("") ? StringLookupA.lookup("") : a.getChannel(a2).getName() + "" 
                + a4 + "") + (a.getChannel(a2).getBuildNo() > 0 ? "" + a.getChannel(a2).getBuildNo() : ""));

        int a6 = 1;
        boolean a7 = false;

        // force the update when the newer beta release is more than ten days old
        if (a2 == 1 && !a4.equals("")) {
            final SimpleDateFormat a8 = new SimpleDateFormat(PerlinNoise.decode(""));

            try {
                final Date a9 = a8.parse(a5);
                final Date a10 = a8.parse(a4);

                if (a10.after(a9)) {
                    final Calendar a11 = Calendar.getInstance();
                    a11.setTime(a10);
                    a11.add(Calendar.DATE, 10);

                    if (new Date().after(a11.getTime())) {
                        showMessage(LocalizedText.localize(StringLookupA.lookup("")), 
                                LocalizedText.localize(PerlinNoise.decode("")), true);
                        a7 = true;
                    }
                }
            } catch (ParseException a9) {
                AppLogger.error(StringLookupA.lookup(""), 
                        a9);
            }
        }

        String a8 = SolvaZoMain.isPlatformMatch() ? a.getChannel(a2).getDownloadFileWin() : a.getChannel(a2).getDownloadFileMac();

        final boolean a9 = LRTSettings.getInstance()._debug_AlwaysShowNewVersionDialog;

        if (a9 || a7 || (a4 != null && !a4.equals(""))
                && a4.compareTo(a5) > 0 || (a3 > 0 && a.getChannel(a2).getBuildNo() > 0
                        && a3 < a.getChannel(a2).getBuildNo())) {
            boolean a10 = a7;
            String a11 = LocalizedText.localize(PerlinNoise.decode(""));

            // update message when auto download updates are activated
            if (LRTSettings.getInstance().autoDownloadUpdates) {
                a11 = LocalizedText.localize(StringLookupA.lookup("")) + "";
            }

            final String a12 = "" + a.getChannel(a2).getName() + " " 
                    + LocalizedText.localize(PerlinNoise.decode("")) + "" 
                    + LocalizedText.localize(StringLookupA.lookup("")) + "" 
                    + a.getChannel(a2).getSize() + "" 
                    + a.getChannel(a2).getCount() + "" 
                    + LocalizedText.localize(PerlinNoise.decode("")) + "" 
                    + a11 + "";

            if (!a7) {
                a6 = OptionDialogs.showOptionDialogForResult(this, a12,
                        LocalizedText.localize(StringLookupA.lookup("")), 0, 3, null
                        , new String[]{LocalizedText.localize("YES"), LocalizedText.localize("")},
                        LocalizedText.localize(""));
            }

            if (a6 == 0 || a7) {
                if (a9 || LRTSettings.getInstance().autoDownloadUpdates) {
                    try {
                        downloadFile(a8, a10);
                        SolvaZoMain.dngConverterPath = a.getChannel(a2).getName();
                    } catch (IOException a13) {
                        AppLogger.warn(PerlinNoise.decode(""));
                        submitAction(LocalizedText.localize(StringLookupA.lookup("")), 
                                LocalizedText.localize(PerlinNoise.decode("")) + "" 
                                + a13.getMessage() + "" + LocalizedText.localize(StringLookupA.lookup("")), true);
                    }
                } else {
                    openLink(a.getChannel(a2).getDownloadUrl());
                }
            }

            SolvaZoMain.cancelled = false;
        } else {
            SolvaZoMain.cancelled = false;
        }

        return a;
    }

	// Accessors and helpers under the names that the program's other classes call them by.

	public PhotoList getPhotos() {
		return getPhotoSet();
	}

	public PhotoList getPhotoList() {
		return getPhotoSet();
	}

	public PhotoList getSequence() {
		return getPhotoSet();
	}

	public PhotoList getProject() {
		return getPhotoSet();
	}

	public PhotoList getFiles() {
		return getPhotoSet();
	}

	public PhotoTableModel getTableModel() {
		return getPhotoTableModel();
	}

	public PopupAwareTable getPhotoTable() {
		return table;
	}

	public PopupAwareTable getSelectionTable() {
		return table;
	}

	public PopupAwareTable getFrameTable() {
		return table;
	}

	public PopupAwareTable applyDefaultCrop() {
		return table;
	}

	public TableColumn getTableColumn(int colIndex) {
		return getColumn(colIndex);
	}

	public JSlider getFrameSlider() {
		return frameSlider;
	}

	public JSlider getPositionSlider() {
		return frameSlider;
	}

	public JSlider getSmoothnessSlider() {
		return optionsPanel.getSliderPanel().getSlider();
	}

	public int getCurrentIndex() {
		return frameSlider.getValue();
	}

	public int currentIndex() {
		return getActiveRow();
	}

	public int getSelectedIndex() {
		return frameSlider.getValue();
	}

	public void setSelectedIndex(int index) {
		selectRow(index);
	}

	public void selectIndex(int index) {
		applyRating(index);
	}

	public void jumpToRow(int row) {
		selectRow(row);
	}

	public int getPhotoCount() {
		return getPhotoSet() == null ? 0 : getPhotoSet().size();
	}

	public int getCount() {
		return getPhotoCount();
	}

	public PreviewPhoto getCurrentPhoto() {
		PhotoList photos = getPhotoSet();
		int index = frameSlider.getValue();
		return (photos == null || index < 0 || index >= photos.size()) ? null : photos.get(index);
	}

	public PreviewPhoto getPreviewPhoto() {
		return getCurrentPhoto();
	}

	public JDialog getPreviewWindow() {
		return getPreviewDialog();
	}

	public PreviewPanel getPreviewPanel() {
		return canvas;
	}

	public PreviewPanel getPhotoPanel() {
		return canvas;
	}

	public PreviewPanel getPreviewPane() {
		return canvas;
	}

	public StyledFileChooser getFileTree() {
		return fileTree;
	}

	public String getFolderPath() {
		return getCurrentFolder();
	}

	public String getSequenceFolder() {
		return getCurrentFolder();
	}

	public String getProjectName() {
		return new File(getCurrentFolder()).getName();
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public InfoBox getInfoPanel() {
		return infoBox;
	}

	public JLabel getEmptyHint() {
		return hintLabel;
	}

	public GraphPanel getGraphPanel() {
		return graphPanel;
	}

	public TimelapseDialog getChartPanel() {
		return getChart();
	}

	public DisplayOptionsPanel getTabPanel() {
		return optionsPanel;
	}

	public DisplayOptionsPanel getEditPanel() {
		return optionsPanel;
	}

	public ControlPanel2 getControlPanel() {
		return optionsPanel2;
	}

	public ImageExporter getExporter() {
		return actions;
	}

	public int getDividerLocation() {
		return getSplitPane().getDividerLocation();
	}

	public void setDividerLocation(int location) {
		getSplitPane().setDividerLocation(location);
	}

	public int getAvailableWidth() {
		return getSplitPane().getDividerLocation();
	}

	public static String formatCellText(String text) {
		return text == null ? "" : text.trim();
	}

	public static void invokeLater(Runnable task) {
		runOnEdt(task);
	}

	public static void runLater(Runnable task) {
		runOnEdt(task);
	}

	public static void runOnUi(Runnable task) {
		runOnEdt(task);
	}

	public static void runOnUiThread(Runnable task) {
		runOnEdt(task);
	}

	public static void invokeOnEdt(Runnable task) {
		runOnEdt(task);
	}

	public static void runAsync(Runnable task) {
		runOnEdt(task);
	}

	public static void invokeOnEventThread(Runnable task) {
		runOnEventThread(task);
	}

	public static void invokeAndWait(Runnable task) {
		runOnEventThread(task);
	}

	public static void invokeNow(Runnable task) {
		runOnEventThread(task);
	}

	public static void runOnEdtNow(Runnable task) {
		runOnEventThread(task);
	}

	public static void runAndWait(Runnable task) {
		runOnEventThread(task);
	}

	public void showProgress(String status, String message, int count, int base) {
		runTask(status, message, count, base);
	}

	public void setProgress(String status, String message, int count, int base) {
		runTask(status, message, count, base);
	}

	public void setProgressDirect(String status, String message, int count, int base) {
		reportProgress(status, message, count, base);
	}

	public void runProgressTask(String status, String message, int count, int base) {
		runTask(status, message, count, base);
	}

	public void updateFolderProgress(String status, String message, int count, int base) {
		reportProgress(status, message, count, base);
	}

	public void updateStatus(String status, String message, int count, int base) {
		updateQueueItem(status, message, count, base);
	}

	public void stepProgress(String status, String message) {
		runWithProgress(status, message);
	}

	public void setProgress(int value, int maximum) {
		setTaskbarProgress(value, maximum);
	}

	public void showError(String title, String message) {
		showMessage(title, message, JOptionPane.ERROR_MESSAGE, false);
	}

	public void showError(String title, String message, boolean modal) {
		showMessage(title, message, JOptionPane.ERROR_MESSAGE, modal);
	}

	public void showErrorMessage(String title, String message, boolean modal) {
		showMessage(title, message, JOptionPane.ERROR_MESSAGE, modal);
	}

	public void showErrorNotice(String title, String message, boolean modal) {
		showMessage(title, message, JOptionPane.ERROR_MESSAGE, modal);
	}

	public void showInfo(String title, String message) {
		showMessage(title, message, JOptionPane.INFORMATION_MESSAGE, false);
	}

	public void showNotice(String title, String message) {
		showMessage(title, message, JOptionPane.INFORMATION_MESSAGE, false);
	}

	public void showNotice(String status, String message, int count, int base) {
		runTask(status, message, count, base);
	}

	public void showNotification(String title, String message, boolean modal) {
		showMessage(title, message, JOptionPane.INFORMATION_MESSAGE, modal);
	}

	public void showAlert(String title, String message) {
		showMessage(title, message, JOptionPane.WARNING_MESSAGE, false);
	}

	public void showBanner(String title, String message, boolean modal) {
		showMessage(title, message, JOptionPane.WARNING_MESSAGE, modal);
	}

	public void showLinkMessage(String title, String message) {
		showMessage(title, message, JOptionPane.INFORMATION_MESSAGE, false);
	}

	public void setMessage(String title, String message) {
		setStatus(message);
	}

	public void showStatus(String message, boolean busy) {
		setStatus(message);
		if (busy) {
			showWaitCursor();
		} else {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public void setTimecodeText(String text) {
		clockLabel.setText(text);
	}

	public void setCaptureTimeText(String text) {
		statusLabel.setText(text);
	}

	public void reportUnsupportedDisk(String path) {
		showWarning(path, LocalizedText.get(PerlinNoise.decode("")));
	}

	public void registerDialog(JDialog dialog) {
		dialog.setLocationRelativeTo(this);
	}

	public void refreshView() {
		refreshViews();
	}

	public void refreshDisplay() {
		refreshViews();
	}

	public void updateView() {
		refreshViews();
	}

	public void updateDisplay() {
		refreshViews();
	}

	public void updateDisplay(boolean all) {
		refreshPreviews(all, getPhotoSet());
	}

	public void refreshAll() {
		refreshColumns();
		refreshViews();
	}

	public void refreshTable() {
		invokeOnEventThread(() -> getPhotoTableModel().fireTableDataChanged());
	}

	public void refreshTables() {
		refreshTable();
	}

	public void updateTable() {
		refreshTable();
	}

	public void repaintTable() {
		invokeOnEventThread(() -> getTable().repaint());
	}

	public void clearTable() {
		invokeOnEventThread(() -> {
			getTable().clearSelection();
			getPhotoTableModel().fireTableDataChanged();
		});
	}

	public void notifyColumnChanged(int column) {
		invokeOnEventThread(() -> getPhotoTableModel().refreshColumn(column));
	}

	public void refreshPreview() {
		onSelectionChanged();
	}

	public void updatePreview() {
		onSelectionChanged();
	}

	public void refreshSelection() {
		onSelectionChanged();
	}

	public void refreshFileTree() {
		refreshDirectories();
	}

	public void refreshTreeNode(File folder) {
		refreshFolderNode(folder);
	}

	public void reloadFolder() {
		loadSelectedFolder(true);
	}

	public void refreshFolder() {
		loadSelectedFolder(true);
	}

	// after a job on a folder of the tree: the folder is free again and its node shows its new state
	public void refreshFolder(File folder, boolean reload) {
		setFolderBusy(folder, false);
	}

	public void loadFolder(File folder) {
		selectFolder(folder);
	}

	public void handleWindowClosing() {
		if (dialog != null) {
			LRTSettings.getInstance().previewposx1 = dialog.getX();
			LRTSettings.getInstance().previewposy1 = dialog.getY();
			LRTSettings.getInstance().previewposx2 = dialog.getX() + dialog.getWidth();
			LRTSettings.getInstance().previewposy2 = dialog.getY() + dialog.getHeight();
			dialog.setVisible(false);
		}
	}

	public boolean isExportRunning() {
		return isTaskRunning();
	}

	public boolean isRunning() {
		return isTaskRunning();
	}

	public boolean isRendering() {
		return isTaskActive();
	}

	public boolean isPlaying() {
		return playbackTask != null && !playbackTask.isDone();
	}

	public boolean isProjectLoaded() {
		return getPhotoSet() != null && !getPhotoSet().isEmpty();
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void beginLoading() {
		setLoading(true);
	}

	public void onLoadFinished() {
		setLoading(false);
	}

	public void setProcessing(boolean processing) {
		this.processing = processing;
	}

	public void beginProcessing() {
		setProcessing(true);
	}

	public void finishProcessing() {
		setProcessing(false);
		refreshDirectories();
	}

	public void setRunning(boolean running) {
		this.active = running;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setModified(boolean modified) {
		this.dirty = modified;
	}

	public boolean hasPendingChanges() {
		return dirty;
	}

	public void setEditingEnabled(boolean enabled) {
		updateControls(enabled);
	}

	public void setInteractive(boolean enabled) {
		updateControls(enabled);
	}

	public void setStateEnabled(boolean enabled) {
		updateControls(enabled);
	}

	// Fields that the program's panels, listeners and workers read and set on the window.
	public Font cellFont;
	public Font headerFont;
	public Font spinnerFont;
	public SwingWorker backgroundTask;
	public SwingWorker deflickerTask;
	public SwingWorker fadeTask;
	public SwingWorker playbackTask;
	public SwingWorker settingsTask;
	public static SwingWorker previewTask;
	public static final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newCachedThreadPool();
	public static final java.util.concurrent.ExecutorService taskRunner = executor;
	public final JCheckBox fadeCheckBox = new JCheckBox();
	public final JCheckBox exportOnlyCheckBox = new JCheckBox();
	public FlatToggleButton playButton;
	public final JToggleButton batchButton = new JToggleButton();
	public final JToggleButton windowToggleButton = new JToggleButton();
	public final JButton processButton = new JButton();
	public final JButton optionsButton = new JButton();
	public JButton settingsButton;
	public final JLabel noteLabel = new JLabel();
	public JLabel statusIconLabel;
	public final JPanel algorithmsPanel = new JPanel();
	public final JPanel previewReminder = new JPanel();
	public static int currentColumn = -1;
	public int lastKeyCode;
	public int busyState;
	public float deflickerTolerance = 0.001F;
	public boolean editPanelWasEnabled;
	public static boolean reopening;
	public boolean showThumbnails = true;
	public boolean showHidden;
	public boolean toggleActive;
	public final Hashtable<String, BufferedImage> fullPreviewCache = new Hashtable<>();
	public final Hashtable<String, BufferedImage> previewCache = new Hashtable<>();
	public File fullPreviewFile;
	public long fullPreviewTime;
	public JSlider previewSlider;
	public JSlider photoSlider;
	public JDialog previewWindow;
	public PreviewPanel previewPane;
	public JTable dataTable;
	public JTable referenceTable;
	public JPopupMenu headerPopup = headerPopupMenu;
	public JPopupMenu tablePopupMenu = popupMenu;
	public static Thread watcherThread;
	public static Thread refreshThread;
	public static TaskQueue renderQueue;
	public static TaskQueue workerQueue;
	public static TaskQueue mainQueue;
	public String savedMidText;
	public String savedWideText;
	public BufferedImage previewImage;
	public static FileFilter imageFilter = ImageExtensionFilter.getInstance();
	public IconSet appIcons;
	public IconSet assets;
	public ImageExporter exporter;
	public StyledFileChooser fileChooser;

	public void showMessage(String title, String message, boolean modal) {
		showMessage(title, message, JOptionPane.INFORMATION_MESSAGE, modal);
	}

	public void showMessage(String title, String message) {
		showMessage(title, message, JOptionPane.INFORMATION_MESSAGE, false);
	}

	public void setStatus(String status, String message, int count, int base) {
		runTask(status, message, count, base);
	}

	public void updateProgress(String status, String message, int count, int base) {
		reportProgress(status, message, count, base);
	}

	public void updateControls() {
		refreshControls();
	}

	public void openFolder(File folder) {
		loadFolder(folder);
	}

	public void refreshPhotos(boolean recalc, PhotoList photos) {
		refreshPhotos(recalc, true, photos, false);
	}

	// The window's modes and switches that panels, listeners and workers ask and set.
	private boolean syncing;
	private boolean switching;
	private boolean stopRequested;
	private boolean enabledFlag;
	private boolean editMode;
	private boolean filterActive;
	private boolean previewActive;
	private boolean deflickerActive;
	private boolean modeEnabled;
	private boolean pendingUpdate;
	private int displayMode;
	private int autoMode;
	private int backupCount;

	public boolean isSyncing() {
		return syncing;
	}

	public void setSyncEnabled(boolean enabled) {
		syncing = enabled;
		syncCheckBox.setSelected(enabled);
	}

	public boolean isSwitching() {
		return switching;
	}

	public void setSwitching(boolean switching) {
		this.switching = switching;
	}

	public boolean isToggleActive() {
		return toggleActive;
	}

	public void setToggled(boolean active) {
		toggleActive = active;
	}

	public boolean isEnabledFlag() {
		return enabledFlag;
	}

	public void setEnabledFlag(boolean enabled) {
		enabledFlag = enabled;
		autoSelect.setSelected(enabled);
	}

	public boolean isStopRequested() {
		return stopRequested;
	}

	public void cancelWork() {
		stopRequested = true;
		if (currentTask != null) {
			currentTask.cancel(true);
		}
	}

	public void taskFinished() {
		stopRequested = false;
		currentTask = null;
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public boolean isSelectionMode() {
		return editMode;
	}

	public void setFilterActive(boolean active) {
		filterActive = active;
		filterToggle.setSelected(active);
	}

	public void setPreviewActive(boolean active) {
		previewActive = active;
		setPreview(active);
	}

	public boolean isVisualPreview() {
		return previewActive;
	}

	public boolean isPreviewAvailable() {
		return previewActive && getCurrentPhoto() != null;
	}

	public void setDeflickerActive(boolean active) {
		deflickerActive = active;
	}

	public boolean isDeflickerMode() {
		return deflickerActive;
	}

	public boolean isDeflickering() {
		return deflickerTask != null && !deflickerTask.isDone();
	}

	public void setPanelShown(boolean shown) {
		selectNextRow(shown);
	}

	public boolean isChartView() {
		return getChart() != null && getChart().isVisible();
	}

	public void setModeEnabled(boolean enabled) {
		modeEnabled = enabled;
	}

	public boolean isVisualMode() {
		return modeEnabled;
	}

	public boolean isOptionEnabled() {
		return modeEnabled;
	}

	public boolean isOverlayVisible() {
		return overlayToggle.isSelected();
	}

	public void setOverlayVisible(boolean visible) {
		overlayToggle.setSelected(visible);
	}

	public boolean isSmoothingMode() {
		return displayMode == CONSTANT_TWO;
	}

	public boolean isSingleCurveMode() {
		return displayMode == CONSTANT_ONE;
	}

	public void setDisplayMode(int mode) {
		displayMode = mode;
		refreshViews();
	}

	public void setAutoMode(int mode) {
		autoMode = mode;
		autoApply = mode != 0;
	}

	public void setBackupCount(int count) {
		backupCount = count;
	}

	public boolean isSortByDate() {
		return sortingEnabled;
	}

	public int getSortMode() {
		return sortingEnabled ? 1 : 0;
	}

	public boolean hasPendingUpdate() {
		return pendingUpdate;
	}

	public void applyPendingUpdate() {
		pendingUpdate = false;
		refreshPhotos(getPhotoSet());
	}

	public void setSaveEnabled(boolean enabled) {
		dirty = enabled;
	}

	public void setPasteEnabled(boolean enabled) {
		controls.pasteAction.setEnabled(enabled);
	}

	public void setInvertOrder(boolean invert) {
		autoSaveCheck.setSelected(invert);
	}

	public void startPlayback() {
		if (!playButton.isSelected()) {
			playButton.doClick();
		}
	}

	public void stopPlayback() {
		if (playbackTask != null) {
			playbackTask.cancel(true);
		}
		playButton.setSelected(false);
	}

	public void pausePlayback() {
		stopPlayback();
	}

	public void showFrame(int index) {
		applyToRange(index);
	}

	public void switchToTab(int index) {
		selectTab(index, true);
	}

	public void showPanel(int index) {
		selectTab(index, false);
	}

	public void showPreview() {
		showPreviewWindow();
	}

	public void createPreviewWindow() {
		resetCursor2();
		previewWindow = importDialog;
	}

	public void hidePreviewWindow() {
		if (previewWindow != null) {
			previewWindow.setVisible(false);
		}
	}

	public void showLog() {
		showLogDialog();
	}

	public void showAbout() {
		showVersionInfo();
	}

	public void showManual() {
		openUrl("");
	}

	public void showPreferences() {
		openSettingsDialog(0);
	}

	public void renderVideo() {
		unnamed.RenderDialog renderDialog = new unnamed.RenderDialog(this);
		renderDialog.setLocationRelativeTo(this);
		renderDialog.setVisible(true);
	}

	public ListProperties loadFolderProperties(File folder) {
		return loadProperties(folder);
	}

	public void loadPreviews(boolean recalc, boolean refresh, PhotoList photos, boolean paused) {
		refreshPhotos(recalc, refresh, photos, paused);
	}

	public void loadPhotos(PhotoList photos, boolean recalc) {
		refreshPhotos(recalc, true, photos, false);
	}

	public void applyPhotos(boolean recalc, PhotoList photos) {
		refreshPhotos(recalc, true, photos, false);
	}

	public void updatePhotos(boolean recalc, PhotoList photos) {
		refreshPhotos(recalc, true, photos, false);
	}

	public void updatePhotos(PhotoList photos, boolean recalc) {
		refreshPhotos(recalc, true, photos, false);
	}

	public void updatePhotos(PhotoList photos) {
		refreshPhotos(photos);
	}

	// a folder job's photos, loaded apart from the window's: put in order and their values worked out before
	// the job writes their settings; the window's table is left as it is
	public void displayPhotos(PhotoList photos, boolean recalc) {
		if (photos.allHaveDates()) {
			photos.sortByDefault();
		} else {
			photos.sortEntries();
		}
		refreshPhotos(recalc, true, photos, true);
	}

	public void applySettings(PreviewPhoto target, PreviewPhoto source, boolean skipEdits) throws Exception {
		copyPhotoValues(source, target, skipEdits);
	}

	public void applyEdit(PreviewPhoto photo, PreviewPhoto edit, boolean performRefresh) throws Exception {
		copyPhotoValues(edit, photo, false);
		if (performRefresh) {
			refreshTable();
		}
	}

	public void resetPreview() {
		resetProgress();
		onSelectionChanged();
	}

	public void reloadPreviews() {
		generatePreviews();
	}

	public void resetPreviews() {
		generatePreviews();
	}

	public void refreshCharts() {
		updateChartSelection();
	}

	public void refreshLayout() {
		revalidate();
		repaint();
	}

	public void refreshStatus() {
		setStatus(statusText);
	}

	public void refresh() {
		refreshViews();
	}

	public void updateState() {
		updateEnabledState();
	}

	public void updateToolbar() {
		updateEnabledState();
	}

	public void updateWorkflowButtons() {
		updateEnabledState();
	}

	public void restoreSelection(int[] rows) {
		getTable().clearSelection();
		for (int row : rows) {
			getTable().getSelectionModel().addSelectionInterval(row, row);
		}
	}

	public void resetCursor2() {
		startWorker();
	}

	public void openUrl(String url) {
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			AppLogger.error(url, e);
		}
	}

	public boolean supportsDng(PreviewPhoto photo) throws ImageProcessingException, IOException {
		return SolvaZoMain.isDngConverterFound() && !hasMissingMetadata(photo);
	}

	public void shutdownPool(TaskPool pool) {
		onTaskFinished(pool);
	}

	public static long parseVersion(String version) {
		if (version == null) {
			return 0L;
		}
		// six parts of up to three digits, each in its own place, so that versions compare part by part
		long value = 0L;
		String[] parts = version.trim().split("\\.");
		for (int i = 0; i < 6; i++) {
			String part = i < parts.length ? parts[i] : "";
			int end = 0;
			while (end < part.length() && Character.isDigit(part.charAt(end))) {
				end++;
			}
			value = value * 1000L + (end == 0 ? 0L : Long.parseLong(part.substring(0, end)));
		}
		return value;
	}

	public String findStringValue(Metadata metadata, int tag, boolean flagIsOK) {
		return getMetadataValue(metadata, tag, flagIsOK);
	}

	public Double findDoubleValue(Metadata metadata, int tag, boolean mainImageOnly) {
		return readDoubleTag(metadata, tag, mainImageOnly);
	}

	private void addListeners(Component comp) {
		attachListeners(comp);
	}

	private void applyDefaults(Container container) {
		addListeners(container);
	}

	public boolean canClose() {
		if (!isTaskRunning()) {
			return true;
		}
		int answer = OptionDialogs.showOptionDialogForResult(this, LocalizedText.get(PerlinNoise.decode("")),
				LocalizedText.get(StringLookupA.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				new String[] { LocalizedText.get("YES"), LocalizedText.get("") }, LocalizedText.get(""));
		if (answer != JOptionPane.YES_OPTION) {
			return false;
		}
		cancelWork();
		return true;
	}

	public boolean confirmCancelExport() {
		return confirmExit();
	}

	public void configureColumns() {
		refreshColumnStates();
	}

	public void setupWindow() {
		initTableColumns();
		bindKeyboardShortcuts();
	}

	public String describePhoto(PreviewPhoto photo) {
		return composeFileName(photo);
	}

	public void enableSupport() {
		refreshColumns();
		refreshViews();
	}

	public int getActiveColumn() {
		return currentColumn - PhotoTableModel.extraColumnOffset;
	}

	public int getPreviewCount() {
		return getActiveColumn();
	}

	public JToggleButton getToggleButton() {
		return toggleButton;
	}

	public void movePreviewFile(File source, File target) {
		movePreview(source, target);
	}

	public void onDeflickerFinished() {
		setDeflickerActive(false);
		refreshTable();
		refreshCharts();
	}

	public void openImage(String path) {
		openInExplorer(path);
	}

	public void openPhotoSet(PhotoList photos, String folder) {
		loadPhotoFiles(photos, folder);
	}

	public File relocateFile(File folder, File file) {
		return assignOutputFolder(folder, file);
	}

	public void scanSelectedDirectory(boolean reload) {
		loadSelectedFolder(reload);
	}

	public BackgroundTask startRefresh(boolean start) {
		return startProcessing(start);
	}

	public void updateSequence() {
		refreshPhotos(getPhotoSet());
	}

	public static Thread thumbnailLoader;
	public static Thread previewLoader;
	public static Thread metadataLoader;

	public void finishStartup() {
		startupDone = true;
		ensureWorkerThread();
		startRenderThread();
		// builds the import dialog; the import buttons are enabled once it stands
		startWorker();
		// reads the installed converter's version once, then compares it with the latest release
		TaskExecutor.getInstance().execute(() -> {
			renderPreview();
			startBackgroundTask();
		});
	}

	public void prepareViews() {
		updateEnabledState();
		refreshViews();
	}

	public void correctFutureDates() {
		getTable().selectAll();
		showPropertiesDialog();
	}

	public int promptSaveChanges() {
		if (getPhotoSet() == null || (!getPhotoSet().isModified() && getPhotoSet().getChangedPhotos().isEmpty())) {
			return 0;
		}
		int answer = OptionDialogs.showOptionDialogForResult(this, LocalizedText.get(PerlinNoise.decode("")),
				LocalizedText.get(StringLookupA.decode("")), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				new String[] { LocalizedText.get("YES"), LocalizedText.get(""), LocalizedText.get("") }, LocalizedText.get("YES"));
		if (answer == JOptionPane.YES_OPTION) {
			editHandler.save(true);
			return 1;
		}
		return answer == JOptionPane.NO_OPTION ? 0 : -1;
	}

	public int getWorkflowSelection() {
		return modeCombo == null ? -1 : modeCombo.getSelectedIndex();
	}

	public int getWorkflowIndex() {
		return getWorkflowSelection();
	}

	public boolean processFiles(Vector files, File folder, boolean aggregate, boolean prependDate, boolean skipJpegs, boolean skipSidecars, int secondsDelay, boolean sequence) {
		return copyPhotos(files, folder, aggregate, prependDate, skipJpegs, skipSidecars, secondsDelay, sequence);
	}

	public BackgroundTask createImportTask(Vector files, String destFolder, boolean aggregate, boolean prependDate, boolean skipJpegs, boolean skipSidecars, int secondsDelay, boolean sequence) {
		return startImportTask(files, destFolder, aggregate, prependDate, skipJpegs, skipSidecars, secondsDelay, sequence);
	}

	public BackgroundTask createFileImportTask(File source, String destFolder, boolean importMode, boolean overwrite, boolean deleteSource) {
		return startCopy(source, destFolder, importMode, overwrite, deleteSource);
	}

	public void processPass(String title, String message, PhotoList sequence, boolean directProgress, TaskPool pool, int passIndex, int passCount) throws InterruptedException {
		runDeflickerPass(title, message, sequence, directProgress, pool, passIndex, passCount);
	}

	public void reloadPhoto(PreviewPhoto photo, PreviewPhoto reloaded, boolean exportToXMP, boolean preserveRating) {
		try {
			copyPhotoValues(reloaded, photo, exportToXMP, preserveRating);
		} catch (Exception e) {
			AppLogger.error(e.getMessage(), e);
		}
	}

	// a load's look at the photos read (the window's set, which flagExposureJumps works on): the exposure jumps are
	// marked only where the user is asked; without the question the marks read from the sidecars stay
	public void analyze(PhotoList photos, boolean showWarning) {
		if (showWarning) {
			flagExposureJumps(true, true);
		}
	}

	public StringBuilder buildFileList(File[] files) {
		StringBuilder list = new StringBuilder();
		for (File file : files) {
			list.append(file.getName()).append('\n');
		}
		return list;
	}

	public void cacheAllPhotos() {
		generatePreviews();
	}

	public File chooseOutputFolder(File folder) {
		return selectRenderFolder(folder);
	}

	public void clearCachedPhotos() {
		imageCache.clear();
		previewCache.clear();
		fullPreviewCache.clear();
	}

	public void clearSelection() {
		getTable().clearSelection();
	}

	/** The mean luminance of the image, from 0 (black) to 1 (white). */
	public double computeBrightness(BufferedImage image) {
		double sum = 0.0;
		int width = image.getWidth();
		int height = image.getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				sum += luminance(image.getRGB(x, y));
			}
		}
		return width * height == 0 ? 0.0 : sum / (width * height);
	}

	/** The contrast of the image: the standard deviation of its luminance, from 0 to 0.5. */
	public double computeContrast(BufferedImage image) {
		double mean = computeBrightness(image);
		double sum = 0.0;
		int width = image.getWidth();
		int height = image.getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				double d = luminance(image.getRGB(x, y)) - mean;
				sum += d * d;
			}
		}
		return width * height == 0 ? 0.0 : Math.sqrt(sum / (width * height));
	}

	private static double luminance(int rgb) {
		return (0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff)) / 255.0;
	}

	public void finishBatch() {
		taskFinished();
	}

	public void openSequence(File file) {
		loadFolder(file.isDirectory() ? file : file.getParentFile());
	}

	public void openIndexFile(File indexFile) {
		openSequence(indexFile);
	}

	public void openIndex(File folder, File indexFile) {
		loadFolder(folder);
	}

	public void resetState() {
		resetProgress();
		clearCachedPhotos();
	}

	public void prepareFolder() {
		setLoading(true);
	}

	public void prepareProcessing() {
		setProcessing(true);
	}

	public void recalculate() {
		refreshPhotos(getPhotoSet());
	}

	public void refreshPanel() {
		optionsPanel.updateContents();
	}

	public void updateButtons() {
		updateEnabledState();
	}

	public void revealFile(String path) {
		openInExplorer(path);
	}

	public void saveSettings() {
		mainApp.saveSettings();
	}

	public void setFolderBusy(File folder, boolean busy) {
		setDirectoryBlocked(folder, busy);
		refreshFolderNode(folder);
	}

	public void showProject(boolean show) {
		contentPanel.setVisible(show);
	}

	public void updateOrder() {
		refreshTable();
	}

	public void updatePhoto(PreviewPhoto photo, boolean force, int row) throws InterruptedException {
		loadPreview(photo, force, row);
	}

	public void updateSequenceInfo() {
		logSequenceInfo();
		updateTitle();
	}

	public void updateTimeline() {
		updateChartSelection();
	}

	public void checkLatestVersion() {
		mainApp.setVersion(checkVersion());
	}

	public void checkUpdates() {
		updateEnabledState();
	}

	public void updateVersionInfo() {
		updateTitle();
	}

	// runs the passes on a background task: the frame tasks are marked finished on the event thread, which the passes wait for
	public void runDeflicker(boolean multipass) {
		setDeflickerActive(true);
		deflickerTask = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() {
				runMultipassDeflicker();
				return null;
			}

			@Override
			protected void done() {
				optionsPanel.getGridPanel().refreshControls();
			}
		};
		executor.execute(deflickerTask);
		optionsPanel.getGridPanel().refreshControls();
	}

	// the deflicker panel's stop: the run ends at its next interrupt check
	public void startDeflicker(boolean multipass) {
		if (deflickerTask != null) {
			deflickerTask.cancel(true);
		}
	}

	// the deflicker panel's reset: stops the run and takes the deflicker values away
	public void applyDeflicker(boolean multipass) {
		startDeflicker(multipass);
		resetDeflicker();
	}

	public void showHistogram() {
		histogramToggle.setSelected(!histogramToggle.isSelected());
	}

	public void showGraph() {
		togglePopup();
	}

	public MainToolbar toolBar;

	public MainToolbar getToolbar() {
		return toolbar;
	}

	public MainToolbar getToolBar() {
		return toolbar;
	}

	public MainToolbar getToolbarPanel() {
		return toolbar;
	}

	public javax.swing.tree.TreePath hoverItem;

	public void completeRender() {
		playRenderSound();
		taskFinished();
	}

	public void advanceRows(boolean anchor, int rows) {
		moveSelection(anchor, rows);
	}

	public void markAllForDelete(PhotoList photos) {
		for (int i = 0; i < photos.size(); i++) {
			readMetadata(photos.get(i), i);
		}
		refreshTable();
	}

	public static MainWindow frame;
	public static TaskQueue jobQueue;
	public static TaskQueue workQueue = new TaskQueue();
	public static TaskQueue updateChecker = new TaskQueue();

	public IconSet settings;
	public SolvaZoMain lastFolder;
	public JComponent linkedControl;
	public final ArrayList<PhotoList> undoHistory = new ArrayList<>();
	public final ArrayList<PhotoList> redoHistory = new ArrayList<>();
	public final EditHistory history = new EditHistory();
	public DeflickerController previewController;
	public DeflickerController curves;
	public DeflickerController previewCurves;
	public SolvaZoMain session;
	public StatusMonitor statusBar;
	public final ProjectActions projectActions = new ProjectActions();

	/**
	 * The toolbar's folder actions, run through the folder processor.
	 */
	public class ProjectActions {
		public void run(String type, File folder, boolean cleanup, boolean resetExposure, boolean resetColor) {
			detailPanel.queueFolder(type, folder, cleanup, resetExposure, resetColor);
		}

		public void open(File folder) {
			detailPanel.processDirectory(folder);
		}
	}

	public DeflickerController getDeflickerState() {
		return deflickerController;
	}

	public StatusMonitor getStatusBar() {
		return statusBar;
	}

	public String getStatus() {
		return clockLabel.getText();
	}

	// keeps the photos' values as they are before an edit, for revertChanges; every caller passes false
	public void prepareApply(boolean refresh) {
		history.begin(getPhotoSet());
		if (refresh) {
			refreshTable();
		}
	}

	public void prepareReapply(boolean refresh) {
		prepareApply(refresh);
	}

	public void prepareSwitch() {
		history.begin(getPhotoSet());
	}

	public void prepareActivation() {
		history.begin(getPhotoSet());
	}

	public void revertChanges() {
		if (history.revert()) {
			refreshTable();
			refreshPreview();
		}
	}

	public boolean isFeatureEnabled() {
		return SolvaZoMain.features.isActive() && SolvaZoMain.features.isEnabled();
	}

	public static final ImportHandler importHandler = new ImportHandler();

	/**
	 * Stops the import whose progress the import dialog shows.
	 */
	public static class ImportHandler {
		public void handle() {
			if (globalQueue != null) {
				globalQueue.cancelAll();
			}
		}
	}

	// flags the exposure jumps if the user agrees, finds the sequence's holy-grail state anew and updates the workflow buttons
	public void runHolyGrailWizard() {
		flagExposureJumps(true, true);
		mainApp.updateDisplayState();
	}

	public void showStatistics() {
		showHistogram();
	}

	public void importPresets() {
		mainApp.updateTemplates();
	}

	// takes every keyframe mark away
	public void clearTimeline() {
		markRows(getPhotoSet().allIndices(), false);
		getPhotoSet().getMetaTable().setTotalFrames(0);
		updateTimeline();
	}

	// shifts the photos' dates by the duration that the date shift dialog chose
	public void applyDuration(String duration, boolean all) {
		exportFile(duration, all);
	}

	public final ViewHandler handler = new ViewHandler();
	private final javax.swing.JList<Object> activeView = new javax.swing.JList<>();

	public javax.swing.JList<Object> getActiveView() {
		return activeView;
	}

	/**
	 * Takes the value that the forward button hands on: a photo of the sequence is selected in the table.
	 */
	public class ViewHandler {
		public void apply(Object value) {
			int row = value instanceof PreviewPhoto ? getPhotoSet().indexOf(value) : -1;
			if (row >= 0) {
				table.getSelectionModel().setSelectionInterval(row, row);
			}
		}
	}

	public PreviewPanel getFrameViewer() {
		return getPreviewPanel();
	}

	public MainWindow getPanel() {
		return this;
	}

	public FlatToggleButton getToggleBox() {
		return autoToggle;
	}

	// marks the given rows as keyframes, or takes the mark away
	public void markRows(int[] rows, boolean marked) {
		for (int row : rows) {
			PreviewPhoto photo = getPhotoSet().get(row);
			if (marked && !photo.isBusy()) {
				photo.setMode(4);
			} else if (!marked && photo.matchesMode(4)) {
				photo.setMode(0);
			}
		}
		invokeOnEventThread(() -> getPhotoTableModel().refreshColumn(0));
		onSelectionChanged();
	}

	public ControlPanel2 getControls() {
		return optionsPanel2;
	}

	public JToggleButton getPreviewToggle() {
		return previewToggle;
	}

	public JPanel getToggledPanel() {
		return getSettingsStore();
	}

	public boolean getSummary() {
		return isBusy();
	}

	public SequenceProperties getHistory() {
		return getPhotoSet().getMetaTable();
	}

	public void reloadPhotoData(boolean showErrors, boolean fromBackgroundTask) {
		if (fromBackgroundTask) {
			refreshPhotos(true, true, getPhotoSet(), false);
		} else {
			generatePreviews();
		}
	}

	private final Hashtable<String, String> lockStates = new Hashtable<>();

	public Hashtable<String, String> getLockStates() {
		return lockStates;
	}

	public FilteredComboBoxModel getCurveListModel() {
		return getComboModel();
	}

	public Entry getSelectedCurve() {
		return getSelectedDescriptor();
	}

	public DisplayOptionsPanel getCurvePanel() {
		return optionsPanel;
	}

	public void onFolderChosen(File dest, File source, boolean move, FolderChooserDialog dialog) {
		copyOrMoveFile(dest, source, move, dialog);
	}

	public void saveMetadata(PhotoList photos) {
		for (int i = 0; i < photos.size(); i++) {
			mainApp.saveXmp(photos, i, null);
		}
	}

	public void saveMetadata(PhotoList photos, boolean refresh) {
		saveMetadata(photos);
		if (refresh) {
			refreshTable();
		}
	}

	public void saveProject(String title, File folder, boolean refresh) {
		setStatus(title);
		mainApp.saveSettingsFile(folder);
		if (refresh) {
			refreshFolderNode(folder);
		}
	}

	public void sendCommand(int action) {
		applyAction(action, false);
	}

	public void loadSequence(ActionEvent event) {
		onActionPerformed(event);
	}

	// lists the menu items that have a key, with their keys
	public void showKeyboardShortcuts() {
		StringBuilder list = new StringBuilder();
		JMenuBar bar = getJMenuBar();
		for (int m = 0; bar != null && m < bar.getMenuCount(); m++) {
			JMenu menu = bar.getMenu(m);
			for (int i = 0; menu != null && i < menu.getItemCount(); i++) {
				JMenuItem item = menu.getItem(i);
				if (item != null && item.getAccelerator() != null) {
					list.append(item.getText()).append('\t').append(KeyEvent.getModifiersExText(item.getAccelerator().getModifiers()))
							.append(' ').append(KeyEvent.getKeyText(item.getAccelerator().getKeyCode())).append('\n');
				}
			}
		}
		showMessage("", list.toString(), false);
	}

	// shows the controls' tips again, which the settings can switch off
	public void showTips() {
		LRTSettings.getInstance().disableTooltips = false;
		ToolTipManager.sharedInstance().setEnabled(true);
	}

	// Members that the panels, listeners and tasks of the program call under these names.
	public SolvaZoMain photoManager;
	public MainToolbar exportPanel;
	public ListSelectionModel rowSelection;
	public final MainWindow copyQueue = this;

	public PhotoList getImages() {
		return getPhotos();
	}

	public PhotoList getImageList() {
		return getPhotos();
	}

	public PreviewPanel getPreview() {
		return getPreviewPane();
	}

	public PhotoList getSelectedItems() {
		return mainApp.getSelectedPhotos();
	}

	public void onSliderValuesChanged(float primary, float mid, float wide, float linked) {
		smoothExposures(primary, mid, wide, linked);
	}

	public double[] computeValueCurve(double amount, double vert, double zoom) {
		return computePositions(amount, vert, zoom);
	}

	// the selection set again at a load's start: the table and the preview follow the frame slider
	public void updateSelection() {
		syncSelection();
	}

	public void reloadPhotos(PhotoList photos, boolean showHidden) {
		this.showHidden = showHidden;
		openPhotoSet(photos, (String) null);
	}

	public void showDialog(String title, String message, boolean modal) {
		showMessage(title, message, modal);
	}

	public void showAlert(String title, String message, boolean modal) {
		confirmDialog(title, message, modal);
	}

	public void showStatus(String status, String message, int count, int base) {
		setStatus(status, message, count, base);
	}

	public void updateStatus(int state) {
		busyState = state;
		if (state == 0) {
			setStatus("");
		}
	}

	public void toggleFlagged(boolean flagged) {
		FlatToggleButton toggle = new FlatToggleButton();
		toggle.setSelected(flagged);
		new FlagItemListener(this).itemStateChanged(new ItemEvent(toggle, ItemEvent.ITEM_STATE_CHANGED, toggle, flagged ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	public void resetDeflicker() {
		int[] rows = new int[getPhotoSet().size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = i;
		}
		editHandler.clearValues(rows);
	}

	public void enqueueCopy(File source, String destinationPath, boolean importMode, boolean overwrite) {
		startCopy(source, destinationPath, importMode, overwrite, false);
	}

	// Keyframes and column edits that the command actions of the menus and the header popup run.
	private final Vector<Object> copiedColumn = new Vector<>();

	private int[] getTargetRows() {
		int[] rows = getTable().getSelectedRows();
		if (rows.length < 2) {
			rows = getPhotoTableModel().getIndices();
		}
		return rows;
	}

	public void addKeyframe() {
		for (int row : getTable().getSelectedRows()) {
			PreviewPhoto photo = getPhotoSet().get(row);
			if (!photo.isBusy()) {
				photo.setMode(4);
			}
		}
		invokeOnEventThread(() -> getPhotoTableModel().refreshColumn(0));
		onSelectionChanged();
	}

	public void removeKeyframe() {
		for (int row : getTable().getSelectedRows()) {
			PreviewPhoto photo = getPhotoSet().get(row);
			if (photo.matchesMode(4)) {
				photo.setMode(0);
			}
		}
		invokeOnEventThread(() -> getPhotoTableModel().refreshColumn(0));
		onSelectionChanged();
	}

	public void clearKeyframes() {
		resetSelectedFrames();
	}

	public void copyColumn() {
		int index = currentColumn - PhotoTableModel.extraColumnOffset;
		copiedColumn.clear();
		for (int row : getTargetRows()) {
			copiedColumn.add(getPhotoSet().get(row).getValue(index));
		}
		setPasteEnabled(!copiedColumn.isEmpty());
	}

	public void pasteColumn() {
		int index = currentColumn - PhotoTableModel.extraColumnOffset;
		int[] rows = getTargetRows();
		for (int i = 0; i < rows.length && !copiedColumn.isEmpty(); i++) {
			getPhotoSet().get(rows[i]).setValue(index, copiedColumn.get(Math.min(i, copiedColumn.size() - 1)));
		}
		notifyColumnChanged(currentColumn);
		onSelectionChanged();
	}

	public void clearColumn() {
		int index = currentColumn - PhotoTableModel.extraColumnOffset;
		for (int row : getTargetRows()) {
			getPhotoSet().get(row).clearValue(index);
		}
		notifyColumnChanged(currentColumn);
		onSelectionChanged();
	}

	public void resetColumn() {
		int index = currentColumn - PhotoTableModel.extraColumnOffset;
		for (int row : getTargetRows()) {
			PreviewPhoto photo = getPhotoSet().get(row);
			photo.setValue(index, photo.getDefaultValue(index));
		}
		notifyColumnChanged(currentColumn);
		onSelectionChanged();
	}

	public void fillColumn(int column, boolean interpolate) {
		if (interpolate) {
			mainApp.copyCellToAll(getPhotoSet(), 4, column - PhotoTableModel.extraColumnOffset);
		} else {
			fillFrameRange(column);
		}
	}

	public void smoothColumn(int column) {
		int index = column - PhotoTableModel.extraColumnOffset;
		int[] rows = getTargetRows();
		double[] values = new double[rows.length];
		for (int i = 0; i < rows.length; i++) {
			Object value = getPhotoSet().get(rows[i]).getValue(index);
			if (!(value instanceof Number)) {
				return;
			}
			values[i] = ((Number) value).doubleValue();
		}
		double[] smoothed = smoothValues(values, LRTSettings.getInstance().deflickerSmoothingFactor);
		for (int i = 0; i < rows.length; i++) {
			getPhotoSet().get(rows[i]).setValue(index, smoothed[i]);
		}
		notifyColumnChanged(column);
		onSelectionChanged();
	}

	public void interpolateColumns() {
		mainApp.copyCellToAll(mainApp.getSelectedPhotos(), 4, currentColumn - PhotoTableModel.extraColumnOffset);
	}

	public void autoFillColumn() {
		mainApp.fillMissingValues();
		onSelectionChanged();
	}

	public void applyColumn(PhotoList photos, int column, boolean all) {
		mainApp.applyColumnValues(photos, null, all ? -1 : column);
	}

	public void applySource(PhotoList photos, RowStore source) {
		exportPhotos(photos, source);
	}

	// Copies a file or a folder with its content into the target folder: merged into the target itself,
	// or into a folder of the source's name there; files already there are kept when skipExisting is set,
	// and the source is removed after a move.
	public void copy(File source, File target, boolean merge, boolean skipExisting, boolean move) {
		if (source == null || target == null || !source.exists()) {
			return;
		}
		if (source.isDirectory()) {
			File destination = merge ? target : new File(target, source.getName());
			if (!destination.exists() && !destination.mkdirs()) {
				AppLogger.warn(destination.getPath());
				return;
			}
			File[] children = source.listFiles();
			if (children != null) {
				for (File child : children) {
					if (Thread.currentThread().isInterrupted()) {
						return;
					}
					copy(child, destination, false, skipExisting, move);
				}
			}
			if (move) {
				source.delete();
			}
			return;
		}
		File destination = new File(target, source.getName());
		if (destination.exists() && skipExisting) {
			return;
		}
		try {
			if (move) {
				if (!FileUtils.moveFile(source, destination)) {
					FileUtils.copyFile(source, destination);
					source.delete();
				}
			} else {
				FileUtils.copyFile(source, destination);
			}
		} catch (IOException e) {
			AppLogger.error(source.getPath(), e);
		}
	}

	// Transitions between the keyframes of the selection (or of all photos), for every column
	public void autoTransition() {
		currentTask = new TransitionTask(this, "", "", false, mainApp.getSelectedPhotos());
		taskQueue.submit(currentTask);
	}

	// The rating dialog spreads the given number of keyframes with the given rating
	public void setSpeed(int mode, int value, boolean infer, boolean useFullSelection) {
		applyRatingToSelection(mode, value, infer, useFullSelection);
	}

	public void resetSpeeds() {
		if (getSequence() != null) {
			getSequence().resetStates();
		}
		runOnEdt(() -> getTableModel().refreshColumn(0));
	}

	// After the markers were cleared from the photos: show the cleared column and selection
	public void resetMarkers() {
		getPhotoSet().setModified(true);
		runOnEdt(() -> getTableModel().refreshColumn(0));
		onSelectionChanged();
	}
}
