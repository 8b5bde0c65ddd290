/*
 * Keeps a folder's sequence counters and persists sequence settings in a lrtsequence.properties
 * file inside a helper subdirectory of that folder. The file-handling static methods build the
 * file path from a local directory-name constant and load the file into a ListProperties. Those
 * that write then change entries, store them through saveProperties and call updateSequenceNode,
 * which parses the same properties into a new SequenceProperties and attaches it to the folder's
 * tree node. The directory-name constant is repeated in five methods, so all of them must change
 * together.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;

public class SequenceProperties
{
    /**
     * Every counter starts at 0. The copy constructor and resetCounters each list all nineteen
     * fields, so a new field must be added to both.
     */
    private int sequenceIndex = 0;
    private int darkFrames    = 0;
    private int flatFrames    = 0;
    private int repeatCount   = 0;
    private int biasFrames    = 0;
    private int offsetFrames  = 0;
    private int lightFrames   = 0;
    private int stackCount    = 0;
    private int totalFrames   = 0;
    private int rating        = 0;
    private int value         = 0;
    private int flag          = 0;
    private int changed       = 0;
    private int selected      = 0;
    private int lValues       = 0;
    private int count         = 0;
    private int metadataState = 0;
    private int holyGrailState = 0;
    private int loadedState   = 0;

    public int getLightFrames()
    {
        return lightFrames;
    }

    public SequenceProperties()
    {
    }

    /**
     * Copies all nineteen fields, nine through getters and ten by direct field access.
     */
    public SequenceProperties(SequenceProperties other)
    {
        sequenceIndex = other.getSequenceIndex();
        totalFrames   = other.getTotalFrames();
        biasFrames    = other.getBiasFrames();
        flatFrames    = other.getFlatFrames();
        lightFrames   = other.getLightFrames();
        darkFrames    = other.getDarkFrames();
        offsetFrames  = other.getOffsetFrames();
        repeatCount   = other.getRepeatCount();
        stackCount    = other.getStackCount();
        rating        = other.rating;
        value         = other.value;
        flag          = other.flag;
        changed       = other.changed;
        selected      = other.selected;
        lValues       = other.lValues;
        count         = other.count;
        metadataState = other.metadataState;
        holyGrailState = other.holyGrailState;
        loadedState   = other.loadedState;
    }

    /**
     * Replaces the stored argument list and refreshes the tree node. Unlike writeSequenceProperty,
     * it returns without writing anything when the helper directory is missing.
     */
    public static void saveSequenceArgs(File dir, String[] values)
    {
        final String sequenceDirectoryName = "";
        File workflowDir = new File(dir.getPath() + File.separator + sequenceDirectoryName);
        if (!workflowDir.exists())
        {
            return;
        }

        // The existing file is loaded first so that unrelated entries survive the rewrite. A
        // missing or unreadable file is only logged at trace level; the method continues with
        // empty properties and creates a new file on save.
        ListProperties properties = new ListProperties();
        File fl = new File(dir.getPath() + File.separator + sequenceDirectoryName + File.separator + "lrtsequence.properties");
        FileInputStream in = null;
        try
        {
            //
            // Read current properties
            //
            in = new FileInputStream(fl);
            properties.load(in);
        }
        catch (FileNotFoundException ex)
        {
            AppLogger.trace("Could not load sequence properties: " + fl.getPath());
        }
        catch (IOException ex)
        {
            AppLogger.trace("Could not load sequence properties: " + fl.getPath());
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (IOException ex)
            {
            }
        }
        if (properties != null)
        {
            // Old values under the first key are removed. New ones are set under the second key
            // only for a non-null, non-empty array, so null or an empty array just clears them.
            properties.removeValues(SequenceValueKeys.decode(""));
            if ((values != null) && (values.length > 0))
            {
                properties.setValues(TagStrings.decode(""), values);
            }
        }
        //
        // Resave properties
        //
        saveProperties(fl, properties);
        // The node is refreshed from the same in-memory properties whether or not the store
        // succeeded.
        updateSequenceNode(dir, properties);
    }

    /**
     * Returns null when the helper directory does not exist. Otherwise the array comes from
     * whatever could be loaded, and a missing or unreadable file is only logged.
     */
    public static String[] loadSequenceArgs(File dir)
    {
        final String sequenceDirectoryName = "";
        File workflowDir = new File(dir.getPath() + File.separator + sequenceDirectoryName);
        if (!workflowDir.exists())
        {
            return null;
        }

        ListProperties properties = new ListProperties();
        File fl = new File(dir.getPath() + File.separator + sequenceDirectoryName + File.separator + "lrtsequence.properties");
        FileInputStream in = null;
        try
        {
            //
            // Read current properties
            //
            in = new FileInputStream(fl);
            properties.load(in);
        }
        catch (FileNotFoundException ex)
        {
            AppLogger.trace("Could not load sequence properties: " + fl.getPath());
        }
        catch (IOException ex)
        {
            AppLogger.trace("Could not load sequence properties: " + fl.getPath());
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (IOException ex)
            {
            }
        }
        if (properties != null)
        {
            return properties.getValueArray(SequenceValueKeys.decode(""));
        }
        return null;
    }

    /**
     * Because the key is null, writeSequenceProperty does not read the old file, so any existing
     * contents are replaced by just the title and bundle entries.
     */
    public static void initSequenceFile(File dir)
    {
        writeSequenceProperty(dir, null, null);
    }

    /**
     * Creates the helper directory if needed. If mkdir fails, it only warns and carries on, and
     * the later save then fails with a trace log from saveProperties.
     */
    public static void writeSequenceProperty(File dir, String key, String value)
    {
        final String sequenceDirectoryName = "";
        File workflowDir = new File(dir.getPath() + File.separator + sequenceDirectoryName);
        if (!workflowDir.exists())
        {
            if (!workflowDir.mkdir())
            {
                AppLogger.warn("SetWorkflowStatus: Could not create helper dir: " + workflowDir.getPath());
            }
        }

        ListProperties properties = new ListProperties();
        File fl = new File(dir.getPath() + File.separator + sequenceDirectoryName + File.separator + "lrtsequence.properties");
        // The old file is read only when a key is given. A missing file is silently ignored,
        // because this method is also what creates the file.
        if (key != null)
        {
            FileInputStream in = null;
            try
            {
                //
                // Read current properties
                //
                in = new FileInputStream(fl);
                properties.load(in);
            }
            catch (FileNotFoundException ex)
            {
            }
            catch (IOException ex)
            {
                AppLogger.trace("Could not load sequence properties: " + fl.getPath());
            }
            finally
            {
                try
                {
                    if (in != null)
                    {
                        in.close();
                    }
                }
                catch (IOException ex)
                {
                }
            }
        }

        //
        // Update value
        // 
        properties.put(TagStrings.decode(""), SolvaZoMain.appTitle2);
        // The title and bundle number are written on every call, overwriting any earlier values.
        String versionKey = SequenceValueKeys.decode("");
        SolvaZoMain.getInstance();
        properties.put(versionKey, "" + SolvaZoMain.getBundleInt());
        if (key != null)
        {
            // Keys that start with the decoded prefix go through addValue instead of put; put
            // replaces a plain entry.
            if (key.startsWith(TagStrings.decode("")))
            {
                properties.addValue(key, value);
            }
            else
            {
                properties.put(key, value);
            }
        }
        //
        // Resave properties
        //
        saveProperties(fl, properties);
        updateSequenceNode(dir, properties);
    }

    /**
     * Writes the given properties as they are, without checking for or creating the helper
     * directory, and then refreshes the tree node.
     */
    public static void save(File dir, ListProperties properties)
    {
        final String sequenceDirectoryName = "";
        File fl = new File(dir.getPath() + File.separator + sequenceDirectoryName + File.separator + "lrtsequence.properties");
        saveProperties(fl, properties);
        updateSequenceNode(dir, properties);
    }

    /**
     * Opening the FileOutputStream truncates any existing file before store writes. Failures are
     * logged at trace level and not passed to the caller. The header comment carries the
     * application title.
     */
    public static void saveProperties(File fl, ListProperties properties)
    {
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(fl);
            try
            {
                properties.store(out, "/* SolvaZo " + SolvaZoMain.appTitle2 + " sequence properties-file */");
            }
            catch (IOException ex)
            {
                AppLogger.trace("Could not save sequence properties: " + fl.getPath());
            }
        }
        catch (FileNotFoundException ex)
        {
            AppLogger.trace("Could not find sequence properties: " + fl.getPath());
        }
        finally
        {
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException ex)
            {
            }
        }
    }

    /**
     * Returns null when the helper directory is missing or the key has no entry. A missing or
     * unreadable file is logged and treated as empty.
     */
    public static String loadSequenceProperty(File dir, String key)
    {
        final String sequenceDirectoryName = "";
        File workflowDir = new File(dir.getPath() + File.separator + sequenceDirectoryName);
        if (!workflowDir.exists())
        {
            return null;
        }

        ListProperties properties = new ListProperties();
        File fl = new File(dir.getPath() + File.separator + sequenceDirectoryName + File.separator + "lrtsequence.properties");
        if (key != null)
        {
            FileInputStream in = null;
            try
            {
                //
                // Read current properties
                //
                in = new FileInputStream(fl);
                properties.load(in);
            }
            catch (FileNotFoundException ex)
            {
                AppLogger.trace("Could not load sequence properties: " + fl.getPath());
            }
            catch (IOException ex)
            {
                AppLogger.trace("Could not load sequence properties: " + fl.getPath());
            }
            finally
            {
                try
                {
                    if (in != null)
                    {
                        in.close();
                    }
                }
                catch (IOException ex)
                {
                }
            }
        }
        if (properties != null)
        {
            return (String) properties.get(key);
        }
        return null;
    }

    /**
     * Sets all nineteen fields back to 0, the same state as a new instance.
     */
    public void resetCounters()
    {
        sequenceIndex = 0;
        totalFrames = 0;
        biasFrames = 0;
        flatFrames = 0;
        lightFrames = 0;
        darkFrames = 0;
        offsetFrames = 0;
        stackCount = 0;
        repeatCount = 0;
        rating = 0;
        value = 0;
        flag = 0;
        changed = 0;
        selected = 0;
        lValues = 0;
        count = 0;
        metadataState = 0;
        holyGrailState = 0;
        loadedState = 0;
    }

    /**
     * Looks up the tree node for dir through the main window's folder tree UI, which must be a
     * FolderTreeUI or the cast fails. A null or non-FolderNode result is ignored. The attached
     * metadata is filled only by readProperties, so every field it does not set stays 0.
     */
    public static void updateSequenceNode(File dir, ListProperties properties)
    {
        DefaultMutableTreeNode rootNode = ((FolderTreeUI) SolvaZoMain.mainWindow.getFolderTree().getUI()).findNode(dir);
        if (rootNode instanceof FolderNode)
        {
            FolderNode node = (FolderNode) rootNode;
            SequenceProperties sequenceProperties = new SequenceProperties();
            sequenceProperties.readProperties(properties);

            node.setMetadata(sequenceProperties);
        }
    }

    /**
     * Decodes a string that was encoded with two alternating XOR keys,
     * starting from its last character.
     */
    public static String decode(Object encoded)
    {
        // A non-String argument throws ClassCastException, and null throws NullPointerException at
        // the length call.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Shifts bind tighter than ^, so innerKey is 64 ^ 6 = 70 and outerKey is 8 ^ 2 = 10.
        int innerKey = 4 << 4 ^ 3 << 1;
        int outerKey = 1 << 3 ^ 2;
        int index = length - 1;
        // The last character always uses outerKey, and the keys alternate toward the front. For
        // length 3, indexes 2 and 0 use outerKey and index 1 uses innerKey, so the key a position
        // gets depends on whether the length is odd or even.
        while (index >= 0)
        {
            chars[index] = (char) (text.charAt(index) ^ outerKey);
            index--;
            // Stops after an outer step when the string has odd length.
            if (index < 0)
            {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ innerKey);
            index--;
        }
        return new String(chars);
    }

    /**
     * Sets eight counters from the properties and derives stackCount; all other fields are left
     * unchanged. Each entry goes through Integer.parseInt, which throws NumberFormatException for
     * a missing (null) entry or non-numeric text, and that leaves the counter at 0. For example,
     * "12" gives 12, while "abc" or no entry gives 0.
     */
    public void readProperties(ListProperties properties)
    {
        String value = null;
        int intValue = 0;

        value = properties.getProperty(SequenceValueKeys.decode(""));
        intValue = 0;
        try
        {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
        }
        setSequenceIndex(intValue);

        value = properties.getProperty(TagStrings.decode(""));
        intValue = 0;
        try
        {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
        }
        setTotalFrames(intValue);

        value = properties.getProperty(SequenceValueKeys.decode(""));
        intValue = 0;
        try
        {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
        }
        setBiasFrames(intValue);

        value = properties.getProperty(TagStrings.decode(""));
        intValue = 0;
        try
        {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
        }
        setFlatFrames(intValue);

        value = properties.getProperty(SequenceValueKeys.decode(""));
        intValue = 0;
        try
        {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
        }
        setLightFrames(intValue);

        value = properties.getProperty(TagStrings.decode(""));
        intValue = 0;
        try
        {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
        }
        setDarkFrames(intValue);

        value = properties.getProperty(SequenceValueKeys.decode(""));
        intValue = 0;
        try
        {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
        }
        setOffsetFrames(intValue);

        value = properties.getProperty(TagStrings.decode(""));
        intValue = 0;
        try
        {
            intValue = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
        }
        setRepeatCount(intValue);

        // stackCount records only whether the list has values, as 1 or 0, not how many it has.
        boolean hasStack = properties.hasValues(SequenceValueKeys.decode(""));
        setStackCount(hasStack ? 1 : 0);
    }

    public int getSequenceIndex()
    {
        return sequenceIndex;
    }

    public void setSequenceIndex(int sequenceIndex)
    {
        this.sequenceIndex = sequenceIndex;
    }

    public int getTotalFrames()
    {
        return totalFrames;
    }

    public void setTotalFrames(int totalFrames)
    {
        this.totalFrames = totalFrames;
    }

    public int getBiasFrames()
    {
        return biasFrames;
    }

    public void setBiasFrames(int biasFrames)
    {
        this.biasFrames = biasFrames;
    }

    public int getFlatFrames()
    {
        return flatFrames;
    }

    public void setFlatFrames(int flatFrames)
    {
        this.flatFrames = flatFrames;
    }

    public void setLightFrames(int lightFrames)
    {
        this.lightFrames = lightFrames;
    }

    public int getDarkFrames()
    {
        return darkFrames;
    }

    public void setDarkFrames(int darkFrames)
    {
        this.darkFrames = darkFrames;
    }

    public int getOffsetFrames()
    {
        return offsetFrames;
    }

    public void setOffsetFrames(int offsetFrames)
    {
        this.offsetFrames = offsetFrames;
    }

    public int getRepeatCount()
    {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount)
    {
        this.repeatCount = repeatCount;
    }

    public int getStackCount()
    {
        return stackCount;
    }

    public void setStackCount(int stackCount)
    {
        this.stackCount = stackCount;
    }    

    public int getRating()
    {
        return rating;
    }

    public void setRating(int rating)
    {
        this.rating = rating;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public int getChanged()
    {
        return changed;
    }

    public void setChanged(int changed)
    {
        this.changed = changed;
    }

    public int getSelected()
    {
        return selected;
    }

    public void select(int selected)
    {
        this.selected = selected;
    }

    public int resetLValues()
    {
        return lValues;
    }

    public void setLValues(int lValues)
    {
        this.lValues = lValues;
    }

    public int count()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getMetadataState()
    {
        return metadataState;
    }

    public void setMetadataState(int metadataState)
    {
        this.metadataState = metadataState;
    }

    public int getHolyGrailState()
    {
        return holyGrailState;
    }

    public void setHolyGrailState(int holyGrailState)
    {
        this.holyGrailState = holyGrailState;
    }

    public int getLoadedState()
    {
        return loadedState;
    }

    public void setLoadedState(int loadedState)
    {
        this.loadedState = loadedState;
    }

    /**
     * Writes eight counters as decimal strings with setProperty. stackCount and the ten other
     * fields are not written.
     */
    public void writeProperties(ListProperties properties)
    {
        properties.setProperty(TagStrings.decode(""), "" + getSequenceIndex());

        properties.setProperty(SequenceValueKeys.decode(""), "" + getTotalFrames());
        properties.setProperty(TagStrings.decode(""), "" + getBiasFrames());

        properties.setProperty(SequenceValueKeys.decode(""), "" + getFlatFrames());
        properties.setProperty(TagStrings.decode(""), "" + getLightFrames());

        properties.setProperty(SequenceValueKeys.decode(""), "" + getDarkFrames());
        properties.setProperty(TagStrings.decode(""), "" + getOffsetFrames());

        properties.setProperty(SequenceValueKeys.decode(""), "" + getRepeatCount());
    }

    /**
     * Returns its argument unchanged, cast to String; a non-String argument throws
     * ClassCastException.
     */
    public static String decodeString(Object s) {
        return (String) s;
    }
}
