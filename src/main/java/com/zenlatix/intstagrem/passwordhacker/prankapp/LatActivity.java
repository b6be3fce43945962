/*
 * Final screen. It loads a banner and an interstitial in the same way as the splash screens. Two
 * seconds later, on the main thread, it changes two status texts and opens a dialog showing a
 * string from codeGenerator.nextSessionId(). The dialog's save button copies that string to the
 * clipboard. The delayed Runnable writes to textView1 and textView2, so both views must be looked
 * up in onCreate before it runs.
 */
package com.zenlatix.intstagrem.passwordhacker.prankapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class LatActivity extends Activity {
    AdView adView;
    Handler handler = new Handler();
    private InterstitialAd interstitialAd;

    TextView textView1;
    TextView textView2;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last);
        this.adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();
        AudienceNetworkAds.initialize(this);
        this.interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                // The interstitial is shown the moment it loads, independently of the 2 s dialog
                // timer. It may therefore appear before or after the dialog.
                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
                LatActivity.this.interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
            }
        }).build());
        // These lookups must happen before the 2000 ms Runnable below, which sets the text of both
        // views.
        this.textView1 = findViewById(R.id.textView1);
        this.textView2 = findViewById(R.id.textView2);
        this.handler = new Handler();
        this.handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);
        // This Handler is created on the main thread, so the Runnable runs there after 2000 ms,
        // where it may update views and show a dialog.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Any exception thrown while generating the string or building or showing the
                // dialog is caught and ignored. In that case no dialog appears, and the texts keep
                // whatever was set before the failure.
                try {
                    // The string is generated once and captured as final. The save button
                    // therefore copies exactly the string shown in the message.
                    final String randomhpwd = new codeGenerator().nextSessionId();
                    AlertDialog.Builder builderPat = new AlertDialog.Builder(LatActivity.this);
                    LatActivity.this.textView1.setText("Congrats...");
                    LatActivity.this.textView2.setText("successfully done ...");
                    builderPat.setTitle("pwd");
                    builderPat.setMessage("Password is : " + randomhpwd);
                    // ClipboardManager.setText replaces the clipboard contents with the string. As
                    // with any AlertDialog button, clicking it also dismisses the dialog.
                    builderPat.setPositiveButton("save", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ((ClipboardManager) LatActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(randomhpwd);
                        }
                    });
                    builderPat.setNegativeButton("Finish", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    // Back and touches outside the dialog cannot close it, so only save or Finish
                    // can dismiss it.
                    builderPat.setCancelable(false);
                    builderPat.show();
                } catch (Exception e) {
                }
            }

        }, 2000);
    }

    protected void onDestroy() {
        // Both ad objects are released here, because each was created in onCreate and is owned by
        // this activity.
        this.adView.destroy();
        this.interstitialAd.destroy();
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

}
