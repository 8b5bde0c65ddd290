/*
 * A Slot wrapper that stores one typed value in place, tagged by kind: 0 number, 1 string, 3
 * blank, 4 boolean, 5 integer code. Index, size and payload are forwarded to the wrapped slot.
 * setValue picks the kind from the value's exact class. The typed getters check the kind before
 * returning. writeTo copies the value into a DecimalFacade by kind.
 */
package unnamed;

public final class TaggedValue2 implements Slot {

    private final Slot delegate;
    private final LookupTable owner;
    private int kind;
    private double doubleValue;
    private String stringValue;
    private boolean boolValue;
    private int intValue;

    public TaggedValue2(OverrideTable owner, Slot delegate) {
        this.owner = owner;
        this.delegate = delegate;
        // Starting blank means kind holds a valid tag, 3, from the moment of construction.
        setValue(BlankValue.INSTANCE);
    }

    public int getKind() {
        return kind;
    }

    public int getIndex() {
        return delegate.getIndex();
    }

    public int size() {
        return delegate.size();
    }

    public LookupTable getOwner() {
        return owner;
    }

    public Object getPayload() {
        return delegate.getPayload();
    }

    public void setValue(Value value) {
        // Classes are compared exactly, so subclasses of these value types throw
        // IllegalArgumentException.
        Class vType = value.getClass();
        if (vType == NumberValue.class) {
            kind = 0;
            doubleValue = ((NumberValue) value)
                    .getValue();
        } else if (vType == StringValue.class) {
            kind = 1;
            // Only the field for the new kind is overwritten; an earlier kind's field keeps its
            // old data but stays unreachable through the checked getters.
            stringValue = ((StringValue) value)
                    .getValue();
        } else if (vType == BooleanConstant.class) {
            kind = 4;
            boolValue = ((BooleanConstant) value).getValue();
        } else if (vType == TypeCode4.class) {
            kind = 5;
            intValue = ((TypeCode4) value).getCode();
        } else if (vType == BlankValue.class) {
            kind = 3;
        } else
            throw new IllegalArgumentException(WorkerLauncher.decode("")
                    + vType.getName() + TextMask
                    .decode((Object) ""));
    }

    private void checkKind(int expectedKind) {
        // A getter for another kind throws RuntimeException, for example getDoubleValue after a
        // string was stored.
        if (kind != expectedKind)
            throw new RuntimeException(WorkerLauncher.decode("")
                    + kind + TextMask.decode((Object) ""));
    }

    public boolean getBooleanValue() {
        checkKind(4);
        return boolValue;
    }

    public double getDoubleValue() {
        checkKind(0);
        return doubleValue;
    }

    public String getStringValue() {
        checkKind(1);
        return stringValue;
    }

    public int getIntValue() {
        checkKind(5);
        return intValue;
    }

    public void writeTo(DecimalFacade dst) {
        switch (kind) {
            case 0:
                dst.setDouble(getDoubleValue());
                break;

            case 1:
                dst.setText(getStringValue());
                break;

            case 3:
                // A blank value writes a fixed capacity of 3 instead of a value.
                dst.setCapacity(3);
                break;

            case 4:
                dst.setBoolean(getBooleanValue());
                break;

            case 5:
                // The int code is narrowed to a byte, so a code of 300 is written as 44.
                dst.setByte((byte) getIntValue());
                break;

            default:
                throw new IllegalStateException(WorkerLauncher.decode("")
                        + kind + TextMask
                        .decode((Object) ""));
        }
    }

}
