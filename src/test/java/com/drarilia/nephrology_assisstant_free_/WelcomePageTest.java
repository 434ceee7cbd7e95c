/*
 * Robolectric test of the welcome screen reached through the launcher intent. Each of its three
 * info buttons must show a dialog with the expected title and a known line of text, and its OK
 * button must close that dialog. The helper clicks a button, takes the latest dialog, checks its
 * title and message, presses OK and runs the main looper before checking that the dialog is
 * closed.
 */
package com.drarilia.nephrology_assisstant_free_;

import static com.drarilia.nephrology_assisstant_free_.Screens.dialog;
import static com.drarilia.nephrology_assisstant_free_.Screens.launch;
import static com.drarilia.nephrology_assisstant_free_.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.drarilia.nephrology_assisstant_free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomePageTest {

    @Test
    public void launcherButtonsShowTheirDialogsAndOkClosesThem() {
        Activity welcome = launch();
        assertTrue(welcome instanceof Welcome_page);

        showsDialog(welcome, R.id.button_About_us, "Welcome", "Clinical Tools Group");
        showsDialog(welcome, R.id.button_desclaimer, "Desclaimer", "the treating doctor is fully responsible");
        showsDialog(welcome, R.id.button_help, "Help", "1-Click start to open main index");
    }

    private static void showsDialog(Activity welcome, int button, String title, String line) {
        welcome.findViewById(button).performClick();
        AlertDialog shown = dialog();
        assertEquals(title, title(shown));
        assertTrue(shadowOf(shown).getMessage().toString().contains(line));
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK click's dismissal goes through the main thread's message queue; without idling,
        // isShowing can still be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }
}
