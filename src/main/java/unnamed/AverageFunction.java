/*
 * Counts the cells of a range that pass a test built from a criterion value. criteria() turns the
 * criterion into an ItemFilter: a blank criterion gives null, an error gives an identity match,
 * and a boolean or a number gives equality. A text is split into an operator code and a value,
 * then parsed as a number, a boolean or plain text, in that order. Operator codes are 0 for =, 1
 * for <>, 2 for <=, 3 for >=, 4 for < and 5 for >, and test() turns a comparison sign into the
 * answer for each code.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Counts the cells of a range that meet a criterion: a value to equal, or a text made of an
 * operator (=, <>, <, <=, >, >=) and a value; texts compare without case, and * and ? stand
 * for any characters and any one character.
 */
public final class AverageFunction extends TwoArgFunction {

    /**
     * An error thrown while building the filter becomes the result, and a blank criterion counts
     * nothing.
     */
    public Value applyBinary(int row, int column, Value range, Value criteria) {
        ItemFilter filter;
        try {
            filter = criteria(criteria, row, column);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        if (filter == null) {
            return NumberValue.ZERO;
        }
        return new NumberValue(PixelCounter.countMatches(range, filter));
    }

    /** @return the test of a criterion, or null where it is blank */
    public static ItemFilter criteria(Value criteriaArg, int row, int column) throws ErrorCodeException {
        Value criteria;
        try {
            // When the criterion itself is an error, the filter matches only cells holding that
            // same error object, compared by identity.
            criteria = FunctionUtils.getSingleValue(criteriaArg, row, column);
        } catch (ErrorCodeException e) {
            final TypeCode4 error = e.getErrorCode();
            return new ItemFilter() {
                public boolean accept(Value item) {
                    return item == error;
                }
            };
        }
        if (criteria == BlankValue.INSTANCE) {
            return null;
        }
        if (criteria instanceof BooleanConstant) {
            return booleanFilter(0, ((BooleanConstant) criteria).getValue());
        }
        if (criteria instanceof Printable) {
            return numberFilter(0, ((Printable) criteria).getNumber());
        }
        if (criteria instanceof StringValue) {
            return textCriteria(((StringValue) criteria).getValue());
        }
        // Any other kind of criterion value throws error code FIFTEEN.
        throw new ErrorCodeException(TypeCode4.FIFTEEN);
    }

    private static ItemFilter textCriteria(String text) {
        int operator;
        int skip;
        // Two-character operators are tried before one-character ones, so "<=5" is not read as "<"
        // followed by "=5".
        if (text.startsWith("<>")) {
            operator = 1;
            skip = 2;
        } else if (text.startsWith("<=")) {
            operator = 2;
            skip = 2;
        } else if (text.startsWith(">=")) {
            operator = 3;
            skip = 2;
        } else if (text.startsWith("<")) {
            operator = 4;
            skip = 1;
        } else if (text.startsWith(">")) {
            operator = 5;
            skip = 1;
        } else if (text.startsWith("=")) {
            operator = 0;
            skip = 1;
        } else {
            operator = 0;
            skip = 0;
        }
        // For example, ">=10" gives operator 3 and value "10", which parses as a number and
        // becomes a number filter. "abc" gives operator 0 and stays text.
        String value = text.substring(skip);
        Double number = FunctionUtils.parseDouble(value);
        if (number != null) {
            return numberFilter(operator, number.doubleValue());
        }
        Boolean b = BooleanParser.parse(value);
        if (b != null) {
            return booleanFilter(operator, b.booleanValue());
        }
        return textFilter(operator, value);
    }

    private static boolean test(int operator, int comparison) {
        switch (operator) {
            case 0:
                return comparison == 0;
            case 1:
                return comparison != 0;
            case 2:
                return comparison <= 0;
            case 3:
                return comparison >= 0;
            case 4:
                return comparison < 0;
            default:
                // The default branch serves code 5, greater than.
                return comparison > 0;
        }
    }

    private static ItemFilter numberFilter(final int operator, final double number) {
        return new ItemFilter() {
            public boolean accept(Value item) {
                double value;
                // Number cells always compare. A text cell compares only for equality, and only if
                // it parses, so "=5" matches the text "5". Any other item passes only the <> test.
                if (item instanceof NumberValue || item instanceof FixedSum) {
                    value = ((Printable) item).getNumber();
                } else if (item instanceof StringValue && operator == 0) {
                    Double parsed = FunctionUtils.parseDouble(((StringValue) item).getValue());
                    if (parsed == null) {
                        return false;
                    }
                    value = parsed.doubleValue();
                } else {
                    return operator == 1;
                }
                return test(operator, Double.compare(value, number));
            }
        };
    }

    private static ItemFilter booleanFilter(final int operator, final boolean b) {
        return new ItemFilter() {
            public boolean accept(Value item) {
                if (!(item instanceof BooleanConstant)) {
                    return operator == 1;
                }
                boolean value = ((BooleanConstant) item).getValue();
                // Booleans compare as 1 and 0, so TRUE counts as greater than FALSE.
                return test(operator, (value ? 1 : 0) - (b ? 1 : 0));
            }
        };
    }

    private static ItemFilter textFilter(final int operator, final String text) {
        // Wildcards apply only to = and <>. The ordering operators compare with
        // compareToIgnoreCase.
        final Pattern pattern = operator <= 1 ? wildcards(text) : null;
        return new ItemFilter() {
            public boolean accept(Value item) {
                if (item == BlankValue.INSTANCE) {
                    // A blank cell meets "=" only when the criterion text is empty, and "<>" only
                    // when it isn't.
                    return operator == 0 ? text.length() == 0 : operator == 1 && text.length() > 0;
                }
                if (!(item instanceof StringValue)) {
                    return operator == 1;
                }
                String value = ((StringValue) item).getValue();
                if (pattern != null) {
                    // For <> the match result is inverted.
                    return pattern.matcher(value).matches() == (operator == 0);
                }
                return test(operator, value.compareToIgnoreCase(text));
            }
        };
    }

    private static Pattern wildcards(String text) {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // A tilde makes the next character literal, so "a~*" matches only "a*". A tilde in
            // last place falls through and is quoted as itself.
            if (ch == '~' && i + 1 < text.length()) {
                regex.append(Pattern.quote(String.valueOf(text.charAt(++i))));
            } else if (ch == '*') {
                regex.append(".*");
            } else if (ch == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(ch)));
            }
        }
        // The whole text must match, without regard to case. DOTALL lets * and ? also cover line
        // breaks.
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }
}
