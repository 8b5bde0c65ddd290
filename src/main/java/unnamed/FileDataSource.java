/*
 * Serves a file's bytes as a ByteSource named after the file. It offers the file's length, a
 * buffered stream, a byte range read through RandomAccessFile, or the whole content read into
 * memory.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileDataSource extends ByteSource {


    public long getLength() {
        // File.length reports 0 for a missing file instead of throwing.
        return file.length();
    }

    public InputStream openStream() throws IOException {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        fis = new FileInputStream(file);
        bis = new BufferedInputStream(fis);
        // The caller owns the returned stream and must close it; closing it also closes the file.
        return bis;
    }

    public byte[] readRange(int offset, int length) throws IOException {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, Labels.get(""));
            return readFrom(randomAccessFile, offset, length, de.schlichtherle.xml.nuL.j(""));
        } finally {
            try {

                // Close failures are logged and the exception from opening or reading still
                // propagates. This includes the NullPointerException raised when opening failed
                // and the handle is still null.
                randomAccessFile.close();
            } catch (Exception e) {
                Logger2.logError(e);
            }
        }
    }

    public String getContentType() {
        return Labels.get("") + file.getAbsolutePath() + "";
    }

    public byte[] readAllBytes() throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        InputStream stream = null;
        try {
            stream = new FileInputStream(file);
            stream = new BufferedInputStream(stream);

            byte[] buf = new byte[1024];
            int num;

            // Reads in 1024-byte chunks until read returns -1 at end of file.
            while ((num = stream.read(buf)) > 0) {
                os.write(buf, 0, num);
            }
            return os.toByteArray();

        } finally {
            try {
                // Any close error is dropped once the bytes have been collected.
                if (null != stream) stream.close();
            } catch (IOException logOrIgnore) {
            }
        }
    }

    public FileDataSource(File file) {
        super(file.getName());
        this.file = file;
    }


    private final File file;
}
