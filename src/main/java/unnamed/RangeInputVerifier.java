/*
 * Swing input verifier that accepts a text component only when its text parses as a double within
 * min and max, both inclusive. It colors the text black when the value is valid and red when it is
 * not. The constructor and setters keep min no greater than max.
 */
package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class RangeInputVerifier extends InputVerifier {
  public static final Color INVALID_COLOR = Color.red;
  public static final Color VALID_COLOR = Color.black;
  public double min = -1.7976931348623157E+308D;
  public double max = 1.7976931348623157E+308D;

  public void setMax(double d)
    throws IllegalArgumentException {
    if (d < this.min) {
      throw new IllegalArgumentException(
        PerlinNoise.xorDecode(""));
    }

    this.max = d;
  }

  public void setMin(double d)
    throws IllegalArgumentException {
    if (d > this.max) {
      throw new IllegalArgumentException(
        DescriptionText.decode((Object) ""));
    }

    this.min = d;
  }

  public RangeInputVerifier(double d1, double d2)
    throws IllegalArgumentException {
    if (d1 > d2) {
      throw new IllegalArgumentException(
        PerlinNoise.xorDecode(""));
    }

    this.min = d1;
    this.max = d2;
  }

  @Override
  public boolean verify(JComponent c) {
    // Any failure, such as a component that is not a JTextComponent or text that does not parse,
    // counts as invalid; with bounds 0 and 10, "10" passes and "abc" fails.
    try {
      JTextComponent tc = (JTextComponent)c;
      String s = tc.getText();
      double d = Double.parseDouble(s);

      if ((d < this.min) || (d > this.max)) {
        c.setForeground(INVALID_COLOR);
        return false;
      }
    } catch (Exception e) {
      c.setForeground(INVALID_COLOR);
      return false;
    }
    c.setForeground(VALID_COLOR);
    return true;
  }

  public RangeInputVerifier()
  {
    this.max = Double.MAX_VALUE;
  }
}
