/*
 * Gives JavaScript a two-step province-then-city picker. show loads the names off the main thread,
 * then lists them in an AlertDialog and passes the tapped name and its kind to the callback.
 * initProvince parses the province.json asset with Gson and caches both the TProvince list and the
 * province names; initCity reads the cities of the province picked last. The fields mTarget and
 * mTag carry the list from the background step to the dialog. provinceIndex links a province pick
 * to the next city request.
 */
package com.lorvelia.officedecoration.CustomModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvelia.officedecoration.entity.TCity;
import com.lorvelia.officedecoration.entity.TProvince;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class DialogModule extends ReactContextBaseJavaModule {


    private Activity activity;
    private static final String MODULE_NAME = "Dialog";
    private static final String CITY = "city";
    private static final String PROV = "province";
    /**
     * Parsed province list, null until initProvince first reads the asset.
     */
    private List<TProvince> provinces;
    /**
     * Cached province names; once this is non-empty, initProvince skips re-reading the asset.
     */
    private String[] mProvince;
    private String[] mTarget;
    private String mTag;
    private Context context;
    /**
     * -1 means no province has been picked yet; otherwise it is an index into provinces.
     */
    private int provinceIndex;

    public DialogModule(ReactApplicationContext reactContext, Activity activity) {
        super(reactContext);
        this.activity = activity;
        this.context = reactContext;
        provinceIndex = -1;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void show(final String tag,final Callback callback) {
        // doInBackground runs off the main thread so the asset read does not block the UI, while
        // onPostExecute runs on the main thread, where the dialog must be built.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                Log.e("ben>>", "doInBackground==tag===============" + tag);
                // A tag other than province or city loads nothing.
                if (PROV.equals(tag)) {
                    initProvince();
                } else if (CITY.equals(tag)) {
                    // Cities need a province to have been picked first
                    if (provinceIndex != -1) {
                        initCity();
                    } else {
                        // With no province picked yet, a city request shows the province list, and
                        // mTag becomes PROV, so a tap there sets provinceIndex.
                        initProvince();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // mTarget and mTag are set by initProvince or initCity; an unknown tag leaves them
                // from the previous call, or null on first use. This dialog keeps its own copies, as
                // a later show replaces them.
                final String[] target = mTarget;
                final String kind = mTag;
                new AlertDialog.Builder(activity).setItems(target, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("ben>>", "mTarget===" + target[which]);
                        callback.invoke(target[which], kind);
                        if (PROV.equals(kind)) {
                            // Only a province pick updates provinceIndex, which picks the
                            // cities next time.
                            provinceIndex = which;
                            Log.e("ben>>", "provinceID===" + provinceIndex);
                        }
                    }
                }).create().show();
            }
        }.execute();

    }

    /**
     * Builds city names for provinces[provinceIndex]; provinceIndex must be a valid index into the
     * parsed list.
     */
    private void initCity() {
        if(provinces==null||provinces.size()==0) {
            initProvince();
        }
        // For example, provinceIndex 2, set by tapping the third province, selects the third
        // entry's cities.
        TProvince prov = provinces.get(provinceIndex);
        List<TCity> cityList = prov.getCity();
        String[] city = new String[cityList.size()];
        Log.e("ben>>", "cityList=size==" + cityList.size());
        for (int i = 0; i < cityList.size(); i++) {
            city[i] = cityList.get(i).getCityname();
            Log.e("ben>>","city======"+city[i]);
        }
        Log.e("ben>>","city======"+city.length);
        mTarget = city;
        mTag = CITY;
    }


    public void initProvince() {
        if (mProvince == null || mProvince.length == 0) {
            // try-with-resources closes the buffered reader, the stream reader and the asset
            // stream in that order, even if reading fails.
            try (InputStream is = context.getAssets().open("province.json");
                 InputStreamReader reader = new InputStreamReader(is, "utf-8");
                 BufferedReader br = new BufferedReader(reader)) {
                StringBuilder sb = new StringBuilder();
                String temp = null;
                // readLine drops line breaks, so the lines are joined without separators; the JSON
                // parser does not need them between tokens.
                while ((temp = br.readLine()) != null) {
                    sb.append(temp);
                }
                Gson gson = new Gson();

               // The anonymous TypeToken keeps the generic List<TProvince> type, which a plain
               // class literal cannot express because of erasure.
               provinces = gson.fromJson(sb.toString(), new TypeToken<List<TProvince>>() {
                }.getType());

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Names keep the JSON array order, so a dialog index maps straight back to an entry in
            // provinces.
            mProvince = new String[provinces.size()];
            Log.e("ben>>", "provinces=size==" + provinces.size());
            for(int i = 0;i<provinces.size();i++){
                mProvince[i] = provinces.get(i).getProvincename();
                Log.e("ben>>", "mProvince======" + mProvince[i]);
            }

        }
        mTarget = mProvince;
        mTag = PROV;
        Log.e("ben>>", "mProvince======" + mProvince.length);
    }
}
