/*
 * Supplies license parameters by extending the default parameter set with a second key store and
 * an integer limit, returned by getFTPKeyStoreParam and getFTPDays. It also creates license
 * content carrying a fixed info text.
 */
package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.prefs.Preferences;

public abstract class LicenseBase extends de.schlichtherle.license.DefaultLicenseParam implements de.schlichtherle.license.ftp.LicenseParam {

	private final de.schlichtherle.license.KeyStoreParam licenseStore;
	/**
	 * Computed once at class load from the string form of a Fingerprint over an empty array,
	 * looked up through Messages.
	 */
	private static final String DEFAULT_INFO = Messages.getString(new Fingerprint(new long[] {}).toString());

	private final int maxFeatures;

	public LicenseBase(String subject, Preferences preferences,
			de.schlichtherle.license.KeyStoreParam keyStore, de.schlichtherle.license.KeyStoreParam licenseStore, int maxFeatures,
			de.schlichtherle.license.CipherParam extra) {

		super(subject, preferences, keyStore, extra);
		this.licenseStore = licenseStore;
		this.maxFeatures = maxFeatures;
	}

	@Override
	public de.schlichtherle.license.KeyStoreParam getFTPKeyStoreParam() {
		return this.licenseStore;
	}

	@Override
	public LicenseContent createFTPLicenseContent() {
		LicenseContent content = new LicenseContent();
		content.setInfo(LicenseBase.DEFAULT_INFO);
		return content;
	}

	@Override
	public int getFTPDays() {
		// The maxFeatures value given to the constructor is what is reported as the day count.
		return maxFeatures;
	}

}
