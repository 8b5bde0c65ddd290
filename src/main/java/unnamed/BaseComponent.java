package unnamed;

/**
 * Base of the components.
 */
public class BaseComponent {
}
