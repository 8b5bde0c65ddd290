package unnamed;

import java.awt.image.Raster;

/**
 * Tonal and contrast adjustment on 16-bit pixel color component data.
 */
public abstract class TonalAdjustment {
    private static final int UNIT_SCALE = 1024;
    public static final int MAX_SAMPLE= 65535;


  //#region MapSample


  /**
   * Gets the contrast and tonal adjusted luminosity value from the source luminosity value.
   * Performs the following order of operations.
   * <ol>
   * <li>sample = MAX(input - offset, 0)</li>
   * <li>sample = sample * slope / 1024</li>
   * <li>sample = MIN(sample, MAX_SAMPLE)</li>
   * <li>sample = lookupTable[sample], if a table is set</li>
   * </ol>
   *
   * @param  slope  the slope value.
   * @param  sample  the source luminosity value
   * @return  the contrast and tonal adjusted luminosity value
   */
  public short mapSample(final int slope, int sample) {
    sample -= offset;
    if (sample < 0) {
      sample = 0;
    }

    sample = sample * slope / UNIT_SCALE;
    sample = (sample < MAX_SAMPLE) ? sample : MAX_SAMPLE;

    if (lookupTable != null) {
      sample = lookupTable[sample] & 0xffff;

    }

    return (short) sample;
  }

  //#endregion

  //#region Apply

  /**
   * Applies tonal adjustment to the source raster.
   * 
   * @param  rSrcDst the source raster.
   * @param  pl the pixel layout.
   */
  public abstract void apply(final Raster rSrcDst, final PixelLayout pl);

  //#endregion

    /**
     * Scale in 10-bit fixed point, hence 1024 is 1.0.
     */
    public int scale= UNIT_SCALE;


    private short[] lookupTable;
    
  /**
   * The tonal slope which can be set to rescale luminosity.  It
   * has a 10-bit fixed scale, hence 1024 is 1.0.
   */
  public int slope= UNIT_SCALE;

    /**
     * Gain in 10-bit fixed point, hence 1024 is 1.0.
     */
  public int gain= UNIT_SCALE;

    /**
     * Offset subtracted from each sample before scaling.
     */
    private int offset;

    /**
     * Set the lookup table.
     * 
     * @param table the new lookup table.
     */
    public void setLookupTable(short[] table) {
        assert (table == null || table.length == MAX_SAMPLE + 1);
        lookupTable= table;
    }

 /**
  * Sets the slope.
  *
  * @param slope net multiplier
  */
  public void setSlope(final double slope) {
      this.slope= (int) Math.round(slope * UNIT_SCALE);
  }

  /**
  * Sets the pixel scale.
  *
  * @param scale2 pixel scalar
  */
 public void setScale(final double scale2) {
     this.scale= (int) Math.round(scale2 * UNIT_SCALE);
 }

  /**
  * Sets the offset subtracted from each sample.
  *
  * @param lightDiffOff the new offset
  */
 public void setOffset(final int lightDiffOff) {
     this.offset= lightDiffOff;
 }

  /**
  * Sets the gain.
  *
  * @param gain the gain
  */
  public void setGain(final double gain) {
      this.gain= (int) Math.round(gain * UNIT_SCALE);
  }
}
