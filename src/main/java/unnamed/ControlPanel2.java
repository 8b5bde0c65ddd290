/*
 * Builds a two-row collapsible control panel. Row 0 pairs the options dialog with an enable
 * checkbox, a browse button, the window's toolbar and a label. Row 1 pairs a deflicker path panel
 * with reset and clear buttons, a scale checkbox, a second browse button and a label. Each control
 * is wired to an action from context.controls and a listener that refers back to this panel. The
 * extra getters return one of the two checkboxes under other names, and updateContents hides every
 * entry and clears both checkboxes.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;

import solvazo.IconSet;
import solvazo.LocalizedText;
import solvazo.MainWindow;

public class ControlPanel2 extends CollapsibleRowPanel {

    /**
     * Package-private, and also returned by getToggleButton.
     */
    IconCheckBox enabledBox;

    private DeflickerPanel pathPanel;
    /**
     * Returned by getScaleBox, getUpdateToggle and getMaskToggle alike, so all three callers share
     * one checkbox.
     */
    IconCheckBox scaleBox;
    private IconSet icons;

    private SpeedDialog options;

    /**
     * Each call builds a new panel and overwrites the stored reference, so getPathPanel returns
     * whichever panel was built last.
     */
    public BasePanel createPathPanel() {
        pathPanel = new DeflickerPanel(context);
        return pathPanel;
    }

    public DeflickerPanel getPathPanel() {
        return pathPanel;
    }

    public BasePanel createOptions() {
        options = new SpeedDialog(context, false, false);
        return options;
    }

    public IconCheckBox getScaleBox() {
        return scaleBox;
    }

    public IconCheckBox getEnabledBox() {
        return enabledBox;
    }

    public IconCheckBox getUpdateToggle() {
        return getScaleBox();
    }

    public IconCheckBox getMaskToggle() {
        return getScaleBox();
    }

    public IconCheckBox getToggleButton() {
        return getEnabledBox();
    }

    public SpeedDialog getOptions() {
        return options;
    }

    /**
     * Hides every entry and clears both checkboxes, giving the collapsed, unselected state.
     */
    @Override public void updateContents() {
        hideAll();
        scaleBox.setSelected(false);
        enabledBox.setSelected(false);
    }

    public ControlPanel2(MainWindow context) {
        super(context, 2);

        // Both fields stay null until the create methods below assign them, so the getters return
        // null if they are used during construction.
        options = null;
        pathPanel = null;
        // Assigned before any control is built, because every button and checkbox below takes its
        // icon from this set.
        icons = context.settings;

        // The options dialog is registered as entry 0, and the controls that follow are added to
        // its row.
        BasePanel optionsPanel = createOptions();
        addEntry(StringResources.get(""), optionsPanel, 0);

        enabledBox = new IconCheckBox(context.controls.enableAction, LocalizedText.get(PrioritizedValue.decodeXor("")), icons.enableIcon);
        enabledBox.addItemListener(new ExportToggleListener(this, context));

        getRowPanel(0).add(enabledBox);
        getRowPanel(0).add(new JLabel(icon));
        ActionButton browseButton = new ActionButton(context.controls.browseAction, LocalizedText.get(StringResources.get("")), icons.browseIcon);
        // The browse button gets a ClearSelectionListener on top of its shared browse action.
        browseButton.addActionListener(new ClearSelectionListener(this));

        getRowPanel(0).add(browseButton);
        getRowPanel(0).add(new JLabel(icon));
        getRowPanel(0).add(context.toolbar);
        getRowPanel(0).add(new JLabel(icon));
        JLabel label = new StyledLabel(LocalizedText.get(PrioritizedValue.decodeXor("")));
        label.setToolTipText(LocalizedText.get(StringResources.get("")));
        getRowPanel(0).add(label);
        getRowPanel(0).add(Box.createHorizontalGlue());
        // The path panel becomes entry 1, and the controls after it go into row 1.
        BasePanel pathsPanel = createPathPanel();
        addEntry(PrioritizedValue.decodeXor(""), pathsPanel, 1);
        scaleBox = new IconCheckBox(context.controls.scaleAction, LocalizedText.get(StringResources.get("")), icons.scaleIcon);
        scaleBox.setText(LocalizedText.get(PrioritizedValue.decodeXor("")));
        scaleBox.addItemListener(new SelectionListener(this, context));
        getRowPanel(1).add(Box.createHorizontalStrut(20));

        getRowPanel(1).add(new StyledLabel(LocalizedText.get(StringResources.get("")), LocalizedText.get(PrioritizedValue.decodeXor(""))));
        getRowPanel(1).add(new JLabel(icon));
        getRowPanel(1).add(new ActionButton(context.controls.resetAction, LocalizedText.get(StringResources.get("")), icons.resetIcon));
        getRowPanel(1).add(new JLabel(icon));
        getRowPanel(1).add(new ActionButton(context.controls.clearAction, LocalizedText.get(PrioritizedValue.decodeXor("")), icons.clearIcon));
        getRowPanel(1).add(new JLabel(icon));
        getRowPanel(1).add(scaleBox);
        getRowPanel(1).add(new JLabel(icon));
        // A second button built on the same browse action as the one in row 0, with its own
        // ClearSelectionListener.
        ActionButton browseButton2 = new ActionButton(context.controls.browseAction, LocalizedText.get(StringResources.get("")), icons.browseIcon);
        browseButton2.addActionListener(new ClearSelectionListener(this));

        getRowPanel(1).add(browseButton2);
        getRowPanel(1).add(new JLabel(icon));
        label = new StyledLabel(LocalizedText.get(PrioritizedValue.decodeXor("")));
        label.setToolTipText(LocalizedText.get(StringResources.get("")));
        getRowPanel(1).add(label);
        getRowPanel(1).add(Box.createHorizontalGlue());
    }
}
