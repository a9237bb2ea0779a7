// Stand-in for the Flutter engine's renderer: only its set of listeners.
package io.flutter.embedding.engine.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

public class k_2 {
    public final Set<l_2> listeners = new LinkedHashSet<>();

    public void e(l_2 listener) {
        this.listeners.remove(listener);
    }
}
