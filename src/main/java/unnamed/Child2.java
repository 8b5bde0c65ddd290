/*
 * Event listener for a NamedNode's create, attach, detach, change, modify and result callbacks.
 */
package unnamed;

import java.util.EventListener;

public interface Child2 extends EventListener {

   void onResult(NamedNode resource, Result3 result);

   void onDetach(NamedNode resource);

   void onChange(NamedNode resource, AbstractNode state);

   void onAttach(NamedNode resource);

   void onCreate(NamedNode resource);

   void onModify(NamedNode resource, AbstractNode state);
}
