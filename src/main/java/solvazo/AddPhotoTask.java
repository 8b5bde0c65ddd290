/*
 * Takes the photo at index from the loaded list on a pool thread and either adds it to the
 * window's table model or replaces the sequence entry at that index. After either path it traces
 * the root folder's path and returns the task's name.
 */
package solvazo;

import unnamed.BackgroundTask;
import java.io.File;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import unnamed.TaskPool;

/**
 * Adds one photo of a set to the window's sequence, as a job of the pool that adds the whole set.
 */
class AddPhotoTask extends BackgroundTask<String, Void> {
	final MainWindow owner;
	private final PhotoList photos;
	private final TaskPool pool;
	private final boolean append;
	private final File rootDir;
	private final int index;

	AddPhotoTask(MainWindow owner, String title, String message, boolean canBeCancelled, PhotoList photos, TaskPool pool, boolean append, File rootDir, int index) {
		super(title, message, canBeCancelled);
		this.owner = owner;
		this.photos = photos;
		this.pool = pool;
		this.append = append;
		this.rootDir = rootDir;
		this.index = index;
	}

	@Override
	protected String doInBackground() {
		PreviewPhoto photo = photos.get(index);
		// Appending is forced when append is set or when index lies past the sequence's end, e.g.
		// a sequence of 3 and index 5 adds instead of replacing.
		if (append || index >= owner.getPhotoSet().size()) {
			owner.getPhotoTableModel().addPhoto(photo);
		} else {
			owner.getPhotoSet().set(index, photo);
			// Setting the list entry directly raises no table event, so the changed row is
			// announced afterwards on the event thread.
			MainWindow.invokeOnEventThread(() -> owner.getPhotoTableModel().fireTableRowsUpdated(index, index));
		}
		AppLogger.trace(rootDir.getPath());
		return getName();
	}
}
