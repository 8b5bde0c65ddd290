/*
 * Declares a target set up through init with an owning WhiteBalancePanel, then given a photo,
 * value and enabled state.
 */
package unnamed;

public interface EnableableTarget {

  void init(String name, String key, WhiteBalancePanel owner, int defaultValue);

  void setPhoto(solvazo.photo.PreviewPhoto photo);

  void setEnabled(boolean enabled);

  boolean isEnabled();

  void setValue(Object value);
}
