package app.rating;

import android.view.View;
import android.view.Window;

public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public FullscreenListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        this.window.getDecorView().setSystemUiVisibility(13312);
    }
}
