/*
 * Opens the file focused in the tree file chooser with the desktop's default application. When
 * desktop integration is unsupported, nothing happens. An IOException from the open is shown to
 * the user and logged.
 */
package solvazo;

import unnamed.CIELabColorConverter;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import unnamed.TreeFileChooserUI;

class OpenFileListener implements ActionListener
{
   final MainWindow window;
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      File fileToOpen = ((TreeFileChooserUI)window.fileChooser.getUI()).getCurrentFile();
      if (Desktop.isDesktopSupported()) 
      {
         try {
             // Desktop.open throws IOException when no application is associated with the file or
             // the launch fails.
             Desktop.getDesktop().open(fileToOpen);           
         } 
         catch (IOException ex) 
         {
            window.showError(LocalizedText.translate(CIELabColorConverter.j("")), ex.getMessage());
            AppLogger.error(ex.getMessage(), ex);                              
         }
      }           
     
      
   }

   OpenFileListener(MainWindow window)
   {      
      this.window = window;
   }
   
}
