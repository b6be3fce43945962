/*
 * Shows the activity_dialog layout and does nothing more; it has no ads, timers or handlers.
 */
package com.zenlatix.intstagrem.passwordhacker.prankapp;

import android.app.Activity;
import android.os.Bundle;

public class ClassActDialog extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
    }
}
