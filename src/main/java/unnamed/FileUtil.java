/*
 * Static helpers for copying and reading files and streams. copy, copyToFile and writeBytes all
 * end in copyStreams with closing on. readFileToBytes opens the file and collects it through
 * readAll. copyFile copies through FileChannel.transferTo. When close fails in a finally block,
 * the failure is logged through Logger2 and not thrown, so only failures in the main work reach
 * the caller.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class FileUtil implements ReaderParameters
{
	public static void copy(final InputStream source, final OutputStream targetStream) throws IOException {
		// Closing is on, so both the source and the target are closed afterwards.
		copyStreams(source, targetStream, true);
	}	
	
	public static byte[] readFileToBytes(final File file) throws IOException
	{
		InputStream input = null;
		try {
			input = new FileInputStream(file);
			// readAll does not close the stream it is given, so the finally block below closes it.
			return readAll(input);
		}
		finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (final IOException e) {
				Logger2.log(e);
			}
		}
	}
	
    public static final boolean copyFile( final File from, final File to ) throws IOException
    {
        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(from).getChannel();
            out = new FileOutputStream(to).getChannel();

            // Each transferTo call moves at most 16 MiB and may move fewer bytes, so position
            // advances by the count actually copied.
            final int maxCount = 16 * 1024 * 1024;
            final long size = in.size();
            long position = 0;
            while ( position < size ) {
                final long count = in.transferTo( position, maxCount, out );
                position += count;
            }

            // Closing on the normal path lets a close failure propagate. Setting the channels to
            // null leaves the finally block to close only channels that are still open after an
            // exception.
            in.close();
            in = null;
            out.close();
            out = null;
        } finally {
          try {
            if (in != null) {
              in.close();
            }
          } catch (final IOException e) {
          	Logger2.log(e);
          }
          try {
        	  if (out != null) {
        		  out.close();
        	  }
          } catch (final IOException e) {
          	Logger2.log(e);
          }
        }
        return true;
    }	

	public static void copyToFile(final InputStream in, final File file) throws IOException {
		OutputStream out = null;
		try {
			// Missing parent directories are created first. A bare file name with no parent skips
			// this step.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			out = new FileOutputStream(file);
			copy(in, out);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (final Exception ex) {
				Logger2.log(ex);
			}
		}
	}

	private FileUtil() {
	}
	
	public static void copyStreams(final InputStream sin,
			final OutputStream sout, boolean closeStream)
			throws IOException {
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(sin);
			out = new BufferedOutputStream(sout);
			final byte[] buf = new byte[4096];
			int len;

			// The loop ends when read returns 0 or −1. Data goes in chunks of up to 4096 bytes.
			while ((len = (in.read(buf, 0, buf.length))) > 0) {
				sout.write(buf, 0, len);
			}
			out.flush();
		} finally {
			// With closeStream false, neither stream nor its buffer wrapper is closed, and the
			// caller keeps ownership of both streams.
			if (closeStream) {
				try {
					if (in != null) {
						in.close();
					}
				} catch (final IOException e) {
					Logger2.log(e);
				}
				try {
					if (out != null) {
						out.close();
					}
				} catch (final IOException e) {
					Logger2.log(e);
				}
			}
		}
	}
	
	public static void writeBytes(final byte[] content, final File file) throws IOException {
		InputStream inputStream = null;
		try {
			inputStream = new ByteArrayInputStream(content);
			copyToFile(inputStream, file);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (final Exception ex) {
				Logger2.log(ex);
			}
		}
	}

	/**
	 * Reads until read returns 0 or −1 and does not close inputStream. For example, a 10000-byte
	 * stream is read as 4096, 4096 and 1808 bytes.
	 */
	public static byte[] readAll(final InputStream inputStream) throws IOException {
		ByteArrayOutputStream output = null;
		try {
			output = new ByteArrayOutputStream(4096);
			final InputStream in = new BufferedInputStream(inputStream);
			final byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf, 0, 4096)) > 0) {
				output.write(buf, 0, len);
			}
			output.flush();
			return output.toByteArray();
		} finally {
			try {
				if (output != null) {
					output.close();
				}
			} catch (final IOException e) {
				Logger2.log(e);
			}
		}
	}	
}
