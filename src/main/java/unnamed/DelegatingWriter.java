/*
 * Adapts an IntVisitor to CharacterWriter by passing each written character unchanged to accept.
 */
package unnamed;

public class DelegatingWriter implements CharacterWriter {

  public final IntVisitor delegate;

  public DelegatingWriter( IntVisitor delegate ) {
    this.delegate = delegate;
  }

  @Override
  public void write( int character ) throws ArgumentException {
    this.delegate.accept(character);
  }
}
