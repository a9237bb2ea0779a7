/*
 * A mutable attach record for one use case. Its settings are fixed at construction, while attached
 * and active start false and are set by callers. In the tests, only entries marked attached
 * contribute their configs.
 */
package cameraimpl;

import java.util.List;

public class AttachEntry {
    public final SessionSettings sessionConfig;
    public final UseCaseSettings useCaseConfig;
    public final StreamSettings streamSpec;
    public final List captureTypes;
    public boolean attached;
    public boolean active;

    public AttachEntry(SessionSettings sessionConfig, UseCaseSettings useCaseConfig, StreamSettings streamSpec, List captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }
}
