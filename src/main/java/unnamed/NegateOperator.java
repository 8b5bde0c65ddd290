package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

final public class NegateOperator
extends TreeNode3
{
    public NegateOperator(int children)
    {
        super(children);
    }
    
    /**
     * @throws ProcessingException3
     */
    @Override
    public Object evaluateWith(ChangeTrackingWrapper context) throws ProcessingException3
    {
        Object c0 =
            children[0].evaluateWith(context);
        
        if (c0 == SettingsBase.NO_VALUE)
        {
            return SettingsBase.NO_VALUE;
        }
        
        if (null == c0)
        {
            return new Long(0);
        }
        
        if (c0 instanceof BigDecimal)
        {
            BigDecimal v0 = (BigDecimal)(c0);
            return v0.negate();
        }
        
        if (c0 instanceof BigInteger)
        {
            BigInteger v0 = (BigInteger)(c0);
            return v0.negate();
        }
        
        if (c0 instanceof String)
        {
            String string = (String)(c0);
            
            // A string for which looksFloating is true becomes a negated Double, any other a
            // negated Long; "12" gives -12, and text that is not a number throws
            // NumberFormatException.
            if (looksFloating(string))
            {
                return new Double(-Double.parseDouble(string));
            }
            else
            {
                return new Long(-Long.parseLong(string));
            }
        }
        
        Class clazz = c0.getClass();
        
        if (
            (c0 instanceof Long)
            ||
            (long.class == clazz)
        )
        {
            Long a = (Long)(c0);
            
            // Long.MIN_VALUE negates to itself, as Integer.MIN_VALUE does below.
            return new Long(-a.longValue());
        }
        
        if (
            (c0 instanceof Double)
            ||
            (double.class == clazz)
        )
        {
            Double a = (Double)(c0);
            
            return new Double(-a.doubleValue());
        }
        
        if (
            (c0 instanceof Integer)
            ||
            (int.class == clazz)
        )
        {
            Integer a = (Integer)(c0);
            
            return new Integer(-a.intValue());
        }

        if (
            (c0 instanceof Float)
            ||
            (Float.TYPE == clazz)
        )
        {
            Float a = (Float)(c0);
            
            return new Float(-a.floatValue());
        }
        
        if (
            (c0 instanceof Short)
            ||
            (short.class == clazz)
        )
        {
            Short a = (Short)(c0);
            
            // Short and Byte negate through int and cast back, so Byte -128 becomes 128, which the
            // cast wraps to -128 again.
            return new Short((short)(-a.intValue()));
        }
        
        if (
            (c0 instanceof Byte)
            ||
            (byte.class == clazz)
        )
        {
            Byte a = (Byte)(c0);
            
            return new Byte((byte)(-a.intValue()));
        }
        
        // Anything not matched above, such as a Character, goes through coerceNumber; a result
        // other than a Long would fail this cast.
        Long a0 =
            (Long)coerceNumber(c0, Long.class);
        
        return new Long(-a0.longValue());
    }
    
    /**
     * @throws ProcessingException3
     */
    @Override
    public Class resolveType(ChangeTrackingWrapper context) throws ProcessingException3
    {
        // Reports Number for every context without evaluating the child.
        return Number.class;
    }
}
