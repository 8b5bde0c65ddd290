/*
 * Abstract launcher that starts processes by passing the command and environment unchanged to the
 * LauncherConfig given at construction.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class ProcessLauncherBase extends ProcessLauncher2 {
    private final LauncherConfig launcher;

    public ProcessLauncherBase(LauncherConfig launcherConfig) {
        launcher = launcherConfig;
    }

    @Override
    public Process start(CommandLine command, Map<String, String> environment) throws IOException {
        return launcher.start(command, environment);
    }
}
