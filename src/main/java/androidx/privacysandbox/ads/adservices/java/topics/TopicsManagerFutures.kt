package androidx.privacysandbox.ads.adservices.java.topics

import androidx.fragment.app.q_2
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsManagerFutures {
    class Api33Ext4JavaImpl(topicsManager: l1.f_2) : TopicsManagerFutures() {
        val topicsManager: q_2 = topicsManager

        fun getTopicsAsync(request: l1.a_2): ListenableFuture<l1.b_2> {
            return CoroutineScope(Dispatchers.Main).async { topicsManager.e(request) }.asListenableFuture()
        }
    }
}
