package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.prefs.Preferences;

public abstract class LicenseBase extends de.schlichtherle.license.coN implements LicenseParams {

	private final de.schlichtherle.license.aux licenseStore;
	private static final String DEFAULT_INFO = Messages.getString(new Fingerprint(new long[] {}).toString());

	private final int maxFeatures;

	public LicenseBase(String subject, Preferences preferences,
			de.schlichtherle.license.aux keyStore, de.schlichtherle.license.aux licenseStore, int maxFeatures,
			de.schlichtherle.license.nul extra) {

		super(subject, preferences, keyStore, extra);
		this.licenseStore = licenseStore;
		this.maxFeatures = maxFeatures;
	}

	@Override
	public de.schlichtherle.license.aux getStore() {
		return this.licenseStore;
	}

	@Override
	public LicenseContent createContent() {
		LicenseContent content = new LicenseContent();
		content.setInfo(LicenseBase.DEFAULT_INFO);
		return content;
	}

	@Override
	public int getMaxFeatures() {
		return maxFeatures;
	}

}
