package unnamed;

public class CellPosition {
}
