package solvazo.photo;

import java.util.Comparator;

import unnamed.NameComparator;

class FileNameComparator implements Comparator<PreviewPhoto> {
	final static NameComparator comparator = new NameComparator();
  public int compare(PreviewPhoto p1, PreviewPhoto p2) {
   	return comparator.compareNames(p1.getPath3(),p2.getPath3());
  }
}
