package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.TreeFileChooserUI;

/**
 * Reopens the folder of the file chosen in the file tree: the open sequence is dropped and the
 * chosen folder is opened again from its index file by a ReopenWorker on the main queue.
 */
class FileChooserListener2 implements ActionListener
{
   final MainWindow owner;

   @Override
   public void actionPerformed(ActionEvent e)
   {
      File indexFile = ((TreeFileChooserUI)owner.fileChooser.getUI()).getCurrentFile();
      if (indexFile == null)
         return;
      File folder = indexFile.isDirectory() ? indexFile : indexFile.getParentFile();
      MainWindow.reopening = true;
      owner.currentTask = new ReopenWorker(this, folder.getName(), indexFile.getName(), true, folder, indexFile);
      MainWindow.globalQueueCtx.enqueue(owner.currentTask);
   }

   FileChooserListener2(MainWindow owner)
   {
      this.owner = owner;
   }
}
