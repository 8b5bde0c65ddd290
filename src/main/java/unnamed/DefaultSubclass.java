/*
 * TypedProfile subclass that adds nothing and keeps all inherited behaviour.
 */
package unnamed;

public class DefaultSubclass extends TypedProfile {

}
