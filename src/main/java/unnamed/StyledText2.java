/*
 * Pairs a character sequence with a StringFilter style; append and concat build new instances
 * instead of changing this one. ORDER compares instances through StringKeyComparator, and
 * asIterable gives a collection whose only element is this object.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

public final class StyledText2 implements ItemSource
{
  public static final Comparator<StyledText2> ORDER = new StringKeyComparator();
  private final StringFilter style;
  private final CharSequence text;

  public StyledText2(CharSequence text, StringFilter style)
  {
    this.text = text;
    this.style = style;
  }

  public static CharSequence textOf(StyledText2 other) { return other.text; }

  public StyledText2 append(CharSequence suffix)
  {
    // Appending copies the text into a new String and keeps this style unchanged.
    CharSequence sequence = text;String appended = sequence.toString();
    return new StyledText2(appended + suffix.toString(), style);
  }

  public CharSequence getText() {
    return text;
  }

  public StringFilter getStyle() {
    return style;
  }

  public StyledText2 concat(StyledText2 other)
  {
    // The joined text takes this style intersected with the other object's style; neither input is
    // modified.
    return new StyledText2(text.toString() + other.text.toString(), style.intersect(other.style));
  }

  public Iterable<StyledText2> asIterable()
  {
    return Collections.singleton(this);
  }
}
