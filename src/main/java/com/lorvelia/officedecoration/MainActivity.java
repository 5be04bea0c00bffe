/*
 * Runs the JavaScript component OfficeDecoration with developer support off, handing React Native
 * the built-in package and then the app's package built with this activity.
 */
package com.lorvelia.officedecoration;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * Hosts the JavaScript app "OfficeDecoration" and hands React Native the app's native modules.
 */
public class MainActivity extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        return "OfficeDecoration";
    }

    @Override
    protected boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        // The test tells the app package apart as the one that is not MainReactPackage.
        return Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                new MReactPackage(this));
    }
}
