/*
 * Shows the generator's clock, run totals and energy counters and opens the calibration editor. On
 * start or service connection it clears the heartbeat and then requests base state. The reply
 * reaches onNotifyBaseStat, which decodes fields at fixed byte offsets into the text views.
 * Monitoring is switched on in onCreate and off in onDestroy.
 */
package com.garlador.igmp6ble.hgm7120.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.utils.CHexConver;

import java.math.BigInteger;

/**
 * 数据校准画面
 * 
 */
public class ActivityCalibration extends ActivityBaseHgm7100 implements View.OnClickListener {

	Button btnJZ = null;
	TextView tvDate;
	TextView tvTme;
	TextView tvTotalTime;
	TextView tvTotalTimes;
	TextView tvTotalKWH;
	TextView tvUselessKWH;
	TextView tvShiZaiKWH;

	/**
	 * Views are bound before monitorBaseState(true), so notifications handled afterwards find them
	 * set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_calibration);
		btnJZ = (Button) findViewById(R.id.btnJZ);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvTme = (TextView) findViewById(R.id.tvTme);
		tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);
		tvTotalTimes = (TextView) findViewById(R.id.tvTotalTimes);
		tvTotalKWH = (TextView) findViewById(R.id.tvTotalKWH);
		tvUselessKWH = (TextView) findViewById(R.id.tvUselessKWH);
		tvShiZaiKWH = (TextView) findViewById(R.id.tvShiZaiKWH);
		btnJZ.setOnClickListener(this);

		monitorBaseState(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The service may not be bound yet; onServiceConnted sends the same two requests once it
		// is.
		if (service == null) {
			return;
		}

		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}

	protected void onDestroy() {
		super.onDestroy();
		monitorBaseState(false);
		if (service != null) {
			service.ctrCleanHeartBeat();
		}
	};

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	/**
	 * Prefixing FF or 00 does not change the result, because intValue keeps only the low 32 bits.
	 * An eight-digit input is therefore read as a signed 32-bit word: "00001234" gives 4660 and
	 * "FFFFFFFE" gives -2. Only an upper-case F matches, which is why callers upper-case the
	 * string first.
	 */
	private static double HexToDecimal(String hex) {
		String strResult = hex;
		if (strResult.subSequence(0, 1).equals("F")) {
			strResult = "FF" + strResult;
			BigInteger b = new BigInteger(strResult, 16);
			return Double.valueOf(b.intValue());
		} else {
			strResult = "00" + strResult;
			BigInteger b = new BigInteger(strResult, 16);
			return Double.valueOf(b.intValue());
		}
	}

	/**
	 * 面板通知
	 */
	@Override
	public void onNotifyBaseStat(byte[] data) {
		super.onNotifyBaseStat(data);
		if (data == null) {
			return;
		}

		Log.e("02=====", "收到数据是-----------------" + data.length);
		Log.e("02=====", "收到数据是-----------------" + CHexConver.byte2HexStr(data, data.length));

		// Each field is a two-byte value at a fixed offset. The year holds only its last two
		// digits, hence the "20" prefix, so 24 shows as 2024.
		int year = CHexConver.intValue(data[450], data[451]);
		int month = CHexConver.intValue(data[452], data[453]);
		int day = CHexConver.intValue(data[454], data[455]);
		tvDate.setText("20" + String.format("%02d", year) + "-" + String.format("%02d", month) + "-"
				+ String.format("%02d", day));

		int hours = CHexConver.intValue(data[458], data[459]);
		int minutes = CHexConver.intValue(data[460], data[461]);
		int seconds = CHexConver.intValue(data[462], data[463]);
		tvTme.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

		long runHours = CHexConver.intValue(data[398], data[399]);

		int runMinutes = CHexConver.intValue(data[400], data[401]);
		int runSeconds = CHexConver.intValue(data[402], data[403]);
		tvTotalTime.setText(runHours + ":" + runMinutes + ":" + runSeconds);

		int starts = CHexConver.intValue(data[404], data[405]);
		tvTotalTimes.setText(starts + "");

		// The 32-bit counter is stored low word first, so bytes 408-409 lead the string. For
		// example, bytes 406..409 = 04 D2 00 00 give "000004D2", which is 1234.
		String kwhHex = byteToHex(data[408]) + byteToHex(data[409]) + byteToHex(data[406]) + byteToHex(data[407]);
		kwhHex = kwhHex.toUpperCase();
		double totalKWh = HexToDecimal(kwhHex);
		// Counters are kept in tenths, so 1234 is shown as 123.4.
		tvTotalKWH.setText((totalKWh / 10.0) + "");

		String kvarhHex = byteToHex(data[412]) + byteToHex(data[413]) + byteToHex(data[410]) + byteToHex(data[411]);
		kvarhHex = kvarhHex.toUpperCase();
		double kvarh = HexToDecimal(kvarhHex);
		tvUselessKWH.setText((kvarh / 10.0) + "");

		String kvahHex = byteToHex(data[416]) + byteToHex(data[417]) + byteToHex(data[414]) + byteToHex(data[415]);
		kvahHex = kvahHex.toUpperCase();
		double kvah = HexToDecimal(kvahHex);
		tvShiZaiKWH.setText((kvah / 10.0) + "");

	}

	/**
	 * 字节数据转字符串<br>
	 * 
	 * @param b
	 *            字节
	 * @return 字符串
	 */
	public static String byteToHex(byte b) {
		// Masking with 0xFF stops sign extension, so (byte)-1 gives "ff". Padding keeps two digits
		// per byte, so 0x0A gives "0a" and the four-byte strings above stay eight digits long.
		String hexString = Integer.toHexString(b & 0xFF);
		if (hexString.length() < 2) {
			hexString = "0" + hexString;
		}
		return hexString;
	}

	@Override
	public void onClick(View v) {
		// When the user comes back from the editor, onResume requests base state again and
		// refreshes this screen.
		if (v.getId() == R.id.btnJZ) {
			Intent intent = new Intent(this, ActivityCalibrationSetting.class);
			startActivity(intent);
		}
	}

}
