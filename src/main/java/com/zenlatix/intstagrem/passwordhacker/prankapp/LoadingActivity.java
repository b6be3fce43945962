/*
 * Shows a loading text while a Timer counts six ticks, then opens
 * BeforeResultSplashLoadingActivity and finishes. The count follows the same pattern as that
 * activity: the first tick at 500 ms, then one every 1000 ms, each passed to the main thread
 * through the Handler. The backPressed flag decides whether stopTask moves on or only stops the
 * count.
 */
package com.zenlatix.intstagrem.passwordhacker.prankapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends Activity {
    AdView adView;
    /**
     * backPressed is reset to false in onCreate and set to true only by onBackPressed.
     */
    boolean backPressed;
    Handler handler;
    private InterstitialAd interstitialAd;
    TimerTask mTimerTask;
    int nCounter;
    Timer t;
    TextView txt_loading;

    public void doTimerTask() {
        this.nCounter = 0;
        this.txt_loading.setVisibility(View.VISIBLE);
        this.mTimerTask = new TimerTask() {
            public void run() {
                LoadingActivity.this.handler.post(new Runnable() {
                    public void run() {
                        LoadingActivity.this.nCounter = LoadingActivity.this.nCounter + 1;
                        if (LoadingActivity.this.nCounter == 6) {
                            LoadingActivity.this.stopTask();
                            // This line runs after stopTask has started the next screen and called
                            // finish, so the text is hidden while this activity closes.
                            LoadingActivity.this.txt_loading.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        this.t.schedule(this.mTimerTask, 500, 1000);
    }

    /**
     * super is not called, so back neither closes this screen nor moves on. It only stops the
     * count and leaves the activity open.
     */
    public void onBackPressed() {
        this.backPressed = true;
        stopTask();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.looading);
        this.txt_loading = findViewById(R.id.textView1);
        this.backPressed = false;
        this.t = new Timer();
        this.handler = new Handler();
        doTimerTask();
    }

    protected void onDestroy() {
        this.t.cancel();
        super.onDestroy();
    }

    public void stopTask() {
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
        }
        this.t.cancel();
        // If back was pressed, the timer is stopped, but the next screen is not opened and this
        // one stays open.
        if (!this.backPressed) {
            startActivity(new Intent(this, BeforeResultSplashLoadingActivity.class));
            finish();
        }
    }
}
