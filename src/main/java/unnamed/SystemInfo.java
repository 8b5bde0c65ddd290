package unnamed;

/**
 * The build of the image readers' core ({@link ImageReaderSpiBase} and its kin), which {@link LoggerBootstrap}
 * checks against the build of the readers it installs ({@link AppVersion#BANNER}).
 */
public final class SystemInfo {

    public static final String NAME = ArgumentMessages.describeBanner(ImageReaderSpiBase.class);

    private SystemInfo() {
    }
}
