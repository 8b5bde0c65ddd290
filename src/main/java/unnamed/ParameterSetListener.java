/*
 * Deprecated interface that fixes Listener4 to MultivariateFunction, adding no members.
 */
package unnamed;

@Deprecated
public interface ParameterSetListener
    extends Listener4<MultivariateFunction> {
}
