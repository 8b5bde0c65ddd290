/*
 * Builds a two-row collapsible tool panel for the main window. The constructor registers three
 * sub-panels through addEntry: the filter and preview panels on row 0 and a deflicker panel on row
 * 1. It fills both rows with check boxes and buttons bound to actions from mainWindow.controls,
 * separated by icon labels. The create methods store the filter and preview panels so their
 * getters work afterwards. updateContents hides everything and clears all four check boxes.
 */
package unnamed;

import com.drew.imaging.pcx.Con;

import javax.swing.Box;
import javax.swing.JLabel;

import solvazo.LocalizedText;
import solvazo.MainWindow;

public class OptionsPanel extends CollapsibleRowPanel {
	private FilterPanel firstPanel = null;
	private IconCheckBox iconBox;
	private solvazo.IconSet config;
	IconCheckBox filterBox;
	IconCheckBox optionBox;

	private SpeedDialog previewPanel = null;
	IconCheckBox autoBox;

	public SpeedDialog getPreviewPanel() {
		return previewPanel;
	}

	/**
	 * Each call makes a new panel and replaces the stored one.
	 */
	public BasePanel createFirstPanel() {
		this.firstPanel = new FilterPanel(this.context);
		return this.firstPanel;
	}

	public IconCheckBox getFilterBox() {
		return this.filterBox;
	}

	public FilterPanel getFirstPanel() {
		return this.firstPanel;
	}

	public IconCheckBox getIconBox() {
		return this.iconBox;
	}

	public IconCheckBox getAutoBox() {
		return this.autoBox;
	}

	public BasePanel createSecondPanel() {
		return new DeflickerPanel2(this.context);
	}

	public BasePanel createPreviewPanel() {
		this.previewPanel = new SpeedDialog(this.context, false, false);
		return this.previewPanel;
	}

	public IconCheckBox getOptionBox() {
		return this.optionBox;
	}

	public OptionsPanel(MainWindow mainWindow) {
		super(mainWindow, 2);
		// This must come first, because the icons for the boxes and buttons below are read from
		// this icon set.
		config = mainWindow.iconSet;
		// The local shadows the field; createFirstPanel has already stored the same panel there.
		BasePanel firstPanel = this.createFirstPanel();
		addEntry(Con.j(""), firstPanel, 0);
		optionBox = new IconCheckBox(mainWindow.controls.optionToggleAction, LocalizedText.j(ImageHeader.j("")), config.optionIcon);
		optionBox.setText("" + LocalizedText.j(Con.j("")) + "");
		optionBox.addItemListener(new CheckBoxListener2(this, mainWindow));
		getRowPanel(0).add(optionBox);
		// The inherited icon field serves as a spacer between controls.
		getRowPanel(0).add(new JLabel(icon));
		BasePanel previewPanel = this.createPreviewPanel();
		this.addEntry(ImageHeader.j(""), previewPanel, 0);
		this.autoBox = new IconCheckBox(mainWindow.controls.autoToggleAction, LocalizedText.j(Con.j("")),
				this.config.autoIcon);
		this.autoBox.addItemListener(new ModeToggleListener(this, mainWindow));
		this.getRowPanel(0).add(this.autoBox);
		this.getRowPanel(0).add(new JLabel(this.icon));
		ActionButton resetButton = new ActionButton(mainWindow.controls.resetAction, LocalizedText
				.j(ImageHeader.j("")), this.config.resetIcon);
		resetButton.addActionListener(new ClearSelectionsListener(this));
		this.getRowPanel(0).add(resetButton);
		this.getRowPanel(0).add(new JLabel(this.icon));
		// A Swing component has one parent, so adding the window's toolbar here moves it into this
		// row.
		this.getRowPanel(0).add(mainWindow.toolbar);
		this.getRowPanel(0).add(new JLabel(this.icon));
		JLabel timeLabel = new StyledLabel(LocalizedText.j(Con.j("")));
		timeLabel.setToolTipText(LocalizedText.j(ImageHeader.j("")));
		this.getRowPanel(0).add(timeLabel);
		// The glue takes up the spare width, so the row's controls stay packed to the left.
		this.getRowPanel(0).add(Box.createHorizontalGlue());
		// Indents row 1 by 20 pixels relative to row 0.
		this.getRowPanel(1).add(Box.createHorizontalStrut(20));
		this.getRowPanel(1).add(
				new StyledLabel(LocalizedText.j(Con.j("")), LocalizedText
						.j(ImageHeader.j(""))));
		this.getRowPanel(1).add(new JLabel(this.icon));
		this.getRowPanel(1).add(
				new ActionButton(mainWindow.controls.secondRowAction, LocalizedText.j(Con.j("")),
						this.config.secondRowIcon));
		BasePanel secondPanel = this.createSecondPanel();
		this.addEntry(ImageHeader.j(""), secondPanel, 1);
		this.iconBox = new IconCheckBox(mainWindow.controls.iconToggleAction, LocalizedText.j(Con.j("")),
				this.config.iconToggleIcon);
		this.filterBox = new IconCheckBox(mainWindow.controls.filterToggleAction, LocalizedText.j(ImageHeader.j("")),
				this.config.filterIcon);
		// The box shows its state through a selected and an unselected image; rollover uses the
		// same pair, so hovering does not change its look.
		this.iconBox.setIcon(config.unselectedIcon);
		this.iconBox.setRolloverIcon(config.unselectedIcon);
		this.iconBox.setSelectedIcon(config.selectedIcon);
		this.iconBox.setRolloverSelectedIcon(config.selectedIcon);
		this.filterBox.addItemListener(new ItemSelectionListener(this, mainWindow));
		this.getRowPanel(1).add(new JLabel(this.icon));
		this.getRowPanel(1).add(this.iconBox);
		this.getRowPanel(1).add(new JLabel(this.icon));
		this.getRowPanel(1).add(this.filterBox);
		this.getRowPanel(1).add(new JLabel(this.icon));
		// Reuses the variable for a second label of the same kind in row 1.
		timeLabel = new StyledLabel(LocalizedText.j(Con.j("")));
		timeLabel.setToolTipText(LocalizedText.j(ImageHeader.j("")));
		this.getRowPanel(1).add(timeLabel);
		this.getRowPanel(1).add(new StyledLabel("  " + LocalizedText.j(Con.j("")).toUpperCase() + "  "));
		this.getRowPanel(1).add(
				new ActionButton(mainWindow.controls.captionAction, LocalizedText.j(ImageHeader.j(""))));
		// Pushes the last button to the right end of row 1.
		this.getRowPanel(1).add(Box.createHorizontalGlue());
		this.getRowPanel(1).add(
				new ActionButton(mainWindow.controls.trailingAction, LocalizedText.j(Con.j("")),
						this.config.trailingIcon));
	}

	@Override
	public void updateContents() {
		// setSelected(false) fires the item listeners of any box that was checked, so their
		// handlers run as part of this reset.
		this.hideAll();
		this.optionBox.setSelected(false);
		this.iconBox.setSelected(false);
		this.filterBox.setSelected(false);
		this.autoBox.setSelected(false);
	}
}
