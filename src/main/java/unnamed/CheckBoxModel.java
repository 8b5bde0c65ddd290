/*
 * Exposes a Swing button's selection as a broadcast "selected" property, attaching a
 * ToggleSyncListener to the button only while this broadcaster has listeners. The cached selected
 * flag is separate from the button's live state from readSelected, and same-package code reads and
 * writes it through the static accessors.
 */
package unnamed;

import javax.swing.AbstractButton;

public final class CheckBoxModel extends PropertyChangeBroadcaster
{
    /**
     * Non-null only between onFirstListenerAdded and onLastListenerRemoved.
     */
    private ToggleSyncListener listener;

    public boolean readSelected(){
        return check_box.isSelected();
    }

    public void setSelected(boolean isSelected){
        this.check_box.setSelected(isSelected);
    }
    private AbstractButton check_box;
    private boolean selected;

    static boolean getSelectedFlag(CheckBoxModel model){ return model.selected; }

    static void setSelectedFlag(CheckBoxModel model, boolean selected){ model.selected = selected; }

    protected CheckBoxModel(AbstractButton cb){
        super("selected");
        check_box = cb;
    }

    @Override
    public void onFirstListenerAdded(){
        listener = new ToggleSyncListener((CheckBoxModel) this);
        // Seeds the cache from the button before any listener is registered.
        selected = readSelected();
        check_box.addItemListener(listener);
        // Also watches the button's "model" property, so replacing its model is seen.
        check_box.addPropertyChangeListener("model", listener);
    }

    @Override
    public void onLastListenerRemoved(){
        check_box.removeItemListener(listener);
        check_box.removePropertyChangeListener("model", listener);
        // Cleared so the next first listener gets a fresh instance.
        listener = null;
    }
}
