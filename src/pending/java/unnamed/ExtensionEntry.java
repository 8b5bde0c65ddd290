package unnamed;

public class ExtensionEntry {
}
