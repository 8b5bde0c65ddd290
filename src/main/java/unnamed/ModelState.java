/*
 * Wraps the StateFlags obtained from a MethodSignature's annotations and forwards reads and writes
 * to it. Many methods delegate one to one. isPaired, isReady, isComplete, isTrailing and isActive
 * each AND two delegate flags, and several setters write two delegate flags at once. setType and
 * setMode accept only listed codes, silently ignore all other values, and also update a dependent
 * flag.
 */
package unnamed;

/**
 * Exposes the mode, type and flag settings of an underlying state object.
 */
public final class ModelState {

    /**
     * Named copies of the codes that setType and setMode accept.
     */
    public static final short SHORT_TWO = 2;
    public static final byte BYTE_THIRTY_THREE = 33;
    public static final byte BYTE_TWO = 2;
    public static final byte BYTE_ONE = 1;
    public static final byte BYTE_ZERO = 0;
    public static final byte BYTE_THIRTY_FOUR = 34;
    public static final short SHORT_ZERO = 0;
    public static final short SHORT_ONE = 1;

    /**
     * Taken once from the signature's annotations; every read and write goes to this object, and
     * this class keeps no state of its own.
     */
    private final StateFlags delegate;

    public ModelState(final MethodSignature delegate) {
        this.delegate = delegate.getAnnotations();
    }

    public short getMode() {
        return this.delegate.getMode();
    }

    public boolean isPaired() {
        return this.delegate.isEmpty() && this.delegate.isLinked();
    }


    public int getLength() {
        return this.delegate.getLength();
    }

    public short getEnd() {
        return this.delegate.getEnd();
    }

    public short getOffset() {
        return this.delegate.getOffset();
    }

    public short getLevel() {
        return this.delegate.getLevel();
    }

    public void setIndex(final int index) {
        this.delegate.setIndex(index);
    }

    public void setFinal(final boolean f) {
        this.delegate.setFinal(f);
    }

    public void setType(final short type) {
        // Only codes 0, 1, 2, 33 and 34 change anything; any other value leaves the delegate
        // untouched. Every accepted code except 0 locks: setType(33) stores 33 and locks, while
        // setType(0) stores 0 and unlocks.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 33:
            case 34:
                this.delegate.setType((short) type);
                this.setLocked(type != 0);
                break;
        }
    }

    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }


    public boolean isReady() {
        return this.delegate.isSet() &&
               this.delegate.isPrepared();
    }


    public void setCount(final short count) {
        this.delegate.setCount(count);
    }

    public void setDirty(final boolean d) {
        this.delegate.setDirty(d);
    }

    public boolean isSet() {
        return this.delegate.isSet();
    }

    /**
     * Clears both opened and closed. Through setFlags, this also clears enabled and the
     * opened-or-closed flag.
     */
    public void resetFlags() {
        this.setFlags(false, false);
    }

    public void setEnabled(final boolean enabled) {
        this.delegate.setEnabled(enabled);
    }

    public void setMode(final short mode) {
        // Mode 0 clears the final flag, and modes 1 and 2 set it; other values are ignored. Mode
        // and final flag stay paired unless setFinal is called on its own afterwards.
        switch (mode) {
            case 0:
                this.delegate.setMode((short) mode);
                this.delegate.setFinal(false);
                break;
            case 1:
            case 2:
                this.delegate.setMode((short) mode);
                this.delegate.setFinal(true);
                break;
        }
    }

    public boolean isOpen() {
        return this.delegate.isOpen();
    }

    public boolean isHidden() {
        return this.delegate.isHidden();
    }

    public byte[] getData() {
        return this.delegate.getData();
    }

    public void setVisible(final boolean avail) {
        this.delegate.setVisible(avail);
    }

    public void setSealed(final boolean sealed) {
        this.delegate.setSealed(sealed);
    }

    /**
     * Writes visibility together with the allowed flag, which overrides any earlier setVisible
     * call.
     */
    public void setAllowed(final boolean isAllowed) {
        this.delegate.setAllowed(isAllowed);
        this.delegate.setVisible(isAllowed);
    }

    /**
     * Dirty follows the marked value, so unmarking also clears dirty.
     */
    public void setMarked(final boolean marked) {
        this.delegate.setMarked(marked);
        this.delegate.setDirty(marked);
    }

    /**
     * Returns the wrapped object itself, so changes made through it skip the paired updates that
     * this class performs.
     */
    public StateFlags getDelegate() {
        return this.delegate;
    }

    public boolean isComplete() {
        return this.delegate.isSet() &&
               this.delegate.isFinished();
    }

    public boolean isRoot() {
        return this.delegate.isRoot();
    }

    public boolean isTrailing() {
        return this.delegate.isOpen() &&
               this.delegate.isTrailing();
    }

    public void setFlags(final boolean isOpened, final boolean isClosed) {
        // Enabled and opened-or-closed become true when either argument is true: setFlags(true,
        // false) enables, while setFlags(false, false) disables.
        final boolean visible = isOpened || isClosed;
        this.delegate.setOpened(isOpened);
        this.delegate.setClosed(isClosed);
        this.delegate.setEnabled(visible);
        this.delegate.setOpenedOrClosed(visible);
    }

    public boolean isLeaf() {
        return this.delegate.isLeaf();
    }

    public void setLocked(final boolean isLocked) {
        this.delegate.setLocked(isLocked);
    }

    public boolean isActive() {
        return this.delegate.isValid() &&
               this.delegate.isActivated();
    }

    public boolean isValid() {
        return this.delegate.isValid();
    }

    /**
     * Sealed is set to the same value as selected.
     */
    public void setSelected(final boolean selected) {
        this.delegate.setSelected(selected);
        this.delegate.setSealed(selected);
    }
}
