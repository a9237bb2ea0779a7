/*
 * An immutable request: an ID plus a tag key and tag values. In the tests, the first frame after a
 * request gets the key mapped to the first value.
 */
package pipeline;

import java.util.List;

public class ProcessingRequest {
    public final int requestId;
    public final String tagKey;
    public final List tagValues;

    public ProcessingRequest(int requestId, String tagKey, List tagValues) {
        this.requestId = requestId;
        this.tagKey = tagKey;
        this.tagValues = tagValues;
    }
}
