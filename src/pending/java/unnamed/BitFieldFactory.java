package unnamed;

public class BitFieldFactory {
}
