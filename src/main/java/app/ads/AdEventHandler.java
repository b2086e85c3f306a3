package app.ads;

/** The events of a native ad, passed on by TrackingAdListener. */
public interface AdEventHandler {
    void onAdShowed(Ad ad);

    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onAdClosed(Ad ad);

    void onAdDismissed(Ad ad);
}
