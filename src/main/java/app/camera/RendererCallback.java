package app.camera;

public final class RendererCallback implements io.flutter.embedding.engine.renderer.l_2 {
    public final RendererHost owner;
    public final Runnable action;

    public RendererCallback(RendererHost owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void a() {
        // No-op
    }

    // Runs the action once, then unregisters itself from the renderer.
    @Override
    public final void b() {
        action.run();

        io.flutter.embedding.engine.renderer.k_2 renderer = owner.renderer;
        // If the owner has no renderer, the action still runs, but there is nothing to unregister
        // from.
        if (renderer != null) {
            renderer.e(this);
        }
    }
}
