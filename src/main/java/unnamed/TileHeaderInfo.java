/*
 * Mutable holder of one tile header's fields, filled in through its public fields. toString builds
 * a multi-line summary of them. The summary gives index and layer, then one label per set bit
 * among the three low bits of flags and the six low bits of codeFlags, with a separate label when
 * either is zero. It then gives the length, width and height computed from their exponents, a
 * label for mode 0 or 1, and the block sizes when present.
 */
package unnamed;

public class TileHeaderInfo {
  private final ImageSequence2 owner;
  public int codeFlags;
  public int[] blockSizes;
  public int flags;
  public int[] mode;
  public int index;
  public int length;
  public int layer;
  public int widthExponent;
  public int heightExponent;

  public TileHeaderInfo(ImageSequence2 owner) {
    this.owner = owner;
    // mode is a one-element array so its slot can be filled in later, and mode[0] reads 0 until it
    // is set.
    this.mode = new int[1];
  }

  public String toString() {
    String text = "";
    text = text + StringDecoder.decode("") + this.index + AbstractCodec.decodeString("");
    text = text + StringDecoder.decode("") + this.layer + "\n";
    text = text + AbstractCodec.decodeString("");
    if(this.flags == 0) {
      text = text + StringDecoder.decode("");
    } else {
      // Only bits 1, 2 and 4 are labelled, so other set bits add nothing.
      if((this.flags & 1) != 0) {
        text = text + AbstractCodec.decodeString("");
      }

      if((this.flags & 2) != 0) {
        text = text + StringDecoder.decode("");
      }

      if((this.flags & 4) != 0) {
        text = text + AbstractCodec.decodeString("");
      }
    }

    text = text + "\n";
    text = text + StringDecoder.decode("");
    if(this.codeFlags == 0) {
      text = text + AbstractCodec.decodeString("");
    } else {
      // Bits 1 through 32 each add a label, and higher bits are not shown.
      if((this.codeFlags & 1) != 0) {
        text = text + StringDecoder.decode("");
      }

      if((this.codeFlags & 2) != 0) {
        text = text + AbstractCodec.decodeString("");
      }

      if((this.codeFlags & 4) != 0) {
        text = text + StringDecoder.decode("");
      }

      if((this.codeFlags & 8) != 0) {
        text = text + AbstractCodec.decodeString("");
      }

      if((this.codeFlags & 16) != 0) {
        text = text + StringDecoder.decode("");
      }

      if((this.codeFlags & 32) != 0) {
        text = text + AbstractCodec.decodeString("");
      }
    }

    text = text + "\n";
    text = text + StringDecoder.decode("") + this.length + "\n";
    // The shift binds after the addition, so widthExponent 4 shows 1 << 6 = 64.
    text = text + AbstractCodec.decodeString("") + (1 << this.widthExponent + 2) + StringDecoder.decode("") + (1 << this.heightExponent + 2) + "\n";
    // Modes other than 0 and 1 add no text.
    switch(this.mode[0]) {
    case 0:
      text = text + AbstractCodec.decodeString("");
      break;
    case 1:
      text = text + StringDecoder.decode("");
    }

    if(this.blockSizes != null) {
      text = text + AbstractCodec.decodeString("");

      // each entry packs two size exponents: low nibble and high nibble
      for(int i = 0; i < this.blockSizes.length; ++i) {
        // For example, an entry of 0x53 gives 1 << 3 = 8 from the low nibble and 1 << 5 = 32 from
        // the high nibble.
        text = text + (1 << (this.blockSizes[i] & 15)) + StringDecoder.decode("") + (1 << ((this.blockSizes[i] & 240) >> 4)) + AbstractCodec.decodeString("");
      }
    }

    text = text + "\n";
    return text;
  }
}
