/*
 * Reacts to selection changes of a toggle item on a display options panel. On selection it clears
 * the smooth toggle and the controller's busy state, resets the panel, applies a mode and passes
 * the extra panel's four slider values to the controller. If the preview photo does not match mode
 * 4, it shows a yes/no dialog and returns afterwards, applying another mode only for the first
 * option. Otherwise it applies a final mode and passes the sliders again. On deselection it only
 * sets the panel's status text.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.JOptionPane;

import solvazo.MainWindow;
import solvazo.photo.PreviewPhoto;

public class PhotoModeListener implements ItemListener {
    public final DisplayOptionsPanel parentPanel;
    public final MainWindow controller;

    public PhotoModeListener(final DisplayOptionsPanel _panel, final MainWindow controller) {
        this.parentPanel = _panel;
        this.controller = controller;
    }

    @Override
    public void itemStateChanged(final ItemEvent e) {
        // The item must be a ToggleItem, or the cast throws ClassCastException.
        final ToggleItem item = (ToggleItem) e.getItem();
        if (item.isSelected()) {
            parentPanel.smoothToggle.setSelected(false);
            controller.setBusy(false);
            parentPanel.resetPanel();
            parentPanel.applyMode(com.drew.tools.nul.j(""));
            // The four values are read after applyMode returns, so they reflect any change it made
            // to the extra panel.
            controller.onSliderValuesChanged(
                    parentPanel.extraPanel.getPrimaryValue(),
                    parentPanel.extraPanel.getMidValue(),
                    parentPanel.extraPanel.getWideValue(),
                    parentPanel.extraPanel.getLinkedValue());

            // A preview matching mode 4 skips the dialog and goes straight to the final applyMode.
            if (!controller.getPreviewPhoto().matchesMode(4)) {
                int result = -1;
                result = OptionDialogs.showOptionDialogForResult(controller,
                        solvazo.LocalizedText
                                .translate(
                                        StringDecoder.decodeString("")
                                ) + "" + solvazo.LocalizedText
                                .translate(
                                        com.drew.tools.nul.j("")
                                ) + "" + solvazo.LocalizedText
                                .translate(
                                        StringDecoder.decodeString("")
                                ) + "",
                        solvazo.LocalizedText
                                .translate(com.drew.tools.nul.j("")),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE, null, new String[]{solvazo.LocalizedText
                                .translate("YES"),
                                solvazo.LocalizedText
                                        .translate(
                                                "")},
                        solvazo.LocalizedText
                                .translate(""));
                switch (result) {
                    // Index 0 is the first entry of the options array passed to the dialog.
                    case 0:
                        parentPanel.applyMode(StringDecoder.decodeString(""));
                        controller.onSliderValuesChanged(
                                parentPanel.extraPanel.getPrimaryValue(),
                                parentPanel.extraPanel.getMidValue(),
                                parentPanel.extraPanel.getWideValue(),
                                parentPanel.extraPanel.getLinkedValue());
                        return;
                    // Any other result keeps the mode applied above and skips the final applyMode.
                    default:
                    {
                        return;
                    }
                }
            }
            // Reached only when the preview photo already matches mode 4.
            parentPanel.applyMode(com.drew.tools.nul.j(""));
            controller.onSliderValuesChanged(
                    parentPanel.extraPanel.getPrimaryValue(),
                    parentPanel.extraPanel.getMidValue(),
                    parentPanel.extraPanel.getWideValue(),
                    parentPanel.extraPanel.getLinkedValue());
        } else {
            parentPanel.setStatus(StringDecoder.decodeString(""));
        }
    }

}
