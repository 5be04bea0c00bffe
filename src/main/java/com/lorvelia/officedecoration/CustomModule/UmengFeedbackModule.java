/*
 * Exposes one bridge method, feedback, registered under the module name Feedback. It opens the
 * Umeng feedback screen by building a FeedbackAgent on the activity passed in at construction and
 * starting its feedback activity.
 */
package com.lorvelia.officedecoration.CustomModule;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.umeng.fb.FeedbackAgent;

public class UmengFeedbackModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "Feedback";
    private Context context;
    private Activity activity;

    public UmengFeedbackModule(ReactApplicationContext reactContext, Activity activity) {
        super(reactContext);
        context = reactContext;
        this.activity = activity;

    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void feedback() {
        // A new agent is built on every call; nothing is kept between calls.
        FeedbackAgent agent = new FeedbackAgent(activity);
        agent.startFeedbackActivity();
    }


}
