package unnamed;

public class DataBox {
}
