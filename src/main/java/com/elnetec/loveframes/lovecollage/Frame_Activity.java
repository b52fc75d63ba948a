/*
 * Shows a grid of twenty-five frame thumbnails and opens Edit_Activity with the chosen frame's id,
 * sometimes after an interstitial ad. onCreate looks up the views through init, gives the
 * thumbnails their drawables through setFrameImages, starts loading one interstitial and four
 * native ads, makes this activity the click listener of every slot layout, and applies a font
 * asset to the title and slot labels. onClick checks whether the interstitial has finished
 * loading. If it has, onClick shows the ad and waits until the ad is closed before navigating; if
 * not, it navigates at once. The interstitialAd field is shared by onCreate and onClick, and the
 * slot-to-id mapping must agree across setFrameImages and both switches in onClick.
 */
package com.elnetec.loveframes.lovecollage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

/**
 * Serves as its own click listener, so every slot layout routes to the single onClick method,
 * which tells slots apart only by view id.
 */
public class Frame_Activity extends AppCompatActivity implements View.OnClickListener{
	TextView c_frame;
	/**
	 * Hold the typeface most recently loaded from the font asset. Each label's setTypeface call
	 * uses the value assigned just before it, so reassigning the field later does not change
	 * labels that are already styled.
	 */
	private Typeface font01,font02;
	NativeExpressAdView mAdView,mAdView1,mAdView2,mAdView4;
	/**
	 * Created in onCreate and read in onClick, which checks isLoaded and may replace its listener.
	 * It is assigned before the slot listeners are registered, so any tap finds it non-null.
	 */
	InterstitialAd interstitialAd;
	ImageView fm_back;
	ProjectUtils utils;
	/**
	 * Thumbnails for the twenty-five slots, filled by init. setFrameImages gives frame_k the
	 * drawable whose number equals the fr_id that onClick sends for lin_framek.
	 */
	RoundedImageView frame_1, frame_2, frame_3, frame_4, frame_5, frame_6, frame_7, frame_8,
			frame_9, frame_10, frame_11, frame_12, frame_13, frame_14, frame_15, frame_16, frame_17,frame_18,frame_19,frame_20,frame_21,frame_22,frame_23,frame_24,frame_25;
	/**
	 * Slot labels looked up from f_txt1 to f_txt25 in onCreate; their only use here is to receive
	 * the font asset.
	 */
	TextView t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11,t12,t13,t14,t15,t16,t17,t18,t19,t20,t21,t22,t23,t24,t25;
	// LinearLayout
	LinearLayout lin_frame1, lin_frame2, lin_frame3, lin_frame4, lin_frame5, lin_frame6, lin_frame7,
			lin_frame8, lin_frame9, lin_frame10, lin_frame11, lin_frame12, lin_frame13, lin_frame14, lin_frame15, lin_frame16,lin_frame17,lin_frame18,lin_frame19,lin_frame20,lin_frame21,lin_frame22,lin_frame23,lin_frame24,lin_frame25;

	/**
	 * Starts empty and nothing in this class adds to it.
	 */
	ArrayList<String> frame_id_list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById call, because the views are looked up in this
		// inflated layout; if a lookup ran earlier it would return null.
		setContentView(R.layout.activity_frame_);

		// Requires the activity theme to supply an action bar; if it does not, getSupportActionBar
		// returns null and hide() throws.
		ActionBar actionBar = getSupportActionBar();
		actionBar.hide();

		// Must come before setFrameImages and before the listeners are attached. It fills the layout
		// and image fields that those steps dereference.
		init();

		// Depends on the frame_ fields that init has just filled. The drawables are set once here
		// and nothing else in this class changes them.
		setFrameImages();

		// One instance is reused for every tap. loadAd is asynchronous, so isLoaded stays false
		// until the first request completes, and taps made before then go straight to the editor.
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// Reloads after each close so the next tap can find a fresh ad. onClick always installs
		// its own listener before calling show, and that listener repeats this reload, so the
		// reload still happens.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}
		});

		// All twenty-five slot layouts share this activity as their listener. onClick's switches
		// have no default case, so a registered view whose id has no case would do nothing when
		// tapped.
		lin_frame1.setOnClickListener(this);
		lin_frame2.setOnClickListener(this);
		lin_frame3.setOnClickListener(this);
		lin_frame4.setOnClickListener(this);
		lin_frame5.setOnClickListener(this);
		lin_frame6.setOnClickListener(this);
		lin_frame7.setOnClickListener(this);
		lin_frame8.setOnClickListener(this);
		lin_frame9.setOnClickListener(this);
		lin_frame10.setOnClickListener(this);
		lin_frame11.setOnClickListener(this);
		lin_frame12.setOnClickListener(this);
		lin_frame13.setOnClickListener(this);
		lin_frame14.setOnClickListener(this);
		lin_frame15.setOnClickListener(this);
		lin_frame16.setOnClickListener(this);
		lin_frame17.setOnClickListener(this);
		lin_frame18.setOnClickListener(this);
		lin_frame19.setOnClickListener(this);
		lin_frame20.setOnClickListener(this);
		lin_frame21.setOnClickListener(this);
		lin_frame22.setOnClickListener(this);
		lin_frame23.setOnClickListener(this);
		lin_frame24.setOnClickListener(this);
		lin_frame25.setOnClickListener(this);
		// The back arrow is looked up here rather than in init; it only needs to exist before the
		// listener below is attached.
		fm_back=(ImageView)findViewById(R.id.frm_back);

		fm_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Launches MainActivity explicitly and finishes, the same as onBackPressed,
				// instead of returning to whatever screen lies beneath on the stack.
				startActivity(new Intent(Frame_Activity.this,MainActivity.class));
				finish();
			}
		});


		// Four native ad slots, each loaded once with a default request. No listener is attached
		// to them, so nothing in this class reacts to their load results.
		mAdView = (NativeExpressAdView) findViewById(R.id.adView);
	 	mAdView.loadAd(new AdRequest.Builder().build());

		mAdView1 = (NativeExpressAdView)findViewById(R.id.adView1);
		mAdView1.loadAd(new AdRequest.Builder().build());

		mAdView2 = (NativeExpressAdView)findViewById(R.id.adView2);
		mAdView2.loadAd(new AdRequest.Builder().build());

		mAdView4 = (NativeExpressAdView)findViewById(R.id.adView4);
		mAdView4.loadAd(new AdRequest.Builder().build());

		c_frame=(TextView)findViewById(R.id.c_frame);
		// The font asset must be present in the app's assets, because Typeface.createFromAsset
		// throws at startup when the file is missing.
		font01 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		c_frame.setTypeface(font01);



		// All twenty-five labels get the same font asset. Adding a slot needs a label block here
		// plus entries in init, the listener list, both switches in onClick and setFrameImages.
		t1=(TextView)findViewById(R.id.f_txt1);
		font01 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t1.setTypeface(font01);

		t2=(TextView)findViewById(R.id.f_txt2);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t2.setTypeface(font02);

		t3=(TextView)findViewById(R.id.f_txt3);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t3.setTypeface(font02);

		t4=(TextView)findViewById(R.id.f_txt4);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t4.setTypeface(font02);

		t5=(TextView)findViewById(R.id.f_txt5);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t5.setTypeface(font02);

		t6=(TextView)findViewById(R.id.f_txt6);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t6.setTypeface(font02);

		t7=(TextView)findViewById(R.id.f_txt7);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t7.setTypeface(font02);

		t8=(TextView)findViewById(R.id.f_txt8);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t8.setTypeface(font02);

		t9=(TextView)findViewById(R.id.f_txt9);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t9.setTypeface(font02);

		t10=(TextView)findViewById(R.id.f_txt10);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t10.setTypeface(font02);

		t11=(TextView)findViewById(R.id.f_txt11);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t11.setTypeface(font02);

		t12=(TextView)findViewById(R.id.f_txt12);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t12.setTypeface(font02);

		t13=(TextView)findViewById(R.id.f_txt13);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t13.setTypeface(font02);

		t14=(TextView)findViewById(R.id.f_txt14);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t14.setTypeface(font02);

		t15=(TextView)findViewById(R.id.f_txt15);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t15.setTypeface(font02);

		t16=(TextView)findViewById(R.id.f_txt16);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t16.setTypeface(font02);

		t17=(TextView)findViewById(R.id.f_txt17);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t17.setTypeface(font02);

		t18=(TextView)findViewById(R.id.f_txt18);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t18.setTypeface(font02);

		t19=(TextView)findViewById(R.id.f_txt19);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t19.setTypeface(font02);

		t20=(TextView)findViewById(R.id.f_txt20);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t20.setTypeface(font02);

		t21=(TextView)findViewById(R.id.f_txt21);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t21.setTypeface(font02);

		t22=(TextView)findViewById(R.id.f_txt22);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t22.setTypeface(font02);

		t23=(TextView)findViewById(R.id.f_txt23);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t23.setTypeface(font02);

		t24=(TextView)findViewById(R.id.f_txt24);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t24.setTypeface(font02);

		t25=(TextView)findViewById(R.id.f_txt25);
		font02 = Typeface.createFromAsset(getApplicationContext().getAssets(), "ic_app_font1.otf");
		t25.setTypeface(font02);
	}

	/**
	 * Binds every slot layout and thumbnail by id from activity_frame_. If an id is absent from
	 * the layout the field stays null, and the later setOnClickListener or setImageResource call
	 * on it throws.
	 */
	private void init() {

		lin_frame1 = (LinearLayout) findViewById(R.id.li_frame1);
		lin_frame2 = (LinearLayout) findViewById(R.id.li_frame2);
		lin_frame3 = (LinearLayout) findViewById(R.id.li_frame3);
		lin_frame4 = (LinearLayout) findViewById(R.id.li_frame4);
		lin_frame5 = (LinearLayout) findViewById(R.id.li_frame5);
		lin_frame6 = (LinearLayout) findViewById(R.id.li_frame6);
		lin_frame7 = (LinearLayout) findViewById(R.id.li_frame7);
		lin_frame8 = (LinearLayout) findViewById(R.id.li_frame8);
		lin_frame9 = (LinearLayout) findViewById(R.id.li_frame9);
		lin_frame10 = (LinearLayout) findViewById(R.id.li_frame10);
		lin_frame11 = (LinearLayout) findViewById(R.id.li_frame11);
		lin_frame12 = (LinearLayout) findViewById(R.id.li_frame12);
		lin_frame13 = (LinearLayout) findViewById(R.id.li_frame13);
		lin_frame14 = (LinearLayout) findViewById(R.id.li_frame14);
		lin_frame15 = (LinearLayout) findViewById(R.id.li_frame15);
		lin_frame16 = (LinearLayout) findViewById(R.id.li_frame16);
		lin_frame17= (LinearLayout) findViewById(R.id.li_frame17);
		lin_frame18= (LinearLayout) findViewById(R.id.li_frame18);
		lin_frame19= (LinearLayout) findViewById(R.id.li_frame19);
		lin_frame20= (LinearLayout) findViewById(R.id.li_frame20);
		lin_frame21= (LinearLayout) findViewById(R.id.li_frame21);
		lin_frame22= (LinearLayout) findViewById(R.id.li_frame22);
		lin_frame23= (LinearLayout) findViewById(R.id.li_frame23);
		lin_frame24= (LinearLayout) findViewById(R.id.li_frame24);
		lin_frame25= (LinearLayout) findViewById(R.id.li_frame25);

		// The cast requires these ids to be declared as RoundedImageView in the layout; any other
		// view type causes a ClassCastException here.
		frame_1 = (RoundedImageView) findViewById(R.id.frame1);
		frame_2 = (RoundedImageView) findViewById(R.id.frame2);
		frame_3 = (RoundedImageView) findViewById(R.id.frame3);
		frame_4 = (RoundedImageView) findViewById(R.id.frame4);
		frame_5 = (RoundedImageView) findViewById(R.id.frame5);
		frame_6 = (RoundedImageView) findViewById(R.id.frame6);
		frame_7 = (RoundedImageView) findViewById(R.id.frame7);
		frame_8 = (RoundedImageView) findViewById(R.id.frame8);
		frame_9 = (RoundedImageView) findViewById(R.id.frame9);
		frame_10 = (RoundedImageView) findViewById(R.id.frame10);
		frame_11 = (RoundedImageView) findViewById(R.id.frame11);
		frame_12 = (RoundedImageView) findViewById(R.id.frame12);
		frame_13 = (RoundedImageView) findViewById(R.id.frame13);
		frame_14 = (RoundedImageView) findViewById(R.id.frame14);
		frame_15 = (RoundedImageView) findViewById(R.id.frame15);
		frame_16 = (RoundedImageView) findViewById(R.id.frame16);
		frame_17 = (RoundedImageView) findViewById(R.id.frame17);
		frame_18 = (RoundedImageView) findViewById(R.id.frame18);
		frame_19 = (RoundedImageView) findViewById(R.id.frame19);
		frame_20 = (RoundedImageView) findViewById(R.id.frame20);
		frame_21 = (RoundedImageView) findViewById(R.id.frame21);
		frame_22 = (RoundedImageView) findViewById(R.id.frame22);
		frame_23 = (RoundedImageView) findViewById(R.id.frame23);
		frame_24 = (RoundedImageView) findViewById(R.id.frame24);
		frame_25 = (RoundedImageView) findViewById(R.id.frame25);

	}

	/**
	 * Sends the tapped slot's fr_id to Edit_Activity. The view parameter is final because the
	 * anonymous ad listener reads its id later, after the ad closes.
	 */
	@Override
	public void onClick(final View view) {
		// isLoaded is false while a load is still pending or after a load has failed, and in both
		// cases the tap goes through the else branch without waiting.
		if (interstitialAd.isLoaded()) {

			// Replaces the listener installed in onCreate. It must be set before show so that the
			// close event for this ad reaches it.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// The next ad request starts before this screen finishes, so the reload is
					// issued even though navigation follows immediately.
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);

					// Uses the same slot-to-id table as the else branch below; a change to one
					// switch must be copied into the other, or a slot would open a different frame
					// depending on whether an ad was shown.
					switch (view.getId()) {

						case R.id.li_frame1:
							Intent intent1 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							// The ids passed are not the slot numbers. Slot 1 sends "1", slot 2
							// sends "4", and slot 9 sends "12", so "2", "3" and "11" are never
							// sent. Each value must match the drawable shown in the same slot in
							// setFrameImages, so that the chosen frame is the one the user saw.
							intent1.putExtra("fr_id", "1");
							// finish() after startActivity removes this screen from the back
							// stack, so pressing Back in the editor does not return to the grid.
							startActivity(intent1);
							finish();
							break;
						case R.id.li_frame2:
							Intent intent2 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							// For slots 2 through 8 the id is the slot number plus two: here 2 + 2
							// = 4, and slot 8 below sends 10.
							intent2.putExtra("fr_id", "4");
							startActivity(intent2);
							finish();
							break;
						case R.id.li_frame3:
							Intent intent3 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent3.putExtra("fr_id", "5");
							startActivity(intent3);
							finish();
							break;
						case R.id.li_frame4:
							Intent intent4 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent4.putExtra("fr_id", "6");
							startActivity(intent4);
							finish();
							break;
						case R.id.li_frame5:
							Intent intent5 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent5.putExtra("fr_id", "7");
							startActivity(intent5);
							finish();
							break;
						case R.id.li_frame6:
							Intent intent6 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent6.putExtra("fr_id", "8");
							startActivity(intent6);
							finish();
							break;
						case R.id.li_frame7:
							Intent intent7 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent7.putExtra("fr_id", "9");
							startActivity(intent7);
							finish();
							break;
						case R.id.li_frame8:
							Intent intent8 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent8.putExtra("fr_id", "10");
							startActivity(intent8);
							finish();
							break;
						case R.id.li_frame9:
							Intent intent9 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							// From slot 9 onward the id is the slot number plus three: 9 + 3 = 12,
							// up to slot 25, which sends 28.
							intent9.putExtra("fr_id", "12");
							startActivity(intent9);
							finish();
							break;
						case R.id.li_frame10:
							Intent intent10 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent10.putExtra("fr_id", "13");
							startActivity(intent10);
							finish();
							break;
						case R.id.li_frame11:
							Intent intent11 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent11.putExtra("fr_id", "14");
							startActivity(intent11);
							finish();
							break;
						case R.id.li_frame12:
							Intent intent12 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent12.putExtra("fr_id", "15");
							startActivity(intent12);
							finish();
							break;
						case R.id.li_frame13:
							Intent intent13 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent13.putExtra("fr_id", "16");
							startActivity(intent13);
							finish();
							break;
						case R.id.li_frame14:
							Intent intent14 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent14.putExtra("fr_id", "17");
							startActivity(intent14);
							finish();
							break;
						case R.id.li_frame15:
							Intent intent15 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent15.putExtra("fr_id", "18");
							startActivity(intent15);
							finish();
							break;
						case R.id.li_frame16:
							Intent intent16 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent16.putExtra("fr_id", "19");
							startActivity(intent16);
							finish();
							break;
						case R.id.li_frame17:
							Intent intent17 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent17.putExtra("fr_id", "20");
							startActivity(intent17);
							finish();
							break;
						case R.id.li_frame18:
							Intent intent18 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent18.putExtra("fr_id", "21");
							startActivity(intent18);
							finish();
							break;
						case R.id.li_frame19:
							Intent intent19 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent19.putExtra("fr_id", "22");
							startActivity(intent19);
							finish();
							break;
						case R.id.li_frame20:
							Intent intent20 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent20.putExtra("fr_id", "23");
							startActivity(intent20);
							finish();
							break;
						case R.id.li_frame21:
							Intent intent21 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent21.putExtra("fr_id", "24");
							startActivity(intent21);
							finish();
							break;

						case R.id.li_frame22:
							Intent intent22 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent22.putExtra("fr_id", "25");
							startActivity(intent22);
							finish();
							break;

						case R.id.li_frame23:
							Intent intent23 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent23.putExtra("fr_id", "26");
							startActivity(intent23);
							finish();
							break;

						case R.id.li_frame24:
							Intent intent24 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							intent24.putExtra("fr_id", "27");
							startActivity(intent24);
							finish();
							break;

						case R.id.li_frame25:
							Intent intent25 = new Intent(Frame_Activity.this,
									Edit_Activity.class);
							// Last slot: 25 + 3 = 28, matching R.drawable.frame28, which
							// setFrameImages gives to frame_25.
							intent25.putExtra("fr_id", "28");
							startActivity(intent25);
							finish();
							break;
					}
				}
			});
			// Navigation happens only in onAdClosed, so after a tap that shows an ad this screen
			// stays open until the ad is dismissed.
			interstitialAd.show();
		} else {
			// No ad is ready, so this branch navigates at once using the same table as the
			// deferred branch.
			switch (view.getId()) {

				case R.id.li_frame1:
					Intent intent1 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent1.putExtra("fr_id", "1");
					startActivity(intent1);
					finish();
					break;
				case R.id.li_frame2:
					Intent intent2 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent2.putExtra("fr_id", "4");
					startActivity(intent2);
					finish();
					break;
				case R.id.li_frame3:
					Intent intent3 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent3.putExtra("fr_id", "5");
					startActivity(intent3);
					finish();
					break;
				case R.id.li_frame4:
					Intent intent4 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent4.putExtra("fr_id", "6");
					startActivity(intent4);
					finish();
					break;
				case R.id.li_frame5:
					Intent intent5 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent5.putExtra("fr_id", "7");
					startActivity(intent5);
					finish();
					break;
				case R.id.li_frame6:
					Intent intent6 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent6.putExtra("fr_id", "8");
					startActivity(intent6);
					finish();
					break;
				case R.id.li_frame7:
					Intent intent7 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent7.putExtra("fr_id", "9");
					startActivity(intent7);
					finish();
					break;
				case R.id.li_frame8:
					Intent intent8 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent8.putExtra("fr_id", "10");
					startActivity(intent8);
					finish();
					break;
				case R.id.li_frame9:
					Intent intent9 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					// Slot 9 again sends 12; each case in this branch must carry the same value as
					// its counterpart in the onAdClosed switch.
					intent9.putExtra("fr_id", "12");
					startActivity(intent9);
					finish();
					break;
				case R.id.li_frame10:
					Intent intent10 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent10.putExtra("fr_id", "13");
					startActivity(intent10);
					finish();
					break;
				case R.id.li_frame11:
					Intent intent11 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent11.putExtra("fr_id", "14");
					startActivity(intent11);
					finish();
					break;
				case R.id.li_frame12:
					Intent intent12 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent12.putExtra("fr_id", "15");
					startActivity(intent12);
					finish();
					break;
				case R.id.li_frame13:
					Intent intent13 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent13.putExtra("fr_id", "16");
					startActivity(intent13);
					finish();
					break;
				case R.id.li_frame14:
					Intent intent14 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent14.putExtra("fr_id", "17");
					startActivity(intent14);
					finish();
					break;
				case R.id.li_frame15:
					Intent intent15 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent15.putExtra("fr_id", "18");
					startActivity(intent15);
					finish();
					break;
				case R.id.li_frame16:
					Intent intent16 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent16.putExtra("fr_id", "19");
					startActivity(intent16);
					finish();
					break;
				case R.id.li_frame17:
					Intent intent17 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent17.putExtra("fr_id", "20");
					startActivity(intent17);
					finish();
					break;
				case R.id.li_frame18:
					Intent intent18 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent18.putExtra("fr_id", "21");
					startActivity(intent18);
					finish();
					break;
				case R.id.li_frame19:
					Intent intent19 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent19.putExtra("fr_id", "22");
					startActivity(intent19);
					finish();
					break;
				case R.id.li_frame20:
					Intent intent20 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent20.putExtra("fr_id", "23");
					startActivity(intent20);
					finish();
					break;
				case R.id.li_frame21:
					Intent intent21 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent21.putExtra("fr_id", "24");
					startActivity(intent21);
					finish();
					break;

				case R.id.li_frame22:
					Intent intent22 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent22.putExtra("fr_id", "25");
					startActivity(intent22);
					finish();
					break;

				case R.id.li_frame23:
					Intent intent23 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent23.putExtra("fr_id", "26");
					startActivity(intent23);
					finish();
					break;

				case R.id.li_frame24:
					Intent intent24 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent24.putExtra("fr_id", "27");
					startActivity(intent24);
					finish();
					break;

				case R.id.li_frame25:
					Intent intent25 = new Intent(Frame_Activity.this,
							Edit_Activity.class);
					intent25.putExtra("fr_id", "28");
					startActivity(intent25);
					finish();
					break;
			}
		}
	}
	/**
	 * Gives each thumbnail its drawable. The number in the drawable name for slot k equals the
	 * fr_id that onClick sends for that slot, so the twenty-five slots cover ids from 1 to 28.
	 */
	private void setFrameImages() {
		frame_1.setImageResource(R.drawable.frame1);
		// From slot 2 the drawable number runs two ahead of the slot: slot 2 shows frame4, up to
		// slot 8, which shows frame10.
		frame_2.setImageResource(R.drawable.frame4);
		frame_3.setImageResource(R.drawable.frame5);
		frame_4.setImageResource(R.drawable.frame6);
		frame_5.setImageResource(R.drawable.frame7);
		frame_6.setImageResource(R.drawable.frame8);
		frame_7.setImageResource(R.drawable.frame9);
		frame_8.setImageResource(R.drawable.frame10);
		// Slot 9 jumps from frame10 to frame12, the point where the offset between slot and
		// drawable number grows from two to three.
		frame_9.setImageResource(R.drawable.frame12);
		frame_10.setImageResource(R.drawable.frame13);
		frame_11.setImageResource(R.drawable.frame14);
		frame_12.setImageResource(R.drawable.frame15);
		frame_13.setImageResource(R.drawable.frame16);
		frame_14.setImageResource(R.drawable.frame17);
		frame_15.setImageResource(R.drawable.frame18);
		frame_16.setImageResource(R.drawable.frame19);
		frame_17.setImageResource(R.drawable.frame20);
		frame_18.setImageResource(R.drawable.frame21);
		frame_19.setImageResource(R.drawable.frame22);
		frame_20.setImageResource(R.drawable.frame23);
		frame_21.setImageResource(R.drawable.frame24);
		frame_22.setImageResource(R.drawable.frame25);
		frame_23.setImageResource(R.drawable.frame26);
		frame_24.setImageResource(R.drawable.frame27);
		// frame_25 gets frame28, the highest drawable used, in step with the "28" sent for
		// lin_frame25.
		frame_25.setImageResource(R.drawable.frame28);

	}

	/**
	 * Does not call super. It launches a new MainActivity and finishes this one, matching the
	 * on-screen back arrow, so Back always lands on MainActivity.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(Frame_Activity.this,MainActivity.class));
		finish();
	}
}
