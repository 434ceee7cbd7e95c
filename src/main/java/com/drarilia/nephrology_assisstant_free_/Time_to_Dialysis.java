/*
 * Estimates how many months remain before creatinine clearance falls to 15, by straight-line
 * extrapolation from two readings taken a known number of months apart. onCreate binds the three
 * input fields, the output field and the button, colours them and loads a banner ad. The button
 * then runs timeToDialysis, which checks for blank inputs and parses them as integers. It then
 * either writes the estimate into the output field or raises an AlertDialog built by
 * incompleteData.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Time_to_Dialysis extends Activity {
	TextView First_CRCL, Second_CRCL, Duration, Time_to_Dialysis;
	Button result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_to__dialysis);

		First_CRCL = findViewById(R.id.editText_First_Cr_Cl);
		Second_CRCL = findViewById(R.id.editText_second_Cr_Cl);
		Duration = findViewById(R.id.editText_Duration);
		Time_to_Dialysis = findViewById(R.id.editText_Time_to_dialysis);
		result = findViewById(R.id.buttonResult);
		First_CRCL
				.setBackgroundColor(Color.CYAN);
		Second_CRCL
				.setBackgroundColor(Color.CYAN);
		Duration
				.setBackgroundColor(Color.CYAN);
		Time_to_Dialysis
				.setBackgroundColor(Color.GREEN);
		
		AdView adView = findViewById(R.id.ad);
	  	    AdRequest adRequest = new AdRequest.Builder().build();
	  	    adView.loadAd(adRequest);

		result.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View v) {
				timeToDialysis();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.time_to__dialysis, menu);
		// The whole window turns yellow only when the options menu is created, not in onCreate.
		setActivityBackgroundColor(Color.YELLOW);
		return true;
	}

	private void setActivityBackgroundColor(int color) {
	   View view = this.getWindow().getDecorView();
	   view.setBackgroundColor(color);
	  }

	/**
	 * Blank fields are checked in a fixed order (first, second, duration), so only the first
	 * missing one is reported. Each field is read again and parsed below. parseInt accepts only
	 * whole numbers and throws NumberFormatException on text such as 12.5.
	 */
	public void timeToDialysis() {
		String first_crcl = First_CRCL.getText().toString();
		String second_crcl = Second_CRCL.getText().toString();
		String duration = Duration.getText().toString();
		if (first_crcl.equals("")) {
			incompleteData("Patient's First_CR.CL. not entered",
					"Please,Enter the patient's First_CR.CL.").show();
		} else if (second_crcl.equals("")) {
			incompleteData("Patient's Second_CR.CL. is not entered",
					"Please,Enter the patient's Second_CR.CL.").show();
		} else if (duration.equals("")) {
			incompleteData("The Duration between the two CR."
					+ "CL. is not entered",
					"Please,Enter The Duration between the two CR.CL.").show();
		} else {
			int first = Integer
					.parseInt(First_CRCL.getText().toString());
			int second = Integer.parseInt(Second_CRCL.getText().toString());
			int months = Integer.parseInt(Duration.getText().toString());

			// A clearance that is not falling gives no decline rate to extrapolate
			if (second >= first) {
				incompleteData("The Kidney function is improving",
						"Creatinine Clearence is improving,"
								+ "Please,Reassess later on ").show();

			} else {
				// Linear extrapolation down to a clearance of 15. Integer division truncates the
				// answer to whole months. Example: 40 then 30 over 6 months gives (30 - 15) * 6 /
				// (40 - 30) = 9. A clearance already below 15 gives 0: dialysis is due now.
				int result_TTD = Math.max(0, ((second - 15) * months) / (first - second));
				// The count and the unit are joined with no space, for example "Time To
				// Dialysis=9Months".
				Time_to_Dialysis.setText("Time To Dialysis="
						+ Integer.toString(result_TTD) + "Months");
			}

		}
	}

	/**
	 * Builds the dialog without showing it, and each caller calls show(). OK only dismisses it, so
	 * the values already entered stay in their fields.
	 */
	private AlertDialog incompleteData(String title, String body) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setMessage(body)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		return builder.create();

	}
}
