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
      Collections.sort(list,EntryRecord.COMPARATOR);
      int i = 0;
      while (i < list.size()) {
         EntryRecord entityEntryData = (EntryRecord)list.get(i);
         if (entityEntryData.source.first != SphereIntersector.result) {
            this.addRow(entityEntryData.getLabel(),entityEntryData.getValue());
         }
         ++i;
      }
   }

   public void log() {
      Logger2.log(this.toString());
   }

}
