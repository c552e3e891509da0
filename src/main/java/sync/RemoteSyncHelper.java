package sync;

import android.content.Context;

/** Called when the rate dialog is built; its body isn't in the code, so it does nothing. */
public final class RemoteSyncHelper {
    /**
     * The body is empty; the call has no effect.
     */
    public static void initialize(Context context) {
    }
}
