package unnamed;

public class ProgramTree {
}
