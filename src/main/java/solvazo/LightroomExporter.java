/*
 * Hands a file to Lightroom. It joins the decoded export action and the file path with an
 * ampersand, URL-encodes them, adds the result as the query of a lightroom: scheme URL, and has
 * the main window open that URL.
 */
package solvazo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import unnamed.Binder;

public class LightroomExporter
{

	// URL of the Lightroom export plugin
	static final String exportUrl = "lightroom://com.solvazo.export.LRTExport";

	public static void sendToLightroom(MainWindow mw, File file)
	{
		String charset = StandardCharsets.UTF_8.name();
		String exportAction;
		exportAction = Binder.decode("");
		String fp = file.getPath();
		try
		{
			// The whole query is encoded, so the joining ampersand becomes %26. UTF-8 is always
			// available, so the catch branch is not expected to run.
			String query = URLEncoder.encode(exportAction + "&" + fp, charset);
			String url = exportUrl + "?" + query;
			AppLogger.trace("Calling " + url);
			mw.openUrl(url);
		} catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
		}
	}

}
