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
            StatusCode status = STATUS_CODES[x];
            Integer code = new Integer(status.code);
            byCode.put(code, status);
            x = x + 1;
        }
    }
    
    public static final StatusCode fromCode(int c)

    {
        Integer code = new Integer(c);
        if (!byCode.containsKey(code))
            return StatusCode.fromCode(c);
        else
            return (StatusCode) byCode.get(code);
    }

}
