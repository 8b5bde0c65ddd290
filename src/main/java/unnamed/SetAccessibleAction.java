/*
 * A PrivilegedAction that makes one reflected field accessible when run. As a PrivilegedAction it
 * can be executed through AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

public class SetAccessibleAction implements PrivilegedAction<Void>{
    public  final  EnumTypeAdapter<?> owner;
    public  final Field field;

    public SetAccessibleAction(EnumTypeAdapter<?> owner,Field field){
           this.owner=owner;
           this.field=field;
    }

    @Override
    public Void run(){
        // Returns null because the action yields Void.
        field.setAccessible(true);
        return null;
    }
}//end class SetAccessibleAction
