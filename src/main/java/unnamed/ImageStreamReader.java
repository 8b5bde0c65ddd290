/*
 * A Runnable that scans a character stream for a header marker and buffers every character read.
 * When the marker and its length line are complete, the buffered bytes before them become one
 * queue entry, either as text or as a decoded image. It ends at end of stream, on an I/O error or
 * on interrupt; on interrupt it first queues an entry with length -1. The reader and buffer are
 * closed when run ends, so an instance runs once.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;
import com.twelvemonkeys.image.ImageConversionException;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;

import solvazo.AppLogger;

/**
 * Reads framed text and image data from a character stream and puts the decoded entries on a queue.
 */
public class ImageStreamReader extends Object implements Runnable {


    /** to hold bytes while decoding images */
    private ByteArrayOutputStream foo = new ByteArrayOutputStream();

    /** this will put new images on the queue. */
    private BlockingQueue<ImageEntry> results;

    private BufferedReader reader;

    public ImageStreamReader(BlockingQueue<ImageEntry> queue, BufferedReader reader) {
        this.results = queue;
        this.reader = reader;

    }


    @Override
    public void run() {
        int i;
        int idx = 0;
        int byteLength;
        ImageIO.setUseCache(false);
        try {
            // Each character is treated as one byte, since ByteArrayOutputStream.write keeps only
            // the low 8 bits of i.
            while ((i = reader.read()) != -1) {

                byte b = (byte)i;
                if (Thread.currentThread().isInterrupted()) {
                    AppLogger.warn(ImageMessages.decode("")); // clean up and then exit
                    this.foo.reset();
                    results.put(new ImageEntry(Region2.decodeText(""), -1));
                    return;
                }

                // The whole per-character step holds this instance's lock, so any code
                // synchronizing on the same object waits between characters.
                synchronized (this) {

                    // idx counts how many marker characters have matched in a row; it advances on
                    // every comparison and is reset below on a mismatch.
                    if ((i == StreamMarkers.EMPTY[idx++])) {

                        if (idx == StreamMarkers.EMPTY.length) {
                            // the rest of this line holds the byteLength value

                            this.foo.write(i);

                            String digits = "";
                            // Collects the rest of the line, dropping '}' characters, until CR, LF
                            // or end of stream: "1234}\n" yields 1234, while an empty or
                            // non-numeric line leaves byteLength at -1.
                            while (true) {
                                i = reader.read();
                                if (i != '}' && i != -1) {
                                    digits += (char)i;
                                }
                                if (i == '\r' || i == '\n' || i == -1) {
                                    break;
                                }
                            }
                            byteLength = -1;
                            try {
                                if (!digits.trim().isEmpty()) byteLength = Integer.parseInt(digits.trim());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            idx = 0;
                            // The buffer holds the data read before the header; its last
                            // StreamMarkers.EMPTY.length bytes are the header itself.

                            byte[] bar = foo.toByteArray();
                            // Empties the buffer for the next entry; the default write at the end
                            // of this step then puts the line terminator just read into it, which
                            // is why leading CR and LF are skipped below.
                            foo.reset();
                            int dataStart = 0;

                            String msg = "";
                            if (bar.length < 50) {
                                String tmp = new String(bar);
                                msg += tmp.trim();
                            }
                            while(true) {
                                if (bar[dataStart] == '\n' || bar[dataStart] == '\r')
                                    dataStart++; // skip line breaks
                                else
                                    break;
                            }


                            // Buffers under 250 bytes, or a declared length over 20000, are queued
                            // as text. Other buffers are decoded as an image, and a failed decode
                            // queues a message string instead.
                            if (bar.length < 250 || byteLength > 20000L) {

                                    results.put(new ImageEntry(new String(bar), byteLength));


                            } else {
                                // decode the image and put it on the queue

                                BufferedImage image = decodeImage(bar, dataStart);

                                if (image != null) results.put(new ImageEntry(image, byteLength));
                                else results.put(new ImageEntry(ImageMessages.decode(""), byteLength));
                            }

                        }

                    } else {
                        // A '{' that breaks a partial match counts as the marker's first matched
                        // character.
                        if (i == '{') {
                            idx = 1;
                        } else {
                            idx = 0;
                        }
                    }

                    // default write
                    foo.write(i);


                } // end sync

            } // end read stream loop

        } catch (IOException e) {
            AppLogger.warn(Region2.decodeText(""));
        } catch (InterruptedException e) {
            // interrupted while queueing; stop reading
        } finally {
            try {
                if (reader != null) reader.close();
                if (this.foo != null) this.foo.close();
            } catch (IOException e) {
                // ignored while closing
            }
        }

        return;
    }

    /**
     * Copies bar without its leading line breaks and its trailing marker: 300 bytes with dataStart
     * 1 and a marker of length L give 300 - L - 1 image bytes. Because it returns from finally, a
     * failed conversion yields null instead of an exception.
     */
    private BufferedImage decodeImage(byte[] bar, int byteDataStart) throws ImageConversionException, IOException {
        BufferedImage image = null;
        byte[] imageBytes = new byte[bar.length - StreamMarkers.EMPTY.length - byteDataStart]; // exclude the trailing header
        System.arraycopy(bar, byteDataStart, imageBytes, 0, bar.length - StreamMarkers.EMPTY.length - byteDataStart);
        Image image1 = Toolkit.getDefaultToolkit().createImage(imageBytes);
        try {
            image = new BufferedImageFactory(image1).getBufferedImage();
        }catch (Exception e) {
            AppLogger.warn(ImageMessages.decode(""));
        } finally {
            return image;
        }
    }


}
