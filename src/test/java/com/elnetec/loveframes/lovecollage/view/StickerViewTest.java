/*
 * Drives stickers on the editor's collage with touch events from Touch and reads their placement
 * back from each StickerView's matrix. Before each test, openEditor opens frame row li_frame1 with
 * a photo and shows the sticker list. add taps a thumbnail and takes the collage's last child as
 * the new sticker. points maps a square's corners and centre through the matrix, so moving,
 * scaling, turning, deleting and handing edit between stickers are all checked geometrically.
 */
package com.elnetec.loveframes.lovecollage.view;

import android.graphics.Matrix;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elnetec.loveframes.lovecollage.Edit_Activity;
import com.elnetec.loveframes.lovecollage.R;
import com.elnetec.loveframes.lovecollage.Screens;
import com.elnetec.loveframes.lovecollage.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    /**
     * Set anew by openEditor before every test.
     */
    private Edit_Activity editor;
    private ViewGroup collage;

    @Before
    public void openEditor() throws Exception {
        editor = Screens.editor(R.id.li_frame1);
        collage = (ViewGroup) editor.findViewById(R.id.blend_relative);
        editor.findViewById(R.id.ed_sticker).performClick();
        Screens.idle();
    }

    /** Taps thumbnail {@code index} of the sticker list and returns the sticker it added. */
    private StickerView add(int index) {
        RecyclerView list = (RecyclerView) editor.findViewById(R.id.sticker_recycler);
        View thumbnail = list.getChildAt(index);
        // getX and getY are relative to the list, so the tap lands on the thumbnail's centre in
        // the list's own coordinates.
        Touch.tap(list, thumbnail.getX() + thumbnail.getWidth() / 2f, thumbnail.getY() + thumbnail.getHeight() / 2f);
        Screens.idle();
        // The new sticker is expected to be the collage's last child.
        View added = collage.getChildAt(collage.getChildCount() - 1);
        assertTrue(added instanceof StickerView);
        return (StickerView) added;
    }

    /** The picture's corners and centre in the collage: x0, y0 (top left) .. x3, y3, cx, cy. */
    private static float[] points(StickerView sticker) {
        // The picture is taken as a 64dp square; at density 1 the unmapped points are (0,0),
        // (64,0), (64,64), (0,64) and centre (32,32).
        float w = 64 * sticker.getResources().getDisplayMetrics().density;
        float[] points = {0, 0, w, 0, w, w, 0, w, w / 2, w / 2};
        sticker.matrix.mapPoints(points);
        return points;
    }

    private static float width(StickerView sticker) {
        float[] p = points(sticker);
        // The length of the top edge, so rotation doesn't change it: an edge from (0,0) to (0,128)
        // gives 128.
        return (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
    }

    @Test
    public void thumbnailAddsAStickerInEditThatADragMoves() {
        StickerView sticker = add(0);
        assertTrue(sticker.isInEdit);
        float[] before = points(sticker);

        // Grabbing the centre and moving by (+40, -30) must move the centre by exactly that much.
        Touch.drag(collage, before[8], before[9], before[8] + 40, before[9] - 30);
        float[] after = points(sticker);
        assertEquals(before[8] + 40, after[8], 1e-3f);
        assertEquals(before[9] - 30, after[9], 1e-3f);
    }

    @Test
    public void resizeControlScalesByTheFingersDistanceAndTurnsByItsAngle() {
        StickerView sticker = add(0);
        float width = width(sticker);
        float[] p = points(sticker);
        // The bottom right corner, points 4 and 5, is where the resize control is grabbed; (dx,
        // dy) is its offset from the centre.
        float dx = p[4] - p[8];
        // The drag target is the centre plus (-2dy, 2dx), the offset turned a quarter and doubled:
        // an offset of (32, 32) ends at (-64, 64).
        float dy = p[5] - p[9];

        // Twice as far from the centre, a quarter turn on.
        Touch.drag(collage, p[4], p[5], p[8] - 2 * dy, p[9] + 2 * dx);
        float[] q = points(sticker);
        assertEquals(2 * width, width(sticker), 1e-2f);
        // The top edge's angle after the drag, measured from the x axis.
        assertEquals(90, Math.toDegrees(Math.atan2(q[3] - q[1], q[2] - q[0])), 1e-2);
        // Scaling and turning must keep the centre in place.
        assertEquals(p[8], q[8], 1e-2f);
        assertEquals(p[9], q[9], 1e-2f);
    }

    @Test
    public void resizeStopsAtTheMinimumWidth() {
        StickerView sticker = add(0);
        float[] p = points(sticker);
        // Pulls the resize control to one pixel from the centre.
        Touch.drag(collage, p[4], p[5], p[8] + 1, p[9] + 1);

        // The width must stop at 24 pixels or more, yet still have shrunk below 76.
        assertTrue(width(sticker) >= 24);
        assertTrue(width(sticker) < 76);
    }

    @Test
    public void deleteControlRemovesTheSticker() {
        StickerView sticker = add(0);
        float[] p = points(sticker);
        // The top left corner holds the delete control.
        Touch.tap(collage, p[0], p[1]);

        // indexOfChild gives -1 once the sticker is no longer in the collage.
        assertEquals(-1, collage.indexOfChild(sticker));
    }

    @Test
    public void tappingAnotherStickersPictureMovesEditToIt() {
        StickerView first = add(0);
        StickerView second = add(1);
        // Adding a second sticker takes edit away from the first.
        assertFalse(first.isInEdit);
        float[] p = points(second);
        // Moves the second sticker 100 pixels right, so a tap on the first's centre can reach the
        // first.
        Touch.drag(collage, p[8], p[9], p[8] + 100, p[9]);

        float[] q = points(first);
        // tap returns whether the collage took the down event.
        assertTrue(Touch.tap(collage, q[8], q[9]));
        assertTrue(first.isInEdit);
        assertFalse(second.isInEdit);
    }

    @Test
    public void shareTakesTheStickerOutOfEdit() {
        StickerView sticker = add(0);
        editor.findViewById(R.id.ed_share).performClick();

        assertFalse(sticker.isInEdit);
    }

    @Test
    public void touchOutsideEveryStickerReachesThePhoto() {
        add(0);
        // The drag from (20,20) to (50,40) starts away from the sticker and moves by (30, 20).
        Touch.drag(collage, 20, 20, 50, 40);

        Matrix expected = new Matrix();
        expected.setTranslate(30, 20);
        // The photo's image matrix must be a pure translation by exactly the drag's offset.
        assertEquals(expected, editor.user_image.getImageMatrix());
    }
}
