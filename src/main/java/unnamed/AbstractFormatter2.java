/*
 * Renders values and sequences as text one character at a time through the abstract writeChar, so
 * a subclass only decides where characters go. withObject picks a form by runtime type, and
 * writeQuoted with writeEscapedChar handles strings and characters. The sequence methods all end
 * in writeItems, which writes a start text, separators and an end text around the items. Each item
 * is a Listener that is handed this builder through withNul and writes itself back into it, so
 * items may make further builder calls of their own.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public abstract class AbstractFormatter2 implements MessageBuilder {

    /**
     * Returns String.valueOf(object); if the object's toString throws, it falls back to the class
     * name, a fixed text and the hex hash code, so such a value still renders and the rest of the
     * message is not abandoned.
     */
    private String safeToString(Object object) {
        try {
            return String.valueOf(object);
        } catch (Exception e) {
            return object.getClass().getName() + RandomPicker.unscramble("") + Integer.toHexString(object.hashCode());
        }
    }

    public void writeText(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            writeChar(c);
        }
    }

    /**
     * Wraps the string in double quotes and sends each character through writeEscapedChar, so
     * newline, carriage return, tab and double quote come out as their fixed replacement texts.
     */
    private void writeQuoted(String o) {
        writeChar('"');
        for (int i = 0; i < o.length(); i++) {
            char c = o.charAt(i);
            writeEscapedChar(c);
        }
        writeChar('"');
    }

    /**
     * Characters other than newline, carriage return, tab and double quote are written unchanged.
     */
    private void writeEscapedChar(char c) {
        switch (c) {
            case '\n':
                writeText(RandomPicker.unscramble(""));
                break;
            case '\r':
                writeText(StringFormat.decodeString(""));
                break;
            case '\t':
                writeText(RandomPicker.unscramble(""));
                break;
            case '\"':
                writeText(StringFormat.decodeString(""));
                break;
            default:
                writeChar(c);
                break;
        }
    }

    public AbstractFormatter2() {
    }

    /**
     * Writes a, then each item with b between neighbours, then c: for items i1, i2, i3 the output
     * is a i1 b i2 b i3 c, and an empty iterator gives just a followed by c. The flag keeps a
     * separator from preceding the first item.
     */
    private MessageBuilder writeItems(String a,
                                      String b,
                                      String c,
                                      Iterator<? extends Listener> items) {

        boolean addSeparator = false;

        writeText(a);
        while (items.hasNext()) {
            if (addSeparator) {
                writeText(b);
            }

            withNul(items.next());

            addSeparator = true;
        }
        writeText(c);
        return this;
    }

    public <T> MessageBuilder withItems(String a,
                                        String b,
                                        String c,
                                        Iterable<T> items) {
        // Goes through writeIterator so plain elements are wrapped as Listeners before writeItems
        // sees them.
        return writeIterator(a, b, c, items.iterator());
    }

    public MessageBuilder withText(String text) {
        writeText(text);
        return this;
    }

    /**
     * Chooses a rendering by runtime type: null gets a fixed text, String and Character are quoted
     * and escaped, Short, Long and Float get '<', their text and a type-specific suffix, arrays
     * are listed element by element, and anything else is wrapped in '<' and '>'. The class checks
     * use equals, so only exact Short, Long and Float match, while Integer or Double fall to the
     * last branch.
     */
    public MessageBuilder withObject(Object object) {
        if (object == null) {
            writeText(StringFormat.decodeString(""));
        } else if (object instanceof String) {
            writeQuoted((String)object);
        } else if (object instanceof Character) {
            writeChar('\"');
            writeEscapedChar((Character)object);
            writeChar('\"');
        } else {
            Class<?> kindClass = object.getClass();
            if (kindClass.equals(Short.class)) {
                writeChar('\u003c');
                writeText(safeToString(object));
                writeText(RandomPicker.unscramble(""));
            } else if (kindClass.equals(Long.class)) {
                writeChar('\u003c');
                writeText(safeToString(object));
                writeText(StringFormat.decodeString(""));
            } else if (kindClass.equals(Float.class)) {
                writeChar('\u003c');
                writeText(safeToString(object));
                writeText(RandomPicker.unscramble(""));
            } else if (kindClass.isArray()) {
                // ArrayIterator2 takes the array as a plain Object, which lets one path serve
                // arrays of any component type.
                ArrayIterator2 iterator = new ArrayIterator2(object);
                writeIterator(StringFormat.decodeString(""),
                          RandomPicker.unscramble(""),
                          StringFormat.decodeString(""), iterator);
            } else {
                writeChar('\u003c');
                writeText(safeToString(object));
                writeChar('\u003e');
            }

        }

        return this;
    }

    /**
     * The output hook that writeText, writeQuoted and withObject finally reach.
     */
    public abstract void writeChar(char ch);

    private <T> MessageBuilder writeIterator(String s1,
                                             String s2,
                                             String s3,
                                             Iterator<T> t) {
        // ConvertingIterator adapts arbitrary elements into Listeners so writeItems can treat them
        // uniformly.
        return this.writeItems(s1, s2, s3, new ConvertingIterator<T>(t));

    }

    public MessageBuilder withEntries(String s1,
                                      String s2,
                                      String s3,
                                      Iterable<? extends Listener> values) {
        // Items here are already Listeners, so they go straight to writeItems without conversion.
        return writeItems(s1, s2, s3, values.iterator());
    }

    public <T> MessageBuilder withArgs(String s1,
                                       String s2,
                                       String s3,
                                       T... args) {
        // Arrays.asList turns the varargs into a list, so withArgs(a, b, c, x, y) renders the same
        // as withItems over a two-element list.
        return withItems(s1, s2, s3, Arrays.asList(args));
    }

    public MessageBuilder withNul(Listener val) {
        // Hands this builder to the item, which writes its own representation; returning this lets
        // calls chain.
        val.onEvent(this);
        return this;
    }
}
