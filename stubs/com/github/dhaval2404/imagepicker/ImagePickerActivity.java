// Stand-in for dhaval2404 ImagePicker's ImagePickerActivity (JitPack, not on Maven Central): opens the
// system picker for an image, copies the pick into the app's cache (scaled down to the requested
// maximum size, cropped square when asked) and returns that file's Uri as the result data; on a
// failure it returns RESULT_ERROR with the message in "extra.error", on a cancel RESULT_CANCELED.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    public static final int RESULT_ERROR = 64;
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String[] mimeTypes = getIntent().getStringArrayExtra("extra.mime_types");
            // Only the document picker opens here, with no provider read from the intent, whereas
            // the library can also launch the camera.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeTypes != null && mimeTypes.length > 0) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(copy(data.getData()))));
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_ERROR, new Intent().putExtra("extra.error", String.valueOf(e.getMessage())));
            }
        }
        finish();
    }

    private File copy(Uri source) throws IOException {
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        }
        if (image == null) {
            throw new IOException("Not an image: " + source);
        }
        // The crop is an automatic centre square with no screen shown, unlike the library, which
        // opens a crop screen for the user.
        if (getIntent().getBooleanExtra("extra.crop", false)) {
            int side = Math.min(image.getWidth(), image.getHeight());
            image = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
        }
        int maxWidth = getIntent().getIntExtra("extra.max_width", 0);
        int maxHeight = getIntent().getIntExtra("extra.max_height", 0);
        if (maxWidth > 0 && maxHeight > 0 && (image.getWidth() > maxWidth || image.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / image.getWidth(), (float) maxHeight / image.getHeight());
            image = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                    Math.max(1, Math.round(image.getHeight() * scale)), true);
        }
        File file = new File(getCacheDir(), "image_picker_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
