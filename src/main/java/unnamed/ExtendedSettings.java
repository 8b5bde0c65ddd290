/*
 * Settings type that passes all but its last constructor argument unchanged to BaseSettings and
 * keeps that last list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ExtendedSettings extends BaseSettings {

	private final List ed;

	public ExtendedSettings(final String id, final int actors, final ArrayList properties, final Setting src,
		final String extended, final int tagId, final String regexWeight, final int iterIn, final int iterEx,
		final float ms, final int maxTick, final float initState, final int simMethod, final boolean extendedEditableIn,
		final boolean am, final boolean closed, final int aMaxCycles, final String aId, final List ed) {
		super(
			id, actors, properties, src, extended, tagId, regexWeight, iterIn, iterEx, ms, maxTick, initState, simMethod,
      extendedEditableIn, am, closed, aMaxCycles, aId
		);
		// The list is stored as given, so later changes the caller makes to it show up here.
		this.ed = ed;
	}

	public List getExtraFields(){
		// A new ArrayList is returned each call, so callers can change it without touching the
		// stored list; the elements are shared.
		return new ArrayList(ed);
	}
}
