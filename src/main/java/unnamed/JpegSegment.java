/*
 * Holds an integer tag code and a count for one segment and turns the code into display text.
 * Exact codes map to fixed strings, three numeric bands map to a shared string or to a string plus
 * an offset, and anything else yields an empty string. Subclasses supply the tag name, which
 * toString wraps between two fixed pieces of text.
 */
package unnamed;

import java.io.PrintWriter;

public abstract class JpegSegment extends SegmentBase
{
    /**
     * Both values are stored in final fields, so a segment's code and count cannot change after
     * construction.
     */
    public JpegSegment(int tagType, int processComponentCount)
    {
        this.tagType = tagType;
        count = processComponentCount;
    }

    public abstract String getTagName();

    /**
     * Exact codes are looked up first. Only a code the switch does not match reaches the range
     * checks below, which are tested in ascending order and do not overlap.
     */
    public String getDescription()
    {
        // The cases cover every value from 65472 through 65503, plus 65281 and 65534. Each case
        // returns at once, so there is no fall-through between cases.
        switch (tagType)
        {
            case 65472:
                return com.drew.lang.Prn.j("");

            case 65473:
                return TagStrings.decodeString("");

            case 65474:
                return com.drew.lang.Prn.j("");

            case 65475:
                return TagStrings.decodeString("");

            case 65476:
                return com.drew.lang.Prn.j("");

            case 65477:
                return com.drew.lang.Prn.j("");

            case 65478:
                return TagStrings.decodeString("");

            case 65479:
                return com.drew.lang.Prn.j("");

            case 65480:
                return TagStrings.decodeString("");

            case 65481:
                return com.drew.lang.Prn.j("");

            case 65482:
                return TagStrings.decodeString("");

            case 65483:
                return com.drew.lang.Prn.j("");

            case 65484:
                return TagStrings.decodeString("");

            case 65485:
                return TagStrings.decodeString("");

            case 65486:
                return com.drew.lang.Prn.j("");

            case 65487:
                return TagStrings.decodeString("");

            case 65488:
                return com.drew.lang.Prn.j("");

            case 65489:
                return TagStrings.decodeString("");

            case 65490:
                return com.drew.lang.Prn.j("");

            case 65491:
                return TagStrings.decodeString("");

            case 65492:
                return com.drew.lang.Prn.j("");

            case 65493:
                return TagStrings.decodeString("");

            case 65494:
                return com.drew.lang.Prn.j("");

            case 65495:
                return TagStrings.decodeString("");

            case 65496:
                return com.drew.lang.Prn.j("");

            case 65497:
                return TagStrings.decodeString("");

            case 65498:
                return com.drew.lang.Prn.j("");

            case 65499:
                return TagStrings.decodeString("");

            case 65500:
                return com.drew.lang.Prn.j("");

            case 65501:
                return TagStrings.decodeString("");

            case 65502:
                return com.drew.lang.Prn.j("");

            case 65503:
                return TagStrings.decodeString("");

            case 65281:
                return TagStrings.decodeString("");

            case 65534:
                return com.drew.lang.Prn.j("");
        }

        // Every code in this band of 190 values shares one description with no numeric suffix.
        if (tagType >= 65282 && tagType <= 65471)
        {
            return com.drew.lang.Prn.j("");
        }

        // The suffix is the offset from 65504, so this band yields 0 to 15; for example 65506
        // gives the prefix text followed by 2.
        if (tagType >= 65504 && tagType <= 65519)
        {
            return new StringBuffer().append(TagStrings.decodeString("")).append(tagType - 65504).toString();
        }

        // The offset is still taken from 65504, not 65520, so this band yields suffixes 16 to 29;
        // for example 65520 gives the prefix text followed by 16.
        if (tagType >= 65520 && tagType <= 65533)
        {
            return new StringBuffer().append(com.drew.lang.Prn.j("")).append(tagType - 65504).toString();
        }
        else
        {
            // Codes below 65281 or above 65534 end here with an empty description.
            return "";
        }
    }

    /**
     * Writes nothing and leaves the writer untouched.
     */
    public void printTo(PrintWriter writer)
    {
    }

    public String toString()
    {
        return new StringBuffer().append(com.drew.lang.Prn.j("")).append(getTagName()).append(TagStrings.decodeString("")).toString();
    }

    public final int tagType;
    public final int count;
}
