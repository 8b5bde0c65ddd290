/*
 * Steps the preview slider through a range of rows off the event thread, one row per frame at the
 * playback rate from LRTSettings, and skips rows outside the given selection when
 * playSelectedWithinProject is set. Progress is reported row by row. However the loop ends, the
 * play button is released and the edit panel gets back the enabled state recorded in
 * editPanelWasEnabled.
 */
package solvazo;

import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;

/**
 * Plays the sequence in the preview: moves the preview slider from row to row at the playback
 * frame rate until the last row is reached or the play button stops it.
 */
class PlaybackTask extends BackgroundTask<String, Void> {
    final PlayActionListener owner;
    final int firstRow;
    final int lastRow;
    final boolean playSelectedOnly;
    final int[] selectedRows;
    final boolean playSelectedWithinProject;
    final int fromIndex;

    @Override
    protected String doInBackground() {
        final MainWindow frame = owner.frame;
        // Frame length in whole milliseconds: 25 fps gives 40, and a rate of zero or less counts
        // as 1 fps, giving 1000.
        long frameMillis = 1000L / Math.max(1, LRTSettings.getInstance().playbackFps);
        int from = Math.max(firstRow, 0);
        // Progress counts every row of the range, skipped ones included: rows 3 to 7 give a
        // maximum of 5, and row 5 reports step 3.
        setMaximum(lastRow - from + 1);
        try {
            for (int row = from; row <= lastRow && !isCancelled() && !Thread.currentThread().isInterrupted(); row++) {
                if (playSelectedWithinProject && !isSelected(row)) {
                    continue;
                }
                long start = System.currentTimeMillis();
                final int shown = row;
                MainWindow.runOnEventThread(() -> frame.previewSlider.setValue(shown));
                setCurrentStep(row - from + 1);
                // Only the rest of the frame is slept, so the time spent showing the row counts
                // toward it; a row that took longer than a frame is followed at once.
                long wait = frameMillis - (System.currentTimeMillis() - start);
                if (wait > 0) {
                    Thread.sleep(wait);
                }
            }
        } catch (InterruptedException e) {
            // stopped by the play button
        } finally {
            setFinished(true);
            MainWindow.runOnEventThread(() -> {
                frame.playButton.setSelected(false);
                frame.getEditPanel().setEnabled(frame.editPanelWasEnabled);
            });
        }
        return getName();
    }

    private boolean isSelected(int row) {
        for (int selected : selectedRows) {
            if (selected == row) {
                return true;
            }
        }
        return false;
    }

    PlaybackTask(PlayActionListener owner, String title, String message, boolean canBeCancelled, int firstRow, int lastRow,
                 boolean playSelectedOnly, int[] selectedRows, boolean playSelectedWithinProject, int fromIndex) {
        super(title, message, canBeCancelled);
        this.owner = owner;
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.playSelectedOnly = playSelectedOnly;
        this.selectedRows = selectedRows;
        this.playSelectedWithinProject = playSelectedWithinProject;
        this.fromIndex = fromIndex;
    }
}
