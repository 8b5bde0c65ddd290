/*
 * Starts an external process through a LauncherConfig, connects its three streams to an IoHandler,
 * waits for it to exit and checks the exit code. Along the way it informs an optional listener and
 * monitor. Failures from stream handling and closing are gathered in the failure field, and the
 * first one recorded is thrown after the process ends. startAsync does the same work on a new
 * thread through BackgroundTask2, which can reach the private run path through the static
 * accessors.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ProcessRunner implements Runner {

	private final LauncherConfig factory;

	private Thread thread;

	private ProcessListener listener;

	/**
	 * Null disables exit-code checks; an empty array leaves the decision to the factory's
	 * isNonZero.
	 */
	private int[] successCodes;

	private ProcessMonitor monitor;
	
	private IoHandler ioHandler;

	private File workingDir;

	/**
	 * Holds only the first IOException recorded, since recordFailure never overwrites a non-null
	 * value.
	 */
	private IOException failure;

	public ProcessRunner() {
		super();
		ioHandler = new StreamPumper();
		factory = EngineFactory.create();
		successCodes = new int[] {};
		workingDir = new File("");
		failure = null;
	}

	public int run(CommandLine commandManager) throws CodedIOException,
			IOException {
		return runWithEnv(commandManager, null);
	}

	public int runWithEnv(CommandLine commandManager, Map<String, String> envVars)
			throws CodedIOException, IOException {
		// Fails early with the directory in the message, before any process is started.
		if (workingDir != null && !workingDir.exists()) {
			throw new IOException(workingDir + InverseColorMapIndexColorModel.j(""));
		}
		return runProcess(commandManager, envVars, workingDir, ioHandler);
	}

	private int runProcess(CommandLine commandManager, Map<String, String> envVars,
			File workingDir, IoHandler handler) throws IOException {
		recordFailure(null);
		final Process process = createProcess(commandManager, envVars,
				workingDir);
		// All three streams must be connected before the handler starts; if connecting fails the
		// process is destroyed so it is not left running.
		try {
			handler.pumpInputTo(process.getOutputStream());
			handler.pumpToOutput(process.getInputStream());
			handler.pumpError(process.getErrorStream());
		} catch (IOException e){
			process.destroy();
			throw e;
		}
		handler.start();
		try {
			if (getListener() != null)
				getListener().onStart(process);
			if (monitor != null)
				monitor.setProcess(process);
			// This placeholder stays only if waitFor is interrupted, in which case the process is
			// destroyed and the code below still runs.
			int retCode = 0xdeadbeef;
			try {
				retCode = process.waitFor();
			} catch (InterruptedException e) {
				process.destroy();
			} finally {
				// Clears the thread's interrupt flag whether or not waitFor was interrupted.
				Thread.interrupted();
			}
			if (monitor != null)
				monitor.reset();
			// The handler is finished before the streams are closed; errors from both steps are
			// recorded rather than thrown, so cleanup always completes.
			try {
				handler.finish();
			} catch (IOException e) {
				recordFailure(e);
			}
			closeStreams(process);

			// Stream and close failures take priority over monitor errors and the exit-code check.
			if (getFailure() != null)
				throw getFailure();
			
			// A monitor's IOException is rethrown as is; any other exception is wrapped in an
			// IOException carrying only its message.
			if (monitor != null){
				try {
					monitor.rethrowError();
				} catch (IOException e){
					throw e;
				} catch (Exception e){
					throw new IOException(e.getMessage());
				}
			}
			
			// isSuccessCode returns true for codes not in successCodes, and in that case a
			// CodedIOException carrying the code is thrown.
			if (isSuccessCode(retCode))
				throw new CodedIOException(
						AttrNameDecoder.decodeString((Object) "") + retCode,
						retCode);

			return retCode;
		} finally {
			if (getListener() != null)
				getListener().onEnd(process);
		}
	}
	
	private IOException getFailure() {
		return failure;
	}

	private void closeStreams(Process process) {
		try {
			process.getInputStream().close();
		} catch (IOException e) {
			recordFailure(e);
		}
		try {
			process.getOutputStream().close();
		} catch (IOException e) {
			recordFailure(e);
		}
		try {
			process.getErrorStream().close();
		} catch (IOException e) {
			recordFailure(e);
		}
	}

	/**
	 * Keeps the first non-null failure; later calls, including calls with null, leave it
	 * unchanged.
	 */
	private void recordFailure(IOException failure) {
		if (this.failure == null)
			this.failure = failure;
	}

	public Process createProcess(CommandLine commandManager,
			Map<String, String> envVars, File workingDir) throws IOException {
		// Checks the factory and the directory again because this public method can be called
		// without going through runWithEnv.
		if (factory == null)
			throw new IllegalStateException(
					AttrNameDecoder.decodeString((Object) ""));
		
		
		if (workingDir != null && !workingDir.exists()) 
			throw new IOException(workingDir + InverseColorMapIndexColorModel.j(""));
		

		return factory.startInDirectory(commandManager, envVars, workingDir);
	}

	/**
	 * Copies the array, so later changes to the caller's array do not affect checks; null is kept
	 * as null.
	 */
	public void setSuccessCodes(int[] successCodes) {
		this.successCodes = successCodes == null ? null : (int[]) successCodes
				.clone();
	}

	public void setSuccessCode(int success) {
		setSuccessCodes(new int[] { success });
	}

	/**
	 * With successCodes {0, 2}, code 2 gives false and code 1 gives true; with null it is always
	 * false, and with an empty array the factory decides.
	 */
	public boolean isSuccessCode(int code) {
		if (successCodes == null)
			return false;
		if (successCodes.length == 0)
			return factory.isNonZero(code);
		for (int success:successCodes) 
			if (success==code)
				return false;
		return true;
	}

	public void startAsync(final CommandLine commandManager,
			final Map<String, String> envVars, final Sink sink)
			throws CodedIOException, IOException {
		if (workingDir != null && !workingDir.exists()) {
			throw new IOException(workingDir + AttrNameDecoder.decodeString((Object) ""));
		}
		// The monitor is marked pending before the thread starts, so it is never set while work is
		// not yet scheduled.
		if (monitor != null)
			monitor.markPending();
		Runnable task = new BackgroundTask2(this, commandManager, envVars, sink);
		thread = newThread(task, InverseColorMapIndexColorModel.j(""));
		getThread().start();
	}

	public Thread getThread() {
		return thread;
	}

	/**
	 * Thread creation is a separate public method so that callers can supply their own thread.
	 */
	public Thread newThread(Runnable task, String name) {
		return new Thread(task, name);
	}

	public void runAsync(final CommandLine commandManager, final Sink sink)
			throws CodedIOException, IOException {
		startAsync(commandManager, null, sink);
	}

	public ProcessListener getListener() {
		return listener;
	}

	public void setListener(ProcessListener listener) {
		this.listener = listener;
	}

	public File getWorkingDir() {
		return workingDir;
	}

	public void setWorkingDir(File workingDir) {
		this.workingDir = workingDir;
	}
	
	public void setIoHandler(IoHandler ioHandler){
		this.ioHandler = ioHandler;
	}
	
	public IoHandler getIoHandler() {
		return ioHandler;
	}

	public ProcessMonitor getMonitor() {
		return monitor;
	}

	public void setMonitor(ProcessMonitor monitor) {
		this.monitor = monitor;
	}
	
	public static IoHandler getIoHandlerOf(ProcessRunner runner){
		return runner.ioHandler;
	}
	
	/**
	 * Runs the private process path with the given directory and handler, skipping the directory
	 * check in runWithEnv.
	 */
	public static int runStatic(ProcessRunner runner, CommandLine commandLine, Map<String, String> envVars, File workingDir, IoHandler ioHandler) throws IOException{
		return runner.runProcess(commandLine, envVars, workingDir, ioHandler);
	}

	public static File getWorkingDirOf(ProcessRunner runner) {
		return runner.workingDir;
	}

}
