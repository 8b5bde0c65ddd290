package unnamed;

public final class ErrorCodeException extends Exception
{
    private final ErrorType errorCode;

    public ErrorCodeException(ErrorType code) {
        errorCode = code;
    }


    public ErrorType getErrorCode() {
        return errorCode;
    }

    public static ErrorCodeException createDefaultError() {
        return new ErrorCodeException(ErrorType.TWENTY_THREE);
    }

    public static ErrorCodeException createCError() {
        return new ErrorCodeException(ErrorType.THIRTY_SIX);
    }

    public static ErrorCodeException createAltError() {
        return new ErrorCodeException(ErrorType.FIFTEEN);
    }


}
