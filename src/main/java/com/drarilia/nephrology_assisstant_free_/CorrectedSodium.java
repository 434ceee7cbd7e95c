/*
 * Estimates corrected sodium from measured sodium and glucose. When the button is clicked, it
 * checks both inputs, adds 1.6 for every 5.6 units of glucose above 7, and writes the whole-number
 * result into the output field.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CorrectedSodium extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corrected_sodium);

        setActivityBackgroundColor(0xff00ffcc);


        AdView mAdView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        // These views are looked up once in onCreate, and CorrectSodium depends on them being set
        // before any click.
        patient_sodium=findViewById(R.id.editText_low_sodium);
        patient_sugar=findViewById(R.id.editText_high_sugar);
        patient_corrected_sodium=findViewById(R.id.editText_corrected_sodium);

        result=findViewById(R.id.button_correct_sodium);


        result.setOnClickListener(new View.OnClickListener() {  // for getting sodium corrected button
            @Override
            public void onClick(View v) {
                CorrectSodium();  // after clicking  corrected sodium, the CorrectSodium method
                // from main class begins at once
            }
        });
    }  // at onCreate
    // below is method to get sodium corrected
    public void CorrectSodium()
    {
        String s_patient_sodium,s_patient_sugar;
        s_patient_sodium=patient_sodium.getText().toString();
        s_patient_sugar=patient_sugar.getText().toString();

        // Empty fields are reported one at a time, sodium first; no calculation runs until both
        // are filled.
        if (s_patient_sodium.equals("")) {
            incompleteData("Patient's Sodium is not entered", "Please,Enter the" +
                    " patient's Sodium"
            ).show();
        }
        else if (s_patient_sugar.equals("")) {

            incompleteData("Patient's sugar is not entered", "Please," +
                    "Enter the patient's sugar"
            ).show();
        }
        else{

            try {
                ptnSodium = Double.parseDouble(patient_sodium.getText().toString());
                ptnGlucose= Double.parseDouble(patient_sugar.getText().toString());
            } catch (NumberFormatException e) {
                incompleteData("A value entered is not a number", "Please,Enter numbers only").show();
                return;
            }
            // Example: sodium 130 and glucose 18.2 give (11.2 / 5.6) * 1.6 = 3.2. Glucose below 7
            // makes this term negative and lowers the result.
            ptnCorrectSodium=((ptnGlucose-7)/5.6)*1.6;  // sodium rises by 1.6 for every 5.6 of glucose
                     // above 7
            ptnCorrectSodium=ptnSodium+ptnCorrectSodium;

            // intValue truncates toward zero, so 133.2 and 133.9 both show as 133.
            int_corrected_sodium=ptnCorrectSodium.intValue() ;

            // the truncated whole value is shown
            Result=Integer.toString(int_corrected_sodium);
            // The field shows the whole number, e.g. "133".
            patient_corrected_sodium.setText(Result);
        }

    }


    private AlertDialog incompleteData(String Title,String Message) {
        return new AlertDialog.Builder(this)
                .setTitle(Title)
                .setMessage(Message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    } // at incompleteData
    TextView patient_sodium,patient_sugar,patient_corrected_sodium;
    /**
     * Boxed Doubles, assigned only after both values parse successfully.
     */
    Double ptnSodium,ptnGlucose,ptnCorrectSodium;
    Button result;
    String Result;
    int int_corrected_sodium;

    private void setActivityBackgroundColor(int color) {
        View view = this.getWindow().getDecorView();
        view.setBackgroundColor(color);
    }
}
