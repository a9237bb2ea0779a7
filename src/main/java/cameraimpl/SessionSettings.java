/*
 * An empty marker type for a session configuration, compared only by identity.
 */
package cameraimpl;

public class SessionSettings {
}
