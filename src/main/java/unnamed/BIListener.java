/*
 * Callback that is handed a NamedSource event through onEvent.
 */
package unnamed;

public interface BIListener {

  void onEvent(NamedSource event);

}
