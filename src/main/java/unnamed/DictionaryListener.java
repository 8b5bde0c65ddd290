/*
 * Callback notified per entry id, optionally with a second spec id.
 */
package unnamed;

public interface DictionaryListener {
	void onEntry(int id);
	void onEntry(int id, int specId);
}
