/*
 * Display-time callbacks for an ad: opened, showed, clicked, closed or failed.
 */
package app.ads;

public interface AdListener {

    public void onAdShowed(Ad ad);

    public void onAdClicked(Ad ad);

    public void onAdClosed(Ad ad);

    public void onAdOpened(Ad ad);

    public void onAdFailed(Ad ad, AdError error);

}
