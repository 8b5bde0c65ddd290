package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class NodeTree implements IntAccessor, Block {
	private int state;
	private List<FixedRecord> nodes;
	private Block[] blocks;
	private BlockInfo info;

	public NodeTree(BlockInfo aBlockInfo, int aStart, SectorReader aInfo) throws IOException {
		info = aBlockInfo;
		state = -2;

		blocks = null;

		// Read block and try to locate root member
		nodes = RecordParser.parseRecords(aInfo.readSectors(aStart, -1));
		traverse((ContainerNode) nodes.get(0));
	}

	public void addNode(FixedRecord node) {
		nodes.add(node);
	}
	
	public void removeNode(FixedRecord node) {
		nodes.remove(node);
	}

	public int getState() {
		return state;
	}

	public void writeTo(OutputStream out) throws IOException {
		if (blocks != null) {
			for (int i = 0; i < blocks.length; i++) {
				blocks[i].writeTo(out);
			}
		}
	}

	private void traverse(ContainerNode root) throws IOException {
		// Abort if we don't have a root
		int pid = root.getCounter();
		if (!FixedRecord.isValidIndex(pid)) {
			return;
		}

		Stack<FixedRecord> stack = new Stack<>();
		stack.push(nodes.get(pid));

		while (!stack.empty()) {
			FixedRecord entry = (FixedRecord) stack.pop();

			// Add the record to the children of root
			root.addChild(entry);

			// If record is a storage, call recursively
			if (entry.checkState()) {
				traverse((ContainerNode) entry);
			}

			// Push linked entries on stack
			pid = entry.getIndex();
			if (FixedRecord.isValidIndex(pid)) {
				stack.push(nodes.get(pid));
			}
			pid = entry.getStamp();
			if (FixedRecord.isValidIndex(pid)) {
				stack.push(nodes.get(pid));
			}
		}
	}

	public int getValue() {
		return (blocks == null) ? 0 : blocks.length;
	}

	public DefaultRecord getRoot() {
		return (DefaultRecord) nodes.get(0);
	}

	public void build() {
		FixedRecord[] members = (nodes.toArray(new FixedRecord[0]));

		for (int i = 0; i < members.length; i++) {
			members[i].setMode(i);
		}

		// Split the tree into small blocks
		blocks = PaddedBlockStream.split(info, nodes);

		// Reset state of all member entries
		for (int i = 0; i < members.length; i++) {
			members[i].onReset();
		}
	}

	public NodeTree(BlockInfo aBlockInfo) {
		info = aBlockInfo;
		state = -2;
		nodes = new ArrayList<FixedRecord>();
		addNode(new DefaultRecord());

		blocks = null;
	}

	public void setValue(int aStart) {
		state = aStart;
	}
}
