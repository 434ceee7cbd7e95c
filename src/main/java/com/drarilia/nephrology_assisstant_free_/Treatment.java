/*
 * Turns acid–base values held in static fields of ABG_Analysis, plus ABG_Diagnosis.ratio, into
 * treatment advice written into eight TextViews. onCreate calls five advice methods in a fixed
 * order and then loads a banner ad. Metabolic_Acidosis must run first, because it is the only
 * place the TextView fields are looked up, and the later methods write into txtTreatment6,
 * txtTreatment7 and txtOxygenation. Metabolic_Alkalosis and Respiratory_Acidosis share
 * txtTreatment7, but their pH ranges do not overlap.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Treatment extends Activity {
	public double deficit;
	public double bicarbonate;
	public double volume;
	/**
	 * Expected pCO2 from Winter's formula, 1.5 × HCO3 + 8, shown to the user as a band of ±2. For
	 * example, HCO3 12 gives 26 and a band of 24 to 28.
	 */
	double target_pco2;
	public String sBicarbonate;
	public String infusion;
	public int rate;
	TextView txtTreatment,txtTreatment2,txtTreatment3,txtTreatment4,txtTreatment5,txtTreatment6,txtTreatment7, txtOxygenation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_treatment);
	
		Metabolic_Acidosis();
		Respiratory_Alkalosis();
		Metabolic_Alkalosis();
		Respiratory_Acidosis();
		Respiratory_Failure();
		
		AdView adView = findViewById(R.id.ad);
	  	    AdRequest adRequest = new AdRequest.Builder().build();
	  	    adView.loadAd(adRequest);
	}

	/**
	 * Seven rows are cleared first, so a branch that fills only two or three of them leaves the
	 * rest empty; txtOxygenation is looked up here but not cleared. The branches are tried top to
	 * bottom and at most one runs. With pH below 7.20 and corrected pCO2 above 45, no branch
	 * matches and all seven rows stay blank.
	 */
	public void Metabolic_Acidosis() {
		txtTreatment = findViewById(R.id.treatment_0);
		txtTreatment2 = findViewById(R.id.treatment_2);
		txtTreatment3 = findViewById(R.id.treatment_3);
		txtTreatment4 = findViewById(R.id.treatment_4);
		txtTreatment5 = findViewById(R.id.treatment_5);
		txtTreatment6 = findViewById(R.id.treatment_6);
		txtTreatment7 = findViewById(R.id.treatment_7);
		txtOxygenation=findViewById(R.id.Txt_oxygenation);
		txtTreatment .setText("");
		txtTreatment2 .setText("");
		txtTreatment3 .setText("");
		txtTreatment4 .setText("");
		txtTreatment5 .setText("");
		txtTreatment6 .setText("");
		txtTreatment7 .setText("");
		deficit = metabolicAcidosisCorrection();
		// With a positive body weight, the deficit is zero or less exactly when HCO3 is 15 or
		// more.
		if (deficit <= 0) {
			txtTreatment
					.setText("HCO3 level is acceptable"
							+ "\nNo indication for bicarbonate therapy");
			
		} 
		else if (ABG_Analysis.Correct_ph >= 7.20 && ABG_Analysis.hco3 <= 12 && ABG_Analysis.lactate < 1.5 && ABG_Analysis.correct_pco2 <= 45) {
			// Half the calculated deficit is given as the bolus, and the same halved amount drives
			// the infusion rate below.
			deficit = deficit / 2;
	         sBicarbonate =String.valueOf(deficit);
			txtTreatment
					.setText("1-" +
						    	"Give bolus dose of NAHCO3 8.4% " + " of "
									+ sBicarbonate + "MM");
			// The cast covers only the product, so the division by 12 is integer division.
			// Example: HCO3 8 and weight 70 give a deficit of 367.5, halved to 183.75. Then 183.75
			// / 150 × 1150 = 1408.75, cast to 1408, and 1408 / 12 = 117 mL per hour.
			rate=(int) ((deficit/150)*1150)/12;
			infusion = String.valueOf(rate);
			txtTreatment2 .setText("2-" +
					"Prepare NAHCO3 1.26% by adding 150 ML of NAHCO3 8.4% to 1000 ML of D5%");
			txtTreatment3 .setText("3-" +
					"Give infusion of NAHCO3 1.26% at rate of " + infusion
					+ "ML/hour" + " for 12 hours");
			txtTreatment4 .setText("4-" +
					"Check kidney function,if it is normal or only mildly impaired "
					+ ",toxicity screen for Slicylates,Methanol and Ethylene glycol is indicated");
			txtTreatment5 .setText("5-" +
					"If there is evidence of toxicity of any of the above in 4,Haemodialysis is the treatment of choice");
		}
	
	 else if (ABG_Analysis.Correct_ph < 7.20 && ABG_Analysis.lactate < 1.50 && ABG_Analysis.correct_pco2 <= 45) {
		deficit = metabolicAcidosisCorrection();
		deficit = deficit / 2;
		sBicarbonate =String.valueOf(deficit);
		txtTreatment
				.setText("1-" +"Give bolus dose of NAHCO3 8.4% " + " of "
						+ sBicarbonate + "MM");
		rate=(int) ((deficit/150)*1150)/12;
		infusion = String.valueOf(rate);
		txtTreatment2 .setText("2-" +"Prepare NAHCO3 1.26% by adding 150 ML of NAHCO3 8.4% to 1000 ML of D5%");
		txtTreatment3 .setText("3-" +"Give infusion of NAHCO3 1.26% at rate of " + infusion
				+ "ML/hour" + " for 12 hours");
		txtTreatment4 .setText("4-" +"Check kidney function,if it is normal or only mildly impaired "
				+ ",toxicity screen for Slicylates,Methanol and Ethylene glycol is indicated");
		txtTreatment5 .setText("5-" +"If there is evidence of toxicity of any of the above in 4,Haemodialysis is the treatment of choice");
	}
	
else if (ABG_Analysis.Correct_ph < 7.20 && ABG_Analysis.lactate >= 1.50 && ABG_Analysis.correct_pco2 <= 45) {
	// With lactate of 1.50 or more, step 4 becomes shock, sepsis and metformin advice instead of the
	// toxicity screen.
	deficit = metabolicAcidosisCorrection();
	deficit = deficit / 2;
	sBicarbonate =String.valueOf(deficit);
	txtTreatment
			.setText("1-" +"Give bolus dose of NAHCO3 8.4% " + " of "
					+ sBicarbonate + "MM");
	rate=(int) ((deficit/150)*1150)/12;
	infusion = String.valueOf(rate);
	txtTreatment2 .setText("2-" +"Prepare NAHCO3 1.26% by adding 150 ML of NAHCO3 8.4% to 1000 ML of D5%");
	txtTreatment3 .setText("3-" +"Give infusion of NAHCO3 1.26% at rate of " + infusion
			+ "ML/hour" + " for 12 hours");
	txtTreatment4.setText("4-" +"Treat sepsis and / or shock"
			+ "" + " , and check history of metformin intake");
}
	else if (ABG_Analysis.Correct_ph >= 7.20 && ABG_Analysis.Correct_ph <= 7.45 && ABG_Analysis.hco3 <= 22 && ABG_Analysis.lactate < 1.5){
		// Reached for pH 7.20 to 7.45 with lactate below 1.5 when HCO3 is above 12 (and below 15,
		// since the deficit is positive), or when pCO2 is above 45. No bicarbonate dose is
		// computed on this path.
		txtTreatment .setText("1-" +
				"Check blood  urea  and serum creatinine.");
		txtTreatment2.setText("2-" +
				"Give sodium bicarbonate tab 650 mg / 8 hours orally");
		txtTreatment3 .setText("3-" +
				"Follow up A.B.G. and kidney function daily");
		}
	else if (ABG_Analysis.Correct_ph >= 7.20 && ABG_Analysis.Correct_ph <= 7.45&& ABG_Analysis.hco3 <= 22 && ABG_Analysis.lactate >= 1.5 && ABG_Analysis.lactate <= 4.0){
		txtTreatment
		.setText("1- " +
				"Optimise "
				+ " cardivascular function( Treat shock and / or sepsis to improve tissues perfusion)");
		txtTreatment2
		.setText("2-" +
		"Check blood urea and serum creatinine");
		txtTreatment3
		.setText("3-" +
		"Give sodium bicarbonate tab 650 mg / 8 hours orally");
	}

	else if (ABG_Analysis.Correct_ph >= 7.20 && ABG_Analysis.Correct_ph <= 7.45
			&& ABG_Analysis.hco3 <= 22 && ABG_Analysis.lactate > 4) {
		// A lactate of exactly 4.0 falls in the branch above, so this one starts strictly above 4.
		// A pH above 7.45 fits none of these branches and leaves the rows empty.
		txtTreatment
				.setText("1- " +
						"Optimise "
						+ " cardivascular function( Treat shock and / or sepsis to improve tissues perfusion)");
		txtTreatment2
		.setText("2-" +
		"If there is no evidence of shock or sepsis is present ,check drug history of intake of metformin");
	}

}

// Bicarbonate deficit up to 15, with a distribution factor that grows as HCO3 falls
public double metabolicAcidosisCorrection() {
	// The factor is 1 below 5, 0.75 from 5 to 10 inclusive, and 0.5 above 10; the result is also
	// stored in the bicarbonate field. Example: HCO3 8 and weight 70 give (15 − 8) × 0.75 × 70 =
	// 367.5.
	if (ABG_Analysis.hco3 < 5) {
		volume = 1;
	} else if (ABG_Analysis.hco3 >= 5 && ABG_Analysis.hco3 <= 10) {
		volume = 0.75;
	} else if (ABG_Analysis.hco3 > 10) {
		volume = 0.5;
	}
	bicarbonate = (15 - ABG_Analysis.hco3) * (volume * ABG_Analysis.d_body_weight);
	return bicarbonate;
}

public void Respiratory_Alkalosis() {
	target_pco2 = (1.5 * ABG_Analysis.hco3) + 8;
	// The first matching branch wins. The first branch tests only that d_fio2 is below 1, while
	// the other three need d_fio2 above 0 and d_o2 below 1, in line with their ventilator wording.
	// A d_fio2 strictly between 0 and 1 therefore lands in the first branch whenever pH and pCO2
	// also fit it.
	if (ABG_Analysis.Correct_ph > 7.45 && ABG_Analysis.correct_pco2 < 35 && ABG_Analysis.d_fio2 <1) {
		txtTreatment6
				.setText("Respiratory alkalosis due to hyperventilation is present,look for the possible causes\nGive analgesics if the patient is in pain,reassure or mildely sedate for anxiety,consider rebreathing in a paper bag");
		}
	else if (ABG_Analysis.Correct_ph > 7.45 && ABG_Analysis.correct_pco2 < 35 && ABG_Analysis.d_o2<1 && ABG_Analysis.d_fio2>0) {
		txtTreatment6
				.setText("Hyperventilation is present while on ventilator\nPlease,Reduce ventilator rate");
	}
	else if (ABG_Analysis.Correct_ph < 7.20 && ABG_Analysis.correct_pco2 > (target_pco2+2) && ABG_Analysis.d_o2 <1 && ABG_Analysis.d_fio2 >0 && ABG_Analysis.hco3<24) {
		txtTreatment6
				.setText("Insufficient compensatory respiratory alkalosis for metabolic acidosis\nPlease,increase ventilator rate to keep pco2 in target range\n"
				+"Target PCO2="+(target_pco2-2)+ "-"+(target_pco2+2)+"_mmHg\nOnly after this, proceed to correct Metabolic acidosis as described below");
	}
	else if (ABG_Analysis.Correct_ph < 7.35 && ABG_Analysis.Correct_ph>= 7.20 && ABG_Analysis.correct_pco2 > (target_pco2+2) && ABG_Analysis.d_o2 <1 && ABG_Analysis.d_fio2 >0 && ABG_Analysis.hco3<24) {
		txtTreatment6
				.setText("Insufficient compensatory respiratory alkalosis for metabolic acidosis\nPlease,increase ventilator rate to keep pco2 in target range\n"
						+"Target PCO2="+(target_pco2-2)+ "-"+(target_pco2+2)+"_mmHg");
	}

}

public void Metabolic_Alkalosis() {
if (ABG_Analysis.Correct_ph >7.45 && ABG_Analysis.hco3 >25) {
	txtTreatment7
				.setText("Metabolic alkalosis most commonly due to relative hypovolemia or use of diuretics\nPlease,check fluid balance,serum potassium and magnesium\nK+ and Mg2+ replacement\ncorrect hypovolaemia with 0.9% NaCl\n Spot urine chloride is useful:\nlow levels suggest Cl- depletion and need for replacement ,high levels suggest adrenocortical excess and need for K+ replacement");
	}
}


public void Respiratory_Acidosis() {
	// These three checks are separate ifs, not else-if, so when more than one matches, the last
	// one's text is the one left. With d_o2 and d_fio2 both strictly between 0 and 1, all three
	// can hold and the ventilator message is the one shown.
	if (ABG_Analysis.Correct_ph <7.35 && ABG_Analysis.correct_pco2 > 45 && ABG_Analysis.d_o2 <1 && ABG_Analysis.d_fio2 < 1) {
		txtTreatment7
				.setText("Respiratory Acidosis due to hypoventialtion or COPD\nPlease,check for exacerbation of COPD(History and Physical examination)\nGive salbutamol nebuilizer,Hydrocortisone iv,Controlled Oxygen 24-28%");
	}
	if (ABG_Analysis.Correct_ph <7.35 && ABG_Analysis.correct_pco2 > 45 && ABG_Analysis.d_o2 >0 && ABG_Analysis.d_fio2 < 1) {
		txtTreatment7
				.setText("Respiratory Acidosis due to hypoventialtion or COPD\nPlease,check for exacerbation of COPD(History and Physical examination)\nGive salbutamol nebuilizer,Hydrocortisone iv,Controlled Oxygen 24-28%\nReduce supplemental oxygen\nif hypoxia persists ,consider artificial ventialation");
	}
	if (ABG_Analysis.Correct_ph <7.35 && ABG_Analysis.correct_pco2 > 45 && ABG_Analysis.d_o2 < 1 && ABG_Analysis.d_fio2 >0) {
		// The Winter's target is recomputed and shown only when HCO3 is below 24; otherwise the
		// advice says to bring pCO2 to the normal range.
		if (ABG_Analysis.hco3<24) {
			target_pco2 = (1.5 * ABG_Analysis.hco3) + 8;
			txtTreatment7
					.setText("Respiratory Acidosis while on ventilator\nPlease,increase ventilator rate,to reach target Pco2 )\n"
						+"Target PCO2="+(target_pco2-2)
		 +"-"+(target_pco2+2)+"_mmHg");
	}
	else 
			txtTreatment7
		  .setText("Respiratory Acidosis while on ventilator\nPlease,increase ventilator rate,to lower Pco2 to normal range");
	}
}

public void Respiratory_Failure() {
	// Both checks show the same text and differ only in the d_o2 test; each needs a po2 above 40
	// and a ratio below 200. When neither holds, txtOxygenation is left as it was.
	if (ABG_Analysis.Assess_po2>40 && ABG_Analysis.d_o2 < 1 && ABG_Analysis.d_fio2 < 1 && ABG_Diagnosis.ratio< 200) {
		txtOxygenation
				.setText("Please,check chest X-Ray for Bilateral infiltrations\nto confirm diagnosis of Acute respiratory distress syndrome(ARDS)\n" +"Consider Artificial Ventilation");
	}
	
	if (ABG_Analysis.Assess_po2>40 && ABG_Analysis.d_o2 > 0 && ABG_Analysis.d_fio2 <1 && ABG_Diagnosis.ratio< 200) {
		txtOxygenation
				.setText("Please,check chest X-Ray for Bilateral infiltrations\nto confirm diagnosis of Acute respiratory distress syndrome(ARDS)\n" +"Consider Artificial Ventilation");
	}
	
}

 }
