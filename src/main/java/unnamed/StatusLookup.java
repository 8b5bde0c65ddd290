package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class StatusLookup implements Lookup {

    //Static map of all of the objects,since it will not change at runtime
    private static final Map byCode = new HashMap();
//Populate the map

    static {
        int x = 0;
        while (x < STATUS_CODES.length) {
            Kind2 status = STATUS_CODES[x];
            Integer code = new Integer(status.code);
            byCode.put(code, status);
            x = x + 1;
        }
    }
    
    public static final Kind2 fromCode(int c)

    {
        Integer code = new Integer(c);
        if (!byCode.containsKey(code))
            return Kind2.of(c);
        else
            return (Kind2) byCode.get(code);
    }

}
