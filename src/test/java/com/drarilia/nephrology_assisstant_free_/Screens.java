package com.drarilia.nephrology_assisstant_free_;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.drarilia.nephrology_assisstant_free.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the screens as a user does: the manifest resolves each intent that a screen fires. */
final class Screens {

    private Screens() {
    }

    /** Starts the app's launcher activity. */
    static Activity launch() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts whichever activity the manifest resolves the intent to. */
    static Activity start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity handles " + intent, info);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view and starts the activity that the click fired. */
    static Activity clickThrough(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent fired = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", fired);
        return start(fired);
    }

    /** From Welcome_page: Start, then the index button. */
    static Activity fromIndex(int indexButton) {
        return clickThrough(clickThrough(launch(), R.id.button_start), indexButton);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }
}
