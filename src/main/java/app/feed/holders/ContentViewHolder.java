/*
 * Binds one feed card, image or video, to a Content and tears it down when recycled. The adapter
 * must call setLifecycleOwner before bind and bindMedia, because both observe LiveData with that
 * owner. bind sets the counters, avatar, cover and still image, or for a video starts a background
 * lookup of its URL; bindMedia starts playback and watches the like state. releaseVideo and
 * resetImage undo that work, sharing the content, disposable and loadObserver fields with the
 * helper classes in this package.
 */
package app.feed.holders;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.network.AnalyticsTracker;
import app.billing.network.AuthManager;
import app.billing.network.UrlResolver;
import app.resources.App2;
import app.resources.BillingSkus;
import app.resources.DrawableIds;
import app.resources.Resource;
import app.resources.databinding.ItemContentBinding;
import app.social.core.di.AppComponent;
import app.ui.util.ViewUtils;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.contentVH.AvatarProgressHider;
import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideoView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.common.Placeholders;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    public final AuthManager authManager;
    public final UrlResolver urlResolver;
    public final AnalyticsTracker analytics;

    /**
     * Must be set through setLifecycleOwner before bind or bindMedia, or they throw.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Keeps the controls observer from being added again on each rebind of the same holder.
     */
    public boolean observing;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The unchecked cast is erased, so any Throwable, including checked ones, leaves
        // unchanged; playVideo relies on this for setDataSource's checked exceptions.
        throw (T) t;
    }

    /**
     * Throws when bind has not yet run on this holder; the trailing throw only satisfies the
     * compiler, since the intrinsic always throws.
     */
    public static final Content requireContent(ContentViewHolder holder) {
        Content content = holder.content;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("content");
            throw null;
        }
        return content;
    }

    /**
     * Shows the red icon for liked and the white one otherwise, with the count as a plain decimal,
     * such as 12 becoming "12".
     */
    public static final void setLikeState(ContentViewHolder holder, boolean liked, int likeCount) {
        ImageButton imageButton = holder.binding.likeBtn;
        int i;
        if (liked) {
            i = DrawableIds.sn_like_red;
        } else {
            i = DrawableIds.sn_like_white;
        }
        imageButton.setImageResource(i);
        TextView textView = holder.binding.likeCount;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.likeCount");
        textView.setText(String.valueOf(likeCount));
    }

    /**
     * Only video cards own a URL lookup and a player to free; exceptions from release, such as for
     * a player never given a source, are ignored. The like observer is cleared for every type.
     */
    public final void releaseVideo() {
        if (requireContent(this).type == Content.Type.VIDEO) {
            if (this.disposable != null) {
                this.disposable.dispose();
            }
            try {
                this.binding.videoContent.release();
            } catch (Exception unused) {
            }
        }
        clearObserver();
    }

    public ContentViewHolder(View view) {
        super(view);
        this.binding = ItemContentBinding.bind(view);
        // The three services come from the application component once per holder.
        this.authManager = ((AppComponent) App2.getAppComponent()).authManager();
        this.urlResolver = ((AppComponent) App2.getAppComponent()).urlResolver();
        this.analytics = ((AppComponent) App2.getAppComponent()).analyticsTracker();
        this.loadAvatar = true;
        this.loadThumbnail = true;
        ViewUtils.Helpers helpers = ViewUtils.helpers;
        ProgressBar progressBar = this.binding.avatarProgress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.avatarProgress");
        ViewUtils.Helpers.tintIndeterminateProgress(progressBar, -1);
        ViewUtils.Helpers helpers2 = ViewUtils.helpers;
        ViewUtils.Helpers.addPressFeedback(this.binding.userBtn);
        ViewUtils.Helpers helpers3 = ViewUtils.helpers;
        ViewUtils.Helpers.addPressFeedback(this.binding.likeBtn);
        ViewUtils.Helpers helpers4 = ViewUtils.helpers;
        ViewUtils.Helpers.addPressFeedback(this.binding.shareBtn);
        ViewUtils.Helpers helpers5 = ViewUtils.helpers;
        ViewUtils.Helpers.addPressFeedback(this.binding.appBtn);
    }

    /**
     * Pending download URL lookup started by bind; UriConsumer sets it to null after success.
     */
    public Disposable disposable;
    public final ItemContentBinding binding;
    public Content content;

    /**
     * Detaches the like observer from the content it was added to and forgets it, so a second call
     * does nothing. If an observer exists while content is unset, it throws.
     */
    public final void clearObserver() {
        Observer<Resource<Boolean>> pVar = this.loadObserver;
        if (pVar != null) {
            Content content = this.content;
            if (content != null) {
                content.likeState.removeObserver(pVar);
                this.loadObserver = null;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("content");
            throw null;
        }
    }

    /**
     * Does nothing while url is null; a video then starts later from UriConsumer. The player is
     * fitted to the view, looped and muted, and prepared asynchronously so the texture view
     * replaces the still image only once playback can start.
     */
    public final void playVideo() {
        try {
            String str = requireContent(this).url;
            if (str != null) {
                ScalableVideoView scalableVideoView = this.binding.videoContent;
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                Context context = view.getContext();
                Uri parse = Uri.parse(str);
                scalableVideoView.setDataSource(context, parse);
                this.binding.videoContent.setScalableType(ScalableType.FIT_CENTER);
                this.binding.videoContent.setLooping(true);
                this.binding.videoContent.setVolume(0.0f, 0.0f);
                ScalableVideoView scalableVideoView2 = this.binding.videoContent;
                MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer player) {
                        TextureView textureView = ContentViewHolder.this.binding.videoContent;
                        Intrinsics.checkNotNullExpressionValue(textureView, "binding.videoContent");
                        textureView.setVisibility(View.VISIBLE);
                        ImageView imageView = ContentViewHolder.this.binding.imageContent;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageContent");
                        imageView.setVisibility(View.GONE);
                        ContentViewHolder.this.binding.videoContent.start();
                    }
                };
                scalableVideoView2.prepareAsync(preparedListener);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Kept so clearObserver can remove the same instance from likeState.
     */
    public Observer<Resource<Boolean>> loadObserver;

    /**
     * Both flags start true in the constructor; when false, bind leaves the avatar or cover
     * untouched.
     */
    public boolean loadAvatar;
    /** Whether the card shows its author button and its app button (set by the adapter). */
    public boolean showUser = true;
    public boolean showAppButton = true;
    public boolean loadThumbnail;

    /**
     * Assigns content first, because every requireContent call below reads this field.
     */
    public final void bind(Content content) {
        this.content = content;
        // The observer lives as long as the lifecycle owner, not as long as one binding, so it is
        // added only once per holder.
        if (!this.observing) {
            this.observing = true;
            LiveData<Boolean> liveData = ((AppComponent) App2.getAppComponent()).appData().controlsShown;
            LifecycleOwner iVar = this.lifecycleOwner;
            if (iVar != null) {
                liveData.observe(iVar, new Observer() {
                    @Override
                    public void onChanged(Object obj) {
                        Boolean isLoggedIn = (Boolean) obj;
                        LinearLayout linearLayout = ContentViewHolder.this.binding.contentControls;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.contentControls");
                        ViewUtils.Helpers helpers = ViewUtils.helpers;
                        Intrinsics.checkNotNullExpressionValue(isLoggedIn, "it");
                        // The emitted flag maps straight to the visibility of the controls row.
                        linearLayout.setVisibility(ViewUtils.Helpers.toVisibility(isLoggedIn.booleanValue()));
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");
                throw null;
            }
        }
        TextView textView = this.binding.likeCount;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.likeCount");
        textView.setText(String.valueOf(content.likeCount));
        if (this.loadAvatar) {
            ProgressBar progressBar = this.binding.avatarProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.avatarProgress");
            progressBar.setVisibility(View.VISIBLE);
            String str = BillingSkus.avatarSignature;
            FirebaseUser user = this.authManager.firebaseAuth.getCurrentUser();
            if (user != null) {
                String uid = user.getUid();
                // The signed-in user's own content uses a separate avatar signature.
                if (Intrinsics.areEqual(uid, requireContent(this).userId)) {
                    str = BillingSkus.ownAvatarSignature;
                }
            }
            // Cancelling the earlier request keeps a recycled card from showing, or later
            // receiving, the previous author's avatar.
            Glide.with(this.binding.avatar).clear(this.binding.avatar);
            ViewUtils.Helpers helpers = ViewUtils.helpers;
            ImageView imageView = this.binding.avatar;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.avatar");
            Content content3 = requireContent(this);
            ViewUtils.Helpers.loadImageWithSignature(imageView, content3.avatarUrl, str, new AvatarProgressHider(this));
        }
        if (this.loadThumbnail) {
            // The cover is loaded from imageId after the UrlResolver turns it into a loadable
            // address.
            Glide.with(this.binding.cover).load(this.urlResolver.resolve(requireContent(this).imageId)).into(this.binding.cover);
        }
        Content content4 = requireContent(this);
        if (content4.type == Content.Type.IMAGE) {
            // Stops any earlier image load, URL lookup or player left over from the previous
            // binding before showing the still image.
            resetImage();
            TextureView textureView = this.binding.videoContent;
            Intrinsics.checkNotNullExpressionValue(textureView, "binding.videoContent");
            textureView.setVisibility(View.GONE);
            ImageView imageView2 = this.binding.imageContent;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imageContent");
            imageView2.setVisibility(View.VISIBLE);
            ViewUtils.Helpers helpers2 = ViewUtils.helpers;
            ImageView imageView3 = this.binding.imageContent;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.imageContent");
            Content content5 = requireContent(this);
            ViewUtils.Helpers.loadThumbnail(imageView3, content5.thumbnailUrl, content5.storageRef, Placeholders.placeholder, Placeholders.error);
        } else {
            // Every non-image type takes this path; the URL is looked up only once per content,
            // since UriConsumer stores the result in content.url.
            resetImage();
            if (requireContent(this).url == null) {
                // The lookup blocks on an io thread and hands the URI to UriConsumer on the main
                // thread; failures go to ErrorConsumer.
                this.disposable = Single.create(new ContentUriSource<>(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UriConsumer<>(this), ErrorConsumer.INSTANCE);
            }
        }
    }

    /**
     * A null owner is rejected at once with a NullPointerException, not later in bind.
     */
    public final void setLifecycleOwner(LifecycleOwner iVar) {
        if (iVar != null) {
            this.lifecycleOwner = iVar;
        } else {
            Intrinsics.throwJavaNpe("lifecycleOwner");
            throw null;
        }
    }

    /**
     * The codes given here select the branches in ContentClickListener.onClick.
     */
    public final void bindListeners(ContentActionListener contentActionListener) {
        this.binding.userBtn.setOnClickListener(new ContentClickListener(0, this, contentActionListener));
        this.binding.likeBtn.setOnClickListener(new ContentClickListener(1, this, contentActionListener));
        this.binding.shareBtn.setOnClickListener(new ContentClickListener(2, this, contentActionListener));
        this.binding.appBtn.setOnClickListener(new ContentClickListener(3, this, contentActionListener));
        this.binding.contentBtn.setOnClickListener(new ContentClickListener(4, this, contentActionListener));
    }

    /**
     * Unlike releaseVideo, this runs for every type; the disposed Disposable stays in the field,
     * which is harmless since disposing again has no effect.
     */
    public final void resetImage() {
        Glide.with(this.binding.imageContent).clear(this.binding.imageContent);
        Disposable bVar = this.disposable;
        if (bVar != null) {
            bVar.dispose();
        }
        try {
            this.binding.videoContent.release();
        } catch (Exception unused) {
        }
    }

    /**
     * For a video, the thumbnail shows in the image view while the texture view is hidden;
     * playVideo swaps them once the player is prepared. The like observer is removed before a new
     * one is added, so calling this again does not stack observers on likeState.
     */
    public final void bindMedia() {
        Content content = requireContent(this);
        if (content.type == Content.Type.VIDEO) {
            TextureView textureView = this.binding.videoContent;
            Intrinsics.checkNotNullExpressionValue(textureView, "binding.videoContent");
            textureView.setVisibility(View.GONE);
            ImageView imageView = this.binding.imageContent;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageContent");
            imageView.setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(this.binding.imageContent);
            Content content2 = requireContent(this);
            requestManager.load(content2.thumbnailUrl).into(this.binding.imageContent);
            playVideo();
        }
        clearObserver();
        this.loadObserver = new LoadStateObserver<>(this);
        Content content3 = requireContent(this);
        LiveData<Resource<Boolean>> liveData = content3.likeState;
        LifecycleOwner iVar = this.lifecycleOwner;
        if (iVar != null) {
            liveData.observe(iVar, this.loadObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");
            throw null;
        }
    }
}
