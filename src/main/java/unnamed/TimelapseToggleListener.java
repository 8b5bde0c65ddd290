package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;

/**
 * Keeps the display panel's toggles and the main window in step with the smooth toggle.
 */
public class TimelapseToggleListener implements ItemListener {
	public final DisplayOptionsPanel view;
	public final MainWindow settings;
	
	public TimelapseToggleListener(DisplayOptionsPanel view, MainWindow settings) {
		this.view = view;
		this.settings = settings;
	}

	@Override
	public void itemStateChanged(ItemEvent itemEvent) {
		// When smooth is selected, low-res is cleared, running stops, a single entry is shown and
		// the main window redisplays; otherwise only one entry is hidden.
		if(this.view.smoothToggle.isSelected() ) {
			this.view.lowResToggle.setSelected(false);
			this.settings.setRunning(false);
			
			this.view.hideAll();
			this.view.showEntry(FieldLabels.decode(""));

			SolvaZoMain.mainWindow.updateDisplay(true);
		} else {
			this.view.hideEntry(EmptyMessages.decode(""));
		}
	}
	
}
