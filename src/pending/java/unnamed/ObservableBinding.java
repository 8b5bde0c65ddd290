package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

/**
 * Follows a property path from a source object, listening for changes
 * at each step of the path.
 */
public final class ObservableBinding implements PropertyChangeListener, Binding, Listener3{
   
	

	private Object[] values;
	private Object cached;
	public final BeanProperty owner;
	private Object source;
	private Object initial;
	private boolean updating;
	private Object current;

	private void refreshFrom (int i)
	{
	boolean reported = false;

	if (i == 0)
	{
	Object v = initial;
	if (values [0] != v)
	{
	BeanProperty.removeListener(owner, values [0], BeanProperty.getPath(owner).get (0), this);
	values [0] = v;
	if (v == null)
	{
	reported = true;
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	else
	BeanProperty.addListener(owner, v, BeanProperty.getPath(owner).get (0), this);
	}
	++i;
	}

	for (int s = i; s < BeanProperty.getPath(owner).length(); ++s)
	{
	Object prior = values [s];
	Object v = BeanProperty.read(owner, values [s - 1], BeanProperty.getPath(owner).get (s - 1));
	if (v != prior)
	{
	BeanProperty.removeListener(owner, prior, BeanProperty.getPath(owner).get (s), this);
	values [s] = v;
	if (v == null)
	{
	if (!reported)
	{
	reported = true;
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	}
	else if (v == BeanProperty.unreadableValue ())
	{
	if (!reported)
	{
	reported = true;
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	}
	else
	BeanProperty.addListener(owner, v, BeanProperty.getPath(owner).get (s), this);
	}
	}

	}
	public static void dispose(ObservableBinding binding) {
		binding.release();
	}
	public static Object getCached(ObservableBinding binding) {
		return binding.cached;
	}
	
public void onEvent (final ChangeEvent2 e)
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
	if (index == -1)
	throw new AssertionError();

	String property = e.getPropertyName ();
	if (property == null || BeanProperty.getPath(owner).get (index).equals (property))
	refreshFrom2 (index + 1);

	}
	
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
	Object t = BeanProperty.getAdapter(owner, values [i], BeanProperty.getPath(owner).get (i));
	if (t == source)
	return i;
	}

	return -1;
	}
	
	public static boolean hasCurrent(ObservableBinding binding) {
		return binding.isCurrentSet();
	}
	
	private ObservableBinding (BeanProperty owner1, Object source1)
	{
	
	this.owner = owner1;
	this.source = source1;
	this.values = new Object [BeanProperty.getPath (owner1).length ()];

	values [0] = BeanProperty.unreadableValue ();

	if (BeanProperty.getSupport (owner1) != null)
	BeanProperty.getSupport (owner1).register (source1, this);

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
	Object u = values [BeanProperty.getPath (owner).length () - 1];
	if (u == null || u == BeanProperty.unreadableValue ())
	cached = null;
	else
	{
	cached = BeanProperty.getWriter (owner, u, BeanProperty.getPath (owner).getLast ());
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
	Object s = values [BeanProperty.getPath (owner).length () - 1];
	if (s == null || s == BeanProperty.unreadableValue ())
	current = BeanProperty.unreadableValue ();
	else
	{
	current = BeanProperty.read (owner, values [BeanProperty.getPath (owner).length () - 1],
	BeanProperty.getPath (owner).getLast ());

	if (current == BeanProperty.unreadableValue ())
	BeanProperty.log(Logger2.message (""),com.drew.lang.NuL.j_3 (""));
	}
	}

	private void handleKey (final KeyType x, final Object source)
	{
	if (updating)
	return;
	int i = indexOf (x);
	if (i == -1)
	throw new AssertionError();

	if (source.equals (BeanProperty.getPath(owner).get (i)))
	refreshFrom2 (i + 1);
	}
	private void release ()
	{
	for (int s = 0; s < BeanProperty.getPath (owner).length (); ++s)
	BeanProperty.removeListener(owner, values [s], BeanProperty.getPath (owner).get (s), this);
	if (BeanProperty.getSupport (owner) != null)
	BeanProperty.getSupport (owner).unregister (source, this);
	initial = null;
	values = null;
	current = null;
	cached = null;
	}
	
	private void reset (final ChangeEvent2 x)
	{
	noop (0);
	Object old = current;
	boolean oc = hasCached ();
	initialize ();
	refreshFrom (0);
	computeCurrent ();
	computeCached ();
	BeanProperty.notifyChanged(owner, oc, old, this);
	}
	
	
	private boolean isCurrentSet ()
	{
	return current != BeanProperty.unreadableValue ();
	}
	
	public void onKey(final KeyType k, final Object o) {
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
		if (s != BeanProperty.getPath(owner).length())
			computeCached();
		BeanProperty.notifyChanged(owner,has,current1,this);
	}
	public void onKeyChange(KeyType key, Object prev, Object next) {
		handleKey(key, prev);
	}
	public void onKeyUpdate(KeyType key, Object prev, Object next) {
		handleKey(key, prev);
	}
	public ObservableBinding(BeanProperty owner1, Object source1, SourceContext context) {
		this(owner1, source1);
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
		initial = BeanProperty.getRoot (owner, source);
	}


}
