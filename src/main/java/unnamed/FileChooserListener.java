/*
 * Handles the confirm action of a folder chooser dialog by adding the chosen path, normalized
 * through LRTSettings, to the settings panel's restricted-folders list and then hiding the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class FileChooserListener
      implements ActionListener {

   public final JFileChooser   fileChooser;
   public final SettingsPanel   settingsPanel;
   public final JDialog dialog;

   @Override
   public void actionPerformed(ActionEvent actionevent) {
      if (this.fileChooser.getSelectedFile() != null) {
         this.settingsPanel.restrictedFoldersModel.addElement(LRTSettings.normalizePath(this.fileChooser.getSelectedFile().getPath()));
         dialog.setVisible(false);
      } else {
         // With no selected file, the path typed into the chooser's text field is used instead;
         // text of one character or less, or no field at all, shows a message and leaves the
         // dialog open.
         final   JTextField   field = this.settingsPanel.findTextField(this.fileChooser);
         if (field != null && field.getText().length() > 1) {
            this.settingsPanel.restrictedFoldersModel.addElement(LRTSettings.normalizePath(field.getText()));
            dialog.setVisible(false);
         } else {
            SolvaZoMain.mainWindow.showMessage("",ParticleFilter.decode(""));
         }
      }
   }





   public   FileChooserListener(SettingsPanel settingsPanel, JFileChooser jfilechooser,JDialog jDialog) {
      this.settingsPanel = settingsPanel;
      this.fileChooser = jfilechooser;
      this.dialog = jDialog;
   }

}
