// Stand-in for Firebase Storage's FileDownloadTask (already finished when returned).
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(TaskSnapshot snapshot, Exception error) {
        super(snapshot, error);
    }

    public static class TaskSnapshot {
    }
}
