package unnamed;

import java.io.IOException;

public interface SectorReader {
    BytesSupplier readSector(int sectorId) throws IOException;
    BytesSupplier[] readSectors(int firstSector, int count) throws IOException;
	int getPosition();
	void setPosition(int pos);
	void writeChain(SectorChain chain) throws IOException;
}
