/*
 * Opens the app's launcher screen under Robolectric, runs the steps named in app.steps one by one,
 * and writes a PNG of the screen on each shot. The controllers of the open screens sit on a stack
 * whose top is the screen that steps act on. open pushes a screen and run acts on the top one.
 * follow then reads what that screen started or finished and updates the stack. settle runs after
 * each opening and each step except shot so that delayed work lands before the next step or
 * picture, and each event goes to standard output as a "word: detail" line.
 */
package com.elnetec.loveframes.lovecollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, under Robolectric with the ad stand-in, and saves pictures of its
 * screens under target/screens/. Not a test: README's start command runs it alone.
 *
 * The system property app.steps drives the screens as a user would, steps split by ';':
 * tap ID | touch ID X Y | drag ID X1 Y1 X2 Y2 | pinch ID X1 Y1 X2 Y2 TO_X1 TO_Y1 TO_X2 TO_Y2 |
 * type ID TEXT | seek ID PROGRESS | pick FILE (answers the photo request; "pick" alone cancels) |
 * back | shot NAME. IDs are view id names; coordinates are in the view's own pixels.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Folder for the pictures and the shared copy, relative to the working directory the run
     * starts in.
     */
    private final File screens = new File("target/screens");
    /**
     * Controllers of the open screens, newest on top; only the top one gets steps.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Toast count already printed, so each step reports only toasts that are new since the last
     * step.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        // Made before any picture is written, since FileOutputStream cannot create missing
        // folders.
        screens.mkdirs();
        // Asks the package manager for the MAIN/LAUNCHER activity of this app, the way a home
        // screen finds it; if none is declared, info is null and the run stops at the next line.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        open(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        // The first screen is always saved as start.png before any step runs.
        shot("start");
        // Without the property the split of "" yields one empty step, which the check below skips;
        // "tap pick_photo; shot a" yields the two trimmed steps "tap pick_photo" and "shot a".
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("step: " + step.trim());
                // Tokens are split on each single space, so two spaces in a row leave an empty
                // token in the step.
                run(step.trim().split(" "));
            }
        }
    }

    /**
     * With an empty stack, for example after every screen has finished, peek returns null and this
     * throws.
     */
    private Activity current() {
        return stack.peek().get();
    }

    private void open(Intent intent) throws Exception {
        // The intent must name a class that extends Activity, or asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Like Android with CLEAR_TASK, every held screen is destroyed before the new one is
        // pushed; the editor's confirmed back sends such an intent to MainActivity.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().destroy();
            }
        }
        // setup takes the screen through create, start and resume and makes it visible.
        stack.push(Robolectric.buildActivity(type, intent).setup());
        System.out.println("screen: " + type.getSimpleName());
        settle();
    }

    /**
     * A showing dialog is searched first, so buttons inside it such as yes_btn are found;
     * otherwise the top screen is searched, and a name found on neither ends in the exception.
     */
    private View find(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        view = view != null ? view : current().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + current().getClass().getSimpleName());
        }
        return view;
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }

    /**
     * a[0] is the step word and the rest are its arguments; missing arguments throw
     * ArrayIndexOutOfBoundsException and bad numbers throw NumberFormatException.
     */
    private void run(String[] a) throws Exception {
        // Kept before the step runs, because follow must check what this screen started or
        // finished.
        Activity activity = current();
        switch (a[0]) {
            case "tap": find(a[1]).performClick(); break;
            case "touch": System.out.println("taken: " + Touch.tap(find(a[1]), f(a[2]), f(a[3]))); break;
            case "drag": Touch.drag(find(a[1]), f(a[2]), f(a[3]), f(a[4]), f(a[5])); break;
            case "pinch":
                // The first array holds both fingers' start points (x1 y1 x2 y2), the second their
                // end points.
                Touch.pinch(find(a[1]), new float[]{f(a[2]), f(a[3]), f(a[4]), f(a[5])},
                        new float[]{f(a[6]), f(a[7]), f(a[8]), f(a[9])});
                break;
            // Tokens from the third on are joined again with single spaces, so "type
            // text_user_input Hi there" sets "Hi there".
            case "type": ((EditText) find(a[1])).setText(String.join(" ", java.util.Arrays.copyOfRange(a, 2, a.length))); break;
            case "seek": ((SeekBar) find(a[1])).setProgress(Integer.parseInt(a[2])); break;
            case "back": activity.onBackPressed(); break;
            // A picture changes nothing, so settling, toasts and follow are skipped.
            case "shot": shot(a[1]); return;
            case "pick": {
                // The request the screen last started for a result; with none pending this is null
                // and the next lines throw.
                ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
                // With a file argument the answer is a file URI of its absolute path and
                // RESULT_OK; without one it is a cancel with no data.
                Intent data = a.length > 1 ? new Intent().setData(Uri.fromFile(new File(a[1]).getAbsoluteFile())) : null;
                // MainActivity answers an OK pick by saving the URI, starting Frame_Activity and
                // finishing, and follow then handles both.
                shadowOf(activity).receiveResult(request.intent, a.length > 1 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
                break;
            }
            default: throw new IllegalArgumentException("unknown step " + a[0]);
        }
        settle();
        // Only the latest text is printed, so two toasts in one step show as one line.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        follow(activity);
    }

    /** Opens what the step started; drops the screens that it finished. */
    private void follow(Activity activity) throws Exception {
        // Read before the finish check, because a screen can both start another screen and finish
        // in the same step.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing()) {
            // The screen that acted is taken to be the top one, so the top controller is dropped.
            stack.remove(stack.peek());
            System.out.println("finished: " + activity.getClass().getSimpleName());
        }
        if (next == null) {
            return;
        }
        // A share chooser is not opened: the stream in its wrapped ACTION_SEND is read through the
        // content resolver and copied to shared.jpg, which shows the URI can be read.
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
            Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            File out = new File(screens, "shared.jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
                Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            System.out.println("chooser: " + send.getAction() + " " + send.getType() + " " + stream + " -> " + out.getAbsolutePath());
            return;
        }
        // An intent with no component, such as the photo request, is only printed; a later pick
        // step answers it.
        if (next.getComponent() == null) {
            System.out.println("asks the system for: " + next);
            return;
        }
        open(next);
    }

    /**
     * Twenty rounds with 20 ms sleeps give background work roughly 400 ms to post its results.
     */
    private void settle() throws InterruptedException {
        // Glide decodes on its own threads and posts the result to the main thread.
        for (int i = 0; i < 20; i++) {
            Screens.idle();
            Thread.sleep(20);
        }
    }

    /**
     * A dialog has its own window, not drawn by the screen's decor view, so it gets a second
     * picture named NAME-dialog.
     */
    private void shot(String name) throws Exception {
        save(current().getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void save(View view, String name) throws Exception {
        // Sized from the laid-out view; a view of zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
