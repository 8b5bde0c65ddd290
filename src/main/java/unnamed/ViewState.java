package unnamed;

/**
 * The state of the window's views: the options that the view toggles of the window's toolbar switch.
 */
public class ViewState {

	private boolean modeOption;
	private boolean previewOption;
	private boolean viewOption;

	public boolean isModeOption() {
		return modeOption;
	}

	public void setModeOption(boolean modeOption) {
		this.modeOption = modeOption;
	}

	public boolean isPreviewOption() {
		return previewOption;
	}

	public void setPreviewOption(boolean previewOption) {
		this.previewOption = previewOption;
	}

	public boolean isViewOption() {
		return viewOption;
	}

	public void setViewOption(boolean viewOption) {
		this.viewOption = viewOption;
	}
}
