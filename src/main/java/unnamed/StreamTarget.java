package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Stream node that is also iterable over its child nodes; it can open or create children, add
 * entries from an input stream or from a size and listener, and holds one SubBlock.
 */
public interface StreamTarget extends StreamNode, Iterable<StreamNode> {
    boolean isReady();
    StreamNode openNode(String name) throws FileNotFoundException;
	Iterator<StreamNode> children();
	int getChildCount();
	StreamTarget createChild(String name) throws IOException;
    void setBlock(SubBlock block);
    SubBlock getBlock();
    StreamEntry add(String name, InputStream src) throws IOException;
	StreamEntry add(String name, int originalSize, LListener target) throws IOException;
}
