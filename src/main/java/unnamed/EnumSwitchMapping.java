/*
 * Holds no state and declares only an empty no-argument constructor.
 */
package unnamed;

public class EnumSwitchMapping {

    public EnumSwitchMapping() {
    }
}
