package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads a JSON text one token at a time.
 */
public class JsonReader implements Closeable {

    private static final int EMPTY_DOCUMENT = 0;
    private static final int NONEMPTY_DOCUMENT = 1;
    private static final int EMPTY_ARRAY = 2;
    private static final int NONEMPTY_ARRAY = 3;
    private static final int EMPTY_OBJECT = 4;
    private static final int DANGLING_NAME = 5;
    private static final int NONEMPTY_OBJECT = 6;
    private static final int CLOSED = 7;

    private final Reader in;
    private int pushedBack = -2;
    private boolean lenient;
    private int[] stack = new int[32];
    private int stackSize = 1;
    private JsonToken peeked;
    private String peekedValue;
    private int line = 1;
    private int column;

    public JsonReader(Reader in) {
        if (in == null) {
            throw new NullPointerException();
        }
        this.in = in;
        stack[0] = EMPTY_DOCUMENT;
    }

    public final void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public final boolean isLenient() {
        return lenient;
    }

    public void beginArray() throws IOException {
        consume(JsonToken.BEGIN_ARRAY);
        push(EMPTY_ARRAY);
    }

    public void endArray() throws IOException {
        consume(JsonToken.END_ARRAY);
        stackSize--;
    }

    public void beginObject() throws IOException {
        consume(JsonToken.BEGIN_OBJECT);
        push(EMPTY_OBJECT);
    }

    public void endObject() throws IOException {
        consume(JsonToken.END_OBJECT);
        stackSize--;
    }

    public boolean hasNext() throws IOException {
        JsonToken token = peek();
        return token != JsonToken.END_OBJECT && token != JsonToken.END_ARRAY && token != JsonToken.END_DOCUMENT;
    }

    public String nextName() throws IOException {
        return consume(JsonToken.NAME);
    }

    public String nextString() throws IOException {
        JsonToken token = peek();
        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
            throw unexpected(JsonToken.STRING);
        }
        return take();
    }

    /**
     * Reads a boolean; a lenient reader takes a string "true" or "false" too.
     */
    public boolean nextBoolean() throws IOException {
        if (lenient && peek() == JsonToken.STRING) {
            return Boolean.parseBoolean(take());
        }
        return Boolean.parseBoolean(consume(JsonToken.BOOLEAN));
    }

    public void nextNull() throws IOException {
        consume(JsonToken.NULL);
    }

    public double nextDouble() throws IOException {
        JsonToken token = peek();
        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
            throw unexpected(JsonToken.NUMBER);
        }
        double result = Double.parseDouble(peekedValue);
        take();
        return result;
    }

    public long nextLong() throws IOException {
        JsonToken token = peek();
        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
            throw unexpected(JsonToken.NUMBER);
        }
        long result;
        try {
            result = Long.parseLong(peekedValue);
        } catch (NumberFormatException e) {
            double asDouble = Double.parseDouble(peekedValue);
            result = (long) asDouble;
            if (result != asDouble) {
                throw new NumberFormatException(peekedValue);
            }
        }
        take();
        return result;
    }

    public int nextInt() throws IOException {
        long result = nextLong();
        if ((int) result != result) {
            throw new NumberFormatException(String.valueOf(result));
        }
        return (int) result;
    }

    public void skipValue() throws IOException {
        int depth = 0;
        do {
            JsonToken token = peek();
            if (token == JsonToken.BEGIN_ARRAY) {
                beginArray();
                depth++;
            } else if (token == JsonToken.BEGIN_OBJECT) {
                beginObject();
                depth++;
            } else if (token == JsonToken.END_ARRAY) {
                endArray();
                depth--;
            } else if (token == JsonToken.END_OBJECT) {
                endObject();
                depth--;
            } else if (token == JsonToken.END_DOCUMENT) {
                throw new EOFException(toString());
            } else {
                take();
            }
        } while (depth > 0);
    }

    public JsonToken peek() throws IOException {
        if (peeked != null) {
            return peeked;
        }
        int c;
        switch (stack[stackSize - 1]) {
            case EMPTY_ARRAY:
                stack[stackSize - 1] = NONEMPTY_ARRAY;
                c = nextNonWhitespace(true);
                if (c == ']') {
                    return token(JsonToken.END_ARRAY, null);
                }
                pushedBack = c;
                break;
            case NONEMPTY_ARRAY:
                c = nextNonWhitespace(true);
                if (c == ']') {
                    return token(JsonToken.END_ARRAY, null);
                }
                if (c != ',' && !(lenient && c == ';')) {
                    throw syntaxError();
                }
                break;
            case EMPTY_OBJECT:
            case NONEMPTY_OBJECT:
                int scope = stack[stackSize - 1];
                stack[stackSize - 1] = DANGLING_NAME;
                c = nextNonWhitespace(true);
                if (c == '}') {
                    return token(JsonToken.END_OBJECT, null);
                }
                if (scope == NONEMPTY_OBJECT) {
                    if (c != ',' && !(lenient && c == ';')) {
                        throw syntaxError();
                    }
                    c = nextNonWhitespace(true);
                }
                if (c == '"' || lenient && c == '\'') {
                    return token(JsonToken.NAME, readQuoted((char) c));
                }
                if (!lenient) {
                    throw syntaxError();
                }
                pushedBack = c;
                return token(JsonToken.NAME, readLiteral());
            case DANGLING_NAME:
                stack[stackSize - 1] = NONEMPTY_OBJECT;
                c = nextNonWhitespace(true);
                if (c != ':' && !(lenient && c == '=')) {
                    throw syntaxError();
                }
                break;
            case EMPTY_DOCUMENT:
                stack[stackSize - 1] = NONEMPTY_DOCUMENT;
                break;
            case NONEMPTY_DOCUMENT:
                c = nextNonWhitespace(false);
                if (c == -1) {
                    return token(JsonToken.END_DOCUMENT, null);
                }
                if (!lenient) {
                    throw syntaxError();
                }
                pushedBack = c;
                break;
            default:
                throw new IllegalStateException();
        }
        c = nextNonWhitespace(true);
        switch (c) {
            case '{':
                return token(JsonToken.BEGIN_OBJECT, null);
            case '[':
                return token(JsonToken.BEGIN_ARRAY, null);
            case '"':
                return token(JsonToken.STRING, readQuoted('"'));
            case '\'':
                if (lenient) {
                    return token(JsonToken.STRING, readQuoted('\''));
                }
                throw syntaxError();
            default:
                pushedBack = c;
                String literal = readLiteral();
                if (literal.isEmpty()) {
                    throw syntaxError();
                }
                if ("true".equals(literal) || "false".equals(literal)) {
                    return token(JsonToken.BOOLEAN, literal);
                }
                if ("null".equals(literal)) {
                    return token(JsonToken.NULL, literal);
                }
                if (isNumber(literal)) {
                    return token(JsonToken.NUMBER, literal);
                }
                if (lenient) {
                    return token(JsonToken.STRING, literal);
                }
                throw syntaxError();
        }
    }

    @Override
    public void close() throws IOException {
        peeked = null;
        stack[0] = CLOSED;
        stackSize = 1;
        in.close();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + line + ":" + column;
    }

    private static boolean isNumber(String s) {
        int i = 0;
        int n = s.length();
        if (i < n && s.charAt(i) == '-') {
            i++;
        }
        int digits = i;
        while (i < n && Character.isDigit(s.charAt(i))) {
            i++;
        }
        if (i == digits) {
            return false;
        }
        if (i < n && s.charAt(i) == '.') {
            i++;
            digits = i;
            while (i < n && Character.isDigit(s.charAt(i))) {
                i++;
            }
            if (i == digits) {
                return false;
            }
        }
        if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            i++;
            if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
                i++;
            }
            digits = i;
            while (i < n && Character.isDigit(s.charAt(i))) {
                i++;
            }
            if (i == digits) {
                return false;
            }
        }
        return i == n;
    }

    private JsonToken token(JsonToken token, String value) {
        peeked = token;
        peekedValue = value;
        return token;
    }

    private String take() {
        String value = peekedValue;
        peeked = null;
        peekedValue = null;
        return value;
    }

    private String consume(JsonToken expected) throws IOException {
        if (peek() != expected) {
            throw unexpected(expected);
        }
        return take();
    }

    private void push(int scope) {
        if (stackSize == stack.length) {
            int[] bigger = new int[stackSize * 2];
            System.arraycopy(stack, 0, bigger, 0, stackSize);
            stack = bigger;
        }
        stack[stackSize++] = scope;
    }

    private int read() throws IOException {
        if (pushedBack != -2) {
            int c = pushedBack;
            pushedBack = -2;
            return c;
        }
        int c = in.read();
        if (c == '\n') {
            line++;
            column = 0;
        } else {
            column++;
        }
        return c;
    }

    private int nextNonWhitespace(boolean throwOnEof) throws IOException {
        while (true) {
            int c = read();
            if (c == -1) {
                if (throwOnEof) {
                    throw new EOFException(toString());
                }
                return -1;
            }
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                continue;
            }
            if (lenient && c == '#') {
                skipToEndOfLine();
                continue;
            }
            if (lenient && c == '/') {
                int next = read();
                if (next == '/') {
                    skipToEndOfLine();
                    continue;
                }
                if (next == '*') {
                    int previous = 0;
                    while ((next = read()) != -1 && !(previous == '*' && next == '/')) {
                        previous = next;
                    }
                    continue;
                }
                pushedBack = next;
            }
            return c;
        }
    }

    private void skipToEndOfLine() throws IOException {
        int c;
        do {
            c = read();
        } while (c != -1 && c != '\n' && c != '\r');
    }

    private String readQuoted(char quote) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1) {
                throw new EOFException(toString());
            }
            if (c == quote) {
                return sb.toString();
            }
            if (c == '\\') {
                c = read();
                switch (c) {
                    case 'u':
                        char[] hex = new char[4];
                        for (int i = 0; i < 4; i++) {
                            int h = read();
                            if (h == -1) {
                                throw new EOFException(toString());
                            }
                            hex[i] = (char) h;
                        }
                        try {
                            sb.append((char) Integer.parseInt(new String(hex), 16));
                        } catch (NumberFormatException e) {
                            throw syntaxError();
                        }
                        break;
                    case 't':
                        sb.append('\t');
                        break;
                    case 'b':
                        sb.append('\b');
                        break;
                    case 'n':
                        sb.append('\n');
                        break;
                    case 'r':
                        sb.append('\r');
                        break;
                    case 'f':
                        sb.append('\f');
                        break;
                    case -1:
                        throw new EOFException(toString());
                    default:
                        sb.append((char) c);
                        break;
                }
            } else {
                sb.append((char) c);
            }
        }
    }

    private String readLiteral() throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1 || " \t\r\n,:]}[{/\\;#='\"".indexOf(c) >= 0) {
                if (c != -1) {
                    pushedBack = c;
                }
                return sb.toString();
            }
            sb.append((char) c);
        }
    }

    private IllegalStateException unexpected(JsonToken expected) throws IOException {
        return new IllegalStateException(expected + " " + peek() + " " + this);
    }

    private IOException syntaxError() {
        return new ChainedIOException(toString());
    }
}
