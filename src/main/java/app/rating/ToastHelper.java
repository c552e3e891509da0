package app.rating;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;
import app.analytics.StringDecoder;

public final class ToastHelper {

    public static final class SafeHandler extends Handler {
        public final Handler delegate;

        public SafeHandler(Handler originalHandler) {
            this.delegate = originalHandler;
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                delegate.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Toast toast;

    public final void showToast(Context appCtx, String message) {

        if (toast == null) {
            toast = Toast.makeText(appCtx, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }

        // Wraps the toast's internal handler so exceptions in it are caught
        try {
            Field tnField = Toast.class.getDeclaredField(StringDecoder.decode("", ""));
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            if (tn != null) {
                Field handlerField = tn.getClass().getDeclaredField(StringDecoder.decode("", ""));
                handlerField.setAccessible(true);
                Handler originalHandler = (Handler) handlerField.get(tn);
                Handler safeHandler = new SafeHandler(originalHandler);
                handlerField.set(tn, safeHandler);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        toast.show();
    }
}
