package unnamed;

public class HexDumpWriter {
}
