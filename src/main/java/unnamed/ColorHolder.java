package unnamed;

import java.awt.Color;

/**
 * An interface that specifies that an object is holding
 * color information.
 *
 */
public interface ColorHolder {
   /**
    * Sets the color of the object.
    * @param c The color that this object will be associated with.
    */
   public void setColor(Color c);
   /**
    * Used to get the color of an object.
    * @return The color that is associated with the
    * object.
    */
   public Color getColor();
}
