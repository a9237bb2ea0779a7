// Stand-in for the Flutter engine's renderer: only its set of listeners.
package io.flutter.embedding.engine.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

public class FlutterRenderer {
    public final Set<FlutterUiDisplayListener> listeners = new LinkedHashSet<>();

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        this.listeners.remove(listener);
    }
}
