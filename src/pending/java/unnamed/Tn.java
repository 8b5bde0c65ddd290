package unnamed;

public class Tn {
}
