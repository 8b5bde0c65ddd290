package unnamed;

/**
 * A service to access system properties.
 */
public class ExecSettings {
    public static final String DEBUG_PROPERTY = "org.apache.commons.exec.debug";
    public static final String LENIENT_PROPERTY = "org.apache.commons.exec.lenient";

    /**
     * Handle an error according to the selected strategy.
     * 
     * @param text additional message information
     * @param e root exception
     */
    public static void handleError(final String text, final Exception e) {
        if (isDebugEnabled()) {
            System.err.println(text);
            e.printStackTrace();
        }
        if (!isLenient()) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new RuntimeException(e.getMessage());
            }

        }
    }

    /**
     * Checks whether system property {@link ExecSettings#DEBUG_PROPERTY} is set to
     * <code>true</code> or <code>false</code>.
     * 
     * @return <code>true</code> when a system property
     * {@link ExecSettings#DEBUG_PROPERTY} is set to
     * <code>true</code>.
     */
    public static boolean isDebugEnabled() {
        final String mode = System.getProperty(DEBUG_PROPERTY, Boolean.FALSE.toString());
        return Boolean.TRUE.toString().equalsIgnoreCase(mode);
    }

    // decodes a string by XOR-ing its characters with two alternating masks, from the end
    public static String decodeText(Object t) {
        String in = (String) t;
        int secretMask = (1 << 3 ^ (3 ^ 5));

        int strlen = in.length();
        int len = strlen;

        char[] output = new char[len];

        int c64mask = (1 << 3 ^ 1);
        int c32mask = (2 ^ 5) << 4 ^ 3;

        for (int i = strlen - 1; i >= 0;) {
            output[i] = (char) (in.charAt(i--) ^ c32mask);
            if (i < 0)
                break;
            output[i] = (char) (in.charAt(i--) ^ c64mask);
        }

        return new String(output);
    }

    /**
     * Checks whether system property {@link ExecSettings#LENIENT_PROPERTY} is set to
     * <code>true</code> or <code>false</code>.
     * 
     * @return <code>true</code> when a system property
     * {@link ExecSettings#LENIENT_PROPERTY} is set to
     * <code>true</code>.
     */
    public static boolean isLenient() {
        final String mode = System.getProperty(LENIENT_PROPERTY, Boolean.TRUE.toString());
        return Boolean.TRUE.toString().equalsIgnoreCase(mode);
    }

}
