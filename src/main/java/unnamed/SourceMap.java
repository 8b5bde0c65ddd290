/*
 * Extends Grid2D with two lookups from tile coordinates, buffer, QuadNode and SampleType.
 */
package unnamed;

public interface SourceMap extends Grid2D {

    SampleType getCodeBlock(int tileX, int tileY, int bufferName, QuadNode hood, SampleType accumulator);

    SampleType getInternCodeBlock(int tileX, int tileY, int bufferName, QuadNode hood, SampleType accumulator);
}
