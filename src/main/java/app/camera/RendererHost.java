/*
 * A plain holder for one Flutter renderer, assigned and read directly by callers.
 */
package app.camera;

public class RendererHost {
    public io.flutter.embedding.engine.renderer.FlutterRenderer renderer;
}
