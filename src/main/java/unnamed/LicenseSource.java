/*
 * Supplies key store parameters to the license library, taking every value from the host of the
 * given LicenseManager2: its stream, file name, URI and description.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LicenseSource implements de.schlichtherle.license.KeyStoreParam {
	public final LicenseManager2 source;

	public LicenseSource(LicenseManager2 source) {
		this.source = source;
	}

	@Override
	public InputStream getStream() throws IOException {
		return source.host.openStream();
	}

	@Override
	public String getAlias() {
		return source.host.getFileName();
	}

	@Override
	public String getStorePwd() {
		return source.host.getUri();
	}

	@Override
	public String getKeyPwd() {
		return source.host.getDescription();
	}

}
