/*
 * Inflates a layout with two buttons, a spinner, eight x and eight y SlipViews and eight point
 * views, and binds each to a field. Only the spinner is given data, an adapter over the zbgs
 * string array; this class sets no listeners and neither reads nor writes service values, so the
 * buttons and sliders do nothing from here.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityCGQQX extends ActivityBaseHgm4000 {

	static final String TAG = "ActivityCGQQX";

	// @formatter:off
	Button btnOk;
	Button btnReset;
	Spinner spinner;

	SlipView x1;
	SlipView x2;
	SlipView x3;
	SlipView x4;
	SlipView x5;
	SlipView x6;
	SlipView x7;
	SlipView x8;
	SlipView y1;
	SlipView y2;
	SlipView y3;
	SlipView y4;
	SlipView y5;
	SlipView y6;
	SlipView y7;
	SlipView y8;
	View point1;
	View point2;
	View point3;
	View point4;
	View point5;
	View point6;
	View point7;
	View point8;
	// @formatter:on

	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout comes from the hgm6120 resources although the class sits in the hgm4000
		// package; every id looked up below must exist in it, or findViewById returns null.
		setContentView(R.layout.hgm6120_activity_cgqqx);

		// @formatter:off
		btnOk= (Button) findViewById(R.id.btnOk);
		btnReset= (Button) findViewById(R.id.btnReset);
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
		x2= (SlipView) findViewById(R.id.x2);
		x3= (SlipView) findViewById(R.id.x3);
		x4= (SlipView) findViewById(R.id.x4);
		x5= (SlipView) findViewById(R.id.x5);
		x6= (SlipView) findViewById(R.id.x6);
		x7= (SlipView) findViewById(R.id.x7);
		x8= (SlipView) findViewById(R.id.x8);
		y1= (SlipView) findViewById(R.id.y1);
		y2= (SlipView) findViewById(R.id.y2);
		y3= (SlipView) findViewById(R.id.y3);
		y4= (SlipView) findViewById(R.id.y4);
		y5= (SlipView) findViewById(R.id.y5);
		y6 = (SlipView) findViewById(R.id.y6);
		y7 = (SlipView) findViewById(R.id.y7);
		y8 = (SlipView) findViewById(R.id.y8);
		// @formatter:on

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
	}
}
