package app.camera;

public class RendererHost {
    public io.flutter.embedding.engine.renderer.k_2 renderer;
}
