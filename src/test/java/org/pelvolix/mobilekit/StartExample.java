package org.pelvolix.mobilekit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.OutputStream;

/**
 * The start: Android launches the app's launcher activity, the game takes a photo and shares it, as
 * its C# does, and the device's camera answers. Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Set before setup: unmounted storage refuses the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Android starts " + launcher.getComponent().getClassName());
        MobileKitActivity activity = Robolectric.buildActivity(MobileKitActivity.class, launcher).setup().get();

        // The game's C#: take a photo.
        activity.OpenImagePicker("camera", "full");

        // The camera writes its photo to the URI that it was given, and answers OK.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        System.out.println("Camera writes to " + output);
        // Writing through the resolver fills the file the URI names, so the printed length is 4.
        try (OutputStream photo = activity.getContentResolver().openOutputStream(output)) {
            photo.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        // The game's C#: share the photo.
        String path = ShadowLog.getLogsForTag("Unity").get(0).msg.replaceAll(".*\\((.*)\\)", "$1");
        System.out.println("The photo " + path + " holds " + new File(path).length() + " bytes");
        activity.Share("My photo", "Look at this!", path);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("Share offers " + share.getParcelableExtra(Intent.EXTRA_STREAM));

        // This prints every message the stub logged during the run, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            System.out.println("Unity receives " + item.msg);
    }
}
