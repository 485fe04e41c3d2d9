/*
 * Shows and edits one sensor channel's settings held in ServiceBle7220N, reached through the
 * hosting Activity07_1CGQ. drawData copies numbered values (2142 to 2158 and 2185) and string slot
 * 0 from the service into spinners, checkboxes and SlipViews, and saveData writes the same widgets
 * back under the same numbers. The fragment keeps no copy of those values apart from pendingQxlx.
 * Choosing a kind in spinner_cgqxz swaps the curve list in spinner_qxlx and the range, unit and
 * title of the set-point sliders. The curve choice then decides whether the button may open the
 * matching coordinate screen, and each checkbox enables or disables its own group of sliders.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

import java.io.UnsupportedEncodingException;

/**
 * Acts as the click, spinner-selection and checkbox listener for its own views, and each handler
 * tells its sources apart by view id.
 */
public class FragmentKBCCGQ1 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

	static final String TAG = "FragmentYLCGQ";
	/**
	 * There are four groups, each made of a checkbox, the LinearLayout that the box enables and
	 * the SlipViews inside that layout.
	 */
	LinearLayout ll_ggtj;
	CheckBox cb_ggtj;
	SlipView slip_ggtjszz;
	SlipView slip_ggtjysz;

	LinearLayout ll_gdtj;
	CheckBox cb_gdtj;
	SlipView slip_gdtjszz;
	SlipView slip_gdtjysz;

	LinearLayout ll_ggjg;
	CheckBox cb_ggjg;
	SlipView slip_ggjgszz;
	SlipView slip_ggjgfhz;
	SlipView slip_ggjgysz;

	LinearLayout ll_gdjg;
	CheckBox cb_gdjg;
	SlipView slip_gdjgszz;
	SlipView slip_gdjffhz;
	SlipView slip_gdjgysz;
	EditText et_name;
	/**
	 * adapter0 holds the curve list for spinner_qxlx and is rebuilt on every sensor-kind change.
	 * adapter1 to adapter3 are fixed lists that are loaded once in onCreateView.
	 */
	ArrayAdapter<String> adapter0;
	ArrayAdapter<String> adapter1;
	ArrayAdapter<String> adapter2;
	ArrayAdapter<String> adapter3;
	/**
	 * Enabled or disabled as a whole by the spinner_cgqxz choice, where position 0 disables it.
	 */
	LinearLayout ll_all;
	Spinner spinner_qxlx;
	Spinner spinner_kldz;
	Spinner spinner_cgqlx;
	Spinner spinner_cgqxz;

	Button btn;
	// Curve position to select once spinner_qxlx gets its list from the sensor-type callback,
	// or -1 when there is none waiting.
	int pendingQxlx = -1;
	@SuppressLint("SetTextI18n")
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
	                         ViewGroup container, Bundle savedInstanceState) {

		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7220n_fragment_kbccgq);

		btn = view.findViewById(R.id.btn);
		btn.setOnClickListener(this);

		TextView tv_name = view.findViewById(R.id.tv_name);
		tv_name.setText(R.string.label_kbc1);


		et_name = view.findViewById(R.id.et_name);
		spinner_qxlx = view.findViewById(R.id.spinner_qxlx);
		spinner_kldz = view.findViewById(R.id.spinner_kldz);
		spinner_cgqlx = view.findViewById(R.id.spinner_cgqlx);
		spinner_cgqxz = view.findViewById(R.id.spinner_cgqxz);

		ll_all = view.findViewById(R.id.ll_all);

		cb_ggtj = view.findViewById(R.id.cb_ggtj);
		ll_ggtj = view.findViewById(R.id.ll_ggtj);
		slip_ggtjszz = view.findViewById(R.id.slip_ggtjszz);
		slip_ggtjysz = view.findViewById(R.id.slip_ggtjysz);
		cb_ggtj.setOnCheckedChangeListener(this);

		cb_ggjg = view.findViewById(R.id.cb_ggjg);
		ll_ggjg = view.findViewById(R.id.ll_ggjg);
		slip_ggjgszz = view.findViewById(R.id.slip_ggjgszz);
		slip_ggjgfhz = view.findViewById(R.id.slip_ggjgfhz);
		slip_ggjgysz = view.findViewById(R.id.slip_ggjgysz);
		cb_ggjg.setOnCheckedChangeListener(this);

		cb_gdtj = view.findViewById(R.id.cb_gdtj);
		ll_gdtj = view.findViewById(R.id.ll_gdtj);
		slip_gdtjszz = view.findViewById(R.id.slip_gdtjszz);
		slip_gdtjysz = view.findViewById(R.id.slip_gdtjysz);
		cb_gdtj.setOnCheckedChangeListener(this);

		cb_gdjg = view.findViewById(R.id.cb_gdjg);
		ll_gdjg = view.findViewById(R.id.ll_gdjg);
		slip_gdjgszz = view.findViewById(R.id.slip_gdjgszz);
		slip_gdjffhz = view.findViewById(R.id.slip_gdjffhz);
		slip_gdjgysz = view.findViewById(R.id.slip_gdjgysz);
		cb_gdjg.setOnCheckedChangeListener(this);

		adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqkldz_7100));
		adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ylcgqlx_7100));
		adapter3 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.cgqxz_7100));
		// spinner_qxlx gets its listener here but no adapter. Its list comes only from the
		// spinner_cgqxz callback, so until that callback runs its selected position is
		// AdapterView.INVALID_POSITION.
		spinner_qxlx.setOnItemSelectedListener(this);
		spinner_kldz.setAdapter(adapter1);
		spinner_cgqlx.setAdapter(adapter2);
		spinner_cgqxz.setAdapter(adapter3);
		spinner_cgqxz.setOnItemSelectedListener(this);

		// setChecked notifies onCheckedChanged only when the state actually changes, so drawData
		// also sets each group's enablement directly instead of relying on the listener.
		cb_gdtj.setChecked(false);
		cb_gdjg.setChecked(false);
		cb_ggjg.setChecked(false);
		cb_ggtj.setChecked(false);
		drawData();
		final ServiceBle7220N service = ((Activity07_1CGQ) getActivity()).service;

		et_name.addTextChangedListener(new TextWatcher() { //不能输入中文
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Checks the text one character at a time. A character outside the two
				// ServiceBle7220N strings whose encoded first byte is negative, meaning non-ASCII,
				// is removed, while ASCII characters always stay.
				for (int i = 0; i < s.toString().length(); i++) {
					String stritem = s.toString().substring(i, i + 1);

					if (!(ServiceBle7220N.ConstHZ_Str + ServiceBle7220N.NewHZ_Str).contains(stritem)) {
						byte[] zijie = stritem.getBytes();
						if (zijie[0] >= 128 || zijie[0] < 0) {//包含汉字
							// replace drops every occurrence of that character. setText re-enters
							// this watcher with the shorter text, so the nested call checks the
							// remaining characters again.
							et_name.setText(s.toString().replace(stritem, ""));
						}
					}
				}

				String trimmed = s.toString().trim();
				//限制输入长度
				if (!TextUtils.isEmpty(trimmed)) {
					// The prefix comes from CHexConver.getLimitInput. The field is replaced only
					// when that prefix is non-empty and differs from the text, and the cursor is
					// moved to the end because setText resets it.
					String limitInput = CHexConver.getLimitInput(trimmed);
					if (!TextUtils.isEmpty(limitInput) && !limitInput.equals(trimmed)) {
						et_name.setText(limitInput);
						et_name.setSelection(limitInput.length());
					}
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		return view;
	}

	/**
	 * Counts 2 for each character whose UTF-8 form is 3 bytes and 1 for any other character, then
	 * cuts off before the first character that pushes the total past 20. For example, "AB"
	 * followed by ten 3-byte characters reaches 20 at the ninth of them and 22 at the tenth, so
	 * "AB" plus nine characters is returned.
	 */
	private String getLimitInput(String enCoding) {
		int temp = 0;
		int len = enCoding.length();
		for (int i = 0; i < len; i++) {

			String stritem = enCoding.substring(i, i + 1);
			try {
				if (stritem.getBytes("utf-8").length == 3) {
					temp += 2;
				} else {
					temp += 1;
				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			if (temp > 20) {
				return enCoding.substring(0, i);
			}
		}

		return enCoding;
	}

	/**
	 * attachToRoot is false because the fragment manager adds the returned view to the container
	 * itself.
	 */
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int resource) {
		return inflater.inflate(resource, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from the service every time the fragment resumes, which overwrites any edits
		// that were not passed to saveData.
		drawData();
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	public void drawData() {

		// Quietly does nothing while the fragment is detached or before the activity has a
		// service.
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null) {
			return;
		}
		ServiceBle7220N service = activity.service;
		if (service == null) {
			return;
		}

		// spinner_cgqxz decides which option list spinner_qxlx shows. Its onItemSelected replaces
		// that adapter, so the curve position waits in pendingQxlx until that callback has run.
		pendingQxlx = (spinner_qxlx.getAdapter() == null
				|| spinner_cgqxz.getSelectedItemPosition() != service.getValue(2142)) ? service.getValue(2143) : -1;
		// spinner_cgqxz is set first because its callback rebuilds the spinner_qxlx list. The
		// direct setSelection on spinner_qxlx that follows can be lost when that list is replaced,
		// and pendingQxlx covers that case.
		spinner_cgqxz.setSelection(service.getValue(2142));
		spinner_qxlx.setSelection(service.getValue(2143));
		spinner_kldz.setSelection(service.getValue(2144));
		spinner_cgqlx.setSelection(service.getValue(2185));

		cb_ggtj.setChecked(1 == service.getValue(2145));
		ViewUtil.setEnabled(ll_ggtj, 1 == service.getValue(2145));
		// Stored values are read as unsigned 16-bit, so anything above 60000 is treated as
		// negative. For example, 65486 becomes 65486 - 65536 = -50, the lowest temperature
		// set-point, while 1000 stays 1000.
		slip_ggtjszz.setValue(service.getValue(2146) > 60000 ? service.getValue(2146) - 65536 : service.getValue(2146));
		slip_ggtjysz.setValue(service.getValue(2147));

		cb_gdtj.setChecked(1 == service.getValue(2148));
		ViewUtil.setEnabled(ll_gdtj, 1 == service.getValue(2148));
		slip_gdtjszz.setValue(service.getValue(2149) > 60000 ? service.getValue(2149) - 65536 : service.getValue(2149));
		slip_gdtjysz.setValue(service.getValue(2150));

		cb_ggjg.setChecked(1 == service.getValue(2151));
		ViewUtil.setEnabled(ll_ggjg, 1 == service.getValue(2151));
		slip_ggjgszz.setValue(service.getValue(2152) > 60000 ? service.getValue(2152) - 65536 : service.getValue(2152));
		slip_ggjgfhz.setValue(service.getValue(2153) > 60000 ? service.getValue(2153) - 65536 : service.getValue(2153));
		slip_ggjgysz.setValue(service.getValue(2154));

		cb_gdjg.setChecked(1 == service.getValue(2155));
		ViewUtil.setEnabled(ll_gdjg, 1 == service.getValue(2155));
		slip_gdjgszz.setValue(service.getValue(2156) > 60000 ? service.getValue(2156) - 65536 : service.getValue(2156));
		slip_gdjffhz.setValue(service.getValue(2157) > 60000 ? service.getValue(2157) - 65536 : service.getValue(2157));
		slip_gdjgysz.setValue(service.getValue(2158));
		// String slot 0 holds the channel name that is edited in et_name.
		et_name.setText(service.getZiFuString(0));
	}

	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null) {
			return;
		}
		ServiceBle7220N service = activity.service;
		if (service == null) {
			return;
		}

		service.setValue(2142, spinner_cgqxz.getSelectedItemPosition());
		// When spinner_qxlx has no list yet, its position is INVALID_POSITION (-1), and 0 is
		// stored in its place.
		service.setValue(2143, spinner_qxlx.getSelectedItemPosition() == AdapterView.INVALID_POSITION ? 0 : spinner_qxlx.getSelectedItemPosition());
		service.setValue(2144, spinner_kldz.getSelectedItemPosition());
		service.setValue(2185, spinner_cgqlx.getSelectedItemPosition());
		service.setValue(2145, cb_ggtj.isChecked() ? 1 : 0);
		// Slider values are passed as they are, so a negative temperature is handed to setValue as
		// a negative int. drawData accepts both forms on the way back in.
		service.setValue(2146, slip_ggtjszz.getValue());
		service.setValue(2147, slip_ggtjysz.getValue());
		service.setValue(2148, cb_gdtj.isChecked() ? 1 : 0);
		service.setValue(2149, slip_gdtjszz.getValue());
		service.setValue(2150, slip_gdtjysz.getValue());
		service.setValue(2151, cb_ggjg.isChecked() ? 1 : 0);
		service.setValue(2152, slip_ggjgszz.getValue());
		service.setValue(2153, slip_ggjgfhz.getValue());
		service.setValue(2154, slip_ggjgysz.getValue());
		service.setValue(2155, cb_gdjg.isChecked() ? 1 : 0);
		service.setValue(2156, slip_gdjgszz.getValue());
		service.setValue(2157, slip_gdjffhz.getValue());
		service.setValue(2158, slip_gdjgysz.getValue());
		// The name is trimmed before storing, matching the trim applied while typing.
		service.setZiFuString(0, et_name.getText().toString().trim());

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn) {
			Intent intent = null;
			// Positions 1 to 3 each open their own coordinate activity. Position 0, or any other
			// position, leaves intent null, so the click does nothing.
			switch (spinner_cgqxz.getSelectedItemPosition()) {
				case 0:

					break;
				case 1:
					intent = new Intent(getActivity(), ActivityCoordinateWDCGQ_KBC.class);

					break;
				case 2:
					intent = new Intent(getActivity(), ActivityCoordinateYLCGQ_KBC.class);

					break;
				case 3:
					intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ_KBC.class);

					break;
			}

			if (null != intent) {
				getActivity().startActivity(intent);
			}
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		// Only spinner_cgqxz and spinner_qxlx use this listener, so the else branch handles curve
		// choices.
		if (adapterView.getId() == R.id.spinner_cgqxz) {
			Log.e("spinner_cgqxz----------", "5377: : " + position );
			switch (position) {
				case 0://禁用
					// Position 0 disables only the container. The curve list and slider ranges
					// keep whatever the previous kind set.
					ViewUtil.setEnabled(ll_all, false);
					break;
				case 1://温度传感器
					ViewUtil.setEnabled(ll_all, true);

					ViewUtil.setEnabled(ll_all, true);
					// The groups are then set from their checkboxes, so each group follows its own
					// box rather than ll_all.
					ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
					ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
					ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
					ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
					// A new adapter resets the curve selection, after which spinner_qxlx's own
					// callback runs the else branch and updates the button.
					adapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqqxlx_7100));
					spinner_qxlx.setAdapter(adapter0);
					// Temperature set-points run from -50 to 300 ℃. The slip_*ysz sliders are not
					// changed by any kind.
					slip_ggtjszz.setMin(-50);
					slip_ggtjszz.setMax(300);
					slip_ggtjszz.setUnits("℃");
					slip_ggtjszz.setTitle(R.string.label_ggtjssz);

					slip_gdtjszz.setMin(-50);
					slip_gdtjszz.setMax(300);
					slip_gdtjszz.setUnits("℃");
					slip_gdtjszz.setTitle(R.string.label_ggtjssz);

					slip_ggjgszz.setMin(-50);
					slip_ggjgszz.setMax(300);
					slip_ggjgszz.setUnits("℃");
					slip_ggjgszz.setTitle(R.string.label_ggtjssz);

					slip_ggjgfhz.setMin(-50);
					slip_ggjgfhz.setMax(300);
					slip_ggjgfhz.setUnits("℃");
					slip_ggjgfhz.setTitle(R.string.label_ggtjfhz);

					slip_gdjgszz.setMin(-50);
					slip_gdjgszz.setMax(300);
					slip_gdjgszz.setUnits("℃");
					slip_gdjgszz.setTitle(R.string.label_ggtjssz);

					slip_gdjffhz.setMin(-50);
					slip_gdjffhz.setMax(300);
					slip_gdjffhz.setUnits("℃");
					slip_gdjffhz.setTitle(R.string.label_ggtjfhz);
					break;
				case 2://压力传感器
					ViewUtil.setEnabled(ll_all, true);

					ViewUtil.setEnabled(ll_all, true);
					ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
					ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
					ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
					ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
					adapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ylcgqqxlx_7100));
					spinner_qxlx.setAdapter(adapter0);
					// Pressure set-points run from 0 to 1000 kPa and have no negative values, so
					// drawData's 16-bit conversion leaves them as stored.
					slip_ggtjszz.setMin(0);
					slip_ggtjszz.setMax(1000);
					slip_ggtjszz.setUnits("kPa");
					slip_ggtjszz.setTitle(R.string.label_gdtjssz);

					slip_gdtjszz.setMin(0);
					slip_gdtjszz.setMax(1000);
					slip_gdtjszz.setUnits("kPa");
					slip_gdtjszz.setTitle(R.string.label_gdtjssz);

					slip_ggjgszz.setMin(0);
					slip_ggjgszz.setMax(1000);
					slip_ggjgszz.setUnits("kPa");
					slip_ggjgszz.setTitle(R.string.label_gdtjssz);

					slip_ggjgfhz.setMin(0);
					slip_ggjgfhz.setMax(1000);
					slip_ggjgfhz.setUnits("kPa");
					slip_ggjgfhz.setTitle(R.string.label_gdjgfhz);



					slip_gdjgszz.setMin(0);
					slip_gdjgszz.setMax(1000);
					slip_gdjgszz.setUnits("kPa");
					slip_gdjgszz.setTitle(R.string.label_gdtjssz);

					slip_gdjffhz.setMin(0);
					slip_gdjffhz.setMax(1000);
					slip_gdjffhz.setUnits("kPa");
					slip_gdjffhz.setTitle(R.string.label_gdjgfhz);
					break;
				case 3:
					ViewUtil.setEnabled(ll_all, true);

					ViewUtil.setEnabled(ll_all, true);
					ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
					ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
					ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
					ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
					adapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.rywqxlx_7100));
					spinner_qxlx.setAdapter(adapter0);
					// Position 3 uses 0 to 1000 with a percent unit for every set-point slider.
					slip_ggtjszz.setMin(0);
					slip_ggtjszz.setMax(1000);
					slip_ggtjszz.setUnits("%");
					slip_ggtjszz.setTitle(R.string.label_sszbfb);

					slip_gdtjszz.setMin(0);
					slip_gdtjszz.setMax(1000);
					slip_gdtjszz.setUnits("%");
					slip_gdtjszz.setTitle(R.string.label_sszbfb);

					slip_ggjgszz.setMin(0);
					slip_ggjgszz.setMax(1000);
					slip_ggjgszz.setUnits("%");
					slip_ggjgszz.setTitle(R.string.label_sszbfb);

					slip_ggjgfhz.setMin(0);
					slip_ggjgfhz.setMax(1000);
					slip_ggjgfhz.setUnits("%");
					slip_ggjgfhz.setTitle(R.string.label_fhzbfb);



					slip_gdjgszz.setMin(0);
					slip_gdjgszz.setMax(1000);
					slip_gdjgszz.setUnits("%");
					slip_gdjgszz.setTitle(R.string.label_sszbfb);

					slip_gdjffhz.setMin(0);
					slip_gdjffhz.setMax(1000);
					slip_gdjffhz.setUnits("%");
					slip_gdjffhz.setTitle(R.string.label_fhzbfb);
					break;


			}
			// Applies the curve position saved by drawData now that the matching list is in place,
			// then clears it so later user choices are not overridden.
			if (pendingQxlx >= 0) {
				spinner_qxlx.setSelection(pendingQxlx);
				pendingQxlx = -1;
			}
		} else {
			Log.e("spinner_cgqxz-else", "5377: : " + position );
			// The button state depends on both spinners. When spinner_cgqxz is at 0, no case
			// matches and the button keeps its last state.
			switch (spinner_cgqxz.getSelectedItemPosition()) {

				case 1:
					// For kind 1, curves 0 and 12 to 15 disable the button. For example, curve 13
					// disables it and curve 5 enables it.
					if (spinner_qxlx.getSelectedItemPosition() == 0
							|| spinner_qxlx.getSelectedItemPosition() == 12
							|| spinner_qxlx.getSelectedItemPosition() == 13
							|| spinner_qxlx.getSelectedItemPosition() == 14
							|| spinner_qxlx.getSelectedItemPosition() == 15) {
						btn.setEnabled(false);
					} else {
						btn.setEnabled(true);
					}

					break;
				case 2:
					if (spinner_qxlx.getSelectedItemPosition() == 0
							|| spinner_qxlx.getSelectedItemPosition() == 14
							|| spinner_qxlx.getSelectedItemPosition() == 15) {
						btn.setEnabled(false);
					} else {
						btn.setEnabled(true);
					}

					break;
				case 3:


					// Kind 3 inverts the rule: only curves 1 to 5 enable the button, and every
					// other position, 0 included, disables it.
					if (spinner_qxlx.getSelectedItemPosition() == 1
							|| spinner_qxlx.getSelectedItemPosition() == 2
							|| spinner_qxlx.getSelectedItemPosition() == 3
							|| spinner_qxlx.getSelectedItemPosition() == 4
							|| spinner_qxlx.getSelectedItemPosition() == 5) {
						btn.setEnabled(true);
					} else {
						btn.setEnabled(false);
					}
					break;
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Each checkbox enables or disables only its own group layout. The stored flag changes
		// only when saveData runs.
		switch (compoundButton.getId()) {
			case R.id.cb_ggtj:
				ViewUtil.setEnabled(ll_ggtj, isChecked);
				break;
			case R.id.cb_gdtj:
				ViewUtil.setEnabled(ll_gdtj, isChecked);
				break;
			case R.id.cb_ggjg:
				ViewUtil.setEnabled(ll_ggjg, isChecked);
				break;
			case R.id.cb_gdjg:
				ViewUtil.setEnabled(ll_gdjg, isChecked);
				break;

		}
	}
}
