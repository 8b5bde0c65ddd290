package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import solvazo.SolvaZoMain;
import solvazo.LocalizedText;

/**
 * Mouse Click Listener for GUI controls. Displays the associated tooltip.
 */
public class TooltipClickHandler extends MouseAdapter {

    // ------------------------ CANONICAL METHODS ------------------------

    public TooltipClickHandler(final StyledLabel label) {
        this.source = label;
    }

    // ------------------------ OVERRIDING METHODS ------------------------

    @Override
    public void mouseClicked(final MouseEvent e) {
        if (source.getToolTipText() != null) {
            SolvaZoMain.mainWindow.showMessage(LocalizedText.get(StringArrayReader.j("")), source.getToolTipText() + "" + LocalizedText.get(FloatRange.decodeText("")));
        }
    }

    // -------------------------- INSTANCE FIELDS --------------------------

    /**
     * Source component for tooltip.
     */
    public final StyledLabel source;

}
