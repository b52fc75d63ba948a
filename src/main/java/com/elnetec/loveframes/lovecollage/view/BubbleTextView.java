package com.elnetec.loveframes.lovecollage.view;

import android.content.Context;
import android.view.View;

/**
 * A text bubble over the collage; Edit_Activity takes it out of edit when a sticker becomes the one
 * in edit.
 */
public class BubbleTextView extends View {
    private boolean isInEdit;

    public BubbleTextView(Context context) {
        super(context);
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }
}
