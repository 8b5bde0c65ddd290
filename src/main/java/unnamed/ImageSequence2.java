/*
 * Holds one image's header, optional metadata and eight Hashtables of parts keyed by strings built
 * from resource text plus page and frame indices. Each factory method passes this sequence to a
 * new part object, and newBookmark also raises the count that bounds toText's bookmark scan.
 * copyUpTo makes a shallow clone and then gives the copy its own header and image entries. The
 * describe methods and toText build text by concatenating the string form of each part found under
 * its key, with frame loops bounded by header.numComponents.
 */
package unnamed;

import java.util.Hashtable;

import jj2000.j2k.codestream.Markers;
import jj2000.j2k.wavelet.FilterTypes;

/**
 * 图像数据对象，各类数据按字符串键保存在散列表中
 *
 */
public class ImageSequence2 implements Markers, StatusCodes, FilterTypes, Cloneable {

    /**
     * 图像头部
     */
    public TileComponentInfo header;

    /**
     * 图像元数据
     */
    public MetadataBlock metadata;

    /**
     * 图像
     */
    public Hashtable images;
    /**
     * 帧数据
     */
    public Hashtable properties = new Hashtable();
    /**
     * 图片数据
     */
    public Hashtable pictures;

    /**
     * 字体数据
     */
    public Hashtable fonts;

    /**
     * 形状数据
     */
    public Hashtable shapes;

    /**
     * 图案数据
     */
    public Hashtable patterns;

    /**
     * 缩略图
     */
    public Hashtable thumbnails;

    /**
     * 书签
     */
    public Hashtable bookmarks;

    /**
     * @return 一个新的书签数据
     */
    public DataBlock2 newBookmark() {
        // Counts bookmarks created, not bookmarks stored; toText scans bookmark keys 0 to
        // pageCount - 1, so a bookmark stored under a higher index is not described.
        pageCount += 1;
        return new DataBlock2(this);
    }

    /**
     * @return 一个新的图片数据
     */
    public TileHeaderInfo newPicture() {
        // The factory methods only pass this sequence to the new object and return it; none of
        // them adds anything to the tables itself.
        return new TileHeaderInfo(this);
    }

    /**
     * @return 一个新的字体数据
     */
    public DisplayInfo newFont() {
        return new DisplayInfo(this);

    }

    /**
     * @return 一个新的形状数据
     */
    public ShapeData newShape() {
        return new ShapeData(this);
    }

    /**
     * @return 一个新的图案数据
     */
    public QuantizedBlock newPattern() {
        return new QuantizedBlock(this);
    }

    /**
     * @return 一个新的缩略图
     */
    public ThumbnailData newThumbnail() {
        return new ThumbnailData(this);
    }

    /**
     * @return 一个新的帧数据
     */
    public DumpStatistics newFrame() {
        return new DumpStatistics(this);
    }

    /**
     * @return 一个新的图像头部数据
     */
    public TileComponentInfo newHeader() {
        return new TileComponentInfo(this);
    }

    /**
     * @return 一个新的图像数据
     */
    public CodingParams newImage() {
        return new CodingParams(this);
    }

    /**
     * @return 一个新的元数据
     */
    public MetadataBlock newMetadata() {
        return new MetadataBlock(this);
    }

    /**
     * @param upToPage 复制序号 0 至 upToPage - 1 的图像数据
     * @return 此对象的拷贝，头部和图像数据另行复制
     */
    public ImageSequence2 copyUpTo(int upToPage) {
        ImageSequence2 ret;
        try {
            // The class implements Cloneable, so Object.clone does not throw here. Its copy is
            // shallow, so every table field of ret still points at this object's tables until
            // replaced below.
            ret = (ImageSequence2) this.clone();    // 拷贝此图像对象
        } catch (CloneNotSupportedException cnse) {
            throw new Error(ImageStrings.getString(""));
        }
        // Requires header to be set, and the copy gets its own header.
        ret.header = this.header.copy();        // 拷贝头部
        // A new table holding the same image objects; the entries checked below are replaced with
        // copies, and all others stay shared with this sequence.
        ret.images = (Hashtable) this.images.clone();
        {
            // The entry under the bare key is copied whatever upToPage is.
            if (this.images.get(BrightnessContrastFilter.j("")) != null) {
                CodingParams image = (CodingParams) (this.images.get(ImageStrings.getString("")));
                ret.images.put(BrightnessContrastFilter.j(""), image.copy());
            }
            // For upToPage 3, indices 0, 1 and 2 are checked; with 0 or less, only the bare-key
            // entry above is copied.
            for (int i = 0; i < upToPage; i++) {
                //多页图像
                if (this.images.get(ImageStrings.getString("") + i) != null) {
                    CodingParams image = (CodingParams) (this.images.get(BrightnessContrastFilter.j("") + i));
                    ret.images.put(ImageStrings.getString("") + i, image.copy());
                }
            }
        }
        return ret;
    }

    /**
     * @return 已创建的书签数据个数
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Describes the data stored for the page pageToStart
     *
     * @param pageToStart page index
     * @param nPages not used
     */
    public String describeRange(int pageToStart, int nPages) {
        // Frame loops run over header.numComponents indices, so header must be set before calling.
        int nFrames = header.numComponents;
        int first = pageToStart;
        // Parts are appended in a fixed order (image, pictures, shape, patterns, fonts,
        // thumbnail), and absent entries add nothing.
        String s2 = "";
        if (this.images.get(ImageStrings.getString("") + first) != null) {
            CodingParams image = (CodingParams) (this.images.get(BrightnessContrastFilter.j("") + first));
            s2 = s2 + image;
        }
        for (int i = 0; i < nFrames; i++) {
            // Per-frame keys join a prefix, the page index, a second string and the frame index,
            // so page 2 frame 0 and page 2 frame 1 are separate entries.
            if (this.pictures.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i) != null) {
                TileHeaderInfo picture 
                 = (TileHeaderInfo) (this.pictures.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i));
                s2 = s2 + picture;
            }
        }
        if (this.shapes.get(ImageStrings.getString("") + first) != null) {
            ShapeData shape = (ShapeData) (this.shapes.get(BrightnessContrastFilter.j("") + first));
            s2 = s2 + shape;
        }
        for (int i = 0; i < nFrames; i++) {
            if (this.patterns.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i) != null) {
                QuantizedBlock pattern = (QuantizedBlock) (this.patterns.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i));
                s2 = s2 + pattern;
            }
        }
        for (int i = 0; i < nFrames; i++) {
            if (this.fonts.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i) != null) {
                DisplayInfo font = (DisplayInfo) (this.fonts.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i));
                s2 = s2 + font;
            }
        }
        if (this.thumbnails.get(ImageStrings.getString("") + first) != null) {
            ThumbnailData thumbnail
                    = (ThumbnailData) (this.thumbnails.get(BrightnessContrastFilter.j("") + first));
            s2 = s2 + thumbnail;
        }
        return s2;
    }

    /**
     * Describes the first nPages frames and the other data
     * stored for the page pageToStart
     *
     * @param pageToStart page index
     * @param nPages number of frames to describe
     */
    public String describeRange2(int pageToStart, int nPages) {
        int nFrames = header.numComponents;
        int first = pageToStart;
        String s2 = "";
        // Runs nPages times over properties without a presence check, so a missing frame appends
        // the text "null". label starts from the text built so far, so each pass extends s2.
        for (int i = 0; i < nPages; i++) {
            String label = s2 + BrightnessContrastFilter.j("") + i + ImageStrings.getString("") + first + BrightnessContrastFilter.j("");
            DumpStatistics frame
                    = (DumpStatistics) (this.properties.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i));
            s2 = label + frame;
        }
        // After the frames, the same parts as in describeRange are appended in the same order.
        if (this.images.get(ImageStrings.getString("") + first) != null) {
            CodingParams image = (CodingParams) (this.images.get(BrightnessContrastFilter.j("") + first));
            s2 = s2 + image;
        }
        for (int i = 0; i < nFrames; i++) {
            if (this.pictures.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i) != null) {
                TileHeaderInfo picture
                        = (TileHeaderInfo) (this.pictures.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i));
                s2 = s2 + picture;
            }
        }

        if (this.shapes.get(ImageStrings.getString("") + first) != null) {
            ShapeData shape = (ShapeData) (this.shapes.get(BrightnessContrastFilter.j("") + first));
            s2 = s2 + shape;
        }
        for (int i = 0; i < nFrames; i++) {
            if (this.patterns.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i) != null) {
                QuantizedBlock pattern = (QuantizedBlock) (this.patterns.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i));
                s2 = s2 + pattern;
            }
        }
        for (int i = 0; i < nFrames; i++) {
            if (this.fonts.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i) != null) {
                DisplayInfo font = (DisplayInfo) (this.fonts.get(ImageStrings.getString("") + first + BrightnessContrastFilter.j("") + i));
                s2 = s2 + font;
            }
        }
        if (this.thumbnails.get(ImageStrings.getString("") + first) != null) {
            ThumbnailData thumbnail
                    = (ThumbnailData) (this.thumbnails.get(BrightnessContrastFilter.j("") + first));
            s2 = s2 + thumbnail;
        }
        return s2;
    }

    /**
     * 创建空的图像数据对象
     */
    public ImageSequence2() {
        super();
        // properties is created at its declaration and the other seven tables here, so every table
        // of a new sequence is non-null, while header and metadata stay null until set.
        images = new Hashtable();
        pictures = new Hashtable();
        fonts = new Hashtable();
        shapes = new Hashtable();
        patterns = new Hashtable();
        thumbnails = new Hashtable();
        bookmarks = new Hashtable();
        pageCount = 0;
    }

    /**
     * 已创建的书签数据个数
     */
    private int pageCount;

    /**
     * @return 头部及各数据的文本描述
     */
    public String toText() {
        // Starts with the header's text; these entries use keys without a page index, and frame
        // loops again run to header.numComponents.
        int nFrames = header.numComponents;
        String s2 = "" + header;
        if (this.images.get(BrightnessContrastFilter.j("")) != null) {
            CodingParams image = (CodingParams) (this.images.get(ImageStrings.getString("")));
            s2 = s2 + image;
        }
        for (int i = 0; i < nFrames; i++) {
            if (this.pictures.get(BrightnessContrastFilter.j("") + i) != null) {
                TileHeaderInfo picture
                        = (TileHeaderInfo) (this.pictures.get(ImageStrings.getString("") + i));
                s2 = s2 + picture;
            }
        }
        if (this.shapes.get(BrightnessContrastFilter.j("")) != null) {
            ShapeData shape = (ShapeData) (this.shapes.get(ImageStrings.getString("")));
            s2 = s2 + shape;
        }
        for (int i = 0; i < nFrames; i++) {
            if (this.patterns.get(BrightnessContrastFilter.j("") + i) != null) {
                QuantizedBlock pattern = (QuantizedBlock) (this.patterns.get(ImageStrings.getString("") + i));
                s2 = s2 + pattern;
            }
        }
        for (int i = 0; i < nFrames; i++) {
            if (this.fonts.get(BrightnessContrastFilter.j("") + i) != null) {
                DisplayInfo font = (DisplayInfo) (this.fonts.get(ImageStrings.getString("") + i));
                s2 = s2 + font;
            }
        }
        if (this.thumbnails.get(BrightnessContrastFilter.j("")) != null) {
            ThumbnailData thumbnail = (ThumbnailData) (this.thumbnails.get(ImageStrings.getString("")));
            s2 = s2 + thumbnail;
        }
        // metadata is optional, and null adds nothing.
        if (this.metadata != null) {
            s2 = s2 + metadata;
        }
        // Bookmark keys 0 to pageCount - 1, the count kept by newBookmark.
        for (int i = 0; i < pageCount; i++) {
            if (this.bookmarks.get(BrightnessContrastFilter.j("") + i) != null) {
                DataBlock2 bookmark = (DataBlock2) (this.bookmarks.get(ImageStrings.getString("") + i));
                s2 = s2 + bookmark;
            }
        }
        return s2;
    }
}
