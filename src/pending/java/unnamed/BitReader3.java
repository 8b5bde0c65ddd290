package unnamed;

public interface BitReader3 {
}
