package solvazo;

/**
 * The arrangement of the main window's views.
 */
public class ViewLayout {
}
