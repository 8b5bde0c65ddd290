/*
 * Holds a method's name, return type and parameter types, set once in the constructor with no
 * setters; the parameter-type array is stored and returned as passed, without a copy.
 */
package unnamed;

public class MethodSignature2
{
    private Class<?> returnType;
    private Class<?>[] parameterTypes;
    private String name;
    
    public Class<?>[] getParameterTypes()
    {
        return this.parameterTypes;
    }
    
    public Class<?> getReturnType() 
    {
        return this.returnType;
    }
    
    public MethodSignature2(String methodName, Class<?> retType, Class<?>[] paramTypes)
    {
        this.name = methodName;
        this.returnType = retType;
        this.parameterTypes = paramTypes;
    }
    
    public String getName()
    {
        return this.name;
    }
}
