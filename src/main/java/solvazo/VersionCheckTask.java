/*
 * SwingWorker that gets version information from the main window in the background, stores it in
 * the controller and refreshes the displayed version info. Any throwable is logged rather than
 * passed on.
 */
package solvazo;

import javax.swing.SwingWorker;

import solvazo.version.Version;

import unnamed.ErrorStrings2;
import unnamed.ObjectStrings;

class VersionCheckTask extends SwingWorker<String, Void>
{
	final MainWindow frame;

	@Override
	protected String doInBackground()
	{
		try
		{
			Version v = frame.checkVersion();
			frame.main.setVersion(v);
			frame.updateVersionInfo();
		} catch (Throwable t)
		{
			AppLogger.error(ObjectStrings.decode((Object) ""), t);
		}
		return ErrorStrings2.decode("");
	}

	VersionCheckTask(MainWindow frame)
	{
		super();
		this.frame = frame;
	}

}
