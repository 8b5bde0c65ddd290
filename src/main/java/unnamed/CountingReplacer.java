/*
 * Counts matches whose text equals one fixed string and supplies a fixed replacement for them; for
 * any other match it returns null.
 */
package unnamed;

import java.util.regex.Matcher;

public class CountingReplacer
  implements MatchReplacer
{
  public final PlaceholderFormatter source;
  public final int[] counts;
  
  public CountingReplacer(PlaceholderFormatter paramPlaceholderFormatter, int[] paramArrayOfInt)
  {
    this.source = paramPlaceholderFormatter;
    // The array is shared with the caller, who reads the running total from counts[0].
    this.counts = paramArrayOfInt;
  }
  
  public String replace2(Matcher paramMatcher, String paramString, FormatOptions paramFormatOptions, StringBuffer paramStringBuffer)
  {
    if (paramString.equals(EncoderStream.j("")))
    {
      // Only the first element of counts is used.
      this.counts[0] += 1;
      return StringArrayReader.j("");
    }
    return null;
  }
}
