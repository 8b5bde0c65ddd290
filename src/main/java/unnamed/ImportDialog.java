/*
 * Runs a photo import dialog: the user picks a source folder on the first tab or single files on
 * the second tab, picks a destination folder, and sets copy and DNG options. For a folder source,
 * countSourceFiles and countFiles walk the folder tree to count files, and loadSourceFolder
 * renders a preview of the first matching file found by findFirstImage. The Import button calls
 * importFiles or startImport, which build the destination path and pass the options to
 * controller.createImportTask or createFileImportTask. busy, fileCount and selectedFile decide
 * whether Import is enabled, through refreshStartState. Swing updates from worker code go through
 * MainWindow.runOnUi. The constructor must run initComponents before it builds the two choosers
 * and puts them into the placeholder panels.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import jj2000.j2k.nuL;
import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;
import solvazo.MainWindow;
import solvazo.UiScale;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.SidecarFileFilter;
import solvazo.photo.VisibleDirectoryFilter;
import solvazo.settings.LRTSettings;

/**
 * Dialog whose fields are shared with the listener classes registered in initComponents and the
 * constructor; each listener is given this dialog, so field and method visibility here matters to
 * them.
 */
public class ImportDialog extends JDialog {
	private JCheckBox prefixCheck;
	private JPanel sourceTabPanel;
	private JPanel sourceLabelPanel;
	private JTextField dngWidthField;
	private JCheckBox recursiveCheck;
	/**
	 * Package-visible button; it starts disabled and is enabled only by refreshStartState or at
	 * the end of countSourceFiles.
	 */
	JButton importButton;
	private JTextField destPathField;
	/**
	 * While true, countFiles asks for confirmation once the running count passes the configured
	 * threshold; countSourceFiles sets it to true again before each scan, and accepting the prompt
	 * clears it so deeper recursion does not ask again.
	 */
	public boolean warnImageCount;
	/**
	 * File chosen on the second tab, set by chooseFiles or onPathTyped; onImportClicked sets it
	 * back to null, and so does a multi-file import.
	 */
	public File selectedFile;
	/**
	 * Most recent task created or enqueued by this dialog; each new task overwrites it.
	 */
	public BackgroundTask currentTask;
	private JPanel singleFilePanel;
	private JPanel progressPanel;
	private JPanel previewPanel;
	JTextField sourcePathField;
	/**
	 * Set through setBusy; while true, refreshStartState keeps the Import button disabled whatever
	 * the tab.
	 */
	public boolean busy;
	private JPanel leftPanel;
	private JPanel rightPanel;
	private JPanel rightTopPanel;
	private JButton chooseFileButton;

	/**
	 * When previewImage is null, paintPreview draws placeholderImage instead; the placeholder is
	 * fetched from SolvaZoMain the first time it is needed and then kept.
	 */
	public BufferedImage previewImage, placeholderImage = null;
	private JTextField newFolderField;
	private JCheckBox copyMetadataCheck;
	public StyledFileChooser destChooser;
	private JCheckBox dngOptionCheck;
	private JLabel sourceHeaderLabel;
	private JPanel sourceChooserPanel;
	private JLabel optionsLabel;
	private JLabel countLabel;
	private JPanel optionsPanel;
	private JLabel dngWidthLabel;
	private JPanel sourceBrowserPanel;
	public StyledFileChooser sourceChooser;
	private JCheckBox dngConvertCheck;
	/**
	 * countSourceFiles replaces this with a new empty Vector before each scan, and getFileList
	 * returns this same instance.
	 */
	public Vector fileList;
	/**
	 * Last successful count; it stays at its old value when countFiles returns -1 because the scan
	 * was aborted.
	 */
	public int fileCount;
	private JCheckBox modeCheck;
	/**
	 * Owning window; it supplies the task queue, the import task factories, notices and alerts.
	 */
	public MainWindow controller;
	private JTextField singleFilePathField;
	private JCheckBox useFolderCheck;
	private JPanel destChooserPanel;
	private JPanel buttonPanel;
	private JButton closeButton;
	private JLabel destHeaderLabel;
	private JButton progressCancelButton;
	private JLabel singleFileLabel;
	private JProgressBar progressBar;
	private JTabbedPane tabs;


	/**
	 * Fills the canvas dark grey, then draws either the preview stretched to the full canvas size
	 * or the placeholder centred and shrunk to fit, and finally a 1-pixel border. The canvas is
	 * passed in so its current size can be measured on each paint.
	 */
	public void paintPreview(Graphics2D g2, JPanel canvas)
	{
		int w = canvas.getSize().width;
		int h = canvas.getSize().height;

		g2.setColor(new Color(60,60,60));
		g2.fillRect(0, 0, w, h);

		if(previewImage != null)
		{
			// The preview is rescaled on every paint, so it always matches the panel's current
			// size after a resize.
			BufferedImage previewImage2 = PreviewPhoto.scaleImage(previewImage, canvas.getSize().width, canvas.getSize().height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			g2.drawImage(previewImage2, 0, 0, getBackground(), this);
		}
		else
		{
			if(placeholderImage==null)
			{
				placeholderImage = SolvaZoMain.getCachedImage();
			}

			int imgWidth = placeholderImage.getWidth();
			int imgHeight = placeholderImage.getHeight();
			// Height-to-width ratio, used to keep the aspect when either side is clamped below.
			float ratio = (float)placeholderImage.getHeight() / (float)placeholderImage.getWidth();
			float borderDelta = 0.1f;

			// Width is clamped to 90% of the canvas first. Example: canvas 400x300 and placeholder
			// 500x250 (ratio 0.5) give width 360 and height 180; 180 fits under 270, so the image
			// is drawn at x = 200 - 180 + 1 = 21, y = 150 - 90 + 1 = 61.
			if (imgWidth > (w - (w * borderDelta))) {
				imgWidth = w - (int) (w * borderDelta);
				imgHeight = (int)(imgWidth * ratio);
			}
			// Height is checked after width, so a result that is still too tall is refitted by
			// height. Example: canvas 400x100 and a 200x200 image leave width 200 (under 360) but
			// clamp height to 90 and width to 90.
			if (imgHeight > (h - (h * borderDelta))) {
				imgHeight = h - (int) (h * borderDelta);
				imgWidth = (int)((float)imgHeight / ratio);
			}

			if(placeholderImage!=null)
				g2.drawImage(placeholderImage,
					w / 2 - (imgWidth / 2)+1,
					h / 2 - (imgHeight / 2)+1,
					imgWidth,
					imgHeight,
					this);
		}

		// Draw a border
		g2.setColor(new Color(30, 30, 30));
		// The border is drawn last so it sits on top of whichever image was drawn.
		g2.drawRect(0, 0, w - 1, h - 1);
	}

	/**
	 * Import is allowed only when not busy and either tab 0 has at least one counted file or tab 1
	 * has a selectedFile. The fields are read when the queued lambda runs, not when this method is
	 * called.
	 */
	public void refreshStartState()
	{
		MainWindow.runOnUi(()->{
			importButton.setEnabled(
				!busy && (
						(tabs.getSelectedIndex()==0 && fileCount>0) ||
								(tabs.getSelectedIndex()==1 && selectedFile!=null)
				)
			);
		});
	}
	/** Creates the dialog's components and lays them out. */
	private void initComponents() {

		// All components are created before any layout below refers to them; previewPanel is a
		// CanvasPanel2 given this dialog.
		sourceBrowserPanel = new JPanel();
		optionsPanel = new JPanel();
		copyMetadataCheck = new JCheckBox();
		countLabel = new JLabel();
		previewPanel = new CanvasPanel2(this);
		recursiveCheck = new JCheckBox();
		useFolderCheck = new JCheckBox();
		newFolderField = new JTextField();
		dngOptionCheck = new JCheckBox();
		dngWidthField = new JTextField();
		dngWidthLabel = new JLabel();
		dngConvertCheck = new JCheckBox();
		prefixCheck = new JCheckBox();
		optionsLabel = new JLabel();
		modeCheck = new JCheckBox();
		buttonPanel = new JPanel();
		importButton = new JButton();
		closeButton = new JButton();
		leftPanel = new JPanel();
		tabs = new JTabbedPane();
		sourceTabPanel = new JPanel();
		sourceChooserPanel = new JPanel();
		singleFilePanel = new JPanel();
		chooseFileButton = new JButton();
		singleFilePathField = new JTextField();
		singleFileLabel = new JLabel();
		sourcePathField = new JTextField();
		sourceLabelPanel = new JPanel();
		sourceHeaderLabel = new JLabel();
		rightPanel = new JPanel();
		destChooserPanel = new JPanel();
		rightTopPanel = new JPanel();
		destHeaderLabel = new JLabel();
		destPathField = new JTextField();

		setTitle(LocalizedText.text(ImageUtils.transformString("")));

		// Narrow strip that the constructor fills with the progress panel; the content layout
		// places it under optionsPanel at height 25 and links its width to optionsPanel.
		sourceBrowserPanel.setMinimumSize(new Dimension(4, 10));
		sourceBrowserPanel.setPreferredSize(new Dimension(90, 10));
		sourceBrowserPanel.setLayout(new BorderLayout());

		copyMetadataCheck.setText(LocalizedText.text(nuL.j("")));
		copyMetadataCheck.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
		copyMetadataCheck.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);
		copyMetadataCheck.addActionListener(new MetadataToggleListener(this));

		countLabel.setFont(countLabel.getFont().deriveFont(countLabel.getFont().getStyle() | Font.ITALIC));
		countLabel.setText(LocalizedText.text(ImageUtils.transformString("")));

		previewPanel.setPreferredSize(new Dimension(450, 300));

		GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
		previewPanel.setLayout(previewPanelLayout);
		previewPanelLayout.setHorizontalGroup(
			previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 450, Short.MAX_VALUE)
		);
		previewPanelLayout.setVerticalGroup(
			previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 300, Short.MAX_VALUE)
		);

		// Starts checked; importFiles and startImport pass its state straight to the controller's
		// task factory.
		recursiveCheck.setSelected(true);
		recursiveCheck.setText(LocalizedText.text(nuL.j("")));
		recursiveCheck.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
		recursiveCheck.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);

		useFolderCheck.setText(LocalizedText.text(ImageUtils.transformString("")));
		useFolderCheck.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
		useFolderCheck.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);
		useFolderCheck.addActionListener(new UseFolderListener(this));

		dngOptionCheck.setText(LocalizedText.text(nuL.j("")));
		// The DNG controls start disabled; updateOptionStates enables them as a chain:
		// copyMetadataCheck, then dngConvertCheck, then dngOptionCheck and the width field.
		dngOptionCheck.setEnabled(false);
		dngOptionCheck.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
		dngOptionCheck.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);
		dngOptionCheck.addActionListener(new ImportDialogActionListener(this));

		dngWidthField.setEditable(false);
		dngWidthField.setHorizontalAlignment(SwingConstants.RIGHT);
		// Cleared here; the constructor fills it later from the saved importConvertToDNGWidth
		// setting.
		dngWidthField.setText("");
		dngWidthField.setEnabled(false);
		dngWidthField.addFocusListener(new DngWidthFocusListener(this));

		dngWidthLabel.setText(ImageUtils.transformString(""));
		dngWidthLabel.setEnabled(false);

		dngConvertCheck.setText(LocalizedText.text(nuL.j("")));
		dngConvertCheck.setEnabled(false);
		dngConvertCheck.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
		dngConvertCheck.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);
		dngConvertCheck.addActionListener(new DngConvertListener(this));

		prefixCheck.setText(LocalizedText.text(ImageUtils.transformString("")));
		prefixCheck.setEnabled(false);
		prefixCheck.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
		prefixCheck.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);

		optionsLabel.setFont(optionsLabel.getFont().deriveFont(optionsLabel.getFont().getStyle() | Font.ITALIC));
		optionsLabel.setText(LocalizedText.text(nuL.j("")));

		modeCheck.setText(LocalizedText.text(ImageUtils.transformString("")));
		modeCheck.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
		modeCheck.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);
		// An ItemListener fires on every change of selection, including ones made from code;
		// countFiles reads this box as the recursion flag it gives to its file filter.
		modeCheck.addItemListener(new ModeItemListener(this));

		// Options column: the fixed-size preview on top, then the count, the folder row and the
		// checkboxes; prefixCheck and dngConvertCheck are indented 21 pixels under the boxes they
		// depend on.
		GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
		optionsPanel.setLayout(optionsPanelLayout);
		optionsPanelLayout.setHorizontalGroup(
			optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, optionsPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(modeCheck)
						.addComponent(recursiveCheck)
						.addComponent(countLabel)
						.addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGroup(optionsPanelLayout.createSequentialGroup()
							.addGap(21, 21, 21)
							.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(prefixCheck)
								.addComponent(dngConvertCheck)))
						.addGroup(optionsPanelLayout.createSequentialGroup()
							.addComponent(copyMetadataCheck)
							.addGap(18, 18, 18)
							.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(optionsPanelLayout.createSequentialGroup()
									.addComponent(dngOptionCheck)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(dngWidthField, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(dngWidthLabel))
								.addComponent(optionsLabel)))
						.addGroup(optionsPanelLayout.createSequentialGroup()
							.addComponent(useFolderCheck)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(newFolderField)))
					.addContainerGap())
		);
		optionsPanelLayout.setVerticalGroup(
			optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(optionsPanelLayout.createSequentialGroup()
					.addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(18, 18, 18)
					.addComponent(countLabel)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(useFolderCheck)
						.addComponent(newFolderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(prefixCheck)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(modeCheck)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(recursiveCheck)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(copyMetadataCheck)
						.addComponent(optionsLabel))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(dngConvertCheck)
						.addComponent(dngOptionCheck)
						.addComponent(dngWidthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(dngWidthLabel))
					.addGap(0, 0, Short.MAX_VALUE))
		);

		//---- closeButton ----
		closeButton.setText(LocalizedText.text(nuL.j("")));
		closeButton.addActionListener(new CloseListener(this));

		//---- importButton ----
		importButton.setText(LocalizedText.text(ImageUtils.transformString("")));
		// Stays disabled until a count or a file selection passes the check in refreshStartState.
		importButton.setEnabled(false);
		importButton.addActionListener(new ImportListener(this));

		GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(importButton)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(closeButton)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Makes Import and Close the same width, whatever their localized texts are.
		buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {closeButton, importButton});
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(importButton)
						.addComponent(closeButton))
					.addContainerGap())
		);

		// Tab changes go to a listener, which in turn updates which options and source text apply.
		tabs.addChangeListener(new TabChangeListener(this));

		GroupLayout browseLayout;

		{
			// The source tab holds a placeholder panel with zero-size gaps; the constructor later
			// gives it a BorderLayout and adds sourceChooser.
			sourceTabPanel.setRequestFocusEnabled(false);
			{
				sourceChooserPanel.setPreferredSize(new Dimension(400, 400));
				sourceChooserPanel.setRequestFocusEnabled(false);

				browseLayout = new GroupLayout(sourceChooserPanel);
				sourceChooserPanel.setLayout(browseLayout);
				browseLayout.setHorizontalGroup(
					browseLayout.createParallelGroup()
						.addGap(0, 0, Short.MAX_VALUE)
				);
				browseLayout.setVerticalGroup(
					browseLayout.createParallelGroup()
						.addGap(0, 0, Short.MAX_VALUE)
				);
			}
			GroupLayout sourceTabPanelLayout = new GroupLayout(sourceTabPanel);
			sourceTabPanel.setLayout(sourceTabPanelLayout);
			sourceTabPanelLayout.setHorizontalGroup(
				sourceTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(sourceTabPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(sourceChooserPanel, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
						.addContainerGap())
			);
			sourceTabPanelLayout.setVerticalGroup(
				sourceTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(sourceTabPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(sourceChooserPanel, GroupLayout.DEFAULT_SIZE, 453, Short.MAX_VALUE)
						.addContainerGap())
			);
		}
		// Added first, so it is index 0, the folder source; refreshStartState, onImportClicked and
		// onTabChanged all depend on this order.
		tabs.addTab(LocalizedText.text(nuL.j("")), sourceTabPanel);


		//---- chooseFileButton ----
		chooseFileButton.setText(LocalizedText.text(ImageUtils.transformString("")));
		chooseFileButton.addActionListener(new DelegatingActionListener7(this));

		singleFilePathField.setToolTipText("");
		singleFilePathField.addKeyListener(new PathKeyListener(this));

		singleFileLabel.setText(LocalizedText.text(nuL.j("")));
		singleFileLabel.setToolTipText("");

		GroupLayout singleFilePanelLayout = new GroupLayout(singleFilePanel);
		singleFilePanel.setLayout(singleFilePanelLayout);
		singleFilePanelLayout.setHorizontalGroup(
			singleFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(singleFilePanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(singleFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(singleFilePathField, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
						.addComponent(chooseFileButton)
						.addComponent(singleFileLabel))
					.addContainerGap())
		);
		singleFilePanelLayout.setVerticalGroup(
			singleFilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(singleFilePanelLayout.createSequentialGroup()
					.addGap(40, 40, 40)
					.addComponent(chooseFileButton)
					.addGap(18, 18, 18)
					.addComponent(singleFileLabel)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(singleFilePathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Added second, so it is index 1, the single-file source.
		tabs.addTab(LocalizedText.text(ImageUtils.transformString("")), singleFilePanel);

		// Read-only; code fills it with the current source path, and importFiles reads it back.
		sourcePathField.setEditable(false);
		sourcePathField.setPreferredSize(new Dimension(350, 24));

		sourceHeaderLabel.setFont(sourceHeaderLabel.getFont().deriveFont(sourceHeaderLabel.getFont().getStyle() | Font.BOLD));
		sourceHeaderLabel.setForeground(SolvaZoMain.greenColor);
		sourceHeaderLabel.setText(LocalizedText.text(nuL.j("")));

		GroupLayout sourceLabelPanelLayout = new GroupLayout(sourceLabelPanel);
		sourceLabelPanel.setLayout(sourceLabelPanelLayout);
		sourceLabelPanelLayout.setHorizontalGroup(
			sourceLabelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sourceLabelPanelLayout.createSequentialGroup()
					.addGap(0, 0, 0)
					.addComponent(sourceHeaderLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap())
		);
		sourceLabelPanelLayout.setVerticalGroup(
			sourceLabelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sourceLabelPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(sourceHeaderLabel)
					.addContainerGap())
		);

		GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
		leftPanel.setLayout(leftPanelLayout);
		leftPanelLayout.setHorizontalGroup(
			leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(leftPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(tabs)
						.addComponent(sourcePathField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(sourceLabelPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		leftPanelLayout.setVerticalGroup(
			leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, leftPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(sourceLabelPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(sourcePathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(tabs)
					.addContainerGap())
		);

		// Placeholder with zero-size gaps; the constructor replaces its layout and adds
		// destChooser.
		destChooserPanel.setPreferredSize(new Dimension(400, 400));

		GroupLayout destChooserPanelLayout = new GroupLayout(destChooserPanel);
		destChooserPanel.setLayout(destChooserPanelLayout);
		destChooserPanelLayout.setHorizontalGroup(
			destChooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		destChooserPanelLayout.setVerticalGroup(
			destChooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		destHeaderLabel.setFont(destHeaderLabel.getFont().deriveFont(destHeaderLabel.getFont().getStyle() | Font.BOLD));
		destHeaderLabel.setForeground(SolvaZoMain.greenColor);
		destHeaderLabel.setText(LocalizedText.text(ImageUtils.transformString("")));

		GroupLayout rightTopPanelLayout = new GroupLayout(rightTopPanel);
		rightTopPanel.setLayout(rightTopPanelLayout);
		rightTopPanelLayout.setHorizontalGroup(
				rightTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(rightTopPanelLayout.createSequentialGroup()
								.addGap(0, 0, 0)
								.addComponent(destHeaderLabel, GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE)
								.addContainerGap())
		);
		rightTopPanelLayout.setVerticalGroup(
				rightTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(rightTopPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addComponent(destHeaderLabel)
								.addContainerGap())
		);

		destPathField.setEditable(false);
		destPathField.setPreferredSize(new Dimension(350, 24));

		GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
		rightPanel.setLayout(rightPanelLayout);
		rightPanelLayout.setHorizontalGroup(
			rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(rightPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(destChooserPanel, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE)
						.addComponent(rightTopPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(destPathField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		rightPanelLayout.setVerticalGroup(
			rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(rightTopPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(destPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(9, 9, 9)
					.addComponent(destChooserPanel, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE)
					.addGap(0, 0, 0))
		);

		// Content layout: the source column on the left, the options column and progress strip in
		// the middle, the destination column on the right, and the buttons in the bottom row.
		GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(contentPaneLayout);
		contentPaneLayout.setHorizontalGroup(
			contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addGroup(contentPaneLayout.createSequentialGroup()
							.addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
									.addComponent(sourceBrowserPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGroup(contentPaneLayout.createSequentialGroup()
							.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap())
		);
		// Links the widths so the progress strip lines up with the options column above it.
		contentPaneLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {sourceBrowserPanel, optionsPanel});
		contentPaneLayout.setVerticalGroup(
			contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(contentPaneLayout.createSequentialGroup()
							.addGap(32, 32, 32)
							.addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(sourceBrowserPanel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
							.addGap(8, 8, 8))
						.addGroup(contentPaneLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addGap(12, 12, 12)))
					.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap())
		);

		// Sizes the window from preferred sizes; the constructor then sets a fixed size and
		// minimum size of 1200x670 over this.
		pack();
	}


	public void selectFirstTab(){
		tabs.setSelectedIndex(0);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if(visible){
			currentTask = new ImporterWorker(this,nuL.j(""), null,false);
			controller.taskQueue.enqueue(currentTask);

			sourceChooser.refreshCurrentSelection();
			destChooser.refreshCurrentSelection();
		}
	}

	/**
	 * The width field's enabled and editable states both follow dngOptionCheck.
	 */
	final void toggleDngWidthField(ActionEvent e)
	{
		dngWidthField.setEnabled(dngOptionCheck.isSelected());
		dngWidthField.setEditable(dngOptionCheck.isSelected());
	}


	/** Set the source path and count the files in it. */
	final void setSourcePath(File resFolder)
	{
		// The text update is queued for the UI thread, while the settings path is stored at once.
		MainWindow.runOnUi(()->{
			sourcePathField.setText(resFolder.getPath());
		});
		LRTSettings.getInstance().importerSourcePath = resFolder.getPath();
		// The count runs synchronously on the calling thread, including any confirmation dialogs
		// that countFiles shows.
		countSourceFiles(resFolder);
	}

	/**
	 * Disables Import so no import starts during the scan, resets fileList and the warning flag,
	 * and counts. A -1 result (abort, interrupt, declined warning or too-short path) keeps the old
	 * fileCount, which then goes to the label, the progress maximum and the Import state.
	 */
	public void countSourceFiles(File iFolder)
	{
		MainWindow.runOnUi(()->{importButton.setEnabled(false);});
		fileList = new Vector();
		warnImageCount = true;
		int vCount = countFiles(iFolder, 0);
		if (vCount > -1) {
			fileCount = vCount;
		}
		MainWindow.runOnUi(()->{
			countLabel.setText(LocalizedText.text(ImageUtils.transformString("")) + "" + fileCount);
			getProgressBar().setString("");
			getProgressBar().setMaximum(fileCount);
			importButton.setEnabled(this.fileCount > 0);
		});
		controller.showNotice(nuL.j(""),"",0,0);
	}

	/**
	 * Imports the file chosen on the second tab. When useFolderCheck is on and a folder name is
	 * given, the destination becomes destPath + separator + name, for example /photos and trip
	 * give /photos/trip. An existing folder there has its contents passed to
	 * FileUtils.deleteContents first.
	 */
	public void startImport()
	{
		String destFolder = destPathField.getText();

		if (useFolderCheck.isSelected() && !newFolderField.getText().isEmpty())
		{
			// Always empty here; unlike importFiles, this path adds no prefix to the folder name.
			String baseFolderName = "";
			destFolder = destPathField.getText()+File.separator + baseFolderName + newFolderField.getText();
			File f = new File(destFolder);

			if (f.exists())
			{
				FileUtils.deleteContents(f);
			}
			// File.mkdir creates only the last level, so the parent must already exist; on failure
			// an error is shown and no task is created.
			if(!f.isDirectory() && !f.mkdir()){
				OptionDialogs.showMessage(
						this,
						LocalizedText.text(ImageUtils.transformString("")) + "\n" + f.getPath(),
						LocalizedText.text(nuL.j("")),
						JOptionPane.ERROR_MESSAGE);
				return;
			}else{
				// Rescans so the folder just made shows in the destination chooser.
				destChooser.rescanCurrentDirectory();
			}
		}
		currentTask = controller.createFileImportTask(selectedFile, destFolder, copyMetadataCheck.isSelected(), recursiveCheck.isSelected(), dngConvertCheck.isSelected());
	}


	/**
	 * Three extensions are read directly through ImageUtils.readScaled at previewWidth by
	 * previewWidth/1.5, for example 600 by 400. Other files are rendered through view 0, and only
	 * when isDiskSupported is true. A direct-read failure is logged and leaves img null; a render
	 * failure is logged and returns null.
	 */
	private BufferedImage loadPreview(File f)
	{
		BufferedImage img = null;

		String name = f.getName();

		// Read these formats directly
		if (name.toLowerCase().endsWith(nuL.j("")) ||
				name.toLowerCase().endsWith(ImageUtils.transformString("")) ||
				name.toLowerCase().endsWith(nuL.j("")))
		{
			try
			{
				ImageUtils converter = new ImageUtils();
				// Load at reduced resolution:
				img = converter.readScaled(f, LRTSettings.getInstance().previewWidth, (int)(LRTSettings.getInstance().previewWidth/1.5f), false);

			} catch (Exception ex)
			{
				AppLogger.error("" + name, ex);
			}
		} else
		{
			if(!SolvaZoMain.getInstance().isDiskSupported()){
				return null;
			}else {
				// Render other formats through the main view
				try {
					img = SolvaZoMain.getInstance().getView(0).render(f);
				} catch (PreviewRenderException e) {
					AppLogger.error(ImageUtils.transformString(""), e);
					return null;
				}
			}
		}

		// Only width is checked, so an image narrower than previewWidth is returned at its own
		// size whatever its height.
		if(img != null && img.getWidth()>LRTSettings.getInstance().previewWidth)
		{
			BufferedImage img2 = PreviewPhoto.scaleImage(img, LRTSettings.getInstance().previewWidth, (int)(LRTSettings.getInstance().previewWidth/1.5f), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			img = img2;
		}

		return img;
	}

	/**
	 * Hiding through setVisible(false) skips the task that showing enqueues.
	 */
	final void onCloseClicked(ActionEvent e)
	{
		setVisible(false);
	}

	/**
	 * Recursively adds the files accepted in iFolder and its subfolders to count and returns the
	 * new total, or -1 to abort. An incoming -1 is passed straight through, so an abort deep in
	 * the tree reaches the top.
	 */
	public int countFiles(File iFolder, int count)
	{
		// Abort cases: a path shorter than 5 characters, such as "/tmp" (4), or an interrupted
		// thread.
		if (count==-1 || iFolder.getPath().length() < 5 || Thread.currentThread().isInterrupted()) return -1;

		// The threshold is tested against the total before this folder is added. Example: with
		// threshold 1000 and 1200 counted so far, entering the next folder prompts; the first
		// option continues without asking again, anything else returns -1.
		if(warnImageCount && count>LRTSettings.getInstance()._importerImageCountWarn)
		{
			int answer = OptionDialogs.showOptionDialogForResult(
					this,
					LocalizedText.text(ImageUtils.transformString("")) + "" + LRTSettings.getInstance()._importerImageCountWarn + "" + LocalizedText.text(nuL.j("")) + "",
					LocalizedText.text(ImageUtils.transformString("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					new String[]{LocalizedText.text("YES"), LocalizedText.text("")},
					LocalizedText.text(""));
			if(answer==0)
				warnImageCount = false;
			else
				return -1;
		}

		// Copied into an effectively final local so the lambda can use it; the label shows the
		// running total for each folder visited.
		int finalCount = count;
		MainWindow.runOnUi(()->{countLabel.setText(LocalizedText.text(nuL.j("")) + "" + finalCount);});

		// The folders Vector is handed to the filter; only directories placed in it are descended
		// into below.
		boolean isRecursive = modeCheck.isSelected();
		Vector folders = new Vector();
		// A null list means an unreadable path or not a directory; the count so far is returned
		// unchanged.
		if (iFolder.list() == null) {
			return count;
		}
		Integer postfix = iFolder.list().length;
		//a list of files in this folder, both files and folders.
		File[] items = iFolder.listFiles(new MediaFileFilter(this, postfix, folders, isRecursive));
		if (Thread.currentThread().isInterrupted()) return -1;
		int fileScanResult = -1;
		if (items != null)
		{
			// Each recursive call receives the running total and returns the new one. Example: 10
			// counted before, 3 items here gives 13, a subfolder with 5 gives 18, and a later
			// subfolder that aborts makes the result -1 and ends the loop.
			count += items.length;
			for(int i = 0; i < folders.size(); i++)
			{
				fileScanResult = countFiles((File)folders.get(i), count);
				if (fileScanResult != -1)
				{
					count = fileScanResult;
				} else
				{
					count = fileScanResult;
					break;
				}
			}
		}
		return count;
	}

	/**
	 * The width label and dngOptionCheck follow dngConvertCheck, and unchecking conversion also
	 * unchecks the option. The width field is always disabled here and is re-enabled only by
	 * toggleDngWidthField.
	 */
	final void updateDngOptions(ActionEvent e)
	{
		dngWidthLabel.setEnabled(dngConvertCheck.isSelected());
		dngOptionCheck.setEnabled(dngConvertCheck.isSelected());

		if(!dngConvertCheck.isSelected())
			dngOptionCheck.setSelected(false);

		dngWidthField.setEditable(false);
		dngWidthField.setEnabled(false);
	}

	/**
	 * Returns the first file in rootFolder accepted by SidecarFileFilter. If there is none, it
	 * searches only the first visible subfolder that listFiles returns, depth first, and returns
	 * null when that branch holds nothing; other subfolders are never searched. listFiles gives no
	 * fixed order.
	 */
	private File findFirstImage(File rootFolder)
	{
		File[] sidecars = rootFolder.listFiles(SidecarFileFilter.getInstance());
		if(sidecars==null || sidecars.length==0)
		{
			File[] subfolders = rootFolder.listFiles(VisibleDirectoryFilter.getInstance());
			if (subfolders==null || subfolders.length==0)
			{
				return null;
			}
			else
			{
				// Search the first subfolder.
				for (File f : subfolders)
				{
					// Search this subfolder.
					return findFirstImage(f);
				}
			}
		} else
			return sidecars[0];
		return null;
	}


	/**
	 * Lets the user pick one or more files starting at the last used path. With one file, the
	 * fields are filled and the user then clicks Import. With several, after one confirmation each
	 * file is imported at once by startImport into its own subfolder named after the file, and the
	 * fields are cleared afterwards.
	 */
	final void chooseFiles(ActionEvent e)
	{
		JFileChooser chooser = new JFileChooser(LRTSettings.getInstance().importVideoLastPath);
		chooser.setMultiSelectionEnabled(true);
		chooser.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		chooser.setSize(new Dimension(800,600));
		chooser.setPreferredSize(new Dimension(800,600));
		int vChooserResult = chooser.showOpenDialog(this);

		// Cancel or close of the chooser leaves all state unchanged.
		if (vChooserResult != JFileChooser.APPROVE_OPTION)
		{
			return;
		}


		if(chooser.getSelectedFiles().length>1) {
			int answer = OptionDialogs.showOptionDialogForResult(
					this,
					""+LocalizedText.text(ImageUtils.transformString(""))+""+chooser.getSelectedFiles().length+" "+LocalizedText.text(nuL.j(""))+""+destPathField.getText()+""+LocalizedText.text(ImageUtils.transformString(""))+"",
					LocalizedText.text(nuL.j("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					new String[]{LocalizedText.text("YES"), LocalizedText.text("")},
					LocalizedText.text(""));
			if (answer != 0) {
				return;
			}
		}

		for(int i = 0; i < chooser.getSelectedFiles().length; i++) {
			selectedFile = chooser.getSelectedFiles()[i];
			// The file's own path is stored here, whereas onPathTyped stores the parent folder's
			// path in the same setting.
			LRTSettings.getInstance().importVideoLastPath = selectedFile.getPath();

			if (selectedFile != null) {

				singleFilePathField.setText(selectedFile.getPath());
				sourcePathField.setText(selectedFile.getPath());
			} else {
				sourcePathField.setText("");
			}
			useFolderCheck.setSelected(true);

			// The base name becomes the subfolder name that startImport uses when useFolderCheck
			// is on.
			newFolderField.setText(FileUtils.getBaseName(selectedFile));



			if(chooser.getSelectedFiles().length>1) {
				startImport();
			}

		}

		// After a batch nothing is left selected, so refreshStartState disables Import on the file
		// tab.
		if(chooser.getSelectedFiles().length>1) {
			useFolderCheck.setSelected(false);
			newFolderField.setText("");
			singleFilePathField.setText("");
			sourcePathField.setText("");
			selectedFile = null;
		}

		refreshStartState();
	}

	public StyledFileChooser getDestChooser() {
		return destChooser;
	}

	/**
	 * Reverses showBusyCursor on the UI thread.
	 */
	public void resetCursor()
	{
		MainWindow.runOnUi(()->{
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		sourceChooserPanel.setEnabled(true);
		});
	}

	public StyledFileChooser getSourceChooser() {
		return sourceChooser;
	}


	/**
	 * Copying metadata gates the DNG controls: conversion needs copyMetadataCheck, and the option
	 * and width field need both boxes. Unchecking copyMetadataCheck also unchecks both DNG boxes.
	 */
	final void updateOptionStates(ActionEvent e)
	{
		MainWindow.runOnUi(()->{
			dngConvertCheck.setEnabled(copyMetadataCheck.isSelected());
			dngOptionCheck.setEnabled(copyMetadataCheck.isSelected() && dngConvertCheck.isSelected());
			dngWidthField.setEnabled(copyMetadataCheck.isSelected() && dngConvertCheck.isSelected());
			if(!copyMetadataCheck.isSelected())
			{
				dngConvertCheck.setSelected(false);
				dngOptionCheck.setSelected(false);
				dngWidthLabel.setEnabled(false);
			}
		});
	}

	/**
	 * Runs on every key event in the path field, rebuilding selectedFile and the folder name from
	 * the current text.
	 */
	final void onPathTyped(KeyEvent e)
	{
		String s = singleFilePathField.getText();
		if(s.startsWith(""))
		{
			s = s.substring(1, s.length());
			singleFilePathField.setText(s);
		}

		if(s.endsWith(""))
		{
			s = s.substring(0, s.length()-1);
			singleFilePathField.setText(s);
		}


		// Built from the text without checking that the file exists, so any text that is not empty
		// counts as a selection for refreshStartState.
		selectedFile = new File(s);

		sourcePathField.setText(selectedFile.getPath());

		// A bare name such as photo.jpg has no parent, and then the stored path is left alone.
		if(selectedFile.getParent()!=null)
			LRTSettings.getInstance().importVideoLastPath = selectedFile.getParentFile().getPath();
		useFolderCheck.setSelected(true);

		newFolderField.setText(FileUtils.getBaseName(selectedFile));

		refreshStartState();
	}

	/**
	 * Paths for which SolvaZoMain.matchesFilter returns true are ignored. Otherwise the method
	 * shows the busy cursor, stores and counts the folder, loads a preview of the first file found
	 * or clears it, and repaints. Exceptions are logged, and the cursor is reset after the try
	 * either way.
	 */
	public void loadSourceFolder(File resFolder)
	{
		if(SolvaZoMain.matchesFilter(resFolder.getPath()))
		{
			return;
		}

		showBusyCursor();

		try
		{
			setSourcePath(resFolder);

			File imgFile = findFirstImage(resFolder);

			if (imgFile != null)
			{
				// Render and display this photo.
				previewImage = loadPreview(imgFile);

			} else
			{
				// No photo found
				previewImage = null;
			}

			// The repaint is queued for the UI thread because this method may run off it.
			MainWindow.runOnUi(()->previewPanel.repaint());

		} catch (Exception e) {
			AppLogger.error(ImageUtils.transformString(""), e);
		}

		resetCursor();
	}

	public void selectFileTab()
	{
		tabs.setSelectedIndex(1);
	}

	/**
	 * Folder-only options are enabled only on tab 0, and the folder name is cleared on every
	 * switch. The source text and Import state are refreshed only when sourceChooser has a
	 * selected file.
	 */
	final void onTabChanged(ChangeEvent e) {
		int mode = tabs.getSelectedIndex();
		modeCheck.setEnabled(mode==0);
		recursiveCheck.setEnabled(mode==0);
		copyMetadataCheck.setEnabled(mode==0);
		countLabel.setText(mode==0 ? LocalizedText.text(ImageUtils.transformString("")) +""+ fileCount : nuL.j(""));
		newFolderField.setText("");
		if((sourcePathField!=null) && (sourceChooser!=null) && (sourceChooser.getSelectedFile()!=null) ) {
			if (mode == 0) {
				sourcePathField.setText(sourceChooser.getSelectedFile().getPath());
			} else {
				if (selectedFile != null) {
					sourcePathField.setText(selectedFile.getPath());
				} else {
					sourcePathField.setText("");
				}
			}
			refreshStartState();
		}
	}

	public int getFileCount() {
		return fileCount;
	}

	public JProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Set-up order: plain fields, initComponents, tab styling, option states from cacheManager,
	 * the progress strip, window size, then both choosers built from the saved paths and put into
	 * their placeholder panels, then their listeners.
	 */
	public ImportDialog(MainWindow parent)
	{
		super(parent);

		selectedFile = null;
		fileCount = 0;
		currentTask = null;
		progressPanel = new JPanel(new BorderLayout());
		this.progressBar = new JProgressBar();
		fileList = new Vector();
		busy = false;

		warnImageCount = true;

		this.controller = parent;

		AppLogger.trace(ImageUtils.transformString(""));

		initComponents();

		tabs.setUI(new DarkTabbedPaneUI(new Color(70,70,70)));
		DarkTabbedPaneUI.installTabComponents(tabs);

		((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// Whether the metadata option is available depends on cacheManager when the dialog is
		// built, and onTabChanged can change it later.
		copyMetadataCheck.setEnabled(SolvaZoMain.cacheManager.getThreadCount());

		optionsLabel.setVisible(SolvaZoMain.cacheManager.hasFirstPhotoFlag());

		progressCancelButton = new JButton(controller.appIcons.closeIcon);
		progressCancelButton.setBorder(null);
		progressCancelButton.addActionListener(new MainActionListener(this));

		progressBar.setStringPainted(true);
		progressBar.setString("");
		progressBar.setFont(progressBar.getFont().deriveFont(UiScale.getInstance().labelFontSize()));

		// Vertical box whose glue above and below centres the horizontal row holding the progress
		// bar and its cancel button.
		Box hBox1 = Box.createVerticalBox();
		hBox1.setBorder(BorderFactory.createEmptyBorder(0, 5, 10, 5));

		hBox1.add(Box.createVerticalGlue());
		hBox1.add(Box.createVerticalStrut(5));
		Box vBox1 = Box.createHorizontalBox();
		vBox1.add(progressBar);
		vBox1.add(progressCancelButton);

		hBox1.add(vBox1);
		hBox1.add(Box.createVerticalGlue());
		// Hidden panel holding the progress bar and its cancel button
		progressPanel = new JPanel(new BorderLayout());
		// Starts hidden; other code reaches it through getProgressPanel.
		progressPanel.setVisible(false);
		progressPanel.add(hBox1, nuL.j(""));


		sourceBrowserPanel.add(progressPanel, ImageUtils.transformString(""));


		// Set after pack; the minimum size keeps the three columns from being shrunk below
		// 1200x670.
		setSize(new Dimension(1200, 670));
		setMinimumSize(new Dimension(1200, 670));

		setLocationRelativeTo(parent);

		sourceChooser = new StyledFileChooser(LRTSettings.getInstance().importerSourcePath);
		sourceChooser.setMultiSelectionEnabled(false);
		// Only the path text is filled here; no count is run until a folder is loaded.
		File resFolder = sourceChooser.resolveFile(new File(LRTSettings.getInstance().importerSourcePath));
		sourcePathField.setText(resFolder.getPath());


		destChooser = new StyledFileChooser(LRTSettings.getInstance().importerDestPath);
		destChooser.setMultiSelectionEnabled(false);
		File destFolder = destChooser.resolveFile(new File(LRTSettings.getInstance().importerDestPath));
		destPathField.setText(destFolder.getPath());

		// Extra entry in the destination chooser's popup menu
		JPopupMenu p = ((TreeFileChooserUI)destChooser.getUI()).getPopupMenu();
		JMenuItem mi = new JMenuItem(LocalizedText.text(nuL.j("")));
		mi.addActionListener(new CreateFolderAction(this));
		p.add(mi);

		sourceChooser.addPropertyChangeListener(new SourcePropertyListener(this));
		destChooser.addPropertyChangeListener(new FileSelectionListener(this));

		sourceChooserPanel.setLayout(new BorderLayout());
		sourceChooserPanel.add(sourceChooser, ImageUtils.transformString(""));

		destChooserPanel.setLayout(new BorderLayout());
		destChooserPanel.add(destChooser, nuL.j(""));

		// Attaches a TextFieldColorizer to the folder name field's document, so it reacts to each
		// text change.
		newFolderField.getDocument().addDocumentListener(new TextFieldColorizer(newFolderField));
		newFolderField.setEnabled(useFolderCheck.isSelected());

		// Restores the last saved DNG width into the field that initComponents cleared.
		dngWidthField.setText(""+LRTSettings.getInstance().importConvertToDNGWidth);

	}

	/**
	 * Lays the dialog out again over its window before it is shown.
	 */
	public void setupLayout()
	{
		// Refreshes the Import state before validate so the button is correct when the dialog
		// appears.
		refreshStartState();
		validate();
		setLocationRelativeTo(controller);
	}

	/**
	 * The flag is set before refreshStartState so that its queued check sees the new value; the
	 * choosers, tabs and path fields are then enabled or disabled on the UI thread.
	 */
	public void setBusy(boolean isBusy)
	{
		busy = isBusy;
		refreshStartState();
		MainWindow.runOnUi(()->{
		sourceChooser.setEnabled(!isBusy);
		destChooser.setEnabled(!isBusy);
		tabs.setEnabled(!isBusy);
		sourcePathField.setEnabled(!isBusy);
		destPathField.setEnabled(!isBusy);
		});
	}

	/**
	 * Starts the import that fits the tab, then resets the folder options, clears selectedFile,
	 * and saves the DNG width to settings. These steps run even when the import returned early
	 * after a declined prompt.
	 */
	final void onImportClicked(ActionEvent e)
	{
		if(tabs.getSelectedIndex()==0)
			importFiles();
		else
			startImport();
		MainWindow.runOnUi(()->{
		this.useFolderCheck.setSelected(false);
		onDngToggled(null);
		this.newFolderField.setText("");
		this.singleFilePathField.setText("");
		});
		selectedFile = null;

		// Default used when the field does not hold a number.
		int dngWidth = 3840;
		try{
			dngWidth = Integer.parseInt(dngWidthField.getText());
		}catch(NumberFormatException ignored2){}

		LRTSettings.getInstance().importConvertToDNGWidth = dngWidth;
	}

	/**
	 * prefixCheck and the folder field follow useFolderCheck; the folder name is cleared when
	 * useFolderCheck is disabled, otherwise the field takes focus.
	 */
	final void onDngToggled(ActionEvent e)
	{
		MainWindow.runOnUi(()->{
			prefixCheck.setEnabled(useFolderCheck.isSelected());
			newFolderField.setEnabled(useFolderCheck.isSelected());

			if(!useFolderCheck.isEnabled())
				newFolderField.setText("");
			else
				newFolderField.requestFocus();
		});
	}

	/**
	 * Enqueues a new FolderLoadTask on every change of state, whether the box was checked or
	 * unchecked.
	 */
	final void onModeChanged(ItemEvent e) {
		this.currentTask = new FolderLoadTask(this, ImageUtils.transformString(""), null, true);
		controller.taskQueue.enqueue(currentTask);
	}

	/**
	 * Stores the path in settings as well as showing it.
	 */
	final void setDestPath(File destFolder)
	{
		destPathField.setText(destFolder.getPath());
		LRTSettings.getInstance().importerDestPath = destFolder.getPath();
	}

	/**
	 * The argument is not used; the Vector from the last countSourceFiles is returned.
	 */
	public Vector getFileList(File srcFolder)
	{
		return fileList;
	}

	/**
	 * Imports the counted folder contents. It checks a file-count limit, asks for confirmation
	 * above 4000 files, builds and creates the destination subfolder, checks the DNG width, asks
	 * again when the DNG option is set, and then calls createImportTask. Any declined prompt or
	 * failed mkdir returns before a task is created.
	 */
	public void importFiles()
	{
		Vector files = getFileList(new File(sourcePathField.getText()));

		// Above a limit, unless cacheManager.allowsUnlimited, an alert is shown and nothing is
		// imported.
		if(files.size()>Integer.parseInt(new Fingerprint(new long[]{-6567892116040843544L, 3433539276790523832L}).toString()) && !SolvaZoMain.cacheManager.allowsUnlimited())
		{
			controller.showAlert(
					LocalizedText.text(new Fingerprint(new long[]{}).toString()),
					null,
					false);
			return;
		}

		if(files.size()>4000) {
			int answer = OptionDialogs.showOptionDialogForResult(
					this,
					"" + LocalizedText.text(nuL.j("")) + "" + files.size() + "" + LocalizedText.text(ImageUtils.transformString("")) + "",
					LocalizedText.text(nuL.j("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					new String[]{LocalizedText.text("YES"), LocalizedText.text("")},
					LocalizedText.text(""));
			if (answer != 0) {
				return;
			}
		}

		// With no counted files, a FolderLoadTask is enqueued and the method still goes on to
		// build the import task.
		if(fileCount==0)
		{
			this.currentTask = new FolderLoadTask(this, ImageUtils.transformString(""), LocalizedText.text(nuL.j("")), true);
			controller.taskQueue.enqueue(currentTask);
		}

		String destFolder = destPathField.getText();

		if (useFolderCheck.isSelected())
		{
			String baseFolderName = "";
			if (prefixCheck.isSelected())
			{
				baseFolderName = controller.describeFiles((File[]) files.toArray(new File[0])).toString();
				// With prefixCheck on and no folder name typed, the last character of the
				// description is dropped, so a description "abc_" gives the folder "abc".
				if (newFolderField.getText().isEmpty() && !baseFolderName.isEmpty())
					baseFolderName = baseFolderName.substring(0, baseFolderName.length() - 1);
			}
			destFolder = destPathField.getText()+File.separator + baseFolderName + newFolderField.getText();
			File f = new File(destFolder);

			// Unlike startImport, an existing folder is used as it is and its contents are left in
			// place.
			if (!f.exists())
			{
				if(!f.mkdir()){
					OptionDialogs.showMessage(
							this,
							LocalizedText.text(ImageUtils.transformString("")) + "\n" + f.getPath(),
							LocalizedText.text(nuL.j("")),
							JOptionPane.ERROR_MESSAGE);
					return;
				}else {
					// Refreshes the destination chooser at the parent folder so the new folder
					// shows.
					MainWindow.runOnUi(()->{destChooser.refreshSelection(f.getParentFile());});
				}
			}
		}


		// The fallback here is 0, unlike the 3840 used in onImportClicked and onWidthFocusLost; a
		// value that is not a number also unchecks dngOptionCheck.
		int dngWidth = 0;
		try{
			dngWidth = Integer.parseInt(dngWidthField.getText());
		}catch(NumberFormatException ignored2)
		{
			dngWidthField.setText(ImageUtils.transformString(""));
			dngOptionCheck.setSelected(false);
		}

		if(dngOptionCheck.isSelected())
		{
			int answer = OptionDialogs.showOptionDialogForResult(
					this,
					""+LocalizedText.text(nuL.j(""))+""+LocalizedText.text(ImageUtils.transformString(""))+"",
					LocalizedText.text(nuL.j("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					new String[]{LocalizedText.text("YES"),LocalizedText.text("")},
					LocalizedText.text(""));
			if (answer != 0)
			{
				return;
			}
		}

		AppLogger.trace(sourcePathField.getText()+"");
		AppLogger.trace(destFolder+"");

		currentTask = controller.createImportTask(files,  destFolder, copyMetadataCheck.isSelected(), recursiveCheck.isSelected(), dngConvertCheck.isSelected(), dngOptionCheck.isSelected(), dngWidth, modeCheck.isSelected());
	}

	public JPanel getProgressPanel() {
		return progressPanel;
	}

	public void showBusyCursor()
	{
		MainWindow.runOnUi(()->{
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		sourceChooserPanel.setEnabled(false);
		});
	}

	public void setPreviewImage(BufferedImage previewImage) {
		this.previewImage = previewImage;
		previewPanel.repaint();
	}

	/**
	 * Checks the width when the field loses focus. Text that is not a number is replaced with
	 * 3840. Any value below 640 other than 0, negatives included, shows an error and resets the
	 * field; 0 is accepted. Example: 500 shows the error, 0 and 1920 pass, and "abc" becomes 3840.
	 */
	final void onWidthFocusLost(FocusEvent e)
	{
		int dngWidth = 3840;
		try{dngWidth = Integer.parseInt(dngWidthField.getText());}
		catch(NumberFormatException ignored2)
		{
			dngWidthField.setText("" + dngWidth);
		}

		// Tell them why we reset their dng width
		if(dngWidth<640 && dngWidth !=0){
			OptionDialogs.showMessage(this, LocalizedText.text(nuL.j("")), LocalizedText.text(ImageUtils.transformString("")), JOptionPane.ERROR_MESSAGE);
			dngWidthField.setText(nuL.j(""));
		}
	}

	public JButton getCancelButton() {
		return progressCancelButton;
	}
}
