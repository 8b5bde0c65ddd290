/*
 * Fills the given set with every photo row, then runs the day, crop and smoothing passes whose
 * toggles are on, each working on that same set. The schedule filter then runs on it whatever the
 * toggles. The table selection is rebuilt from the result on the event thread.
 */
package unnamed;

import java.util.Set;

import javax.swing.JTable;

import solvazo.MainWindow;

/**
 * Runs the filter panel's passes over every photo, each pass whose toggle is on, and selects the
 * rows that pass them all.
 */
public class FilterUpdateTask extends BackgroundTask<String, Void> {

    final FilterPanel panel;
    final Set<Integer> selectedRows;

    public FilterUpdateTask(FilterPanel panel, String title, String description, boolean blocking,
            Set<Integer> selectedRows) {
        super(title, description, blocking);
        this.panel = panel;
        this.selectedRows = selectedRows;
    }

    @Override
    protected String doInBackground() {
        final MainWindow window = panel.project;
        // Every row index goes in first, so the passes start from the whole photo list.
        for (int i = 0; i < window.getPhotos().size(); i++) {
            selectedRows.add(i);
        }
        if (panel.isDayToggled()) {
            panel.applyShadowSmoothing(selectedRows);
        }
        if (panel.isCropSelected()) {
            panel.applyContrastSmoothing(selectedRows);
        }
        if (panel.isSmoothToggled()) {
            panel.applyBrightnessSmoothing(selectedRows);
        }
        // Runs on every update, regardless of the toggles above.
        panel.applyScheduleFilter(selectedRows);
        // The table is a Swing component, so its selection is changed on the event thread, after
        // all passes have run.
        MainWindow.invokeLater(() -> {
            JTable table = window.getPhotoTable();
            // Cleared first so that rows the filters dropped lose their earlier selection.
            table.clearSelection();
            for (Integer row : selectedRows) {
                table.addRowSelectionInterval(row, row);
            }
            panel.updateSelectionLabel();
        });
        return getName();
    }
}
