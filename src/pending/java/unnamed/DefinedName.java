package unnamed;

public interface DefinedName {
}
