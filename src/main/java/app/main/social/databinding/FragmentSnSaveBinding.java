/*
 * Holds direct references to the views of the fragment_sn_save layout, looked up once by id from
 * the root view given to the constructor, so callers read fields instead of searching the view
 * tree again. A caller either wraps a view it already has or calls inflate to build the layout
 * without a parent.
 */
package app.main.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.main.social.R;
import app.social.core.databinding.SimpleBinding;

/**
 * The views of fragment_sn_save that the save screens use.
 */
public class FragmentSnSaveBinding extends SimpleBinding {

    public final ImageButton backBtn;
    public final View saveBtn;
    public final ImageView previewImage;
    public final ProgressBar previewProgress;
    public final SwitchCompat saveToMyFeedSwitch, saveToGallerySwitch;
    public final LinearLayout saveProgressLayout;
    public final ProgressBar saveProgress;
    public final TextView saveProgressTitle, saveProgressValue;

    /**
     * Each field is the result of findViewById on root, so an id absent from the layout leaves
     * that field null; the fields are final and never looked up again.
     */
    public FragmentSnSaveBinding(View root) {
        super(root);
        backBtn = root.findViewById(R.id.backBtn);
        saveBtn = root.findViewById(R.id.saveBtn);
        previewImage = root.findViewById(R.id.previewImage);
        previewProgress = root.findViewById(R.id.previewProgress);
        saveToMyFeedSwitch = root.findViewById(R.id.saveToMyFeedSwitch);
        saveToGallerySwitch = root.findViewById(R.id.saveToGallerySwitch);
        saveProgressLayout = root.findViewById(R.id.saveProgressLayout);
        saveProgress = root.findViewById(R.id.saveProgress);
        saveProgressTitle = root.findViewById(R.id.saveProgressTitle);
        saveProgressValue = root.findViewById(R.id.saveProgressValue);
    }

    public static FragmentSnSaveBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached, so the
        // caller must add getRoot() to a container itself.
        return new FragmentSnSaveBinding(inflater.inflate(R.layout.fragment_sn_save, null, false));
    }
}
