package unnamed;

/**
 * The first directory of the encrypted maker note of {@link ImageReader2}: it is stored plain and gives, as the
 * offset of the next directory, where the encrypted block starts.
 */
public class HeaderSection extends ImageSection {

    private static final long serialVersionUID = 1L;
}
