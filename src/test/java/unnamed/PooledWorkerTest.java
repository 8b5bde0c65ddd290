package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import com.github.jaiimageio.jpeg2000.impl.J2KImageWriter;
import com.github.jaiimageio.jpeg2000.impl.J2KImageWriterSpi;
import com.github.jaiimageio.jpeg2000.impl.RenderedImageSrc;

import jj2000.j2k.entropy.encoder.CBlkRateDistStats;
import jj2000.j2k.entropy.encoder.EntropyCoder;
import jj2000.j2k.entropy.encoder.MQCoder;
import jj2000.j2k.entropy.encoder.StdEntropyCoder;
import jj2000.j2k.image.ImgDataConverter;
import jj2000.j2k.image.Tiler;
import jj2000.j2k.image.forwcomptransf.ForwCompTransf;
import jj2000.j2k.quantization.quantizer.Quantizer;
import jj2000.j2k.roi.encoder.ROIScaler;
import jj2000.j2k.wavelet.analysis.CBlkWTData;
import jj2000.j2k.wavelet.analysis.ForwardWT;

import org.junit.jupiter.api.Test;

/**
 * The entropy coder that {@link AbstractCodec2#create} builds for the JPEG 2000 writer, fed by the writer's
 * chain (tiler, component transform, wavelet transform, quantizer) for a small grey image. A
 * {@link PooledWorker} on a slot of the coder codes a code-block into the same bytes and passes as the
 * coder does itself, and then stands on the stack of finished workers of its component.
 */
class PooledWorkerTest {

    private static final BufferedImage IMAGE = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);

    static {
        for (int y = 0; y < 8; y++)
            for (int x = 0; x < 8; x++)
                IMAGE.getRaster().setSample(x, y, 0, (x * 37 + y * 11) % 256);
    }

    /** The writer's chain up to the quantized code-blocks, with a threaded coder (one thread) on it. */
    private static EntropyCoder coder(ROIScaler[] chain) {
        J2KImageWriteParamJava p = new J2KImageWriteParamJava(IMAGE);
        RenderedImageSrc src = new RenderedImageSrc(IMAGE, p, new J2KImageWriter(new J2KImageWriterSpi()));
        Tiler tiler = new Tiler(src, 0, 0, 0, 0, 8, 8);
        ForwardWT dwt = ForwardWT.createInstance(new ImgDataConverter(new ForwCompTransf(tiler, p)), p);
        chain[0] = ROIScaler.createInstance(Quantizer.createInstance(dwt, p), p);
        System.setProperty(StdEntropyCoder.THREADS_PROP_NAME, "1");
        try {
            return AbstractCodec2.create(chain[0], p, p.getCodeBlockSize(), p.getPrecinctPartition(), p.getBypass(),
                    p.getResetMQ(), p.getTerminateOnByte(), p.getCausalCXInfo(), p.getCodeSegSymbol(),
                    p.getMethodForMQLengthCalc(), p.getMethodForMQTermination());
        } finally {
            System.clearProperty(StdEntropyCoder.THREADS_PROP_NAME);
        }
    }

    @Test
    void aPooledWorkerCodesACodeBlockAsTheCoderDoes() {
        ROIScaler[] chain = new ROIScaler[1];
        EntropyCoder reference = coder(chain);
        reference.setTile(0, 0);
        CBlkRateDistStats expected = reference.getNextCodeBlock(0, null);

        EntropyCoder coder = coder(chain);
        DefaultCodec2 codec = assertInstanceOf(DefaultCodec2.class, coder);
        coder.setTile(0, 0);
        CBlkWTData block = chain[0].getNextCodeBlock(0, null);
        assertEquals(expected.sb.resLvl, block.sb.resLvl);
        assertEquals(expected.sb.orientation, block.sb.orientation);

        PooledWorker worker = new PooledWorker(codec, 0);
        DefaultCodec2.getInputs(codec)[worker.getSlot()] = block;
        worker.source = new CBlkRateDistStats();
        worker.group = 0;
        worker.quality = 0; // no coding options: no bypass, no reset, no causal contexts
        worker.enabled = chain[0].isReversible(0, 0); // the default 5/3 filter is reversible
        worker.flags = MQCoder.LENGTH_NEAR_OPT;
        worker.index = MQCoder.TERM_NEAR_OPT;
        worker.run();

        assertTrue(worker.source.data.length > 0);
        assertArrayEquals(expected.data, worker.source.data);
        assertEquals(expected.nTotTrunc, worker.source.nTotTrunc);
        assertArrayEquals(expected.truncRates, worker.source.truncRates);
        assertSame(worker, DefaultCodec2.getStacks(codec)[0].peek());
    }
}
