/*
 * Item listener for the window's auto toggle; it switches a mode on or off and keeps the toolbar
 * toggle, the labels and the preview state consistent. Turning the mode on first requires that the
 * DNG converter is found and that the sequence is neither locked nor busy. If either check fails,
 * it shows a warning and clears the preview state and the toolbar toggle. With pending edits, the
 * switch runs as a ReloadTask2 through TaskExecutor, which calls applyState off the event thread;
 * otherwise applyState runs directly. applyState updates the labels on the UI thread, may load the
 * selected row's preview, then records the state and clears the switching flag.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.EmptyMessages;
import unnamed.BackgroundTask;
import unnamed.LiteralsA;
import unnamed.TaskExecutor;

class ToggleStateListener implements ItemListener {

    ToggleStateListener(MainWindow window) {
        this.owner = window;
    }

    final void applyState(final boolean state) {
        // The selected index is read once, before any UI work is queued, so every later step uses
        // the same row.
        int index = owner.getSelectedIndex();
        MainWindow.runOnUiThread(() -> {
            owner.modeLabel.setText(state ? LocalizedText
                    .get(LiteralsA.decode((Object) "")) :
                    LocalizedText.get(EmptyMessages.decode("")));
            owner.detailLabel.setText("");
            owner.detailLabel.setVisible(state);
            owner.hintLabel.setText("");
            owner.hintLabel.setVisible(state);
            owner.noteLabel.setText("");
            owner.noteLabel.setVisible(state);
        });

        // With a null or empty sequence, only the label update and the final bookkeeping run.
        if (owner.getSequence() != null && !owner.getSequence().isEmpty()) {
            if (state) {
                // This branch can enable the preview button but never disables it; it needs all
                // images loaded and a preview available.
                if (owner.getSequence().allImagesLoaded()
                        && owner.isPreviewAvailable()) {
                    MainWindow.runOnUiThread(() -> {
                        owner.toolBar.getPreviewButton().setEnabled(true);
                    });
                }
                try {
                    if (index >= 0 && index < owner.getSequence().size()) {
                        // The load is skipped while a switch is marked in progress or when the row
                        // already has a preview; otherwise column 3 of that row is repainted.
                        if (!owner.isSwitching()
                                && !owner.getSequence().get(index).hasPreviewImage()) {
                            owner.getSequence().get(index).loadPreviewInBackground(owner.getSequence(), index, true);
                            MainWindow.runOnUiThread(() -> {
                                owner.getTableModel().fireTableCellUpdated(index, 3);
                            });
                        }
                    }
                } catch (InterruptedException e) {

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                try {
                    if (index >= 0 && index < owner.getSequence().size()) {
                        if (!owner.isSwitching()
                                && !owner.getSequence().get(index).hasPreviewImage()) {
                            owner.getSequence().get(index).loadPreviewInBackground(owner.getSequence(), index, true);
                            MainWindow.runOnUiThread(() -> {
                                owner.getTableModel().fireTableCellUpdated(index, 3);
                            });
                        }
                    }
                } catch (InterruptedException e) {

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        owner.refreshView();
        owner.toggleActive = state;
        // On the enable path, itemStateChanged sets switching to true before calling in, so the
        // isSwitching checks above skip preview loading there; the flag is cleared only here.
        owner.setSwitching(false);
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        boolean state = owner.autoToggle.isSelected();
        // Returning early when the checkbox already matches toggleActive keeps the setSelected
        // calls below, and repeated events, from switching twice.
        if (state == owner.isToggleActive()) {
            return;
        }
        if (state) {
            if (!SolvaZoMain.isDngConverterFound()) {
                // isPlatformMatch picks which of two platform strings goes into the warning text.
                String os = SolvaZoMain.isPlatformMatch() ? LiteralsA
                        .decode((Object) "") : EmptyMessages.decode("");
                owner.showWarning(LocalizedText.get(LiteralsA.decode((Object) "")),
                        LocalizedText.get(EmptyMessages.decode("")) + "" + os + ""
                        + LocalizedText.get(LiteralsA.decode((Object) "")));
                owner.setPreviewActive(false);
                owner.toolBar.getToggleButton().setSelected(false);
                return;
            }
            if (owner.getSequence().size() > 0
                    && (owner.getSequence().isLocked() || owner.getSequence().isBusy())) {
                owner.showWarning(LocalizedText
                        .get(EmptyMessages.decode("")),
                        LocalizedText.get(LiteralsA.decode((Object) "")));
                AppLogger.info(EmptyMessages.decode(""));
                owner.setPreviewActive(false);
                owner.toolBar.getToggleButton().setSelected(false);
                return;
            }
            owner.setSwitching(true);
            owner.prepareSwitch();

            boolean reload = owner.getSequence().hasPendingEdits();
            // errors is 1 when the sequence has pending edits and 0 otherwise; with 1, the
            // ReloadTask2 path disables controls before applying the state.
            int errors = (reload) ? 1 : 0;

            if (errors == 1) {
                BackgroundTask<String, Void> task = new ReloadTask2(this,
                        LiteralsA.decode((Object) ""),
                        LocalizedText.get(EmptyMessages.decode("")), false, state);
                TaskExecutor.getInstance().submit(task);
            } else if (errors == -1) {
                owner.autoToggle.setSelected(false);
                owner.toolBar.getToggleButton().setSelected(false);
                applyState(false);
            } else {
                owner.autoToggle.setSelected(true);
                owner.toolBar.getToggleButton().setSelected(true);
                applyState(state);
            }
        } else {
            owner.setPreviewActive(false);
            // Saving is disabled only when neither the window nor the sequence has unsaved
            // changes.
            if (!owner.hasPendingChanges()
                    && !owner.getSequence().isModified()) {
                owner.setSaveEnabled(false);
            }
            applyState(state);
            owner.toolBar.getToggleButton().setSelected(false);
        }
        // The info panel is refreshed on every path that does not return early.
        owner.getInfoPanel().update();
    }

    final MainWindow owner;
}
