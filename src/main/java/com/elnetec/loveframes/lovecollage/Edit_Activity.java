/*
 * Runs the collage editor screen. It shows the user's photo, loaded from a URI kept in
 * preferences, under a frame drawable chosen from the launching intent's extras. The user can
 * drag, pinch-scale and rotate the photo, change its opacity, add sticker views, and turn typed
 * text into a movable image. Each panel toggle hides the other panels and resets the shared flags,
 * so one tool panel shows at a time. The photo gesture and the text-image gesture each keep their
 * own matrices, start point, midpoint, spacing and angle: these are recorded on ACTION_DOWN and
 * ACTION_POINTER_DOWN and applied on ACTION_MOVE. Sharing copies the blend layout's drawing cache
 * into Globale.bitmapdone and then starts the share screen, after an interstitial when one has
 * loaded.
 */
package com.elnetec.loveframes.lovecollage;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;
import com.elnetec.loveframes.lovecollage.view.BubbleTextView;
import com.elnetec.loveframes.lovecollage.view.StickerView;

import java.util.ArrayList;

/**
 * All views are looked up once in onCreate and kept in fields, and the anonymous listeners created
 * there read and write those same fields, so nearly every piece of state here is shared between
 * handlers.
 */
public class Edit_Activity extends AppCompatActivity {

    /**
     * Photo gesture modes: NONE ignores moves, DRAG translates from the first touch point, and
     * ZOOM scales and rotates from the two-finger baseline.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * The text image has its own copies of the mode constants and of mode, so a gesture on one
     * view never changes the other view's state.
     */
    private static final int NONEText = 0;
    private static final int DRAGText = 1;
    private static final int ZOOMText = 2;

    /**
     * The text button sets ontxt true and onfrm, onstk and onfil false. Clear and done set ontxt
     * false again.
     */
    private boolean ontxt;
    private boolean onfrm;
    private boolean onstk;

    Dialog dialog;
    TextView frameLabel, opacityLabel, textLabel, stickerLabel, shareLabel, no_btn, yes_btn, dialogMessage;
    NativeExpressAdView mAdView1;

    /**
     * The blend layout holds the photo, the frame and every sticker view. Its drawing cache is
     * what the share button captures.
     */
    public static RelativeLayout relativeLayout;
    /**
     * Progress is divided by 255 to give the photo's alpha, so progress 255 is fully opaque and 51
     * gives 0.2.
     */
    SeekBar barOpacity_seekbar;
    private boolean onfil = false;
    InterstitialAd interstitialAd;
    RecyclerView recyclerview_title;
    /**
     * Drawable ids in display order. An item click at position p picks entry p, and the sticker
     * adapter is built from this same list.
     */
    ArrayList<Integer> sticker_title_list;
    int stickerId;
    ScrollView scrollView;
    /**
     * Stickers in the order they were added. onTop moves one to the end and onDeleteClick removes
     * one.
     */
    private ArrayList<View> mViews;
    /**
     * The sticker currently in edit mode. It is null until the first sticker is added through
     * setCurrentEdit.
     */
    private StickerView mCurrentView;
    /**
     * It is set out of edit mode whenever a sticker takes the edit focus, after a null check.
     */
    private BubbleTextView mCurrentEditTextView;


    /**
     * Set true on each sticker item click. Share clears it after taking mCurrentView out of edit
     * mode.
     */
    boolean stickerPicked = false;
    /**
     * stickerListShown and opacityBarShown are 1 while the sticker list or the opacity bar is
     * open, respectively.
     */
    int stickerListShown = 0;
    int opacityBarShown = 0;
    public ImageView user_image, frm_img;
    ImageView e_frame, e_text, e_sticker, e_opacity, e_share;

    // Gesture state for the user photo
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts. Every MOVE rebuilds matrix from it, so
     * offsets and scales are measured from the gesture start and do not compound from event to
     * event.
     */
    private Matrix savedMatrix = new Matrix();
    int mode = NONE;
    /**
     * Position of the first finger at ACTION_DOWN. The drag offset is measured from here.
     */
    private PointF start = new PointF();
    /**
     * Midpoint of the two fingers at ACTION_POINTER_DOWN, used as the pivot for scaling.
     */
    private PointF mid = new PointF();
    /**
     * Finger spacing at ACTION_POINTER_DOWN. The scale on MOVE is newDist / oldDist.
     */
    float oldDist = 1f;
    float oldRot = 0f;
    float newRot = 0f;
    /**
     * Set when a second finger goes down and cleared on ACTION_DOWN and ACTION_POINTER_UP.
     * Rotation is applied only while it is non-null.
     */
    float[] lastEvent = null;

    // Gesture state for the text image
    float[] lastEventText = null;
    /**
     * The fields below mirror the photo gesture fields one for one, but drive matrixText on
     * textUserToImage.
     */
    float oldRotText = 0f;
    float newRotText = 0f;
    private Matrix matrixText = new Matrix();
    private Matrix savedMatrixText = new Matrix();
    int modeText = NONEText;
    private PointF startText = new PointF();
    private PointF midText = new PointF();
    float oldDistText = 1f;

    /**
     * Bitmap taken from the text input's drawing cache when done is pressed, before it is scaled
     * to the frame size.
     */
    private Bitmap bitmapText;

    /**
     * Text editing panel holding the input and its clear, font, color and done buttons.
     */
    private RelativeLayout textbox;
    private EditText textUserInput;
    private ImageButton imgBtnClearText;
    private ImageButton imgBtnFont;
    private ImageButton imgBtnColor;
    private ImageButton imgBtnDoneText;
    /**
     * Shows the rendered text bitmap. The text gesture listener moves, scales and rotates it.
     */
    private ImageView textUserToImage;

    /**
     * imgfrm's width and height set the size the rendered text bitmap is scaled to.
     */
    private ImageView just, imgfrm;

    /**
     * Color picker panel. OK applies the picker's color to the text input, and back only hides the
     * panel.
     */
    private LinearLayout colPicMain;
    private Button colPicBack;
    private Button colPicOk;
    private ColorPicker colPicCP;
    private SVBar colPicSVBar;
    private OpacityBar colPicOpacityBar;
    private SaturationBar colPicSaturationBar;
    private ValueBar colPicValueBar;

    /**
     * Strip of font buttons, shown or hidden by the font button.
     */
    private HorizontalScrollView linFont;
    private ImageButton imgBtnFont01;
    private ImageButton imgBtnFont02;
    private ImageButton imgBtnFont03;
    private ImageButton imgBtnFont04;
    private ImageButton imgBtnFont05;
    private ImageButton imgBtnFont06;
    private ImageButton imgBtnFont07;
    private ImageButton imgBtnFont08;
    private ImageButton imgBtnFont09;
    private ImageButton imgBtnFont10;
    private ImageButton imgBtnFont11;
    private ImageButton imgBtnFont12;

    /**
     * The twelve typefaces are loaded from assets once in onCreate, so each font button only
     * assigns one of them.
     */
    private Typeface font01;
    private Typeface font02;
    private Typeface font03;
    private Typeface font04;
    private Typeface font05;
    private Typeface font06;
    private Typeface font07;
    private Typeface font08;
    private Typeface font09;
    private Typeface font10;
    private Typeface font11;
    private Typeface font12;


    /**
     * Both are read from preferences in onCreate. getcrop_path appends "/profile_crop.jpg" to the
     * stored path, so a missing key gives the string "null/profile_crop.jpg".
     */
    String getfr_id, getcrop_path;
    ProjectUtils utils;


    /**
     * Builds the screen in order: starts the ad load, builds the sticker list, reads preferences,
     * loads the photo and the frame, queues post-layout sizing, then attaches every listener.
     * setContentView must run before any findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_);

        // The interstitial is requested here so it may be ready by the time share is pressed. If
        // isLoaded() is still false then, share skips the ad.
        interstitialAd = new InterstitialAd(getApplicationContext());
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        utils = new ProjectUtils(Edit_Activity.this);


        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequestInt = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInt);

        // The list must exist before the sticker button builds its adapter and before an item
        // click reads it.
        createstickerlist();

        getfr_id = PreferenceUtil.getData(getApplicationContext()).getString("fr_id", null);

        getcrop_path = PreferenceUtil.getData(getApplicationContext()).getString("crop_path", null) + "/profile_crop.jpg";


        mViews = new ArrayList<>();

        user_image = (ImageView) findViewById(R.id.user_img);

        // The photo URI comes from the "resulturi" preference written elsewhere.
        Uri photoUri=Uri.parse(PreferenceUtil.getData(getApplicationContext()).getString("resulturi",null));

        // Glide loads asynchronously: a half-size thumbnail shows first and then cross-fades to
        // the full image, with disk caching for both the source and the result.
        Glide.with(getApplicationContext())
                .load(photoUri)
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(user_image);

        frm_img = (ImageView) findViewById(R.id.frame_img);
        e_frame = (ImageView) findViewById(R.id.ed_frame);

        e_text = (ImageView) findViewById(R.id.ed_text);
        e_sticker = (ImageView) findViewById(R.id.ed_sticker);
        e_share = (ImageView) findViewById(R.id.ed_share);
        e_opacity = (ImageView) findViewById(R.id.ed_adjust);

        // setFrameImage writes into frm_img, so it has to run after frm_img is looked up.
        setFrameImage();


        relativeLayout = (RelativeLayout) findViewById(R.id.blend_relative);

        barOpacity_seekbar = (SeekBar) findViewById(R.id.seekbar_opacity);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The scroll is posted so it runs after layout, when fullScroll can see the measured
        // content. It scrolls to the bottom.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        textbox = (RelativeLayout) findViewById(R.id.text_box);
        textUserInput = (EditText) findViewById(R.id.text_user_input);
        imgBtnClearText = (ImageButton) findViewById(R.id.img_btn_clear_text);
        imgBtnFont = (ImageButton) findViewById(R.id.img_btn_font);
        imgBtnColor = (ImageButton) findViewById(R.id.img_btn_color);
        imgBtnDoneText = (ImageButton) findViewById(R.id.img_btn_done_text);
        textUserToImage = (ImageView) findViewById(R.id.text_user_to_image);


        imgfrm = (ImageView) findViewById(R.id.img_frm);

        colPicMain = (LinearLayout) findViewById(R.id.clr_pic_main);
        colPicBack = (Button) findViewById(R.id.col_pic_back);
        colPicOk = (Button) findViewById(R.id.col_pic_ok);
        colPicCP = (ColorPicker) findViewById(R.id.clr_pic_1);
        colPicSVBar = (SVBar) findViewById(R.id.clr_pic_2);
        colPicOpacityBar = (OpacityBar) findViewById(R.id.clr_pic_3);
        colPicSaturationBar = (SaturationBar) findViewById(R.id.clr_pic_4);
        colPicValueBar = (ValueBar) findViewById(R.id.clr_pic_5);

        linFont = (HorizontalScrollView) findViewById(R.id.lin_font);

        font01 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_text1.ttf");
        font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_text2.ttf");
        font03 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_text3.ttf");
        font04 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_text4.ttf");
        font05 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_text5.ttf");
        font06 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_text6.ttf");
        font07 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_text7.otf");
        font08 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_txt8.ttf");
        font09 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_timenewroman.ttf");
        font10 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_txt10.ttf");
        font11 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_txt11.ttf");
        font12 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_edtfont_txt9.ttf");


        imgBtnFont01 = (ImageButton) findViewById(R.id.img_btn_font_01);
        imgBtnFont02 = (ImageButton) findViewById(R.id.img_btn_font_02);
        imgBtnFont03 = (ImageButton) findViewById(R.id.img_btn_font_03);
        imgBtnFont04 = (ImageButton) findViewById(R.id.img_btn_font_04);
        imgBtnFont05 = (ImageButton) findViewById(R.id.img_btn_font_05);
        imgBtnFont06 = (ImageButton) findViewById(R.id.img_btn_font_06);
        imgBtnFont07 = (ImageButton) findViewById(R.id.img_btn_font_07);
        imgBtnFont08 = (ImageButton) findViewById(R.id.img_btn_font_08);
        imgBtnFont09 = (ImageButton) findViewById(R.id.img_btn_font_09);
        imgBtnFont10 = (ImageButton) findViewById(R.id.img_btn_font_10);
        imgBtnFont11 = (ImageButton) findViewById(R.id.img_btn_font_11);
        imgBtnFont12 = (ImageButton) findViewById(R.id.img_btn_font_12);



        frameLabel= (TextView) findViewById(R.id.e_frame);
        // The same asset font is applied to all five tool labels.
        Typeface appFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
        frameLabel.setTypeface(appFont);

        opacityLabel= (TextView) findViewById(R.id.e_opac);
        appFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
        opacityLabel.setTypeface(appFont);

        textLabel= (TextView) findViewById(R.id.e_txt);
        appFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
        textLabel.setTypeface(appFont);

        stickerLabel= (TextView) findViewById(R.id.e_stk);
        appFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
        stickerLabel.setTypeface(appFont);

        shareLabel= (TextView) findViewById(R.id.e_sv);
        appFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
        shareLabel.setTypeface(appFont);


        // Posted so it runs after layout, when the measured width is known. The height becomes
        // width * 5 / 7 in integer math, for example 1050 gives 750 and 1000 gives 714.
        relativeLayout.post(new Runnable() {
            @Override
            public void run() {

                int width = relativeLayout.getWidth();
                int height = relativeLayout.getHeight();

                ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                layoutParams.width = relativeLayout.getMeasuredWidth();
                layoutParams.height = (relativeLayout.getMeasuredWidth() * 5) / 7;
                relativeLayout.setLayoutParams(layoutParams);
            }
        });


        recyclerview_title = (RecyclerView) findViewById(R.id.sticker_recycler);
        // Taps reach here through RecyclerItemClickListener. The position indexes
        // sticker_title_list, which matches the adapter because the adapter is built from that
        // list.
        recyclerview_title.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                stickerPicked = true;

                stickerId = sticker_title_list.get(position);
                addStickerView(position, stickerId);

            }

        }));

        // Declared final so the opacity button's handler can attach it. The seek bar gets this
        // listener only when the opacity panel is opened.
        final SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                user_image.setAlpha(progress / 255.0f);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };

        // Handles touches on the photo. It returns true so the view keeps receiving the MOVE and
        // UP events of the gesture.
        user_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking removes the pointer index bits, so ACTION_POINTER_DOWN and
                // ACTION_POINTER_UP match whichever finger caused them.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        savedMatrix.set(matrix);
                        start.set(event.getX(), event.getY());
                        mode = DRAG;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // If the two fingers start within 10 pixels, mode keeps its value (DRAG
                        // after a down), but the rotation baseline below is still recorded.
                        oldDist = spacing(event);
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            midPoint(mid, event);
                            mode = ZOOM;
                        }

                        // The stored coordinates are not read below. Being non-null is what turns
                        // on rotation during MOVE.
                        lastEvent = new float[4];
                        lastEvent[0] = event.getX(0);
                        lastEvent[1] = event.getX(1);
                        lastEvent[2] = event.getY(0);
                        lastEvent[3] = event.getY(1);
                        oldRot = rotation(event);
                        break;
                    // Lifting either finger ends the gesture. Moves of the remaining finger are
                    // ignored until a new ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            // The translation starts from the snapshot. Example: down at (100,200)
                            // and a move to (130,180) give postTranslate(30,-20) on top of
                            // savedMatrix.
                            matrix.set(savedMatrix);
                            float dx = event.getX() - start.x;
                            float dy = event.getY() - start.y;
                            matrix.postTranslate(dx, dy);
                        } else if (mode == ZOOM) {
                            // Two pointers are needed because spacing and rotation read pointer
                            // index 1.
                            if (event.getPointerCount() == 2) {
                                float newDist = spacing(event);
                                matrix.set(savedMatrix);
                                if (newDist > 10f) {
                                    // Example: fingers 200 pixels apart at the start and 300 now
                                    // give a scale of 1.5 about mid.
                                    float scale = (newDist / oldDist);
                                    matrix.postScale(scale, scale, mid.x, mid.y);
                                }
                                if (lastEvent != null) {
                                    newRot = rotation(event);
                                    // The angle is measured from the finger line at the moment the
                                    // second finger went down. For example, oldRot = 30 and
                                    // newRot = 45 rotate the image by 15 degrees.
                                    float r = newRot - oldRot;
                                    // Rotation pivots on the view's centre, which is its measured
                                    // size halved in integer math, not on the finger midpoint used
                                    // for scaling.
                                    matrix.postRotate(r, user_image.getMeasuredWidth() / 2, user_image.getMeasuredHeight() / 2);
                                }
                            }
                        }

                        break;
                }

                // The matrix is applied after every event, including events that leave it
                // unchanged.
                user_image.setImageMatrix(matrix);

                return true;
            }
        });


        // Hides the panels, opens the frame chooser and calls finish(), so the chooser replaces
        // this editor.
        e_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                barOpacity_seekbar.setVisibility(View.GONE);
                textbox.setVisibility(View.GONE);

                recyclerview_title.setVisibility(View.GONE);
                Intent i = new Intent(Edit_Activity.this, Frame_Activity.class);
                startActivity(i);
                finish();
            }
        });


        // Toggles the opacity panel. The seek bar listener is attached again each time the panel
        // opens.
        e_opacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // opacityBarShown is 1 while the opacity bar is open. Opening it clears
                // stickerListShown and hides the text box and sticker list, so only one panel
                // shows at a time.
                if (opacityBarShown == 0) {
                    opacityBarShown = 1;
                    stickerListShown = 0;
                    textbox.setVisibility(View.GONE);
                    recyclerview_title.setVisibility(View.GONE);

                    barOpacity_seekbar.setVisibility(View.VISIBLE);
                    barOpacity_seekbar.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);

                } else {
                    opacityBarShown = 0;
                    barOpacity_seekbar.setVisibility(View.GONE);
                }
            }
        });



        // Closing the other two panels, it toggles the text panel between GONE and VISIBLE.
        e_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barOpacity_seekbar.setVisibility(View.GONE);
                recyclerview_title.setVisibility(View.GONE);
                // Both panels are now closed, so their flags are cleared too.
                stickerListShown = opacityBarShown = 0;
                ontxt=true;
                onfrm=onstk=onfil=false;

                if(textbox.getVisibility()==View.GONE){
                    textbox.setVisibility(View.VISIBLE);
                    // Posted so the input's measured width is known. Its height becomes width * 5
                    // / 6, for example 600 gives 500.
                    textUserInput.post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = textUserInput.getLayoutParams();
                            layoutParams.width = textUserInput.getMeasuredWidth();
                            layoutParams.height = (textUserInput.getMeasuredWidth()*5)/6;
                            textUserInput.setLayoutParams(layoutParams);
                        }
                    });
                    textUserInput.setCursorVisible(true);
                    // Reopening the panel blanks the previously rendered text image while the text
                    // is edited again.
                    textUserToImage.setImageBitmap(null);
                } else if(textbox.getVisibility()==View.VISIBLE) {
                    textbox.setVisibility(View.GONE);
                }
            }
        });


        // Toggles the sticker strip. Each open builds a new adapter over the same list and a
        // horizontal layout manager.
        e_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // stickerListShown is 1 while the sticker list is open. Opening it clears
                // opacityBarShown and hides the other panels, and the adapter and layout manager
                // are set again on each open.
                if (stickerListShown == 0) {
                    stickerListShown = 1;
                    opacityBarShown = 0;
                    barOpacity_seekbar.setVisibility(View.GONE);
                    textbox.setVisibility(View.GONE);
                    recyclerview_title.setVisibility(View.VISIBLE);
                    Recycle_adapter sticker_adapter = new Recycle_adapter(getApplicationContext(), sticker_title_list);
                    recyclerview_title.setAdapter(sticker_adapter);
                    LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerview_title.setLayoutManager(horizontalLayoutManager);
                } else {
                    stickerListShown = 0;

                    recyclerview_title.setVisibility(View.GONE);
                }
            }
        });

        // Both branches run the same capture. With an interstitial loaded, the capture and
        // navigation wait until onAdClosed, so the image is taken after the ad is dismissed.
        e_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (interstitialAd.isLoaded()) {

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // stickerPicked is set only when a sticker is picked, which also sets
                            // mCurrentView. Leaving edit mode first keeps the sticker's edit state
                            // out of the captured image.
                            if (stickerPicked) {
                                stickerPicked = false;
                                mCurrentView.setInEdit(false);
                            }

                            // invalidate marks the layout dirty so buildDrawingCache redraws it
                            // with the current photo, frame and stickers. The result is scaled to
                            // the measured size and stored in Globale.bitmapdone before
                            // Share_Activity starts.
                            relativeLayout.invalidate();
                            relativeLayout.buildDrawingCache();
                            Bitmap b = relativeLayout.getDrawingCache();
                            Globale.bitmapdone = Bitmap.createScaledBitmap(b, relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), true);

                            Intent i = new Intent(Edit_Activity.this, Share_Activity.class);
                            startActivity(i);

                        }
                    });
                    interstitialAd.show();
                } else {

                    // The same edit-mode reset as in onAdClosed, so the current sticker's edit
                    // state is not captured.
                    if (stickerPicked) {
                        stickerPicked = false;
                        mCurrentView.setInEdit(false);
                    }
                    relativeLayout.invalidate();
                    relativeLayout.buildDrawingCache();
                    Bitmap b = relativeLayout.getDrawingCache();
                    Globale.bitmapdone = Bitmap.createScaledBitmap(b, relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), true);

                    Intent i = new Intent(Edit_Activity.this, Share_Activity.class);
                    startActivity(i);

                }
            }
        });

        // Resets the input to empty white text with the default typeface, then hides the panel and
        // the rendered text image.
        imgBtnClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textUserInput.setText("");
                textUserInput.setTextColor(Color.WHITE);
                textUserInput.setTypeface(null);
                textbox.setVisibility(View.GONE);

                if (textUserToImage.getVisibility() == View.VISIBLE) {
                    textUserToImage.setVisibility(View.GONE);
                }
                ontxt=false;


            }
        });

        imgBtnFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matches("") is true only for an empty string, so text made only of spaces passes
                // the check.
                if (textUserInput.getText().toString().matches("")) {
                    Toast.makeText(getApplicationContext(), "Enter Some Text First!", Toast.LENGTH_SHORT).show();
                } else {
                    if (linFont.getVisibility() == View.GONE) {
                        linFont.setVisibility(View.VISIBLE);
                    }else if (linFont.getVisibility() == View.VISIBLE) {
                        linFont.setVisibility(View.GONE);
                    }

                }
            }
        });

        // Hides the font strip before showing the color picker, so only one chooser is open.
        imgBtnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textUserInput.getText().toString().matches("")) {
                    Toast.makeText(getApplicationContext(), "Enter Some Text First!", Toast.LENGTH_SHORT).show();
                } else {
                    if (linFont.getVisibility() == View.VISIBLE) {
                        linFont.setVisibility(View.GONE);
                    }
                    colPicMain.setVisibility(View.VISIBLE);
                }
            }
        });

        // Turns the typed text into an image. The cursor is hidden first so it does not appear in
        // the captured drawing cache.
        imgBtnDoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ontxt=false;
                if (textUserInput.getText().toString().matches("")) {
                    Toast.makeText(getApplicationContext(), "Enter Some Text First!", Toast.LENGTH_SHORT).show();
                } else {
                    textUserInput.setCursorVisible(false);
                    if (linFont.getVisibility() == View.VISIBLE) {
                        linFont.setVisibility(View.GONE);
                    }

                    // invalidate forces the cache to be redrawn with the current text, color and
                    // typeface before it is read.
                    textUserInput.invalidate();
                    textUserInput.buildDrawingCache();
                    bitmapText = Bitmap.createBitmap(textUserInput.getDrawingCache());

                    textbox.setVisibility(View.GONE);
                    textUserToImage.setVisibility(View.VISIBLE);

                    // The bitmap is stretched to imgfrm's current size without filtering. imgfrm
                    // must already be laid out with a nonzero size, because createScaledBitmap
                    // rejects a zero width or height.
                    Bitmap bitmap1 = Bitmap.createScaledBitmap(
                            bitmapText, imgfrm.getWidth(), imgfrm.getHeight(), false);
                    textUserToImage.setImageBitmap(bitmap1);
                }
            }
        });




        // Linking the bars lets each one adjust the picker's color, which getColor() returns on
        // OK.
        colPicCP.addSVBar(colPicSVBar);
        colPicCP.addOpacityBar(colPicOpacityBar);
        colPicCP.addSaturationBar(colPicSaturationBar);
        colPicCP.addValueBar(colPicValueBar);

        colPicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colPicMain.setVisibility(View.GONE);
            }
        });

        colPicOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colPicMain.setVisibility(View.GONE);
                textUserInput.setTextColor(colPicCP.getColor());
            }
        });

        // Each font button only changes the input's typeface. The text image changes only when
        // done is pressed again.
        imgBtnFont01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font01);
            }
        });

        imgBtnFont02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font02);
            }
        });

        imgBtnFont03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font03);
            }
        });

        imgBtnFont04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font04);
            }
        });

        imgBtnFont05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font05);
            }
        });

        imgBtnFont06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font06);
            }
        });

        imgBtnFont07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font07);
            }
        });

        imgBtnFont08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font08);
            }
        });

        imgBtnFont09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font09);
            }
        });

        imgBtnFont10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font10);
            }
        });

        imgBtnFont11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font11);
            }
        });

        imgBtnFont12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textUserInput.setTypeface(font12);
            }
        });

        // Same gesture handling as the photo, applied to matrixText. ACTION_DOWN sets boolTxt
        // true, so once a gesture starts the listener returns true and keeps receiving its events.
        textUserToImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        boolUsr = boolStk = false;
                        boolTxt = true;

                        savedMatrixText.set(matrixText);
                        startText.set(event.getX(), event.getY());
                        modeText = DRAGText;
                        lastEventText = null;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Uses the same 10-pixel threshold and rotation baseline as the photo
                        // gesture, but stored in the text fields.
                        oldDistText = spacingText(event);
                        if (oldDistText > 10f) {
                            savedMatrixText.set(matrixText);
                            midPointText(midText, event);
                            modeText = ZOOMText;
                        }

                        lastEventText = new float[4];
                        lastEventText[0] = event.getX(0);
                        lastEventText[1] = event.getX(1);
                        lastEventText[2] = event.getY(0);
                        lastEventText[3] = event.getY(1);
                        oldRotText = rotationText(event);
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        modeText = NONEText;
                        lastEventText = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (modeText == DRAGText) {
                            matrixText.set(savedMatrixText);
                            matrixText.postTranslate(event.getX() - startText.x, event.getY() - startText.y);
                        } else if (modeText == ZOOMText) {
                            if (event.getPointerCount() == 2) {
                                float newDist = spacingText(event);
                                matrixText.set(savedMatrixText);
                                if (newDist > 10f) {
                                    float scale = (newDist / oldDistText);
                                    matrixText.postScale(scale, scale, midText.x, midText.y);
                                }
                                if (lastEventText != null) {
                                    newRotText = rotationText(event);
                                    float r = newRotText - oldRotText;
                                    // Rotation pivots on the text image view's centre, measured
                                    // size halved in integer math.
                                    matrixText.postRotate(r, textUserToImage.getMeasuredWidth() / 2, textUserToImage.getMeasuredHeight() / 2);
                                }
                            }
                        }
                        break;
                }
                textUserToImage.setImageMatrix(matrixText);
                return boolTxt;
            }
        });


    }

    /**
     * Fills the list with 47 sticker drawable ids in display order, so position p maps to
     * stickbtnn(p + 1).
     */
    private void createstickerlist() {
        sticker_title_list = new ArrayList<>();

        sticker_title_list.add(R.drawable.stickbtnn1);
        sticker_title_list.add(R.drawable.stickbtnn2);
        sticker_title_list.add(R.drawable.stickbtnn3);
        sticker_title_list.add(R.drawable.stickbtnn4);
        sticker_title_list.add(R.drawable.stickbtnn5);
        sticker_title_list.add(R.drawable.stickbtnn6);
        sticker_title_list.add(R.drawable.stickbtnn7);
        sticker_title_list.add(R.drawable.stickbtnn8);
        sticker_title_list.add(R.drawable.stickbtnn9);
        sticker_title_list.add(R.drawable.stickbtnn10);
        sticker_title_list.add(R.drawable.stickbtnn11);
        sticker_title_list.add(R.drawable.stickbtnn12);
        sticker_title_list.add(R.drawable.stickbtnn13);
        sticker_title_list.add(R.drawable.stickbtnn14);
        sticker_title_list.add(R.drawable.stickbtnn15);
        sticker_title_list.add(R.drawable.stickbtnn16);
        sticker_title_list.add(R.drawable.stickbtnn17);
        sticker_title_list.add(R.drawable.stickbtnn18);
        sticker_title_list.add(R.drawable.stickbtnn19);
        sticker_title_list.add(R.drawable.stickbtnn20);
        sticker_title_list.add(R.drawable.stickbtnn21);
        sticker_title_list.add(R.drawable.stickbtnn22);
        sticker_title_list.add(R.drawable.stickbtnn23);
        sticker_title_list.add(R.drawable.stickbtnn24);
        sticker_title_list.add(R.drawable.stickbtnn25);
        sticker_title_list.add(R.drawable.stickbtnn26);
        sticker_title_list.add(R.drawable.stickbtnn27);
        sticker_title_list.add(R.drawable.stickbtnn28);
        sticker_title_list.add(R.drawable.stickbtnn29);
        sticker_title_list.add(R.drawable.stickbtnn30);
        sticker_title_list.add(R.drawable.stickbtnn31);
        sticker_title_list.add(R.drawable.stickbtnn32);
        sticker_title_list.add(R.drawable.stickbtnn33);
        sticker_title_list.add(R.drawable.stickbtnn34);
        sticker_title_list.add(R.drawable.stickbtnn35);
        sticker_title_list.add(R.drawable.stickbtnn36);
        sticker_title_list.add(R.drawable.stickbtnn37);
        sticker_title_list.add(R.drawable.stickbtnn38);
        sticker_title_list.add(R.drawable.stickbtnn39);
        sticker_title_list.add(R.drawable.stickbtnn40);
        sticker_title_list.add(R.drawable.stickbtnn41);
        sticker_title_list.add(R.drawable.stickbtnn42);
        sticker_title_list.add(R.drawable.stickbtnn43);
        sticker_title_list.add(R.drawable.stickbtnn44);
        sticker_title_list.add(R.drawable.stickbtnn45);
        sticker_title_list.add(R.drawable.stickbtnn46);
        sticker_title_list.add(R.drawable.stickbtnn47);
    }

    /**
     * Returns the angle in degrees of the vector from pointer 1 to pointer 0, from atan2, so it
     * lies between -180 and 180. Example: pointer 0 at (200,100) and pointer 1 at (100,0) give
     * atan2(100,100), which is 45.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Distance between pointers 0 and 1. Example: offsets of 3 and 4 give 5. The event must carry
     * at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average of the two pointers into the given point instead of returning a new one.
     * Example: (100,0) and (300,200) give (200,100).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * The same angle math as rotation, used by the text gesture.
     */
    private float rotationText(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * The same distance math as spacing, used by the text gesture.
     */
    private float spacingText(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The same midpoint math as midPoint, written into midText by the text gesture.
     */
    private void midPointText(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


    /**
     * Looks up a drawable named "frame" followed by the intent's "fr_id" extra, so fr_id "3"
     * selects frame3. It reads the intent extras, not the preference stored in getfr_id.
     */
    private void setFrameImage() {
        Bundle extras = getIntent().getExtras();
        frm_img.setImageResource(getResources().getIdentifier("frame" + extras.getString("fr_id"), "drawable", getPackageName()));

    }


    /**
     * Creates a sticker view for the drawable, adds it full-size on top of the layout's existing
     * children, appends it to mViews and gives it the edit focus.
     */
    private void addStickerView(int position, int resId) {
        final StickerView stickerView = new StickerView(getApplication());
        stickerId = resId;
        stickerView.setImageResource(stickerId);

        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // A deleted sticker is removed from both mViews and the layout, so neither keeps a
                // reference to it.
                mViews.remove(stickerView);
                relativeLayout.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Moves the edit focus: the text view and the current sticker leave edit mode
                // before the touched sticker becomes current.
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews. When it is already last, nothing
                // changes. Example: [A,B,C] with onTop(A) becomes [B,C,A].
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                View stickerTemp = mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // MATCH_PARENT lets the sticker view cover the whole blend layout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);

    }

    /**
     * Takes any current sticker and text view out of edit mode, then puts the new sticker in edit
     * mode, so one sticker at most is in edit mode through this path.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }


    /**
     * Touch flags set by the text gesture. boolTxt is the value that listener returns.
     */
    private boolean boolTxt, boolStk, boolUsr;

    /**
     * Back press does not close the editor directly. It asks through the discard dialog.
     */
    @Override
    public void onBackPressed() {
        discarddialog();

    }


    /**
     * Builds a new dialog on each call, with no title and a transparent window background so the
     * layout's own background shows, and loads a native ad into it.
     */
    private void discarddialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.editdialog);


        mAdView1 = (NativeExpressAdView) dialog.findViewById(R.id.adView2);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        dialogMessage = (TextView) dialog.findViewById(R.id.dialog_msg);

        yes_btn = (TextView) dialog.findViewById(R.id.yes_btn);
        no_btn = (TextView) dialog.findViewById(R.id.no_btn);

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // makeRestartActivityTask builds an intent with NEW_TASK and CLEAR_TASK, so the
                // current task is cleared and MainActivity starts as its root, discarding this
                // editor.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                ComponentName cn = intent.getComponent();
                Intent mainIntent = IntentCompat.makeRestartActivityTask(cn);
                startActivity(mainIntent);
                dialog.dismiss();
            }
        });

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Turns taps on RecyclerView items into onItemClick calls. It watches events from
     * onInterceptTouchEvent but never claims them, so the list still scrolls.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }

        private OnItemClickListener mListener;

        GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // onSingleTapUp returns true, so onTouchEvent reports true only on the finger-up of a
            // tap. A scroll or long press does not count as a click.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // The child under the touch point is null when the touch lands on empty space, and
            // then no click is sent.
            View childView = view.findChildViewUnder(e.getX(), e.getY());

            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Returning false leaves the event to the RecyclerView.
            return false;
        }

        /**
         * Left empty because onInterceptTouchEvent never returns true, so the RecyclerView does
         * not route events here.
         */
        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }


}
