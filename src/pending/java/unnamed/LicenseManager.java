package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.Calendar;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * 注册管理器
 */
public class LicenseManager extends de.schlichtherle.license.COn {

    private static final String NULL_AUX_MESSAGE;
    private static final String SAME_KEY_MESSAGE;
    private static final String STORE_NAME;
    private static final String HOLDER_NAME;
    private de.schlichtherle.license.Aux cachedAux;

    public LicenseManager() {
        super();
    }

    public LicenseManager(LicenseParams params) {
        validateContent(params);
    }


    @Override
    public synchronized void m(de.schlichtherle.license.Con content) {
        validateContent(content);
    }

    @Override
    public synchronized LicenseContent j(de.schlichtherle.license.Aux requiredAux) throws Exception {
        try {
            return super.j(requiredAux);
        } catch (Exception e) {
            LicenseParams params = (LicenseParams) j_13();
            requiredAux = getLicenseAux();
            byte[] keyData = j_3();
            if (keyData != null) {
                return super.j(requiredAux);
            }
            if (!params.j_6()) {
                throw new de.schlichtherle.license.AuX(params.j_5());
            }
            LicenseContent result = params.j_9();
            Date expiration = addDays(params.j_8());
            result.setNotAfter(expiration);
            result = j(j(result, requiredAux), requiredAux);
            params.j_7();
            params.j(result);
            return result;
        }
    }

    public synchronized de.schlichtherle.license.Aux getLicenseAux() throws Exception {
        if (this.cachedAux == null) {
            LicenseParams params = (LicenseParams) j_13();
            this.cachedAux = new de.schlichtherle.license.Aux(params.m());
        }
        return this.cachedAux;
    }

    @Override
    public synchronized void m(LicenseContent content) {
        if (content.getHolder() == null) {
            content.setHolder(new X500Principal(HOLDER_NAME));
        }
        super.m(content);
    }

    public Date addDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(j_8());
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    private void validateContent(de.schlichtherle.license.Con content) {
        LicenseParams params = (LicenseParams) content;
        de.schlichtherle.license.aux aux = params.m();
        if (aux == null) {
            throw new NullPointerException(NULL_AUX_MESSAGE);
        }

        Object serverAux = params.j_4();
        if (aux.equals(serverAux)) {
            throw new IllegalArgumentException(SAME_KEY_MESSAGE);
        }

        int d = params.j_8();
        if (0 >= d || d > 365) {
            throw new IllegalArgumentException(
                (new Fingerprint( new long[] {
                    -8447909007698265338L, 3963998191526449092L
                }
                )).toString());
        }
        super.m(params);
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

        HOLDER_NAME = g
            + TextLookup.getString(
                (new Fingerprint( new long[] {
                    -6534999889298787160L, -4220048377725910008L
                }
                )).toString());
    }
}
