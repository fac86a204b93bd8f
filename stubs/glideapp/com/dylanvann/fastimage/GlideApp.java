// Stand-in for the GlideApp class that Glide's annotation processor generates inside the
// react-native-fast-image library: it hands every call on to Glide itself.
package com.dylanvann.fastimage;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
