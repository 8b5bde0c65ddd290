/*
 * Runnable that, under the owner's lock, clears the scheduled flag and swaps BatchDispatcher's
 * pending list for a fresh LinkedList. It then dispatches the list it took.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class PendingFlusher implements Runnable {
       public final BatchDispatcher owner;

       public PendingFlusher(BatchDispatcher owner) {
           this.owner=owner;
       }
       @Override
	   public void run() {
           final List lacl;
           synchronized (owner.lock) {
               owner.scheduled= false;
               lacl= owner.pending;
               owner.pending= new LinkedList();
           }
           // Dispatch runs after the lock is released, so new items can be queued and another
           // flush scheduled while this batch is handled.
           owner.dispatch(lacl);
       }
   }
