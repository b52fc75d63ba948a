/*
 * Hosts Crop_fragment inside MainActivity and checks that its inflated root is a FrameLayout
 * attached directly to the android.R.id.content container.
 */
package com.elnetec.loveframes.lovecollage.fragment;

import android.widget.FrameLayout;

import com.elnetec.loveframes.lovecollage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CropFragmentTest {

    @Test
    public void hostedFragmentInflatesItsLayout() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Crop_fragment fragment = new Crop_fragment();
        // commitNow runs the transaction at once, so getView is already set on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(fragment.getView() instanceof FrameLayout);
        assertSame(host.findViewById(android.R.id.content), fragment.getView().getParent());
    }
}
