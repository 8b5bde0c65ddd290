/*
 * Abstract base for the image name filters. It holds a short and a full array of extension
 * strings, each produced by a decoding call, and wraps them as lists so subclasses can test a
 * lowercased extension with contains.
 */
package solvazo.photo;

import java.util.Arrays;
import java.util.List;

import unnamed.IntervalNode;

public abstract class MyImageFileFilter {
    protected final List allList;
    protected final String[] basicExtensions = {com.drew.lang.con.j(""), IntervalNode.decode("")};
    protected final List basicList ;
    protected final String[] allExtensions = {com.drew.lang.con.j(""), IntervalNode.decode(""), com.drew.lang.con.j(""),
            IntervalNode.decode(""), com.drew.lang.con.j(""), IntervalNode.decode(""), com.drew.lang.con.j(""),
            IntervalNode.decode(""), com.drew.lang.con.j(""), IntervalNode.decode(""),
            com.drew.lang.con.j(""), IntervalNode.decode(""), com.drew.lang.con.j(""),
            IntervalNode.decode(""), com.drew.lang.con.j(""), IntervalNode.decode(""),
            com.drew.lang.con.j(""), IntervalNode.decode(""), com.drew.lang.con.j(""),
            IntervalNode.decode(""), com.drew.lang.con.j(""), IntervalNode.decode(""),
            com.drew.lang.con.j(""), IntervalNode.decode(""),
    };


    public MyImageFileFilter() {
        // Field initializers run before this body, so both arrays are filled here; Arrays.asList
        // gives fixed-size lists backed by those arrays.
        basicList = Arrays.asList(basicExtensions);
        allList = Arrays.asList(allExtensions);
    }
}
