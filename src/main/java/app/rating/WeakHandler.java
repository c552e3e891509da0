package app.rating;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakHandler<T extends WeakHandler.MessageCallback> extends Handler {
    public final WeakReference<T> callbackRef;

    public interface MessageCallback {
        void onMessage(Message message);
    }

    public WeakHandler(T callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void handleMessage(Message message) {
        MessageCallback messageCallback = this.callbackRef.get();
        if (messageCallback != null) {
            try {
                messageCallback.onMessage(message);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
