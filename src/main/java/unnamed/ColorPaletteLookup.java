/*
 * Finds and stores RGB colors in a palette backed by a PaletteChunk. Index 64 maps to a fixed spec
 * instance, and stored colors start at index 8. Each scan walks indices upward from 8 and stops at
 * the first index for which getEntryBytes returns null, so a gap ends every search. Matches come
 * back as PaletteColor wrappers of the raw three-byte entries.
 */
package unnamed;

public final class ColorPaletteLookup {
    private PaletteChunk dataSource;

    public ColorPaletteLookup(PaletteChunk chunk) {
        dataSource = chunk;
    }

    public TypeRegistry getEntry(short colorIndex) {
        // Index 64 never reads the chunk; it returns the shared ZeroOffsetSpec instance.
        if (colorIndex == 64) {
            return ZeroOffsetSpec.getInstance();
        } else {
            byte[] rgbEntry = dataSource.getEntryBytes(colorIndex);
            if (rgbEntry != null) {
                return new PaletteColor(colorIndex, rgbEntry);
            } else {
                // Null means no entry is stored at this index.
                return null;
            }
        }
    }

    public TypeRegistry findByColor(byte r, byte g, byte b) {
        // Bytes are widened to 0..255 first, so byte -1 is treated as intensity 255 in the
        // distance sums.
        return findClosest(toUnsigned(r), toUnsigned(g), toUnsigned(b));
    }

    // Stores the color in the first free slot from 8 up to 63.
    public TypeRegistry insertColor(byte r, byte g, byte b) {
        byte[] rgbEntry = dataSource.getEntryBytes(8);
        short colorIndex = 8;
        while (colorIndex < 64) {
            if (rgbEntry == null) {
                // The entry is written and then read back through getEntry, so the returned color
                // is what the chunk now holds.
                writeEntry(colorIndex, r, g, b);
                return getEntry(colorIndex);
            }
            PaletteChunk chunk = dataSource;
            colorIndex++;
            rgbEntry = chunk.getEntryBytes(colorIndex);
        }
        // Reached only when all 56 slots from 8 to 63 hold entries.
        throw new RuntimeException(ArgStrings.decode(""));
    }

    public TypeRegistry getEntryAt(int i) {
        return getEntry((short) i);
    }

    public void writeEntry(short index, byte r, byte g, byte b) {
        dataSource.setEntry(index, r, g, b);
    }

    /**
     * Distance is the sum of absolute per-channel differences; target (10,20,30) against entry
     * (12,18,30) gives 2+2+0=4. Only a strictly smaller distance replaces the best, so on a tie
     * the lower index wins.
     */
    public TypeRegistry findClosest(int r, int g, int b) {
        TypeRegistry bestMatch = null;
        int bestDistance = 0x7fffffff;
        byte[] rgbEntry = dataSource.getEntryBytes(8);
        short colorIndex = 8;
        while (rgbEntry != null) {
            int distR = Math.abs(r - toUnsigned(rgbEntry[0]));
            int distG = Math.abs(g - toUnsigned(rgbEntry[1]));
            int distB = Math.abs(b - toUnsigned(rgbEntry[2]));

            int dist = distR + distG + distB;
            if (dist < bestDistance) {
                bestMatch = getEntry(colorIndex);
                bestDistance = dist;
            }
            PaletteChunk chunk = dataSource;
            colorIndex++;
            rgbEntry = chunk.getEntryBytes(colorIndex);
        }
        // Null when index 8 holds no entry.
        return bestMatch;
    }

    public TypeRegistry findExact(byte r, byte g, byte b) {
        byte[] rgbEntry = dataSource.getEntryBytes(8);
        short colorIndex = 8;
        while (rgbEntry != null) {
            // Signed bytes are compared directly; equal bit patterns match, so no widening is
            // needed here.
            if (rgbEntry[0] == r && rgbEntry[1] == g && rgbEntry[2] == b) {
                return new PaletteColor(colorIndex, rgbEntry);
            }
            PaletteChunk chunk = dataSource;
            colorIndex++;
            rgbEntry = chunk.getEntryBytes(colorIndex);
        }
        return null;
    }

    private int toUnsigned(byte b) {
        return b & 0xFF;
    }

    public static String unscrambleString(Object obj) {
        Object input = obj;
        int unusedMask = 5 << 3 ^ (3 ^ 5);
        String s;
        int length = (s = (String) input).length();
        char chars[] = new char[length];
        int secondMask = 3 << 3;
        int pos;
        // Walks from the last character backward and XORs characters with two fixed masks in turn,
        // beginning with the first mask on the final character.
        for (int start = pos = length - 1; start >= 0; start = pos) {
            chars[pos] = (char) (s.charAt(pos) ^ (3 ^ 5) << 4 ^ 1);
            pos--;
            if (pos < 0)
                break;
            chars[pos] = (char) (s.charAt(pos) ^ secondMask);
            pos--;
        }

        return new String(chars);
    }

    public static String decode(Object s) {
        // Returns the argument unchanged; a non-String argument throws ClassCastException.
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }
}
