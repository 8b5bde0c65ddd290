/*
 * Builds a mesh Context of a caller-chosen class from a binary triangle stream. The stream holds
 * an 80-byte header and a little-endian 32-bit triangle count. Each triangle then has 12 skipped
 * bytes, three vertices of three little-endian floats, and 2 trailing bytes. readPoint, readInt
 * and readFloat share the 12-byte buffer, so each four-byte read must come just before its decode.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ResourceReader {
    private byte[] buffer = new byte[12];

    private static final int DEFAULT_BUFFER_SIZE = 32 * 1024;

    public Context readFile(String filename, Class<? extends Context> type)
    {
        return readFileWithBuffer(filename, DEFAULT_BUFFER_SIZE, type);
    }

    public Context readStream(InputStream stream, String name, Class<? extends Context> type)
    {
        return readStreamWithBuffer(stream, name, DEFAULT_BUFFER_SIZE, type);
    }

    private final float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public Context readStreamWithBuffer(InputStream in, String name, int bufferSize, Class<? extends Context> type)
    {
        Context cbm = null;
        try {
            DataInputStream dis = new DataInputStream(new BufferedInputStream(in, bufferSize));

            // skip 80-byte header
            for (int i = 0; i < 80; i++)
                dis.read();

            // read number of triangles
            dis.read(buffer,0,4);
            int numTriangles = readInt();

            cbm = type.newInstance();
            // The triangle count is passed as both sizing arguments of init.
            cbm.init(name,numTriangles,numTriangles);

            // The same three Vector33 objects are refilled for every triangle, so addTriangle
            // receives those instances each time.
            Vector33 t1 = new Vector33(), t2 = new Vector33(), t3 = new Vector33();
            for (int i = 0; i < numTriangles; i++) {
                dis.read(buffer,0,4*3); // skip 12 bytes
                t1 = readPoint(dis,t1);
                t2 = readPoint(dis,t2);
                t3 = readPoint(dis,t3);
                cbm.addTriangle(t1,t3,t2); // second and third vertex swapped

                dis.read(buffer,0,2); // skip 2 trailing bytes
            }

            cbm.finish();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return cbm;
    }

    /**
     * Maps a signed byte to 0..255, so -1 becomes 255.
     */
    private final int unsignedByte(byte b) {return b < 0 ? 256 + b : b;}
    // little-endian 32-bit integer from the first four buffer bytes
    private final int readInt() {
        // Bytes 0x01, 0x02, 0x00, 0x00 give 1 + 2*256 = 513.
        return unsignedByte(buffer[0]) |
                (unsignedByte(buffer[1]) << 8) |
                (unsignedByte(buffer[2]) << 16) |
                (unsignedByte(buffer[3]) << 24);
    }

    public Context readFileWithBuffer(String filename, int bufferSize, Class<? extends Context> type)
    {
        Context cb = null;

        try {
            InputStream in = new java.io.FileInputStream(new File(filename));
            // "dir/mesh.bin" yields the name "mesh.bin"; with no '/', lastIndexOf returns -1 and
            // the whole filename is used.
            cb = readStreamWithBuffer(in, filename.substring(filename.lastIndexOf('/') + 1), bufferSize, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cb;
    }

    public static final Class<? extends Context> defaultType = IndexedMesh.class;
    public static final Class<? extends Context> alternateType = SimpleMesh.class;

    private Vector33 readPoint (DataInputStream dis, Vector33 retVal) throws IOException {
        dis.read(buffer,0,4);
        retVal.x = readFloat();
        dis.read(buffer,0,4);
        retVal.y = readFloat();
        dis.read(buffer,0,4);
        retVal.z = readFloat();
        return retVal;
    }
}
