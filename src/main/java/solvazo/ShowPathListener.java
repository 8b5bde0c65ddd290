/*
 * Handler that shows a message dialog with the path and name of the file currently selected in the
 * tree file chooser.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.PackBitsCodec;
import unnamed.TreeFileChooserUI;

class ShowPathListener implements ActionListener
{
	final MainWindow frame;

	@Override
	public void actionPerformed(ActionEvent e)
	{
	  // The cast requires the chooser's UI to be a TreeFileChooserUI.
	  File f = ((TreeFileChooserUI)frame.fileChooser.getUI()).getCurrentFile();
		frame.showMessage(PackBitsCodec.decode(""), "<html><b>Path:</b> " + f.getPath() + "" + f.getName() + "");
	}

	ShowPathListener(MainWindow frame)
	{
		this.frame = frame;
	}
}
