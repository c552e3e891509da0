// Stand-in for Play Core's dialog wrapper screen (not served here), which the in-app review shows through;
// AppOpenManager tells it apart by class. It shows nothing and closes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
