package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A record that holds one text: its character count (an unsigned short), a flag byte whose lowest bit tells
 * that the characters take two bytes each (little endian), and the characters; else each takes one byte.
 */
public abstract class TextRecord extends AbstractRecord {

    private String text;

    protected TextRecord(final RecordInput in) {
        final int count = in.readUShort();
        final boolean wide = (in.readUByte() & 0x01) != 0;
        final byte[] chars = new byte[wide ? count * 2 : count];
        in.readFully(chars);
        this.text = new String(chars, wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1);
    }

    protected TextRecord(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    @Override
    public int byteLength() {
        return StringCodec.encodedLength(text);
    }

    @Override
    public void writeTo(final DataWriter out) {
        StringCodec.writeString(out, text);
    }
}
