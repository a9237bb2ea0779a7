/*
 * An empty marker type for use-case settings, compared only by identity.
 */
package cameraimpl;

public class UseCaseSettings {
}
