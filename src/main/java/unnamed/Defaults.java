package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The functions that formulas may call beyond the built-in ones, by name.
 */
public final class Defaults implements Resolver2 {

    public static final Defaults INSTANCE = new Defaults();

    private final Map<String, ExprFunction> functions = new HashMap<String, ExprFunction>();

    private Defaults() {
    }

    @Override
    public ExprFunction resolve(String name) {
        return functions.get(name.toUpperCase());
    }
}
