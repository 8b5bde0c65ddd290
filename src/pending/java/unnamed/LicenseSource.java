package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LicenseSource implements de.schlichtherle.license.aux {
	public final LicenseManager2 source;

	public LicenseSource(LicenseManager2 source) {
		this.source = source;
	}

	@Override
	public InputStream j() throws IOException {
		return source.host.openStream();
	}

	@Override
	public String K() {
		return source.host.getName();
	}

	@Override
	public String j_3() {
		return source.host.getLocation();
	}

	@Override
	public String m() {
		return source.host.getDescription();
	}

}
