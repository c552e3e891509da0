// Stand-in for Google Mobile Ads' debug-log updater (not served here): there is no ad service to update, so the task completes at once.
package settings;

import android.content.Context;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class UpdaterHolder {
    public UpdaterHolder(Context context) {
    }

    public Future<Void> update() {
        return CompletableFuture.completedFuture(null);
    }
}
