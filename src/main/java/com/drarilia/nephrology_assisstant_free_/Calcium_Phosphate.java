/*
 * Turns a PTH level, serum calcium and phosphate, and three history checkboxes into a written
 * treatment suggestion. A click on the treatment button reads the checked PTH-unit radio button
 * and runs one of two methods with the same structure: control_calcium_pg uses target PTH limits
 * of 150 and 600, and control_calcium_pmol uses 16 and 64. Each method checks that all three
 * inputs are present and numeric. It then walks an ordered chain of conditions and writes the
 * first matching message into the treatment view. Both methods store views and values in shared
 * fields and refill them on every call, so the result never depends on an earlier click.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Calcium_Phosphate extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any findViewById call in this class, because every
        // lookup searches this inflated layout and would find nothing without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calcium_phosphate);


        // The int is an ARGB colour; the leading ff byte makes it fully opaque.
        setActivityBackgroundColor(0xff99cc00);

        // The click listener is the only trigger for the calculation, so nothing is computed until
        // the user presses this button.
        b_treatment = findViewById(R.id.button_treatment);   // Button to get PTH treatment
        b_treatment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pick the calculation that matches the selected PTH unit
                pth_units = findViewById(R.id.radioGroup_Pth_Units);
                // The radio group is looked up again on every click and stored in the pth_units
                // field, and the checked button is resolved from the group's current checked id.
                RadioButton rbs = findViewById(pth_units.getCheckedRadioButtonId());

                // The comparison below uses the button's visible label, so the layout's labels
                // must match these strings exactly; any other label falls through both branches
                // and the click does nothing.
                String UnitButton = rbs.getText().toString();


                //   //        pg_per_ml
                if      (UnitButton.equals("pg_per_ml"))      {
                        // Threshold set for PTH in pg/ml: below 150 is low, 150 to 600 inclusive
                        // is in target, and above 600 is high.
                        control_calcium_pg();


                }
                //   //        pmol_per_l
                else if (UnitButton.equals("pmol_per_l"))      {
                        // Same decision chain as the pg method, with 16 and 64 replacing 150 and
                        // 600 as the PTH limits.
                        control_calcium_pmol();

                }


            }
        });

        // The banner ad loads with a default request and is separate from the calculation logic.
        AdView mAdView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }  // at onCreate

    // For PTH units = pg/ml
    public void control_calcium_pg()
    {
        // Every view is looked up again on each call and kept in the shared fields, so both unit
        // methods always read the screen's current contents.
        pth = findViewById(R.id.editText_pth);
        s_pth = pth.getText().toString();
        calcium = findViewById(R.id.editText_calcium);
        s_calcium = calcium.getText().toString();
        phosphate = findViewById(R.id.editText_phosphate);
        s_phosphate = phosphate.getText().toString();
        treatment = findViewById(R.id.treatment);
        ck_2nd_para = findViewById(R.id.checkBox_2nd_hyperparathyroidism);
        ck_3rd_para = findViewById(R.id.checkBox_Tertiary_hyperparathyroidism);
        ck_Para_ectomy = findViewById(R.id.checkBox_parathyroidecetomy);


        // just validation
        if (s_pth.equals("")) {
            // Only the first empty field, in the order PTH, calcium, phosphate, is reported; the
            // other checks are skipped. Showing the dialog does not stop the method, but the
            // if/else structure makes sure no calculation follows it.
            incompleteData("Patient's PTH is not entered", "Please,Enter the" +
                    " patient's PTH"
            ).show();
        } else if (s_calcium.equals("")) {
            incompleteData("Patient's Calcium is not entered", "Please,Enter the" +
                    " patient's Calcium"
            ).show();

        } else if (s_phosphate.equals("")) {
            incompleteData("Patient's Phosphate is not entered", "Please,Enter the" +
                    " patient's Phosphate"
            ).show();
        } else {
            // Text is parsed again from the views rather than from the s_ fields. If a later value
            // fails to parse, any earlier d_ field keeps the new value it has already been given,
            // but the return below stops anything from using it.
            try {
                d_pth = Double.parseDouble(pth.getText().toString());
                d_calcium = Double.parseDouble(calcium.getText().toString());
                d_phosphate = Double.parseDouble(phosphate.getText().toString());
            } catch (NumberFormatException e) {
                incompleteData("A value entered is not a number", "Please,Enter numbers only").show();
                // Returning here leaves the treatment text unchanged from the previous click, and
                // no partial result is written.
                return;
            }

                // to continue vit.D if secondary hyperparathyroidism  is already treated  and
                // phosphate is also  within the normal target range
                if (ck_2nd_para.isChecked() && d_pth >= 150 && d_pth <= 600 && d_phosphate <= 1.8) {
                        // The first early exit fires when the secondary-hyperparathyroidism box is
                        // checked, PTH is in target (150 to 600, both ends included) and phosphate
                        // is at most 1.8. Example: PTH 300, phosphate 1.8 with the box checked
                        // gives this message, whatever the calcium value.
                        treatment.setText("PTH  Withtin the target  range,due to treatment of secondary hyperparathyroidism" +
                                "\nContinue Calcium Carbonate and Active Vit.D supplement " +
                                "to maintain the same status."
                        );
                        return;
                }
                 // to continue calcium if secondary hyperparathyroidism  is already treated  and phosphate is high
                if (ck_2nd_para.isChecked() && d_pth >= 150 && d_pth <= 600 && d_phosphate > 1.8)
                {
                        // Both early exits together cover every phosphate value for a checked box
                        // with PTH in target. The else below is therefore reached with PTH in
                        // target only when that box is unchecked.
                        treatment.setText("PTH  Withtin the target  range,due to treatment of secondary hyperparathyroidism" +
                                "\nWith high phosphate" +
                                "\nContinue Calcium Carbonate" +
                                "\nStop Active Vit.D" +
                                "\nGive Sevelamer 800-1600 mg tid " +
                                "\nto lower phosphate back to normal level");

                        return;
                }
                else {
                        // for secondary Hyperparathyroidism if  not already treated
                        // and PTH within target range
                        if (d_pth >= 150 && d_pth <= 600 && d_phosphate <= 1.8) {
                            // This branch applies only when the secondary box is unchecked,
                            // because checked in-range cases have already returned. Calcium and
                            // the other two checkboxes play no part here.
                            treatment.setText("Secondary hyperparathyroidism\n"+
                                    "PTH  Withtin the target range\n"+
                                    "Stop active vit.D and calcium Carbonate supplement\n"+
                                    "Give Vit.D-3 drops, 14 drops od");

                        } else
                            // for secondary Hyperparathyroidism if not already treated with high phosphate
                            if (d_pth >= 150 && d_pth <= 600 && d_phosphate > 1.8) {
                                // This is the in-target, unchecked case with phosphate strictly
                                // above 1.8. For example, PTH 450 and phosphate 2.1 lands here.
                                treatment.setText("Secondary hyperparathyroidism\n"+
                                        "PTH  Withtin the target  range with high phosphate\n"+
                                        "Stop active vit.D and calcium Carbonate supplement\n"+
                                        "Give Sevelamer 800-1600 mg tid\n"+
                                        "to lower phosphate back to normal level");

                            }
                            // for parathyroidectomy
                            else if (d_pth < 150 && d_phosphate <= 1.8 && ck_Para_ectomy.isChecked()) {
                                // The low-PTH branches test the parathyroidectomy box before the
                                // secondary box. If both are checked, the parathyroidectomy
                                // message wins; for example, PTH 90 with phosphate 1.5 gives this
                                // text.
                                treatment.setText("Low PTH due to Parathyroidectomy" +
                                        "\nContinue Calcium Carbonate and Active Vit.D supplement " +
                                        "to maintain normal calcium and phosphate.");
                            }
                            // for parathyroidectomy  witj high phosphate
                            else if (d_pth < 150 && d_phosphate > 1.8 && ck_Para_ectomy.isChecked()) {
                                // Same condition as above but with phosphate strictly above 1.8,
                                // so the parathyroidectomy box splits low PTH cleanly on the 1.8
                                // cutoff.
                                treatment.setText("Low PTH due to Parathyroidectomy" +
                                        "\nwith high phosphate" +
                                        "\nContinue Calcium Carbonate" +
                                        "\nStop  Active Vit.D supplement " +
                                        "\nGive Sevelamer 800-1600 mg tid" +
                                        "\n to  maintain normal calcium " +
                                        "\nand lower phosphate back to normal level.");
                            }

                            // for over treated  secondary Hyperparathyroidism
                            else if (d_pth < 150  && d_phosphate <= 1.8 && ck_2nd_para.isChecked()) {
                                // Reached only when the parathyroidectomy box is unchecked and the
                                // secondary box is checked, with PTH below 150 and phosphate at
                                // most 1.8.
                                treatment.setText("Low PTH due to overtreatment of secondary hyperparathyroidism " +
                                        "\nStop Calcium Carbonate and Active Vit.D supplement ");
                            }
                            // for over treated  secondary Hyperparathyroidism with high phosphate
                            else if (d_pth < 150 && d_phosphate > 1.8 && ck_2nd_para.isChecked()) {
                                // Over-treatment case with phosphate above 1.8; the message adds a
                                // phosphate binder to the stop instructions.
                                treatment.setText("Low PTH due to overtreatment of secondary hyperparathyroidism " +
                                        "\nwith high phosphate" +
                                        "\nStop Calcium Carbonate and Active Vit.D supplement " +
                                        "\nGive Sevelamer 800-1600 mg tid" +
                                        "\nto lower phosphate back to normal level");
                            }
                            // for low PTH
                            else if (d_pth < 150 && d_phosphate <= 1.8) {
                                // Low PTH with neither parathyroidectomy nor secondary box
                                // checked; the tertiary box is not consulted for low PTH.
                                treatment.setText("Low PTH ." +
                                        "\nStop active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\n Stop Phosphate Binders.");

                            } else
                            // for  low PTH with high phosphate
                            if (d_pth < 150 && d_phosphate >= 1.8) {
                                // Phosphate of exactly 1.8 never arrives here, because the branch
                                // above already takes values at most 1.8. In practice this covers
                                // low PTH with phosphate above 1.8 and no relevant box checked.
                                treatment.setText("Low PTH ." +
                                        "\nand high Phosphate" +
                                        "\nStop active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\n Start Sevelamer tab 800 mg tid");
                            } else
                            // for Tertiary Hyperparathyroidism with phosphate within target
                            if (d_pth > 600 && d_calcium > 2.4 && d_phosphate <= 1.8) {

                                // From here on PTH is above 600. Calcium above 2.4 is read as
                                // tertiary disease whatever the checkboxes say. Example: PTH 700,
                                // calcium 2.6, phosphate 1.5 gives this message.
                                treatment.setText("Tertiary Hyperparathyroidism  ." +
                                        "\nStop active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\nGive  Cinacalcet 30 mg od,increased /2-4 weeks up to 120 mg od" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            } else
                            // for Tertiary Hyperparathyroidism with  high phosphate
                            if (d_pth > 600 && d_calcium > 2.4 && d_phosphate > 1.8) {
                                // High PTH with high calcium and phosphate above 1.8; the message
                                // adds a binder to the cinacalcet plan.
                                treatment.setText("Tertiary Hyperparathyroidism  ." +
                                        "\nWith high phosphate" +
                                        "\nStop active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\nGive  Cinacalcet 30 mg od" +
                                        "\nincreased /2-4 weeks up to 120 mg od" +
                                        "\nGive Sevelamer 800-1600 mg tid" +
                                        "\nMonitor  PTH,Calcium and phosphate");

                            } else
                            // for Treated Tertiary Hyperparathyroidism with  high phosphate
                            // with the tertiary check box checked
                            if (d_pth > 600 && d_calcium <= 2.4   && d_phosphate > 1.8 && ck_3rd_para.isChecked()) {

                                // This is the only place the tertiary checkbox is read. It
                                // separates high PTH with calcium at most 2.4 and phosphate above
                                // 1.8 into this message, rather than the secondary message that
                                // follows.
                                treatment.setText(" Treated Tertiary  Hyperparathyroidism with high phosphate ." +
                                        "\nStop Active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\nGive  Cinacalcet 30 mg od,increased /2-4 weeks up to 120 mg od" +
                                        "\nGive Sevelamer 800-1600 mg/8 hours" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            }  else
                            // for  Secondary Hyperparathyroidism  with  high phosphate
                            if (d_pth > 600  && d_calcium <= 2.4  && d_phosphate > 1.8)
                            {

                                // The same numbers as the branch above, but with the tertiary box
                                // unchecked. Example: PTH 800, calcium 2.2, phosphate 2.0 lands
                                // here.
                                treatment.setText("Secondary  Hyperparathyroidism " +
                                        "\nwith PTH higer than target range" +
                                        "\nand high phosphate ." +
                                        "\nStop Active vit.D Supplement" +
                                        "\nGive calcium Carbonate supplement" +
                                        "\nGive Sevelamer 800-1600 mg/8 hours" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            } else
                            // for  Secondary Hyperparathyroidism
                            if (d_pth > 600  && d_calcium <= 2.4  && d_phosphate <= 1.8)
                            {

                                // The last branch. Taken together, the chain covers every
                                // combination of finite PTH, calcium and phosphate, so any valid
                                // numeric input produces exactly one message.
                                treatment.setText("Secondary  Hyperparathyroidism  ." +
                                        "\nwith PTH higer than target range" +
                                        "\nGive Active vit.D Supplement" +
                                        "\nGive calcium Carbonate supplement" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            }
                }

        }

    } // at control calcium pg



    // for PTH units = pmol/L
    public void control_calcium_pmol()
    {
        // Mirrors control_calcium_pg line for line: same validation, same branch order and same
        // calcium (2.4) and phosphate (1.8) cutoffs, with only the PTH limits changed to 16 and
        // 64. Any change to the decision logic has to be made in both methods.
        pth = findViewById(R.id.editText_pth);
        s_pth = pth.getText().toString();
        calcium = findViewById(R.id.editText_calcium);
        s_calcium = calcium.getText().toString();
        phosphate = findViewById(R.id.editText_phosphate);
        s_phosphate = phosphate.getText().toString();
        treatment = findViewById(R.id.treatment);
        ck_2nd_para = findViewById(R.id.checkBox_2nd_hyperparathyroidism);
        ck_3rd_para = findViewById(R.id.checkBox_Tertiary_hyperparathyroidism);
        ck_Para_ectomy = findViewById(R.id.checkBox_parathyroidecetomy);


        // just validation
        if (s_pth.equals("")) {
            incompleteData("Patient's PTH is not entered", "Please,Enter the" +
                    " patient's PTH"
            ).show();
        } else if (s_calcium.equals("")) {
            incompleteData("Patient's Calcium is not entered", "Please,Enter the" +
                    " patient's Calcium"
            ).show();

        } else if (s_phosphate.equals("")) {
            incompleteData("Patient's Phosphate is not entered", "Please,Enter the" +
                    " patient's Phosphate"
            ).show();
        } else {
            try {
                d_pth = Double.parseDouble(pth.getText().toString());
                d_calcium = Double.parseDouble(calcium.getText().toString());
                d_phosphate = Double.parseDouble(phosphate.getText().toString());
            } catch (NumberFormatException e) {
                incompleteData("A value entered is not a number", "Please,Enter numbers only").show();
                return;
            }

                // to continue vit.D if secondary hyperparathyroidism  is already treated  and
                // phosphate is also  within the normal target range
                if (ck_2nd_para.isChecked() && d_pth >= 16 && d_pth <= 64 && d_phosphate <= 1.8)
                {
                        // Example in these units: PTH 40 with the secondary box checked and
                        // phosphate 1.6 returns here; PTH 40 with phosphate 2.0 takes the next
                        // early exit instead.
                        treatment.setText("PTH  Withtin the target  range,due to treatment of secondary hyperparathyroidism" +
                                "\nContinue Calcium Carbonate and Active Vit.D supplement " +
                                "to maintain the same status."
                        );
                        return;
                }
                // to continue calcium if secondary hyperparathyroidism  is already treated  and phosphate is high
                if (ck_2nd_para.isChecked() && d_pth >= 16 && d_pth <= 64 && d_phosphate > 1.8)
                {
                        treatment.setText("PTH  Withtin the target  range,due to treatment of secondary hyperparathyroidism" +
                                "\nWith high phosphate" +
                                "\nContinue Calcium Carbonate" +
                                "\nStop Active Vit.D" +
                                "\nGive Sevelamer 800-1600 mg tid " +
                                "\nto lower phosphate back to normal level"
                        );
                        return;
                }
                else {
                        // for secondary Hyperparathyroidism if  not already treated
                        // and PTH within target range
                        if (d_pth >= 16 && d_pth <= 64 && d_phosphate <= 1.8) {
                            // Reached only with the secondary box unchecked, because checked
                            // in-range cases returned above.
                            treatment.setText("Secondary hyperparathyroidism\n"+
                                    "PTH  Withtin the target range\n"+
                                    "Stop active vit.D and calcium Carbonate supplement\n"+
                                    "Give Vit.D-3 drops, 14 drops od"
                            );

                        } else
                            // for secondary Hyperparathyroidism if not already treated with high phosphate
                            if (d_pth >= 16 && d_pth <= 64 && d_phosphate > 1.8) {
                                treatment.setText("Secondary hyperparathyroidism\n"+
                                    "PTH  Withtin the target  range with high phosphate\n"+
                                    "Stop active vit.D and calcium Carbonate supplement\n"+
                                    "Give Sevelamer 800-1600 mg tid\n"+
                                    "to lower phosphate back to normal level"
                                );

                            }
                            // for parathyroidectomy
                            else if (d_pth < 16 && d_phosphate <= 1.8 && ck_Para_ectomy.isChecked()) {
                                // As in the pg method, the parathyroidectomy box outranks the
                                // secondary box for PTH below 16.
                                treatment.setText("Low PTH due to Parathyroidectomy" +
                                        "\nContinue Calcium Carbonate and Active Vit.D supplement " +
                                        "to maintain normal calcium and phosphate."
                                );
                            }
                            // for parathyroidectomy  witj high phosphate
                            else if (d_pth < 16 && d_phosphate > 1.8 && ck_Para_ectomy.isChecked()) {
                                treatment.setText("Low PTH due to Parathyroidectomy" +
                                        "\nwith high phosphate" +
                                        "\nContinue Calcium Carbonate" +
                                        "\nStop  Active Vit.D supplement " +
                                        "\nGive Sevelamer 800-1600 mg tid" +
                                        "\n to  maintain normal calcium " +
                                        "\nand lower phosphate back to normal level.");
                            }

                            // for over treated  secondary Hyperparathyroidism
                            else if (d_pth < 16  && d_phosphate <= 1.8 && ck_2nd_para.isChecked()) {
                                treatment.setText("Low PTH due to overtreatment of secondary hyperparathyroidism " +
                                        "\nStop Calcium Carbonate and Active Vit.D supplement ");

                            }

                            // for over treated  secondary Hyperparathyroidism with high phosphate
                            else if (d_pth < 16 && d_phosphate > 1.8 && ck_2nd_para.isChecked()) {
                                treatment.setText("Low PTH due to overtreatment of secondary hyperparathyroidism " +
                                        "\nwith high phosphate" +
                                        "\nStop Calcium Carbonate and Active Vit.D supplement " +
                                        "\nGive Sevelamer 800-1600 mg tid" +
                                        "\nto lower phosphate back to normal level");
                            }
                            // for low PTH
                            else if (d_pth < 16 && d_phosphate <= 1.8) {
                                treatment.setText("Low PTH ." +
                                        "\nStop active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\n Stop Phosphate Binders.");
                            } else
                            // for  low PTH with high phosphate
                            if (d_pth < 16 && d_phosphate >= 1.8) {
                                // As in the pg method, phosphate of exactly 1.8 was already taken
                                // by the previous branch, so this covers values above 1.8.
                                treatment.setText("Low PTH ." +
                                        "\nand high Phosphate" +
                                        "\nStop active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\n Start Sevelamer tab 800 mg tid");
                            } else
                            // for Tertiary Hyperparathyroidism with phosphate within target
                            if (d_pth > 64 && d_calcium > 2.4 && d_phosphate <= 1.8) {

                                // PTH above 64 with calcium above 2.4 is treated as tertiary
                                // regardless of the checkboxes.
                                treatment.setText("Tertiary Hyperparathyroidism  ." +
                                        "\nStop active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\nGive  Cinacalcet 30 mg od,increased /2-4 weeks up to 120 mg od" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            } else
                            // for Tertiary Hyperparathyroidism with  high phosphate
                            if (d_pth > 64 && d_calcium > 2.4 && d_phosphate > 1.8) {
                                treatment.setText("Tertiary Hyperparathyroidism  ." +
                                        "\nWith high phosphate" +
                                        "\nStop active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\nGive  Cinacalcet 30 mg od" +
                                        "\nincreased /2-4 weeks up to 120 mg od" +
                                        "\nGive Sevelamer 800-1600 mg tid" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            } else
                            // for Treated Tertiary Hyperparathyroidism with  high phosphate
                            // with the tertiary check box checked
                             if (d_pth > 64 && d_calcium <= 2.4  && d_phosphate > 1.8 && ck_3rd_para.isChecked())
                            {
                                // The tertiary checkbox matters only here: PTH above 64, calcium
                                // at most 2.4 and phosphate above 1.8.
                                treatment.setText(" Treated Tertiary  Hyperparathyroidism with high phosphate ." +
                                        "\nStop Active vit.D Supplement" +
                                        "\nStop calcium Carbonate supplement" +
                                        "\nGive  Cinacalcet 30 mg od,increased /2-4 weeks up to 120 mg od" +
                                        "\nGive Sevelamer 800-1600 mg/8 hours" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            } else
                            // for  Secondary Hyperparathyroidism  with  high phosphate
                            if (d_pth > 64  && d_calcium <= 2.4   && d_phosphate > 1.8) {
                                // Example: PTH 70, calcium 2.2, phosphate 2.0 with the tertiary
                                // box unchecked gives this message.
                                treatment.setText("Secondary  Hyperparathyroidism " +
                                        "\nwith PTH higer than target range" +
                                        "\nand high phosphate ." +
                                        "\nStop Active vit.D Supplement" +
                                        "\nGive calcium Carbonate supplement" +
                                        "\nGive Sevelamer 800-1600 mg/8 hours" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            } else
                            // for  Secondary Hyperparathyroidism
                            if (d_pth > 64 &&  d_calcium <= 2.4   && d_phosphate <= 1.8)
                            {

                                treatment.setText("Secondary  Hyperparathyroidism  ." +
                                        "\nwith PTH higer than target range" +
                                        "\nGive Active vit.D Supplement" +
                                        "\nGive calcium Carbonate supplement" +
                                        "\nMonitor  PTH,Calcium and phosphate");
                            }
                }

        }

    } // at control_calcium for pmol units

        /**
         * Builds the dialog but does not display it, so every caller has to call show() on the
         * result. The same helper is used for both empty-field and non-numeric errors.
         */
        private AlertDialog incompleteData(String Title, String Message) {
        return new AlertDialog.Builder(this)
                .setTitle(Title)
                .setMessage(Message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The OK button only closes the dialog; the inputs stay as entered so the
                        // user can correct them and press the button again.
                        dialog.dismiss();
                    }
                })
                .create();
    } // at incompleteData

        /**
         * State shared by both unit methods. Views and strings are overwritten on every call, and
         * the d_ values keep the last parsed numbers between clicks.
         */
        Button b_treatment;
        TextView pth,calcium,phosphate,treatment;
        String s_pth,s_calcium,s_phosphate;
        double d_pth,d_calcium,d_phosphate;
        CheckBox ck_2nd_para, ck_3rd_para,ck_Para_ectomy;
        /**
         * Assigned only inside the button's click listener.
         */
        private RadioGroup pth_units;

    /**
     * Colours the window's decor view, the root behind the whole layout, rather than a single view
     * from the layout file.
     */
    private void setActivityBackgroundColor(int color) {
        View view = this.getWindow().getDecorView();
        view.setBackgroundColor(color);
    }

}
