/*
 * Drives the app's screens under Robolectric along the user's path: entry form, loading countdown,
 * splash, result screen and password screen, plus the back dialogs and ad-error logging. Helpers
 * launch a screen through its whole startup lifecycle, read the next started Intent from the
 * activity's shadow, and run what the main looper holds. Timer-driven screens are checked in real
 * time: the Timer's own thread ticks while the test sleeps, and idling the main looper runs what
 * those ticks post. Toasts, dialogs and logs are read from Robolectric's static shadows, so tests
 * reset them or take the latest entry before asserting.
 */
package com.zenlatix.intstagrem.passwordhacker.prankapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class PrankAppTest {

    private static <T extends Activity> T launch(Class<T> activityClass) {
        // setup() runs create, start, post-create, resume and visible, so the layout and any
        // onCreate work are in place before a test looks at views.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    private static void assertOpened(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity takes the recorded Intent off the shadow's list. Only the
        // component's class name is compared; action and extras are not checked.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    /** Waits real time for the Timer's ticks, running what they post, until a screen is opened. */
    private static long millisUntilNextActivity(Activity activity) throws InterruptedException {
        long start = System.nanoTime();
        // peek leaves the Intent in place so assertOpened can still read it afterwards. Polling
        // stops after 10 s (10_000_000_000 ns) of wall time, and the result is cut to whole
        // milliseconds: 6_012_345_678 ns gives 6012.
        while (shadowOf(activity).peekNextStartedActivity() == null
                && System.nanoTime() - start < 10_000_000_000L) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (System.nanoTime() - start) / 1_000_000;
    }

    /** A cancelled Timer, whose thread has ended, refuses any new task. */
    private static boolean isCancelled(Timer timer) {
        try {
            // On a live Timer this schedule succeeds and the method returns false. Once cancel()
            // has run, java.util.Timer throws IllegalStateException, which gives true. The probe
            // is set 60 s out so it does not run during a test.
            timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 60_000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    private static void clickNext(MainActivity activity, String username, String country) {
        ((EditText) activity.findViewById(R.id.edt1)).setText(username);
        ((EditText) activity.findViewById(R.id.edt2)).setText(country);
        activity.findViewById(R.id.btn1).performClick();
        // Idles the main looper so anything the click posts has run before the test checks toasts
        // and Intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensTheEntryScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher Intent from the manifest, so this fails if another activity is
        // marked as launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(context.getString(R.string.usernam), ((EditText) activity.findViewById(R.id.edt1)).getHint());
        assertEquals(context.getString(R.string.country_nam), ((EditText) activity.findViewById(R.id.edt2)).getHint());
        assertTrue(activity.findViewById(R.id.btn1).isShown());
        // The banner is added in code as the first child of banner_container.
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void nextWithBothFieldsClearsThemAndOpensLoading() {
        MainActivity activity = launch(MainActivity.class);
        clickNext(activity, "someone", "Spain");
        EditText username = activity.findViewById(R.id.edt1);
        EditText country = activity.findViewById(R.id.edt2);
        // A valid submit empties both fields, so only their hints show.
        assertEquals("", username.getText().toString());
        assertEquals("", country.getText().toString());
        assertEquals(activity.getString(R.string.usernam), username.getHint());
        assertEquals(activity.getString(R.string.country_nam), country.getHint());
        assertOpened(activity, LoadingActivity.class);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void anEmptyFieldShowsItsToastThenValidateAndStays() {
        // Each row is {username, country}. For {"", ""} the two field toasts plus the validate
        // toast give a count of 3; one empty field gives 2.
        String[][] cases = {{"", "Spain"}, {"someone", ""}, {"", ""}};
        for (String[] fields : cases) {
            // Toasts are recorded statically, so counts start from zero for each case.
            ShadowToast.reset();
            MainActivity activity = launch(MainActivity.class);
            clickNext(activity, fields[0], fields[1]);
            int emptyFields = (fields[0].isEmpty() ? 1 : 0) + (fields[1].isEmpty() ? 1 : 0);
            assertEquals(emptyFields + 1, ShadowToast.shownToastCount());
            assertEquals(fields[0].isEmpty(), ShadowToast.showedToast(activity.getString(R.string.usernam)));
            assertEquals(fields[1].isEmpty(), ShadowToast.showedToast(activity.getString(R.string.country_nam)));
            // The validate toast is expected last, after the field toasts.
            assertEquals(activity.getString(R.string.validate), ShadowToast.getTextOfLatestToast());
            assertEquals(fields[0], ((EditText) activity.findViewById(R.id.edt1)).getText().toString());
            assertEquals(fields[1], ((EditText) activity.findViewById(R.id.edt2)).getText().toString());
            // No Intent and not finishing means the screen stays, with the input left as typed.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void backChoicesOnMainAndResult() {
        backChoices(MainActivity.class, R.string.app_title);
        backChoices(ResultActivity.class, R.string.app_name);
    }

    private static void backChoices(Class<? extends Activity> activityClass, int title) {
        // One fresh activity per choice. Item 0 sends a VIEW Intent to this package's market
        // details URI and leaves the screen open. Items 1 and 2 close it at once.
        for (int item = 0; item < 3; item++) {
            Activity activity = launch(activityClass);
            activity.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
            String[] items = activity.getResources().getStringArray(R.array.backdialog);
            for (int i = 0; i < items.length; i++) {
                // Items are compared by index, so reordering R.array.backdialog breaks this check.
                assertEquals(items[i], shadowOf(dialog).getItems()[i].toString());
            }
            shadowOf(dialog).clickOnItem(item);
            shadowOf(Looper.getMainLooper()).idle();
            if (item == 0) {
                Intent store = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
                assertFalse(activity.isFinishing());
                // The dialog has been used once: a later back press closes the screen.
                activity.onBackPressed();
            }
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void quitOnResultOpensTheBackDialogAndBackStillOpensItOnce() {
        ResultActivity activity = launch(ResultActivity.class);
        // Quit opens the app_name dialog. The first back press then shows a new dialog rather than
        // reusing that one, and only the second back press finishes the screen.
        activity.findViewById(R.id.button1_quit).performClick();
        AlertDialog quitDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(quitDialog).getTitle().toString());
        activity.onBackPressed();
        assertNotEquals(quitDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingOpensTheSplashAtTheSixthTick() throws InterruptedException {
        LoadingActivity activity = launch(LoadingActivity.class);
        TextView loading = activity.findViewById(R.id.textView1);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The loading text is shown and not empty before the countdown ends.
        assertTrue(loading.getText().length() > 0);
        long millis = millisUntilNextActivity(activity);
        // Accepts 5400 to 7500 ms of wall time, which leaves slack for the 50 ms polling and for
        // scheduling delay around the expected switch.
        assertTrue("opened after " + millis + " ms", millis >= 5400 && millis < 7500);
        assertOpened(activity, BeforeResultSplashLoadingActivity.class);
        assertTrue(activity.isFinishing());
        // After the switch the loading text is hidden and Timer t is cancelled, so no further tick
        // can act.
        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(isCancelled(activity.t));
    }

    @Test
    public void backOnLoadingStopsTheCountdownAndStays() throws InterruptedException {
        LoadingActivity activity = launch(LoadingActivity.class);
        // Back is expected to cancel t at once. Sleeping 6.5 s, past the window the previous test
        // accepts, then idling shows that no screen opens.
        activity.onBackPressed();
        Thread.sleep(6500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(isCancelled(activity.t));
    }

    @Test
    public void destroyingLoadingOrSplashCancelsItsTimer() {
        // pause, stop and destroy finish the lifecycle. For either screen, timer t must be
        // cancelled by then.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().pause().stop().destroy().get();
        assertTrue(isCancelled(loading.t));
        BeforeResultSplashLoadingActivity splash = Robolectric.buildActivity(BeforeResultSplashLoadingActivity.class)
                .setup().pause().stop().destroy().get();
        assertTrue(isCancelled(splash.t));
    }

    @Test
    public void splashShowsABannerAndOpensTheResultAtTheSixthTick() throws InterruptedException {
        BeforeResultSplashLoadingActivity activity = launch(BeforeResultSplashLoadingActivity.class);
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // Same real-time window as the loading test, but the splash leads on to ResultActivity.
        long millis = millisUntilNextActivity(activity);
        assertTrue("opened after " + millis + " ms", millis >= 5400 && millis < 7500);
        assertOpened(activity, ResultActivity.class);
        assertTrue(activity.isFinishing());
        assertTrue(isCancelled(activity.t));
    }

    @Test
    public void backOnSplashOpensTheResultAtOnce() {
        BeforeResultSplashLoadingActivity activity = launch(BeforeResultSplashLoadingActivity.class);
        // Back skips the wait: ResultActivity opens without idling, the splash finishes and its
        // timer is cancelled.
        activity.onBackPressed();
        assertOpened(activity, ResultActivity.class);
        assertTrue(activity.isFinishing());
        assertTrue(isCancelled(activity.t));
    }

    @Test
    public void continueOnResultOpensThePasswordScreen() {
        ResultActivity activity = launch(ResultActivity.class);
        // button2 leads to LatActivity and finishes the result screen.
        activity.findViewById(R.id.button2).performClick();
        assertOpened(activity, LatActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordScreenShowsAPasswordAfterTwoSecondsAndSavesIt() {
        LatActivity activity = launch(LatActivity.class);
        TextView textView1 = activity.findViewById(R.id.textView1);
        TextView textView2 = activity.findViewById(R.id.textView2);
        // idleFor advances the main looper's clock without real waiting. At 1900 ms the delayed
        // step has not run and no dialog exists; 100 ms more reaches 2000 ms, when it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNotEquals("Congrats...", textView1.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Congrats...", textView1.getText().toString());
        assertEquals("successfully done ...", textView2.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("pwd", shadowOf(dialog).getTitle().toString());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message.startsWith("Password is : "));
        // Keeps the text after "Password is : " to compare with the clipboard below.
        String password = message.substring("Password is : ".length());
        assertFalse(password.isEmpty());

        dialog.onBackPressed();
        // Back leaves the dialog showing, so only its buttons close it.
        assertTrue(dialog.isShowing());
        // The positive button copies the shown value to the clipboard and dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(password, clipboard.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void finishClosesThePasswordDialogAndEachRunShowsAnotherPassword() {
        String[] passwords = new String[2];
        for (int run = 0; run < 2; run++) {
            launch(LatActivity.class);
            // Two seconds of looper time is enough for the dialog to appear, as the previous test
            // shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            passwords[run] = shadowOf(dialog).getMessage().toString();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // Each run is expected to produce a fresh value, so the two messages differ.
        assertNotEquals(passwords[0], passwords[1]);
    }

    @Test
    public void classActDialogShowsItsLayout() {
        ClassActDialog activity = launch(ClassActDialog.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content root is a visible LinearLayout, and the activity does not finish on start.
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        assertTrue(content.getChildAt(0).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyAdLoadErrorIsLoggedAndTheScreensGoOn() {
        // InterstitialAd.loadAd calls its listener's onError at once. Each of these screens must
        // log that under the FBAudienceNetwork tag and keep running.
        Class<?>[] screens = {MainActivity.class, BeforeResultSplashLoadingActivity.class, LatActivity.class};
        for (Class<?> screen : screens) {
            // Clearing the log first makes get(0) this screen's first entry for the tag.
            ShadowLog.clear();
            Activity activity = launch(screen.asSubclass(Activity.class));
            assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
            ShadowLog.LogItem log = ShadowLog.getLogsForTag("FBAudienceNetwork").get(0);
            assertTrue(log.msg, log.msg.startsWith("Interstitial ad failed to load: "));
            assertFalse(activity.isFinishing());
            // Stops the splash screen's countdown, which would otherwise go on into later tests.
            activity.onBackPressed();
        }
    }
}
