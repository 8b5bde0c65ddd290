/*
 * Wraps an image input stream and, when it is file-backed, opens a companion file. The companion
 * has the same base name and the first suffix from SUFFIXES that exists on disk. Callers switch
 * the active delegate with useSidecar and usePrimary. close closes through super first and then
 * the sidecar stream. With no matching file, or a stream that is not file-backed, a warning is
 * logged, the sidecar stays null, and useSidecar returns false.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import javax.imageio.stream.FileImageInputStream;
import javax.imageio.stream.ImageInputStream;

public class SidecarImageInputStream extends DelegatingImageInputStream
{
	private static final String CLASS_NAME = SidecarImageInputStream.class.getName();
	private static final LoggerWrapper log = LoggerWrapper.getLogger(CLASS_NAME);
	private ImageInputStream primaryStream;
	private static final String[] SUFFIXES = new String[]{
			Reflector.xorDecode(""),
			Int16ComponentColorModel.j(""),
			Reflector.xorDecode("")
	};

	private ImageInputStream sidecarStream;

	public SidecarImageInputStream(ImageInputStream primaryStream) throws IOException
	{
		super(primaryStream);
		this.primaryStream = primaryStream;
		if (primaryStream instanceof FileSourcedImageInputStream)
		{
			File jpeg = ((FileSourcedImageInputStream) primaryStream).getFile();
			File tiff = null;
			String imgPrefix = jpeg.getAbsolutePath();
			int dot = imgPrefix.lastIndexOf('.');
			// Keeps everything up to and including the last dot, so "/a/img.jpg" becomes "/a/img."
			// and the suffix is appended to that. With no dot, the suffix is appended to the full
			// path.
			if (dot > 0)
			{
				imgPrefix = imgPrefix.substring(0, dot + 1); // keeps the trailing '.'
			}

			// Stops at the first candidate that exists. If none exists, tiff is left as the last
			// candidate, which the warning then names.
			for (int i = 0; i < SUFFIXES.length; i++)
			{
				String suffix = SUFFIXES[i];
				String maybe = imgPrefix + suffix;
				tiff = new File(maybe);
				if (tiff.exists())
				{
					break;
				}
			}

			// SUFFIXES has three entries, so tiff is always set by this point.
			if (!tiff.exists())
			{
				log.warn(Int16ComponentColorModel.j("") + tiff + Reflector.xorDecode(""), new Object[0]);
				return;
			}

			log.info(Int16ComponentColorModel.j(""), tiff);
			sidecarStream = new FileImageInputStream(tiff);
		}
		else
		{
			log.warn(Reflector.xorDecode("") + primaryStream + Int16ComponentColorModel.j(""), new Object[0]);
		}

	}

	public void usePrimary()
	{
		this.delegate = primaryStream;
	}

	@Override
	public void close() throws IOException
	{
		try
		{
			// super.close runs inside try, so the sidecar stream is still closed if it throws.
			super.close();
		}
		finally
		{
			if (sidecarStream != null)
			{
				sidecarStream.close();
			}
		}
	}

	/**
	 * Switches reads to the sidecar only if one was opened. It returns false and leaves the
	 * delegate unchanged otherwise.
	 */
	public boolean useSidecar()
	{
		if (this.sidecarStream != null)
		{
			this.delegate = sidecarStream;
			return true;
		}
		else
		{
			return false;
		}
	}
}
