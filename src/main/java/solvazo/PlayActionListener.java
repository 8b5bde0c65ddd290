/*
 * Handler for the play toggle. When the button is selected and nothing is playing, it disables the
 * edit panel, works out the row range and play mode, and submits a PlaybackTask. When the button
 * is deselected, it stops any playback that is running.
 */
package solvazo;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import solvazo.settings.LRTSettings;

import unnamed.ParseFailure;
import unnamed.TaskExecutor;

class PlayActionListener implements ActionListener
{
	final MainWindow frame;

	public PlayActionListener(MainWindow frame)
	{
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		boolean playSelectedOnly;
		int modifiers = e.getModifiers();
		if (frame.playButton.isSelected())
		{
			if (frame.isPlaying())
				return;
			// The panel's prior enabled state is stored on the frame before it is disabled.
			frame.editPanelWasEnabled = frame.getEditPanel().isEnabled();
			if (frame.getEditPanel().isEnabled())
			{
				frame.getEditPanel().setEnabled(false);
			}
			int[] selectedRows = frame.getTable().getSelectedRows();
			// With fewer than two selected rows, every index from the table model is played.
			if (selectedRows.length < 2)
				selectedRows = frame.getPhotoTableModel().getIndices();
			// the menu shortcut key or shift inverts the default play mode
			playSelectedOnly = LRTSettings.getInstance()._defaultPlayFromCursor;
			// The default comes from the settings. With the default on, a menu-shortcut or shift
			// modifier, or a selection smaller than the table, turns it off. With the default off,
			// a modifier together with every row selected turns it on. Example: default off, 10
			// rows, all 10 selected, shift held, so only selected rows are played, starting at the
			// slider position.
			if (playSelectedOnly)
			{
				if ((modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0 || (modifiers & InputEvent.SHIFT_MASK) != 0 || selectedRows.length < frame.getPhotoTable().getRowCount())
					playSelectedOnly = false;
			} else
			{
				if ((((modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) || ((modifiers & InputEvent.SHIFT_MASK) != 0))
						&& (selectedRows.length == frame.getPhotoTable().getRowCount()))
					playSelectedOnly = true;
			}
			// Starts at the slider position in selected-only mode, otherwise at the first selected
			// row.
			int firstRow = playSelectedOnly ? frame.previewSlider.getValue() : selectedRows[0];

			// Ends at the last model row, unless more than one row is selected, in which case it
			// ends at the last selected entry.
			int lastRow = frame.getTable().getModel().getRowCount() - 1;
			if (selectedRows.length > 1)
				lastRow = selectedRows[selectedRows.length - 1];
			boolean playSelectedWithinProject = frame.getTable().getSelectedRowCount() > 1;
			int fromIndex = frame.previewSlider.getValue();
			frame.playbackTask = new PlaybackTask(PlayActionListener.this, ParseFailure.decode(""), null, true, firstRow, lastRow, playSelectedOnly, selectedRows, playSelectedWithinProject, fromIndex); 
			TaskExecutor.getInstance().submit(frame.playbackTask);
		} else
		{
			if (frame.isPlaying())
				frame.stopPlayback();
		}
	}
}
