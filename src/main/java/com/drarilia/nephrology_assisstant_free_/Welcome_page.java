/*
 * Start screen with four buttons: three open information dialogs (about, disclaimer and help), and
 * one launches the main index through an implicit Intent. onCreate greys the window, loads a
 * banner ad, looks up the buttons, sets their text black and attaches the listeners. All three
 * dialogs are built the same way, with a single OK button that cancels them.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Welcome_page extends Activity {
	Button about_us, desclaimer, help, start;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		// The grey background is set here in onCreate, unlike Time_to_Dialysis, which sets its
		// colour in onCreateOptionsMenu.
		setActivityBackgroundColor(Color.GRAY);
		
		AdView adView = findViewById(R.id.ad);
	  	    AdRequest adRequest = new AdRequest.Builder().build();
	  	    adView.loadAd(adRequest);
		
		about_us = findViewById(R.id.button_About_us);
		desclaimer = findViewById(R.id.button_desclaimer);
		help = findViewById(R.id.button_help);
		start = findViewById(R.id.button_start);
		about_us.setTextColor(Color.BLACK);
		desclaimer.setTextColor(Color.BLACK);
		help.setTextColor(Color.BLACK);
		start.setTextColor(Color.BLACK);
		
		
		// Perform action on click

		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// showDialogAbout already displays its dialog through builder.show(), and show()
				// is then called again on the dialog it returns; the other two buttons follow the
				// same pattern.
				showDialogAbout(v).show();
			}
		});

		desclaimer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showDialogDesclaimer(v).show();

			}

		});
		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                showDialogHelp(v).show();
			}
		});
		start.setOnClickListener(new View.OnClickListener() {
	       @Override
	        public void onClick(View v) {
	    	   // The Intent carries only an action string, so Android resolves it to an activity
	    	   // whose intent filter declares that action along with the default category. If none
	    	   // matches, startActivity throws ActivityNotFoundException.
	    	   Intent intent1 = new Intent();
				intent1.setAction("com.drarilia.hypernatremia.Nephrology_Assisstant");
				startActivity(intent1);
	        }
	    });
	}

	/**
	 * Colours the window's decor view, which sits behind the inflated layout, so the colour shows
	 * only where the layout's views do not paint their own background.
	 */
	private void setActivityBackgroundColor(int color) {
	   View view = this.getWindow().getDecorView();
	   view.setBackgroundColor(color);
	  }

	// Display About us
	public AlertDialog showDialogAbout(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Welcome");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// cancel() dismisses the dialog and would also fire a cancel listener, but none is
				// set on these builders.
				dialog.cancel();
			}
		});
		builder.setMessage("Welcome to Nephrology Assisstant Free"+"\n"
				+"Developed By:"+"\n"
				+"Clinical Tools Group"
				+"\n"
				+" Our Team appreciate your comments and suggestions "+"\n"
				+"Contact:"
				+"\n"
				
				+"contact@clinicaltools.example "
				+ "\n"
				+"Dedicated to helping Physcians to give better care.");
		// builder.show() creates and displays the dialog in one call and returns it to the caller.
		return builder.show();
	}

	// Display Desclaimer
	public AlertDialog showDialogDesclaimer(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Desclaimer");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.setMessage("This application( Nephrology Assisstant Free)"+"\n"
							+"must be used only as a general guidence to"+"\n"
							+" the treating doctor ,who must use his clinical judgement "+"\n"
					         +"to the best use of this guidence for the care of his patient"
				             +"\n"+"the treating doctor is fully responsible"
				             +"\n"+"for the care of his patient."
				             +"\n"+"The developer of the application is not responsible for any harm "
				             +"\n"+"to the patient due to misuse of the application.");

		return builder.show();
	}

	// Display help
	public AlertDialog showDialogHelp(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Help");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		// Item 4 of this help text describes the Time_to_Dialysis screen: two clearance values and
		// the number of months between them, giving the months left before elective dialysis.
		builder.setMessage("How to use this application( Nephrology Assisstant Free)"+"\n"
		+"1-Click start to open main index"+"\n "
		+"2-Klick the function needed,to open its page "+"\n"
		+"3-Creatinne clearence will calculate creatinine clearence,"+"\n"
		+"values for serum creatinine must be in UM/L"+"\n"
		+"4-Choosing time for dialysis,enter two values of creatinine clearence"+"\n"
		+"and the duration between them in months ,to get remaining time "+"\n"
		+"befor start of elective dialysis in months"+"\n "
		+"5-Choosing treatment of hypernatremia or hypovolemic hyponatremia ,enter all needed patient's "+"\n"
		+"data to get accurate rate of correction of hypernatremia"+"\n"
		+"or hypovolemic hypontremia respectively."
		+ "\n"+"6-Choosing ABG Analysis,enter all fields,and press diagnosis button"+"\n"
		+"to get accurate detailed diagnosis as regard oxygenation "+"\n"
				+"(whether or not supplemnt of oxygen or artificial ventilation is used)and Acid_Base Status"+"\n"
				+"7-Click treatment to get clear advice of the treatment of the present problem including: "
				+ "\n"+"A-Metabolic Acidosis."
		+"\n"+"B-Metabolic Alkalosis."
		+ "\n"+"C-Respiratory Alkalosis"
		+ "\n"+"D-Respiratory Acidosis"
		+"\n"+"8-Choosing salt-loosing nephropathy,you get clear instructions for accurate replacement"
		+"\n"+"therapy avoding volume overload and dehydration and insuring normal serum sodium all through."
		+"\n"+"9-Choosing (Control Calcium/Phosphate/PTH),"
		+"\n"+"you will get clear advice on how to manage high,low or normal PTH"
		+"\n"+"with its accompained calcium and phosphate changes ,"
		+"\n"+"making special consideration to the patient past history of "
		+"\n"+"secondary hyperparathyroidism or parathyroidectomy."
		+"\n"+"10-choosing (Correct low sodium with hyperglycemia)"
		+"\n"+"you get true sodium level."
		+"\n"+"11-choosing (Correct low calcium with low albumen)"
		+"\n"+"you get true calcium level."
		+"\n"+"Best of Luck."+"\n"+"thanks");
		
		return builder.show();
	}
}
