package unnamed;

import java.util.StringTokenizer;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class TreeExpansion {

   /**
    * Is this path a descendant of the specified ancestor?
    */
   public static boolean isAncestorPath(TreePath path, TreePath ancestorPath) {
      int pathLength = path.getPathCount();
      int ancestorLength =  ancestorPath.getPathCount();

      if (pathLength <= ancestorLength)  // Ancestor is not shorter
         return false;

      // Shorten path so has same length as ancestor
      for (int i = pathLength; i != ancestorLength; i--)
         path = path.getParentPath();

      return path.equals(ancestorPath);
   }

   /**
    * Restores the expanded state of the subtree.
    *
    * @param tree The tree whose rows are expanded.
    * @param row The row to start expanding at.
    * @param encodedPaths The string containing the encoded paths.
    */
   public static void expandRows(JTree tree, int row, String encodedPaths) {
      StringTokenizer tokenizer = new StringTokenizer(encodedPaths, ",");
      while (tokenizer.hasMoreTokens()) {
         int expandedRow = row +
               Integer.parseInt(tokenizer.nextToken());
         tree.expandRow(expandedRow);
      }
   }

   /**
    * Returns a string with the encoded paths, namely the rows of the
    * subtree that are expanded, as offsets from <code>startRow</code>.
    * Use method expandRows() to restore the expanded state of a tree.
    *
    * @return The string with the encoded paths, empty if none is expanded.
    */
   public static String encodeExpandedRows(JTree tree, int startRow) {
      TreePath startPath = tree.getPathForRow(startRow);
      StringBuffer expandedPaths = new StringBuffer();

      int rowCount = tree.getRowCount();

      for (int i = startRow; i < rowCount; i++) {

         TreePath tp = tree.getPathForRow(i);
         if (i != startRow && !isAncestorPath(tp, startPath)) {
            break;  // no more offspring
         }

         if (tree.isExpanded(tp))
            expandedPaths.append("," + String.valueOf(i - startRow));
      }
      return expandedPaths.toString();
   }

}
