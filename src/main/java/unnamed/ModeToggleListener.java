/*
 * Reacts to the auto checkbox of an OptionsPanel. When it is selected, the listener hides all
 * entries, clears the option and filter boxes and shows one entry; if the current photo is edited
 * and photos exist, it posts a message and switches the main window to its first tab with the mode
 * and preview toggles on. When it is deselected, it hides one entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.LocalizedText;
import solvazo.MainWindow;

/**
 * Listens to mode toggle events
 */
public class ModeToggleListener implements ItemListener {

    public final OptionsPanel owner;
    public final MainWindow context;

    public ModeToggleListener(final OptionsPanel owner, final MainWindow context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {

        // Has the auto set been enabled?

        if (owner.autoBox.isSelected()){
			owner.hideAll();
			owner.optionBox.setSelected(false);
			owner.filterBox.setSelected(false);
			owner.showEntry(Phrases.decodeString(""));
        	// getCurrentPhoto is called before the photo count is checked, so it runs even when
        	// the count is zero.
        	if(context.getCurrentPhoto().isEdited() && context.getPhotoCount() != 0){				
				// Show a message and switch to the first tab
                context.setMessage(LocalizedText.get(PrefixA.decodeString("")), LocalizedText.get(Phrases.decodeString("")));
				context.setSelectedIndex(0);
				context.getToolbar().getModeToggle().setSelected(true);
				context.getPreviewToggle().setSelected(true);
        	}
        } else {
			owner.hideEntry(PrefixA.decodeString(""));
        }
    }
}
