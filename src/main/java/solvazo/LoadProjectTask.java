/*
 * Background task that loads a project into the main window. It first resets the UI on the event
 * thread, then resets the controller and sets metadata-table flags from the photo set. If photos
 * are present it analyzes them, picks the order inversion and restores the selection and preview.
 * Actions are re-enabled according to whether photos exist. frame.loading stays true until the
 * end. Errors in the UI reset or the controller reset are logged and loading continues.
 */
package solvazo;

import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.FileUtils;
import unnamed.PackBitsCodec;
import unnamed.ProjectStrings;

class LoadProjectTask extends BackgroundTask<String, Void>
{
	final String path;
	final boolean keepSelection;
	final int[] selectedRows;
	final MainWindow frame;

	@Override
	public String doInBackground()
	{
		try
		{
			String pathText = path;
			MainWindow.runOnEventThread(() -> {
				SolvaZoMain.mainWindow.beginLoading();
				try
				{
					frame.pathField.setSingleItem(pathText);
					frame.loading = true;
					frame.showProject(false);

					frame.playButton.setEnabled(false);
					frame.autoSaveCheck.setEnabled(false);
					frame.toolbar.reloadItem.setEnabled(false);
					frame.toolbar.templateItem.setEnabled(false);
					frame.toolbar.exportItem.setEnabled(false);
					frame.toolbar.renderItem.setEnabled(false);
					frame.toolbar.batchItem.setEnabled(false);
					frame.toolbar.saveItem.setEnabled(false);
					frame.toolbar.restoreSnapshotItem.setEnabled(false);
					frame.statusIconLabel.setIcon(frame.icons.loadingIcon);
				if (frame.getPreviewPanel() != null) frame.getPreviewPanel().clearState(); else AppLogger.warn(ProjectStrings.decode(""));
				if (frame.previewSlider != null) frame.previewSlider.setValue(0); else AppLogger.warn(PackBitsCodec.decode(""));
				if ((frame.getTable() != null) && (frame.getTable().getSelectionModel() != null))
				{
					// Selects the first row and calls updateSelection so the views that depend on
					// the selection follow it.
					frame.getTable().getSelectionModel().setSelectionInterval(0, 0);
					frame.updateSelection();
				}
				else AppLogger.warn(ProjectStrings.decode(""));
				frame.batchButton.setSelected(false);
				frame.algorithmsPanel.setVisible(false);
				frame.algorithmsPanel.repaint();
				} catch (Exception ex)
				{
					AppLogger.error(PackBitsCodec.decode(""), ex);
				}
			});
		} catch (Exception e)
		{
			AppLogger.error(ProjectStrings.decode(""), e);
		}
		try
		{
			frame.main.resetForProject();
		} catch (Exception e)
		{
			AppLogger.error(PackBitsCodec.decode(""), e);
		}

		boolean hasMixedValues = frame.getPhotos().hasMixedValues();

		// Bias frames: -1 when the values are not mixed; otherwise 1 if some photo has a non-zero
		// base, else 0.
		if (!hasMixedValues)
			frame.getPhotos().getMetaTable().setBiasFrames(-1);
		else frame.getPhotos().getMetaTable().setBiasFrames(frame.getPhotos().hasNonZeroBase() ? 1 : 0);
		// Repeat count is 1 only when every photo has a date, otherwise 0.
		frame.getPhotos().getMetaTable().setRepeatCount(frame.getPhotos().allHaveDates() ? 1 : 0);

		// Panel visibility is set on the event thread once the photo count is known. The reminder
		// also needs the settings flag.
		MainWindow.invokeLater(() -> {
			frame.algorithmsPanel.setVisible(frame.getPhotos().size() > 0);
			frame.algorithmsPanel.repaint();
			frame.previewReminder.setVisible(frame.getPhotos().size() > 0 && LRTSettings.getInstance().showPreviewReminder); //show reminder
			frame.previewReminder.repaint();
		});

		if (frame.getPhotos().size() > 0)
		{
			frame.prepareProcessing();

			frame.analyze(frame.getPhotos(), false);

			// Auto mode is 1 when all types are known or the set is busy, otherwise 0.
			if (frame.getPhotos().allKnownTypes() || frame.getPhotos().isBusy())
				frame.setAutoMode(1);
			else frame.setAutoMode(0);

			// A full recompute is done only when some photos carry amounts.
			if (frame.getPhotos().hasSomeAmounts())
			{
				AppLogger.log(ProjectStrings.decode(""));
				frame.getPhotos().recomputeAll();
			}

			// switch the order inversion to match the photos
			if (frame.getPhotos().allHaveDates()
					&& !Boolean.parseBoolean((String)frame.getPhotos().getProperties().get(PackBitsCodec.decode(""))))
			{
				AppLogger.trace(ProjectStrings.decode(""));
				// All dates are present and the property is not true, so the checkbox is cleared.
				// In every other case it is set.
				if (frame.autoSaveCheck.isSelected())
				{
					AppLogger.trace(PackBitsCodec.decode(""));
					MainWindow.runOnEventThread(() -> frame.autoSaveCheck.setSelected(false));
				}
			} else
			{
				if (Boolean.parseBoolean((String)frame.getPhotos().getProperties().get(ProjectStrings.decode(""))))
					AppLogger.trace(PackBitsCodec.decode("")); 
				else
					AppLogger.trace(ProjectStrings.decode(""));
				if (!frame.autoSaveCheck.isSelected())
				{
					MainWindow.runOnEventThread(() -> frame.autoSaveCheck.setSelected(true));
					AppLogger.trace(PackBitsCodec.decode(""));
				}
			}
			// The inversion follows the checkbox state as it is read at this point.
			frame.setInvertOrder(frame.autoSaveCheck.isSelected());
			frame.updateOrder();

			frame.showProject(true);
		} else frame.showProject(false);

		frame.updateControls();
		frame.repaint();
		MainWindow.invokeLater(() -> frame.playButton.setEnabled(true));

		if (frame.getPhotos().size() > 0)
		{
			// With keepSelection, the rows captured in the constructor are restored. They are
			// captured before the UI reset moves the selection to row 0. Otherwise the first row
			// is selected.
			frame.restoreSelection(keepSelection ? selectedRows : new int[] {0});
			frame.updatePreview();

			frame.main.updateForPhotos(frame.getPhotos());
			frame.getPhotos().updateAll();
			// Only row 0 is reported as updated to the table model.
			MainWindow.invokeLater(() -> frame.getPhotoTableModel().fireTableRowsUpdated(0, 0));
			frame.main.updateTemplates();

			if (SolvaZoMain.mainWindow.getPhotos() != null && SolvaZoMain.mainWindow.getPhotos().size() > 0)
			{
				// Traces file type, size, aspect ratio, preview index and path of the first photo,
				// read through the global main window.
				PreviewPhoto pp = SolvaZoMain.mainWindow.getPhotos().get(0);
				String info = "";
				info += FileUtils.getFileExtension(pp.getSourceFile()).toUpperCase() + "";
				info += pp.getOriginalWidth() + "";
				info += pp.getOriginalHeight() + "";
				info += pp.getAspectRatio() + "";
				info += pp.getPreviewIndex() + "";
				info += pp.getPath() + "";
				AppLogger.trace(info);
			}
		}

		MainWindow.invokeLater(() -> {
			frame.autoSaveCheck.setEnabled(frame.getPhotos() != null && frame.getPhotos().size() > 0);
			frame.toolbar.reloadItem.setEnabled(frame.getPhotos() != null && frame.getPhotos().size() > 0);
			// Templates also require at least one loaded template. The restore-snapshot item only
			// requires that a snapshot exists.
			frame.toolbar.templateItem.setEnabled(frame.getPhotos() != null && frame.getPhotos().size() > 0 && SolvaZoMain.templateList.getCount() > 0);
			frame.toolbar.exportItem.setEnabled(frame.getPhotos() != null && frame.getPhotos().size() > 0);
			frame.toolbar.restoreSnapshotItem.setEnabled(frame.currentPhoto != null);
		});
		// Cleared from this background thread after the final enablement is queued.
		frame.loading = false;
		return null;
	}

	LoadProjectTask(MainWindow frame, String title, String message, boolean progress, String path, boolean keepSelection)
	{
		super(title, message, progress);
		this.frame = frame;
		this.path = path;
		this.keepSelection = keepSelection;
		// The selection is read when the task is built, before it runs. With no table, row 0 is
		// used.
		this.selectedRows = frame.getTable() != null ? frame.getTable().getSelectedRows() : new int[] {0};
	}

}
