/*
 * Holds an owner, an integer index and a name, each set once in the constructor.
 */
package unnamed;

public final class NamedRef {

	/** owner of this reference */
	public final StringDecryptorC owner;
	public final int index;
	public final String name;

	public NamedRef(StringDecryptorC pOwner, int pIndex, String pName) {
		owner = pOwner;
		index = pIndex;
		name = pName;
	}
}
