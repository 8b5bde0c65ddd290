/*
 * Adds nothing of its own; all behaviour comes unchanged from AbstractAdapter.
 */
package unnamed;

public class BaseAdapter extends AbstractAdapter {
	

}
