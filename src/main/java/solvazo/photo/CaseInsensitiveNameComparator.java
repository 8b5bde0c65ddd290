/*
 * Orders PreviewPhoto objects by their path strings, ignoring letter case, through
 * compareToIgnoreCase.
 */
package solvazo.photo;

import java.util.Comparator;

class CaseInsensitiveNameComparator implements Comparator<PreviewPhoto> {
    @Override
    public int compare(PreviewPhoto l1, PreviewPhoto l2) {
        return l1.getPath().compareToIgnoreCase(l2.getPath());
    }

}
