/*
 * Builds an ElementRegistry from a bundled text resource of tab-separated lines. load reads the
 * resource line by line, skips blank and comment lines, and passes each remaining line to
 * parseLine. parseLine splits the line into eight cells, converts them with the parse helpers and
 * adds one entry to the builder. A missing resource, read failure or malformed line ends the load
 * with a RuntimeException before build is reached, so no partial registry is returned. The static
 * blocks fill the reserved-name set that checkName consults.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class TableLoader {

    private static final Pattern tabPattern;
    private static final String EMPTY_TEXT = "";
    private static final Pattern separatorPattern;
    private static final String[] reservedNames;
    private static final byte[] EMPTY_BYTES;
    private static final String EMPTY = "";

    static {
        // This block sets reservedNames before the second static block copies it into a set;
        // static initialisers run in source order.
        separatorPattern = Pattern.compile(StringResources.decode(""));
        EMPTY_BYTES = new byte[0];
        reservedNames = new String[]{
                StringCodec.decode(""),
                StringResources.decode(""),
                StringCodec.decode(""),
                StringResources.decode(""),
                StringCodec.decode(""),
                StringResources.decode("")
        };
        tabPattern = Pattern.compile("\t");
    }

    private static final Set reservedNameSet;

    static {
        // A name ending in a digit is accepted only if it is in this set.
        reservedNameSet = new HashSet<>(Arrays.asList(reservedNames));
    }

    /**
     * Accepts exactly one character and maps three specific characters to 0, 32 and 64; any other
     * length or character throws.
     */
    private static byte parseCode(final String s) {
        if (s.length() != 1) {
            throw new RuntimeException(StringCodec.decode("") + s + StringResources.decode(""));
        }
        switch (s.charAt(0)) {
            case 82: {
                return 0;
            }
            case 86: {
                return 32;
            }
            case 65: {
                return 64;
            }
            default: {
                throw new IllegalArgumentException(StringCodec.decode("") + s + StringResources.decode("") + (int) s.charAt(0) + StringCodec.decode(""));
            }
        }
    }

    private static void checkName(final String text) {
        // An empty text makes charAt(-1) throw StringIndexOutOfBoundsException.
        int i = text.length() - 1;
        if (!Character.isDigit(text.charAt(i))) {
            return;
        }
        // skips the trailing digits; the position is not used afterwards
        for (; i >= 0 && Character.isDigit(text.charAt(i)); --i) {
        }
        // Names with no trailing digit returned earlier and are always accepted; a name ending in
        // a digit passes only if the whole name is reserved, and otherwise it throws.
        if (TableLoader.reservedNameSet.contains(text)) {
            return;
        }
        throw new RuntimeException(StringResources.decode("") + text + StringCodec.decode(""));
    }

    private static byte[] parseBytes(final String s) {
        // An empty cell and the one-character marker that isDash recognises both give the shared
        // empty array.
        if (s.length() < 1) {
            return TableLoader.EMPTY_BYTES;
        }
        if (isDash(s)) {
            return TableLoader.EMPTY_BYTES;
        }
        final String[] splitText = TableLoader.separatorPattern.split(s);
        int splitCnt = splitText.length;
        // A trailing empty piece is dropped before the result is sized; each remaining piece must
        // be a single character that parseCode accepts.
        if ("".equals(splitText[splitCnt - 1])) {
            --splitCnt;
        }
        final byte[] data = new byte[splitCnt];
        for (int i = 0; i < splitCnt; ++i) {
            data[i] = parseCode(splitText[i]);
        }
        return data;

    }

    private static boolean isDash(String s) {
        if (s.length() == 1) {
            switch (s.charAt(0)) {
                case 45:
                    return true;
            }
        }
        return false;
    }

    public static ElementRegistry load() {
        final InputStream inputStream = TableLoader.class.getResourceAsStream("");
        if (inputStream == null) {
            throw new RuntimeException(StringResources.decode(""));
        }
        BufferedReader br;
        try {
            // An unsupported charset name is rethrown as a RuntimeException.
            br = new BufferedReader(new InputStreamReader(inputStream, ""));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        final ElementRegistryBuilder builder = new ElementRegistryBuilder(400);
        String s;
        try {
            while ((s = br.readLine()) != null) {
                // Empty lines and lines starting with '#' are skipped, as are lines containing
                // only whitespace.
                if (s.length() < 1 || s.charAt(0) == '#') {
                    continue;
                }
                final String text = s.trim();
                if (text.length() < 1) {
                    continue;
                }
                // The untrimmed line s is passed rather than text, so leading or trailing tabs
                // still count as cell separators.
                parseLine(builder, s);
            }
            br.close();
        } catch (IOException e2) {
            throw new RuntimeException(e2);
        }
        return builder.build();
    }

    private static byte parseOptionalCode(final String text) {
        // An empty cell yields 0, the same value parseCode gives for the first of its three
        // accepted characters.
        if (text.length() == 0) {
            return 0;
        }
        return parseCode(text);
    }

    private static int parseInt(final String s) {
        try {
            // Cells are not trimmed, so surrounding spaces make the number invalid and raise a
            // RuntimeException that includes the text.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new RuntimeException(StringResources.decode("") + s + StringCodec.decode(""));
        }
    }

    private static void parseLine(final ElementRegistryBuilder builder, final String s) {
        // A negative limit keeps trailing empty cells, so a line must contain exactly seven tabs
        // even when its last cells are empty.
        final String[] cells = TableLoader.tabPattern.split(s, -2);
        if (cells.length != 8) {
            throw new RuntimeException(StringCodec.decode("") + s + StringResources.decode(""));
        }
        final int id = parseInt(cells[0]);
        final String name = cells[1];
        final int groupId = parseInt(cells[2]);
        final int itemId = parseInt(cells[3]);
        final byte sort = parseOptionalCode(cells[4]);
        final byte[] bytes = parseBytes(cells[5]);
        // Cell 6 is never read; cell 7 only matters by being non-empty.
        final boolean members = cells[7].length() > 0;
        // checkName runs after all the numeric conversions, so a bad number is reported before a
        // bad name.
        checkName(name);
        builder.add(id, name, groupId, itemId, sort, bytes, members);
    }

}
