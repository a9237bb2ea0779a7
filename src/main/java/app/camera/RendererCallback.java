package app.camera;

public final class RendererCallback implements io.flutter.embedding.engine.renderer.FlutterUiDisplayListener {
    public final RendererHost owner;
    public final Runnable action;

    public RendererCallback(RendererHost owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onFlutterUiNoLongerDisplayed() {
        // No-op
    }

    // Runs the action once, then unregisters itself from the renderer.
    @Override
    public final void onFlutterUiDisplayed() {
        action.run();

        io.flutter.embedding.engine.renderer.FlutterRenderer renderer = owner.renderer;
        // If the owner has no renderer, the action still runs, but there is nothing to unregister
        // from.
        if (renderer != null) {
            renderer.removeIsDisplayingFlutterUiListener(this);
        }
    }
}
