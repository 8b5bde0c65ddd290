/*
 * A Map.Entry that holds two Comparable keys, read as key and value through the ValueMap.KEY and
 * ValueMap.VALUE indexes, and that can sit in two trees at once. Each of the parent, left and
 * right link arrays has two slots, as does the flag array, and every accessor takes an index that
 * picks which tree's slot it reads or writes. Tree code moves an entry by rewiring these links and
 * flags through the setters. Outside code sees a read-only entry with value-based equality and a
 * cached hash.
 */
package unnamed;

import java.util.Map;

public final class BiKeyEntry implements Map.Entry
{
    private boolean[] flags;
    private int cachedHash;
    private BiKeyEntry[] parents;
    private BiKeyEntry[] lefts;
    private BiKeyEntry[] rights;
    /**
     * hashCode sets this on its first call. The keys array is filled only in the constructor and
     * never replaced, so the cached value stays valid for the entry's whole life.
     */
    private boolean hashComputed;
    private Comparable[] keys;
    
    public boolean isFlagClear(final int tree) {
        return !this.flags[tree];
    }
    
    public Object getKey() {
        return this.keys[ValueMap.KEY];
    }
    
    public void setFlag(final int i) {
        this.flags[i] = true;
    }
    
    public BiKeyEntry getLeft(final int i) {
        return this.lefts[i];
    }
    
    public void setParent(final BiKeyEntry parent, final int i) {
        this.parents[i] = parent;
    }
    
    public void setLeft(final BiKeyEntry left, final int i) {
        this.lefts[i] = left;
    }
    
    public BiKeyEntry getRight(final int i) {
        return this.rights[i];
    }
    
    public void copyFlag(final BiKeyEntry e, final int i) {
        this.flags[i] = e.flags[i];
    }
    
    public void clearFlag(final int i) {
        this.flags[i] = false;
    }
    
    public void setRight(final BiKeyEntry right, final int i) {
        this.rights[i] = right;
    }
    
    @Override
    public int hashCode() {
        if (!this.hashComputed) {
            // Combines the key and value hashes with XOR, the usual Map.Entry formula. A null key
            // or null value throws NullPointerException here.
            this.cachedHash = (this.keys[ValueMap.KEY].hashCode() ^ this.keys[ValueMap.VALUE].hashCode());
            this.hashComputed = true;
        }
        return this.cachedHash;
    }
    
    public BiKeyEntry getParent(final int i) {
        return this.parents[i];
    }
    
    public BiKeyEntry(final Comparable k0, final Comparable k1) {
        this.keys = new Comparable[] { k0, k1 };
        this.parents = new BiKeyEntry[] { null, null };
        this.rights = new BiKeyEntry[] { null, null };
        this.lefts = new BiKeyEntry[] { null, null };
        // Both trees' flags start set, so a new entry reads isFlagSet true and isFlagClear false
        // for either index.
        this.flags = new boolean[] { true, true };
        this.hashComputed = false;
    }
    
    public boolean isFlagSet(final int i) {
        return this.flags[i];
    }
    
    /**
     * Swaps the two entries' flags for index i through three XORs and no temporary. For example,
     * this=true and e=false become this=false and e=true. If e is this entry itself, the flag ends
     * up false.
     */
    public void swapFlag(final BiKeyEntry e, final int i) {
        this.flags[i] = (this.flags[i] ^ e.flags[i]);
        e.flags[i] = (this.flags[i] ^ e.flags[i]);
        this.flags[i] = (this.flags[i] ^ e.flags[i]);
    }
    
    /**
     * Always throws, so the pair can't be changed through the Map.Entry interface.
     */
    public Object setValue(final Object newValue) throws UnsupportedOperationException {
        throw new UnsupportedOperationException(StringLookupF.decode(""));
    }
    
    /**
     * Matches any Map.Entry whose key and value are equal to these, not only another BiKeyEntry.
     * This agrees with the XOR hash formula used by other entries.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        final Map.Entry e = (Map.Entry)o;
        return this.keys[ValueMap.KEY].equals(e.getKey()) && this.keys[ValueMap.VALUE].equals(e.getValue());
    }
    
    public Object getValue() {
        return this.keys[ValueMap.VALUE];
    }
    
    public Comparable keyAt(final int i) {
        return this.keys[i];
    }
}
