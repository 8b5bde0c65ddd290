package unnamed;

/** The option dialogs of {@link OptionDialogs}, under the name some callers use. */
public class DialogPresenter extends OptionDialogs {
}
