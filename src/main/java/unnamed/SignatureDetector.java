/*
 * Checks whether the stream starts with a fixed three-character signature and reports a 12-byte
 * header length when it does, or 0 otherwise; getZero2 returns the same.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class SignatureDetector extends StringXorHelper
{
    private boolean _signatureMatched;
    public static final int HEADER_LENGTH = 12;

    @Override
    public void readFrom(@Nonnull ExtendedImageInputStream in) throws IOException
    {
        // mark and reset restore the caller's position, since the check seeks to the start.
        in.mark();

        byte[] header = new byte[HEADER_LENGTH];
        in.seek(0);
        in.readFully(header);
        String signature = new String(header, 0, 3);
        _signatureMatched = signature.equals(HeaderTextLookup.decode((Object) ""));

        in.reset();
    }

    @Override
    public int getZero()
    {
        return _signatureMatched ? HEADER_LENGTH : 0;
    }

    @Override
    public int getZero2()
    {
        return getZero();
    }
}
