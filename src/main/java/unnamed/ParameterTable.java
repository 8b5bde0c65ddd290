/*
 * Builds and serves an ordered table of parameter entries, each made from label parts, a display
 * color and a numeric min/max range. The constructor appends entries through addEntry: first a
 * long run of explicit calls, then six loops of blocks made by private helper methods. The order
 * of those calls fixes each entry's position. Callers get the shared table from getInstance, which
 * creates it on first use with defaultScale. They then read an entry's key, title, unit, color,
 * summary or range by position, or look up a position or entry by key. getMinimum and getMaximum
 * report a fixed -10..10 range for one position while a program-wide flag is set, and isCompatible
 * is a standalone static check on the integer parts of two numbers.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Vector;

import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.Palette;

/**
 * Every per-position accessor below is an index into entries, so a position is simply the order in
 * which the constructor appended that entry. Adding, removing or reordering one addEntry call, in
 * the constructor or in a helper, shifts every later position by one per entry.
 */
public class ParameterTable {
  /**
   * kindZero through kindSix end up holding 0 through 6 once class initialization completes. They
   * are public and not final, so those values hold only as long as no other code assigns them.
   */
  public static int kindFive;
  public static int kindFour = 4;
  public static int kindOne = 1;
  public static int kindSix;
  public static int kindThree;
  public static int kindTwo;
  public static int kindZero = 0;
  static {
    // Java runs static field initializers and static blocks in source order. kindFour, kindOne and
    // kindZero already hold their values from their declarations, and this block fills in the
    // other four before any outside caller can use the class.
    ParameterTable.kindTwo = 2;
    ParameterTable.kindThree = 3;
    ParameterTable.kindFive = 5;
    ParameterTable.kindSix = 6;
  }
  /**
   * The scale that getInstance passes to the constructor when it creates the shared table.
   */
  public static final double defaultScale = 6.6;
  public static final double maxScale = 14;
  /**
   * Holds the shared table. It stays null until the first getInstance call, and its null
   * initializer runs during class initialization, before any caller can reach getInstance.
   */
  private static ParameterTable instance = null;
  public static final double wideScale = 5.7;
  
  /**
   * Ordered storage for every entry. The constructor creates it empty and it grows only through
   * addEntry, which appends; no method here removes from it, so an entry's index stays fixed once
   * it is added.
   */
  private ArrayList<Entry> entries;
  
  /**
   * Lazy creation: the first call builds a table with defaultScale and stores it, and every later
   * call returns that same object. Entries appended later through addEntry on it are therefore
   * seen by every caller that uses getInstance.
   */
  public static ParameterTable getInstance() {
    if (ParameterTable.instance == null) {
      ParameterTable.instance = new ParameterTable(ParameterTable.defaultScale);
    }
    return ParameterTable.instance;
  }
  
  /**
   * Upper bound for a position. For the position equal to PreviewPhoto.COL_BASE, while
   * SolvaZoMain.hasFirstPhotoFlag() is true, it returns 10.0 without touching the list; otherwise
   * it returns the stored entry's getMax. An out-of-range pos makes ArrayList.get throw
   * IndexOutOfBoundsException, except on the COL_BASE path under the flag.
   */
  public double getMaximum(final int pos) {
    // this one position gets a fixed range while the flag is set
    if (pos == solvazo.photo.PreviewPhoto.COL_BASE && SolvaZoMain.hasFirstPhotoFlag()) {
      return 10.0;
    }
    // Any other position, or COL_BASE with the flag off, falls through to the entry the
    // constructor added at that index.
    final Entry e = entries.get(pos);
    return e.getMax();
  }
  
  /**
   * Mirror of getMaximum: the same position and flag give -10.0, so together the two methods
   * report -10..10 for that position whatever its entry stores. The condition appears in both
   * methods and must change in both to keep the pair consistent.
   */
  public double getMinimum(final int pos) {
    if (pos == solvazo.photo.PreviewPhoto.COL_BASE && SolvaZoMain.hasFirstPhotoFlag()) {
      return -10.0;
    }
    final Entry e = entries.get(pos);
    return e.getMin();
  }
  
  /**
   * Appends one Entry built from the label parts, color and range, passing this table to it.
   * Because it appends, the new entry's position is count() - 1 right after the call. It is
   * public, so calls after construction also extend the shared table.
   */
  public void addEntry(final String cat, final String symbolLetter, final String symbolIndex, final String unit, final Color color, final double min, final double max) {
    entries.add(new Entry(this, cat, symbolLetter, symbolIndex, unit, color, min, max));
  }
  
  /**
   * Appends six entries with the given category, color and x in the symbol index. The first has
   * range 0..5, the next four 0..1, and the last 0..0; that last one is the only one of the six
   * that also gets a symbolLetter. Every constructor loop ends each block with this helper, so
   * these six entries close every repeated block.
   */
  private void addSimpleEntries(final String cat, final String x, final Color c) {
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, 0.0, 5.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, 0.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, 0.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, 0.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, 0.0, 1.0);
    addEntry(cat + "", CodecException2.unscramble(""), "" + x + "", BeanMap.j_3(""), c, 0.0, 0.0);
  }
  
  /**
   * Appends ten entries and is used only by the second constructor loop. Their ranges are -1..1,
   * then four of -2..2, then -180..180, 0..100, -100..100 and 0..100, and finally a 0..0 entry
   * that carries a symbolLetter.
   */
  private void addPointEntries(final String cat, final String x, final Color color) {
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -1.0, 1.0);
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -2.0,
        2.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -2.0, 2.0);
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -2.0,
        2.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -2.0, 2.0);
    // The helper's only -180..180 range; addLineEntries has the same span at its tenth entry.
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -180.0,
        180.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, 0.0, 100.0);
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -100.0,
        100.0);
    // The lower bound is written -0.0. In Java it equals 0.0 under == and <, but Double.compare
    // and Double.equals treat it as smaller than 0.0.
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -0.0, 100.0);
    addEntry(cat + "", CodecException2.unscramble(""), "" + x + "", BeanMap.j_3(""), color, -0.0, 0.0);
  }
  
  /**
   * Appends fourteen entries: -1..1, then eight of -2..2, then -180..180, 0..100, -100..100 and
   * 0..100, and finally a 0..0 entry with a symbolLetter from BeanMap.j_3. Only the fourth, fifth
   * and sixth constructor loops use it, in the slot where the first loop uses addRangeEntries and
   * the second uses addPointEntries.
   */
  private void addLineEntries(final String cat, final String x, final Color color) {
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), color, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -2.0, 2.0);
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -2.0,
        2.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -2.0, 2.0);
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -2.0,
        2.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -2.0, 2.0);
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -2.0,
        2.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -2.0, 2.0);
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -2.0,
        2.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -180.0, 180.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), color, 0.0, 100.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), color, -100.0, 100.0);
    addEntry(
        cat + "",
        "",
        "" + x + "",
        CodecException2.unscramble(""),
        color,
        -0.0,
        100.0);
    addEntry(cat + "", BeanMap.j_3(""), "" + x + "", CodecException2.unscramble(""), color, -0.0, 0.0);
  }
  
  /**
   * Appends five entries, one of -1..1 and then four of -2..2. Only the first constructor loop
   * uses it, so each of that loop's blocks gets 25 + 5 + 6 = 36 entries.
   */
  private void addRangeEntries(final String cat, final String x, final Color c) {
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -2.0, 2.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -2.0, 2.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -2.0, 2.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -2.0, 2.0);
  }
  
  /**
   * Appends twenty-five entries, the first part of every block in all six constructor loops. In
   * order: two 0..1 entries with a symbolLetter, one plain 0..1, a 0..0 entry with a symbolLetter,
   * seventeen of -1..1, then 0..360, 0..1 and -1..1, and finally a 0..100 entry with a
   * symbolLetter.
   */
  private void addFullEntries(final String cat, final String x, final Color c) {
    addEntry(
        cat + "",
        BeanMap.j_3(""),
        "" + x + "",
        CodecException2.unscramble(""),
        c,
        0.0,
        1.0);
    addEntry(
        cat + "",
        BeanMap.j_3(""),
        "" + x + "",
        CodecException2.unscramble(""),
        c,
        0.0,
        1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, 0.0, 1.0);
    addEntry(cat + "", CodecException2.unscramble(""), "" + x + "", BeanMap.j_3(""), c, 0.0, 0.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, -1.0, 1.0);
    // 0..360 is the twenty-first entry of each full block, the same span the explicit violet
    // entries in the constructor use.
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, 0.0, 360.0);
    addEntry(cat + "", "", "" + x + "", CodecException2.unscramble(""), c, 0.0, 1.0);
    addEntry(cat + "", "", "" + x + "", BeanMap.j_3(""), c, -1.0, 1.0);
    addEntry(cat + "", CodecException2.unscramble(""), "" + x + "", BeanMap.j_3(""), c, 0.0, 100.0);
  }
  
  /**
   * Number of entries; valid positions for the indexed getters run from 0 to count() - 1. After
   * construction this includes the 648 entries from the six loops on top of the explicit ones.
   */
  public int count() {
    return entries.size();
  }
  
  /**
   * Entry positions are defined by this sequence of calls, so the explicit entries take the lowest
   * positions and the loop-generated blocks follow them.
   */
  public ParameterTable(final double scale) {
    // The list must exist before the first addEntry, which appends to it.
    entries = new ArrayList<Entry>();
    // The first four entries share white and a 0..0 range. Like the fifth, each takes its third
    // argument through LocalizedText.get rather than passing it directly.
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        LocalizedText.get(BeanMap.j_3("")),
        CodecException2.unscramble(""),
        Palette.white,
        0.0,
        0.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        LocalizedText.get(BeanMap.j_3("")),
        CodecException2.unscramble(""),
        Palette.white,
        0.0,
        0.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        LocalizedText.get(BeanMap.j_3("")),
        CodecException2.unscramble(""),
        Palette.white,
        0.0,
        0.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        LocalizedText.get(BeanMap.j_3("")),
        CodecException2.unscramble(""),
        Palette.white,
        0.0,
        0.0);
    // Uses AWT's Color.LIGHT_GRAY instead of a Palette color and passes an empty symbolLetter. Its
    // -5..5 range is shared only with the next entry.
    addEntry(
        BeanMap.j_3(""),
        "",
        LocalizedText.get(CodecException2.unscramble("")),
        BeanMap.j_3(""),
        Color.LIGHT_GRAY,
        -5.0,
        5.0);
    addEntry(CodecException2.unscramble(""), "", BeanMap.j_3(""), CodecException2.unscramble(""), Palette.magentaTint, -5.0, 5.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        0.0,
        0.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        0.0,
        0.0);
    // Starting with this 0..20 entry, labels go straight to addEntry without LocalizedText, and
    // the four cyan 0..1 entries after it are followed by one -45..45 entry.
    addEntry(BeanMap.j_3(""), "", CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, 0.0, 20.0);
    addEntry(CodecException2.unscramble(""), "", BeanMap.j_3(""), CodecException2.unscramble(""), Palette.cyan, 0.0, 1.0);
    addEntry(
        BeanMap.j_3(""),
        "",
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.cyan,
        0.0,
        1.0);
    addEntry(CodecException2.unscramble(""), "", BeanMap.j_3(""), CodecException2.unscramble(""), Palette.cyan, 0.0, 1.0);
    addEntry(
        BeanMap.j_3(""),
        "",
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.cyan,
        0.0,
        1.0);
    // The only -45..45 range in the table.
    addEntry(
        CodecException2.unscramble(""),
        "",
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.cyan,
        -45.0,
        45.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.cyan,
        0.0,
        0.0);
    // The second entry that uses AWT's Color.LIGHT_GRAY; the other explicit light gray entries use
    // Palette.lightGray.
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Color.LIGHT_GRAY,
        0.0,
        0.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.red,
        0.0,
        0.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        0.0,
        0.0);
    // 2000..50000 is the widest span in the table. The next entry drops to -150..150.
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.amber, 2000.0, 50000.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.rose, -150.0, 150.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.white,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.white,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.white,
        -150.0,
        150.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.white, -50.0, 100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.lime, -100.0, 100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.red,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.red,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.red,
        0.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    // In this amber run, the narrowed bands 10..70, 20..80 and 30..90 alternate with -100..100
    // entries, so no two adjacent positions here share a range.
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        10.0,
        70.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        20.0,
        80.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        30.0,
        90.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.red,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.red,
        -100.0,
        100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.red, -100.0, 100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.amber, -100.0, 100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.amber, -100.0, 100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.paleYellow,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.paleYellow,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.paleYellow,
        -100.0,
        100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.lime, -100.0, 100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        -100.0,
        100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.lime, -100.0, 100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.cyan, -100.0, 100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.cyan,
        -100.0,
        100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.cyan, -100.0, 100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.violet,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.violet,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.violet,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.rose,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.rose,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.rose,
        -100.0,
        100.0);
    // Four consecutive triples follow, each a violet 0..360, a periwinkle 0..100 and a light gray
    // -100..100, so the same three ranges repeat at positions three apart.
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.violet,
        0.0,
        360.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.violet,
        0.0,
        360.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.violet,
        0.0,
        360.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.violet,
        0.0,
        360.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.magentaTint,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.cyan,
        0.0,
        100.0);
    // The only 0..150 range. The next entry's 0.5 lower bound is the only fractional bound in the
    // table.
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        0.0,
        150.0);
    addEntry(BeanMap.j_3(""), "", CodecException2.unscramble(""), BeanMap.j_3(""), Palette.lightGray, 0.5, 3.0);
    // This run swaps the argument sources: CodecException2.unscramble feeds the first and third
    // arguments, and BeanMap.j_3 feeds the second and fourth.
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.lightGray, 0.0, 100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.violet,
        0.0,
        100.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.violet, 0.0, 100.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.violet, 0.0, 100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        1.0);
    // Four consecutive periwinkle entries with a 0..0 range come before three of 0..200.
    // getMinimum and getMaximum return whatever the entry reports, so a zero-width entry is
    // neither skipped nor widened by this class.
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, 0.0, 0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, 0.0, 0.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, 0.0, 0.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, 0.0, 200.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, 0.0, 200.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, 0.0, 200.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.lime, -100.0, 100.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.lime, -100.0, 100.0);
    addEntry(CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), Palette.lime, -100.0, 100.0);
    addEntry(CodecException2.unscramble(""), "", BeanMap.j_3(""), CodecException2.unscramble(""), Palette.lime, -10.0, 10.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        50.0,
        150.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        0.0,
        0.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(BeanMap.j_3(""), "", CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, -1.0, 1.0);
    addEntry(CodecException2.unscramble(""), "", BeanMap.j_3(""), CodecException2.unscramble(""), Palette.periwinkle, -1.0, 1.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.periwinkle, 0.0, 0.0);
    // 0..2000 comes after the -1..1 pair and a single 0..0 entry, and before a run of fifteen
    // periwinkle 0..0 entries.
    addEntry(BeanMap.j_3(""), "", CodecException2.unscramble(""), BeanMap.j_3(""), Palette.periwinkle, 0.0, 2000.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.periwinkle,
        0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lime,
        -100.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lime,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.magentaTint,
        -100.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        -100.0,
        100.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        3.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.lightGray,
        0.0,
        100.0);
    // Three entries with -0.0..0.0 come before one with -0.0..2.0. As in the helpers, -0.0 equals
    // 0.0 under == but orders below it with Double.compare.
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.red,
        -0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.red,
        -0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        Palette.magentaTint,
        -0.0,
        0.0);
    addEntry(
        CodecException2.unscramble(""),
        "",
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.magentaTint,
        -0.0,
        2.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    addEntry(BeanMap.j_3(""), CodecException2.unscramble(""), BeanMap.j_3(""), CodecException2.unscramble(""), Palette.red, -100.0, 100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.red,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.cyan,
        0.0,
        1.0);
    // Two matching triples follow, rose and then lime, each with 0..20, 0..90 and 10..100.
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.rose,
        0.0,
        20.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.rose,
        0.0,
        90.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.rose,
        10.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        0.0,
        20.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        0.0,
        90.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        10.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        0.0,
        9.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lightGray,
        0.0,
        0.0);
    // The last eight explicit entries all use -100..100, each with a different Palette color;
    // after them the loop-generated blocks begin.
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.cyan,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.periwinkle,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.lime,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.rose,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.amber,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.violet,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.red,
        -100.0,
        100.0);
    addEntry(
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        BeanMap.j_3(""),
        CodecException2.unscramble(""),
        Palette.paleYellow,
        -100.0,
        100.0);
    // First loop: four blocks for i = 1..4, each full + range + simple = 25 + 5 + 6 = 36 entries,
    // 144 in all, colored by paletteColor(i).
    for (int i = 1; i <= 4; ++i) {
      // prefix is the decimal text of i and goes to every helper as cat. postfix, here the same
      // digits, goes in as x and becomes part of each entry's symbol index.
      final String prefix = "" + i + "";
      // One color is picked per block, so every entry a block adds shares it.
      final Color color = Palette.paletteColor(i);
      final String postfix = "" + i;
      addFullEntries(prefix, postfix, color);
      addRangeEntries(prefix, postfix, color);
      addSimpleEntries(prefix, postfix, color);
    }
    // Second loop: two blocks colored paletteColor(8) and paletteColor(9), because i + 7 maps i =
    // 1, 2 to 8, 9. addPointEntries fills the middle slot, giving 25 + 10 + 6 = 41 entries per
    // block and 82 in all; prefix and postfix stay 1 and 2.
    for (int i = 1; i <= 2; ++i) {
      final String prefix = "" + i + "";
      final Color color = Palette.paletteColor(i + 7);
      final String postfix = "" + i;
      addFullEntries(prefix, postfix, color);
      addPointEntries(prefix, postfix, color);
      addSimpleEntries(prefix, postfix, color);
    }
    // Third loop: two blocks with only full and simple entries, 31 each and 62 in all, colored
    // paletteColor(10) and paletteColor(11) through i + 9.
    for (int i = 1; i <= 2; ++i) {
      final String prefix = "" + i + "";
      final Color color = Palette.paletteColor(i + 9);
      final String postfix = "" + i;
      addFullEntries(prefix, postfix, color);
      addSimpleEntries(prefix, postfix, color);
    }
    // Fourth loop reuses the prefixes, postfixes and colors of the first loop for i = 1..4 but
    // puts addLineEntries in the middle, so each block has 25 + 14 + 6 = 45 entries and the four
    // add 180. If entries end up sharing a key, indexOf and findEntry return the earlier one.
    for (int i = 1; i <= 4; ++i) {
      final String prefix = "" + i + "";
      final Color color = Palette.paletteColor(i);
      final String postfix = "" + i;
      addFullEntries(prefix, postfix, color);
      addLineEntries(prefix, postfix, color);
      addSimpleEntries(prefix, postfix, color);
    }
    // Fifth loop: i = 8, 9 gives prefixes 8 and 9 and colors paletteColor(8) and paletteColor(9),
    // but the postfix is i - 3, so i = 8 passes 5 as x and i = 9 passes 6. Each block has 45
    // entries.
    for (int i = 8; i <= 9; ++i) {
      final String prefix = "" + i + "";
      final Color color = Palette.paletteColor(i);
      final String postfix = "" + (i - 3);
      addFullEntries(prefix, postfix, color);
      addLineEntries(prefix, postfix, color);
      addSimpleEntries(prefix, postfix, color);
    }
    // Sixth loop follows the same scheme for i = 10, 11: prefixes 10 and 11, postfixes 7 and 8,
    // and colors paletteColor(10) and paletteColor(11), adding another 90 entries. The six loops
    // together append 648 entries.
    for (int i = 10; i <= 11; ++i) {
      final String prefix = "" + i + "";
      final Color color = Palette.paletteColor(i);
      final String postfix = "" + (i - 3);
      addFullEntries(prefix, postfix, color);
      addLineEntries(prefix, postfix, color);
      addSimpleEntries(prefix, postfix, color);
    }
  }
  
  /**
   * Key of the entry at position p, the same value indexOf and findEntry match against. So
   * indexOf(getKey(p)) returns p unless an earlier entry has an equal key.
   */
  public String getKey(final int p) {
    final Entry e = entries.get(p);
    return e.getKey();
  }
  
  /**
   * Title of the entry at p, as the entry reports it; getDescription returns the same value.
   */
  public String getTitle(final int p) {
    final Entry e = entries.get(p);
    return e.getTitle();
  }
  
  /**
   * Returns the stored Entry object itself, not a copy, for position p. An out-of-range p throws
   * IndexOutOfBoundsException.
   */
  public Entry getEntry(final int p) {
    return entries.get(p);
  }
  
  /**
   * Color of the entry at p, as the entry reports it.
   */
  public Color getColor(final int p) {
    final Entry e = entries.get(p);
    return e.getColor();
  }
  
  /**
   * Unit text of the entry at p; getTypeName calls this and returns the same value.
   */
  public String getUnit(final int p) {
    final Entry e = entries.get(p);
    return e.getUnit();
  }
  
  /**
   * Delegates to getUnit, so both names give the same text for a position.
   */
  public String getTypeName(final int p) {
    return getUnit(p);
  }
  
  /**
   * Delegates to getTitle, so both names give the same text for a position.
   */
  public String getDescription(final int p) {
    return getTitle(p);
  }
  
  /**
   * Summary text from the entry at p, passed on unchanged.
   */
  public String getSummary(final int p) {
    final Entry e = entries.get(p);
    return e.getSummary();
  }
  
  /**
   * Builds a new Vector on every call, holding the same Entry objects in position order. Adding to
   * or removing from the Vector leaves the table unchanged, but the entries inside are shared with
   * it.
   */
  public Vector<Entry> getEntryVector() {
    final Vector<Entry> entriesVector = new Vector<Entry>();
    for (final Entry e : getEntries()) {
      entriesVector.add(e);
    }
    return entriesVector;
  }
  
  /**
   * Linear scan from position 0 using case-sensitive String.equals. Returns the first position
   * whose key matches, or -1 when none does, including when only the case differs. findEntry, by
   * contrast, ignores case and returns the entry instead of its position.
   */
  public int indexOf(final String key) {
    for (int i = 0; i < entries.size(); ++i) {
      if (entries.get(i).getKey().equals(key)) {
        return i;
      }
    }
    return -1;
  }
  
  // compares the integer parts; 10 and above also match 6
  public static boolean isCompatible(final double p_1, final double p_2) {
    // Casting to int truncates toward zero: 6.9 becomes 6 and -0.5 becomes 0, so isCompatible(6.9,
    // 6.1) is true and isCompatible(-0.5, 0.4) is also true.
    final int pt1 = (int) p_1;
    final int pt2 = (int) p_2;
    // The second test is one-way. isCompatible(10.5, 6.2) gives 10 >= 10 and 6 == 6, so true,
    // while isCompatible(6.2, 10.5) gives 6 == 10 false and 6 >= 10 false, so the result depends
    // on argument order.
    return pt1 == pt2 || (pt1 >= 10 && pt2 == 6);
  }
  
  /**
   * Case-insensitive linear scan over the entries in position order. Returns the first matching
   * Entry, or null when no key matches, so callers must check for null before using the result.
   */
  public Entry findEntry(final String Config_Key) {
    for (final Entry e : getEntries()) {
      if (e.getKey().equalsIgnoreCase(Config_Key)) {
        return e;
      }
    }
    return null;
  }
  
  /**
   * Returns the live list, not a copy; getEntryVector and findEntry iterate over it directly.
   */
  private ArrayList<Entry> getEntries() {
    return entries;
  }
}
