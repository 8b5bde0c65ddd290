/*
 * Computes deflicker targets for ranges of photo rows. apply splits the table selection into row
 * ranges, and smooth passes each range to smoothRows. smoothRows turns the histogram means into
 * target deflicker values, then stores each photo's amount as mean minus target. clearValues
 * reverses this by nulling both values and zeroing the smoothing factor. Unless smoothRows runs
 * quietly, each step notifies the table model so the affected cells repaint.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.CurveUtil;
import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

public class DeflickerAction extends BaseAction {

    public DeflickerAction(MainWindow mainFrame) {
        super(mainFrame);
    }

    /**
     * b is passed on as useMean and b1 as applyValues; with fewer than two selected rows nothing
     * happens.
     */
    @Override
    public void apply(boolean b, boolean b1) {
        int[] selectedIndices = window.getTable().getSelectedRows();
        if (selectedIndices.length < 2) {
            return;
        }
        List<Integer> selectedGroups = new ArrayList<>();
        for (int i = 0; i < selectedIndices.length -1; i++) {
            PreviewPhoto currentImage = window.getPhotos().get(selectedIndices[i]);
            PreviewPhoto nextImage = window.getPhotos().get(selectedIndices[i+1]);
            // Each selected row whose successor in the selection is also in mode 2 or 3 closes a
            // group, and its own value is reset to its plain histogram mean with amount 0.
            if ((nextImage.getMode() == 3 || nextImage.getMode() == 2) && (currentImage.getMode() == 2 || currentImage.getMode() == 3)) {
                selectedGroups.add(selectedIndices[i]);
                currentImage.setDeflickerValue(currentImage.getHistogramMean());
                currentImage.setDeflickerAmount(0d);
            }
        }
        // The last selected row always closes the final group, so selectedGroups is never empty
        // here.
        selectedGroups.add(selectedIndices[selectedIndices.length -1]);
        int lastEnd = selectedIndices[0];
        for (int i = 0; i < selectedGroups.size(); i++) {
            int lastIdx = selectedGroups.get(i);
            // A range covers every index from lastEnd to lastIdx, including rows that were not
            // selected. For example, selecting rows 0 and 5, neither in mode 2 or 3, gives one
            // range 0..5 of six rows, which is then smoothed.
            int[] smoothRows = new int[lastIdx - lastEnd + 1];
            for (int j = lastEnd; j <= lastIdx; j++) {
                smoothRows[j - lastEnd] = j;
            }
            // The next range starts after this one only when the following photo is edited;
            // otherwise the two ranges share the boundary row.
            if (lastIdx + 1 < window.getPhotos().size() && window.getPhotos().get(lastIdx + 1).isEdited()) {
                lastEnd = lastIdx + 1;
            } else {
                lastEnd = lastIdx;
            }
            // A curve needs at least three points, so shorter ranges just get amount 0 and their
            // own mean as value.
            if (smoothRows.length > 2) {
                smooth(smoothRows, b, b1);
            } else {
                for (int i1 = 0; i1 < smoothRows.length; i1++) {
                    window.getPhotos().get(smoothRows[i1]).setDeflickerAmount(0d);
                    window.getPhotos().get(smoothRows[i1]).setDeflickerValue(window.getPhotos().get(smoothRows[i1]).getHistogramMean());
                }
            }
        }
    }

    /**
     * Applies the smoothing again, once the photos' histograms have been read anew.
     */
    public void update(boolean applyValues) {
        // Always runs with useMean false, so the values come from linearSpace or fitCurve rather
        // than the mean.
        apply(false, applyValues);
    }

    /**
     * Clears the deflicker values of every photo of the table.
     */
    public void reset() {
        int[] rows = new int[window.getPhotos().size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = i;
        }
        clearValues(rows);
    }

    /**
     * Writes the photos' deflicker values to their metadata.
     */
    public void save(boolean refresh) {
        window.saveMetadata(window.getPhotos(), refresh);
    }

    /**
     * Queues this action on the shared background task queue inside an ItemUpdateWorker.
     */
    @Override
    public void submitTask() {
        final BackgroundTask task =
                new ItemUpdateWorker(this, DOMSerializer.j(""),
                        Messages.get(CaptionDecoder.decode("")),
                        true);
        MainWindow.taskQueue.addBackgroundTask(task);
    }

    @Override
    public void clearValues(int[] rows) {
        // Arrays with fewer than two rows are replaced by the current table selection, so a
        // single-row call clears the selection instead.
        if (rows.length < 2) {
            rows = window.getTable().getSelectedRows();
        }
        for (int i4 = 0; i4 < rows.length; i4++) {
            PreviewPhoto photo = window.getPhotos().get(rows[i4]);
            photo.setSmoothingFactor(0d);
            photo.setDeflickerAmount(null);
            photo.setDeflickerValue(null);
            window.getTableModel().fireTableRowsUpdated(
                    rows[i4], rows[i4]);
        }
        window.refreshPanel();
        window.updateButtons();
    }

    @Override
    public void smooth(int[] rows, boolean fillFactor, boolean smoothFactor) {
        smoothRows(rows, fillFactor, smoothFactor,
                window.getPhotos(), false, LRTSettings.getInstance().deflickerSmoothingFactor);
    }

    @Override
    public void smoothRows(int[] rows, boolean useMean, boolean applyValues, final PhotoList photos, final boolean quiet, double smoothFactor) {
        // Same replacement as in clearValues: a single row falls back to the table selection.
        if (rows.length < 2) {
            rows = window.getTable().getSelectedRows();
        }
        double[] values = new double[rows.length];
        for (int i4 = 0; i4 < rows.length; i4++) {
            Double d = photos.get(rows[i4]).getHistogramMean();
            // A photo without a histogram mean keeps 0 in values, which then takes part in the
            // curve like any other point.
            if (d != null) {
                values[i4] = d.doubleValue();
                if (!quiet) {
                    window.getTableModel().fireTableRowsUpdated(rows[i4], rows[i4]);
                }
            }
        }
        // useMean flattens the values with fillWithMean. Otherwise ranges shorter than 8 rows are
        // spaced linearly, and longer ones are fitted with the smoothing factor from LRTSettings.
        if (useMean) {
            values = CurveUtil.fillWithMean(values);
        } else if (values.length < 8) {
            values = CurveUtil.linearSpace(values);
        } else {
            values = CurveUtil.fitCurve(photos.size(), rows, values, LRTSettings.getInstance().deflickerSmoothingFactor);
        }
        if (applyValues) {
            for (int i5 = 0; i5 < rows.length; i5++) {
                photos.get(rows[i5]).setDeflickerValue(values[i5]);
                if (!quiet) {
                    final int ff = rows[i5];
                    // Column 4 is refreshed on the event thread, because this method may run from
                    // a background task.
                    MainWindow.runOnEventThread(new Runnable() {
                        public void run() {
                            window.getTableModel().fireTableCellUpdated(ff, 4);
                        }
                    });
                }
            }
        }
        for (int i6 = 0; i6 < rows.length; i6++) {
            PreviewPhoto photo = photos.get(rows[i6]);
            Double minValue2 = photo.getHistogramMean();
            if (photo.getDeflickerValue() != null && minValue2 != null) {
                // The amount is the distance from the measured mean to the target, e.g. mean 120
                // and target 115 give 5. Photos missing either value keep their previous amount.
                photo.setDeflickerAmount(minValue2 - photo.getDeflickerValue());
                if (!quiet) {
                    window.getTableModel().fireTableCellUpdated(rows[i6], 5);
                }
            }
        }
        if (!quiet) {
            MainWindow.runOnEventThread(new Runnable() {
                public void run() {
                    window.getTableModel().refreshColumn(2);
                    window.getTableModel().refreshColumn(3);
                }
            });
            window.updateButtons();
        }
    }

    /**
     * The action is offered only when every photo in the list has bounds.
     */
    @Override
    public boolean isEnabledFor(PhotoList photos) {
        return photos.allHaveBounds();
    }
}
