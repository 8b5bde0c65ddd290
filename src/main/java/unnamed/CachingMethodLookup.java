/*
 * Wraps another MethodLookup: each findMethod query goes to it, and every non-null result is
 * recorded under the two-element key list of prefix and name. The record is created on the first
 * hit. It is itself a MethodLookup that answers only from that map, and it can be serialized. Each
 * method is written as its declaring class name, method name and parameter type names, and found
 * again by reflection when read. Queries that find nothing are not recorded.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds functions with another lookup and keeps each one found, so that an expression holds
 * only the functions it uses.
 */
public final class CachingMethodLookup extends MethodLookup {
	private final MethodLookup target;
	private Found found;

	public CachingMethodLookup(final MethodLookup target) {
		if (target == null)
			throw new NullPointerException();
		this.target = target;
	}

	@Override
	public Method findMethod(final String prefix, final String name) {
		final Method m = target.findMethod(prefix, name);
		if (m != null) {
			// Created lazily, so getDelegate returns null until a lookup succeeds; a later hit
			// with the same prefix and name replaces the earlier entry.
			if (found == null)
				found = new Found();
			found.methods.put(Arrays.asList(prefix, name), m);
		}
		return m;
	}

	/** The functions found so far, or null if none was. */
	public MethodLookup getDelegate() {
		return found;
	}

	/** The functions found: written with the names of their classes and parameter types. */
	private static final class Found extends MethodLookup implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Marked transient because java.lang.reflect.Method is not Serializable; writeObject and
		 * readObject carry the entries instead.
		 */
		private transient Map<List<String>, Method> methods = new HashMap<List<String>, Method>();

		@Override
		public Method findMethod(final String prefix, final String name) {
			return methods.get(Arrays.asList(prefix, name));
		}

		private void writeObject(final ObjectOutputStream out) throws IOException {
			out.writeInt(methods.size());
			for (final Map.Entry<List<String>, Method> e : methods.entrySet()) {
				final Method m = e.getValue();
				out.writeObject(new ArrayList<String>(e.getKey()));
				out.writeUTF(m.getDeclaringClass().getName());
				out.writeUTF(m.getName());
				out.writeObject(ReflectionUtils.classesToNames(m.getParameterTypes()));
			}
		}

		private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
			// Field initializers do not run during deserialization, so the transient map must be
			// rebuilt here before it is filled.
			methods = new HashMap<List<String>, Method>();
			for (int n = in.readInt(); n > 0; n--) {
				final List<String> key = (List<String>) in.readObject();
				final Class c = ReflectionUtils.classForName(in.readUTF());
				final String name = in.readUTF();
				try {
					// getMethod finds only public methods, so a method must be public to survive
					// the round trip.
					methods.put(key, c.getMethod(name, ReflectionUtils.toClasses((String[]) in.readObject())));
				}
				catch (final NoSuchMethodException e) {
					// A method that can no longer be found is reported as ClassNotFoundException
					// carrying the method's name.
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}
}
