/*
 * Text with style runs, where each run gives the style in effect from its start position onward.
 * The instance can be bound to an ObjectSequence and a StringIndexRecord. While bound, edits work
 * on a copy, and commitHistory stores the result in the sequence and records its index. Unbound,
 * the text is edited in place. Equality and ordering are both delegated to the underlying text.
 */
package unnamed;

import java.util.Iterator;

public final class StyledText
implements Comparable<StyledText>,
Range2 {
    private Item2 text;
    private ObjectSequence mutableRuns;
    public static final short MIN_STYLE = 0;
    private StringIndexRecord history;

    // Shared text is copied before it is changed.
    private Item2 textCopy() {
        if (this.mutableRuns == null) {
            return this.text;
        }
        Item2 textCopy = (Item2)this.text.clone();
        return textCopy;
    }

    /**
     * Returns the start position of the run at the given run index, not a character position's
     * style.
     */
    public int styleIndexAt(int index) {
        StyleRun prefixRun = this.text.getRun(index);
        return prefixRun.getStart();
    }

    public int compareTo(StyledText styledText) {
        return this.text.compareTo(styledText.text);
    }

    public void applyFont(int start, int end, FontAttributes fontAttributes) {
        this.applyStyle(start, end, ((CharFormat)fontAttributes).getIndex());
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StyledText)) {
            return false;
        }
        return this.text.equals(((StyledText)object).text);
    }

    /**
     * Adds the edited text to the sequence, records the returned index in the history record and
     * then uses the sequence's element at that index as the current text.
     */
    private void commitHistory() {
        if (this.mutableRuns == null) return;
        int index = this.mutableRuns.add(this.text);
        this.history.setIndex(index);
        this.text = this.mutableRuns.get(index);
    }

    public int length() {
        return this.text.length();
    }

    public void setText(Item2 text) {
        this.text = text;
    }

    public StyledText() {
        this("");
    }

    /**
     * Walks runs in stored order and returns the style of the last run seen before one that starts
     * past position. Runs 0:1 and 5:2 give style 1 at position 3 and style 2 at position 9. With
     * no run at or before position, the result is 0.
     */
    public short styleAt(int position) {
        int count = this.text.runCount();
        StyleRun previous = null;
        for (int i = 0; i < count; ++i) {
            StyleRun run = this.text.getRun(i);
            if (run.getStart() > position) {
                return previous == null ? (short)0 : previous.getStyle();
            }
            previous = run;
        }
        if (previous != null) return previous.getStyle();
        return 0;
    }

    public void addRun(short start, int end, short style) {
        this.applyStyle(start, end, style);
    }

    public void applyStyleToAll(short style) {
        this.applyStyle(0, this.text.length(), style);
    }

    public Item2 text() {
        return this.text;
    }

    public int runCount() {
        return this.text.runCount();
    }

    public void bind(ObjectSequence sequence, StringIndexRecord record) {
        this.mutableRuns = sequence;
        this.history = record;
    }

    public Item2 getText() {
        return this.textCopy();
    }

    /**
     * Example: with length 10, runs 0:1 and 5:2, and a call of applyStyle(3, 7, 9), endStyle is 2.
     * The run at 5 is removed, and runs 3:9 and 7:2 are added.
     */
    public void applyStyle(int start, int end, short style) {
        if (start > end) {
            throw new IllegalArgumentException(Vector4.xorDecode(""));
        }
        if (start < 0 || end > this.length()) {
            throw new IllegalArgumentException(Symbol.decode(""));
        }
        if (start == end) {
            return;
        }
        short endStyle = 0;
        if (end != this.length()) {
            // The style at end is read before any runs are removed, so the text after the range
            // keeps its style.
            endStyle = this.styleAt(end);
        }
        this.text = this.textCopy();
        Iterator iterator = this.text.runIterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                StyleRun run = (StyleRun)iterator.next();
                // Only runs starting inside [start, end) are removed. A run at exactly end stays,
                // and its style was already captured in endStyle.
                if (run.getStart() < start || run.getStart() >= end) continue;
                iterator.remove();
            }
        }
        this.text.addRun(new StyleRun((short)start, style));
        // No closing run is added when the range reaches the end of the text.
        if (end != this.length()) {
            this.text.addRun(new StyleRun((short)end, endStyle));
        }
        this.commitHistory();
    }

    /**
     * The current text is the sequence element at the index held by the history record.
     */
    public StyledText(ObjectSequence objectSequence, StringIndexRecord historyState) {
        this.bind(objectSequence, historyState);
        this.text = objectSequence.get(historyState.getIndex());
    }

    public void applyFontToAll(FontAttributes fontAttributes) {
        this.applyFont(0, this.text.length(), fontAttributes);
    }

    /**
     * Null is treated as empty text.
     */
    public StyledText(String string) {
        if (string == null) {
            this.text = new Item2("");
            return;
        }
        this.text = new Item2(string);
    }

    public short styleValueAt(int index) {
        StyleRun run = this.text.getRun(index);
        return run.getStyle();
    }

    public String plainText() {
        return this.text.getString();
    }

    @Override
    public String toString() {
        return this.text.toString();
    }

    /**
     * Clears all runs on a copy when bound, then commits it like any other edit.
     */
    public void reset() {
        this.text = this.textCopy();
        this.text.clearRuns();
        this.commitHistory();
    }
}
