package unnamed;

/**
 * A logger that uses {@code System.out} for its output.
 * <p/>
 * The default log level is {@link #INFO_LEVEL}, but may be overridden by a system property.
 */

public class SystemLogger extends AbstractLogger {
    
private String prefix;

    @Override
    public void log(String pPrefix) {
        this.prefix = pPrefix;
    }

    @Override
    public boolean isEnabled(int pLevel) {
        int level;
        try {
            level = Integer.parseInt(System.getProperty(Reflector.xorDecode(""), Integer.toString(INFO_LEVEL)));
        }
        catch (SecurityException eSecurity) {
            level = TRACE_LEVEL;
        }

        return pLevel >= level;
    }

    @Override
    public void log(int pLevel, Object pMessage) {
        this.log(pLevel, pMessage, null);
    }

    @Override
    public void log(int pLevel, Object pMessage, Throwable pThrowable) {
        if (isEnabled(pLevel)) {
            System.out.println(Reflector.xorDecode("") + this.prefix + ElementRegistry.unscramble((Object) "") + pMessage);
            if (pThrowable != null) {
                pThrowable.printStackTrace(System.out);
            }
        }
    }
    
}
