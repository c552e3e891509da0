// Stand-in for Google Mobile Ads' AdView under its obfuscated name: a banner view that renders nothing; a
// load reports "no fill" to its listener. a() = destroy.
package n5;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    private c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {}

    public void setAdUnitId(String id) {}

    public void setAdListener(c_2 l) { listener = l; }

    public void loadAd(com.google.android.gms.ads.AdRequest request) { m_2.noFill(listener); }

    public void setOnPaidEventListener(q_2 l) {}

    public com.google.android.gms.ads.ResponseInfo getResponseInfo() { return null; }

    public void a() {}
}
