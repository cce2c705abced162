// Stand-in for Firebase Storage's StorageReference: a path to a file under
// files/firebase-storage. Uploads copy the bytes there; the download URL is its file: URI.
// A finished upload is handed to the Cloud Functions stand-in as an object-finalized trigger.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.CloudFunctions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;   // without leading or trailing "/"

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Here an empty or all-slash path gives back this same location; Firebase refuses an empty
        // child name.
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? child : child.isEmpty() ? path : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file that holds this object. */
    public File getFile() {
        return new File(storage.root, path);
    }

    private StorageException notFound() {
        return new StorageException("No file stored at " + getPath());
    }

    public Task<Uri> getDownloadUrl() {
        File file = getFile();
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(notFound());
    }

    public Task<StorageMetadata> getMetadata() {
        File file = getFile();
        if (!file.isFile()) return Tasks.forException(notFound());
        String type;
        synchronized (storage) {
            type = storage.contentTypes.get(path);
        }
        if (type == null) type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            try (InputStream in = new java.io.BufferedInputStream(new FileInputStream(file))) {
                type = URLConnection.guessContentTypeFromStream(in);
            } catch (IOException ignored) {
            }
        }
        return Tasks.forResult(new StorageMetadata.Builder().setContentType(type).build());
    }

    public UploadTask putFile(Uri uri) {
        try (InputStream in = storage.app.getApplicationContext().getContentResolver().openInputStream(uri)) {
            return put(in, null);
        } catch (IOException e) {
            return new UploadTask(null, new StorageException(e.toString()));
        }
    }

    public UploadTask putBytes(byte[] bytes) {
        return putBytes(bytes, null);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        try {
            return put(new ByteArrayInputStream(bytes), metadata);
        } catch (IOException e) {
            return new UploadTask(null, new StorageException(e.toString()));
        }
    }

    private UploadTask put(InputStream in, StorageMetadata metadata) throws IOException {
        File file = getFile();
        file.getParentFile().mkdirs();
        // The bytes are written before the call returns, where Firebase uploads them in the
        // background.
        long bytes = copy(in, new FileOutputStream(file));
        synchronized (storage) {
            if (metadata != null && metadata.getContentType() != null) storage.contentTypes.put(path, metadata.getContentType());
            else storage.contentTypes.remove(path);
        }
        CloudFunctions.onObjectFinalized(this, getMetadata().getResult().getContentType());
        return new UploadTask(new UploadTask.TaskSnapshot(bytes), null);
    }

    public FileDownloadTask getFile(File destination) {
        File file = getFile();
        if (!file.isFile()) return new FileDownloadTask(null, notFound());
        try (InputStream in = new FileInputStream(file)) {
            destination.getParentFile().mkdirs();
            copy(in, new FileOutputStream(destination));
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, new StorageException(e.toString()));
        }
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = getFile();
        if (!file.isFile()) return Tasks.forException(notFound());
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            if (out.size() > maxDownloadSizeBytes) return Tasks.forException(new StorageException("The file is larger than " + maxDownloadSizeBytes + " bytes"));
            return Tasks.forResult(out.toByteArray());
        } catch (IOException e) {
            // Here the IOException is passed on as it is; Firebase's tasks fail with a
            // StorageException.
            return Tasks.forException(e);
        }
    }

    public Task<Void> delete() {
        File file = getFile();
        return file.isFile() && file.delete() ? Tasks.forResult(null) : Tasks.forException(notFound());
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        try (OutputStream o = out) {
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int n; (n = in.read(buffer)) > 0; total += n) o.write(buffer, 0, n);
            return total;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
