/*
 * Builds a Swing panel that edits the settings of one selected photo through a preview image, a
 * row of five keyframe buttons, a three-way mode radio group and a scrolling column of slider
 * editors in titled groups. selectRow binds the panel to a photo from the main window's list,
 * clears that photo's white-balance backups, syncs the radio group with the photo's mode column
 * and hands the photo to every registered editor; updateMode then writes white-balance values for
 * the chosen mode and shows only the matching pair of sliders. Slider edits come back through
 * onValueChanged, which writes into the photo, sets its mode to 4 and pushes changed photos to the
 * photo service. The fields photo and selectedRow hold the current binding, and setEnabled
 * recomputes every editor's and button's state, ending in updateButtons.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import solvazo.LocalizedText;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class WhiteBalancePanel extends JPanel
{
	private PlainButton previousKeyframeButton;
	private SliderEditor thirdGroupSecondSlider;
	private SliderEditor firstGroupSecondSlider;
	/**
	 * The only white-balance slider built as a SliderControl rather than a SliderEditor;
	 * registerEditor accepts it because both types are used as EnableableTarget.
	 */
	private SliderControl temperatureSlider;
	private PlainButton previousKeyframeActionButton;
	private PlainButton keyframeButton;
	private SliderEditor thirdGroupThirdSlider;
	private SliderEditor incrementalTintSlider;
	private JPanel previewPanel;
	private PlainButton nextKeyframeActionButton;
	private SliderEditor incrementalTemperatureSlider;
	private JRadioButton customModeRadio;
	private SliderEditor fourthGroupSecondSlider;
	private SliderEditor tintSlider;
	private JPanel whiteBalanceGroup;
	private JPanel secondSliderGroup;
	/**
	 * Table row last bound by selectRow; onValueChanged uses it to repaint that row after an edit.
	 */
	private int selectedRow;
	/**
	 * Null until selectRow binds a row in range; backupWhiteBalance, pushPhotoUpdate and onReapply
	 * dereference it without a null check.
	 */
	solvazo.photo.PreviewPhoto photo = null;
	private PlainButton nextKeyframeButton;
	private SliderEditor firstGroupFirstSlider;
	private JPanel firstSliderGroup;
	private SliderEditor firstGroupFifthSlider;
	private SliderEditor firstGroupSixthSlider;
	public solvazo.MainWindow mainWindow;
	private SliderEditor secondGroupFifthSlider;
	private JPanel modePanel;
	/**
	 * Every editor passed to registerEditor, in call order; setEnabled, resetValues and selectRow
	 * walk this list, so an editor left out of it keeps its old photo and enabled state.
	 */
	private final ArrayList<EnableableTarget> editors;
	private final PhotoPanel photoPanel;
	private SliderEditor secondGroupFirstSlider;
	private JRadioButton otherModeRadio;
	private JPanel buttonPanel;
	private SliderEditor secondGroupFourthSlider;
	private SliderEditor secondGroupThirdSlider;
	private JRadioButton defaultModeRadio;
	private SliderEditor thirdGroupFirstSlider;
	private JPanel thirdSliderGroup;
	private SliderEditor fourthGroupFirstSlider;
	private SliderEditor thirdGroupFourthSlider;
	private SliderEditor firstGroupFourthSlider;
	private ButtonGroup modeGroup;
	private SliderEditor secondGroupSecondSlider;
	private SliderEditor firstGroupThirdSlider;
	private JPanel fourthSliderGroup;

	/**
	 * Copies the four current white-balance columns into the photo's backup slots so that
	 * updateMode can restore them when custom mode is chosen again; each value is cast to Integer,
	 * so a null column stores a null backup.
	 */
	public void backupWhiteBalance()
	{
		this.photo.setTemperatureBackup((Integer)this.photo.getValue(solvazo.photo.PreviewPhoto.COL_BIAS_A));
		this.photo.setTintBackup((Integer)this.photo.getValue(solvazo.photo.PreviewPhoto.COL_BIAS_B));
		this.photo.setIncrementalTemperatureBackup((Integer)this.photo.getValue(solvazo.photo.PreviewPhoto.COL_ZERO_A));
		this.photo.setIncrementalTintBackup((Integer)this.photo.getValue(solvazo.photo.PreviewPhoto.COL_ZERO_B));
	}

	/**
	 * Initialises the editor with this panel as its owner and its start value, for example 5850
	 * for the temperature slider, then records it for later bulk updates; registering the same
	 * editor twice adds it to the list twice.
	 */
	public final void registerEditor(EnableableTarget editor, String name, String tagName, int value)
	{
		editor.init(name, tagName, this, value);
		this.editors.add(editor);
	}

	public boolean isDefaultModeSelected()
	{
		return this.defaultModeRadio.isSelected();
	}

	/**
	 * Gives each of the five buttons a localized tooltip, an enabled and a disabled icon and its
	 * own listener. It reads mainWindow.icons, so mainWindow must be assigned before this runs.
	 */
	private void initButtons()
	{
		this.previousKeyframeActionButton.setToolTipText(solvazo.LocalizedText.get(ParameterizedModel.decode("")));
		this.previousKeyframeActionButton.setIcon(this.mainWindow.icons.previousKeyframeActionIcon);
		this.previousKeyframeActionButton.setDisabledIcon(this.mainWindow.icons.previousKeyframeActionDisabledIcon);
		this.previousKeyframeActionButton.addActionListener(new ActionDelegate(this));
		this.nextKeyframeActionButton.setToolTipText(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
		this.nextKeyframeActionButton.setIcon(this.mainWindow.icons.nextKeyframeActionIcon);
		this.nextKeyframeActionButton.setDisabledIcon(this.mainWindow.icons.nextKeyframeActionDisabledIcon);
		this.nextKeyframeActionButton.addActionListener(new NextKeyframeActionListener(this));
		this.previousKeyframeButton.setToolTipText(solvazo.LocalizedText.get(ParameterizedModel.decode("")));
		this.previousKeyframeButton.setIcon(this.mainWindow.icons.previousKeyframeIcon);
		this.previousKeyframeButton.setDisabledIcon(this.mainWindow.icons.previousKeyframeDisabledIcon);
		this.previousKeyframeButton.addActionListener(new PreviousKeyframeListener(this));
		this.keyframeButton.setToolTipText(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
		this.keyframeButton.setIcon(this.mainWindow.icons.keyframeIcon);
		this.keyframeButton.setDisabledIcon(this.mainWindow.icons.keyframeDisabledIcon);
		this.keyframeButton.addActionListener(new KeyframeToggleListener(this));
		this.nextKeyframeButton.setToolTipText(solvazo.LocalizedText.get(ParameterizedModel.decode("")));
		this.nextKeyframeButton.setIcon(this.mainWindow.icons.nextKeyframeIcon);
		this.nextKeyframeButton.setDisabledIcon(this.mainWindow.icons.nextKeyframeDisabledIcon);
		this.nextKeyframeButton.addActionListener(new NextKeyframeListener(this));
		// Axis 0 is BoxLayout.X_AXIS, a single horizontal row.
		this.buttonPanel.setLayout(new BoxLayout(this.buttonPanel, 0));
		this.buttonPanel.setBorder(solvazo.UiScale.getInstance().emptyBorder(3));
		this.buttonPanel.add(this.previousKeyframeButton);
		this.buttonPanel.add(this.previousKeyframeActionButton);
		// The two glues on either side of the keyframe button keep it centred, with the previous
		// pair pinned left and the next pair pinned right.
		this.buttonPanel.add(Box.createHorizontalGlue());
		this.buttonPanel.add(this.keyframeButton);
		this.buttonPanel.add(Box.createHorizontalGlue());
		this.buttonPanel.add(this.nextKeyframeActionButton);
		this.buttonPanel.add(this.nextKeyframeButton);
	}

	/**
	 * Stacks the preview and button row above a scrolling column of the five slider groups. Within
	 * each group, the order of the add calls is the order the sliders appear on screen.
	 */
	private void initLayout()
	{
		// Axis 1 is BoxLayout.Y_AXIS, so children stack top to bottom.
		this.setLayout(new BoxLayout(this, 1));
		this.previewPanel.setBackground(new Color(55, 55, 55));
		this.previewPanel.setBorder(BorderFactory.createMatteBorder(8, 8, 3, 8, new Color(70, 70, 70)));
		// Minimum, preferred and maximum height are all 100, so the preview keeps a fixed height
		// while its width can grow from 100 to 1000.
		this.previewPanel.setMinimumSize(new Dimension(100, 100));
		this.previewPanel.setMaximumSize(new Dimension(1000, 100));
		this.previewPanel.setPreferredSize(new Dimension(100, 100));
		this.previewPanel.setLayout(new BorderLayout());
		this.previewPanel.add(this.photoPanel, FastByteArrayOutputStream.j(""));
		// whiteBalanceGroup already holds modePanel from the constructor, so the mode radios sit
		// above these four sliders.
		this.whiteBalanceGroup.add(this.temperatureSlider);
		this.whiteBalanceGroup.add(this.tintSlider);
		this.whiteBalanceGroup.add(this.incrementalTemperatureSlider);
		this.whiteBalanceGroup.add(this.incrementalTintSlider);
		this.firstSliderGroup.add(this.firstGroupFirstSlider);
		this.firstSliderGroup.add(this.firstGroupSecondSlider);
		this.firstSliderGroup.add(this.firstGroupThirdSlider);
		this.firstSliderGroup.add(this.firstGroupFourthSlider);
		this.firstSliderGroup.add(this.firstGroupFifthSlider);
		this.firstSliderGroup.add(this.firstGroupSixthSlider);
		this.secondSliderGroup.add(this.secondGroupFirstSlider);
		this.secondSliderGroup.add(this.secondGroupSecondSlider);
		this.secondSliderGroup.add(this.secondGroupThirdSlider);
		this.secondSliderGroup.add(this.secondGroupFourthSlider);
		this.secondSliderGroup.add(this.secondGroupFifthSlider);
		this.thirdSliderGroup.add(this.thirdGroupFirstSlider);
		this.thirdSliderGroup.add(this.thirdGroupSecondSlider);
		this.thirdSliderGroup.add(this.thirdGroupThirdSlider);
		this.thirdSliderGroup.add(this.thirdGroupFourthSlider);
		this.fourthSliderGroup.add(this.fourthGroupFirstSlider);
		this.fourthSliderGroup.add(this.fourthGroupSecondSlider);
		this.initButtons();
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BoxLayout(topPanel, 1));
		topPanel.add(this.previewPanel);
		topPanel.add(this.buttonPanel);
		JPanel sliderPanel = new JPanel();
		sliderPanel.setLayout(new BoxLayout(sliderPanel, 1));
		sliderPanel.add(this.whiteBalanceGroup);
		sliderPanel.add(this.firstSliderGroup);
		sliderPanel.add(this.secondSliderGroup);
		sliderPanel.add(this.thirdSliderGroup);
		sliderPanel.add(this.fourthSliderGroup);
		sliderPanel.add(Box.createVerticalGlue());
		// 20 and 31 are the JScrollPane constants for a vertical bar shown as needed and a
		// horizontal bar never shown, so the slider column only scrolls vertically.
		JScrollPane scrollPane = new JScrollPane(sliderPanel, 20, 31);
		scrollPane.getVerticalScrollBar().setUnitIncrement(LRTSettings.getInstance().scrollbarUnitIncrement);
		scrollPane.setBorder(null);
		this.add(topPanel);
		this.add(Box.createVerticalStrut(8));
		this.add(scrollPane);
		this.add(Box.createVerticalGlue());
	}

	/**
	 * Passing true forces the image update even while the main window is busy or rendering; false
	 * behaves like refresh.
	 */
	public void setRefreshing(boolean tf)
	{
		updatePreview(null, tf);
	}

	/**
	 * Applies the selected radio button to the bound photo and then shows the slider pair that
	 * fits the photo's white-balance kind. With no photo bound it returns at once and leaves
	 * slider visibility unchanged.
	 */
	public void updateMode()
	{
		if (this.photo == null)
		{
			return;
		}
		// Custom mode restores each value from its backup first. Without a backup, it uses the
		// slider's current value when the photo column is set, else a default. Example:
		// temperature backup null and COL_BIAS_A null gives 5850; tint gives 8, and the
		// incremental pair gives 0.
		if (this.isCustomModeSelected())
		{
			// In both custom and default mode the third radio is disabled, so the user can only
			// move between these two.
			this.otherModeRadio.setEnabled(false);
			this.photo.setValue(solvazo.photo.PreviewPhoto.COL_MODE, FastByteArrayOutputStream.j(""));
			if (this.photo.usesIncrementalWhiteBalance())
			{
				this.photo.setValue(solvazo.photo.PreviewPhoto.COL_ZERO_A, Integer.valueOf(this.photo.getIncrementalTemperatureBackup() != null ? this.photo.getIncrementalTemperatureBackup().intValue() : (this.photo.getValue(solvazo.photo.PreviewPhoto.COL_ZERO_A) != null ? this.incrementalTemperatureSlider.getSlider().getValue() : 0)));
				this.photo.setValue(solvazo.photo.PreviewPhoto.COL_ZERO_B, Integer.valueOf(this.photo.getIncrementalTintBackup() != null ? this.photo.getIncrementalTintBackup().intValue() : (this.photo.getValue(solvazo.photo.PreviewPhoto.COL_ZERO_B) != null ? this.incrementalTintSlider.getSlider().getValue() : 0)));
			}
			else
			{
				this.photo.setValue(solvazo.photo.PreviewPhoto.COL_BIAS_A, Integer.valueOf(this.photo.getTemperatureBackup() != null ? this.photo.getTemperatureBackup().intValue() : (this.photo.getValue(solvazo.photo.PreviewPhoto.COL_BIAS_A) != null ? this.temperatureSlider.getSlider().getValue() : 5850)));
				this.photo.setValue(solvazo.photo.PreviewPhoto.COL_BIAS_B, Integer.valueOf(this.photo.getTintBackup() != null ? this.photo.getTintBackup().intValue() : (this.photo.getValue(solvazo.photo.PreviewPhoto.COL_BIAS_B) != null ? this.tintSlider.getSlider().getValue() : 8)));
			}
		}
		else if (this.isDefaultModeSelected())
		{
			this.otherModeRadio.setEnabled(false);
			// The current values are backed up before the columns are cleared below, so switching
			// back to custom mode brings them back.
			this.backupWhiteBalance();
			// Metadata is loaded on demand so that the two property deletions below have a store
			// to act on; if loading still leaves no store, only the photo columns are cleared.
			if (this.photo.getMetadataStore() == null)
			{
				solvazo.AppLogger.trace(ParameterizedModel.decode(""));
				SolvaZoMain.getPhotoService().loadXmp(this.mainWindow.getPhotos(), this.photo.getPath(), this.photo);
			}
			this.photo.setValue(solvazo.photo.PreviewPhoto.COL_MODE, FastByteArrayOutputStream.j(""));
			if (this.photo.usesIncrementalWhiteBalance())
			{
				// Clearing the incremental pair and deleting the two stored properties drops the
				// photo's own values.
				this.photo.setValue(solvazo.photo.PreviewPhoto.COL_ZERO_A, null);
				this.photo.setValue(solvazo.photo.PreviewPhoto.COL_ZERO_B, null);
				if (this.photo.getMetadataStore() != null)
				{
					this.photo.getMetadataStore().deleteProperty(XmpSidecars.nsSecondary, ParameterizedModel.decode(""));
					this.photo.getMetadataStore().deleteProperty(XmpSidecars.nsSecondary, FastByteArrayOutputStream.j(""));
				}
			}
			else
			{
				this.photo.setValue(solvazo.photo.PreviewPhoto.COL_BIAS_A, null);
				this.photo.setValue(solvazo.photo.PreviewPhoto.COL_BIAS_B, null);
				if (this.photo.getMetadataStore() != null)
				{
					this.photo.getMetadataStore().deleteProperty(XmpSidecars.nsSecondary, ParameterizedModel.decode(""));
					this.photo.getMetadataStore().deleteProperty(XmpSidecars.nsSecondary, FastByteArrayOutputStream.j(""));
				}
			}
		}
		else
		{
			// A photo whose mode column holds neither known value keeps the third radio enabled so
			// it stays visible as the current choice.
			this.otherModeRadio.setEnabled(true);
		}
		// The absolute pair is shown only in custom mode on a non-incremental photo and the
		// incremental pair only in custom mode on an incremental one, so at most one pair is ever
		// visible.
		this.tintSlider.setVisible(this.isCustomModeSelected() && (this.photo == null || !this.photo.usesIncrementalWhiteBalance()));
		this.temperatureSlider.setVisible(this.isCustomModeSelected() && (this.photo == null || !this.photo.usesIncrementalWhiteBalance()));
		this.incrementalTemperatureSlider.setVisible(this.isCustomModeSelected() && this.photo != null && this.photo.usesIncrementalWhiteBalance());
		this.incrementalTintSlider.setVisible(this.isCustomModeSelected() && this.photo != null && this.photo.usesIncrementalWhiteBalance());
	}

	public boolean isOtherModeSelected()
	{
		return this.otherModeRadio.isSelected();
	}

	/**
	 * Called by editors when a value changes; e carries the edited tag and its value type, and may
	 * be null, in which case only the mode change, push and repaint steps run. Nothing happens
	 * while no photo is bound.
	 */
	public void onValueChanged(Entry e, double v)
	{
		if (this.photo != null)
		{
			if (e != null)
			{
				String tag = e.getTag();
				String type = e.getType();
				// On a photo using absolute white balance, an edit to either of these two tags
				// rewrites both absolute columns from the sliders, clears the incremental pair and
				// refreshes the backups, so the photo never holds both kinds at once.
				if (!this.photo.usesIncrementalWhiteBalance() && (tag.equals(ParameterizedModel.decode("")) || tag.equals(FastByteArrayOutputStream.j(""))))
				{
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_MODE, ParameterizedModel.decode(""));
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_BIAS_A, Integer.valueOf(this.temperatureSlider.getSlider().getValue()));
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_BIAS_B, Integer.valueOf(this.tintSlider.getSlider().getValue()));
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_ZERO_A, null);
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_ZERO_B, null);
					this.backupWhiteBalance();
				}
				// The incremental case mirrors the one above: both incremental columns come from
				// their sliders and the absolute pair is cleared.
				if (this.photo.usesIncrementalWhiteBalance() && (tag.equals(FastByteArrayOutputStream.j("")) || tag.equals(ParameterizedModel.decode(""))))
				{
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_MODE, FastByteArrayOutputStream.j(""));
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_ZERO_A, Integer.valueOf(this.incrementalTemperatureSlider.getSlider().getValue()));
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_ZERO_B, Integer.valueOf(this.incrementalTintSlider.getSlider().getValue()));
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_BIAS_A, null);
					this.photo.setValue(solvazo.photo.PreviewPhoto.COL_BIAS_B, null);
					this.backupWhiteBalance();
				}
				else
				{
					if (type.equalsIgnoreCase(ParameterizedModel.decode("")))
					{
						// For this type the value is truncated toward zero, so a slider value of
						// 12.7 is stored as 12.
						this.photo.setFieldValue(tag, Integer.valueOf((int)v));
					}
					if (type.equalsIgnoreCase(""))
					{
						this.photo.setFieldValue(tag, Double.valueOf(v));
					}
				}
				// In debug mode the edited tag is traced by its column index across all photos.
				if (LRTSettings.getInstance()._debug)
				{
					int tagIndex = solvazo.photo.PreviewPhoto.indexOfField(tag);
					SolvaZoMain.getPhotoService().traceTag(this.mainWindow.getPhotos(), tagIndex);
				}
			}
			// Any edit sets the photo to mode 4, the same state toggleKeyframe turns on, so
			// updateButtons then shows the keyframe icon.
			if (!this.photo.matchesMode(4))
			{
				this.photo.setMode(4);
			}
			// The panel is disabled while the update is pushed; it is enabled again by a later
			// updatePreview, refresh or selectRow once its conditions hold.
			this.setEnabled(false);
			this.pushPhotoUpdate();
			SolvaZoMain.mainWindow.getTableModel().fireTableRowsUpdated(this.selectedRow, this.selectedRow);
			SolvaZoMain.mainWindow.refreshView();
			// If the repaint left the table with no selection, the row under the main window's
			// position slider is selected again.
			if (this.mainWindow.getTable().getSelectedRow() < 0)
			{
				this.mainWindow.getTable().getSelectionModel().setSelectionInterval(this.mainWindow.getPositionSlider().getValue(), this.mainWindow.getPositionSlider().getValue());
			}
		}
	}

	public void refresh()
	{
		updatePreview(null, false);
	}

	/**
	 * Copies the bound photo's settings to every photo in the section returned for the row after
	 * the selection. It does nothing when the selection is already on the last table row.
	 */
	private void applyToNextPhotos(ActionEvent event)
	{
		int row = this.mainWindow.getTable().getSelectedRow();
		if (row >= this.mainWindow.getTable().getRowCount() - 1)
		{
			return;
		}
		int nextRow = row + 1;
		solvazo.photo.PhotoList targets = this.mainWindow.getPhotos().getSection(nextRow);
		for (solvazo.photo.PreviewPhoto target : targets)
		{
			// A failure on one photo shows an error and is logged, and the loop goes on with the
			// rest, so some targets can end up updated and others not.
			try
			{
				this.mainWindow.applySettings(target, this.photo, false);
			}
			catch (Exception e)
			{
				this.mainWindow.showError(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), solvazo.LocalizedText.get(ParameterizedModel.decode("")) + "" + solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
				solvazo.AppLogger.error(ParameterizedModel.decode(""), e);
			}
		}
		// Only the targets are sent to the photo service, and prepareApply runs after the copy
		// here, while onApply runs it before.
		SolvaZoMain.getPhotoService().update(targets);
		this.mainWindow.prepareApply(false);
		// Rebinding to the selected row reloads the radios and editors from the now-changed data.
		this.selectRow(this.mainWindow.getTable().getSelectedRow());
		this.mainWindow.refreshPreview();
		this.mainWindow.refreshView();
		this.updateButtons();
	}

	/**
	 * Creates every component, then wires them in a fixed order. mainWindow is set before
	 * initLayout because initButtons reads its icons, and modePanel is placed before initLayout so
	 * the radios come first in their group.
	 */
	public WhiteBalancePanel(solvazo.MainWindow app)
	{
		this.selectedRow = 0;
		this.editors = new ArrayList<EnableableTarget>();
		this.photoPanel = new PhotoPanel();
		this.previousKeyframeActionButton = new PlainButton();
		this.nextKeyframeActionButton = new PlainButton();
		this.previousKeyframeButton = new PlainButton();
		this.nextKeyframeButton = new PlainButton();
		this.keyframeButton = new PlainButton();
		this.buttonPanel = new JPanel();
		this.previewPanel = new JPanel();
		this.whiteBalanceGroup = new TitledPanel(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
		this.secondSliderGroup = new TitledPanel(solvazo.LocalizedText.get(ParameterizedModel.decode("")));
		this.firstSliderGroup = new TitledPanel(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
		this.thirdSliderGroup = new TitledPanel(solvazo.LocalizedText.get(ParameterizedModel.decode("")));
		this.fourthSliderGroup = new TitledPanel(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
		this.temperatureSlider = new SliderControl();
		this.tintSlider = new SliderEditor();
		this.incrementalTemperatureSlider = new SliderEditor();
		this.incrementalTintSlider = new SliderEditor();
		this.firstGroupSixthSlider = new SliderEditor();
		this.firstGroupSecondSlider = new SliderEditor();
		this.firstGroupFirstSlider = new SliderEditor();
		this.firstGroupThirdSlider = new SliderEditor();
		this.secondGroupFifthSlider = new SliderEditor();
		this.firstGroupFourthSlider = new SliderEditor();
		this.secondGroupFourthSlider = new SliderEditor();
		this.firstGroupFifthSlider = new SliderEditor();
		this.secondGroupSecondSlider = new SliderEditor();
		this.secondGroupFirstSlider = new SliderEditor();
		this.secondGroupThirdSlider = new SliderEditor();
		this.thirdGroupFirstSlider = new SliderEditor();
		this.thirdGroupSecondSlider = new SliderEditor();
		this.thirdGroupThirdSlider = new SliderEditor();
		this.thirdGroupFourthSlider = new SliderEditor();
		this.fourthGroupFirstSlider = new SliderEditor();
		this.fourthGroupSecondSlider = new SliderEditor();
		this.customModeRadio = new JRadioButton(solvazo.LocalizedText.get(ParameterizedModel.decode("")));
		this.defaultModeRadio = new JRadioButton(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
		this.otherModeRadio = new JRadioButton(solvazo.LocalizedText.get(ParameterizedModel.decode("")));
		// The ButtonGroup keeps exactly one of the three radios selected at a time.
		this.modeGroup = new ButtonGroup();
		this.modePanel = new JPanel();
		this.mainWindow = app;
		this.defaultModeRadio.setRolloverIcon(solvazo.LookAndFeelDefaults.radioRolloverIcon);
		this.defaultModeRadio.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.radioRolloverSelectedIcon);
		this.customModeRadio.setRolloverIcon(solvazo.LookAndFeelDefaults.radioRolloverIcon);
		this.customModeRadio.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.radioRolloverSelectedIcon);
		this.otherModeRadio.setRolloverIcon(solvazo.LookAndFeelDefaults.radioRolloverIcon);
		this.otherModeRadio.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.radioRolloverSelectedIcon);
		this.modeGroup.add(this.defaultModeRadio);
		this.modeGroup.add(this.customModeRadio);
		this.modeGroup.add(this.otherModeRadio);
		this.modePanel.add(this.defaultModeRadio);
		this.modePanel.add(this.customModeRadio);
		this.modePanel.add(this.otherModeRadio);
		// Fixing the mode row at 250 by 40 stops the vertical BoxLayout from stretching it.
		this.modePanel.setMaximumSize(new Dimension(250, 40));
		this.modePanel.setPreferredSize(new Dimension(250, 40));
		this.modePanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 5));
		this.whiteBalanceGroup.add(this.modePanel);
		this.initLayout();
		// Before any photo is bound, default mode is selected and all four white-balance sliders
		// are hidden; the listeners are attached only after this, so none of them sees the initial
		// selection.
		this.defaultModeRadio.setSelected(true);
		this.tintSlider.setVisible(false);
		this.temperatureSlider.setVisible(false);
		this.incrementalTemperatureSlider.setVisible(false);
		this.incrementalTintSlider.setVisible(false);
		ActionListener modeRadioActionListener = new PlayerActionListener(this);
		this.defaultModeRadio.addActionListener(modeRadioActionListener);
		this.customModeRadio.addActionListener(modeRadioActionListener);
		this.otherModeRadio.addActionListener(modeRadioActionListener);
		ItemListener modeRadioItemListener = new NoOpItemListener(this);
		this.defaultModeRadio.addItemListener(modeRadioItemListener);
		this.customModeRadio.addItemListener(modeRadioItemListener);
		this.otherModeRadio.addItemListener(modeRadioItemListener);
		// Start values are 5850 and 8 for the absolute pair and 0 for every other editor;
		// registration order fixes the order of the editors list.
		this.registerEditor(this.temperatureSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 5850);
		this.registerEditor(this.tintSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 8);
		this.registerEditor(this.incrementalTemperatureSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.incrementalTintSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.firstGroupFirstSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.firstGroupSecondSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.firstGroupThirdSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.firstGroupFourthSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.firstGroupFifthSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.firstGroupSixthSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.secondGroupFourthSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.secondGroupFifthSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.secondGroupFirstSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.secondGroupSecondSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.secondGroupThirdSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.thirdGroupFirstSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.thirdGroupSecondSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.thirdGroupThirdSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.thirdGroupFourthSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.fourthGroupFirstSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		this.registerEditor(this.fourthGroupSecondSlider, solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), ParameterizedModel.decode(""), 0);
		// The panel starts disabled and stays so until selectRow or updatePreview finds a single
		// selected row with a bound photo.
		this.setEnabled(false);
	}

	/**
	 * Sets every registered editor to 0.0, including the two absolute white-balance sliders whose
	 * start values were 5850 and 8, then disables the panel.
	 */
	public void resetValues()
	{
		for (EnableableTarget editor : this.editors)
		{
			editor.setValue(Double.valueOf(0.0));
		}
		this.setEnabled(false);
	}

	public boolean isCustomModeSelected()
	{
		return this.customModeRadio.isSelected();
	}

	/**
	 * super.setEnabled runs first because updateButtons reads isEnabled. Editors are only touched
	 * when their state differs from tf.
	 */
	@Override
	public void setEnabled(boolean tf)
	{
		super.setEnabled(tf);
		for (EnableableTarget editor : this.editors)
		{
			if (editor.isEnabled() != tf)
			{
				editor.setEnabled(tf);
			}
		}
		this.defaultModeRadio.setEnabled(tf);
		this.customModeRadio.setEnabled(tf);
		// The third radio ignores tf: it is enabled exactly while it is selected, so the user can
		// see it but never pick it.
		this.otherModeRadio.setEnabled(this.isOtherModeSelected());
		this.updateButtons();
	}

	/**
	 * Enables each keyframe button from the selection and the photo list. All five are disabled
	 * when there are no photos, no selected row, no loaded project or the panel itself is
	 * disabled.
	 */
	public void updateButtons()
	{
		if (this.mainWindow.getPhotos() == null || this.mainWindow.getPhotos().size() == 0 || this.mainWindow.getTable().getSelectedRow() < 0 || !this.mainWindow.isProjectLoaded() || !this.isEnabled())
		{
			this.nextKeyframeActionButton.setEnabled(false);
			this.previousKeyframeActionButton.setEnabled(false);
			this.nextKeyframeButton.setEnabled(false);
			this.previousKeyframeButton.setEnabled(false);
			this.keyframeButton.setEnabled(false);
			return;
		}
		int selectedIndex = this.mainWindow.getTable().getSelectedRow();
		solvazo.photo.PreviewPhoto selectedPhoto = null;
		if (selectedIndex >= 0 && selectedIndex < this.mainWindow.getPhotos().size())
		{
			selectedPhoto = this.mainWindow.getPhotos().get(selectedIndex);
		}
		if (selectedPhoto != null)
		{
			// The previous and next buttons need a marked photo on that side of the selection, as
			// reported by findPrevMarked and findNextMarked.
			boolean hasNext = this.mainWindow.getPhotos().findNextMarked(selectedIndex) != null;
			boolean hasPrevious = this.mainWindow.getPhotos().findPrevMarked(selectedIndex) != null;
			this.previousKeyframeButton.setEnabled(hasPrevious);
			this.nextKeyframeButton.setEnabled(hasNext);
			// The two action buttons additionally need the selected photo to be in mode 4.
			// Example: a neighbour is marked but the selected photo is in mode 0, so only the
			// plain previous and next buttons are enabled.
			if (selectedPhoto.matchesMode(4))
			{
				this.previousKeyframeActionButton.setEnabled(hasPrevious);
				this.nextKeyframeActionButton.setEnabled(hasNext);
			}
			else
			{
				this.previousKeyframeActionButton.setEnabled(false);
				this.nextKeyframeActionButton.setEnabled(false);
			}
			if (selectedPhoto.matchesMode(4))
			{
				this.keyframeButton.setIcon(this.mainWindow.icons.keyframeIcon);
				this.keyframeButton.setDisabledIcon(this.mainWindow.icons.keyframeDisabledIcon);
			}
			else
			{
				this.keyframeButton.setIcon(this.mainWindow.icons.noKeyframeIcon);
				this.keyframeButton.setDisabledIcon(this.mainWindow.icons.noKeyframeDisabledIcon);
			}
		}
		else
		{
			this.previousKeyframeActionButton.setEnabled(false);
			this.nextKeyframeActionButton.setEnabled(false);
			this.previousKeyframeButton.setEnabled(false);
			this.nextKeyframeButton.setEnabled(false);
		}
		// Past the guard the keyframe button is always enabled, even when the selected index lies
		// outside the photo list.
		this.keyframeButton.setEnabled(true);
	}

	/**
	 * Reapplies settings to the bound photo, with that same photo given as both target and source,
	 * after prepareReapply.
	 */
	final void onReapply(ActionEvent actionEvent)
	{
		solvazo.photo.PreviewPhoto source = this.photo;
		this.mainWindow.prepareReapply(false);
		try
		{
			this.mainWindow.applySettings(this.photo, source, false);
		}
		catch (Exception e)
		{
			this.mainWindow.showError(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), solvazo.LocalizedText.get(ParameterizedModel.decode("")) + "" + solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
			solvazo.AppLogger.error(ParameterizedModel.decode(""), e);
		}
		this.selectRow(this.mainWindow.getTable().getSelectedRow());
		this.pushPhotoUpdate();
		this.mainWindow.refreshPreview();
		this.mainWindow.refreshView();
		this.updateButtons();
	}

	/**
	 * Sends the photo service every photo the list reports as changed, plus the bound photo when
	 * it is modified; it needs a bound photo.
	 */
	public void pushPhotoUpdate()
	{
		solvazo.photo.PhotoList targets = new solvazo.photo.PhotoList(this.mainWindow.getPhotos().getChangedPhotos());
		if (this.photo.isModified())
		{
			targets.add(this.photo);
		}
		SolvaZoMain.getPhotoService().update(targets);
	}

	/**
	 * Switches the selected row between mode 4 and mode 0. A busy photo can be switched off but
	 * not on; afterwards table cells 0 and 1 of that row are repainted and the buttons updated.
	 */
	final void toggleKeyframe(ActionEvent event)
	{
		int row = this.mainWindow.getTable().getSelectedRow();
		solvazo.photo.PreviewPhoto selected = this.mainWindow.getPhotos().get(row);
		if (selected.matchesMode(4))
		{
			selected.setMode(0);
		}
		else if (!selected.isBusy())
		{
			selected.setMode(4);
		}
		this.mainWindow.getTableModel().fireTableCellUpdated(row, 0);
		this.mainWindow.getTableModel().fireTableCellUpdated(row, 1);
		this.updateButtons();
	}

	/**
	 * Schedules the image update on the event thread when refresh is forced or the main window is
	 * neither busy nor rendering, then recomputes whether the panel should be enabled.
	 */
	public void updatePreview(StackedBarChart histogramData, boolean refresh)
	{
		if (refresh || !SolvaZoMain.mainWindow.isBusy() && !SolvaZoMain.mainWindow.isRendering())
		{
			solvazo.MainWindow.runOnEventThread(() ->
			{
				this.photoPanel.updateImage(this.mainWindow.getPhotos(), histogramData, refresh);
			});
		}
		// Enabling needs a bound photo, a loaded project, a loaded metadata store and exactly one
		// selected row. Example: with two rows selected, newEnable is false and an enabled panel
		// is disabled.
		boolean newEnable = this.photo != null && this.mainWindow.isProjectLoaded() && this.photo.getMetadataStore() != null && SolvaZoMain.mainWindow.getTable().getSelectedRowCount() == 1;
		// setEnabled is scheduled only when the state changes, which avoids redoing all editors
		// and buttons on every preview refresh.
		if (this.isEnabled() != newEnable)
		{
			solvazo.MainWindow.runOnEventThread(() ->
			{
				this.setEnabled(newEnable);
			});
		}
	}

	/**
	 * Binds the panel to a table row and brings every control in line with it. An index of -1
	 * returns at once; an index outside the photo list keeps the previous photo bound but still
	 * runs the enable, mode, refresh and button steps below.
	 */
	public void selectRow(int selectedRow)
	{
		if (selectedRow == -1)
		{
			return;
		}
		if (this.mainWindow.getPhotos() != null && this.mainWindow.getPhotos().size() > 0 && selectedRow < this.mainWindow.getPhotos().size())
		{
			this.selectedRow = selectedRow;
			this.photo = this.mainWindow.getPhotos().get(selectedRow);
			// The backups are cleared so that updateMode's custom branch cannot restore values
			// taken from the previously bound photo.
			this.photo.setTemperatureBackup((Integer)null);
			this.photo.setTintBackup((Integer)null);
			this.photo.setIncrementalTemperatureBackup((Integer)null);
			this.photo.setIncrementalTintBackup((Integer)null);
			this.photoPanel.setPhotoAndRefresh(this.mainWindow.getPhotos(), this.photo);
			// The mode column chooses the radio: one value selects custom, another default, any
			// other non-null value the third radio, and null selects default. A radio is set only
			// when it is not already selected.
			if (this.photo.getValue(solvazo.photo.PreviewPhoto.COL_MODE) != null)
			{
				if (((String)this.photo.getValue(solvazo.photo.PreviewPhoto.COL_MODE)).equalsIgnoreCase(ParameterizedModel.decode("")))
				{
					if (!this.customModeRadio.isSelected())
					{
						this.customModeRadio.setSelected(true);
					}
				}
				else if (((String)this.photo.getValue(solvazo.photo.PreviewPhoto.COL_MODE)).equalsIgnoreCase(FastByteArrayOutputStream.j("")))
				{
					if (!this.defaultModeRadio.isSelected())
					{
						this.defaultModeRadio.setSelected(true);
					}
				}
				else if (!this.otherModeRadio.isSelected())
				{
					this.otherModeRadio.setSelected(true);
				}
			}
			else if (!this.defaultModeRadio.isSelected())
			{
				this.defaultModeRadio.setSelected(true);
			}
			// Editors receive the photo after the radios are synced, so each one reads the newly
			// bound photo.
			for (EnableableTarget editor : this.editors)
			{
				editor.setPhoto(this.photo);
			}
		}
		// Enable state is settled before updateMode, which may then change the third radio's
		// enabled state and write white-balance values for the new photo.
		this.setEnabled(this.mainWindow.isProjectLoaded() && SolvaZoMain.mainWindow.getTable().getSelectedRowCount() == 1);
		this.updateMode();
		this.refresh();
		this.updateButtons();
	}

	/**
	 * Copies settings to the following section when shift is held, otherwise reapplies them to the
	 * bound photo itself.
	 */
	final void onApply(ActionEvent event)
	{
		// modifier bit 1 is the shift key
		if ((event.getModifiers() & 1) != 0)
		{
			this.applyToNextPhotos(event);
		}
		else
		{
			// As in onReapply, the bound photo is both target and source, but prepareApply runs
			// before the copy instead of prepareReapply.
			solvazo.photo.PreviewPhoto source = this.photo;
			this.mainWindow.prepareApply(false);
			try
			{
				this.mainWindow.applySettings(this.photo, source, false);
			}
			catch (Exception e)
			{
				this.mainWindow.showError(solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")), solvazo.LocalizedText.get(ParameterizedModel.decode("")) + "" + solvazo.LocalizedText.get(FastByteArrayOutputStream.j("")));
				solvazo.AppLogger.error(ParameterizedModel.decode(""), e);
			}
			// Failures are shown and logged without stopping the rebind, push and refresh that
			// follow.
			this.selectRow(this.mainWindow.getTable().getSelectedRow());
			this.pushPhotoUpdate();
			this.mainWindow.refreshPreview();
			this.mainWindow.refreshView();
			this.updateButtons();
		}
	}
}
