/*
 * Serves a stream made of chunks, each a 4-byte header whose bytes 2 and 3 hold the payload
 * length, and returns header and payload bytes alike to callers. fillChunk loads one whole chunk
 * into the shared buffer whenever pos has reached limit. Both read methods copy from that buffer
 * and advance pos and totalRead. Once a chunk is fully consumed, notifyProgress reports it to the
 * ByteBlockVisitor.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ChunkedInputStream extends InputStream
{
    private final DataInputStream in;
    private final byte[] buffer;
    private final ByteBlockVisitor visitor;

    private int pos;
    private int limit;

    /**
     * The number of chunk to have have been read.
     */
    private int chunkIndex;

    /**
     * The total number of bytes read.
     */
    private int totalRead;

    private boolean eof;

    public ChunkedInputStream(final InputStream inputStream, ByteBlockVisitor blockVisitor)
    {
        in = new DataInputStream(inputStream);
        visitor = blockVisitor;

        // Holds one chunk with its header, so limit is always the header's length field plus 4.
        buffer = new byte [8228];
        chunkIndex = 0;
        totalRead = 0;
        pos = limit = 0;
    }

    //
    // java.io.InputStream methods
    //

    public int read() throws IOException
    {
        if (pos >= limit)
            fillChunk();
        // 检查标志：是否流结束
        if (pos >= limit)
            return -1;

        int value = buffer[pos] & 0xFF;
        pos++;
        totalRead += 1;

        notifyProgress();

        return value;
    }

    public void close() throws IOException
    {
        in.close();
    }

    //
    // java.io.InputStream methods
    //

    public int read(final byte[] b, final int off, final int len) throws IOException
    {
        if (pos >= limit)
            fillChunk();
        // 检查标志：是否流结束
        if (pos >= limit)
            return -1;

        // 申请的数据大于可用数量
        int count = len;
        // A single call never crosses a chunk boundary, so fewer than len bytes can come back even
        // when more data follows.
        if (count > (limit - pos)) {
            System.err.println(com.drew.lang.NuL.j_3(""));
            count = limit - pos;
        }

        System.arraycopy(buffer, pos, b, off, count);
        pos += count;
        totalRead += count;

        notifyProgress();

        return count;
    }

    public int available() throws IOException
    {
        // Counts the unread bytes of the current chunk plus what the wrapped stream reports, and
        // the latter includes later chunk headers because those are returned as data too.
        return limit - pos + in.available();
    }

    private void notifyProgress()
    {
        // 检查标志：全部数据用完
        if (pos != limit)
            return;

        // 当前cks起始位置
        int dataOffset = totalRead - limit;

        // cks卷标
        int token = ByteReader2.readUInt16(buffer, 0);

        int dataLength = limit - 4;

        // fillChunk has already incremented chunkIndex, so the first chunk is reported as 1.
        // dataLength leaves out the 4 header bytes.
        visitor.visitBlock(dataOffset, chunkIndex ,token, dataLength, buffer);
    }

    /**
     * 读取一个新的块（流）数据
     * @throws IOException
     */
    private void fillChunk() throws IOException
    {
        if (eof)
            return;

        // Header结构：4字节（uint16 type :  uint16 length）
        final int v = in.read();
        // A clean end is only recognised before a header; a stream that stops inside a header or
        // payload makes readFully throw EOFException.
        if (v == -1) {
            eof = true;
            return;
        }

        buffer[0] = (byte) v;
        in.readFully(buffer, 1, 3);

        int length = ByteReader2.readUInt16(buffer, 2);

        in.readFully(buffer, 4, length);

        pos = 0;
        limit = length + 4;
        chunkIndex++;
    }

}
