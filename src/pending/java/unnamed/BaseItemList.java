package unnamed;

public abstract class BaseItemList {
}
