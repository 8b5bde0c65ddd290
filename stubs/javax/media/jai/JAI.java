/*
 * Stand-in for javax.media.jai.JAI of Java Advanced Imaging (JAI), which no registry serves.
 * Only what the project calls: create() an operation on a source image and its parameters, or one that
 * loads an image from the file named by its one parameter.
 */
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.image.renderable.ParameterBlock;

public final class JAI {
    private JAI() {
    }

    public static RenderedOp create(String opName, ParameterBlock args, RenderingHints hints) {
        return new RenderedOp(opName, args);
    }

    public static RenderedOp create(String opName, Object param) {
        ParameterBlock args = new ParameterBlock();
        args.add(param);
        return new RenderedOp(opName, args);
    }
}
