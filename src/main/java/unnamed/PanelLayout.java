package unnamed;

/**
 * The arrangement of the main window's panels.
 */
public class PanelLayout {
}
