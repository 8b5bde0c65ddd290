package solvazo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.color.ICC_ColorSpace;
import java.awt.dnd.DropTarget;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPanel;
import solvazo.settings.LRTSettings;
import unnamed.ActionButton;
import unnamed.AutoSizeTabbedPane;
import unnamed.BackgroundTask;
import unnamed.ControlPanel2;
import unnamed.DarkTabbedPaneUI;
import unnamed.DarkTableCellRenderer;
import unnamed.DisplayOptionsPanel;
import unnamed.FlatToggleButton;
import unnamed.ImageSequence;
import unnamed.NamedValue4;
import unnamed.PerlinNoise;
import unnamed.PhotoColumnModel;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.SharedContext;
import unnamed.SingleItemField;
import unnamed.StringLookupA;
import unnamed.StyledButton;
import unnamed.StyledFileChooser;
import unnamed.TimelapseDialog;
import unnamed.WhiteBalancePanel;

// Main application window.
public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {
    public SingleItemField pathField;
    JToggleButton overlayToggle;
    PhotoList currentPhoto;
    private JButton actionButton;
    FlatToggleButton autoSaveCheck;
    public TaskListModel photoTableModel2;
    public ActionSet actionSet;
    JPanel infoPanel2;
    private static final Hashtable<String, NamedValue4> optionCache;
    public DisplayOptionsPanel optionsPanel;
    public SingleItemField statusField;
    JLabel dateLabel;
    JLabel statusIcon;
    private JPanel infoPanel;
    public Font baseFont;
    private JPanel leftPanel2;
    private JPanel previewHolder;
    PhotoTableModel photoTableModel;
    static JProgressBar progressBar;
    private JPanel splashPanel;
    public ICC_ColorSpace colorSpace;
    public JTable photoTable;
    public static SharedContext backgroundQueue;
    protected FlatToggleButton overwriteCheck;
    private JPanel contentPanel;
    public ActionButton nextButton;
    private JPanel centerPanel2;
    private JToggleButton histogramToggle;
    public SolvaZoMain mainApp;
    public ActionButton previousButton;
    private JPanel bottomPanel2;
    FlatToggleButton autoToggle;
    PopupAwareTable table;
    public JPanel contentPanel2;
    public FlatToggleButton applyButton2;
    private PropertyChangeListener selectionListener;
    boolean active;
    JLabel previewIconLabel;
    protected PlainButton dialogPanel;
    public ControlPanel2 optionsPanel2;
    JLabel hintLabel;
    JLabel countLabel;
    private JSplitPane splitPane;
    private TimelapseDialog chart;
    private JToggleButton fullscreenToggle;
    public BackgroundTask<String, Void> currentTask;
    private JPanel bottomPanel;
    public IconSet icons;
    private JMenuBar menuBar;
    private JPanel mediaPanel;
    JTextField infoField;
    private JTabbedPane tabbedPane;
    public PlainButton forwardButton;
    JToggleButton gridToggle;
    public PlainButton playButton3;
    public JSlider frameSlider;
    private JLabel clockLabel;
    private DarkTableCellRenderer cellRenderer;
    private ImageSequence imageSequence;
    public JLabel statusLabel;
    private JLabel footerLabel;
    public PlainButton applyButton;
    StyledFileChooser fileTree;
    private JToggleButton hdrToggle;
    PreviewPanel canvas;
    private JToggleButton autoToggle2;
    FlatToggleButton pauseToggle;
    public PlainButton playButton2;
    JLabel infoLabel2;
    public JPanel taskPanel;
    private PlainButton deleteButton;
    public SingleItemField photoList;
    public Font boldFont;
    FlatToggleButton autoSelect;
    static JButton button;
    private PlainButton config;
    private boolean active2;
    public SingleItemField cacheTable;
    private long lastRefresh;
    JLabel titleLabel;
    private JPanel centerPanel;
    JComboBox modeCombo;
    final WhiteBalancePanel whiteBalancePanel;
    JToggleButton toggleButton;

    private void initLayout() {
        fileTree = new StyledFileChooser();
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
        optionsPanel2 = new ControlPanel2(this);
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

        selectRow(0);
        int miniSelection = LRTSettings.getInstance().manualWorkflowSelection;
        if (miniSelection > -1 && miniSelection < tabbedPane.getTabCount())
            selectTab(miniSelection, true);
        onTabChanged(tabbedPane);

        bottomPanel2 = new JPanel(new BorderLayout());
        bottomPanel2.add(tabbedPane, PerlinNoise.xorDecode(""));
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
        frameSlider.addChangeListener(new FrameSliderChangeListener(this));
        frameSlider.addMouseListener(new FrameSliderMouseListener(this));
        frameSlider.addMouseMotionListener(new FrameSliderMotionListener(this));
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

        button = new ToolbarButton(this, icons.buttonIcon);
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
}
