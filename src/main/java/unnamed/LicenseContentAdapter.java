/*
 * Supplies key store parameters by asking the source's host on every call. The stream comes from
 * openStream, the alias from getPath2 and the store password from getDirectory; the key password
 * is always null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LicenseContentAdapter implements de.schlichtherle.license.KeyStoreParam {
    public final LicenseManager2 source;

    public LicenseContentAdapter(LicenseManager2 src) {
        this.source = src;
    }

    @Override
    public InputStream getStream() throws IOException {
        return source.host.openStream();
    }

    @Override
    public String getAlias() {
        return source.host.getPath2();
    }

    @Override
    public String getStorePwd() {
        return source.host.getDirectory();
    }

    @Override
    public String getKeyPwd() {
        return null;
    }
}
