/*
 * Wraps an Applicable and forwards most lookups to it unchanged, while keeping one OverrideTable
 * per entry name. Each table is built lazily from the delegate's local table for that name.
 * getLocal, getPoint and getCondition all go through the same cache, so for a given name they
 * share a single OverrideTable. Resolving an OverrideTable lets that table apply itself against
 * the delegate instead of passing it on. applyAll later links each cached table to the session
 * context that has the same name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CachedLookup implements Applicable {

    private final Applicable delegate;

    // maps entry names to their cached OverrideTable.
    private final Map<String, OverrideTable> cache;

    @Override
    public int resolve(LookupTable lookup) {
        // An OverrideTable handed out by getLocal is resolved by the table itself, so its
        // overrides take effect instead of the delegate's plain resolution.
        if (lookup instanceof OverrideTable overrides) {
            return overrides.apply(delegate);
        }
        return delegate.resolve(lookup);
    }

    @Override
    public int resolve(String name) {
        return delegate.resolve(name);
    }

    @Override
    public RenderOptions resolve(NameToken key) {
        return delegate.resolve(key);
    }

    @Override
    public String resolve(IndexedRecord record) {
        return delegate.resolve(record);
    }

    public CachedLookup(Applicable delegate) {
        this.delegate = delegate;
        cache = new HashMap<>();
    }

    @Override
    public int resolveFour(int index) {
        return delegate.resolveFour(index);
    }

    /**
     * On a cache miss the name is first resolved to an index on the delegate, then the delegate's
     * local table for that index is wrapped. Later calls with the same name return this same
     * instance.
     */
    private OverrideTable getOrCreateEntry(String name) {
        OverrideTable entry = cache.get(name);
        if (entry == null) {
            entry = new OverrideTable(delegate.getLocal(delegate.resolve(name)));
            cache.put(name, entry);
        }

        return entry;
    }

    @Override
    public String resolveName(int index) {
        return delegate.resolveName(index);
    }

    @Override
    public LookupTable getLocal(int index) {
        // Goes through the name, so asking by index and asking by name reach one shared cached
        // entry.
        return getOrCreateEntry(resolveName(index));
    }

    public Slot getPoint(String name, int x, int y) {
        OverrideTable entry = getOrCreateEntry(name);

        return entry.lookup(x, y);
    }

    public TaggedValue2 getCondition(String name, int x, int y) {
        OverrideTable entry = getOrCreateEntry(name);
        return entry.getOrCreate(x, y);
    }

    @Override
    public Node2[] resolveAll(Slot slot) {
        // Slots of type TaggedValue2, as created by getCondition, are rejected with an exception
        // instead of being handed to the delegate.
        if (slot instanceof TaggedValue2)
            throw new RuntimeException(solvazo.FolderProcessor.reverseXorText(""));

        return delegate.resolveAll(slot);
    }

    @Override
    public StringPair resolveByIndex(int index) {
        return delegate.resolveByIndex(index);
    }

    public void applyAll(ImageSession session) {
        String[] keys = new String[cache.size()];
        cache.keySet().toArray(keys);

        PrioritizedName[] named = new PrioritizedName[keys.length];

        // Pairs each cached name with the index the delegate resolves for it.
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            named[i] = new PrioritizedName(key, delegate.resolve(key));
        }

        for (int i = 0; i < named.length; i++) {
            String key = named[i].getName();
            // Each table is fetched again by name and linked to the session context registered
            // under that same name.
            OverrideTable entry = cache.get(key);
            entry.link(session.getContextByName(key));
        }
    }

    @Override
    public NamedRange resolvePair(int first, int second) {
        return delegate.resolvePair(first, second);
    }
}
