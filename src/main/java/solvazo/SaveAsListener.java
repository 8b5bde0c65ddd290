/*
 * Menu handler that saves the project to the file currently shown in the tree file chooser. It
 * passes a localized title combined with the file's name.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.TreeFileChooserUI;

class SaveAsListener implements ActionListener
{
	final MainWindow frame;

	@Override
	public void actionPerformed(ActionEvent e)
	{
	  // The cast requires the chooser's UI to be a TreeFileChooserUI.
	  File f = ((TreeFileChooserUI)frame.fileChooser.getUI()).getCurrentFile();
		String title = LocalizedText.get(com.drew.metadata.aUx.j(""));
		// When the title ends with the given suffix, its last three characters are cut and the
		// rest is trimmed, so the title must be at least three characters long.
		if (title.endsWith("")) title = title.substring(0,title.length()-3).trim();
	  frame.saveProject(title + "" + f.getName() + "",f,true);
	}

	SaveAsListener(MainWindow frame)
	{
		this.frame = frame;
	}

}
