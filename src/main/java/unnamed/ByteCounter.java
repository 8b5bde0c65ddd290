/*
 * Adds the getRecordSize of every record it visits; getCount gives the running total.
 */
package unnamed;

public final class ByteCounter implements EventListener2 {
   private int count = 0;

   public int getCount() {
      return count;
   }

   public void visitRecord(final Entry2 data) {
      count += data.getRecordSize();
   }

}
