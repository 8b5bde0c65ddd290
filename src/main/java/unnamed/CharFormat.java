/*
 * Presents font attributes as get and set calls on one PropertyRecord, each member reading or
 * writing a field of that record directly. The only state kept here is the record and an index.
 * Point size is stored in the record scaled by 20. A color index is stored as a signed byte and
 * converted back to 0–255 when read. Equality and hashing combine the record and the index.
 */
package unnamed;

public final class CharFormat implements FontAttributes {
    private PropertyRecord cell;
    private short index;
    public static final String DEFAULT_FONT = "Arial";

    public void setPointSize(short size) {
        // Stores the size scaled by 20, e.g. 12 becomes 240, which getTwipSize returns as is.
        // Sizes above 1638 pass the short range after scaling and wrap on the cast.
        cell.setSequence((short) (size * 20));
    }

    public void setHeight(short height) {
        cell.setOffset(height);
    }

    public void setBold(boolean bold) {
        cell.setMaskTwo(bold);
    }

    public CharFormat(short index, PropertyRecord font) {
        this.cell = font;
        this.index = index;
    }

    public short getWidth() {
        return cell.getWeight();
    }

    public void setItalic(boolean italic) {
        cell.setMaskEight(italic);
    }

    public void setColorIndex(int color) {
        // Colors >127 are stored as
        // negative bytes
        byte colorb = (byte) color;
        // For 128–255 this gives the same byte as the cast above, e.g. 200 becomes -56.
        if(color > 127) {
            colorb = (byte) (color - 256);
        }
        setUnderline(colorb);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;

        }
        // Two formats are equal only when their records are equal (or both null) and their indexes
        // match, the same fields hashCode combines.
        if (o instanceof CharFormat) {
            CharFormat other = (CharFormat) o;
            if (cell == null) {
                if (other.cell != null) {
                    return false;
                }
            } else if (!cell.equals(other.cell)) {
                return false;
            }
            if (index != other.index) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public short getTwipSize() {
        return cell.getSequence();
    }

    public short getIndex() {
        return index;
    }

    public void setWeight(short weight) {
        cell.setReserved(weight);
    }

    public String getName() {
        return cell.getText();
    }

    public void setCharset(byte charset) {
        cell.setTypeByte(charset);
    }

    public void setUnderline(byte style) {
        cell.setModeByte(style);
    }

    public void setStrike(short strikethrough) {
        cell.setWeight(strikethrough);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cell == null) ? 0 : cell.hashCode());
        result = prime * result + index;
        return result;
    }

    public void setName(String newname) {
        cell.setText(newname);
    }

    public int getColor() {
        // A negative stored byte is shifted by 256, so the result lies in 0–255, e.g. -56 reads
        // back as 200.
        byte color = cell.getModeByte();
        //Colors are stored as
        // unsigned bytes, but
        // the return type here is
        // signed.
        return color >= 0 ? color : color + 256;
    }

    public boolean hasFlag() {
        return cell.isMaskedTwo();
    }

    public short getPointSize() {
        // Integer division drops the remainder, e.g. a stored 250 gives 12.
        return (short) (cell.getSequence() / 20);
    }

    @Override
    public String toString() {
        return TextLiterals.decodeText("") + cell + "}";
    }

    public void setSpacing(short spacing) {
        cell.setSequence(spacing);
    }

    public byte getCharset() {
        return cell.getTypeByte();
    }

    public short getKerning() {
        return cell.getReserved();
    }

    public boolean isItalic() {
        return cell.isMaskEight();
    }

    public short getFlags() {
        return cell.getOffset();
    }
}
