/*
 * Robolectric tests of the frame list from Screens.frames: a tapped row opens the editor with its
 * frame id, and both back routes return to MainActivity and close the list.
 */
package com.elnetec.loveframes.lovecollage;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {

    @Test
    public void tappedRowOpensTheEditorWithItsFrameId() throws Exception {
        Frame_Activity frames = Screens.frames();
        frames.findViewById(R.id.li_frame9).performClick();

        Intent edit = shadowOf(frames).getNextStartedActivity();
        assertEquals(Edit_Activity.class.getName(), edit.getComponent().getClassName());
        // The frame id travels as a String extra; the row li_frame9 sends "12".
        assertEquals("12", edit.getStringExtra("fr_id"));
        assertTrue(frames.isFinishing());
    }

    @Test
    public void backKeyAndBackIconOpenMainActivity() throws Exception {
        // Each pass builds a fresh list: pass 0 uses the back key, pass 1 the back icon, and both
        // must start MainActivity and finish the list.
        for (int way = 0; way < 2; way++) {
            Frame_Activity frames = Screens.frames();
            if (way == 0) {
                frames.onBackPressed();
            } else {
                frames.findViewById(R.id.frm_back).performClick();
            }
            assertEquals(MainActivity.class.getName(), shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
            assertTrue(frames.isFinishing());
        }
    }
}
