/*
 * Callback contract for an ElementSource: the handler is told when a source starts and ends, and
 * is asked to create a Result from it.
 */
package unnamed;

public interface SourceHandler<S extends Element> {
    void onStart (ElementSource<S> observer);

    Result createResult(ElementSource<S> argSource);
    
    void onEnd(ElementSource<S> argSource);
}
