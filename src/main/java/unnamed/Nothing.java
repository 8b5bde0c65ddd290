package unnamed;

public final class Nothing extends EmptyMessages {

    public static final Nothing INSTANCE = new Nothing();

    /**
     * Returns a hashcode shared by all <code>Nothing</code> instances.
     *
     * @return      the hash code of the <code>Nothing</code> class.
     */
    @Override
    public int hashCode() {
        return Nothing.class.hashCode();
    }

    /**
     * Determines whether the given object is a
     * <code>Nothing</code> object. Any two objects of type
     * <code>Nothing</code> are equal.
     *
     * @param   o   the <code>Object</code> to be compared.
     * @return  the boolean value <code>true</code> if the given object is
     *          a <code>Nothing</code>; <code>false</code> otherwise.
     */
    @Override
    public boolean equals(Object o) {
        return (this == o || o instanceof Nothing);
    }

    @Override
    public Nothing deepCopy() {
        return INSTANCE;
    }

    @Deprecated
    public Nothing() {
    }
}
