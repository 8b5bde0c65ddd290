/*
 * TextFormatter rebuilt from a Column. The constructor takes the key and limit, and restore copies
 * key, limit, start and seed, records the target, and then replays.
 */
package unnamed;

public final class ReplayHandler extends TextFormatter {
    public final AbstractDataList context;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }

    public void restore(Column state, Object target) {
        setKey(state.getKey());
        setLimit(state.getLimit());
        // The target is recorded after key and limit are set but before start and seed.
        record(target);
        setStart(state.getStart());
        setSeed(state.getSeed());
        // An enabled column replays from its flag; a disabled one replays everything.
        if (state.isEnabled()) {
            replayFrom(state.getFlag());
        } else {
            replayAll();
        }
    }

    public ReplayHandler(AbstractDataList context, Column state) {
        super(null, state.getKey(), null, state.getLimit(), null);
        this.context = context;
    }
}
