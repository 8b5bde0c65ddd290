package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/*
 * String filter backed by an unmodifiable set of values to match.
 */
public final class StringSetValue extends StringFilter {
    private final Set<String> values;

    @Override
    public String describe() {
        return values.iterator().next();
    }

    @Override
    public boolean isNegated() {
        return values.size() == 1;
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    StringSetValue(final Set<String> values) {
        this.values = Collections.unmodifiableSet( values );
    }

    @Override
    public boolean matches(final String v) {
        return values.contains( v );
    }

    @Override
    public String toString() {
        return com.drew.imaging.png.prn.j("") + values.toString() + FilterIterator.j("");
    }

    @Override
    public StringFilter intersect(final StringFilter fReq) {
    	if( fReq == WordList.unspecified ) return fReq;
        if( fReq == WordList.defaultList ) return this;

        final StringSetValue sReq = (StringSetValue)fReq;

        // If the request's values are a superset of our values,
        // ours stays unchanged.
        if( sReq.values.containsAll( this.values ) ) {
            return this;
        }

        // Otherwise, use intersection of both sets:
        final Set<String> intersection = new HashSet<String>( this.values );
        intersection.retainAll( sReq.values );
        return of( intersection );
    }

    public Set<String> getValues() {
        return values;
    }

}
