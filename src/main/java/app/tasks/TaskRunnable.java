/*
 * Runs one of many small deferred actions, chosen by an integer id fixed at construction, so a
 * single Runnable type can be posted to executors, handlers or threads for unrelated work. Each id
 * gives its own meaning to target and payload, and run casts them to the types that branch
 * expects, so a mismatched pair fails with a ClassCastException. The branches cover network-type
 * detection, wake-lock release, player video size and format updates, file-save and picker
 * results, camera teardown, scanner replies over a method channel, a JavaScript channel message
 * and state transforms. Some branches create another TaskRunnable, as id 22 does to run id 23 on a
 * new thread.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.plugin.MultiRoleHolder;

import audio.AudioHolder;
import bridge.ApiBridge;
import callbacks.Notifier;
import camera.CameraExecutor;
import camera.CameraPreview;
import camera.ProcessRequest;
import camera.Releasable;
import camera.StateListener;
import camera.SurfaceProcessor;
import capture.CaptureSession;
import channels.Reply;
import collections.Lists;
import collections.Maps;
import common.AudioInit;
import common.HandlerWrapper;
import common.NetworkWatcher;
import common.PresenceSource;
import common.Sink;
import common.StateUpdate;
import common.TelephonyListener;
import common.WakeLockTask;
import content.Item;
import core.KeyValue;
import core.LazyValue;
import coroutines.Receiver;
import coroutines.RunningTask;
import coroutines.Task;
import events.CodeEvent;
import events.EventDispatcher;
import events.EventTime;
import flows.Element;
import fonts.TypefaceReceiver;
import futures.Resolver;
import io.flutter.plugin.editing.h_2;
import media.FrameSize;
import media.TrackFormat;
import messaging.Codec;
import messaging.Messenger;
import messaging.StreamSink;
import observers.Subject;
import picker.ResultDelivery;
import picker.SaveCallback;
import playback.PlayerEventRelay;
import playback.VideoOutput;
import player.Counters;
import player.CountersEvent;
import player.FormatMarker;
import player.ListenerAdapter;
import player.OutputState;
import player.PlayerCore;
import player.SizeEvent;
import presence.CameraIdCollector;
import presence.Detector;
import receivers.NetworkReceiver;
import replies.ReplyAdapter;
import resources.Handle;
import scanner.AlreadyStartedException;
import scanner.CameraException;
import scanner.NoCameraException;
import scanner.ScannerHandler;
import startup.StartResult;
import state.StateHolder;
import webview.ChannelError;
import webview.InstanceRegistry;
import webview.JavaScriptChannelProxy;
import webview.Registrar;
import webview.ReplyHandler;
import webview.Transform;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Immutable once built: all three fields are final, so one instance always repeats the same action
 * when run again.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Ids 0 to 28 are handled explicitly, and any other value, negative
     * ones included, falls to the default Receiver branch.
     */
    public final int taskId;
    /**
     * The object acted on. Its required type depends on taskId, for example a Context for id 10
     * but an Exception for id 16.
     */
    public final Object target;
    /**
     * The data the action consumes. It may be null only where a branch checks for it, such as the
     * previous Releasable in id 7.
     */
    public final Object payload;

    /**
     * Always sets the id to 27, so run stores the format as the player's video format and reports
     * it. The marker argument is not kept in any field.
     */
    public TaskRunnable(PlayerEventRelay relay, TrackFormat format, FormatMarker marker) {
        taskId = 27;
        target = relay;
        this.payload = format;
    }

    /**
     * Used by id 28, with target a PlayerEventRelay and payload a Counters object. It reports the
     * counters to the player's analytics dispatcher, timed for the period being read rather than
     * the current time, then clears the stored video format.
     */
    private void resetState() {
        PlayerEventRelay relay = (PlayerEventRelay) this.target;
        Counters counters = (Counters) payload;
        synchronized (counters) {
            // waits until no other thread holds the counters
        }
        ListenerAdapter manager = relay.owner;
        PlayerCore player = manager.player;
        EventDispatcher eventDispatcher = player.analytics;
        EventTime eventTime = eventDispatcher.eventTimeFor((PeriodId) eventDispatcher.periods.reading);
        // The event wraps the same Counters object that was just locked, not a copy.
        CountersEvent event = new CountersEvent(eventTime, counters, 2);
        eventDispatcher.send(eventTime, 1020, event);
        // Cleared only after the event is sent. A later id 27 task is what sets a new format.
        player.videoFormat = null;
    }
    
    /**
     * General constructor. The caller must pair taskId with a target and payload of the types that
     * the branch casts to.
     */
    public TaskRunnable(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        int taskId = this.taskId;
        switch (taskId) {
            case 20: {
                NetworkWatcher receiver = (NetworkWatcher) target;
                Context context = (Context) payload;
                // Id 20 registers a NetworkReceiver built with its own id 1 and wrapping the
                // watcher, so connectivity broadcasts on this context reach the watcher. No branch
                // here unregisters it.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                BroadcastReceiver broadcastReceiver = new NetworkReceiver(1, receiver);
                context.registerReceiver(broadcastReceiver, filter);
                return;
            }
            case 21: {
                NetworkReceiver networkReceiver = (NetworkReceiver) target;
                Context context = (Context) payload;
                NetworkWatcher callback = (NetworkWatcher) networkReceiver.owner;
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Stays 0 when the ConnectivityManager is unavailable or when reading the active
                // network throws a SecurityException.
                int networkType = 0;
                if (manager != null) {
                    try {
                        android.net.NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1 without looking
                        // at the type.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = networkInfo.getType();
                            // Types 0, 4 and 5 are resolved by subtype. Types 1, 6 and 9 map
                            // directly, and any other connected type gives 8.
                            switch (type) {
                                case 0:
                                case 4:
                                case 5: {
                                    int subtype = networkInfo.getSubtype();
                                    // For example, subtype 13 gives 5, subtype 1 gives 3, subtype
                                    // 18 gives 2, and an unlisted subtype such as 16 gives 6.
                                    switch (subtype) {
                                        case 13: {
                                            networkType = 5;
                                            break;
                                        }
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17: {
                                            networkType = 4;
                                            break;
                                        }
                                        case 18: {
                                            networkType = 2;
                                            break;
                                        }
                                        case 1:
                                        case 2: {
                                            networkType = 3;
                                            break;
                                        }
                                        case 20: {
                                            // Subtype 20 gives 9 only on API 29 or later. Below
                                            // that, networkType stays 0, because break skips the
                                            // default.
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        }
                                        default: {
                                            networkType = 6;
                                            break;
                                        }
                                    }
                                    break;
                                }
                                case 1: {
                                    networkType = 2;
                                    break;
                                }
                                case 6: {
                                    networkType = 5;
                                    break;
                                }
                                case 9: {
                                    networkType = 7;
                                    break;
                                }
                                default:
                                    networkType = 8;
                            }
                        }
                    } catch (SecurityException e) {
                        networkType = 0;
                    }
                }
                
                // On API 31 or later, a result of 5 is not reported here. Instead a
                // TelephonyListener wrapping the callback is registered on the callback's executor
                // and then unregistered. Trace: type 0 with subtype 13 on API 33 takes this path,
                // while the same network on API 30 calls update(5) directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        TelephonyListener listener = new TelephonyListener(callback);
                        phoneManager.registerTelephonyCallback(callback.executor, listener);
                        phoneManager.unregisterTelephonyCallback(listener);
                    } catch (RuntimeException e) {
                        // If registering or unregistering throws a RuntimeException, 5 is reported
                        // as a fallback so the callback still gets a value.
                        callback.update(5);
                    }
                } else {
                    callback.update(networkType);
                }
                return;
            }
            case 22: {
                AtomicBoolean wakeLockState = (AtomicBoolean) payload;
                MultiRoleHolder holder = (MultiRoleHolder) ((WakeLockTask) target).holder;
                // Id 22 does the release only when the flag is set, and does it on a new named
                // thread rather than the calling thread.
                if (wakeLockState.get()) {
                    new Thread(new TaskRunnable(23, holder, wakeLockState), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            case 23: {
                AtomicBoolean wakeLockState = (AtomicBoolean) payload;
                MultiRoleHolder holder = (MultiRoleHolder) target;
                // The flag is read again under the holder's lock, so a change made after the id 22
                // check still prevents the release.
                synchronized (holder) {
                    if (wakeLockState.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.secondary;
                        // The holder's secondary slot may hold no wake lock, in which case nothing
                        // is released.
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
            case 24: {
                FrameSize request = (FrameSize) payload;
                MultiRoleHolder holder = (MultiRoleHolder) target;
                VideoOutput mediaSource = (VideoOutput) holder.secondary;
                // Id 24 forwards the new frame size straight to the output's size listener, on
                // whatever thread runs this task.
                mediaSource.sizeListener.onSizeChanged(request);
                return;
            }
            case 25: {
                OutputState state = (OutputState) payload;
                PlayerEventRelay relay = (PlayerEventRelay) this.target;
                ListenerAdapter manager = relay.owner;
                // Id 25 hands the player's outputs and the new output state to h_2.I.
                h_2.I(manager.player.outputs, state);
                return;
            }
            case 26: {
                FrameSize size = (FrameSize) payload;
                PlayerEventRelay relay = (PlayerEventRelay) this.target;
                ListenerAdapter adapter = relay.owner;
                PlayerCore player = adapter.player;
                // The size is stored before the event is sent, so listeners that read the player
                // during the event see the new value.
                player.videoSize = size;
                player.listeners.sendEvent(25, new SizeEvent(size));
                return;
            }
            case 27: {
                TrackFormat format = (TrackFormat) payload;
                PlayerEventRelay relay = (PlayerEventRelay) this.target;
                ListenerAdapter owner = relay.owner;
                PlayerCore player = owner.player;
                // The format is stored before the analytics event, which is stamped with the
                // dispatcher's current event time.
                player.videoFormat = format;
                EventDispatcher analytics = player.analytics;
                CodeEvent event = new CodeEvent(6);
                analytics.send(analytics.currentEventTime(), 1017, event);
                return;
            }
            case 28: {
                resetState();
                return;
            }
            case 0: {
                Object item = payload;
                ((Sink) target).accept(item);
                return;
            }
            case 1: {
                Item file = (Item) payload;
                ItemProcessor processor = (ItemProcessor) target;
                processor.process(file);
                return;
            }
            case 2: {
                Uri uri = (Uri) payload;
                SaveCallback fileHandler = (SaveCallback) target;
                // Only the path part of the saved Uri is reported, so the scheme and any query are
                // dropped.
                String path = uri.getPath();
                fileHandler.onSaved(path);
                return;
            }
            case 3: {
                IOException exception = (IOException) payload;
                SaveCallback errorHandler = (SaveCallback) target;
                // The fixed message is sent together with the exception's own message as details.
                // That detail can be null if the exception has no message.
                errorHandler.onError("Error while saving file", exception.getMessage());
                return;
            }
            case 4: {
                Object results = payload;
                ResultDelivery adapter = (ResultDelivery) target;
                Reply channel = adapter.result;
                try {
                    // If delivering the results throws OutOfMemoryError, the same reply gets an
                    // out_of_memory error instead. Other throwables are not caught.
                    channel.success(results);
                } catch (OutOfMemoryError e) {
                    channel.error("out_of_memory", "Selected files are too large to load into memory.", null);
                }
                return;
            }
            case 5: {
                Subject subject = (Subject) target;
                Notifier notifier = (Notifier) payload;
                // Roles are reversed here: the payload is the Notifier and the target is what it
                // delivers, as also in id 8.
                notifier.deliver(subject);
                return;
            }
            case 6: {
                CameraPreview preview = (CameraPreview) target;
                Resolver surface = (Resolver) payload;
                PresenceSource cameraSource = preview.presence;
                // getAndSet makes the source teardown run once. A second id 6 task skips straight
                // to the executor and thread cleanup and still resolves the surface.
                if (!((AtomicBoolean) cameraSource.stopped).getAndSet(true)) {
                    Detector detector = (Detector) cameraSource.detector;
                    detector.active = false;
                    // The detector's current value, count and pending list are reset together
                    // under its lock, after active is set to false.
                    synchronized (detector.lock) {
                        detector.current = null;
                        detector.count = 0;
                        detector.pending.clear();
                    }
                    CameraIdCollector camera = (CameraIdCollector) cameraSource.cameraIds;
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
                    // compareAndSet lets only the call that sees collection running cancel the
                    // job. The job may already be null, in which case only the field is cleared.
                    if (((AtomicBoolean) camera.collecting).compareAndSet(true, false)) {
                        Task job = (RunningTask) camera.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                        camera.job = null;
                    }
                    // The isInitialized check avoids creating the capture session just to close
                    // it.
                    if (((LazyValue) cameraSource.captureLazy).isInitialized()) {
                        CaptureSession cameraTask = (CaptureSession) ((LazyValue) cameraSource.captureLazy).getValue();
                        synchronized (cameraTask.lock) {
                            // Closing twice throws IllegalStateException. The closed flag is set
                            // only after the handle has been closed.
                            if (cameraTask.closed) {
                                throw new IllegalStateException("Check failed.");
                            }
                            Handle holder = (Handle) cameraTask.state.resource.get();
                            holder.close();
                            cameraTask.closed = true;
                        }
                    }
                }
                
                if (preview.handlerThread != null) {
                    Executor executor = preview.executor;
                    if (executor instanceof CameraExecutor) {
                        CameraExecutor cameraExecutor = (CameraExecutor) executor;
                        // The executor is shut down under its lock, and only if it is not already
                        // shut down. Executors that are not a CameraExecutor are left running.
                        synchronized (cameraExecutor.lock) {
                            if (!cameraExecutor.delegate.isShutdown()) {
                                cameraExecutor.delegate.shutdown();
                            }
                        }
                    }
                    // The handler thread is quit only when one exists, and only after the executor
                    // has been shut down.
                    preview.handlerThread.quit();
                }
                // The surface is always resolved with null last, after teardown, even when the
                // source had already been stopped.
                surface.resolve(null);
                return;
            }
            case 7: {
                Releasable active = (Releasable) target;
                Releasable previous = (Releasable) payload;
                // The active Releasable is always released first, and the previous one only when
                // it is not null.
                active.release();
                if (previous != null) {
                    previous.release();
                }
                return;
            }
            case 8: {
                StateListener listener = (StateListener) target;
                Notifier observer = (Notifier) payload;
                observer.deliver(listener);
                return;
            }
            case 9: {
                ProcessRequest request = (ProcessRequest) payload;
                SurfaceProcessor surfaceProcessor = (SurfaceProcessor) target;
                // Id 9 passes the request to the processor on the thread that runs this task.
                surfaceProcessor.handle(request);
                return;
            }
            case 10: {
                Context context = (Context) target;
                AudioInit audioInit = (AudioInit) payload;
                // The AudioManager is stored in a static field before complete is called, so code
                // waiting on the AudioInit sees it already set.
                AudioHolder.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioInit.complete();
                return;
            }
            case 11: {
                MultiRoleHolder holder = (MultiRoleHolder) target;
                StreamSink sink = (StreamSink) holder.primary;
                Object data = payload;
                // With no sink attached, the data is dropped without any error.
                if (sink != null) {
                    sink.success(data);
                }
                return;
            }
            case 12: {
                MultiRoleHolder holder = (MultiRoleHolder) target;
                StreamSink sink = (StreamSink) holder.primary;
                String errorMessage = (String) payload;
                if (sink != null) {
                    // The payload string becomes the error message under a fixed error code.
                    sink.error("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, null);
                }
                return;
            }
            case 13: {
                ScannerHandler scanner = (ScannerHandler) target;
                Reply callback = scanner.pendingResult;
                List barcodes = (List) payload;
                if (callback != null) {
                    // The reply has the shape {"name": "barcode", "data": barcodes}, with the list
                    // passed through as is.
                    Map<?, ?> event = Maps.of(
                        new KeyValue("name", "barcode"),
                        new KeyValue("data", barcodes)
                    );
                    callback.success(event);
                }
                // The pending result is cleared even when it was null, so each pending result is
                // answered at most once and later deliveries send nothing.
                scanner.pendingResult = null;
                return;
            }
            case 14: {
                ScannerHandler scanner = (ScannerHandler) target;
                Reply callback = scanner.pendingResult;
                String errorMessage = (String) payload;
                if (callback != null) {
                    callback.error("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, null);
                }
                scanner.pendingResult = null;
                return;
            }
            case 15: {
                Reply result = (Reply) target;
                StartResult graph = (StartResult) payload;
                // For example, width 1280 and height 720 give {"width": 1280, "height": 720},
                // which is nested under the "size" key of the outer map.
                Map<String, Object> size = Maps.of(
                    new KeyValue("width", graph.width),
                    new KeyValue("height", graph.height)
                );
                Map<?, ?> event = Maps.of(
                    new KeyValue("textureId", graph.textureId),
                    new KeyValue("size", size),
                    new KeyValue("naturalDeviceOrientation", graph.naturalDeviceOrientation),
                    new KeyValue("handlesCropAndRotation", graph.handlesCropAndRotation),
                    new KeyValue("sensorOrientation", graph.sensorOrientation),
                    new KeyValue("currentTorchState", graph.currentTorchState),
                    new KeyValue("numberOfCameras", graph.numberOfCameras),
                    new KeyValue("cameraDirection", graph.cameraDirection)
                );
                // All eight keys are always present. Their values come unchanged from the
                // StartResult, so any field that is null is sent as null.
                result.success(event);
                return;
            }
            case 16: {
                Exception error = (Exception) target;
                Reply callback = (Reply) payload;
                // Each known exception type gets its own code and message. Any other exception,
                // including a null target, falls to the generic error.
                if (error instanceof AlreadyStartedException) {
                    callback.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                } else if (error instanceof CameraException) {
                    callback.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                } else if (error instanceof NoCameraException) {
                    callback.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                } else {
                    callback.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                }
                return;
            }
            case 17: {
                JavaScriptChannelProxy wrapper = (JavaScriptChannelProxy) target;
                String message = (String) payload;
                Registrar adapter = wrapper.registrar;
                ReplyHandler callback = new ReplyHandler(0);
                ApiBridge api = adapter.api;
                InstanceRegistry cache = (InstanceRegistry) api.registry;
                // A message is sent only when the registry knows the wrapper. Otherwise the
                // ReplyHandler gets a missing-instance error, and nothing is sent.
                if (!cache.contains(wrapper)) {
                    callback.onReply(null, new ChannelError("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", ""));
                } else {
                    Messenger messenger = (Messenger) api.messenger;
                    Codec codec = api.codec();
                    // The channel call sends the list [wrapper, message] on the fixed channel
                    // name. Its reply goes through a ReplyAdapter with id 17 to the ReplyHandler
                    // built above.
                    new ChannelCall(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null, 29, false)
                        .send(Lists.of(wrapper, message), new ReplyAdapter(17, callback));
                }
                return;
            }
            case 18: {
                TypefaceReceiver observer = (TypefaceReceiver) target;
                Typeface font = (Typeface) payload;
                observer.deliver(font);
                return;
            }
            case 19: {
                StateHolder state = (StateHolder) target;
                Transform transform = (Transform) payload;
                // The transform is applied to the current value, and the result is stored before
                // the update is posted, so readers on this thread see it at once.
                Object transformed = transform.apply(state.value);
                state.value = transformed;
                StateUpdate task = new StateUpdate(state, transformed, 1);
                HandlerWrapper looper = (HandlerWrapper) state.handler;
                // The update is posted only while the handler's looper thread is alive. Otherwise
                // the value still changes, but no update is posted.
                if (looper.handler.getLooper().getThread().isAlive()) {
                    looper.post(task);
                }
                return;
            }
            default: {
                ((Receiver) target).receive((Element) payload);
                return;
            }
        }
    }

}
