/*
 * Adjusts measured calcium for a low or high albumin. When the button is clicked, it checks both
 * inputs, converts albumin by dividing it by ten, adds 0.2 for each unit below 4.0, and writes the
 * unrounded result into the output field.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Corrected_Calcium extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corrected__calcium);

        setActivityBackgroundColor(0xff00ffcc);


        AdView mAdView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        // CorrectAlbumen reads these views, so they must be set here in onCreate before the button
        // can be clicked.
        patient_calcium = findViewById(R.id.editText_low_calcium);
        patient_albumen = findViewById(R.id.editText_low_albumen);
        patient_corrected_calcium = findViewById(R.id.editText_corrected_calcium);

        ca_result = findViewById(R.id.button_correct_calcium);


        ca_result.setOnClickListener(new View.OnClickListener() {  // for getting calcium corrected button
            @Override
            public void onClick(View v) {
                CorrectAlbumen();  // after clicking  corrected calcium, the CorrectAlbumen method
                                // from main class begins at once
            }
        });
    }  // at onCreate

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled and leaves it with no other
            // effect; every other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    // below is method to get calcium corrected
    public void CorrectAlbumen()
    {
        String s_patient_calcium, s_patient_albumen;
        s_patient_calcium = patient_calcium.getText().toString();
        s_patient_albumen = patient_albumen.getText().toString();

        if (s_patient_calcium.equals("")) {
            incompleteData("Patient's Calcium is not entered", "Please,Enter the" +
                    " patient's Calcium"
            ).show();
        }
        else if (s_patient_albumen.equals("")) {

            incompleteData("Patient's Albumen is not entered", "Please," +
                    "Enter the patient's Albumen"
            ).show();
        }
        else{

            try {
                ptnCalcium = Double.parseDouble(patient_calcium.getText().toString());
                ptnAlbumen = Double.parseDouble(patient_albumen.getText().toString());
            } catch (NumberFormatException e) {
                incompleteData("A value entered is not a number", "Please,Enter numbers only").show();
                return;
            }
            // The division must happen before the next step, because the 4.0 reference and the 0.2
            // factor apply to the divided value.
            ptnAlbumen = ptnAlbumen / 10;  // albumen entered in g/L, formula uses g/dL
            // Example: calcium 2.0 and albumin 30 give 3.0 after division, so the correction is
            // (4.0 - 3.0) * 0.2 = 0.2. Albumin above 40 makes the correction negative.
            ptnCorrectCalcium = (4.0 - ptnAlbumen) * 0.2;
            // Continuing the example, 2.0 + 0.2 = 2.2 is the corrected calcium.
            ptnCorrectCalcium=ptnCalcium+ptnCorrectCalcium;

            // Double.toString applies no rounding, so the field shows every digit the double
            // carries.
            ca_Result=Double.toString(ptnCorrectCalcium);
            patient_corrected_calcium.setText(ca_Result);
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

    TextView patient_calcium, patient_albumen,patient_corrected_calcium;
    /**
     * Boxed Doubles that keep the last successfully parsed inputs and result between clicks.
     */
    Double ptnCalcium,ptnAlbumen,ptnCorrectCalcium;
    Button ca_result;
    String ca_Result;
    int int_corrected_calcium;


    private void setActivityBackgroundColor(int color) {
        View view = this.getWindow().getDecorView();
        view.setBackgroundColor(color);
    }
}
