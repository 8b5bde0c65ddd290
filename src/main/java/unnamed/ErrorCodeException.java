/*
 * A checked exception that carries a TypeCode4 error code. Three factory methods each create one
 * with a fixed code; no message or cause is set.
 */
package unnamed;

public final class ErrorCodeException extends Exception
{
    private final TypeCode4 errorCode;

    public ErrorCodeException(TypeCode4 code) {
        errorCode = code;
    }


    public TypeCode4 getErrorCode() {
        return errorCode;
    }

    public static ErrorCodeException createDefaultError() {
        return new ErrorCodeException(TypeCode4.TWENTY_THREE);
    }

    public static ErrorCodeException createCError() {
        return new ErrorCodeException(TypeCode4.THIRTY_SIX);
    }

    public static ErrorCodeException createAltError() {
        return new ErrorCodeException(TypeCode4.FIFTEEN);
    }


}
