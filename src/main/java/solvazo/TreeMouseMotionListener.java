package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTree;

/**
 * Remembers the folder of the tree under the mouse, for the preview panel to show.
 */
class TreeMouseMotionListener extends MouseMotionAdapter {
	final MainWindow owner;

	TreeMouseMotionListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		JTree tree = (JTree) e.getSource();
		owner.hoverItem = tree.getPathForLocation(e.getX(), e.getY());
		owner.previewPanel.repaint();
	}
}
