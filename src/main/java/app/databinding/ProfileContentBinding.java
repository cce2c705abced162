/*
 * Looks up a profile post's image and video views by id once, when the binding is made, and keeps
 * them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.social.core.R;
import app.social.core.databinding.SimpleBinding;

import com.yqritc.scalablevideoview.ScalableVideoView;

/** Binding of item_sn_profile_content: one post in a profile's grid. */
public class ProfileContentBinding extends SimpleBinding {
    public final ImageView imageContent;
    public final ScalableVideoView videoContent;

    private ProfileContentBinding(View root) {
        super(root);
        // Both lookups search under root, so bind must be given the row's root view.
        imageContent = root.findViewById(R.id.imageContent);
        videoContent = root.findViewById(R.id.videoContent);
    }

    public static ProfileContentBinding bind(View view) {
        return new ProfileContentBinding(view);
    }
}
