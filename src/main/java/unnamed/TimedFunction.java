package unnamed;

/**
 * A value that changes with time.
 */
public interface TimedFunction {
   double valueAt(long time);
}
