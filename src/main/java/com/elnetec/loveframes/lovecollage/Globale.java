package com.elnetec.loveframes.lovecollage;

import android.graphics.Bitmap;

/**
 * Static holders shared across screens; each field stays null until some code assigns it.
 */
public class Globale {
    public static Bitmap bitmap;
    public static Bitmap bitmapdone;
    public static Bitmap bitmapcrop;
    public static Bitmap bitmapfinal;
    public static int bunId=0;
}
