package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Starts processes; when a directory is given, the command is run through a
 * wrapper command.
 */
public class ProcessLauncher extends ProcessLauncherBase {

	public ProcessLauncher(LauncherConfig lcfg) {
		super(lcfg);
	}

	@Override
	public Process startInDirectory(CommandLine cmdLine, Map<String, String> environment, File dir) throws IOException {
		if (dir == null) { return start(cmdLine, environment); }
		CommandLine dirCL = new CommandLine(TextDecoder.decodeText(""));
		dirCL.addEscapedArgument(de.schlichtherle.xml.coN.j(""));
		dirCL.addEscapedArguments(cmdLine.getCommandArray());
		return start(dirCL, environment);
	}
}
