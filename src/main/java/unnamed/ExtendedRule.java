package unnamed;

/**
 * The second directory of the encrypted maker note of {@link ImageReader2}, read once the block that holds it
 * has been decrypted: it gives the key of the directories that follow it.
 */
public class ExtendedRule extends ImageSection {

    private static final long serialVersionUID = 1L;

    /** The key of the directories that follow. */
    private static final int SECTION_KEY = 0x0000;

    /** The key with which the directories that follow this one are decrypted. */
    public int getKey() {
        return getField(SECTION_KEY).getIntValue();
    }
}
