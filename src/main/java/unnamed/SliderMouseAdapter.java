package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class SliderMouseAdapter extends MouseAdapter {
  public final SettingsPanel owner;

  public SliderMouseAdapter(SettingsPanel owner) {
    this.owner = owner;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    owner.onVolumeMouseReleased(e);
  }
}
