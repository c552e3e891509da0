// Stand-in for Google Mobile Ads' AdListener under its obfuscated name.
package n5;

public abstract class c_2 {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(m_2 error) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
