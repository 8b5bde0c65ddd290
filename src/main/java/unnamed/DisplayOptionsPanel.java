/*
 * Builds a two-row options strip on top of CollapsibleRowPanel. The constructor creates sub-panels
 * through the create methods and registers each with addEntry under a key and a row index. It then
 * fills row panels 0 and 1 with toggles, buttons and labels wired to actions from the main
 * window's controls. Getters, several of them aliases of one another, hand out the stored objects
 * afterwards. updateContents and resetPanel both hide every entry, and updateContents also clears
 * five toggles.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;

import solvazo.IconSet;
import solvazo.LocalizedText;
import solvazo.MainWindow;

public class DisplayOptionsPanel extends CollapsibleRowPanel
{

	public DisplayOptionsPanel(MainWindow context2)
	{

		// The parent constructor runs first; the create methods below read the inherited context
		// field, not context2.
		super(context2, 2);
		resources = context2.icons;

		// createFilterPanel already assigns filterPanel, so this line stores the same object
		// again. The cast narrows the BasePanel return type back to SpeedDialog.
		filterPanel = (SpeedDialog) this.createFilterPanel();
		this.addEntry(UL.j(""), filterPanel, 0);
		extraPanel = (ControlPanel) this.createExtraPanel();

		this.addEntry(AZ.j(""), extraPanel , 0);

		// Each toggle takes its action from context2.controls and gets its own item listener,
		// which receives both this panel and the main window.
		smoothToggle = new IconCheckBox(context2.controls.smoothAction, LocalizedText.get(UL.j("")), resources.smoothIcon);

		smoothToggle.addItemListener(new TimelapseToggleListener(this, context2));

		getRowPanel(0).add(smoothToggle);

		getRowPanel(0).add(new JLabel(icon));

		lowResToggle = new IconCheckBox(context2.controls.lowResAction, LocalizedText.get(AZ.j("")),
				resources.lowResIcon);
		lowResToggle.addItemListener(new PhotoModeListener(this, context2));
		getRowPanel((0)).add(lowResToggle);

		getRowPanel(0).add(new JLabel(icon));

		ActionButton helpAction = new ActionButton(context2.controls.helpAction, LocalizedText.get(UL.j("")), resources.helpIcon);
		helpAction.addActionListener(new ResetActionListener(this));
		getRowPanel(0).add(helpAction);
		getRowPanel(0).add(new JLabel(icon));
		// Adding the main window's toolbar moves it into row 0, since a Swing component has only
		// one parent at a time.
		getRowPanel(0).add(context2.toolbar);
		getRowPanel(0).add(new JLabel(icon));
		StyledLabel speedLabel = new StyledLabel(LocalizedText.get(AZ.j("")));
		speedLabel.setToolTipText(LocalizedText.get(UL.j("")));
		getRowPanel(0).add(speedLabel);
		// The glue takes up spare width, so hdToggle, added to row 0 after it, sits at the far end
		// of the row.
		getRowPanel(0).add(Box.createHorizontalGlue());

		// The returned panel is not kept here, because createExtraSettings has already stored it
		// in extraSettings, which getExtraSettings reads.
		super.addEntry(AZ.j(""), (BasePanel) this.createExtraSettings(), 0);

		hdToggle = new IconCheckBox(context2.controls.hdAction, LocalizedText.get(UL.j("")), resources.hdIcon);
		// setText replaces the text passed to the constructor one line earlier.
		hdToggle.setText("" + LocalizedText.get(AZ.j("")) + "");
		hdToggle.addItemListener(new HdToggleListener(this, context2));

		getRowPanel(0).add(hdToggle);

		getRowPanel(1).add(Box.createHorizontalStrut(20));
		StyledLabel deflickLabel = new StyledLabel(LocalizedText.get(UL.j("")), LocalizedText.get(AZ.j("")));
		getRowPanel(1).add(deflickLabel);
		getRowPanel(1).add(new JLabel(icon));
		ActionButton detailAction = new ActionButton(context2.controls.detailsAction, LocalizedText.get(UL.j("")), resources.detailsIcon);
		detailAction.addActionListener(new HelpActionListener(this, context2));
		getRowPanel(1).add(detailAction);
		getRowPanel(1).add(new JLabel(icon));

		// createGridPanel does not assign the field, so this line is what lets getGridPanel and
		// getSliderPanel return a panel.
		gridPanel = this.createGridPanel();
		super.addEntry(AZ.j(""), gridPanel, 1);

		iconToggle = new IconCheckBox(context2.controls.iconAction, LocalizedText.get(UL.j("")),
				resources.iconToggleIcon);
		// The off icon covers the normal and rollover states and the on icon covers both selected
		// states, so hovering never shows the wrong picture.
		iconToggle.setIcon(resources.iconOff);
		iconToggle.setRolloverIcon(resources.iconOff);
		iconToggle.setSelectedIcon(resources.iconOn);
		iconToggle.setRolloverSelectedIcon(resources.iconOn);
		iconToggle.addItemListener(new ToggleItemListener(this, context2));

		secondaryToggle = new IconCheckBox(context2.controls.secondaryAction, LocalizedText.get(AZ.j("")),resources.secondaryIcon);
		secondaryToggle.addItemListener(new SelectionListener2(this, context2));

		getRowPanel((1)).add(iconToggle);
		getRowPanel((1)).add(new JLabel(icon));

		getRowPanel((1)).add(secondaryToggle);
		getRowPanel((1)).add(new JLabel(icon));

		// The local speedLabel is reused for a second label in row 1; the first label stays in row
		// 0.
		speedLabel = new StyledLabel(LocalizedText.get(UL.j("")));
		speedLabel.setToolTipText(LocalizedText.get(AZ.j("")));
		getRowPanel((1)).add(speedLabel);
		getRowPanel((1)).add(new StyledLabel("  " + LocalizedText.get(UL.j("")).toUpperCase() + "  "));

		getRowPanel((1)).add(new ActionButton(context2.controls.infoAction, LocalizedText.get(AZ.j(""))));
		getRowPanel((1)).add(Box.createHorizontalGlue());
		// The lock button comes after the glue, so it is pushed to the right end of row 1.
		getRowPanel((1)).add(new ActionButton(context2.controls.lockAction, LocalizedText.get(UL.j("")),resources.lockIcon));

	}

	public DeflickerPanel2 getGridPanel() {
		return (DeflickerPanel2) gridPanel;
	}

	public IconCheckBox getLowResToggle() {
		return lowResToggle;
	}

	public FilterPanel getExtraSettings() {
		return (FilterPanel) this.extraSettings;
	}

	public IconCheckBox getSmoothToggle() {
		return smoothToggle;
	}

	public IconCheckBox getSecondaryToggle() {
		return secondaryToggle;
	}

	public IconCheckBox getIconToggle() {
		return iconToggle;
	}

	/**
	 * The alias getters return the same objects as the named getters.
	 */
	public IconCheckBox getPreviewToggle() {
		return getSmoothToggle();
	}

	public IconCheckBox getCompareToggle() {
		return getLowResToggle();
	}

	public IconCheckBox getOverlayToggle() {
		return getIconToggle();
	}

	public IconCheckBox getUpdateToggle() {
		return getSecondaryToggle();
	}

	public DeflickerPanel2 getOverlayPanel() {
		return getGridPanel();
	}

	public SliderPanel getSliderPanel() {
		return getGridPanel().getSliderPanel();
	}

	public ControlPanel getPanel() {
		return extraPanel;
	}

	public BasePanel createFilterPanel() {
		filterPanel = new SpeedDialog(context, true, false);
		return filterPanel;
	}

	public DeflickerPanel2 createGridPanel() {
		DeflickerPanel2 gridPanel = new DeflickerPanel2(context);

		return gridPanel;
	}

	public IconCheckBox getHdToggle() {
		return hdToggle;
	}

	public SpeedDialog getFilterPanel() {
		return filterPanel;
	}

	public IconCheckBox getHdToggleControl() {
		return hdToggle;
	}

	public BasePanel createExtraPanel() {
		extraPanel = new ControlPanel(context);
		return extraPanel;
	}

	public BasePanel createExtraSettings() {
		extraSettings = new FilterPanel(context);

		return extraSettings;
	}

	/**
	 * Only hides entries; unlike updateContents, it leaves toggle states unchanged.
	 */
	public void resetPanel() {
		hideAll();
	}

	/**
	 * The id goes unchanged to the parent's showEntry; setStatus does the same with hideEntry.
	 */
	public void applyMode(String id) {
		showEntry(id);
	}

	public void setStatus(String id) {
		hideEntry(id);
	}

	@Override
	public void updateContents() {
		// Hides every entry, then deselects all five toggles.
		hideAll();

		hdToggle.setSelected(false);
		lowResToggle.setSelected(false);

		iconToggle.setSelected(false);
		secondaryToggle.setSelected(false);
		smoothToggle.setSelected(false);

	}

	private SpeedDialog filterPanel = null;
	ControlPanel extraPanel = null;
	private FilterPanel extraSettings = null;

	private DeflickerPanel2 gridPanel = null;
	IconCheckBox smoothToggle;

	private IconSet resources;
	private IconCheckBox iconToggle;
	IconCheckBox secondaryToggle;

	IconCheckBox hdToggle;

	IconCheckBox lowResToggle;

}
