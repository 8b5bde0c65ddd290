/*
 * Holds the version string as a constant, and the private constructor blocks instantiation.
 */
package unnamed;

public final class VersionInfo2
{
    public static final String VERSION = "2.8.8";

    private VersionInfo2()
    {
    }
}
