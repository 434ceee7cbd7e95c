/*
 * Reads blood gas, electrolyte, lactate, age, weight and oxygen entries from the form and checks
 * that each one is filled in and numeric. It then works out an expected pH, the anion gap and a
 * lactate grade, and applies a venous correction when Po2 is 40 or less. The corrected values are
 * written back into the pH and Pco2 fields before another activity is started by an intent action.
 * Results are kept in static fields, so they are visible from other classes and outlive this
 * instance. Ph(), Pco2() and Lactate() each grade one field on its own, and Pco2() reads the PH
 * that Ph() last stored.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ABG_Analysis extends Activity {

	public double PH;
	public double pco2;
	public double po2;
	public double na;
	public double k;
	public double cl;
	public String sPh;
	public String sPco2;
	public String sPo2;
	public String s_o2;
	public String s_fio2;
	public String s_na;
	public String s_k;
	public String s_cl;
	public static String sLactate;
	public static String sHco3;
	public static double d_o2;
	public static double d_fio2;
	public static double d_age2;
	public static double anionGap;
	private double values;
	public static double anion_gap;
	public String s_age2;
	public String s_body_weight;
	public static double d_body_weight;

	/**
	 * Static values from the last run of Correction(): the parsed Po2, plus pH and Pco2 after any
	 * venous shift.
	 */
	static double  Correct_ph, Assess_po2, correct_pco2;
	public static double hco3;
	TextView ph;
	TextView Pco2;
	TextView Po2;
	TextView Hco3;
	TextView o2;
	TextView fio2;
	TextView sodium;
	TextView potassium;
	TextView chloride;
	TextView attention;
	static String sAnionGap;
	public static double lactate;
	TextView bodyWeight;
	TextView Lactate;
	TextView age2;
	Button Diagnosis;
	public static double d_expected_ph;
	public static int int_expected_ph;
	// What the last venous correction wrote back into the pH and Pco2 fields
	private String corrected_ph, corrected_pco2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abg__analysis);

		ph = findViewById(R.id.editText_PH);
		Pco2 = findViewById(R.id.edit_PCO2);
		Po2 = findViewById(R.id.editText_PO2);
		Lactate = findViewById(R.id.editText_patient_lactate);
		Hco3 = findViewById(R.id.editText_HCO3);
		o2 = findViewById(R.id.editText_O2_Supplement_in_Litres);
		fio2 = findViewById(R.id.editText_On_ventilator_FIO2);
		sodium = findViewById(R.id.editText_Sodium);
		potassium = findViewById(R.id.editText_patient_potassium);
		chloride = findViewById(R.id.editText_patient_Chlorid);
		bodyWeight = findViewById(R.id.editText_body_weight);
		attention = findViewById(R.id.editText_attention);
		age2 = findViewById(R.id.editText_age2);

		Diagnosis = findViewById(R.id.button_diagnosis);

		Diagnosis.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Correction();

			}
		});
		// An AdView with id ad must exist in the layout, or findViewById returns null and loadAd
		// fails.
		AdView mAdview = this.findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdview.loadAd(adRequest);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.abg__analysis, menu);
		// The window background turns yellow when the options menu is created, not in onCreate.
		setActivityBackgroundColor(Color.YELLOW);
		return true;
	}

	private void setActivityBackgroundColor(int color) {

		View view = this.getWindow().getDecorView();
		view.setBackgroundColor(color);
	}

	public String Ph() {

		// Throws NumberFormatException on empty or non-numeric text, because no check is made
		// here.
		PH = Double.parseDouble(ph.getText().toString());

		if (PH < 7.35) {
			sPh = "Acidemia";
		} else if (PH > 7.45) {
			sPh = "Alkalemia";
		} else {
			sPh = "Normal PH";
		}

		return sPh;

	}

	public String Pco2() {

		pco2 = Double.parseDouble(Pco2.getText().toString());

		// Uses the PH stored by the last Ph() call, so Ph() must run first. Example: PH 7.30 with
		// Pco2 35.5 hits the first branch, since 35.5 < 36, and PH 7.40 with Pco2 34 hits the
		// second.
		if ((PH < 7.35) && (pco2 < 36)) {
			sPco2 = "Compensatory respiratory alkalosis";
		} else if ((PH >= 7.35) && (pco2 < 35)) {
			sPco2 = "Respiratory  alkalosis";
		} else if (pco2 > 46) {
			sPco2 = "Respiratory acidosis";
		} else {
			sPco2 = "normal Pco2";
		}
		return sPco2;

	}

	public String Lactate() {

		lactate = Double.parseDouble(Lactate.getText().toString());

		// The mild range is tested first, so a value such as 4.05 counts as mild even though it is
		// above 4. A value of exactly 1.5 counts as no lactic acidosis.
		if (lactate > 1.5 && lactate < 4.1) {
			sLactate = "Mild lactic acidosis";
		} else if (lactate > 4) {
			sLactate = "Significant lactic acidosis";
		} else {
			sLactate = "No lactic acidosis";
		}

		return sLactate;
	}

	public void Correction() {
		sPh = ph.getText().toString();
		sPo2 = Po2.getText().toString();
		sPco2 = Pco2.getText().toString();
		sHco3 = Hco3.getText().toString();
		s_age2 = age2.getText().toString();
		s_o2 = o2.getText().toString();
		s_fio2 = fio2.getText().toString();
		s_body_weight = bodyWeight.getText().toString();
		s_na = sodium.getText().toString();
		s_k = potassium.getText().toString();
		s_cl = chloride.getText().toString();
		sLactate = Lactate.getText().toString();

		// Only the empty string is caught here; text that Double.parseDouble rejects, such as
		// "abc" or ".", gets its own dialog in the branch below.
		if (sPh.equals("")) {
			incompleteData("Patient's PH is not entered",
					"Please,Enter the patient's PH").show();

		}

		else if (sPco2.equals("")) {
			incompleteData("Patient's Pco2 is not entered",
					"Please,Enter the patient's Pco2").show();

		} else if (sPo2.equals("")) {
			incompleteData("Patient's Po2 is not entered",
					"Please,Enter the patient's Po2").show();

		}

		else if (sHco3.equals("")) {
			incompleteData("Patient's Hco3 is not entered",
					"Please,Enter the patient's Hco3").show();

		} else if (s_o2.equals("")) {
			incompleteData(
					"Patient's suuplement oxygen is not entered",
					"Please,Enter the patient's supplement oxygen,or 0 if no oxygen is given").show();

		} else if (s_fio2.equals("")) {
			incompleteData("Patient's fio2 is not entered",
					"Please,Enter the patient's fio2,or 0 if not on ventilator").show();

		}

		else if (s_na.equals("")) {
			incompleteData(
					"Patient's sodium is not entered",
					"Please,Enter the patient's sodium").show();

		} else if (s_k.equals("")) {
			incompleteData(
					"Patient's potassium is not entered",
					"Please,Enter the patient's potassium").show();

		} else if (s_cl.equals("")) {
			incompleteData(
					"Patient's chloride is not entered",
					"Please,Enter the patient's chloride").show();

		} else if (s_body_weight.equals("")) {
			incompleteData(
					"Patient's body weight is not entered",
					"Please,Enter the patient's body weight").show();

		} else if (sLactate.equals("")) {
			incompleteData(
					"Patient's Lactate is not entered",
					"Please,Enter the patient's Lactate").show();

		} else if (s_age2.equals("")) {
			incompleteData("Patient's Age is not entered",
					"Please,Enter the patient's Age").show();

		}

		else {

			// If a later field fails to parse, the static fields parsed before it keep their new
			// values.
			try {
				Correct_ph = Double.parseDouble(sPh);
				correct_pco2 = Double.parseDouble(sPco2);
				Assess_po2 = Double.parseDouble(sPo2);
				hco3 = Double.parseDouble(sHco3);
				d_age2 = Double.parseDouble(s_age2);
				d_o2 = Double.parseDouble(s_o2);
				d_fio2 = Double.parseDouble(s_fio2);
				d_body_weight = Double.parseDouble(s_body_weight);
				na = Double.parseDouble(sodium.getText().toString());
				k = Double.parseDouble(potassium.getText().toString());
				cl = Double.parseDouble(chloride.getText().toString());
				hco3 = Double.parseDouble(Hco3.getText().toString());
				lactate = Double.parseDouble(Lactate.getText().toString());
			} catch (NumberFormatException e) {
				incompleteData("A value entered is not a number",
						"Please,Enter numbers only").show();
				return;
			}
			
			// Henderson-Hasselbalch with 0.03 turning Pco2 into dissolved CO2. Example: HCO3 24
			// and Pco2 40 give 24/1.2 = 20, and 6.1 + log10(20) ≈ 7.40. A Pco2 of 0 makes the
			// ratio Infinity. The venous shift below runs later, so this value always uses the
			// entered Pco2.
			d_expected_ph = 6.1 + Math.log10(hco3 / (correct_pco2 * 0.03));

			// Example: Na 140, Cl 104, HCO3 24 gives 12, a normal gap. Na 140, Cl 100, HCO3 20
			// gives 20, which is above 16 and so a high gap.
			anionGap = na - (cl + hco3);
			if (anionGap > 16) {
				sAnionGap = "High anion gap";

			} else {
				sAnionGap = "Normal anion gap";
			}

			if (lactate > 1.5 && lactate < 4.1) {
				sLactate = "Mild lactic acidosis";
			} else if (lactate > 4) {
				sLactate = "Significant lactic acidosis";
			} else {
				sLactate = "No lactic acidosis";
			}

			// A Po2 of 40 or less is treated as a venous sample: pH goes up by 0.03 (7.30 → 7.33)
			// and Pco2 down by 5.7 (50 → 44.3), unless the field still holds what the last
			// correction wrote back.
			if (Assess_po2 <= 40 && !sPh.equals(corrected_ph)) {
				Correct_ph = Correct_ph + 0.03;
			}

			// Runs for arterial samples too, so the field is rewritten in Double.toString form:
			// "7.40" becomes "7.4".
			ph.setText(Double.toString(Correct_ph));

			if (Assess_po2 <= 40 && !sPco2.equals(corrected_pco2)) {
				correct_pco2 = correct_pco2 - 5.7;
			}

			Pco2.setText(Double.toString(correct_pco2));

			// The split at 40 means exactly one of the two attention messages is set.
			if (Assess_po2 <= 40) {
				attention.setText("VenouSample,Values Corrected");
				// The text is saved after setText, so pressing the button again without editing
				// gives equal strings, and the shift is not applied a second time.
				corrected_ph = ph.getText().toString();
				corrected_pco2 = Pco2.getText().toString();

			}
			if (Assess_po2 > 40) {
				attention.setText("ArterialSample,Values Accepted");

			}

			// Started by action string rather than by class, after every static result above has
			// been set, for venous and arterial samples alike.
			Intent i = new Intent();
			i.setAction("com.drarilia.hypernatremia.ABG_Diagnosis");
			startActivity(i);
		}

	}

	/**
	 * Only builds the dialog; each caller must call show() itself.
	 */
	private AlertDialog incompleteData(String title, String message) {

		return new AlertDialog.Builder(this)
				// set title and message
				.setTitle(title).setMessage(message)

				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {

						dialog.dismiss();
					}

				}).create();

	}

}
