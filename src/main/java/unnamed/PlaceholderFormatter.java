/*
 * Formatter that expands its template once at construction and records where each placeholder
 * sits. appendPrimary copies the template into the buffer and swaps each placeholder for the
 * argument's string. Positions are recorded from the end backwards and replaced in that same
 * order, so inserting text of any length never moves a position that is still waiting to be
 * replaced.
 */
package unnamed;

public class PlaceholderFormatter extends AbstractFormatter {
    /**
     * Built when the class loads; appendSecondary of every instance delegates to it.
     */
    public static final AbstractFormatter DEFAULT = new PlaceholderFormatter(FastByteArrayOutputStream.j(""));
    private final String template;
    private final int[] placeholderPositions;

    public PlaceholderFormatter(final String pTemplate) {
        super(pTemplate);

        int[] placeholderCounter = new int[1];
        // The one-element array lets the replacer count, during expansion, how many placeholders
        // it produces.
        template = (PatternExpander.expand(pTemplate, FormatOptions.STANDARD, new CountingReplacer(this, placeholderCounter))).toString();

        placeholderPositions = new int[placeholderCounter[0]];
        int lastPosition = template.length() - 1;

        for (int i = 0; i < placeholderPositions.length; i++) {
            // Searches backwards from just before the previous hit, so a template of length 4 with
            // placeholders at 1 and 3 yields positions {3, 1}.
            placeholderPositions[i] = template.lastIndexOf(ConstantLookupA.decode(""), lastPosition);
            lastPosition = placeholderPositions[i] - 1;
        }
    }

    @Override
    public void appendPrimary(StringBuffer pBuffer, final Object pArgument) {
        // The buffer length before the append, added to each template position to locate it inside
        // the buffer.
        int offset = pBuffer.length();
        // A null argument throws NullPointerException here.
        String argString = pArgument.toString();

        // Insert template and replace placeholders
        pBuffer.append(template);

        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < placeholderPositions.length; i++) {
            int position = offset + placeholderPositions[i];
            // Each placeholder is exactly one character. With offset 0, positions {3, 1} and
            // argument "xyz", index 3 is replaced first, so index 1 is still correct afterwards.
            pBuffer.replace(position, position + 1, argString);
        }
    }

    @Override
    public void appendSecondary(StringBuffer buffer, Object reference) {
        // Ignores this instance's template and formats with the shared DEFAULT instead.
        DEFAULT.appendPrimary(buffer, reference);
    }
}
