/*
 * Drives the twxes10 activity under Robolectric through launch, push and registration broadcasts,
 * new intents, pause and resume, key presses and teardown, and checks what it shows. Every launch
 * goes through launch, which builds a fresh activity that is already resumed. Every broadcast goes
 * through broadcast, which runs pending main-looper work so the receivers have acted before any
 * assertion. Results are read from ShadowToast's latest toast, which stays null when no toast was
 * shown.
 */
package com.calvonix.twxes10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.zalvetor.monsterfire.R;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class twxes10Test {
    /**
     * Both actions are sent to the whole application, so they reach whatever receivers the
     * activity registered for them; PUSH_ACTION carries its text in pw_data_json_string.
     */
    private static final String PUSH_ACTION = "com.zalvetor.monsterfire.action.PUSH_MESSAGE_RECEIVE";
    private static final String REGISTER_ACTION =
            "com.zalvetor.monsterfire.com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION";

    /**
     * setup runs create, start and resume and makes the window visible, so the returned activity
     * is resumed; each call gives a new activity.
     */
    private static ActivityController<twxes10> launch(Intent intent) {
        return Robolectric.buildActivity(twxes10.class, intent).setup();
    }

    private static void broadcast(Intent intent) {
        // Delivery is queued on the main looper; idling it runs the receivers before the caller
        // checks a toast.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pushMessage(String message) {
        broadcast(new Intent(PUSH_ACTION).putExtra("pw_data_json_string", message));
    }

    @Test
    public void launchShowsTheGameScreenWithTheBannerOverIt() {
        twxes10 activity = launch(new Intent(Intent.ACTION_MAIN)).get();

        assertTrue(activity.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
        assertTrue(activity.findViewById(R.id.textField) instanceof Cocos2dxEditText);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(R.id.frameLayout, content.getChildAt(0).getId());
        assertTrue(content.getChildAt(1) instanceof AdView);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushTappedAtLaunchShowsTheFirstMatchingExtraAndRemovesOnlyIt() {
        // Each key maps to the toast text the activity is expected to show for it, and the loop
        // below relies on this order.
        String[][] events = {
                {"REGISTER_EVENT", "register"},
                {"UNREGISTER_EVENT", "unregister"},
                {"REGISTER_ERROR_EVENT", "register error"},
                {"UNREGISTER_ERROR_EVENT", "unregister error"}};
        Intent launchIntent = new Intent(Intent.ACTION_MAIN).putExtra("PUSH_RECEIVE_EVENT", "bonus");
        for (String[] event : events) {
            launchIntent.putExtra(event[0], "");
        }
        // The intent carries the push extra and all four event keys, yet only the push text is
        // shown and only its key is removed.
        twxes10 activity = launch(launchIntent).get();
        assertEquals("push message is bonus", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getIntent().hasExtra("PUSH_RECEIVE_EVENT"));

        for (String[] event : events) {
            // Each relaunch copies the intent the last activity left, so the extras shrink by one
            // per step: four after the push, then three, two, one, none.
            activity = launch(new Intent(activity.getIntent())).get();
            assertEquals(event[1], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.getIntent().hasExtra(event[0]));
        }
        // Intent.removeExtra drops the bundle once it is empty, so null means every extra was
        // removed.
        assertNull(activity.getIntent().getExtras());
    }

    @Test
    public void pushMessageWhileRunningIsShown() {
        launch(new Intent(Intent.ACTION_MAIN));

        pushMessage("{\"level\":3}");

        assertEquals("push message is {\"level\":3}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationResultShowsItsTextAndAnUnknownOneNothing() {
        launch(new Intent(Intent.ACTION_MAIN));

        broadcast(new Intent(REGISTER_ACTION));
        // A registration broadcast with none of the four keys shows nothing.
        assertNull(ShadowToast.getTextOfLatestToast());

        broadcast(new Intent(REGISTER_ACTION).putExtra("UNREGISTER_ERROR_EVENT", "timeout"));
        // The toast is the fixed text for the key; the extra's value, timeout, is not shown.
        assertEquals("unregister error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushTappedWhileRunningIsShownAndLeavesNoExtras() {
        ActivityController<twxes10> controller = launch(new Intent(Intent.ACTION_MAIN));

        controller.newIntent(new Intent(Intent.ACTION_MAIN).putExtra("PUSH_RECEIVE_EVENT", "gift")
                .putExtra("REGISTER_EVENT", ""));

        // Only the push is shown although REGISTER_EVENT came with it, and afterwards neither
        // extra is left on the activity's intent.
        assertEquals("push message is gift", ShadowToast.getTextOfLatestToast());
        assertNull(controller.get().getIntent().getExtras());
    }

    @Test
    public void pushWhilePausedIsNotShownAndAfterResumeItIs() {
        ActivityController<twxes10> controller = launch(new Intent(Intent.ACTION_MAIN));

        controller.pause();
        pushMessage("while paused");
        broadcast(new Intent(REGISTER_ACTION).putExtra("REGISTER_EVENT", ""));
        // While the activity is paused, neither broadcast may show a toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        controller.resume();
        pushMessage("after resume");
        // The message sent while paused is not replayed; only the new one appears.
        assertEquals("push message is after resume", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAndBackPressSendTheTaskBackAndFinishButOtherKeysDoNot() {
        twxes10 activity = launch(new Intent(Intent.ACTION_MAIN)).get();

        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Returning false hands other keys to default handling and leaves the activity running.
        assertFalse(activity.isFinishing());

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(activity.isFinishing());

        // A new activity is needed, since the first one is already finishing.
        activity = launch(new Intent(Intent.ACTION_MAIN)).get();
        activity.onBackPressed();

        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopAndDestroyRunThroughTheAdServices() {
        ActivityController<twxes10> controller = launch(new Intent(Intent.ACTION_MAIN));

        controller.pause().stop().destroy();

        // Passing needs only that pause, stop and destroy complete without throwing.
        assertTrue(controller.get().isDestroyed());
    }
}
