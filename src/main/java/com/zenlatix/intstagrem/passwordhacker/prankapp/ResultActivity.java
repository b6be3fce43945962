/*
 * Shows the result screen with two buttons. Continue opens LatActivity and closes this screen.
 * Quit opens an options dialog that can open the app's store page or close the activity. Back
 * presses follow the same two-step rule as the entry screen: the first press shows that dialog and
 * any later press finishes.
 */
package com.zenlatix.intstagrem.passwordhacker.prankapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class ResultActivity extends Activity {
	Button btn_continue, btn_quit;
	AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Counts back presses. It is never reset, so the dialog appears on a back press only once.
	 */
	int BackPressed=0;

	final void BackPressedClickOptions() {
        final Resources res = getResources();
        final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(ResultActivity.this);
        builder.setTitle(getString(R.string.app_name));
 
        builder.setItems(res.getStringArray(R.array.backdialog), new DialogInterface.OnClickListener(){
        public void onClick(DialogInterface arg0, int which) {
 
        // 0 opens this package's store page, 1 and 2 both fall through to finish(), and any other
        // index does nothing.
        switch(which){
        case 0:
        	String packageName=getPackageName();
			String packageUrl="market://details?id="+packageName;
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(packageUrl)));
			break;
		
        case 1:
 
        case 2:
        	
        ResultActivity.this.finish();
 
        break;
 
            }
          }
 
        });
        final AlertDialog alert = builder.create();
            alert.show();
    }
	
 
 
@Override
public void onBackPressed() {
	if (BackPressed == 0) {
        BackPressedClickOptions();
		BackPressed++;
		
		
	}
	
     else {
    	 finish();
	}
 
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		btn_quit = findViewById(R.id.button1_quit);
		btn_continue = findViewById(R.id.button2);

		btn_quit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// Quit shows the dialog without touching BackPressed, so a later back press still
				// shows the dialog one time.
				BackPressedClickOptions();
			}

		});
		btn_continue.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Intent i = new Intent(ResultActivity.this,
						LatActivity.class);
				// finish() follows startActivity, so pressing back in LatActivity does not return
				// to this screen.
				startActivity(i);
				finish();

			}

		});
	}

	@Override
	protected void onDestroy() {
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
