// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under its obfuscated name.
package y5;

public abstract class b_2 {
    public void onAdLoaded(a_2 ad) {}
    public void onAdFailedToLoad(n5.m_2 error) {}
}
