package unnamed;

public class Kind4Payload {
}
