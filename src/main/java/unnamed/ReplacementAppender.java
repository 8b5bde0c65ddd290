/*
 * Rewrites one regex match into replacement text, chosen by the replacement's first character, and
 * records fields and their buffer offsets in the MatchContext.
 */
package unnamed;

import java.util.regex.Matcher;

/**
 * Implement MatchReplacer to create specialized "replace" functionality.
 */
public class ReplacementAppender implements MatchReplacer {
    public final MatchContext context;

    private ReplacementAppender(MatchContext spec) {
        this.context = spec;

    }

    public ReplacementAppender(MatchContext spec, AccessMarker marker) {
        this(spec);
    }

    /**
     * start is the buffer's current length and becomes each recorded field's offset. The
     * replacement must be non-empty, since its first character is read unconditionally.
     */
    public String replace2(Matcher regexpResult, String replacement,
                           FormatOptions cfg, StringBuffer buff) {

        int start = buff.length();
        // Cases are character codes: '_' yields null; 'h', 'm', 's' and '0' record a field
        // spanning the lowercased token, e.g. "HH" records 'h' with length 2.
        switch ((int) replacement.charAt(0)) {
            case 95: {
                return null;
            }
            case 10: {
                return ParticleFilter.decode("");
            }
            case 104:
            case 109:
            case 115:
            case 48: {
                replacement = replacement.toLowerCase();
                MatchContext.addField(context, replacement.charAt(0), start, replacement.length());
                return replacement;
            }
            // A bracketed token of three or more characters records the one optional field, e.g.
            // "[ss]" records 's', length 2, returning "ss"; a second is rejected.
            case 91: {
                if (replacement.length() < 3) {
                    break;
                }

                if (MatchContext.getOptionalField(context) != null) {
                    throw new IllegalArgumentException(ColumnWidthUtil
                            .unscrambleString(""));
                }

                replacement = replacement.toLowerCase();
                int replacementLength = replacement.length() - 2;
                MatchContext.setOptionalField(context, MatchContext.addField(context,
                        replacement.charAt(1), start, replacementLength));

                return replacement.substring(1, 1 + replacementLength);
            }
            // '*' tokens are expanded, a leading backslash dropped, surrounding quotes removed,
            // then all reach the escape rewrite below.
            case 42: {
                if (replacement.length() > 1) {
                    replacement = PatternExpander.expand(replacement);
                }
                break;
            }
            case 92: {
                replacement = replacement.substring(1);
                break;
            }
            case 34: {
                replacement = replacement.substring(1, replacement.length() - 1);
                break;
            }
        }

        return MatchContext.getEscapePattern().matcher(replacement).replaceAll(ColumnWidthUtil.unscrambleString(""));
    }
}
