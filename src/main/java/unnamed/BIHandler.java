/*
 * Accepts double values one at a time, can be reset, and reports a HandlerValue.
 */
package unnamed;

public interface BIHandler {

  void handle(double value);

  void reset();

  HandlerValue getValue();

}
