/*
 * Shows live mains and generator electrical readings decoded from a fixed-size status frame.
 * onCreate binds every reading view and hides the mains section when the application's device
 * model is 0. onResume and the service-connected callback ask the service for a fresh status, and
 * the reply arrives in onNotifyBaseStat. That method reads fixed byte offsets from the frame,
 * turns them into numbers through CHexConver.intValue or through byteToHex and hexToDecimal,
 * scales them and writes text into the views. Each group of readings sits in its own try block, so
 * a group that throws keeps its previous text while later groups still update.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.utils.CHexConver;

import java.math.BigInteger;
import java.text.DecimalFormat;

public class ActivityMonitorElectric extends ActivityBaseHgm7100 {
	static final String TAG = "ActivityMonitorElectric";
	View view_sd_title, view_sd;

	/**
	 * Generator (fd_) views are filled from frame bytes 150 to 169, and mains (sd_) views from
	 * bytes 110 to 129.
	 */
	TextView fd_u1, fd_u2, fd_u3, fd_u12, fd_u23, fd_u31, fd_f, fd_xx1,
			fd_xx2, fd_xx3;
	TextView sd_u1, sd_u2, sd_u3, sd_u12, sd_u23, sd_u31, sd_f, sd_xx1,
			sd_xx2, sd_xx3;
	/**
	 * Current, power, power factor and counter views, filled from frame bytes 190 to 279.
	 */
	TextView i1, i2, i3, kw1, kw2, kw3, kw, kva1, kva2, kva3, kva,

	kvar1, kvar2, kvar3, kvar, glys1, glys2, glys3, glys, bcdn, pjgl,
			lsgl, yxsj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.monitorBaseState(true);
		setContentView(R.layout.hgm7120_activity_monitor_electric);

		view_sd_title = findViewById(R.id.view_sd_title);
		view_sd = findViewById(R.id.view_sd);

		// Only the two container views are hidden, so the sd_ fields are still bound below and
		// still written on every frame.
		if (((BaseApplication) getApplication()).devModel == 0){
			//隐藏市电信息
			view_sd_title.setVisibility(View.GONE);
			view_sd.setVisibility(View.GONE);
		}
		
		fd_u1 = (TextView) findViewById(R.id.fd_u1);
		fd_u2 = (TextView) findViewById(R.id.fd_u2);
		fd_u3 = (TextView) findViewById(R.id.fd_u3);
		fd_u12 = (TextView) findViewById(R.id.fd_u12);
		fd_u23 = (TextView) findViewById(R.id.fd_u23);
		fd_u31 = (TextView) findViewById(R.id.fd_u31);
		fd_f = (TextView) findViewById(R.id.fd_f);
		fd_xx1 = (TextView) findViewById(R.id.fd_xx1);
		fd_xx2 = (TextView) findViewById(R.id.fd_xx2);
		fd_xx3 = (TextView) findViewById(R.id.fd_xx3);
		sd_u1 = (TextView) findViewById(R.id.sd_u1);
		sd_u2 = (TextView) findViewById(R.id.sd_u2);
		sd_u3 = (TextView) findViewById(R.id.sd_u3);
		sd_u12 = (TextView) findViewById(R.id.sd_u12);
		sd_u23 = (TextView) findViewById(R.id.sd_u23);
		sd_u31 = (TextView) findViewById(R.id.sd_u31);
		sd_f = (TextView) findViewById(R.id.sd_f);
		sd_xx1 = (TextView) findViewById(R.id.sd_xx1);
		sd_xx2 = (TextView) findViewById(R.id.sd_xx2);
		sd_xx3 = (TextView) findViewById(R.id.sd_xx3);
		i1 = (TextView) findViewById(R.id.i1);
		i2 = (TextView) findViewById(R.id.i2);
		i3 = (TextView) findViewById(R.id.i3);
		kw1 = (TextView) findViewById(R.id.kw1);
		kw2 = (TextView) findViewById(R.id.kw2);
		kw3 = (TextView) findViewById(R.id.kw3);
		kw = (TextView) findViewById(R.id.kw);
		kva1 = (TextView) findViewById(R.id.kva1);
		kva2 = (TextView) findViewById(R.id.kva2);
		kva3 = (TextView) findViewById(R.id.kva3);
		kva = (TextView) findViewById(R.id.kva);
		kvar1 = (TextView) findViewById(R.id.kvar1);
		kvar2 = (TextView) findViewById(R.id.kvar2);
		kvar3 = (TextView) findViewById(R.id.kvar3);
		kvar = (TextView) findViewById(R.id.kvar);
		glys1 = (TextView) findViewById(R.id.glys1);
		glys2 = (TextView) findViewById(R.id.glys2);
		glys3 = (TextView) findViewById(R.id.glys3);
		glys = (TextView) findViewById(R.id.glys);
		bcdn = (TextView) findViewById(R.id.bcdn);
		pjgl = (TextView) findViewById(R.id.pjgl);
		lsgl = (TextView) findViewById(R.id.lsgl);
		yxsj = (TextView) findViewById(R.id.yxsj);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The service can still be null before the connection callback has run. In that case
		// onServiceConnted makes the same status request once it connects.
		if (service == null)
			return;
		service.ctrBaseState();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// The first status request after binding, together with the line model request.
		service.ctrBaseState();
		service.ctrGetLineModel();
	}

	@Override
	public void onNotifyBaseStat(byte[] data) {
		super.onNotifyBaseStat(data);

		// Frames that are not exactly 558 bytes are dropped, which keeps every fixed offset read
		// below, up to 279, inside the array.
		if (data == null || data.length != 558)
			return;

		// Dumps the whole accepted frame as hex at error level on every update.
		Log.e(TAG, "----------" + data.length + "onNotifiyBaseStat:"
				+ CHexConver.byte2HexStr(data));
		// Formats the mains and generator frequencies to one decimal place.
		DecimalFormat decimalFormat1 = new DecimalFormat("0.0");
		DecimalFormat decimalFormat2 = new DecimalFormat("0.00");

		// 市电
		try {
			// Each reading is a 16-bit word from two consecutive bytes, shown as a whole number
			// with no scaling.
			sd_u12.setText("" + CHexConver.intValue(data[110], data[111]));
			sd_u23.setText("" + CHexConver.intValue(data[112], data[113]));
			sd_u31.setText("" + CHexConver.intValue(data[114], data[115]));
			sd_u1.setText("" + CHexConver.intValue(data[116], data[117]));
			sd_u2.setText("" + CHexConver.intValue(data[118], data[119]));
			sd_u3.setText("" + CHexConver.intValue(data[120], data[121]));
			// A raw value of exactly 32766 is shown as "####" instead of a number; any other value
			// is printed as is.
			sd_xx1.setText(CHexConver.intValue(data[122], data[123]) == 32766 ? "####"
					: "" + CHexConver.intValue(data[122], data[123]));
			sd_xx2.setText(CHexConver.intValue(data[124], data[125]) == 32766 ? "####"
					: "" + CHexConver.intValue(data[124], data[125]));
			sd_xx3.setText(CHexConver.intValue(data[126], data[127]) == 32766 ? "####"
					: "" + CHexConver.intValue(data[126], data[127]));
			// The frequency word is in tenths, so a raw 500 becomes 50.0 and then "50.0".
			sd_f.setText("" + decimalFormat1.format(CHexConver.intValue(data[128], data[129]) / 10.0));
		} catch (Exception e) {
		}
		
		// 发电
		try {
			// Same layout as the mains block above, shifted by 40 bytes.
			fd_u12.setText("" + CHexConver.intValue(data[150], data[151]));
			fd_u23.setText("" + CHexConver.intValue(data[152], data[153]));
			fd_u31.setText("" + CHexConver.intValue(data[154], data[155]));
			fd_u1.setText("" + CHexConver.intValue(data[156], data[157]));
			fd_u2.setText("" + CHexConver.intValue(data[158], data[159]));
			fd_u3.setText("" + CHexConver.intValue(data[160], data[161]));
			fd_xx1.setText(CHexConver.intValue(data[162], data[163]) == 32766 ? "####"
					: "" + CHexConver.intValue(data[162], data[163]));
			fd_xx2.setText(CHexConver.intValue(data[164], data[165]) == 32766 ? "####"
					: "" + CHexConver.intValue(data[164], data[165]));
			fd_xx3.setText(CHexConver.intValue(data[166], data[167]) == 32766 ? "####"
					: "" + CHexConver.intValue(data[166], data[167]));
			fd_f.setText("" + decimalFormat1.format(CHexConver.intValue(data[168], data[169]) / 10.0));
		} catch (Exception e) {
		}
	

		// kw1
		try {
			// Builds a 32-bit value from two 16-bit words, with the word at the higher offset
			// placed first. For example, bytes 206..209 = 30 39 00 00 give "00003039", which is
			// 12345, shown as "1234.5". The uppercase step matters because hexToDecimal checks for
			// an uppercase "F".
			double kw1Num = hexToDecimal(
					(byteToHex(data[208]) + byteToHex(data[209])
							+ byteToHex(data[206]) + byteToHex(data[207]))
							.toUpperCase());
			kw1.setText("" + Double.parseDouble("" + (kw1Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kw2
		try {
			double kw2Num = hexToDecimal(
					(byteToHex(data[212]) + byteToHex(data[213])
							+ byteToHex(data[210]) + byteToHex(data[211]))
							.toUpperCase());
			kw2.setText(""
					+ Double.parseDouble("" + (kw2Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kw3
		try {
			double kw3Num = hexToDecimal(
					(byteToHex(data[216]) + byteToHex(data[217])
							+ byteToHex(data[214]) + byteToHex(data[215]))
							.toUpperCase());
			kw3.setText(""
					+ Double.parseDouble("" + (kw3Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kw
		try {
			// The total value uses the same word-swapped 32-bit layout as the per-phase values, at
			// bytes 218 to 221.
			double kwNum = hexToDecimal((byteToHex(data[220])
					+ byteToHex(data[221]) + byteToHex(data[218]) + byteToHex(data[219]))
					.toUpperCase());
			kw.setText(""
					+ Double.parseDouble("" + (kwNum / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kva1
		try {
			// The kva values sit after the kvar values in the frame (bytes 238 to 253), even
			// though they are shown first here.
			double kva1Num = hexToDecimal((byteToHex(data[240])
					+ byteToHex(data[241]) + byteToHex(data[238]) + byteToHex(data[239]))
					.toUpperCase());
			kva1.setText(""
					+ Double.parseDouble("" + (kva1Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kva2
		try {
			double kva2Num = hexToDecimal((byteToHex(data[244])
					+ byteToHex(data[245]) + byteToHex(data[242]) + byteToHex(data[243]))
					.toUpperCase());
			kva2.setText(""
					+ Double.parseDouble("" + (kva2Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kva3
		try {
			double kva3Num = hexToDecimal((byteToHex(data[248])
					+ byteToHex(data[249]) + byteToHex(data[246]) + byteToHex(data[247]))
					.toUpperCase());
			kva3.setText(""
					+ Double.parseDouble("" + (kva3Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kva
		try {
			double kvaNum = hexToDecimal((byteToHex(data[252])
					+ byteToHex(data[253]) + byteToHex(data[250]) + byteToHex(data[251]))
					.toUpperCase());
			kva.setText(""
					+ Double.parseDouble("" + (kvaNum / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kvar1
		try {
			// Bytes 222 to 237 hold the three kvar phases and their total, read with the same word
			// order as kw.
			double kvar1Num = hexToDecimal((byteToHex(data[224])
					+ byteToHex(data[225]) + byteToHex(data[222]) + byteToHex(data[223]))
					.toUpperCase());
			kvar1.setText(""
					+ Double.parseDouble("" + (kvar1Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kvar2
		try {
			double kvar2Num = hexToDecimal((byteToHex(data[228])
					+ byteToHex(data[229]) + byteToHex(data[226]) + byteToHex(data[227]))
					.toUpperCase());
			kvar2.setText(""
					+ Double.parseDouble("" + (kvar2Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kvar3
		try {
			double kvar3Num = hexToDecimal((byteToHex(data[232])
					+ byteToHex(data[233]) + byteToHex(data[230]) + byteToHex(data[231]))
					.toUpperCase());
			kvar3.setText(""
					+ Double.parseDouble("" + (kvar3Num / 10)));
		} catch (NumberFormatException nfe) {
		}

		// kvar
		try {
			double kvarNum = hexToDecimal((byteToHex(data[236])
					+ byteToHex(data[237]) + byteToHex(data[234]) + byteToHex(data[235]))
					.toUpperCase());
			kvar.setText(""
					+ Double.parseDouble("" + (kvarNum / 10)));
		} catch (NumberFormatException nfe) {
		}

		// i1 i2 i3
		try {
			// Currents are single 16-bit words at bytes 190, 192 and 194, scaled by ten. For
			// example, "0064" gives 100, shown as "10.0".
			double i1Num = hexToDecimal((byteToHex(data[190])
					+ byteToHex(data[191])).toUpperCase());
			i1.setText(""
					+ Double.parseDouble("" + (i1Num / 10)));

			double i2Num = hexToDecimal((byteToHex(data[192])
					+ byteToHex(data[193])).toUpperCase());
			i2.setText(""
					+ Double.parseDouble("" + (i2Num / 10)));

			double i3Num = hexToDecimal((byteToHex(data[194])
					+ byteToHex(data[195])).toUpperCase());
			i3.setText(""
					+ Double.parseDouble("" + (i3Num / 10)));

		} catch (NumberFormatException nfe) {
		}

		// 功率因数计算方式
		try {
			// Power factor words are scaled by a hundred. A decoded value above 32768 is first
			// shifted down by 65536, so 65436 shows as -1.0, while 95 shows as 0.95. This block
			// catches any Exception, not only number format errors.
			String glys1Str = byteToHex(data[254]) + byteToHex(data[255]);
			double pLYS1 = Double.valueOf(CHexConver.intValue(data[254], data[255]));
			if (glys1Str.startsWith("F") || pLYS1 > 32768) { // 负数
				glys1.setText(""
						+ ((pLYS1 - 65536) / 100));
			} else { // 正数
				glys1.setText(""
						+ Double.parseDouble("" + (pLYS1 / 100)));
			}

			String glys2Str = byteToHex(data[256]) + byteToHex(data[257]);
			double pLYS2 = Double.valueOf(CHexConver.intValue(data[256], data[257]));
			if (glys2Str.startsWith("F") || pLYS2 > 32768) { // 负数
				glys2.setText(""
						+ ((pLYS2 - 65536) / 100));
			} else { // 正数
				glys2.setText(""
						+ Double.parseDouble("" + (pLYS2 / 100)));
			}

			String glys3Str = byteToHex(data[258]) + byteToHex(data[259]);
			double pLYS3 = Double.valueOf(CHexConver.intValue(data[258], data[259]));
			if (glys3Str.startsWith("F") || pLYS3 > 32768) { // 负数
				glys3.setText(""
						+ ((pLYS3 - 65536) / 100));
			} else { // 正数
				glys3.setText(""
						+ Double.parseDouble("" + (pLYS3 / 100)));
			}
			String glysStr = byteToHex(data[260]) + byteToHex(data[261]);
			double pLYS = Double.valueOf(CHexConver.intValue(data[260], data[261]));
			if (glysStr.startsWith("F") || pLYS > 32768) { // 负数
				glys.setText(""
						+ ((pLYS - 65536) / 100));
			} else { // 正数
				glys.setText(""
						+ Double.parseDouble("" + (pLYS / 100)));
			}

		} catch (Exception nfe) {
		}

		// BCDN 平均功率 累积功率
		try {
			// The BCDN, average power and cumulative power values are word-swapped 32-bit numbers
			// at bytes 268 to 279, each divided by ten.
			double bcdnNum = hexToDecimal((byteToHex(data[270])
					+ byteToHex(data[271]) + byteToHex(data[268]) + byteToHex(data[269]))
					.toUpperCase());
			bcdn.setText(""
					+ Double.parseDouble("" + (bcdnNum / 10)));

			double pjglNum = hexToDecimal((byteToHex(data[274])
					+ byteToHex(data[275]) + byteToHex(data[272]) + byteToHex(data[273]))
					.toUpperCase());
			pjgl.setText(""
					+ Double.parseDouble("" + (pjglNum / 10)));

			double lsglNum = hexToDecimal((byteToHex(data[278])
					+ byteToHex(data[279]) + byteToHex(data[276]) + byteToHex(data[277]))
					.toUpperCase());
			lsgl.setText(""
					+ Double.parseDouble("" + (lsglNum / 10)));

			// Run time comes from three 16-bit words at bytes 262 to 267 and is joined without
			// zero padding, so 5, 3 and 9 show as "5:3:9".
			int yxsjHour = CHexConver.intValue(data[262], data[263]);
			int yxsjMinute = CHexConver.intValue(data[264], data[265]);
			int yxsjSecond = CHexConver.intValue(data[266], data[267]);
			yxsj.setText(yxsjHour + ":" + yxsjMinute + ":" + yxsjSecond);

		} catch (NumberFormatException nfe) {
		}

	}

	/**
	 * 十六进制字符串转十进制
	 */
	private static double hexToDecimal(String hex) {

		// Callers pass 4 or 8 uppercase hex digits. With 8 digits, intValue keeps only the low 32
		// bits, so the result is the two's-complement value whichever prefix is used; for example,
		// "FFFFFF9C" gives -100. With 4 digits and the "00" prefix, "0064" gives 100.
		if (hex.subSequence(0, 1).equals("F")) {
			return Double.valueOf(new BigInteger("FF" + hex, 16).intValue());
		} else {
			return Double.valueOf(new BigInteger("00" + hex, 16).intValue());
		}

	}

	/**
	 * 将byte转为16进制
	 */
	public static String byteToHex(byte b) {
		// Masking with 0xFF stops a negative byte from sign-extending, so (byte)0xF5 gives "f5"
		// rather than eight hex digits. Integer.toHexString returns lowercase, which is why
		// callers uppercase the result before calling hexToDecimal.
		String hex = Integer.toHexString(b & 0xFF);
		if (hex.length() < 2) {
			// Pads one-digit results so every byte contributes exactly two characters, for example
			// 0x0A becomes "0a". This keeps the concatenated strings at a fixed width of 4 or 8
			// digits.
			hex = '0' + hex;
		}
		return hex;
	}

	@Override
	public void onNotifyLineModel(boolean ret, int model) {
		// Only passes the line model result to the base class; nothing on this screen changes with
		// it.
		super.onNotifyLineModel(ret, model);
	}
}
