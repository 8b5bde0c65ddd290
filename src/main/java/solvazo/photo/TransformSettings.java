/*
 * Holds the transform values, starting at no rotation, centre 0.5 by 0.5, crop 1.0 by 1.0, scale
 * 1.0 and mode 0. It writes them out as one list of strings under a single key.
 */
package solvazo.photo;

import unnamed.ListProperties;
import unnamed.PixelizeOp;

/**
 * The rotation, centre, crop and scale that a sequence's output is rendered with, saved with the
 * sequence's settings.
 */
public class TransformSettings {

    private double rotation = 0.0;
    private double centerX = 0.5;
    private double centerY = 0.5;
    private double cropWidth = 1.0;
    private double cropHeight = 1.0;
    private double scale = 1.0;
    private int mode = 0;

    // stores the values as one list, in the order of their getters
    public void writeTo(ListProperties properties) {
        // Each value becomes text through string concatenation, so the doubles come out as
        // Double.toString writes them, such as 0.5 or 1.0, and mode comes out as 0. Whatever reads
        // the list back must parse it by position.
        properties.setValues(PixelizeOp.j(""), new String[] { "" + rotation, "" + centerX, "" + centerY,
                "" + cropWidth, "" + cropHeight, "" + scale, "" + mode });
    }

    public double getRotation() {
        return rotation;
    }

    /**
     * None of the setters checks its value, so NaN, negative or out-of-range numbers are stored
     * and written as given.
     */
    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public double getCenterX() {
        return centerX;
    }

    public void setCenterX(double centerX) {
        this.centerX = centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public void setCenterY(double centerY) {
        this.centerY = centerY;
    }

    public double getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(double cropWidth) {
        this.cropWidth = cropWidth;
    }

    public double getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(double cropHeight) {
        this.cropHeight = cropHeight;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
