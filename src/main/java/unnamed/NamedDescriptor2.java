/*
 * Immutable pairing of an optional name with a Descriptor. toString renders the class name and the
 * descriptor name, quoting the descriptor name when the descriptor says so.
 */
package unnamed;

public final class NamedDescriptor2 {
    private final String name;
    private final Descriptor descriptor;

    public Descriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(64);
        buf.append(getClass().getName());
        buf.append(FormatDecoder.decode(""));
        // The extra segment appears only when a name was given at construction; a null name leaves
        // it out.
        if (name != null) {
            buf.append(AbstractImageSource.j("")).append(descriptor.getName()).append(FormatDecoder.decode(""));
        }
        // Quoted descriptors have their name wrapped in single quotes, e.g. 'abc' instead of abc.
        if (this.descriptor.isQuoted()) {
            buf.append('\'').append(this.descriptor.getName()).append('\'');
        } else {
            buf.append(descriptor.getName());
        }
        buf.append(AbstractImageSource.j(""));
        return buf.toString();
    }

    public NamedDescriptor2(String str, Descriptor descriptor) {
        name = str;
        this.descriptor = descriptor;
    }

    public String getName() {
        return name;
    }
}
