/*
 * Abstract base for image processors, holding a non-empty set of MetadataReader handlers and
 * offering empty hooks for subclasses to override. Its static helpers load properties files for a
 * class by searching that class and each of its superclasses for a resource and caching the merged
 * result per class and name. Other helpers build loggers and write diagnostic descriptions of a
 * RenderedImage, dispatching on the concrete SampleModel and ColorSpace types to format their
 * fields. readIccTag and joinInts feed those descriptions.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.ColorModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.SinglePixelPackedSampleModel;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public abstract class ImageSupport implements ImageProcessor {
    /**
     * The fully qualified name of this class
     */
    public static final String CLASS_NAME = ImageSupport.class.getName();
    /**
     * Shared logger for the static helpers; getResourceStreams logs each resource it finds through
     * it.
     */
    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CLASS_NAME);
    /**
     * Cache keyed by class plus properties name, shared by all instances and filled by
     * loadPropertiesFor.
     */
    private static final Map<String, Properties> PROPERTIES_CACHE = new HashMap<>();
    /**
     * Handlers passed to the constructor, deduplicated by the set; hasHandler checks membership
     * here.
     */
    @Nonnull
    private final Set<MetadataReader> handlers;

    /**
     * Returns null for a null profile; otherwise builds text from one tag of the profile data.
     */
    public static String readIccTag(ICC_Profile a) {
        int n;
        if (a == null) {
            return null;
        }
        // Raw bytes of the profile tag with this fixed signature.
        byte[] data = a.getData(1684370275);
        int n2 = 12;
        // Counts from index 13 up to the first zero byte, so n is the number of bytes from index
        // 12 to that zero: if data[12..15] are nonzero and data[16] is zero, n is 4.
        for (n = 1; data[n2 + n] != 0; ++n) ;
        // The four-argument String(byte[], hibyte, offset, count) constructor makes one char per
        // byte with high byte 0, taking n bytes from offset 12.
        return new String(data,
                0,
                n2,
                n);
    }

    @Nonnull
    public static Properties loadProperties(@Nonnull Class clazz) {
        // Keeps only the part of the class name after the last occurrence of char code 46, or the
        // whole name if there is none, and uses it as the resource name.
        String p = clazz.getName();
        int n = p.lastIndexOf(46);
        if (n >= 0) {
            p = p.substring(n + 1);
        }
        return loadPropertiesFor(clazz, p + "");
    }

    /**
     * Writes each value in the given radix and appends the separator between entries but not after
     * the last; an empty array gives the empty builder's contents.
     */
    public static String joinInts(int[] arr, int radix) {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < arr.length; i++) {
            sb.append(Integer.toString(arr[i], radix));
            if (i >= arr.length - 1) continue;
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * Adds 360 until the value is non-negative, then takes it modulo 360: -370 becomes -10, then
     * 350; 725 becomes 5.
     */
    @Nonnegative
    public int normalizeAngle(int a) {
        int n = a;
        while (n < 0) {
            n += 360;
        }
        return n % 360;
    }

    @Nonnull
    public static LoggerWrapper getLogger(@Nonnull Class clazz) {
        return LoggerWrapper.getLogger(clazz.getName());
    }

    /**
     * Same result as getLogger for the same class.
     */
    @Nonnull
    public static LoggerWrapper createLogger(@Nonnull Class clazz) {
        return getLogger(clazz);
    }

    /**
     * Describes an ICC colour space by class name, colour-space type and the text readIccTag draws
     * from its profile.
     */
    private static String describeIcc(ICC_ColorSpace iCC_ColorSpace) {
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append(iCC_ColorSpace.getClass().getName());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(iCC_ColorSpace.getType());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(ImageSupport.readIccTag(iCC_ColorSpace.getProfile()));
        stringBuilder.append(Content.unscramble(""));
        return stringBuilder.toString();
    }

    /**
     * Bit masks are written in radix 16 and bit offsets in radix 10 through joinInts.
     */
    private static String describePacked(SinglePixelPackedSampleModel spsm) {
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append(spsm.getClass().getName());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(spsm.getWidth());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(spsm.getHeight());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(spsm.getNumBands());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(spsm.getDataType());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(spsm.getScanlineStride());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(spsm.getTransferType());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(spsm.getNumDataElements());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(ImageSupport.joinInts(spsm.getBitMasks(), 16));
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(ImageSupport.joinInts(spsm.getBitOffsets(), 10));
        stringBuilder.append(Content.unscramble(""));
        return stringBuilder.toString();
    }

    /**
     * The first call for a key reads every stream found and caches the result; later calls return
     * the same cached Properties object.
     */
    @Nonnull
    private static Properties loadPropertiesFor(@Nonnull Class<?> referenceClass, @Nonnull String propertiesName) {
        String key = referenceClass + "" + propertiesName;
        Properties properties = PROPERTIES_CACHE.get(key);
        if (properties == null) {
            InputStream[] inputStreams = getResourceStreams(referenceClass, propertiesName);
            properties = new Properties();
            if (inputStreams != null) {
                for (int i = 0; i < inputStreams.length; ++i) {
                    try {
                        // Streams are loaded in the order getResourceStreams returns them, the
                        // class itself first and then its superclasses, all into one Properties,
                        // so a key found again in a later file takes that later value.
                        properties.load(inputStreams[i]);
                        inputStreams[i].close();
                    } catch (IOException e) {
                        // A read failure stops loading and surfaces as an unchecked exception, so
                        // nothing is cached for this key.
                        throw new RuntimeException(e);
                    }
                }
                PROPERTIES_CACHE.put(key, properties);
            }
        }
        return properties;
    }

    @Override
    @Nonnull
    public String toString() {
        // Wraps the simple class name, with the pattern matches removed by replaceAll, between two
        // fixed strings.
        String r = ErrorStrings2.unscramble("");
        r += getClass().getSimpleName().replaceAll(Content.unscramble(""), "");
        r += ErrorStrings2.unscramble("");
        return r;
    }

    /**
     * Empty hook; subclasses override it to react to an event.
     */
    public void onEvent(ImageContext imageContext) throws Exception {
    }

    public boolean hasHandler(@Nonnull MetadataReader metadataReader) {
        return handlers.contains(metadataReader);
    }

    /**
     * Logs size, image class, sample model, colour model and colour space as separate messages,
     * each tagged with desc.
     */
    public static void logImage(@Nonnull LoggerWrapper logger, @Nonnull String desc, @Nonnull RenderedImage image) {
        // A null image logs one message naming desc and nothing else.
        if (image == null) {
            logger.log(Content.unscramble(""), desc);
            return;
        }
        ColorModel colorModel = image.getColorModel();
        logger.log(ErrorStrings2.unscramble(""), desc, image.getWidth(), image.getHeight());
        logger.log(Content.unscramble(""), desc, image.getClass().getName());
        logger.log(ErrorStrings2.unscramble(""), desc, ImageSupport.describeSampleModel(image.getSampleModel()));
        logger.log(Content.unscramble(""), desc, colorModel.getClass().getName(), colorModel);
        logger.log(ErrorStrings2.unscramble(""), desc, ImageSupport.describeColorSpace(colorModel.getColorSpace()));
    }

    /**
     * Sample models other than the two handled types fall back to their own toString.
     */
    private static String describeSampleModel(SampleModel sampleModel) {
        if (sampleModel instanceof SinglePixelPackedSampleModel) {
            return ImageSupport.describePacked((SinglePixelPackedSampleModel) sampleModel);
        }
        if (sampleModel instanceof PixelInterleavedSampleModel) {
            return ImageSupport.describeInterleaved((PixelInterleavedSampleModel) sampleModel);
        }
        return sampleModel.toString();
    }

    /**
     * At least one reader is required; with none, the class is printed to standard error and an
     * IllegalArgumentException is thrown.
     */
    public ImageSupport(@Nonnull MetadataReader ... metadataReaders) {
        if (metadataReaders.length == 0) {
            System.err.println(Content.unscramble("") + super.getClass());
            throw new IllegalArgumentException(ErrorStrings2.unscramble("") + super.getClass());
        }
        handlers = new HashSet<MetadataReader>(Arrays.asList(metadataReaders));
    }

    /**
     * Returns the profile only when the image's colour space is ICC based, otherwise null.
     */
    public static ICC_Profile getIccProfile(RenderedImage image) {
        ICC_ColorSpace colorSpace;
        ColorSpace colorSpace2 = image.getColorModel().getColorSpace();
        if (colorSpace2 instanceof ICC_ColorSpace) {
            colorSpace = (ICC_ColorSpace) colorSpace2;
            return colorSpace.getProfile();
        }
        return null;
    }

    /**
     * Empty hook for the image-processing step; does nothing unless overridden.
     */
    public void handle(ImageContext imageContext) throws Exception {
    }

    /**
     * Works on the metadata alone, where the chain runs without an image; nothing by default.
     */
    public void process(ImageContext imageContext) throws Exception {
    }

    /**
     * Never returns null; a class with no matching resources gives an empty array.
     */
    public static InputStream[] getResourceStreams(@Nonnull Class clazz, @Nonnull String string) {
        List<InputStream> ress = new ArrayList<>();
        // Walks from the given class up through each superclass until Object's null superclass, so
        // a resource of the same name in several packages is found once per class.
        for (; clazz != null; clazz = clazz.getSuperclass()) {
            String key = Content.unscramble("") + clazz.getPackage().getName().replace('.', '/') + ErrorStrings2.unscramble("") + string;
            // The path is built from the package name with dots turned into slashes, plus the
            // requested name.
            InputStream resAsStream = clazz.getResourceAsStream(key);
            if (resAsStream != null) {
                LOGGER.log(Content.unscramble(""), key);
                ress.add(resAsStream);
            }
        }
        return ress.toArray(new InputStream[0]);
    }

    /**
     * Non-ICC colour spaces fall back to their own toString.
     */
    private static String describeColorSpace(ColorSpace colorSpace) {
        if (colorSpace instanceof ICC_ColorSpace) {
            return ImageSupport.describeIcc((ICC_ColorSpace) colorSpace);
        }
        return colorSpace.toString();
    }

    /**
     * Band offsets and bank indices are both written in radix 10 through joinInts.
     */
    private static String describeInterleaved(PixelInterleavedSampleModel pism) {
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append(pism.getClass().getName());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(pism.getWidth());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(pism.getHeight());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(pism.getNumBands());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(pism.getDataType());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(pism.getScanlineStride());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(pism.getTransferType());
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(pism.getNumDataElements());
        stringBuilder.append(Content.unscramble(""));
        stringBuilder.append(ImageSupport.joinInts(pism.getBandOffsets(), 10));
        stringBuilder.append(ErrorStrings2.unscramble(""));
        stringBuilder.append(ImageSupport.joinInts(pism.getBankIndices(), 10));
        stringBuilder.append(Content.unscramble(""));
        return stringBuilder.toString();
    }
}
