/*
 * Shows the list of files behind the sequence chosen in the tree file chooser, leaving out files
 * that no longer exist. For the window's current folder, the names come from the loaded sequence's
 * properties. Otherwise they are read from the chosen file with SequenceProperties and the
 * filtered list is saved back. An ActionHandler dialog lists the remaining names, and an info
 * message appears when none remain.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.ActionHandler;
import unnamed.FileListKeys;
import unnamed.IntRegion;
import unnamed.SequenceProperties;
import unnamed.TreeFileChooserUI;

class ShowFileListListener implements ActionListener
{
   final MainWindow window;
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      File file = ((TreeFileChooserUI)window.fileChooser.getUI()).getCurrentFile();
      
      // The first branch is taken only when getCurrentFolder() is equal under equals to the
      // chooser file's path string.
      if (file.getPath().equals(window.getCurrentFolder()))
      {
         String[] fileNames = window.getSequence().getProperties().getValueArray(FileListKeys.unscramble(""));
         Vector<String> aliveFileNames = new Vector<String>();
         for (String fileName : fileNames)
         {
            if (new File(fileName).exists())
               aliveFileNames.add(fileName);
            else
            {
               AppLogger.trace("" + fileName);
               window.getSequence().getProperties().removeValue(IntRegion.unscrambleString(""), fileName);  
            }
         }
          // After the removals the names are read again from the properties. That array,
          // null-checked, decides which dialog appears.
          fileNames = window.getSequence().getProperties().getValueArray(FileListKeys.unscramble(""));
         if ((fileNames != null) && (fileNames.length != 0))
         {
            ActionHandler eh = new ActionHandler(SolvaZoMain.mainFrame, true, fileNames, file.getName());
            eh.setLocationRelativeTo(SolvaZoMain.mainFrame);
            eh.setVisible(true);
            eh.repaint();
         }
         else
         {
            window.showInfo(LocalizedText.translate(IntRegion.unscrambleString("")), LocalizedText.translate(FileListKeys.unscramble("")));
         }
         
      }
      else
      {
         // loadSequenceArgs may return null or an empty array, and both lead to the info message.
         String[] fileNames = SequenceProperties.loadSequenceArgs(file);
         if ((fileNames != null) && (fileNames.length > 0))
         {
            Vector<String> aliveFileNames = new Vector<String>();
            for (String fileName : fileNames)
            {
               // Null entries are dropped along with the names of missing files.
               if ((fileName != null) && (new File(fileName).exists()))
                  aliveFileNames.add(fileName);
            }
            fileNames = aliveFileNames.toArray(new String[0]);
            // The filtered list is written back to the same file even when it is empty, so entries
            // for missing files are pruned on disk.
            SequenceProperties.saveSequenceArgs(file, fileNames);
            if (fileNames.length > 0)
            {
               ActionHandler eh = new ActionHandler(SolvaZoMain.mainFrame, true, fileNames, file.getName());
               eh.setLocationRelativeTo(SolvaZoMain.mainFrame);
               eh.setVisible(true);
            }
            else
            {
               window.showInfo(LocalizedText.translate(IntRegion.unscrambleString("")), LocalizedText.translate(FileListKeys.unscramble("")));
            }
         }
         else
         {
            window.showInfo(LocalizedText.translate(IntRegion.unscrambleString("")), LocalizedText.translate(FileListKeys.unscramble("")));
         }
      }
   }

   ShowFileListListener(MainWindow window)
   {      
      this.window = window;
   }
   
}
