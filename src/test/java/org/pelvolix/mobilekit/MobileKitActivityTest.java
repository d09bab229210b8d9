/*
 * Robolectric tests that drive MobileKitActivity through its launch, camera or gallery image
 * picking with an optional crop step, sharing, and its storage checks. Each test calls a public
 * activity method and then plays the other app: answer takes the request the activity started for
 * a result and feeds a result code back. The outcome is judged by the messages logged under the
 * tag "Unity", which are compared with strings built by done and doneAt. launch runs before every
 * test, clears FileProvider's static cache, marks storage mounted and fills the shared controller
 * and activity fields.
 */
package org.pelvolix.mobilekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MobileKitActivityTest {
    /**
     * Every provider URI the activity builds is expected to carry this authority: camera output,
     * crop output and share stream.
     */
    private static final String AUTHORITY = "com.zenrodex.berastegi.org.pelvolix.mobilekit.provider";
    /**
     * MediaStoreImages returns this as the DATA column for any item except 0, so a gallery pick of
     * such an item should reach Unity as this path.
     */
    private static final String GALLERY_PATH = "/storage/emulated/0/DCIM/Camera/beach.jpg";

    /**
     * Kept so that a test can recreate the activity, after which the activity field is reassigned
     * to the new instance.
     */
    private ActivityController<MobileKitActivity> controller;
    private MobileKitActivity activity;

    /** The media store's images, as the gallery app's content provider answers for a picked URI. */
    public static class MediaStoreImages extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and order are ignored; only the last path segment decides, e.g.
         * media/42 gives one row holding GALLERY_PATH, while media/0 gives an empty cursor with no
         * columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Item 0 stands for a provider that answers with no row and no DATA column.
            if (uri.getLastPathSegment().equals("0")) return new MatrixCursor(new String[0]);
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {GALLERY_PATH});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * ContentProvider requires these writes; null and 0 report that nothing was inserted,
         * deleted or updated.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void launch() throws Exception {
        // The support FileProvider keeps each authority's roots in a static map across tests.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Context app = RuntimeEnvironment.getApplication();
        // Fails with a NullPointerException if the manifest declares no launcher activity for the
        // package.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MobileKitActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume, so the window is shown by the time tests run.
        controller = Robolectric.buildActivity(MobileKitActivity.class, launcher).setup();
        activity = controller.get();
    }

    /**
     * Logs build up during a test in the order they were written, and tests compare the whole
     * list, so an extra or missing message fails them.
     */
    private List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            messages.add(item.msg);
        return messages;
    }

    /**
     * Builds the exact text expected for a picker result, e.g. done("/a.jpg") gives
     * "MobileKit.OnImagePickerDone(/a.jpg)".
     */
    private static String done(String path) {
        return "MobileKit.OnImagePickerDone(" + path + ")";
    }

    /** Plays the app in front: takes the request that the activity started and answers it. */
    private Intent answer(int resultCode, Intent result) {
        // getNextStartedActivityForResult removes the request from the queue, so each call answers
        // the next request in order; with nothing queued it returns null and this line throws.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, result);
        return request;
    }

    /** What Unity receives for the file that a provider URI of the Pictures dir names. */
    private String doneAt(Uri output) {
        // Maps a provider URI to a file by its last segment inside the external Pictures dir, e.g.
        // .../IMG_<date>_<time>.jpg becomes <files dir>/Pictures/IMG_<date>_<time>.jpg.
        return done(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).getAbsolutePath());
    }

    @Test
    public void startsAsTheLauncherActivity() {
        assertFalse(activity.isFinishing());
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    @Test
    public void cameraPhotoPathReachesUnity() {
        activity.OpenImagePicker("camera", "full");
        // peek leaves the request queued, so answer can still take it below.
        Intent camera = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AUTHORITY, output.getAuthority());
        // Eight digits, an underscore, six digits and .jpg.
        assertTrue(output.getLastPathSegment().matches("IMG_\\d{8}_\\d{6}\\.jpg"));

        // The result intent is null, so the path has to come from the output URI the activity
        // chose itself.
        answer(Activity.RESULT_OK, null);
        assertEquals(List.of(doneAt(output)), unityMessages());
    }

    @Test
    public void croppedPhotoSendsTheCropFile() {
        activity.OpenImagePicker("camera", "cropped");
        Uri photo = answer(Activity.RESULT_OK, null).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No message yet: in cropped mode the photo first goes to a crop request.
        assertTrue(unityMessages().isEmpty());

        // The second answer consumes the crop request that followed the camera result.
        Intent crop = answer(Activity.RESULT_OK, null);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));
        Uri cropOutput = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AUTHORITY, cropOutput.getAuthority());
        assertEquals(List.of(doneAt(cropOutput)), unityMessages());
    }

    @Test
    public void withoutACropAppThePhotoPathIsSentAtOnce() {
        activity.OpenImagePicker("camera", "cropped");
        // With this on, starting an intent that no installed activity resolves throws, and no crop
        // activity is installed here; the test expects the photo path to be sent anyway.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri photo = answer(Activity.RESULT_OK, null).getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of(doneAt(photo)), unityMessages());
    }

    @Test
    public void galleryPickReadsThePathFromTheMediaStore() {
        // Registers the provider under the media store's authority, so queries on picked content
        // URIs reach MediaStoreImages.
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        Uri picked = Uri.parse("content://media/external/images/media/42");

        activity.OpenImagePicker("select", "full");
        Intent pick = answer(Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertEquals(List.of(done(GALLERY_PATH)), unityMessages());

        activity.OpenImagePicker("select", "cropped");
        answer(Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = answer(Activity.RESULT_OK, null);
        assertEquals(picked, crop.getData());
        Uri cropOutput = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Index 1, because the message from the first pick is still in the log.
        assertEquals(doneAt(cropOutput), unityMessages().get(1));
    }

    @Test
    public void galleryPickWithoutAStoredPathSendsTheUriPath() {
        activity.OpenImagePicker("select", "full");
        // A file URI picked before any media provider is registered; its URI path is expected as
        // the result.
        answer(Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/old.jpg")));

        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        activity.OpenImagePicker("select", "full");
        // Item 0 yields no DATA column, so the expected message carries the content URI's own
        // path, "/external/images/media/0".
        answer(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/0")));
        assertEquals(List.of(done("/sdcard/DCIM/old.jpg"), done("/external/images/media/0")), unityMessages());
    }

    @Test
    public void shareOffersTheFileThroughTheProvider() {
        // The file need not exist; it lies under the external files dir, which the provider's URI
        // is built from here.
        File saved = new File(activity.getExternalFilesDir(null), "score.png");
        activity.Share("My score", "Beat this!", saved.getAbsolutePath());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("*/*", send.getType());
        assertEquals("My score", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Beat this!", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AUTHORITY, stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/score.png"));
    }

    @Test
    public void shareTextAloneOrFailureLogged() {
        // "none" as the path asks for text alone, so the send intent carries no stream.
        activity.Share("Hi", "Text only", "none");
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Text only", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.hasExtra(Intent.EXTRA_STREAM));

        // A file outside the provider's paths has no content URI.
        activity.Share("Hi", "Text", "/etc/hosts");
        // Nothing is started; instead a log under tag "VM" records the exception.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("VM").get(0).msg.startsWith("Exception while sending image"));
    }

    @Test
    public void refusalsStartAndSendNothing() {
        // An unknown type gives a toast instead of starting anything.
        activity.OpenImagePicker("video", "full");
        assertEquals("No type provided.", ShadowToast.getTextOfLatestToast());

        activity.OpenImagePicker("select", "full");
        answer(Activity.RESULT_CANCELED, null);
        activity.OpenImagePicker("camera", "full");
        answer(Activity.RESULT_CANCELED, null);
        activity.OpenImagePicker("camera", "cropped");
        answer(Activity.RESULT_OK, null);
        // Cancelling the crop after an accepted photo sends nothing either.
        answer(Activity.RESULT_CANCELED, null);
        assertTrue(unityMessages().isEmpty());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Unmounted storage blocks the camera with a toast, and no request is started.
        activity.OpenImagePicker("camera", "full");
        assertEquals("External Storage not ready!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void resultAfterRecreationKeepsItsTarget() {
        activity.OpenImagePicker("camera", "full");
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // recreate destroys the activity and builds a new one, and the result goes to the new
        // instance; its message still names the original output file.
        activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(List.of(doneAt(output)), unityMessages());

        activity.OpenImagePicker("camera", "cropped");
        camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Cropped mode survives recreation too: the camera result still leads on to a crop
        // request.
        assertEquals("com.android.camera.action.CROP", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void storageChecksFollowTheMediaState() {
        // MEDIA_MOUNTED gives writable and readable, read-only gives readable alone, and removed
        // gives neither.
        assertTrue(activity.isExternalStorageWritable());
        assertTrue(activity.isExternalStorageReadable());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(activity.isExternalStorageWritable());
        assertTrue(activity.isExternalStorageReadable());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(activity.isExternalStorageWritable());
        assertFalse(activity.isExternalStorageReadable());
    }
}
