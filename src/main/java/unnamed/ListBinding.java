/*
 * Binds a source list to a JList reached through the target: the superclass moves the list into an
 * ObservableListProperty model, while sourceConverter reads the JList from the target object.
 * Binding enables the model only when that JList is readable and non-null, and registers one
 * shared listener with both. Unbinding removes the listeners, disables the model and detaches the
 * list. The static accessors let other package classes read and replace private state such as list
 * and selectionHandler.
 */
package unnamed;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

public final class ListBinding<E, Source, Target>
    extends AbstractBinding<Source, List<E>, Target, List> {
  /**
   * Holds the constructor's selConverter, which maps the target to its JList.
   */
  private Binder<Target, ? extends JList> sourceConverter;
  private ObservableListModel selectionHandler;
  private JList list;
  private ObservableListProperty<Target> model;

  private final Binder valueConverter;

  /**
   * The same instance is registered in bindImpl and removed in unbindImpl, so it must not be
   * replaced between them.
   */
  private BindingListener listener = new BindingListener(this);

  private SourcedOb binding;

  public static Binder getValueConverter(ListBinding binding) {
    return binding.valueConverter;
  }

  public static boolean isNonNullValueOf(ListBinding binding, Object value) {
    return binding.isNonNullValue(value);
  }

  public static JList getList(ListBinding binding) {
    return binding.list;
  }

  public static JList setList(ListBinding binding, JList list) {
    binding.list = list;
    return list;
  }

  public static void clearSelectionOf(ListBinding binding) {
    binding.clearListSelection();
  }

  public static ObservableListModel setSelectionHandler(
      ListBinding binding, ObservableListModel selectionHandler) {
    binding.selectionHandler = selectionHandler;
    return selectionHandler;
  }

  private boolean hasSourceValue() {
    return this.sourceConverter.isReadable(this.getTargetObject())
        && this.sourceConverter.getValue(this.getTargetObject()) != null;
  }

  /**
   * Clears the selection and swaps in an empty DefaultListModel before dropping the JList;
   * whenever list is set, selectionHandler must be set too, because it is reset here.
   */
  private void releaseList() {
    if (this.list != null) {
      this.clearListSelection();
      this.list.setModel(new DefaultListModel());
      this.list = null;
      this.selectionHandler.setData(null, true);
      this.selectionHandler = null;
    }
  }

  @Override
  public void bindImpl() {
    this.model.setEnabled(this.hasSourceValue());
    this.sourceConverter.addListener(this.getTargetObject(), this.listener);
    this.model.addListener(null, this.listener);
    super.bindImpl();
  }

  private void clearListSelection() {
    ListSelectionModel selection = this.list.getSelectionModel();
    // Wrapping the changes in valueIsAdjusting lets selection listeners treat them as a single
    // change; list must be non-null here.
    selection.setValueIsAdjusting(true);
    selection.clearSelection();
    selection.setAnchorSelectionIndex(-1);
    selection.setLeadSelectionIndex(-1);
    selection.setValueIsAdjusting(false);
  }

  public ListBinding(
      BindingMode mode,
      Source source,
      Binder<Source, List<E>> sourceConverter,
      Target target,
      Binder<Target, ? extends JList> selConverter,
      String targetName) {
    // READ_WRITE is downgraded to READ, and other modes pass through unchanged.
    super(
        mode == BindingMode.READ_WRITE ? BindingMode.READ : mode,
        source,
        sourceConverter,
        target,
        new ObservableListProperty<Target>(),
        targetName);
    this.valueConverter = new AnyTypeDescriptor(this);
    if (selConverter == null) {
      throw new IllegalArgumentException(
          com.drew.lang.prn.j(""));
    } else {
      this.sourceConverter = selConverter;
      this.model =
          (ObservableListProperty<Target>)
              super.getTargetProperty();
      // Binding with null up front gives an identity element conversion from the start.
      this.bind(null);
    }
  }

  public SourcedOb bind(Binder<E, ?> spec) {
    return this.createBinding(spec, null);
  }

  public SourcedOb createBinding(
      Binder<E, ?> converter,
      String targetSelectionName) {
    this.checkState();
    // When no name is given, one is derived from this binding's name plus a suffix, but only if
    // this binding has a name.
    if (targetSelectionName == null && this.getName() != null) {
      targetSelectionName =
          this.getName() + com.drew.lang.con.j("");
    }
    // Each call replaces the stored SourcedOb, so getBinding returns only the latest one; a null
    // converter means identity.
    if (converter == null) {
      this.binding =
          new SourcedOb(
              this,
              Binders.identity(),
              targetSelectionName);
      return this.binding;
    } else {
      this.binding =
          new SourcedOb(
              this, converter,
              targetSelectionName);
      return this.binding;
    }
  }

  public SourcedOb getBinding() {
    return this.binding;
  }

  public static ObservableListModel getSelectionHandler(ListBinding binding) {
    return binding.selectionHandler;
  }

  public static void releaseListOf(ListBinding binding) {
    binding.releaseList();
  }

  public static ObservableListProperty getModel(ListBinding binding) {
    return binding.model;
  }

  public static Binder getSourceConverter(ListBinding binding) {
    return binding.sourceConverter;
  }

  /**
   * ChangeEvent2.NO_VALUE counts as absent, just like null.
   */
  private boolean isNonNullValue(Object value) {
    return value != null && value != ChangeEvent2.NO_VALUE;
  }

  @Override
  public void unbindImpl() {
    // Reverses the steps of bindImpl; releaseList runs after the model is disabled and before the
    // superclass unbinds.
    this.model.removeListener(null, this.listener);
    this.sourceConverter.removeListener(this.getTargetObject(), this.listener);
    this.model.setEnabled(false);
    this.releaseList();
    super.unbindImpl();
  }
}
