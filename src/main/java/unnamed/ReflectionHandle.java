/*
 * A node in a tree of expressions evaluated against a ChangeTrackingWrapper. It can evaluate,
 * invoke with a signature, assign, resolve a type, find a method and accept a visitor. It links to
 * a parent and to children held by index.
 */
package unnamed;

public interface ReflectionHandle {

  Object evaluateWith(ChangeTrackingWrapper ctw) throws ProcessingException3;

  Object invoke(ChangeTrackingWrapper ctw, Class[] sig, Object[] args) throws ProcessingException3;

  int getChildCount();

  String getLabel();

  void accept(ExpressionVisitor vi) throws ProcessingException3;

  void finish();

  boolean isValid(ChangeTrackingWrapper ctw) throws ProcessingException3;

  Class resolveType(ChangeTrackingWrapper ctw) throws ProcessingException3;

  void assign(ChangeTrackingWrapper p, Object v) throws ProcessingException3;

  MethodSignature2 findMethod(ChangeTrackingWrapper ctw, Class[] args) throws ProcessingException3;

  void setParent(ReflectionHandle axis);

  /**
   * Places the child at the given index; getChild reads the same position back.
   */
  void setChild(ReflectionHandle child, int index);

  void reset();

  ReflectionHandle getChild(int index);

  ReflectionHandle getParent();
}
