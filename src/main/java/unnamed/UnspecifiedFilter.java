package unnamed;

import java.util.NoSuchElementException;

/**
 * The filter that matches no name: intersected with any other, it stays empty.
 */
public final class UnspecifiedFilter extends StringFilter {

    @Override
    public boolean matches(final String name) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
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
        return this;
    }
}
