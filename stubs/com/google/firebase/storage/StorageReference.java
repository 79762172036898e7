// Stand-in for Firebase Storage's StorageReference: a path to one stored file, with upload and download URL.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Offers only child, putFile and getDownloadUrl, while Firebase's StorageReference also has
 * getName, getPath, getParent, getBytes, delete and more.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    /** Slash-separated object path, "" for the root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A reference below this one; the child path may hold several segments ("a/b.jpeg"). */
    @NonNull
    public StorageReference child(@NonNull String pathString) {
        if (pathString == null || pathString.trim().isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.trim().split("/+")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.equals(".") || segment.equals("..")) {
                throw new IllegalArgumentException("Invalid path segment: " + segment);
            }
            if (joined.length() > 0) {
                joined.append('/');
            }
            joined.append(segment);
        }
        return new StorageReference(storage, joined.toString());
    }

    /**
     * Copies the file's bytes (read through the content resolver, or from the file path) to this
     * reference's place on disk, replacing an earlier copy. Runs and completes on the main looper.
     */
    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri cannot be null");
        }
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        postToMain(() -> {
            try {
                if (path.isEmpty()) {
                    throw new IOException("Cannot upload to the root of the bucket.");
                }
                copyToStore(uri);
                source.setResult(new UploadTask.TaskSnapshot());
            } catch (IOException | RuntimeException e) {
                // Fails with a plain FirebaseException, where Firebase Storage reports a
                // StorageException carrying an error code.
                source.setException(new FirebaseException("Upload to " + path + " failed: " + e.getMessage(), e));
            }
        });
        return new UploadTask(source.getTask());
    }

    /** A file:// Uri of the stored copy; fails when nothing has been uploaded here. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        postToMain(() -> {
            File file = file();
            if (!path.isEmpty() && file.isFile()) {
                source.setResult(Uri.fromFile(file));
            } else {
                // A plain FirebaseException here, where Firebase Storage fails with a
                // StorageException whose error code marks the object as not found.
                source.setException(new FirebaseException("Object does not exist at location.",
                        new FileNotFoundException(file.getPath())));
            }
        });
        return source.getTask();
    }

    private File file() {
        File file = storage.rootDir();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                file = new File(file, segment);
            }
        }
        return file;
    }

    private void copyToStore(Uri uri) throws IOException {
        File target = file();
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File temp = File.createTempFile(target.getName(), ".part", dir);
        try {
            try (InputStream in = open(uri); OutputStream out = Files.newOutputStream(temp.toPath())) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            if (temp.exists() && !temp.delete()) {
                temp.deleteOnExit();
            }
        }
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String filePath = uri.getPath();
            if (filePath == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return new FileInputStream(filePath);
        }
        Context context = storage.context();
        if (context == null) {
            throw new FileNotFoundException("No content resolver to read " + uri);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
