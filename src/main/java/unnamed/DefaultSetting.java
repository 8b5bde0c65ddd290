/*
 * Exception whose only constructor fixes the message pattern to DEFAULT_SETTING with the single
 * argument 1.
 */
package unnamed;

public class DefaultSetting extends MessagePatternException {

    /** Serializable version identifier. */
    private static final long serialVersionUID = 20140225L;

    public DefaultSetting() {
        super(LocalizedFormats.DEFAULT_SETTING, 1);
    }

}
