package unnamed;

public interface EnableableTarget {

  void configure(String name, String value, TargetConfig config, int index);

  void update(solvazo.photo.PhotoData photo);

  void setEnabled(boolean enabled);

  boolean isEnabled();

  void setValue(Object value);
}
