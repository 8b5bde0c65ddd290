/*
 * Opens the address of an activated link in the desktop browser when the platform supports
 * browsing. Any failure is logged with the address instead of being thrown.
 */
package unnamed;

import java.awt.Desktop;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import solvazo.AppLogger;

/** Opens a link clicked in a message in the system's browser. */
public class LinkOpener implements HyperlinkListener {

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Events where the pointer enters or leaves a link are ignored, and so are links with no
		// URL.
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null) {
			return;
		}
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(e.getURL().toURI());
			}
		} catch (Exception x) {
			AppLogger.error(e.getURL().toString(), x);
		}
	}
}
