package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes a JSON text one token at a time.
 */
public class JsonWriter implements Closeable, Flushable {

    private static final int EMPTY_DOCUMENT = 0;
    private static final int NONEMPTY_DOCUMENT = 1;
    private static final int EMPTY_ARRAY = 2;
    private static final int NONEMPTY_ARRAY = 3;
    private static final int EMPTY_OBJECT = 4;
    private static final int DANGLING_NAME = 5;
    private static final int NONEMPTY_OBJECT = 6;

    private final Writer out;
    private int[] stack = new int[32];
    private int stackSize = 1;
    private String deferredName;

    public JsonWriter(Writer out) {
        if (out == null) {
            throw new NullPointerException();
        }
        this.out = out;
        stack[0] = EMPTY_DOCUMENT;
    }

    public JsonWriter beginArray() throws IOException {
        return open(EMPTY_ARRAY, '[');
    }

    public JsonWriter endArray() throws IOException {
        return close(EMPTY_ARRAY, NONEMPTY_ARRAY, ']');
    }

    public JsonWriter beginObject() throws IOException {
        return open(EMPTY_OBJECT, '{');
    }

    public JsonWriter endObject() throws IOException {
        return close(EMPTY_OBJECT, NONEMPTY_OBJECT, '}');
    }

    public JsonWriter name(String name) throws IOException {
        if (name == null) {
            throw new NullPointerException();
        }
        if (deferredName != null || stackSize == 0) {
            throw new IllegalStateException();
        }
        deferredName = name;
        return this;
    }

    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        writeDeferredName();
        beforeValue();
        string(value);
        return this;
    }

    public JsonWriter nullValue() throws IOException {
        writeDeferredName();
        beforeValue();
        out.write("null");
        return this;
    }

    public JsonWriter value(boolean value) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(value ? "true" : "false");
        return this;
    }

    public JsonWriter value(Boolean value) throws IOException {
        return value == null ? nullValue() : value(value.booleanValue());
    }

    public JsonWriter value(double value) throws IOException {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        writeDeferredName();
        beforeValue();
        out.write(Double.toString(value));
        return this;
    }

    public JsonWriter value(long value) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    public JsonWriter value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        String string = value.toString();
        if ("NaN".equals(string) || "Infinity".equals(string) || "-Infinity".equals(string)) {
            throw new IllegalArgumentException(string);
        }
        writeDeferredName();
        beforeValue();
        out.write(string);
        return this;
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
        if (stackSize > 1 || stackSize == 1 && stack[0] != NONEMPTY_DOCUMENT) {
            throw new IOException(String.valueOf(stackSize));
        }
        stackSize = 0;
    }

    private JsonWriter open(int empty, char bracket) throws IOException {
        writeDeferredName();
        beforeValue();
        if (stackSize == stack.length) {
            int[] bigger = new int[stackSize * 2];
            System.arraycopy(stack, 0, bigger, 0, stackSize);
            stack = bigger;
        }
        stack[stackSize++] = empty;
        out.write(bracket);
        return this;
    }

    private JsonWriter close(int empty, int nonempty, char bracket) throws IOException {
        int context = stack[stackSize - 1];
        if (context != nonempty && context != empty || deferredName != null) {
            throw new IllegalStateException(String.valueOf(deferredName));
        }
        stackSize--;
        out.write(bracket);
        return this;
    }

    private void writeDeferredName() throws IOException {
        if (deferredName != null) {
            int context = stack[stackSize - 1];
            if (context == NONEMPTY_OBJECT) {
                out.write(',');
            } else if (context != EMPTY_OBJECT) {
                throw new IllegalStateException();
            }
            stack[stackSize - 1] = DANGLING_NAME;
            string(deferredName);
            deferredName = null;
        }
    }

    private void beforeValue() throws IOException {
        switch (stack[stackSize - 1]) {
            case NONEMPTY_DOCUMENT:
                throw new IllegalStateException();
            case EMPTY_DOCUMENT:
                stack[stackSize - 1] = NONEMPTY_DOCUMENT;
                break;
            case EMPTY_ARRAY:
                stack[stackSize - 1] = NONEMPTY_ARRAY;
                break;
            case NONEMPTY_ARRAY:
                out.write(',');
                break;
            case DANGLING_NAME:
                out.write(':');
                stack[stackSize - 1] = NONEMPTY_OBJECT;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    private void string(String value) throws IOException {
        out.write('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                    out.write('\\');
                    out.write(c);
                    break;
                case '\n':
                    out.write("\\n");
                    break;
                case '\r':
                    out.write("\\r");
                    break;
                case '\t':
                    out.write("\\t");
                    break;
                case '\b':
                    out.write("\\b");
                    break;
                case '\f':
                    out.write("\\f");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
                    break;
            }
        }
        out.write('"');
    }
}
