/*
 * Reacts to the Glide load of the one photo row held in holder. Either outcome hides the progress
 * spinner. A failure also hides the credits, while success shows them as tappable HTML links,
 * without underline, when the photo's credit HTML is not empty. Both callbacks return false, so
 * Glide still carries out its normal handling of the target.
 */
package app.ui.imagesource.unsplash;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.support.common.util.display.metrics.DensityUtils;

public class ImageLoadListener implements RequestListener<Drawable> {

    public final ImageViewHolder holder;

    public ImageLoadListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.binding.progress.setVisibility(View.GONE);
        holder.binding.creditsContainer.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.binding.progress.setVisibility(View.GONE);
        // getCreditHtml returns an empty string when the photo has no user name, so such photos
        // show no credits.
        if (!holder.photo.getCreditHtml().isEmpty()) {
            String html = holder.photo.getCreditHtml();
            holder.binding.credits.setClickable(true);
            // LinkMovementMethod lets taps on the link spans open them.
            holder.binding.credits.setMovementMethod(LinkMovementMethod.getInstance());
            holder.binding.credits.setText(Html.fromHtml(html));

            // Replace the link spans with ones drawn without underline.
            TextView credits = holder.binding.credits;
            // Html.fromHtml leaves URLSpan objects in the text; copying it into a SpannableString
            // allows swapping them while keeping each span's start and end.
            SpannableString mySpannableString = new SpannableString(credits.getText());
            for (URLSpan urlSpan : mySpannableString.getSpans(0, mySpannableString.length(), URLSpan.class)) {
                int start = mySpannableString.getSpanStart(urlSpan);
                int end = mySpannableString.getSpanEnd(urlSpan);
                mySpannableString.removeSpan(urlSpan);
                mySpannableString.setSpan(new DensityUtils.URLSpanNoUnderline(urlSpan.getURL()), start, end, 0);
            }
            credits.setText(mySpannableString);

            holder.binding.creditsContainer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.creditsContainer.setVisibility(View.GONE);
        }

        return false;
    }
}
