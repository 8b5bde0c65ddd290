/*
 * Runs one ProcessRunner invocation with the runner's own working directory and IO handler, then
 * reports the outcome to a Sink: the returned code goes to onIndex, and any failure goes to
 * onEvent.
 */
package unnamed;

import java.util.Map;

public class BackgroundTask2 implements Runnable {
  public final ProcessRunner context;
  public final CommandLine source;
  public final Map options;
  public final Sink callback;

  public void run() {
    // sentinel code, passed on if the run fails before returning one
    int exitCode = -559038737;
    try {
      exitCode =
          ProcessRunner.runStatic(
              this.context,
              this.source,
              this.options,
              ProcessRunner.getWorkingDirOf(this.context),
              ProcessRunner.getIoHandlerOf(this.context));
      this.callback.onIndex(exitCode);
    } catch (CodedIOException coded) {
      // A CodedIOException is reported as it is, including one raised by onIndex itself.
      this.callback.onEvent(coded);
    } catch (Exception e) {
      // Other exceptions are wrapped with exitCode, which still holds the sentinel unless
      // runStatic had already returned.
      this.callback.onEvent(
          new CodedIOException(ErrorText.get((Object) ""), exitCode, e));
    }
  }

  public BackgroundTask2(
      ProcessRunner context,
      CommandLine source,
      Map options,
      Sink callback) {
    this.context = context;
    this.source = source;
    this.options = options;
    this.callback = callback;
  }
}
