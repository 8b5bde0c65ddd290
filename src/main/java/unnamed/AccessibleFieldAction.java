package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

/**
 * Makes a field of an enum accessible for an {@link EnumTypeAdapter}.
 */
public class AccessibleFieldAction implements PrivilegedAction<Void> {
    public final EnumTypeAdapter<?> owner;
    public final Field field;

    public AccessibleFieldAction(EnumTypeAdapter<?> owner, Field field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public Void run() {
        field.setAccessible(true);
        return null;
    }
}
