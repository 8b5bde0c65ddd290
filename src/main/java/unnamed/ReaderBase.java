package unnamed;

/** The base of the readers, such as {@link PlainReader}. */
public class ReaderBase {
}
