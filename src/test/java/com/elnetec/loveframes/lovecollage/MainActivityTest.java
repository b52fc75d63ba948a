/*
 * Checks MainActivity's photo pick under Robolectric. A click on pick_photo must start an
 * ACTION_GET_CONTENT request for any image type, and the result fed back to that request decides
 * what happens next. A returned photo URI is stored under "resulturi" in PreferenceUtil's data,
 * Frame_Activity is started and the main screen finishes. A cancel stores nothing, starts nothing
 * and leaves the screen open.
 */
package com.elnetec.loveframes.lovecollage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Consumes the picker intent from the shadow's queue, so later getNextStartedActivity calls
     * see only what the result handling starts; receiveResult must be given this same intent.
     */
    private Intent askForPhoto(MainActivity main) {
        main.findViewById(R.id.pick_photo).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        return request;
    }

    @Test
    public void pickedPhotoIsSavedAndTheFrameListOpens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Uri photo = Screens.photo();
        // Screens.photo writes a 200x150 blue JPEG into the cache directory and returns its file
        // URI as the picked data.
        shadowOf(main).receiveResult(askForPhoto(main), Activity.RESULT_OK, new Intent().setData(photo));

        assertEquals(photo.toString(), PreferenceUtil.getData(main).getString("resulturi", null));
        assertEquals(Frame_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelledPickStaysAndSavesNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A cancel carries no data intent, so null is passed.
        shadowOf(main).receiveResult(askForPhoto(main), Activity.RESULT_CANCELED, null);

        // With a null default, a key that was never written reads back as null.
        assertNull(PreferenceUtil.getData(main).getString("resulturi", null));
        // The picker request was already taken by askForPhoto, so null here means the cancel
        // started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
