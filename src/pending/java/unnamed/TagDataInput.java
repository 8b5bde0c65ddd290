package unnamed;

public class TagDataInput {
}
