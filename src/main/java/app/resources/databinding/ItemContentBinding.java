/*
 * Holds the views of one feed card, each found by id in the item's root view. There is no inflate
 * method, so the caller inflates the item itself and passes its root to bind, then reads the
 * fields.
 */
package app.resources.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.social.core.R;
import app.social.core.databinding.SimpleBinding;

import com.yqritc.scalablevideoview.ScalableVideoView;

/** Binding of item_sn_content: one feed card. */
public class ItemContentBinding extends SimpleBinding {
    public final FrameLayout contentBtn;
    public final ImageView cover;
    public final ScalableVideoView videoContent;
    public final ImageView imageContent;
    public final FrameLayout userBtn;
    public final ImageView avatar;
    public final ProgressBar avatarProgress;
    public final ImageButton settingsBtn;
    public final LinearLayout contentControls;
    public final ImageButton likeBtn;
    public final TextView likeCount;
    public final ImageButton shareBtn;
    public final FrameLayout appBtn;

    /**
     * Private, so bind is the only way to create the binding; each lookup runs once here, and any
     * id missing from the layout leaves that field null.
     */
    private ItemContentBinding(View root) {
        super(root);
        contentBtn = root.findViewById(R.id.contentBtn);
        cover = root.findViewById(R.id.cover);
        videoContent = root.findViewById(R.id.videoContent);
        imageContent = root.findViewById(R.id.imageContent);
        userBtn = root.findViewById(R.id.userBtn);
        avatar = root.findViewById(R.id.avatar);
        avatarProgress = root.findViewById(R.id.avatarProgress);
        settingsBtn = root.findViewById(R.id.settingsBtn);
        contentControls = root.findViewById(R.id.contentControls);
        likeBtn = root.findViewById(R.id.likeBtn);
        likeCount = root.findViewById(R.id.likeCount);
        shareBtn = root.findViewById(R.id.shareBtn);
        appBtn = root.findViewById(R.id.appBtn);
    }

    /**
     * Builds a new binding on every call and does not store it on the view, so calling bind again
     * for the same view repeats all thirteen lookups.
     */
    public static ItemContentBinding bind(View view) {
        return new ItemContentBinding(view);
    }
}
