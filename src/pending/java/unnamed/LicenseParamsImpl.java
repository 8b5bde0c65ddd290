package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.prefs.Preferences;

public class LicenseParamsImpl implements LicenseParams {

    public final LicenseManager2 context;

    public LicenseParamsImpl(LicenseManager2 context) {
        this.context = context;
    }

    @Override
    public void flush() {
    }

    @Override
    public Preferences getPreferences() {
        return Preferences.userNodeForPackage(context.host.getPackageClass());
    }

    @Override
    public int getCipherStrength() {
        return 21;
    }

    @Override
    public de.schlichtherle.license.aux getKeyStore() {
        return context.installer;
    }

    @Override
    public boolean isRevoked() {
        return false;
    }

    @Override
    public void onLicenseSet(LicenseContent licenseContent) {
    }

    @Override
    public String getSubject() {
        return context.host.getName();
    }

    @Override
    public LicenseContent createLicenseContent() {
        final Fingerprint fp = new Fingerprint(new long[]{});
        final String info = fp.toString();
        final LicenseContent c = new LicenseContent();
        c.setInfo(info);
        return c;
    }

    @Override
    public de.schlichtherle.license.aux getPrivateKeyParams() {
        return context.listener;
    }

    @Override
    public de.schlichtherle.license.nul getCertificateParams() {
        return context.validator;
    }
}
