package unnamed;

public class ModeSwitchMap {
}
