/*
 * A command-line tool that measures every font in the local graphics environment and stores the
 * results in a properties file. For each font it records the line height, the characters a–z, A–Z
 * and 0–9, and their widths, each under a key built from the font name.
 */
package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class FontMetricsGenerator {
	/**
	 * Creates font metrics for all fonts available in the current
	 * enviroment and saves them to a properties file.
	 * 
	 * @param args the command line arguments, discarded.
	 *
	 * @throws IOException if an I/O error occurs.
	 */
	public static void main(String[] args) throws IOException {
		Properties fontmetrics = new Properties();
        GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
      	Font[] fonts = environment.getAllFonts();
      	for (int i = 0; i < fonts.length; i++) {
      		String fontname = fonts[i].getFontName();
      		// The font is re-created by name at bold 10 point, so the metrics are for that style
      		// and size rather than the listed font object.
      		Font font = new Font(fontname, Font.BOLD, 10);
      		FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
      		int height = metrics.getHeight();
      		fontmetrics.setProperty(jj2000.j2k.nuL.j("") + fontname + CodecFacade.lookupString(""),
      			height + "");
      		StringBuffer stringbuf = new StringBuffer();
      		// Characters are appended in the same order as the widths below, so the two properties
      		// line up entry by entry.
      		for (char c = 'a'; c <= 'z'; ++c) {
      			stringbuf.append(c + jj2000.j2k.nuL.j(""));
      		}
      		for (char c = 'A'; c <= 'Z'; ++c) {
      			stringbuf.append(c + CodecFacade.lookupString(""));
      		}
      		for (char c = '0'; c <= '9'; ++c) {
      			stringbuf.append(c + jj2000.j2k.nuL.j(""));
      		}
      		StringBuffer metricbuf = new StringBuffer();
      		for (char c = 'a'; c <= 'z'; ++c) {
      			// getWidths covers the first 256 characters, so indexing by these ASCII characters
      			// stays in range.
      			metricbuf.append(metrics.getWidths()[c] + CodecFacade.lookupString(""));
      		}
      		for (char c = 'A'; c <= 'Z'; ++c) {
      			metricbuf.append(metrics.getWidths()[c] + jj2000.j2k.nuL.j(""));
      		}
      		for (char c = '0'; c <= '9'; ++c) {
      			metricbuf.append(metrics.getWidths()[c] + CodecFacade.lookupString(""));
      		}
      		fontmetrics.setProperty(jj2000.j2k.nuL.j("") + fontname + CodecFacade.lookupString(""),
      			stringbuf.toString()
      		);
      		fontmetrics.setProperty(jj2000.j2k.nuL.j("") + fontname + CodecFacade.lookupString(""),
      			metricbuf.toString()
      		);
      	}
      	// If the file cannot be opened, the IOException leaves main; once it is open, the finally
      	// block closes it even when store fails.
      	FileOutputStream metricsout =
      		new FileOutputStream(jj2000.j2k.nuL.j(""));
      	try {
      		fontmetrics.store(metricsout,
      			CodecFacade.lookupString("")
      		);
      	} finally {
      		metricsout.close();
      	}
	}
}
