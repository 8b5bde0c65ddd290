/*
 * Builds a label/value table from an entry list: the constructor sorts the records with
 * PagePoint.COMPARATOR and adds one row per record, skipping records whose type code equals
 * RECORD_VERSION; log reports the table's string form.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class EntryTable
      extends AbstractEntryTable
      implements Lookup {

   public final EntryList2 entries;

   public EntryTable(EntryList2 holoEntryList) {
      super();
      this.entries = holoEntryList;
      List list = holoEntryList.getRecords();
      // The sort works in place on the list returned by getRecords, so row order follows the
      // comparator.
      Collections.sort(list,PagePoint.COMPARATOR);
      int i = 0;
      while (i < list.size()) {
         PagePoint entityEntryData = (PagePoint)list.get(i);
         if (entityEntryData.type.code != RECORD_VERSION) {
            this.addRow(entityEntryData.getLabel(),entityEntryData.getValue());
         }
         ++i;
      }
   }

   public void log() {
      ErrorReporter.log(this.toString());
   }

}
