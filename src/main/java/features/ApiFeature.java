/*
 * An immutable pair of a feature name and its version number.
 */
package features;

public class ApiFeature {
    public final String name;
    private final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long getVersion() {
        return this.version;
    }
}
