// Stand-in for Google Mobile Ads' FullScreenContentCallback under its obfuscated name.
package n5;

public abstract class l_2 {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(a_2 error) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
