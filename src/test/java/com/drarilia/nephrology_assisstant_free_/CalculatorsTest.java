/*
 * Robolectric tests for navigation from the launcher and for the four calculator screens other
 * than the blood-gas one. Each test opens its screen through the launcher and index, clicks the
 * screen's button with inputs empty or invalid to read the latest dialog's title, and clicks again
 * with typed values to read the result field. The calcium-phosphate tests reuse one screen across
 * several advice calls, so the PTH unit radio button and every checked history box carry over to
 * later calls in the same test.
 */
package com.drarilia.nephrology_assisstant_free_;

import static com.drarilia.nephrology_assisstant_free_.Screens.clickThrough;
import static com.drarilia.nephrology_assisstant_free_.Screens.dialog;
import static com.drarilia.nephrology_assisstant_free_.Screens.fromIndex;
import static com.drarilia.nephrology_assisstant_free_.Screens.launch;
import static com.drarilia.nephrology_assisstant_free_.Screens.text;
import static com.drarilia.nephrology_assisstant_free_.Screens.title;
import static com.drarilia.nephrology_assisstant_free_.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import com.drarilia.nephrology_assisstant_free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main index and the four calculator screens that it opens besides ABG_Analysis. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void startOpensTheIndexAndEachIndexButtonItsScreen() {
        // The launcher is expected to be the welcome screen, and its Start button leads to the
        // index.
        Activity index = clickThrough(launch(), R.id.button_start);
        assertTrue(index instanceof Nephrology_Assisstant);

        // Each clickThrough takes the next fired intent from the shadow, so one index activity can
        // be clicked five times and each click is checked on its own.
        assertTrue(clickThrough(index, R.id.button_abg_analysis) instanceof ABG_Analysis);
        assertTrue(clickThrough(index, R.id.button_time_to_dialysis) instanceof Time_to_Dialysis);
        assertTrue(clickThrough(index, R.id.button_calcium_phosphate) instanceof Calcium_Phosphate);
        assertTrue(clickThrough(index, R.id.button_corrected_sodium) instanceof CorrectedSodium);
        assertTrue(clickThrough(index, R.id.button_corrected_calcium) instanceof Corrected_Calcium);
    }

    @Test
    public void correctedSodium() {
        Activity sodium = fromIndex(R.id.button_corrected_sodium);
        // Nothing typed yet, so the sodium check fires first.
        sodium.findViewById(R.id.button_correct_sodium).performClick();
        assertEquals("Patient's Sodium is not entered", title(dialog()));

        type(sodium, R.id.editText_low_sodium, "130");
        type(sodium, R.id.editText_high_sugar, "18.2");
        sodium.findViewById(R.id.button_correct_sodium).performClick();
        // The corrected sodium is shown as a whole number.
        assertEquals("133", text(sodium, R.id.editText_corrected_sodium));

        // Sodium keeps 130, so only the sugar field fails the numeric check.
        type(sodium, R.id.editText_high_sugar, ".");
        sodium.findViewById(R.id.button_correct_sodium).performClick();
        assertEquals("A value entered is not a number", title(dialog()));
    }

    @Test
    public void correctedCalcium() {
        Activity calcium = fromIndex(R.id.button_corrected_calcium);
        type(calcium, R.id.editText_low_calcium, "2.0");
        calcium.findViewById(R.id.button_correct_calcium).performClick();
        assertEquals("Patient's Albumen is not entered", title(dialog()));

        type(calcium, R.id.editText_low_albumen, "30");
        calcium.findViewById(R.id.button_correct_calcium).performClick();
        // 2.2 equals 2.0 + 0.02 × (40 − 30).
        assertEquals("2.2", text(calcium, R.id.editText_corrected_calcium));

        type(calcium, R.id.editText_low_albumen, ".");
        calcium.findViewById(R.id.button_correct_calcium).performClick();
        assertEquals("A value entered is not a number", title(dialog()));
    }

    @Test
    public void timeToDialysis() {
        Activity screen = fromIndex(R.id.button_time_to_dialysis);
        PopupMenu menu = new PopupMenu(screen, screen.findViewById(R.id.buttonResult));
        screen.onCreateOptionsMenu(menu.getMenu());
        assertNotNull(menu.getMenu().findItem(R.id.action_settings));

        screen.findViewById(R.id.buttonResult).performClick();
        assertEquals("Patient's First_CR.CL. not entered", title(dialog()));

        type(screen, R.id.editText_First_Cr_Cl, "40");
        type(screen, R.id.editText_second_Cr_Cl, "30");
        type(screen, R.id.editText_Duration, "6");
        screen.findViewById(R.id.buttonResult).performClick();
        // A fall from 40 to 30 over 6 months gives 9 months.
        assertEquals("Time To Dialysis=9Months", text(screen, R.id.editText_Time_to_dialysis));

        type(screen, R.id.editText_second_Cr_Cl, "10");
        screen.findViewById(R.id.buttonResult).performClick();
        // A lower second clearance gives 0 months, never a negative count.
        assertEquals("Time To Dialysis=0Months", text(screen, R.id.editText_Time_to_dialysis));

        // A second value above the first gives a dialog instead of a result.
        type(screen, R.id.editText_second_Cr_Cl, "40");
        screen.findViewById(R.id.buttonResult).performClick();
        assertEquals("The Kidney function is improving", title(dialog()));
    }

    @Test
    public void calciumPhosphateReadsPthInTheCheckedUnit() {
        Activity screen = fromIndex(R.id.button_calcium_phosphate);
        screen.findViewById(R.id.button_treatment).performClick();
        assertEquals("Patient's PTH is not entered", title(dialog()));

        // Before any radio click, PTH is read in pg/mL, so 300 is within range here but above
        // range in pmol/L.
        assertTrue(advice(screen, "300", "2.2", "1.5").startsWith("Secondary hyperparathyroidism\nPTH  Withtin the target range"));
        assertTrue(advice(screen, "800", "2.6", "1.5").startsWith("Tertiary Hyperparathyroidism"));

        screen.findViewById(R.id.radioButton_pmol_per_l).performClick();
        assertTrue(advice(screen, "300", "2.2", "1.5").startsWith("Secondary  Hyperparathyroidism  .\nwith PTH higer than target range"));
        assertTrue(advice(screen, "10", "2.2", "1.5").startsWith("Low PTH .\nStop active vit.D"));

        // The returned text is ignored; only the dialog title is checked.
        advice(screen, ".", "2.2", "1.5");
        assertEquals("A value entered is not a number", title(dialog()));
    }

    @Test
    public void calciumPhosphateHistoryCheckBoxesChangeTheAdvice() {
        Activity screen = fromIndex(R.id.button_calcium_phosphate);
        // Boxes stay checked for the rest of the test, so each later advice call runs with every
        // box checked before it.
        check(screen, R.id.checkBox_2nd_hyperparathyroidism);
        assertTrue(advice(screen, "300", "2.2", "1.5").startsWith("PTH  Withtin the target  range,due to treatment"));
        assertTrue(advice(screen, "100", "2.2", "1.5").startsWith("Low PTH due to overtreatment"));
        assertTrue(advice(screen, "300", "2.2", "1.8").startsWith(TREATED_IN_BAND));
        // Switches to pmol/L so that 40 gives the same advice as 300 did in pg/mL, then switches
        // back so later calls read pg/mL.
        screen.findViewById(R.id.radioButton_pmol_per_l).performClick();
        assertTrue(advice(screen, "40", "2.2", "1.8").startsWith(TREATED_IN_BAND));
        screen.findViewById(R.id.radioButton_pg_per_ml).performClick();

        check(screen, R.id.checkBox_parathyroidecetomy);
        assertTrue(advice(screen, "100", "2.2", "2.0").startsWith("Low PTH due to Parathyroidectomy\nwith high phosphate"));

        assertTrue(advice(screen, "800", "2.2", "2.0").startsWith("Secondary  Hyperparathyroidism \nwith PTH higer"));
        check(screen, R.id.checkBox_Tertiary_hyperparathyroidism);
        assertTrue(advice(screen, "800", "2.2", "2.0").startsWith(" Treated Tertiary  Hyperparathyroidism"));
    }

    /**
     * Must match the screen text exactly, including its spelling and double spaces.
     */
    private static final String TREATED_IN_BAND = "PTH  Withtin the target  range,due to treatment of secondary hyperparathyroidism"
            + "\nContinue Calcium Carbonate and Active Vit.D";

    /**
     * setChecked changes the state without a click, so a click listener on the box does not run.
     */
    private static void check(Activity screen, int box) {
        ((CheckBox) screen.findViewById(box)).setChecked(true);
    }

    /**
     * All three fields are overwritten on each call, so no value from a previous call carries
     * over; returns the advice text.
     */
    private static String advice(Activity screen, String pth, String calcium, String phosphate) {
        type(screen, R.id.editText_pth, pth);
        type(screen, R.id.editText_calcium, calcium);
        type(screen, R.id.editText_phosphate, phosphate);
        screen.findViewById(R.id.button_treatment).performClick();
        return text(screen, R.id.treatment);
    }
}
