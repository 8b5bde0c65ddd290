package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Starts the process of a command line, the way the platform allows.
 */
public interface LauncherConfig {

	Process start(CommandLine cmd, Map<String, String> env) throws IOException;

	/** Starts the process in the given working directory, or in the current one when it is null. */
	Process startInDirectory(CommandLine cmd, Map<String, String> env, File workingDir) throws IOException;

	/** @return whether the exit value tells of a failure */
	boolean isNonZero(int exitValue);
}
