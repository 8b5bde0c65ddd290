/*
 * Reacts to a toggle changing state by showing or hiding a panel entry for the main window.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.LocalizedText;
import solvazo.MainWindow;

public class ItemSelectionListener implements ItemListener 
{
   public final OptionsPanel panel;
   public final MainWindow document;
   
   public ItemSelectionListener(OptionsPanel panel, MainWindow document) {
      this.panel = panel;
      this.document = document;
   }
   
   @Override
   public void itemStateChanged(ItemEvent e) {
      // On selection the window is made active first. With fewer than 10 photos a message is shown
      // and nothing else changes, so the box stays selected. Otherwise every entry is hidden and
      // two other boxes are cleared before the entry is shown.
      ToggleItem box = (ToggleItem)e.getItem();
      if (box.isSelected()) {
         if (!document.isActive()) {
            document.setActive(true);
         }
         if (document.getPhotos().size()<10) {
            String message = LocalizedText.translate(StringFormat.decode(""));
            String title = LocalizedText.translate(SubStream.j(""));
            DialogPresenter.showMessage(document, message, title, 1);
            return;
         }
         panel.hideAll();
         panel.optionBox.setSelected(false);
         panel.autoBox.setSelected(false);
         String tabName = StringFormat.decode("");
         panel.showEntry(tabName);
      } else {
         String tabName = SubStream.j("");
         panel.hideEntry( tabName);
      }
   }

}
