/*
 * Checks that a ButtonShapeIcon built with 4 takes shapeDown as its current shape.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ButtonShapeIconTest {

    @Test
    void theDownIconTakesTheDownShape() {
        ButtonShapeIcon icon = new ButtonShapeIcon(4);
        assertSame(icon.shapeDown, icon.shape);
    }
}
