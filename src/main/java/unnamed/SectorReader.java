/*
 * Reads numbered sectors as BytesSupplier blocks, tracks a position, marks blocks free and accepts
 * a sector chain.
 */
package unnamed;

import java.io.IOException;

public interface SectorReader {
    BytesSupplier getBlock(int sectorId) throws IOException;
    BytesSupplier[] readSectors(int firstSector, int count) throws IOException;
	int getBlockCount();
	void markFreeBlock(int sectorId);
	int getPosition();
	void setPosition(int pos);
	void setSectorChain(SectorChain chain) throws IOException;
}
