/*
 * Keeps a set of StyledText2 values that StyledText2.ORDER sorts and deduplicates. Each operation
 * returns a new Transcription and leaves this one unchanged. The factory of starts from one empty
 * text in a language, append extends every text, and apply pairs every text with every item of a
 * phoneme. getText joins the texts with '|'.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * The styled texts that a conversion has built so far; each rule applied multiplies them by the
 * texts of its phoneme, keeping those whose languages still meet.
 */
public final class Transcription {

    private final Set<StyledText2> texts;

    public Transcription(Set<StyledText2> texts, Object unused) {
        this.texts = texts;
    }

    public static Transcription of(StringFilter language) {
        Set<StyledText2> texts = new TreeSet<StyledText2>(StyledText2.ORDER);
        texts.add(new StyledText2("", language));
        return new Transcription(texts, null);
    }

    public Transcription append(CharSequence suffix) {
        Set<StyledText2> appended = new TreeSet<StyledText2>(StyledText2.ORDER);
        for (StyledText2 text : texts) {
            appended.add(text.append(suffix));
        }
        return new Transcription(appended, null);
    }

    public Transcription apply(ItemSource phoneme) {
        // A phoneme that is not an ItemList2 is cast to StyledText2, so any other ItemSource type
        // throws ClassCastException.
        Iterable<StyledText2> items = phoneme instanceof ItemList2
                ? ((ItemList2) phoneme).getItems() : ((StyledText2) phoneme).asIterable();
        Set<StyledText2> applied = new TreeSet<StyledText2>(StyledText2.ORDER);
        for (StyledText2 text : texts) {
            for (StyledText2 item : items) {
                StyledText2 joined = text.concat(item);
                // With 2 texts and 3 items, up to 6 joined texts result; those whose style comes
                // out empty are dropped, and those ORDER finds equal are kept once.
                if (!joined.getStyle().isEmpty()) {
                    applied.add(joined);
                }
            }
        }
        return new Transcription(applied, null);
    }

    public Set<StyledText2> toStyledTexts() {
        return Collections.unmodifiableSet(texts);
    }

    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (StyledText2 text : texts) {
            // The separator goes only between texts: "a" and "b" give "a|b", and an empty set
            // gives "".
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(text.getText());
        }
        return sb.toString();
    }
}
