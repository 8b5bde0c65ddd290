/*
 * Callback receiving a rectangular block's position, size and its bytes.
 */
package unnamed;

public interface ByteBlockVisitor {
   void visitBlock(int x, int y, int width, int height, byte[] data);
}
