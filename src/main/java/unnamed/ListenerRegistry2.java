/*
 * Registers listeners either globally or for particular context and key pairs, each pair wrapped
 * in a Label2. keysByListener lists a listener's pairs and listenersByKey lists a pair's
 * listeners; the private removal helpers keep the two maps consistent. A listener made global
 * loses its per-pair entries, and later per-pair additions for it are ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ListenerRegistry2 {
   private Set globalListeners = new HashSet();
   private Map listenersByKey;
   private Map keysByListener;

   public void addListener(BIListener listener, MessageStrings context, String key) {
      if (!this.globalListeners.contains(listener)) {
         Set keys = (Set)this.keysByListener.get(listener);
         if (keys == null) {
            keys = new HashSet();
            this.keysByListener.put(listener, keys);
         }

         Label2 l = new Label2(context, key);
         // The reverse map is updated only when the pair is new for this listener, so a duplicate
         // registration leaves both maps unchanged.
         if (keys.add(l)) {
            Set listeners = (Set)this.listenersByKey.get(l);
            if (listeners == null) {
               listeners = new HashSet();
               this.listenersByKey.put(l, listeners);
            }

            ((Set)listeners).add(listener);
         }
      }

   }

   public Iterator listenersFor(MessageStrings context, String key) {
      // This set is the union of the global listeners and the pair's listeners. It is a fresh
      // copy, so later registrations do not change what the returned iterator yields.
      Set intersection = new HashSet(this.globalListeners);
      Set listeners = (Set)this.listenersByKey.get(new Label2(context, key));
      if (listeners != null) {
         intersection.addAll(listeners);
      }

      return intersection.iterator();
   }

   private void removeKeys(BIListener listener) {
      Set keys = (Set)this.keysByListener.remove(listener);
      if (keys != null) {
         Iterator i = keys.iterator();

         while(i.hasNext()) {
            Label2 l = (Label2)i.next();
            this.removeFromKey(listener, l);
         }
      }

   }

   public void addGlobalListener(BIListener listener) {
      if (!this.globalListeners.contains(listener)) {
         this.removeKeys(listener);
         this.globalListeners.add(listener);
      }

   }

   private void removeFromKey(BIListener listener, Label2 key) {
      Set listeners = (Set)this.listenersByKey.get(key);
      listeners.remove(listener);
      // Empty sets are removed, so listenersByKey only holds pairs that have at least one
      // listener.
      if (listeners.size() == 0) {
         this.listenersByKey.remove(key);
      }

   }

   public ListenerRegistry2() {
      this.keysByListener = new HashMap();
      this.listenersByKey = new HashMap();
   }
}
