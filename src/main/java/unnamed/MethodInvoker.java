/*
 * Creates objects by calling the stored method on the stored target, with the requested class as
 * its argument, after checkType.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodInvoker extends LabelText {

  public final Object target;
  public final Method method;

  @Override
  public <T> T create(Class<T> clazz) throws Exception {
    checkType(clazz);
    return (T) method.invoke(target, clazz);
  }

  public MethodInvoker(Method method, Object target) {
    super();
    this.method = method;
    this.target = target;
  }

}
