/*
 * Wraps a FixedRecord as a node in a folder tree and takes its name from that record. Rename and
 * delete are passed to the parent FolderEntry; on a root, whose parent is null, they do nothing
 * and return false.
 */
package unnamed;

public abstract class AbstractEntry implements StreamNode {

    public String getName() {
        return value.getName();
    }

    public boolean isDirectory() {
		return false;
	}

	public boolean rename(final String newName) {
        boolean renamed = false;
        if (!isRoot()) {
            renamed = parent.renameChild(getName(), newName);
        }

        return renamed;
    }

    private FolderEntry parent;
    private FixedRecord value;

	public StreamTarget getParent() {
		return parent;
	}

	public AbstractEntry(FixedRecord value, FolderEntry parent) {
		super();
		this.value = value;
		this.parent = parent;
	}

    public boolean delete() {
        boolean removed = false;
        // Deletion also needs the subclass to report itself resolved; otherwise false is returned.
        if (!isRoot() && isResolved()) {
            removed = parent.removeChild(this);
        }

        return removed;
    }

    public boolean isHidden() {
		return false;
	}

	public FixedRecord getValue() {
        return value;
    }

	public boolean isRoot() {
        return parent == null;
    }

	public abstract boolean isResolved();
}
