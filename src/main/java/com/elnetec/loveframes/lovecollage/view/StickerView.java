package com.elnetec.loveframes.lovecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.elnetec.loveframes.lovecollage.R;

/**
 * One sticker over the collage. The view fills the collage; the picture is drawn through a matrix
 * that touches move, scale and rotate. In edit, a border and two controls are drawn at opposite
 * corners: delete at the top left, resize/rotate at the bottom right.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * A resize that would make the picture narrower than this many px is not applied, so the
     * sticker can still be grabbed.
     */
    private static final float MIN_WIDTH = 24f;

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int RESIZE = 2;

    final Matrix matrix = new Matrix();
    private Bitmap mBitmap;
    private final Bitmap deleteBitmap;
    private final Bitmap resizeBitmap;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean isInEdit;
    private boolean placed;
    private OperationListener operationListener;

    private int mode = NONE;
    private float lastX, lastY;
    /**
     * The finger's distance and angle from the picture's centre at the last resize step.
     */
    private float lastDist, lastAngle;

    public StickerView(Context context) {
        super(context);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        resizeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_resize);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setImageResource(int resId) {
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        placed = false;
        place(getWidth(), getHeight());
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Centres the picture once the view has a size, its longer side a third of the view's shorter
     * side.
     */
    private void place(int width, int height) {
        if (placed || mBitmap == null || width == 0 || height == 0) {
            return;
        }
        float scale = Math.min(width, height) / 3f / Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - mBitmap.getWidth() * scale) / 2f, (height - mBitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place(w, h);
    }

    /**
     * The picture's corners in view coordinates: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    private float[] centre() {
        float[] point = {mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, matrix, null);
        if (isInEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            canvas.drawBitmap(deleteBitmap, c[0] - deleteBitmap.getWidth() / 2f, c[1] - deleteBitmap.getHeight() / 2f, null);
            canvas.drawBitmap(resizeBitmap, c[4] - resizeBitmap.getWidth() / 2f, c[5] - resizeBitmap.getHeight() / 2f, null);
        }
    }

    private static boolean onControl(Bitmap control, float cx, float cy, float x, float y) {
        return Math.abs(x - cx) <= control.getWidth() / 2f && Math.abs(y - cy) <= control.getHeight() / 2f;
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (isInEdit && onControl(deleteBitmap, c[0], c[1], x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (isInEdit && onControl(resizeBitmap, c[4], c[5], x, y)) {
                    float[] centre = centre();
                    lastDist = (float) Math.hypot(x - centre[0], y - centre[1]);
                    lastAngle = angle(centre, x, y);
                    mode = RESIZE;
                } else if (onPicture(x, y)) {
                    if (operationListener != null) {
                        operationListener.onTop(this);
                        if (!isInEdit) {
                            operationListener.onEdit(this);
                        }
                    }
                    lastX = x;
                    lastY = y;
                    mode = MOVE;
                } else {
                    // Not this sticker: the touch goes on to the views below.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == RESIZE) {
                    resizeTo(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return true;
    }

    private static float angle(float[] centre, float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
    }

    /**
     * Scales the picture about its centre by the change in the finger's distance from it, and
     * turns it by the change in the finger's angle about it.
     */
    private void resizeTo(float x, float y) {
        float[] centre = centre();
        float dist = (float) Math.hypot(x - centre[0], y - centre[1]);
        float scale = dist / lastDist;
        float[] c = corners();
        float width = (float) Math.hypot(c[2] - c[0], c[3] - c[1]);
        if (width * scale >= MIN_WIDTH) {
            matrix.postScale(scale, scale, centre[0], centre[1]);
            lastDist = dist;
        }
        float angle = angle(centre, x, y);
        matrix.postRotate(angle - lastAngle, centre[0], centre[1]);
        lastAngle = angle;
    }
}
