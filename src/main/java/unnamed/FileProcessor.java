package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Class FileProcessor.
 */
public class FileProcessor {

	
	/** The path. */
	public String path;
	
	/**
	 * Sets the path.
	 *
	 * @param path the new path
	 */
	public void setPath(final String path) {
		this.path = path;
	}

	/**
	 * The main method.
	 *
	 * @param args the arguments
	 */
	public static void main(final String[] args) {
		final int one = 1;
		if (args.length == one && !args[0].equals(ArgStrings.decodeString(""))) {
			try {
				final FileProcessor p = new FileProcessor();
				p.setPath(args[0]);
				p.process();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println(StringTable1.decodeString(""));
			System.out.println(ArgStrings.decodeString(""));
			System.out.println(StringTable1.decodeString(""));
		}
	}

	/**
	 * Process.
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void process() throws IOException{
		final FileInputStream fis = new FileInputStream(path);
		final MetadataFileReader mfr = new MetadataFileReader(fis);
		final InputStream xmlStream = mfr.openStream(StringTable1.decodeString(""));
		final XmlConfig xmlConfig = new XmlConfig();
		
		xmlConfig.setVisitor(new ConfigVisitor(this));
		final ProcessorRunner runner = new ProcessorRunner();
		runner.run(xmlConfig, xmlStream);
	}
}
