/*
 * Opens activated hyperlinks on the desktop. A link whose scheme equals either of two decoded
 * scheme names goes to the browser, and any other link goes to the mail client. Errors from
 * converting the URL or from launching are printed, not rethrown.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener2 implements HyperlinkListener {
    /**
     * The status panel argument is not kept.
     */
    public HyperlinkOpener2(StatusPanel statusPanel) {
    }

    public void hyperlinkUpdate(HyperlinkEvent hyperlinkEvent) {
        // Hover enter and exit events are ignored, so only activation opens anything.
        if (hyperlinkEvent.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
            try {
                URI uri = hyperlinkEvent.getURL()
                                        .toURI();
                if (uri.getScheme()
                       .equals(LinkStrings.decode("")) ||
                        uri.getScheme()
                           .equals(BlockInfo.decode(""))) {
                    Desktop.getDesktop()
                           .browse(uri);
                } else {
                    Desktop.getDesktop()
                           .mail(uri);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
}
