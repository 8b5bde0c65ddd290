/*
 * A function object that only carries a name: apply always throws AppRuntimeException with that
 * name, whatever the arguments, and the no-argument constructor uses the class's own name.
 */
package unnamed;

public final class NamedFilter implements Function2 {
	public String getName7() {
		return name;
	}

	public Value apply(Value function[], int start, int count) {
		throw new AppRuntimeException(name);
	}

	private final String name;

	public NamedFilter(String name) {
		this.name = name;
	}

	public NamedFilter() {
		name = getClass().getName();
	}
}
