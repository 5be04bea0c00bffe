/*
 * Checks under Robolectric that IndexActivity shows a guide image and, after one second on the
 * main looper, starts MainActivity and finishes. It also checks that pressing back before that
 * second keeps any activity from starting.
 */
package com.lorvelia.officedecoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void launchShowsGuideThenStartsMainActivity() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ImageView guide = activity.findViewById(R.id.iv_guide);
        assertNotNull(guide.getDrawable());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving the paused main looper forward one second runs the delayed launch; before this,
        // nothing had been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeOneSecondStartsNothing() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Back is pressed straight after setup, before the one-second delay has run out.
        activity.onBackPressed();

        // Two seconds is past the launch delay, so a launch that back had not cancelled would show
        // up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
