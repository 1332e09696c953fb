// Stand-in for profileinstaller's ProfileInstaller: copies the app's baseline profile to ART's profile once per app update.
package h2;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public final class ProfileInstaller {
    public static final DiagnosticsCallback LOG_DIAGNOSTICS = (code, data) -> Log.d("ProfileInstaller", "result " + code + " " + data);

    public static void writeProfile(Context context, Executor executor, DiagnosticsCallback diagnostics, boolean force) {
        DeviceProfileWriter writer = new DeviceProfileWriter(executor, diagnostics);
        File marker = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        String name = context.getPackageName();
        // Result codes: 1 installed, 2 already installed, 4 not writable, 6 no baseline profile, 7 I/O error.
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof")) {
            byte[] version = String.valueOf(context.getPackageManager().getPackageInfo(name, 0).lastUpdateTime)
                    .getBytes(StandardCharsets.UTF_8);
            if (!force && marker.exists() && java.util.Arrays.equals(version, Files.readAllBytes(marker.toPath()))) {
                writer.result(2, null);
                return;
            }
            File dir = new File("/data/misc/profiles/cur/0", name);
            if (!dir.canWrite()) {
                writer.result(4, null);
                return;
            }
            // The profile is copied byte for byte; ProfileInstaller first transcodes it for the
            // device's ART version and reports 3 when that version is unsupported.
            Files.copy(in, new File(dir, "primary.prof").toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.write(marker.toPath(), version);
            writer.result(1, null);
        } catch (FileNotFoundException e) {
            writer.result(6, null);
        } catch (Exception e) {
            writer.result(7, e);
        }
    }
}
