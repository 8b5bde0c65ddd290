package unnamed;

/**
 * Index-based access to glyphs and counts.
 */
public interface ModelAccessor extends Grid2 {

    Glyph assign(int index, Glyph p);

    int degreeOf(int index);

    int countBetween(int index1, int index2);

    Glyph store(int index, Glyph p);

}
