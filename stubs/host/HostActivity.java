// Stand-in for the Flutter engine's FlutterActivity: on create it builds the messenger and the framework channels.
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.HashMap;

import app.platform.MultiHandler;
import dart.BinaryMessengerHolder;
import dart.MessageRouter;
import delegates.ActivityDelegate;
import handlers.PlatformHandler;
import holders.ContextHolder;
import messaging.BinaryMessenger;
import messaging.MethodChannel;
import messaging.StandardMethodCodec;
import processtext.TextProcessor;
import systemchannels.ResultWrapper;

public class HostActivity extends Activity implements TextProcessor {
    public MessageRouter router;
    public MultiHandler messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        router = new MessageRouter();
        messenger = new MultiHandler(12, router);
        MultiHandler platform = new MultiHandler(16, null);
        PlatformHandler platformChannel = new PlatformHandler(platform);
        platformChannel.delegate = new ContextHolder(new ActivityDelegate(this));
        platform.target = platformChannel;
        new MethodChannel(messenger, "flutter/platform", StandardMethodCodec.JSON).setMethodCallHandler(platform);
        MultiHandler processText = new MultiHandler(17, null);
        PlatformHandler processTextChannel = new PlatformHandler(processText);
        processTextChannel.delegate = this;
        processText.target = processTextChannel;
        new MethodChannel(messenger, "flutter/processtext").setMethodCallHandler(processText);
        new MultiHandler((BinaryMessenger) messenger);
        new MultiHandler(new BinaryMessengerHolder(messenger)).target = getWindow().getDecorView();
        // Unlike FlutterActivity, whose configureFlutterEngine hook gets the whole engine, this
        // hook gets only the messenger, and only after the platform and process-text channels are
        // set up.
        configureChannels(messenger);
    }

    // The app registers its own channels here.
    protected void configureChannels(BinaryMessenger messenger) {
    }

    @Override
    public HashMap queryTextActions() {
        HashMap<String, String> actions = new HashMap<>();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(textIntent(), 0)) {
            actions.put(info.activityInfo.name, info.loadLabel(getPackageManager()).toString());
        }
        return actions;
    }

    @Override
    public void processTextAction(String id, String text, boolean readOnly, ResultWrapper result) {
        for (ResolveInfo info : getPackageManager().queryIntentActivities(textIntent(), 0)) {
            if (info.activityInfo.name.equals(id)) {
                startActivity(textIntent().setClassName(info.activityInfo.packageName, id)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT, text).putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly));
                // The stand-in host gets no text back from the activity.
                result.success(null);
                return;
            }
        }
        result.error("error", "Text processing activity not found", null);
    }

    private static Intent textIntent() {
        return new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
    }
}
