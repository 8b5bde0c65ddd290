/*
 * Panel whose preferred height follows the data table's row count, capped at a quarter of the main
 * window's height, and whose width matches the main panel.
 */
package solvazo;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class TablePanel extends JPanel {

    TablePanel(MainWindow owner, LayoutManager layout) {
        super(layout);
        this.owner = owner;
    }

    @Override
    public Dimension getPreferredSize() {
        int rows = owner.dataTable.getRowCount();
        int rowHeight = owner.referenceTable.getRowHeight();
        int size = rowHeight * rows;
        // Example: 12 rows of 20 px give 240 + 20 = 260, which an 800-px window caps at 200; with
        // no rows the height is 0, with no padding added.
        int height = Math.min(size == 0 ? 0 : size + 20, SolvaZoMain.mainWindow.getSize().height / 4);
        int width = owner.getMainPanel().getSize().width;
        return new Dimension(width, height);
    }

    final MainWindow owner;
}
