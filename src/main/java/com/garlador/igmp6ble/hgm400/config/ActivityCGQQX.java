/*
 * Builds a screen from the hgm6120_activity_cgqqx layout holding an OK and a reset button, a
 * spinner filled from the zbgs string array, eight x/y pairs of SlipView inputs and eight point
 * views. Only onCreate is overridden here: it looks up the views and attaches the adapter, but
 * sets no listeners and reads or writes no service values, so the widgets keep what the layout
 * gives them.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityCGQQX extends ActivityBaseHgm400 {
	static final String TAG = "ActivityCGQQX";
	Button btnOk, btnReset;
	Spinner spinner;
	SlipView x1, x2, x3, x4, x5, x6, x7, x8;
	SlipView y1, y2, y3, y4, y5, y6, y7, y8;
	View point1, point2, point3, point4, point5, point6, point7, point8;
	ArrayAdapter<String> adapter;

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

		// Each string in the zbgs array becomes one dropdown row, in array order.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
	}
}
