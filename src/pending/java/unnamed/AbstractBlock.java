package unnamed;

public abstract class AbstractBlock {
}
