/*
 * Holds an ordered, editable list of preview photos for one image sequence, and adds whole-list
 * queries and bulk edits on top of ArrayList. Most methods walk the list from front to back. They
 * either answer a yes/no question about the photos (every one has a field, any one has a nonzero
 * value, all share a value) or clear or reset one field on each photo. Photos whose mode matches 4
 * are the keyframes that getSection stops at; several methods find, count, collect or split at
 * them, and smoothChannel interpolates adjustment values between configured photos along a spline.
 * The list also carries list-level state: properties read from a stream, a sequence metadata
 * table, a mask version read from an XMP sidecar, and locked, modified and stepping flags. Lists
 * built from this one (subList, selectIndices, getSection and the collectors) hold the same photo
 * objects and get only the resolved mask version, not the properties.
 */
package solvazo.photo;

import unnamed.ServiceRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.MainWindow;
import solvazo.PhotoTableModel;
import solvazo.settings.LRTSettings;

import com.adobe.internal.xmp.XMPMeta;

import unnamed.ListProperties;
import unnamed.Spline;
import unnamed.PhotoProfile;
import unnamed.SequenceProperties;
import unnamed.FileUtils;
import unnamed.StringDecoder;
import unnamed.XmpSidecars;

public class PhotoList extends ArrayList<PreviewPhoto> {
    /**
     * Result codes of detectType; isRawFolder, getTypeName and hasMixedValues compare against
     * them.
     */
    public static int TYPE_UNKNOWN = -1;
    public static int TYPE_RAW = 0;
    public static int TYPE_JPEG = 1;

    /**
     * Used by sortByDefault; the two comparators below are chosen between by sortEntries according
     * to the sortFoldersAscii setting.
     */
    Comparator<PreviewPhoto> defaultComparator = new SortKeyComparator();
    Comparator<PreviewPhoto> asciiComparator = new CaseInsensitiveNameComparator();
    Comparator<PreviewPhoto> naturalComparator = new FileNameComparator();

    /**
     * Replaced wholesale by loadProperties, setProperties and resetProperties rather than edited
     * in place; the copy constructor also rebuilds metaTable from it.
     */
    private ListProperties properties = new ListProperties();
    private SequenceProperties metaTable = new SequenceProperties();

    /**
     * -1 means unset; getMaskVersion turns any value below 1 into the settings default, and
     * loadMask stores 2, 1 or -1.
     */
    private int maskVersion = -1;
    private boolean locked = false;
    private boolean modified = false;
    /**
     * Set only by a successful loadProperties, and read back inverted by isInitialLoad.
     */
    private boolean propertiesLoaded = false;
    private boolean steppingEnabled = true;
    private TransformSettings transformSettings = new TransformSettings();

    /**
     * Builds the identity index array, e.g. size 3 gives {0, 1, 2}, the form selectIndices and
     * allHaveAnchorsAt take.
     */
    public int[] allIndices() {
        int[] result = new int[size()];
        for (int i = 0; i < size(); i++) {
            if (0 + i < result.length) {
                result[0 + i] = i;
            }
        }
        return result;
    }

    /**
     * Uses the unit region x=0, y=0, w=1, h=1 for every photo.
     */
    public void renderAll(MainWindow gui) {
        renderAll(gui, 0, 0, 1, 1);
    }

    /**
     * An empty string means no reference has been taken yet, so leading photos whose key renders
     * as "" are skipped, and a null key compares as the text "null". An empty list returns true.
     */
    public boolean allSameKey() {
        String v = "";
        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            String nv = "" + photo.getValue(PreviewPhoto.SORT_KEY);
            if (v.equals("")) {
                v = nv;
            } else {
                if (!v.equals(nv)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Photos without a profile are skipped, and the scan stops at the first profile whose value is
     * not 0.0.
     */
    public boolean hasNonZeroValue() {
        boolean result = false;
        for (int i = 0; i < size(); i++) {
            PhotoProfile c;
            c = get(i).getProfile();
            if (c == null) {
                continue;
            }
            if (c.getValue().doubleValue() != 0.0) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Missing deflicker amounts are skipped; unlike hasNonZeroAmountAllSet, a null photo here
     * throws rather than ending the scan.
     */
    public boolean hasNonZeroAmount() {
        boolean result = false;
        for (int i = 0; i < size(); i++) {
            Double f = get(i).getDeflickerAmount();
            if (f == null) {
                continue;
            }
            if (f.doubleValue() != 0.0) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * The compared set is every photo matching flag, plus the first and last photo, compared
     * case-insensitively. Example: 5 photos with only photo 2 matching gives countChanges 1 + 1 +
     * 1 = 3, so photos 0, 2 and 4 must show the same text in column colIndex. If countChanges
     * gives 1 or less, no comparison is needed.
     */
    public boolean isConstantAcross(int colIndex, int flag) {
        if (size() == 0) {
            return false;
        }
        // countChanges reads get(0), so the empty check above must come first.
        int changes = countChanges(flag);
        if (changes <= 1) {
            return true;
        }

        String referenceEntry = null;
        for (int i = 0; i < size(); i++) {
            // The first and last photo always take part, whether or not they match flag.
            if (get(i).matchesMode(flag) || i == 0 || i == size() - 1) {
                String entry = get(i).getValue(colIndex) + "";
                if (referenceEntry == null) {
                    referenceEntry = entry;
                }
                if (!referenceEntry.equalsIgnoreCase(entry)) {
                    return false;
                }
            }
        }

        if (referenceEntry == null) {
            return false;
        }

        return true;
    }

    public void setMaskVersion(int i) {
        maskVersion = i;
    }

    /**
     * All or nothing: one null photo or missing exposure makes the whole result null instead of an
     * array with gaps.
     */
    public Object[] collectValues() {
        Object[] result = new Object[size()];
        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            if (photo != null && photo.getExposure() != null) {
                result[i] = photo.getExposure();
            } else {
                return null;
            }
        }
        return result;
    }

    /**
     * Field initialisers run first, so metaTable is a fresh object that is then filled from the
     * copied properties. The photos themselves are the source's objects, not copies. The source's
     * mask version is taken through getMaskVersion, so an unset source gives the copy the current
     * settings default.
     */
    public PhotoList(PhotoList source) {
        properties = new ListProperties(source.getProperties());
        metaTable.readProperties(properties);
        for (int i = 0; i < source.size(); i++) {
            add(source.get(i));
        }
        setMaskVersion(source.getMaskVersion());
    }

    public PhotoList() {
        // Starts with the mask version unset (-1).
        this(-1);
    }

    /**
     * Null photos are skipped; only photos that have a deflicker value are written.
     */
    public void clearDeflickerValues() {
        for (int i = 0; i < size(); i++) {
            if (get(i) != null) {
                if (get(i).getDeflickerValue() != null) {
                    get(i).setDeflickerValue((Double) null);
                }
            }
        }
    }

    public int getMaskVersion() {
        // Zero and -1 both fall back here, so setMaskVersion(0) later reads back as the default.
        if (maskVersion < 1) {
            return LRTSettings.getInstance().defaultMaskVersion;
        }
        return maskVersion;
    }

    public void clearTints() {
        for (int i = 0; i < size(); i++) {
            if (get(i) != null) {
                if (get(i).getTintOffset() != null) {
                    get(i).setTintOffset((Double) null);
                }
            }
        }
    }

    /**
     * Assumes table row i shows list index i. When zero or one row is selected, the right-hand
     * test is true for every index, so every photo is marked busy.
     */
    public void markSelectedRows() {
        for (int i = 0; i < size(); i++) {
            if (SolvaZoMain.mainWindow.getPhotoTable().isRowSelected(i) || SolvaZoMain.mainWindow.getPhotoTable().getSelectedRowCount() <= 1) {
                get(i).setBusy(true);
            }
        }
    }

    // the last index is inclusive
    @Override
    public PhotoList subList(int first, int last) {
        // Passing first greater than last gives an empty list; indexes outside the list throw from
        // get. The returned list shares its photos with this one.
        PhotoList result = new PhotoList(getMaskVersion());
        for (int i = first; i <= last; i++) {
            result.add(result.size(), get(i));
        }
        return result;
    }

    /**
     * Only clears the edited flag of busy photos; the busy flag itself is left set.
     */
    public void unlockAll() {
        for (PreviewPhoto photo : this) {
            if (photo.isBusy()) {
                photo.setEdited(false);
            }
        }
    }

    /**
     * Null entries are skipped; mode 4 is the keyframe mode that collectMarkedFrom, findNextMarked
     * and findPrevMarked also test.
     */
    public boolean hasMarkedEntry() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null) {
                continue;
            }

            if (get(i).matchesMode(4)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares with equals and returns the first matching index, or -1 when nothing matches.
     */
    int positionOf(PreviewPhoto entry) {
        int i = 0;
        for (PreviewPhoto mle : this) {
            if (mle.equals(entry)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public boolean allImagesLoaded() {
        for (int i = 0; i < size(); i++) {
            // decodePreview is called up to twice per photo; a preview exactly one pixel wide
            // counts as not loaded.
            if (get(i).decodePreview() == null || get(i).decodePreview().getWidth() == 1) {
                return false;
            }
        }
        return true;
    }

    public void clearDefaultTints() {
        for (int i = 0; i < size(); i++) {
            if (get(i) != null) {
                if (get(i).getDefaultTint() != null) {
                    get(i).setDefaultTint((Double) null);
                }
            }
        }
    }

    /**
     * An empty list returns false; otherwise every photo must be non-null and have a non-null
     * flag.
     */
    public boolean allHaveAnchor() {
        if (size() == 0) {
            return false;
        }

        for (int i = 0; i < size(); i++) {
            if (get(i) == null || get(i).getFlag() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * An empty list returns false; otherwise every source file's extension must equal one fixed
     * string, ignoring case.
     */
    public boolean allRawFiles() {
        if (size() == 0) {
            return false;
        }

        for (PreviewPhoto photo : this) {
            if (!FileUtils.getFileExtension(photo.getSourceFile()).equalsIgnoreCase(ServiceRegistry.j_4(""))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets mode 0 on every photo; unlike resetEntries, the saved mode, preset name and metadata
     * are left as they are.
     */
    public void resetStates() {
        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            photo.setMode(0);
        }
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isModified() {
        return this.modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /** Marks the set modified as a column of it is edited. */
    public void beginEdit() {
        // Each beginEdit variant only raises the modified flag; setModified(false) is the only way
        // it is cleared.
        setModified(true);
    }

    public void beginEditEv() {
        setModified(true);
    }

    public void beginEditTarget() {
        setModified(true);
    }

    /**
     * Indexes at or past size() are dropped silently, while negative ones throw from get. Order
     * and duplicates are kept: {2, 0, 2, 9} on 3 photos gives photos 2, 0, 2.
     */
    public PhotoList selectIndices(int[] indices) {
        PhotoList result = new PhotoList(getMaskVersion());
        if (indices.length == 0) {
            return result;
        }

        for (int i = 0; i < indices.length; i++) {
            if (indices[i] < size()) {
                result.add(result.size(), get(indices[i]));
            }
        }
        return result;
    }

    /**
     * Clears both the profile and the deflicker value on every photo, and does not check for null
     * photos.
     */
    public void clearAllOverrides() {
        for (int i = 0; i < size(); i++) {
            PreviewPhoto entry = get(i);
            entry.setProfile((PhotoProfile) null);
            entry.setDeflickerValue((Double) null);
        }
    }

    /**
     * Counts photos by the lowercased type column; the first fixed string counts toward jpegCount
     * and the second toward rawCount. A type wins only with strictly more than 80% of the list.
     * Example: with 10 photos, 8 matches gives 8 > 8.0, which is false, so the result is
     * TYPE_UNKNOWN; 9 matches picks the type. An empty list gives TYPE_UNKNOWN.
     */
    public int detectType() {
        int result = -1;
        int jpegCount = 0;
        int rawCount = 0;
        int otherCount = 0;

        for (int i = 0; i < size(); i++) {
            PreviewPhoto entry = get(i);

            if (entry.getValueText(PreviewPhoto.COL_TYPE) == null) {
                otherCount++;
                continue;
            }

            if (entry.getValueText(PreviewPhoto.COL_TYPE).toLowerCase().equals(ServiceRegistry.j_4(""))) {
                jpegCount++;
            } else if (entry.getValueText(PreviewPhoto.COL_TYPE).toLowerCase().equals(StringDecoder.decode(""))) {
                rawCount++;
            } else {
                otherCount++;
            }
        }

        if (rawCount > size() * 0.8F) {
            return TYPE_RAW;
        }
        if (jpegCount > size() * 0.8F) {
            return TYPE_JPEG;
        }
        return TYPE_UNKNOWN;
    }

    /**
     * An empty list returns true, unlike allHaveAnchor.
     */
    public boolean allHaveLinkedFiles() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null || get(i).getTargetFile() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the text form of column colIndex case-insensitively against photo 0, so null values
     * compare as "null". An empty list returns false.
     */
    public boolean allSameValue(int colIndex) {
        if (size() == 0) {
            return false;
        }
        String referenceEntry = get(0).getValue(colIndex) + "";

        for (int i = 0; i < size(); i++) {
            PreviewPhoto entry = get(i);
            if (!(entry.getValue(colIndex) + "").equalsIgnoreCase(referenceEntry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null photo met before any nonzero amount ends the scan with false.
     */
    public boolean hasNonZeroAmountAllSet() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null) {
                return false;
            }

            Double f = get(i).getDeflickerAmount();
            if (f != null && f != 0.0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same all-or-nothing rule as collectValues, but over temperature shifts.
     */
    public Object[] collectTags() {
        Object[] result = new Object[size()];
        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            if (photo != null && photo.getTemperatureShift() != null) {
                result[i] = photo.getTemperatureShift();
            } else {
                return null;
            }
        }
        return result;
    }

    public void noOp() {
        // no op
    }

    /**
     * Narrower than unlockAll: only busy photos whose elapsed seconds are -1 have their edited
     * flag cleared.
     */
    public void unlockUnsynced() {
        for (PreviewPhoto photo : this) {
            if (photo.isBusy()) {
                if (photo.getElapsedSeconds() == -1) {
                    photo.setEdited(false);
                }
            }
        }
    }

    /**
     * Also removes two properties from each photo's metadata store in the seventh sidecar
     * namespace, and does not check for null photos.
     */
    public void resetEntries() {
        for (int i = 0; i < size(); i++) {
            get(i).setMode(0);
            get(i).setSavedMode(0);
            get(i).setPresetName((String) null);
            get(i).getMetadataStore().deleteProperty(XmpSidecars.seventhNamespace, ServiceRegistry.j_4(""));
            get(i).getMetadataStore().deleteProperty(XmpSidecars.seventhNamespace, StringDecoder.decode(""));
        }
    }

    /**
     * Counts the non-null photos matching flagRef; an empty list returns 0 before get(0) is read.
     */
    public int countWithFlag(int flagRef) {
        int result = 0;
        if (size() == 0) {
            return 0;
        }

        PreviewPhoto first = get(0);

        for (int i = 0; i < size(); i++) {
            PreviewPhoto entry = get(i);
            if (entry == null) {
                continue;
            }

            if (entry.matchesMode(flagRef)) {
                result++;
            }
        }

        if (result == 1) {
            if (first.matchesMode(flagRef)) {
                return 1;
            }
        }
        return result;
    }

    public void sortByDefault() {
        // Sorts this list in place, so indexes held by callers no longer point to the same photos
        // afterwards.
        Collections.sort(this, defaultComparator);
    }

    /**
     * Collects mode-4 photos at index start or later; a start past the end gives an empty list.
     */
    public PhotoList collectMarkedFrom(int start) {
        PhotoList result = new PhotoList(getMaskVersion());
        for (int i = start; i < size(); i++) {
            PreviewPhoto entry = get(i);
            if (entry.matchesMode(4)) {
                result.add(entry);
            }
        }
        return result;
    }

    public void smoothAllChannels() {
        // With fewer than two photos there is nothing to interpolate; otherwise channels 0 through
        // 3 are smoothed one after another.
        if (size() < 2) {
            return;
        }
        for (int channelIndex = 0; channelIndex < 4; channelIndex++) {
            smoothChannel(channelIndex);
        }
    }

    /**
     * Maps the detectType result to one of the fixed name strings, with a separate default when
     * the type is TYPE_UNKNOWN.
     */
    public String getTypeName() {
        int type = detectType();
        String ext = ServiceRegistry.j_4("");
        if (type == TYPE_JPEG) {
            ext = StringDecoder.decode("");
        } else if (type == TYPE_RAW) {
            ext = ServiceRegistry.j_4("");
        }

        return ext;
    }

    public boolean hasVaryingColumns() {
        boolean result = false;

        // Reads get(0), so the list must not be empty. It scans from the first editable table
        // column to the last value of photo 0 and stops at the first column whose presence
        // changes.
        for (int i = PhotoTableModel.editableFromColumn; i < get(0).getValueCount(); i++) {
            // findPresenceChange never returns 0, because photo 0 always agrees with itself, so >
            // 0 means a change was found.
            result = findPresenceChange(i) > 0;
            if (result) {
                break;
            }
        }

        return result;
    }

    public PhotoList(int maskVersion) {
        setMaskVersion(maskVersion);
    }

    /**
     * A null photo met before any nonzero exposure ends the scan with false; missing exposures are
     * skipped.
     */
    public boolean hasNonZeroBase() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null) {
                return false;
            }

            Double f = get(i).getExposure();
            if (f != null && f.doubleValue() != 0.0) {
                return true;
            }
        }

        return false;
    }

    public boolean allSameMetadata() {
        String entry = "";

        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            // Joins five fields into one signature, with nulls appearing as "null". The signatures
            // are then compared exactly, not ignoring case.
            String v = photo.getValue(PreviewPhoto.FIELD_ONE) + ""
                    + photo.getValue(PreviewPhoto.FIELD_TWO)
                    + "" + photo.getValue(PreviewPhoto.FIELD_THREE) + ""
                    + photo.getValue(PreviewPhoto.FIELD_FOUR) + ""
                    + photo.getValue(PreviewPhoto.FIELD_FIVE);

            // An empty signature is treated as no reference yet, as in allSameKey.
            if (entry.equals("")) {
                entry = v;
            } else {
                if (!entry.equals(v)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Fails on the first aperture that is null, empty or equal to one fixed placeholder string.
     */
    public boolean allHaveNames() {
        for (int i = 0; i < size(); i++) {
            String fname = get(i).getAperture();
            if (fname == null || fname.isEmpty() || fname.equals(StringDecoder.decode(""))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first photo matching flagRef, or null if none does.
     */
    public PreviewPhoto findFirstWithFlag(int flagRef) {
        for (int i = 0; i < size(); i++) {
            PreviewPhoto entry = get(i);
            if (entry.matchesMode(flagRef)) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Clears the target and the default tint; tint offsets are cleared separately by clearTints.
     */
    public void clearAspectsAndDefaultTints() {
        for (int i = 0; i < size(); i++) {
            PreviewPhoto entry = get(i);
            entry.setTarget((Double) null);
            entry.setDefaultTint((Double) null);
        }
    }

    public double getDeflickerFactor() {
        // Requires a non-empty list; the settings default is used only when photo 0 is null.
        PreviewPhoto first = get(0);
        if (first != null) {
            return first.getSmoothingFactor();
        }

        return LRTSettings.getInstance().deflickerSmoothingFactor;
    }

    /**
     * Indexes past the end are skipped rather than failing the check.
     */
    public boolean allHaveAnchorsAt(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            if (indices[i] >= size()) {
                continue;
            }
            if (get(indices[i]) == null || get(indices[i]).getFlag() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Zero factors are ignored. The result is the single nonzero factor shared by all photos, 0 if
     * none is set, or -1 as soon as two differ. Example: {0, 1.5, 1.5} gives 1.5, and {1.5, 2.0}
     * gives -1.
     */
    public double commonValue() {
        double result = 0;
        for (int i = 0; i < size(); i++) {
            double fv = get(i).scaleFactor;
            if (fv != 0.0) {
                if (result != 0.0) {
                    if (fv != result) {
                        return -1;
                    }
                } else {
                    result = fv;
                }
            }
        }
        return result;
    }

    /**
     * Adds one for each end photo that does not match flag. Example: 6 photos with photos 2 and 4
     * matching gives 2 + 1 + 1 = 4. It reads get(0) and get(size() - 1), so the list must not be
     * empty.
     */
    public int countChanges(int flag) {
        int result = countWithFlag(flag);
        PreviewPhoto first = get(0);

        if (!first.matchesMode(flag)) {
            result++;
        }

        PreviewPhoto last = get(size() - 1);
        if (!last.matchesMode(flag)) {
            result++;
        }

        return result;
    }

    public void setProperties(ListProperties properties) {
        // Replaces the reference only; metaTable is not re-read from the new properties.
        this.properties = properties;
    }

    public boolean isRawFolder() {
        return detectType() == TYPE_RAW;
    }

    /**
     * Shows progress as v of size() - 1 for each photo, then sends a 0 of 0 update once the loop
     * ends. Each photo receives this list along with the region.
     */
    public void renderAll(MainWindow gui, double x, double y, double w, double h) {
        for (int i = 0; i < size(); i++) {
            int v = i;
            gui.showProgress(ServiceRegistry.j_4(""),
                    StringDecoder.decode(""), v, size() - 1);
            get(i).histogramOfRegion(this, x, y, w, h);
        }
        gui.showProgress(ServiceRegistry.j_4(""), "", 0, 0);
    }

    /**
     * Zero is the unset value that commonValue ignores.
     */
    public void resetFactors() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null) {
                continue;
            }

            get(i).scaleFactor = 0.0;
        }
    }

    public boolean hasSomeAmounts() {
        int count = 0;

        for (int i = 0; i < size(); i++) {
            if (get(i).getDeflickerAmount() != null) {
                count++;
            }
        }

        // True only when some, but fewer than size() - 1, photos have an amount. Example: with 5
        // photos, counts 1 to 3 give true, and counts 0, 4 and 5 give false.
        return count > 0 && count < size() - 1;
    }

    public boolean hasFileEnding(String ending) {
        // The first and last photo are not checked. The path is lowercased but the ending is not,
        // so the ending must be passed in lowercase to match.
        for (int i = 1; i < size() - 1; i++) {
            if (get(i).getPath().toLowerCase().endsWith(ending)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts photos whose adjustments are enabled; smoothChannel uses this count to size its
     * control points.
     */
    public int countConfigured() {
        int result = 0;
        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            if (photo == null || photo.getAdjustments() == null) {
                continue;
            }
            if (photo.getAdjustments() == null) {
                continue;
            }
            if (photo.getAdjustments().isEnabled()) {
                result++;
            }
        }
        return result;
    }

    public boolean hasMiddleFlag() {
        // The first and last photo are left out; only the photos between them are tested for the
        // edited flag.
        for (int i = 1; i < size() - 1; i++) {
            PreviewPhoto photo = get(i);
            if (photo.isEdited()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public PreviewPhoto get(int row) {
        return super.get(row);
    }

    public void removeAt(int row) {
        // The int argument selects remove by index rather than remove by object.
        remove(row);
    }

    public boolean hasDateTime() {
        // Looks only at the first photo: a label longer than 19 characters counts as carrying a
        // date and time.
        if (size() > 0 && get(0) != null && get(0).getLabel() != null && get(0).getLabel().length() > 19) {
            return true;
        }

        return false;
    }

    public boolean hasFutureDate() {
        // Labels are parsed with one fixed pattern; empty labels and labels that fail to parse are
        // skipped. Each parsed label is compared with the current time, read again for every
        // photo.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));

        for (int i = 0; i < size(); i++) {
            String value = get(i).getLabel();
            if (value == null || value.equals("")) {
                continue;
            }

            Calendar calTarget = Calendar.getInstance();
            try {
                calTarget.setTime(sdf.parse(value));
            } catch (ParseException ex) {
                continue;
            }
            if (calTarget.after(Calendar.getInstance())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stricter than hasNonZeroBase: a missing exposure met before any nonzero one also ends the
     * scan with false.
     */
    public boolean hasNonZeroBaseStrict() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null) {
                return false;
            }
            if (get(i).getExposure() == null) {
                return false;
            }
            if (get(i).getExposure().doubleValue() != 0.0) {
                return true;
            }
        }

        return false;
    }

    public void clearDateTimes() {
        // Null photos are skipped; the value name is cleared on all others.
        for (int i = 0; i < size(); i++) {
            if (get(i) == null) {
                continue;
            }
            get(i).setValueName((String) null);
        }
    }

    public void recomputeAll() {
        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            photo.resetEvOffset();
        }
    }

    /**
     * Null photos are skipped; returns true at the first photo in mode 2 or mode 3.
     */
    public boolean hasFlag2Or3() {
        for (int i = 0; i < size(); i++) {
            if (get(i) != null) {
                if (get(i).matchesMode(2) || get(i).matchesMode(3)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean allHaveEV() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null || get(i).getEv() == null) {
                return false;
            }
        }

        return true;
    }

    public boolean isFixed() {
        return false;
    }

    /**
     * Checks getIso for each photo; a null or empty value fails the check.
     */
    public boolean allHaveFileNames() {
        for (int i = 0; i < size(); i++) {
            String name = get(i).getIso();
            if (name == null || name.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    public void smoothChannel(int channelIndex) {
        // lastConfigured never returns null, so the first branch runs whenever fewer than two
        // photos are enabled. With none enabled, every photo is given the points of a fresh
        // ReferencePoints.
        int cCount = countConfigured();
        ReferencePoints fPoint = lastConfigured();
        // with fewer than two configured frames every frame takes the last configured points
        if (cCount < 2 && fPoint != null) {
            for (int i = 0; i < size(); i++) {
                get(i).getAdjustments().setX1(fPoint.getX1());
                get(i).getAdjustments().setY1(fPoint.getY1());
                get(i).getAdjustments().setX2(fPoint.getX2());
                get(i).getAdjustments().setY2(fPoint.getY2());
            }
            return;
        }

        // From here on, every photo must have non-null adjustments, because isEnabled is called on
        // each without a check.
        boolean aCfg = false;

        aCfg = get(0).getAdjustments().isEnabled();
        int added = 0;
        // When photo 0 is not configured, an extra control point is placed at x=0 holding the
        // first configured value, so the spline reaches the start of the list.
        if (aCfg) {
            added = 0;
        } else {
            added = 1;
        }

        boolean zCfg = false;
        zCfg = get(size() - 1).getAdjustments().isEnabled();
        int zAdded = 0;
        // When the last photo is not configured, an extra control point is placed at x=size()
        // holding the last configured value.
        if (zCfg) {
            zAdded = 0;
        } else {
            zAdded = 1;
        }

        // Example: 10 photos with only photos 3 and 7 enabled, holding values 5 and 9, give 2 + 1
        // + 1 = 4 points: (0,5), (3,5), (7,9), (10,9).
        float[][] poly = new float[cCount + added + zAdded][2];

        int idxRef = 0;
        if (added == 1) {
            poly[idxRef][0] = 0;
            poly[idxRef][1] = firstConfigured().getValues()[channelIndex];
            idxRef++;
        }

        // Configured photos are added in list order, so the x values rise strictly and no segment
        // has zero width.
        for (int i = 0; i < size(); i++) {
            PreviewPhoto s = get(i);

            if (s.getAdjustments().isEnabled()) {
                poly[idxRef][0] = i;
                poly[idxRef][1] = s.getAdjustments().getValues()[channelIndex];
                idxRef++;
            }
        }

        if (zAdded == 1) {
            poly[idxRef][0] = size();
            poly[idxRef][1] = lastConfigured().getValues()[channelIndex];
        }
        Spline s = new Spline(poly);

        // interpolate every frame between two control points along the spline
        for (int k = 0; k < poly.length - 1; k++) {
            // Each segment k fills frames from its own x up to, but not including, the next
            // point's x. The spline is evaluated at k plus the fraction covered, and its second
            // coordinate is stored. In the example, frame 5 on segment 1 (3 to 7) uses parameter
            // 1.5. If the last photo is configured, its x is size() - 1, so the loop never
            // rewrites it.
            float p0 = poly[k][0];
            int nextX = (int) poly[k][0];
            int startX = (int) poly[k][0];
            int endX = (int) poly[k + 1][0];

            int stepSize = endX - startX;

            for (int i = nextX; i < endX; i++) {
                float v = s.pointAt(k + (float) (i - startX) / (stepSize)
                )[1];
                get(i).getAdjustments().setValue(channelIndex, v);
            }
        }
    }

    public boolean allHaveDeflickerValues() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null || get(i).getDeflickerValue() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Searches backwards from startIndex - 1 and returns the nearest earlier mode-4 photo, or null
     * if none exists.
     */
    public PreviewPhoto findPrevMarked(int startIndex) {
        PreviewPhoto result = null;
        int index = startIndex - 1;

        while (index >= 0) {
            PreviewPhoto entry = get(index);

            if (entry.matchesMode(4)) {
                result = entry;
                break;
            }
            index--;
        }

        return result;
    }

    public boolean firstIsSingleGroup() {
        // Requires a non-empty list; the answer comes only from photo 0.
        PreviewPhoto first = get(0);
        if (first != null) {
            return first.isDeflickerConstant();
        }
        return false;
    }

    public ListProperties getProperties() {
        return this.properties;
    }

    public boolean isBusy() {
        return false;
    }

    public boolean allEmptyAt(int index) {
        // An empty list returns false; a value counts as empty when it is null or equals "".
        if (size() == 0) {
            return false;
        }

        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            if (photo.getValue(index) != null && !photo.getValue(index).equals("")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Replaces the table; properties is not updated to match.
     */
    public void setMetaTable(SequenceProperties metaTable) {
        this.metaTable = metaTable;
    }

    /**
     * Returns the first index whose presence (non-null and not "") differs from photo 0's, or -1
     * if none does. For example, values "a", "b", null give 2. Requires a non-empty list.
     */
    public int findPresenceChange(int index) {
        boolean cb = get(0).getValue(index) != null && !(get(0).getValue(index)).equals("");

        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            boolean nv = photo.getValue(index) != null && !(photo.getValue(index)).equals("");
            if (!nv == cb) {
                return i;
            }
        }
        return -1;
    }

    public int loadMask(File mask) {
        // A missing or unreadable sidecar returns -1 and leaves the mask version as it was.
        XMPMeta map = XmpSidecars.readSidecar(mask);
        String ns = XmpSidecars.nsSecondary;
        if (map == null) {
            return -1;
        }

        // The version-2 marker is checked first, so a sidecar that holds both properties counts as
        // version 2.
        if (map.doesPropertyExist(ns, ServiceRegistry.j_4(""))) {
            // Seeing a version-2 mask while the global default is 1 shows a message once and
            // raises the shared default to 2, which affects every list that has no version of its
            // own.
            if (LRTSettings.getInstance().defaultMaskVersion == 1) {
                SolvaZoMain.mainWindow.showMessage(LocalizedText.of(StringDecoder.decode("")), LocalizedText.of(ServiceRegistry.j_4("")));
                LRTSettings.getInstance().defaultMaskVersion = 2;
                AppLogger.trace(StringDecoder.decode(""));
            } else {
                AppLogger.trace(ServiceRegistry.j_4(""));
            }
            setMaskVersion(2);
            return 2;
        } else if (map.doesPropertyExist(ns, StringDecoder.decode(""))) {
            setMaskVersion(1);
            return 1;
        } else {
            // With neither marker present, the version becomes unset, so getMaskVersion falls back
            // to the settings default.
            setMaskVersion(-1);
            return -1;
        }
    }

    public boolean allSameGroup() {
        // Zero or one photo returns true. Otherwise labels are compared exactly with photo 0's
        // label, so every photo needs a non-null label.
        if (size() <= 1) {
            return true;
        }
        String g = get(0).getLabel();
        for (int i = 0; i < size(); i++) {
            if (!get(i).getLabel().equals(g)) {
                return false;
            }
        }

        return true;
    }

    public void clearScalesAndTints() {
        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);

            // Clears the EV value and the tint offset on every photo, and does not check for null
            // photos.
            photo.setEv((Double) null);
            photo.setTintOffset((Double) null);
        }
    }

    /**
     * Same all-or-nothing rule as collectValues, but over deflicker amounts.
     */
    public Object[] collectAmounts() {
        Object[] result = new Object[size()];
        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            if (photo != null && photo.getDeflickerAmount() != null) {
                result[i] = photo.getDeflickerAmount();
            } else {
                return null;
            }
        }
        return result;
    }

    /**
     * Null or zero exposures are skipped; returns true at the first nonzero one.
     */
    public boolean hasAnyNonZeroBase() {
        if (size() == 0) {
            return false;
        }

        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);
            Double value = null;
            if (photo.getExposure() != null && photo.getExposure().doubleValue() != 0.0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks getShutterSpeed for each photo; a null or empty value fails the check.
     */
    public boolean allHaveTitles() {
        for (int i = 0; i < size(); i++) {
            String name = get(i).getShutterSpeed();
            if (name == null || name.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    public ReferencePoints lastConfigured() {
        // Ends up with the adjustments of the last enabled photo in the list, or a fresh
        // ReferencePoints when none is enabled, so callers never get null.
        ReferencePoints result = new ReferencePoints();
        for (int i = 0; i < size(); i++) {
            if (get(i).getAdjustments().isEnabled()) {
                result = get(i).getAdjustments();
            }
        }
        return result;
    }

    /** Whether every photo has the mean of its histogram. */
    public boolean allHaveK11() {
        return allHaveBounds();
    }

    /**
     * Requires every photo to be non-null and to have a histogram mean; an empty list returns
     * true.
     */
    public boolean allHaveBounds() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null || get(i).getHistogramMean() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Every photo must report a preview file; an empty list returns true.
     */
    public boolean allValid() {
        for (int i = 0; i < size(); i++) {
            if (!get(i).hasPreviewFile()) {
                return false;
            }
        }

        return true;
    }

    public boolean hasMixedValues() {
        // Applies only to lists that detectType calls RAW and that hold at least two photos.
        if (size() < 2) {
            return false;
        }
        if (detectType() != PhotoList.TYPE_RAW) {
            return false;
        }

        String fname = get(0).getAperture();
        String title = get(0).getShutterSpeed();
        String group = get(0).getIso();
        int result = 0;

        for (int i = 1; i < size(); i++) {
            PreviewPhoto photo = get(i);
            // Each photo is compared with the most recent photo that differed, starting from photo
            // 0. A null field never counts as a change. Example: apertures a, a, b, b count one
            // change.
            if (photo.getAperture() != null && !photo.getAperture().equals(fname) || photo.getShutterSpeed() != null && !photo.getShutterSpeed().equals(title) || photo.getIso() != null && !photo.getIso().equals(group)) {
                fname = photo.getAperture();
                title = photo.getShutterSpeed();
                group = photo.getIso();
                result++;
            }
        }

        return result > 0;
    }

    public String getFirstTypeName() {
        // An empty list returns a fixed string instead of reading photo 0.
        if (size() == 0) {
            return StringDecoder.decode("");
        }

        return FileUtils.getFileExtension(get(0).getSourceFile()).toLowerCase();
    }

    public void setLocked(boolean nv) {
        locked = nv;
    }

    /**
     * Sorts in place using the comparator chosen by the sortFoldersAscii setting.
     */
    public void sortEntries() {
        if (LRTSettings.getInstance().sortFoldersAscii) {
            Collections.sort(this, asciiComparator);
        } else {
            Collections.sort(this, naturalComparator);
        }
    }

    /**
     * Fails on the first label that is null, empty or equal to one fixed placeholder string.
     */
    public boolean allHaveDates() {
        for (int i = 0; i < size(); i++) {
            String name = get(i).getLabel();
            if (name == null || name.isEmpty() || name.equals(ServiceRegistry.j_4(""))) {
                return false;
            }
        }

        return true;
    }

    public void resetProperties() {
        properties = new ListProperties();
    }

    public PhotoList collectAllMarked() {
        return collectMarkedFrom(0);
    }

    /**
     * Searches forward from startIndex + 1 and returns the next mode-4 photo, or null if none
     * exists.
     */
    public PreviewPhoto findNextMarked(int startIndex) {
        PreviewPhoto result = null;
        int index = startIndex + 1;

        while (index < size()) {
            PreviewPhoto entry = get(index);
            if (entry.matchesMode(4)) {
                result = entry;
                break;
            }
            index++;
        }

        return result;
    }

    /**
     * Returns the adjustments of the first enabled photo, or a fresh ReferencePoints when none is
     * enabled.
     */
    public ReferencePoints firstConfigured() {
        for (int i = 0; i < size(); i++) {
            if (get(i).getAdjustments().isEnabled()) {
                return get(i).getAdjustments();
            }
        }
        return new ReferencePoints();
    }

    /**
     * Asks every photo to delete its preview, in list order.
     */
    public void updateAll() {
        for (PreviewPhoto photo : this) {
            photo.deletePreview();
        }
    }

    /**
     * Each photo needs non-null adjustments and collection enabled; an empty list returns true.
     */
    public boolean allHaveConfig() {
        for (int i = 0; i < size(); i++) {
            if (get(i).getAdjustments() == null) {
                return false;
            }
            if (!get(i).isCollectionEnabled()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Stops at the first photo that reports it needs a rebuild.
     */
    public boolean hasPendingEdits() {
        boolean result = false;
        for (int i = 0; i < size(); i++) {
            if (get(i).needsRebuild()) {
                result = true;
                break;
            }
        }
        return result;
    }

    public void loadProperties(FileInputStream fis) throws IOException {
        // properties is replaced before loading. If load throws, the list keeps the new empty
        // properties, the stream is not closed here and propertiesLoaded stays false.
        properties = new ListProperties();
        properties.load(fis);
        fis.close();
        propertiesLoaded = true;
    }

    public boolean isInitialLoad() {
        return !propertiesLoaded;
    }

    public TransformSettings getTransformSettings() {
        return transformSettings;
    }

    public boolean isSteppingEnabled() {
        return steppingEnabled;
    }

    public void setSteppingEnabled(boolean steppingEnabled) {
        this.steppingEnabled = steppingEnabled;
    }

    /**
     * Every photo must be non-null and have a note; an empty list returns true.
     */
    public boolean allHaveGroups() {
        for (int i = 0; i < size(); i++) {
            if (get(i) == null || get(i).getNote() == null) {
                return false;
            }
        }

        return true;
    }

    public SequenceProperties getMetaTable() {
        return this.metaTable;
    }

    /**
     * True only when no photo has a metadata store; an empty list returns true.
     */
    public boolean noneHaveValue() {
        boolean result = true;
        for (int i = 0; i < size(); i++) {
            if (get(i).getMetadataStore() != null) {
                result = false;
                break;
            }
        }

        return result;
    }

    public boolean hasNonZeroAt(int index) {
        if (size() == 0) {
            return false;
        }

        for (int i = 0; i < size(); i++) {
            PreviewPhoto photo = get(i);

            Double value = null;
            // Only column values that are Double count; other types and nulls are treated as zero.
            if (photo.getValue(index) instanceof Double) {
                value = (Double) photo.getValue(index);
            }

            if (value != null && value.doubleValue() != 0.0) {
                return true;
            }
        }

        return false;
    }

    /**
     * An empty list returns false; otherwise every extension must match one of two fixed strings,
     * ignoring case.
     */
    public boolean allKnownTypes() {
        if (size() == 0) {
            return false;
        }

        for (PreviewPhoto photo : this) {
            if (!FileUtils.getFileExtension(photo.getSourceFile()).equalsIgnoreCase(StringDecoder.decode("")) && !FileUtils.getFileExtension(photo.getSourceFile()).equalsIgnoreCase(ServiceRegistry.j_4(""))) {
                return false;
            }
        }

        return true;
    }

    public boolean isExportReady() {
        // Each of the four checks passes on an empty list, so an empty list is export-ready.
        return allHaveNames() && allHaveTitles() && allHaveFileNames() && allHaveDates();
    }
    // the photos from start up to the next keyframe, that keyframe left out
    public PhotoList getSection(int start) {
        PhotoList result = new PhotoList(getMaskVersion());
        for (int i = start; i < size(); i++) {
            PreviewPhoto entry = get(i);
            // The photo at start is always included even when it is in mode 4 itself. Example:
            // with modes 4, 0, 0, 4, 0, getSection(0) gives photos 0 to 2.
            if (i > start && entry.matchesMode(4)) {
                break;
            }
            result.add(entry);
        }
        return result;
    }

    public PhotoList getChangedPhotos() {
        // Null photos are skipped; the result holds the same photo objects and the resolved mask
        // version.
        PhotoList result = new PhotoList(getMaskVersion());
        for (PreviewPhoto photo : this) {
            if (photo != null && photo.isModified()) {
                result.add(photo);
            }
        }
        return result;
    }
}
