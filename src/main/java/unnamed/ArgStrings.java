package unnamed;

import java.lang.reflect.Method;

/**
 * Finds the type that a subclass gives to a type parameter, from the parameters of a method
 * that the subclass implements.
 */
public class ArgStrings {
    private final String methodName;
    private final int expectedNumberOfParameters;
    private final int typedParameter;

    /**
     * @param methodName the name of the method whose parameter tells the type
     * @param expectedNumberOfParameters the number of parameters of that method
     * @param typedParameter the index of the parameter that tells the type
     */
    public ArgStrings(String methodName, int expectedNumberOfParameters, int typedParameter) {
        this.methodName = methodName;
        this.expectedNumberOfParameters = expectedNumberOfParameters;
        this.typedParameter = typedParameter;
    }

    /**
     * @param fromClass the class to look at, and its superclasses
     * @return the type of the parameter in the most specific declaration of the method
     */
    public Class<?> resolveType(Class<?> fromClass) {
        for (Class<?> c = fromClass; c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName)
                        && method.getParameterTypes().length == expectedNumberOfParameters
                        && !method.isSynthetic()) {
                    return method.getParameterTypes()[typedParameter];
                }
            }
        }
        throw new Error(methodName);
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
