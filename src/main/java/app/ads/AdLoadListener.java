/*
 * Callback pair reporting whether loading an Ad succeeded or failed with an AdError.
 */
package app.ads;

public interface AdLoadListener {
    void onAdLoaded(Ad ad);

    void onAdFailed(Ad ad, AdError adError);
}
