/*
 * An empty marker type for stream settings, compared only by identity.
 */
package cameraimpl;

public class StreamSettings {
}
