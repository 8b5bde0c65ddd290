/*
 * On each mouse click, asks the main window to open a link built from two localized text lookups.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import solvazo.SolvaZoMain;
import solvazo.LocalizedText;

public class LinkMouseAdapter extends MouseAdapter
{
	@Override
	public void mouseClicked(MouseEvent e)
	{
		SolvaZoMain.mainWindow.openLink(LocalizedText.of(com.drew.imaging.pcx.Con.j("")), LocalizedText.of(TextLabels.get("")));
	}

	public LinkMouseAdapter(FileDropList owner)
	{
	}

}
