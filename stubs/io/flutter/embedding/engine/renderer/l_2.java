// Stand-in for the Flutter engine's renderer listener: a() when the UI is no longer shown, b() when it is.
package io.flutter.embedding.engine.renderer;

public interface l_2 {
    void a();

    void b();
}
