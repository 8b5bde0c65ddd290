package unnamed;

/**
 * Whether the window's help has been shown in this session.
 */
public class HelpState {

	private boolean shown;

	public synchronized void markShown() {
		shown = true;
	}

	public synchronized boolean isShown() {
		return shown;
	}
}
