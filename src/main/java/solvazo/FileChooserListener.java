/*
 * Opens the file or folder focused in the window's tree file chooser as a sequence, passing it
 * straight to MainWindow.openSequence.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.TreeFileChooserUI;

class FileChooserListener implements ActionListener
{
   final MainWindow window;
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      // The chooser's UI must be a TreeFileChooserUI for this cast to succeed.
      File file = ((TreeFileChooserUI)window.fileChooser.getUI()).getCurrentFile();
      
      window.openSequence(file);
   }

   FileChooserListener(MainWindow window)
   {      
      this.window = window;
   }
   
}
