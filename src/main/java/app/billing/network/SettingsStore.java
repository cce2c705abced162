package app.billing.network;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/** Where the save screen uploads: the root of the app's Storage. */
public final class SettingsStore {
    public final StorageReference rootRef = FirebaseStorage.getInstance().getReference();
}
