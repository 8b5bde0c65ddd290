package unnamed;

/**
 * Watches the state of the main window's work for its status line.
 */
public class StatusMonitor {
}
