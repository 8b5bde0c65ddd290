/*
 * Parses a table from a byte array: a 16-byte SubBlock header, a pointer to a directory of (kind,
 * offset) pairs, and the entries those pairs locate, then answers lookups by key over the parsed
 * Child objects. The constructor derives each entry's length from the sorted offsets, reads the
 * version from the first usable kind-1 entry, and takes the name map from key 0. findValue is the
 * one lookup behind getIntValue, hasFlag, getVersion and the name map, and every call rewrites the
 * missing flag. equals compares headers, name maps and the remaining entries while skipping the
 * version entry.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EntryTable2 {
    /**
     * Describes only the most recent findValue call, including the calls made inside getIntValue,
     * hasFlag and getVersion. It is true when that lookup found no matching key.
     */
    private boolean missing;
    /**
     * Read from the first word at tableOffset and used as the end offset of the last entry; the
     * number of entries comes from entryTotal instead.
     */
    public int entryCount;
    public SubBlock header;
    public long tableOffset;
    public Map<Long, String> nameMap;
    public Child[] entries;

    public Child[] getEntries() {
        return this.entries;
    }
    public boolean isMissing() {
        return missing;
    }

    /**
     * Linear scan in array order that returns the first match. A key stored with a null value
     * gives the same return as an absent key, and only isMissing tells them apart.
     */
    public Object findValue(long key) {
        missing = false;
        Child[] entries = getEntries();
        for (int i = 0; i < entries.length; i++) {
            Child next = entries[i];
            if (key == next.getKey()) {
                return next.getValue();
            }
        }

        missing = true;
        return null;
    }

    public int hashCode() {
        long result = 0L;
        // Needs header and entries to be set, so a table built with the no-argument constructor
        // cannot be hashed until those fields are assigned.
        result = result + getHeader().hashCode();

        Child[] entries = getEntries();

        for (int i = 0; i < entries.length; i++) {
            result += entries[i].hashCode();
        }

        // Summing in a long and keeping the low 32 bits gives the same result as int addition with
        // wraparound.
        result &= 0xFFFFFFFFL;
        return (int) result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        Child[] children = getEntries();
        sb.append(getClass().getName())
                .append('[')
                .append(StringCipher.decode(""))
                .append(getHeader())
                .append(CharCipher.decode(""))
                .append(getTableOffset())
                .append(StringCipher.decode(""))
                .append(entryTotal())
                .append(CharCipher.decode(""))
                .append(getEntryCount())
                .append(StringCipher.decode(""));
        for (int i = 0; i < children.length; i++) {
            sb.append(children[i].toString()).append(CharCipher.decode(""));
        }
        sb.append(']').append(']');
        return sb.toString();
    }

    public int entryTotal() {
        return entries.length;
    }


    public Map<Long, String> getNameMap() {
        return nameMap;
    }

    public int getEntryCount() {
        return entryCount;
    }

    /**
     * Tries nameMap first, then a lookup keyed by the header's bytes, then an empty string, so the
     * result is never null.
     */
    public String getName4(long key)  {
        String name = null;
        if (this.nameMap != null) {
            name = (String) this.nameMap.get(key);
        }
        if (null == name) {
            name = ByteKeyMap.lookupText(getHeader().getBytes(), key);
        }
        if (null == name) {
            name = "";
        }
        return name;
    }

    public int getIntValue(long key) {
        Object o = findValue(key);
        if (null == o) {
            // An absent key and a null value both give 0.
            return 0;
        }
        if ((o instanceof Long) || (o instanceof Integer)) {
            Number v = (Number) o;
            // A Long is narrowed by intValue, which keeps its low 32 bits.
            return v.intValue();
        }
        // Any other non-null value type, such as Boolean or Map, ends in BaseException.
        throw new BaseException(CharCipher.decode("") + o.getClass().getName() + "");
    }

    public long getTableOffset() {
        return this.tableOffset;
    }

    public EntryTable2() {
    }

    public EntryTable2(byte[] buffer, int offset) throws UnsupportedEncodingException {
        int position = offset;

        this.header = new SubBlock(buffer, position);
        // The header takes 16 bytes. The next uint32 is the directory's position and is used as an
        // absolute index into buffer, not relative to offset.
        position += 16;
        this.tableOffset = ByteReader2.readUInt32(buffer, position);
        position = (int) this.tableOffset;
        int dataLength = (int) ByteReader2.readUInt32(buffer, position);
        this.entryCount = dataLength;

        position += 4;

        int elementCount = (int) ByteReader2.readUInt32(buffer, position);
        position += 4;
        // Each directory pair takes 8 bytes, so the count is capped by what remains of buffer: 40
        // bytes left allow at most 5 entries.
        if (elementCount < 0 || elementCount > (buffer.length - position) / 8) {
            throw new BaseException("Invalid element count: " + elementCount);
        }

        this.entries = new Child[elementCount];

        int tcPos = position;

        List elementPos = new ArrayList(elementCount);

        for (int i = 0; i < this.entries.length; i++) {
            EntryInfo se = new EntryInfo(this);
            se.kind = (int) ByteReader2.readUInt32(buffer, tcPos);
            tcPos += 4;

            se.offset = (int) ByteReader2.readUInt32(buffer, tcPos);
            tcPos += 4;

            elementPos.add(se);
        }

        // Sorts by EntryInfo's natural order. Each length is the next offset minus the current
        // one, and the last entry runs to entryCount: offsets 8, 24 and 40 with entryCount 64 give
        // lengths 16, 16 and 24.
        Collections.sort(elementPos);
        for (int i = 0; i < elementCount - 1; i++) {
            EntryInfo se = (EntryInfo) elementPos.get(i);
            EntryInfo nse = (EntryInfo) elementPos.get(i + 1);

            se.length = (nse.offset - se.offset);
        }
        if (elementCount > 0) {
            EntryInfo se = (EntryInfo) elementPos.get(elementCount - 1);
            se.length = (this.entryCount - se.offset);
        }

        // The version entry must hold a uint32 size of 2 followed by an int32, and any other size
        // throws. The search stops at the first kind-1 entry that yields a value other than -1.
        int version = -1;
        Iterator it = elementPos.iterator();
        while ((version == -1) && (it.hasNext())) {
            EntryInfo se = (EntryInfo) it.next();
            if (se.kind == 1) {
                // Entry offsets are relative to tableOffset.
                int vPos = (int) (this.tableOffset + se.offset);
                long size = ByteReader2.readUInt32(buffer, vPos);
                vPos += 4;
                if (size == 2L) {
                    version = ByteReader2.readInt32(buffer, vPos);
                } else
                    throw new BaseException(StringCipher.decode("") + size + "");
            }
        }

        int i = 0;
        it = elementPos.iterator();
        while (it.hasNext()) {
            EntryInfo se = (EntryInfo) it.next();
            // Every entry is built with the version found above, or -1 when there was none.
            Child e = new Child(se.kind, buffer,
                    this.tableOffset + se.offset, se.length, version);

            // The key-1 child is rebuilt so that its value is the Integer version, which
            // getVersion reads back.
            if (e.getKey() == 1L) {
                e = new Child(e.getKey(),
                        e.getPayload(), Integer.valueOf(version));
            }

            this.entries[i++] = e;
        }

        // Must run after entries is filled, because findValue scans it. A key-0 value that is not
        // a Map throws ClassCastException, and a missing key-0 entry leaves nameMap null.
        this.nameMap = ((Map) findValue(0L));
    }

    public boolean hasFlag(int flag) {
        // The int flag is widened to a long key; a non-Boolean value throws ClassCastException.
        Boolean b = (Boolean) findValue(flag);
        if (null == b) {
            return false;
        }
        return b.booleanValue();
    }

    /**
     * Returns a new array one element shorter without changing the input; index must lie between 0
     * and length minus 1.
     */
    private Child[] removeAt(Child[] array, int index) {
        Child[] ne = new Child[array.length - 1];

        if (index > 0) {
            System.arraycopy(array, 0, ne, 0, index);
        }
        System.arraycopy(array, index + 1, ne, index, ne.length - index);

        return ne;
    }

    public boolean equals(Object o) {
        if ((o == null) || (!(o instanceof EntryTable2))) {
            return false;
        }
        EntryTable2 to = (EntryTable2) o;

        if (!to.getHeader().equals(getHeader())) {
            return false;
        }

        // Works on copies so that stripping keys 0 and 1 leaves both tables' own arrays untouched.
        Child[] ours = new Child[getEntries().length];
        Child[] theirs = new Child[to.getEntries().length];
        System.arraycopy(getEntries(), 0, ours, 0, ours.length);
        System.arraycopy(to.getEntries(), 0, theirs, 0, theirs.length);

        // Entry 0 (name map) is compared separately, entry 1 (version) is ignored
        Child ourNames = null;
        Child theirNames = null;
        for (int i = 0; i < ours.length; i++) {
            long key = ours[i].getKey();
            if (key == 0L) {
                ourNames = ours[i];
                ours = removeAt(ours, i);
                // Stepping back lets the element that shifted into index i be examined on the next
                // pass.
                i--;
            }
            if (key == 1L) {
                ours = removeAt(ours, i);
                i--;
            }
        }
        for (int i = 0; i < theirs.length; i++) {
            long key = theirs[i].getKey();
            if (key == 0L) {
                theirNames = theirs[i];
                theirs = removeAt(theirs, i);
                i--;
            }
            if (key == 1L) {
                theirs = removeAt(theirs, i);
                i--;
            }
        }

        if (ours.length != theirs.length) {
            return false;
        }

        // Two absent name maps count as equal, and exactly one absent map counts as unequal.
        boolean namesEqual = true;
        if (ourNames != null && theirNames != null) {
            namesEqual = ourNames.getValue().equals(theirNames.getValue());
        } else if (ourNames != null || theirNames != null) {
            namesEqual = false;
        }
        if (namesEqual) {
            return ArrayMatcher.matches(ours, theirs);
        }
        return false;
    }

    public int getVersion() {
        Integer version = (Integer) findValue(1L);
        // Returns -1 when there is no key-1 entry.
        return version == null ? -1 : version.intValue();
    }

    public SubBlock getHeader() {
        return this.header;
    }

}
