package app.billing.network;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/** Gives the Glide model of a stored image from its Storage path. */
public final class UrlResolver {
    public StorageReference resolve(String imageId) {
        return FirebaseStorage.getInstance().getReference(imageId);
    }
}
