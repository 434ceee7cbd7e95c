/*
 * Robolectric tests that walk the blood-gas flow from the launcher. Each case types twelve inputs
 * into the analysis screen, clicks Diagnosis, then clicks Treatment on the diagnosis screen, and
 * reads text fields on all three screens. The fields analysis, diagnosis and treatment hold the
 * screens reached by the most recent run, so a test must call fill or run before reading them.
 * Several tests call run twice, and each call restarts from the welcome screen, so the second case
 * starts on fresh screens. One assertion reads a static field of ABG_Analysis that holds the value
 * left by the latest analysis.
 */
package com.drarilia.nephrology_assisstant_free_;

import static com.drarilia.nephrology_assisstant_free_.Screens.clickThrough;
import static com.drarilia.nephrology_assisstant_free_.Screens.dialog;
import static com.drarilia.nephrology_assisstant_free_.Screens.fromIndex;
import static com.drarilia.nephrology_assisstant_free_.Screens.text;
import static com.drarilia.nephrology_assisstant_free_.Screens.title;
import static com.drarilia.nephrology_assisstant_free_.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupMenu;

import com.drarilia.nephrology_assisstant_free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ABG_Analysis, then ABG_Diagnosis by its Diagnosis button, then Treatment by its Treatment button. */
@RunWith(RobolectricTestRunner.class)
public class AbgChainTest {

    /**
     * Order matters: fill pairs FIELDS[i] with values[i], so both arrays must keep the same twelve
     * positions.
     */
    private static final int[] FIELDS = {R.id.editText_PH, R.id.edit_PCO2, R.id.editText_PO2, R.id.editText_HCO3,
            R.id.editText_O2_Supplement_in_Litres, R.id.editText_On_ventilator_FIO2, R.id.editText_Sodium,
            R.id.editText_patient_potassium, R.id.editText_patient_Chlorid, R.id.editText_body_weight,
            R.id.editText_patient_lactate, R.id.editText_age2};

    /**
     * Overwritten by each fill and diagnose, so these fields refer to the latest chain only.
     */
    private Activity analysis, diagnosis, treatment;

    /** Types pH, pCO2, pO2, HCO3, O2 litres, ventilator FiO2 %; sodium 140, potassium 4, chloride 100, 70 kg, lactate 1, age 60. */
    private void fill(String ph, String pco2, String po2, String hco3, String o2, String fio2) {
        // Each call starts a new launcher, Start, index chain, so no typed value carries over from
        // an earlier case.
        analysis = fromIndex(R.id.button_abg_analysis);
        // The six parameters fill the first six positions, and the other six inputs stay fixed,
        // which makes anion gap and age-based results predictable.
        String[] values = {ph, pco2, po2, hco3, o2, fio2, "140", "4", "100", "70", "1.0", "60"};
        for (int i = 0; i < FIELDS.length; i++) {
            type(analysis, FIELDS[i], values[i]);
        }
    }

    /**
     * Tests that must change a field between typing and diagnosing call fill and diagnose
     * separately instead of this method.
     */
    private void run(String ph, String pco2, String po2, String hco3, String o2, String fio2) {
        fill(ph, pco2, po2, hco3, o2, fio2);
        diagnose();
    }

    private void diagnose() {
        // clickThrough asserts that an intent was fired, so a validation dialog here fails the
        // test with "nothing started".
        diagnosis = clickThrough(analysis, R.id.button_diagnosis);
        treatment = clickThrough(diagnosis, R.id.button_treatment);
    }

    @Test
    public void arterialMetabolicAcidosisOnRoomAirGetsBicarbonate() {
        // Room air: 0 litres of oxygen and 0 ventilator FiO2.
        run("7.25", "35", "90", "12", "0", "0");
        assertEquals("ArterialSample,Values Accepted", text(analysis, R.id.editText_attention));
        // Static field, read right after run because the next analysis in the same process
        // overwrites it.
        assertEquals(7.158, ABG_Analysis.d_expected_ph, 0.001);

        assertEquals("Normal Oxygenation", text(diagnosis, R.id.Ressult_Oxygenation));
        assertEquals("85.0mmHg", text(diagnosis, R.id.Ressult_Normal_pO2_for_age));
        // 428 is 90 / 0.21 = 428.6 shown without decimals.
        assertEquals("428-Normal", text(diagnosis, R.id.Ressult_Po2_Fio2_Ratio));
        // 26.0 equals 1.5 × 12 + 8, the Winter's formula value for HCO3 12.
        assertTrue(text(diagnosis, R.id.Ressult_Acid_Base_Status)
                .startsWith("Primary Metabolic Acidosis\nwith Respiratory Acidosis\nAs optimal compensatory pco2=\n26.0"));
        // 28 equals the fixed sodium 140 minus chloride 100 and HCO3 12.
        assertEquals("High anion gap(=28.0MM/L.)", text(diagnosis, R.id.Ressult_Anion_Gap));

        assertEquals("1-Give bolus dose of NAHCO3 8.4%  of 52.5MM", text(treatment, R.id.treatment_0));
        assertEquals("3-Give infusion of NAHCO3 1.26% at rate of 33ML/hour for 12 hours", text(treatment, R.id.treatment_3));
        // An empty string means the treatment screen gives no oxygenation advice.
        assertEquals("", text(treatment, R.id.Txt_oxygenation));
    }

    @Test
    public void severeAcidosisWithLactateOfOnePointFiveGetsBicarbonate() {
        fill("7.10", "30", "90", "8", "0", "0");
        // Raises lactate from fill's fixed 1.0 to 1.50 before diagnosing, which is why this test
        // does not use run.
        type(analysis, R.id.editText_patient_lactate, "1.50");
        diagnose();
        assertTrue(text(treatment, R.id.treatment_0).startsWith("1-Give bolus dose of NAHCO3 8.4%"));
        assertTrue(text(treatment, R.id.treatment_4).startsWith("4-Treat sepsis"));
    }

    @Test
    public void venousSampleIsCorrectedAndGetsNoOxygenationAdvice() {
        // At pO2 41 the sample is still handled as arterial, so a ratio (41 / 0.21 ≈ 195) and
        // oxygenation advice appear.
        run("7.40", "40", "41", "24", "0", "0");
        assertEquals("195- ?Acute Respiratory Distress Syndrome (ARDS)", text(diagnosis, R.id.Ressult_Po2_Fio2_Ratio));
        assertTrue(text(treatment, R.id.Txt_oxygenation).startsWith("Please,check chest X-Ray"));

        run("7.30", "50", "40", "24", "0", "0");
        // The venous correction is written back into the input fields: pH 7.30 becomes 7.33 and
        // pCO2 50 becomes 44.3.
        assertEquals("7.33", text(analysis, R.id.editText_PH));
        assertEquals("44.3", text(analysis, R.id.edit_PCO2));
        assertEquals("VenouSample,Values Corrected", text(analysis, R.id.editText_attention));
        // A second Diagnosis click on the same screen leaves the corrected values as they are, so
        // the correction is not applied twice.
        analysis.findViewById(R.id.button_diagnosis).performClick();
        assertEquals("7.33", text(analysis, R.id.editText_PH));
        assertEquals("44.3", text(analysis, R.id.edit_PCO2));
        assertEquals("Venous Sample,Please,Repeat test on Arterial sample", text(diagnosis, R.id.Ressult_Oxygenation));
        assertEquals("", text(diagnosis, R.id.Ressult_Po2_Fio2_Ratio));
        assertEquals("", text(treatment, R.id.Txt_oxygenation));
    }

    @Test
    public void supplementalOxygenUsesItsEstimatedFio2() {
        // Two litres with ventilator FiO2 0 gives an estimated FiO2 of 0.27, so the ratio is 80 /
        // 0.27 ≈ 296.
        run("7.30", "50", "80", "24", "2", "0");
        assertEquals("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt ,with carbon dioxide retention",
                text(diagnosis, R.id.Ressult_Oxygenation));
        // 50.0 equals 0.27 × (760 − 47) − 50 / 0.8 − 80.
        assertTrue(text(diagnosis, R.id.Ressult_Actual_A_a).startsWith("50.0"));
        assertEquals("296- ?Acute Lung Injury (ALI)", text(diagnosis, R.id.Ressult_Po2_Fio2_Ratio));
        assertTrue(text(diagnosis, R.id.Ressult_Acid_Base_Status).contains("Primary ,uncompensated Acute  Respiratory  Acidosis"));
        assertTrue(text(treatment, R.id.treatment_7).contains("Reduce supplemental oxygen"));

        // Same oxygen source, but with pO2 90 the result is hypercapnia with normal oxygenation,
        // labelled for supplemental oxygen.
        run("7.30", "60", "90", "28", "2", "0");
        assertTrue(text(diagnosis, R.id.Ressult_Oxygenation).startsWith("Normal Oxygenation with Hypercapnia (?COPD)"));
    }

    @Test
    public void ventilatorFio2IsAPercentage() {
        // 40 is read as 40 %, so the ratio is 70 / 0.40 = 175.
        run("7.25", "60", "70", "24", "0", "40");
        assertTrue(text(diagnosis, R.id.Ressult_Oxygenation).startsWith("The patient is still hypoxic with Hypercapnia"));
        // 140.2 equals 0.40 × (760 − 47) − 60 / 0.8 − 70.
        assertTrue(text(diagnosis, R.id.Ressult_Actual_A_a).startsWith("140.2"));
        assertEquals("175- ?Acute Respiratory Distress Syndrome ( ARDS)", text(diagnosis, R.id.Ressult_Po2_Fio2_Ratio));
        assertTrue(text(diagnosis, R.id.Ressult_Acid_Base_Status).startsWith("Expected PH=7.24\nPrimary ,uncompensated Acute"));
        assertEquals("Respiratory Acidosis while on ventilator\nPlease,increase ventilator rate,to lower Pco2 to normal range",
                text(treatment, R.id.treatment_7));

        run("7.30", "60", "90", "28", "0", "40");
        assertTrue(text(diagnosis, R.id.Ressult_Oxygenation).startsWith("Normal Oxygenation with Hypercapnia ( Hypoventilation)"));
    }

    @Test
    public void normalPhWithHighPco2IsCompensatedRespiratoryAcidosis() {
        run("7.37", "50", "90", "28", "0", "0");
        assertEquals("NORMAL PH,Fully compensated Respiratory Acidosis", text(diagnosis, R.id.Ressult_Acid_Base_Status));
    }

    @Test
    public void alkalosisAdvice() {
        run("7.50", "30", "90", "22", "0", "0");
        assertTrue(text(diagnosis, R.id.Ressult_Acid_Base_Status).startsWith("Expected PH=7.48\nPrimary Acute Respiratory  Alkalosis"));
        assertTrue(text(treatment, R.id.treatment_6).startsWith("Respiratory alkalosis due to hyperventilation"));

        run("7.50", "48", "90", "34", "0", "0");
        assertTrue(text(diagnosis, R.id.Ressult_Acid_Base_Status).startsWith("Metabolic Alkalosis with primary Respiratory Acidosis"));
        assertTrue(text(treatment, R.id.treatment_7).startsWith("Metabolic alkalosis most commonly due to relative hypovolemia"));
    }

    @Test
    public void emptyFieldShowsItsDialogAndOpensNothing() {
        analysis = fromIndex(R.id.button_abg_analysis);
        PopupMenu menu = new PopupMenu(analysis, analysis.findViewById(R.id.button_diagnosis));
        // Inflates the options menu into a PopupMenu's Menu, so the settings item can be checked
        // without an action bar.
        analysis.onCreateOptionsMenu(menu.getMenu());
        assertNotNull(menu.getMenu().findItem(R.id.action_settings));

        // Only pH is typed, so validation stops at pCO2, the first missing field after it.
        type(analysis, R.id.editText_PH, "7.40");
        analysis.findViewById(R.id.button_diagnosis).performClick();
        assertEquals("Patient's Pco2 is not entered", title(dialog()));
        // A null next intent shows that the click opened no screen.
        assertNull(shadowOf(analysis).getNextStartedActivity());

        // A lone "." is text but not a number, so it passes the empty check and fails the numeric
        // one.
        fill(".", "40", "90", "24", "0", "0");
        analysis.findViewById(R.id.button_diagnosis).performClick();
        assertEquals("A value entered is not a number", title(dialog()));
        assertNull(shadowOf(analysis).getNextStartedActivity());
    }
}
