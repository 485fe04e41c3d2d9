/*
 * Handles configuration, clock, counter and history requests for a controller, reached either by
 * USB bulk transfers or through sendCommSync. A third route sends the same register commands as
 * JSON over HTTP to a cloud server. UI code binds, sets uiHandler and posts Messages to the
 * MyHandler built in onCreate. handleMessage runs the command sequence for msg.what on that
 * handler's looper and answers with a Message carrying the same code and booleanValue, bytes,
 * percent and intValue. Four ConfigData400 snapshots are shared: dataC holds resource defaults,
 * dataH the last device read, dataP the working values that setValue edits and ctrSaveFile saves,
 * and dataX the cloud-side edits. Multi-step cloud operations chain OkHttp callbacks, each
 * successful reply starting the next step.
 */
package com.garlador.igmp6ble.hgm400;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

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

public class ServiceBle400 extends BaseServiceBle {
	final static String TAG = "ServiceBle400";

	/**
	 * dataC is parsed once in onCreate and is the template that ctrCreateConfig restores into
	 * dataP. dataH is overwritten by every full device or cloud read and is the reference that
	 * writes diff against. dataP is what getValue and setValue use, what ctrSaveFile serializes
	 * and the value source for case 1 writes. dataX only receives edits when
	 * BaseApplication.isCloud is set, and is the value source for writeConfigFromCloud.
	 */
	ConfigData400 dataH, dataP, dataX, dataC;

	/**
	 * The base class handles the bind first. The returned binder's getService hands back this
	 * instance itself, so a bound client calls the service's methods directly in the same process
	 * rather than through IPC.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		super.onBind(intent);
		return new ServiceBleBinder();
	}

	public class ServiceBleBinder extends Binder {
		public ServiceBle400 getService() {
			return ServiceBle400.this;
		}
	}

	/**
	 * serverHandler gets a MyHandler on handlerThread's looper, so requests posted to it run one
	 * at a time on that looper's thread. SystemClock.sleep and the blocking transfers in
	 * handleMessage stall that thread only. The snapshots are built after the handler, before any
	 * request can arrive from a bound client.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		serverHandler = initServerHandler(handlerThread.getLooper());
		Log.d(TAG, "onCreate");

		dataH = new ConfigData400();
		dataP = new ConfigData400();
		dataX = new ConfigData400();

		// The defaults come from the packaged config420 raw resource through ConfigXmlPaser400,
		// and dataC keeps that parse result for later resets.
		InputStream inputStream = getResources().openRawResource(R.raw.config420);
		dataC = ConfigXmlPaser400.parse(inputStream);
		// dataP starts from the resource defaults, so getValue returns them before any device,
		// file or cloud read has filled it.
		dataP.copyFrom(dataC);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Every reply in this class goes to this handler. handleMessage and most helpers call
	 * uiHandler.obtainMessage with no null check, so it must be set before the first request is
	 * posted.
	 */
	@Override
	public void setHandler(SessionHandler uiHandler) {
		this.uiHandler = uiHandler;
	}

	/**
	 * Wraps a code and bundle in a new Message and hands it to sendMsg(Message), which silently
	 * drops it while no uiHandler is set.
	 */
	private void sendMsg(int what, Bundle bundle) {
		Message message = new Message();
		message.what = what;
		message.setData(bundle);
		sendMsg(message);
	}

	private void sendMsg(Message msg) {
		if (uiHandler != null) {
			uiHandler.sendMessage(msg);
		}
	}

	@Override
	protected SessionHandler initServerHandler(Looper looper) {
		return new MyHandler(looper);
	}

	/**
	 * Acts only on the false to true transition. It posts code 17 with booleanValue true, then
	 * asks for the device model through ctrGetDevModel. Repeated true calls while already
	 * connected post nothing, and the stored flag is always updated so the next transition is
	 * detected.
	 */
	void setConnectStateDev(boolean flag) {
		if (!connectStateDev && flag) {
			Message message = uiHandler.obtainMessage(17);
			Bundle bundle = new Bundle();
			bundle.putBoolean("booleanValue", true);
			message.setData(bundle);
			message.sendToTarget();
			ctrGetDevModel();
		}
		connectStateDev = flag;
	}

	// handler class
	class MyHandler extends SessionHandler {
		final static String TAG = "MyHandler";

		public MyHandler() {
			super();
		}

		public MyHandler(Looper looper) {
			super(looper);
		}

		/**
		 * Each case issues its device commands and either sets bytes, percent and intValue or
		 * clears finalFlag. Control then falls to the single reply at the end. Case 4 returns
		 * early because historyRead posts its own replies, and a few catch blocks return without
		 * any reply. The method is synchronized and runs on the looper thread.
		 */
		@Override
		public synchronized void handleMessage(Message msg) {
			msg.getData().getString("passWord", "");
			// These defaults are what the final reply carries for any case that leaves them alone:
			// bytes null, percent 0, intValue 0 and success true. A case reports failure only by
			// clearing finalFlag before breaking out of the switch.
			byte[] bytes = null;
			int percent = 0;
			int intValue = 0;
			boolean finalFlag = true;
			switch (msg.what) {
			// Reads the three configuration blocks in a fixed order: 84 registers from 1000, 69
			// from 1101, then 50 from 2000. A failure at any step breaks out with finalFlag false
			// before dataH or dataP is touched, so a partial read never reaches the snapshots.
			case 0: {
				Log.d(TAG + "----", "读取配置!!!!!!!!!!");
				byte[] bytes00;
				byte[] bytes01;
				byte[] bytes03;
				if (isUSB) {
					SystemClock.sleep(1000);
					// The USB path uses this class's list-returning get03CommandHex and sends only
					// its first entry. The sendCommSync path uses common's byte-array version
					// instead.
					List<byte[]> send03b = get03CommandHex(1000, 84);
					if (send03b.size() <= 0) {
						finalFlag = false;
						break;
					}
					byte[] sends = send03b.get(0);
					// Arrays.copyOf pads the command with zeros, or truncates it, to exactly 64
					// bytes, giving the USB out transfer a fixed packet size.
					byte[] cmd = Arrays.copyOf(sends, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					Log.e("03dao1000", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					// Both reads fill the same 192-byte buffer. The bytes checked afterwards are
					// whatever the later read left there, and the function code is then expected
					// at index 1.
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					Log.e("03dao1000", "收到数据是-----------------"
							+ CHexConver.byte2HexStr(usbrecieve, 192));
					// Resent up to three more times until a function 03 reply arrives; a block
					// still without one stops the chain with finalFlag false.
					int tries = 1;
					while (usbrecieve[1] != 3 && tries < 4) {
						tries++;
						// If the rebuilt command list comes back empty, the loop ends with the
						// unmatched buffer, and the read fails.
						SystemClock.sleep(1000);
						send03b = get03CommandHex(1000, 84);
						if (send03b.size() <= 0) {
							break;
						}
						sends = send03b.get(0);
						cmd = Arrays.copyOf(sends, 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						Log.e("03dao1000", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
						usbrecieve = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						Log.e("03dao1000", "收到数据是-----------------"
								+ CHexConver.byte2HexStr(usbrecieve, 192));
					}
					if (usbrecieve[1] != 3) {
						finalFlag = false;
						break;
					}
					// Data starts after a three-byte header, so indices 3 to 170 give 168 bytes,
					// which is 84 registers of two bytes each.
					bytes00 = Arrays.copyOfRange(usbrecieve, 3, 171);
				} else {
					// On this route a null result from sendCommSync is the only failure signal the
					// code checks for.
					bytes00 = sendCommSync(common.get03CommandHex(1000, 84));
				}
				if (bytes00 == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					SystemClock.sleep(1000);
					List<byte[]> send03b = get03CommandHex(1101, 69);
					if (send03b.size() <= 0) {
						finalFlag = false;
						break;
					}
					byte[] sends = send03b.get(0);
					byte[] cmd = Arrays.copyOf(sends, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					Log.e("03dao1111", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					Log.e("03dao1111", "收到数据是-----------------"
							+ CHexConver.byte2HexStr(usbrecieve, 192));
					int tries = 1;
					while (usbrecieve[1] != 3 && tries < 4) {
						tries++;
						SystemClock.sleep(1000);
						send03b = get03CommandHex(1101, 69);
						if (send03b.size() <= 0) {
							break;
						}
						sends = send03b.get(0);
						cmd = Arrays.copyOf(sends, 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						Log.e("03dao1111", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
						usbrecieve = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						Log.e("03dao1111", "收到数据是-----------------"
								+ CHexConver.byte2HexStr(usbrecieve, 192));
					}
					if (usbrecieve[1] != 3) {
						finalFlag = false;
						break;
					}
					// Indices 3 to 140 give 138 bytes, which is 69 registers × 2 bytes.
					bytes01 = Arrays.copyOfRange(usbrecieve, 3, 141);
				} else {
					bytes01 = sendCommSync(common.get03CommandHex(1101, 69));
				}
				if (bytes01 == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					SystemClock.sleep(1000);
					List<byte[]> send03b = get03CommandHex(2000, 50);
					if (send03b.size() <= 0) {
						finalFlag = false;
						break;
					}
					byte[] sends = send03b.get(0);
					byte[] cmd = Arrays.copyOf(sends, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					Log.e("03dao2000", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					Log.e("03dao2000", "收到数据是-----------------"
							+ CHexConver.byte2HexStr(usbrecieve, 192));
					int tries = 1;
					while (usbrecieve[1] != 3 && tries < 4) {
						tries++;
						SystemClock.sleep(1000);
						send03b = get03CommandHex(2000, 50);
						if (send03b.size() <= 0) {
							break;
						}
						sends = send03b.get(0);
						cmd = Arrays.copyOf(sends, 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						Log.e("03dao2000", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
						usbrecieve = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						Log.e("03dao2000", "收到数据是-----------------"
								+ CHexConver.byte2HexStr(usbrecieve, 192));
					}
					if (usbrecieve[1] != 3) {
						finalFlag = false;
						break;
					}
					// Indices 3 to 102 give 100 bytes, which is 50 registers × 2 bytes.
					bytes03 = Arrays.copyOfRange(usbrecieve, 3, 103);
				} else {
					bytes03 = sendCommSync(common.get03CommandHex(2000, 50));
				}
				if (bytes03 == null) {
					finalFlag = false;
					break;
				}

				Log.d("dataP.toString", dataP.toString());
				// Both snapshots are filled from the same three blocks. dataP then has register
				// 1073 set to 318, and finally copyFrom(dataH) is applied to it, so the hardware
				// values are the last step applied to the working copy.
				dataH.setValue(bytes00, bytes01, bytes03);
				dataP.setValue(bytes00, bytes01, bytes03);
				dataP.setValue(1073, 318);
				dataP.copyFrom(dataH);
				break;
			}

			// Writes the working configuration to the device. It first re-reads all three blocks
			// into dataH, then sends one function 06 write per register where dataP differs from
			// that fresh read. Only values that differ from the device's current state go out.
			case 1: {
				Log.d("MyHandler----", "写入配置!!!!!!!!!!");
				// Before any transfer, the UI receives code 1 with success and percent 0 so it can
				// open progress. Each written item then posts its own progress message with the
				// same code.
				Message startMessage = uiHandler.obtainMessage(msg.what);
				Bundle startBundle = new Bundle();
				startBundle.putBoolean("booleanValue", true);
				startBundle.putInt("percent", 0);
				startMessage.setData(startBundle);
				startMessage.sendToTarget();

				byte[] bytes00;
				byte[] bytes01;
				byte[] bytes03;
				// Unlike case 0, the three USB reads run back to back inside one branch and reuse
				// the same send03b, sends, cmd and tries variables. Any read that still lacks
				// function code 3 after its retries ends the write before anything is sent.
				if (isUSB) {
					SystemClock.sleep(1000);
					List<byte[]> send03b = get03CommandHex(1000, 84);
					if (send03b.size() <= 0) {
						finalFlag = false;
						break;
					}
					byte[] sends = send03b.get(0);
					byte[] cmd = Arrays.copyOf(sends, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					Log.e("03dao1000", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					Log.e("03dao1000", "收到数据是-----------------"
							+ CHexConver.byte2HexStr(usbrecieve, 192));
					int tries = 1;
					while (usbrecieve[1] != 3 && tries < 4) {
						tries++;
						SystemClock.sleep(1000);
						send03b = get03CommandHex(1000, 84);
						if (send03b.size() <= 0) {
							break;
						}
						sends = send03b.get(0);
						cmd = Arrays.copyOf(sends, 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						Log.e("03dao1000", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
						usbrecieve = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						Log.e("03dao1000", "收到数据是-----------------"
								+ CHexConver.byte2HexStr(usbrecieve, 192));
					}
					if (usbrecieve[1] != 3) {
						finalFlag = false;
						break;
					}
					bytes00 = Arrays.copyOfRange(usbrecieve, 3, 171);

					SystemClock.sleep(1000);
					send03b = get03CommandHex(1101, 69);
					if (send03b.size() <= 0) {
						finalFlag = false;
						break;
					}
					sends = send03b.get(0);
					cmd = Arrays.copyOf(sends, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					Log.e("03dao1111", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
					usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					Log.e("03dao1111", "收到数据是-----------------"
							+ CHexConver.byte2HexStr(usbrecieve, 192));
					tries = 1;
					while (usbrecieve[1] != 3 && tries < 4) {
						tries++;
						SystemClock.sleep(1000);
						send03b = get03CommandHex(1101, 69);
						if (send03b.size() <= 0) {
							break;
						}
						sends = send03b.get(0);
						cmd = Arrays.copyOf(sends, 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						Log.e("03dao1111", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
						usbrecieve = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						Log.e("03dao1111", "收到数据是-----------------"
								+ CHexConver.byte2HexStr(usbrecieve, 192));
					}
					if (usbrecieve[1] != 3) {
						finalFlag = false;
						break;
					}
					bytes01 = Arrays.copyOfRange(usbrecieve, 3, 141);

					SystemClock.sleep(1000);
					send03b = get03CommandHex(2000, 50);
					if (send03b.size() <= 0) {
						finalFlag = false;
						break;
					}
					sends = send03b.get(0);
					cmd = Arrays.copyOf(sends, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					Log.e("03dao2000", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
					usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					Log.e("03dao2000", "收到数据是-----------------"
							+ CHexConver.byte2HexStr(usbrecieve, 192));
					tries = 1;
					while (usbrecieve[1] != 3 && tries < 4) {
						tries++;
						SystemClock.sleep(1000);
						send03b = get03CommandHex(2000, 50);
						if (send03b.size() <= 0) {
							break;
						}
						sends = send03b.get(0);
						cmd = Arrays.copyOf(sends, 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						Log.e("03dao2000", "发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length));
						usbrecieve = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						Log.e("03dao2000", "收到数据是-----------------"
								+ CHexConver.byte2HexStr(usbrecieve, 192));
					}
					if (usbrecieve[1] != 3) {
						finalFlag = false;
						break;
					}
					bytes03 = Arrays.copyOfRange(usbrecieve, 3, 103);
				} else {
					bytes00 = sendCommSync(common.get03CommandHex(1000, 84));
					if (bytes00 == null) {
						finalFlag = false;
						break;
					}
					bytes01 = sendCommSync(common.get03CommandHex(1101, 69));
					if (bytes01 == null) {
						finalFlag = false;
						break;
					}
					bytes03 = sendCommSync(common.get03CommandHex(2000, 50));
					if (bytes03 == null) {
						finalFlag = false;
						break;
					}
				}
				// Only dataH is refreshed here. dataP keeps the user's edits, so the diff below
				// compares intended values against what the device holds now.
				dataH.setValue(bytes00, bytes01, bytes03);

				// The key list is whatever ConfigData400.getDifferentKeys reports for dataP
				// against dataH. Its order decides the write order and its size feeds the progress
				// percentage.
				List<Integer> changedContent = ConfigData400.getDifferentKeys(
						dataP, dataH);
				Iterator ite = changedContent.iterator();
				// totalItem counts every differing key, including keys the range test below skips.
				// With 10 differing keys of which 5 pass the test, the last progress message
				// reports 50.
				int totalItem = changedContent.size();
				Log.e("---------", "size = " + changedContent.size());
				int itemIndex = 0;
				while (ite.hasNext()) {

					Integer key = (Integer) ite.next();
					// Only keys inside the three blocks just read are written: 1000 to 1083, 1101
					// to 1169 and 2000 to 2049. For example 1090 and 2050 are skipped, while 1105
					// is written.
					if (key.intValue() >= 1000
							&& (key.intValue() < 1084 || key.intValue() >= 1101)
							&& (key.intValue() < 1170 || key.intValue() >= 2000)
							&& key.intValue() < 2050) {
						// the password item is only written when explicitly enabled
						if (key.intValue() == 1073 && setPasswordEnable == false) {
							continue;
						}

						// The value comes from dataP, the working copy, never from dataH.
						Integer value = dataP.getValue(key);
						Log.e("MyHandler", "写入配置数据是:!!!!!!!!!!!!!" + "key:" + key
								+ "\t" + "value:" + value);
						boolean itemFlag;
						if (isUSB) {
							// On USB each write command is truncated or padded to 8 bytes and sent
							// twice, 200 ms apart. No reply is read, and only the first transfer's
							// return value is kept.
							byte[] cmdb = get06CommandHex(key, value);
							byte[] cmd = Arrays.copyOf(cmdb, 8);
							SystemClock.sleep(200);
							int transferSize = usbConn.bulkTransfer(usbOut,
									cmd, cmd.length, 1000);
							// A positive byte count from bulkTransfer counts as success for this
							// item. The outcome is reported per item in the progress message, and
							// a failed item does not stop the loop or clear finalFlag.
							itemFlag = transferSize > 0 ? true : false;
							byte[] cmdb1 = get06CommandHex(key, value);
							byte[] cmd1 = Arrays.copyOf(cmdb1, 8);
							SystemClock.sleep(200);
							usbConn.bulkTransfer(usbOut, cmd1, cmd1.length, 1000);
						} else {
							if (sendCommSync(common.get06CommandHex(key,
									value)) == null) {
								// This break leaves only the while loop. The code after it still
								// runs: setPasswordEnable is reset and percent becomes 100, while
								// finalFlag reports the failure.
								finalFlag = false;
								break;
							}
							itemFlag = true;
						}
						// itemIndex only grows for keys actually written, so progress is itemIndex
						// × 100 / totalItem. With 4 keys all written, the messages report 25, 50,
						// 75 and 100.
						itemIndex++;
						Message message = uiHandler.obtainMessage(msg.what);
						Bundle bundle = new Bundle();
						bundle.putBoolean("booleanValue", itemFlag);
						bundle.putInt("percent", totalItem == 0 ? 100
								: itemIndex * 100 / totalItem);
						message.setData(bundle);
						message.sendToTarget();
					}
				}
				Log.d("MyHandler", "写入配置结束!!!!!!!!!!" + "重置密码项");
				// The password register is only written when setPasswordEnable is set for this
				// pass. Resetting it after the loop means a later write skips 1073 unless the flag
				// is set again.
				setPasswordEnable = false;
				// The shared reply at the end reports 100, marking the whole write as finished, in
				// the same message as finalFlag.
				percent = 100;
				break;
			}

			// Sends a function 01 request for 80 items from address 0, padded to 8 bytes. The
			// retries pad to 64 instead, and reuse the same receive buffer without clearing it.
			case 3:
				if (isUSB) {
					byte[] cmd = Arrays.copyOf(get01CommandHex(0, 40 * 2), 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					int data = usbrecieve[2] & 0xff;
					// Byte 2 is taken as the data length. The request repeats up to three more
					// times until a non-zero length arrives; without one, bytes stays null as for
					// a BLE read with no reply.
					int tries = 1;
					while (data == 0 && tries < 4) {
						tries++;
						cmd = Arrays.copyOf(get01CommandHex(0, 40 * 2), 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						data = usbrecieve[2] & 0xff;
					}
					if (data == 0) {
						break;
					}

					try {
						// The copied length is byte 2 of the reply, so a reply giving 10 yields
						// bytes holding indices 3 to 12. An exception in this copy returns without
						// posting any reply.
						bytes = new byte[data];
						System.arraycopy(usbrecieve, 3, bytes, 0, data);
					} catch (Exception e) {
						return;
					}
				} else {
					// On the sendCommSync route bytes is whatever that call returns, including
					// null. Unlike most cases, no null check clears finalFlag here.
					bytes = sendCommSync(common.get01CommandHex(0, 40 * 2));
				}
				break;

			// historyRead posts its own code 4 replies, so this returns instead of breaking, which
			// skips the shared reply at the end.
			case 4:
				historyRead();
				return;

			// Two function 06 writes with value 0 are sent, to 10001 and then to 10000. The second
			// runs only if the first produced a non-null result. On USB a result is always a
			// 187-byte slice, so only the sendCommSync route can stop early.
			case 5:
				if (isUSB) {
					byte[] cmd = Arrays.copyOf(get06CommandHex(10001, 0), 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(10001, 0));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				if (isUSB) {
					byte[] cmd = Arrays.copyOf(get06CommandHex(10000, 0), 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(10000, 0));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				break;

			case 6: {
				// The time to send comes from the bundle's dateTime. Bundle.getLong gives 0 when
				// the key is absent, so a missing value writes the fields of the epoch in the
				// device's time zone.
				Long dateTime = msg.getData().getLong("dateTime");
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(dateTime);

				int year = calendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. DAY_OF_WEEK is 1 for
				// Sunday, so subtracting 1 gives Sunday as 0 and Saturday as 6.
				int month = calendar.get(Calendar.MONTH) + 1;
				int dofweek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
				int dofmonth = calendar.get(Calendar.DATE);
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int min = calendar.get(Calendar.MINUTE);
				int sec = calendar.get(Calendar.SECOND);

				if (isUSB) {
					// The year is written to register 72 as its offset from 2000. Month, day of
					// month, day of week, hour, minute and second follow in registers 73 to 78.
					byte[] cmdb = get06CommandHex(72, year - 2000);
					byte[] cmd = Arrays.copyOf(cmdb, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(72,
							year - 2000));
				}
				// Each field is written by its own command and checked in turn. A failure stops
				// the chain with finalFlag false, and the fields already sent stay written on the
				// device.
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				if (isUSB) {
					byte[] cmdb = get06CommandHex(73, month);
					byte[] cmd = Arrays.copyOf(cmdb, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(73, month));
				}

				if (bytes == null) {
					finalFlag = false;
					break;
				}
				if (isUSB) {
					byte[] cmdb = get06CommandHex(74, dofmonth);
					byte[] cmd = Arrays.copyOf(cmdb, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(74, dofmonth));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					byte[] cmdb = get06CommandHex(75, dofweek);
					byte[] cmd = Arrays.copyOf(cmdb, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(75, dofweek));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					byte[] cmdb = get06CommandHex(76, hour);
					byte[] cmd = Arrays.copyOf(cmdb, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(76, hour));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					byte[] cmdb = get06CommandHex(77, min);
					byte[] cmd = Arrays.copyOf(cmdb, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(77, min));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					byte[] cmdb = get06CommandHex(78, sec);
					byte[] cmd = Arrays.copyOf(cmdb, 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(78, sec));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				break;
			}

			// Hours above 9999 are split across two registers because each write carries one
			// value. For 123456 hours, register 192 gets 12 and register 193 gets 3456. The
			// minutes go to 194, and a final write of 0 goes to 195.
			case 7: {
				int hours = msg.getData().getInt("hours");
				int minutes = msg.getData().getInt("minutes");

				int hours_w = hours / 10000;
				int hours_d = hours % 10000;

				if (isUSB) {
					// These USB writes are cut to 8 bytes and read back once, unlike the 64-byte,
					// two-read writes of case 6. A later step also waits 300 ms before sending.
					byte[] cmdb = get06CommandHex(192, hours_w);
					byte[] cmd = Arrays.copyOf(cmdb, 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(192, hours_w));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				if (isUSB) {
					SystemClock.sleep(300);
					byte[] cmdb = get06CommandHex(193, hours_d);
					byte[] cmd = Arrays.copyOf(cmdb, 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(193, hours_d));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					SystemClock.sleep(300);
					byte[] cmdb = get06CommandHex(194, minutes);
					byte[] cmd = Arrays.copyOf(cmdb, 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common
							.get06CommandHex(194, minutes));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					SystemClock.sleep(300);
					// The last write sends 0 to register 195. It runs only after the three value
					// writes produced results.
					byte[] cmdb = get06CommandHex(195, 0);
					byte[] cmd = Arrays.copyOf(cmdb, 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(195, 0));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				break;
			}

			case 8:
				// intValue keeps the requested count, so the shared reply echoes it. The count is
				// split as in case 7: 54321 sends 5 to register 196 and 4321 to register 197.
				intValue = msg.getData().getInt("times");

				if (isUSB) {
					byte[] cmdb = get06CommandHex(196, intValue / 10000);
					byte[] cmd = Arrays.copyOf(cmdb, 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(196,
							intValue / 10000));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				if (isUSB) {
					byte[] cmdb = get06CommandHex(197, intValue % 10000);
					byte[] cmd = Arrays.copyOf(cmdb, 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(197,
							intValue % 10000));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				break;

			case 9: {
				// The energy value is split at 10000 like the counters: 98765 sends 9 to register
				// 198 and 8765 to register 199. intValue echoes the full value in the reply.
				intValue = msg.getData().getInt("kWh");

				int kWhw = intValue / 10000;
				int kWhd = intValue % 10000;

				if (isUSB) {
					byte[] cmdb = get06CommandHex(198, kWhw);
					byte[] cmd = Arrays.copyOf(cmdb, 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(198, kWhw));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				if (isUSB) {
					// The second register of this pair waits 400 ms before sending and before
					// reading, instead of the 300 ms used elsewhere.
					SystemClock.sleep(400);
					byte[] cmdb = get06CommandHex(199, kWhd);
					byte[] cmd = Arrays.copyOf(cmdb, 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(400);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get06CommandHex(199, kWhd));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				break;
			}

			case 13: {
				// The address comes from the bundle, 0 if absent, and is sent with
				// common.get05CommandHex on both routes. The USB command is padded to 64 bytes
				// with a single read.
				int address = msg.getData().getInt("address");
				if (isUSB) {
					byte[] cmd = Arrays.copyOf(common.get05CommandHex(address), 64);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
				} else {
					bytes = sendCommSync(common.get05CommandHex(address));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				break;
			}

			// Reads 85 registers from address 0. The reply's bytes are the raw 187-byte slice
			// after the header on USB, whatever length the device actually reported.
			case 14:
				if (isUSB) {
					byte[] cmd = Arrays.copyOf(common.get03CommandHex(0, 85), 8);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					// The request for 85 registers from 0 repeats up to three more times until
					// byte 2 (the data length) is non-zero; a reply still without it fails.
					int tries = 1;
					while ((usbrecieve[2] & 0xff) == 0 && tries < 4) {
						tries++;
						cmd = Arrays.copyOf(common.get03CommandHex(0, 85), 8);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					}
					if ((usbrecieve[2] & 0xff) == 0) {
						finalFlag = false;
						break;
					}
					try {
						// copyOfRange pads with zeros past the data actually received, so bytes is
						// always 187 long on this route.
						bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
					} catch (Exception e) {
						return;
					}
				} else {
					bytes = sendCommSync(common.get03CommandHex(0, 85));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				break;

			case 16:
				// Reads the single register 1104. On USB an empty command list fails at once;
				// otherwise the reply slice is taken after one read.
				if (isUSB) {
					List<byte[]> send03b = get03CommandHex(1104, 1);

					if (send03b.size() > 0) {
						byte[] sends = send03b.get(0);
						byte[] cmd = Arrays.copyOf(sends, 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						byte[] usbrecieve = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
					} else {
						finalFlag = false;
						break;
					}
				} else {
					bytes = sendCommSync(common.get03CommandHex(1104, 1));
				}
				// Success needs a non-null result whose second data byte is non-zero. For a
				// one-register read that is the low byte of register 1104, so a stored 0 is
				// reported as failure.
				if (bytes == null || CHexConver.byte2Int(bytes[1]) == 0) {
					finalFlag = false;
				}
				break;

			case 18:
				// The outcome of getHdModelFromBle becomes finalFlag, and the shared reply posts
				// it under code 18.
				finalFlag = getHdModelFromBle();
				Log.e(TAG, "WHAT_GET_DEV_MODEL : " + finalFlag);
				break;

			// Reads 112 / 4 = 28 registers from 1052, which is 56 bytes of data. That is why the
			// USB check wants byte 2 to equal 0x38.
			case 22:
				if (isUSB) {
					// This USB command is sent as built, without padding to 8 or 64 bytes.
					byte[] cmd = common.get03CommandHex(1052, 112 / 4);
					usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					byte[] usbrecieve = new byte[192];
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					// retry up to three more times until a reply with 56 data bytes arrives; a
					// reply still without them fails
					int tries = 1;
					while (usbrecieve[2] != 0x38 && tries < 4) {
						tries++;
						cmd = common.get03CommandHex(1052, 112 / 4);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						SystemClock.sleep(100);

						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 200);
					}
					if (usbrecieve[2] != 0x38) {
						finalFlag = false;
						break;
					}
					// At this point datalen is always 56, so bytes holds indices 3 to 58 of the
					// reply. An exception in the copy returns without posting any reply.
					int datalen = usbrecieve[2] & 0xff;
					bytes = new byte[datalen];
					Log.e("==========",
							CHexConver.byte2HexStr(usbrecieve));
					try {
						System.arraycopy(usbrecieve, 3, bytes, 0, datalen);
					} catch (Exception e) {
						return;
					}
				} else {
					bytes = sendCommSync(common.get03CommandHex(1052, 112 / 4));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}

				break;

			case 23:
				// Reads the single register 1080. The USB path sends the first entry of the
				// command list padded to 64 bytes and reads twice into the same buffer.
				if (isUSB) {
					List<byte[]> send03b = get03CommandHex(1080, 1);

					if (send03b.size() > 0) {
						byte[] sends = send03b.get(0);
						byte[] cmd = Arrays.copyOf(sends, 64);
						usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
						byte[] usbrecieve = new byte[192];
						SystemClock.sleep(300);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
						bytes = Arrays.copyOfRange(usbrecieve, 3, 190);
					} else {
						finalFlag = false;
						break;
					}
				} else {
					bytes = sendCommSync(common.get03CommandHex(1080, 1));
				}
				if (bytes == null) {
					finalFlag = false;
					break;
				}
				// The reply's intValue carries the second data byte, the low byte of register 1080
				// for a one-register read, converted by CHexConver.byte2Int.
				intValue = CHexConver.byte2Int(bytes[1]);
				break;

			// An unknown code still gets a reply, under its own code with booleanValue false.
			default:
				finalFlag = false;
				break;
			}

			// All cases that break out of the switch end here. The reply carries the request's own
			// code, so the UI matches answers to requests by code. bytes01 and bytes03 are always
			// sent as null.
			Message message = uiHandler.obtainMessage(msg.what);
			Bundle bundle = new Bundle();
			bundle.putBoolean("booleanValue", finalFlag);
			bundle.putByteArray("bytes", bytes);
			bundle.putByteArray("bytes01", null);
			bundle.putByteArray("bytes03", null);
			bundle.putInt("percent", percent);
			bundle.putInt("intValue", intValue);
			message.setData(bundle);
			message.sendToTarget();

		}

	}

	// ////////////////////////////////////////////////////////////////////////////////////////
	//
	// 对dataP的操作

	@Override
	public int getValue(int address) {
		Log.d("dataP.toString", dataP.toString());
		return dataP.getValue(address);
	}

	/**
	 * dataX is only updated while BaseApplication.isCloud is set. writeConfigFromCloud later diffs
	 * dataX against dataH, so edits made with isCloud unset are not part of a cloud write.
	 */
	@Override
	public void setValue(int address, int value) {
		if (BaseApplication.isCloud) {
			dataX.setValue(address, value);
		}

		dataP.setValue(address, value);
	}

	/**
	 * Reads register 1073 from dataH, the last values fetched from the device, not from the edited
	 * dataP.
	 */
	@Override
	public int getPasswordHardWare() {
		return dataH.getValue(1073);
	}

	/**
	 * Reads the history header and record blocks, then posts one code 4 reply with booleanValue
	 * and, on success, the records rotated so the block after the current index comes first. Every
	 * exit path below that posts a reply posts exactly one. The early returns for an empty USB
	 * command list post nothing.
	 */
	private void historyRead() {
		Bundle bundle = new Bundle();
		uiHandler.obtainMessage(4).setData(bundle);
		List<byte[]> historyList = new ArrayList<>();
		byte[] head;
		if (isUSB) {
			// The header is 2 registers from address 10000. Its data bytes 1 and 3, the low bytes
			// of the two registers, give the record count and the current record index.
			List<byte[]> send03b = get03CommandHex(10000, 2);
			if (send03b.size() <= 0) {
				return;
			}
			byte[] sends = send03b.get(0);
			byte[] cmd = Arrays.copyOf(sends, 64);
			int sendSize = usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
			byte[] usbrecieve = new byte[192];
			SystemClock.sleep(300);
			usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
			usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
			Log.e("03dao10000", "       发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length)
					+ "\t实际发送长度是" + sendSize);
			Log.e("03dao10000", "收到数据是-----------------" + CHexConver.byte2HexStr(usbrecieve, 192));
			// On USB the header is always a 187-byte slice, never null, so the null check below
			// only fires on the sendCommSync route.
			head = Arrays.copyOfRange(usbrecieve, 3, 190);
		} else {
			head = sendCommSync(common.get03CommandHex(10000, 2));
		}
		if (head == null) {
			Bundle resultBundle = new Bundle();
			Message message = uiHandler.obtainMessage(4);
			resultBundle.putBoolean("booleanValue", false);
			message.setData(resultBundle);
			message.sendToTarget();
			return;
		}
		int recordCount = CHexConver.byte2Int(head[1]);
		// Zero records is a success, with an empty byte array and no block reads.
		if (recordCount == 0) {
			Bundle resultBundle = new Bundle();
			Message message = uiHandler.obtainMessage(4);
			resultBundle.putBoolean("booleanValue", true);
			resultBundle.putByteArray("bytes", new byte[0]);
			message.setData(resultBundle);
			message.sendToTarget();
			return;
		}
		int recordIndex = CHexConver.byte2Int(head[3]);
		// The index is capped at the record count, so the split position below never points past
		// the last record's end.
		if (recordIndex > recordCount) {
			recordIndex = recordCount;
		}
		// each record takes 4 registers, read in blocks of 93 registers from 10002
		int totalRegisters = recordCount * 4;
		int blockSize = 93;
		// With 50 records, 200 registers are needed. That gives (200 + 92) / 93 = 3 blocks of 93,
		// 93 and 14 registers, starting at 10002, 10095 and 10188. With 93 registers exactly, the
		// remainder is 0, so the last block is a full 93.
		int blockCount = (totalRegisters + 92) / 93;
		int lastBlockSize = totalRegisters % 93;
		if (lastBlockSize == 0) {
			lastBlockSize = 93;
		}
		int blockIndex = 0;
		while (blockIndex < blockCount) {
			if (blockIndex == blockCount - 1) {
				blockSize = lastBlockSize;
			}
			byte[] block;
			if (isUSB) {
				// Each block starts 93 registers after the previous one. Block 2 starts at 10002 +
				// 186 = 10188.
				int address = blockIndex * 93 + 10002;
				List<byte[]> send03b = get03CommandHex(address, blockSize);
				if (send03b.size() <= 0) {
					return;
				}
				byte[] sends = send03b.get(0);
				byte[] cmd = Arrays.copyOf(sends, 64);
				int sendSize = usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
				byte[] usbrecieve = new byte[192];
				SystemClock.sleep(300);
				usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
				usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
				int dataLen;
				// The block request repeats up to three more times until a non-zero data length
				// arrives; a block still empty is taken as a failed read.
				int tries = 1;
				for (dataLen = usbrecieve[2] & 0xff; dataLen == 0 && tries < 4; dataLen = usbrecieve[2] & 0xff) {
					tries++;
					send03b = get03CommandHex(address, blockSize);
					if (send03b.size() <= 0) {
						return;
					}
					sends = send03b.get(0);
					cmd = Arrays.copyOf(sends, 64);
					sendSize = usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
					SystemClock.sleep(300);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
					usbConn.bulkTransfer(usbIn, usbrecieve, 192, 2000);
				}
				Log.e("03dao12222", "       发送的内容是:" + CHexConver.byte2HexStr(sends, sends.length)
						+ "\t实际发送长度是" + sendSize);
				Log.e("03dao12222", "收到数据是-----------------" + CHexConver.byte2HexStr(usbrecieve, 192));
				// Only the reported length is kept: a reply saying 186 gives bytes 3 to 188. A
				// length still 0 after the retries becomes null, which fails the whole read.
				block = Arrays.copyOfRange(usbrecieve, 3, dataLen + 3);
				if (dataLen == 0) {
					block = null;
				}
			} else {
				// On the sendCommSync route the same address and size are requested in one call,
				// and a null return fails the read.
				block = sendCommSync(common.get03CommandHex(blockIndex * 93 + 10002, blockSize));
			}
			// A block that arrives is appended and the loop moves on. The first missing block
			// posts failure and abandons the blocks already read.
			if (block != null) {
				historyList.add(block);
				blockIndex++;
				continue;
			}
			Bundle resultBundle = new Bundle();
			Message message = uiHandler.obtainMessage(4);
			resultBundle.putBoolean("booleanValue", false);
			message.setData(resultBundle);
			message.sendToTarget();
			return;
		}
		// The blocks are joined in address order by CHexConver.connectByteArrays. If every block
		// came back empty, success is reported without a bytes entry.
		byte[] allRecords = CHexConver.connectByteArrays(historyList);
		if (allRecords.length == 0) {
			Bundle resultBundle = new Bundle();
			Message message = uiHandler.obtainMessage(4);
			resultBundle.putBoolean("booleanValue", true);
			message.setData(resultBundle);
			message.sendToTarget();
			return;
		}
		// Each record is 4 registers, 8 bytes, so index 10 splits at byte 80. Fewer bytes than
		// that posts failure but still attaches the raw records.
		int splitPos = recordIndex * 8;
		if (allRecords.length < splitPos) {
			Bundle resultBundle = new Bundle();
			Message message = uiHandler.obtainMessage(4);
			resultBundle.putBoolean("booleanValue", false);
			resultBundle.putByteArray("bytes", allRecords);
			message.setData(resultBundle);
			message.sendToTarget();
			return;
		}
		// reorder so that the records after the current index come first
		byte[] older = Arrays.copyOfRange(allRecords, 0, splitPos);
		byte[] newer = Arrays.copyOfRange(allRecords, splitPos, allRecords.length);
		List<byte[]> orderedList = new ArrayList<>();
		// The part from the split position to the end is placed first and the first splitPos bytes
		// after it. With 400 bytes and index 10, bytes 80 to 399 are followed by bytes 0 to 79.
		orderedList.add(newer);
		orderedList.add(older);
		byte[] ordered = CHexConver.connectByteArrays(orderedList);
		Bundle resultBundle = new Bundle();
		Message message = uiHandler.obtainMessage(4);
		resultBundle.putBoolean("booleanValue", true);
		resultBundle.putByteArray("bytes", ordered);
		message.setData(resultBundle);
		message.sendToTarget();
	}

	@Override
	public void ctrCreateConfig() {
		Log.d(TAG, "ctrCreateConfig()");
		// Resets the working copy to the resource defaults and reports success under code 20 with
		// flag_int 1. dataH and dataX are left as they were.
		dataP.copyFrom(dataC);
		Bundle bundle = new Bundle();
		bundle.putBoolean("booleanValue", true);
		bundle.putInt("flag_int", 1);
		Message message = uiHandler.obtainMessage(20);
		// If obtainMessage returns null, the reply is skipped, but dataP has already been reset.
		if (message == null) {
			return;
		}
		message.setTarget(uiHandler);
		message.setData(bundle);
		message.sendToTarget();
	}

	/**
	 * Replaces dataP with a newly parsed object rather than filling the existing one. fileLoc is
	 * kept only after a successful parse. Any exception ends the method with a failure reply.
	 */
	@Override
	public void ctrOpenCfg(String fileLoc) {
		Bundle bundle = new Bundle();
		bundle.putInt("flag_int", 2);
		try {
			InputStream inputStream = new FileInputStream(fileLoc);
			try {
				dataP = ConfigXmlPaser400.parse(inputStream);
			} finally {
				inputStream.close();
			}
			bundle.putBoolean("booleanValue", true);
			Message message = uiHandler.obtainMessage(21);
			if (message != null) {
				message.setTarget(uiHandler);
				message.setData(bundle);
				message.sendToTarget();
			}
			this.fileLoc = fileLoc;
		} catch (Exception e) {
			e.printStackTrace();
			bundle.putBoolean("booleanValue", false);
			Message message = uiHandler.obtainMessage(21);
			if (message != null) {
				message.setTarget(uiHandler);
				message.setData(bundle);
				message.sendToTarget();
			}
			return;
		}
	}

	@Override
	public void ctrSaveFile(String fileLoc) {
		// fileLoc is stored before the save is tried, so it keeps the new path even when
		// serialization fails. The parent folders and file are created first if missing.
		boolean result = true;
		this.fileLoc = fileLoc;
		File f = new File(this.fileLoc);
		if (!f.exists()) {
			FileUtils.createFileAndFolder(f);
		}
		try {
			ConfigXmlSerializer400.serialize(dataP, f);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			result = false;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			result = false;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		// A failed serialization deletes the file so no partial configuration stays on disk. The
		// reply under code 19 carries the outcome and the path either way.
		if (result == false) {
			f.delete();
		}

		// 发送消息通知
		Message message = uiHandler.obtainMessage(19);
		Bundle bundle = new Bundle();
		bundle.putBoolean("booleanValue", result);
		bundle.putString("fileLoc", this.fileLoc);
		message.setData(bundle);
		message.sendToTarget();
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	//
	// 设备信息
	//

	@Override
	public int getHdModel() {
		// devModel is changed only by setHdModel and switchHDModel here.
		return devModel;
	}

	/**
	 * A model change clears fileLoc so a file path chosen for another model is not reused. Code 18
	 * is posted only when the model or the isCAN flag actually changed and uiHandler is set. The
	 * reply carries the new model number.
	 */
	public void setHdModel(int hdModel, boolean iscan) {
		if (hdModel != devModel) {
			fileLoc = null;
		}
		if (isCAN != iscan || hdModel != devModel) {
			devModel = hdModel;
			isCAN = iscan;
		} else {
			return;
		}
		if (uiHandler == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("model", hdModel);
		bundle.putBoolean("booleanValue", true);
		Message message = uiHandler.obtainMessage(18);
		if (message == null) {
			return;
		}
		message.setData(bundle);
		message.setTarget(uiHandler);
		message.sendToTarget();
	}

	@Override
	public void switchHDModel(int model) {
		if (devModel != model) {
			devModel = model;
			fileLoc = null;
		}
		if (model == 5) {
			dataC.conName = "HGM410N";
			dataP.conName = "HGM410N";
			dataH.conName = "HGM410N";
		} else if (model == 6) {
			dataC.conName = "HGM420N";
			dataP.conName = "HGM420N";
			dataH.conName = "HGM420N";
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	// 对云端的操作
	byte config1000[];
	/**
	 * The three blocks fetched by the cloud chain are held here between callbacks, because each
	 * step runs in a separate callback. They are only used together once the 2000 block has also
	 * arrived.
	 */
	byte config1106[];
	byte config2000[];
	// "005" (no answer) replies still resent before the chain fails; reset to 3 at each end.
	int reTry = 3;

	/**
	 * Starts the cloud read chain 1000, then 1106, then 2000. what is the reply code; 26 means a
	 * cloud write is being prepared, so the final block goes to writeConfigFromCloud instead of
	 * posting a read result. If BaseApplication.model is false, cloudGet is used instead and
	 * nothing below runs.
	 */
	public void getConfigFromCloud1000(final int what) {
		if (!BaseApplication.model) {
			cloudGet();
			return;
		}

		Common mCommom = Common.getInstance();
		// The function 03 command is built with BaseApplication.MKDZ, hex-encoded, and sent in a
		// JSON body together with the host id, the command index byte and the UUID.
		String commandHex = Common.byte2hex(mCommom.get03CommandHex(1000, 84,
				BaseApplication.MKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400send", paramsJSON);

		// Each call builds its own OkHttpClient with 40-second connect, read and write timeouts.
		// The request is enqueued, so this method returns at once and the callbacks run on
		// OkHttp's threads.
		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");

		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // 创建请求request
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() {// 准备请求，提交请求，不要阻塞UI线程

					@Override
					public void onFailure(Call call, IOException e) {
						// Any I/O failure posts booleanValue false to what (1, the write result, for a
						// write, 26) and ends the chain.
						sendCloudFailed(26 == what ? 1 : what);
					}

					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						Message message = null;
						Bundle bundle = null;
						String str = response.body().string();

						Log.e("ServiceBle400get", str);

						JSONObject json = null;
						try {
							json = new JSONObject(str);
							// A success reply carries the device answer as a hex string: the first
							// comma-separated field of obj.params. Byte 2 of it is the data length
							// and the data starts at byte 3, the same layout as a USB reply.
							if (json.optBoolean("success")) {
								JSONObject json1 = json.optJSONObject("obj");

								String param = json1.optString("params");
								String[] arr = param.split(",");

								byte[] data = Common.hexStringToByte(arr[0]);
								int len = data[2] & 0xff;
								byte[] b = new byte[len];
								// An arraycopy failure reports false under the caller's message
								// code (1 for a write, 26) and ends the chain.
								try {
									System.arraycopy(data, 3, b, 0, len);
									Log.d(TAG,
											"接收到"
													+ CHexConver.byte2HexStr(b,
															len));
									config1000 = b;
									// The 400 ms pause before the next request sits inside the
									// same try, so an interrupt reports failure like a bad copy.
									Thread.sleep(400);
								} catch (Exception e1) {
									message = uiHandler.obtainMessage(26 == what ? 1 : what);
									bundle = new Bundle();
									bundle.putBoolean("booleanValue", false);
									message.setData(bundle);
									message.sendToTarget();
									return;
								}

								// Only after config1000 is stored does the chain move to the 1101
								// block. Each step therefore starts only after the previous step's
								// data is stored.
								getConfigFromCloud1106(what);
							} else {
								// A msg ending in "005" restarts the whole chain from the 1000
								// read, up to reTry times. Every other failure reports false under
								// the caller's message code (1 for a write, 26).
								if (json.optString("msg").endsWith("005") && reTry > 0) {
									reTry--;
									getConfigFromCloud1000(what);
								} else {
									reTry = 3;
									jsonBackFaild(json);
									message = uiHandler.obtainMessage(26 == what ? 1 : what);
									bundle = new Bundle();
									bundle.putBoolean("booleanValue",
											false);
									message.setData(bundle);
									message.sendToTarget();
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
							message = uiHandler.obtainMessage(26 == what ? 1 : what);
							bundle = new Bundle();
							bundle.putBoolean("booleanValue", false);
							message.setData(bundle);
							message.sendToTarget();
						}

					}
				});

	}

	/**
	 * Second step of the cloud read: 69 registers from 1101, stored in config1106. Its reply
	 * handling matches the first step, including the code 1 mapping for writes.
	 */
	private void getConfigFromCloud1106(final int what) {
		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get03CommandHex(1101, 69,
				BaseApplication.MKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // new请求
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() { // 提交请求
					@Override
					public void onFailure(Call call, IOException e) {
						sendCloudFailed(26 == what ? 1 : what);
					}

					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						String str = response.body().string();
						Message message = null;
						Bundle bundle = null;
						Log.e("ServiceBle400", str);

						JSONObject json = null;
						try {
							json = new JSONObject(str);
							if (json.optBoolean("success")) {
								JSONObject json1 = json.optJSONObject("obj");

								String param = json1.optString("params");
								String[] arr = param.split(",");

								byte[] data = Common.hexStringToByte(arr[0]);
								int len = data[2] & 0xff;
								byte[] b = new byte[len];
								try {
									System.arraycopy(data, 3, b, 0, len);
									config1106 = b;
									Thread.sleep(400);
								} catch (Exception e1) {
									message = uiHandler.obtainMessage(26 == what ? 1 : what);
									bundle = new Bundle();
									bundle.putBoolean("booleanValue", false);
									message.setData(bundle);
									message.sendToTarget();
									return;
								}

								getConfigFromCloud2000(what);
							} else {
								// A reply ending in 005 here restarts from the 1000 read, not from
								// this step, so all three blocks are fetched again. This draws on
								// the same shared reTry budget.
								if (json.optString("msg").endsWith("005") && reTry > 0) {
									reTry--;
									getConfigFromCloud1000(what);
								} else {
									reTry = 3;
									jsonBackFaild(json);
									message = uiHandler.obtainMessage(26 == what ? 1 : what);
									bundle = new Bundle();
									bundle.putBoolean("booleanValue",
											false);
									message.setData(bundle);
									message.sendToTarget();
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
							message = uiHandler.obtainMessage(26 == what ? 1 : what);
							bundle = new Bundle();
							bundle.putBoolean("booleanValue", false);
							message.setData(bundle);
							message.sendToTarget();
						}

					}
				});
	}

	/**
	 * Last step of the cloud read: 50 registers from 2000. It is the only step that applies
	 * config1000, config1106 and config2000 to the snapshots, so dataH never mixes blocks from a
	 * failed chain.
	 */
	private void getConfigFromCloud2000(final int what) {
		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get03CommandHex(2000, 50,
				BaseApplication.MKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);

		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder().url(BaseApplication.serverPath)
				.post(body).build();
		client.newCall(request).enqueue(new Callback() { // 异步请求

			@Override
			public void onFailure(Call call, IOException e) {
				sendCloudFailed(26 == what ? 1 : what);
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();
				Message message = null;
				Bundle bundle = null;
				Log.e("ServiceBle400", str);

				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						JSONObject json1 = json.optJSONObject("obj");

						String param = json1.optString("params");
						String[] arr = param.split(",");

						byte[] data = Common.hexStringToByte(arr[0]);
						int len = data[2] & 0xff;
						byte[] b = new byte[len];
						try {
							System.arraycopy(data, 3, b, 0, len);
							config2000 = b;
						} catch (Exception e1) {
							message = uiHandler.obtainMessage(26 == what ? 1 : what);
							bundle = new Bundle();
							bundle.putBoolean("booleanValue", false);
							message.setData(bundle);
							message.sendToTarget();
							return;
						}
						// A complete chain restores the shared retry budget for the next
						// operation.
						reTry = 3;
						// For a write (26), only dataH is refreshed with the cloud values, and the
						// diff against dataX decides which registers are sent.
						if (what == 26) {// 保存校验
							dataH.setValue(config1000, config1106, config2000);
							writeConfigFromCloud();
						} else {// 获取配置
							// For a read, dataH and dataP both take the three blocks, dataP
							// register 1073 is set, then dataP and dataX get copyFrom(dataH). The
							// reply is posted under the caller's code with success.
							dataH.setValue(config1000, config1106, config2000);
							dataP.setValue(config1000, config1106, config2000);
							dataP.setValue(1073, 0x13E);
							dataP.copyFrom(dataH);
							dataX.copyFrom(dataH);
							message = uiHandler.obtainMessage(what);
							bundle = new Bundle();
							bundle.putBoolean("booleanValue", true);
							message.setData(bundle);
							message.sendToTarget();
						}

					} else {
						if (json.optString("msg").endsWith("005") && reTry > 0) {
							reTry--;
							getConfigFromCloud1000(what);
						} else {
							reTry = 3;
							jsonBackFaild(json);
							message = uiHandler.obtainMessage(26 == what ? 1 : what);
							bundle = new Bundle();
							bundle.putBoolean("booleanValue", false);
							message.setData(bundle);
							message.sendToTarget();
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					message = uiHandler.obtainMessage(26 == what ? 1 : what);
					bundle = new Bundle();
					bundle.putBoolean("booleanValue", false);
					message.setData(bundle);
					message.sendToTarget();
				}

			}
		});
	}

	long lastTime = 0;

	/**
	 * Sends every key where dataX and dataH differ, one cloud write at a time. Unlike case 1, the
	 * keys are not limited to the three register ranges and register 1073 is not held back. With
	 * no differences, success is posted under code 26 at once.
	 */
	public void writeConfigFromCloud() {

		List<Integer> changedContent = ConfigData400.getDifferentKeys(dataX,
				dataH);

		// totalSize is a field because the later callbacks in updataConfig use it to compute
		// progress and detect the last item.
		totalSize = changedContent.size();
		if (totalSize == 0) {
			Message message = uiHandler.obtainMessage(26);
			Bundle bundle = new Bundle();
			bundle.putBoolean("booleanValue", true);
			message.setData(bundle);
			message.sendToTarget();
		} else {
			updataConfig(changedContent, 0);
		}

	}

	int totalSize = 0;

	/**
	 * Writes itemList[num] with the value from dataX, and from its success callback calls itself
	 * with num + 1. The list is therefore walked strictly in order, one request in flight at a
	 * time. Each call hex-encodes a function 06 command built with BaseApplication.WRITEMKDZ.
	 */
	private void updataConfig(final List<Integer> itemList, final int num) {
		String commandHex = Common.byte2hex(common.get06CommandHex(itemList.get(num),
				dataX.getValue(itemList.get(num)), BaseApplication.WRITEMKDZ));
		Log.e("updataConfig, s = " + commandHex, "key = "
				+ String.valueOf(itemList.get(num)) + ", value = "
				+ dataX.getValue(itemList.get(num)));
		byte index = common.getIndexByte();
		// start is taken when the request is built, so the 14-second check below measures the
		// whole round trip for this item.
		final long start = System.currentTimeMillis();
		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);
		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // 创建请求request
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();
		client.newCall(request).enqueue(new Callback() { // 准备请求，提交请求，不要阻塞UI线程

					@Override
					public void onFailure(Call call, IOException e) {
						// A transport failure ends the write under code 1, the same code used when
						// the cloud reports failure. Items already sent stay written.
						sendCloudFailed(1);
					}

					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						// A reply arriving more than 14 s after the request is discarded and the
						// same item resent. No counter limits how many times this repeats.
						if (System.currentTimeMillis() - start > 14000) {
							response.close();
							updataConfig(itemList, num);
							return;
						}
						String str = response.body().string();
						boolean success = cloudReplySucceeded(str);
						if (!success) {
							// Code 26 only shows progress for false, so the failure goes out as
							// a failed write (code 1), which closes the progress.
							sendCloudFailed(1);
							return;
						}
						// Only a reply whose body reports success counts as acknowledged.
						// Progress is num × 100 / totalSize: with 5 items, num = 1 reports 20.
						if (num + 1 >= totalSize) {
							Message message = uiHandler.obtainMessage(26);
							Bundle bundle = new Bundle();
							bundle.putBoolean("booleanValue", true);
							message.setData(bundle);
							message.sendToTarget();
						} else {
							Message message = uiHandler.obtainMessage(26);
							Bundle bundle = new Bundle();
							bundle.putBoolean("booleanValue", false);
							bundle.putInt("percent",
									(num * 100 / totalSize));
							message.setData(bundle);
							message.sendToTarget();
							updataConfig(itemList, num + 1);
						}
					}
				});

	}

	/**
	 * Reads 85 registers from address 0 through the cloud and posts the data under code 14 with
	 * success. A transport error, a reply without success, or a JSON parse error posts nothing.
	 */
	public void readData() {
		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get03CommandHex(0, 85,
				BaseApplication.MKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // new请求
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();

				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						JSONObject json1 = json.optJSONObject("obj");
						String param = json1.optString("params");
						String[] arr = param.split(",");
						byte[] data = Common.hexStringToByte(arr[0]);
						Log.e("ServiceBle400", "data = "
								+ CHexConver.byte2HexStr(data));
						// As in the cloud read chain, byte 2 gives the data length and the data
						// starts at byte 3. This copy is not wrapped in its own try block.
						int len = data[2] & 0xff;
						byte[] b = new byte[len];
						System.arraycopy(data, 3, b, 0, len);
						Log.e("ServiceBle400", "b = "
								+ CHexConver.byte2HexStr(b));
						Message message = uiHandler.obtainMessage(14);
						Bundle bundle = new Bundle();
						bundle.putBoolean("booleanValue", true);
						bundle.putByteArray("bytes", b);
						message.setData(bundle);
						message.sendToTarget();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}

	// 设置启动时间
	public void setLaunchedTimeH1(final int hour, final int minute) {
		// The start hours are split at 10000 as in handler case 7. This step writes hour / 10000
		// to register 192, and on success setLaunchedTimeH2 writes hour % 10000 to 193, then
		// setLaunchedTimeM writes the minutes to 194. Unlike case 7, no write to 195 follows.
		// Every failure in the chain is silent.
		int landedhour = hour / 10000;
		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(192, landedhour,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // 创建请求request
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();

				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						setLaunchedTimeH2(hour, minute);// 启动时间 时
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	public void setLaunchedTimeH2(int hour, final int minute) {
		// Receives the full hour value and keeps only the remainder: 123456 sends 3456 to register
		// 193. On success the chain continues with the minutes.
		int landedhour = hour % 10000;

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(193,
				landedhour, BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // new请求
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() { // 异步请求

			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {

				String str = response.body().string();

				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						setLaunchedTimeM(minute);// 启动时间 分
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

	public void setLaunchedTimeM(int minute) {

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(194, minute,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);
		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // new请求
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();
		client.newCall(request).enqueue(new Callback() { // 异步请求
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();
				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						isFinish = true;
						sendMyBroadcast();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	// 设置运行Hour
	public void setRunTime1(final int runTime) {
		// The run time is split at 10000: 54321 sends 5 to register 196 here. A success reply
		// triggers setRunTime2 with the full value.
		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(196,
				runTime / 10000, BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");

		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // new请求
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();
		client.newCall(request).enqueue(new Callback() { // 异步请求

			@Override
			public void onFailure(Call call, IOException e) {

			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();

				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						setRunTime2(runTime);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

	public void setRunTime2(int runTime) {

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(197,
				runTime % 10000, BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // new请求
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() { // 异步请求
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();

				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						isFinish = true;
						sendMyBroadcast();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// 设置千瓦时
	public void setKWH1(final int kwh) {
		// The energy value is split at 10000: 98765 sends 9 to register 198 here. A success reply
		// continues with setKWH2.
		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(198,
				kwh / 10000, BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // new请求
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() { // 异步请求

			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();

				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						setKWH2(kwh);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void setKWH2(final int kwh) {

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(199, kwh % 10000,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();
		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // new请求
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() { // 异步请求

			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();

				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						isFinish = true;
						sendMyBroadcast();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

	public void setTimeY(final long time) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int year = calendar.get(Calendar.YEAR);

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(72, year - 2000,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();
		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // 创建请求request
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();
		client.newCall(request).enqueue(new Callback() {// 准备请求，提交请求，不要阻塞UI线程
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String str = response.body().string();
				JSONObject json = null;
				try {
					json = new JSONObject(str);
					if (json.optBoolean("success")) {
						setTimeM(time);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}

	public void setTimeM(final long time) {
		// Calendar.MONTH is zero-based, so January is sent as 1. A success reply continues with
		// the day of month.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int month = calendar.get(Calendar.MONTH) + 1;

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(73, month,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");

		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // 创建请求request
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();
		client.newCall(request).enqueue(new Callback() { // 提交请求
					@Override
					public void onFailure(Call call, IOException e) {
					}

					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						String str = response.body().string();
						JSONObject json = null;
						try {
							json = new JSONObject(str);
							if (json.optBoolean("success")) {
								setTimeD(time);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	public void setTimeD(final long time) {
		// Calendar.DATE gives the day of month, 1 to 31, written to register 74.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int day = calendar.get(Calendar.DATE);

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(74, day,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder()
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();
		client.newCall(request).enqueue(new Callback() { // 请求到网路返回结果

					@Override
					public void onFailure(Call call, IOException e) {
					}

					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						String str = response.body().string();

						JSONObject json = null;
						try {
							json = new JSONObject(str);
							if (json.optBoolean("success")) {
								setTimeDofW(time);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

	public void setTimeDofW(final long time) {
		// Sunday is sent as 0 and Saturday as 6, because DAY_OF_WEEK starts at 1 for Sunday.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int dayofweek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(75, dayofweek,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");

		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // 创建请求request
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();

		client.newCall(request).enqueue(new Callback() { // 准备请求，提交请求，不要阻塞UI线程
					@Override
					public void onFailure(Call call, IOException e) {
					}

					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						String str = response.body().string();

						JSONObject json = null;
						try {
							json = new JSONObject(str);
							if (json.optBoolean("success")) {
								setTimeH(time);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

	public void setTimeH(final long time) {
		// HOUR_OF_DAY gives 0 to 23, so the hour is written in 24-hour form.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(76, hour,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();
		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // 创建请求request
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();
		client.newCall(request).enqueue(new Callback() { // 准备请求，提交请求，不要阻塞UI线程
					@Override
					public void onFailure(Call call, IOException e) {
					}

					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						String str = response.body().string();
						JSONObject json = null;
						try {
							json = new JSONObject(str);
							if (json.optBoolean("success")) {
								setTimeMinte(time);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	public void setTimeMinte(final long time) {
		// Last step of the clock chain. Only a success reply here sets isFinish and broadcasts, so
		// a failure at any earlier step leaves both untouched.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int minte = calendar.get(Calendar.MINUTE);

		Common mCommom = Common.getInstance();
		String commandHex = Common.byte2hex(mCommom.get06CommandHex(77, minte,
				BaseApplication.WRITEMKDZ));
		byte index = mCommom.getIndexByte();

		String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
				String.valueOf(index), BaseApplication.mUUID, commandHex);
		Log.e("ServiceBle400", paramsJSON);

		OkHttpClient client = new OkHttpClient.Builder() // 得到okhttpclient
				.connectTimeout(40000, TimeUnit.MILLISECONDS)
				.readTimeout(40000, TimeUnit.MILLISECONDS)
				.writeTimeout(40000, TimeUnit.MILLISECONDS).build();
		MediaType JSON = MediaType.parse("application/json;charset=utf-8");
		RequestBody body = RequestBody.create(JSON, paramsJSON);
		Request request = new Request.Builder() // 创建请求request
				.url(BaseApplication.serverPath) // 请求url
				.post(body) // 请求体
				.build();
		client.newCall(request).enqueue(new Callback() { // 准备请求，提交请求，不要阻塞UI线程
					@Override
					public void onFailure(Call call, IOException e) {
					}

					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						String str = response.body().string();
						JSONObject json = null;
						try {
							json = new JSONObject(str);
							if (json.optBoolean("success")) {
								isFinish = true;
								sendMyBroadcast();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
}
