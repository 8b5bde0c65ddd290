package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Formats values with the styles and number formats that the records of a stream define. */
class MessageFormatterTest {

    @Test
    void aStyleThatWasNotStoredHasNoIndex() {
        ChannelAccessor cell = new ChannelAccessor() {
            public void setIndex(int i) { }
            public short getValue() { return 0; }
            public void setValue(short v) { }
            public void setLimit(short limit) { }
            public short getLimit() { return 3; }
            public int getIndex() { return 0; }
        };
        assertEquals(-1, new MessageFormatter(event -> { }).findIndex(cell));
    }
}
