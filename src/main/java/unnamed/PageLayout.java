package unnamed;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;

/**
 * Shape whose extent is computed from the size of its image and the
 * column widths and row heights it covers.
 */
public final class PageLayout extends DrawingShape {
    public static final int VALUE_TWO = 2;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SEVEN = 7;

    // Width divisor for a column of the default width
    private static final float SCALE_FULL = 72.0f / 2.25f;
    // Width divisor for any other column
    private static final float SCALE_OTHER = 36.56f;

    // Divisor applied to row heights
    private static final int LEVEL_DIVISOR = 15;

    private int pageIndex;

    public PageDocument document;

    // Picks the width divisor depending on whether the column has the default width
    private float scaleFor(final int ordinal) {
        final int fullLevel = this.document.sheet.getDefaultColumnWidth() * 256;
        final int width = this.document.sheet.getColumnWidth(ordinal);

        if (width == fullLevel) {
            return SCALE_FULL;
        } else {
            return SCALE_OTHER;
        }
    }

    // Width of a column in layout units
    private float unitWidth(int widthOrdinal) {
        final int width = this.document.sheet.getColumnWidth(widthOrdinal);
        final float scale = this.scaleFor(widthOrdinal);
        return width / scale;
    }

    // Height of a row in layout units; missing rows use the default height
    private float heightAt(final int height) {
        final EntryTable3 levels = this.document.sheet.getRow(height);
        final float rowHeight;
        if (levels != null) {
            rowHeight = levels.value() * 20; // points to twips
        } else {
            rowHeight = this.document.sheet.getDefaultRowHeight();
        }
        return rowHeight / LEVEL_DIVISOR;
    }

    public RangeConfig layoutAtOriginal() {
        return this.layoutAtScale(1);
    }

    // Computes the end column and row, with their offsets, that the scaled image reaches
    public RangeConfig layoutAtScale(final double scale) {
        final RangeConfig range = (RangeConfig) this.getPaint();
        final Dimension layoutSize = this.getPageSize();

        final double pageWidth = layoutSize.getWidth() * scale;
        final double pageHeight = layoutSize.getHeight() * scale;

        // Horizontal direction
        float RBPointCount = 0;
        int brX = 0;
        // the first column only counts from its start offset
        RBPointCount += this.unitWidth(range.lowShort) * (1f - (float) range.startCoarse / 1024);
        short newCol = (short) (range.lowShort + 1);
        while (RBPointCount < pageWidth) {
            final short col = newCol;
            newCol++;
            RBPointCount += this.unitWidth(col);
        }
        // the last column is only partly covered
        if (RBPointCount > pageWidth) {
            newCol--;
            final double fullWidth = this.unitWidth(newCol);
            final double unfitted = RBPointCount - pageWidth;
            final double fitted = fullWidth - unfitted;
            brX = (int) (fitted / fullWidth * 1024);
        }

        range.highShort = newCol;
        range.endCoarse = brX;

        // Vertical direction
        float LScrollBX = 0;
        int brY = 0;
        LScrollBX += (1f - (float) range.startFine / 256) * this.heightAt(range.low);
        int row = range.low + 1;
        while (LScrollBX < pageHeight) {
            LScrollBX += this.heightAt(row++);
        }

        // the last row is only partly covered
        if (LScrollBX > pageHeight) {
            row = row - 1;
            final double lower = this.heightAt(row);
            final double brd = LScrollBX - pageHeight;
            brY = (int) ((lower - brd) / lower * 256);
        }

        range.high = row;
        range.endFine = brY;
        return range;
    }

    public void setPageIndex(final int pageIndex) {
        this.pageIndex = pageIndex;
    }

    // Resizes the anchor to the image at the given scale, keeping its start
    public void applyScale(final double scale) {
        final RangeConfig range = (RangeConfig) this.getPaint();
        range.setLevel(PageLayout.VALUE_TWO);
        final RangeConfig rect = this.layoutAtScale(scale);

        final int widthT = range.getLow() + (rect.getHigh() - rect.getLow());
        final int heightT = range.getStart() + (rect.getEnd() - rect.getStart());
        range.setHighShort((short) heightT);
        range.startCoarse = 0;
        range.endCoarse = rect.getDx2();
        range.setHigh(widthT);
        range.startFine = 0;
        range.endFine = rect.getDy2();
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public PageLayout(final ShapeStyle style, final RangeBase sharedState) {
        super(style, sharedState);
        this.setShapeType(VALUE_SEVEN + 1);
    }

    // Reads the pixel size of the image this shape shows
    public Dimension getPageSize() {
        final ImageRecord page = this.document.sheet.book.getImage(this.pageIndex);
        final byte[] abk = page.getPictureData();
        final int format = page.getFormat();
        return ImageDimensions.readDimensions(new ByteArrayInputStream(abk), format);
    }

    public void applyOriginalScale() {
        this.applyScale(1);
    }
}
