package unnamed;

import java.io.Serializable;

public class ParametersSerialProxy
    implements Serializable {

  /** Version id. */
  private static final long VERSION_ID = 20130206L;

  /** First parameter. */
  private final double firstParam;
  /** Second parameter. */
  private final double secondParam;
  /** Third parameter. */
  private final double thirdParam;

  /**
   * @param firstParam First parameter.
   * @param secondParam Second parameter.
   * @param thirdParam Third parameter.
   */
  public ParametersSerialProxy(final double firstParam,
      final double secondParam, final double thirdParam) {
    this.firstParam = firstParam;
    this.secondParam = secondParam;
    this.thirdParam = thirdParam;
  }

  /**
   * @return a proxy wrapping the angles built from the three parameters.
   */
  private Object writeReplace() {
    return new SerialProxy(new Angles(firstParam, secondParam, thirdParam));
  }
}
