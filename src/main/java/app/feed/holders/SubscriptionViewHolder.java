/*
 * Sets up a card offering paid access. The constructor fills the description with the app name;
 * the public observer, which this class never registers, writes both prices once a SKU map holding
 * both "monthly_sub" and "unlock_all" arrives. A map missing either key changes nothing.
 */
package app.feed.holders;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.BillingSkus;
import app.resources.StringIds;
import app.resources.databinding.ItemSubscriptionBinding;
import com.android.billingclient.api.SkuDetails;

import java.util.Map;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public final Observer<Map<String, SkuDetails>> subscriptionObserver;

    /**
     * The item view's context, used to read every string resource shown.
     */
    public final Context getContext() {
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        return context;
    }

    public SubscriptionViewHolder(View view) {
        super(view);
        // The binding must be assigned before the description text below is set through it.
        this.binding = ItemSubscriptionBinding.bind(view);
        TextView textView = this.binding.description;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.description");
        textView.setText(getContext().getString(StringIds.adDescription, new Object[]{getContext().getString(StringIds.app_name)}));
        this.subscriptionObserver = new Observer() {
            @Override
            public void onChanged(Object obj) {
                Map subscriptionSkuDetailsMap = (Map) obj;
                // Both keys must be present before either label changes, so the two prices always
                // update together.
                SkuDetails monthlySku = (SkuDetails) subscriptionSkuDetailsMap.get("monthly_sub");
                if (monthlySku != null) {
                    SkuDetails unlockAllSku = (SkuDetails) subscriptionSkuDetailsMap.get("unlock_all");
                    if (unlockAllSku != null) {
                        ItemSubscriptionBinding itemSubscriptionBinding = SubscriptionViewHolder.this.binding;
                        TextView textView = itemSubscriptionBinding.tryLabel;
                        Intrinsics.checkNotNullExpressionValue(textView, "tryLabel");
                        // The monthly price goes into the try label's format string.
                        textView.setText(SubscriptionViewHolder.this.getContext().getString(StringIds.adTry, new Object[]{monthlySku.getPrice()}));
                        SpannableString spannableString = new SpannableString(SubscriptionViewHolder.this.getContext().getString(StringIds.adPayJustOnes, new Object[]{unlockAllSku.getPrice()}));
                        // The underline covers the whole one-time-payment text, from index 0 to
                        // its length.
                        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                        TextView textView2 = itemSubscriptionBinding.payJustOnesBtn;
                        Intrinsics.checkNotNullExpressionValue(textView2, "payJustOnesBtn");
                        textView2.setText(spannableString);
                    }
                }
            }
        };
    }

    public final ItemSubscriptionBinding binding;
}
