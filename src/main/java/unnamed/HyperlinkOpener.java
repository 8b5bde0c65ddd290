/*
 * Opens activated hyperlinks with the desktop. URIs whose scheme equals either of two decoded
 * names go to the browser, and any other scheme goes to the mail client.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener implements HyperlinkListener
{
    @Override
    public void hyperlinkUpdate(HyperlinkEvent e)
    {
        // Hover enter and exit events are ignored; only a click acts.
        if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
        {
            try
            {
                URI uri = e.getURL().toURI();
                if (uri.getScheme().equals(com.drew.lang.Aux.j("")) || uri.getScheme().equals(Reflector.xorDecode("")))
                {
                    Desktop.getDesktop().browse(uri);
                }
                else
                {
                    Desktop.getDesktop().mail(uri);
                }
            }
            catch (URISyntaxException ex)
            {
                // Failures are only printed; the event is not re-raised and no message is shown to
                // the user.
                ex.printStackTrace();
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }
    }

}
