/*
 * Launches whatever activity the manifest marks as launcher, then walks its window's view tree and
 * prints the class name and, for each text view, its id name, text and hint.
 */
package com.zenlatix.intstagrem.passwordhacker.prankapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity is created and
 * resumed, and the texts and hints of its screen are printed. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from the Intent's component, so the launcher never has to be
        // named here.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(launcher.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Depth-first walk: TextView subclasses such as EditText and Button are printed and not
        // descended into. Other ViewGroups are searched child by child, and plain Views are
        // skipped.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A view without an id prints an empty name, since getResourceEntryName needs a real
            // id. A null hint prints as empty too.
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(view.getClass().getSimpleName() + " " + name + ": text \"" + text.getText()
                    + "\", hint \"" + (text.getHint() == null ? "" : text.getHint()) + "\"");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
