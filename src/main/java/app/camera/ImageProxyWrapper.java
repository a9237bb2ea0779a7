package app.camera;

import futures.FutureHandle;

import android.content.res.AssetManager;
import android.os.Parcel;
import android.util.ArrayMap;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.impl.utils.Threads;

import com.google.android.gms.location.LocationRequest;

import io.flutter.view.FlutterCallbackInformation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.Executor;

import camerainternal.CompleterTask;

import cameracore.CameraFrame;
import cameracore.CaptureError;
import cameracore.RequestCancelledException;
import cameracore.SetupException;
import cameracore.TaggedFrame;

import cameraimpl.AttachEntry;
import cameraimpl.CaptureStage;
import cameraimpl.ConfigValidator;
import cameraimpl.FrameAvailableListener;
import cameraimpl.FrameReader;
import cameraimpl.ObserverEntry;
import cameraimpl.SessionSettings;
import cameraimpl.StateObservable;
import cameraimpl.StateObserver;
import cameraimpl.TagSet;
import cameraimpl.UseCaseSettings;

/**
 * One class serves many unrelated roles chosen by kind. Each method casts primary and secondary to
 * the types its own role stores, so calling it on an instance of another kind fails with a
 * ClassCastException.
 */
public final class ImageProxyWrapper implements remote.RemoteTask, callbacks.ResultCallback, FrameReader, StateObservable {
    public static ImageProxyWrapper instance;
    // Selects the role of this instance; primary and secondary hold the state of that role.
    public final int kind;
    public final Object primary;
    public Object secondary;

    public ImageProxyWrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 5:
                core.Checks.require(null, ((concurrency.Completer) this.primary).set(null));
                return;
            case 6:
                ((core.Sink) this.primary).accept(new cameracore.SurfaceResult(0, (Surface) this.secondary));
                return;
            case 8:
                return;
            default:
                ((pipeline.CaptureRequestState) this.secondary).tracker.finish();
                return;
        }
    }

    /**
     * A null frame passes through as null. The pending request in secondary tags only the first
     * frame wrapped after it is set, and only its first tag value is used. For example, tagKey "k"
     * with values [7, 9] gives tags {k: 7}.
     */
    public TaggedFrame wrapImage(CameraFrame frame) {
        if (frame == null) {
            return null;
        }
        TagSet tags;
        if (this.secondary == null) {
            tags = TagSet.empty;
        } else {
            pipeline.ProcessingRequest request = (pipeline.ProcessingRequest) this.secondary;
            ArrayMap map = new ArrayMap<>();
            map.put(request.tagKey, request.tagValues.get(0));
            tags = new TagSet(map);
        }
        // The request is used up here, so every later frame gets TagSet.empty until a new request
        // is stored.
        this.secondary = null;
        Size size = new Size(frame.getWidth(), frame.getHeight());
        return new TaggedFrame(frame, size,
                new metadata.FrameInfoHolder(new imaging.StaticFrameInfo(null, tags, frame.getFrameInfo().getTimestamp())));
    }

    @Override
    public CameraFrame acquireLatestImage() {
        return this.wrapImage(((common.ProxyHolder) this.primary).acquireLatestImage());
    }

    @Override
    public void setImageListener(FrameAvailableListener listener, Executor executor) {
        ((common.ProxyHolder) this.primary).setImageListener(new tasks.ListenerRelay(15, this, listener), executor);
    }

    @Override
    public int getMaxImages() {
        return ((common.ProxyHolder) this.primary).getMaxImages();
    }

    @Override
    public void close() {
        ((common.ProxyHolder) this.primary).close();
    }

    @Override
    public int getFormat() {
        return ((common.ProxyHolder) this.primary).getFormat();
    }

    @Override
    public CameraFrame acquireNextImage() {
        return this.wrapImage(((common.ProxyHolder) this.primary).acquireNextImage());
    }

    @Override
    public void addListener(Executor executor, StateObserver observer) {
        // Adding an observer that is already registered deactivates its old entry before replacing
        // it. The old and new entries are then handed together to the shared executor.
        synchronized (this.secondary) {
            ObserverEntry previous = (ObserverEntry) ((HashMap) this.secondary).get(observer);
            if (previous != null) {
                previous.active.set(false);
            }
            ObserverEntry entry = new ObserverEntry((executors.SerialExecutor) executor, observer);
            ((HashMap) this.secondary).put(observer, entry);
            asyncutil.Async.sharedExecutor().execute(new runnables.QueuedTask(this, previous, entry, 17));
        }
    }

    @Override
    public FutureHandle getCloseFuture() {
        return asyncutil.Async.toFuture(new CompleterTask(9, this));
    }

    @Override
    public int getHeight() {
        return ((common.ProxyHolder) this.primary).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((common.ProxyHolder) this.primary).getSurface();
    }

    @Override
    public int getWidth() {
        return ((common.ProxyHolder) this.primary).getWidth();
    }

    @Override
    public void discard() {
        ((common.ProxyHolder) this.primary).discard();
    }

    @Override
    public void requestLocationUpdates(Object client, Object taskSource) {
        taskresult.TaskSource source = (taskresult.TaskSource) taskSource;
        location.LocationClient locationClient = (location.LocationClient) client;
        common.ProxyHolder holder = (common.ProxyHolder) this.primary;
        LocationRequest locationRequest = (LocationRequest) this.secondary;
        remote.ListenerHandle handle = holder.currentHandle();
        remote.ListenerKey key = handle.key;
        // A handle that an earlier call has superseded has its key cleared, so using it again
        // fails here.
        Objects.requireNonNull(key);
        features.ApiFeature[] available = locationClient.getAvailableFeatures();
        boolean supportsCallback = false;
        // A null feature list counts as no support. The callback path needs
        // "location_updates_with_callback" at version 1 or higher.
        if (available != null) {
            features.ApiFeature match = null;
            for (features.ApiFeature feature : available) {
                if ("location_updates_with_callback".equals(feature.name)) {
                    match = feature;
                    break;
                }
            }
            if (match != null && match.getVersion() >= 1L) {
                supportsCallback = true;
            }
        }
        synchronized (locationClient.listeners) {
            location.CallbackTransport previous = locationClient.listeners.getOrDefault(key, null);
            location.CallbackTransport transport;
            // An existing transport is reused only on the older path. There the previous handle is
            // detached, and previous is set to null so the registration below does not refer to
            // it.
            if (previous != null && !supportsCallback) {
                // Reuse the registered transport and point it at the current listener.
                common.ProxyHolder previousHolder = previous.holder;
                synchronized (previousHolder) {
                    remote.ListenerHandle oldHandle = (remote.ListenerHandle) previousHolder.value;
                    if (oldHandle != handle) {
                        oldHandle.callback = null;
                        oldHandle.key = null;
                        previousHolder.value = handle;
                    }
                    transport = previous;
                    previous = null;
                }
            } else {
                transport = new location.CallbackTransport(holder);
                locationClient.listeners.put(key, transport);
            }
            if (supportsCallback) {
                binder.ServiceProxy service = locationClient.getService();
                // The tag is the key's type name plus the identity hash of its target, e.g.
                // "Listener@1b6d3586".
                String tag = key.typeName + "@" + System.identityHashCode(key.target);
                location.ListenerUpdate update = new location.ListenerUpdate(2, previous, transport, null, tag);
                location.StatusCallback callback = new location.StatusCallback(null, source);
                Parcel parcel = service.obtainData();
                location.Parcels.write(parcel, update);
                location.Parcels.write(parcel, locationRequest);
                parcel.writeStrongBinder(callback);
                service.transact(parcel, 88);
            } else {
                binder.ServiceProxy service = locationClient.getService();
                location.RequestSpec spec = new location.RequestSpec(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                location.ResultRelay relay = new location.ResultRelay(source, transport);
                String tag = key.typeName + "@" + System.identityHashCode(key.target);
                location.UpdateRegistration registration = new location.UpdateRegistration(1, spec, null, transport, null, relay, tag);
                Parcel parcel = service.obtainData();
                location.Parcels.write(parcel, registration);
                service.transact(parcel, 59);
            }
        }
    }

    @Override
    public void removeListener(StateObserver observer) {
        synchronized (this.secondary) {
            ObserverEntry entry = (ObserverEntry) ((HashMap) this.secondary).remove(observer);
            // An observer that was never added is ignored. The entry is deactivated before the
            // posted task runs.
            if (entry != null) {
                entry.active.set(false);
                asyncutil.Async.sharedExecutor().execute(new actions.PostedTask(25, this, entry));
            }
        }
    }

    public ConfigValidator getActiveUseCases() {
        ConfigValidator validator = new ConfigValidator();
        ArrayList arrayList = new ArrayList<>();
        // Only attached entries count. They come in the order the use cases were first added,
        // because a LinkedHashMap keeps insertion order.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            AttachEntry value = (AttachEntry) entry.getValue();
            if (value.attached) {
                validator.add(value.sessionConfig);
                arrayList.add(entry.getKey());
            }
        }
        logging.LogUtil.debug("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + this.primary);
        return validator;
    }

    public Collection getAttachedConfigs() {
        ArrayList arrayList = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((AttachEntry) entry.getValue()).attached) {
                arrayList.add(((AttachEntry) entry.getValue()).sessionConfig);
            }
        }
        // The result is a read-only copy, so later attach changes do not show through it.
        return Collections.unmodifiableCollection(arrayList);
    }

    public Collection getAttachedInfos() {
        ArrayList arrayList = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((AttachEntry) entry.getValue()).attached) {
                arrayList.add(((AttachEntry) entry.getValue()).useCaseConfig);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    public LinkedHashSet getAllAttachStates() {
        // The values are copied while holding the lock on primary, the same lock addCameras holds
        // while writing.
        synchronized (this.primary) {
            return new LinkedHashSet<>(((LinkedHashMap) this.secondary).values());
        }
    }

    public void addCameras(camerainternal.CameraSource cameraSource) throws SetupException {
        synchronized (this.primary) {
            try {
                // Copying the ids into a set drops duplicates and keeps their order. A failure
                // part way leaves the cameras added so far in place.
                for (String cameraId : new LinkedHashSet<>(cameraSource.availableIds)) {
                    logging.LogUtil.debug("CameraRepository", "Added camera: " + cameraId);
                    ((LinkedHashMap) this.secondary).put(cameraId, cameraSource.cameraFor(cameraId));
                }
            } catch (cameracore.CameraAccessFailure failure) {
                throw new SetupException(failure);
            }
        }
    }

    public boolean isUseCaseAttached(String name) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
        // An unknown name counts as not attached.
        if (!linkedHashMap.containsKey(name)) {
            return false;
        }
        return ((AttachEntry) linkedHashMap.get(name)).attached;
    }

    public void updateUseCase(String name, SessionSettings sessionConfig, UseCaseSettings useCaseConfig, cameraimpl.StreamSettings streamSpec, List list) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
        // An unknown name is ignored, so this never adds a use case.
        if (!linkedHashMap.containsKey(name)) {
            return;
        }
        AttachEntry entry = new AttachEntry(sessionConfig, useCaseConfig, streamSpec, list);
        AttachEntry existing = (AttachEntry) linkedHashMap.get(name);
        // The new entry keeps the existing attached and active flags, so an update does not change
        // attach state.
        entry.attached = existing.attached;
        entry.active = existing.active;
        linkedHashMap.put(name, entry);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 4: {
                return "OutputFileOptions{mFile=" + this.primary + ", mContentResolver=" + null + ", mSaveCollection=" + null + ", mContentValues=" + null + ", mOutputStream=" + null + ", mMetadata=" + this.secondary + "}";
            }
            // Kind 1 breaks out of the switch to the Dart callback text below.
            case 1: 
        }
        FlutterCallbackInformation flutterCallbackInformation = (FlutterCallbackInformation)this.secondary;
        return "DartCallback( bundle path: " + this.primary + ", library path: " + flutterCallbackInformation.callbackLibraryPath + ", function: " + flutterCallbackInformation.callbackName + " )";
    }

    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            // Only a cancellation is passed on as a cancel. Any other failure completes the
            // completer with null, the same as success.
            case 5:
                if (error instanceof RequestCancelledException) {
                    core.Checks.require(null, ((concurrency.PendingFuture) this.secondary).cancel(false));
                } else {
                    core.Checks.require(null, ((concurrency.Completer) this.primary).set(null));
                }
                return;
            // A failure here must be a cancellation. The surface result is reported with code 1,
            // where success reports 0.
            case 6:
                core.Checks.require("Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                        + error, error instanceof RequestCancelledException);
                ((core.Sink) this.primary).accept(new cameracore.SurfaceResult(1, (Surface) this.secondary));
                return;
            // A failure for a request that is no longer current is ignored, so a stale abort
            // cannot clear a newer request.
            case 8: {
                Threads.checkMainThread();
                nodes.NodeState state = (nodes.NodeState) this.secondary;
                pipeline.ProcessingRequest current = (pipeline.ProcessingRequest) state.current;
                if (this.primary == current) {
                    logging.LogUtil.warn("CaptureNode", "request aborted, id=" + current.requestId);
                    ImageProxyWrapper wrapper = (ImageProxyWrapper) state.target;
                    if (wrapper != null) {
                        // This drops the aborted request from the frame wrapper, so the next frame
                        // it wraps is not tagged with the aborted request.
                        wrapper.secondary = null;
                    }
                    state.current = null;
                }
                return;
            }
            // Nothing is reported once the request is marked aborted. Errors are reported against
            // the first stage's id. Any failure other than a CaptureError is wrapped in one, so
            // the error sink only receives CaptureErrors.
            default: {
                ImageProxyWrapper request = (ImageProxyWrapper) this.primary;
                if (!((pipeline.RequestStatus) request.secondary).aborted) {
                    int stageId = ((CaptureStage) ((ArrayList) request.primary).get(0)).getStageId();
                    pipeline.CaptureRequestState state = (pipeline.CaptureRequestState) this.secondary;
                    if (error instanceof CaptureError) {
                        pipeline.CaptureErrorEvent event = new pipeline.CaptureErrorEvent(stageId, (CaptureError) error);
                        Threads.checkMainThread();
                        ((pipeline.NodeEdges) state.node.target).errorSink.accept(event);
                    } else {
                        pipeline.CaptureErrorEvent event = new pipeline.CaptureErrorEvent(stageId,
                                new CaptureError("Failed to submit capture request", error));
                        Threads.checkMainThread();
                        ((pipeline.NodeEdges) state.node.target).errorSink.accept(event);
                    }
                    // The tracker is finished only after the error has reached the sink. onSuccess
                    // finishes it with no event.
                    state.tracker.finish();
                }
                return;
            }
        }
    }

    public ImageProxyWrapper(Object secondary, Object primary, int kind, boolean reversed) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 13 keeps use case attach entries by name, with the camera id kept for logging. Other
     * kinds keep the device quirk and a size table for the camera.
     */
    public ImageProxyWrapper(String cameraId, int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.secondary = new LinkedHashMap<>();
                this.primary = cameraId;
                return;
            default:
                this.primary = quirks.QuirkRegistry.device.get(ExtraSupportedOutputSizeQuirk.class);
                this.secondary = new sizes.SizeTable(cameraId, 3);
                return;
        }
    }

    public ImageProxyWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 11 uses primary as a lock and secondary as the camera map keyed by id.
            case 11:
                this.primary = new Object();
                this.secondary = new LinkedHashMap<>();
                return;
            case 12:
                this.primary = new androidx.lifecycle.MutableLiveData();
                this.secondary = new HashMap<>();
                return;
            default:
                this.primary = new LongSparseArray<>();
                this.secondary = new PriorityQueue<>();
                return;
        }
    }

    /**
     * With no pending request, frames from this wrapper are wrapped with empty tags.
     */
    public ImageProxyWrapper(common.ProxyHolder delegate) {
        this.kind = 9;
        this.primary = delegate;
    }

    public ImageProxyWrapper(AssetManager manager, String bundlePath, FlutterCallbackInformation callbackInformation) {
        this.kind = 1;
        this.primary = bundlePath;
        this.secondary = callbackInformation;
    }

    /**
     * Metadata starts as a new instance, and only the file is printed alongside it by toString.
     */
    public ImageProxyWrapper(File file) {
        this.kind = 4;
        this.primary = file;
        this.secondary = new cameracore.CaptureMetadata(1);
    }
}
