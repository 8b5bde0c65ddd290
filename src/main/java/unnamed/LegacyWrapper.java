/*
 * Deprecated subclass of BaseComponent that adds only a no-argument constructor.
 */
package unnamed;

@Deprecated
public class LegacyWrapper
    extends BaseComponent {

    public LegacyWrapper() {
        super();
    }
}
