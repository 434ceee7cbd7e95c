/*
 * Interprets a blood gas whose values are read from static fields of ABG_Analysis, filling result
 * text views when the screen is created. onCreate first screens the pO2 value. It then either
 * flags the sample or lets Assess_oxygenation pick one of three oxygenation routines: oxygen flow,
 * ventilator FiO2 or room air. Each routine computes an age-based normal pO2 and A-a gradient, the
 * measured gradient and a pO2/FiO2 ratio. Acid_Base_Diagnosis then derives four expected
 * compensation values into fields that expected_ph reads, and labels the acid-base status through
 * a run of conditions. The screen also offers a button that starts a treatment screen by intent
 * action, and it loads a banner ad.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ABG_Diagnosis extends Activity {
	/**
	 * Result views found in onCreate, except txt_Cph, which Acid_Base_Diagnosis looks up itself
	 * before its first use.
	 */
	TextView txt_normal_A_a,txt_actual_A_a,txt_oxygenation,txt_Cph,txt_ratio;
	TextView anion_gap;
    TextView po2_for_age;
	Button treatment;
	/**
	 * Expected partner values set at the start of Acid_Base_Diagnosis from the current pCO2 and
	 * HCO3; expected_ph reads the two Met ones, so its result depends on that method having set
	 * them first.
	 */
	private double Acid_Met_compensation,Alk_Met_compensation,Acid_Res_compensation,Alk_Res_compensation;
	/**
	 * Shared by the three oxygenation routines, so whichever ran last leaves its values here; fio2
	 * is set only by Supplement_oxygenation.
	 */
	private double normal_Po2_For_Age,normal_a_a, calculated_a_a,fio2;
	private int rounded_ratio;
	/**
	 * Static, so the last computed pO2/FiO2 ratio outlives this activity instance and is readable
	 * from other classes; it is left unchanged when onCreate skips the oxygenation routines.
	 */
	public static double ratio;
	/**
	 * Holds the result of expected_ph; it keeps its previous value, initially 0, when none of that
	 * method's cases match.
	 */
	double d_expected_ph;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise find
		// no views.
		setContentView(R.layout.activity_abg_diagnosis);
		txt_normal_A_a=findViewById(R.id.Ressult_Normal_A_a);
		txt_actual_A_a=findViewById(R.id.Ressult_Actual_A_a);
		txt_oxygenation=findViewById(R.id.Ressult_Oxygenation);
		txt_ratio=findViewById(R.id.Ressult_Po2_Fio2_Ratio);
		anion_gap=findViewById(R.id.Ressult_Anion_Gap);
		po2_for_age=findViewById(R.id.Ressult_Normal_pO2_for_age);
		treatment=findViewById(R.id.button_treatment);
		
		// A pO2 of 40 or below is read as a venous sample; in this case and the next one no
		// oxygenation routine runs, so the pO2-for-age, A-a and ratio views are not filled.
		if(ABG_Analysis.Assess_po2<=40)
			{
				txt_oxygenation.setText("Venous Sample,Please,Repeat test on Arterial sample");
			}
			else if(ABG_Analysis.correct_pco2>=55 && ABG_Analysis.Assess_po2>=60 && ABG_Analysis.d_o2<1 && ABG_Analysis.d_fio2<1.0)
			{
				txt_oxygenation.setText("Please,Recheck Po2 value ,it can not be above 60 mmHg with Pco2 that high");
			}
		    else {
			   Assess_oxygenation();
				}
		    // Runs on every path, including the two flagged-sample cases, so the acid-base result
		    // is produced even when oxygenation is not assessed.
		    Acid_Base_Diagnosis();
			// Set after Acid_Base_Diagnosis, so this text with the value is what stays on screen.
			anion_gap.setText( ABG_Analysis.sAnionGap + "(="+ABG_Analysis.anionGap +"MM/L.)" );
			treatment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Implicit intent: the target is whichever activity declares this action, and
					// if none does, startActivity throws ActivityNotFoundException.
					Intent intent = new Intent();
					intent.setAction("com.drarilia.hypernatremia.Treatment");
					startActivity(intent);
					
				}
			});
            AdView mAdView = findViewById(R.id.ad);
            // The request is built with no extra options.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
	}

    private void setActivityBackgroundColor(int color) {
        View view = this.getWindow().getDecorView();
        view.setBackgroundColor(color);
    }
	/**
	 * Fills txt_Cph by testing the corrected pH, pCO2 and HCO3 against fixed normal ranges and the
	 * four compensation values. The plain if blocks and the else-if chain all write the same view,
	 * so a later match overwrites an earlier one; where no case matches, txt_Cph keeps the text
	 * the layout gave it.
	 */
	public void Acid_Base_Diagnosis()
	{
		txt_Cph=findViewById(R.id.Ressult_Acid_Base_Status);	
		// Expected HCO3 for a changed pCO2 and expected pCO2 for a given HCO3. Example: pCO2 60
		// gives 24+20*0.4=32; pCO2 30 gives 24-10*0.5=19; HCO3 12 gives 12*1.5+8=26; HCO3 30 gives
		// 30*0.7+20=41.
		Acid_Met_compensation=(((ABG_Analysis.correct_pco2)-40)*0.4)+24;
		Alk_Met_compensation=24-((40-(ABG_Analysis.correct_pco2))*0.5);
		Acid_Res_compensation=(ABG_Analysis.hco3*1.5)+8;
		Alk_Res_compensation=(ABG_Analysis.hco3*0.7)+20;
        //1-NORMAL ABG
        if(ABG_Analysis.Correct_ph>=7.35 && ABG_Analysis.Correct_ph<=7.45 && ABG_Analysis.correct_pco2>=35 &&ABG_Analysis.correct_pco2<=45 && ABG_Analysis.hco3>=22  &&ABG_Analysis.hco3<=26 )
        {
            txt_Cph.setText("NORMAL ABG" );
        }
        //2-NORMAL PH, Very Early Metabolic Acidoses (Hyperacute), no Respiratory compensation yet
        if(ABG_Analysis.Correct_ph>=7.35 && ABG_Analysis.Correct_ph<=7.45 && ABG_Analysis.correct_pco2>=35 &&ABG_Analysis.correct_pco2<=45 && ABG_Analysis.hco3<22  )
        {
            txt_Cph.setText("NORMAL PH,Very Early Metabolic Acidosis (Hyperacute),no Respiratory compensation yet\n"+ABG_Analysis.sLactate);
            anion_gap.setText(ABG_Analysis.sAnionGap );
        }
        //3-NORMAL PH ,Very Early Metabolic Alkalosis (Hyperacute), no Respiratory compensation yet
        if(ABG_Analysis.Correct_ph>=7.35 && ABG_Analysis.Correct_ph<=7.45 && ABG_Analysis.correct_pco2>=35 &&ABG_Analysis.correct_pco2<=45 && ABG_Analysis.hco3>26  )
        {
            txt_Cph.setText("NORMAL PH,Very Early Metabolic Alkalosis (Hyperacute),no Respiratory compensation yet" );
        }
        //4-NORMAL PH with abnormal Pco2: fully compensated, the primary disorder on the side of 7.40 that the PH is on
        if(ABG_Analysis.Correct_ph>=7.35 && ABG_Analysis.Correct_ph<=7.45 && ABG_Analysis.correct_pco2>45)
        {
            // At a pH of exactly 7.40 the ternary picks the alkalosis side.
            txt_Cph.setText("NORMAL PH,Fully compensated "+(ABG_Analysis.Correct_ph<7.40 ? "Respiratory Acidosis" : "Metabolic Alkalosis"));
        }
        if(ABG_Analysis.Correct_ph>=7.35 && ABG_Analysis.Correct_ph<=7.45 && ABG_Analysis.correct_pco2<35)
        {
            txt_Cph.setText("NORMAL PH,Fully compensated "+(ABG_Analysis.Correct_ph<7.40 ? "Metabolic Acidosis\n"+ABG_Analysis.sLactate : "Respiratory Alkalosis"));
        }
        // onCreate adds the value to this text once this method returns.
        anion_gap.setText(ABG_Analysis.sAnionGap );
        //Metabolic Alkalosis
        if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.hco3>26  )
        {
            // Only a provisional label: any later case of the chain with pH above 7.45 and HCO3
            // above 26 that matches replaces it.
            txt_Cph.setText(" Metabolic Alkalosis ");
        }
        anion_gap.setText(ABG_Analysis.sAnionGap );
        // The chain tests only pH outside 7.35 to 7.45, so it never competes with the normal-pH
        // cases above, and within it only the first match is written. Combined disorders are
        // checked before any comparison with compensation values.
        if(ABG_Analysis.Correct_ph<7.35 &&ABG_Analysis.correct_pco2>45 && ABG_Analysis.hco3<22 )
        {
            txt_Cph.setText("Combined Respiratory and Metabolic Acidosis\n"+ABG_Analysis.sLactate);
            anion_gap.setText(ABG_Analysis.sAnionGap);}
        else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.correct_pco2<35 &&ABG_Analysis.hco3>26)
        {
            txt_Cph.setText("Combined Respiratory\n and Metabolic Alkalosis");
        }
        else if(ABG_Analysis.Correct_ph<7.35
                && ABG_Analysis.correct_pco2>45
                && ABG_Analysis.hco3>=Acid_Met_compensation-1
                && ABG_Analysis.hco3<=Acid_Met_compensation+1)
        {
            txt_Cph.setText("Expected PH ="+expected_ph()+"\nPrimary chronic Respiratory  Acidosis \noptimal compensatorty Bicarbonte level=\n"+Acid_Met_compensation+"MM/L" );
        }
        else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.correct_pco2>45
                && ABG_Analysis.hco3>Acid_Met_compensation+1)
        {
            txt_Cph.setText("Expected PH="+expected_ph()+"\nPrimary  Respiratory  Acidosis  with primary metabolic Alkalosis\n as optimal compensatorty Bicarbonte level=\n"+Acid_Met_compensation+"MM/L" );
        }
        else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.correct_pco2>45
                && ABG_Analysis.hco3<Acid_Met_compensation-1 &&ABG_Analysis.hco3>26)
        {
            txt_Cph.setText("Expected PH="+expected_ph()+"\nPrimary ,chronic ,partially compensated  Respiratory  Acidosis\n as optimal compensatorty Bicarbonte level=\n"+Acid_Met_compensation +"MM/L");
        }
        else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.correct_pco2>45 && ABG_Analysis.hco3<Acid_Met_compensation-1 && ABG_Analysis.hco3<=26)
        {
            txt_Cph.setText("Expected PH="+expected_ph()+"\nPrimary ,uncompensated Acute  Respiratory  Acidosis\n as optimal compensatorty Bicarbonte level=\n"+Acid_Met_compensation +"MM/L");
        }
        else if(ABG_Analysis.Correct_ph>7.45
                && ABG_Analysis.correct_pco2<35
                && ABG_Analysis.hco3>=Alk_Met_compensation-1
                && ABG_Analysis.hco3<=Alk_Met_compensation+1)
        {
            txt_Cph.setText("Expected PH="+expected_ph()+"\nPrimary chronic Respiratory  Alkalosis\n as optimal compensatorty Bicarbonte level=\n"+Alk_Met_compensation+"MM/L");
        }
        else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.correct_pco2<35
                && ABG_Analysis.hco3>Alk_Met_compensation+1)
        {
            txt_Cph.setText("Expected PH="+expected_ph()+"\nPrimary Acute Respiratory  Alkalosis\n as optimal compensatorty Bicarbonte level=\n"+Alk_Met_compensation+"MM/L");
        }
        else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.correct_pco2<35
                && ABG_Analysis.hco3<Acid_Met_compensation-1)
        {
            txt_Cph.setText("Primary  Respiratory Alkalosis with Primary Metabolic Acidosis \n as optimal compensatorty Bicarbonte level=\n"+Alk_Met_compensation+"MM/L\n"+ABG_Analysis.sLactate);
            anion_gap.setText(ABG_Analysis.sAnionGap);
        }
        else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.hco3<22
                && ABG_Analysis.correct_pco2>Acid_Res_compensation+2 && ABG_Analysis.correct_pco2<35)
        {
             txt_Cph.setText("Primary (partially compensated )Metabolic Acidosis\nAs optimal compensatory pco2=\n"+Acid_Res_compensation+"\n"+ABG_Analysis.sLactate);
            anion_gap.setText(ABG_Analysis.sAnionGap);
        }
        else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.hco3<22
                && ABG_Analysis.correct_pco2>Acid_Res_compensation+2 && ABG_Analysis.correct_pco2>=35)
        {
            txt_Cph.setText("Primary Metabolic Acidosis\nwith Respiratory Acidosis\nAs optimal compensatory pco2=\n"+Acid_Res_compensation+"\n"+ABG_Analysis.sLactate);
            anion_gap.setText(ABG_Analysis.sAnionGap);
        }
        else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.hco3<22
                && ABG_Analysis.correct_pco2<=Acid_Res_compensation+2 && ABG_Analysis.correct_pco2>=Acid_Res_compensation-2)
        {
                    txt_Cph.setText("Primary (Fully compensated )Metabolic Acidosis\nAs optimal compensatory pco2=\n"+Acid_Res_compensation+"\n"+ABG_Analysis.sLactate);
                    anion_gap.setText(ABG_Analysis.sAnionGap);
                }
                else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.hco3<22
                        && ABG_Analysis.correct_pco2<Acid_Res_compensation-2 )
                {
                    txt_Cph.setText("Metabolic Acidosis with  Primary Respiratory Alkalosis\nAs optimal compensatory pco2=\n"+Acid_Res_compensation+ "\n"+ABG_Analysis.sLactate);
                    anion_gap.setText(ABG_Analysis.sAnionGap);
                }
                else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.hco3>26
                        && ABG_Analysis.correct_pco2<Alk_Res_compensation-2 )
                {
                    txt_Cph.setText("Primary (partially compensated )Metabolic Alkalosis\nAs optimal compensatory pco2=\n"+Alk_Res_compensation );
                }
                else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.hco3>26
                        && ABG_Analysis.correct_pco2>=Alk_Res_compensation-2 && ABG_Analysis.correct_pco2<=Alk_Res_compensation+2)
                {
                    txt_Cph.setText("Primary (Fully compensated )Metabolic Alkalosis\nAs optimal compensatory pco2=\n"+Alk_Res_compensation);
                }
                else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.hco3>26
                        && ABG_Analysis.correct_pco2>Alk_Res_compensation+2 )
                {
                    txt_Cph.setText("Metabolic Alkalosis with primary Respiratory Acidosis\nAs optimal compensatory pco2=\n"+Alk_Res_compensation );
                }
                else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.hco3>26
                        && ABG_Analysis.correct_pco2<Alk_Res_compensation-4 && ABG_Analysis.correct_pco2>=35 )
                {
                    txt_Cph.setText("Metabolic Alkalosis with primary Respiratory Acidosis\nAs optimal compensatory pco2=\n"+Alk_Res_compensation );
                }
                else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.hco3>26
                        && ABG_Analysis.correct_pco2<35 )
                {
                    txt_Cph.setText("Metabolic Alkalosis with primary Respiratory ALkalosis\nAs optimal compensatory pco2=\n"+Alk_Res_compensation);
                }
    }

	/**
	 * Room-air routine, chosen by Assess_oxygenation when neither an oxygen flow nor a ventilator
	 * FiO2 above zero is entered. It fills the age norms, the measured A-a gradient, one
	 * oxygenation label and the pO2/FiO2 ratio, with FiO2 fixed at 0.21.
	 */
	public void Oxygenation()
	{
		// Example for age 60: normal pO2 is 100-15=85 mmHg, and the normal A-a gradient below is
		// 3+12.6=15.6.
		normal_Po2_For_Age=100-((ABG_Analysis.d_age2)*0.25);
		po2_for_age.setText( Double.toString(normal_Po2_For_Age)+"mmHg");
		normal_a_a=3+((ABG_Analysis.d_age2)*0.21); //age-adjusted normal A-a gradient
		txt_normal_A_a.setText(Double.toString(normal_a_a));
		// 150 is the room-air alveolar oxygen, and pCO2 times 5/4 is pCO2 divided by 0.8. With
		// pCO2 40 and pO2 80 this gives 150-50-80=20, above the 15.6 normal at age 60.
		calculated_a_a=150-((((ABG_Analysis.correct_pco2)*5)/4))-ABG_Analysis.Assess_po2;
		txt_actual_A_a.setText(Double.toString(calculated_a_a));
		// Cases are tried in order and the first match sets the label. Combinations none of them
		// covers leave the view as the layout set it; one example is pCO2 of exactly 45 with pO2
		// between 60 and the age norm.
		if(ABG_Analysis.Assess_po2>=normal_Po2_For_Age)
		{
			txt_oxygenation.setText("Normal Oxygenation");
		}
		else if(ABG_Analysis.Assess_po2<normal_Po2_For_Age && ABG_Analysis.Assess_po2>=60
				&& calculated_a_a<=normal_a_a
				&& ABG_Analysis.correct_pco2<55
				&& ABG_Analysis.correct_pco2>45)
		{
			txt_oxygenation.setText("Hypoxia due to Hypoventilation");
		}
		else if (ABG_Analysis.Assess_po2<normal_Po2_For_Age && ABG_Analysis.Assess_po2>=60
				&& calculated_a_a>normal_a_a
				&& ABG_Analysis.correct_pco2<45)
		{
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt");
		}
		else if(ABG_Analysis.Assess_po2<normal_Po2_For_Age && ABG_Analysis.Assess_po2>=60
				&& calculated_a_a>normal_a_a
				&& ABG_Analysis.correct_pco2>45
				&& ABG_Analysis.correct_pco2<=55)
		{
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt ,with carbon dioxide retention");
		}
		else if(ABG_Analysis.Assess_po2<=60
				&&calculated_a_a<=normal_a_a 
				&& ABG_Analysis.correct_pco2>=55)
		{
			txt_oxygenation.setText("Hypoxia due to Hypoventilation (Type II Respiratory Failure)");	
		}
		else if (calculated_a_a>normal_a_a && ABG_Analysis.Assess_po2<60 && ABG_Analysis.correct_pco2<=45) 
			{
				txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt (Type I Respiratory Failure)");
			}
		else if(calculated_a_a>normal_a_a && ABG_Analysis.Assess_po2<60
				&& ABG_Analysis.correct_pco2>45
				&& ABG_Analysis.correct_pco2<=55){		
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt (Type I Respiratory Failure,with carbon dioxide retention)");
			}
		//room air: FiO2 0.21
		ratio=ABG_Analysis.Assess_po2 /.21;
		rounded_ratio=(int) ratio;
		// The first test uses the truncated value and the later ones the exact value; for a
		// positive ratio the cast drops only the fraction, so both pick the same band.
		if(rounded_ratio>=300){
			//Normal
			txt_ratio.setText(Integer.toString(rounded_ratio)+"-Normal");}
		else if(ratio<300 && ratio>=200){
			//Acute Lung Injury (ALI)
			txt_ratio.setText(Integer.toString(rounded_ratio)+"- ?Acute Lung Injury (ALI)");
			}
		else if (ratio<300 && ratio<200) {
			//Acute Respiratory Distress Syndrome (ARDS)
			txt_ratio.setText(Integer.toString(rounded_ratio)+"- ?Acute Respiratory Distress Syndrome (ARDS)");
		}
	}

	/**
	 * Chosen when an oxygen flow above zero is entered. FiO2 is estimated from that flow and used
	 * for both the alveolar oxygen and the ratio.
	 */
	public void Supplement_oxygenation()
	{
		normal_Po2_For_Age=100-((ABG_Analysis.d_age2)*0.25);
        po2_for_age.setText( Double.toString(normal_Po2_For_Age)+"mmHg");
		//FiO2 estimated from supplemental oxygen flow
		fio2=.21+(ABG_Analysis.d_o2*0.03);
		normal_a_a=3+((ABG_Analysis.d_age2)*0.21); //age-adjusted normal A-a gradient
		txt_normal_A_a.setText(Double.toString(normal_a_a));
		// Alveolar pO2 is fio2*(760-47), the 150 of room air at fio2 0.21.
		calculated_a_a=(fio2*713)-(((ABG_Analysis.correct_pco2)*5/4))-ABG_Analysis.Assess_po2;
		txt_actual_A_a.setText(Double.toString(calculated_a_a));
		
		// The d_o2 test holds whenever Assess_oxygenation is the caller, so on that path normal
		// oxygenation depends only on pO2 against the age norm and on pCO2 under 55.
		if(ABG_Analysis.d_o2>0 && ABG_Analysis.Assess_po2>=normal_Po2_For_Age && ABG_Analysis.correct_pco2<55)
		{
			txt_oxygenation.setText("Normal Oxygenation");
		}
		else if(calculated_a_a<=normal_a_a
				&& ABG_Analysis.Assess_po2<normal_Po2_For_Age
				&& ABG_Analysis.Assess_po2>=60
				&& ABG_Analysis.correct_pco2<55
				&&ABG_Analysis.correct_pco2>45)
		{
			txt_oxygenation.setText("Hypoxia due to Hypoventilation");
		}
		else if (calculated_a_a>normal_a_a
				&& ABG_Analysis.Assess_po2<normal_Po2_For_Age
				&& ABG_Analysis.Assess_po2>=60
				&& ABG_Analysis.correct_pco2<45)
		{
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt");
		}
		else if(calculated_a_a>normal_a_a
				&& ABG_Analysis.Assess_po2<normal_Po2_For_Age
				&& ABG_Analysis.Assess_po2>=60
				&& ABG_Analysis.correct_pco2>45
				&& ABG_Analysis.correct_pco2<=55)
		{
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt ,with carbon dioxide retention");
		}
		else if(ABG_Analysis.Assess_po2<=60
				&& ABG_Analysis.correct_pco2>=55)
		{
			txt_oxygenation.setText("Hypoxia due to Hypoventilation (Type II Respiratory Failure)");	
		}
     else if (calculated_a_a>normal_a_a
    		 && ABG_Analysis.Assess_po2<60 && ABG_Analysis.correct_pco2<=45)
			{
				txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt (Type I Respiratory Failure)");
			}
		else if(calculated_a_a>normal_a_a
				&& ABG_Analysis.Assess_po2<60
				&& ABG_Analysis.correct_pco2>45
				&& ABG_Analysis.correct_pco2<=55){		
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt (Type I Respiratory Failure,with carbon dioxide retention)");
			}
				else if(ABG_Analysis.Assess_po2>=60
						&& ABG_Analysis.correct_pco2>=55)
				{
					txt_oxygenation.setText("Normal Oxygenation with Hypercapnia (?COPD),Please,Decrease supplemental Oxygen ,target PO2 is 60-65 mmhg or Consider Artificial Ventilation");	
				}
		// Example: pO2 80 over 0.27 gives 296.3, shown as 296 in the ALI band.
		ratio=ABG_Analysis.Assess_po2/fio2;
		rounded_ratio=(int) ratio;
		if(ratio>=300){
			//Normal
			txt_ratio.setText(Integer.toString(rounded_ratio)+"-Normal");}
		else if(ratio<300 && ratio>=200){
			//Acute Lung Injury (ALI)
			txt_ratio.setText(Integer.toString(rounded_ratio)+"- ?Acute Lung Injury (ALI)");
			}
		else if (ratio<200) {
			//Acute Respiratory Distress Syndrome (ARDS)
			txt_ratio.setText(Integer.toString(rounded_ratio)+"- ?Acute Respiratory Distress Syndrome (ARDS)");
		}
	}
	/**
	 * Oxygen flow is checked first, so when both a flow and a ventilator FiO2 above zero are
	 * entered, the flow routine wins; zero or negative values in both fall back to room air.
	 */
	public void Assess_oxygenation()
	{
		if(ABG_Analysis.d_o2>0)
		{
           Supplement_oxygenation();
           }
		else if(ABG_Analysis.d_fio2>0)
			 {
				On_ventilator();
				}
			else{
			  	Oxygenation();
			  	}
		} 
	/**
	 * Ventilator routine with the same age norms as the other two. FiO2 comes from the entered
	 * percentage, and further cases cover hypercapnia and persistent hypoxia with ventilator
	 * advice.
	 */
	public void On_ventilator()
	{
		normal_Po2_For_Age=100-((ABG_Analysis.d_age2)*0.25);
        po2_for_age.setText( Double.toString(normal_Po2_For_Age)+"mmHg");
		normal_a_a=3+((ABG_Analysis.d_age2)*0.21); //age-adjusted normal A-a gradient
		txt_normal_A_a.setText(Double.toString(normal_a_a));
		// Alveolar pO2 is FiO2*(760-47); the ventilator FiO2 is entered as a percentage.
		calculated_a_a=((ABG_Analysis.d_fio2/100)*713)-(((ABG_Analysis.correct_pco2)*5/4))-ABG_Analysis.Assess_po2;
		txt_actual_A_a.setText(Double.toString(calculated_a_a));
		
		
		if(ABG_Analysis.d_fio2>0 && ABG_Analysis.Assess_po2>=normal_Po2_For_Age && ABG_Analysis.correct_pco2<55)
		{
			txt_oxygenation.setText("Normal Oxygenation");
		}
		else if(calculated_a_a<=normal_a_a
				&& ABG_Analysis.Assess_po2<normal_Po2_For_Age
				&& ABG_Analysis.Assess_po2>=60
				&& ABG_Analysis.correct_pco2<55
				&&ABG_Analysis.correct_pco2>45)
		{
			txt_oxygenation.setText("Hypoxia due to Hypoventilation");
		}
		else if (calculated_a_a>normal_a_a
				&& ABG_Analysis.Assess_po2<normal_Po2_For_Age
				&& ABG_Analysis.Assess_po2>=60
				&& ABG_Analysis.correct_pco2<45)
		{
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt");
		}
		else if(calculated_a_a>normal_a_a
				&& ABG_Analysis.Assess_po2<normal_Po2_For_Age
				&& ABG_Analysis.Assess_po2>=60
				&& ABG_Analysis.correct_pco2>45
				&& ABG_Analysis.correct_pco2<=55)
		{
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt ,with carbon dioxide retention");
		}
		else if(calculated_a_a<=normal_a_a
				&&ABG_Analysis.Assess_po2<=60 
				&& ABG_Analysis.correct_pco2>=55)
		{
			txt_oxygenation.setText("Hypoxia due to Hypoventilation (Type II Respiratory Failure)");	
		}
		else if(calculated_a_a>=normal_a_a
				&&ABG_Analysis.Assess_po2<=60 
				&& ABG_Analysis.correct_pco2>=55)
		{
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt with carbon dioxide retention due to low ventilator rate(Type I Respiratory Failure)");	
		}
     else if (calculated_a_a>normal_a_a
    		 && ABG_Analysis.Assess_po2<60 && ABG_Analysis.correct_pco2<=45)
			{
				txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt (Type I Respiratory Failure)");
			}
		else if(calculated_a_a>normal_a_a
				&& ABG_Analysis.Assess_po2<60
				&& ABG_Analysis.correct_pco2>45
				&& ABG_Analysis.correct_pco2<=55){		
			txt_oxygenation.setText("Hypoxia due to Ventilation/Perfusion mismatch or Right to left shunt (Type I Respiratory Failure,with carbon dioxide retention)");
			}
				else if(ABG_Analysis.Assess_po2>=normal_Po2_For_Age
						&&	ABG_Analysis.correct_pco2>=55)
					{
					txt_oxygenation.setText("Normal Oxygenation with Hypercapnia"+" ( Hypoventilation) "+",Please,Corrrect ventilator setting,Increase Respiratory Rate");	
					}
				else if(ABG_Analysis.Assess_po2<normal_Po2_For_Age
						&& ABG_Analysis.correct_pco2>=55)
					{
					txt_oxygenation.setText("The patient is still hypoxic with Hypercapnia ( Hypoventilation) "+",Please,Corrrect ventilator setting,Increase Respiratory Rate and tidal volume");	
					}
				else if(calculated_a_a<=normal_a_a
						&& ABG_Analysis.Assess_po2<normal_Po2_For_Age
						&& ABG_Analysis.correct_pco2<45)
					{
					txt_oxygenation.setText("Persistent Hypoxia  (? Relative Hypoventilation)"+", Please ,Correct ventilator setting , increasing rate of ventilation is recommended");	
					}
		//ventilator FiO2 is entered as a percentage
		ratio=ABG_Analysis.Assess_po2/(ABG_Analysis.d_fio2/100);
		rounded_ratio=(int) ratio;
		if(ratio>=300){
			//Normal
			txt_ratio.setText(Integer.toString(rounded_ratio)+"-Normal");}
		else if(ratio<300 && ratio>=200){
			//Acute Lung Injury (ALI)
			txt_ratio.setText(Integer.toString(rounded_ratio)+"-Acute Lung Injury (ALI)");
			}
		else if (ratio<300 && ratio<200) {
			//Acute Respiratory Distress Syndrome (ARDS)
			txt_ratio.setText(Integer.toString(rounded_ratio)+"- ?Acute Respiratory Distress Syndrome"+" ( ARDS)");
		}
	}
	 
 /**
  * Predicts pH for a respiratory disorder as 7.4 shifted by a slope times the pCO2 departure from
  * 40. The slope is 0.003 where HCO3 lies in or above the acid band or inside the alkali band,
  * 0.008 below the acid band at HCO3 of 25 or less, 0.005 below it at HCO3 of 25 or more, and
  * 0.008 above the alkali band. Both bands come from fields set by Acid_Base_Diagnosis.
  */
 public double expected_ph()
 {
	 if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.correct_pco2>45 && ABG_Analysis.hco3<Acid_Met_compensation-1 && ABG_Analysis.hco3<=25)
	 {
		 // Example: pCO2 60 gives 7.4-0.16=7.24; at HCO3 of exactly 25 this case wins over the
		 // 0.005 one below.
		 d_expected_ph=7.4-(0.008)*((ABG_Analysis.correct_pco2)-40);
	 }
	 else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.correct_pco2>45 && ABG_Analysis.hco3>=Acid_Met_compensation-1 && ABG_Analysis.hco3<=Acid_Met_compensation+1)
	 {
		 d_expected_ph=7.4-(0.003*((ABG_Analysis.correct_pco2)-40));
	 }
	 else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.correct_pco2>45 && ABG_Analysis.hco3<Acid_Met_compensation-1 && ABG_Analysis.hco3>=25)
	 {
		 d_expected_ph=7.4-(0.005*((ABG_Analysis.correct_pco2)-40));
	 }
	 else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.correct_pco2<35 && ABG_Analysis.hco3>=Alk_Met_compensation-1 && ABG_Analysis.hco3<=Alk_Met_compensation+1)
	 {
		 // Example: pCO2 30 gives 7.4+0.03=7.43.
		 d_expected_ph=(0.003*(40-(ABG_Analysis.correct_pco2)))+7.4;
	 }
	 else if(ABG_Analysis.Correct_ph>7.45 && ABG_Analysis.correct_pco2<35 && ABG_Analysis.hco3>Alk_Met_compensation+1)
	 {
		 d_expected_ph=(0.008*(40-(ABG_Analysis.correct_pco2)))+7.4;
	 }
	 else if(ABG_Analysis.Correct_ph<7.35 && ABG_Analysis.correct_pco2>45 && ABG_Analysis.hco3>Acid_Met_compensation+1)
	 {
		 d_expected_ph=7.4-(0.003*((ABG_Analysis.correct_pco2)-40));
	 }
	 
	// Returns the stored field, so a call where no case matched repeats the previous result.
	return d_expected_ph;
	 
 }
}
