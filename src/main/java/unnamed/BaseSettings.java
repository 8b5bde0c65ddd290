/*
 * Holds the values given for one entry's settings, unchanged, in final fields that subclasses read
 * directly; nothing here checks them or derives anything from them.
 */
package unnamed;

import java.util.ArrayList;

/** The settings of one entry: its id, its properties and the values that steer its run. */
public class BaseSettings {
	protected final String id;
	protected final int actors;
	/**
	 * A raw ArrayList stored by reference, so changes the caller makes to the list later are seen
	 * here.
	 */
	protected final ArrayList properties;
	protected final Setting src;
	protected final String extended;
	protected final int tagId;
	protected final String regexWeight;
	protected final int iterIn;
	protected final int iterEx;
	protected final float ms;
	protected final int maxTick;
	protected final float initState;
	protected final int simMethod;
	protected final boolean extendedEditable;
	protected final boolean am;
	protected final boolean closed;
	protected final int maxCycles;
	protected final String aId;

	public BaseSettings(final String id, final int actors, final ArrayList properties, final Setting src,
		final String extended, final int tagId, final String regexWeight, final int iterIn, final int iterEx,
		final float ms, final int maxTick, final float initState, final int simMethod, final boolean extendedEditable,
		final boolean am, final boolean closed, final int maxCycles, final String aId) {
		// Each argument is assigned as given, with no copying or checks, so null strings, lists
		// and settings stay null.
		this.id = id;
		this.actors = actors;
		this.properties = properties;
		this.src = src;
		this.extended = extended;
		this.tagId = tagId;
		this.regexWeight = regexWeight;
		this.iterIn = iterIn;
		this.iterEx = iterEx;
		this.ms = ms;
		this.maxTick = maxTick;
		this.initState = initState;
		this.simMethod = simMethod;
		this.extendedEditable = extendedEditable;
		this.am = am;
		this.closed = closed;
		this.maxCycles = maxCycles;
		this.aId = aId;
	}
}
