/*
 * Orders PreviewPhoto entries by their paths by passing them to compareNames on one statically
 * shared name comparator.
 */
package solvazo.photo;

import java.util.Comparator;

class FileNameComparator implements Comparator<PreviewPhoto> {
	final static unnamed.FileNameComparator comparator = new unnamed.FileNameComparator();
  public int compare(PreviewPhoto p1, PreviewPhoto p2) {
   	return comparator.compareNames(p1.getPath(),p2.getPath());
  }
}
