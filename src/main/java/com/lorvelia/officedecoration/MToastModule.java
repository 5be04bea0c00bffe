/*
 * Bridge module registered as M whose show method opens a list dialog of two fixed items on the
 * activity passed in at construction. It shows an AlertDialog, not a toast.
 */
package com.lorvelia.officedecoration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class MToastModule extends ReactContextBaseJavaModule {

    private Activity activity;

    public MToastModule(ReactApplicationContext reactContext, Activity activity) {
        super(reactContext);
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "M";
    }

    @ReactMethod
    public void show(final Callback callback) {
        // The callback gets the text of the tapped item.
        final String[] items = new String[]{"哈哈哈","houhou"};
        // A list dialog closes on tap; dismissing it without a tap never invokes the callback.
        AlertDialog dlg = new AlertDialog.Builder(activity).setItems(items,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped position in items, so 0 yields the first string and 1 the
                // second.
                callback.invoke(items[which]);
            }
        }).create();
        dlg.show();

    }

}
