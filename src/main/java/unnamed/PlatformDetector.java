package unnamed;

import com.sun.jna.Native;
import com.sun.jna.Platform;

/** What the platform the program runs on is, and whether native calls work on it. */
public final class PlatformDetector {

	private PlatformDetector() {
	}

	public static boolean isWindows() {
		return Platform.isWindows();
	}

	/** True when JNA's native library loads on this platform. */
	public static boolean isSupported() {
		try {
			return Native.POINTER_SIZE > 0;
		} catch (Throwable t) {
			return false;
		}
	}
}
