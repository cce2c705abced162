package com.norvero.abstracta;

import android.app.Activity;

import app.binding.BillingListener;
import app.core.resources.BillingCallbacks;
import c.b.a.a.b;
import c.b.a.a.d;
import c.b.a.a.g;
import c.b.a.a.h;
import c.b.a.a.i;
import c.b.a.a.j;
import c.b.a.a.k;
import c.b.a.a.m;
import c.b.a.a.n;
import c.b.a.a.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Billing implements BillingCallbacks, m, b, i {
    public static final String[] INAPP_SKUS = new String[] {
            "unlock_all", "unlock_all_sale"
    };
    public static final String[] SUBS_SKUS = new String[] {
            "monthly_sub", "annual_sub"
    };
    public static final Set<String> ALL_SKUS = new HashSet<String>() {{
        add("unlock_all_sale");
        add("unlock_all");
        add("annual_sub");
        add("monthly_sub");
    }};
    public HashMap<String, Boolean> purchased = new HashMap<>();
    public HashMap<String, String> prices = new HashMap<>();
    public HashMap<String, Long> priceMicros = new HashMap<>();
    public HashMap<String, n> productDetails = new HashMap<>();
    public boolean billingReady = false;
    public boolean subsQueried = false;
    public boolean inappQueried = false;
    public Activity activity;
    public Set<PendingAction> pendingActions = new HashSet<>();
    public c.b.a.a.c_2 client;

    public Billing(final Activity activity) {
        this.activity = activity;
        if(this.activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        client = new d(true, activity, this);
        client.g(new BillingListener(this));
    }

    public static void queryProductDetails(Billing billing, final String productType,
                                           List<String> skuList) {
        for(String sku : skuList) {
            billing.purchased.put(sku, false);
        }

        final ArrayList<String> skuListFinal = new ArrayList<>(skuList);
        o p = new o();
        p.a = productType;
        p.b = skuListFinal;
        billing.client.f(p, (billingResult, productDetailsList) -> billing.onProductDetails(billingResult, productDetailsList));
    }

    public static void handlePurchases(Billing billing, List<j> purchases) {
        for (j purchase : purchases) {
            billing.acknowledgePurchase(purchase);
            if (purchase.a() == 1) {
                billing.purchased.put(purchase.c(), true);
            }
        }
        if(billing.hasUnlockAllPurchase()) {
            billing.purchased.put("unlock_all", true);
        }
    }

    public final void acknowledgePurchase(j purchase) {
        // only purchased and not yet acknowledged items
        if (purchase.a() != 1
                || purchase.c.optBoolean("acknowledged", true)) {
            return;
        }

        if(!productDetails.containsKey(purchase.c())) return;

        if(productDetails.get(purchase.c()).e().equals("subs")) {
            String token = purchase.b();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            c.b.a.a.a acknowledgePurchaseParams = new c.b.a.a.a(null);
            acknowledgePurchaseParams.a = token;
            client.a(acknowledgePurchaseParams, this);
        } else {
            String token = purchase.b();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            h params = new h(null);
            params.a = token;
            client.b(params, this);
        }
    }

    @Override
    public void d(g billingResult, List<j> purchases) {
        if(billingResult.a == 0
                && purchases != null
                && !purchases.isEmpty()) {
            handlePurchases(this, purchases);
        }
    }

    public boolean hasUnlockAllPurchase() {
        for(String sku : ALL_SKUS) {
            if(purchased.get(sku)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void g(g billingResult) {

    }

    @Override
    public void l(g billingResult, String outToken) {

    }

    public void onProductDetails(g billingResult, List<n> productDetailsList) {
        billingReady = (billingResult.a == 0);
        if(billingReady) {
            for(n product : productDetailsList) {
                prices.put(product.d(), product.a());
                productDetails.put(product.d(), product);
                priceMicros.put(product.d(), product.b());
            }
        }
    }

    public void onPurchaseHistory(String productType, g billingResult,
                                  List<k> purchasesList) {
        billingReady = (billingResult.a == 0);
        if(billingReady && purchasesList != null) {
            for(k purchase : purchasesList) {
                purchased.put(purchase.a(), true);
            }
            if(hasUnlockAllPurchase()) {
                purchased.put("unlock_all", true);
            }
            if(productType == "subs") {
                subsQueried = true;
            }else{
                inappQueried = true;
            }
            if(subsQueried && inappQueried) {
                runPendingActions();
            }
        }
    }

    public final void runPendingActions() {
        for(PendingAction pend : pendingActions) {
            pend.run(this);
        }
        pendingActions.clear();
    }

    public interface PendingAction {
        void run(Billing billing);
    }
}
