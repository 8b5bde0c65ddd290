/*
 * Produces double values in one of six modes chosen by an int: a constant, draws from a generator
 * driven by value and mean, draws from a distribution loaded from a URL, or numbers replayed line
 * by line from that URL. The generator is fixed at construction. initialize builds the
 * distribution from the URL and overwrites value and mean with its center and deviation, so it
 * must run before mode 0 draws. The file mode keeps an open reader across calls until close is
 * called.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class StatisticsReader
{
  public static final int MODE_STATS = 0;
  public static final int MODE_READ_FILE = 1;
  public static final int MODE_SAMPLE_UNIFORM = 2;
  public static final int MODE_SAMPLE_GAUSSIAN = 3;
  public static final int MODE_SAMPLE_WITH_PARAMS = 4;
  public static final int MODE_CONSTANT = 5;
  /**
   * Starts in constant mode, returning value, which starts at 0.
   */
  private int mode = 5;
  private double value = 0.0D;
  /**
   * After initialize this holds the loaded data's deviation, not its mean.
   */
  private double mean = 0.0D;
  private ValueDistribution stats = null;
  private URL url = null;
  private BufferedReader reader = null;
  private final SecureRandomSource generator;
  
  public ValueDistribution getStats()
  {
    return this.stats;
  }

  public void setUrl(String spec)
    throws MalformedURLException
  {
    this.url = new URL(spec);
  }
  
  public void setUrl(URL url) {
    this.url = url;
  }
  
  public URL getUrl() {
    return this.url;
  }
  
  public void setMode(int mode) {
    this.mode = mode;
  }
  
  public int getMode() {
    return this.mode;
  }
  
  public void setValue(double value) {
    this.value = value;
  }
  
  public double getValue() {
    return this.value;
  }
  
  public void setMean(double mean) {
    this.mean = mean;
  }
  
  public double getMean() {
    return this.mean;
  }
  
  public StatisticsReader() {
    this.generator = new SecureRandomSource();
  }
  
  @Deprecated
  public StatisticsReader(SecureMath provider)
  {
    this.generator = provider.getRng();
  }
  
  public StatisticsReader(RandomSource source) {
    this.generator = new SecureRandomSource(source);
  }
  
  public void initialize(int binCount)
    throws NullArgumentException2, IOException, ZeroValueException
  {
    this.stats = new ValueDistribution(binCount, this.generator.getDefaultRng());
    
    this.stats.load(this.url);
    this.value = this.stats.getSummary().getCenter();
    this.mean = this.stats.getSummary().getDeviation();
  }
  
  public void resetToDefault()
    throws IOException, ZeroValueException, NullArgumentException2
  {
    // Rebuilds the distribution with 1000 bins from the current URL.
    initialize(1000);
  }
  
  public void open()
    throws IOException
  {
    // Any previous reader is closed first, and a failure while closing is ignored so that the
    // reopen still happens.
    if (this.reader != null) {
      try {
        this.reader.close();
        this.reader = null;
      } catch (IOException ignored) {}
    }
    this.reader = new BufferedReader(new InputStreamReader(this.url.openStream(), ""));
  }
  
  public void close()
    throws IOException
  {
    if (this.reader != null) {
      this.reader.close();
      this.reader = null;
    }
  }
  
  // At the end of the data the reader starts over from the beginning once
  private double readValue()
    throws IOException, MathException
  {
    String line = null;
    // The reader is opened on first use, so callers need not call open.
    if (this.reader == null) {
      open();
    }
    if ((line = this.reader.readLine()) == null) {
      close();
      open();
      
      if ((line = this.reader.readLine()) == null) {
        throw new MathException(LocalizedFormats.NO_DATA_AT_URL, this.url);
      }
    }
    // Each line must be a plain number; anything else, blank lines included, makes parseDouble
    // throw NumberFormatException.
    return Double.parseDouble(line);
  }
  
  private double sampleWithParams()
    throws ArithmeticError
  {
    return this.generator.combineDoubles(this.value, this.mean);
  }
  
  private double sampleUniform() throws ArithmeticError {
    // Passes 0 and twice value, so value 3 gives 0 and 6, a pair whose midpoint is value.
    return this.generator.computeDoublePair(0.0D, this.value * 2.0D);
  }
  
  private double fromStats() throws MathException {
    // Mode 0 fails until initialize has loaded a distribution with at least one entry.
    if ((this.stats == null) || (this.stats.getEntries().size() == 0)) {
      throw new MathException(LocalizedFormats.NO_DISTRIBUTION_LOADED);
    }
    
    return this.stats.sample();
  }
  
  private double sampleGaussian() throws ArithmeticError {
    // Draws through sampleExponential with value as its argument.
    return this.generator.sampleExponential(this.value);
  }
  
  public double nextValue()
    throws IOException, MathException, ArithmeticError
  {
    switch (this.mode) {
    case 5: 
      return this.value;
    case 4: 
      return sampleWithParams();
    case 3: 
      return sampleGaussian();
    case 0: 
      return fromStats();
    case 1: 
      return readValue();
    case 2: 
      return sampleUniform();
    }
    
    // An unknown mode throws with each mode's label and number as message arguments.
    throw new MathException(LocalizedFormats.UNKNOWN_MODE, Integer.valueOf(this.mode), LabelDecoder.decode(""), Integer.valueOf(0), de.schlichtherle.xml.nuL.j(""), Integer.valueOf(1), LabelDecoder.decode(""), Integer.valueOf(2), de.schlichtherle.xml.nuL.j(""), Integer.valueOf(3), LabelDecoder.decode(""), Integer.valueOf(4), de.schlichtherle.xml.nuL.j(""), Integer.valueOf(5));
  }

  public double[] nextValues(int length)
    throws IOException, MathException, ArithmeticError
  {
    // A negative length throws NegativeArraySizeException, and zero gives an empty array without
    // drawing.
    double[] values = new double[length];
    for (int i = 0; i < length; i++) {
      values[i] = nextValue();
    }
    return values;
  }
  
  public void fillValues(double[] values) throws IOException, MathException, ArithmeticError
  {
    // Fills the caller's array in place with one nextValue call per slot, so in file mode it
    // advances the reader once per slot.
    for (int i = 0; i < values.length; i++) {
      values[i] = nextValue();
    }
  }
  
  public void setSeed(long seed) {
    this.generator.setSeed(seed);
  }
}
