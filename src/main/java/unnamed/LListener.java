/*
 * Callback that is handed an Entry3 event through onEvent.
 */
package unnamed;

public interface LListener {

  void onEvent(Entry3 event);

}
