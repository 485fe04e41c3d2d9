/*
 * Edits five input rows. Each row has a function spinner (spinner11–spinner51), a second spinner
 * (spinner12–spinner52) and a SlipView, and each row is mirrored to and from numbered service
 * values. drawData pulls the values when the service connects or a config read is reported, and
 * saveData pushes them back on pause. The function spinners are kept distinct. onItemSelected
 * refuses a non-zero choice that another enabled function spinner already shows, and restores that
 * row's last accepted value. drawData may also disable view4 and view5, depending on value 1079.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 开关量输入
 * 
 */
public class Activity11KGLSRKSZ extends ActivityBaseHgm4100lt implements
		AdapterView.OnItemSelectedListener
{
	Spinner spinner11;
	Spinner spinner12;
	Spinner spinner21;
	Spinner spinner22;
	Spinner spinner31;
	Spinner spinner32;
	Spinner spinner41;
	Spinner spinner42;
	Spinner spinner51;
	Spinner spinner52;

	View view4;
	View view5;

	/**
	 * These hold the last accepted position of each function spinner, which onItemSelected uses to
	 * undo a rejected choice. The start values 1–5 hold only until drawData loads the service
	 * values.
	 */
	int spinner11Value = 1;
	int spinner21Value = 2;
	int spinner31Value = 3;
	int spinner41Value = 4;
	int spinner51Value = 5;

	SlipView slip_yssj1;
	SlipView slip_yssj2;
	SlipView slip_yssj3;
	SlipView slip_yssj4;
	SlipView slip_yssj5;

	/**
	 * adapter1 is shared by all five function spinners and adapter2 by all five second spinners,
	 * so each group offers the same list.
	 */
	ArrayAdapter<String> adapter1, adapter2;
	String[] strArray;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_11kglsrksz);

		// spinner11
		spinner11 = (Spinner) findViewById(R.id.spinner11);
		spinner21 = (Spinner) findViewById(R.id.spinner21);
		spinner31 = (Spinner) findViewById(R.id.spinner31);
		spinner41 = (Spinner) findViewById(R.id.spinner41);
		spinner51 = (Spinner) findViewById(R.id.spinner51);

		// spinner12
		spinner12 = (Spinner) findViewById(R.id.spinner12);
		spinner22 = (Spinner) findViewById(R.id.spinner22);
		spinner32 = (Spinner) findViewById(R.id.spinner32);
		spinner42 = (Spinner) findViewById(R.id.spinner42);
		spinner52 = (Spinner) findViewById(R.id.spinner52);

		slip_yssj1 = (SlipView) findViewById(R.id.slip_yssj1);
		slip_yssj2 = (SlipView) findViewById(R.id.slip_yssj2);
		slip_yssj3 = (SlipView) findViewById(R.id.slip_yssj3);
		slip_yssj4 = (SlipView) findViewById(R.id.slip_yssj4);
		slip_yssj5 = (SlipView) findViewById(R.id.slip_yssj5);

		view4 = findViewById(R.id.view4);
		view5 = findViewById(R.id.view5);

		strArray = this.getResources().getStringArray(
				R.array.kglsrk4100lt);

		// 适配器
		adapter1 = new ArrayAdapter<String>(Activity11KGLSRKSZ.this,
				android.R.layout.simple_spinner_dropdown_item, strArray);
		adapter2 = new ArrayAdapter<String>(Activity11KGLSRKSZ.this,
				android.R.layout.simple_spinner_dropdown_item, this
						.getResources().getStringArray(R.array.yxlx));

		// 设置适配器
		spinner11.setAdapter(adapter1);
		spinner21.setAdapter(adapter1);
		spinner31.setAdapter(adapter1);
		spinner41.setAdapter(adapter1);
		spinner51.setAdapter(adapter1);

		spinner12.setAdapter(adapter2);
		spinner22.setAdapter(adapter2);
		spinner32.setAdapter(adapter2);
		spinner42.setAdapter(adapter2);
		spinner52.setAdapter(adapter2);

		// Only the function spinners get this listener, so only they take part in the duplicate
		// check. The second spinners and sliders accept any value.
		spinner11.setOnItemSelectedListener(this);
		spinner21.setOnItemSelectedListener(this);
		spinner31.setOnItemSelectedListener(this);
		spinner41.setOnItemSelectedListener(this);
		spinner51.setOnItemSelectedListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause()
	{
		// Writes the edits to the service each time the screen leaves the foreground, before the
		// base class pauses.
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted()
	{
		super.onServiceConnted();
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean cfgRead)
	{
		super.onNotifyCfgRead(cfgRead);
		drawData();
	}

	public void drawData()
	{
		// With no service, nothing is drawn and the views and remembered values stay as they were.
		if (null == service)
			return;
		// Each row's function value is at an even key from 1058 to 1066, with its slider at the
		// next odd key. The second spinners use keys 1034 to 1038. Spinner positions equal the
		// stored numbers, so a stored value must be a valid index into the spinner's array.
		spinner11Value = service.getValue(1058);
		spinner21Value = service.getValue(1060);
		spinner31Value = service.getValue(1062);
		spinner41Value = service.getValue(1064);
		spinner51Value = service.getValue(1066);

		spinner11.setSelection(spinner11Value);
		spinner21.setSelection(spinner21Value);
		spinner31.setSelection(spinner31Value);
		spinner41.setSelection(spinner41Value);
		spinner51.setSelection(spinner51Value);

		spinner12.setSelection(service.getValue(1034));
		spinner22.setSelection(service.getValue(1035));
		spinner32.setSelection(service.getValue(1036));
		spinner42.setSelection(service.getValue(1037));
		spinner52.setSelection(service.getValue(1038));

		slip_yssj1.setValue(service.getValue(1059));
		slip_yssj2.setValue(service.getValue(1061));
		slip_yssj3.setValue(service.getValue(1063));
		slip_yssj4.setValue(service.getValue(1065));
		slip_yssj5.setValue(service.getValue(1067));
		
		// Any bit above the low eight disables view4. For example, 256 >>> 8 is 1, so view4 is
		// disabled, while 255 >>> 8 is 0. Nothing in this class enables it again.
		if (service.getValue(1079)>>>8 != 0)
		{
			ViewUtil.setEnabled(view4, false);
		}
		
		// toBinaryString writes no leading zeros, so the comparison below matches only the whole
		// values 1, 2, 3, 769, 770 and 771 (1100000001 in binary is 512 + 256 + 1).
		String ginConfig = Integer.toBinaryString(service.getValue(1079));

		if ("1".equals(ginConfig)||
				"10".equals(ginConfig)||
				"11".equals(ginConfig)||
				"1100000001".equals(ginConfig)
				||"1100000010".equals(ginConfig)
				||"1100000011".equals(ginConfig))
		{
			ViewUtil.setEnabled(view5, false);
		}
	}

	public void saveData()
	{
		if (null == service)
			return;
		// Writes the same keys drawData reads, using selected positions and slider values, so a
		// draw followed by a save with no edits stores the same numbers back.
		service.setValue(1058,spinner11.getSelectedItemPosition());
		service.setValue(1060,spinner21.getSelectedItemPosition());
		service.setValue(1062,spinner31.getSelectedItemPosition());
		service.setValue(1064,spinner41.getSelectedItemPosition());
		service.setValue(1066,spinner51.getSelectedItemPosition());

		service.setValue(1034,spinner12.getSelectedItemPosition());
		service.setValue(1035,spinner22.getSelectedItemPosition());
		service.setValue(1036,spinner32.getSelectedItemPosition());
		service.setValue(1037,spinner42.getSelectedItemPosition());
		service.setValue(1038,spinner52.getSelectedItemPosition());

		service.setValue(1059,slip_yssj1.getValue());
		service.setValue(1061,slip_yssj2.getValue());
		service.setValue(1063,slip_yssj3.getValue());
		service.setValue(1065,slip_yssj4.getValue());
		service.setValue(1067,slip_yssj5.getValue());
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id)
	{
		int res = parent.getId();
		switch (parent.getId())
		{
		case R.id.spinner11:
			// A clash puts the spinner back on its previous accepted position and tells the user.
			// Only a choice without a clash becomes the new remembered value.
			if (isSelected(res, position))
			{
				spinner11.setSelection(spinner11Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项",
						Toast.LENGTH_LONG).show();
			} else
				spinner11Value = position;
			break;

		case R.id.spinner21:
			if (isSelected(res, position))
			{
				spinner21.setSelection(spinner21Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项",
						Toast.LENGTH_LONG).show();
			} else
				spinner21Value = position;
			break;
		case R.id.spinner31:
			if (isSelected(res, position))
			{
				spinner31.setSelection(spinner31Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项",
						Toast.LENGTH_LONG).show();
			} else
				spinner31Value = position;
			break;
		case R.id.spinner41:
			if (isSelected(res, position))
			{
				spinner41.setSelection(spinner41Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项",
						Toast.LENGTH_LONG).show();
			} else
				spinner41Value = position;
			break;
		case R.id.spinner51:
			if (isSelected(res, position))
			{
				spinner51.setSelection(spinner51Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项",
						Toast.LENGTH_LONG).show();
			} else
				spinner51Value = position;
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true when position is non-zero and any other enabled function spinner currently
	 * shows it. Position 0 never clashes, so several rows may share it. For example, with
	 * spinner41 enabled and showing 3, isSelected(R.id.spinner21, 3) is true, while
	 * isSelected(R.id.spinner41, 3) is false because a spinner never clashes with itself.
	 */
	private boolean isSelected(int resId, int position)
	{
		if (0 == position)
			return false;
		boolean ret = false;
		ret = resId != R.id.spinner11
				&& spinner11.isEnabled()
				&& position == spinner11.getSelectedItemPosition() ? true : ret;
		ret = resId != R.id.spinner21
				&& spinner21.isEnabled()
				&& position == spinner21.getSelectedItemPosition() ? true : ret;
		ret = resId != R.id.spinner31
				&& spinner31.isEnabled()
				&& position == spinner31.getSelectedItemPosition() ? true : ret;
		ret = resId != R.id.spinner41
				&& spinner41.isEnabled()
				&& position == spinner41.getSelectedItemPosition() ? true : ret;
		// This is the same test as the lines above, written in negated form: ret becomes true only
		// when the id differs, spinner51 is enabled and the positions match.
		ret = resId == R.id.spinner51
				|| !spinner51.isEnabled()
				|| position != spinner51.getSelectedItemPosition() ? ret : true;
		return ret;
	}

	public void onNothingSelected(AdapterView<?> arg0)
	{

	}
}
