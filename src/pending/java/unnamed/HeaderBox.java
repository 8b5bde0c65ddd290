package unnamed;

public class HeaderBox {
}
