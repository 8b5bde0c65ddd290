package unnamed;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * IndentedTextFormatter formats objects as indented text lines, descending into the
 * children of objects implementing the {@link Stateful} interface.
 *
 */

public class IndentedTextFormatter {
  /** Appended after every formatted line. */
  private static final String NEWLINE = System.getProperty(ArrayIterator2.decodeString(""));
  
  /**
   * This method can be used to create the toString formatted nested.
   * <p>
   * Usage: IndentedTextFormatter.formatNested(this, true, 0, "  ");
   * </p>
   *
   * @param o Object on which we want to apply the toString
   * @param decompose If we want to decompose the Stateful derived Object
   * @param indentCount Start with how many indentation units of the indentation
   * @param indentation Define what is one unit of the indentation.
   * @return Return the formatted toString of the inputted object
   */
  public static List formatNested(final Object o,
                                         final boolean decompose,
                                         final int indentCount,
                                         final String indentation) {
    final List lines = new ArrayList();

    if (o instanceof Stateful) {
      final Stateful stateful = (Stateful) o;
      lines.add(indentLines(indentCount, indentation, stateful.getLabel()));
      if (decompose) {
        if (stateful.hasChildArray()) {
          final Object[] objs = stateful.getChildArray();
          for (int i = 0; i < objs.length; i++) {
            lines.addAll(formatNested(objs[i], decompose, indentCount + 1, indentation));
          }
        }
        else {
          final Iterator IteratorClass = stateful.childIterator();
          while (IteratorClass.hasNext()) {
            final Object obj = IteratorClass.next();
            lines.addAll(formatNested(obj, decompose, indentCount + 1, indentation));
          }
        }
      }
    }
    else {
      lines.add(indentLines(indentCount, indentation, o.toString()));
    }

    return lines;
  }

  /**
   * This method adds the indentation to every line of the given value string.
   *
   * @param indentCount Number of indentation unit to add
   * @param indentation What is an indentation unit
   * @param value Value to apply the indentation on.
   * @return Return the newly indented text.
   */
  private static String indentLines(final int indentCount,
                                    final String indentation,
                                    final String value) {
    final StringBuffer result = new StringBuffer();

    final StringBuffer indents = new StringBuffer();
    for (int i = 0; i < indentCount; i++) {
      indents.append(indentation);
    }

    try {
      LineNumberReader lnr = new LineNumberReader(new StringReader(value));

      for (String line = lnr.readLine(); line != null; line = lnr.readLine()) {
        result.append(indents).append(line).append(NEWLINE);
      }
    }
    catch (IOException ioe) {
      result.append(indents).append(ioe.getMessage()).append(NEWLINE);
    }

    return result.toString();
  }
}
