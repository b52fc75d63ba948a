package com.elnetec.loveframes.lovecollage;

import android.content.Context;

/**
 * Helper bound to the screen that creates it.
 */
public class ProjectUtils {
    Context context;

    public ProjectUtils(Context context) {
        this.context = context;
    }
}
