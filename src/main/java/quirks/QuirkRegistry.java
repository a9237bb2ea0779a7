/*
 * An ordered list of quirk objects with lookup by type; device is one instance shared across the
 * process.
 */
package quirks;

import java.util.ArrayList;
import java.util.List;

public class QuirkRegistry {
    public static final QuirkRegistry device = new QuirkRegistry();
    public final List quirks = new ArrayList();

    /**
     * Returns the first quirk that is an instance of type, subclasses included, or null when none
     * matches.
     */
    public Object get(Class type) {
        for (Object quirk : this.quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
