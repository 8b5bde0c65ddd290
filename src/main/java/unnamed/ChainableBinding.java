/*
 * Deprecated interface that fixes QuadratureRule's type parameter to DeprecatedChainable and adds
 * no members.
 */
package unnamed;

@Deprecated
public interface ChainableBinding
    extends QuadratureRule<DeprecatedChainable> {

}
