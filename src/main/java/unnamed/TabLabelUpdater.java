/*
 * Change listener that relabels the custom tab components of a JTabbedPane whenever its state
 * changes. Each tab's label gets one of two decoded prefixes, chosen by whether that tab is the
 * selected one, followed by the part of the tab's title after a separator.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import solvazo.version.Version;

public class TabLabelUpdater implements ChangeListener {

    @Override
    public void stateChanged(ChangeEvent evt) {
        // Events from any other source are ignored.
        if(evt.getSource() instanceof JTabbedPane) {
            JTabbedPane tabbedPane = (JTabbedPane)evt.getSource();
            for (int i=0; i<tabbedPane.getTabCount(); i++)
            {
                // The prefix for an unselected tab; it is replaced below only for the selected
                // index.
                String selected = Version.unscramble((Object) "");
                if (i==tabbedPane.getSelectedIndex())
                {
                    selected = TabTextDecoder.unscramble("");
                }
                JLabel lab = (JLabel)tabbedPane.getTabComponentAt(i);
                // Tabs without a custom component are skipped. A component that is not a JLabel
                // would already have failed the cast above.
                if (lab==null) continue;
                String s = tabbedPane.getTitleAt(i);
                // When the separator is absent, indexOf returns -1, so the +1 gives 0 and the
                // whole title is kept.
                s = s.substring(s.indexOf(Version.unscramble((Object) ""))+1);
                lab.setText(selected + s);
            }
            // Lays the pane out again so that the changed label texts are measured.
            tabbedPane.doLayout();
        }
    }

}
