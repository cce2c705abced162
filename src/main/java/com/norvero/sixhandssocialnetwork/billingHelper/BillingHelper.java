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
import app.resources.ObservableValue;
import app.billing.PlayPurchase;
import app.billing.PurchaseDetails;
import app.billing.PurchaseHistoryListener;
import app.common.core.di.AppComponent;

import c.b.a.a.a0_2;
import c.b.a.a.s_2;
import c.b.a.a.w0;
import c.b.a.a.x0;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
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

    public static volatile BillingHelper instance;

    public static final Companion companion = new Companion(null);

    public final Context context;

    public final List<String> subsSkus;
    public final List<String> inAppSkus;

    public BillingClient billingClient;
    public String pendingSku;

    public boolean subsQueried;
    public boolean inAppQueried;
    public boolean setupDone;
    public boolean detailsDone;

    public final ObservableValue<Purchase> purchaseUpdates;
    public final MutableLiveData<List<PurchaseDetails>> purchasesLiveData;
    public final HashSet<String> seenSkus;
    public final ArrayList<PurchaseDetails> purchaseItems;

    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsLiveData;
    public final HashMap<String, SkuDetails> skuDetailsMap;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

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
        ((AppComponent) App2.getComponent()).setUp();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        Log.d(kTag, "ON_CREATE");

        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            billingClient = new BillingClientImpl(true, context, this);
            if (!billingClient.isReady()) {
                Log.d(kTag, "BillingClient: Start connection...");
                billingClient.startConnection(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        Log.d(kTag, "ON_DESTROY");
        if (billingClient.isReady()) {
            Log.d(kTag, "BillingClient can only be used once -- closing connection");
            // Ends the connection of the billing client
            BillingClientImpl impl = (BillingClientImpl) billingClient;
            try {
                impl.d.a();
                if (impl.h != null) {
                    BillingClientImpl.a connection = impl.h;
                    synchronized (connection.a_4) {
                        connection.c_4 = null;
                        connection.b_3 = true;
                    }
                }
                if (impl.h != null && impl.g != null) {
                    c.i.a.b.g.j.a.d("BillingClient", "Unbinding from service.");
                    impl.f.unbindService(impl.h);
                    impl.h = null;
                }
                impl.g = null;
                if (impl.t != null) {
                    impl.t.shutdownNow();
                    impl.t = null;
                }
            } catch (Exception exception) {
                c.i.a.b.g.j.a.g("BillingClient",
                        "There was an exception while ending connection: " + String.valueOf(exception));
            } finally {
                impl.a_4 = 3;
            }
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

    // Monitor the status of the connection to the Google Play
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Log.d(kTag, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        if (responseCode == 0) {
            skuDetailsMap.clear();
            querySkuDetails2("subs", subsSkus);
            querySkuDetails2("inapp", inAppSkus);
            if (subsQueried && inAppQueried) {
                queryPurchases2("inapp");
                queryPurchases2("subs");
                if (purchaseItems.isEmpty()) {
                    queryPurchaseHistoryAsync();
                } else {
                    purchasesLiveData.k(purchaseItems);
                }
                skuDetailsLiveData.k(skuDetailsMap);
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
        Scheduler scheduler = Schedulers.a_4;
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        Completable delayed = new CompletableDelay(source, 2000L, unit, scheduler, false)
                .f(Schedulers.b_3)
                .c(AndroidSchedulers.mainThread());
        Action reconnect = new Action() {
            @Override
            public final void run() {
                billingClient.startConnection(BillingHelper.this);
            }
        };
        ObjectHelper.requireNonNull(reconnect, "onComplete is null");
        delayed.subscribe(new CallbackCompletableObserver(reconnect));
    }

    /**
     * Launch the billing flow. This method is responsible for the setup of billing
     * flow parameters and launching it
     *
     * @param params settings
     */
    public final int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.g.get(0).getSku();
        String oldSku = params.c;
        pendingSku = sku;
        Log.i(kTag, "launchBillingFlow: sku: " + sku + ", oldSku: " + oldSku);
        if (!billingClient.isReady()) {
            Log.e(kTag, "launchBillingFlow: BillingClient is not ready");
        }

        BillingClientImpl impl = (BillingClientImpl) billingClient;
        BillingResult billingResult;
        launch:
        {
            if (!impl.isReady()) {
                billingResult = a0_2.n;
                impl.h(billingResult);
            } else {
                ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
                skuDetailsParamsList.addAll(params.g);
                SkuDetails skuDetails = skuDetailsParamsList.get(0);
                String skuType = skuDetails.getType();

                if (skuType.equals("subs") && !impl.i) {
                    c.i.a.b.g.j.a.g("BillingClient", "Current client doesn't support subscriptions.");
                    billingResult = a0_2.p;
                    impl.h(billingResult);
                } else {
                    boolean isSubscriptionUpgradeOrDowngrade = params.c != null;
                    if (isSubscriptionUpgradeOrDowngrade && !impl.j) {
                        c.i.a.b.g.j.a.g("BillingClient", "Current client doesn't support subscriptions update.");
                        billingResult = a0_2.q;
                        impl.h(billingResult);
                    } else {
                        boolean isAlternativeBillingOnly = params.h || params.b != null || params.e != null
                                || params.f != 0 || params.a;
                        if (isAlternativeBillingOnly && !impl.l) {
                            c.i.a.b.g.j.a.g("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            billingResult = a0_2.h;
                            impl.h(billingResult);
                        } else if (skuDetailsParamsList.size() > 1 && !impl.r) {
                            c.i.a.b.g.j.a.g("BillingClient", "Current client doesn't support multi-item purchases.");
                            billingResult = a0_2.r;
                            impl.h(billingResult);
                        } else {
                            String extraParams = "";
                            for (int index = 0; index < skuDetailsParamsList.size(); index++) {
                                extraParams = extraParams + String.valueOf(skuDetailsParamsList.get(index));
                                if (index < skuDetailsParamsList.size() - 1) {
                                    extraParams = extraParams.concat(", ");
                                }
                            }

                            c.i.a.b.g.j.a.d("BillingClient",
                                    "Constructing buy intent for " + extraParams + ", item type: " + skuType);
                            Future<?> future;
                            if (impl.l) {
                                boolean nullOfferIdToken = impl.n;
                                boolean isBillingLibraryVersionSupported = impl.s;
                                Bundle buyIntentExtraParams = new Bundle();
                                buyIntentExtraParams.putString("playBillingLibraryVersion", impl.b_3);
                                int prorationMode = params.f;
                                if (prorationMode != 0) {
                                    buyIntentExtraParams.putInt("prorationMode", prorationMode);
                                }

                                if (!TextUtils.isEmpty(params.b)) {
                                    buyIntentExtraParams.putString("accountId", params.b);
                                }

                                if (!TextUtils.isEmpty(params.e)) {
                                    buyIntentExtraParams.putString("obfuscatedProfileId", params.e);
                                }

                                if (params.h) {
                                    buyIntentExtraParams.putBoolean("vr", true);
                                }

                                if (!TextUtils.isEmpty(params.c)) {
                                    buyIntentExtraParams.putStringArrayList("skusToReplace",
                                            new ArrayList<String>(Arrays.asList(new String[]{params.c})));
                                }

                                if (!TextUtils.isEmpty(params.d)) {
                                    buyIntentExtraParams.putString("oldSkuPurchaseToken", params.d);
                                }

                                if (nullOfferIdToken && isBillingLibraryVersionSupported) {
                                    buyIntentExtraParams.putBoolean("enablePendingPurchases", true);
                                }

                                if (!skuDetails.g().isEmpty()) {
                                    buyIntentExtraParams.putString("skuDetailsToken", skuDetails.g());
                                }

                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> skuOfferIdToken = new ArrayList<>();
                                Iterator<SkuDetails> iterator = skuDetailsParamsList.iterator();
                                boolean hasOfferIdToken = false;

                                while (iterator.hasNext()) {
                                    SkuDetails skuDetailsParams = iterator.next();
                                    if (!skuDetailsParams.g().isEmpty()) {
                                        skuDetailsTokens.add(skuDetailsParams.g());
                                    }

                                    String offerIdToken = "";

                                    try {
                                        String skuDetailsJson = skuDetailsParams.a;
                                        offerIdToken = (new JSONObject(skuDetailsJson)).optString("offer_id_token");
                                    } catch (JSONException exception) {
                                    }

                                    skuOfferIdToken.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                }

                                if (!skuDetailsTokens.isEmpty()) {
                                    buyIntentExtraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (hasOfferIdToken) {
                                    if (!impl.r) {
                                        billingResult = a0_2.i;
                                        impl.h(billingResult);
                                        break launch;
                                    }
                                    buyIntentExtraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdToken);
                                }

                                if (!TextUtils.isEmpty(skuDetails.f())) {
                                    buyIntentExtraParams.putString("skuPackageName", skuDetails.f());
                                }

                                if (!TextUtils.isEmpty(impl.u)) {
                                    buyIntentExtraParams.putString("accountName", impl.u);
                                }

                                if (skuDetailsParamsList.size() > 1) {
                                    ArrayList<String> additionalSkusList = new ArrayList<>(skuDetailsParamsList.size() - 1);

                                    for (int index = 1; index < skuDetailsParamsList.size(); index++) {
                                        additionalSkusList.add(skuDetailsParamsList.get(index).getSku());
                                    }

                                    buyIntentExtraParams.putStringArrayList("additionalSkus", additionalSkusList);
                                }
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackageName = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    buyIntentExtraParams.putString("proxyPackage", proxyPackageName);

                                    try {
                                        String proxyPackageVersion = impl.e.getPackageManager()
                                                .getPackageInfo(proxyPackageName, 0).versionName;
                                        buyIntentExtraParams.putString("proxyPackageVersion", proxyPackageVersion);
                                    } catch (PackageManager.NameNotFoundException exception) {
                                        buyIntentExtraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                int apiVersion = impl.n ? 9 : (params.h ? 7 : 6);
                                future = impl.i(new x0(impl, apiVersion, skuDetails, skuType, params,
                                        buyIntentExtraParams), 5000L, (Runnable) null);
                            } else {
                                future = isSubscriptionUpgradeOrDowngrade
                                        ? impl.i(new w0(impl, params, skuDetails), 5000L, (Runnable) null)
                                        : impl.i(new s_2(impl, skuDetails, skuType), 5000L, (Runnable) null);
                            }

                            try {
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = c.i.a.b.g.j.a.a(buyIntentBundle, "BillingClient");
                                String debugMessage = c.i.a.b.g.j.a.f(buyIntentBundle, "BillingClient");
                                if (responseCode != 0) {
                                    c.i.a.b.g.j.a.g("BillingClient",
                                            "Unable to buy item, Error response code: " + responseCode);
                                    BillingResult.Builder resultBuilder = BillingResult.newBuilder();
                                    resultBuilder.a = responseCode;
                                    resultBuilder.b = debugMessage;
                                    billingResult = resultBuilder.build();
                                    impl.d.b.a_4.onPurchasesUpdated(billingResult, null);
                                    break launch;
                                }

                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException exception) {
                                c.i.a.b.g.j.a.g("BillingClient", "Time out while launching billing flow: ; for sku: "
                                        + extraParams + "; try to reconnect");
                                billingResult = a0_2.o;
                                impl.h(billingResult);
                                break launch;
                            } catch (Exception exception) {
                                c.i.a.b.g.j.a.g("BillingClient", "Exception while launching billing flow: ; for sku: "
                                        + extraParams + "; try to reconnect");
                                billingResult = a0_2.n;
                                impl.h(billingResult);
                                break launch;
                            }

                            billingResult = a0_2.m;
                        }
                    }
                }
            }
        }

        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Log.d(kTag, "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
        return responseCode;
    }

    public final void querySkuDetails2(final String type, List<String> skusList) {
        if (skusList.isEmpty()) {
            setQueryFinished(type);
        } else {
            Log.d(kTag, "querySkuDetails(type: " + type + ", skusList: " + skusList + ")");
            ArrayList<String> skuQueryList = new ArrayList<>(skusList);
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = type;
            params.b = skuQueryList;
            Log.i(kTag, "querySkuDetailsAsync(type: " + type + ")");

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                    setQueryFinished(type);

                    int responseCode = result.a;
                    String debugMessage = result.b;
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

                    queryPurchases2(type);
                    if (subsQueried && inAppQueried) {
                        Log.i(kTag, "all sku details retrieved");
                        queryPurchases2("inapp");
                        queryPurchases2("subs");
                        if (purchaseItems.isEmpty()) {
                            queryPurchaseHistoryAsync();
                        } else {
                            purchasesLiveData.k(purchaseItems);
                        }
                        skuDetailsLiveData.k(skuDetailsMap);
                    }
                }
            });
        }
    }

    // Updates the list of purchases when Google Play reports a change
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Log.d(kTag, "onPurchasesUpdated: " + responseCode + " " + debugMessage);
        switch (responseCode) {
            case 1:
                Log.i(kTag, "onPurchasesUpdated: User canceled the purchase");
                break;
            case 0:
                if (purchases == null) {
                    Log.d(kTag, "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(purchases);
                }

                purchasesLiveData.k(purchaseItems);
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
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(type);
        List<Purchase> purchaseList = purchasesResult.a;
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
        StringBuilder message = (new StringBuilder("processPurchases: "))
                .append(purchases != null ? Integer.valueOf(purchases.size()) : null);
        Log.d(kTag, message.append(" purchase(s)").toString());
        if (purchases != null) {
            Iterator<? extends Purchase> iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchaseObj = iterator.next();

                // Purchased but not yet acknowledged
                if (purchaseObj.getPurchaseState() == 1 && !purchaseObj.c.optBoolean("acknowledged", true)) {
                    SkuDetails skuDetails = skuDetailsMap.get(purchaseObj.getSku());
                    if (skuDetails != null) {
                        String skuType = skuDetails.getType();
                        if (skuType != null) {
                            if (skuType.equals("subs")) {
                                String purchaseToken = purchaseObj.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams(null);
                                acknowledgeParams.a = purchaseToken;
                                billingClient.acknowledgePurchase(acknowledgeParams, this);
                            } else {
                                String purchaseToken = purchaseObj.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                ConsumeParams consumeParams = new ConsumeParams(null);
                                consumeParams.a = purchaseToken;
                                billingClient.consumeAsync(consumeParams, this);
                            }
                        }
                    }
                }

                String sku = pendingSku;
                if (sku != null && sku.equals(purchaseObj.getSku())) {
                    purchaseUpdates.k(purchaseObj);
                }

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
        billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryListener(this, "inapp"));
        billingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryListener(this, "subs"));
    }

    public final void setQueryFinished(String skuType) {
        if ("subs".equals(skuType)) {
            subsQueried = true;
        } else {
            inAppQueried = true;
        }
    }
}
