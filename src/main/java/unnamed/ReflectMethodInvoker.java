/*
 * A tree node for a member-access chain. The first child yields a root object, middle children
 * yield keys walked through the environment's secondary handler, and the last child names the
 * member. evaluateWith treats every child as a path step. The other operations call resolveTarget,
 * which stops one step short, and then read, write, type or invoke the named member on the object
 * it reached. Each call into the secondary handler is preceded by env.setEnabled(false).
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectMethodInvoker extends TreeNode3 {

    public ReflectMethodInvoker(int argumentCount) {
        super(argumentCount);
    }

    @Override
    public Object invoke(ChangeTrackingWrapper env, Class[] types, Object[] args)
            throws ProcessingException3 {

        PropertyRef methodRef = resolveTarget(env);
        // The method is found from the target, the member key and the argument types together.
        Method method = ReflectionUtils.getMethod(methodRef.target, methodRef.member, types);

        Object result = null;
        try {
            result = method.invoke(methodRef.target, args);
        } catch (IllegalAccessException e) {
            throw new ProcessingException3(e);
        } catch (InvocationTargetException e) {
            // The invoked method's own exception is unwrapped, so callers see the original cause
            // rather than the reflection wrapper.
            throw new ProcessingException3(e.getCause());
        }

        return result;
    }

    @Override
    public void assign(ChangeTrackingWrapper env, Object value)
            throws ProcessingException3 {

        PropertyRef methodRef = resolveTarget(env);

        env.setEnabled(false);
        env.getSecondaryHandler().setValue(env, methodRef.target, methodRef.member, value);
    }

    @Override
    public boolean isValid(ChangeTrackingWrapper env)
            throws ProcessingException3 {

        PropertyRef methodRef = resolveTarget(env);

        env.setEnabled(false);
        // Returns the handler's read-only check for the member.
        return env.getSecondaryHandler().isReadOnly(env, methodRef.target, methodRef.member);
    }

    @Override
    public MethodSignature2 findMethod(ChangeTrackingWrapper env, Class[] types)
            throws ProcessingException3 {

        PropertyRef methodRef = resolveTarget(env);
        Method method = ReflectionUtils.getMethod(methodRef.target, methodRef.member, types);
        return new MethodSignature2(method.getName(), method.getReturnType(), method.getParameterTypes());
    }

    @Override
    public Object evaluateWith(ChangeTrackingWrapper env)
            throws ProcessingException3 {

        Object object = children[0].evaluateWith(env);
        int argCount = getChildCount();

        // A NoValue root ends the walk with NoValue, and so does a null root when more children
        // follow; a null root with no other children returns plain null.
        if (object == NoValue.INSTANCE || object == null && argCount > 1) {
            env.clearRemovals();
            return NoValue.INSTANCE;
        }

        Object arg = null;
        int index = 1;
        Environment helper = env.getSecondaryHandler();
        while (object != null && index < argCount) {
            arg = children[index].evaluateWith(env);

            if (arg == null) {
                // A null key returns plain null, and removals are not cleared.
                return null;
            } else {
                env.setEnabled(false);
                Object _parent = object;
                object = helper.getValue(env, object, arg);

                if (object == NoValue.INSTANCE) {
                    env.clearRemovals();
                    return object;
                } else {
                    // Each successful step records the parent object and key on the env.
                    env.recordEntry(_parent, arg);
                }
            }
            index++;
        }

        // This happens when a step produced null before the last child. With three children, a
        // null after the first key leaves index 2 < 3, so the result is NoValue.
        if (object == null && index < argCount) {
            env.clearRemovals();
            return NoValue.INSTANCE;
        }
        return object;
    }

    @Override
    public Class resolveType(ChangeTrackingWrapper env)
            throws ProcessingException3 {

        PropertyRef methodRef = resolveTarget(env);

        env.setEnabled(false);
        return env.getSecondaryHandler().getType(env, methodRef.target, methodRef.member);
    }

    // Walks all children but the last as a path and pairs the reached object with the last child's value.
    private PropertyRef resolveTarget(ChangeTrackingWrapper env)
            throws ProcessingException3 {

        Object object = children[0].evaluateWith(env);

        if (object == null || object == NoValue.INSTANCE) {
            throw new TypeMismatchException(ErrorFactory.create(Scrambler.unscramble((Object) ""),
                    children[0].getLabel()));
        }

        Object key = null;
        // argCount leaves out the last child, which is always the member key.
        int argCount = getChildCount() - 1;
        int index = 1;
        Environment evaluator = env.getSecondaryHandler();

        // With two children there is no walk: the root is the target and child 1 is the member.
        // With four children, children 1 and 2 are walked and child 3 is the member.
        if (argCount > 1) {
            while (object != null && object != NoValue.INSTANCE && index < argCount) {
                key = children[index].evaluateWith(env);
                env.setEnabled(false);
                object = evaluator.getValue(env, object, key);
                index++;
            }

            // A null or NoValue anywhere on the path, or a null key, throws before the member key
            // is read.
            if (object == NoValue.INSTANCE || object == null || key == null) {
                throw new TypeMismatchException(ErrorFactory.create(XorText.xorDecode(""),
                        key));
            }
        }

        key = children[index].evaluateWith(env);

        if (key == null) {
            throw new TypeMismatchException(ErrorFactory.create(Scrambler.unscramble((Object) ""),
                    children[index]));
        }

        PropertyRef methodRef = new PropertyRef();
        methodRef.target = object;
        methodRef.member = key;
        return methodRef;
    }
}
