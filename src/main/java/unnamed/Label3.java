/*
 * Wraps a fixed name string as a Value and prints it after the class name, between text from two
 * decoder calls.
 */
package unnamed;

public final class Label3 implements Value {

    private final String name;
    
    public String getName6(){
        return this.name;
    }

    public Label3(String label) {
        this.name = label;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(64);
        String cn = getClass().getName();
        buf.append(cn).append(StreamHeader.decodeString(""));
        buf.append(name);
        buf.append(CIELabColorConverter.decode(""));
        return buf.toString();
    }
}
