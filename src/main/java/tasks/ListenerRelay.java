/*
 * A frame listener that forwards each notification but reports its target, not the reader that
 * fired, as the reader.
 */
package tasks;

import cameraimpl.FrameAvailableListener;
import cameraimpl.FrameReader;

public class ListenerRelay implements FrameAvailableListener {
    public final Object target;
    public final FrameAvailableListener listener;

    public ListenerRelay(int kind, Object target, FrameAvailableListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(FrameReader reader) {
        // target must be a FrameReader, or this cast throws.
        this.listener.onImageAvailable((FrameReader) this.target);
    }
}
