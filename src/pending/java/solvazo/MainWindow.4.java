package solvazo;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.ToolTipManager;

import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.CheckBoxCellRenderer;
import unnamed.DeflickerAction;
import unnamed.DeflickerController;
import unnamed.DockPanel;
import unnamed.ExtendedColumnModel;
import unnamed.FileDropList;
import unnamed.FileTools;
import unnamed.Fingerprint;
import unnamed.FlatToggleButton;
import unnamed.GraphPanel;
import unnamed.HeaderLabel;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.ImportDialog;
import unnamed.InfoBox;
import unnamed.KeyDispatcher;
import unnamed.OptionDialogs;
import unnamed.PopupAwareTable;
import unnamed.RollingAverage;
import unnamed.RowStore;
import unnamed.SequenceState;
import unnamed.SharedContext;
import unnamed.SplineCurve;
import unnamed.StatusMonitor;
import unnamed.StringDecoder;
import unnamed.TextDecoder;
import unnamed.TitledMenu;
import unnamed.ToolBox;
import unnamed.ViewState;
import unnamed.WorkerThread;

@SuppressWarnings("serial")
public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {

	public FileDropList pathField;
	public Hashtable<String, BufferedImage> imageCache;
	JToggleButton overlayToggle;
	solvazo.photo.PhotoList selectedPhotos;
	public ViewController controls;
	public float zoomStep;
	final int batchSize;
	JPanel infoPanel;
	public File previewProfileFile;
	public File lastDirectory;
	RollingAverage timeEstimator;
	public int keyCount;
	public FileDropList statusField;
	boolean largeSequence;
	JLabel statusIcon;
	public Font baseFont;
	boolean autoApply;
	private JPanel sidePanel;
	private JPanel mainPanel;
	private boolean layoutRestored;
	PhotoTableModel photoTableModel;
	public static SharedContext taskQueue;
	private JPanel splashPanel;
	public ICC_ColorSpace colorSpace;
	long startTime;
	public static SharedContext backgroundQueue;
	public ICC_ColorSpace outputColorSpace;
	private JPanel toolbarPanel;
	public final ResourceBundle bundle;
	String currentFolder;
	public SplineCurve secondaryCurve;
	public String lastOpenedDir;
	JLabel hintLabel;
	JLabel infoLabel;
	private JPanel contentPanel;
	final JPopupMenu columnPopup;
	private JToggleButton compareToggle;
	public SolvaZoMain mainApp;
	public SplineCurve primaryCurve;
	public long lastSaveTime;
	private boolean busy;
	FlatToggleButton filterToggle;
	PopupAwareTable table;
	private solvazo.photo.Photo selectedPhoto;
	private PropertyChangeListener propertyListener;
	boolean dirty;
	private TitledMenu secondaryMenu;
	JLabel previewIconLabel;
	public final float defaultStep;
	JLabel sequenceHeader;
	private ToolBox toolBox;
	public boolean showPreview;
	boolean processing;
	public String lastOpenedDir2;
	private long lastUpdate;
	public static MainWindow instance = null;
	private StatusMonitor statusMonitor;
	private JToggleButton zoomToggle;
	public static final int THUMBNAIL_SIZE = 200;
	public BackgroundTask<String, Void> currentTask;
	public FolderProcessor detailPanel;
	private JPanel previewPanel;
	public IconSet iconSet;
	private JMenuBar menuBar;
	private JPanel overlayPanel;
	JTextField searchField;
	final JPopupMenu rowPopup;
	public final float largeStep;
	JToggleButton loopToggle;
	public Font defaultFont;
	private DockPanel dockPanel;
	public SequenceState sequenceState;
	private final ImageExporter actions;
	public ICC_ColorSpace colorSpace2;
	private JLabel statusLabel;
	private KeyDispatcher keyDispatcher;
	private TitledMenu primaryMenu;
	JLabel detailHeader;
	private InfoBox infoBox;
	public ViewState viewState;
	private boolean refreshing;
	private JLabel messageLabel;
	private int lastColumn;
	public static WorkerThread backgroundWorker;
	private JToggleButton histogramToggle;
	public static int selectedIndex;
	static ImportDialog importDialog;
	public final float smallStep;
	public DeflickerController deflickerController;
	public File currentFile2;
	private JToggleButton gridToggle;
	public File currentFile;
	JLabel counterLabel;
	private SequenceState savedState;
	public static final int BATCH_SIZE = 50;
	public FileDropList inputField;
	public Font smallFont;
	FlatToggleButton lockToggle;
	public DeflickerAction editHandler;
	public static final double ZOOM_FACTOR = 4.0;
	private SequenceState pendingState;
	public String statusText;
	private boolean loading;
	private GraphPanel graphPanel;
	public static SharedContext globalQueue;
	private int anchorRow;
	public FileDropList outputField;
	private long lastTime;
	JLabel sizeLabel;
	private JPanel bottomPanel;
	JComboBox modeCombo;
	final ImageSequence controller;
	JToggleButton playToggle;

	public MainWindow(final SolvaZoMain app) {
		batchSize = 5;
		statusText = "";
		iconSet = new IconSet();
		controls = new ViewController(iconSet);
		mainPanel = new JPanel();
		contentPanel = new JPanel();
		previewPanel = new JPanel();
		splashPanel = new JPanel();
		keyDispatcher = new KeyDispatcher(this);
		toolbarPanel = new JPanel();
		searchField = new JTextField();
		gridToggle = new FlatToggleButton();
		histogramToggle = new FlatToggleButton();
		zoomToggle = new FlatToggleButton();
		overlayToggle = new FlatToggleButton();
		compareToggle = new FlatToggleButton();
		playToggle = new FlatToggleButton();
		loopToggle = new FlatToggleButton();
		filterToggle = new FlatToggleButton();
		lockToggle = new FlatToggleButton();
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
		propertyListener = null;
		showPreview = true;
		primaryCurve = new SplineCurve();
		secondaryCurve = new SplineCurve();
		viewState = new ViewState();
		bundle = ResourceBundle.getBundle(StringDecoder.decode(""));
		messageLabel = new JLabel();
		statusLabel = new JLabel();
		overlayPanel = null;
		sidePanel = null;
		lastColumn = -1;
		sequenceHeader = new HeaderLabel(TextDecoder.decode(""));
		infoLabel = new HeaderLabel(StringDecoder.decode(""));
		hintLabel = new HeaderLabel(TextDecoder.decode(""));
		detailHeader = new HeaderLabel(StringDecoder.decode(""));
		previewIconLabel = new JLabel("");
		statusIcon = new JLabel("");
		defaultFont = new JLabel().getFont();
		baseFont = defaultFont.deriveFont(UiScale.getInstance().getPrimaryFontSize());
		smallFont = defaultFont.deriveFont(UiScale.getInstance().getSecondaryFontSize());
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
		refreshing = false;
		processing = false;
		defaultStep = 0.001F;
		largeStep = 0.005F;
		smallStep = 0.0005F;
		zoomStep = 0.001F;
		controller = new ImageSequence(this);
		actions = new ImageExporter(this);
		lastUpdate = 0L;
		lastTime = 0L;
		timeEstimator = new RollingAverage(50);
		largeSequence = false;
		startTime = 0L;
		statusMonitor = null;
		lastOpenedDir = null;
		lastOpenedDir2 = null;
		colorSpace = null;
		outputColorSpace = null;
		colorSpace2 = null;
		currentFile = null;
		previewProfileFile = null;
		imageCache = new Hashtable<>();
		currentFile2 = null;
		lastSaveTime = 0L;
		keyCount = 0;
		anchorRow = -1;
		autoApply = false;
		mainApp = app;
		detailPanel = new FolderProcessor(this);
		instance = this;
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
				this.colorSpace2 = new ICC_ColorSpace(ip3);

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

		backgroundWorker = new WorkerThread(StringDecoder.decode(""));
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
		if (getPhotoSet().allHaveMetadata() && getPhotoSet().allHaveGroups()) {                                // nothing left to analyze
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

		if (!FileTools.deleteContents(target)) {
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

	public void refreshHeaderRenderers() {
		for (int i = 0; i < ((ExtendedColumnModel) getTable().getColumnModel()).getColumnCount(false); i++) {
			CheckBoxCellRenderer r = (CheckBoxCellRenderer) getColumn(i).getHeaderRenderer();

			if (r != null) {
				r.select();
			}
		}

		getTable().getTableHeader().repaint();
	}
}
