/*
 * Base for shapes whose bounding rectangle may be null; the text form is built by formatting those
 * bounds.
 */
package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

public abstract class BoundedShape
{
  @CheckForNull
  public abstract Rectangle getBounds();
  
  @Override
  public String toString()
  {
    return String.format(TypeToken.decode(""), new Object[] { getBounds() });
  }
}
