package solvazo;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import unnamed.BackgroundTask;

/**
 * One frame's step of a deflicker pass: the mean brightness of the frames around it is stored as the frame's
 * deflicker value, the target brightness that the deflicker amount brings it to.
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
		Double own = photo.getMeanBrightness();
		if (own != null && own > 0.0) {
			int radius = (int) Math.max(1, Math.round(sequence.getDeflickerFactor()));
			double sum = 0.0;
			int count = 0;
			for (int i = Math.max(0, index - radius); i <= Math.min(sequence.size() - 1, index + radius); i++) {
				Double mean = sequence.get(i).getMeanBrightness();
				if (mean != null && mean > 0.0) {
					sum += mean;
					count++;
				}
			}
			if (count > 0) {
				photo.setDeflickerValue(sum / count);
			}
		}
		if (directProgress) {
			owner.setProgressDirect(getName(), getStatusText(), index, sequence.size());
		} else {
			owner.setProgress(getName(), getStatusText(), index, sequence.size());
		}
		return getName();
	}
}
