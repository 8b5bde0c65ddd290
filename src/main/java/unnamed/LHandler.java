/*
 * Extends HandlerBase with getters and setters for an x/y offset and for a width and height.
 */
package unnamed;

public interface LHandler extends HandlerBase {


    void setOffsetX(int offsetX);

    int getWidth();

    void setOffsetY(int offsetY);

    int getOffsetX();

    int getOffsetY();

    int getHeight();

    void setHeight(int height);

    void setWidth(int width);


}
