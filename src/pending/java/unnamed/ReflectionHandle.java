package unnamed;

public interface ReflectionHandle {

  Object getValue(ChangeTrackingWrapper ctw) throws ProcessingException3;

  Object invoke(ChangeTrackingWrapper ctw, Class[] sig, Object[] args) throws ProcessingException3;

  int getChildCount();

  String getName();

  void visit(Visitor vi) throws ProcessingException3;

  void release();

  boolean canAccess(ChangeTrackingWrapper ctw) throws ProcessingException3;

  Class resolveType(ChangeTrackingWrapper ctw) throws ProcessingException3;

  void setValue(ChangeTrackingWrapper p, Object v) throws ProcessingException3;

  MethodSignature2 resolveSignature(ChangeTrackingWrapper ctw, Class[] args) throws ProcessingException3;

  void addChild(ReflectionHandle axis);

  void addChild(ReflectionHandle child, int index);

  void reset();

  ReflectionHandle getChild(int index);

  ReflectionHandle getParent();
}
