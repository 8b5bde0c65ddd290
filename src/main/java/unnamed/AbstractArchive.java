/*
 * Loads two metadata resources, a Table and a Document3, through a FolderEntry resolver, caches
 * them, and writes them back as entries of a MetadataFileReader. It can also copy stored entries
 * from one reader to another. getExifData and getXmpData call loadMetadata on first use, which
 * sets the shared initialized flag so later calls return the cached fields. saveWithList
 * serializes each non-null value through writeEntry, which buffers the bytes in memory before
 * adding them to the target. copyEntries walks the source root's children and copies each one that
 * is not excluded with copyTree.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractArchive {
	public FolderEntry resolver;
	public MetadataFileReader source;
	private Table exifData;
	private Document3 xmpData;
	private boolean initialized = false;
	/**
	 * Linear scan calling equals on each element, so it throws NullPointerException when the list
	 * is null or holds a null element.
	 */
	private boolean containsString(String name, List names) {
		for (int i = 0; i < names.size(); i++) {
			if (names.get(i).equals(name)) {
				return true;
			}
		}
		return false;
	}
	public abstract void writeTo(OutputStream out) throws IOException;
	private static final AbstractLogger log = ProviderRegistry
			.getProvider(AbstractArchive.class);
	/**
	 * Delegates to the two-argument constructor, using the reader's own root as the resolver.
	 */
	public AbstractArchive(MetadataFileReader reader) {
		this(reader.getRoot(), reader);
	}
	/**
	 * Only top-level names are checked against excluded; copyTree copies nested entries without
	 * checking their names.
	 */
	public void copyEntries(MetadataFileReader from, MetadataFileReader to,
			List excluded) throws IOException {
		StreamTarget sourceRoot = from.getRoot();
		StreamTarget targetRoot = to.getRoot();
		for (Iterator it = sourceRoot.children(); it.hasNext();) {
			StreamNode entry = (StreamNode) it.next();
			if (!containsString(entry.getName(), excluded)) {
				copyTree(entry, targetRoot);
			}
		}
	}
	public void save(MetadataFileReader target) throws IOException {
		saveWithList(target, null);
	}
	// Recursively copies directories and documents into the target directory.
	private void copyTree(StreamNode entry, StreamTarget target) throws IOException {
		StreamTarget directory = null;
		if (entry.isDirectory()) {
			// The child directory is created before recursing so that the subtree's entries land
			// under it instead of in target.
			directory = target.createChild(entry.getName());
			for (Iterator it = ((StreamTarget) entry).children(); it.hasNext();) {
				copyTree((StreamNode) it.next(), directory);
			}
		}
		else {
			StreamEntry document = (StreamEntry) entry;
			DocumentInputStream in = new DocumentInputStream(document);
			target.add(document.getName(), in);
			in.close();
		}
	}
	public Document3 getXmpData() {
		if (!initialized) {
			loadMetadata();
		}
		return xmpData;
	}
	/**
	 * Keeps the first loaded resource only if it is a Table and the second only if it is a
	 * Document3; anything else of another type is logged with its class and dropped. A null or
	 * failed load leaves that field null.
	 */
	public void loadMetadata() {
		Source loaded = loadResource("");
		if ((loaded != null) && (loaded instanceof Table)) {
			exifData = (Table) loaded;
		}
		else if (loaded != null) {
			log.log(
					AbstractLogger.WARN_LEVEL,
					(Object) LogMessages.decode(""),
					(Object) loaded.getClass());
		}
		loaded = loadResource("");
		if (loaded instanceof Document3) {
			xmpData = (Document3) loaded;
		}
		else if (loaded != null) {
			log.log(
					AbstractLogger.WARN_LEVEL,
					(Object) (KeyframeCurve.decrypt("")),
					(Object) loaded.getClass());
		}
		// Set even when both loads failed, so the getters never retry; ensureLoaded is the path
		// that fills defaults.
		initialized = true;
	}
	/**
	 * XMP is written before EXIF. A name is recorded in written only for an entry actually
	 * written; a null list skips the recording.
	 */
	public void saveWithList(MetadataFileReader target, List written) throws IOException {
		Document3 xmp = getXmpData();
		if (xmp != null) {
			writeEntry("", xmp, target);
			if (written != null) {
				written.add("");
			}
		}
		Table exif = getExifData();
		if (exif != null) {
			writeEntry("", exif, target);
			if (written != null) {
				written.add("");
			}
		}
	}
	public AbstractArchive(FolderEntry resolver, MetadataFileReader source) {
		this.source = source;
		this.resolver = resolver;
	}
	/**
	 * Serializes into a byte array first so the byte count can be logged after addEntry. A
	 * WriteException is printed to stderr and swallowed, so the caller is not told; an IOException
	 * from addEntry propagates.
	 */
	public void writeEntry(String name, Source data, MetadataFileReader target) throws IOException {
		try {
			SourceWriter writer = new SourceWriter(data);
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			writer.write(buffer);
			byte bytes[] = buffer.toByteArray();
			ByteArrayInputStream input = new ByteArrayInputStream(bytes);
			target.addEntry(input, name);
			log.log(
					AbstractLogger.DEBUG_LEVEL,
					KeyframeCurve.decrypt("") + name
							+ LogMessages.decode("")
							+ bytes.length);
		}
		catch (WriteException e) {
			System.err.println((KeyframeCurve.decrypt("") + name +
				LogMessages.decode("")));
		}
	}
	/**
	 * Unlike the getters, this replaces a null field with the matching Parser stream, so missing
	 * metadata gets a default value.
	 */
	public void ensureLoaded() {
		if (!initialized) {
			loadMetadata();
		}
		if (xmpData == null) {
			xmpData = Parser.openFirstStream();
		}
		if (exifData == null) {
			exifData = Parser.openSecondStream();
		}
	}
	/**
	 * Returns null when there is no resolver, when opening fails, or when parsing throws
	 * IOException or SourceFormatException; each failure is logged at warn level.
	 */
	public Source loadResource(String name) {
		if (resolver == null) {
			return null;
		}
		DocumentInputStream in;
		try {
			in = resolver.openFile(name);
		}
		catch (IOException e) {
			log.log(AbstractLogger.WARN_LEVEL, LogMessages.decode("")
					+ name + "\n" + e);
			return null;
		}
		try {
			Source parsed = Parser.parse(in);
			return parsed;
		}
		catch (IOException e) {
			log.log(AbstractLogger.WARN_LEVEL,
					(KeyframeCurve.decrypt("") + name + "\n" +
						e));
		}
		catch (SourceFormatException e) {
			log.log(AbstractLogger.WARN_LEVEL,
					(LogMessages.decode("") + name + "\n" + e));
		}
		return null;
	}
	public Table getExifData() {
		if (!initialized) {
			loadMetadata();
		}
		return exifData;
	}
}
