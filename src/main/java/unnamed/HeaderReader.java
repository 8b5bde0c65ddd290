/*
 * Reads three integers from the start of a byte array through an EndianDataReader and prints one
 * line built from the calling method's name and the third integer in hexadecimal. The first two
 * integers are read only to advance past them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class HeaderReader extends AbstractChunk
{
    public HeaderReader(final String _name, final int _value)
    {
        super(_name, _value);
    }

    @Override
    public void writeBytes(String _callingMethod, byte[] _value) throws ValidationException, IOException
    {
        EndianDataReader input = new EndianDataReader(new ByteArrayInputStream(_value), 'M');
        input.readIntOrdered(ClassDumper.decodeText((Object) ""), SuffixKeys.decode(""));
        input.readIntOrdered(ClassDumper.decodeText((Object) ""), SuffixKeys.decode(""));
        // This is the only value kept; for example, 255 prints as "ff".
        int subStreamCount = input.readIntOrdered(ClassDumper.decodeText((Object) ""), SuffixKeys.decode(""));
        StringBuffer sb = new StringBuffer();

        sb.append(_callingMethod);
        sb.append(ClassDumper.decodeText((Object) ""));
        sb.append(Integer.toHexString(subStreamCount));
        sb.append(SuffixKeys.decode(""));
        sb.append(new String(new byte[]
                {
                }));
        sb.append(ClassDumper.decodeText((Object) ""));
        System.out.println(sb.toString());
    }
}
