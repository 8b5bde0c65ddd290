/*
 * Reverses a row filter by adding each modification byte to the matching byte of the previous row,
 * or copying that row when no modifications are given.
 */
package unnamed;

import java.io.IOException;

public class ModularAdder extends ScanlineFilter {
    private final int blockSize;

    public ModularAdder(int blockSize) {
        this.blockSize = blockSize;
    }
    
  /*quick and dirty modular arithmetic*/
  public void unfilter(byte[] previousRow, byte[] currentRow, byte[] modifications) throws ValidationException, IOException {
    // The loop runs over previousRow's length, so currentRow and modifications must be at least
    // that long.
    for(int elemCount = 0; elemCount < previousRow.length; ++elemCount) {
      if(modifications != null) {
        // The byte cast keeps the low eight bits: bytes 200 (-56) and 100 give 44, which is
        // (200+100) mod 256.
        currentRow[elemCount] = (byte)((previousRow[elemCount] + modifications[elemCount]) % 256);
      } else {
        currentRow[elemCount] = previousRow[elemCount];
      }
    }
  }
}
