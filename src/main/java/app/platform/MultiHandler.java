/*
 * Acts as one adapter object for many unrelated callback, builder and channel interfaces: each
 * constructor picks a kind tag and stores the object that later calls act on in target, and each
 * interface method casts target to the type it expects and forwards to it. Among the interface
 * methods, kind changes behavior only in equals, hashCode, toString, getConfig and onMethodCall;
 * every other method relies on the instance having been built with a matching target, or its cast
 * fails. The options-bundle path runs through initTargetConfig, after which w and z expose that
 * bundle as a mutable config and as a use-case config. onMethodCall decodes method-channel calls
 * into sound, haptics, orientation, system UI, clipboard, share and text-processing actions and
 * answers through the result object.
 */
package app.platform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import holders.ContextHolder;

import camera.CameraLog;
import camera.ServiceLock;
import camera.TargetClass;
import camera.TaskRunnable;
import camera.ViewportInfo;

import cameraconfig.OptionKeys;

import widgets.TextViewHelper;

import host.HostActivity;

import media.AudioAttributesApi29;
import media.AudioAttributesApi32;
import media.AudioAttributesSpec;

import messaging.BinaryMessenger;
import messaging.BinaryReply;
import messaging.ChannelSpec;
import messaging.MessageContent;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodChannel;
import messaging.MethodResult;
import messaging.StandardMethodCodec;

import mediautil.MediaLog;
import mediautil.Util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.camera.core.impl.BundledUseCaseConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ExtendableBuilder;
import androidx.camera.core.impl.LockHolder;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.UseCaseConfig;

import audio.AudioRenderer;
import audio.AudioSinkListenerHolder;
import audio.ErrorRunnable;

import services.ServiceBinder;
import services.Signal;

import appcompat.PanelDelegate;
import appcompat.PanelFeatureState;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;

import timing.TimeInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import loader.LoadErrorActions;
import loader.Loadable;
import loader.LoaderCallback;
import loader.ResultLoadable;

import app.futures.FutureCallback;

import keys.KeyBuilder;
import keys.KeyRequest;
import surfaces.ImageRef;
import surfaces.SurfaceHolder;
import embedding.FlutterFragmentHost;
import queues.PttChannelHandler;
import queues.TaskResult;
import requests.ListenerCallback;
import requests.Request;
import listeners.ChannelListener;
import delegates.ActivityDelegate;
import handlers.PlatformHandler;
import systemchannels.ClipboardFormat;
import systemchannels.HapticType;
import systemchannels.OrientationType;
import systemchannels.ResultWrapper;
import systemchannels.SoundType;
import systemchannels.SystemUiMode;
import processtext.TextProcessor;
import dart.BinaryMessengerHolder;
import dart.MessageRouter;
import keystore.KeyStoreHolder;
import keystore.SecretReader;
import notifications.Notifier;
import notifications.ServiceHolder;
import callbacks.CallbackRunnable;
import results.LoadResult;
import mediasource.MediaLoader;
import state.Container;
import dispatch.Dispatch;
import components.ComponentHandle;
import providers.ProviderHolder;

public class MultiHandler implements UseCaseConfig.Builder, ExtendableBuilder, Signal, ListenerCallback, FutureCallback, BinaryMessenger, ChannelListener, MethodCallHandler, ReadableConfig, LoaderCallback, SecretReader, MenuPresenterCallback {

    /**
     * Tag set by every constructor. equals, hashCode, toString, getConfig and onMethodCall switch
     * on it; all other methods ignore it and just cast target.
     */
    public int kind;

    /**
     * The object every method forwards to. Its runtime type must match the cast in the method
     * being called, for example a MutableOptionsBundle for w and z, a SharedPreferences for
     * removeKey, or a PlatformHandler for onMethodCall. The two messenger constructors and kind 27
     * leave it null.
     */
    public Object target;

    /**
     * Generic constructor in which the caller supplies both tag and target, so the pair must agree
     * with whatever the methods called later expect.
     */
    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps a component handle under kind 11. requireNonNull makes a null handle fail here with
     * NullPointerException rather than at first use.
     */
    public MultiHandler(ComponentHandle handle) {
        kind = 11;
        Objects.requireNonNull(handle);
        target = handle;
    }

    /**
     * Builds a HashMap from Registration entries, keyed by each entry's key. With duplicate keys,
     * the later entry in the set's iteration order wins, and an empty set gives an empty map. The
     * raw set is cast unchecked, so an element of another type fails with ClassCastException
     * inside the loop.
     */
    public MultiHandler(Set set) {
        kind = 0;
        target = new HashMap<>();
        for (Registration registration : (Set<Registration>) set) {
            HashMap map = (HashMap) target;
            map.put(registration.key, registration.value);
        }
    }

    /**
     * Holds a flag under kind 8. AtomicBoolean lets several threads read and change it without a
     * lock.
     */
    public MultiHandler(boolean initial) {
        kind = 8;
        target = new AtomicBoolean(initial);
    }

    /**
     * Builds platform AudioAttributes from the spec's content type, flags and usage, and keeps
     * them under kind 19.
     */
    public MultiHandler(AudioAttributesSpec spec) {
        kind = 19;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(spec.contentType).setFlags(spec.flags)
                .setUsage(spec.usage);
        // The capture-policy setter exists only from API 29 and the spatialization setter only
        // from API 32, so each is guarded by the SDK level. On older devices the attributes carry
        // only the three base fields.
        int sdkInt = Util.SDK_INT;
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, 1);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, 0);
        }
        target = builder.build();
    }

    /**
     * Keeps a private SharedPreferences store as target under kind 6. A marker file then decides
     * whether that store must be wiped before first use.
     */
    public MultiHandler(Context context) {
        kind = 6;
        // The preferences file and the marker file both have fixed names, so every instance built
        // from any context of the app shares one store.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        target = sharedPreferences;
        // Files in getNoBackupFilesDir are excluded from backup. After a restore the marker is
        // therefore absent while the restored preferences can still be present.
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // A newly created marker file means the stored state came from a restore
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file already exists, so only the call that
                // actually creates the marker runs the check.
                if (file.createNewFile()) {
                    boolean empty;
                    // Locks on this, the same monitor as the synchronized removeKey, so reading
                    // and clearing the store never interleave with a key removal on this instance.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    // A fresh install has an empty store and nothing is cleared. Only a non-empty
                    // store found together with a missing marker is wiped.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException error) {
                // A failure to create the marker is only logged at debug level. The store is left
                // as it is, and the check runs again on the next construction because the file
                // still does not exist.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + error.getMessage());
                }
            }
        }
    }

    /**
     * Registers a PlatformHandler built around this instance as the handler of the keyboard method
     * channel, using the standard codec. target is not set here.
     */
    public MultiHandler(BinaryMessenger messenger) {
        kind = 15;
        PlatformHandler handler = new PlatformHandler(this);
        new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE).setMethodCallHandler(handler);
    }

    /**
     * Wraps viewport size, crop rect and rotation under kind 3. This is the one kind for which
     * equals, hashCode and toString delegate to the wrapped value.
     */
    public MultiHandler(Size size, Rect rect, int rotation) {
        kind = 3;
        target = new ViewportInfo(size, rect, rotation);
    }

    /**
     * Wraps the view in a TextViewHelper under kind 10.
     */
    public MultiHandler(TextView view) {
        kind = 10;
        target = new TextViewHelper(view);
    }

    /**
     * Routes the sensitive-content method channel to a Dispatch tagged 14 that points back at this
     * instance. Like the keyboard constructor, it leaves target null.
     */
    public MultiHandler(BinaryMessengerHolder messengerHolder) {
        kind = 18;
        Dispatch dispatch = new Dispatch(14, this);
        new MethodChannel(messengerHolder, "flutter/sensitivecontent", StandardMethodCodec.INSTANCE).setMethodCallHandler(dispatch);
    }

    /**
     * Creates the target according to the tag: 5 gets a counter starting at zero, 20 a LockHolder
     * around a fresh monitor object, 21 an access-ordered map, and 27 nothing. Any other value
     * becomes an options builder, and initTargetConfig then overwrites kind with 2. For example,
     * new MultiHandler(1) ends with kind 2, so getConfig returns the empty bundle rather than the
     * target.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new AtomicInteger(0);
                return;
            case 20: {
                Object lock = new Object();
                target = new LockHolder(lock);
                return;
            }
            case 21:
                // With accessOrder true, a get moves an entry to the end of iteration order.
                // Iteration therefore runs from least to most recently accessed, the order
                // LinkedHashMap uses for least-recently-used eviction.
                target = new LinkedHashMap<>(0, 0.75F, true);
                return;
            case 27:
                // Kind 27 keeps target null. Only methods that never read target, such as
                // getConfig or onFailure, work on such an instance.
                return;
            default:
                initTargetConfig(MutableOptionsBundle.create());
                return;
        }
    }

    /**
     * Uses the caller's bundle object itself as target. Options later inserted through w land in
     * that same object.
     */
    public MultiHandler(MutableOptionsBundle config) {
        initTargetConfig(config);
    }

    // Stores the options bundle, checks its target class and fills in a target name when none is set.
    private void initTargetConfig(MutableOptionsBundle config) {
        // Always kind 2, whatever kind the calling constructor started with.
        kind = 2;
        target = config;
        Config.Option classOption = OptionKeys.TARGET_CLASS;
        Object targetName = null;
        Object targetClass = null;
        // retrieveOption throws IllegalArgumentException for an option that is not set, so the
        // catch turns absence into null.
        try {
            targetClass = config.retrieveOption(classOption);
        } catch (IllegalArgumentException error) {
            // option not set
        }
        Class configuredClass = (Class) targetClass;
        // The incoming bundle may have the target class unset or already set to TargetClass; any
        // other class is rejected. The message embeds toString, which for kind 2 is Object's
        // default form.
        if (configuredClass != null && !configuredClass.equals(TargetClass.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + configuredClass);
        }
        MutableOptionsBundle bundle = (MutableOptionsBundle) target;
        // Written unconditionally, so from here on the option always holds TargetClass, even if it
        // was unset before.
        bundle.insertOption(OptionKeys.TARGET_CLASS, TargetClass.class);
        try {
            targetName = bundle.retrieveOption(OptionKeys.TARGET_NAME);
        } catch (IllegalArgumentException error) {
            // option not set
        }
        // Only a missing name is generated; a name supplied by the caller is kept. The generated
        // form is the canonical class name, a dash and a random UUID, so each builder without a
        // name gets a distinct one.
        if (targetName == null) {
            String name = TargetClass.class.getCanonicalName() + "-" + UUID.randomUUID();
            bundle.insertOption(OptionKeys.TARGET_NAME, name);
        }
    }

    /**
     * Builds the preference key that removeKey deletes. For example, makeKey("p", "n") gives
     * "p|T|n|*". Both parts are concatenated as they are.
     */
    public static String makeKey(String packagePerm, String packageName) {
        return packagePerm + "|T|" + packageName + "|*";
    }

    /**
     * Forwards a menu-open event to the window callback only for a root menu, and only when the
     * panel delegate has an action bar, the window has a callback and the delegate is not
     * destroyed. Submenus are ignored. It returns true in every case.
     */
    @Override
    public boolean onMenuOpened(@NonNull MenuBuilder menuItem) {
        if (menuItem == menuItem.getRootMenu() && ((PanelDelegate) target).hasActionBar) {
            Window.Callback cb = ((PanelDelegate) target).window.getCallback();
            if (cb != null && !((PanelDelegate) target).destroyed) {
                // 108 is the support action bar feature id
                cb.onMenuOpened(108, menuItem);
            }
        }
        return true;
    }

    /**
     * Removes every value in the image-picker preference file, including the paths and error
     * fields written by saveImagePickerResult. apply writes asynchronously, so the method can
     * return before the disk write finishes.
     */
    public void clearImagePickerPrefs() {
        ((Activity) target).getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    /**
     * Looks up the key through the key-store holder, passing null as the second argument. The
     * checked crypto exceptions pass straight to the caller.
     */
    @Override
    public Object lookup(String key) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((KeyStoreHolder) target).lookup(key, null);
    }

    /**
     * Deletes the entry stored under makeKey for the pair. The method is synchronized on this,
     * matching the restore check in the Context constructor, and commit writes before returning.
     * target must be the SharedPreferences set by that constructor.
     */
    public synchronized void removeKey(String packagePerm, String packageName) {
        String key = makeKey(packagePerm, packageName);
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Logs the sink error and, if the renderer's event dispatcher has a handler, posts an
     * ErrorRunnable tagged 4 to it so the error is delivered on that handler's thread. With no
     * handler, the error is only logged.
     */
    public void onAudioSinkError(Exception audioSinkError) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        AudioSinkListenerHolder eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorRunnable(eventDispatcher, audioSinkError, 4));
        }
    }

    /**
     * Stores each non-null part of a picker result in the image-picker preference file. A null
     * argument leaves any earlier value in place rather than removing it; clearImagePickerPrefs is
     * what resets the file. The path list becomes a set, which drops duplicates and order.
     */
    public void saveImagePickerResult(@Nullable ArrayList<String> path, @Nullable String errorCode, @Nullable String errorMessage) {
        SharedPreferences.Editor editor = ((Activity) target).getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE).edit();
        if (path != null) {
            Set<String> pathSet = new HashSet<>(path);
            editor.putStringSet("flutter_image_picker_image_path", pathSet);
        }
        if (errorCode != null) {
            editor.putString("flutter_image_picker_error_code", errorCode);
        }
        if (errorMessage != null) {
            editor.putString("flutter_image_picker_error_message", errorMessage);
        }
        editor.apply();
    }

    /**
     * Closes the panel whose menu is the root of the selected item. For a submenu item, the close
     * callback fires with the root menu first and the panel is then closed with true. For a root
     * item, the panel is closed with itemExecuted. If panels is null or no panel owns the menu,
     * nothing happens.
     */
    @Override
    public void setMenuItemSelected(@NonNull MenuBuilder menuItem, boolean itemExecuted) {
        MenuBuilder rootMenuItem = menuItem.getRootMenu();
        boolean isSubMenu = rootMenuItem != menuItem;
        MenuBuilder trueMenuItem = isSubMenu ? rootMenuItem : menuItem;
        PanelDelegate appCompatDelegate = (PanelDelegate) this.target;
        PanelFeatureState[] panels = appCompatDelegate.panels;
        int pCount = panels != null ? panels.length : 0;
        PanelFeatureState panel = null;
        // Linear scan that skips null slots. The first panel whose menu is the same object,
        // compared by identity, wins.
        for (int i = 0; i < pCount; i++) {
            PanelFeatureState currentPanel = panels[i];
            if (currentPanel != null && currentPanel.menu == trueMenuItem) {
                panel = currentPanel;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                appCompatDelegate.callOnPanelClosed(panel.featureId, panel, rootMenuItem);
                appCompatDelegate.closePanel(panel, true);
                return;
            }
            appCompatDelegate.closePanel(panel, itemExecuted);
        }
    }

    /**
     * Hands a produced image to the surface holder's executor, unless the holder is already
     * closed. In that case the image is closed here, so it is released rather than left open.
     */
    @Override
    public void onSuccess(Object output) {
        ImageRef image = (ImageRef) output;
        // getClass acts as a null check: a null output throws NullPointerException before the
        // holder is touched.
        image.getClass();
        SurfaceHolder surfaceHolder = (SurfaceHolder) ((KeyBuilder) target).value;
        if (surfaceHolder.closed.get()) {
            image.close();
            return;
        }
        // execute receives two tasks that both hold the image: a CallbackRunnable tagged 16 that
        // also carries the holder, and a TaskRunnable tagged 9.
        surfaceHolder.execute(new CallbackRunnable(16, surfaceHolder, image), new TaskRunnable(9, image));
    }

    /**
     * Value equality applies only for kind 3, where the other object must be a MultiHandler and
     * its target is passed to ViewportInfo.equals. The other instance's kind is not checked. All
     * other kinds use identity.
     */
    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 3:
                return other instanceof MultiHandler && ((ViewportInfo) target).equals(((MultiHandler) other).target);
            default:
                return super.equals(other);
        }
    }

    /**
     * Returns the package name of the context held inside the ContextHolder target, throwing
     * NullPointerException instead of returning null.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((ContextHolder) this.target).target).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Only kind 1 returns its target as a config. Every other kind, including options builders of
     * kind 2, returns the shared empty bundle.
     */
    @Override
    public Config getConfig() {
        switch (kind) {
            case 1:
                return (Config) target;
            default:
                return OptionsBundle.EMPTY_BUNDLE;
        }
    }

    /**
     * Mirrors equals: kind 3 hashes the viewport, so equal viewports give equal hashes, while
     * other kinds keep identity hashing.
     */
    @Override
    public int hashCode() {
        switch (kind) {
            case 3:
                return ((ViewportInfo) target).hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Forwards the registration to the router together with the given task queue. The two-argument
     * overload below passes null for the queue.
     */
    @Override
    public void setMessageHandler(@NonNull String channel, @Nullable MessageContent handler, @Nullable PttChannelHandler taskQueue) {
        ((MessageRouter) target).setMessageHandler(channel, handler, taskQueue);
    }

    /**
     * Forwards only the load duration to the media loader; the elapsed time and the released flag
     * are dropped.
     */
    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ResultLoadable resultLoadable = (ResultLoadable) loadable;
        ((MediaLoader) target).onLoadCanceled(resultLoadable, loadDurationMs);
    }

    /**
     * Kind 16 serves platform calls through a PlatformHandler target; any other kind serves
     * text-processing calls. In both paths, nothing is replied when the handler's delegate is
     * null. The result object is always cast to ResultWrapper before use.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodResult result) {
        switch (this.kind) {
            case 16: {
                PlatformHandler handler = (PlatformHandler) target;
                if (((ContextHolder) handler.delegate) != null) {
                    String method = call.method;
                    Object arguments = call.arguments;
                    try {
                        // Method names map to action codes 0 to 14. An unknown name leaves -1,
                        // which falls to the default branch and replies notImplemented.
                        byte action = -1;
                        switch (method) {
                            case "SystemSound.play":
                                action = 0;
                                break;
                            case "HapticFeedback.vibrate":
                                action = 1;
                                break;
                            case "SystemChrome.setPreferredOrientations":
                                action = 2;
                                break;
                            case "SystemChrome.setApplicationSwitcherDescription":
                                action = 3;
                                break;
                            case "SystemChrome.setEnabledSystemUIOverlays":
                                action = 4;
                                break;
                            case "SystemChrome.setEnabledSystemUIMode":
                                action = 5;
                                break;
                            case "SystemChrome.setSystemUIChangeListener":
                                action = 6;
                                break;
                            case "SystemChrome.restoreSystemUIOverlays":
                                action = 7;
                                break;
                            case "SystemChrome.setSystemUIOverlayStyle":
                                action = 8;
                                break;
                            case "SystemNavigator.setFrameworkHandlesBack":
                                action = 9;
                                break;
                            case "SystemNavigator.pop":
                                action = 10;
                                break;
                            case "Clipboard.getData":
                                action = 11;
                                break;
                            case "Clipboard.setData":
                                action = 12;
                                break;
                            case "Clipboard.hasStrings":
                                action = 13;
                                break;
                            case "Share.invoke":
                                action = 14;
                                break;
                        }
                        switch (action) {
                            case 0: {
                                try {
                                    SoundType soundType = SoundType.fromValue((String) arguments);
                                    ActivityDelegate binding = (ActivityDelegate) ((ContextHolder) handler.delegate).target;
                                    // Only the click sound is played; other valid sound types
                                    // still reply success without any effect. An unknown name
                                    // throws NoSuchFieldException and becomes an error reply
                                    // carrying its message.
                                    if (soundType == SoundType.CLICK) {
                                        ((HostActivity) binding.activity).getWindow().getDecorView().playSoundEffect(0);
                                    }
                                    ((ResultWrapper) result).success(null);
                                } catch (NoSuchFieldException error) {
                                    String message = error.getMessage();
                                    ((ResultWrapper) result).error("error", message, null);
                                }
                                return;
                            }
                            case 1: {
                                try {
                                    // An unknown haptic name throws NoSuchFieldException and
                                    // becomes an error reply, so no feedback is performed.
                                    HapticType hapticType = HapticType.fromValue((String) arguments);
                                    ((ContextHolder) handler.delegate).performHapticFeedback(hapticType);
                                    ((ResultWrapper) result).success(null);
                                } catch (NoSuchFieldException error) {
                                    String message = error.getMessage();
                                    ((ResultWrapper) result).error("error", message, null);
                                }
                                return;
                            }
                            case 2: {
                                try {
                                    JSONArray specifiedOrientations = (JSONArray) arguments;

                                    // Collect the requested orientations as bit flags, then map them to a screen orientation constant
                                    int requestedOrientation = 0;
                                    // Holds the mask as it stood after the first entry that set a
                                    // bit, and never changes afterwards. It picks the orientation
                                    // when the combined mask has no direct mapping.
                                    int firstRequestedOrientation = 0;

                                    int requestedOrientation2;
                                    // Each entry sets one bit according to its enum ordinal: 0
                                    // gives 1, 1 gives 4, 2 gives 2, 3 gives 8. For example,
                                    // entries with ordinals 1 then 0 give mask 5, with a first
                                    // mask of 4.
                                    for (int i = 0; i < specifiedOrientations.length(); ++i) {
                                        // fromValue throws for an unknown name, so one bad entry
                                        // aborts the whole call with an error reply and no
                                        // orientation change.
                                        switch (OrientationType.fromValue(specifiedOrientations.getString(i)).ordinal()) {
                                            case 0:
                                                requestedOrientation2 = requestedOrientation | 1;
                                                break;
                                            case 1:
                                                requestedOrientation2 = requestedOrientation | 4;
                                                break;
                                            case 2:
                                                requestedOrientation2 = requestedOrientation | 2;
                                                break;
                                            case 3:
                                                requestedOrientation2 = requestedOrientation | 8;
                                                break;
                                            default:
                                                requestedOrientation2 = requestedOrientation;
                                        }

                                        // An entry that hits the default branch leaves the mask 0,
                                        // so the first mask is set by the next entry that
                                        // contributes a bit.
                                        if (firstRequestedOrientation == 0) {
                                            firstRequestedOrientation = requestedOrientation2;
                                        }

                                        requestedOrientation = requestedOrientation2;
                                    }

                                    // The final mask selects the value passed to
                                    // setRequestedOrientation. For example, mask 5 gives 12, and
                                    // mask 3 depends on the first entry: a first mask of 2 gives
                                    // 0, and a first mask of 1 gives 1.
                                    if (requestedOrientation != 0) {
                                        switch (requestedOrientation) {
                                            case 2:
                                                requestedOrientation = 0;
                                                break;
                                            case 3:
                                            case 6:
                                            case 7:
                                            case 9:
                                            case 12:
                                            case 13:
                                            case 14:
                                                // Masks with no direct mapping fall back to the
                                                // first mask: 2 gives 0, 4 gives 9, 8 gives 8, and
                                                // anything else, including 1, gives 1.
                                                switch (firstRequestedOrientation) {
                                                    case 2:
                                                        requestedOrientation = 0;
                                                        break;
                                                    case 4:
                                                        requestedOrientation = 9;
                                                        break;
                                                    case 8:
                                                        requestedOrientation = 8;
                                                        break;
                                                    default:
                                                        requestedOrientation = 1;
                                                }
                                                break;
                                            case 4:
                                                requestedOrientation = 9;
                                                break;
                                            case 5:
                                                requestedOrientation = 12;
                                                break;
                                            case 8:
                                                requestedOrientation = 8;
                                                break;
                                            case 10:
                                                requestedOrientation = 11;
                                                break;
                                            case 11:
                                                requestedOrientation = 2;
                                                break;
                                            case 15:
                                                requestedOrientation = 13;
                                                break;
                                            default:
                                                requestedOrientation = 1;
                                        }
                                    } else {
                                        // An empty list leaves the mask at 0, and -1 is sent
                                        // instead.
                                        requestedOrientation = -1;
                                    }

                                    ((HostActivity) ((ActivityDelegate) ((ContextHolder) handler.delegate).target).activity).setRequestedOrientation(requestedOrientation);
                                    ((ResultWrapper) result).success(null);
                                } catch (JSONException | NoSuchFieldException error) {
                                    String message = error.getMessage();
                                    ((ResultWrapper) result).error("error", message, null);
                                }
                                return;
                            }
                            case 3: {
                                try {
                                    JSONObject applicationSwitcherDescription = (JSONObject) arguments;

                                    // A primaryColor of 0 stays 0. Any other value gets its top
                                    // byte set to all ones, so 0x123456 becomes 0xFF123456, a
                                    // fully opaque color.
                                    int color = applicationSwitcherDescription.getInt("primaryColor");
                                    if (color != 0) {
                                        color |= -16777216;
                                    }

                                    String label = applicationSwitcherDescription.getString("label");
                                    ActivityDelegate binding = (ActivityDelegate) ((ContextHolder) handler.delegate).target;
                                    // getClass fails fast with NullPointerException if the
                                    // delegate holds no binding, before any task description is
                                    // built.
                                    binding.getClass();
                                    // The task description gets the label, icon 0 and the color. A
                                    // missing label or primaryColor key throws JSONException and
                                    // becomes an error reply before anything changes.
                                    ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(label, 0, color);
                                    ((HostActivity) binding.activity).setTaskDescription(taskDescription);
                                    ((ResultWrapper) result).success(null);
                                } catch (JSONException error) {
                                    String message = error.getMessage();
                                    ((ResultWrapper) result).error("error", message, null);
                                }
                                return;
                            }
                            case 4: {
                                try {
                                    JSONArray overlaysToShow = (JSONArray) arguments;
                                    // The platform handler decodes the overlay names. An unknown
                                    // name throws, and the call replies with an error before
                                    // setEnabledOverlays runs.
                                    ArrayList overlays = PlatformHandler.decodeOverlays(handler, overlaysToShow);
                                    ((ContextHolder) handler.delegate).setEnabledOverlays(overlays);
                                    ((ResultWrapper) result).success(null);
                                } catch (JSONException | NoSuchFieldException error) {
                                    String message = error.getMessage();
                                    ((ResultWrapper) result).error("error", message, null);
                                }
                                return;
                            }
                            case 5: {
                                try {
                                    String mode = (String) arguments;
                                    // An unknown mode name throws during decoding, so
                                    // setEnabledMode is skipped and an error reply is sent
                                    // instead.
                                    SystemUiMode systemUiMode = PlatformHandler.decodeUiMode(handler, mode);
                                    ((ContextHolder) handler.delegate).setEnabledMode(systemUiMode);
                                    ((ResultWrapper) result).success(null);
                                } catch (JSONException | NoSuchFieldException error) {
                                    String message = error.getMessage();
                                    ((ResultWrapper) result).error("error", message, null);
                                }
                                return;
                            }
                            case 6: {
                                ActivityDelegate binding = (ActivityDelegate) ((ContextHolder) handler.delegate).target;
                                View decorView = ((HostActivity) binding.activity).getWindow().getDecorView();
                                // Installs a decor-view listener built from the binding and the
                                // view. A view holds one such listener, so a repeated call
                                // replaces the earlier one.
                                decorView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.SystemUiVisibilityListener(binding, decorView));
                                ((ResultWrapper) result).success(null);
                                return;
                            }
                            case 7: {
                                ActivityDelegate binding = (ActivityDelegate) ((ContextHolder) handler.delegate).target;
                                // Re-applies overlays through the binding and always replies
                                // success.
                                binding.restoreOverlays();
                                ((ResultWrapper) result).success(null);
                                return;
                            }
                            case 8: {
                                try {
                                    JSONObject style = (JSONObject) arguments;
                                    KeyRequest overlayStyle;
                                    // Decoding the style map can fail with JSONException or
                                    // NoSuchFieldException. Either is reported as an error before
                                    // the style is applied.
                                    overlayStyle = PlatformHandler.decodeOverlayStyle(handler, style);
                                    ((ActivityDelegate) ((ContextHolder) handler.delegate).target).applyOverlayStyle(overlayStyle);
                                    ((ResultWrapper) result).success(null);
                                } catch (JSONException | NoSuchFieldException error) {
                                    String message = error.getMessage();
                                    ((ResultWrapper) result).error("error", message, null);
                                }
                                return;
                            }
                            case 9: {
                                // The Boolean is unboxed, so a null argument throws
                                // NullPointerException here, which no catch in this method
                                // handles.
                                boolean framework = (Boolean) arguments;
                                ActivityDelegate binding = (ActivityDelegate) ((ContextHolder) handler.delegate).target;
                                FlutterFragmentHost flutterBinding = (FlutterFragmentHost) binding.fragment;
                                // The back-press callback follows the flag only for a fragment
                                // host created with should_automatically_handle_on_back_pressed
                                // set to true. Without a fragment, or with that argument false,
                                // the call still replies success but changes nothing.
                                if (flutterBinding != null) {
                                    boolean automaticallyHandle = flutterBinding.arguments.getBoolean("should_automatically_handle_on_back_pressed", false);
                                    if (automaticallyHandle) {
                                        flutterBinding.backPressedCallback.setEnabled(framework);
                                    }
                                }

                                ((ResultWrapper) result).success(null);
                                return;
                            }
                            case 10: {
                                ((ContextHolder) handler.delegate).popSystemNavigator();
                                ((ResultWrapper) result).success(null);
                                return;
                            }
                            case 11: {
                                ClipboardFormat clipboardFormat = null;
                                String format = (String) arguments;
                                // A null format passes null to getClipboardData, meaning no format
                                // was asked for. An unknown format name gets an error naming it,
                                // and the clipboard is not read.
                                if (format != null) {
                                    try {
                                        clipboardFormat = ClipboardFormat.fromValue(format);
                                    } catch (NoSuchFieldException error) {
                                        String message = "No such clipboard content format: " + format;
                                        ((ResultWrapper) result).error("error", message, null);
                                        return;
                                    }
                                }

                                CharSequence content = ((ContextHolder) handler.delegate).getClipboardData(clipboardFormat);
                                // Replies {"text": content} when the clipboard yields content,
                                // otherwise success with null.
                                if (content != null) {
                                    JSONObject response = new JSONObject();
                                    response.put("text", content);
                                    ((ResultWrapper) result).success(response);
                                } else {
                                    ((ResultWrapper) result).success(null);
                                }
                                return;
                            }
                            case 12: {
                                // Only the text field is used. A missing key throws JSONException,
                                // which the outer catch reports as a "JSON error" reply.
                                String text = ((JSONObject) arguments).getString("text");

                                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                                ClipboardManager clipboard = (ClipboardManager) ((HostActivity) ((ActivityDelegate) ((ContextHolder) handler.delegate).target).activity).getSystemService("clipboard");
                                // The new clip replaces whatever primary clip was there. Its label
                                // is fixed and only its text comes from the call.
                                ClipData clip = ClipData.newPlainText("text label?", text);
                                clipboard.setPrimaryClip(clip);
                                ((ResultWrapper) result).success(null);
                                return;
                            }
                            case 13: {
                                ClipboardManager clipboard = (ClipboardManager) ((HostActivity) ((ActivityDelegate) ((ContextHolder) handler.delegate).target).activity).getSystemService("clipboard");
                                boolean hasStrings = false;
                                if (clipboard.hasPrimaryClip()) {
                                    ClipDescription description = clipboard.getPrimaryClipDescription();
                                    hasStrings = description != null && description.hasMimeType("text/*");
                                }

                                JSONObject response = new JSONObject();
                                response.put("value", hasStrings);
                                ((ResultWrapper) result).success(response);
                                return;
                            }
                            case 14: {
                                String text = (String) arguments;
                                ActivityDelegate binding = (ActivityDelegate) ((ContextHolder) handler.delegate).target;
                                binding.getClass();
                                // Wraps a plain-text ACTION_SEND intent in a chooser with no
                                // title, so the user picks the receiving app. startActivity runs
                                // before the success reply is sent.
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(android.content.Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                                Intent share = Intent.createChooser(shareIntent, null);
                                ((HostActivity) binding.activity).startActivity(share);
                                ((ResultWrapper) result).success(null);
                                return;
                            }
                            default:
                                ((ResultWrapper) result).notImplemented();
                                return;
                        }
                    } catch (JSONException error) {
                        // Catches JSON errors that escape the per-action handlers, such as a
                        // missing text key for Clipboard.setData or a failing put while building a
                        // reply, and prefixes their message with "JSON error: ".
                        String message = "JSON error: " + error.getMessage();
                        ((ResultWrapper) result).error("error", message, null);
                    }
                }
                return;
            }
            default: {
                // Every kind other than 16 reaches this branch and treats target as a
                // PlatformHandler whose delegate is a TextProcessor.
                PlatformHandler handler = (PlatformHandler) this.target;
                if (((TextProcessor) handler.delegate) != null) {
                    String method = call.method;
                    Object arguments = call.arguments;

                    byte action = -1;
                    switch (method) {
                        case "ProcessText.processTextAction":
                            action = 0;
                            break;
                        case "ProcessText.queryTextActions":
                            action = 1;
                            break;
                    }
                    switch (action) {
                        case 0:
                            try {
                                // Arguments must be a list holding an id, a label and a read-only
                                // flag, in that order. The delegate receives the result and
                                // answers it itself, so no success is sent here. Only an
                                // IllegalStateException from the delegate is turned into an error
                                // reply.
                                ArrayList args = (ArrayList) arguments;
                                String id = (String) args.get(0);
                                String label = (String) args.get(1);
                                boolean readOnly = (Boolean) args.get(2);
                                ((TextProcessor) handler.delegate).processTextAction(id, label, readOnly, (ResultWrapper) result);
                            } catch (IllegalStateException error) {
                                String message = error.getMessage();
                                ((ResultWrapper) result).error("error", message, null);
                            }
                            return;
                        case 1:
                            try {
                                // Replies with the delegate's map of available text actions. An
                                // IllegalStateException from the query becomes an error reply.
                                HashMap processTextActions = ((TextProcessor) handler.delegate).queryTextActions();
                                ((ResultWrapper) result).success(processTextActions);
                            } catch (IllegalStateException error) {
                                String message = error.getMessage();
                                ((ResultWrapper) result).error("error", message, null);
                            }
                            return;
                        default:
                            ((ResultWrapper) result).notImplemented();
                            return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // A downstream failure is only logged under the surface-processor tag; no state changes.
        CameraLog.log("SurfaceProcessorNode", "Downstream node failed to provide Surface.", error);
    }

    /**
     * Forwards the message to the router with the reply callback. The two-argument send below
     * passes null instead, so no reply is delivered for it.
     */
    @Override
    public void send(@NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryReply callback) {
        ((MessageRouter) target).send(channel, message, callback);
    }

    @Override
    public Object resolve(Request dependency) {
        // Resolves the dependency by asking the provider holder in target.
        return ((ProviderHolder) target).provide(dependency);
    }

    @Override
    public PttChannelHandler makeBackgroundTaskQueue(ChannelSpec options) {
        // The router in target creates the background queue from the given options.
        return ((MessageRouter) target).makeBackgroundTaskQueue(options);
    }

    @Override
    public LoadResult onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ResultLoadable loadEventInfo = (ResultLoadable) loadable;
        MediaLoader loadTask = (MediaLoader) target;
        loadTask.getClass();
        Object obj = TimeInfo.ID_SOURCE;
        long loadTaskId = loadEventInfo.loadTaskId;
        Uri uri = loadEventInfo.dataSource.lastOpenedUri;
        TimeInfo timeInfo = new TimeInfo(loadDurationMs);
        int type = loadEventInfo.type;
        loadTask.eventDispatcher.loadError(timeInfo, type, error, true);
        loadTask.errorPolicy.getClass();
        loadTask.onLoadFailed(error);
        return LoadErrorActions.DONT_RETRY;
    }

    @Override
    public String toString() {
        // Kind 3 prints the viewport. Other kinds print Object's default form, which is also what
        // the exception message in initTargetConfig shows.
        switch (kind) {
            case 3:
                return ((ViewportInfo) target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onLoadCompleted(Loadable loadable, final long loadDurationMs, long elapsedRealtimeMs) {
        ResultLoadable loadEventInfo = (ResultLoadable) loadable;
        MediaLoader extractorLoadTable = ((MediaLoader) target);
        extractorLoadTable.getClass();
        Object obj = TimeInfo.ID_SOURCE;
        long loadTaskId = loadEventInfo.loadTaskId;
        Uri uri = loadEventInfo.dataSource.lastOpenedUri;
        TimeInfo timeInfo = new TimeInfo(elapsedRealtimeMs);
        extractorLoadTable.errorPolicy.getClass();

        extractorLoadTable.eventDispatcher.loadCompleted(timeInfo, loadEventInfo.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        extractorLoadTable.elapsedRealtimeOffsetMs = (Long) loadEventInfo.result - loadDurationMs;
        extractorLoadTable.processManifest(true);
    }

    @Override
    public void send(@NonNull String channel, @Nullable ByteBuffer message) {
        ((MessageRouter) target).send(channel, message, null);
    }

    /**
     * Returns the bundle itself as the mutable config, so inserts through it change this builder's
     * target directly.
     */
    @Override
    public MutableConfig w() {
        return (MutableOptionsBundle) target;
    }

    @Override
    public void setMessageHandler(@NonNull String channel, @Nullable MessageContent handler) {
        ((MessageRouter) target).setMessageHandler(channel, handler, null);
    }

    /**
     * Clears the pending flag and reads the binder while holding the lock's monitor, then notifies
     * after leaving the synchronized block. When no binder is present, only the flag changes.
     */
    @Override
    public void onCancel(Object arguments) {
        TaskResult taskResult = (TaskResult) arguments;
        ServiceLock lock = ((ServiceHolder) target).lock;
        ServiceBinder binder;
        synchronized (lock) {
            lock.pending = false;
            binder = (ServiceBinder) ((Container) lock.container).binder;
        }
        if (binder != null) {
            ((Notifier) lock.notifier).notifyBinder(binder, 2441);
        }
    }

    /**
     * Builds the use-case config from the current bundle through OptionsBundle.from. The bundle
     * includes the target class and name that initTargetConfig inserted.
     */
    @Override
    public UseCaseConfig z() {
        return new BundledUseCaseConfig(OptionsBundle.from((MutableOptionsBundle) target));
    }
}
