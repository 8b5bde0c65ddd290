/*
 * Splits a header's payload into a null-terminated name, one flag byte and a remainder, which
 * CompressionCodec inflates into decoded. When verbose output is on, the parsed parts are printed.
 */
package unnamed;

import java.io.IOException;

public class NamedPayload extends Header {

    public final String name;

    public final int flags2;

    public final byte[] payload2;

    public final byte[] decoded;

    public NamedPayload(int type, int id, int flags, byte[] payload)
            throws ValidationException, IOException {
        super(type, id, flags, payload);

        int nullPos = indexOfNull(payload);
        // A payload without a terminator is rejected before anything else is parsed.
        if (nullPos < 0) {
            throw new ValidationException(com.drew.lang.coN.j(""));
        }

        byte[] temp = new byte[nullPos];
        System.arraycopy(payload, 0, temp, 0, nullPos);
        name = new String(temp);

        // The byte right after the terminator is the flag and is sign-extended into an int, so at
        // least one byte must follow the terminator.
        flags2 = payload[nullPos + 1];

        // For a 7-byte payload with the terminator at index 2, the name is bytes 0-1, the flag is
        // byte 3, and bytes 4-6 form the 3-byte remainder.
        int payload2Size = payload.length - (nullPos + 1 + 1);
        payload2 = new byte[payload2Size];
        System.arraycopy(payload, nullPos + 1 + 1, payload2, 0, payload2.length);

        if (isVerbose()) {
            System.out.println(ParticleFilter.decode("") + name);
            System.out.println(com.drew.lang.coN.j("") + name.length());
            System.out.println(ParticleFilter.decode("") + flags2);
            System.out.println(com.drew.lang.coN.j("") + payload2.length);
            System.out.println(ParticleFilter.decode("") + payload.length);
        }

        CompressionCodec modem = new CompressionCodec();
        decoded = modem.inflate(payload2);

        if (isVerbose()) {
            System.out.println(com.drew.lang.coN.j("")
                    + (decoded == null ? ParticleFilter.decode("") : ("" + payload.length)));
        }
    }
}
