/*
 * Reacts to a checkbox item change by reading panel.enabledBox and showing or hiding a panel entry
 * to match. When the box is selected while SolvaZoMain reports enabled and the frame count is
 * nonzero, it shows a message, resets the count and reselects the frame's own boxes.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.LocalizedText;
import solvazo.MainWindow;
import solvazo.SolvaZoMain;

public class ExportToggleListener implements ItemListener
{
	public final ControlPanel2 panel;
	
	public final MainWindow frame;
	
	public ExportToggleListener(ControlPanel2 panel, MainWindow frame)
	{
		this.panel = panel;
		this.frame = frame;
	}

	@Override
	public void itemStateChanged(ItemEvent ie)
	{
		// The decision uses enabledBox's current state, not the ItemEvent, so any event routed
		// here acts on that box.
		if (panel.enabledBox.isSelected())
		{
			panel.hideAll();
			panel.showEntry(FileDumper.decode(""));

			if (SolvaZoMain.isEnabled() && frame.getCount() != 0)
			{
				frame.showMessage(LocalizedText.get(com.drew.lang.prn.j("")),
						LocalizedText.get(FileDumper.decode("")));
				// The count is reset to 0 here, so the message is not shown again on the next
				// selection.
				frame.setCount(0);
				frame.getControls().getEnabledBox().setSelected(true);
				frame.getPanel().getToggleBox().setSelected(true);
			}
		}
		else
		{
			panel.hideEntry(com.drew.lang.prn.j(""));
		}
	}
}
