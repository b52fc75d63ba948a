package com.elnetec.loveframes.lovecollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the screens the way the app reaches them: a photo picked on MainActivity, a row tapped on
 * Frame_Activity.
 */
public final class Screens {
    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Builds the activity that {@code from} started last, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A 200x150 JPEG photo on the device. */
    public static Uri photo() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    public static Frame_Activity frames() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pick_photo).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(photo()));
        return next(main, Frame_Activity.class);
    }

    /** The editor for frame row {@code rowId}, once Glide has put the photo in. */
    public static Edit_Activity editor(int rowId) throws Exception {
        Frame_Activity frames = frames();
        frames.findViewById(rowId).performClick();
        return waitForPhoto(next(frames, Edit_Activity.class));
    }

    public static Edit_Activity waitForPhoto(Edit_Activity editor) throws InterruptedException {
        ImageView photo = editor.user_image;
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        return editor;
    }
}
