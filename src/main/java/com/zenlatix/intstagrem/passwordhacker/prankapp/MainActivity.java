/*
 * Collects a username and a country, then opens LoadingActivity only when both are non-empty.
 * onCreate loads a banner into banner_container and an interstitial ad, and the interstitial shows
 * itself as soon as it loads. The activity owns both ad objects and releases them in onDestroy.
 * Back handling works in two steps through the BackPressed counter: the first press opens an
 * options dialog, and any later press closes the activity.
 */
package com.zenlatix.intstagrem.passwordhacker.prankapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends Activity {
	Button btnNext;
	EditText et_username, et_country;
	AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Starts at 0 and is only ever incremented, never reset, so only the first back press shows
	 * the dialog.
	 */
	int BackPressed = 0;



	@Override
	protected void onDestroy() {
		// Both ad fields are assigned in onCreate, so this assumes onCreate ran to completion.
		adView.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The banner is attached to banner_container before loadAd, so it is already in the layout
		// and can appear once loading finishes.
		adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();

		 AudienceNetworkAds.initialize(this);
		 this.interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		 // Every callback only logs except onAdLoaded, which shows the ad at once, so the
		 // interstitial pops up over this screen without any user action.
		 InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			 @Override
			 public void onInterstitialDisplayed(Ad ad) {
				 // Interstitial displayed callback
				 Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
			 }

			 @Override
			 public void onInterstitialDismissed(Ad ad) {
				 // Interstitial dismissed callback
				 Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
			 }

			 @Override
			 public void onError(Ad ad, AdError adError) {
				 // Ad error callback
				 Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
			 }

			 @Override
			 public void onAdLoaded(Ad ad) {
				 // Interstitial ad is loaded and ready to be displayed
				 Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
				 interstitialAd.show();
			 }

			 @Override
			 public void onAdClicked(Ad ad) {
				 // Ad clicked callback
				 Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
			 }		

			 @Override
			 public void onLoggingImpression(Ad ad) {
				 // Ad impression logged callback
				 Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
			 }
		 };

		 // Loading is asynchronous: the result arrives later through the listener attached in this
		 // config, not as a return value.
		 interstitialAd.loadAd(
				 interstitialAd.buildLoadAdConfig()
						 .withAdListener(interstitialAdListener)
						 .build());

		btnNext = findViewById(R.id.btn1);
		et_username = findViewById(R.id.edt1);
		et_country = findViewById(R.id.edt2);

		btnNext.setOnClickListener(new View.OnClickListener() {

			
			
			
			public void onClick(View v) {
				// Each field is checked separately, so every empty field shows its own toast. For
				// example, username "abc" with an empty country gives flag1 true and flag2 false,
				// which shows the country toast and then the validate toast, and no screen is
				// opened.
				boolean flag1 = false, flag2 = false;

				int j;
				j = et_username.getText().length();

				if (j > 0) {
                     flag1 = true;
				} else {
					Toast.makeText(getApplicationContext(),
							getString(R.string.usernam), 1000).show();
					flag1 = false;
				}

				j = et_country.getText().length();

				if (j > 0) {
					flag2 = true;
				} else {
					Toast.makeText(
							getApplicationContext(),
							getString(R.string.country_nam),
							1000).show();
					flag2 = false;
				}

				if (flag1 & flag2) {

					// The fields are cleared and their hints restored before LoadingActivity
					// starts, so returning to this screen shows an empty form.
					et_country.setText("");
					et_username.setText("");
					et_country.setHint(getString(R.string.country_nam));
					et_username.setHint(getString(R.string.usernam));
					Intent s = new Intent(MainActivity.this, LoadingActivity.class);
					startActivity(s);
				} else {
					Toast.makeText(getApplicationContext(),getString(R.string.validate),1000 ).show();
				}
			}
		});
	}

	private void BackPressedClickOptions() {
		final Resources res = getResources();
		final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(
				MainActivity.this);
		builder.setTitle(getString(R.string.app_title));

		// The item list comes from the backdialog array, and the tapped item's index is passed to
		// onClick as which.
		builder.setItems(res.getStringArray(R.array.backdialog),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int which) {

						// Index 0 opens the store listing for this app's own package through a
						// market: URI. Indexes 1 and 2 fall through to closing the activity. Any
						// other index does nothing.
						switch (which) {
						case 0:
							String packageName = getPackageName();
							String packageUrl = "market://details?id="
									+ packageName;
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse(packageUrl)));
							break;

						case 1:

						case 2:

							MainActivity.this.finish();

							break;

						}
					}

				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onBackPressed() {
		// First press (0) shows the dialog and moves the counter to 1. Every later press calls
		// finish directly.
		if (BackPressed == 0) {
			BackPressedClickOptions();
			BackPressed++;

		}

		else {
			finish();
		}

	}

}
