/*
 * Holds one photo of a sequence: its editable field values indexed by column constants that are
 * resolved from ParameterTable when the class loads, the exposure and capture settings read from
 * its XMP store, and three in-memory JPEG buffers for the scaled preview, the converted preview
 * and the thumbnail. loadFields reads the store into current and saved values, writeMetadata
 * writes them back, and describeChanges, hasChangedSettings and needsRebuild compare current
 * against saved to find edits. A preview comes from a disk cache, a scaled read, the RAW decoder
 * or an external conversion; it is then scaled, encoded with encodeJpeg and fed to JAI histograms
 * over the reference area. The String constructor sets the folder fields that every cache write
 * depends on, and ensureDirectories creates them in a fixed order.
 */
package solvazo.photo;

import com.twelvemonkeys.image.BufferedImageFactory;
import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPIterator;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import com.adobe.internal.xmp.XMPUtils;
import com.adobe.internal.xmp.options.IteratorOptions;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.options.SerializeOptions;
import com.adobe.internal.xmp.properties.XMPProperty;
import com.adobe.internal.xmp.properties.XMPPropertyInfo;
import unnamed.ServiceRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.renderable.ParameterBlock;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.Vector;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.media.jai.Histogram;
import javax.media.jai.JAI;
import javax.media.jai.ROI;
import javax.media.jai.ROIShape;
import javax.media.jai.RenderedOp;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.MainWindow;
import solvazo.PhotoTableModel;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.ExportException;
import unnamed.IntervalConverter;
import unnamed.ParameterTable;
import unnamed.FileUtils;
import unnamed.Fingerprint;
import unnamed.ImageUtils;
import unnamed.HistogramData;
import unnamed.StackedBarChart;
import unnamed.NumberFormatUtils;
import unnamed.PhotoProfile;
import unnamed.PresetApplier;
import unnamed.StringTools;
import unnamed.StringUtils;
import unnamed.TextCleaner;
import unnamed.TextDecoder;
import unnamed.XmpSidecars;

public class PreviewPhoto {
    /**
     * Column indexes resolved once in the static block by looking each key up with indexOfField; a
     * key the table lacks leaves its constant at -1, and any getValue or setValue with that
     * constant then throws ArrayIndexOutOfBoundsException, so ParameterTable must define every key
     * before this class loads.
     */
    public static final int COL_NOTE;
    public static final int COL_TINT_B;
    /**
     * Upper ends of the two curve ranges that writeCurveValues writes, paired entry for entry with
     * RANGE_MIN; only indexes 0 and 1 exist.
     */
    private static final double[] RANGE_MAX;
    /**
     * Taken from LRTSettings in both constructors and afterwards changed only through
     * setSmoothingFactor, so a later settings change does not reach photos already built.
     */
    private double deflickerSmoothingFactor;
    /**
     * Current exposure; loadFields fills it from a bucket slot or a fixed property, writeMetadata
     * writes it back with US number symbols, and sameValue compares it with savedExposure to three
     * decimals to decide whether the photo counts as changed.
     */
    private Double exposure;
    private Double temperatureShift;
    /**
     * Average of the channel means of the last histogram that histogramOfImage made with
     * updateMean, divided by 256, so a region averaging level 128 gives 0.5; null when that
     * average was NaN.
     */
    private Double histogramMean;
    public static final int COL_CURVE_B;
    /**
     * Converted preview file under previewDir; loadPreviewFile, loadPreviewImage and
     * refreshPreviewIfStale reassign it, and writePreviewFile and restorePreview use it without a
     * null check, so it must be set before they run.
     */
    private File previewFile;
    private String savedPresetName;
    public Double ev;
    public static final int COL_CROP_LEFT;
    /**
     * Wall-clock start of the running RawConverter call, or -1 when none runs; setBusy(false)
     * resets it and getElapsedSeconds reports from it.
     */
    private long startedAtMillis;
    private String savedIso;
    private String savedAperture;
    /**
     * JPEG bytes of the scaled preview built by loadPreview and convertWithExternalTool;
     * hasPreviewBytes, decodePreview and the cached file under outputDir all go through this
     * holder.
     */
    private ByteHolder previewBytes;
    public static final int COL_TYPE;
    /**
     * Curve values read by writeCurveDefaults at index slot - 1, so together with CURVE_A they
     * cover slots 1 to 7.
     */
    private static final double[] CURVE_B;
    /**
     * Per-root scratch folder in the application temp directory for temporary conversion files;
     * falls back to a folder under cacheRoot when the temp directory cannot be found.
     */
    private String cacheDir;
    public static final int COL_BIAS_B;
    public static final int COL_SCALE;
    public static final int COL_CROP_TOP;
    private PhotoProfile profile;
    /**
     * XMP store the photo reads its fields from and writes them to; loadFields may replace it with
     * a merged copy, and setMetadataStore and resetAll both synchronize on this photo when
     * replacing it.
     */
    private XMPMeta metadataStore;
    public static final int COL_CONTRAST;
    private String savedShutterSpeed;
    public static final int COL_ZERO_A;
    public Double tintOffset;
    /**
     * Reference area whose fractional corners x1, y1, x2 and y2 bound the histogram region;
     * resetAll replaces it with a fresh ReferencePoints and resetToPhoto rebuilds it from the
     * defaults in LRTSettings.
     */
    private ReferencePoints referenceArea;
    public static final int COL_BASE;
    public static final int COL_CURVE_A;
    private Integer previewIndex;
    private Double deflickerAmount;
    private File sourceFile;
    private String aperture;
    /**
     * Set when loading had to add or rewrite metadata or after a reset; while set, needsRebuild
     * returns true whatever the field comparison says.
     */
    private boolean modified;
    private String valueName;
    private String presetName;
    private String savedProfileName;
    private Double deflickerValue;
    public static final int COL_CROP_FIRST;
    public Double defaultTint;
    private Integer flagIndex;
    private Double evOffset;
    /**
     * Same number applyDefaultMode writes into COL_BIAS_A when that column is empty.
     */
    public static final int DEFAULT_CODE = 5850;
    /**
     * Lower ends of the two curve ranges; writeCurveValues indexes them by slot - 1 for group 1
     * and slot - 8 for group 2, so group 1 fits slots 1 and 2 and group 2 fits slots 8 and 9.
     */
    private static final double[] RANGE_MIN;
    public static final int COL_SHARPEN;
    private String rootDir;
    private boolean busy;
    public static final int COL_CROP_ANGLE;
    public static final int DEFAULT_THREE = 3;
    /**
     * Shared XMP schema registry, used to turn the prefix of a prefixed field name into its
     * namespace URI when reading and writing such fields.
     */
    public static final XMPSchemaRegistry PROPERTIES = XMPMetaFactory.getSchemaRegistry();
    public static final int COL_TINT;
    public static final int COL_CROP_RIGHT;
    /**
     * Maps bucket 1, 2 and 3 to the slot numbers holding exposure, EV offset and temperature
     * shift; null until readRatings fills it, so getExposureBucket and getEvOffsetBucket need it
     * read first.
     */
    private Hashtable<Integer, Integer> bucketMap;
    /**
     * JPEG bytes of the converted preview after scaling and colour conversion; hasPreviewImage
     * tests it, and computeHistogram only runs while it holds data.
     */
    private ByteHolder previewData;
    public Double target;
    private String shutterSpeed;
    private String cacheRoot;
    private boolean deflickerConstant;
    private String savedValueName;
    private String profileName;
    /**
     * Formats the timestamps that writeMetadata and writeHistoryEntry put into the store.
     */
    DateTimeFormatter dateTimeFormat = DateTimeFormatter.ofPattern(TextDecoder.decode(""));
    private Double savedExposure;
    public static final int DEFAULT_ZERO = 0;
    public static final int COL_EXPOSURE;
    private Double savedTemperatureShift;
    /**
     * Mode as last loaded or written with applyToDefault; hasSavedMode is true when it is above 0.
     */
    private int savedMode;
    private String note;
    public static final int COL_BIAS_A;
    /**
     * Counter that loadPreviewFile and hasTooManyFailures compare against 3; once it reaches 3 no
     * new build starts until resetFailures puts it back to 0.
     */
    int failedAttempts;
    public static final int COL_FLAG_B;
    /**
     * Mode of the photo; setMode stores 1 as 4, and isEdited, isEditing, isSelected,
     * isRatedOrBetter and matchesMode all read this value.
     */
    private int mode;
    private static final double[] CURVE_A;
    public static final int COL_FLAG_A;
    private Integer ratingValue;
    private Integer bucketIndex;
    private Integer temperatureBackup;
    private Integer tintBackup;
    private Integer incrementalTemperatureBackup;
    private Integer incrementalTintBackup;
    private Double savedEvOffset;
    public static final int COL_CROP_BOTTOM;
    private String outputDir;
    public static final int DEFAULT_EIGHT = 8;
    /**
     * JPEG bytes shown as thumbnail; restorePreview and writePreviewFile give it the same array as
     * previewData, and resetAll and resetToPhoto clear it.
     */
    private ByteHolder thumbnailData;
    // Current field values, indexed by field column
    private Object[] values = null;
    public static final int COL_ORIENTATION;
    public static final int COL_ZERO_B;
    private String previewDir;
    private String iso;
    private Double meanBrightness;
    public double scaleFactor;
    /**
     * Plain scaled preview under outputDir; loadPreview reads it back when reload is false, and
     * writeCacheFile or convertWithExternalTool write previewBytes into it.
     */
    private File cachedPreviewFile;
    public static final int COL_MODE;
    /**
     * Class-wide format built in the static block from a locale and a pattern; describeChanges
     * formats Double fields with it so both sides of a comparison round the same way.
     */
    static DecimalFormat decimalFormat;
    // Field values as last loaded or saved, used to detect changes
    private Object[] defaultValues = null;
    public static final int COL_MASK;
    public static final int SORT_KEY;
    public static final int FIELD_ONE;
    public static final int FIELD_TWO;
    public static final int FIELD_THREE;
    public static final int FIELD_FOUR;
    public static final int FIELD_FIVE;
    public static final int ACCELERATION_PRIORITY;
    public static final int fieldIndex;
    public static final int nameColumn;
    public static final int dateColumn;
    public static final int timeColumn;
    public static final int keyframeColumn;
    public static final int sequenceColumn;

    static {
        // COL_BASE comes from the table model; every other index is looked up by its key, so the
        // order of these assignments has no effect on their values.
        COL_BASE = PhotoTableModel.editableFromColumn;
        COL_EXPOSURE = indexOfField(TextDecoder.decode(""));
        COL_TINT_B = indexOfField(ServiceRegistry.j_4(""));
        COL_TINT = indexOfField(TextDecoder.decode(""));
        COL_NOTE = indexOfField(ServiceRegistry.j_4(""));
        COL_CROP_FIRST = indexOfField(TextDecoder.decode(""));
        COL_CROP_LEFT = indexOfField(ServiceRegistry.j_4(""));
        COL_CROP_TOP = indexOfField(TextDecoder.decode(""));
        COL_CROP_RIGHT = indexOfField(ServiceRegistry.j_4(""));
        COL_CROP_BOTTOM = indexOfField(TextDecoder.decode(""));
        COL_CROP_ANGLE = indexOfField(ServiceRegistry.j_4(""));
        COL_MODE = indexOfField(TextDecoder.decode(""));
        COL_BIAS_A = indexOfField(ServiceRegistry.j_4(""));
        COL_BIAS_B = indexOfField(TextDecoder.decode(""));
        COL_TYPE = indexOfField(ServiceRegistry.j_4(""));
        COL_ZERO_A = indexOfField(TextDecoder.decode(""));
        COL_ZERO_B = indexOfField(ServiceRegistry.j_4(""));
        COL_ORIENTATION = indexOfField(TextDecoder.decode(""));
        COL_FLAG_A = indexOfField(ServiceRegistry.j_4(""));
        COL_FLAG_B = indexOfField(TextDecoder.decode(""));
        COL_CURVE_A = indexOfField(ServiceRegistry.j_4(""));
        COL_CURVE_B = indexOfField(TextDecoder.decode(""));
        COL_CONTRAST = indexOfField(ServiceRegistry.j_4(""));
        COL_MASK = indexOfField(TextDecoder.decode(""));
        COL_SCALE = indexOfField(ServiceRegistry.j_4(""));
        COL_SHARPEN = indexOfField(TextDecoder.decode(""));
        SORT_KEY = indexOfField(ServiceRegistry.j_4(""));
        FIELD_ONE = indexOfField(TextDecoder.decode(""));
        FIELD_TWO = indexOfField(ServiceRegistry.j_4(""));
        FIELD_THREE = indexOfField(TextDecoder.decode(""));
        FIELD_FOUR = indexOfField(ServiceRegistry.j_4(""));
        FIELD_FIVE = indexOfField(TextDecoder.decode(""));
        ACCELERATION_PRIORITY = indexOfField(ServiceRegistry.j_4(""));
        fieldIndex = indexOfField(TextDecoder.decode(""));
        nameColumn = indexOfField(ServiceRegistry.j_4(""));
        dateColumn = indexOfField(TextDecoder.decode(""));
        timeColumn = indexOfField(ServiceRegistry.j_4(""));
        keyframeColumn = indexOfField(TextDecoder.decode(""));
        sequenceColumn = indexOfField(ServiceRegistry.j_4(""));
        // Seven-entry tables read by writeCurveDefaults at slot - 1 for slots 1 to 7.
        CURVE_A = new double[]{0.5, 0.5, 0.8, 0.2, -0.41, -0.31, -0.21};
        CURVE_B = new double[]{0.2, 0.8, 0.9, 0.1, -0.4, -0.3, -0.2};
        RANGE_MIN = new double[]{0.0, 0.5};
        RANGE_MAX = new double[]{0.5, 1.0};
        // The cast relies on NumberFormat.getInstance returning a DecimalFormat for this locale,
        // which lets the pattern be applied on the next line.
        decimalFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(ServiceRegistry.j_4(""), TextDecoder.decode("")));
        decimalFormat.applyPattern(ServiceRegistry.j_4(""));
    }

    public String getCommentField() {
        return (String) getValue(COL_NOTE);
    }

    /**
     * Builds a text report of every setting whose current value differs from its saved one, one
     * formatChangeRow per difference, checking the same things in the same order as
     * hasChangedSettings; when modified is set, only the fixed head and tail texts are added and
     * no rows.
     */
    public String describeChanges() {
        String text = ServiceRegistry.j_4("");
        if (modified) {
            text = text + "";
        } else {
            text = text + "";
            // Scalar settings come first: mode, the six capture strings through matchesEmpty, then
            // exposure, EV offset and temperature shift through sameValue, so 0.1234 and 0.1236
            // count as different while 0.12301 and 0.12304 do not.
            if (getMode() != getSavedMode()) {
                text = text + formatChangeRow(TextDecoder.decode(""), "" + getMode(), "" + getSavedMode());
            }
            if (!matchesEmpty(aperture, savedAperture)) {
                text = text + formatChangeRow(ServiceRegistry.j_4(""), aperture, savedAperture);
            }
            if (!matchesEmpty(shutterSpeed, savedShutterSpeed)) {
                text = text + formatChangeRow(TextDecoder.decode(""), shutterSpeed, savedShutterSpeed);
            }
            if (!matchesEmpty(iso, savedIso)) {
                text = text + formatChangeRow(ServiceRegistry.j_4(""), iso, savedIso);
            }
            if (!matchesEmpty(valueName, savedValueName)) {
                text = text + formatChangeRow(TextDecoder.decode(""), valueName, savedValueName);
            }
            if (!matchesEmpty(profileName, savedProfileName)) {
                text = text + formatChangeRow(ServiceRegistry.j_4(""), profileName, savedProfileName);
            }
            if (!matchesEmpty(presetName, savedPresetName)) {
                text = text + formatChangeRow(TextDecoder.decode(""), presetName, savedPresetName);
            }
            if (!sameValue(getExposure(), getSavedExposure())) {
                text = text + formatChangeRow(ServiceRegistry.j_4(""), "" + getExposure(), "" + getSavedExposure());
            }
            if (!sameValue(getEvOffset(), getSavedEvOffset())) {
                text = text + formatChangeRow(TextDecoder.decode(""), "" + getEvOffset(), "" + getSavedEvOffset());
            }
            if (!sameValue(getTemperatureShift(), getSavedTemperatureShift())) {
                text = text + formatChangeRow(ServiceRegistry.j_4(""), "" + getTemperatureShift(), "" + getSavedTemperatureShift());
            }
            // Field values are compared as text: Doubles go through decimalFormat, other values
            // through string concatenation, and a null on either side is replaced by a fixed text
            // before comparing.
            for (int i = 0; i < values.length; i++) {
                new DecimalFormat(TextDecoder.decode(""));
                String current = values[i] == null ? ServiceRegistry.j_4("")
                        : values[i] instanceof Double ? decimalFormat.format((Number) values[i]) : "" + values[i];
                String previous = defaultValues[i] == null ? TextDecoder.decode("")
                        : defaultValues[i] instanceof Double ? decimalFormat.format((Number) defaultValues[i]) : "" + defaultValues[i];
                // A row is added only when the two texts differ, and it is skipped when the
                // current side is the fixed text used for null while the previous side is empty.
                if ((!current.equals(ServiceRegistry.j_4("")) || !previous.isEmpty()) && !current.equals(previous)) {
                    // The row label is the ParameterTable key at the same index, so values,
                    // defaultValues and the table must stay aligned.
                    String name = ParameterTable.getInstance().getKey(i);
                    text = text + formatChangeRow(name, current, previous);
                }
            }
        }
        text = text + "";
        return text;
    }

    /**
     * Removes only the outputDir copy and previewBytes; previewData, thumbnailData and the
     * previewDir file are left for deletePreview.
     */
    public void clearPreview() {
        if (cachedPreviewFile != null && cachedPreviewFile.exists()) {
            cachedPreviewFile.delete();
        }
        previewBytes.setData(null);
    }

    public Double getSavedEvOffset() {
        return savedEvOffset;
    }

    /**
     * Width lives in column 1 as an Integer and height in column 2; 0 means not yet known, which
     * loadPreview uses to decide whether to record the decoded size.
     */
    public int getOriginalWidth() {
        int width = 0;
        if (getValue(1) != null) {
            width = (Integer) getValue(1);
        }
        return width;
    }

    /**
     * Case-insensitive suffix test on the path held in column 0.
     */
    public boolean isRawFile() {
        return getPath().toLowerCase().endsWith("") || getPath().toLowerCase().endsWith(ServiceRegistry.j_4(""));
    }

    /**
     * Fills previewBytes for relativePath by trying, in order, the cached JPEG in outputDir
     * (skipped when reload is set), a scaled read for one group of extensions, the RAW decoder,
     * and finally a forced conversion through loadPreviewFile; the result is scaled, encoded,
     * cached and used for the reference-area histogram. Target sizes come from
     * LRTSettings.previewWidth with height previewWidth / 1.5, so 1500 gives 1000.
     */
    public void loadPreview(PhotoList photos, String relativePath, int width, int height, boolean reload, int slot) {
        // Turns off the ImageIO disk cache so stream reads and writes stay in memory.
        ImageIO.setUseCache(false);
        BufferedImage image = null;
        // Clearing previewBytes first makes the later null checks encode the new image instead of
        // keeping bytes from an earlier state of the photo.
        previewBytes.setData(null);
        File source = new File(getRootDir() + File.separator + relativePath);
        // A missing source only logs and returns, leaving previewBytes null so hasPreviewBytes
        // stays false.
        if (!source.exists()) {
            AppLogger.warn("" + relativePath + "");
            return;
        }
        // The cache name is the base name of relativePath plus a fixed suffix inside outputDir;
        // the field keeps it for clearPreview, writeCacheFile and convertWithExternalTool.
        cachedPreviewFile = new File(outputDir + File.separator + FileUtils.getBaseName(new File(relativePath)) + "");
        if (!reload) {
            if (image == null && cachedPreviewFile.exists()) {
                try {
                    // Decoding goes through the AWT toolkit and the TwelveMonkeys
                    // BufferedImageFactory; any failure leaves image null so the source is decoded
                    // instead.
                    image = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(cachedPreviewFile.getAbsolutePath())).getBufferedImage();
                } catch (Exception e) {
                    image = null;
                }
            }
        } else {
            // reload discards both the in-memory and the cached copy, so the source is always
            // decoded again.
            image = null;
            clearPreview();
        }
        // A cached image narrower than 5 pixels, such as the 1x1 image useBlankPreview encodes,
        // counts as missing and the source is decoded again.
        if (image != null && image.getWidth() < 5) {
            image = null;
            AppLogger.info("" + getPath());
        }
        if (image == null) {
            // This extension group is read directly at previewWidth by previewWidth / 1.5; when
            // the reader returns null the method returns with no preview bytes at all.
            if (relativePath.toLowerCase().endsWith(ServiceRegistry.j_4("")) || relativePath.toLowerCase().endsWith(TextDecoder.decode(""))
                    || relativePath.toLowerCase().endsWith(ServiceRegistry.j_4(""))) {
                try {
                    ImageUtils reader = new ImageUtils();
                    image = reader.readScaled(source, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), false);
                    if (image == null) {
                        return;
                    }
                    // The decoded size is recorded only while the columns still hold 0, so
                    // dimensions already taken from metadata are not replaced by preview sizes.
                    if (getOriginalWidth() == 0) {
                        setImageWidth(image.getWidth());
                    }
                    if (getOriginalHeight() == 0) {
                        setImageHeight(image.getHeight());
                    }
                } catch (Throwable e) {
                    AppLogger.warn("" + source.getPath());
                    useBlankPreview();
                    return;
                }
            } else if (!relativePath.toLowerCase().endsWith(TextDecoder.decode(""))
                    && !relativePath.toLowerCase().endsWith(ServiceRegistry.j_4(""))) {
                if (image == null) {
                    image = decodeRawPreview(source, slot);
                    if (image == null) {
                        try {
                            // A cancelled preview worker is turned into InterruptedException so
                            // the conversion is skipped with image left null, which ends in a
                            // blank preview below.
                            if (SolvaZoMain.getInstance().previewWorker != null && SolvaZoMain.getInstance().previewWorker.isCancelled()) {
                                throw new InterruptedException();
                            }
                            refreshPreviewIfStale(photos, -1);
                            AppLogger.trace(TextDecoder.decode(""));
                            loadPreviewFile(photos, getPath(), slot, false, true, true);
                            image = decodePreview();
                        } catch (InterruptedException e) {
                            AppLogger.trace(ServiceRegistry.j_4(""));
                        } catch (Exception e) {
                            AppLogger.warn("" + source.getPath());
                            image = null;
                        }
                    }
                }
            } else {
                // The two excluded extensions take the same decoder-then-conversion route, but
                // here a failed conversion sets the blank preview at once.
                image = decodeRawPreview(source, slot);
                if (image == null) {
                    try {
                        if (SolvaZoMain.getInstance().previewWorker != null && SolvaZoMain.getInstance().previewWorker.isCancelled()) {
                            throw new InterruptedException();
                        }
                        AppLogger.trace(TextDecoder.decode(""));
                        refreshPreviewIfStale(photos, -1);
                        loadPreviewFile(photos, getPath(), slot, false, true, true);
                        image = decodePreview();
                    } catch (InterruptedException e) {
                        AppLogger.trace(ServiceRegistry.j_4(""));
                    } catch (Exception e) {
                        image = null;
                        useBlankPreview();
                    }
                }
            }
            // Every failed route ends here with a 1x1 blank JPEG, so hasPreviewBytes reports true;
            // the blank is not written to the cache file.
            if (image == null) {
                useBlankPreview();
                return;
            }
            // Freshly decoded images wider than previewWidth are drawn in one bilinear pass to
            // previewWidth by previewWidth / 1.5, and cachedImage is cleared each time the image
            // is replaced.
            if (image.getWidth() > LRTSettings.getInstance().previewWidth) {
                BufferedImage scaled = scaleImage(image, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F),
                        RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
                image = scaled;
                previewBytes.cachedImage = null;
            }
            // Encoding happens only when nothing has filled previewBytes yet; the conversion route
            // may already have stored its own JPEG there.
            if (previewBytes.getData() == null) {
                previewBytes.setData(encodeJpeg(image));
            }
            // A failed cache write is only traced; the in-memory preview still stands.
            if (!writeCacheFile()) {
                AppLogger.trace(TextDecoder.decode(""));
            }
        }
        // Applies to cached images too, but with 20% slack: at previewWidth 1000 an image up to
        // 1200 pixels wide is kept as it is.
        if (image.getWidth() > LRTSettings.getInstance().previewWidth * 1.2F) {
            BufferedImage scaled = scaleImage(image, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F),
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            image = scaled;
            previewBytes.cachedImage = null;
        }
        if (previewBytes.getData() == null) {
            previewBytes.setData(encodeJpeg(image));
        }
        // The reference-area histogram also updates histogramMean; the local image reference is
        // dropped afterwards.
        computeHistogramDefault(photos, image);
        image = null;
    }

    public XMPMeta getMetadataStore() {
        return metadataStore;
    }

    /**
     * Replaces the store with a freshly opened one, template or loaded sidecar as openStore
     * decides; on XMPException the old store stays and false is returned.
     */
    public boolean reloadMetadata(PhotoList photos) {
        try {
            setMetadataStore(openStore(photos));
        } catch (XMPException e) {
            AppLogger.error(TextDecoder.decode(""), e);
            return false;
        }
        return true;
    }

    /**
     * Wraps an existing row of field values; the array is stored as given, not copied, so setValue
     * writes land in the caller's array. No folders are set and defaultValues stays null, so
     * getDefaultValue returns null until setDefaultValues is called.
     */
    public PreviewPhoto(Object[] values) {
        referenceArea = new ReferencePoints();
        metadataStore = null;
        previewBytes = new ByteHolder();
        previewData = new ByteHolder();
        thumbnailData = new ByteHolder();
        histogramMean = null;
        meanBrightness = null;
        deflickerValue = null;
        deflickerAmount = null;
        profile = null;
        mode = 0;
        savedMode = 0;
        rootDir = null;
        sourceFile = null;
        cachedPreviewFile = null;
        previewFile = null;
        cacheRoot = null;
        outputDir = null;
        previewDir = null;
        cacheDir = null;
        busy = false;
        startedAtMillis = -1L;
        failedAttempts = 0;
        shutterSpeed = null;
        iso = null;
        aperture = null;
        valueName = null;
        profileName = null;
        presetName = null;
        evOffset = 0.0;
        exposure = 0.0;
        temperatureShift = 0.0;
        savedShutterSpeed = null;
        savedIso = null;
        savedAperture = null;
        savedValueName = null;
        savedProfileName = null;
        savedPresetName = null;
        savedEvOffset = 0.0;
        savedExposure = 0.0;
        savedTemperatureShift = 0.0;
        note = null;
        deflickerConstant = LRTSettings.getInstance().deflickerConstant;
        deflickerSmoothingFactor = LRTSettings.getInstance().deflickerSmoothingFactor;
        modified = false;
        scaleFactor = 0.0;
        defaultTint = null;
        target = null;
        ev = null;
        tintOffset = null;
        bucketIndex = null;
        ratingValue = null;
        flagIndex = null;
        previewIndex = null;
        bucketMap = null;
        setValues(values);
    }

    /**
     * Returns 1 when a fixed property exists in the secondary namespace and 2 otherwise;
     * loadFields reads the exposure values from bucket slots only for 2. The store must be loaded.
     */
    public int getEditMode() {
        String schema = XmpSidecars.nsSecondary;
        if (getMetadataStore().doesPropertyExist(schema, TextDecoder.decode(""))) {
            return 1;
        }
        return 2;
    }

    public void setExposure(Double value) {
        exposure = value;
    }

    // the smoothed exposure of the holy-grail sliders, shown in the exposure column
    public void setSmoothedValue(Double value) {
        setExposure(value);
    }

    /**
     * True for modes 1, 4 and 5.
     */
    public boolean isEditing() {
        return mode == 4 || mode == 5 || mode == 1;
    }

    public void setDeflickerAmount(Double value) {
        deflickerAmount = value;
    }

    /**
     * Ensures previewBytes exists, then decodes the previewDir file, scales it to previewWidth
     * keeping its own aspect ratio (6000x4000 at 1200 becomes 1200x800), converts its colour and
     * stores the same JPEG bytes in previewData and thumbnailData before building the histogram
     * and refreshing the table row. Any failure leaves previewData null.
     */
    void restorePreview(PhotoList photos, int row) {
        BufferedImage image = null;
        previewData.setData(null);
        if (!hasPreviewBytes()) {
            loadPreviewAt(photos, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), false, row);
        }
        try {
            image = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(previewFile.getAbsolutePath())).getBufferedImage();
            // Progressive halving with the source colour model kept; the height follows the source
            // ratio rather than the fixed 1.5 used by loadPreview.
            BufferedImage scaled = scaleImageWithMode(image, LRTSettings.getInstance().previewWidth,
                    (int) (LRTSettings.getInstance().previewWidth * ((float) image.getHeight() / image.getWidth())),
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
            image = scaled;
            image = PhotoColorConverter.convertToDefault(image);
            if (image != null) {
                byte[] bytes = encodeJpeg(image);
                previewData.setData(bytes);
                thumbnailData.setData(bytes);
                buildHistogram();
                notifyRowChanged(row);
            }
        } catch (Exception e) {
            previewData.setData(null);
        }
    }

    public void setImageHeight(int value) {
        values[2] = value;
    }

    /**
     * Turns the ISO text into a factor relative to ISO 100, so "400" gives 4.0; a fixed text or
     * unparseable text gives 1.0. The ISO string must not be null.
     */
    public double getIsoFactor() {
        String isoText = getIso();
        if (isoText.equals(ServiceRegistry.j_4(""))) {
            return 1.0;
        }
        double isoValue = 0.0;
        try {
            isoValue = Double.parseDouble(isoText);
        } catch (NumberFormatException e) {
            return 1.0;
        }
        return isoValue / 100.0;
    }

    public Integer getPreviewIndex() {
        return previewIndex;
    }

    /**
     * Width over height as doubles; a height of 0 yields Infinity or NaN under Java division
     * rather than an exception.
     */
    public Double getAspectRatio() {
        return (double) getOriginalWidth() / getOriginalHeight();
    }

    public Double getTintOffset() {
        return tintOffset;
    }

    public Double getExposure() {
        return exposure;
    }

    public boolean hasSavedMode() {
        return savedMode > 0;
    }

    public void resetEvOffset() {
        setEvOffset(Double.valueOf(0.0));
    }

    /**
     * Reads one field from metadata into values, or into defaultValues when asDefault is set,
     * converting by the type name ParameterTable gives for index.
     */
    private void readMetadataValue(String fieldName, String schema, XMPMeta metadata, int index, boolean asDefault) {
        // Names with one of four prefixes carry their own namespace as prefix:name, split at the
        // first colon (character 58) and resolved through PROPERTIES; all other names are read
        // from the secondary namespace.
        if (!fieldName.startsWith(TextDecoder.decode("")) && !fieldName.startsWith(ServiceRegistry.j_4("")) && !fieldName.startsWith(TextDecoder.decode(""))
                && !fieldName.startsWith(ServiceRegistry.j_4(""))) {
            schema = XmpSidecars.nsSecondary;
        } else {
            int separator = fieldName.indexOf(58);
            String prefix = fieldName.substring(0, separator);
            fieldName = fieldName.substring(separator + 1, fieldName.length());
            String namespace = PROPERTIES.getNamespaceURI(prefix);
            schema = namespace;
        }
        // A read error is logged and leaves value null, so the field ends up null as if the
        // property were missing.
        String value = null;
        try {
            value = metadata.getPropertyString(schema, fieldName);
        } catch (XMPException e) {
            AppLogger.error("" + fieldName, e);
        }
        String type = ParameterTable.getInstance().getTypeName(index);
        // Double fields: a missing property stores null, an unparseable one logs and stores 0.0.
        if (type.contains("")) {
            Double asDouble = null;
            if (value != null) {
                try {
                    asDouble = Double.parseDouble(StringUtils.trimNullable(value));
                } catch (NumberFormatException e) {
                    AppLogger.warn("" + value + "");
                    asDouble = 0.0;
                }
            }
            if (asDefault) {
                setDefaultValue(index, asDouble);
            } else {
                setValue(index, asDouble);
            }
        } else if (type.contains(TextDecoder.decode(""))) {
            // Integer fields accept decimal text as a fallback and round it with Math.round, so
            // "2.6" becomes 3 and "-2.5" becomes -2; text that is neither stores 0.
            Integer asInt = null;
            if (value != null) {
                try {
                    asInt = Integer.parseInt(StringUtils.trimNullable(value));
                } catch (NumberFormatException e) {
                    Double decimal = null;
                    try {
                        decimal = Double.parseDouble(StringUtils.trimNullable(value));
                        asInt = decimal == null ? null : Integer.valueOf((int) Math.round(decimal.doubleValue()));
                    } catch (NumberFormatException e2) {
                        AppLogger.warn("" + value + "");
                        asInt = 0;
                    }
                }
            }
            if (asDefault) {
                setDefaultValue(index, asInt);
            } else {
                setValue(index, asInt);
            }
        } else if (index > PhotoTableModel.editableFromColumn) {
            if (asDefault) {
                setDefaultValue(index, value);
            } else {
                setValue(index, value);
            }
        }
    }

    public Integer getFlagIndex() {
        return flagIndex;
    }

    /**
     * Exposure value from aperture, shutter and ISO: logBase(2, A² × (1/t) / (ISO/100)), where A
     * is getApertureValue and 1/t is getExposureRatio; with A = 8, a 1/125 shutter and ISO 100 the
     * argument is 64 × 125 / 1 = 8000.
     */
    public double computeEv() {
        return NumberFormatUtils.logBase(2.0, Math.pow(getApertureValue(), 2.0) * getExposureRatio() / getIsoFactor());
    }

    /**
     * Stores the result of computeEv into ev.
     */
    public void recalculate() {
        setEv(Double.valueOf(computeEv()));
    }

    /**
     * True when either of two arrays in the secondary namespace has at least one item;
     * mergeMetadata uses it to decide on the mask-version-2 conversion.
     */
    public boolean hasFlagSet(XMPMeta metadata) throws XMPException {
        String schema = XmpSidecars.nsSecondary;
        return metadata.countArrayItems(schema, TextDecoder.decode("")) >= 1
                || metadata.countArrayItems(schema, ServiceRegistry.j_4("")) >= 1;
    }

    /**
     * Slot holding the EV offset; bucketMap must have been read first.
     */
    public int getEvOffsetBucket() {
        return bucketMap.get(2).intValue();
    }

    /**
     * Midpoint of the vertical crop edges, top defaulting to 0 and bottom to 1, independent of
     * their order: top 0.1 and bottom 0.7 give 0.4, as do top 0.7 and bottom 0.1.
     */
    public Double getCropCenterY() {
        Double top = (Double) getValue(COL_CROP_TOP);
        double topY = top != null ? top.doubleValue() : 0.0;
        Double bottom = (Double) getValue(COL_CROP_BOTTOM);
        double bottomY = bottom != null ? bottom.doubleValue() : 1.0;
        double low = topY < bottomY ? topY : bottomY;
        double high = bottomY > topY ? bottomY : topY;
        return low + (high - low) / 2.0;
    }

    /**
     * Returns the photo's base store: for files that none of the four type checks accepts, the
     * list template with the file name written into it and into the matching field; for the
     * others, the sidecar loaded through XmpSidecars. An XMPException gives null, which
     * resetToPhoto treats as failure.
     */
    public XMPMeta openMetadata(PhotoList photos) {
        XMPMeta metadata;
        try {
            if (!isRawFile() && !isTiffFile() && !isPngFile() && !isJpegFile()) {
                metadata = XmpSidecars.getTemplate(photos);
                String fileName = sourceFile.getName();
                metadata.setProperty(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""), (Object) fileName);
                setFieldValue(TextDecoder.decode(""), (Object) fileName);
            } else {
                metadata = XmpSidecars.loadForPhoto(photos);
            }
        } catch (XMPException e) {
            AppLogger.error(ServiceRegistry.j_4(""), e);
            metadata = null;
        }
        return metadata;
    }

    /**
     * Source files whose extension matches neither fixed extension map to a sibling file with the
     * same base name and a fixed suffix; matching files are their own target.
     */
    public File getTargetFile() {
        String extension = FileUtils.getFileExtension(getSourceFile());
        if (!extension.equalsIgnoreCase(TextDecoder.decode("")) && !extension.equalsIgnoreCase(ServiceRegistry.j_4(""))) {
            return new File(getSourceFile().getParent() + File.separator + FileUtils.getBaseName(getSourceFile()) + "");
        }
        return getSourceFile();
    }

    /**
     * Brings a loaded store up to the layout this class writes and sets modified when anything had
     * to change; only whether the running count ends above zero matters, not its size.
     */
    public XMPMeta mergeMetadata(PhotoList photos, XMPMeta metadata) {
        String schema = XmpSidecars.nsSecondary;
        int changes = 0;
        try {
            // A flagged store under mask version 2 first gets flag defaults, is then rewritten by
            // stripMetadataPrefix, and the whole photo list is switched to mask version 2.
            if (LRTSettings.getInstance().defaultMaskVersion == 2 && hasFlagSet(metadata)) {
                changes += applyFlagDefaults(metadata, changes, photos);
                metadata = stripMetadataPrefix(metadata);
                photos.setMaskVersion(2);
                setModified(true);
            }
            // Mask version 2 gets mask and slot defaults, any other version gets flag defaults.
            if (LRTSettings.getInstance().defaultMaskVersion == 2) {
                changes += applyMaskDefaults(metadata, changes, photos);
            } else {
                changes += applyFlagDefaults(metadata, changes, photos);
            }
            // The base store is cloned and this store's properties copied over it with existing
            // values replaced, so base properties survive only where this store has none.
            XMPMeta merged = (XMPMeta) openMetadata(photos).clone();
            XMPUtils.appendProperties(metadata, merged, true, true, false);
            metadata = merged;
            // If either of two fixed properties is missing, one of them is set to a fixed value
            // and counted as a change.
            if (!metadata.doesPropertyExist(XmpSidecars.nsSecondary, TextDecoder.decode("")) || !metadata.doesPropertyExist(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""))) {
                metadata.setProperty(XmpSidecars.nsSecondary, TextDecoder.decode(""), (Object) ServiceRegistry.j_4(""));
                changes++;
            }
            cleanMetadata(metadata);
        } catch (XMPException e) {
            // On any XMP error the base store is used instead and the photo is marked modified.
            AppLogger.error(TextDecoder.decode(""), e);
            metadata = openMetadata(photos);
            changes++;
        }
        if (changes > 0) {
            setModified(true);
        }
        return metadata;
    }

    public boolean hasLegacyExtension() {
        return getPath().toLowerCase().endsWith(TextDecoder.decode(""))
                || getPath().toLowerCase().endsWith(ServiceRegistry.j_4(""));
    }

    public void setBucketIndex(Integer value) {
        bucketIndex = value;
    }

    /**
     * Decodes a file with the RAW decoder for slot, returning null when no decoder is available or
     * every attempt fails.
     */
    private BufferedImage decodeRawPreview(File file, int slot) {
        XMPMeta metadata = getMetadataStore();
        SolvaZoMain.getInstance();
        if (!SolvaZoMain.isRawDecoderAvailable()) {
            return null;
        }
        BufferedImage image = null;
        try {
            // Up to four attempts in a row; each ExportException is traced and the same call is
            // tried again.
            image = SolvaZoMain.getInstance().getRawDecoder(slot).readPreviewOrImage(file);
        } catch (ExportException e) {
            AppLogger.trace(ServiceRegistry.j_4(""));
            try {
                image = SolvaZoMain.getInstance().getRawDecoder(slot).readPreviewOrImage(file);
            } catch (ExportException e2) {
                AppLogger.trace(TextDecoder.decode(""));
                try {
                    image = SolvaZoMain.getInstance().getRawDecoder(slot).readPreviewOrImage(file);
                } catch (ExportException e3) {
                    AppLogger.trace(ServiceRegistry.j_4(""));
                    try {
                        image = SolvaZoMain.getInstance().getRawDecoder(slot).readPreviewOrImage(file);
                    } catch (ExportException e4) {
                        AppLogger.trace(TextDecoder.decode(""));
                    }
                }
            }
        }
        if (image == null) {
            return null;
        }
        // Images with fewer than three bands are converted from the grey to the sRGB colour space
        // (ColorSpace 1003 to 1000) into a TYPE_INT_RGB image, so the histogram and encoding steps
        // that follow see three bands.
        if (image.getRaster().getNumBands() < 3) {
            BufferedImage colorImage = new BufferedImage(image.getWidth(), image.getHeight(), 1);
            ColorConvertOp op = new ColorConvertOp(ColorSpace.getInstance(1003), ColorSpace.getInstance(1000),
                    new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));
            image = op.filter(image, colorImage);
        }
        // Width and height are then taken from the store, EXIF first with TIFF as fallback, and
        // written to columns 1 and 2; non-numeric text is ignored, and the decoded image size is
        // not used for these columns here.
        if (metadata != null) {
            try {
                String width = null;
                String height = null;
                XMPProperty property = metadata.getProperty(XMPConst.NS_EXIF, ServiceRegistry.j_4(""));
                if (property == null) {
                    property = metadata.getProperty(XMPConst.NS_TIFF, TextDecoder.decode(""));
                }
                if (property != null) {
                    width = property.getValue().toString();
                }
                property = metadata.getProperty(XMPConst.NS_EXIF, ServiceRegistry.j_4(""));
                if (property == null) {
                    property = metadata.getProperty(XMPConst.NS_TIFF, TextDecoder.decode(""));
                }
                if (property != null) {
                    height = property.getValue().toString();
                }
                if (width != null) {
                    try {
                        int value = Integer.parseInt(width);
                        setImageWidth(value);
                    } catch (NumberFormatException e) {}
                }
                if (height != null) {
                    try {
                        int value = Integer.parseInt(height);
                        setImageHeight(value);
                    } catch (NumberFormatException e) {}
                }
            } catch (XMPException e) {
                AppLogger.error(ServiceRegistry.j_4(""), e);
            }
        }
        return image;
    }

    /**
     * Modes 2 and 3.
     */
    public boolean isSelected() {
        return mode == 2 || mode == 3;
    }

    /**
     * Loads the preview for the photo's own path, with interactive and immediate passed on to
     * loadPreviewFile.
     */
    public void loadPreviewRow(PhotoList photos, int row, boolean interactive, boolean immediate) throws InterruptedException, Exception {
        loadPreviewFor(photos, getPath(), row, interactive, immediate);
    }

    /**
     * Same checks as describeChanges but returns at the first difference; the modified flag is
     * handled by needsRebuild, not here.
     */
    private boolean hasChangedSettings() {
        if (getMode() != getSavedMode()) {
            return true;
        }
        if (!matchesEmpty(aperture, savedAperture)) {
            return true;
        }
        if (!matchesEmpty(shutterSpeed, savedShutterSpeed)) {
            return true;
        }
        if (!matchesEmpty(iso, savedIso)) {
            return true;
        }
        if (!matchesEmpty(valueName, savedValueName)) {
            return true;
        }
        if (!matchesEmpty(profileName, savedProfileName)) {
            return true;
        }
        if (!matchesEmpty(presetName, savedPresetName)) {
            return true;
        }
        if (!sameValue(getExposure(), getSavedExposure())) {
            return true;
        }
        if (!sameValue(getEvOffset(), getSavedEvOffset())) {
            return true;
        }
        if (!sameValue(getTemperatureShift(), getSavedTemperatureShift())) {
            return true;
        }
        // Doubles compare through sameValue to three decimals; other values compare as text,
        // except that a null current value against an empty default counts as equal.
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Double) {
                if (!sameValue((Double) values[i], (Double) defaultValues[i])) {
                    return true;
                }
            } else if ((values[i] != null || defaultValues[i] == null || !defaultValues[i].toString().isEmpty())
                    && !("" + values[i]).equals("" + defaultValues[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues cell updates for columns 3 and 2 of the row through MainWindow.invokeLater, then
     * calls refreshDisplay directly on the current thread.
     */
    private void notifyRowChanged(int row) {
        MainWindow.invokeLater(() -> {
            ((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel()).fireTableCellUpdated(row, 3);
            ((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel()).fireTableCellUpdated(row, 2);
        });
        SolvaZoMain.mainWindow.refreshDisplay();
    }

    /**
     * Passes through to loadPreviewFile with force false, using the photo's own path.
     */
    public void loadPreviewFor(PhotoList photos, String relativePath, int row, boolean interactive, boolean immediate) throws InterruptedException, Exception {
        loadPreviewFile(photos, getPath(), row, interactive, immediate, false);
    }

    /**
     * Entry point for the converted preview in previewDir: reuses an existing file unless force is
     * set, and otherwise builds one, at once or in the background depending on immediate.
     */
    public void loadPreviewFile(PhotoList photos, String relativePath, int row, boolean interactive, boolean immediate, boolean force) throws InterruptedException, Exception {
        ImageIO.setUseCache(false);
        // With previews disabled, only immediate requests go on.
        if (!SolvaZoMain.getInstance().isPreviewEnabled() && !immediate) {
            return;
        }
        // A busy photo ignores background requests; interactive ones go on.
        if (isBusy() && !interactive) {
            return;
        }
        File source = new File(getRootDir() + File.separator + relativePath);
        // previewFile is reassigned on every call, and writePreviewFile and restorePreview rely on
        // that.
        previewFile = new File(previewDir + File.separator + FileUtils.getBaseName(source) + "");
        // An existing file is either decoded on this thread when immediate is set, or handed to a
        // PreviewRefreshTask.
        if (previewFile.exists() && !force) {
            if (immediate) {
                restorePreview(photos, row);
            } else {
                scheduleRefresh(photos, row, interactive);
            }
        } else if (previewData.getData() == null && (interactive || !isBusy()) && failedAttempts < 3) {
            buildPreviewInternal(photos, immediate, force, source, row, interactive);
        }
    }

    private void setDefaultHeight(int value) {
        defaultValues[2] = value;
    }

    /**
     * Keeps the label field in step with the column found by a fixed key; if the key is unknown
     * only the column write is skipped.
     */
    public void setValueName(String name) {
        valueName = name;
        setFieldValue(ServiceRegistry.j_4(""), (Object) name);
    }

    /**
     * Text of the value at index, or null when unset.
     */
    public String getValueText(int index) {
        if (values[index] != null) {
            return values[index].toString();
        }
        return null;
    }

    public void setPath(String path) {
        values[0] = path;
    }

    public boolean isBusy() {
        return busy;
    }

    public String getAperture() {
        return aperture;
    }

    /**
     * A missing contrast reads as 0.0.
     */
    public double getContrast() {
        Double value = (Double) getValue(COL_CONTRAST);
        if (value == null) {
            return 0.0;
        }
        return value;
    }

    public void setContrast(double value) {
        setValue(COL_CONTRAST, Double.valueOf(value));
    }

    /**
     * Applies operator 1 (add), 2 (subtract), 3 (multiply) or 4 (divide) with amount to the field
     * at index and clamps the result to the ParameterTable range; any other operator gives 0
     * before clamping. The five crop columns from COL_CROP_FIRST are left alone.
     */
    public void applyArithmetic(int index, int operator, double amount) {
        if (index >= COL_CROP_FIRST && index < COL_CROP_FIRST + 5) {
            return;
        }
        String type = ParameterTable.getInstance().getTypeName(index);
        double min = ParameterTable.getInstance().getMinimum(index);
        double max = ParameterTable.getInstance().getMaximum(index);
        // Double example: 0.8 + 0.5 with maximum 1.0 gives 1.3, stored as 1.0; dividing by 0 gives
        // Infinity, also clamped to the maximum. The field must hold a value because it is
        // unboxed.
        if (type.contains(TextDecoder.decode(""))) {
            Double original = (Double) getValue(index);
            double result = 0.0;
            switch (operator) {
                case 1:
                    result = original + amount;
                    break;
                case 2:
                    result = original - amount;
                    break;
                case 3:
                    result = original * amount;
                    break;
                case 4:
                    result = original / amount;
                    break;
                default:
                    break;
            }
            if (result < min) {
                result = min;
            }
            if (result > max) {
                result = max;
            }
            setValue(index, Double.valueOf(result));
        } else if (type.contains(ServiceRegistry.j_4(""))) {
            Integer original = (Integer) getValue(index);
            int result = 0;
            switch (operator) {
                case 1:
                    result = (int) (original.intValue() + amount);
                    break;
                case 2:
                    result = (int) (original.intValue() - amount);
                    break;
                case 3:
                    result = (int) (original.intValue() * amount);
                    break;
                case 4:
                    result = (int) (original.intValue() / amount);
                    break;
                default:
                    break;
            }
            if (result < min) {
                result = (int) min;
            }
            if (result > max) {
                result = (int) max;
            }
            setValue(index, Integer.valueOf(result));
        }
    }

    public String getShutterSpeed() {
        return shutterSpeed;
    }

    /**
     * Writes newValue and returns 1 unless the property already holds it ignoring case; a failed
     * write is logged and counts as 0, so callers can add the results into a change count.
     */
    private int writeIfChanged(XMPMeta metadata, String schema, String property, String newValue) throws XMPException {
        String existing = metadata.getPropertyString(schema, property);
        if (existing != null && existing.equalsIgnoreCase(newValue)) {
            return 0;
        }
        try {
            metadata.setProperty(schema, property, (Object) newValue);
            return 1;
        } catch (Exception e) {
            AppLogger.warn("" + property + "" + newValue + "" + e.getMessage() + "");
            return 0;
        }
    }

    public double getSmoothingFactor() {
        return deflickerSmoothingFactor;
    }

    public void setSmoothingFactor(double value) {
        deflickerSmoothingFactor = value;
    }

    public void setHistogramMean(Double value) {
        histogramMean = value;
    }

    /**
     * Histogram of the reference area of image, run only while previewData holds bytes; it sets
     * meanBrightness and returns the smoothed bins, or null on failure or without a preview.
     */
    public HistogramData computeHistogram(BufferedImage image) {
        float left = getAdjustments().getX1();
        float top = getAdjustments().getY1();
        float right = getAdjustments().getX2();
        float bottom = getAdjustments().getY2();
        if (hasPreviewImage() && image != null) {
            HistogramData histogramData = new HistogramData();
            ParameterBlock block = new ParameterBlock();
            int[] bins = {256};
            double[] low = {0.0};
            double[] high = {256.0};
            block.addSource(image);
            ROI roi = null;
            // The full area (0,0) to (1,1) needs no ROI; otherwise the fractions become a
            // truncated pixel rectangle, so a 1000x600 image with x 0.25 to 0.75 and y 0 to 0.5
            // gives Rectangle(250, 0, 500, 300).
            if (left != 0.0F || top != 0.0F || right != 1.0F || bottom != 1.0F) {
                Rectangle region = new Rectangle((int) (image.getWidth() * left), (int) (image.getHeight() * top),
                        (int) (image.getWidth() * (right - left)), (int) (image.getHeight() * (bottom - top)));
                roi = new ROIShape(region);
            }
            // Parameter order for the JAI operation: ROI, horizontal and vertical sampling period
            // 1, then 256 bins over 0 to 256, so each 8-bit level gets its own bin.
            block.add(roi);
            block.add(1);
            block.add(1);
            block.add(bins);
            block.add(low);
            block.add(high);
            RenderedOp op = null;
            try {
                op = JAI.create(ServiceRegistry.j_4(""), block, null);
            } catch (Exception e) {
                AppLogger.error(TextDecoder.decode(""), e);
                return null;
            }
            Histogram histogram = (Histogram) op.getProperty(ServiceRegistry.j_4(""));
            // Both the bins and the means are taken from the smoothed histogram.
            histogram = histogram.getSmoothed(true, 2);
            histogramData.setBins(histogram.getBins());
            double[] means = histogram.getMean();
            // Multi-band images average the first three channel means and single-band images use
            // channel 0; means 128, 64 and 32 give 74.67, stored as 74.67 / 256 ≈ 0.29.
            double average = means.length > 1 ? (means[0] + means[1] + means[2]) / 3.0 : means[0];
            double maxMean = means[0];
            if (means.length > 1) {
                if (means[1] > maxMean) {
                    maxMean = means[1];
                }
                if (means[2] > maxMean) {
                    maxMean = means[2];
                }
            }
            block = new ParameterBlock();
            block.addSource(image);
            block.add(roi);
            block.add(1);
            block.add(1);
            op = JAI.create(TextDecoder.decode(""), block, null);
            double[] extrema = (double[]) op.getProperty(ServiceRegistry.j_4(""));
            setMeanBrightness(Double.valueOf(average / 256.0));
            return histogramData;
        }
        return null;
    }

    private void storeValueName(String name) {
        valueName = name;
    }

    public Double getDeflickerValue() {
        return deflickerValue;
    }

    public PhotoProfile getProfile() {
        return profile;
    }

    /**
     * Reads the store into both saved and current values and merges in missing defaults.
     */
    public void loadAndMerge(PhotoList photos) {
        loadFields(photos, true, true);
    }

    /**
     * Converts source into a temporary file with RawConverter, decodes it, writes its JPEG to
     * previewFile, then fills previewData and thumbnailData with a scaled, colour-converted copy;
     * returns false on any failure. previewFile must already be set.
     */
    final boolean writePreviewFile(File source, int slot) throws InterruptedException {
        if (!ensureDirectories()) {
            return false;
        }
        BufferedImage image = null;
        // The hexadecimal nanoTime suffix gives each call its own temporary name, and the outer
        // finally deletes it on every exit path.
        File tempFile = new File(cacheDir + File.separator + FileUtils.getBaseName(source) + Long.toHexString(System.nanoTime()) + "");
        try {
            try {
                // startedAtMillis is set only while the converter runs, for getElapsedSeconds to
                // report.
                startedAtMillis = System.currentTimeMillis();
                int result = RawConverter.convertFile(tempFile, source);
                startedAtMillis = -1L;
                // A non-zero result or a missing output file falls through to return false.
                if (result == 0 && tempFile.exists()) {
                    image = decodeRawPreview(tempFile, slot);
                    if (image == null) {
                        AppLogger.warn(TextDecoder.decode(""));
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        return false;
                    }
                    ByteHolder buffer = new ByteHolder();
                    buffer.setData(encodeJpeg(image));
                    // The old preview file is deleted before the new bytes are written.
                    if (previewFile.exists()) {
                        previewFile.delete();
                    }
                    FileOutputStream out = null;
                    try {
                        previewFile.createNewFile();
                        out = new FileOutputStream(previewFile);
                        if (buffer != null) {
                            byte[] bytes = buffer.getData();
                            if (bytes != null) {
                                out.write(bytes);
                            }
                        } else {
                            AppLogger.warn(ServiceRegistry.j_4(""));
                        }
                    } catch (IOException e) {
                        AppLogger.error("" + e.getMessage(), e);
                        if (out != null) {
                            out.close();
                        }
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        return false;
                    } catch (Exception e) {
                        AppLogger.warn("" + e.getMessage());
                        if (out != null) {
                            out.close();
                        }
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        return false;
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    // Display copy at previewWidth keeping the source aspect ratio, converted to
                    // the default colour form before encoding.
                    BufferedImage scaled = scaleImageWithMode(image, LRTSettings.getInstance().previewWidth,
                            (int) (LRTSettings.getInstance().previewWidth * ((float) image.getHeight() / image.getWidth())),
                            RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                    image = scaled;
                    image = PhotoColorConverter.convertToDefault(image);
                    buildHistogram();
                    byte[] converted = encodeJpeg(image);
                    previewData.setData(converted);
                    thumbnailData.setData(converted);
                    return true;
                }
                if (!SolvaZoMain.debugMode) {}
                return false;
            } catch (Exception e) {
                AppLogger.error("" + e.getMessage(), e);
                return false;
            }
        } finally {
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    public Integer getRatingValue() {
        return ratingValue;
    }

    public File getSourceFile() {
        return sourceFile;
    }

    /**
     * Linear scan over the ParameterTable keys starting at 1, so column 0 is never matched;
     * returns -1 when no key equals name.
     */
    public static int indexOfField(String name) {
        for (int i = 1; i < ParameterTable.getInstance().count(); i++) {
            if (ParameterTable.getInstance().getKey(i).contentEquals(name)) {
                return i;
            }
        }
        return -1;
    }

    public static Color getFieldColor(int index) {
        return ParameterTable.getInstance().getColor(index);
    }

    public void setModified(boolean value) {
        modified = value;
    }

    /**
     * Deletes the current cacheDir only when it is empty and no longer the folder the current
     * project would use, or when that folder cannot be worked out; a non-empty folder is kept.
     */
    public synchronized void cleanCacheDirectory() {
        String newCacheDir = null;
        String sequencePath = SolvaZoMain.getInstance().getProjectName();
        if (sequencePath != null) {
            try {
                newCacheDir = SolvaZoMain.getTempDirectory().getPath() + File.separator + StringTools.toCacheName(sequencePath);
            } catch (IOException e) {
                AppLogger.warn(ServiceRegistry.j_4(""));
                e.printStackTrace();
            }
        }
        if (newCacheDir == null || !newCacheDir.equals(cacheDir)) {
            File dir = new File(cacheDir);
            if (dir != null && dir.list() != null && dir.list().length == 0) {
                FileUtils.deleteDirectory(dir);
            }
        }
    }

    /**
     * Marks the photo busy before queueing a PreviewRefreshTask; interactive requests go to the
     * front of the queue.
     */
    private void scheduleRefresh(PhotoList photos, int row, boolean interactive) {
        BackgroundTask task = new PreviewRefreshTask(this, ServiceRegistry.j_4(""),
                LocalizedText.get(TextDecoder.decode("")), true, photos, row);
        setBusy(true);
        if (interactive) {
            MainWindow.taskQueue.submitFirst(task, row);
        } else {
            MainWindow.taskQueue.submit(task, row);
        }
    }

    public int getValueCount() {
        return values.length;
    }

    /**
     * Reloads one field from the photo's base store, template or loaded sidecar chosen as in
     * openStore, always from the secondary namespace. Crop columns first get the default crop,
     * which the stored value, or null when absent, then replaces. Integers are not parsed from
     * decimal text here, so "2.6" becomes 0.
     */
    public void loadFieldValue(int index) throws XMPException {
        if (index >= COL_CROP_FIRST && index < COL_CROP_FIRST + 5) {
            applyDefaultCrop();
        }
        String type = ParameterTable.getInstance().getTypeName(index);
        String value = "";
        if (!isRawFile() && !isTiffFile() && !isPngFile() && !isJpegFile()) {
            value = XmpSidecars.getTemplate(SolvaZoMain.mainWindow.getPhotoList()).getPropertyString(XmpSidecars.nsSecondary, ParameterTable.getInstance().getKey(index));
        } else {
            value = XmpSidecars.loadForPhoto(SolvaZoMain.mainWindow.getPhotoList()).getPropertyString(XmpSidecars.nsSecondary, ParameterTable.getInstance().getKey(index));
        }
        if (type.contains(TextDecoder.decode(""))) {
            Double asDouble = null;
            if (value != null) {
                try {
                    asDouble = Double.parseDouble(StringUtils.trimNullable(value));
                } catch (NumberFormatException e) {
                    asDouble = 0.0;
                }
            }
            setValue(index, asDouble);
        } else if (type.contains(ServiceRegistry.j_4(""))) {
            Integer asInt = null;
            if (value != null) {
                try {
                    asInt = Integer.parseInt(StringUtils.trimNullable(value));
                } catch (NumberFormatException e) {
                    asInt = 0;
                }
            }
            setValue(index, asInt);
        } else if (index > PhotoTableModel.editableFromColumn) {
            setValue(index, value);
        }
    }

    /**
     * Same as histogramOfImage with updateMean set.
     */
    public HistogramData histogramOf(PhotoList photos, double left, double top, double right, double bottom, BufferedImage image) {
        return histogramOfImage(photos, left, top, right, bottom, image, true);
    }

    /**
     * The aperture text is converted by IntervalConverter.parseSixthToneRatio.
     */
    public double getApertureValue() {
        String text = getAperture();
        double value = IntervalConverter.parseSixthToneRatio(text);
        return value;
    }

    public String getPresetName() {
        return presetName;
    }

    public static String getFieldName(int index) {
        return ParameterTable.getInstance().getKey(index);
    }

    /**
     * Any positive mode counts as edited.
     */
    public boolean isEdited() {
        return mode > 0;
    }

    /**
     * Tidies the store before writing: sets a fixed property when it is missing, removes four
     * properties when another holds a fixed value, and removes one of two property pairs depending
     * on the label.
     */
    protected void cleanMetadata(XMPMeta metadata) throws XMPException {
        String schema = XmpSidecars.nsSecondary;
        if (!metadata.doesPropertyExist(schema, ServiceRegistry.j_4(""))) {
            metadata.setProperty(XmpSidecars.nsSecondary, TextDecoder.decode(""), (Object) ServiceRegistry.j_4(""));
        }
        if (metadata.getProperty(schema, TextDecoder.decode("")).getValue().equals(ServiceRegistry.j_4(""))) {
            metadata.deleteProperty(schema, TextDecoder.decode(""));
            metadata.deleteProperty(schema, ServiceRegistry.j_4(""));
            metadata.deleteProperty(schema, TextDecoder.decode(""));
            metadata.deleteProperty(schema, ServiceRegistry.j_4(""));
        }
        if (getLabel() != null && getLabel().equals(TextDecoder.decode(""))) {
            metadata.deleteProperty(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""));
            metadata.deleteProperty(XmpSidecars.nsSecondary, TextDecoder.decode(""));
        } else {
            metadata.deleteProperty(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""));
            metadata.deleteProperty(XmpSidecars.nsSecondary, TextDecoder.decode(""));
        }
    }

    /**
     * Turns the shutter text into 1 / seconds. Text starting with a fixed prefix drops its first
     * two characters and is read as a denominator, so that prefix followed by "250" gives 1/250 s
     * and a ratio of 250; other text is read as seconds, so "2" gives 0.5. Unparseable text gives
     * 1.0 and "0" gives Infinity. The shutter string must not be null.
     */
    public double getExposureRatio() {
        String shutter = getShutterSpeed();
        double seconds = 0.0;
        if (shutter.startsWith(TextDecoder.decode(""))) {
            shutter = shutter.substring(2, shutter.length());
            try {
                seconds = 1.0 / Double.parseDouble(shutter);
            } catch (NumberFormatException e) {
                AppLogger.warn("" + shutter + " " + e.getMessage());
                return 1.0;
            }
        } else {
            try {
                seconds = Double.parseDouble(shutter);
            } catch (NumberFormatException e) {
                AppLogger.warn("" + shutter + " " + e.getMessage());
                return 1.0;
            }
        }
        return 1.0 / seconds;
    }

    /**
     * Encodes a 1x1 TYPE_INT_RGB image, all black, as previewBytes; loadPreview treats such an
     * image read from the cache as missing because its width is below 5.
     */
    public void useBlankPreview() {
        previewBytes.setData(encodeJpeg(new BufferedImage(1, 1, 1)));
    }

    /**
     * Decides whether the converted preview is still current; a stale one triggers a full reload
     * of the photo from its sidecar.
     */
    private boolean checkPreviewFresh(PhotoList photos, int row) {
        if (!previewFile.exists()) {
            previewData.setData(null);
            return false;
        }
        long previewTime = previewFile.lastModified();
        File sidecar = new File(getRootDir() + File.separator + FileUtils.removeExtension(getSourceFile().getName()) + "");
        long sidecarTime = sidecar.lastModified();
        long sourceTime = getSourceFile().lastModified();
        // Fresh when the preview is at least as new as both the sidecar and the source: a preview
        // written at 100 with a sidecar changed at 150 is stale. File.lastModified returns 0 for a
        // missing file, so a missing sidecar never makes the preview stale.
        if (previewTime >= sidecarTime && previewTime >= sourceTime) {
            return true;
        }
        // Stale route: the preview file and its bytes go, the sidecar is read again and merged,
        // and the table row and detail views are refreshed when row is not -1.
        deletePreview();
        previewData.setData(null);
        XMPMeta metadata = XmpSidecars.readSidecar(getSourceFile());
        setMetadataStore(metadata);
        loadAndMerge(photos);
        if (row > -1) {
            MainWindow.invokeLater(() -> {
                ((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel()).fireTableRowsUpdated(row, row);
                int selected = SolvaZoMain.mainWindow.getPhotoTable().getSelectedRow();
                if (row == selected) {
                    SolvaZoMain.mainWindow.getPreviewPanel().repaint();
                    SolvaZoMain.getInstance().refreshDetails();
                }
            });
        }
        // If the reload left changes, the sidecar is saved again before modified is cleared.
        if (needsRebuild()) {
            SolvaZoMain.getInstance().saveXmp(photos, row, null);
        }
        setModified(false);
        if (row > -1) {
            notifyRowChanged(row);
        }
        return false;
    }

    public void setShutterSpeed(String value) {
        shutterSpeed = value;
    }

    // exposure, shutter speed, ISO and aperture are known, so the exposure step to a neighbour can be computed
    public boolean isValid() {
        return getExposure() != null && shutterSpeed != null && iso != null && aperture != null;
    }

    public boolean isJpegFile() {
        return getPath().toLowerCase().endsWith(TextDecoder.decode("")) || getPath().toLowerCase().endsWith("");
    }

    public void setSavedExposure(Double value) {
        savedExposure = value;
    }

    public void setProfileName(String value) {
        profileName = value;
    }

    /**
     * Like restorePreview, but returns the image and stores no bytes; it also reassigns
     * previewFile.
     */
    public BufferedImage loadPreviewImage(File source) {
        BufferedImage image = null;
        previewFile = new File(previewDir + File.separator + FileUtils.getBaseName(source) + "");
        if (previewFile != null && previewFile.exists()) {
            try {
                image = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(previewFile.getAbsolutePath())).getBufferedImage();
                BufferedImage scaled = scaleImageWithMode(image, LRTSettings.getInstance().previewWidth,
                        (int) (LRTSettings.getInstance().previewWidth * ((float) image.getHeight() / image.getWidth())),
                        RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                image = scaled;
                image = PhotoColorConverter.convertToDefault(image);
            } catch (Exception e) {
                image = null;
            }
        }
        return image;
    }

    /**
     * Fills the curve struct of slot under prefix with seven properties; slots 5 to 7 get a
     * different reference colour text, and CURVE_A and CURVE_B supply two values at slot - 1, so
     * slot must be 1 to 7.
     */
    private void writeCurveDefaults(XMPMeta metadata, String schema, int slot, String prefix) throws XMPException {
        String referenceColor = slot >= 5 && slot <= 7 ? ServiceRegistry.j_4("") : TextDecoder.decode("");
        metadata.setProperty(schema, prefix + "" + slot + "", (Object) ServiceRegistry.j_4(""));
        metadata.setProperty(schema, prefix + "" + slot + "", (Object) referenceColor);
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(1.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.5));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(CURVE_A[slot - 1]));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.5));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(CURVE_B[slot - 1]));
    }

    public void setImageWidth(int value) {
        values[1] = value;
    }

    public void setSourceFile(File value) {
        sourceFile = value;
    }

    public boolean isTiffFile() {
        return getPath().toLowerCase().endsWith("");
    }

    /**
     * Removes the converted preview and its bytes, clears meanBrightness and the failure count so
     * a new build may start, and refreshes the main window.
     */
    public void deletePreview() {
        if (previewFile != null && previewFile.exists() && !previewFile.delete()) {
            AppLogger.warn(TextDecoder.decode(""));
        }
        previewData.setData(null);
        setMeanBrightness((Double) null);
        resetFailures();
        SolvaZoMain.mainWindow.refreshDisplay();
    }

    public static BufferedImage scaleImage(BufferedImage image, int width, int height, Object interpolationHint, boolean progressive) {
        return scaleImageWithMode(image, width, height, interpolationHint, progressive, false);
    }

    /**
     * True when the item for slot in a fixed array holds text starting with the prefix for
     * maskType, which must be 1, 2 or 3; a read error is printed and handled like a missing item.
     */
    public boolean hasMaskAt(int maskType, XMPMeta metadata, int slot) {
        String schema = XmpSidecars.nsSecondary;
        String[] prefixes = {TextDecoder.decode(""), ServiceRegistry.j_4(""), TextDecoder.decode("")};
        XMPProperty property = null;
        try {
            property = metadata.getProperty(schema, "" + slot + "");
        } catch (XMPException e) {
            e.printStackTrace();
        }
        String value = property != null ? property.getValue() : "";
        return value.startsWith(prefixes[maskType - 1]);
    }

    public boolean isDeflickerConstant() {
        return deflickerConstant;
    }

    public void setTarget(Double value) {
        target = value;
    }

    public void setTemperatureShift(Double value) {
        temperatureShift = value;
    }

    // Compares two values rounded to three decimal places
    public static boolean sameValue(Double a, Double b) {
        if (a == null && b == null) {
            return true;
        }
        if (a != null && b != null) {
            // Adds 0.0005 and truncates to thousandths: 0.1234 maps to 123 and 0.1236 to 124, so
            // they differ; -0.0004 and 0.0004 both map to 0 because the int cast truncates toward
            // zero.
            return (int) ((a.doubleValue() + 0.0005) * 1000.0) == (int) ((b.doubleValue() + 0.0005) * 1000.0);
        }
        return false;
    }

    /**
     * Distance from the crop centre to its top-left corner, with x values scaled by the aspect
     * ratio so both axes use the image height as unit; an uncropped 3:2 frame gives centre (0.75,
     * 0.5) and a distance of √0.8125 ≈ 0.90.
     */
    public Double getCropDistance() {
        Double left = (Double) getValue(COL_CROP_LEFT);
        double leftX = left != null ? left.doubleValue() * getAspectRatio().doubleValue() : 0.0;
        Double top = (Double) getValue(COL_CROP_TOP);
        double topY = top != null ? top.doubleValue() : 0.0;
        Double right = (Double) getValue(COL_CROP_RIGHT);
        double rightX = right != null ? right.doubleValue() * getAspectRatio().doubleValue() : 1.0 * getAspectRatio().doubleValue();
        Double bottom = (Double) getValue(COL_CROP_BOTTOM);
        double bottomY = bottom != null ? bottom.doubleValue() : 1.0;
        double cornerX = leftX < rightX ? leftX : rightX;
        double cornerY = topY < bottomY ? topY : bottomY;
        double centerX = getCropCenterX();
        double centerY = getCropCenterY();
        return Math.sqrt((centerX - cornerX) * (centerX - cornerX) + (cornerY - centerY) * (cornerY - centerY));
    }

    public boolean isModified() {
        return modified;
    }

    public String getSavedValueName() {
        return savedValueName;
    }

    public Object[] getValues() {
        return values;
    }

    /**
     * decodeImage returns null for a null array.
     */
    public BufferedImage getThumbnail() {
        if (thumbnailData != null) {
            return decodeImage(thumbnailData.getData());
        }
        return null;
    }

    /**
     * Unknown names give null, the same as an unset field.
     */
    public Object getValueByName(String name) {
        int index = indexOfField(name);
        if (index >= 0) {
            return getValue(index);
        }
        return null;
    }

    /**
     * Decided by the label (valueName) equalling a fixed text, not by the path.
     */
    public boolean isPngFile() {
        return getLabel() != null && getLabel().equals(ServiceRegistry.j_4(""));
    }

    public void setDefaultTint(Double value) {
        defaultTint = value;
    }

    /**
     * 1 is stored as 4, the same mapping loadFields applies to stored modes.
     */
    public void setMode(int value) {
        if (value == 1) {
            value = 4;
        }
        mode = value;
    }

    /**
     * Same choice as openMetadata, but without writing the file name, and XMP errors propagate to
     * the caller.
     */
    private XMPMeta openStore(PhotoList photos) throws XMPException {
        if (!isRawFile() && !isTiffFile() && !isPngFile() && !isJpegFile()) {
            return XmpSidecars.getTemplate(photos);
        }
        return XmpSidecars.loadForPhoto(photos);
    }

    public String getNote() {
        return note;
    }

    public void clearPreviewBytes() {
        previewBytes.setData(null);
    }

    public void setNote(String text) {
        note = text;
    }

    public static String getFieldTitle(int index) {
        return ParameterTable.getInstance().getTitle(index);
    }

    /**
     * Histogram of a fractional region of image, or of the decoded previewBytes when image is
     * null; previewBytes are loaded first when missing, with row -1 so no table row is touched.
     */
    public HistogramData histogramOfImage(PhotoList photos, double left, double top, double right, double bottom, BufferedImage image, boolean updateMean) {
        if (!hasPreviewBytes()) {
            loadPreviewAt(photos, LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), false, -1);
        }
        BufferedImage previewImage = image;
        if (image == null) {
            previewImage = decodePreview();
        }
        if (previewImage == null) {
            return null;
        }
        HistogramData histogramData = new HistogramData();
        ParameterBlock block = new ParameterBlock();
        int[] bins = {256};
        double[] low = {0.0};
        double[] high = {256.0};
        block.addSource(previewImage);
        ROI roi = null;
        // Region handling and JAI parameters match computeHistogram, but the coordinates arrive as
        // doubles.
        if (left != 0.0 || top != 0.0 || right != 1.0 || bottom != 1.0) {
            Rectangle region = new Rectangle((int) (previewImage.getWidth() * left), (int) (previewImage.getHeight() * top),
                    (int) (previewImage.getWidth() * (right - left)), (int) (previewImage.getHeight() * (bottom - top)));
            roi = new ROIShape(region);
        }
        block.add(roi);
        block.add(1);
        block.add(1);
        block.add(bins);
        block.add(low);
        block.add(high);
        RenderedOp op = null;
        try {
            op = JAI.create(ServiceRegistry.j_4(""), block, null);
        } catch (Throwable e) {
            AppLogger.error(TextDecoder.decode(""), e);
            return null;
        }
        Histogram histogram = (Histogram) op.getProperty(ServiceRegistry.j_4(""));
        histogram = histogram.getSmoothed(true, 2);
        histogramData.setBins(histogram.getBins());
        // updateMean averages every channel mean, so a single grey band averaging 128 gives 0.5; a
        // NaN average stores null.
        if (updateMean) {
            double[] means = histogram.getMean();
            double average = 0.0;
            for (int i = 0; i < means.length; i++) {
                average += means[i];
            }
            average /= (double) means.length;
            if (Double.isNaN(average)) {
                setHistogramMean(null);
            } else {
                setHistogramMean(Double.valueOf(average / 256.0));
            }
        }
        return histogramData;
    }

    public Object getDefaultValueByName(String name) {
        int index = indexOfField(name);
        if (index >= 0) {
            return getDefaultValue(index);
        }
        return null;
    }

    /**
     * Serializes the store, applies three first-match regular-expression replacements to the XML
     * text and parses the result into a new store; the argument is not changed, so callers must
     * use the return value.
     */
    public XMPMeta stripMetadataPrefix(XMPMeta metadata) throws XMPException {
        String serialized = XMPMetaFactory.serializeToString(metadata, new SerializeOptions(64));
        String pattern = ServiceRegistry.j_4("");
        serialized = serialized.replaceFirst(pattern, "");
        pattern = TextDecoder.decode("");
        serialized = serialized.replaceFirst(pattern, ServiceRegistry.j_4(""));
        pattern = TextDecoder.decode("");
        serialized = serialized.replaceFirst(pattern, ServiceRegistry.j_4(""));
        return XMPMetaFactory.parseFromString(serialized);
    }

    public void setRatingValue(Integer value) {
        ratingValue = value;
    }

    /**
     * Whole seconds since the running conversion started, truncated, so 2500 ms gives 2; -1 when
     * nothing runs.
     */
    public long getElapsedSeconds() {
        if (startedAtMillis == -1L) {
            return -1L;
        }
        return (System.currentTimeMillis() - startedAtMillis) / 1000L;
    }

    public int getOriginalHeight() {
        int height = 0;
        if (getValue(2) != null) {
            height = (Integer) getValue(2);
        }
        return height;
    }

    /**
     * Encodes with the first ImageIO writer for a fixed format name in explicit compression mode
     * (2) at quality previewQuality / 100, so 85 gives 0.85; any failure, no writer included, is
     * logged and returns null.
     */
    public static byte[] encodeJpeg(BufferedImage image) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageOutputStream stream = ImageIO.createImageOutputStream(bytes);
            Iterator writers = ImageIO.getImageWritersByFormatName(ServiceRegistry.j_4(""));
            ImageWriter writer = (ImageWriter) writers.next();
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(2);
            param.setCompressionQuality(LRTSettings.getInstance().previewQuality / 100.0F);
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image, null, null), param);
            byte[] data = bytes.toByteArray();
            writer.dispose();
            stream.close();
            bytes.close();
            return data;
        } catch (Exception e) {
            AppLogger.error(TextDecoder.decode(""), e);
            return null;
        }
    }

    public Double getSavedExposure() {
        return savedExposure;
    }

    public Double getTarget() {
        return target;
    }

    public String getIso() {
        return iso;
    }

    /**
     * Writes nine fixed curve values for slot under prefix; applyFlagDefaults calls it right after
     * writeCurveValues.
     */
    private void writeDefaultCurve(XMPMeta metadata, String schema, int slot, String prefix) throws XMPException {
        metadata.setProperty(schema, prefix + "" + slot + "", Integer.valueOf(2));
        metadata.setProperty(schema, prefix + "" + slot + "", Integer.valueOf(2));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(1.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.5));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(1.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.5));
    }

    /**
     * Writes the photo's state into its current store: every non-null field from
     * editableFromColumn on goes to its own property, then dimensions, comment, mode and capture
     * strings go to standard namespaces, the three exposure values to their slots, and a history
     * entry is added. With applyToDefault the written values also become the saved ones, so
     * hasChangedSettings stops reporting them. The store must be loaded.
     */
    public void writeMetadata(PhotoList photos, Vector columns, boolean applyToDefault) throws XMPException {
        String schema = XmpSidecars.nsSecondary;
        XMPMeta metadata = getMetadataStore();
        // Column names come from columns at the same index as values, so the two must stay
        // aligned.
        for (int index = PhotoTableModel.editableFromColumn; index < columns.size(); index++) {
            if (getValue(index) != null) {
                String name = columns.elementAt(index).toString();
                if (!name.startsWith(TextDecoder.decode("")) && !name.startsWith(ServiceRegistry.j_4(""))
                        && !name.startsWith(TextDecoder.decode("")) && !name.startsWith(ServiceRegistry.j_4(""))) {
                    schema = XmpSidecars.nsSecondary;
                } else {
                    int separator = name.indexOf(58);
                    String prefix = name.substring(0, separator);
                    name = name.substring(separator + 1, name.length());
                    String namespace = PROPERTIES.getNamespaceURI(prefix);
                    schema = namespace;
                }
                if (getValue(index) != null) {
                    // Names with an item marker address an array item: the array name ends at the
                    // last marker and the item number sits between the markers; missing items are
                    // appended as ordered structs until the item exists, giving up after 10
                    // appends.
                    if (name.contains(TextDecoder.decode(""))) {
                        String arrayName = name.substring(0, name.lastIndexOf(ServiceRegistry.j_4("")));
                        String itemText = name.substring(name.lastIndexOf(TextDecoder.decode("")) + 1,
                                name.lastIndexOf(ServiceRegistry.j_4("")));
                        int item = Integer.parseInt(itemText);
                        try {
                            for (int tries = 0; !metadata.doesArrayItemExist(schema, arrayName, item) && tries < 10; tries++) {
                                metadata.appendArrayItem(schema, arrayName, new PropertyOptions().setArrayOrdered(true), "", new PropertyOptions().setStruct(true));
                            }
                        } catch (XMPException e) {
                            AppLogger.trace("" + name + "");
                            throw e;
                        }
                    }
                    String text = getValue(index).toString();
                    // Doubles use US symbols so the decimal separator does not depend on the
                    // default locale.
                    if (getValue(index) instanceof Double) {
                        text = new DecimalFormat(TextDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US))
                                .format((Double) getValue(index));
                    }
                    if (getValue(index) instanceof Integer) {
                        Integer intValue = (Integer) getValue(index);
                        text = Integer.toString(intValue.intValue());
                    }
                    try {
                        metadata.setProperty(schema, name, (Object) text);
                    } catch (Exception e) {
                        AppLogger.error("" + name + "" + text, e);
                        throw e;
                    }
                } else {
                    metadata.deleteProperty(schema, name);
                    System.out.println("" + name);
                }
            }
            // applyToDefault copies every column from editableFromColumn on, null values included.
            if (applyToDefault) {
                setDefaultValue(index, getValue(index));
            }
        }
        if (getValue(COL_CROP_TOP) != null) {
            metadata.setProperty(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""), (Object) TextDecoder.decode(""));
        }
        // Dimensions are written only when known, that is above 0.
        if (getOriginalWidth() > 0) {
            metadata.setProperty(XMPConst.NS_EXIF, ServiceRegistry.j_4(""), Integer.valueOf(getOriginalWidth()));
        }
        if (getOriginalHeight() > 0) {
            metadata.setProperty(XMPConst.NS_EXIF, TextDecoder.decode(""), Integer.valueOf(getOriginalHeight()));
        }
        String now = ZonedDateTime.now().format(dateTimeFormat);
        // The comment goes into four properties with a timestamp, but only when it is non-empty
        // and the photo passes isCollectionEnabled.
        if (getCommentField() != null && !getCommentField().equals("") && isCollectionEnabled()) {
            metadata.setProperty(XMPConst.NS_XMP, ServiceRegistry.j_4(""), (Object) getCommentField());
            metadata.setProperty(XMPConst.NS_XMP, TextDecoder.decode(""), (Object) getCommentField());
            metadata.setProperty(XMPConst.NS_DC, ServiceRegistry.j_4(""), (Object) getCommentField());
            metadata.setProperty(XMPConst.NS_PHOTOSHOP, TextDecoder.decode(""), (Object) getCommentField());
            metadata.setProperty(XMPConst.NS_XMP, ServiceRegistry.j_4(""), (Object) now);
        }
        // Edited photos store their mode as text; unedited collection photos get a fixed value
        // instead.
        if (isEdited()) {
            metadata.setProperty(XMPConst.NS_XMP, TextDecoder.decode(""), (Object) ("" + getMode()));
        } else if (isCollectionEnabled()) {
            metadata.setProperty(XMPConst.NS_XMP, ServiceRegistry.j_4(""), (Object) "");
        }
        if (getAperture() != null && !getAperture().isEmpty()) {
            metadata.setProperty(XMPConst.NS_EXIF, TextDecoder.decode(""), (Object) getAperture());
        }
        if (getShutterSpeed() != null && !getShutterSpeed().isEmpty()) {
            metadata.setProperty(XMPConst.NS_EXIF, ServiceRegistry.j_4(""), (Object) getShutterSpeed());
        }
        if (getIso() != null && !getIso().isEmpty()) {
            metadata.setProperty(XMPConst.NS_EXIF, TextDecoder.decode(""), (Object) getIso());
        }
        if (getLabel() != null && (!getLabel().isEmpty() || getLabel().equals(ServiceRegistry.j_4("")))) {
            metadata.setProperty(XMPConst.NS_EXIF, TextDecoder.decode(""), (Object) getLabel());
        }
        if (getProfileName() != null && !getProfileName().isEmpty()) {
            metadata.setProperty(XMPConst.NS_EXIF, ServiceRegistry.j_4(""), (Object) getProfileName());
        }
        if (getPresetName() != null && !getPresetName().isEmpty()) {
            metadata.setProperty(XMPConst.NS_EXIF, TextDecoder.decode(""), (Object) getPresetName());
        }
        cleanMetadata(metadata);
        // In each of these pairs, when the first EXIF property exists the second is removed.
        if (metadata.doesPropertyExist(XMPConst.NS_EXIF, ServiceRegistry.j_4(""))) {
            metadata.deleteProperty(XMPConst.NS_EXIF, TextDecoder.decode(""));
        }
        if (metadata.doesPropertyExist(XMPConst.NS_EXIF, ServiceRegistry.j_4(""))) {
            metadata.deleteProperty(XMPConst.NS_EXIF, TextDecoder.decode(""));
        }
        if (metadata.doesPropertyExist(XMPConst.NS_EXIF, ServiceRegistry.j_4(""))) {
            metadata.deleteProperty(XMPConst.NS_EXIF, TextDecoder.decode(""));
        }
        if (metadata.doesPropertyExist(XMPConst.NS_EXIF, ServiceRegistry.j_4(""))) {
            metadata.deleteProperty(XMPConst.NS_EXIF, TextDecoder.decode(""));
        }
        if (metadata.doesPropertyExist(XMPConst.NS_EXIF, ServiceRegistry.j_4(""))) {
            metadata.deleteProperty(XMPConst.NS_EXIF, TextDecoder.decode(""));
        }
        // Besides the loop above, column 0, both tint columns and the note become saved, as do the
        // mode and all six capture strings.
        if (applyToDefault) {
            setDefaultValue(0, getValue(0));
            setDefaultValue(COL_TINT_B, getValue(COL_TINT_B));
            setDefaultValue(COL_TINT, getValue(COL_TINT));
            setDefaultValue(COL_NOTE, getValue(COL_NOTE));
            setSavedMode(getMode());
            savedAperture = aperture;
            savedShutterSpeed = shutterSpeed;
            savedIso = iso;
            savedValueName = valueName;
            savedProfileName = profileName;
            savedPresetName = presetName;
        }
        try {
            String exposureText = new DecimalFormat(ServiceRegistry.j_4(""),
                    DecimalFormatSymbols.getInstance(Locale.US)).format(getExposure() != null ? getExposure().doubleValue() : 0.0);
            String evOffsetText = new DecimalFormat(TextDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US))
                    .format(getEvOffset() != null ? getEvOffset().doubleValue() : 0.0);
            String temperatureText = new DecimalFormat(ServiceRegistry.j_4(""),
                    DecimalFormatSymbols.getInstance(Locale.US)).format(getTemperatureShift() != null ? getTemperatureShift().doubleValue() : 0.0);
            // Under mask version 2 the three values go to the slots bucketMap names, read from the
            // store on first use; otherwise to items 5, 6 and 7. A value is written only when its
            // array item exists, and the saved copies are updated either way; an exception skips
            // that update.
            if (photos.getMaskVersion() == 2) {
                if (bucketMap == null) {
                    bucketMap = readRatings(metadata);
                }
                Integer exposureBucket = bucketMap.get(1);
                Integer evOffsetBucket = bucketMap.get(2);
                Integer temperatureBucket = bucketMap.get(3);
                if (exposureBucket != null && getExposure() != null && metadata.doesArrayItemExist(XmpSidecars.nsSecondary, TextDecoder.decode(""), exposureBucket)) {
                    String key = "" + exposureBucket + "";
                    metadata.setProperty(XmpSidecars.nsSecondary, key, (Object) exposureText);
                }
                if (evOffsetBucket != null && getEvOffset() != null
                        && metadata.doesArrayItemExist(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""), evOffsetBucket)) {
                    String key = "" + evOffsetBucket + "";
                    metadata.setProperty(XmpSidecars.nsSecondary, key, (Object) evOffsetText);
                }
                if (temperatureBucket != null && getTemperatureShift() != null && metadata.doesArrayItemExist(XmpSidecars.nsSecondary, TextDecoder.decode(""), temperatureBucket)) {
                    String key = "" + temperatureBucket + "";
                    metadata.setProperty(XmpSidecars.nsSecondary, key, (Object) temperatureText);
                }
            } else {
                if (getExposure() != null && metadata.doesArrayItemExist(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""), 5)) {
                    String key = TextDecoder.decode("");
                    metadata.setProperty(XmpSidecars.nsSecondary, key, (Object) exposureText);
                }
                if (getEvOffset() != null && metadata.doesArrayItemExist(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""), 6)) {
                    String key = TextDecoder.decode("");
                    metadata.setProperty(XmpSidecars.nsSecondary, key, (Object) evOffsetText);
                }
                if (getTemperatureShift() != null && metadata.doesArrayItemExist(XmpSidecars.nsSecondary, ServiceRegistry.j_4(""), 7)) {
                    String key = TextDecoder.decode("");
                    metadata.setProperty(XmpSidecars.nsSecondary, key, (Object) temperatureText);
                }
            }
            setSavedExposure(getExposure());
            setSavedEvOffset(getEvOffset());
            setSavedTemperatureShift(getTemperatureShift());
        } catch (Exception e) {
            AppLogger.error(ServiceRegistry.j_4(""), e);
        }
        // Two properties in the NS_PHOTOSHOP namespace are dropped before the history entry is
        // written.
        metadata.deleteProperty(XMPConst.NS_PHOTOSHOP, TextDecoder.decode(""));
        metadata.deleteProperty(XMPConst.NS_PHOTOSHOP, ServiceRegistry.j_4(""));
        writeHistoryEntry(metadata);
        // Everything below applies only to collection photos.
        if (!isCollectionEnabled()) {
            return;
        }
        SolvaZoMain.getInstance();
        // Without activation, registration or subscription, the rights property named by the first
        // Fingerprint is replaced by a one-item array holding describeVersion; otherwise that
        // property is removed when its first item starts with a fixed text.
        licenseCheck: {
            if (!SolvaZoMain.license.isActivated()) {
                SolvaZoMain.getInstance();
                if (!SolvaZoMain.license.isRegistered()) {
                    SolvaZoMain.getInstance();
                    if (!SolvaZoMain.license.isSubscribed()) {
                        metadata.deleteProperty(XMPConst.NS_XMP_RIGHTS, new Fingerprint(new long[]{1388403025337333109L, -7121232301027735299L}).toString());
                        metadata.appendArrayItem(XMPConst.NS_XMP_RIGHTS, new Fingerprint(new long[]{1388403025337333109L, -7121232301027735299L}).toString(),
                                new PropertyOptions().setArray(true), SolvaZoMain.getInstance().describeVersion(), null);
                        break licenseCheck;
                    }
                }
            }
            XMPProperty item = metadata.getArrayItem(XMPConst.NS_XMP_RIGHTS, new Fingerprint(new long[]{1388403025337333109L, -7121232301027735299L}).toString(), 1);
            if (item != null && item.toString().startsWith(TextDecoder.decode(""))) {
                metadata.deleteProperty(XMPConst.NS_XMP_RIGHTS, new Fingerprint(new long[]{1388403025337333109L, -7121232301027735299L}).toString());
            }
        }
        // The version text goes into the XMP property named by the second Fingerprint.
        metadata.setProperty(XMPConst.NS_XMP, new Fingerprint(new long[]{8484079060342348632L, -2951202244448082939L, 3557423518362688370L}).toString(),
                (Object) SolvaZoMain.getInstance().describeVersion());
        // A modified photo gets its failure count set back to 0, so a later preview build is not
        // held back.
        if (modified) {
            resetFailures();
        }
    }

    /**
     * True only when the base value is exactly 0, both flag and both curve columns are 0, and crop
     * columns COL_CROP_FIRST + 1, + 3 and + 4 hold 0, 1 and 0; the flag, curve and last two crop
     * columns must be non-null because they are unboxed.
     */
    public boolean hasDefaultAdjustments() {
        Double baseValue = (Double) getValue(COL_BASE);
        Integer zeroA = (Integer) getValue(COL_ZERO_A);
        Integer zeroB = (Integer) getValue(COL_ZERO_B);
        Integer biasA = (Integer) getValue(COL_BIAS_A);
        Integer biasB = (Integer) getValue(COL_BIAS_B);
        Integer flagA = (Integer) getValue(COL_FLAG_A);
        Integer flagB = (Integer) getValue(COL_FLAG_B);
        Integer curveA = (Integer) getValue(COL_CURVE_A);
        Integer curveB = (Integer) getValue(COL_CURVE_B);
        Double cropSecond = (Double) getValue(COL_CROP_FIRST + 1);
        Double cropFourth = (Double) getValue(COL_CROP_FIRST + 3);
        Double cropFifth = (Double) getValue(COL_CROP_FIRST + 4);
        return baseValue != null && baseValue.doubleValue() == 0.0 && flagA.intValue() == 0 && flagB.intValue() == 0 && curveA.intValue() == 0
                && curveB.intValue() == 0 && cropSecond != null && cropSecond.doubleValue() == 0.0 && cropFourth.doubleValue() == 1.0
                && cropFifth.doubleValue() == 0.0;
    }

    /**
     * Background variant with immediate false, so nothing happens while previews are disabled.
     */
    public void loadPreviewInBackground(PhotoList photos, int row, boolean interactive) throws InterruptedException, Exception {
        loadPreviewFor(photos, getPath(), row, interactive, false);
    }

    public int getMode() {
        return mode;
    }

    public HistogramData histogramForReference(PhotoList photos) {
        return computeHistogramDefault(photos, (BufferedImage) null);
    }

    /**
     * Builds previewBytes by running the external converter on a copy of source: the copy and a
     * default sidecar go into cacheDir, the converter writes into an output folder there, and the
     * result is decoded, scaled, histogrammed and saved to cachedPreviewFile, which loadPreview
     * must have set. Returns false when any step fails.
     */
    private boolean convertWithExternalTool(PhotoList photos, File source, int slot) throws InterruptedException {
        BufferedImage image = null;
        try {
            File tempSource = new File(cacheDir + File.separator + source.getName());
            File tempSidecar = new File(cacheDir + File.separator + FileUtils.getBaseName(source) + "");
            FileUtils.copyFile(source, tempSource);
            try {
                XMPMeta template = XmpSidecars.loadDefaultTemplate();
                XmpSidecars.writeSidecar(tempSidecar, template);
            } catch (XMPException e) {
                AppLogger.error(TextDecoder.decode(""), e);
            }
            File outputFolder = new File(cacheDir + File.separator + "");
            if (!outputFolder.exists()) {
                outputFolder.mkdir();
            }
            // The converter path comes from SolvaZoMain and gets fixed options, the output folder
            // and the copied file; waitFor blocks until the process exits.
            Process process = new ProcessBuilder(SolvaZoMain.getConverterPath(), ServiceRegistry.j_4(""), TextDecoder.decode(""),
                    ServiceRegistry.j_4(""), TextDecoder.decode(""), ServiceRegistry.j_4(""), TextDecoder.decode(""),
                    ServiceRegistry.j_4(""), outputFolder.getPath(), tempSource.getPath()).start();
            int result = 0;
            try {
                result = process.waitFor();
            } catch (InterruptedException e) {
                AppLogger.trace(TextDecoder.decode(""));
                tempSource.delete();
                tempSidecar.delete();
                throw e;
            }
            tempSource.delete();
            tempSidecar.delete();
            File converted = new File(outputFolder.getPath() + File.separator + FileUtils.getBaseName(source) + "");
            // Success needs exit code 0 and the expected output file, which is deleted right after
            // decoding.
            if (result == 0 && converted.exists()) {
                image = decodeRawPreview(converted, slot);
                converted.delete();
                if (image == null) {
                    AppLogger.warn(ServiceRegistry.j_4(""));
                    return false;
                }
                // Same 20% slack as loadPreview, but the height follows the image's own ratio.
                if (image.getWidth() > LRTSettings.getInstance().previewWidth * 1.2F) {
                    image = scaleImageWithMode(image, LRTSettings.getInstance().previewWidth,
                            (int) (LRTSettings.getInstance().previewWidth * ((float) image.getHeight() / image.getWidth())),
                            RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                }
                previewBytes.setData(encodeJpeg(image));
                computeHistogramDefault(photos, image);
                if (cachedPreviewFile.exists()) {
                    cachedPreviewFile.delete();
                }
                FileOutputStream out = null;
                try {
                    cachedPreviewFile.createNewFile();
                    out = new FileOutputStream(cachedPreviewFile);
                    if (previewBytes != null) {
                        byte[] bytes = previewBytes.getData();
                        if (bytes != null) {
                            out.write(bytes);
                        }
                    } else {
                        AppLogger.warn(TextDecoder.decode(""));
                    }
                } catch (IOException e) {
                    AppLogger.warn("" + cachedPreviewFile.getPath() + "" + e.getMessage());
                    return false;
                } catch (Exception e) {
                    AppLogger.error("" + cachedPreviewFile.getPath(), e);
                    return false;
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
                return true;
            }
            AppLogger.warn("" + source.getName());
            return false;
        } catch (IOException e) {
            AppLogger.error(ServiceRegistry.j_4(""), e);
            return false;
        }
    }

    public boolean isRatedOrBetter() {
        return mode == 2 || mode == 3 || mode == 4;
    }

    public Double getEvOffset() {
        return evOffset;
    }

    /**
     * Decoded converted preview, or null when there is none.
     */
    public BufferedImage getPreviewImage() {
        return decodeImage(previewData.getData());
    }

    public boolean isProcessing() {
        return isBusy();
    }

    // the histogram chart that the photo panel lays over the photo
    public boolean hasChart() {
        return hasPreviewBytes();
    }

    /**
     * Built from previewData, so it is null until a converted preview exists.
     */
    public HistogramData getChartSource() {
        return buildHistogram();
    }

    /**
     * Wraps the bins in a StackedBarChart; null data gives null.
     */
    public StackedBarChart createChart(HistogramData data) {
        if (data == null) {
            return null;
        }
        StackedBarChart chart = new StackedBarChart();
        chart.setData(data.getBins());
        return chart;
    }

    public boolean canRenderPreview() {
        return hasPreviewBytes();
    }

    // the decoded preview, or null so that the histogram loads it itself
    public BufferedImage getPreviewOptions() {
        return hasPreviewBytes() ? decodePreview() : null;
    }

    /**
     * Histogram of the region, turned into a chart.
     */
    public StackedBarChart renderPreview(PhotoList photos, double left, double top, double right, double bottom, BufferedImage image, boolean updateMean) {
        return createChart(histogramOfImage(photos, left, top, right, bottom, image, updateMean));
    }

    /**
     * Decodes previewData and runs computeHistogram, which also refreshes meanBrightness.
     */
    public HistogramData buildHistogram() {
        BufferedImage image = getPreviewImage();
        if (image == null) {
            return null;
        }
        return computeHistogram(image);
    }

    /**
     * Starts over from an empty XMP store: clears the dimensions and the four bias and zero
     * columns, reloads the fields through loadFields with merge as given, replaces the reference
     * area, clears the thumbnail and marks the photo modified; synchronized like setMetadataStore.
     */
    public synchronized void resetAll(PhotoList photos, boolean merge) {
        metadataStore = XMPMetaFactory.create();
        values[1] = null;
        values[2] = null;
        values[COL_BIAS_A] = null;
        values[COL_BIAS_B] = null;
        values[COL_ZERO_A] = null;
        values[COL_ZERO_B] = null;
        loadFields(photos, false, merge);
        setReferenceArea(new ReferencePoints());
        thumbnailData.clear();
        setModified(true);
    }

    public void setCommentField(String text) {
        setValue(COL_NOTE, text);
    }

    public String getProfileName() {
        return profileName;
    }

    public void loadFromPhoto(PhotoList photos, boolean asDefault) {
        loadFields(photos, asDefault, true);
    }

    public ReferencePoints getAdjustments() {
        return referenceArea;
    }

    public void setTintOffset(Double value) {
        tintOffset = value;
    }

    public void setValue(int index, Object value) {
        values[index] = value;
    }

    /**
     * Copies one property's value to another name in a second store when the source has it and the
     * destination differs ignoring case; returns 1 for a write and 0 otherwise.
     */
    private int copyDifferentValue(XMPMeta source, XMPMeta destination, String schema, String sourceProperty, String destinationProperty) throws XMPException {
        String sourceValue = source.getPropertyString(schema, sourceProperty);
        String destinationValue = destination.getPropertyString(schema, destinationProperty);
        if (sourceValue != null && (destinationValue == null || !sourceValue.equalsIgnoreCase(destinationValue))) {
            destination.setProperty(schema, destinationProperty, (Object) sourceValue);
            return 1;
        }
        return 0;
    }

    /**
     * Same limit of 3 that loadPreviewFile uses.
     */
    public boolean hasTooManyFailures() {
        return failedAttempts >= 3;
    }

    public Double getHistogramMean() {
        return histogramMean;
    }

    public void setEv(Double value) {
        ev = value;
    }

    public boolean hasPreviewImage() {
        return previewData.getData() != null;
    }

    public void setRootDir(String root) {
        if (root.endsWith("")) {
            root = root.substring(0, root.length() - 1);
        }
        rootDir = root;
    }

    /**
     * Four default properties for one slot under prefix: a text, 1.0, true and 0.0.
     */
    private void writeFieldDefaults(XMPMeta metadata, String schema, int slot, String prefix) throws XMPException {
        metadata.setProperty(schema, prefix + "" + slot + "", (Object) TextDecoder.decode(""));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(1.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Boolean.valueOf(true));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
    }

    public synchronized void setMetadataStore(XMPMeta metadata) {
        metadataStore = metadata;
    }

    public String getRootDir() {
        return rootDir;
    }

    /**
     * Delegates to ParameterTable.indexOf instead of scanning keys as indexOfField does.
     */
    public static int fieldIndex(String name) {
        return ParameterTable.getInstance().indexOf(name);
    }

    public void setProfile(PhotoProfile value) {
        profile = value;
    }

    /**
     * Repairs the slot array for mask version 2 and returns changes plus the edits it made;
     * expanded counts moves and inserts only for the log message.
     */
    public int applyMaskDefaults(XMPMeta metadata, int changes, PhotoList photos) throws XMPException {
        String schema = XmpSidecars.nsSecondary;
        TextDecoder.decode("");
        ServiceRegistry.j_4("");
        int expanded = 0;
        boolean noMasks = metadata.countArrayItems(schema, TextDecoder.decode("")) == 0;
        if (noMasks && LRTSettings.getInstance()._debug) {}
        for (int slot = 1; slot <= 9; slot++) {
            // Slots 5 to 7 are the home slots of mask types 1 to 3. If the type is not at home,
            // the first later item holding it is found and the items in between deleted, so a
            // type-1 mask at item 7 with slot 5 gives shift 2 and two deletions at 5 move it into
            // place; if it is still absent, a default struct is inserted there.
            if (slot >= 5 && slot <= 7 && !hasMask(slot - 4, metadata)) {
                int shift = 0;
                for (int i = slot + 1; i < metadata.countArrayItems(schema, ServiceRegistry.j_4("")); i++) {
                    if (hasMaskAt(slot - 4, metadata, i)) {
                        shift = i - slot;
                        break;
                    }
                }
                for (int i = 0; i < shift; i++) {
                    metadata.deleteArrayItem(schema, TextDecoder.decode(""), slot);
                }
                if (shift > 0) {
                    expanded++;
                }
                if (!hasMask(slot - 4, metadata)) {
                    metadata.insertArrayItem(schema, ServiceRegistry.j_4(""), slot, "", new PropertyOptions().setStruct(true));
                    writeFieldDefaults(metadata, schema, slot, TextDecoder.decode(""));
                    expanded++;
                }
            }
            // A type-1 mask found in slots 1 to 4 gets a default struct inserted before it,
            // pushing it toward its home slot.
            if (slot < 5 && hasMaskAt(1, metadata, slot)) {
                metadata.insertArrayItem(schema, ServiceRegistry.j_4(""), slot, "", new PropertyOptions().setStruct(true));
                expanded++;
                writeFieldDefaults(metadata, schema, slot, TextDecoder.decode(""));
            }
            // Missing slot items are appended with field defaults, slots 1 to 4 and 8 to 9 also
            // getting the zero defaults.
            if (!metadata.doesArrayItemExist(schema, ServiceRegistry.j_4(""), slot)) {
                metadata.appendArrayItem(schema, TextDecoder.decode(""), new PropertyOptions().setArray(true), "", new PropertyOptions().setStruct(true));
                writeFieldDefaults(metadata, schema, slot, ServiceRegistry.j_4(""));
                if (slot <= 4 || slot >= 8) {
                    writeZeroDefaults(metadata, schema, slot, TextDecoder.decode(""));
                }
                changes++;
            }
            // Each slot also needs a curve array: slots 1 to 7 take writeCurveDefaults, slots 8
            // and 9 take writeCurveValues group 2, which reads the range tables at indexes 0 and
            // 1.
            if (!metadata.doesArrayItemExist(schema, "" + slot + "", 1)) {
                metadata.appendArrayItem(schema, "" + slot + "", new PropertyOptions().setArray(true), "",
                        new PropertyOptions().setStruct(true));
                if (slot != 8 && slot != 9) {
                    writeCurveDefaults(metadata, schema, slot, TextDecoder.decode(""));
                } else {
                    writeCurveValues(2, metadata, schema, slot, ServiceRegistry.j_4(""));
                }
                changes++;
            }
        }
        // Repairs are logged only when the store held masks to begin with.
        if (expanded > 0 && !noMasks) {
            AppLogger.info(ServiceRegistry.j_4(""));
        }
        // bucketMap is read after the repairs so it points at the final slot numbers.
        bucketMap = readRatings(metadata);
        // Two flag arrays are cleared, then 27 fixed properties are set through writeIfChanged,
        // each adding 1 only when it had to change.
        changes += clearFlag(metadata, schema, TextDecoder.decode(""));
        changes += clearFlag(metadata, schema, ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        changes += writeIfChanged(metadata, schema, TextDecoder.decode(""), ServiceRegistry.j_4(""));
        return changes;
    }

    public void setSavedTemperatureShift(Double value) {
        savedTemperatureShift = value;
    }

    public Double getMeanBrightness() {
        return meanBrightness;
    }

    public Double getFlag() {
        return getMeanBrightness();
    }

    /**
     * Treats a fixed text like null on each side, then reports equal when both are null or both
     * are equal strings; one null side counts as a difference.
     */
    public static boolean matchesEmpty(String a, String b) {
        if (a != null && a.equals(ServiceRegistry.j_4(""))) {
            a = null;
        }
        if (b != null && b.equals(TextDecoder.decode(""))) {
            b = null;
        }
        if (a == null && b == null) {
            return true;
        }
        if (a != null && b != null) {
            return a.equals(b);
        }
        return false;
    }

    /**
     * Guards against a photo without a path.
     */
    public void loadPreviewAt(PhotoList photos, int width, int height, boolean reload, int slot) {
        if (getPath() != null) {
            loadPreview(photos, getPath(), width, height, reload, slot);
        } else {
            AppLogger.warn(TextDecoder.decode(""));
        }
    }

    /**
     * Resets only the saved value of index by type name: three checks run in order and a later
     * match overwrites an earlier one. The current value is untouched, so hasChangedSettings then
     * compares it against this reset value.
     */
    public void clearValue(int index) {
        String type = ParameterTable.getInstance().getTypeName(index);
        if (type.contains(TextDecoder.decode(""))) {
            defaultValues[index] = "";
        }
        if (type.contains(ServiceRegistry.j_4(""))) {
            defaultValues[index] = 0.0;
        }
        if (type.contains(TextDecoder.decode(""))) {
            defaultValues[index] = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return ((PreviewPhoto) obj).getSourceFile().getPath().equalsIgnoreCase(getSourceFile().getPath());
    }

    /**
     * The label is valueName, which getCaptureTime also returns.
     */
    public String getLabel() {
        return valueName;
    }

    public String getCaptureTime() {
        return getLabel();
    }

    public void setIso(String value) {
        iso = value;
    }

    /**
     * Repairs the layout used outside mask version 2: each of slots 1 to 7 gets a struct with
     * field defaults, zero defaults too for slots 1 to 4, and a curve array; then a second array
     * is extended to at least two items.
     */
    public int applyFlagDefaults(XMPMeta metadata, int changes, PhotoList photos) throws XMPException {
        String schema = XmpSidecars.nsSecondary;
        metadata.countArrayItems(schema, ServiceRegistry.j_4(""));
        int existing = metadata.countArrayItems(schema, TextDecoder.decode(""));
        String prefix = ServiceRegistry.j_4("");
        for (int slot = 1; slot <= 7; slot++) {
            if (!metadata.doesArrayItemExist(schema, prefix, slot)) {
                metadata.appendArrayItem(schema, prefix, new PropertyOptions().setArray(true), "", new PropertyOptions().setStruct(true));
                writeFieldDefaults(metadata, schema, slot, prefix);
                if (slot <= 4) {
                    writeZeroDefaults(metadata, schema, slot, prefix);
                }
                changes++;
            }
            if (!metadata.doesArrayItemExist(schema, prefix + "" + slot + "", 1)) {
                metadata.appendArrayItem(schema, prefix + "" + slot + "", new PropertyOptions().setArray(true), "", new PropertyOptions().setStruct(true));
                writeCurveDefaults(metadata, schema, slot, prefix);
                changes++;
            }
        }
        prefix = TextDecoder.decode("");
        // Starts after the existing items, so 0 items gain items 1 and 2, 1 item gains only item
        // 2, and 2 or more gain none; each new item gets group 1 curve values at range index slot
        // - 1 and the default curve.
        for (int slot = existing + 1; slot <= 2; slot++) {
            metadata.appendArrayItem(schema, prefix, new PropertyOptions().setArray(true), "", new PropertyOptions().setStruct(true));
            writeFieldDefaults(metadata, schema, slot, prefix);
            writeZeroDefaults(metadata, schema, slot, prefix);
            metadata.appendArrayItem(schema, prefix + "" + slot + "", new PropertyOptions().setArray(true), "", new PropertyOptions().setStruct(true));
            writeCurveValues(1, metadata, schema, slot, prefix);
            writeDefaultCurve(metadata, schema, slot, prefix);
            changes++;
        }
        // Finally the flag array is removed, adding 1 when it existed.
        changes += clearFlag(metadata, schema, ServiceRegistry.j_4(""));
        return changes;
    }

    /**
     * Normalises both sides before formatting: null or a fixed text becomes a replacement text,
     * and empty or blank text becomes another fixed text.
     */
    public String formatChangeRow(String label, String current, String previous) {
        if (current == null || current.equals(ServiceRegistry.j_4(""))) {
            current = TextDecoder.decode("");
        }
        if (previous == null || previous.equals(ServiceRegistry.j_4(""))) {
            previous = TextDecoder.decode("");
        }
        if (current.isEmpty()) {
            current = ServiceRegistry.j_4("");
        }
        if (previous.isBlank()) {
            previous = TextDecoder.decode("");
        }
        return "" + label + "" + current + "" + previous + "";
    }

    /**
     * Values up to 3 match any mode from 1 to 3, so matchesMode(2) holds for modes 1, 2 and 3;
     * larger values need the exact mode.
     */
    public boolean matchesMode(int value) {
        if (value <= 3) {
            return mode <= 3 && mode > 0;
        }
        return mode == value;
    }

    /**
     * Creates cacheRoot, outputDir, previewDir and cacheDir in that order with single-level mkdir,
     * so cacheRoot must exist before the two folders inside it; each creation is synchronized on
     * the SolvaZoMain instance. Returns false at the first folder that cannot be created, and
     * creating cacheRoot also marks the photo list modified.
     */
    public boolean ensureDirectories() {
        File rootCache = new File(cacheRoot);
        if (!rootCache.exists()) {
            synchronized (SolvaZoMain.getInstance()) {
                SolvaZoMain.mainWindow.getPhotoList().setModified(true);
                if (!rootCache.mkdir()) {
                    AppLogger.warn("" + rootCache.getPath());
                    return false;
                }
            }
        }
        File output = new File(outputDir);
        if (!output.exists()) {
            synchronized (SolvaZoMain.getInstance()) {
                if (!output.mkdir()) {
                    AppLogger.warn("" + output.getPath());
                    return false;
                }
            }
        }
        File previews = new File(previewDir);
        if (!previews.exists()) {
            synchronized (SolvaZoMain.getInstance()) {
                if (!previews.mkdir()) {
                    AppLogger.warn("" + previews.getPath());
                    return false;
                }
            }
        }
        File cache = new File(cacheDir);
        if (!cache.exists()) {
            synchronized (SolvaZoMain.getInstance()) {
                if (cache.mkdir()) {
                    return true;
                }
                AppLogger.warn("" + cache.getPath());
            }
            return false;
        }
        return true;
    }

    /**
     * Forwards to setBusy.
     */
    public void setEdited(boolean value) {
        setBusy(value);
    }

    /**
     * Leaving the busy state also clears the conversion start time; column 3 of the photo table is
     * refreshed either way, so the main window must exist.
     */
    public void setBusy(boolean value) {
        busy = value;
        if (!value) {
            startedAtMillis = -1L;
        }
        ((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel()).refreshColumn(3);
    }

    public int getExposureBucket() {
        return bucketMap.get(1).intValue();
    }

    public Double getTemperatureShift() {
        return temperatureShift;
    }

    public void setAperture(String value) {
        aperture = value;
    }

    public void setReferenceArea(ReferencePoints area) {
        referenceArea = area;
    }

    /**
     * Returns the photo to its base store: applies a fixed preset to the current store, copies
     * base properties over it replacing old values, reloads current fields without touching saved
     * ones, restores the default reference area and crop, clears mode, indexes and thumbnail and
     * marks the photo modified. Only a missing base store returns false; other errors are logged
     * and skipped.
     */
    public boolean resetToPhoto(PhotoList photos) {
        XMPMeta source = openMetadata(photos);
        if (source == null) {
            return false;
        }
        try {
            setMetadataStore(PresetApplier.apply(getMetadataStore(), TextDecoder.decode("")));
        } catch (Exception e) {
            AppLogger.error(ServiceRegistry.j_4(""), e);
        }
        try {
            XMPUtils.appendProperties(source, getMetadataStore(), true, true);
        } catch (XMPException e) {
            AppLogger.error(TextDecoder.decode(""), e);
        }
        loadFromPhoto(photos, false);
        ReferencePoints area = new ReferencePoints(LRTSettings.getInstance().defaultReferenceX1, LRTSettings.getInstance().defaultReferenceY1,
                LRTSettings.getInstance().defaultReferenceX2, LRTSettings.getInstance().defaultReferenceY2, false);
        setReferenceArea(area);
        applyDefaultCrop();
        setMode(0);
        setBucketIndex(null);
        setRatingValue(null);
        setFlagIndex(null);
        setPreviewIndex(null);
        thumbnailData.clear();
        setModified(true);
        return true;
    }

    public void setSavedEvOffset(Double value) {
        savedEvOffset = value;
    }

    /**
     * Degrees from COL_CROP_ANGLE to radians, a missing angle meaning 0, so 90 gives π/2.
     */
    public Double getCropAngleRadians() {
        Double angle = (Double) getValue(COL_CROP_ANGLE);
        double degrees = angle != null ? angle.doubleValue() : 0.0;
        double radians = Math.toRadians(degrees);
        return radians;
    }

    /**
     * Builds the same previewDir path as loadPreviewFile without changing previewFile.
     */
    public boolean hasPreviewFile() {
        File file = new File(previewDir + File.separator + FileUtils.getBaseName(new File(getRootDir() + File.separator + getPath())) + "");
        return file.exists();
    }

    public Double getSavedTemperatureShift() {
        return savedTemperatureShift;
    }

    public Double getDefaultTint() {
        return defaultTint;
    }

    /**
     * Tests previewBytes, the scaled preview, not previewData.
     */
    public boolean hasPreviewBytes() {
        return previewBytes.getData() != null;
    }

    public HistogramData histogramOfRegion(PhotoList photos, double left, double top, double right, double bottom) {
        return histogramOf(photos, left, top, right, bottom, null);
    }

    private void setDefaultWidth(int width) {
        defaultValues[1] = width;
    }

    // When progressive, halves the size step by step until the target size is reached
    public static BufferedImage scaleImageWithMode(BufferedImage image, int width, int height, Object interpolationHint, boolean progressive, boolean keepColorModel) {
        // Opaque images go to TYPE_INT_RGB (type 1) and others to TYPE_INT_ARGB (type 2), unless
        // keepColorModel builds the target from the source colour model; a zero width or height
        // returns null.
        if (image == null) {
            return null;
        }
        if (image.getWidth() != 0 && image.getHeight() != 0) {
            int imageType = image.getTransparency() == 1 ? 1 : 2;
            BufferedImage scaled = image;
            int currentWidth;
            int currentHeight;
            // Without progressive the loop runs once at the target size. With it, each side halves
            // separately but never below its target: 4000 to 1000 goes 2000, then 1000, and 3000
            // to 1000 goes 1500, then 1000. Halving only shrinks, so the source must be at least
            // as large as the target on both sides.
            if (progressive) {
                currentWidth = image.getWidth();
                currentHeight = image.getHeight();
            } else {
                currentWidth = width;
                currentHeight = height;
            }
            do {
                if (progressive && currentWidth > width) {
                    currentWidth /= 2;
                    if (currentWidth < width) {
                        currentWidth = width;
                    }
                }
                if (progressive && currentHeight > height) {
                    currentHeight /= 2;
                    if (currentHeight < height) {
                        currentHeight = height;
                    }
                }
                BufferedImage target = keepColorModel
                        ? new BufferedImage(image.getColorModel(), image.getColorModel().createCompatibleWritableRaster(currentWidth, currentHeight),
                        image.isAlphaPremultiplied(), null) : new BufferedImage(currentWidth, currentHeight, imageType);
                Graphics2D graphics = target.createGraphics();
                graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolationHint);
                graphics.drawImage(scaled, 0, 0, currentWidth, currentHeight, null);
                graphics.dispose();
                scaled = target;
            } while (currentWidth != width || currentHeight != height);
            return scaled;
        }
        return null;
    }

    public void setEvOffset(Double value) {
        evOffset = value;
    }

    public void setSavedMode(int value) {
        savedMode = value;
    }

    public String getOutputDir() {
        return outputDir;
    }

    /**
     * Writes previewBytes to cachedPreviewFile, replacing any old file; returns true when no cache
     * file is set, and false when the folders or the new file cannot be created or writing fails.
     */
    private boolean writeCacheFile() {
        if (getCacheFile() != null) {
            if (!ensureDirectories()) {
                return false;
            }
            if (cachedPreviewFile.exists()) {
                cachedPreviewFile.delete();
            }
            FileOutputStream out = null;
            try {
                if (!cachedPreviewFile.createNewFile()) {
                    return false;
                }
                out = new FileOutputStream(cachedPreviewFile);
                out.write(previewBytes.getData());
            } catch (Exception e) {
                AppLogger.error("" + cachedPreviewFile.getPath(), e);
                return false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * valueAt returns null when the values array is null.
     */
    public Object getValue(int index) {
        return valueAt(index, values);
    }

    /**
     * Angle of the crop diagonal from top-left to bottom-right in aspect-scaled units, minus the
     * crop angle; an uncropped 3:2 frame with angle 0 gives atan(1 / 1.5) ≈ 0.588 rad.
     */
    public Double getCropRotation() {
        Double left = (Double) getValue(COL_CROP_LEFT);
        double leftX = left != null ? left.doubleValue() * getAspectRatio().doubleValue() : 0.0;
        Double top = (Double) getValue(COL_CROP_TOP);
        double topY = top != null ? top.doubleValue() : 0.0;
        Double right = (Double) getValue(COL_CROP_RIGHT);
        double rightX = right != null ? right.doubleValue() * getAspectRatio().doubleValue() : 1.0 * getAspectRatio().doubleValue();
        Double bottom = (Double) getValue(COL_CROP_BOTTOM);
        double bottomY = bottom != null ? bottom.doubleValue() : 1.0;
        double angle = Math.atan((bottomY - topY) / (rightX - leftX));
        double rotation = angle - getCropAngleRadians();
        return rotation;
    }

    /**
     * Unknown names are ignored.
     */
    public void setFieldValue(String name, Object value) {
        int index = indexOfField(name);
        if (index >= 0) {
            setValue(index, value);
        }
    }

    /**
     * Decodes encoded bytes through the AWT toolkit; null bytes return null, and a decode failure
     * is logged and returns null.
     */
    public static BufferedImage decodeImage(byte[] bytes) {
        ImageIO.setUseCache(false);
        BufferedImage image = null;
        if (bytes == null) {
            return null;
        }
        try {
            image = new BufferedImageFactory(Toolkit.getDefaultToolkit().createImage(bytes)).getBufferedImage();
        } catch (Exception e) {
            AppLogger.warn(ServiceRegistry.j_4(""));
        }
        return image;
    }

    public static String getFieldDescription(int index) {
        return ParameterTable.getInstance().getDescription(index);
    }

    /**
     * Needs a loaded store and a COL_TYPE text equal, ignoring case, to a fixed value.
     */
    public boolean isCollectionEnabled() {
        return getMetadataStore() != null && values != null && values[COL_TYPE] != null && ((String) values[COL_TYPE]).equalsIgnoreCase(TextDecoder.decode(""));
    }

    public BufferedImage decodePreview() {
        return decodeImage(previewBytes.getData());
    }

    /**
     * Builds an empty photo under root dir: value arrays sized to ParameterTable, output and
     * preview folders inside cacheRoot, cacheDir inside the temp directory keyed by
     * StringTools.toCacheName of the root, and all folders created at once.
     */
    public PreviewPhoto(String dir) {
        referenceArea = new ReferencePoints();
        metadataStore = null;
        previewBytes = new ByteHolder();
        previewData = new ByteHolder();
        thumbnailData = new ByteHolder();
        histogramMean = null;
        meanBrightness = null;
        deflickerValue = null;
        deflickerAmount = null;
        profile = null;
        mode = 0;
        savedMode = 0;
        rootDir = null;
        sourceFile = null;
        cachedPreviewFile = null;
        previewFile = null;
        cacheRoot = null;
        outputDir = null;
        previewDir = null;
        cacheDir = null;
        busy = false;
        startedAtMillis = -1L;
        failedAttempts = 0;
        shutterSpeed = null;
        iso = null;
        aperture = null;
        valueName = null;
        profileName = null;
        presetName = null;
        evOffset = 0.0;
        exposure = 0.0;
        temperatureShift = 0.0;
        savedShutterSpeed = null;
        savedIso = null;
        savedAperture = null;
        savedValueName = null;
        savedProfileName = null;
        savedPresetName = null;
        savedEvOffset = 0.0;
        savedExposure = 0.0;
        savedTemperatureShift = 0.0;
        note = null;
        deflickerConstant = LRTSettings.getInstance().deflickerConstant;
        deflickerSmoothingFactor = LRTSettings.getInstance().deflickerSmoothingFactor;
        modified = false;
        scaleFactor = 0.0;
        defaultTint = null;
        target = null;
        ev = null;
        tintOffset = null;
        bucketIndex = null;
        ratingValue = null;
        flagIndex = null;
        previewIndex = null;
        bucketMap = null;
        values = new Object[ParameterTable.getInstance().count()];
        defaultValues = new Object[ParameterTable.getInstance().count()];
        setRootDir(dir);
        cacheRoot = getRootDir() + File.separator + "";
        outputDir = cacheRoot + File.separator + "";
        previewDir = cacheRoot + File.separator + "";
        try {
            cacheDir = SolvaZoMain.getTempDirectory().getPath() + File.separator + StringTools.toCacheName(new File(dir).getPath());
        } catch (IOException e) {
            // If the temp directory cannot be found, cacheDir falls back to a folder under
            // cacheRoot.
            cacheDir = cacheRoot + File.separator + "";
            AppLogger.warn("" + cacheDir);
        }
        ImageIO.setUseCache(false);
        ensureDirectories();
    }

    public Integer getBucketIndex() {
        return bucketIndex;
    }

    // Maps the three adjustment buckets to their slot numbers, defaulting to slots 5 to 7
    public Hashtable readRatings(XMPMeta metadata) {
        // Defaults are put in first and stay for any bucket the store does not name.
        Hashtable buckets = new Hashtable<>(3);
        buckets.put(1, 5);
        buckets.put(2, 6);
        buckets.put(3, 7);
        try {
            String schema = XmpSidecars.nsSecondary;
            String arrayName = ServiceRegistry.j_4("");
            XMPProperty property = metadata.getProperty(schema, arrayName);
            if (property != null) {
                IteratorOptions options = new IteratorOptions();
                XMPIterator iterator = metadata.iterator(schema, arrayName, options);
                while (iterator.hasNext()) {
                    XMPPropertyInfo info = (XMPPropertyInfo) iterator.next();
                    String path = info.getPath();
                    // For items whose path has a marker and whose value starts with a fixed
                    // prefix, the bucket is chosen by lower-case text in the value, checked in
                    // order 1, 2, 3 so the first match wins, and the slot is parsed from the text
                    // between two markers in the path; an unparseable slot keeps the default.
                    if (path.contains(TextDecoder.decode(""))) {
                        String value = info.getValue();
                        if (value.startsWith(ServiceRegistry.j_4(""))) {
                            Integer bucket = null;
                            Integer slot = null;
                            if (value.toLowerCase().contains(TextDecoder.decode(""))) {
                                bucket = 1;
                            } else if (value.toLowerCase().contains(ServiceRegistry.j_4(""))) {
                                bucket = 2;
                            } else if (value.toLowerCase().contains(TextDecoder.decode(""))) {
                                bucket = 3;
                            }
                            try {
                                slot = Integer.parseInt(path.substring(path.indexOf(ServiceRegistry.j_4("")) + 1,
                                        path.indexOf(TextDecoder.decode(""))));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (bucket != null && slot != null) {
                                buckets.put(bucket, slot);
                            }
                        }
                    }
                }
            }
        } catch (XMPException e) {
            AppLogger.error(ServiceRegistry.j_4(""), e);
        }
        return buckets;
    }

    /**
     * A null source array gives null rather than an exception.
     */
    private Object valueAt(int index, Object[] source) {
        if (source == null) {
            return null;
        }
        return source[index];
    }

    public void resetFailures() {
        failedAttempts = 0;
    }

    public void setPreviewIndex(Integer value) {
        previewIndex = value;
    }

    /**
     * Adds or updates the last history entry: a new struct is appended unless the last one already
     * contains a fixed marker, in which case that entry is overwritten; it gets five fields, among
     * them a random UUID instance id, describeVersion and the current time, and the instance id is
     * also stored at top level.
     */
    private void writeHistoryEntry(XMPMeta metadata) throws XMPException {
        if (metadata == null) {
            return;
        }
        int count = metadata.countArrayItems(XMPConst.NS_XMP_MM, ServiceRegistry.j_4(""));
        String lastEntry = "";
        if (count > 0) {
            XMPProperty entry = metadata.getProperty(XMPConst.NS_XMP_MM, "" + count + "");
            if (entry != null) {
                lastEntry = entry.getValue();
            }
        }
        if (!lastEntry.contains(TextDecoder.decode(""))) {
            metadata.appendArrayItem(XMPConst.NS_XMP_MM, ServiceRegistry.j_4(""), new PropertyOptions().setArray(true), "", new PropertyOptions().setStruct(true));
            count++;
        }
        String now = ZonedDateTime.now().format(dateTimeFormat);
        String instanceId = "" + UUID.randomUUID().toString();
        metadata.setProperty(XMPConst.NS_XMP_MM, "" + count + "", (Object) TextDecoder.decode(""));
        metadata.setProperty(XMPConst.NS_XMP_MM, "" + count + "", (Object) ServiceRegistry.j_4(""));
        metadata.setProperty(XMPConst.NS_XMP_MM, "" + count + "", (Object) instanceId);
        metadata.setProperty(XMPConst.NS_XMP_MM, "" + count + "", (Object) SolvaZoMain.getInstance().describeVersion());
        metadata.setProperty(XMPConst.NS_XMP_MM, "" + count + "", (Object) now);
        metadata.setProperty(XMPConst.NS_XMP_MM, TextDecoder.decode(""), (Object) instanceId);
    }

    /**
     * Nineteen numeric defaults for one slot under prefix, all 0.0 except one 230.0.
     */
    private void writeZeroDefaults(XMPMeta metadata, String schema, int slot, String prefix) throws XMPException {
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(230.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
    }

    /**
     * modified overrides the field comparison.
     */
    public boolean needsRebuild() {
        if (modified) {
            return true;
        }
        return hasChangedSettings();
    }

    /**
     * immediate with force runs the external converter up to three times before throwing;
     * immediate without force uses writePreviewFile; otherwise a PreviewBuildTask is queued and
     * the photo marked busy, interactive requests going first.
     */
    void buildPreviewInternal(PhotoList photos, boolean immediate, boolean force, File source, int row, boolean interactive) throws Exception {
        if (immediate) {
            if (force) {
                if (!convertWithExternalTool(photos, source, row)) {
                    AppLogger.trace(ServiceRegistry.j_4(""));
                    if (!convertWithExternalTool(photos, source, row)) {
                        AppLogger.trace(TextDecoder.decode(""));
                        if (!convertWithExternalTool(photos, source, row)) {
                            throw new Exception(ServiceRegistry.j_4(""));
                        }
                    }
                }
            } else {
                if (!writePreviewFile(source, row)) {
                    throw new Exception(TextDecoder.decode(""));
                }
                buildHistogram();
            }
        } else {
            BackgroundTask task = new PreviewBuildTask(this, ServiceRegistry.j_4(""),
                    LocalizedText.get(TextDecoder.decode("")), true,
                    immediate, photos, row, source, force);
            setBusy(true);
            if (interactive) {
                MainWindow.taskQueue.submitFirst(task, row);
            } else {
                MainWindow.taskQueue.submit(task, row);
            }
        }
    }

    public int getSavedMode() {
        return savedMode;
    }

    public void setMeanBrightness(Double value) {
        meanBrightness = value;
    }

    public Double getDeflickerAmount() {
        return deflickerAmount;
    }

    private File getCacheFile() {
        return cachedPreviewFile;
    }

    public Object[] getDefaultValues() {
        return defaultValues;
    }

    /**
     * Reads the whole photo from its store: label, group, field values into defaults when
     * asDefault is set and into current values, mode, legacy exposure, dimensions, capture
     * strings, orientation and the three exposure values. With photos set and merge, mergeMetadata
     * may replace the store object, and the final store is set back at the end. A null store
     * leaves everything unchanged.
     */
    public void loadFields(PhotoList photos, boolean asDefault, boolean merge) {
        String schema = XmpSidecars.nsSecondary;
        XMPMeta metadata = getMetadataStore();
        if (metadata == null) {
            return;
        }
        try {
            String name = metadata.getPropertyString(XMPConst.NS_EXIF, TextDecoder.decode(""));
            setValueName(name);
        } catch (XMPException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The group comes from an XMP property, then from Dublin Core when missing, is cleaned,
        // and falls back to a fixed text when empty.
        int groupIndex = indexOfField(ServiceRegistry.j_4(""));
        String group = null;
        try {
            group = metadata.getPropertyString(XMPConst.NS_XMP, TextDecoder.decode(""));
        } catch (XMPException e) {
            e.printStackTrace();
        }
        if (photos != null) {
            if (group == null) {
                try {
                    group = metadata.getPropertyString(XMPConst.NS_DC, ServiceRegistry.j_4(""));
                } catch (XMPException e) {}
            }
            if (group != null && !group.isEmpty()) {
                group = TextCleaner.clean(group);
            } else {
                group = TextDecoder.decode("");
            }
            // Under mask version 2, fields whose names start with a bucket slot are skipped here
            // and in the current-value pass, because the exposure fields below read those slots
            // themselves.
            if (asDefault) {
                defaults: for (int i = 0; i < getValueCount(); i++) {
                    String fieldName = getFieldName(i);
                    if (photos != null && photos.getMaskVersion() == 2 && bucketMap != null) {
                        for (int bucket = 1; bucket <= bucketMap.size(); bucket++) {
                            if (fieldName.startsWith("" + String.valueOf(bucketMap.get(Integer.valueOf(bucket)))
                                    + "")) {
                                continue defaults;
                            }
                        }
                    }
                    readMetadataValue(fieldName, schema, metadata, i, true);
                }
            }
            // Without merge, a rights entry whose first item starts with a fixed text is removed
            // together with the version property, and bucketMap is read for mask version 2.
            if (merge) {
                metadata = mergeMetadata(photos, metadata);
            } else {
                try {
                    XMPProperty item = metadata.getArrayItem(XMPConst.NS_XMP_RIGHTS, new Fingerprint(new long[]{1388403025337333109L, -7121232301027735299L}).toString(), 1);
                    if (item != null && item.toString().startsWith(ServiceRegistry.j_4(""))) {
                        metadata.deleteProperty(XMPConst.NS_XMP_RIGHTS, new Fingerprint(new long[]{1388403025337333109L, -7121232301027735299L}).toString());
                        metadata.deleteProperty(XMPConst.NS_XMP,
                                new Fingerprint(new long[]{8484079060342348632L, -2951202244448082939L, 3557423518362688370L})
                                .toString());
                    }
                } catch (XMPException e) {}
                if (photos.getMaskVersion() == 2) {
                    bucketMap = readRatings(metadata);
                }
            }
        }
        if (metadata != null) {
            current: for (int i = 0; i < getValueCount(); i++) {
                String fieldName = getFieldName(i);
                if (photos != null && photos.getMaskVersion() == 2 && bucketMap != null) {
                    for (int bucket = 1; bucket <= bucketMap.size(); bucket++) {
                        if (fieldName.startsWith("" + String.valueOf(bucketMap.get(Integer.valueOf(bucket)))
                                + "")) {
                            continue current;
                        }
                    }
                }
                readMetadataValue(fieldName, schema, metadata, i, false);
            }
            try {
                // A stored mode 1 becomes 4, and modes 2 and 3 drop to 0 for photos whose parent
                // folder name starts with a fixed text; unparseable text and a missing property
                // both give 0.
                String modeText = metadata.getPropertyString(XMPConst.NS_XMP, TextDecoder.decode(""));
                if (modeText != null) {
                    int loadedMode = 0;
                    try {
                        loadedMode = Integer.parseInt(modeText);
                    } catch (NumberFormatException e) {}
                    if (loadedMode == 1) {
                        loadedMode = 4;
                    }
                    if ((loadedMode == 2 || loadedMode == 3) && getSourceFile().getParentFile().getName().startsWith(ServiceRegistry.j_4(""))) {
                        loadedMode = 0;
                    }
                    setMode(loadedMode);
                    if (asDefault) {
                        setSavedMode(loadedMode);
                    }
                } else {
                    setMode(0);
                    if (asDefault) {
                        setSavedMode(0);
                    }
                }
            } catch (XMPException e) {
                AppLogger.error(TextDecoder.decode(""), e);
            }
            try {
                // A legacy EXIF value moves into COL_BASE and the EV offset becomes a quarter of
                // the old base minus it: base 2.0 and legacy 1.0 give 0.25. This only runs while
                // the EV offset is null.
                String legacyText = metadata.getPropertyString(XMPConst.NS_EXIF, ServiceRegistry.j_4(""));
                Double baseValue = (Double) getValue(COL_BASE);
                if (getEvOffset() == null && legacyText != null && !legacyText.equals("") && baseValue != null && !baseValue.equals("")) {
                    Double legacyValue = Double.parseDouble(legacyText);
                    setValue(COL_BASE, legacyValue);
                    setEvOffset(Double.valueOf((baseValue.doubleValue() - legacyValue.doubleValue()) / 4.0));
                    metadata.deleteProperty(schema, TextDecoder.decode(""));
                }
            } catch (XMPException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                // Dimensions are copied into both arrays; non-numeric text sets 3 by 2 in both, so
                // getAspectRatio returns 1.5.
                String width = metadata.getPropertyString(XMPConst.NS_EXIF, ServiceRegistry.j_4(""));
                String height = metadata.getPropertyString(XMPConst.NS_EXIF, TextDecoder.decode(""));
                if (width != null) {
                    setImageWidth(Integer.parseInt(width));
                    setDefaultWidth(getOriginalWidth());
                }
                if (height != null) {
                    setImageHeight(Integer.parseInt(height));
                    setDefaultHeight(getOriginalHeight());
                }
            } catch (XMPException e) {
                AppLogger.warn(ServiceRegistry.j_4(""));
            } catch (NumberFormatException e) {
                setImageWidth(3);
                setImageHeight(2);
                setDefaultWidth(3);
                setDefaultHeight(2);
            }
            try {
                setValue(groupIndex, group);
                if (asDefault) {
                    setDefaultValue(groupIndex, group);
                }
                // In one sync mode, three group properties that exist but differ from the group
                // are rewritten and the photo marked modified.
                if (SolvaZoMain.getInstance().syncMode != null && SolvaZoMain.getInstance().syncMode.equals(TextDecoder.decode(""))) {
                    String dcGroup = metadata.getPropertyString(XMPConst.NS_DC, ServiceRegistry.j_4(""));
                    if (dcGroup != null && !dcGroup.equals(group)) {
                        metadata.setProperty(XMPConst.NS_DC, TextDecoder.decode(""), (Object) group);
                        setModified(true);
                    }
                    String photoshopGroup = metadata.getPropertyString(XMPConst.NS_PHOTOSHOP, ServiceRegistry.j_4(""));
                    if (photoshopGroup != null && !photoshopGroup.equals(group)) {
                        metadata.setProperty(XMPConst.NS_PHOTOSHOP, TextDecoder.decode(""), (Object) group);
                        setModified(true);
                    }
                    String xmpGroup = metadata.getPropertyString(XMPConst.NS_XMP, ServiceRegistry.j_4(""));
                    if (xmpGroup != null && !xmpGroup.equals(group)) {
                        metadata.setProperty(XMPConst.NS_XMP, TextDecoder.decode(""), (Object) group);
                        setModified(true);
                    }
                }
            } catch (XMPException e) {
                AppLogger.error(ServiceRegistry.j_4(""), e);
            }
            try {
                // Capture strings go into the current and saved copies together, so a fresh load
                // reports no change for them.
                savedAperture = aperture = metadata.getPropertyString(XMPConst.NS_EXIF, TextDecoder.decode(""));
                savedShutterSpeed = shutterSpeed = metadata.getPropertyString(XMPConst.NS_EXIF, ServiceRegistry.j_4(""));
                savedIso = iso = metadata.getPropertyString(XMPConst.NS_EXIF, TextDecoder.decode(""));
                savedValueName = valueName = metadata.getPropertyString(XMPConst.NS_EXIF, ServiceRegistry.j_4(""));
                savedProfileName = profileName = metadata.getPropertyString(XMPConst.NS_EXIF, TextDecoder.decode(""));
                savedPresetName = presetName = metadata.getPropertyString(XMPConst.NS_EXIF, ServiceRegistry.j_4(""));
            } catch (XMPException e) {
                AppLogger.error(TextDecoder.decode(""), e);
            }
            try {
                // Lists with a file version below 117 drop the label for legacy extensions.
                String fileVersion = (String) SolvaZoMain.mainWindow.getPhotoList().getProperties().get(ServiceRegistry.j_4(""));
                if (fileVersion != null && Integer.parseInt(fileVersion) < 117 && hasLegacyExtension()) {
                    setValueName((String) null);
                } else {
                    setValueName(metadata.getPropertyString(XMPConst.NS_EXIF, TextDecoder.decode("")));
                }
            } catch (XMPException e) {
                e.printStackTrace();
            }
            try {
                // When a fixed TIFF property is absent, orientation comes from EXIF IFD0 tag 274
                // of the source file, read with metadata-extractor.
                if (metadata.getProperty(XMPConst.NS_TIFF, ServiceRegistry.j_4("")) == null) {
                    com.drew.metadata.Metadata exif = com.drew.imaging.ImageMetadataReader.readMetadata(getSourceFile());
                    com.drew.metadata.exif.ExifIFD0Directory directory = exif.getFirstDirectoryOfType(com.drew.metadata.exif.ExifIFD0Directory.class);
                    if (directory != null && directory.containsTag(274)) {
                        int orientation = directory.getInt(274);
                        setValue(COL_ORIENTATION, Integer.valueOf(orientation));
                    }
                }
            } catch (XMPException | com.drew.imaging.ImageProcessingException | IOException | com.drew.metadata.MetadataException e) {
                AppLogger.warn("" + e.getMessage() + " " + getSourceFile().getPath());
            }
            // The store is set before getEditMode, which reads it through getMetadataStore.
            setMetadataStore(metadata);
            if (photos != null) {
                try {
                    // Edit mode 2 reads each value from its bucket slot, a missing value becoming
                    // 0.0; otherwise the values come from fixed properties and a missing one stays
                    // null.
                    if (getEditMode() == 2 && bucketMap != null) {
                        Integer exposureBucket = bucketMap.get(1);
                        Integer evOffsetBucket = bucketMap.get(2);
                        Integer temperatureBucket = bucketMap.get(3);
                        if (exposureBucket != null) {
                            setExposure(metadata.getPropertyDouble(schema, "" + exposureBucket + ""));
                            if (getExposure() == null) {
                                setExposure(Double.valueOf(0.0));
                            }
                            if (asDefault) {
                                setSavedExposure(getExposure());
                            }
                        }
                        if (evOffsetBucket != null) {
                            setEvOffset(metadata.getPropertyDouble(schema, "" + evOffsetBucket + ""));
                            if (getEvOffset() == null) {
                                setEvOffset(Double.valueOf(0.0));
                            }
                            if (asDefault) {
                                setSavedEvOffset(getEvOffset());
                            }
                        }
                        if (temperatureBucket != null) {
                            setTemperatureShift(metadata.getPropertyDouble(schema, "" + temperatureBucket + ""));
                            if (getTemperatureShift() == null) {
                                setTemperatureShift(Double.valueOf(0.0));
                            }
                            if (asDefault) {
                                setSavedTemperatureShift(getTemperatureShift());
                            }
                        }
                    } else {
                        setExposure(metadata.getPropertyDouble(schema, TextDecoder.decode("")));
                        setEvOffset(metadata.getPropertyDouble(schema,
                                ServiceRegistry.j_4("")));
                        setTemperatureShift(metadata.getPropertyDouble(schema, TextDecoder.decode("")));
                        if (asDefault) {
                            setSavedExposure(getExposure());
                            setSavedEvOffset(getEvOffset());
                            setSavedTemperatureShift(getTemperatureShift());
                        }
                    }
                } catch (XMPException e) {
                    AppLogger.error(ServiceRegistry.j_4(""), e);
                }
            }
        }
        setMetadataStore(metadata);
    }

    public Object getDefaultValue(int index) {
        return valueAt(index, defaultValues);
    }

    public void setDefaultValue(int index, Object value) {
        defaultValues[index] = value;
    }

    /**
     * A mask's home slot is its type plus 4: type 1 at 5, type 2 at 6, type 3 at 7.
     */
    public boolean hasMask(int maskType, XMPMeta metadata) {
        return hasMaskAt(maskType, metadata, maskType + 4);
    }

    public Double getEv() {
        return ev;
    }

    /**
     * Deletes those of items 1 to 7 that exist, then the property itself; returns 1 only when the
     * property was still there.
     */
    private int clearFlag(XMPMeta metadata, String schema, String arrayName) throws XMPException {
        int removed = 0;
        for (int i = 1; i <= 7; i++) {
            if (metadata.doesArrayItemExist(schema, arrayName, i)) {
                metadata.deleteArrayItem(schema, arrayName, i);
            }
        }
        if (metadata.doesPropertyExist(schema, arrayName)) {
            metadata.deleteProperty(schema, arrayName);
            removed = 1;
        }
        return removed;
    }

    public void setPresetName(String value) {
        presetName = value;
    }

    /**
     * Column 0 holds the relative path.
     */
    public String getPath() {
        return (String) values[0];
    }

    public void setDefaultValues(Object[] source) {
        defaultValues = source;
    }

    /**
     * Horizontal midpoint in aspect-scaled units: at ratio 1.5 with left 0.2 and right 0.8 the
     * edges are 0.3 and 1.2, giving 0.75.
     */
    public Double getCropCenterX() {
        Double left = (Double) getValue(COL_CROP_LEFT);
        double leftX = left != null ? left.doubleValue() * getAspectRatio().doubleValue() : 0.0;
        Double right = (Double) getValue(COL_CROP_RIGHT);
        double rightX = right != null ? right.doubleValue() * getAspectRatio().doubleValue() : 1.0 * getAspectRatio().doubleValue();
        double low = leftX < rightX ? leftX : rightX;
        double high = rightX > leftX ? rightX : leftX;
        return low + (high - low) / 2.0;
    }

    /**
     * Thirteen properties for one slot's curve; group 1 reads the range tables at slot - 1 and
     * group 2 at slot - 8, so only slots 1 and 2 or 8 and 9 fit.
     */
    private void writeCurveValues(int group, XMPMeta metadata, String schema, int slot, String prefix) throws XMPException {
        String state = TextDecoder.decode("");
        metadata.setProperty(schema, prefix + "" + slot + "",
                (Object) ServiceRegistry.j_4(""));
        metadata.setProperty(schema, prefix + "" + slot + "", (Object) state);
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(1.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.2));
        int rangeIndex = group == 1 ? slot - 1 : slot - 8;
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(RANGE_MIN[rangeIndex]));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.8));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(RANGE_MAX[rangeIndex]));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Integer.valueOf(50));
        metadata.setProperty(schema, prefix + "" + slot + "", Double.valueOf(0.0));
        metadata.setProperty(schema, prefix + "" + slot + "", Integer.valueOf(50));
        metadata.setProperty(schema, prefix + "" + slot + "", Boolean.valueOf(true));
        metadata.setProperty(schema, prefix + "" + slot + "", Integer.valueOf(2));
    }

    /**
     * Fills an empty bias or zero column depending on the label and the COL_MODE text; values
     * already set are kept.
     */
    public void applyDefaultMode() {
        if (getLabel() != null) {
            if (getLabel().equals(ServiceRegistry.j_4(""))) {
                if (getValue(COL_MODE) != null && getValue(COL_MODE).equals(TextDecoder.decode("")) && getValue(COL_BIAS_A) == null) {
                    setValue(COL_BIAS_A, Integer.valueOf(5850));
                }
                if (getValue(COL_MODE) != null && getValue(COL_MODE).equals(ServiceRegistry.j_4("")) && getValue(COL_BIAS_B) == null) {
                    setValue(COL_BIAS_B, Integer.valueOf(8));
                }
            } else {
                if (getValue(COL_MODE) != null && getValue(COL_MODE).equals(TextDecoder.decode("")) && getValue(COL_ZERO_A) == null) {
                    setValue(COL_ZERO_A, Integer.valueOf(0));
                }
                if (getValue(COL_MODE) != null && getValue(COL_MODE).equals(ServiceRegistry.j_4("")) && getValue(COL_ZERO_B) == null) {
                    setValue(COL_ZERO_B, Integer.valueOf(0));
                }
            }
        }
    }

    /**
     * Stores the array itself, not a copy.
     */
    public void setValues(Object[] source) {
        values = source;
    }

    /**
     * Derives previewFile from the path when nothing set it yet, then checks freshness; false
     * means missing or stale.
     */
    public boolean refreshPreviewIfStale(PhotoList photos, int row) {
        if (previewFile == null) {
            File source = new File(getRootDir() + File.separator + getPath());
            previewFile = new File(previewDir + File.separator + FileUtils.getBaseName(source) + "");
        }
        return checkPreviewFresh(photos, row);
    }

    // Crops to 16:9, trimming top and bottom for narrower images and the sides for wider ones
    public void applyDefaultCrop() {
        // Example 6000x4000, ratio 1.5 below 16:9: kept height 6000 / 16 × 9 = 3375, share 1 −
        // 3375/4000 = 0.15625, so top 0.078125 and bottom 0.921875; a 4000x2000 image keeps width
        // 3555.6 and loses 0.0556 on each side. Runs only with known dimensions and setDefaultCrop
        // enabled.
        int width = getOriginalWidth();
        int height = getOriginalHeight();
        if (width > 0 && height > 0 && LRTSettings.getInstance().setDefaultCrop) {
            double ratio = (double) width / height;
            double targetRatio = 1.7777777777777777;
            if (ratio < targetRatio) {
                double croppedHeight = width / 16.0 * 9.0;
                double cropShare = 1.0 - croppedHeight / height;
                setValue(COL_CROP_TOP, Double.valueOf(cropShare / 2.0));
                setValue(COL_CROP_BOTTOM, Double.valueOf(1.0 - cropShare / 2.0));
                setValue(COL_CROP_LEFT, Double.valueOf(0.0));
                setValue(COL_CROP_RIGHT, Double.valueOf(1.0));
                setValue(COL_CROP_ANGLE, Double.valueOf(0.0));
            } else {
                double croppedWidth = height / 9.0 * 16;
                double cropShare = 1.0 - croppedWidth / width;
                setValue(COL_CROP_TOP, Double.valueOf(0.0));
                setValue(COL_CROP_BOTTOM, Double.valueOf(1.0));
                setValue(COL_CROP_LEFT, Double.valueOf(cropShare / 2.0));
                setValue(COL_CROP_RIGHT, Double.valueOf(1.0 - cropShare / 2.0));
                setValue(COL_CROP_ANGLE, Double.valueOf(0.0));
            }
        }
    }

    private void cleanRatings(XMPMeta metadata) {
        try {
            String schema = XmpSidecars.nsSecondary;
            String arrayName = TextDecoder.decode("");
            XMPProperty property = metadata.getProperty(schema, arrayName);
            if (property != null) {
                IteratorOptions options = new IteratorOptions();
                XMPIterator iterator = metadata.iterator(schema, arrayName, options);
                while (iterator.hasNext()) {
                    XMPPropertyInfo info = (XMPPropertyInfo) iterator.next();
                    String path = info.getPath();
                    for (Integer slot : bucketMap.values()) {
                        if (path.startsWith("" + slot)) {
                            break;
                        }
                    }
                }
            }
        } catch (XMPException e) {
            AppLogger.error(ServiceRegistry.j_4(""), e);
        }
    }

    public void setFlagIndex(Integer value) {
        flagIndex = value;
    }

    public void setDeflickerValue(Double value) {
        deflickerValue = value;
    }

    /**
     * Histogram of the reference area.
     */
    public HistogramData computeHistogramDefault(PhotoList photos, BufferedImage image) {
        return histogramOf(photos, getAdjustments().getX1(), getAdjustments().getY1(), getAdjustments().getX2(), getAdjustments().getY2(), image);
    }
    // raw files take white balance as temperature and tint, the others as increments
    public boolean usesIncrementalWhiteBalance() {
        return !isRawFile();
    }

    /**
     * White-balance backups in two pairs, absolute and incremental; this class only stores and
     * returns them.
     */
    public Integer getTemperatureBackup() {
        return temperatureBackup;
    }

    public void setTemperatureBackup(Integer value) {
        temperatureBackup = value;
    }

    public Integer getTintBackup() {
        return tintBackup;
    }

    public void setTintBackup(Integer value) {
        tintBackup = value;
    }

    public Integer getIncrementalTemperatureBackup() {
        return incrementalTemperatureBackup;
    }

    public void setIncrementalTemperatureBackup(Integer value) {
        incrementalTemperatureBackup = value;
    }

    public Integer getIncrementalTintBackup() {
        return incrementalTintBackup;
    }

    public void setIncrementalTintBackup(Integer value) {
        incrementalTintBackup = value;
    }
}
