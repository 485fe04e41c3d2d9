/*
 * Runs as an Android bound service that exchanges frames with a 3664G controller over BLE or USB
 * and keeps four copies of its configuration. dataC holds the defaults parsed from a raw resource,
 * dataH the values last read from the device, and dataP the working values that the UI edits,
 * saves, loads and writes back. Requests arrive as messages on MyHandler, which runs on the
 * handler thread's looper. Each request code there reads or writes the device and then posts one
 * reply to uiHandler carrying booleanValue, percent and the raw reply bytes.
 */
package com.garlador.igmp6ble.hgm3664G;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ServiceBle3664G extends BaseServiceBle {
	/**
	 * Start address passed to get10CommandHex for the firmware frames in case 28.
	 */
	public static final int UPDATAADD = 0x08008000;
	/**
	 * Item number that case 27 reads and cases 29 and 30 write to query or switch upgrade mode.
	 */
	public static final int UPDATAMODE = 46;
	static final String TAG = "ServiceBle3664G";
	
	long lastTime = 0;
	/**
	 * Defaults parsed in onCreate; ctrCreateConfig copies them back into dataP.
	 */
	ConfigData3664G dataC;
	/**
	 * Device values from the last successful read; getPasswordHardWare and the write diff in case
	 * 1 read from it.
	 */
	ConfigData3664G dataH;
	/**
	 * Working copy behind getValue and setValue; ctrSaveFile serializes it and case 1 writes its
	 * differing items to the device.
	 */
	ConfigData3664G dataP;
	/**
	 * Only setValue touches this, and only while BaseApplication.isCloud is true.
	 */
	ConfigData3664G dataX;

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		super.onBind(intent);
		return new ServiceBleBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The handler is created on handlerThread's looper, so the blocking sendCommSync calls in
		// handleMessage run off the main thread.
		serverHandler = initServerHandler(handlerThread.getLooper());

		Log.d(TAG, "onCreate");

		dataH = new ConfigData3664G();
		dataP = new ConfigData3664G();
		dataX = new ConfigData3664G();
		dataC = ConfigXmlPaser3664G.parse(getResources().openRawResource(
				R.raw.cmm3664g));
		// dataP starts equal to the defaults until a read, a file load or an edit changes it.
		dataP.copyFrom(dataC);
		Log.e("aaaaaaaaa", "1100 = " + dataP.config1100.get(0));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void setHandler(SessionHandler handler) {
		uiHandler = handler;
	}

	private void sendMsg(int what, Bundle data) {
		Message msg = new Message();
		msg.what = what;
		msg.setData(data);
		sendMsg(msg);
	}

	private void sendMsg(Message msg) {
		if (uiHandler != null)
			uiHandler.sendMessage(msg);
	}

	@Override
	protected SessionHandler initServerHandler(Looper looper) {
		return new MyHandler(looper);
	}

	// Over USB the request goes through the open USB link (sendCommUsb).
	@Override
	public byte[] sendCommSync(byte[] data) {
		return isUSB ? sendCommUsb(data) : super.sendCommSync(data);
	}

	class MyHandler extends SessionHandler {
		final static String TAG = "MyHandler";

		public MyHandler() {
			super();
		}

		public MyHandler(Looper looper) {
			super(looper);
		}

		/**
		 * status starts true, and any request that gets a null reply sets it false. Every branch
		 * falls through to the single reply posted after the switch.
		 */
		@Override
		public synchronized void handleMessage(Message msg) {
			Bundle valuesBundle = new Bundle();
			byte[] bytes = null;
			byte[] bytes01 = null;
			byte[] bytes03 = null;
			boolean status = true;
			int percent = 0;
			int intValue = 0;

			switch (msg.what) {

			// read configuration
			case 0: {

				bytes = null;
				// The six blocks are requested in a fixed order: start 1100 count 59, 1200/8,
				// 1300/44, 1500/6, 1860/60 and 5000/19. Each request is sent only if the previous
				// one got a reply, so one null reply ends the chain with status false and leaves
				// dataH and dataP untouched.
				byte[] dataframe1100 = common.get03CommandHex(1100, 59);
				byte[] res1100 = sendCommSync(dataframe1100);
				if (res1100 != null) {
					Log.e("366B-4G  1100",
							"WHAT_CONFING_READ  ;  "
									+ CHexConver.byte2HexStr(res1100,
											res1100.length));
					byte[] dataframe1200 = common.get03CommandHex(1200, 8);
					byte[] res1200 = sendCommSync(dataframe1200);
					if (res1200 != null) {
						Log.e("366B-4G  1200",
								"WHAT_CONFING_READ  ;  "
										+ CHexConver.byte2HexStr(res1200,
												res1200.length));
						byte[] dataframe1300 = common.get03CommandHex(1300, 44);
						byte[] res1300 = sendCommSync(dataframe1300);
						if (res1300 != null) {
							Log.e("366B-4G  1300",
									"WHAT_CONFING_READ  ;  "
											+ CHexConver.byte2HexStr(res1300,
													res1300.length));
							byte[] dataframe1500 = common.get03CommandHex(1500,
									6);
							byte[] res1500 = sendCommSync(dataframe1500);
							if (res1500 != null) {
								Log.e("366B-4G  1500",
										"WHAT_CONFING_READ  ;  "
												+ CHexConver.byte2HexStr(res1500,
														res1500.length));
								byte[] dataframe1860 = common.get03CommandHex(
										1860, 60);
								byte[] res1860 = sendCommSync(dataframe1860);
								if (res1860 != null) {
									Log.e("366B-4G  1860",
											"WHAT_CONFING_READ  ;  "
													+ CHexConver.byte2HexStr(
															res1860,
															res1860.length));
									byte[] dataframe5000 = common
											.get03CommandHex(5000, 19);
									byte[] res5000 = sendCommSync(dataframe5000);
									if (res5000 != null) {
										Log.e("366B-4G  5000",
												"WHAT_CONFING_READ  ;  "
														+ CHexConver.byte2HexStr(
																res5000,
																res5000.length));
										Log.d("dataP.toString", dataP.toString());
										
										// Both copies get the device values. Right after a read,
										// getDifferentKeys finds no difference until the user
										// edits dataP.
										dataH.setValue(res1100, res1200, res1300, res1500, res1860, res5000);
										dataP.setValue(res1100, res1200, res1300, res1500, res1860, res5000);
									} else {
										status = false;
									}
								} else {
									status = false;
								}
							} else {
								status = false;
							}
						} else {
							status = false;
						}
					} else {
						status = false;
					}
				} else {
					status = false;
				}
			}
				break;
			// write configuration: read the device values, then write only the differing items
			case 1: {
				Log.d(TAG, "写入配置!!!!!!!!!!");
				// Before any traffic, a reply with percent 0 is sent so the UI can show progress
				// has started.
				Message msgResponse = uiHandler.obtainMessage(msg.what);
				bytes = null;
				Bundle startBundle = new Bundle();
				startBundle.putBoolean("booleanValue", true);
				startBundle.putInt("percent", 0);
				msgResponse.setData(startBundle);
				msgResponse.sendToTarget();

				byte[] dataframe1100 = common.get03CommandHex(1100, 59);
				byte[] res1100 = sendCommSync(dataframe1100);
				if (res1100 != null) {
					byte[] dataframe1200 = common.get03CommandHex(1200, 8);
					byte[] res1200 = sendCommSync(dataframe1200);
					if (res1200 != null) {
						byte[] dataframe1300 = common.get03CommandHex(1300, 44);
						byte[] res1300 = sendCommSync(dataframe1300);
						if (res1300 != null) {
							byte[] dataframe1500 = common.get03CommandHex(1500,
									6);
							byte[] res1500 = sendCommSync(dataframe1500);
							if (res1500 != null) {
								byte[] dataframe1860 = common.get03CommandHex(
										1860, 60);
								byte[] res1860 = sendCommSync(dataframe1860);
								if (res1860 != null) {
									byte[] dataframe5000 = common
											.get03CommandHex(5000, 19);
									byte[] res5000 = sendCommSync(dataframe5000);
									if (res5000 != null) {
										// Only dataH is refreshed here, so dataP keeps the user's
										// edits. getDifferentKeys then lists the item keys whose
										// values differ between the two.
										dataH.setValue(res1100, res1200, res1300, res1500, res1860, res5000);
										Log.d("dataP.toString", dataP.toString());

										List<Integer> data = ConfigData3664G
												.getDifferentKeys(dataP, dataH);

										Iterator<Integer> it = data.iterator();
										int max = data.size();
										int sum = 0;
										while (it.hasNext()) {
											Integer key = it.next();
											int value = dataP.getValue(key);
											Log.d(TAG, "写入配置数据是:!!!!!!!!!!!!!"+"key:"+key+"\tvalue:"+value);
											// Items go out one at a time with get06CommandHex(key,
											// value). The first null reply stops the loop with
											// status false, and the remaining keys are left
											// unwritten.
											if (sendCommSync(common
													.get06CommandHex(key.intValue(), value)) == null) {
												status = false;
												break;
											}
											sum++;
											Message msgResponse1 = uiHandler.obtainMessage(msg.what);
											Bundle progressBundle = new Bundle();
											progressBundle.putBoolean("booleanValue", true);
											// Example: with 4 differing keys the progress messages
											// carry 25, 50, 75 and 100.
											progressBundle.putInt("percent", sum * 100 / max);
											msgResponse1.setData(progressBundle);
											msgResponse1.sendToTarget();
										}
										// The max == 0 check avoids dividing by zero, so an empty
										// diff reports 100. After an early stop the value reflects
										// the items written, for example 3 of 4 gives 75.
										percent = max == 0 ? 100 : sum * 100 / max;

										Log.d(TAG, "写入配置结束!!!!!!!!!!重置密码项");
										// This runs after the loop whether or not every item was
										// written.
										setPasswordEnable = false;
									} else {
										status = false;
									}
								} else {
									status = false;
								}
							} else {
								status = false;
							}
						} else {
							status = false;
						}
					} else {
						status = false;
					}
				} else {
					status = false;
				}
			}
				break;
			// monitor
			case 3: {
				bytes = null;
				// Cases 3 and 14 send the same request (start 0, count 46) and return the raw
				// reply to the UI in "bytes".
				bytes = sendCommSync(common.get03CommandHex(0, 46));
				if (bytes != null) {
					// bytes is not null here, so reading its length is fine.
					Log.e("366B-4G", "WHAT_MONITOR  ;  "+CHexConver.byte2HexStr(bytes, bytes.length));
				} else {
					status = false;
				}
			}
				break;
			// base state
			case 14: {
				bytes = null;
				bytes = sendCommSync(common.get03CommandHex(0, 46));
				if (bytes != null) {
					Log.e("366B-4G", "WHAT_BASE_STATE  ;  "+CHexConver.byte2HexStr(bytes, bytes.length));
				} else {
					status = false;
				}
				
			}
				break;
			// time synchronisation
			case 6: {
				bytes = null;
				// Bundle.getLong yields 0 when "dateTime" is absent, and that time is then sent as
				// given.
				Long dateTimeL = msg.getData().getLong("dateTime");
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(dateTimeL);
				int year = calendar.get(Calendar.YEAR);
				// Calendar.MONTH counts from 0, so 1 is added to send months as 1 to 12.
				int month = calendar.get(Calendar.MONTH) + 1;
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);
				int second = calendar.get(Calendar.SECOND);

				// The year is sent as its offset from 2000. The six fields go to items 32, 33, 34,
				// 36, 37 and 38 in that order, and the sequence stops at the first null reply.
				byte[] dataframe1 = common.get06CommandHex(32, year - 2000);
				bytes = sendCommSync(dataframe1);
				if (bytes != null) {

					byte[] dataframe2 = common.get06CommandHex(33, month);
					bytes = sendCommSync(dataframe2);
					if (bytes != null) {

						byte[] dataframe3 = common.get06CommandHex(34, day);
						bytes = sendCommSync(dataframe3);
						if (bytes != null) {

							byte[] dataframe4 = common.get06CommandHex(36, hour);
							bytes = sendCommSync(dataframe4);
							if (bytes != null) {

								byte[] dataframe5 = common.get06CommandHex(37,
										minute);
								bytes = sendCommSync(dataframe5);
								if (bytes != null) {

									byte[] dataframe6 = common.get06CommandHex(
											38, second);
									bytes = sendCommSync(dataframe6);
									if (bytes == null) {
										status = false;
									}

								} else {
									status = false;
								}

							} else {
								status = false;
							}

						} else {
							status = false;
						}

					} else {
						status = false;
					}

				} else {
					status = false;
				}

				
			}
				break;
			
			// get hardware model
			case 18: {
				status = getHdModelFromBle();
			}
				break;

			// upgrade mode: register UPDATAMODE holds 1 while the module waits for a firmware file
			case 27: {
				bytes = sendCommSync(common.get03CommandHex(UPDATAMODE, 1));
				// The first two reply bytes are combined by CHexConver.intValue. Status is true
				// only when that value is 1, and false for a null reply.
				status = bytes != null && CHexConver.intValue(bytes[0], bytes[1]) == 1;
			}
				break;
			case 29:
			case 30: {
				// Code 29 writes 1 to UPDATAMODE and code 30 writes 0. Status only reflects
				// whether a reply came back.
				status = sendCommSync(common.get06CommandHex(UPDATAMODE, msg.what == 29 ? 1 : 0)) != null;
			}
				break;
			// firmware file: written from UPDATAADD in function 10 frames of 52 bytes each; over
			// USB a frame that gets no reply ends the update as failed
			case 28: {
				String hex = Common.byte2hex(msg.getData().getByteArray("file"));
				// The file is converted to a hex string, and its character length (two characters
				// per byte) is what get10CommandHex receives.
				List<byte[]> frames = common.get10CommandHex(UPDATAADD, hex.length(), hex);
				for (int i = 0; i < frames.size(); i++) {
					// Over BLE, write() is not checked for a reply, so this loop sets status false
					// only on the USB path.
					if (!isUSB)
						write(frames.get(i));
					else if (sendCommUsb(frames.get(i)) == null) {
						status = false;
						break;
					}
					// Frames are paced 200 ms apart. percent tracks frames sent, so 10 frames give
					// 10, 20 and so on up to 100, and it holds its last value if a USB frame
					// fails.
					SystemClock.sleep(200);
					percent = (i + 1) * 100 / frames.size();
				}
			}
				break;
			

			default:{
				// Unknown request codes still get a reply, with status false.
				status = false;
			}
			}
			// bytes01, bytes03 and intValue are never changed in any branch, so they always go out
			// as null, null and 0.
			Message msgResponse = uiHandler.obtainMessage(msg.what);
			valuesBundle.putBoolean("booleanValue", status);
			valuesBundle.putInt("percent", percent);
			valuesBundle.putByteArray("bytes", bytes);
			valuesBundle.putByteArray("bytes01", bytes01);
			valuesBundle.putByteArray("bytes03", bytes03);
			valuesBundle.putInt("intValue", intValue);
			msgResponse.setData(valuesBundle);
			msgResponse.sendToTarget();

		}

		
	}

	/**
	 * Only the change from disconnected to connected posts message 17 and asks for the device
	 * model. A repeated true or any change to false only records the state.
	 */
	void setConnectStateDev(boolean state) {
		if (connectStateDev == false && state == true) {
			Message msg = uiHandler
					.obtainMessage(17);
			Bundle valuesBundle = new Bundle();
			valuesBundle.putBoolean("booleanValue", true);
			msg.setData(valuesBundle);
			msg.sendToTarget();
			ctrGetDevModel();
			
		}
		connectStateDev = state;
	}

	public class ServiceBleBinder extends Binder {
		public ServiceBle3664G getService() {
			return ServiceBle3664G.this;
		}
	}

	@Override
	public int getValue(int itemId) {
		Log.d("dataP.toString", dataP.toString());
		return dataP.getValue(itemId);
	}

	@Override
	public void setValue(int itemId, int value) {
		// In cloud mode each edit is also mirrored into dataX; dataP is updated in every case.
		if (BaseApplication.isCloud == true) {
			dataX.setValue(itemId, value);
		}
		dataP.setValue(itemId, value);

		
	}

	@Override
	public int getPasswordHardWare() {
		// Item 1073 comes from dataH, so it reflects the device only after a successful read.
		return dataH.getValue(1073);
	}

	@Override
	public void ctrCreateConfig() {
		Log.d(TAG, "ctrCreateConfig()");
		// dataP is reset to the defaults, and message 20 with flag_int 1 tells the UI a new
		// configuration was created.
		dataP.copyFrom(dataC);
		Message msg = uiHandler.obtainMessage(20);
		Bundle valuesBundle = new Bundle();
		valuesBundle.putBoolean("booleanValue", true);
		valuesBundle.putInt("flag_int", 1);
		if (msg != null) {
			msg.setTarget(uiHandler);
			msg.setData(valuesBundle);
			msg.sendToTarget();
		}

	}

	@Override
	public void ctrOpenCfg(String fileLoc) {
		Message msg;
		Bundle valuesBundle = new Bundle();
		valuesBundle.putInt("flag_int", 2);
		InputStream ins = null;
		try {
			ins=new FileInputStream(fileLoc);
			// A successful parse replaces dataP outright and posts message 21 with flag_int 2. If
			// opening or parsing throws, no message is sent, and both dataP and this.fileLoc keep
			// their old values.
			dataP = ConfigXmlPaser3664G.parse(ins);
			ins.close();
			valuesBundle.putBoolean("booleanValue", true);

			msg = uiHandler.obtainMessage(21);
			if (msg != null) {
				msg.setTarget(uiHandler);
				msg.setData(valuesBundle);
				msg.sendToTarget();
			}
			this.fileLoc = fileLoc;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void ctrSaveFile(String fileLoc) {
		// The path is stored before saving, so it stays set even when the save fails. A missing
		// file is created along with its folders first.
		this.fileLoc = fileLoc;
		File file = new File(this.fileLoc);
		if (!file.exists()) {
			FileUtils.createFileAndFolder(file);
		}
		boolean saved = true;
		try {
			ConfigXmlSerializer3664G.serialize(dataP, file);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			saved = false;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			saved = false;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			saved = false;
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		}
		// A failed save deletes the file so no partial XML is left. Message 19 reports the outcome
		// and the path either way.
		if (!saved)
			file.delete();
		Message msg = uiHandler
				.obtainMessage(19);
		Bundle bundle = new Bundle();
		bundle.putBoolean("booleanValue", saved);
		bundle.putString("fileLoc", this.fileLoc);
		msg.setData(bundle);
		msg.sendToTarget();
	}
	
	@Override
	public int getHdModel() {
		Log.d("MODEL", "getHdModel"+devModel);
		return devModel;
	}

	public void setHdModel(int model, boolean isCAN) {
		Log.d("MODEL", "getHdModel"+model);
		// Any change of model clears the remembered file path, even when nothing else is done.
		if(model != devModel){
			fileLoc = null;
		}
		// If neither the model nor isCAN changed, the method returns without notifying. Otherwise
		// both are stored, and message 18 with the model goes out only when uiHandler is set.
		if (ServiceBle3664G.this.isCAN == isCAN && model == devModel) {
			return;
		}
		devModel = model;
		ServiceBle3664G.this.isCAN = isCAN;
		if (uiHandler == null) {
			return;
		} else {
			Bundle valuesBundle = new Bundle();
			valuesBundle.putInt("model", devModel);
			valuesBundle.putBoolean("booleanValue", true);
			Message ms = uiHandler.obtainMessage(18);
			if (ms != null) {
				ms.setData(valuesBundle);
				ms.setTarget(uiHandler);
				ms.sendToTarget();
			}
		}
	}
	
	@Override
	public void switchHDModel(int model) {
		Log.d("MODEL", "switchHDModel"+model);
	}

}
