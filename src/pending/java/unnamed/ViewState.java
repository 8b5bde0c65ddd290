package unnamed;

/**
 * The state of the window's views.
 */
public class ViewState {
}
