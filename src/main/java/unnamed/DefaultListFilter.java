package unnamed;

import java.util.NoSuchElementException;

/**
 * The filter that matches every name: intersected with another, it yields the other.
 */
public final class DefaultListFilter extends StringFilter {

    @Override
    public boolean matches(final String name) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String describe() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean isNegated() {
        return false;
    }

    @Override
    public StringFilter intersect(final StringFilter other) {
        return other;
    }
}
