package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/** Low level string processing utilities. */
public class TextUtils {

  /** Normalize the separator characters in the provided path, making
   * it consistent with the host file system. */
  public static String normalizeSeparators(final String path) { return path.replace(TextUtils.UNIX_SEPARATOR, File.separatorChar).replace(TextUtils.WINDOWS_SEPARATOR, File.separatorChar); }

  /**
   * Strip the delimiter strings from both ends of the trimmed value and wrap the result
   * again where it still contains them.
   * @throws IllegalArgumentException for some combinations of contained delimiters
   */
  public static String trimDelimiters(final String value) {
    String unquoted=value.trim();
    while (unquoted.startsWith("") || unquoted.startsWith(""))
      unquoted=unquoted.substring(1);
    while (unquoted.endsWith("") || unquoted.endsWith(""))
      unquoted=unquoted.substring(0, unquoted.length() - 1);
    final StringBuilder sb=new StringBuilder();
    if (unquoted.indexOf("") > -1) {
      if (unquoted.indexOf("") > -1)
        throw new IllegalArgumentException(CodecFacade.lookupString(""));
      sb.append("").append(unquoted).append("");
      return sb.toString();
    }
    if ((unquoted.indexOf("") > -1) || (unquoted.indexOf(BufferedImageFactory.j("")) > -1)) {
      sb.append("").append(unquoted).append("");
      return sb.toString();
    }
    return unquoted;
  }

  /** Replace ${name} references in the text with the values of the map. */
  public static StringBuffer interpolate(final String substring, final Map<? super String, ?> x, final boolean lenient) {
    StringBuffer sb = new StringBuffer();
    
    if (substring == null || substring.length() == 0) {
      return sb;
    }
    
    if (x == null || x.size() == 0) {
    	sb.append(substring);
    	return sb;
    }

    final int max = substring.length();
    
    for (int j=0; j<max; j++)
       {
       char c=substring.charAt(j);
       switch (c)
          {
          case '$':
             {
             int start=j+1;
             StringBuilder expr=new StringBuilder();
             c=(start<max) ? substring.charAt(start) : ' ';
             if (c=='{')
                {
                start++;
                for (; start<substring.length(); start++)
                   {
                   c=substring.charAt(start);
                   if (c=='_' || c=='.' || c=='-' || c=='+' || Character.isLetterOrDigit(c))
                      expr.append(c);
                   else
                      break;
                   }
                j=start;

                Object value;
            if (expr.length() < 0) {
              continue;
            }

            value=x.get(expr.toString());
                String result=null;
                if (value instanceof File)
                   result=TextUtils.normalizeSeparators(((File)value).getAbsolutePath());
                else if (value != null)
                   result=value.toString();
                if (result != null)
                   sb.append(result);
                   else
                   if (!lenient)
                      throw new RuntimeException(CodecFacade.lookupString("")+expr);
                      else
                      sb.append(BufferedImageFactory.j(""))
                        .append(expr.toString())
                        .append("");
                c=substring.charAt(start);
                if (c!='}')
                   throw new RuntimeException(BufferedImageFactory.j("")+expr);
                continue;
                }
             sb.append('$');
             continue;
             }
          default:
                  sb.append(c);
	  }
	}
    return sb;
  }

  /**
   * @return the parts joined with the delimiter
   */
  public static String join(final String[] parts, final String delimiter) {
    final StringBuilder sb = new StringBuilder();
    for (int i=0; i<parts.length; i++) {
      if (i > 0)
        sb.append(delimiter);
      sb.append(parts[i]);
    }
    return sb.toString();
  }

  public static boolean isWrapped(final String value) { return (value.startsWith("") && value.endsWith("")) || (value.startsWith("") && value.endsWith("")); }

  /** @return an array of string tokens **/
  public static String[] split(final String value, final String delim) {
    final StringTokenizer st=new StringTokenizer(value, delim);
    final List<String> tokens=new ArrayList<String>();
    while (st.hasMoreTokens())
      tokens.add(st.nextToken());
    return tokens.toArray(new String[tokens.size()]);
  }

  private static final String EMPTY_PREFIX = "";
  private static final String EMPTY_SUFFIX = "";

  /** Forward slash to denote a path or path component. */
  private static final char UNIX_SEPARATOR = '/';
  /** Backslash to denote a path or path component. */
  private static final char WINDOWS_SEPARATOR = '\\';
}
