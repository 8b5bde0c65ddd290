package unnamed;

import java.io.File;
import java.util.Iterator;

/**
 * Naming and counting files with prefix/suffix patterns.
 *
 */
public class FileSequence implements Iterable<String>
{
    /**
     * Pattern for naming files.
     */
    public String pattern;


    /**
     * Index passed to the constructor and kept as is.
     */
    public int start;

    /**
     * First index of the sequence.
     */
    public int end;

    /**
     * Cached index of the first unreadable file.
     */
    public int count = -1;

    /**
     * Second pattern passed to the constructor.
     */
    public String namePattern;


    /**
     * Returns the first index, counting from {@link #end}, whose file cannot
     * be read. The result is cached.
     *
     * @return The first index without a readable file.
     */
    public int getCount()
    {
        if (this.count == -1)
        {
            this.count = this.end;
            while (new File(this.formatName(this.count)).canRead())
            {
                this.count++;
            }
        }
        return this.count;
    }


    /**
     * Returns the constant prefix of the pattern.
     *
     * @return The constant prefix of the pattern.
     */
    public String getPrefix()
    {
        int percent = this.pattern.indexOf('%');
        return this.pattern.substring(0, percent);
    }


    /**
     * Returns an iterator over the sequence. Creates a new iterator each time
     * it is called.
     *
     * @return iterator over the sequence.
     */
    public Iterator<String> iterator()
    {
        return new SequenceIterator(this, this.end, this.getCount());
    }


    /**
     * Returns the index name for a filename at the specified index.
     *
     * @param i The index.
     *
     * @return The indexed name.
     */
    public String formatName(int i)
    {
        return String.format(this.pattern, i);
    }

    public int getEnd()
    {
        return this.end;
    }

    public int size() {
        return getCount() - end;
    }

    public FileSequence(String pattern, String namePattern, int start, int end) {
        this.pattern = pattern;
        this.namePattern = namePattern;
        this.start = start;
        this.end = end;
    }

}
