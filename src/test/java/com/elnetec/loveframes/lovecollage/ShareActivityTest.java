/*
 * Follows the collage from the editor to the share screen and out through the share sheet.
 * Screens.editor opens frame row li_frame1 with a picked photo, and ed_share leads to
 * Share_Activity. The collage is read from the static Globale.bitmapdone, which is the state that
 * carries it between the two screens. It must match blend_relative's size and be the bitmap
 * share_img shows. share_btn must then offer a readable JPEG content URI of that same size.
 */
package com.elnetec.loveframes.lovecollage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    @Test
    public void shareShowsTheCollageAndSendsItAsAJpeg() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        editor.findViewById(R.id.ed_share).performClick();
        Share_Activity share = Screens.next(editor, Share_Activity.class);

        // Static field shared between activities, so it holds whatever the last share click
        // produced.
        Bitmap collage = Globale.bitmapdone;
        int width = editor.findViewById(R.id.blend_relative).getWidth();
        int height = editor.findViewById(R.id.blend_relative).getHeight();
        assertEquals(width, collage.getWidth());
        assertEquals(height, collage.getHeight());
        // assertSame checks that the shown bitmap is the same object, not merely equal pixels.
        assertSame(collage, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_img)).getDrawable()).getBitmap());

        share.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // Masking keeps only the read-grant bit, so other flags on the intent don't fail the
        // check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI rather than a file URI, which the receiving app reads through the grant
        // above.
        assertEquals("content", stream.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding fills outMimeType, outWidth and outHeight in options; the returned bitmap
            // itself is not used.
            BitmapFactory.decodeStream(in, null, options);
            assertEquals("image/jpeg", options.outMimeType);
            assertEquals(width, options.outWidth);
            assertEquals(height, options.outHeight);
        }
    }
}
