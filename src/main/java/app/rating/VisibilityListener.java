package app.rating;

import android.view.View;

public final class VisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final int visibility;

    public VisibilityListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        this.view.setSystemUiVisibility(this.visibility);
    }
}
