/*
 * Logger that discards everything: every log overload has an empty body and isEnabled answers
 * false for every level. Callers that check isEnabled first can skip building messages; those
 * calling log directly still evaluate their arguments, but nothing is written, kept or thrown.
 */
package unnamed;

public class NoOpLogger extends AbstractLogger {

    @Override
    public void log(String pMessage) {
        
    }

    /**
     * Answering false at every level tells guarded callers that formatting work is never needed.
     */
    @Override
    public boolean isEnabled(int pLevel) {
        return false;
    }

    @Override
    public void log(int pLevel, Object pString) {
        
    }

    /**
     * A String argument selects the String-first overloads over the Object ones under Java
     * overload resolution, and they are just as empty.
     */
    @Override
    public void log(int pLevel, String pS, Object pString) {
        
    }

    @Override
    public void log(int pLevel, Object pString, Object s1) {
        
    }

    /**
     * Throwables are dropped as well; no stack trace is printed anywhere.
     */
    @Override
    public void log(int pLevel, Object pString, Throwable pThrowable) {
        
    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2) {
        
    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Throwable s2) {

    }

    @Override
    public void log(int pLevel, String pS, Object s1, Object s2) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Throwable pThrowable) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Object s4) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Throwable pThrowable) {

    }

    @Override
    public void log(int pLevel, String pS, Object s1, Object s2, Object s3) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Object s4, Object s5) {
        
    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Object s4, Throwable pThrowable) {

    }

    @Override
    public void log(int pLevel, String pS, Object s1, Object s2, Object s3, Object s4) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Object s4, Object s5, Object s6) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Object s4, Object s5, Throwable pThrowable) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Object s4, Object s5, Object s6, Object s7) {

    }

    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Object s4, Object s5, Object s6, Throwable pThrowable) {

    }

    /**
     * Like every other overload, the longest form accepts and ignores up to seven arguments plus a
     * Throwable.
     */
    @Override
    public void log(int pLevel, Object pString, Object s1, Object s2, Object s3, Object s4, Object s5, Object s6, Object s7, Throwable pThrowable) {

    }
}
