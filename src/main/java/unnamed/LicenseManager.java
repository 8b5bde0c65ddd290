/*
 * Extends the license library's manager with a free trial period. Parameters must carry a trial
 * key store that differs from the main one and a trial length of 1 to 365 days. When normal
 * verification fails and no license key is present, verify builds trial content that expires that
 * many days on, creates and verifies a key for it, then clears the parameters' trial eligibility.
 * setLicenseParam, verify, getLicenseAux and initialize are synchronized on the manager.
 */
package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.Calendar;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * 注册管理器
 */
public class LicenseManager extends de.schlichtherle.license.LicenseManager {

    private static final String NULL_AUX_MESSAGE;
    private static final String SAME_KEY_MESSAGE;
    private static final String STORE_NAME;
    private static final String HOLDER_NAME;
    private de.schlichtherle.license.LicenseNotary cachedAux;

    public LicenseManager() {
        super();
    }

    /**
     * Parameters pass through the same checks as setLicenseParam, so a missing or shared trial key
     * store or an out-of-range trial length fails construction.
     */
    public LicenseManager(de.schlichtherle.license.ftp.LicenseParam params) {
        validateContent(params);
    }


    @Override
    public synchronized void setLicenseParam(de.schlichtherle.license.LicenseParam content) {
        validateContent(content);
    }

    @Override
    public synchronized LicenseContent verify(de.schlichtherle.license.LicenseNotary requiredAux) throws Exception {
        try {
            return super.verify(requiredAux);
        } catch (Exception e) {
            de.schlichtherle.license.ftp.LicenseParam params = (de.schlichtherle.license.ftp.LicenseParam) getLicenseParam();
            // From here on, requiredAux is the notary built from the trial key store, not the
            // argument passed in.
            requiredAux = getLicenseAux();
            byte[] keyData = getLicenseKey();
            // A present key is verified again with the trial notary, and any exception from that
            // attempt propagates. The trial path below runs only when no key is present.
            if (keyData != null) {
                return super.verify(requiredAux);
            }
            if (!params.isFTPEligible()) {
                throw new de.schlichtherle.license.LicenseContentException(STORE_NAME);
            }
            LicenseContent result = params.createFTPLicenseContent();
            // The expiry is counted from midnight() through addDays.
            Date expiration = addDays(params.getFTPDays());
            result.setNotAfter(expiration);
            result = verify(create(result, requiredAux), requiredAux);
            // Eligibility is cleared only after the trial key has been created and verified, so a
            // failure in either step leaves the parameters still eligible.
            params.removeFTPEligibility();
            params.ftpGranted(result);
            return result;
        }
    }

    public synchronized de.schlichtherle.license.LicenseNotary getLicenseAux() throws Exception {
        // The notary is built once and never reset here, so a later setLicenseParam does not
        // change the notary that is returned.
        if (this.cachedAux == null) {
            de.schlichtherle.license.ftp.LicenseParam params = (de.schlichtherle.license.ftp.LicenseParam) getLicenseParam();
            this.cachedAux = new de.schlichtherle.license.LicenseNotary(params.getFTPKeyStoreParam());
        }
        return this.cachedAux;
    }

    @Override
    public synchronized void initialize(LicenseContent content) {
        if (content.getHolder() == null) {
            // Content without a holder gets HOLDER_NAME before the base initialization runs.
            content.setHolder(new X500Principal(HOLDER_NAME));
        }
        super.initialize(content);
    }

    public Date addDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // The result is the instant from midnight() moved forward by the given number of calendar
        // days in the default time zone.
        calendar.setTime(midnight());
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    private void validateContent(de.schlichtherle.license.LicenseParam content) {
        de.schlichtherle.license.ftp.LicenseParam params = (de.schlichtherle.license.ftp.LicenseParam) content;
        de.schlichtherle.license.KeyStoreParam aux = params.getFTPKeyStoreParam();
        if (aux == null) {
            throw new NullPointerException(NULL_AUX_MESSAGE);
        }

        Object serverAux = params.getKeyStoreParam();
        // The trial key store must differ from the main key store parameter.
        if (aux.equals(serverAux)) {
            throw new IllegalArgumentException(SAME_KEY_MESSAGE);
        }

        int d = params.getFTPDays();
        // Only trial lengths from 1 to 365 pass; 0, negative values and 366 are rejected.
        if (0 >= d || d > 365) {
            throw new IllegalArgumentException(
                (new Fingerprint( new long[] {
                    -8447909007698265338L, 3963998191526449092L
                }
                )).toString());
        }
        // The base manager receives the parameters only after every check has passed.
        super.setLicenseParam(params);
    }


    static {
        NULL_AUX_MESSAGE =
            (new Fingerprint( new long[] {
                6540942263743768505L, -6059958959638303164L, 6377465279464853391L
            }
            )).toString();

        SAME_KEY_MESSAGE =
            (new Fingerprint( new long[] {
            }
            )).toString();

        STORE_NAME =
            (new Fingerprint( new long[] {
                8356037110043899424L, 4664078144517272142L
            }
            )).toString();

        HOLDER_NAME = CN
            + TextLookup.getString(
                (new Fingerprint( new long[] {
                    -6534999889298787160L, -4220048377725910008L
                }
                )).toString());
    }
}
