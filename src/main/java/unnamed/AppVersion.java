package unnamed;

/**
 * Entry point that prints the banner string.
 */
public final class AppVersion {

    private AppVersion() {
    }

    /**
     * The banner string for display.
     */
    public static final String BANNER= ArgumentMessages.describeBanner(AppVersion.class);

    /**
     * Main entry.
     * 
     * @param args the command line arguments, not used.
     */
    public static void main(String[] args) {
        System.out.println(BannerStrings.decodeString("") + BANNER);
    }
}
