/*
 * A tag map wrapper; empty is one shared instance, so tests compare it by identity.
 */
package cameraimpl;

import android.util.ArrayMap;

public class TagSet {
    public static final TagSet empty = new TagSet(new ArrayMap());
    public final ArrayMap map;

    public TagSet(ArrayMap map) {
        this.map = map;
    }
}
