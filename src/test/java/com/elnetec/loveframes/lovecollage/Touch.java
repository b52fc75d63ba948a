package com.elnetec.loveframes.lovecollage;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger gestures sent to a view in its own coordinates, as the touch screen sends them.
 */
public final class Touch {
    private static final int STEPS = 5;

    private Touch() {
    }

    /** A down and an up at one point; returns whether the view took the down. */
    public static boolean tap(View view, float x, float y) {
        boolean taken = send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_UP, x, y);
        return taken;
    }

    /** One finger from (x1, y1) to (x2, y2). */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        send(view, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= STEPS; i++) {
            send(view, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / STEPS, y1 + (y2 - y1) * i / STEPS);
        }
        send(view, MotionEvent.ACTION_UP, x2, y2);
    }

    /**
     * Two fingers: from[] and to[] hold x1, y1, x2, y2 of the first and the second finger at the
     * start and at the end.
     */
    public static void pinch(View view, float[] from, float[] to) {
        send(view, MotionEvent.ACTION_DOWN, from[0], from[1]);
        send(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from);
        float[] at = new float[4];
        for (int i = 1; i <= STEPS; i++) {
            for (int k = 0; k < 4; k++) {
                at[k] = from[k] + (to[k] - from[k]) * i / STEPS;
            }
            send(view, MotionEvent.ACTION_MOVE, at);
        }
        send(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to);
        send(view, MotionEvent.ACTION_UP, to[0], to[1]);
    }

    private static boolean send(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        boolean taken = view.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }
}
