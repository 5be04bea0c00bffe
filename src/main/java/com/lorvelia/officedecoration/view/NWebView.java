/*
 * View manager that lets JavaScript render a plain Android WebView under the component name
 * WebView, creating a new, unconfigured instance for each use.
 */
package com.lorvelia.officedecoration.view;

import android.webkit.WebView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class NWebView extends SimpleViewManager<WebView> {

    @Override
    public String getName() {
        return "WebView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        return new WebView(reactContext);
    }
}
