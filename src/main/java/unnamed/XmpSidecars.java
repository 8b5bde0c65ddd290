/*
 * Reads and writes XMP metadata for photos through one shared property store. Class loading
 * registers a namespace and resolves twelve namespace URIs. Templates are parsed from classpath
 * resources and cached per mode and mask version. readSidecar prefers a separate metadata file
 * beside the image and otherwise merges the XMP blocks embedded in the image. writeSidecar either
 * serializes straight into the given file or rewrites the image through a temporary file and a
 * backup-and-rename swap.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import com.adobe.internal.xmp.properties.XMPProperty;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.xmp.XmpDirectory;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import solvazo.AppLogger;
import solvazo.photo.PhotoList;

public abstract class XmpSidecars {
	/**
	 * Taken once at class load. Every namespace lookup, template parse and serialization here goes
	 * through this store.
	 */
	private static final XMPSchemaRegistry xmpService;
	/**
	 * Mode values choose which pair of cache slots loadTemplate uses. Only MODE_UPDATE templates
	 * get the extra nsSecondary properties.
	 */
	public static final int MODE_UPDATE = 1;
	public static final int MODE_READ = 0;

	/**
	 * Filled once by the static block below and read by the writers, which put properties under
	 * nsSecondary.
	 */
	public static String nsSecondary;
	public static String secondNamespace;
	public static String thirdNamespace;
	public static String fourthNamespace;
	public static String fifthNamespace;
	public static String sixthNamespace;
	public static String seventhNamespace;
	public static String eighthNamespace;
	public static String ninthNamespace;
	public static String tenthNamespace;
	public static String eleventhNamespace;
	public static String twelfthNamespace;

	static {
		xmpService = MetadataCodecDouble.getPropertyStore();
		try {
			// A failed registration is only logged, so the lookups below still run.
			xmpService.registerNamespace(StringDecoder.decode(""), TextDecoder.decode(""));
		} catch (XMPException e) {
			AppLogger.error(StringDecoder.decode(""), e);
		}
		// namespaces resolved from the property store
		nsSecondary = xmpService.getNamespaceURI(TextDecoder.decode(""));
		secondNamespace = xmpService.getNamespaceURI(StringDecoder.decode(""));
		thirdNamespace = xmpService.getNamespaceURI(TextDecoder.decode(""));
		fourthNamespace = xmpService.getNamespaceURI(StringDecoder.decode(""));
		fifthNamespace = xmpService.getNamespaceURI(TextDecoder.decode(""));
		sixthNamespace = xmpService.getNamespaceURI(StringDecoder.decode(""));
		seventhNamespace = xmpService.getNamespaceURI(TextDecoder.decode(""));
		eighthNamespace = xmpService.getNamespaceURI(StringDecoder.decode(""));
		ninthNamespace = xmpService.getNamespaceURI(TextDecoder.decode(""));
		tenthNamespace = xmpService.getNamespaceURI(StringDecoder.decode(""));
		eleventhNamespace = xmpService.getNamespaceURI(TextDecoder.decode(""));
		twelfthNamespace = xmpService.getNamespaceURI(StringDecoder.decode(""));
	}

	/**
	 * Four lazily filled slots, one per mode and mask version pair. Later calls return the same
	 * instance, so any change a caller makes to a template is seen by every later caller.
	 */
	private static XMPMeta cachedReadType1 = null;
	private static XMPMeta cachedWriteType1 = null;
	private static XMPMeta cachedReadType2 = null;
	private static XMPMeta cachedWriteType2 = null;

	/**
	 * Synchronized so that checking and filling the shared cache slots happens on one thread at a
	 * time. For a mask version other than 1 or 2, src stays null, a warning is logged and the
	 * result is never cached.
	 */
	private static synchronized XMPMeta loadTemplate(PhotoList photo, int mode) throws XMPException {


		String src = null;
		if (mode == MODE_READ && photo.getMaskVersion() == 1)
		{
			if (cachedReadType1 != null) return cachedReadType1;
			src = StringDecoder.decode("");
		}
		else if (mode == MODE_READ && photo.getMaskVersion() == 2)
		{
			if (cachedReadType2 != null) return cachedReadType2;
			src = TextDecoder.decode("");
		}
		else if (mode == MODE_UPDATE && photo.getMaskVersion() == 1)
		{
			if (cachedWriteType1 != null) return cachedWriteType1;
			src = StringDecoder.decode("");
		}
		else if (mode == MODE_UPDATE && photo.getMaskVersion() == 2)
		{
			if (cachedWriteType2 != null) return cachedWriteType2;
			src = TextDecoder.decode("");
		}
		else
			AppLogger.warn("" + mode + "" + photo.getMaskVersion() + "");

		// Reached only on a cache miss, so each slot's resource is parsed at most once while it
		// stays non-null.
		XMPMeta templateMeta = readResource(src);

		// Update templates get two nsSecondary properties set to empty strings before caching, so
		// the cached write copy already carries them.
		if(mode == MODE_UPDATE) {
			templateMeta.setProperty(nsSecondary, StringDecoder.decode(""), (Object) "");
			templateMeta.setProperty(nsSecondary, TextDecoder.decode(""), (Object) "");
		}

		// A null result from readResource is stored as well. Because the checks above test for
		// non-null, a later call tries the load again.
		if (mode == MODE_READ && photo.getMaskVersion() == 1)
		{
			cachedReadType1 = templateMeta;
		}
		else if (mode == MODE_READ && photo.getMaskVersion() == 2)
		{
			cachedReadType2 = templateMeta;
		}
		else if (mode == MODE_UPDATE && photo.getMaskVersion() == 1)
		{
			cachedWriteType1 = templateMeta;
		}
		else if (mode == MODE_UPDATE && photo.getMaskVersion() == 2)
		{
			cachedWriteType2 = templateMeta;
		}

		return templateMeta;
	}

	public static XMPMeta getTemplate(PhotoList photo) throws XMPException {
		return loadTemplate(photo, MODE_READ);
	}

	/**
	 * Loads a classpath resource fully into memory and parses it. It returns null after logging
	 * when reading or parsing fails, so callers see no exception from here.
	 */
	private static XMPMeta readResource(String name) {

		XMPMeta templateMeta = null;
		URL res = XmpSidecars.class.getClassLoader().getResource(name);
		int compressedLength = 0;
		try {
			compressedLength = res.openConnection().getContentLength();
		} catch (IOException e) {
			AppLogger.error(TextDecoder.decode(""), e);
			return null;
		}
		// The buffer is sized from the first connection's content length. readFully on a second
		// connection must then fill exactly that many bytes, or it throws and the catch below
		// applies.
		byte[] binaryContent = new byte[compressedLength];
		try {
			URLConnection connection = res.openConnection();

			InputStream resin = connection.getInputStream();
			DataInputStream datain = new DataInputStream(resin);

			// read all binary data
			datain.readFully(binaryContent);
		} catch (Exception e1) {
			AppLogger.error(StringDecoder.decode(""), e1);
			return null;
		}

		try {
			templateMeta = MetadataCodecDouble.parseBuffer(binaryContent);
		} catch (ParseFailure e) {
			AppLogger.error(e.getMessage(), e);
		}

		return templateMeta;

	}


	/**
	 * Returns the parsed metadata file beside the image when that file is used. Otherwise it
	 * returns the XMP embedded in the image, and null when neither is found.
	 */
	public static XMPMeta readSidecar(File srcImgFile) {
		XMPMeta result = null;


		// The metadata file path is built from the image's directory and base name.
		String fn = srcImgFile.getParentFile()+ File.separator+FileUtils.getBaseName(srcImgFile)+"";
		File xmpFile = new File(fn);

		// For two extensions, a metadata file no newer than the image is ignored in favour of the
		// embedded data. A missing file has lastModified 0, so the test is true for those
		// extensions.
		boolean isSolvaZoTimeStamped = (srcImgFile.getName().toLowerCase().endsWith(TextDecoder.decode("")) || srcImgFile.getName().toLowerCase().endsWith(StringDecoder.decode(""))) && srcImgFile.lastModified() >= xmpFile.lastModified();

		// Failing to parse the metadata file returns null at once, with no fallback to the
		// embedded data.
		if(xmpFile.isFile() && !isSolvaZoTimeStamped)  {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(xmpFile);
				result = MetadataCodecDouble.parseStream(fis);
			} catch (FileNotFoundException e) {
				AppLogger.warn("" +srcImgFile.getName()+"");
				return null;
			} catch (ParseFailure e) {
				AppLogger.warn("" +srcImgFile.getName()+"");
				e.printStackTrace();
				return null;
			} finally {
				try {
					if(fis!=null) fis.close();
				} catch (IOException e) {
				}
			}
			return result;
		}

		if(srcImgFile.getName().toLowerCase().endsWith("") || srcImgFile.getName().toLowerCase().endsWith(TextDecoder.decode("")) || srcImgFile.getName().toLowerCase().endsWith(StringDecoder.decode("")) ||
				srcImgFile.getName().toLowerCase().endsWith(TextDecoder.decode(""))) {
			Metadata metadata;
			// scan with metadata-extractor
			try {
				metadata = ImageMetadataReader.readMetadata(srcImgFile);
				Collection<XmpDirectory> xmpDirectories = metadata.getDirectoriesOfType(XmpDirectory.class);
				// The first directory's XMP becomes the result, and each later directory is merged
				// into it.
				for (XmpDirectory xmpDirectory : xmpDirectories) {
					if(result==null) result = xmpDirectory.getXMPMeta();
					else ValueCodec.writeWithDefault(xmpDirectory.getXMPMeta(), result, true, true);
				}
			} catch (ParseFailure e) {
				AppLogger.error(StringDecoder.decode(""), e);
			} catch (IOException e) {
				AppLogger.warn(""+e.getMessage());
			} catch (Exception e) {
				AppLogger.warn(""+e.getMessage());
			}

		}

		return result;
	}

	/**
	 * Files longer than int range give null. One read call fills the buffer, and an IOException is
	 * thrown when the stream reports end of data at once.
	 */
	public static byte[] readAllBytes(File file) throws IOException {
		byte[] binaryContent = null;
		InputStream reader = null;
		if(file.length()>Integer.MAX_VALUE) {
			return null;
		}
		binaryContent = new byte[(int)file.length()];
		try {
			reader = new FileInputStream(file);
			if (reader.read(binaryContent) == -1)
			{
				throw new IOException(TextDecoder.decode(""));

			}
		} finally {
			try {
				if (reader != null)
					reader.close();
			} catch (IOException ex) {
			}
		}
		return binaryContent;
	}

	/**
	 * readResource catches its own failures, so a bad resource yields null here rather than a
	 * ParseFailure.
	 */
	public static XMPMeta loadDefaultTemplate() throws ParseFailure {
		return readResource(StringDecoder.decode(""));
	}

	public static boolean writeSidecar(File photoFile, XMPMeta meta) {
		if(meta==null) return false;
		// For this extension, the given file itself is overwritten with the serialized metadata.
		if (photoFile.getName().toLowerCase().endsWith(TextDecoder.decode("")))
		{
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(photoFile);
				MetadataCodecDouble.serialize(meta, out);
			} catch (ParseFailure e) {
				AppLogger.error(StringDecoder.decode(""), e);
				return false;
			} catch (IOException e) {
				AppLogger.error(TextDecoder.decode(""),
						e);
				return false;
			} finally {
				if (out != null)
				{
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		else if (photoFile.getName().toLowerCase().endsWith("") || photoFile.getName().toLowerCase().endsWith(StringDecoder.decode("")))
		{
			// A leftover backup from an earlier run is removed before writing starts.
			File backupFile = new File(photoFile.getPath() + "");
			if (backupFile.exists())
				backupFile.delete();
			File tmpFile = new File(photoFile.getPath() + "");

			FileOutputStream out = null;
			boolean noError = true;
			String tempXmpContent = "";
			try {

				out = new FileOutputStream(tmpFile);

				SidecarWriter xmpWriter = new SidecarWriter();
				FileDataSource src = new FileDataSource(photoFile);

				SerializerOptions sopt = new SerializerOptions().setIndent("");
				sopt.setFlag64(true);

				// When present, this property is rewritten from its own string form, so the meta
				// passed in is changed by this call.
				XMPProperty lteVs = meta.getProperty(nsSecondary, TextDecoder.decode(""));
				if(lteVs!=null) meta.setProperty(nsSecondary, TextDecoder.decode(""), lteVs.toString() + "");

				tempXmpContent = MetadataCodecDouble.serializeToString(meta, sopt);

				// The new file content is written to the temporary file only, so the photo stays
				// untouched until the renames below.
				xmpWriter.writeXmp(src, out, tempXmpContent);
			}
			 catch (WrappedException e) {
					AppLogger.error(StringDecoder.decode(""), e);
				noError = false;
			} catch (ValidationException e) {
				AppLogger.error(TextDecoder.decode(""),
						e);
				noError = false;
			} catch (ParseFailure e) {
					AppLogger.error(StringDecoder.decode(""), e);
				noError = false;
			} catch (IOException e) {
				AppLogger.error(TextDecoder.decode(""),
						e);
				noError = false;
			} catch (IndexOutOfBoundsException e) {
				AppLogger.warn(StringDecoder.decode(""));
				noError = false;
			} catch (Throwable e) {
					AppLogger.error(TextDecoder.decode(""),
							e);
					noError = false;
				} finally {
				if (out != null)
				{
					try {
						out.close();
					} catch (IOException ignore) {
					}
				}
			}

			// On any failure the temporary file is removed and the photo is left as it was.
			if (!noError)
			{
				tmpFile.delete();
				return false;
			}

			// Rename original file to backup file
			backupFile = new File(photoFile.getPath() + "");
			if (backupFile.exists())
				backupFile.delete();
			// The swap moves the photo to the backup name, then the temporary file to the photo
			// name. If the second rename fails, false is returned and the photo survives only
			// under the backup name.
			if (!photoFile.renameTo(backupFile))
				return false;

			// Rename temp file to original file
			if (!tmpFile.renameTo(photoFile))
				return false;

			// remove backup file
			if (backupFile.exists())
				backupFile.delete();
		}
		// Also reached when the name matches neither branch, so true does not always mean
		// something was written.
		return true;
	}

	/**
	 * Unlike getTemplate, this returns the update-mode template, which has the two nsSecondary
	 * properties already set.
	 */
	public static XMPMeta loadForPhoto(PhotoList photoList) throws XMPException {
		return loadTemplate(photoList, MODE_UPDATE);
	}

}
