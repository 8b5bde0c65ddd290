package unnamed;

public interface RecordSink {
}
