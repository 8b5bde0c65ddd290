/*
 * FileFilter that rejects names starting with a dot, the usual hidden-file convention, and accepts
 * everything else, including directories.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class VisibleFileFilter implements FileFilter
{   
   @Override
   public boolean accept(File f)
   {
      return (!f.getName().startsWith("."));
   }

   VisibleFileFilter(MainWindow window)
   {
   }
   
}
