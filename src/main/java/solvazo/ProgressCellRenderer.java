/*
 * Rows whose model value in column 0 is non-null are treated as tasks: column 0 returns the task's
 * own progress bar, column 1 a busy icon and other columns a plain label of the value. Other rows
 * fall back to the default renderer.
 */
package solvazo;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.BackgroundTask;

/**
 * A cell renderer for displaying a BackgroundTask inside a JProgressBar.
 */
class ProgressCellRenderer extends DefaultTableCellRenderer {
    final PhotoListTable table;

    public Component getTableCellRendererComponent(JTable jTable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (this.table.getModel().getValueAt(row, 0) != null) {
            BackgroundTask task = (BackgroundTask) this.table.getModel().getValueAt(row, 0);
            if (column == 0) {
                JProgressBar bar = task.getProgressBar();
                // Only row 0 gets the step suffix, and only when the status text is non-empty:
                // "Exporting" at step 3 of 10 becomes "Exporting [3 | 10]".
                String message = task.getStatusText() + (row == 0 && task.getStatusText() != null && task.getStatusText().length() > 0 ? " [" + task.getCurrentStep() + " | " + task.getStepCount() + "]" : "");
                if (bar != null) {
                    // The bar's range, value and text are set through invokeOnEdt, and the bar
                    // object itself is returned at once.
                    MainWindow.invokeOnEdt(() -> {
                        bar.setMaximum(task.getStepCount());
                        bar.setStringPainted(true);
                        bar.setValue(task.getCurrentStep());
                        // An empty message leaves the bar's previous string and tooltip in place.
                        if (!message.isEmpty()) {
                            bar.setString(message);
                            bar.setToolTipText(message);
                        }
                    });
                }

                return bar;
            }

            if (column == 1) {
                JLabel label = new JLabel(SolvaZoMain.mainWindow.icons.busyIcon);
                return label;
            }

            return new JLabel(value.toString());
        }
        return super.getTableCellRendererComponent(jTable, value, isSelected, hasFocus, row, column);
    }

    ProgressCellRenderer(PhotoListTable table) {
        this.table = table;
    }

}
