package unnamed;

import java.util.Arrays;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.ImageReadParam;

/**
 * The parameters of a read by an {@link AbstractImageReader}: besides those of {@link ImageReadParam}, a set
 * of options looked up by their type, among them the {@link RawSource} that delivers the image. Where no
 * source is given, the one that {@link RawSource#getDefault()} selects is used.
 */
public class RawReadParam extends ImageReadParam {

    /** The parameters with no option but the default source. */
    public static final RawReadParam DEFAULT = new RawReadParam();

    @Nonnull
    private final FallibleValue options;

    public RawReadParam(@Nonnull Object... options) {
        this.options = FallibleValue.of(withSource(options));
    }

    @Nonnull
    public FallibleValue getOptions() {
        return options;
    }

    /** The option of the given type, or {@code null} if there is none. */
    @CheckForNull
    public <T> T get(@Nonnull Class<T> type) {
        return options.getOrDefault(type, null);
    }

    @Override
    @Nonnull
    public String toString() {
        return options.describe();
    }

    @Nonnull
    private static Object[] withSource(@Nonnull Object[] options) {
        for (Object option : options) {
            if (option instanceof RawSource) {
                return options;
            }
        }
        Object[] result = Arrays.copyOf(options, options.length + 1);
        result[options.length] = RawSource.getDefault();
        return result;
    }
}
