/*
 * Declares blocking runs that return an int, with or without an environment map, and asynchronous
 * starts that take a Sink, again with or without an environment map.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Runs command lines as processes.
 */
public interface Runner {

	int run(CommandLine cmd) throws CodedIOException, IOException;

	int runWithEnv(CommandLine cmd, Map<String, String> env) throws CodedIOException, IOException;

	void runAsync(CommandLine cmd, Sink sink) throws CodedIOException, IOException;

	void startAsync(CommandLine cmd, Map<String, String> env, Sink sink) throws CodedIOException, IOException;
}
