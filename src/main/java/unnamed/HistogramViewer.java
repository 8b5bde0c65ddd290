/*
 * Lets the user pick an image file, computes a histogram of it with JAI and shows the bins in a
 * StackedBarChart inside a separate JFrame. The constructor loads the data before it sizes and
 * shows the frame, so the file dialog appears first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;

import javax.media.jai.Histogram;
import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedOp;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class HistogramViewer extends JFrame {
    public StackedBarChart histogramPanel = new StackedBarChart();
    public JFrame frame = new JFrame();

    public HistogramViewer() {
        this.frame.setLayout(new BorderLayout());
        this.frame.add(this.histogramPanel, com.drew.lang.coN.j(""));
        loadHistogram();
        this.frame.setSize(250, 128);
        this.frame.setVisible(true);
    }

    public void loadHistogram() {
        JFileChooser fChooser = new JFileChooser();
        fChooser.showOpenDialog(this.frame);
        File file = fChooser.getSelectedFile();
        // When the chooser closes without a selection, the panel gets no data, but the constructor
        // still shows the frame.
        if (file == null) {
            System.out.println(SpecialFunctions.decryptString(""));
            return;
        }

        PlanarImage image1 = JAI.create(com.drew.lang.coN.j(""), file.getAbsolutePath());

        ParameterBlock pb = new ParameterBlock();
        int[] bin = new int[]{256};
        double[] low = new double[]{0.0D};
        double[] high = new double[]{256.0D};
        pb.addSource(image1.getAsBufferedImage());
        // The parameters after the source are null, then 1 and 1, then 256 bins spanning 0 to 256,
        // so each bin covers one unit of value.
        pb.add(null);
        pb.add(1);
        pb.add(1);
        pb.add(bin);
        pb.add(low);
        pb.add(high);

        RenderedOp dst = JAI.create(SpecialFunctions.decryptString(""), pb, null);

        Histogram histogram = (Histogram) dst.getProperty(com.drew.lang.coN.j(""));

        histogramPanel.setData(histogram.getBins());
    }

    public static void main(String[] args) {
        new HistogramViewer();
    }
}
