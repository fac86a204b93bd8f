// Stand-in for React Native's ReactActivity: the JavaScript bundle is not part of this project,
// so the screen shows the main component's name in a plain view.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ReactActivity extends Activity {

    @Nullable
    protected String getMainComponentName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(getMainComponentName());
        setContentView(view);
    }
}
