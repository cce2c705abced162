/*
 * Common view of a purchase, live or historical: its SKU and purchase token.
 */
package app.billing;

public interface PurchaseDetails {
    String getPurchaseToken();

    String getSku();
}
