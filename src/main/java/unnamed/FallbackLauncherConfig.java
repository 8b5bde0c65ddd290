package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Starts processes through a process builder, where the native calls do not load.
 */
public class FallbackLauncherConfig extends ProcessLauncher2 {

	@Override
	public Process startInDirectory(CommandLine cmd, Map<String, String> env, File workingDir) throws IOException {
		final ProcessBuilder builder = new ProcessBuilder(cmd.getCommandArray()).directory(workingDir);
		if (env != null) {
			builder.environment().clear();
			builder.environment().putAll(env);
		}
		return builder.start();
	}
}
