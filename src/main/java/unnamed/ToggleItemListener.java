package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Logs the selection state of a toggle item together with the main window's state. */
public class ToggleItemListener implements ItemListener {

	public final solvazo.MainWindow panel;
	
	public ToggleItemListener(DisplayOptionsPanel aThis, solvazo.MainWindow mainWindow) {
		this.panel = mainWindow;
	}

	@Override
	public void itemStateChanged(final ItemEvent event) {
		boolean selected = ((ToggleItem) event.getItem()).isSelected();
		
		solvazo.AppLogger.trace(""
				+ (selected ? com.drew.lang.cOn.j("") : Timestamped.decode(""))
				+ ""
				+ (this.panel.isFeatureEnabled() ? com.drew.lang.cOn.j("") : Timestamped.decode(""))
				+ "");
	}
}
