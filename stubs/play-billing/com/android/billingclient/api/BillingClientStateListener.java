// Stand-in for Google Play Billing Library 3.x (com.android.billingclient:billing, package
// com.android.billingclient.api): only the members this app calls. See BillingClient for what it answers.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
