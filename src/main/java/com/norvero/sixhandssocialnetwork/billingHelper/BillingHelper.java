/*
 * Connects to Google Play Billing on ON_CREATE, loads product details for a fixed set of
 * subscription and in-app SKUs, then loads owned purchases and publishes details and purchases
 * through LiveData. A successful setup starts one details query per product type. Each answer
 * marks its type finished, and once both are marked, purchases of both types are queried and
 * either posted or, when none are known, a history query is started. Purchases from queries and
 * from purchase updates all pass through processPurchases, which acknowledges or consumes them,
 * keeps one entry per SKU and signals the SKU chosen in launchBillingFlow. A lost connection is
 * retried after two seconds.
 */
package com.norvero.sixhandssocialnetwork.billingHelper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.resources.App2;
import app.resources.BillingSkus;
import app.resources.ObservableValue;
import app.billing.PlayPurchase;
import app.billing.PurchaseDetails;
import app.billing.PurchaseHistoryListener;


import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDelay;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helps to work with Google Play billing. It listens to the lifecycle to create
 * and destroy the billing client and exposes the results as LiveData.
 */
public final class BillingHelper implements LifecycleObserver, PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener, ConsumeResponseListener, BillingClientStateListener {
    private static final String kTag = "BillingHelper";

    /**
     * Process-wide singleton, assigned only inside getInstance under the companion's lock;
     * volatile makes that write visible to threads reading the field directly.
     */
    public static volatile BillingHelper instance;

    public static final Companion companion = new Companion(null);

    public final Context context;

    /**
     * SKU ids queried for details as subscriptions; an empty list marks its type finished without
     * any query.
     */
    public final List<String> subsSkus;
    public final List<String> inAppSkus;

    /**
     * Built anew on every ON_CREATE and null until create has run; every query, launch,
     * acknowledge and consume goes through it.
     */
    public BillingClient billingClient;
    /**
     * SKU of the latest launchBillingFlow call, used to pick which processed purchases reach
     * purchaseUpdates; this class never clears it.
     */
    public String pendingSku;

    /**
     * Set by setQueryFinished once the details query of each type has answered or been skipped;
     * never reset, so they stay true across reconnects.
     */
    public boolean subsQueried;
    public boolean inAppQueried;
    public boolean setupDone;
    public boolean detailsDone;

    /**
     * Receives each processed purchase whose SKU equals pendingSku.
     */
    public final ObservableValue<Purchase> purchaseUpdates;
    public final MutableLiveData<List<PurchaseDetails>> purchasesLiveData;
    /**
     * SKUs already in purchaseItems, so the list holds one entry per SKU, built from the first
     * purchase seen.
     */
    public final HashSet<String> seenSkus;
    /**
     * Only grows over the helper's life and is posted as the same list object each time.
     */
    public final ArrayList<PurchaseDetails> purchaseItems;

    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsLiveData;
    /**
     * Filled from details answers keyed by SKU and cleared on each successful setup;
     * processPurchases needs an entry here to choose between acknowledge and consume.
     */
    public final HashMap<String, SkuDetails> skuDetailsMap;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The one helper of the process, built on first use with the shop's subscriptions and
         * in-app products.
         */
        public BillingHelper getInstance(Context context) {
            // Locks the companion so two first callers cannot build two helpers.
            synchronized (this) {
                if (instance == null) {
                    // The application context keeps the singleton from holding the caller's
                    // Activity alive.
                    instance = new BillingHelper(context.getApplicationContext(),
                            Arrays.asList(BillingSkus.monthlySub, BillingSkus.annualSub,
                                    BillingSkus.singleMonthlySub, BillingSkus.singleAnnualSub,
                                    BillingSkus.monthlySubAlt, BillingSkus.annualSubAlt),
                            Arrays.asList(BillingSkus.unlockAll), null);
                }
                return instance;
            }
        }
    }

    /**
     * Stores the SKU lists as given; no connection is made until create runs.
     */
    public BillingHelper(Context context, List subsSkus, List inAppSkus, DefaultConstructorMarker marker) {
        purchaseUpdates = new ObservableValue<>();
        this.purchasesLiveData = new MutableLiveData<>();
        this.seenSkus = new HashSet<>();
        this.purchaseItems = new ArrayList<>();
        this.skuDetailsLiveData = new MutableLiveData<>();
        this.skuDetailsMap = new HashMap<>();

        this.context = context;
        this.subsSkus = subsSkus;
        this.inAppSkus = inAppSkus;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        Log.d(kTag, "ON_CREATE");

        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // The Play Billing library requires enablePendingPurchases before build; this helper
            // is set as the purchase update listener.
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
            if (!billingClient.isReady()) {
                Log.d(kTag, "BillingClient: Start connection...");
                // The answer arrives in onBillingSetupFinished, or in onBillingServiceDisconnected
                // if the connection drops.
                billingClient.startConnection(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        Log.d(kTag, "ON_DESTROY");
        // Ends only a ready client; an exception from endConnection is logged and not rethrown, so
        // destruction goes on.
        if (billingClient.isReady()) {
            Log.d(kTag, "BillingClient can only be used once -- closing connection");
            // Ends the connection of the billing client
            try {
                billingClient.endConnection();
            } catch (Exception exception) {
                Log.w("BillingClient",
                        "There was an exception while ending connection: " + String.valueOf(exception));
            }
        }
    }

    /**
     * Result of each consumeAsync started in processPurchases; nothing is done with it.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }

    /**
     * Result of each acknowledgePurchase started in processPurchases; nothing is done with it.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

    // Monitor the status of the connection to the Google Play
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d(kTag, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        // 0 is OK; on any other code this method does nothing more and schedules no retry.
        if (responseCode == 0) {
            // Drops details from an earlier connection before the new queries refill the map.
            skuDetailsMap.clear();
            querySkuDetails2("subs", subsSkus);
            querySkuDetails2("inapp", inAppSkus);
            // True here only when both SKU lists were empty and marked finished at once, or the
            // flags stayed set from an earlier connection; otherwise these steps run in the
            // details callback.
            if (subsQueried && inAppQueried) {
                queryPurchases2("inapp");
                queryPurchases2("subs");
                // With no current purchases the history of both types is requested instead of
                // posting an empty list.
                if (purchaseItems.isEmpty()) {
                    queryPurchaseHistoryAsync();
                } else {
                    purchasesLiveData.setValue(purchaseItems);
                }
                skuDetailsLiveData.setValue(skuDetailsMap);
            }
        }
    }

    // This method is called when connection to the Google Play is lost
    @Override
    public void onBillingServiceDisconnected() {
        Log.d(kTag, "onBillingServiceDisconnected");
        // Reconnects after a delay of two seconds
        Completable source = Completable.create(CompleteOnSubscribe.INSTANCE);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The source completes at once, so this delay makes a 2000 ms timer on the computation
        // scheduler; completion is delivered on the main thread, where the reconnect runs.
        Completable delayed = new CompletableDelay(source, 2000L, unit, scheduler, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Action reconnect = new Action() {
            @Override
            public final void run() {
                // Restarts the existing client with this helper as listener, so success leads back
                // to onBillingSetupFinished.
                billingClient.startConnection(BillingHelper.this);
            }
        };
        ObjectHelper.requireNonNull(reconnect, "onComplete is null");
        // Each disconnect schedules one retry; the subscription is not kept, so it cannot be
        // cancelled.
        delayed.subscribe(new CallbackCompletableObserver(reconnect));
    }

    /**
     * Launch the billing flow. This method is responsible for the setup of billing
     * flow parameters and launching it
     *
     * @param params settings
     */
    public final int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSku();
        String oldSku = params.getOldSku();
        // Stored before launching so the resulting purchase can be matched in processPurchases.
        pendingSku = sku;
        Log.i(kTag, "launchBillingFlow: sku: " + sku + ", oldSku: " + oldSku);
        // Only logs; the launch is still attempted and the returned code reports the outcome.
        if (!billingClient.isReady()) {
            Log.e(kTag, "launchBillingFlow: BillingClient is not ready");
        }

        BillingResult billingResult;
        billingResult = billingClient.launchBillingFlow(activity, params);

        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d(kTag, "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
        // Returns the raw BillingClient response code, where 0 means the flow was launched.
        return responseCode;
    }

    /**
     * Requests details for one product type; answers fill skuDetailsMap and, once both types are
     * finished, trigger loading and publishing of purchases.
     */
    public final void querySkuDetails2(final String type, List<String> skusList) {
        // An empty list counts as finished at once, with no callback and so no purchase query from
        // here.
        if (skusList.isEmpty()) {
            setQueryFinished(type);
        } else {
            Log.d(kTag, "querySkuDetails(type: " + type + ", skusList: " + skusList + ")");
            ArrayList<String> skuQueryList = new ArrayList<>(skusList);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skuQueryList).build();
            Log.i(kTag, "querySkuDetailsAsync(type: " + type + ")");

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                    // Marked finished before the code is checked, so a failed query still counts
                    // and the final step can run with that type's details absent.
                    setQueryFinished(type);

                    int responseCode = result.getResponseCode();
                    String debugMessage = result.getDebugMessage();
                    // Codes follow BillingClient responses: -2 feature unsupported, 1 canceled, 7
                    // already owned and 8 not owned are logged as wtf; -1 and 2 to 6 are service
                    // or request errors; only 0 stores details.
                    switch (responseCode) {
                        case -2:
                        case 1:
                        case 7:
                        case 8:
                            Log.wtf(kTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            break;
                        case -1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            Log.e(kTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            break;
                        case 0:
                            Log.i(kTag, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            if (skuDetailsList != null) {
                                for (SkuDetails details : skuDetailsList) {
                                    skuDetailsMap.put(details.getSku(), details);
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    // Loads this type's purchases now; the both-type load below may repeat it, and
                    // seenSkus keeps purchaseItems free of repeated SKUs.
                    queryPurchases2(type);
                    // Runs in whichever callback finds both flags set; for example, with an empty
                    // subs list, the in-app answer runs it.
                    if (subsQueried && inAppQueried) {
                        Log.i(kTag, "all sku details retrieved");
                        queryPurchases2("inapp");
                        queryPurchases2("subs");
                        if (purchaseItems.isEmpty()) {
                            queryPurchaseHistoryAsync();
                        } else {
                            purchasesLiveData.setValue(purchaseItems);
                        }
                        // Posts the same map object that later setups clear and refill.
                        skuDetailsLiveData.setValue(skuDetailsMap);
                    }
                }
            });
        }
    }

    // Updates the list of purchases when Google Play reports a change
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d(kTag, "onPurchasesUpdated: " + responseCode + " " + debugMessage);
        // Codes not listed, such as 6, are only logged above.
        switch (responseCode) {
            case 1:
                Log.i(kTag, "onPurchasesUpdated: User canceled the purchase");
                break;
            case 0:
                // A null list goes on to processPurchases, which then only logs, and the current
                // items are posted unchanged.
                if (purchases == null) {
                    Log.d(kTag, "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(purchases);
                }

                // Posts the whole accumulated list, not only the purchases in this update.
                purchasesLiveData.setValue(purchaseItems);
                break;
            case 5:
                Log.e(kTag, "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
                break;
            case 7:
                Log.i(kTag, "onPurchasesUpdated: The user already owns this item");
        }
    }

    /**
     * Queries the purchases of the given type known to Google Play
     */
    public final void queryPurchases2(String type) {
        Log.d(kTag, "queryPurchases(type: " + type + ")");
        // Returns at once with the purchases the client reports for this type, with no callback.
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(type);
        List<Purchase> purchaseList = purchasesResult.getPurchasesList();
        if (purchaseList == null) {
            Log.i(kTag, "queryPurchases: null purchase list");
            processPurchases(null);
        } else {
            processPurchases(purchaseList);
        }
    }

    /**
     * Process the list of recent purchases
     *
     * @param purchases purchases from Google Play
     */
    public final void processPurchases(List<? extends Purchase> purchases) {
        // For three purchases this logs "processPurchases: 3 purchase(s)"; for null it logs "null
        // purchase(s)".
        StringBuilder message = (new StringBuilder("processPurchases: "))
                .append(purchases != null ? Integer.valueOf(purchases.size()) : null);
        Log.d(kTag, message.append(" purchase(s)").toString());
        if (purchases != null) {
            Iterator<? extends Purchase> iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchaseObj = iterator.next();

                // Purchased but not yet acknowledged
                if (purchaseObj.getPurchaseState() == 1 && !purchaseObj.isAcknowledged()) {
                    SkuDetails skuDetails = skuDetailsMap.get(purchaseObj.getSku());
                    // Without details for the SKU the purchase is neither acknowledged nor
                    // consumed, but it is still recorded below.
                    if (skuDetails != null) {
                        String skuType = skuDetails.getType();
                        if (skuType != null) {
                            // Subscriptions are acknowledged, which keeps them owned; any other
                            // type is consumed, which lets it be bought again.
                            if (skuType.equals("subs")) {
                                String purchaseToken = purchaseObj.getPurchaseToken();
                                if (purchaseToken == null) {
                                    // A purchase without a token ends processing of the rest of
                                    // the list with this exception.
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                billingClient.acknowledgePurchase(acknowledgeParams, this);
                            } else {
                                String purchaseToken = purchaseObj.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                billingClient.consumeAsync(consumeParams, this);
                            }
                        }
                    }
                }

                String sku = pendingSku;
                // Signals every matching purchase, including ones later returned by plain queries,
                // not only the one from the flow.
                if (sku != null && sku.equals(purchaseObj.getSku())) {
                    purchaseUpdates.setValue(purchaseObj);
                }

                // The first purchase per SKU wins; later purchases of that SKU, even in a newer
                // state, are not added.
                if (!seenSkus.contains(purchaseObj.getSku())) {
                    seenSkus.add(purchaseObj.getSku());
                    purchaseItems.add(new PlayPurchase(purchaseObj));
                }
            }
        }
    }

    /**
     * Queries the purchase history of in-app products and subscriptions
     */
    public final void queryPurchaseHistoryAsync() {
        // Both history requests go out back to back; each answer goes to its own listener, built
        // with this helper and the type.
        billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryListener(this, "inapp"));
        billingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryListener(this, "subs"));
    }

    public final void setQueryFinished(String skuType) {
        // Any type other than "subs", null included, marks the in-app query as finished.
        if ("subs".equals(skuType)) {
            subsQueried = true;
        } else {
            inAppQueried = true;
        }
    }
}
