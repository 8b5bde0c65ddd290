package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Starts processes through the runtime, which sets their working directory itself.
 */
public class NativeLauncherConfig extends ProcessLauncher2 {

	@Override
	public Process startInDirectory(CommandLine cmd, Map<String, String> env, File workingDir) throws IOException {
		return Runtime.getRuntime().exec(cmd.getCommandArray(), EnvironmentUtil.toEnvArray(env), workingDir);
	}
}
