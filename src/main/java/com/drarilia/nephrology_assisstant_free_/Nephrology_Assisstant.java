/*
 * Shows the main index screen, requests a banner ad, and wires five buttons that each open a
 * calculator screen. Each click fires an implicit intent whose action is a shared prefix plus the
 * screen's name, so the manifest's intent filters decide which activity starts.
 */
package com.drarilia.nephrology_assisstant_free_;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drarilia.nephrology_assisstant_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Main index, opened by Welcome_page's Start button: one button for each function screen.
 */
public class Nephrology_Assisstant extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null and the
		// calls on the views throw.
		setContentView(R.layout.activity_nephrology_assisstant);

		AdView adView = findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The name is appended to the action prefix, so "ABG_Analysis" fires
		// "com.drarilia.hypernatremia.ABG_Analysis". A name that no filter declares makes
		// startActivity throw ActivityNotFoundException.
		openOnClick(R.id.button_abg_analysis, "ABG_Analysis");
		openOnClick(R.id.button_time_to_dialysis, "Time_to_Dialysis");
		openOnClick(R.id.button_calcium_phosphate, "Calcium_Phosphate");
		openOnClick(R.id.button_corrected_sodium, "CorrectedSodium");
		openOnClick(R.id.button_corrected_calcium, "Corrected_Calcium");
	}

	// Opens the screen by the implicit action that its manifest intent filter declares.
	private void openOnClick(int buttonId, final String screen) {
		Button button = findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent carries only an action, with no component or package.
				Intent intent = new Intent();
				intent.setAction("com.drarilia.hypernatremia." + screen);
				startActivity(intent);
			}
		});
	}
}
