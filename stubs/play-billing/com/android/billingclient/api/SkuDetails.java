// Stand-in for Google Play Billing Library 3.x (com.android.billingclient:billing, package
// com.android.billingclient.api): only the members this app calls. See BillingClient for what it answers.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final long priceAmountMicros;

    SkuDetails(String sku, String type, long priceAmountMicros) {
        this.sku = sku;
        this.type = type;
        this.priceAmountMicros = priceAmountMicros;
    }

    /** Plain USD prices: 4.99 for a monthly product, 29.99 for an annual one, 49.99 for any other. */
    static SkuDetails of(String sku, String type) {
        long micros = sku.contains("monthly") ? 4_990_000L : sku.contains("annual") ? 29_990_000L : 49_990_000L;
        return new SkuDetails(sku, type, micros);
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return String.format(java.util.Locale.US, "$%.2f", priceAmountMicros / 1e6);
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return "USD";
    }
}
