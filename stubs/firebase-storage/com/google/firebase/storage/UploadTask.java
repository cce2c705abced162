// Stand-in for Firebase Storage's UploadTask (already finished when returned).
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(TaskSnapshot snapshot, Exception error) {
        super(snapshot, error);
    }

    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        /**
         * Always equals the bytes transferred; Firebase reports the two separately.
         */
        public long getTotalByteCount() {
            return bytes;
        }
    }
}
