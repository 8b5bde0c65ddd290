/*
 * Checks that ${...} expressions are parsed through BindingContext.of and evaluated against the
 * map, with a and b read as identifiers, in both the symbolic (||, ==) and word (or, eq) forms.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Expressions parsed by ExpressionParser and evaluated on a map, whose entries are the identifiers. */
class ExpressionParserTest {

    private final ObservableMap<String, Object> values = new ObservableMap<>(new HashMap<>(Map.of("a", 1, "b", 2)));

    private Object evaluate(String expression) {
        return BindingContext.<ObservableMap<String, Object>, Object>of(expression).getValue(values);
    }

    @Test
    void logicalOr() {
        // With a = 1 and b = 2, a > b is false and b > a is true, so || gives true; in the or case
        // a > b and a > 1 are both false.
        assertEquals(true, evaluate("${a > b || b > a}"));
        assertEquals(false, evaluate("${a > b or a > 1}"));
    }

    @Test
    void equality() {
        assertEquals(true, evaluate("${a == 1}"));
        assertEquals(false, evaluate("${a eq b}"));
    }

    @Test
    void trueLiteral() {
        assertEquals(true, evaluate("${true}"));
    }
}
