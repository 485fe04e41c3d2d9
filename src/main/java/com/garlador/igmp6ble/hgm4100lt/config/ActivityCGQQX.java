/*
 * Sets up a screen of eight points, each with an x and a y SlipView, plus OK and reset buttons and
 * a spinner filled from the zbgs string array. Only onCreate is defined here, and it binds the
 * views and attaches the adapter. No click listeners, drawData, saveData or service reads are set
 * up in this class.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityCGQQX extends ActivityBaseHgm4100lt {

	static final String TAG = "ActivityCGQQX";

	Button btnOk;
	Button btnReset;
	Spinner spinner;
	ArrayAdapter<String> adapter;
	View point1, point2, point3, point4, point5, point6, point7, point8;
	SlipView x1, x2, x3, x4, x5, x6, x7, x8;
	SlipView y1, y2, y3, y4, y5, y6, y7, y8;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_cgqqx);
		
		btnOk = (Button) findViewById(R.id.btnOk);
		btnReset = (Button) findViewById(R.id.btnReset);
		
		point1 = findViewById(R.id.point1);
		point2 = findViewById(R.id.point2);
		point3 = findViewById(R.id.point3);
		point4 = findViewById(R.id.point4);
		point5 = findViewById(R.id.point5);
		point6 = findViewById(R.id.point6);
		point7 = findViewById(R.id.point7);
		point8 = findViewById(R.id.point8);
		
		spinner = (Spinner) findViewById(R.id.spinner);

		x1 = (SlipView) findViewById(R.id.x1);
		x2 = (SlipView) findViewById(R.id.x2);
		x3 = (SlipView) findViewById(R.id.x3);
		x4 = (SlipView) findViewById(R.id.x4);
		x5 = (SlipView) findViewById(R.id.x5);
		x6 = (SlipView) findViewById(R.id.x6);
		x7 = (SlipView) findViewById(R.id.x7);
		x8 = (SlipView) findViewById(R.id.x8);
		
		y1 = (SlipView) findViewById(R.id.y1);
		y2 = (SlipView) findViewById(R.id.y2);
		y3 = (SlipView) findViewById(R.id.y3);
		y4 = (SlipView) findViewById(R.id.y4);
		y5 = (SlipView) findViewById(R.id.y5);
		y6 = (SlipView) findViewById(R.id.y6);
		y7 = (SlipView) findViewById(R.id.y7);
		y8 = (SlipView) findViewById(R.id.y8);
		
		// With this constructor, simple_spinner_dropdown_item serves as the row layout for both
		// the closed spinner and its dropdown list, since no separate dropdown view resource is
		// set.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
	}
}
