/*
 * Read-only image metadata that exposes a primary directory through the javax.imageio IIOMetadata
 * tree API. getAsTree sends the native format name, fixed at construction, to the subclass's
 * buildTree, and one other accepted name to the standard tree; any other name, including null, is
 * rejected with IllegalArgumentException. reset and mergeTree throw, which matches isReadOnly
 * returning true. getWidth and getHeight use the subclass's getDefaultSize until setSize stores a
 * size, and from then on they use that stored size.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public abstract class ImageMetadataBase extends IIOMetadata {

	private static final String CLASS_NAME = ImageMetadataBase.class.getName();
	private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    @Nonnull
    private final String nativeFormat;

    /**
     * Stays null until setSize is called; while it is null, every size query falls back to
     * getDefaultSize.
     */
    @CheckForNull
    private Dimension cachedSize;

    @Nonnull
    public final BaseProfile primaryDirectory;

    @CheckForNull
    public final StringXorHelper fallback;

    ////////////////////////////////////////////////////////

    @Override
    public boolean isStandardMetadataFormatSupported() {
        return true;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException(MetadataStrings.decode(""));
    }

    @Override
    @Nonnull
    public Node getAsTree(String formatName) {
        // Without this check a null name would fail the native comparison and then throw
        // NullPointerException at formatName.equals; the check turns that case into
        // IllegalArgumentException.
        if (formatName == null) {
            throw new IllegalArgumentException(MetadataStrings.decode(""));
        }

        if (nativeFormat.equals(formatName)) {
            return buildTree(formatName);
        }
        else if (formatName.equals(FormatStrings.decode(""))) {
            return getStandardTree();
        }
        else {
            throw new IllegalArgumentException(MetadataStrings.decode(""));
        }
    }

    /**
     * Called by getAsTree with the name that matched nativeFormat, so implementations receive only
     * the native name.
     */
    public abstract Node buildTree(String nativeFormatName);

    @Override
    public void mergeTree(String formatName, Node root) {
        throw new UnsupportedOperationException(FormatStrings.decode(""));
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    @Nonnull
    public String getNativeMetadataFormatName() {
        return nativeFormat;
    }

    @Override
    @Nonnull
    public String[] getExtraMetadataFormatNames() {
        // Returns an empty array rather than null, so no formats beyond the native one are
        // advertised.
        return new String[0];
    }

    @CheckForNull
    public StringXorHelper getFallback() {
        return fallback;
    }

    /**
     * toString reads the public primaryDirectory field directly and never calls this method.
     */
    public abstract BaseProfile getPrimaryDirectory();

    @Override
    @Nonnull
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName() + MetadataStrings.decode(""));
        sb.append(FormatStrings.decode("") + primaryDirectory);
        return sb.toString();
    }

    ////////////////////////////////////////////////////////

    @Nonnull
    public abstract Dimension getDefaultSize();

    @Nonnegative
    public final int getHeight() {
        // When no size is cached, getDefaultSize runs again on each call, so getWidth and
        // getHeight can each trigger a separate computation.
        return ((cachedSize != null) ? cachedSize : getDefaultSize()).height;
    }
    @Nonnegative
    public final int getWidth() {
        return ((cachedSize != null) ? cachedSize : getDefaultSize()).width;
    }

    /**
     * Stores the reference as given, so later changes to the passed Dimension show up in getWidth
     * and getHeight.
     */
    public void setSize(@Nonnull final Dimension size) {
        LOG.debug(FormatStrings.decode(""), size);
        cachedSize = size;
    }

    ////////////////////////////////////////////////////////

    public ImageMetadataBase(@Nonnull final BaseProfile primaryDirectory,
                             @Nonnull final String nativeFormat,
                             @CheckForNull final StringXorHelper fallback) {
        // No null checks are made; nativeFormat must be non-null because getAsTree calls equals on
        // it.
        this.nativeFormat = nativeFormat;
        this.primaryDirectory = primaryDirectory;
        this.fallback = fallback;
    }
}
