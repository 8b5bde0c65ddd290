package unnamed;

public class RecordOutput {
}
