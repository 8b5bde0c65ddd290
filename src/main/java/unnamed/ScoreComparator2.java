/*
 * Comparator for ScoredItem2 entries that casts both arguments, so elements of any other type fail
 * with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders color entries by descending score; equal scores by descending count.
 */
public class ScoreComparator2 implements Comparator {

  private final MedianCutQuantizer owner;

  public ScoreComparator2(MedianCutQuantizer owner) {
    this.owner = owner;
  }

  @Override
  public int compare(final Object o1, final Object o2) {
    ScoredItem2 colorCount1 =
      (ScoredItem2) o1;
    ScoredItem2 colorCount2 =
      (ScoredItem2) o2;

    // Subtracting the first value from the second yields descending order: scores 5 and 3 give -2,
    // so the entry with score 5 sorts first.
    if (colorCount1.score == colorCount2.score) {
      return colorCount2.count - colorCount1.count;
    }
    return colorCount2.score - colorCount1.score;
  }

}
