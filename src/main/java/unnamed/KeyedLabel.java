/*
 * Builds a qualified reference string of the form prefix, '!' and name. The prefix comes from the
 * table's pair at start when one exists; otherwise it comes from the table's name at that
 * position, with a fixed fallback text when that name is empty.
 */
package unnamed;

public final class KeyedLabel {
    private KeyedLabel() {
    }

    public static String qualifiedName(Visitor table, int start, String name) {

        StringPair pair = table.getPair(start);
        final StringBuffer buf;

        if (pair != null) {
            final String ns = pair.getFirst();
            final String ln = pair.getSecond();

            // The initial capacity allows 4 extra characters for the separator and any quoting
            // added by the appender; it only sizes the buffer.
            buf = new StringBuffer(ns.length() + ln.length() + name.length() + 4);

            BufferHelper.appendQualified(buf, ns, ln);

        } else {
            final String ln = table.getName(start);

            buf = new StringBuffer(ln.length() + name.length() + 4);

            if (ln.length() < 1)
                buf.append(Histogram2.decode(""));
            else
                BufferHelper.appendName(buf, ln);
        }

        // For name "A1", the result always ends with "!A1", whichever prefix branch ran.
        buf.append('!');
        buf.append(name);

        return buf.toString();
    }
}
