// Stand-in for Google Mobile Ads' AdSize under its obfuscated name: a/b = width/height in dp, d = adaptive,
// a(ctx)/b(ctx) = width/height in pixels.
package n5;

import android.content.Context;

public class g_2 {
    public final int a;
    public final int b;
    public boolean d;

    public g_2(int width, int height) {
        a = width;
        b = height;
    }

    public int a(Context context) {
        return Math.round(a * context.getResources().getDisplayMetrics().density);
    }

    public int b(Context context) {
        return Math.round(b * context.getResources().getDisplayMetrics().density);
    }
}
