/*
 * Extends the Unity player activity so script code can take a photo or pick one from the gallery,
 * optionally crop it to a square, and share text or a file. OpenImagePicker stores the variant and
 * target path, then starts the camera or the gallery picker. onActivityResult routes each result
 * by request code to handleActivityResultByURI, which either starts the crop or reports the image.
 * Results go back through UnitySendMessage to the "MobileKit" object's OnImagePickerDone, passing
 * resultFilePath. The fields fileURI, cropURI, resultFilePath and imageType carry state from
 * launch to result, so they are saved and restored with the instance state.
 */
package org.pelvolix.mobilekit;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MobileKitActivity extends UnityPlayerActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Request codes handed to startActivityForResult; onActivityResult compares requestCode
     * against them to tell which launched activity returned.
     */
    private static final int RESULT_GALLERY = 10;
    private static final int RESULT_CAMERA = 11;
    private static final int RESULT_CROP = 12;

    /**
     * Content URI of the file the camera writes into; cropURI below is the one the cropper writes
     * into.
     */
    private Uri fileURI;
    private Uri cropURI;

    /**
     * The URIs, the result path and the variant are saved because the activity may be recreated
     * while the camera or cropper is in front; without them the result would lose its target.
     */
    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        outstate.putParcelable("fileURI", fileURI);
        outstate.putParcelable("cropURI", cropURI);
        outstate.putString("resultFilePath", resultFilePath);
        outstate.putString("imageType", imageType);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fileURI = savedInstanceState.getParcelable("fileURI");
        cropURI = savedInstanceState.getParcelable("cropURI");
        resultFilePath = savedInstanceState.getString("resultFilePath");
        imageType = savedInstanceState.getString("imageType");
    }

    /**
     * Variant passed to OpenImagePicker: only "cropped" adds the crop step, and any other value
     * reports the picked image directly. resultFilePath is the absolute path sent to Unity when
     * the flow ends.
     */
    private String imageType = "full";
    private String resultFilePath = "";

    /**
     * The variant is stored before the storage check. A type other than "camera" or "select" shows
     * a toast and launches nothing, and any exception is shown as a toast of its message.
     */
    public void OpenImagePicker(String type, String variant) {
        imageType = variant;

        // The check runs before the type is looked at, so gallery selection is refused too when
        // storage is not mounted read/write.
        if (!isExternalStorageWritable()) {
            Toast.makeText(getApplicationContext(), "External Storage not ready!", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            if (type.equals("camera")) {
                // The camera result carries no path. The target file and its path are fixed here,
                // and onActivityResult later uses the stored fileURI.
                File imageFile = generateMediaFile();

                fileURI = getFileURI(imageFile);
                resultFilePath = imageFile.getAbsolutePath();

                // Read/write on the URI is granted to these two camera packages directly, in
                // addition to the grant flags set on the intent.
                getApplicationContext().grantUriPermission("com.android.camera", fileURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getApplicationContext().grantUriPermission("com.sec.android.app.camera", fileURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivityForResult(takePictureIntent, RESULT_CAMERA);
            }
            else if (type.equals("select")) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoPickerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivityForResult(photoPickerIntent, RESULT_GALLERY);
            }
            else {
                Toast.makeText(this, "No type provided.", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A cancelled result returns without messaging Unity, so the script gets no OnImagePickerDone.
     * For the gallery, the path is resolved from the returned URI. For the camera, the URI stored
     * at launch is used. For the crop, resultFilePath already points at the crop output.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) return;

        if (requestCode == RESULT_GALLERY) {
            resultFilePath = getPath(data.getData());

            handleActivityResultByURI(data.getData());
        }
        else if (requestCode == RESULT_CAMERA)
            handleActivityResultByURI(fileURI);

        else if (requestCode == RESULT_CROP)
            UnityPlayer.UnitySendMessage("MobileKit", "OnImagePickerDone", resultFilePath);
    }

    private void handleActivityResultByURI(Uri data)
    {
        // The source image is granted to the listed camera and gallery packages so whichever app
        // handles the crop action can read it.
        if (imageType.equals("cropped")) {
            getApplicationContext().grantUriPermission("com.android.camera", data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.android.gallery3d", data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.sec.android.gallery3d", data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.google.android.apps.plus", data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.google.android.apps.photos", data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // If the crop cannot be started, the path of the uncropped image is reported instead.
            if (!crop(data))
                UnityPlayer.UnitySendMessage("MobileKit", "OnImagePickerDone", resultFilePath);
        }
        else
            UnityPlayer.UnitySendMessage("MobileKit", "OnImagePickerDone", resultFilePath);
    }

    /**
     * Creates the crop output file and points resultFilePath at it, then asks for a 1:1 crop
     * written to cropURI instead of returned as data. Returning true means only that the crop
     * activity was launched; its outcome arrives in onActivityResult as RESULT_CROP.
     */
    private boolean crop(Uri imageUri)
    {
        // Kept so a failure can undo the switch. For example, a camera path replaced by the crop
        // path is put back, and handleActivityResultByURI then reports the camera file.
        String tmpResultPath = resultFilePath;

        try {
            File cropFile = generateMediaFile();

            cropURI = getFileURI(cropFile);
            resultFilePath = cropFile.getAbsolutePath();

            getApplicationContext().grantUriPermission("com.android.camera", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.android.gallery3d", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.sec.android.gallery3d", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.google.android.apps.plus", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.google.android.apps.photos", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent cropIntent = new Intent("com.android.camera.action.CROP");

            cropIntent.setDataAndType(imageUri, "image/*");
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropURI);
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("return-data", false);
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(cropIntent, RESULT_CROP);

            return true;
        } catch (Exception e) {
            resultFilePath = tmpResultPath;

            return false;
        }
    }

    public void Share(String subject, String body, String filePath) {
        try {
            List<Intent> targetShareIntents=new ArrayList<Intent>();

            Intent shareIntent=new Intent(android.content.Intent.ACTION_SEND);

            shareIntent.setType("*/*");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);

            if (!filePath.equals("none"))
                shareIntent.putExtra(Intent.EXTRA_STREAM, getFileURI(new File(filePath)));

            targetShareIntents.add(shareIntent);

            // The list held only shareIntent, so after remove(0) the initial-intents array below
            // is empty and the chooser offers just the targets of shareIntent.
            Intent chooserIntent=Intent.createChooser(targetShareIntents.remove(0), subject);

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[] {}));

            startActivity(chooserIntent);

        }
        catch (Exception e){
            Log.v("VM","Exception while sending image, " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * File.createTempFile inserts random characters between prefix and suffix and creates the
     * file, so two calls in the same second still give distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageFileName,".jpg",storageDir);
    }

    /**
     * Builds the path "IMG_yyyyMMdd_HHmmss.jpg" under the app's external Pictures directory
     * without creating the file. Names have one-second resolution. If that directory is
     * unavailable the call throws, which the catch blocks in OpenImagePicker and crop turn into a
     * toast or a false return.
     */
    private File generateMediaFile() {
        String mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        return new File(mediaStorageDir + File.separator + "IMG_"+ timeStamp + ".jpg");
    }

    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        // MEDIA_MOUNTED is the only state accepted here as writable.
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state))
            return true;

        return false;
    }

    public boolean isExternalStorageReadable() {
        // Read-only mounts also count as readable, unlike isExternalStorageWritable.
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state) ||
            Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            return true;

        return false;
    }

    public Uri getFileURI(File file) {
        Context context = getApplicationContext();

        // The authority is the running package's name followed by
        // ".org.pelvolix.mobilekit.provider", so the URI depends on the app this activity is built
        // into.
        return MBKFileProvider.getUriForFile(context, context.getPackageName() + ".org.pelvolix.mobilekit.provider", file);
    }

    public String getPath(Uri uri) {
        // A null cursor falls back to the URI's own path.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        if (cursor == null) return uri.getPath();

        // Reads the DATA column of the first row; with no row or no such column the URI path is
        // returned as well.
        int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        String path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : uri.getPath();

        cursor.close();

        return path;
    }
}
