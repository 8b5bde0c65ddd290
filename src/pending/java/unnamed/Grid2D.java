package unnamed;

/**
 * The common type of the codec stages that hand on blocks of subband data.
 */
public interface Grid2D {
}
