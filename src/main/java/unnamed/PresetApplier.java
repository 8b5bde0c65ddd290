package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPUtils;

/**
 * Prepares a photo's metadata for a preset: a copy without the properties of one schema, so that
 * the preset's values of that schema take their place when it is appended.
 */
public class PresetApplier {

    public static XMPMeta apply(XMPMeta metadata, String schemaNS) throws XMPException {
        XMPMeta result = (XMPMeta) metadata.clone();
        XMPUtils.removeProperties(result, schemaNS, null, true, true);
        return result;
    }
}
