/*
 * Orders photos by SORT_KEY, case-insensitively, but compares paths instead when the keys are
 * equal or either is null or empty; e.g. keys "b" and null compare by path.
 */
package solvazo.photo;

import java.util.Comparator;

class SortKeyComparator implements Comparator<PreviewPhoto> {
	public int compare(PreviewPhoto o1, PreviewPhoto o2) {
		String k1 = (String)o1.getValue(PreviewPhoto.SORT_KEY);
		String k2 = (String)o2.getValue(PreviewPhoto.SORT_KEY);
		if (k1 == null) {
			k1 = "";
		}
		if (k2 == null) {
			k2 = "";
		}
		if (k1.equals(k2)) {
			k1 = "";
			k2 = "";
		}
		if (k1.length() == 0 || k2.length() == 0) {
			k1 = o1.getPath();
			k2 = o2.getPath();
		}
		return k1.compareToIgnoreCase(k2);
	}
}
