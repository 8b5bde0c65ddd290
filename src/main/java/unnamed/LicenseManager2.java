/*
 * Loads, verifies and removes a licence through a TrueLicense LicenseManager, then reads the
 * stored licence's fields. ensureInitialized builds the parameter objects before each install,
 * verify or uninstall call, and the result is kept in licenseContent, which every getter reads.
 * The licence's info string is split on commas into positional fields: product name, owner, type,
 * version, serial and custom data. Type checks compare the type field with fixed strings, and
 * getLevel ranks those types after a fresh verify so that the feature predicates can compare the
 * rank with thresholds. Both summary methods take most of their values from the shared
 * SolvaZoMain.cacheManager rather than from this object.
 */
package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;

public class LicenseManager2 {

    /**
     * Licence parameters passed to every LicenseManager this class creates; createStore builds
     * them once, on first use.
     */
    private de.schlichtherle.license.ftp.LicenseParam params;
    /**
     * Cleared at the start of every ensureInitialized call, then set to the exception message when
     * load or verify fails, so it describes only the latest operation.
     */
    private String errorMessage;
    /**
     * Unlike the other helper fields, this is replaced with a new LicenseSource on every
     * ensureInitialized call.
     */
    de.schlichtherle.license.KeyStoreParam listener;
    private static final int MAGIC_SEED = 21;
    de.schlichtherle.license.KeyStoreParam installer;
    /**
     * Refreshed whenever verification throws.
     */
    public ResourceLocator host;
    de.schlichtherle.license.CipherParam validator;
    /**
     * Null until load or verify succeeds, and set back to null by a successful reset; every getter
     * treats null as "no licence".
     */
    private LicenseContent licenseContent;

    /**
     * Always false, so it never changes the result of isInvalid.
     */
    public boolean isUnlicensed() {
        return false;
    }
    
    /**
     * Returns the trimmed third comma token, except that one fixed value is reported as another
     * fixed value, which isEvaluation also accepts. When the info has fewer than three tokens, the
     * licence is uninstalled as a side effect before the fallback is returned.
     */
    public String getType() {
        if (getLicenseContent() == null ||
            getLicenseContent().getInfo() == null) {
            return TextDecoder.decode("");
        }
        String info = getLicenseContent().getInfo();
        String[] infos = StringUtils.splitTokens(info, ",");
        if (infos.length < 3) {
            uninstall();
            return SuffixDecoder.decode("");
        } else {
            if (infos[2].trim().equals(new Fingerprint(new long[] { -236512462270194739L, -4881329663791315208L, -5754914231771762708L }).toString())) {
                return new Fingerprint(new long[] { 3293677787442208131L, -2190287199040782100L, 4607615362333736063L }).toString();
            } else {
                return infos[2].trim();
            }
        }
    }

    /**
     * The sixth token (index 5), trimmed; for example, info "P,O,T,2,S,X" gives "X". An empty
     * string is returned when there is no licence or fewer than six tokens.
     */
    public String getCustomData() {
        if (getLicenseContent() == null ||
            getLicenseContent().getInfo() == null) {
            return "";
        }
        String info = getLicenseContent().getInfo();
        String[] infos = StringUtils.splitTokens(info, ",");
        if (infos.length > 5) {
            return infos[5].trim();
        }
        return "";
    }

    /**
     * On success the installed licence replaces licenseContent. On failure the message is logged
     * and stored, and the previous content is kept.
     */
    public boolean load(String licenseFileLocation) {
        ensureInitialized();
        LicenseManager licenseManager = new LicenseManager(params);
        File licenseFile = new File(licenseFileLocation);
        try {
            licenseContent = licenseManager.install(licenseFile);
            return true;
        } catch (Exception e) {
            AppLogger.warn(new Fingerprint(new long[] { }).toString() + e.getMessage());
            errorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * The installer, validator and parameters are each created only once, in that order. The
     * listener is recreated on every call.
     */
    private void ensureInitialized() {
        errorMessage = "";
        if (installer == null) {
            createInstaller();
        }
        if (validator == null) {
            createValidator();
        }
        if (params == null) {
            createStore();
        }
        createListener();
    }

    /**
     * A failure is printed rather than stored in errorMessage. licenseContent stays set, and only
     * reset clears it.
     */
    public boolean uninstall() {
        ensureInitialized();
        LicenseManager licenseManager = new LicenseManager(params);
        try {
            licenseManager.uninstall();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Simply the negation of isInvalid.
     */
    public boolean isValid() {
        return !isInvalid();
    }

    public boolean isTrial() { 
        return getType().equals(
               new Fingerprint(new long[] { -1804878795297811529L, -4013737659914625930L, 2751176377591624022L }).toString());
    }

    public String getProductName() {
        if (getLicenseContent() == null ||
            getLicenseContent().getInfo() == null) {
            return "";
        }
        String info = getLicenseContent().getInfo();
        // The first comma token is the product name; a blank one falls back to a fixed default.
        String ret = StringUtils.splitTokens(info, ",")[0].trim();
        if (ret.length() == 0) {
            return TextDecoder.decode("");
        } else {
            return ret;
        }
    }

    /**
     * Requires a licence to be present, and throws NumberFormatException if a fixed string is not
     * a number. Calendar.set takes a zero-based month. The issue date must fall strictly after the
     * first date and strictly before the second, and the version must also equal a fixed number.
     */
    private boolean isWithinValidity() throws NumberFormatException {
        Date d1 = getLicenseContent().getIssued();
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        int year = Integer.parseInt(new Fingerprint(new long[] { 3476016885636817985L, -1941302807720559949L }).toString());
        int currentYear = Integer.parseInt(new Fingerprint(new long[] { -1742518857611963128L, 3209679511230636211L }).toString());
        cal1.set(year, 
                Integer.parseInt(new Fingerprint(new long[] { -1582625961316018810L, -9033201331184034070L }).toString()),
                Integer.parseInt(new Fingerprint(new long[] { 3199802683679185246L, -4721770608148668873L }).toString()),
                0, //Hour
                0, //Minute
                0); //Second
        cal2.set(currentYear, 
                 Integer.parseInt(new Fingerprint(new long[] { -2243080039151322267L, 8491099737695569023L }).toString()),
                 Integer.parseInt(new Fingerprint(new long[] { -6434011684008895632L, 262218149823383540L }).toString()),
                 0, //Hour
                 0, //Minute
                 0); //Second
        // All three conditions must hold; an issue date equal to either bound fails.
        if (d1.after(cal1.getTime()) &&
            d1.before(cal2.getTime()) &&
            getVersion() == Integer.parseInt(new Fingerprint(new long[] { -4119010302078408054L, 509144506836515250L }).toString())) {
            return true;
        } else {
            return false;
        } 
    }

    /**
     * The holder name must contain at least two comma tokens. The first two characters of the
     * second token are dropped and the rest is trimmed.
     */
    public String getOrganization() {
        if (getLicenseContent() == null ||
            getLicenseContent().getHolder() == null) {
            return "";
        }
        String o1 = getLicenseContent().getHolder().getName();
        String[] fs = StringUtils.splitTokens(o1, ",");
        String ret = fs[1].substring(2).trim();
        if (ret.length() == 0) {
            return SuffixDecoder.decode("");
        } else {
            return ret;
        }
    }

    /**
     * A fixed value that does not depend on any licence.
     */
    public final String getTarget() {
        return new Fingerprint(new long[] { 4783100392430065585L, -991847623430317658L }).toString();
    }
    
    /**
     * The second comma token, trimmed. With fewer than two tokens the index throws, and a blank
     * token gives a fixed fallback.
     */
    public String getOwner() {
        if (getLicenseContent() == null ||
            getLicenseContent().getInfo() == null) {
            return TextDecoder.decode("");
        }
        String info = getLicenseContent().getInfo();
        String[] infos = StringUtils.splitTokens(info, ",");
        if (infos[1].trim().length() == 0) {
            return SuffixDecoder.decode("");
        } else {
            return infos[1].trim();
        }
    }

    /**
     * True for two type values, one of which is the value getType substitutes for its special
     * case.
     */
    public boolean isEvaluation() {
        return (getType().equals(
               new Fingerprint(new long[] { 2725169859367081734L, -7199911678027410901L, 159773820150540993L }).toString())
                ||
               getType().equals(
               new Fingerprint(new long[] { 3293677787442208131L, -2190287199040782100L, 4607615362333736063L }).toString()));
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isDemo() {
        return getType().equals(
               new Fingerprint(new long[] { 6571285969550923638L, -5245219374446023529L, 8129159405646557757L }).toString());
    }

    /**
     * The fifth comma token (index 4), trimmed; a fixed value is returned when there is no
     * licence.
     */
    public String getSerial() {
        if (getLicenseContent() == null ||
            getLicenseContent().getInfo() == null) {
            return new Fingerprint(new long[] { 2761115105486209001L, 4947752298673822416L }).toString();
        }
        String info = getLicenseContent().getInfo();
        String[] infos = StringUtils.splitTokens(info, ",");
        return infos[4].trim();
    }

    private void createValidator() {
        validator = new LicenseInfoProvider(this);
    }

    private void createInstaller() {
        installer = new LicenseContentAdapter(this);
    }

    /**
     * licenseContent is replaced before the checks run, so a rejected licence still stays in the
     * field. Any exception in the block, including a NumberFormatException from isWithinValidity,
     * refreshes the host, records the message and returns false.
     */
    public boolean verify() {
        ensureInitialized();
        
        LicenseManager licenseManager = new LicenseManager(params);
        try {
            licenseContent = licenseManager.verify();
            // Licenses whose product name matches one of these entries are removed and rejected
            if (getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { 5345010859151185824L, 3021478051430704526L, 4904136306609494847L }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { -4451282278266244235L, 2465776673271084324L, 5130623404293647829L }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString()) ||
                getProductName().equalsIgnoreCase(new Fingerprint(new long[] { }).toString())
            ) {
                // Rejection also removes the licence from storage, so a later verify fails as
                // well.
                uninstall();
                return false;
            }
            // A version equal to either of these two fixed values is accepted with no check on the
            // issue date.
            String deprecatedVersion = new Fingerprint(new long[] { 6166132195865465212L, 1873019633923158224L }).toString();
            String betaVersion = new Fingerprint(new long[] { -3408458109623989326L, 7243198854596260577L }).toString();
            if (("" + getVersion()).equals(deprecatedVersion) ||
                ("" + getVersion()).equals(betaVersion)) {
                return true;
            } else {
                return (!isWithinValidity()) ? false : true;
            }
        } catch (Exception e) {
            host.refresh();
            errorMessage = e.getMessage();
            return false;
        }
    }
    
    public String getHtmlSummary() {
        // The serial is followed by a separator only when it is non-empty.
        String serial = SolvaZoMain.cacheManager.getSerial().trim();
        if (!serial.isEmpty()) {
            serial = serial + ", ";
        }
        Date notAfter = SolvaZoMain.cacheManager.getLicenseContent().getNotAfter();
        Calendar cal1 = Calendar.getInstance();
        // clear() zeroes the time fields so that the threshold is exactly midnight on 1 January
        // 2060.
        cal1.clear();
        cal1.set(2060, 0, 1);
        // The issue date comes from this instance, while most other values come from cacheManager.
        // A null notAfter would throw at the comparison below.
        Date d1 = getLicenseContent().getIssued();
        SimpleDateFormat dt = new SimpleDateFormat(SuffixDecoder.decode(""));
        String creationDate = dt.format(d1);
        // Where isWithinValidity holds, the version part is expanded with the demo title, subject,
        // version and type. An end date after the 2060 threshold is shown as a fixed phrase plus
        // the version instead of the date.
        return "<html><div><code style=\"font-size:120%;\"><b>" +
                SolvaZoMain.cacheManager.getHolderName() +
                "" +
                serial +
                SolvaZoMain.cacheManager.getOrganization() +
                "" +
                (LocalizedText.localize(new Fingerprint(new long[] { 4646416158802212953L, 6090865643996642103L }).toString())) +
                ": " +
                SolvaZoMain.cacheManager.getProductName() +
                "" +
                (LocalizedText.localize(new Fingerprint(new long[] { 7276086281224024409L, 325818237651014470L, -3097313328142097876L }).toString())) +
                "" +
                SolvaZoMain.cacheManager.getLicenseContent().getSubject() +
                " " +
                ((isWithinValidity()) ? (SolvaZoMain.demoTitle + "" + 
                (LocalizedText.localize(new Fingerprint(new long[] { -7933407974185185215L, -6517433704445219173L, -3313545475949807972L }).toString())) + 
                " " + SolvaZoMain.cacheManager.getLicenseContent().getSubject() + " " +
                SolvaZoMain.cacheManager.getVersion() + " " + SolvaZoMain.cacheManager.getType() + ")") : SolvaZoMain.cacheManager.getVersion() + "") +
                "" +
                (LocalizedText.localize(new Fingerprint(new long[] { 6707042751883683197L, 149973248005281130L, 1769553860412319374L }).toString())) +
                "" + StringUtils.capitalizeFirst(SolvaZoMain.cacheManager.getType()) +
                "" +
                (LocalizedText.localize(new Fingerprint(new long[] { }).toString())) +
                ": " +
                SolvaZoMain.cacheManager.getOwner() +
                "" +
                (LocalizedText.localize(new Fingerprint(new long[] { 5714733631196296399L, -1586062892787121848L }).toString())) +
                ": " +
                creationDate +
                "" +
                (LocalizedText.localize(new Fingerprint(new long[] { -1675246338536352229L, 3021470465827220436L, 413507945366308328L }).toString())) +
                "" +
                ((notAfter.after(cal1.getTime())) ? 
                (LocalizedText.localize(new Fingerprint(new long[] { -2177165023974842585L, 904128282639873149L, -2029822880703432646L }).toString())+
                " " +
                
                (new Fingerprint(new long[] { -3113829672353812180L, 5083051228302838897L, -8267958236128291902L }).toString()) +
                " " +
                 SolvaZoMain.cacheManager.getVersion()): notAfter) +
                "" +
                getCustomData() + 
                "</code></div>";
    }

    private void createListener() {
        listener = new LicenseSource(this);
    }
    
    /**
     * The host is only used when verification throws.
     */
    public LicenseManager2(ResourceLocator host) {
        this.host = host;
    }

    public boolean isPersonal() {
        return getType().equals(
               new Fingerprint(new long[] { -5041770535397164106L, -3913844483687904733L, 8327513493732813439L }).toString());
    }
    
    /**
     * The fourth comma token parsed as an int; for example, "P,O,T,3" gives 3. The result is 0
     * when there is no licence or the token is not a number.
     */
    public int getVersion() {
        if (getLicenseContent() == null ||
            getLicenseContent().getInfo() == null) {
            return 0;
        }
        String info = getLicenseContent().getInfo();
        String[] infos = StringUtils.splitTokens(info, ",");
        try {
            return Integer.parseInt(infos[3].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True when the type matches any of the six known kinds. isUnlicensed adds nothing because it
     * is always false.
     */
    public boolean isInvalid() {
        return isEvaluation() ||
               isSubscription() ||
               isLifetime() ||
               isPersonal() ||
               isTrial() ||
               isDemo() ||
               isUnlicensed();
    }

    public LicenseContent getLicenseContent() {
        return licenseContent;
    }
    
    private void createStore() {
        params = new LicenseParamsImpl(this);
    }

    public boolean isSubscription() {
        return getType().equals(
               new Fingerprint(new long[] { 4570972236777251304L, 709404005278082571L }).toString());
    }

    public String getSummaryText() {
        // The serial is shown only when the lower-cased type equals one fixed value.
        String serial = (SolvaZoMain.cacheManager.getType().toLowerCase().equals(new Fingerprint(new long[] { 3867461851169519139L, 7468317236907696733L, -2666410216773504669L }).toString())) ?
                        SolvaZoMain.cacheManager.getSerial() + ", " : "";
        // Same 2060 threshold as getHtmlSummary, but this is plain text, with a newline after the
        // product name.
        Date notAfter = SolvaZoMain.cacheManager.getLicenseContent().getNotAfter();
        Calendar cal1 = Calendar.getInstance();
        cal1.clear();
        cal1.set(2060, 0, 1);
        return SolvaZoMain.cacheManager.getHolderName() +
               ", " +
               serial +
               SolvaZoMain.cacheManager.getOrganization() +
               ", " +
               (LocalizedText.localize(new Fingerprint(new long[] { 4646416158802212953L, 6090865643996642103L }).toString())) +
               ": " +
               SolvaZoMain.cacheManager.getProductName() +
               "\n" +
               (LocalizedText.localize(new Fingerprint(new long[] { 7276086281224024409L, 325818237651014470L, -3097313328142097876L }).toString())) +
               ": " +
               SolvaZoMain.cacheManager.getLicenseContent().getSubject() +
               " " + 
               SolvaZoMain.cacheManager.getVersion() +
               ", " +
               (LocalizedText.localize(new Fingerprint(new long[] { 6707042751883683197L, 149973248005281130L, 1769553860412319374L }).toString())) +
               ": " +
               SolvaZoMain.cacheManager.getType() +
               ", " +
               (LocalizedText.localize(new Fingerprint(new long[] { }).toString())) +
               ": " +
               SolvaZoMain.cacheManager.getOwner() +
               ", " +
               (LocalizedText.localize(new Fingerprint(new long[] { -1675246338536352229L, 3021470465827220436L, 413507945366308328L }).toString())) +
               ": " +
               ((notAfter.after(cal1.getTime())) ? 
                (LocalizedText.localize(new Fingerprint(new long[] { -2177165023974842585L, 904128282639873149L, -2029822880703432646L }).toString())+
                " " +
                
                (new Fingerprint(new long[] { -3113829672353812180L, 5083051228302838897L, -8267958236128291902L }).toString()) +
                " " +
                 SolvaZoMain.cacheManager.getVersion()): notAfter);
    }

    /**
     * The same string that verify treats as the beta version.
     */
    private static String getBetaVersion() {
        return new Fingerprint(new long[] { -3408458109623989326L, 7243198854596260577L }).toString();
    }

    /**
     * The rank of the verified licence's type, from 6 (lifetime) down to 1 (demo); 0 when no
     * valid licence is installed or its type is none of these.
     */
    private int getLevel() {
        // Every call runs verify again, which reloads licenseContent and may uninstall a blocked
        // licence, so each predicate below has that cost and side effect.
        if (!verify()) {
            return 0;
        }
        if (isLifetime()) {
            return 6;
        } else if (isSubscription()) {
            return 5;
        } else if (isPersonal()) {
            return 4;
        } else if (isEvaluation()) {
            return 3;
        } else if (isTrial()) {
            return 2;
        } else if (isDemo()) {
            return 1;
        }
        return 0;
    }

    public boolean isHighestLevel() {
        return getLevel() == 6;
    }

    public boolean isUpperLevel() {
        return getLevel() == 5;
    }

    public boolean isMiddleLevel() {
        return getLevel() == 4;
    }

    public boolean isLowerLevel() {
        return getLevel() == 3;
    }

    public boolean isBaseLevel() {
        return getLevel() == 2;
    }

    public boolean isEntryLevel() {
        return getLevel() == 1;
    }

    /**
     * Same as verify, including its side effects.
     */
    public boolean isAvailable() {
        return verify();
    }

    public boolean isActive() {
        return verify();
    }

    public boolean isEnabled() {
        // True for any recognised type once the licence verifies, since demo is rank 1.
        return getLevel() >= 1;
    }

    // the three paid kinds that PreviewPhoto leaves unstamped: lifetime, subscription, personal
    public boolean isActivated() {
        return getLevel() == 6;
    }

    public boolean isSubscribed() {
        return getLevel() == 5;
    }

    public boolean isRegistered() {
        return getLevel() == 4;
    }

    public boolean allowsLargeSequences() {
        // Rank 2 or more: trial and every higher type, but not demo.
        return getLevel() >= 2;
    }

    public boolean allowsUnlimited() {
        return getLevel() >= 2;
    }

    public boolean isCacheEnabled() {
        // Rank 4 or more: personal, subscription or lifetime.
        return getLevel() >= 4;
    }

    public boolean isReady() {
        return getLevel() >= 4;
    }

    public boolean hasCachedPreviews() {
        return getLevel() >= 4;
    }

    public boolean isCacheFull() {
        // Rank 5 or more: subscription or lifetime only.
        return getLevel() >= 5;
    }

    /**
     * Despite its name, returns the same boolean as canConfigureThreads.
     */
    public boolean getThreadCount() {
        return getLevel() >= 5;
    }

    public boolean canConfigureThreads() {
        return getLevel() >= 5;
    }

    public boolean hasFirstPhotoFlag() {
        return getLevel() >= 5;
    }

    public boolean isBeta() {
        // The version is compared as text with the fixed beta string, so for example version 7
        // matches only the string "7".
        return verify() && ("" + getVersion()).equals(getBetaVersion());
    }

    // a licence without an end date
    public boolean isUnlimited() {
        return verify() && getLicenseContent().getNotAfter() == null;
    }

    // a licence whose end date lies beyond 2060, as the summaries show it
    public boolean isPerpetual() {
        if (!verify() || getLicenseContent().getNotAfter() == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.clear();
        cal1.set(2060, 0, 1);
        return getLicenseContent().getNotAfter().after(cal1.getTime());
    }

    public String getDetails() {
        return verify() ? getHtmlSummary() : "";
    }

    /**
     * Removes the installed licence.
     */
    public boolean reset() {
        // licenseContent is cleared only when the uninstall succeeds; after a failure the getters
        // still see the old licence.
        boolean removed = uninstall();
        if (removed) {
            licenseContent = null;
        }
        return removed;
    }

    public boolean isLifetime() {
        return getType().equals(
               new Fingerprint(new long[] { -6786252499428807225L, -4229471902666432281L, 7029795276257730392L }).toString());
    }

    public String getHolderName() {
        if (getLicenseContent() == null ||
            getLicenseContent().getHolder() == null) {
            return TextDecoder.decode("");
        }
        String mt2 = getLicenseContent().getHolder().getName();
        return mt2.substring(3, mt2.indexOf(','));
    }
}
