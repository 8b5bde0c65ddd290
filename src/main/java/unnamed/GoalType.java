package unnamed;

/**
 * Whether an optimizer looks for the minimum or the maximum.
 */
public enum GoalType {
    MINIMIZE,
    MAXIMIZE
}
