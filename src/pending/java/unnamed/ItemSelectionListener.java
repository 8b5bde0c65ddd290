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
      CheckBoxItem box = (CheckBoxItem)e.getItem();
      if (box.isSelected()) {
         if (!document.isActive()) {
            document.setActive(true);
         }
         if (document.getItems().size()<10) {
            String message = LocalizedText.translate(StringFormat.decode(""));
            String title = LocalizedText.translate(SubStream.j(""));
            DialogPresenter.showMessage(document, message, title, 1);
            return;
         }
         panel.clearSelection();
         panel.optionBox.setSelected(false);
         panel.autoBox.setSelected(false);
         String tabName = StringFormat.decode("");
         panel.showTab(tabName);
      } else {
         String tabName = SubStream.j("");
         panel.hideTab( tabName);
      }
   }

}
