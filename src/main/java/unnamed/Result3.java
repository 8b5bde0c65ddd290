/*
 * Represents an operation outcome as a kind plus an optional payload. The four kinds without a
 * payload (EMPTY, OK, ERROR, FAILURE) are shared instances made in the static block. EXCEPTION and
 * VALUE results are created fresh by failed and success. getException and getSuccess check the
 * kind first.
 */
package unnamed;

/**
 * The outcome of an operation: a kind, optionally carrying a success value
 * or an exception.
 */
public final class Result3 {
    private static Result3 ok;
    private static Result3 empty;
    private Object value;
    static {
    	empty = new Result3(ResultKind.EMPTY);
    	ok = new Result3(ResultKind.OK);
    	error = new Result3(ResultKind.ERROR);
    	failure = new Result3(ResultKind.FAILURE);
    }
    /**
     * Declared after the static block but without an initializer, so the instance the block
     * assigned is kept.
     */
    private static Result3 error;
    private static Result3 failure;
    private ResultKind kind;
    private Result3(final RuntimeException exception) {
        kind = ResultKind.EXCEPTION;
        value = exception;
    }
    private Result3(final SuccessValue x) {
        kind = ResultKind.VALUE;
        value = x;
    }
    private Result3(final ResultKind k) {
        
    	// Keeps the two payload-carrying kinds out of the shared instances, so EXCEPTION and VALUE
    	// results always come from the typed constructors.
    	if (k == ResultKind.EXCEPTION || k == ResultKind.VALUE)
    		throw new IllegalArgumentException();
    	kind = k;
    }
    public ResultKind getKind() {
        return kind;
    }
    
    
    public RuntimeException getException() {
        if(kind != ResultKind.EXCEPTION)
            throw new UnsupportedOperationException();
        return (RuntimeException) value;
    }

    public SuccessValue getSuccess() {
        if(kind != ResultKind.VALUE)
            throw new UnsupportedOperationException();
        return (SuccessValue) value;
    }
    private static Result3 failureOf(final RuntimeException exception) {
    	return new Result3(exception);
    }
    public static Result3 failed(RuntimeException exception) {
    	return failureOf(exception);
    }
    private static Result3 ofSuccess(final SuccessValue x) {
    	return new Result3(x);
    }
    
    public static Result3 errorResult() {
    	// Returns the FAILURE instance; the ERROR instance is returned by getError.
    	return failure;
    }
    public static Result3 emptyResult() {
    	return empty;
    }
    public static Result3 getOk() {
    	return ok;
    }
    public static Result3 getError() {
    	return error;
    }
    @Override
    public String toString() {
        // Gives, for example, "OK" for a shared instance and "EXCEPTION: " followed by the
        // exception's text when there is a payload.
        return kind + (value == null ? "" : (": " + value.toString()));
    }
    
    public static Result3 success(SuccessValue x) {
    	return ofSuccess(x);
    }
}
