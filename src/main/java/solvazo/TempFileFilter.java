package solvazo;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files (not the folders) of the program's temp folder of a sequence, which clearTempFiles deletes.
 */
class TempFileFilter implements FileFilter {
	final SolvaZoMain main;

	TempFileFilter(SolvaZoMain main) {
		this.main = main;
	}

	public boolean accept(File file) {
		return file.isFile();
	}
}
