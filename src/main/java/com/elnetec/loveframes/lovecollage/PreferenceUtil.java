package com.elnetec.loveframes.lovecollage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's shared preferences, where one screen leaves values ("resulturi", "fr_id", "crop_path")
 * for the next.
 */
public class PreferenceUtil {
    public static SharedPreferences getData(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
