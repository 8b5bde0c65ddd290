package unnamed;

/**
 * Factory for creating launcher configurations.
 */
public final class EngineFactory {
    private EngineFactory() {
        super();
    }

    /**
     * Create the launcher configuration for the current platform.
     *
     * @return the new configuration
     */
    public static LauncherConfig create() {
        LauncherConfig result;
        if (PlatformDetector.isSupported()) {
            result = new NativeLauncherConfig();
        } else {
            result = new FallbackLauncherConfig();
        }

        return result;
    }
}
