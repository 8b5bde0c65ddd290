/*
 * Fills with dark grey (50, 50, 50) and sets a darker border, (20, 20, 20).
 */
package solvazo;

import java.awt.Color;

import unnamed.BorderedFillPainter;

class InternalFramePainter extends BorderedFillPainter {

    InternalFramePainter() {
        super(new Color(50, 50, 50));
        borderColor = new Color(20, 20, 20);
    }
}
