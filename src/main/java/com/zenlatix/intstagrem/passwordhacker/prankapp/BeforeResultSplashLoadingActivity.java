/*
 * Shows a splash screen with an Audience Network banner and an interstitial, then moves on to
 * ResultActivity after a short count. onCreate sets up both ads first, then creates the Timer and
 * Handler before calling doTimerTask, which needs both. Each Timer tick is passed to the main
 * thread through the Handler, where nCounter is increased. On the sixth tick, stopTask cancels the
 * timer, opens ResultActivity and finishes this screen. A back press runs that same step at once.
 */
package com.zenlatix.intstagrem.passwordhacker.prankapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class BeforeResultSplashLoadingActivity extends Activity {
    AdView adView;
    Handler handler;
    private InterstitialAd interstitialAd;
    TimerTask mTimerTask;
    int nCounter;
    Timer t;

    /**
     * Resets nCounter to 0 so the count starts again at six ticks. t must be a live Timer here,
     * because schedule on a cancelled Timer throws IllegalStateException.
     */
    public void doTimerTask() {
        this.nCounter = 0;
        this.mTimerTask = new TimerTask() {
            public void run() {
                // The TimerTask runs on the Timer's own thread. Posting to the Handler moves the
                // counter update and stopTask onto the main thread, where nCounter is read and
                // written and where the activity is started and finished.
                BeforeResultSplashLoadingActivity.this.handler.post(new Runnable() {
                    public void run() {
                        BeforeResultSplashLoadingActivity.this.nCounter = BeforeResultSplashLoadingActivity.this.nCounter + 1;
                        if (BeforeResultSplashLoadingActivity.this.nCounter == 6) {
                            BeforeResultSplashLoadingActivity.this.stopTask();
                        }
                    }
                });
            }
        };
        // Ticks arrive after a 500 ms delay and then every 1000 ms: 0.5, 1.5, 2.5, 3.5, 4.5 and
        // 5.5 s. So the sixth tick, and the move to the result screen, comes about 5.5 s after
        // onCreate.
        this.t.schedule(this.mTimerTask, 500, 1000);
    }

    /**
     * super is not called, so back does not simply close this screen. It skips the rest of the
     * count and goes straight to ResultActivity.
     */
    public void onBackPressed() {
        stopTask();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashbeforresult);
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
                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
                // The interstitial is shown as soon as it finishes loading, whatever point the
                // count has reached.
                BeforeResultSplashLoadingActivity.this.interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
            }
        }).build());
        // The Handler is created on the main thread, so it posts to the main looper.
        this.t = new Timer();
        this.handler = new Handler();
        doTimerTask();
    }

    protected void onDestroy() {
        // Timer.cancel has no effect when called again, so this is harmless if stopTask has
        // already cancelled t.
        this.t.cancel();
        this.adView.destroy();
        this.interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Cancelling the task stops later ticks from reaching the sixth count again, and cancelling
     * the Timer ends its thread.
     */
    public void stopTask() {
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
        }
        this.t.cancel();
        // Finishing after startActivity means back from the result screen does not return here.
        startActivity(new Intent(this, ResultActivity.class));
        finish();
    }
}
