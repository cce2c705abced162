// Stand-in for Firebase Storage's StorageMetadata (content type, size, path).
package com.google.firebase.storage;

public class StorageMetadata {
    private String contentType;
    private long sizeBytes;
    private String path;

    public StorageMetadata() {
    }

    public String getContentType() {
        return contentType;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getPath() {
        return path;
    }

    StorageMetadata with(String path, long sizeBytes) {
        StorageMetadata m = new StorageMetadata();
        m.contentType = contentType;
        m.path = path;
        m.sizeBytes = sizeBytes;
        return m;
    }

    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder setContentType(String contentType) {
            metadata.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return metadata;
        }
    }
}
