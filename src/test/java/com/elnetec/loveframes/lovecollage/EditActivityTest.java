/*
 * Robolectric tests of the editor screen, built by Screens.editor with a given frame row and
 * driven by clicks and by the Touch gestures. Gesture tests compare the image matrix of the photo
 * or text image with a Matrix built by hand. The remaining tests check panel visibility, toasts,
 * the text flow, changing the frame and the back dialog.
 */
package com.elnetec.loveframes.lovecollage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    /**
     * The nine values are read in row-major order, the form assertMatrix compares.
     */
    private static float[] values(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    /**
     * The 1e-3 tolerance absorbs float rounding from matrices built up over several touch events.
     */
    private static void assertMatrix(Matrix expected, ImageView view) {
        float[] want = new float[9];
        expected.getValues(want);
        assertArrayEquals(want, values(view), 1e-3f);
    }

    /**
     * Compares pixels with the frame resource decoded afresh, and checks that a photo layer is
     * set.
     */
    private static void assertFrame(Edit_Activity editor, int frame) {
        Bitmap shown = ((BitmapDrawable) editor.frm_img.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(editor.getResources(), frame)));
        assertNotNull(editor.user_image.getDrawable());
    }

    /**
     * Idles after the click so that work the click posts has run before the assertions.
     */
    private static void tap(Edit_Activity editor, int id) {
        editor.findViewById(id).performClick();
        Screens.idle();
    }

    private static int shown(Edit_Activity editor, int id) {
        return editor.findViewById(id).getVisibility();
    }

    @Test
    public void editorShowsTheChosenFrameOverThePhotoInA7to5Collage() throws Exception {
        // The li_frame9 row opens frame12, as FrameActivityTest also expects.
        Edit_Activity editor = Screens.editor(R.id.li_frame9);

        assertFrame(editor, R.drawable.frame12);
        View collage = editor.findViewById(R.id.blend_relative);
        // Integer arithmetic: a collage 700 px wide must be 500 px high.
        assertEquals(collage.getWidth() * 5 / 7, collage.getHeight());
    }

    @Test
    public void oneFingerDragsThePhotoByTheTotalOffset() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        // The finger goes from (100,100) to (130,90), so the matrix must be a pure translation by
        // (30,-10).
        Touch.drag(editor.user_image, 100, 100, 130, 90);

        Matrix expected = new Matrix();
        expected.setTranslate(30, -10);
        assertMatrix(expected, editor.user_image);
    }

    @Test
    public void pinchScalesAboutTheFingersMidpointAndRotatesAboutTheCentre() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        ImageView photo = editor.user_image;
        // The fingers go from 100 px apart to 200 px apart, each moving 50 px outward, so the
        // scale is 2 about their unchanged midpoint (150,100).
        Touch.pinch(photo, new float[]{100, 100, 200, 100}, new float[]{50, 100, 250, 100});

        Matrix expected = new Matrix();
        expected.setScale(2, 2, 150, 100);
        assertMatrix(expected, photo);

        // The finger line turns from 180 to -90 degrees: -270, a quarter turn.
        Touch.pinch(photo, new float[]{100, 100, 200, 100}, new float[]{150, 50, 150, 150});
        // Both finger pairs are 100 px apart, so the scale is 1 and only the rotation is added on
        // top of the earlier scale. It turns about the view's centre (integer halves of the
        // measured size), not about the fingers.
        expected.postRotate(-270, photo.getMeasuredWidth() / 2, photo.getMeasuredHeight() / 2);
        assertMatrix(expected, photo);
    }

    @Test
    public void fingersWithinTenPixelsNeitherStartNorApplyAZoom() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        ImageView photo = editor.user_image;
        // Second finger down 6 px from the first: no zoom, and the first finger has not moved.
        Touch.pinch(photo, new float[]{100, 100, 106, 100}, new float[]{100, 100, 250, 100});
        // An identity matrix: neither a move nor a zoom was applied.
        assertMatrix(new Matrix(), photo);

        // Fingers end 8 px apart: the scale is left out, the rotation is still applied.
        Touch.pinch(photo, new float[]{100, 100, 200, 100}, new float[]{150, 96, 150, 104});
        Matrix expected = new Matrix();
        // The fingers turn from horizontal to vertical as in the previous test, so the result is
        // that same rotation alone, applied to the identity.
        expected.setRotate(-270, photo.getMeasuredWidth() / 2, photo.getMeasuredHeight() / 2);
        assertMatrix(expected, photo);
    }

    @Test
    public void opacityBarTogglesAndSetsThePhotosAlpha() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        // The first tap opens the opacity bar, whose range 0..255 matches an alpha byte.
        tap(editor, R.id.ed_adjust);
        SeekBar bar = (SeekBar) editor.findViewById(R.id.seekbar_opacity);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(255, bar.getMax());

        bar.setProgress(51);
        // Progress 51 of 255 gives an alpha of 51/255 = 0.2.
        assertEquals(0.2f, editor.user_image.getAlpha(), 1e-4f);
        // A second tap on the same button closes its panel.
        tap(editor, R.id.ed_adjust);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void onlyOnePanelIsOpenAndEachButtonOpensItsOwnOnTheFirstTap() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        // Each row is a button and the panel it must leave open. The order switches between
        // buttons while another panel is open, so each first tap has to open its own panel and
        // close the others.
        int[][] taps = {
                {R.id.ed_adjust, R.id.seekbar_opacity},
                {R.id.ed_text, R.id.text_box},
                {R.id.ed_adjust, R.id.seekbar_opacity},
                {R.id.ed_sticker, R.id.sticker_recycler},
                {R.id.ed_text, R.id.text_box},
                {R.id.ed_sticker, R.id.sticker_recycler},
        };
        int[] panels = {R.id.seekbar_opacity, R.id.text_box, R.id.sticker_recycler};
        for (int[] step : taps) {
            tap(editor, step[0]);
            for (int panel : panels) {
                // Every panel is checked after every tap, so exactly one is visible each time.
                assertEquals(panel == step[1] ? View.VISIBLE : View.GONE, shown(editor, panel));
            }
        }
    }

    @Test
    public void textButtonsAskForTextFirst() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        tap(editor, R.id.ed_text);
        // With the input empty, each button must show exactly one toast, and none may open its
        // panel or the text image.
        for (int id : new int[]{R.id.img_btn_font, R.id.img_btn_color, R.id.img_btn_done_text}) {
            int before = ShadowToast.shownToastCount();
            tap(editor, id);
            assertEquals(before + 1, ShadowToast.shownToastCount());
            assertEquals("Enter Some Text First!", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, shown(editor, R.id.lin_font));
        assertEquals(View.GONE, shown(editor, R.id.clr_pic_main));
        assertEquals(View.GONE, shown(editor, R.id.text_user_to_image));
    }

    @Test
    public void textTakesAFontAndAColourThenBecomesAMovableImage() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        tap(editor, R.id.ed_text);
        EditText text = (EditText) editor.findViewById(R.id.text_user_input);
        text.setText("Hi");

        tap(editor, R.id.img_btn_font);
        assertEquals(View.VISIBLE, shown(editor, R.id.lin_font));
        Typeface before = text.getTypeface();
        tap(editor, R.id.img_btn_font_03);
        assertNotSame(before, text.getTypeface());
        tap(editor, R.id.img_btn_font_01);
        // The font_01 typeface must differ from the one shown by e_sv.
        assertNotSame(((TextView) editor.findViewById(R.id.e_sv)).getTypeface(), text.getTypeface());

        ColorPicker picker = (ColorPicker) editor.findViewById(R.id.clr_pic_1);
        tap(editor, R.id.img_btn_color);
        picker.setColor(Color.GREEN);
        // Back leaves the picker without applying the green, so the text keeps its white colour.
        tap(editor, R.id.col_pic_back);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        tap(editor, R.id.img_btn_color);
        tap(editor, R.id.col_pic_ok);
        assertEquals(View.GONE, shown(editor, R.id.clr_pic_main));
        // OK applies the picker's colour and closes it; the text colour is compared with what the
        // picker reports, not with the colour set.
        assertEquals(picker.getColor(), text.getCurrentTextColor());

        tap(editor, R.id.img_btn_done_text);
        ImageView image = (ImageView) editor.findViewById(R.id.text_user_to_image);
        View frame = editor.findViewById(R.id.img_frm);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, shown(editor, R.id.text_box));
        // The text becomes a bitmap the size of img_frm, so it can be placed anywhere over the
        // frame.
        assertEquals(frame.getWidth(), bitmap.getWidth());
        assertEquals(frame.getHeight(), bitmap.getHeight());

        // A drag from (50,50) to (70,80) must move the text image by (20,30).
        Touch.drag(image, 50, 50, 70, 80);
        Matrix expected = new Matrix();
        expected.setTranslate(20, 30);
        assertMatrix(expected, image);
    }

    @Test
    public void clearEmptiesAndHidesTheText() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        tap(editor, R.id.ed_text);
        EditText text = (EditText) editor.findViewById(R.id.text_user_input);
        text.setText("Hi");
        tap(editor, R.id.img_btn_done_text);
        tap(editor, R.id.ed_text);
        // Clear after done empties the input and hides both the text box and the text image.
        tap(editor, R.id.img_btn_clear_text);

        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, shown(editor, R.id.text_box));
        assertEquals(View.GONE, shown(editor, R.id.text_user_to_image));
    }

    @Test
    public void changeFrameOpensTheNextFrameOverTheSamePhoto() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        tap(editor, R.id.ed_frame);
        // Changing the frame finishes the editor and reopens the frame list; row li_frame25 then
        // brings frame28 over the same photo.
        assertTrue(editor.isFinishing());
        Frame_Activity frames = Screens.next(editor, Frame_Activity.class);
        frames.findViewById(R.id.li_frame25).performClick();

        // Waits until the new editor has its photo before both layers are checked.
        Edit_Activity next = Screens.waitForPhoto(Screens.next(frames, Edit_Activity.class));
        assertFrame(next, R.drawable.frame28);
    }

    @Test
    public void backAsksBeforeDiscarding() throws Exception {
        Edit_Activity editor = Screens.editor(R.id.li_frame1);
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no_btn).performClick();
        assertFalse(dialog.isShowing());
        // No keeps the editor open and starts nothing.
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        Intent main = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        int restart = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Yes restarts at MainActivity in a fresh task; masking checks only these two flags,
        // whatever others are set.
        assertEquals(restart, main.getFlags() & restart);
    }
}
