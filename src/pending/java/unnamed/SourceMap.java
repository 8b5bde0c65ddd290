package unnamed;

public interface SourceMap extends Grid2D {

    SampleType convolve(int tileX, int tileY, int bufferName, QuadNode hood, SampleType accumulator,
            SampleType returnSamples);

    SampleType correlate(int tileX, int tileY, int bufferName, QuadNode hood, SampleType accumulator,
            SampleType returnSamples);
}
