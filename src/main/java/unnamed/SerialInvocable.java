/*
 * Calls a method named by methodName through a ReflectionHandle. It passes the record wrapped in a
 * ChangeTrackingWrapper together with descriptor, binding and this instance. The handle is
 * transient, so it is parsed from methodName on first use and again after deserialization.
 * Serialized form holds only the name, return class name, parameter class names, descriptor and
 * binding. Equality and hash code depend on methodName alone.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerialInvocable extends Expression implements Externalizable {


    private Handler2 binding;


    /**
     * Not serialized; it stays null until resolveTarget parses methodName, unless the full
     * constructor supplied it.
     */
    private transient ReflectionHandle target;


    private Class[] paramClasses;


    private Class returnClass;


    private MethodLookup descriptor;


    private String methodName;


    @Override
    public String getDescription ( )
    {
        return methodName;
    }


    /**
     * Parses the name once and caches the handle, so later calls reuse it.
     */
    private ReflectionHandle resolveTarget ( ) throws ProcessingException3
    {
        if (target == null)
        {
            target = ExpressionFactory.parse ( methodName );
        }

        return target;
    }

    public SerialInvocable ( String methodName, ReflectionHandle target,
        MethodLookup descriptor, Handler2 binding,
        Class returnClass, Class[] paramTypes )
    {
        this.methodName = methodName;
        this.target = target;
        this.descriptor = descriptor;
        this.binding = binding;
        this.returnClass = returnClass;
        this.paramClasses = paramTypes;
    }

    /**
     * Externalizable needs this public no-arg constructor to deserialize; the fields stay empty
     * until readExternal runs.
     */
    public SerialInvocable ( ) {}

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode ( )
    {
        // Matches equals, which also compares methodName only.
        return methodName.hashCode();
    }

    @Override
    public MethodSignature2 resolve ( SettingsBase record )
        throws TypeMismatchException, ProcessingException, ProcessingException3
    {
        // Builds a fresh wrapper on each call and picks the method signature that matches
        // paramClasses; evaluate follows the same path but invokes the method with argValues.
        ReflectionHandle func = this.resolveTarget();
        ChangeTrackingWrapper recorder =
            new ChangeTrackingWrapper ( record, descriptor,
                    binding,
                    this );
        return func.findMethod ( recorder, paramClasses );
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal ( ObjectInput input ) throws IOException,
        ClassNotFoundException
    {
        // Reads in exactly the order writeExternal writes; changing one side without the other
        // breaks stored data.
        methodName = input.readUTF();
        String returnClassName = input.readUTF();
        // An empty name stands for no return class, so returnClass keeps its current value.
        if (!"".equals ( returnClassName ))
        {
            returnClass =
                ReflectionUtils.classForName (
                    returnClassName );
        }
        paramClasses =
            ReflectionUtils.toClasses (
                (String[]) input.readObject() );
        descriptor =
            (MethodLookup) input.readObject();
        binding = (Handler2) input.readObject();
    }

    @Override
    public Object evaluate ( SettingsBase record,
        Object[] argValues )
        throws TypeMismatchException, ProcessingException, ProcessingException3
    {
        ChangeTrackingWrapper recorder =
            new ChangeTrackingWrapper ( record, descriptor,
                    binding,
                    this );
        return this.resolveTarget().invoke ( recorder,
            paramClasses, argValues );
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals ( Object obj )
    {
        // Two instances with the same methodName are equal even when their descriptor, binding or
        // parameter classes differ.
        return obj instanceof SerialInvocable
            && methodName.equals ( ( (SerialInvocable) obj ).methodName );
    }

    @Override
    public boolean isValid ( )
    {
        return false;
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal ( ObjectOutput output ) throws IOException
    {
        output.writeUTF ( methodName );
        // A null return class is written as an empty string, which readExternal checks for.
        output.writeUTF ( returnClass != null ? returnClass
                .getName() : "" ); // avoid null pointer issues
        output.writeObject ( ReflectionUtils
            .classesToNames ( paramClasses ) );
        output.writeObject ( this.descriptor );
        output.writeObject ( binding );
    }

}
