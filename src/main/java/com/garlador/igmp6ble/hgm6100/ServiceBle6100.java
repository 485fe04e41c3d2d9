/*
 * Bridges a user interface and a generator controller's register map. Requests arrive as Messages
 * on MyHandler, which runs on handlerThread's looper. Each request is sent either as USB bulk
 * transfers or through sendCommSync, using frames with function codes 03 (read), 06 (write), 05
 * and 01. Every request answers on uiHandler with a Bundle holding booleanValue and, where used,
 * bytes, percent and intValue. Configuration lives in four ConfigData6120N copies: dataC holds
 * defaults, dataP the edits, dataH the last device read and dataX the cloud edits. Cloud mode
 * chains asynchronous HTTP posts, each successful response starting the next request, so
 * multi-register reads and writes go strictly in order.
 */
package com.garlador.igmp6ble.hgm6100;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.BaseServiceBle;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Common;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.okHttpUtil.MyHttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Configuration writes send only the keys where the edited copy differs from the copy last read
 * from the controller, so a read must fill dataH before a write means anything.
 */
public class ServiceBle6100 extends BaseServiceBle {
	final static String TAG = "ServiceBle6120";

	/**
	 * dataP holds the values the UI reads and edits; dataH holds what the controller last reported
	 * and is the baseline for diffs and the stored password; dataX receives edits in cloud mode
	 * and is the source for writeConfigFromCloud.
	 */
	ConfigData6120N dataP, dataX, dataH; // 参数，当前参数
	/**
	 * Parsed once from the raw XML resource in onCreate; onCreate and ctrCreateConfig copy it into
	 * dataP, so it acts as the reset point and is not edited by the handler cases.
	 */
	ConfigData6120N dataC; // 厂家默认参数
	/**
	 * WDDW is written to the controller in place of dataP's value for key 2036 during a full
	 * configuration write.
	 */
	public int FDJLX = 0;
	public int WDDW = 0;
	long lastTime = 0L;

	public ServiceBle6100() {

	}

	/**
	 * Clients get a ServiceBleBinder here and call getService on it to reach this instance
	 * directly; the base onBind runs first.
	 */
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		super.onBind(intent);
		return new ServiceBleBinder();
	}

	/**
	 * Builds the request handler on handlerThread's looper, so handleMessage and its blocking
	 * sleeps and transfers stay off the caller's thread. dataP starts as a copy of the defaults,
	 * so getValue returns something before any device read.
	 */
	public void onCreate() {
		super.onCreate();
		serverHandler =initServerHandler(handlerThread.getLooper());
		Log.d(TAG, "onCreate");
		dataH = new ConfigData6120N();
		dataP = new ConfigData6120N();
		dataX = new ConfigData6120N();
		dataC = ConfigXmlPaser6120.parse(getResources().openRawResource(
				R.raw.config6120n));
		dataP.copyFrom(dataC);
	}

	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * uiHandler receives every reply. The handler cases and cloud callbacks call
	 * uiHandler.obtainMessage directly, so it must be set before the first request is sent.
	 */
	public void setHandler(SessionHandler theHandler) {
		uiHandler = theHandler;
	}

	/**
	 * Returned by onBind; getService hands back the enclosing service so callers can invoke its
	 * public control and cloud methods.
	 */
	public class ServiceBleBinder extends Binder {
		public ServiceBle6100 getService() {
			return ServiceBle6100.this;
		}
	}


	/**
	 * Builds a fresh Message rather than taking one from uiHandler's pool, and the overload below
	 * drops it silently while uiHandler is null.
	 */
	private void sendMsg(int what, Bundle data) {
		Message message = new Message();
		message.what = what;
		message.setData(data);
		sendMsg(message);
	}

	private void sendMsg(Message message) {
		if (uiHandler != null) {
			uiHandler.sendMessage(message);
		}
	}

	/**
	 * Dispatches requests by msg.what; the Bundle carries each case's parameters such as passWord,
	 * dateTime, hours, times, kWh and address.
	 */
	class MyHandler extends SessionHandler {
		final static String TAG = "MyHandler";

		public MyHandler() {
			super();
		}

		public MyHandler(Looper looper) {
			super(looper);
		}

		/**
		 * Synchronized on the handler, so one request finishes before the next begins. The locals
		 * b, bs, value and count collect the result, and most cases break to the shared reply at
		 * the end. The password mismatch in case 1, the USB failures of case 3 and case 4 return
		 * instead, posting their own reply or none.
		 */
		public synchronized void handleMessage(Message msg) {
			Message message;
			Bundle data, data1;
			String password;
			int value = 0;
			int count = 0;
			boolean b = false;
			byte[] bs = null;
			byte[] b1000 = null;
			byte[] b1106 = null;
			byte[] b2000 = null;

			data = msg.getData();
			// A missing passWord becomes an empty string, which cannot match the four-digit form
			// compared in case 1.
			password = data.getString("passWord", "");
			switch (msg.what) {

				// Posts percent 0 at once so the UI can show progress. It then rereads all three
				// configuration blocks into dataH, checks the password against the stored one, and
				// writes every differing key one at a time.
				case 1: // 写入全部配置
					Log.d(TAG, "写入配置!!!!!!!!!!");
					message = uiHandler.obtainMessage(msg.what);
					data1 = new Bundle();
					data1.putBoolean("booleanValue", true);
					data1.putInt("percent", 0);
					message.setData(data1);
					message.sendToTarget();


					if (isUSB) {
						// The USB path uses the service's own get03CommandHex, which returns a
						// list; only its first frame is sent. An empty list breaks out of the
						// switch, and the shared reply then reports booleanValue false.
						List<byte[]> sendBys = get03CommandHex(1000, 84);
						if (sendBys.size() <= 0) {
							break;
						}
						// Arrays.copyOf pads the frame with zeros to 64 bytes, the size of each
						// OUT transfer. The 300 ms sleep gives the controller time to answer
						// before the 192-byte IN read.
						byte[] byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						// Byte 2 of the reply is its data byte count. The request is repeated
						// up to three more times until it equals 0xA8; a reply still without it
						// ends the write as failed.
						int tries = 1;
						while (CHexConver.intValue(readBytes[2]) != 0xA8 && tries < 4) {
							tries++;
							sendBys = get03CommandHex(1000, 84);
							if (sendBys.size() <= 0) {
								break;
							}
							byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
							usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);

							readBytes = new byte[192];
							SystemClock.sleep(300);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						}
						if (CHexConver.intValue(readBytes[2]) != 0xA8) {
							break;
						}
						Log.e("03=====", "读取配置1000-----------------write " + CHexConver.byte2HexStr(readBytes, readBytes.length));
						// 84 registers are 168 data bytes (0xA8). copyOfRange(3, 192 - 21) takes
						// indexes 3 to 170, which is exactly those 168 bytes after the 3-byte
						// header.
						b1000 = Arrays.copyOfRange(readBytes, 3, readBytes.length - 21);
						// 1106-1153
						sendBys = get03CommandHex(1106, 48);
						if (sendBys.size() <= 0) {
							break;
						}
						byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						tries = 1;
						while (CHexConver.intValue(readBytes[2]) != 0x60 && tries < 4) {
							tries++;
							sendBys = get03CommandHex(1106, 48);
							if (sendBys.size() <= 0) {
								break;
							}
							byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
							usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);

							readBytes = new byte[192];
							SystemClock.sleep(300);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						}
						if (CHexConver.intValue(readBytes[2]) != 0x60) {
							break;
						}
						Log.e("03=====", "读取配置1106-----------------write " + CHexConver.byte2HexStr(readBytes, readBytes.length));
						// 48 registers are 96 bytes (0x60); the end index 192 - 93 = 99 gives
						// indexes 3 to 98, which is 96 bytes.
						b1106 = Arrays.copyOfRange(readBytes, 3, readBytes.length - 93);
						sendBys = get03CommandHex(2000, 49);
						if (sendBys.size() <= 0) {
							break;
						}
						byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						tries = 1;
						while (CHexConver.intValue(readBytes[2]) != 0x62 && tries < 4) {
							tries++;
							sendBys = get03CommandHex(2000, 49);
							if (sendBys.size() <= 0) {
								break;
							}
							byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
							usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
							readBytes = new byte[192];
							SystemClock.sleep(300);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						}
						if (CHexConver.intValue(readBytes[2]) != 0x62) {
							break;
						}
						Log.e("03=====", "读取配置2000-----------------write " + CHexConver.byte2HexStr(readBytes, readBytes.length));
						// 49 registers are 98 bytes (0x62); the end index 192 - 91 = 101 leaves
						// exactly 98 bytes after the header.
						b2000 = Arrays.copyOfRange(readBytes, 3, readBytes.length - 91);
					} else {
						// sendCommSync returns the reply data or null, and a null ends the case
						// with booleanValue false, as on the USB path.
						b1000 = sendCommSync(common.get03CommandHex(1000, 84));
						if (b1000 == null) {
							break;
						}
						b1106 = sendCommSync(common.get03CommandHex(1106, 48));
						if (b1106 == null) {
							break;
						}
						b2000 = sendCommSync(common.get03CommandHex(2000, 48));
						if (b2000 == null) {
							break;
						}
					}

					// dataH is refreshed just before the diff, so keys changed on the device since
					// the last read are compared against their current values.
					dataH.setValue(b1000, b1106, b2000);

					// "%04d" zero-pads the stored value; a stored 123 must be entered as "0123". A
					// mismatch posts what 15 with no data and returns, so no final reply follows.
					// The toast is skipped only when the entered text is "0318".
					if (!password.equals(String.format("%04d", dataH.getValue(1073)))) {
						if (!password.equals(String.format("%04d", 318))) {
							Toast.makeText(getApplicationContext(), R.string.label_mmcw, Toast.LENGTH_LONG).show();
						}
						message = uiHandler.obtainMessage(msg.what);
						message.what = 15;
						message.sendToTarget();
						return;
					}
					Log.d("dataP.toString", dataP.toString());
					// 开始更新配置

					List<Integer> keys = ConfigData6120N.getDifferentKeys(dataP, dataH);
					// new Integer(...) selects List.remove(Object); a plain int would call
					// remove(int index) and drop whatever sits at position 2000. The two keys are
					// removed so they can be appended at the end below.
					keys.remove(new Integer(2000));
					keys.remove(new Integer(2036));

					// 把参数号2000、2036放到最后写
					keys.add(Integer.valueOf(2036));
					// Both keys are appended even when they did not differ, so every full write
					// ends with 2036 and then 2000, and size1 counts them.
					keys.add(Integer.valueOf(2000));


					Iterator<Integer> it = keys.iterator();
					Log.d(TAG, "写入配置开始!!!!!!!!!!");

					// size1 includes keys the filters below skip, so the progress percent can stay
					// under 100 during the loop. The final reply sets percent to 100 through
					// count.
					int size1 = keys.size();
					int count1 = 0;
					boolean writeFailed = false;
					while (it.hasNext()) {
						Integer key = it.next();
						// Only keys inside the three blocks read above are written: 1000–1083,
						// 1106–1153 and 2000–2047. Keys below 1000, 1084–1105, 1154–1999 and 2048
						// and above are skipped without a message.
						if (key < 1000)
							continue;
						if ((key >= 1000 + 84) && (key < 1000 + 106))
							continue;
						if ((key >= 1000 + 154) && (key < 2000))
							continue;
						if ((key >= 2048))
							continue;

						// The password register is written only while setPasswordEnable is set;
						// the flag is cleared after the loop, so each password change needs it set
						// again.
						if ((key == 1073) && !setPasswordEnable)
							continue;

						// 2036 取 WDDW 的值
						if (key == 2036) {
							// 2036 is taken from the WDDW field, not from dataP, so what the UI
							// set through setValue for that key is not used.
							value = WDDW;
						} else {
							value = dataP.getValue(key);
						}
						Log.e(TAG, "写入配置数据是:!!!!!!!!!!!!!" + "key:" + key + "\tvalue:" + value);

						// The 400 ms pause before each write spaces consecutive write frames for
						// both transports.
						SystemClock.sleep(400);

						b = false;
						if (isUSB) {
							// rs holds the byte count the OUT transfer reports, and b later
							// reflects only that the frame went out, while the 0x06 echo check
							// decides failure.
							byte[] sendCommand = get06CommandHex(key, value);
							byte[] byteSendCommand = Arrays.copyOf(sendCommand, 64);
							int rs = usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 500);
							byte[] readBytes = new byte[192];
							SystemClock.sleep(200);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 800);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
							// Byte 1 of the reply echoes the function code, and the write is
							// repeated every 400 ms, up to three more times, until it reads 0x06.
							// The two reads share one buffer, so only the second read's bytes are
							// checked. A write still without 0x06 ends the write as failed.
							byte iFlg = readBytes[1];
							int tries = 1;
							while (iFlg != 0x06 && tries < 4) {
								tries++;
								SystemClock.sleep(400);
								byteSendCommand = Arrays.copyOf(get06CommandHex(key, value), 64);
								usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 500);
								SystemClock.sleep(300);
								usbConn.bulkTransfer(usbIn, readBytes, 192, 800);
								usbConn.bulkTransfer(usbIn, readBytes, 192, 800);
								iFlg = readBytes[1];
								Log.e("==========", "写入配置数据是:!!!!!!!!!!!!!" + "rs = :" + key);
							}
							if (iFlg != 0x06) {
								writeFailed = true;
								break;
							}
							b = rs > 0 ? true : false;
						} else {

							// On the non-USB path a null reply counts as a failed write and stops
							// the loop, leaving the remaining keys unwritten.
							byte[] sendBytes = common.get06CommandHex(key, value);
							if (sendCommSync(sendBytes) == null) {
								writeFailed = true;
								break;
							} else {
								b = true;
							}
						}
						// One progress message per written key. With 10 keys, the third write
						// posts percent 3 * 100 / 10 = 30; the size1 == 0 guard avoids division by
						// zero.
						count1 = count1 + 1;
						message = uiHandler.obtainMessage(msg.what);

						data1 = new Bundle();
						data1.putBoolean("booleanValue", b);
						data1.putInt("percent", size1 == 0 ? 100 : count1 * 100
								/ size1);
						message.setData(data1);
						message.sendToTarget();

					}
					// After the loop, the shared reply carries percent 100 and booleanValue =
					// !writeFailed. value is reset to 0, so intValue reports nothing from the
					// loop.
					Log.d(TAG, "写入配置结束!!!!!!!!!!" + "重置密码项");
					setPasswordEnable = false;
					value = 0;
					count = 100;
					b = !writeFailed;
					break;


				// Sends an 01 request for 0x50 starting at 0, padded to 8 bytes rather than 64. A
				// USB reply whose byte 1 is not 0x01 returns without any reply to the UI.
				case 3: // 通信检查
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get01CommandHex(0, 0X50), 8);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 500);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 800);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 800);
						if ((readBytes[1] & 0xff) != 0x01) {
							return;
						}
						// Byte 2 is the reply's data byte count; a count of 10 copies indexes 3 to
						// 12. A count running past the 192-byte buffer makes arraycopy throw, and
						// the case returns without replying.
						byte[] b01byte = new byte[readBytes[2] & 0xff];
						try {
							System.arraycopy(readBytes, 3, b01byte, 0, b01byte.length);
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						bs = b01byte;
						Log.e("01=====", "收到数据是-----------------" + CHexConver.byte2HexStr(b01byte, b01byte.length));


					} else {
						bs = sendCommSync(common.get01CommandHex(0, 0X50));
					}
					b = true;
					break;

				// historyRead posts its own messages with what 4, so the shared reply is skipped.
				case 4: // 读取报警记录
					historyRead();
					return;

				// Writes 0 to 10001 and then to 10000, in that order, stopping if the first fails.
				// On USB, copyOfRange always returns a 187-byte array, so only the non-USB path
				// can end on a null.
				case 5:
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(10001, 0), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(10001, 0));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(10000, 0), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(10000, 0));
					}
					if (bs == null) {
						break;
					}
					b = true;
					break;

				// Month is Calendar.MONTH + 1 because that field counts from 0; weekday is
				// DAY_OF_WEEK - 1, giving Sunday 0 through Saturday 6; the year goes out as its
				// offset from 2000. Fields are sent to 0x48–0x4E as year, month, day, weekday,
				// hour, minute, second, stopping at the first null.
				case 6: { // 设置控制器时间
					long dateTime = data.getLong("dateTime");
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(dateTime);
					int year = calendar.get(Calendar.YEAR);
					int month = calendar.get(Calendar.MONTH) + 1;
					int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
					int day = calendar.get(Calendar.DAY_OF_MONTH);
					int hour = calendar.get(Calendar.HOUR_OF_DAY);
					int minute = calendar.get(Calendar.MINUTE);
					int second = calendar.get(Calendar.SECOND);
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0x48, year - 2000), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0x48, year - 2000));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0x49, month), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0x49, month));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0x4A, day), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0x4A, day));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0x4B, weekday), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0x4B, weekday));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0x4C, hour), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0x4C, hour));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0x4D, minute), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0x4D, minute));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0x4E, second), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0x4E, second));
					}
					if (bs == null) {
						break;
					}
					b = true;
					break;
				}

				// hours is split into two decimal halves of four digits: 123456 becomes hoursH 12
				// and hoursL 3456. These are written to 0xC0 and 0xC1, with minutes to 0xC2. On
				// USB each frame is sent twice before a single read.
				case 7: { // 设置上次启动时间
					int hours = data.getInt("hours");
					int minutes = data.getInt("minutes");
					int hoursH = hours / 10000;
					int hoursL = hours % 10000;
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0xC0, hoursH), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0xC0, hoursH));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0xC1, hoursL), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0xC1, hoursL));
					}
					if (bs == null) {
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0xC2, minutes), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0xC2, minutes));
					}
					if (bs == null) {
						break;
					}
					b = true;
					break;
				}

				// times is split the same way and written to 0xC4 and 0xC5; 98765 gives 9 and
				// 8765. value keeps the input, so intValue in the reply echoes it.
				case 8: // 设置运行时间
					value = data.getInt("times");
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0xC4, value / 10000), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0xC4, value / 10000));
					}
					if (bs == null) {
						b = false;
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0xC5, value % 10000), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0xC5, value % 10000));
					}
					if (bs == null) {
						b = false;
						break;
					}
					b = true;
					break;

				// The kWh total is split into 0xC6 (value / 10000) and 0xC7 (value % 10000);
				// 250000 gives 25 and 0.
				case 9: { // 设置发电量
					value = data.getInt("kWh");
					int kwhH = value / 10000;
					int kwhL = value % 10000;
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0xC6, kwhH), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0xC6, kwhH));
					}
					if (bs == null) {
						b = false;
						break;
					}
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(get06CommandHex(0xC7, kwhL), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get06CommandHex(0xC7, kwhL));
					}
					if (bs == null) {
						b = false;
						break;
					}
					b = true;
					break;
				}

				// Both transports build the frame with common.get05CommandHex for the address from
				// the Bundle; on USB, b becomes true whatever the reply holds.
				case 13: { // 05 控制命令
					int address = data.getInt("address");
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(common.get05CommandHex(address), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 500);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get05CommandHex(address));
					}
					if (bs != null) {
						b = true;
					}
					break;
				}

				// Reads 85 registers from address 0. On USB, bs holds the 187 bytes after the
				// header, not just the reported count.
				case 14: // 读取基本运行状态
					if (isUSB) {
						byte[] byteSendCommand = Arrays.copyOf(common.get03CommandHex(0, 85), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
						Log.e("02=====", "基本运行状态-----------------" + CHexConver.byte2HexStr(bs, bs.length));
					} else {
						bs = sendCommSync(common.get03CommandHex(0, 85));
					}
					if (bs != null) {
						b = true;
					}
					break;

				// Reads register 1051; b is true only when the second data byte is non-zero, so a
				// zero register value reports booleanValue false.
				case 16:
					if (isUSB) {
						List<byte[]> sendBys = get03CommandHex(1051, 1);
						if (sendBys.size() <= 0) {
							break;
						}
						byte[] byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get03CommandHex(1051, 1));
					}
					if (bs != null && CHexConver.byte2Int(bs[1]) != 0) {
						b = true;
					}
					break;

				// getHdModelFromBle returns the success flag for the reply directly.
				case 18:
					Log.d(TAG, "WHAT_GET_DEV_MODEL");
					b = getHdModelFromBle();
					break;

				case 22:
					if (isUSB) {
						List<byte[]> sendBys = get03CommandHex(1052, 28);
						if (sendBys.size() <= 0) {
							break;
						}
						byte[] byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 1000);
						// 28 registers give 56 data bytes, and up to three retries are sent until
						// byte 2 reports that count; without it the read fails. Retries send the
						// unpadded command with a 100 ms pause and a 200 ms read.
						int tries = 1;
						while ((readBytes[2] & 0xff) != 56 && tries < 4) {
							tries++;
							byte[] sendBytes = common.get03CommandHex(1052, 28);
							usbConn.bulkTransfer(usbOut, sendBytes, sendBytes.length, 200);
							SystemClock.sleep(100);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 200);
						}
						if ((readBytes[2] & 0xff) != 56) {
							break;
						}
						// Here bs is sized from the reported byte count, so it is exactly 56
						// bytes, unlike the 187-byte slices in other USB cases.
						int length = readBytes[2] & 0xff;
						bs = new byte[length];
						System.arraycopy(readBytes, 3, bs, 0, length);
					} else {
						bs = sendCommSync(common.get03CommandHex(1052, 28));
					}
					if (bs != null) {
						b = true;
					}
					break;

				// Reads register 1080; its second data byte becomes intValue in the reply.
				case 23:
					if (isUSB) {
						List<byte[]> sendBys = get03CommandHex(1080, 1);
						if (sendBys.size() <= 0) {
							break;
						}
						byte[] byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
						usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
						byte[] readBytes = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
						bs = Arrays.copyOfRange(readBytes, 3, 190);
					} else {
						bs = sendCommSync(common.get03CommandHex(1080, 1));
					}
					if (bs != null) {
						value = CHexConver.byte2Int(bs[1]);
						b = true;
					}
					break;

				case 24:
					if (isUSB) {
						// Sends common's frame unpadded, not the 64-byte copy used elsewhere. The
						// 192-byte buffer is read twice, so the second reply overwrites the first.
						byte[] sendBytes = common.get03CommandHex(2000, 1);
						usbConn.bulkTransfer(usbOut, sendBytes, sendBytes.length, 200);
						bs = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, bs, 192, 500);
						usbConn.bulkTransfer(usbIn, bs, 192, 500);
						// Repeats up to three more times until byte 1 echoes function code 3; a
						// reply still without it leaves bs null. bs keeps the whole 192-byte
						// reply, header included. On Bluetooth nothing is sent and bs stays null.
						int tries = 1;
						while (bs[1] != 3 && tries < 4) {
							tries++;
							SystemClock.sleep(300);
							byte[] againBytes = common.get03CommandHex(2000, 1);
							usbConn.bulkTransfer(usbOut, againBytes, againBytes.length, 200);
							bs = new byte[192];
							SystemClock.sleep(300);
							usbConn.bulkTransfer(usbIn, bs, 192, 500);
						}
						if (bs[1] != 3) {
							bs = null;
						}
					}
					break;

				// Reads the three configuration blocks in order 1000, 1106, 2000 with the same
				// retries and byte counts as case 1, stopping at the first failure. In cloud mode
				// nothing is sent, and the three blocks passed on below stay null.
				case 0: // 读取全部配置
					if (!BaseApplication.isCloud) {
						if (isUSB) {
							//1000-1083
							List<byte[]> sendBys1000 = get03CommandHex(1000, 84);
							if(sendBys1000.size()<=0){
								break;
							}
							byte[]	byteSendCommand=Arrays.copyOf(sendBys1000.get(0),64);
							usbConn.bulkTransfer(usbOut,byteSendCommand,byteSendCommand.length,200);
							byte[] readBytes=new byte[192];
							SystemClock.sleep(300);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
							int tries = 1;
							while (CHexConver.intValue(readBytes[2]) != 0xA8 && tries < 4) {
								tries++;
								sendBys1000 = get03CommandHex(1000, 84);
								if(sendBys1000.size()<=0){
									break;
								}
								byteSendCommand=Arrays.copyOf(sendBys1000.get(0),64);
								usbConn.bulkTransfer(usbOut,byteSendCommand,byteSendCommand.length,200);
								readBytes=new byte[192];
								SystemClock.sleep(300);
								usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);

							}
							if (CHexConver.intValue(readBytes[2]) != 0xA8) {
								break;
							}
							Log.e("03=====","读取配置1000-----------------"+CHexConver.byte2HexStr(readBytes,readBytes.length));
							b1000 = Arrays.copyOfRange(readBytes, 3, readBytes.length - 21);
						} else {
							b1000 = sendCommSync(common.get03CommandHex(1000, 84));
						}
						if (b1000 == null) {
							break;
						}

						if (isUSB) {
							// 1106-1153
							List<byte[]> sendBys1106 = get03CommandHex(1106, 48);
							if(sendBys1106.size()<=0){
								break;
							}
							byte[] byteSendCommand=Arrays.copyOf(sendBys1106.get(0),64);
							usbConn.bulkTransfer(usbOut,byteSendCommand,byteSendCommand.length,200);
							byte[] readBytes=new byte[192];
							SystemClock.sleep(300);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
							int tries = 1;
							while (CHexConver.intValue(readBytes[2]) != 0x60 && tries < 4) {
								tries++;
								sendBys1106 = get03CommandHex(1106, 48);
								if(sendBys1106.size()<=0){
									break;
								}
								byteSendCommand=Arrays.copyOf(sendBys1106.get(0),64);
								usbConn.bulkTransfer(usbOut,byteSendCommand,byteSendCommand.length,200);

								readBytes=new byte[192];
								SystemClock.sleep(300);
								usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
							}
							if (CHexConver.intValue(readBytes[2]) != 0x60) {
								break;
							}
							Log.e("03=====","读取配置1106-----------------"+CHexConver.byte2HexStr(readBytes,readBytes.length));
							b1106 = Arrays.copyOfRange(readBytes, 3, readBytes.length - 93);
						} else {
							b1106 = sendCommSync(common.get03CommandHex(1106, 48));
						}
						if (b1106 == null) {
							break;
						}

						if (isUSB) {
							List<byte[]> sendBys2000 = get03CommandHex(2000, 49);
							if(sendBys2000.size()<=0){
								break;
							}
							byte[] byteSendCommand=Arrays.copyOf(sendBys2000.get(0),64);
							usbConn.bulkTransfer(usbOut,byteSendCommand,byteSendCommand.length,200);
							byte[] readBytes=new byte[192];
							SystemClock.sleep(300);
							usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
							int tries = 1;
							while (CHexConver.intValue(readBytes[2]) != 0x62 && tries < 4) {
								tries++;
								sendBys2000 = get03CommandHex(2000, 49);
								if(sendBys2000.size()<=0){
									break;
								}
								byteSendCommand=Arrays.copyOf(sendBys2000.get(0),64);
								usbConn.bulkTransfer(usbOut,byteSendCommand,byteSendCommand.length,200);
								readBytes=new byte[192];
								SystemClock.sleep(300);
								usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);

							}
							if (CHexConver.intValue(readBytes[2]) != 0x62) {
								break;
							}
							Log.e("03=====","读取配置2000-----------------"+CHexConver.byte2HexStr(readBytes,readBytes.length));
							b2000 = Arrays.copyOfRange(readBytes, 3, readBytes.length - 91);
						} else {
							b2000 = sendCommSync(common.get03CommandHex(2000, 48));
						}
						if (b2000 == null) {
							break;
						}
					}

					// dataH and dataP both take the blocks, dataP gets 1073 set to 318, and dataP
					// is then copied from dataH. That copy runs last, so whatever copyFrom carries
					// over from dataH replaces the two earlier dataP updates.
					Log.d("dataP.toString", dataP.toString());
					dataH.setValue(b1000, b1106, b2000);
					dataP.setValue(b1000, b1106, b2000);
					dataP.setValue(1073, 318);
					dataP.copyFrom(dataH);
					b = true;
					break;


				default:
					break;

			}

			// Shared reply for every case that breaks out of the switch. bytes holds bs and may be
			// null; percent is count (100 only after case 1); intValue is value. Both branches of
			// the following if store the same flag.
			message = uiHandler.obtainMessage(msg.what);
			data1 = new Bundle();
			if (b) {
				data1.putBoolean("booleanValue", b);
			} else {
				data1.putBoolean("booleanValue", b);
			}
			data1.putByteArray("bytes", bs);
			data1.putByteArray("bytes01", null);
			data1.putByteArray("bytes03", null);
			data1.putInt("percent", count);
			data1.putInt("intValue", value);
			message.setData(data1);
			message.sendToTarget();
		}
	}

	/**
	 * Called from onCreate to build the handler that receives every request.
	 */
	@Override
	protected SessionHandler initServerHandler(Looper looper) {
		return new MyHandler(looper);

	}

	/**
	 * 从云端获取配置1000-1083
	 */
	public void getConfigFromCloud1000(final int what) {
		// Starts the cloud read chain 1000 → 1106 → 2000. Each step posts a 03 frame as hex
		// through MyHttpRequest's JSON, with the host id, an index byte from common and the UUID.
		// With what 26 the chain ends in writeConfigFromCloud; any other what loads the blocks and
		// reports success under that what.
		Common common =Common.getInstance();
		String commandHex = Common.byte2hex(common.get03CommandHex(1000, 84, BaseApplication.MKDZ));
		   byte index=common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(index), BaseApplication.mUUID, commandHex);

		Log.e("ServiceBle61201000send", str);

		// A new client with 40-second timeouts is built per request. enqueue runs the callbacks on
		// OkHttp's worker threads, so replies reach the UI through uiHandler messages.
		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.e("onFailure", "----------");
				// A network failure posts booleanValue false to what (1 for a write, 26) and
				// ends the chain.
				reTry = 3;
				sendCloudFailed(26 == what ? 1 : what);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				// The hex reply is the first comma-separated field of obj.params; bytes after the
				// 3-byte header, as many as byte 2 reports, form the block.
				final String msgBack = response.body().string();
				Log.e("ServiceBle61201000get", msgBack);


				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						JSONObject j = jsonOBJ.optJSONObject("obj");
						String params = j.optString("params");
						String data = params.split(",")[0];
						byte[] replyBytes = Common.hexStringToByte(data);
						// A reply shorter than 3 bytes yields an empty block. A count larger than
						// the bytes present makes arraycopy throw into the empty catch, which
						// leaves config1000 at its earlier value and skips the 400 ms pause before
						// the next step.
						int length = replyBytes.length > 2 ? (replyBytes[2] & 0xFF) : 0;
						byte[] b1000 = new byte[length];
						try {
							System.arraycopy(replyBytes, 3, b1000, 0, b1000.length);

							config1000 = b1000;

							Thread.sleep(400);
						} catch (Exception e) {
						}
						getConfigFromCloud1106(what);

					} else {
						// A message ending in "005" is retried, up to three times in one read. Any
						// other failure posts booleanValue false to what (1 for a write, 26) and ends
						// the chain.
						if (jsonOBJ.optString("msg").endsWith("005") && reTry-- > 0) {
							getConfigFromCloud1000(what);
						} else {
							reTry = 3;
							jsonBackFaild(jsonOBJ);
							Message message = uiHandler.obtainMessage(26 == what ? 1 : what);
							Bundle bundle = new Bundle();
							bundle.putBoolean("booleanValue", false);
							message.setData(bundle);
							message.sendToTarget();

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The blocks collected by the cloud chain, shared across its callbacks; getConfigFromCloud2000
	 * passes all three to dataH and, on a plain read, to dataP.
	 */
	private byte[] config1000, config1106, config2000;
	// "005" replies (the controller did not answer) still resent in one cloud read; reset to 3 when
	// the read ends.
	private int reTry = 3;

	/**
	 * 从云端获取配置1106-1153
	 */
	private void getConfigFromCloud1106(final int what) {
		// Second step, reached only after a successful 1000 read; it reads 48 registers from 1106
		// and pauses 600 ms after a good copy before starting the 2000 step.
		Common common =Common.getInstance();
		String commandHex = Common.byte2hex(common.get03CommandHex(1106, 48, BaseApplication.MKDZ));
		byte index=common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);
		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.e("onFailure", "----------");
				reTry = 3;
				sendCloudFailed(26 == what ? 1 : what);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				Log.e("ServiceBle6120", msgBack);

				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						JSONObject j = jsonOBJ.optJSONObject("obj");
						String params = j.optString("params");
						String data = params.split(",")[0];
						byte[] replyBytes = Common.hexStringToByte(data);
						int length = replyBytes.length > 2 ? (replyBytes[2] & 0xFF) : 0;
						byte[] b1106 = new byte[length];
						try {
							System.arraycopy(replyBytes, 3, b1106, 0, b1106.length);

							config1106 = b1106;

							Thread.sleep(600);

						} catch (Exception e) {
						}
						getConfigFromCloud2000(what);

					} else {
						if (jsonOBJ.optString("msg").endsWith("005") && reTry-- > 0) {
							getConfigFromCloud1106(what);
						} else {
							reTry = 3;
							jsonBackFaild(jsonOBJ);
							Message message = uiHandler.obtainMessage(26 == what ? 1 : what);
							Bundle bundle = new Bundle();
							bundle.putBoolean("booleanValue", false);
							message.setData(bundle);
							message.sendToTarget();

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 从云端获取配置2000
	 */

	private void getConfigFromCloud2000(final int what) {
		// Final step, reading 49 registers from 2000. With what 26, dataH is refreshed and
		// writeConfigFromCloud diffs against it. Otherwise dataP and dataX are aligned with dataH,
		// so later cloud edits differ from dataH only in the keys the user changed.
		Common common =Common.getInstance();
		String commandHex = Common.byte2hex(common.get03CommandHex(2000, 49, BaseApplication.MKDZ));
		byte index=common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.e("onFailure", "----------");
				reTry = 3;
				sendCloudFailed(26 == what ? 1 : what);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				Log.e("ServiceBle6120", msgBack);
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						JSONObject j = jsonOBJ.optJSONObject("obj");
						String params = j.optString("params");
						String data = params.split(",")[0];
						byte[] replyBytes = Common.hexStringToByte(data);
						int length = replyBytes.length > 2 ? (replyBytes[2] & 0xFF) : 0;
						byte[] b2000 = new byte[length];
						try {
							System.arraycopy(replyBytes, 3, b2000, 0, b2000.length);
							config2000 = b2000;
						} catch (Exception e) {
						}
						// Reset here so the next cloud read starts with the full three "005"
						// retries.
						reTry = 3;
						if (what == 26) {
							dataH.setValue(config1000, config1106, config2000);
							writeConfigFromCloud();
						} else {
							// 初始时
							dataH.setValue(config1000, config1106, config2000);
							dataP.setValue(config1000, config1106, config2000);
							dataP.setValue(1073, 318);
							dataP.copyFrom(dataH);
							dataX.copyFrom(dataH);
							Message message = uiHandler.obtainMessage(what);
							Bundle bundle = new Bundle();
							bundle.putBoolean("booleanValue", true);
							message.setData(bundle);
							message.sendToTarget();
						}

					} else {
						if (jsonOBJ.optString("msg").endsWith("005") && reTry-- > 0) {
							getConfigFromCloud2000(what);
						} else {
							reTry = 3;
							jsonBackFaild(jsonOBJ);
							Message message = uiHandler.obtainMessage(26 == what ? 1 : what);
							Bundle bundle = new Bundle();
							bundle.putBoolean("booleanValue", false);
							message.setData(bundle);
							message.sendToTarget();

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Number of keys in the current cloud write; updataConfig's callbacks read it to detect the
	 * last key and compute percent.
	 */
	int totalSize = 0;

	/**
	 * 一键写入配置
	 */
	public void writeConfigFromCloud() {
		// Diffs dataX against dataH; when nothing differs it posts success on what 26 at once
		// without any request.
		List<Integer> keyList = ConfigData6120N.getDifferentKeys(dataX, dataH);
		totalSize = keyList.size();
		if (totalSize == 0) {
			Message message = uiHandler.obtainMessage(26);
			Bundle data;
			data = new Bundle();
			data.putBoolean("booleanValue", true);
			message.setData(data);
			message.sendToTarget();
			return;
		}
		updataConfig(keyList, 0);

	}

	/**
	 * Writes keyList[index] from dataX and recurses on success, so keys go out one at a time in
	 * list order; index must be below keyList.size(). Progress posts what 26 with booleanValue
	 * false and percent index * 100 / totalSize; the last key posts true. Four keys give percents
	 * 0, 25 and 50, then true.
	 */
	private void updataConfig(final List<Integer> keyList, final int index) {
		byte[] sendCommand = common.get06CommandHex(keyList.get(index), dataX.getValue(keyList.get(index)),BaseApplication.WRITEMKDZ);
		String commandHex = Common.byte2hex(sendCommand);
		Log.e("updataConfig, s = " + commandHex, "key = " + keyList.get(index) + ", value = " + dataX.getValue(keyList.get(index)));
		byte number = common.getIndexByte();

		final long start = System.currentTimeMillis();
		final String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);

		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.e("onFailure", "----------");
				// A failed request reports the write failed (what 1, false).
				sendCloudFailed(1);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				Log.e("onResponse", "response = +" + response.toString() + "," + " " + " key "+ "----------" + keyList.get(index) + ", value = " + dataP.getValue(keyList.get(index)));
				// A response arriving more than 14 s after this request started resends the same
				// key without reading the body, so slow answers are retried without a limit.
				if (System.currentTimeMillis() - start > 14000) {
					updataConfig(keyList, index);
					return;
				}

				// A response without success ends the write and reports it failed (what 1); otherwise
				// it counts as a completed write.
				boolean isSuccess = false;
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					isSuccess = jsonOBJ.optBoolean("success");
					if (!isSuccess) {
						jsonBackFaild(jsonOBJ);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (!isSuccess) {
					sendCloudFailed(1);
					return;
				}
				// The write is finished when the key just confirmed is the last one, index
				// totalSize - 1.
				if (index + 1 >= totalSize) {
					Message message = uiHandler.obtainMessage(26);
					Bundle data;
					data = new Bundle();
					data.putBoolean("booleanValue", true);
					message.setData(data);
					message.sendToTarget();
				} else {

					Message message = uiHandler.obtainMessage(26);
					Bundle data = new Bundle();
					data.putBoolean("booleanValue", false);
					data.putInt("percent", (index) * 100 / (totalSize));
					message.setData(data);
					message.sendToTarget();
					updataConfig(keyList, index + 1);

				}
			}
		});

	}


	/**
	 * 读取发动机基本信息
	 */
	public void readData() {
		// Reads 85 registers from address 0 through the cloud and posts what 14 with the data
		// bytes. Network failures and replies without success post nothing.
		Common common =Common.getInstance();
		String commandHex = Common.byte2hex(common.get03CommandHex(0, 85, BaseApplication.MKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						JSONObject j = jsonOBJ.optJSONObject("obj");
						String params = j.optString("params");
						String data = params.split(",")[0];
						byte[] replyBytes = Common.hexStringToByte(data);
						Log.e("ServiceBle6120", "data = " + CHexConver.byte2HexStr(replyBytes));
						// Rejects replies shorter than the 3-byte header or whose byte count
						// exceeds the bytes present, so the copy below cannot run past the array.
						if (replyBytes.length < 3 || (replyBytes[2] & 0xFF) > replyBytes.length - 3) {
							return;
						}
						int length = (replyBytes[2] & 0xFF);
						byte[] b1000 = new byte[length];
						System.arraycopy(replyBytes, 3, b1000, 0, b1000.length);
						Log.e("ServiceBle6120", "b = " + CHexConver.byte2HexStr(b1000));

						Message message = uiHandler.obtainMessage(14);
						Bundle bundle = new Bundle();
						bundle.putBoolean("booleanValue", true);
						bundle.putByteArray("bytes", b1000);
						message.setData(bundle);
						message.sendToTarget();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * 读取报警记录
	 */

	private void historyRead() {
		// Reads the alarm record count, then fetches the records in chunks and posts what 4: false
		// with no bytes on a failed read, true with the bytes on success. The data message built
		// just above is replaced before anything is sent.
		int value, size;
		byte[] bs = null;
		ArrayList<byte[]> byteList = new ArrayList<byte[]>();
		Bundle data;
		Message message;
		data = new Bundle();
		message = uiHandler.obtainMessage(4);
		message.setData(data);
		if (isUSB) {
			// Reads 2 registers at 10000. The second data byte gives the record count (value), and
			// the fourth gives size, which is capped at value below.
			List<byte[]> sendBys = get03CommandHex(10000, 2);
			if (sendBys.size() <= 0) {
				return;
			}
			usbOut.getMaxPacketSize();
			byte[] byteSendCommand = sendBys.get(0);
			byteSendCommand = Arrays.copyOf(byteSendCommand, 64);
			int sentLength=usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
			byte[] readBytes = new byte[192];
			SystemClock.sleep(300);
			usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
			usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
			// Retries up to three more times until byte 1 echoes function code 3; a reply
			// still without it fails the read.
			int tries = 1;
			while (readBytes[1] != 0x03 && tries < 4) {
				tries++;

				sendBys = get03CommandHex(10000, 2);
				if (sendBys.size() <= 0) {
					return;
				}
				 byteSendCommand=Arrays.copyOf(sendBys.get(0),64);
				 sentLength=usbConn.bulkTransfer(usbOut,byteSendCommand,byteSendCommand.length,200);
				 readBytes=new byte[192];
				SystemClock.sleep(300);
				usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
				usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
			}

			Log.e("03dao10000","       "+"发送的内容是:"+CHexConver.byte2HexStr(sendBys.get(0), sendBys.get(0).length)+"\t实际发送长度是"+sentLength);
			Log.e("03dao10000","收到数据是-----------------"+CHexConver.byte2HexStr(readBytes,readBytes.length));
			// Keeps indexes 3 to 189 of the 192-byte reply, 187 bytes, so bs[1] and bs[3] are the
			// second and fourth data bytes.
			bs=Arrays.copyOfRange(readBytes,3,readBytes.length-2);
			if (readBytes[1] != 0x03) {
				bs = null;
			}
		}else{
		bs = sendCommSync(common.get03CommandHex(10000, 2));

	}
		if (bs == null) {
			data = new Bundle();
			message = uiHandler.obtainMessage(4);
			data.putBoolean("booleanValue", false);
			message.setData(data);
			message.sendToTarget();
			return;
		} else {
			// A zero count posts success with an empty byte array and sends no record requests.
			value = CHexConver.byte2Int(bs[1]);
			if (value==0){
				data = new Bundle();
				message = uiHandler.obtainMessage(4);
				data.putBoolean("booleanValue", true);
				data.putByteArray("bytes", new byte[0]);
				message.setData(data);
				message.sendToTarget();
				return;
			}
		}
		size = CHexConver.byte2Int(bs[3]);
		if (size > value) {
			size = value;
		}

		// 按每次最多 93 个寄存器分段读取
		int readSize = value * 21;

		// Each record spans 21 registers, read from 10002 in chunks of at most 93; (n + 92) / 93
		// rounds up. For 10 records: 210 registers give 3 chunks of 93, 93 and 24, starting at
		// 10002, 10095 and 10188.
		int readItem = (readSize + 92) / 93;

		// An exact multiple leaves remainder 0, so the last chunk is a full 93; 31 records give
		// 651 registers in 7 chunks of 93.
		int lastCount = readSize % 93;
		lastCount = (lastCount == 0) ? 93 : lastCount;

		int count = 93;
		for (int i = 0; i < readItem; i++) {
			if (i == (readItem - 1)) {
				count = lastCount;
			}

			byte[] sendAlarmBytes;
			if (isUSB) {
				int start = i * 93 + 10002;
				List<byte[]> sendBys = get03CommandHex(start, count);
				if (sendBys.size() <= 0) {
					return;
				}
				usbOut.getMaxPacketSize();
				byte[]	byteSendCommand=Arrays.copyOf(sendBys.get(0),64);
				int sentLength=usbConn.bulkTransfer(usbOut,byteSendCommand,byteSendCommand.length,200);
				byte[] readBytes=new byte[192];
				SystemClock.sleep(300);
				usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
				usbConn.bulkTransfer(usbIn, readBytes, 192, 2000);
				int itemSize;
				itemSize=readBytes[2]&0xff;
				// A reply reporting 0 data bytes is re-requested up to three more times until
				// data arrives; still without data the read fails.
				int tries = 1;
				while (itemSize == 0 && tries < 4) {
					tries++;
					sendBys = get03CommandHex(start, count);
					if (sendBys.size() <= 0) {
						return;
					}
					byteSendCommand = Arrays.copyOf(sendBys.get(0), 64);
					sentLength=usbConn.bulkTransfer(usbOut, byteSendCommand, byteSendCommand.length, 200);
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, readBytes, readBytes.length, 2000);
					usbConn.bulkTransfer(usbIn, readBytes, readBytes.length, 2000);
					itemSize = readBytes[2] & 0xff;
				}
				Log.e("03dao12222","       "+"发送的内容是:"+CHexConver.byte2HexStr(sendBys.get(0), sendBys.get(0).length)+"\t实际发送长度是"+sentLength);

				Log.e("03dao12222","收到数据是-----------------"+CHexConver.byte2HexStr(readBytes,readBytes.length));

				// itemSize is the reply's byte count; a full chunk of 93 registers is 186 bytes,
				// ending at index 188 of the 192-byte buffer.
				sendAlarmBytes=Arrays.copyOfRange(readBytes,3,itemSize+3);
				if (itemSize == 0) {
					sendAlarmBytes = null;
				}
			}else{
				sendAlarmBytes = common
						.get03CommandHex(i * 93 + 10002, count);
				sendAlarmBytes = sendCommSync(sendAlarmBytes);
			}
			if (sendAlarmBytes != null) {
				byteList.add(sendAlarmBytes);
			} else {
				data = new Bundle();
				message = uiHandler.obtainMessage(4);
				data.putBoolean("booleanValue", false);
				message.setData(data);
				message.sendToTarget();


				return;
			}
		}

		// The chunks are joined in order. No bytes gives success without bytes; fewer than size *
		// 8 bytes posts false but still sends what arrived (5 records need at least 40). Otherwise
		// success with all bytes.
		byte[] totalBytes = CHexConver.connectByteArrays(byteList);
		if (totalBytes.length == 0) {
			data = new Bundle();
			message = uiHandler.obtainMessage(4);
			data.putBoolean("booleanValue", true);
			message.setData(data);
			message.sendToTarget();
			return;
		} else if (totalBytes.length < (size * 8)) {
			data = new Bundle();
			message = uiHandler.obtainMessage(4);
			data.putBoolean("booleanValue", false);
			data.putByteArray("bytes", totalBytes);
			message.setData(data);
			message.sendToTarget();


			return;
		}
		data = new Bundle();
		message = uiHandler.obtainMessage(4);
		data.putBoolean("booleanValue", true);
		data.putByteArray("bytes", totalBytes);
		message.setData(data);
		message.sendToTarget();
	}

	/**
	 * 设置上次启动时间
	 */
	public void setLaunchedTimeH1(final int hour, final int minute) {
		// Cloud form of handler case 7, chained: 0xC0 gets hour / 10000, then setLaunchedTimeH2
		// sends 0xC1 and setLaunchedTimeM sends 0xC2. Each step runs only after the previous one
		// succeeds; failures end the chain without notice.
		int hour1;
		hour1 = hour / 10000;
		Common common = Common.getInstance();
		String commandHex = Common.byte2hex(common.get06CommandHex(0xC0, hour1, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						setLaunchedTimeH2(hour, minute);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Sends the lower four decimal digits, hour % 10000; 123456 gives 3456.
	 */
	public void setLaunchedTimeH2(int hour, final int minute) {
		int hour2;
		hour2 = hour % 10000;
		Common common = Common.getInstance();
		String commandHex = Common.byte2hex(common.get06CommandHex(0xC1, hour2, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						setLaunchedTimeM(minute);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Last link of the launch-time chain; on success it sets isFinish and calls sendMyBroadcast,
	 * the only completion signal for these cloud writes.
	 */
	public void setLaunchedTimeM(int minute) {
		Common common = Common.getInstance();
		String commandHex = Common.byte2hex(common.get06CommandHex(0xC2, minute, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {
						isFinish = true;
						sendMyBroadcast();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});


	}

	/**
	 * 设置运行时间
	 */
	public void setRunTime1(final int times) {
		// Cloud form of handler case 8: writes times / 10000 to 0xC4, then setRunTime2 writes the
		// remainder to 0xC5 and signals through isFinish and sendMyBroadcast.
		Common common = Common.getInstance();
		String commandHex = Common.byte2hex(common.get06CommandHex(0xC4, times / 10000, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						setRunTime2(times);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * 98765 sends 8765 here after 9 went to 0xC4.
	 */
	public void setRunTime2(final int times) {
		Common common = Common.getInstance();
		String commandHex = Common.byte2hex(common.get06CommandHex(0xC5, times % 10000, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {
						isFinish = true;
						sendMyBroadcast();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}


	/**
	 * 设置发电量
	 */
	public void setKWH1(final int kwh) {
		// Cloud form of handler case 9: kwh / 10000 goes to 0xC6, then setKWH2 sends kwh % 10000
		// to 0xC7 and signals completion.
		Common common = Common.getInstance();
		String commandHex = Common.byte2hex(common.get06CommandHex(0xC6, kwh / 10000, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {
						setKWH2(kwh);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Completes the kWh pair; only a successful response sets isFinish.
	 */
	public void setKWH2(final int kwh) {
		Common common = Common.getInstance();
		String commandHex = Common.byte2hex(common.get06CommandHex(0xC7, kwh % 10000, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						isFinish = true;
						sendMyBroadcast();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Starts the cloud time chain: year, month, day, weekday, hour, minute at 0x48–0x4D. Each link
	 * rebuilds a Calendar from the same dateTime, so every field comes from one instant. Unlike
	 * handler case 6, no seconds register is written.
	 */
	public void  setTimeY(final long dateTime) {
		int year;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTime);
		Common common = Common.getInstance();
		year = calendar.get(Calendar.YEAR);
		String commandHex = Common.byte2hex(common.get06CommandHex(0x48,
				year - 2000, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {
						setTimeM(dateTime);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Calendar.MONTH counts from 0, hence the + 1.
	 */
	public void  setTimeM(final long dateTime) {
		int month;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTime);
		Common common = Common.getInstance();
		month = calendar.get(Calendar.MONTH) + 1;
		String commandHex = Common.byte2hex(common.get06CommandHex(0x49, month, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {
						setTimeD(dateTime);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	public void  setTimeD(final long dateTime) {
		int day;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTime);
		Common common = Common.getInstance();
		// 日
		day = calendar.get(Calendar.DAY_OF_MONTH);
		String commandHex = Common.byte2hex(common.get06CommandHex(0x4A, day, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {
						setTimeDofW(dateTime);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * DAY_OF_WEEK runs from 1 (Sunday) to 7, so the value sent is 0–6.
	 */
	public void setTimeDofW(final long dateTime) {
		int dayOfWeek;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTime);
		Common common = Common.getInstance();
		// 星期
		dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		String commandHex = Common.byte2hex(common.get06CommandHex(0x4B, dayOfWeek, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						setTimeH(dateTime);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	public void setTimeH(final long dateTime) {
		int hourOfDay;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTime);
		Common common = Common.getInstance();

		hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		String commandHex = Common.byte2hex(common.get06CommandHex(0x4C, hourOfDay, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						setTimeMinte(dateTime);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Last link of the time chain; on success it sets isFinish and calls sendMyBroadcast.
	 */
	public void setTimeMinte(final long dateTime) {
		int minute;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTime);
		Common common = Common.getInstance();
		// 分
		minute = calendar.get(Calendar.MINUTE);
		String commandHex = Common.byte2hex(common.get06CommandHex(0x4D, minute, BaseApplication.WRITEMKDZ));
		byte number = common.getIndexByte();

		String str = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(number), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle6120", str);


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS)
				.build();
		//post方式提交的数据
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath)
				.post(body)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				final String msgBack = response.body().string();
				try {
					JSONObject jsonOBJ = new JSONObject(msgBack);
					boolean isSuccess = jsonOBJ.optBoolean("success");
					if (isSuccess) {

						isFinish = true;
						sendMyBroadcast();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}



	/**
	 * Acts only on a change from disconnected to connected: it posts what 17 and asks for the
	 * device model. connectStateDev is updated afterward, so repeated true calls do nothing.
	 */
	void setConnectStateDev(boolean isConnected) {
		if (!connectStateDev && isConnected) {
			Message message = uiHandler.obtainMessage(17);
			Bundle data;
			data = new Bundle();
			data.putBoolean("booleanValue", true);
			message.setData(data);
			message.sendToTarget();
			ctrGetDevModel();
		}
		connectStateDev = isConnected;

	}


	/******************************* UIControl ***************************************/

	@Override
	public int getValue(int key) {
		// Values come from dataP, the edited copy, not from the controller's last read in dataH.
		Log.d("dataP.toString", dataP.toString());
		return dataP.getValue(key);
	}

	/**
	 * dataP always takes the value. In cloud mode dataX takes it too, since writeConfigFromCloud
	 * diffs dataX against dataH.
	 */
	@Override
	public void setValue(int key, int value) {
		if (BaseApplication.isCloud) {
			dataX.setValue(key, value);
		}

		dataP.setValue(key, value);
	}

	@Override
	public int getPasswordHardWare() {
		// Reflects the last read into dataH, so it is only meaningful after a read has filled it.
		return dataH.getValue(1073);
	}



	/**
	 * Resets dataP to the defaults parsed at startup and posts what 20 with flag_int 1.
	 */
	@Override
	public void ctrCreateConfig() {
		Log.d(TAG, "ctrCreateConfig()");

		dataP.copyFrom(dataC);

		Bundle data;
		Message message;

		data = new Bundle();
		data.putBoolean("booleanValue", true);
		data.putInt("flag_int", 1);
		message = uiHandler.obtainMessage(20);
		if (message != null) {
			message.setTarget(uiHandler);
			message.setData(data);
			message.sendToTarget();
		}

	}

	/**
	 * Replaces dataP with the object parsed from the file rather than copying into it. On any
	 * exception nothing is posted and fileLoc keeps its earlier value.
	 */
	@Override
	public void ctrOpenCfg(String fileLoc) {

		Bundle data;
		Message message;
		data = new Bundle();
		data.putInt("flag_int", 2);

		try {
			InputStream inputStream = new FileInputStream(fileLoc);
			try {
				dataP = ConfigXmlPaser6120.parse(inputStream);
			} finally {
				inputStream.close();
			}

			data.putBoolean("booleanValue", true);
			message = uiHandler.obtainMessage(21);
			if (message != null) {
				message.setTarget(uiHandler);
				message.setData(data);
				message.sendToTarget();
			}

			// Stored only after a successful parse, so a failed open leaves the previous file
			// location in place.
			this.fileLoc = fileLoc;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Serializes dataP to the given path, creating folders as needed, and posts what 19 with
	 * success and the path in either case.
	 */
	@Override
	public void ctrSaveFile(String fileLoc) {

		this.fileLoc = fileLoc;
		boolean success = false;
		File file = new File(this.fileLoc);
		if (!file.exists()) {
			FileUtils.createFileAndFolder(file);
		}
		try {
			ConfigXmlSerializer6120.serialize(dataP, file);
			success = true;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed serialization deletes the file, so a partial XML file is not left behind.
		if (!success) {
			file.delete();
		}

		Message message = uiHandler.obtainMessage(19);
		Bundle data = new Bundle();
		data.putBoolean("booleanValue", success);
		data.putString("fileLoc", this.fileLoc);
		message.setData(data);
		message.sendToTarget();

	}

	@Override
	public int getHdModel() {
		return devModel;
	}

	/**
	 * Clears fileLoc when the model changes. Posts what 18 only when the model or the CAN flag
	 * changed and uiHandler is set.
	 */
	public void setHdModel(int hdModel, boolean iscan) {
		if (hdModel != devModel) {
			fileLoc = null;
		}
		if (isCAN != iscan || hdModel != devModel) {
			devModel = hdModel;
			isCAN = iscan;
			if (uiHandler == null)
				return;
			Bundle data = new Bundle();
			data.putInt("model", hdModel);
			data.putBoolean("booleanValue", true);
			Message message = uiHandler.obtainMessage(18);
			if (message != null) {
				message.setData(data);
				message.setTarget(uiHandler);
				message.sendToTarget();
			}
		}

	}

	/**
	 * Updates devModel and clears fileLoc on a change. It sets conName on dataC, dataP and dataH
	 * for models 0 and 1 only; other values leave the names as they were, and dataX is never
	 * renamed.
	 */
	@Override
	public void switchHDModel(int hdModel) {
		if (devModel != hdModel) {
			devModel = hdModel;
			fileLoc = null;
		}
		if (hdModel == 0) {
			dataC.conName = "HGM6110N/NC/CAN";
			dataP.conName = "HGM6110N/NC/CAN";
			dataH.conName = "HGM6110N/NC/CAN";
		} else if (hdModel == 1) {
			dataC.conName = "HGM6120N/NC/CAN";
			dataP.conName = "HGM6120N/NC/CAN";
			dataH.conName = "HGM6120N/NC/CAN";
		}
	}
}
