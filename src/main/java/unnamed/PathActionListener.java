/*
 * On any action, shows a message dialog over the main window with the path given at construction
 * as its text and a localized title.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PathActionListener implements ActionListener {
    public final String path;

    public PathActionListener(ToolbarButton button, String tempDirPath) {
        this.path = tempDirPath;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        OptionDialogs.showMessage(solvazo.MainWindow.frame, this.path, solvazo.LocalizedText.get(BlockInfo.unscramble("")), 1);
    }
}
