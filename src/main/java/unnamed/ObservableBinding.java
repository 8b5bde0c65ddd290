/*
 * Tracks a chain of objects reached by following the owner's property path from a source object.
 * values[k] holds the object on which path element k is read, and each such object is subscribed
 * so that a change anywhere along the chain is seen. Construction resolves the root, walks the
 * chain with refreshFrom(0), then derives the final value and its writer. Change events find the
 * changed link with indexOf and rebuild from the next link. Both event paths pass the previous
 * state to BeanProperty.notifyChangeOf, and the updating flag turns the callbacks into no-ops.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

/**
 * Follows a property path from a source object, listening for changes
 * at each step of the path.
 */
public final class ObservableBinding implements PropertyChangeListener, ObservableMapListener, Listener3{
   
	

	/**
	 * One slot per path element. Slot 0 is set to BeanProperty.unset() before the first refresh,
	 * so that refresh always counts the root as changed.
	 */
	private Object[] values;
	private Object cached;
	public final BeanProperty owner;
	private Object source;
	private Object initial;
	private boolean updating;
	private Object current;

	private void refreshFrom (int i)
	{
	// Limits logging to one call per refresh, even when several links are missing.
	boolean reported = false;

	if (i == 0)
	{
	Object v = initial;
	// Identity comparison, so an equal but different object still counts as a change and is
	// subscribed again.
	if (values [0] != v)
	{
	// Unsubscribes the old root before replacing it; otherwise it would keep sending events to
	// this binding.
	BeanProperty.unregisterOf(owner, values [0], BeanProperty.pathOf(owner).getElement(0), this);
	values [0] = v;
	if (v == null)
	{
	reported = true;
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	else
	BeanProperty.registerOf(owner, v, BeanProperty.pathOf(owner).getElement(0), this);
	}
	// Slot 0 is finished, so the loop starts at slot 1.
	++i;
	}

	for (int s = i; s < BeanProperty.pathOf(owner).size(); ++s)
	{
	Object prior = values [s];
	// Each slot is read from the previous slot using path element s-1. For path a.b.c this gives
	// values = [root, root.a, root.a.b], and element c is read only in computeCurrent.
	Object v = BeanProperty.readPropertyOf(owner, values [s - 1], BeanProperty.pathOf(owner).getElement(s - 1));
	// An unchanged link keeps its subscription. Only a replaced object is unsubscribed and its
	// successor subscribed under element s.
	if (v != prior)
	{
	BeanProperty.unregisterOf(owner, prior, BeanProperty.pathOf(owner).getElement(s), this);
	values [s] = v;
	if (v == null)
	{
	if (!reported)
	{
	reported = true;
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	}
	else if (v == BeanProperty.unset())
	{
	if (!reported)
	{
	reported = true;
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	}
	else
	BeanProperty.registerOf(owner, v, BeanProperty.pathOf(owner).getElement(s), this);
	}
	}

	}
	public static void dispose(ObservableBinding binding) {
		binding.release();
	}
	public static Object getCached(ObservableBinding binding) {
		return binding.cached;
	}
	
public void onEvent (final AbstractNode e)
	{
	if (! e.hasValueChanged())
	return;
	reset (e);
	}
	
	public void propertyChange(final PropertyChangeEvent e) {
		handleChange(e);
	}
	public static boolean setUpdating(ObservableBinding binding, boolean updating) {
		return binding.updating = updating;
	}
	
	private void handleChange(PropertyChangeEvent e)
	{
	if (updating)
	return;
	int index = indexOf (e.getSource());
	// The event must come from an object this binding is tracking; anything else means the slot
	// bookkeeping is out of step.
	if (index == -1)
	throw new AssertionError();

	String property = e.getPropertyName ();
	// A null property name means any property may have changed. The refresh starts at index+1
	// because only the links after the changed object depend on it.
	if (property == null || BeanProperty.pathOf(owner).getElement(index).equals (property))
	refreshFrom2 (index + 1);

	}
	
	/**
	 * First searches the slots by identity. Failing that, unless the source is a Map, it asks
	 * resolveTargetOf for each non-null slot, which matches events fired by an object other than
	 * the slot itself. Returns -1 when nothing matches.
	 */
	private int indexOf (final Object source)
	{
	for (int i = 0; i < values.length; ++i)
	if (values [i] == source)
	return i;

	if (source instanceof Map)
	return -1;

	for (int i = 0; i < values.length; ++i)
	if (values [i] != null)
	{
	Object t = BeanProperty.resolveTargetOf(owner, values [i], BeanProperty.pathOf(owner).getElement(i));
	if (t == source)
	return i;
	}

	return -1;
	}
	
	public static boolean hasCurrent(ObservableBinding binding) {
		return binding.isCurrentSet();
	}
	
	/**
	 * Package-private. The binder listener is attached first, and then each of the four steps
	 * reads what the previous step stored.
	 */
	ObservableBinding (BeanProperty owner1, Object source1)
	{
	
	this.owner = owner1;
	this.source = source1;
	this.values = new Object [BeanProperty.pathOf(owner1).size()];

	values [0] = BeanProperty.unset();

	if (BeanProperty.binderOf(owner1) != null)
	BeanProperty.binderOf(owner1).addListener(source1, this);

	initialize ();
	refreshFrom (0);
	computeCurrent ();
	computeCached ();
	
	}

	public static Object getCurrent(ObservableBinding binding) {
		return binding.current;
	}

	private void computeCached ()
	{
	// The writer is looked up on the last slot for the last path element; it is null whenever the
	// chain is broken.
	Object u = values [BeanProperty.pathOf(owner).size() - 1];
	if (u == null || u == BeanProperty.unset())
	cached = null;
	else
	{
	cached = BeanProperty.findWriterOf(owner, u, BeanProperty.pathOf(owner).getLastElement());
	if (cached == null)
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	}


	private boolean hasCached ()
	{
	return cached != null;
	}

	private void computeCurrent ()
	{
	Object s = values [BeanProperty.pathOf(owner).size() - 1];
	if (s == null || s == BeanProperty.unset())
	current = BeanProperty.unset();
	else
	{
	current = BeanProperty.readPropertyOf(owner, values [BeanProperty.pathOf(owner).size() - 1],
	BeanProperty.pathOf(owner).getLastElement());

	if (current == BeanProperty.unset())
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	}

	private void handleKey (final ObservableMap x, final Object source)
	{
	if (updating)
	return;
	int i = indexOf (x);
	if (i == -1)
	throw new AssertionError();

	// The argument is compared with the path element read from this map, so only that entry starts
	// a refresh.
	if (source.equals (BeanProperty.pathOf(owner).getElement(i)))
	refreshFrom2 (i + 1);
	}
	/**
	 * Leaves values null, so the binding must receive no further events or refreshes after
	 * dispose.
	 */
	private void release ()
	{
	for (int s = 0; s < BeanProperty.pathOf(owner).size(); ++s)
	BeanProperty.unregisterOf(owner, values [s], BeanProperty.pathOf(owner).getElement(s), this);
	if (BeanProperty.binderOf(owner) != null)
	BeanProperty.binderOf(owner).removeListener(source, this);
	initial = null;
	values = null;
	current = null;
	cached = null;
	}
	
	private void reset (final AbstractNode x)
	{
	noop (0);
	// The old value and the presence of a writer are captured before the rebuild, because
	// notifyChangeOf receives them after the state has been replaced.
	Object old = current;
	boolean oc = hasCached ();
	initialize ();
	refreshFrom (0);
	computeCurrent ();
	computeCached ();
	BeanProperty.notifyChangeOf(owner, oc, old, this);
	}
	
	
	private boolean isCurrentSet ()
	{
	return current != BeanProperty.unset();
	}
	
	public void entryAdded(final ObservableMap k, final Object o) {
		handleKey(k,o);
	}
	private void noop(int i) {
	}
	private void refreshFrom2(int s) {
		noop(s);
		boolean has = hasCached();
		Object current1 = current;
		refreshFrom(s);
		computeCurrent();
		// When s equals the path size, no slot changed, so the cached writer is kept while the
		// final value is still read again.
		if (s != BeanProperty.pathOf(owner).size())
			computeCached();
		BeanProperty.notifyChangeOf(owner,has,current1,this);
	}
	public void entryChanged(ObservableMap key, Object prev, Object next) {
		handleKey(key, prev);
	}
	public void entryRemoved(ObservableMap key, Object prev, Object next) {
		handleKey(key, prev);
	}
	public static void recompute(ObservableBinding binding) {
		binding.computeCurrent();
	}
	public static Object[] getValues(ObservableBinding binding) {
		return binding.values;
	}
	public static void refreshAt(ObservableBinding binding, int idx) {
		binding.noop(idx);
	}
	public static Object getSource(ObservableBinding binding) {
		return binding.source;
	}
	public static boolean hasCachedValue(ObservableBinding binding) {
		return binding.hasCached();
	}
	private void initialize() {
		initial = BeanProperty.resolveValueOf(owner, source);
	}


}
