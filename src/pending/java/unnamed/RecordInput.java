package unnamed;

public class RecordInput {
}
