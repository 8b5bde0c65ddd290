/*
 * Base for a boolean test identified by a fixed index and name.
 */
package unnamed;

public abstract class NamedCheck {
	
	public NamedCheck(int index,String name) {
		this.index = index;
		this.name = name;
	}
	public final int index;
	public final String name;
	public abstract boolean check();
}
