/*
 * Base for Matcher3 outputs: it describes itself through Describer, and writeTo appends a fixed
 * text and then the value to a MessageBuilder.
 */
package unnamed;

public abstract class AbstractOutput<T> implements Matcher3<T> {
    @Override
    public String toString() {
        return Describer.describe(this);
    }

    @Deprecated
    public final void reset() {
        
    }

    public void writeTo(Object val, MessageBuilder builder) {
        builder.withText(CoefficientBuffer.unscrambleString("")).withObject(val);
    }
}
