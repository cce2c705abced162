/*
 * Wraps the default Firebase Storage instance with download and upload retries capped at two
 * seconds, and turns storage paths into references.
 */
package app.discover;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class RemoteConfigHelper {
	public FirebaseStorage remoteConfig;

	public RemoteConfigHelper() {
		remoteConfig = FirebaseStorage.getInstance();
		remoteConfig.setMaxDownloadRetryTimeMillis(2000);
		remoteConfig.setMaxUploadRetryTimeMillis(2000);
	}

	public StorageReference getValue(String path) {
		return remoteConfig.getReference(path);
	}
}
