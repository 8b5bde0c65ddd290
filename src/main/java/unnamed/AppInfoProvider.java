package unnamed;

/**
 * What the program tells about itself: its name, version and display name, the fingerprint of this
 * installation, and the reset of its state.
 */
public interface AppInfoProvider {

	String getAppName();

	String getAppVersion();

	String getDisplayName();

	String getFingerprint();

	void onReset();

}
