/*
 * FileFilter accepting regular files whose normalized name starts with a normalized prefix and
 * ends with one of two suffixes. Directories are always rejected.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.NodeList2;

class PrefixFileFilter implements FileFilter
{
   final String prefix;
   
   @Override
   public boolean accept(File file)
   {
      if (file.isDirectory())
         return false;
      
      // Name and prefix are lower-cased and run through the same regex replacement, so the
      // comparison ignores case and whatever that replacement removes.
      String name = file.getName().toLowerCase().replaceAll(com.drew.lang.cOn.j(""), NodeList2.unscramble(""));
      String prefix_ = prefix.toLowerCase().replaceAll(com.drew.lang.cOn.j(""), NodeList2.unscramble(""));
      return (name.startsWith(prefix_)
              && ((name.toLowerCase().endsWith(com.drew.lang.cOn.j("")))
                  || (name.toLowerCase().endsWith(NodeList2.unscramble("")))));
   }

   PrefixFileFilter(MainWindow window, String prefix)
   {      
      this.prefix = prefix;
   }
   
}
