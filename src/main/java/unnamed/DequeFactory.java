package unnamed;

import java.util.ArrayDeque;

/**
 * Factory creating {@link ArrayDeque}.
 *
 */
public class DequeFactory implements InstanceFactory {

    public final DequeSource source;

    /**
     * Create a new empty {@link ArrayDeque} instance.
     *
     * @return an {@link ArrayDeque} instance.
     * @see InstanceFactory#create()
     */
    @Override
    public Object create() {
        return new ArrayDeque<>();
    }


    public DequeFactory(DequeSource source) {
        this.source = source;
    }
}
