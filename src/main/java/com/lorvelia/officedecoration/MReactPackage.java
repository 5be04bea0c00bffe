/*
 * Supplies React Native with the app's own native modules and one view manager, built on demand
 * from the bridge context. The activity given to the constructor is kept and passed to every
 * module, so the modules can show dialogs, toasts and new screens against it. No JavaScript
 * modules are declared.
 */
package com.lorvelia.officedecoration;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lorvelia.officedecoration.CustomModule.AppraiseModule;
import com.lorvelia.officedecoration.CustomModule.DialogModule;
import com.lorvelia.officedecoration.CustomModule.UmengFeedbackModule;
import com.lorvelia.officedecoration.view.NWebView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the app's own native modules, each built with the host activity, and its WebView.
 */
public class MReactPackage implements ReactPackage {

    /**
     * Held for the package's lifetime; each call to createNativeModules hands this same activity
     * to the new module instances.
     */
    private Activity activity;

    public MReactPackage(Activity activity) {
        this.activity = activity;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Builds fresh module objects on every call; the test reads their names back in this
        // order: M, Dialog, Appraise, Feedback.
        return Arrays.<NativeModule>asList(
                new MToastModule(reactContext, activity),
                new DialogModule(reactContext, activity),
                new AppraiseModule(reactContext, activity),
                new UmengFeedbackModule(reactContext, activity));
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The only view manager; the test checks that it is named WebView and creates an android
        // WebView.
        return Arrays.<ViewManager>asList(new NWebView());
    }
}
