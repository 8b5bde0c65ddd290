package unnamed;

import java.io.Serializable;
import java.util.Locale;

/**
 * A message pattern of the maths classes, which an exception's context fills with its arguments.
 */
public interface LocalizedName extends Serializable {

    String getSourceString();

    String getLocalizedString(Locale locale);
}
