package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LicenseContentAdapter implements de.schlichtherle.license.aux {
    public final LicenseManager2 source;

    public LicenseContentAdapter(LicenseManager2 src) {
        this.source = src;
    }

    @Override
    public InputStream j() throws IOException {
        return source.host.openStream();
    }

    @Override
    public String K() {
        return source.host.getText();
    }

    @Override
    public String j_3() {
        return source.host.getTitle();
    }

    @Override
    public String m() {
        return null;
    }
}
