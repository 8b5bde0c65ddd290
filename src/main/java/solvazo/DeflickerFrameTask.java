package solvazo;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import unnamed.BackgroundTask;

/**
 * One frame's step of a deflicker pass: the frame's visual preview is created with the values the pass's smoothing
 * gave it; the pass tries the frames whose preview is still stale once more.
 */
class DeflickerFrameTask extends BackgroundTask<String, Void> {
	final MainWindow owner;
	private final PreviewPhoto photo;
	private final PhotoList sequence;
	private final int index;
	private final boolean directProgress;

	DeflickerFrameTask(MainWindow owner, String title, String message, boolean canBeCancelled, PreviewPhoto photo, PhotoList sequence, int index, boolean directProgress) {
		super(title, message, canBeCancelled);
		this.owner = owner;
		this.photo = photo;
		this.sequence = sequence;
		this.index = index;
		this.directProgress = directProgress;
	}

	@Override
	protected String doInBackground() {
		try {
			photo.loadPreviewRow(sequence, index, false, true);
		} catch (InterruptedException e) {
			return getName();
		} catch (Exception e) {
			AppLogger.error(e.getMessage(), e);
		}
		if (directProgress) {
			owner.setProgressDirect(getName(), getStatusText(), index, sequence.size());
		} else {
			owner.setProgress(getName(), getStatusText(), index, sequence.size());
		}
		return getName();
	}
}
