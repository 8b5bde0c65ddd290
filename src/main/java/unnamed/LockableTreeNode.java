package unnamed;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import solvazo.SolvaZoMain;

public abstract class LockableTreeNode extends DefaultMutableTreeNode {
	// Whether the children of this node have been loaded yet
	private boolean childrenLoaded = false;

	public void setLocked(boolean isLocked) {
		if (isLocked) {
			SolvaZoMain.mainWindow.getLockStates().put(this.getPathKey(), "locked");
		} else {
			SolvaZoMain.mainWindow.getLockStates().remove(this.getPathKey());
		}
	}

	public boolean isLocked() {
		if (SolvaZoMain.mainWindow != null && SolvaZoMain.mainWindow.getLockStates() != null) {
			String lockState = (String) SolvaZoMain.mainWindow.getLockStates().get(this.getPathKey());
			return lockState != null && lockState.equals("locked");
		} else {
			return false;
		}
	}

	/**
	 * Returns a unique key to be used in the lock state hash
	 * 
	 * @return the path of this node, each element preceded by the file separator
	 */
	public String getPathKey() {
		String key = "";
		TreeNode[] pathArray = getPath();
		for (int i = 0; i < pathArray.length; i++) {
			key += File.separator;
			key += pathArray[i].toString();
		}
		return key;
	}

	/**
	 * Loads the children on first access, so that all child nodes are present at once
	 */
	@Override
	public int getChildCount() {
		synchronized (this) {
			if (!childrenLoaded) {
				childrenLoaded = true;
				loadChildren();
			}
		}
		return super.getChildCount();
	}

	public void resetChildren() {
		this.removeAllChildren();
		childrenLoaded = false;
	}

	public boolean isChildrenLoaded() {
		return childrenLoaded;
	}

	// Adds the child nodes; called once from getChildCount()
	public abstract void loadChildren();

	public LockableTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}

	public LockableTreeNode() {
		super();
	}

	public LockableTreeNode(Object userObject) {
		super(userObject);
	}
}
