/*
 * Holds a header and a list of ImageDirectory items. findHandler searches the directories in list
 * order and returns the first entry matching the key, or null. collectItems flattens the header,
 * each directory, its entries' formatted values and optional extras into one list. printReport
 * sorts that list with FormattedValue.ORDER and prints each item's span, marking gaps and
 * overlaps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class MenuTree {
	
	public final HeaderEntry2 header;
	public final ArrayList items;
	
	public MenuTree(HeaderEntry2 header, ArrayList items) {
		this.header = header;
		this.items = items;
	}

	public KeyedEntry findHandler(LicenseInfo key) throws ValidationException {
		for(int i = 0; i < items.size(); ++i) {
			ImageDirectory item = (ImageDirectory) items.get(i);
			KeyedEntry result = item.findEntry(key);
			if(null != result)
				return result;
		}
		
		return null;
	}
	
	public ArrayList collectItems() throws ValidationException {
		ArrayList result = new ArrayList();
		result.add(header);
		for(int i = 0; i < items.size(); ++i) {
			ImageDirectory item = (ImageDirectory) items.get(i);
			result.add(item);
			
			ArrayList childs = item.entries;
			for(int j = 0; j < childs.size(); ++j) {
				KeyedEntry child = (KeyedEntry) childs.get(j);
				
				FormattedValue pEntry = child.getFormattedValue();
				// Entries without a formatted value are skipped rather than added as null.
				if(null != pEntry)
				result.add(pEntry);
			}
			
			if(item.hasPrimaryEntry()) {
				result.addAll(item.getPairedEntries());
			}
			if(item.hasOptionalEntry()) {
				result.add(item.buildRange());
			}
			
		}
		return result;
	}
	
	public void printReport(boolean dump) throws ValidationException {
		ArrayList itemtree = collectItems();
		Collections.sort(itemtree, FormattedValue.ORDER);
		// Holds the end offset (lowerBound + upperBound) of the previous item; starting at 0, an
		// item at 0 of size 8 sets it to 8, and a next item at 10 reports a gap of 2.
		int end = 0;
		for(int i=0; i < itemtree.size(); i++) {
			FormattedValue item = (FormattedValue) itemtree.get(i);
			if(item.lowerBound > end)
			Logger2.print(ReportStrings.decode("")+(item.lowerBound-end)); // gap before this item
			if(item.lowerBound < end)
			Logger2.print(BaseException.decode("")); // this item overlaps the previous one
			Logger2.print(ReportStrings.decode("")+item.lowerBound+BaseException.decode("")+item.upperBound+ReportStrings.decode("")+(item.lowerBound+item.upperBound)+""+item.format(false));
			if(dump) {
			String payload = item.format(true);
			if(null != payload)
			Logger2.print(payload);
			}
			end = item.lowerBound+item.upperBound;
		}
		Logger2.print(BaseException.decode("")+end); // offset just after the last item
		Logger2.flush();
	}

}
