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

    /** @return whether a character of the text does not fit in one byte */
    private boolean isWide() {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int byteLength() {
        return 3 + text.length() * (isWide() ? 2 : 1);
    }

    @Override
    public void writeTo(final DataWriter out) {
        final boolean wide = isWide();
        out.writeShort(text.length());
        out.writeByte(wide ? 0x01 : 0x00);
        out.write(text.getBytes(wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
    }
}
