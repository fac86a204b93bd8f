// Stand-in for the PackageList that React Native's autolinking generates: the autolinked
// packages, none here.
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

public class PackageList {
    public PackageList(Application application) {
    }

    /** A new mutable list each call, so the app can add its own packages to it. */
    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
