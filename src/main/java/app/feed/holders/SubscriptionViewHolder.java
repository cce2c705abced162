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
import c.b.a.a.n;

import java.util.Map;

import r.q.p;

import w.g.b.f;

/**
 * Row advertising the monthly subscription and the one-time unlock. Its price texts are filled in
 * only when both entries are available.
 */
public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives SKU details keyed by product id. Whoever owns the observed data must register this
     * observer.
     */
    public final p<Map<String, n>> subscriptionObserver;

    public final Context getContext() {
        View itemView = this.itemView;
        f.b(itemView, "itemView");
        Context context = itemView.getContext();
        f.b(context, "itemView.context");
        return context;
    }

    public SubscriptionViewHolder(View view) {
        super(view);
        this.binding = ItemSubscriptionBinding.bind(view);
        TextView textView = this.binding.description;
        f.b(textView, "binding.description");
        // Set once here, with the app name inserted into the description format.
        textView.setText(getContext().getString(StringIds.adDescription, new Object[]{getContext().getString(StringIds.app_name)}));
        this.subscriptionObserver = new p() {
            @Override
            public void a(Object obj) {
                Map subscriptionSkuDetailsMap = (Map) obj;
                BillingSkus.Companion companion = BillingSkus.companion;
                BillingSkus.queryMonthly();
                // Labels change only when both "monthly_sub" and "unlock_all" are present.
                // Otherwise the row keeps its previous text.
                n monthlySku = (n) subscriptionSkuDetailsMap.get("monthly_sub");
                if (monthlySku != null) {
                    BillingSkus.Companion companion2 = BillingSkus.companion;
                    BillingSkus.queryUnlockAll();
                    n unlockAllSku = (n) subscriptionSkuDetailsMap.get("unlock_all");
                    if (unlockAllSku != null) {
                        ItemSubscriptionBinding itemSubscriptionBinding = SubscriptionViewHolder.this.binding;
                        TextView textView = itemSubscriptionBinding.tryLabel;
                        f.b(textView, "tryLabel");
                        textView.setText(SubscriptionViewHolder.this.getContext().getString(StringIds.adTry, new Object[]{monthlySku.a()}));
                        SpannableString spannableString = new SpannableString(SubscriptionViewHolder.this.getContext().getString(StringIds.adPayJustOnes, new Object[]{unlockAllSku.a()}));
                        // The underline covers the whole string, from 0 to its length.
                        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                        TextView textView2 = itemSubscriptionBinding.payJustOnesBtn;
                        f.b(textView2, "payJustOnesBtn");
                        textView2.setText(spannableString);
                    }
                }
            }
        };
    }

    public final ItemSubscriptionBinding binding;
}
