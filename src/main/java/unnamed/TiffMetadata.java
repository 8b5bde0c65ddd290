/*
 * Reads a metadata directory from an image stream. A 10-byte prefix is checked, and on a match the
 * directory offset is read from the stream instead of using the given one. The byte order is
 * recorded. The parsed comment and the IfdReader are both built lazily on first use.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public final class TiffMetadata extends MetadataTags {
	
	private static final String CLASS_NAME = TiffMetadata.class.getName();
	private boolean bigEndian;
	private static final long serialVersionUID2 = -802326201633669892L;
	
	private transient IfdReader lazyReader;
	private transient ParsedComment cachedMetadata;
	
	private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

	@Override
	@Nonnull
	public String toString() {
		StringBuffer buffer = new StringBuffer(super.toString());
		if (this.hasComment()) {
			buffer.append(AbstractClusterer.decode("") + this.getMetadata());
		}
		return buffer.toString();
	}
	
	@Override
	public void read(@Nonnull ExtendedImageInputStream iis, long offset) throws IOException {
		// The stream's offset and byte order are saved here and restored after super.read, so the
		// caller's stream settings come back unchanged.
		iis.seek(offset);
		long streamPos = iis.getOffset();
		ByteOrder order = iis.getByteOrder();
		iis.setLimit(0L);
		offset = iis.getStreamPosition();
		// The 10 bytes are turned into a String using the platform default charset for the prefix
		// test.
		byte[] headerBytes = new byte[10];
		iis.readFully(headerBytes);
		String s = new String(headerBytes);
		// On a match, the limit is moved to just after the header before the directory offset is
		// read from that point.
		if (s.startsWith(LabColor.decode(""))) {
			iis.setLimit(iis.getStreamPosition());
			offset = ExifTiffImageReader.readIfdOffset(iis, null);
		}
		// The byte order is read after the possible offset read, which may have changed it.
		this.bigEndian = iis.getByteOrder() == ByteOrder.BIG_ENDIAN;
		super.read(iis, offset);
		iis.setLimit(streamPos);
		iis.setByteOrder(order);
	}
	
	public boolean hasMetadata() {
		ParsedComment metadata = this.getMetadata();
		return metadata != null && metadata.getText() != null;
	}
	
	@Nonnull
	public ParsedComment getMetadata() {
		// Parsed once, on the first call while a comment exists; returns null when there is no
		// comment.
		if (this.cachedMetadata == null && this.hasComment()) {
			this.cachedMetadata = new ParsedComment(this.getCommentBytes());
		}
		return this.cachedMetadata;
	}
	
	@Nonnull
	public String getDescription() {
		// Throws NoSuchElementException when there is no comment or its text is null.
		if (!this.hasMetadata()) {
			throw new NoSuchElementException();
		}
		return this.getMetadata().getText();
	}
	
	@CheckForNull
	public InnerView createInnerView() {
		// Returns null when there is no scene type; otherwise passes the recorded byte order into
		// the InnerView.
		return this.hasInnerView() ? new InnerView(this, this.bigEndian) : null;
	}
	
	@Nonnull
	public synchronized IfdReader getReader() {
		// Synchronized so concurrent callers share one reader. The field is transient, so the
		// reader is rebuilt on first use after deserialization.
		if (this.lazyReader == null) {
			this.lazyReader = new IfdReader(this);
		}
		return this.lazyReader;
	}

	/** Whether the maker note stores a linearization curve with values. */
	public boolean hasReader() {
		// Orientation must be present, and checking this creates the reader.
		return this.hasOrientation() && this.getReader().hasCurve();
	}

	/** Whether the maker note holds the colour balance block that {@link InnerView} reads. */
	public boolean hasInnerView() {
		return this.hasSceneType();
	}

	public boolean isBigEndian() {
		// Reflects the last read call; the value is false before any read.
		return this.bigEndian;
	}
	

}
