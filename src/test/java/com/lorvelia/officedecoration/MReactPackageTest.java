/*
 * Exercises the app's package the way the React Native bridge would, using a MainActivity that is
 * constructed but never started. setUp takes the package list from MainActivity and keeps the one
 * that is not the built-in package. Each test fetches a module by its JavaScript name and passes
 * record as the callback, so calls collects what JavaScript would have received. The dialog
 * helpers idle the main looper, read the latest alert dialog's list items and click one of them by
 * index.
 */
package com.lorvelia.officedecoration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.lorvelia.officedecoration.CustomModule.AppraiseModule;
import com.lorvelia.officedecoration.CustomModule.DialogModule;
import com.lorvelia.officedecoration.CustomModule.UmengFeedbackModule;
import com.umeng.fb.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Calls the app's modules as the bridge does, taken from the packages MainActivity hands on. */
@RunWith(RobolectricTestRunner.class)
public class MReactPackageTest {

    private MainActivity activity;
    private ReactApplicationContext context;
    private ReactPackage appPackage;
    /**
     * One inner list per callback invocation, holding its arguments in order; JUnit builds a new
     * test object for each test, so this starts empty every time.
     */
    private final List<List<Object>> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // get() without setup() only constructs the activity, which is enough to call getPackages
        // and to act as the Context of the bridge context.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        context = new ReactApplicationContext(activity);
        for (ReactPackage p : activity.getPackages()) {
            // The last package that is not the built-in one is kept; MainActivity hands on exactly
            // one such package.
            if (!(p instanceof com.facebook.react.shell.MainReactPackage)) {
                appPackage = p;
            }
        }
    }

    /**
     * Each lookup builds a new set of modules, so two lookups never share an instance; an unknown
     * name fails the test.
     */
    private NativeModule module(String name) {
        for (NativeModule m : appPackage.createNativeModules(context)) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        throw new AssertionError("no module " + name);
    }

    /**
     * Matches the varargs invoke of a bridge Callback, so the method reference this::record can
     * serve as one.
     */
    private void record(Object... args) {
        calls.add(Arrays.asList(args));
    }

    private String[] shownItems() {
        // Idling first lets work posted to the main looper run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        String[] items = new String[list.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) list.getItemAtPosition(i);
        }
        return items;
    }

    private void tap(int which) {
        // Clicks the item at this zero-based index in the most recent dialog, which fires its item
        // listener.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void registersModulesAndWebView() {
        List<String> names = new ArrayList<>();
        for (NativeModule m : appPackage.createNativeModules(context)) {
            names.add(m.getName());
        }
        assertEquals(Arrays.asList("M", "Dialog", "Appraise", "Feedback"), names);
        assertTrue(appPackage.createJSModules().isEmpty());

        List<ViewManager> managers = appPackage.createViewManagers(context);
        assertEquals(1, managers.size());
        assertEquals("WebView", managers.get(0).getName());
        // The context is given a deep-stubbed mock CatalystInstance before the view is created, so
        // calls made through it return mocks and need no JavaScript runtime.
        context.initializeWithInstance(mock(CatalystInstance.class, RETURNS_DEEP_STUBS));
        ThemedReactContext themed = new ThemedReactContext(context, activity);
        assertTrue(managers.get(0).createView(themed, new JSResponderHandler()) instanceof WebView);
    }

    @Test
    public void mShowCallsBackTappedItem() {
        ((MToastModule) module("M")).show(this::record);
        assertArrayEquals(new String[]{"哈哈哈", "houhou"}, shownItems());
        // Index 1 is the second item, so the callback gets that item's text as its only argument.
        tap(1);
        assertEquals(Arrays.asList(Arrays.<Object>asList("houhou")), calls);
    }

    @Test
    public void dialogPicksProvinceThenItsCity() {
        // Runs AsyncTask work on the calling thread, so background loading finishes before
        // shownItems reads the list.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DialogModule dialog = (DialogModule) module("Dialog");
        String[] provinces = {"北京市", "河北省", "浙江省", "广东省"};

        // Asking for a city before any province is chosen shows the province list instead.
        dialog.show("city", this::record);
        assertArrayEquals(provinces, shownItems());

        dialog.show("province", this::record);
        assertArrayEquals(provinces, shownItems());
        // Index 2 picks the third province, which decides the cities the next city request lists.
        tap(2);

        dialog.show("city", this::record);
        assertArrayEquals(new String[]{"杭州市", "宁波市", "温州市"}, shownItems());
        tap(1);

        // Each pick reports the chosen text together with the type string it was shown with, in
        // tap order.
        assertEquals(Arrays.asList(Arrays.<Object>asList("浙江省", "province"),
                Arrays.<Object>asList("宁波市", "city")), calls);
    }

    @Test
    public void appraiseWithoutStoreToastsAndStartsNothing() {
        ((AppraiseModule) module("Appraise")).appraise();
        // No activity in the package manager resolves the store intent, so the module shows this
        // toast and starts nothing.
        assertEquals("没有安装应用市场", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void appraiseOpensStoreListing() {
        // Registering a resolver for exactly this VIEW intent makes a store count as installed for
        // the module.
        Uri uri = Uri.parse("market://details?id=com.lorvelia.officedecoration");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Listing";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), store);

        ((AppraiseModule) module("Appraise")).appraise();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(uri, started.getData());
        // Only the data and the new-task flag are checked, not which store component is launched.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void feedbackOpensConversation() {
        ((UmengFeedbackModule) module("Feedback")).feedback();
        // The feedback screen is started through the activity, so the activity's shadow records
        // the intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
    }
}
