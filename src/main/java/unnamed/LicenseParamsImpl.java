/*
 * Supplies the license library's parameters from a LicenseManager2: its host gives the subject and
 * the preferences node, and its installer, listener and validator serve as the key store and
 * cipher parameters. The FTP settings declare the context not eligible, and the granted and
 * removal hooks do nothing.
 */
package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.prefs.Preferences;

public class LicenseParamsImpl implements de.schlichtherle.license.ftp.LicenseParam {

    public final LicenseManager2 context;

    public LicenseParamsImpl(LicenseManager2 context) {
        this.context = context;
    }

    @Override
    public void removeFTPEligibility() {
    }

    @Override
    public Preferences getPreferences() {
        // Preferences live under the user node for the package of the host's owner class.
        return Preferences.userNodeForPackage(context.host.getOwner());
    }

    @Override
    public int getFTPDays() {
        return 21;
    }

    @Override
    public de.schlichtherle.license.KeyStoreParam getKeyStoreParam() {
        return context.installer;
    }

    @Override
    public boolean isFTPEligible() {
        return false;
    }

    @Override
    public void ftpGranted(LicenseContent licenseContent) {
    }

    @Override
    public String getSubject() {
        return context.host.getFileName();
    }

    @Override
    public LicenseContent createFTPLicenseContent() {
        // The info carries the text of a fingerprint built from an empty array.
        final Fingerprint fp = new Fingerprint(new long[]{});
        final String info = fp.toString();
        final LicenseContent c = new LicenseContent();
        c.setInfo(info);
        return c;
    }

    @Override
    public de.schlichtherle.license.KeyStoreParam getFTPKeyStoreParam() {
        return context.listener;
    }

    @Override
    public de.schlichtherle.license.CipherParam getCipherParam() {
        return context.validator;
    }
}
