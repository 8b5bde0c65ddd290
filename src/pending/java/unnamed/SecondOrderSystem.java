package unnamed;

public class SecondOrderSystem {
}
