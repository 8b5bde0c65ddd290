package unnamed;

import jj2000.j2k.Con;

public class TaggedText extends Con
{
    public String getText() {
        return this.i;
    }
    
    public TaggedText(final int position, final int length, final byte align, final String text) {
        super(position, length, align);
        this.i = text;
    }
}
