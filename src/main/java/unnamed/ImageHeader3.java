/*
 * Holds the fixed-size header of an image format, filled from an ExtendedImageInputStream by the
 * static read. read must run before the size getters, because both dimension fields stay null
 * until then. readHeader takes, in stream order, an 8-byte name, four unsigned 16-bit sizes and
 * six single-byte fields. The size getters return clones, so callers cannot change the stored
 * dimensions.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public final class ImageHeader3 implements Serializable
{
    public static final int SIGNATURE = 5263940;
    private int reserved;
    private int formatVersion;
    private int compression;
    private int paletteSize;
    private int channelCount;
    private int colorDepth;
    @CheckForNull
    private Dimension imageSize;
    @CheckForNull
    private Dimension thumbSize;
    private String name;
    
    public static void read(final ImageHeader3 header, final ExtendedImageInputStream in) throws IOException {
        header.readHeader(in);
    }
    
    public Dimension getThumbSize() {
        return (Dimension)this.thumbSize.clone();
    }
    
    public int getColorDepth() {
        return this.colorDepth;
    }
    
    public Dimension getImageSize() {
        return (Dimension)this.imageSize.clone();
    }
    
    public int getPaletteSize() {
        return this.paletteSize;
    }
    
    @CheckForNull
    public String getName() {
        return this.name;
    }
    
    public int getReserved() {
        return this.reserved;
    }
    
    public int getFormatVersion() {
        return this.formatVersion;
    }
    
    public int getChannelCount() {
        return this.channelCount;
    }
    
    private void readHeader(@Nonnull final ExtendedImageInputStream in) throws IOException {
        final byte[] nameBytes = new byte[8];
        in.readFully(nameBytes);
        // Decoded with the platform default charset, and any padding bytes stay in the string.
        this.name = new String(nameBytes);
        // Heights come before widths in the stream, and masking with 0xFFFF reads each as unsigned
        // 0..65535.
        final int imageHeight = in.readShort() & 0xFFFF;
        final int imageWidth = in.readShort() & 0xFFFF;
        this.imageSize = new Dimension(imageWidth, imageHeight);
        final int thumbHeight = in.readShort() & 0xFFFF;
        final int thumbWidth = in.readShort() & 0xFFFF;
        this.thumbSize = new Dimension(thumbWidth, thumbHeight);
        this.colorDepth = in.readByte();
        this.channelCount = in.readByte();
        this.compression = in.readByte();
        this.paletteSize = in.readByte();
        this.formatVersion = in.readByte();
        this.reserved = in.readByte();
    }
    
    public int getCompression() {
        return this.compression;
    }
}
