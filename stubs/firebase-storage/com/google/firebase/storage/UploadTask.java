// Stand-in for Firebase Storage's UploadTask (already finished when returned).
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(TaskSnapshot snapshot, Exception error) {
        super(snapshot, error);
    }

    public static class TaskSnapshot {
        private final StorageReference reference;
        private final StorageMetadata metadata;
        private final long bytes;

        TaskSnapshot(StorageReference reference, StorageMetadata metadata, long bytes) {
            this.reference = reference;
            this.metadata = metadata;
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }
}
