/*
 * Keeps a text string in the inherited specified field of a ModuleSpec and returns it unchanged
 * from getText.
 */
package unnamed;

import jj2000.j2k.ModuleSpec;

public class TaggedText extends ModuleSpec
{
    public String getText() {
        return this.specified;
    }
    
    public TaggedText(final int position, final int length, final byte align, final String text) {
        super(position, length, align);
        this.specified = text;
    }
}
