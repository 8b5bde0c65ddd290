/*
 * Holds a name, an index and a BufferedImage for one entry. Each constructor fills the index plus
 * either the name or the image, leaving the other null until its setter runs; the index cannot
 * change after construction.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ImageEntry {

    private String name;
    private int index;
    private BufferedImage image;

    public void setName(String value){
        name = value;
    }
    public String getName(){
        return name;
    }
    public int getIndex(){
        return index;
    }
    public BufferedImage getImage(){
        return image;
    }
    public void setImage(BufferedImage image){
        this.image = image;
    }
    public ImageEntry(String name, int index){
            this.name = name;
            this.index = index;
    }
    public ImageEntry(BufferedImage image, int index){
            this.image = image;
            this.index = index;
    }
}
