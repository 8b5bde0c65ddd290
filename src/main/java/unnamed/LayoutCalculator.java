/*
 * Whenever the layout changes, recomputes the derived offsets and sizes from the pixel stride, the
 * scanline stride and three band offsets.
 */
package unnamed;

public class LayoutCalculator extends PixelLayout
{
  @Override
  public void onLayoutChanged()
  {
    int i = getPixelStride();
    int j = getScanlineStride();
    // For a pixel stride of 3 and a scanline stride of 30, k is 33, and dataOffset becomes 33 +
    // bandOffset1.
    int k = j + i;
    this.sampleWidth = (j + bandOffset0);
    this.tileWidth = bandOffset1;
    this.dataOffset = (k + bandOffset1);
    this.pixelOffset = (i + bandOffset2);
    this.numBands = (k + bandOffset0);
    this.dataType = bandOffset0;
    this.tileHeight = (i + bandOffset0);
    this.bandStride = (i + bandOffset1);
    this.yOffset = (j + bandOffset1);
    this.sampleHeight = bandOffset2;
    this.numElements = (k + bandOffset2);
    this.xOffset = (j + bandOffset2);
  }
}
