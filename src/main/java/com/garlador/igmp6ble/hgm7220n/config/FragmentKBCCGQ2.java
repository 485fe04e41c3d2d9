/*
 * Edits one sensor's settings held by the ServiceBle7220N of the hosting Activity07_1CGQ: the
 * integer values keyed 2186 to 2202 and string slot 1. onCreateView binds the widgets and
 * listeners and then calls drawData, which copies the service values into the widgets; onResume
 * calls drawData again, and saveData writes the widgets back. Choosing a sensor kind in
 * spinner_cgqxz swaps the curve list and the ranges, units and titles of the threshold sliders.
 * The curve spinner gets its list only in that kind callback, so pendingQxlx carries the stored
 * curve index across the swap. Each checkbox enables or disables its slider group, and the button
 * opens a coordinate screen for the chosen kind.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * The fragment is its own listener for the button, for the kind and curve spinners, and for all
 * four checkboxes; onItemSelected tells the two spinners apart by view id.
 */
public class FragmentKBCCGQ2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
	static final String TAG = "FragmentYLCGQ";
	Button		btn;
	EditText	et_name;
	/**
	 * Only the sliders ending in szz and fhz get their min, max, units and title reset per sensor
	 * kind; the ysz sliders keep whatever the layout gives them.
	 */
	SlipView slip_ggtjszz, slip_ggtjysz, slip_gdtjszz, slip_gdtjysz,
			slip_ggjgszz, slip_ggjgysz, slip_gdjgszz, slip_gdjgysz;
	SlipView slip_ggjgfhz, slip_gdjffhz;
	CheckBox cb_ggtj, cb_gdtj, cb_ggjg, cb_gdjg;
	Spinner	spinner_kldz, spinner_cgqlx, spinner_qxlx, spinner_cgqxz;
	LinearLayout ll_all, ll_ggtj, ll_gdtj, ll_ggjg, ll_gdjg, ll_cgqtype;
	/**
	 * adapter0 is rebuilt on every kind selection with that kind's curve list; adapter1 to
	 * adapter3 are built once in onCreateView and never replaced.
	 */
	ArrayAdapter<String> adapter0, adapter1, adapter2, adapter3;
	// Curve position to select once spinner_qxlx gets its list from the sensor-kind callback,
	// or -1 when there is none waiting.
	int pendingQxlx = -1;
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.btn) {
			Intent intent = null;
			// Kind positions 1, 2 and 3 each map to their own coordinate activity; no case covers
			// position 0, so intent stays null there.
			switch (spinner_cgqxz.getSelectedItemPosition()) {
			case 1:
				intent = new Intent(getActivity(), ActivityCoordinateWDCGQ_KBC1.class);
				break;

			case 2:
				intent = new Intent(getActivity(), ActivityCoordinateYLCGQ_KBC1.class);
				break;

			case 3:
				intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ_KBC1.class);
				break;
			}

			getActivity().startActivity(intent);
		}

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7220n_fragment_kbccgq);
		btn= (Button) view.findViewById(R.id.btn );
		btn.setOnClickListener(this);
		et_name= (EditText) view.findViewById(R.id.et_name );
		((TextView)view.findViewById(R.id.tv_name )).setText(R.string.label_kbc2 );
		spinner_qxlx =  (Spinner) view.findViewById(R.id.spinner_qxlx);
		spinner_kldz =  (Spinner) view.findViewById(R.id.spinner_kldz);
		spinner_cgqlx =  (Spinner) view.findViewById(R.id.spinner_cgqlx);
		spinner_cgqxz =  (Spinner) view.findViewById(R.id.spinner_cgqxz);
		
		ll_all =  (LinearLayout) view.findViewById(R.id.ll_all);
		cb_ggtj =  (CheckBox) view.findViewById(R.id.cb_ggtj);
		ll_ggtj =  (LinearLayout) view.findViewById(R.id.ll_ggtj);
		slip_ggtjszz =  (SlipView) view.findViewById(R.id.slip_ggtjszz);
		slip_ggtjysz =  (SlipView) view.findViewById(R.id.slip_ggtjysz);
		cb_ggtj.setOnCheckedChangeListener(this);

		cb_ggjg =  (CheckBox) view.findViewById(R.id.cb_ggjg);
		ll_ggjg =  (LinearLayout) view.findViewById(R.id.ll_ggjg);
		slip_ggjgszz =  (SlipView) view.findViewById(R.id.slip_ggjgszz);
		slip_ggjgfhz =  (SlipView) view.findViewById(R.id.slip_ggjgfhz);
		slip_ggjgysz =  (SlipView) view.findViewById(R.id.slip_ggjgysz);
		cb_ggjg.setOnCheckedChangeListener(this);


		cb_gdtj =  (CheckBox) view.findViewById(R.id.cb_gdtj);
		ll_gdtj =  (LinearLayout) view.findViewById(R.id.ll_gdtj);
		slip_gdtjszz =  (SlipView) view.findViewById(R.id.slip_gdtjszz);
		slip_gdtjysz =  (SlipView) view.findViewById(R.id.slip_gdtjysz);
		cb_gdtj.setOnCheckedChangeListener(this);

		cb_gdjg =  (CheckBox) view.findViewById(R.id.cb_gdjg);
		ll_gdjg =  (LinearLayout) view.findViewById(R.id.ll_gdjg);
		slip_gdjgszz =  (SlipView) view.findViewById(R.id.slip_gdjgszz);
		slip_gdjffhz =  (SlipView) view.findViewById(R.id.slip_gdjffhz);
		slip_gdjgysz =  (SlipView) view.findViewById(R.id.slip_gdjgysz);
		cb_gdjg.setOnCheckedChangeListener(this);


		ll_cgqtype = (LinearLayout) view.findViewById(R.id.ll_cgqtype);
		// The sensor-type row is hidden as soon as the view is built, although spinner_cgqlx still
		// gets its adapter and is read by nothing in this class.
		ll_cgqtype.setVisibility(View.GONE);

		adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.wdcgqkldz_7100));

		adapter2 =new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.ylcgqlx_7100));

		adapter3 =new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.cgqxz_7100));

		// The curve spinner gets its listener here but no adapter; its list arrives only when the
		// kind callback runs, which is why drawData checks for a missing adapter.
		spinner_qxlx.setOnItemSelectedListener(this);

		// 绑定Adapter到控件
		spinner_kldz.setAdapter(adapter1);
		spinner_cgqlx.setAdapter(adapter2);
		spinner_cgqxz.setAdapter(adapter3);
		// All adapters are bound before drawData runs, so the setSelection calls there have lists
		// to index, except the curve spinner.
		spinner_cgqxz.setOnItemSelectedListener(this);
		// setChecked fires onCheckedChanged only when the state actually changes; drawData just
		// below then sets each box from the stored flag.
		cb_gdtj.setChecked(false);
		cb_gdjg.setChecked(false);
		cb_ggjg.setChecked(false);
		cb_ggtj.setChecked(false);
		drawData();
		ServiceBle7220N service =((Activity07_1CGQ)getActivity()).service;
		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each character that is in neither allowed set is encoded in the platform default
				// charset (UTF-8 on Android). A negative first byte marks it as non-ASCII and it
				// is stripped; the >=128 test can never hold for a signed byte. For example, a
				// non-ASCII character outside both sets starts with a byte such as -28 and is
				// removed, while 'a' (97) stays.
				for (int j = 0; j < s.toString().length(); j++) {
					String str = s.toString().substring(j, j + 1);
					if (!(ServiceBle7220N.ConstHZ_Str+ServiceBle7220N.NewHZ_Str).contains(str)) {
						byte[] bs = str.getBytes();
						if (bs[0]>=128||bs[0]<0) {
							// replace removes every occurrence of that character, and setText
							// makes this watcher run again on the shorter text.
							et_name.setText(s.toString().replace(str, ""));
						}
					}
				}
				String trim = s.toString().trim();
				if (!TextUtils.isEmpty(trim)) {
					String  limitInput= CHexConver.getLimitInput(trim);
					// The text is rewritten only when the limited result is non-empty and differs
					// from the trimmed input, and the cursor is then moved to the end. Text that
					// already passes the limit is left alone.
					if (!TextUtils.isEmpty(limitInput)&&!limitInput.equals(trim)) {
						et_name.setText(limitInput);
						et_name.setSelection(limitInput.length());
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		return view;
	}
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
	                                 int layoutResourceId) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		return inflater.inflate(layoutResourceId, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume brings the widgets back in line with the service, for example
		// after returning from a coordinate screen.
		drawData();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	/**
	 * Returns without change if the fragment is detached or the activity has no service yet;
	 * otherwise it overwrites every widget with the stored values.
	 */
	public void drawData() {
		Activity07_1CGQ activity = (Activity07_1CGQ)getActivity();
		if (activity == null)
			return;
		ServiceBle7220N service =activity.service;
		
		if (service == null )
			return;
	
		// A curve index is held back whenever the curve spinner has no list yet, or when the kind
		// selection is about to change, because the kind callback will replace the curve list.
		// Example: on first load with stored kind 2 and curve 5, pendingQxlx becomes 5; the kind
		// callback later installs the kind-2 list and selects 5. If the kind already matches, it
		// becomes -1 and the direct selection below applies.
		pendingQxlx = (spinner_qxlx.getAdapter() == null
				|| spinner_cgqxz.getSelectedItemPosition() != service.getValue(2186)) ? service.getValue(2187) : -1;
		spinner_cgqxz.setSelection(service.getValue(2186));
		spinner_qxlx.setSelection(service.getValue(2187));
		spinner_kldz.setSelection(service.getValue(2188));


		// values above 60000 are stored as unsigned 16-bit negatives
		cb_ggtj.setChecked(1==service.getValue(2189));
		// Example: a stored 65526 shows as 65526 - 65536 = -10. Every value from 60001 to 65535
		// maps to -5535 to -1, while 60000 and below pass through unchanged.
		slip_ggtjszz.setValue(service.getValue(2190) > 60000 ? (service.getValue(2190)-65536 ): service.getValue(2190));
		// The ysz values get no signed conversion and are shown exactly as stored.
		slip_ggtjysz.setValue(service.getValue(2191)  );


		cb_gdtj.setChecked(1 == service.getValue(2192));
		slip_gdtjszz.setValue(service.getValue(2193) > 60000 ? (service.getValue(2193)-65536 ): service.getValue(2193));
		slip_gdtjysz.setValue(service.getValue(2194)  );


		cb_ggjg.setChecked(1==service.getValue(2195 ));
		slip_ggjgszz.setValue(service.getValue(2196) > 60000 ? (service.getValue(2196)-65536 ): service.getValue(2196));
		slip_ggjgfhz.setValue(service.getValue(2197) >60000?(service.getValue(2197)-65536) : service.getValue(2197));
		slip_ggjgysz.setValue(service.getValue(2198)  );


		cb_gdjg.setChecked(1==service.getValue(2199));
		slip_gdjgszz.setValue(service.getValue(2200) > 60000 ? (service.getValue(2200) - 65536) : service.getValue(2200));
		slip_gdjffhz.setValue(service.getValue(2201) > 60000 ? ( service.getValue(2201) - 65536)  : service.getValue(2201));
		slip_gdjgysz.setValue(service.getValue(2202) );
		// The name shown is string slot 1 of the service, the same slot that saveData writes back.
		et_name.setText(service.getZiFuString(1));

	}

	/**
	 * Mirrors drawData key for key, reading each widget and writing it into the service. It
	 * returns without writing if there is no activity or service.
	 */
	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ)getActivity();
		if (activity == null)
			return;
		ServiceBle7220N service =activity.service;

		if (service == null )
			return;
		
		
		service.setValue(2186,spinner_cgqxz.getSelectedItemPosition() );
		// When the curve spinner has no list or no selection it reports INVALID_POSITION (-1), and
		// 0 is stored instead.
		service.setValue(2187,spinner_qxlx.getSelectedItemPosition ()==AdapterView.INVALID_POSITION?0:spinner_qxlx.getSelectedItemPosition () );
		service.setValue(2188,spinner_kldz.getSelectedItemPosition() );
		service.setValue(2189, cb_ggtj.isChecked() ? 1 : 0);
		// Slider values are written as the slider returns them, with no inverse of the 65536
		// offset that drawData applies.
		service.setValue(2190,slip_ggtjszz.getValue() );
		service.setValue(2191 ,slip_ggtjysz.getValue()  );


		service.setValue(2192, cb_gdtj.isChecked() ? 1 : 0);
		service.setValue(2193,slip_gdtjszz.getValue() );
		service.setValue(2194 ,slip_gdtjysz.getValue()  );


		service.setValue(2195, cb_ggjg.isChecked() ? 1 : 0);
		service.setValue(2196,slip_ggjgszz.getValue() );
		service.setValue(2197 ,slip_ggjgfhz.getValue() );
		service.setValue(2198, slip_ggjgysz.getValue() );

		service.setValue(2199, cb_gdjg.isChecked() ? 1 : 0 );
		service.setValue(2200,slip_gdjgszz.getValue()  );
		service.setValue(2201,slip_gdjffhz.getValue() );
		service.setValue(2202, slip_gdjgysz.getValue() );
		// The name is trimmed before storing; the text watcher trims only for its length check.
		service.setZiFuString(1,et_name.getText().toString().trim() );
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent.getId()==R.id.spinner_cgqxz) {
			switch (position) {
				case 0:
					// Kind 0 disables the whole settings block. It installs no curve list and
					// leaves the sliders and button as they were.
					ViewUtil.setEnabled(ll_all, false);
					break;

				case 1:
					ViewUtil.setEnabled(ll_all, true);

					// Each group is set from its checkbox after ll_all is enabled, so the
					// per-group state is what remains in force.
					ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
					ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());

					ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
					ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());

					adapter0 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
							getResources().getStringArray(R.array.wdcgqqxlx_7100));
					// 绑定Adapter到控件
					spinner_qxlx.setAdapter(adapter0);

					// Temperature kind: all six threshold sliders span -50 to 300 ℃, which is why
					// drawData maps large stored values to negatives.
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

				case 2:
					ViewUtil.setEnabled(ll_all, true);
					ViewUtil.setEnabled(ll_all, true);

					ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
					ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());

					ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
					ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());

					adapter0 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
							getResources().getStringArray(R.array.ylcgqqxlx_7100));
					// 绑定Adapter到控件
					spinner_qxlx.setAdapter(adapter0);

					// Pressure kind: the same six sliders span 0 to 1000 kPa.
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

					adapter0 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
							getResources().getStringArray(R.array.rywqxlx_7100));
					// 绑定Adapter到控件
					spinner_qxlx.setAdapter(adapter0);

					// Kind 3: the same six sliders span 0 to 1000 with a % unit.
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
			// The held-back curve index is applied only for kinds 1 to 3, the only ones that
			// install a curve list. It is then cleared, so a later manual change of kind does not
			// restore it again.
			if (pendingQxlx >= 0 && position >= 1 && position <= 3) {
				spinner_qxlx.setSelection(pendingQxlx);
				pendingQxlx = -1;
			}
		}else {
			// A curve selection enables the button by the current kind. Kind 1 blocks curves 0 and
			// 12 to 15, kind 2 blocks 0, 14 and 15, and kind 3 allows only 1 to 5. Kind 0 leaves
			// the button state unchanged.
			switch (spinner_cgqxz.getSelectedItemPosition()){
				case 1:
					if (spinner_qxlx.getSelectedItemPosition () ==0 ||spinner_qxlx.getSelectedItemPosition () ==12 ||spinner_qxlx.getSelectedItemPosition () ==13 ||spinner_qxlx.getSelectedItemPosition () ==14 ||spinner_qxlx.getSelectedItemPosition () ==15){
						btn.setEnabled(false);
					}else {
						btn.setEnabled(true);
					}
					break;
				case 2:
					if (spinner_qxlx.getSelectedItemPosition () ==0 ||spinner_qxlx.getSelectedItemPosition () ==14||spinner_qxlx.getSelectedItemPosition () ==15){
						btn.setEnabled(false);
					}else {
						btn.setEnabled(true);
					}
					break;
				case 3:
					if (spinner_qxlx.getSelectedItemPosition () ==1 ||spinner_qxlx.getSelectedItemPosition () ==2||spinner_qxlx.getSelectedItemPosition () ==3||spinner_qxlx.getSelectedItemPosition () ==4||spinner_qxlx.getSelectedItemPosition () ==5){
						btn.setEnabled(true);
					}else {
						btn.setEnabled(false);
					}
					break;
			}

		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each checkbox enables or disables only its own slider group; ll_all is not touched here.
		switch (buttonView.getId()) {

		case R.id.cb_ggtj:
			ViewUtil.setEnabled(ll_ggtj, isChecked);
			break;
		case R.id.cb_ggjg:
			ViewUtil.setEnabled(ll_ggjg, isChecked);
			break;
		case R.id.cb_gdtj:
			ViewUtil.setEnabled(ll_gdtj, isChecked);
			break;
		case R.id.cb_gdjg:
			ViewUtil.setEnabled(ll_gdjg, isChecked);
			break;
		}

	}
}
