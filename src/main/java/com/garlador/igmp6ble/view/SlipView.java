/*
 * A compound widget for picking an integer between min and max, built from a title, a seek bar, an
 * editable number field, a value label and add/reduce buttons. The value is held as seek bar
 * progress offset by min, and digits treats it as fixed point, so 123 with digits 2 shows "1.23".
 * Input from the seek bar, the text field, the buttons or the long-press timer all goes through
 * the private setValue(int,int). That method clamps the value, formats it, updates the other
 * control while its listener is detached, then notifies the OnValueChangedListener. A long press
 * starts a Timer that posts step messages to MyHandler every 50 ms until a touch up, a cancel or a
 * move of more than 10 px stops it.
 */
package com.garlador.igmp6ble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlador.igmp6ble.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Timer;

/**
 * 带有滑块的自定义ui
 */
public class SlipView extends LinearLayout implements
		SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener,TextWatcher {

	/**
	 * Custom attributes are read by raw name from this namespace through the AttributeSet getters.
	 */
	private String namespace = "http://schemas.android.com/apk/res-auto"; // 当前自定义标签的命名空间

	final static String TAG = "SlipView";

	/**
	 * Called at the end of every setValue(int,int) call with the formatted number without units,
	 * the units and the clamped int.
	 */
	public interface OnValueChangedListener {
		public void onValueChanded(SlipView slipView, String valueStr,
				String units, int value);
	}

	/**
	 * 对显示的文本进行函数处理
	 * 
	 */
	public interface StringAdapter {
		/**
		 * When set, its result replaces the timer or value+units text in the value label; the edit
		 * field still receives the plain number string.
		 */
		public String getStringRs4View(String valueStr, int valueInt);
	}

	private String title = null;
	private int titleInt = 0;
	private int min = 0;
	private int max = 100;
	private String units = "";
	private int value = 0;
	/**
	 * Number of implied decimal places; the stored int is divided by 10^digits for display.
	 */
	private int digits = 0;
	private boolean enabled = true;
	/**
	 * Kept only when units is "s", "min" or "h"; it makes the label show an h/min/s breakdown.
	 */
	private boolean isTimer = false;
	MyHandler handler = null;
	Timer timer = null;
	StringAdapter adapter=null;

	SeekBar seekBar=null;
	TextView textView=null;
	TextView titleView=null;
	View btnAdd=null;
	View btnReduce=null;
	EditText editText=null;
	
	/**
	 * 通过xml生成view的时候要调用这个 构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public SlipView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 通过获取自定义属性加载
		String str = "";
		LayoutInflater.from(context).inflate(
				R.layout.view_module_slip, this);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.SlipView);
		title = attrs.getAttributeValue(namespace, "title");
		title = title != null
				&& !"null".equals(title) ? title : "";
		// Resource id, or -1 when absent; a positive id is preferred over the raw title string.
		titleInt = typedArray.getResourceId(R.styleable.SlipView_title, -1);
		typedArray.recycle();
		max = attrs.getAttributeIntValue(namespace, "max", max);
		min = attrs.getAttributeIntValue(namespace, "min", min);
		isTimer = attrs.getAttributeBooleanValue(namespace, "isTimer", false);
		// Concatenating onto "" turns a missing attribute into the text "null", which the next
		// line maps to an empty string.
		str += "" + attrs.getAttributeValue(namespace, "units");
		str = str != null && !"null".equals(str) ? str : "";
		if ("0.0%".equals(str)) {
			// 单位"0.0%"按"%"显示
			units = "%";
		} else {
			units = str;
		}
		if (!units.equals("s") && !units.equals("min") && !units.equals("h")
				&& isTimer)

		{
			isTimer = false;
		}
		// For example, min 50 with max 20 becomes the range 0..20.
		if (min > max) {
			min = 0;
		}

		value = attrs.getAttributeIntValue(namespace, "value", min);
		if (value > max) {
			value = max;
		}
		if (value < min) {
			value = min;
		}
		digits = attrs.getAttributeIntValue(namespace, "digits", 0);
		enabled = attrs.getAttributeBooleanValue(namespace, "isEnabled", true);
		// Only the layout itself is switched here; the overridden setEnabled touches child views
		// and so must wait until they are found below.
		super.setEnabled(enabled);
		enabled = attrs.getAttributeBooleanValue(namespace, "isEnabled", true);

		/* 加载view中的控件 */
		seekBar = (SeekBar) this.findViewById(R.id.seekBar);
		textView = (TextView) this.findViewById(R.id.tVValue);
		titleView = (TextView) this.findViewById(R.id.tVTitle);
		btnAdd = this.findViewById(R.id.btnAdd);
		btnReduce = this.findViewById(R.id.btnReduce);
		editText = (EditText) this.findViewById(R.id.editText);
		setEnabled(enabled);

		/* 绑定数据以及对应的事件以及handler */
		if (titleInt > 0) {
			titleView.setText(titleInt);
		} else {
			titleView.setText(title);

		}
		// Progress runs 0..max-min; with min 10 and max 60 the bar's max is 50, and progress 5
		// means value 15.
		seekBar.setMax(max - min);
		seekBar.setOnSeekBarChangeListener(this);
		btnAdd.setOnClickListener(this);
		btnReduce.setOnClickListener(this);
		btnAdd.setOnLongClickListener(this);
		btnReduce.setOnLongClickListener(this);
		btnAdd.setOnTouchListener(this);
		btnReduce.setOnTouchListener(this);
		this.initHandler();
		editText.addTextChangedListener(this);
		// Pushes the initial value into both the bar and the edit field.
		setValue(value);

	}

	/**
	 * Examples: "min" with 125 gives "2h5min", 120 gives "2h", 45 gives "45min"; "s" with 3725
	 * gives "1h2min5s", 60 gives "1min", 0 gives "0s".
	 */
	private String getTimerValue(int value, String units) {
		String timerStr = "";

		if ("h".equals(units)) {
			timerStr += value + units;
		} else if ("min".equals(units)) {
			int hour = value / 60;
			int min = value % 60;
			String minStr = min != 0 && hour != 0 ? min + units : "";
			timerStr = hour != 0 ? "" + hour + "h" + minStr : minStr;
			timerStr = hour == 0 ? value + "min" : timerStr;

		} else if ("s".equals(units)) {
			int hour = value / 3600;
			int min = (value / 60) - hour * 60;
			int s = value % 60;
			String sStr = s + units;
			sStr = s == 0 && (hour != 0 || min != 0) ? "" : s + "s";
			String minStr = min != 0 ? min + "min" : "";
			String hourStr = hour != 0 ? hour + "h" : "";
			timerStr = hourStr + minStr + sStr;
		}

		return timerStr;
	}

	/**
	 * 通过代码改变Title
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
		titleView.setText("" + title);
	}

	public void setTitle(int title) {
		titleView.setText(title);
	}

	/**
	 * 通过代码改变可以输入的最大值 如果 原最大值>新设定的最大值，则当前值=新设定的最大值
	 * 
	 * @param max
	 */
	public void setMax(int max) {

		// setValue clamps against the still-old this.max, so passing the new max sets the value to
		// it when the range shrinks.
		seekBar.setMax(max - min);
		if (this.max > max) {
			setValue(max);
		}
		this.max = max;
	}

	public void setMin(int min) {
		// Read before this.min changes, because getValue adds min to the progress; raising min
		// from 0 to 10 with value 4 moves the value to 10.
		int rem = this.min < min ? min : this.getValue();
		this.min = min;
		seekBar.setMax(max - min);

		setValue(rem);
	}

	/**
	 * 重新设置取值范围，并将当前值限制在新范围内
	 * 
	 * @param min
	 * @param max
	 */
	public void setRange(int min, int max) {
		if (min > max) {
			return;
		}
		int rem = this.getValue();
		Log.d(SlipView.TAG, "重设置ragnge前 slip的值是:" + rem);
		this.min = min;
		this.max = max;
		seekBar.setMax(max - min);
		// Each setValue fires the listener. With new range 20..80 and rem 10, both calls end
		// clamped to 20; with rem 90, both end at 80.
		if (this.min >= rem) {
			setValue(this.min);
		} else {
			setValue(rem);
		}
		if (this.max <= rem) {
			setValue(this.max);
		} else {
			setValue(rem);
		}
	}

	public void setUnits(String units) {
		this.units = units;
		setValue(this.getValue());
	}

	public void setDigits(int digits) {

		this.digits = digits;

		setValue(this.getValue());

	}

	/**
	 * The seek bar path writes the edit field and label, and the edit field path sets the bar's
	 * progress; each call clamps and notifies.
	 */
	public void setValue(int value) {
		this.value = value;
		setValue(value, seekBar.getId());
		setValue(this.value, editText.getId());

	}

	/**
	 * 设置数值，并且更新界面 数值限制在min和max之间，并回调onValueChangedListener
	 * 
	 * @param value
	 * @param viewId
	 */
	private void setValue(int value, int viewId) {
		if (value < min) {
			value = min;
		}
		if (value > max) {
			value = max;
		}
		int rate = value - min;
		String valueStr = this.converValue2Str(value);
		
		String rs4viewstr="";
		if(adapter!=null){
			rs4viewstr=adapter.getStringRs4View(valueStr, value);
		}else if (isTimer) {
			rs4viewstr = getTimerValue(value, units);
		} else {
			rs4viewstr = valueStr + units;
		}
		switch (viewId) {
		case R.id.seekBar:

			// Detached so setText does not re-enter the text watcher and loop back here.
			editText.removeTextChangedListener(this);
			
			editText.setText(valueStr);
			textView.setText(rs4viewstr);
			break;
		case R.id.editText:
			// Detached so setProgress does not call onProgressChanged and loop back here.
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setProgress((rate));
			textView.setText(rs4viewstr);
			break;
		}
		// 更新界面后恢复监听器
		switch (viewId) {
		case R.id.seekBar:
			editText.addTextChangedListener(this);
			break;
		case R.id.editText:
			seekBar.setOnSeekBarChangeListener(this);
			break;
		}
		if (onValueChangedListener != null) {
			onValueChangedListener.onValueChanded(this, valueStr, units, value);
		}
	}

	public int getValue() {
		int value = seekBar.getProgress() + min;

		/* 取值范围逻辑由 setValue 保证 */
		return value;
	}

	OnValueChangedListener onValueChangedListener;

	/*****************************************************************
	 * SeekBar handler
	 *******************************************************************/
	class MyHandler extends Handler {

		public static final int WHAT_ADD = 0;

		public static final int WHAT_REDUCE = 1;

		@Override
		public void handleMessage(Message msg) {
			// setProgress triggers onProgressChanged, so each step runs the full setValue path;
			// SeekBar keeps progress within 0..max.
			int progress;
			switch (msg.what) {
			case WHAT_ADD:
				progress = seekBar.getProgress();
				seekBar.setProgress(progress + 1);
				break;
			case WHAT_REDUCE:
				progress = seekBar.getProgress();
				seekBar.setProgress(progress - 1);
				break;
			}

		}
	}

	/**
	 * 根据显示字符串转换为表盘数字
	 * 
	 * @param valueStr
	 * @return
	 */
	private int converStr2Value(String valueStr) {
		// digits 2 builds the pattern "0.00"; with digits 1, "2.5" parses to 2.5 and becomes 25.
		// The cast truncates, and an unparsable string such as an empty field gives 0.
		int figDigits = digits;
		String pattern = "0";
		if (figDigits > 0) {
			pattern += ".";
			for (int i = 0; i < figDigits; i++) {
				pattern += "0";
			}
		}
		DecimalFormat df = new DecimalFormat(pattern);
		Number num = 0;
		try {
			num = df.parse(valueStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (int) (num.doubleValue() * Math.pow(10, digits));
	}

	/**
	 * 根据表盘数字转换为显示字符串
	 * 
	 * @param value
	 * @return
	 */
	private String converValue2Str(int value) {
		// digits 1 with 25 gives "2.5"; digits 2 with 5 gives "0.05"; digits 0 gives the plain
		// integer.
		int figDigits = digits;
		String pattern = "0";
		if (figDigits > 0) {
			pattern += ".";
			for (int i = 0; i < figDigits; i++) {
				pattern += "0";
			}
		}
		DecimalFormat df = new DecimalFormat(pattern);
		String valueStr = "";
		if (digits == 0) {
			valueStr = "" + value;
		} else {
			valueStr = df.format(value * Math.pow(10, digits * -1));
		}
		return valueStr;

	}

	private void initHandler() {
		this.handler = new MyHandler();
	}

	@Override
	public void setEnabled(boolean enabled) {
		textView.setEnabled(enabled);
		titleView.setEnabled(enabled);
		seekBar.setEnabled(enabled);
		btnAdd.setEnabled(enabled);
		btnReduce.setEnabled(enabled);
		editText.setEnabled(enabled);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/*****************************************************************
	 * SeekBar监听器
	 *******************************************************************/
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Every progress change, by drag, button or timer message, is routed through the seek bar
		// path.
		setValue(this.getValue(), seekBar.getId());

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onClick(View v) {

		// A click steps the stored int by one, which is 0.1 on display when digits is 1.
		int id = v.getId();
		switch (id) {
		case R.id.btnAdd:
			int progress = seekBar.getProgress();

			seekBar.setProgress(progress + 1);
			break;
		case R.id.btnReduce:
			progress = seekBar.getProgress();
			seekBar.setProgress(progress - 1);
			break;

		}
	}

	/**
	 * Runs on the Timer's thread and only posts a message, so the seek bar is changed on the
	 * handler's thread.
	 */
	class MyTimerTask extends java.util.TimerTask {

		public int what = 0;

		public void run() {

			Message message = new Message();

			message.what = what;

			handler.sendMessage(message);

		}
	}

	@Override
	public boolean onLongClick(View v) {
		int id = v.getId();
		MyTimerTask task = null;
		switch (id) {
		case R.id.btnAdd:
			task = new MyTimerTask();
			task.what = MyHandler.WHAT_ADD;
			break;
		case R.id.btnReduce:
			task = new MyTimerTask();
			task.what = MyHandler.WHAT_REDUCE;
			break;

		}

		// The old timer is cancelled first so that one repeating task runs at a time; the empty
		// catch also covers the first long press, when timer is still null.
		if (task != null) {
			try {
				timer.cancel();
			} catch (Exception e) {
			}
			timer = new Timer();

			int delay = 0;

			int period = 50;

			// Starts at once and repeats every 50 ms, about 20 steps per second.
			timer.schedule(task, delay, period);

		}

		// Consuming the long press keeps the click handler from also firing when the finger lifts.
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 抬起或移动超过10像素时停止长按的连续增减
		
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {

			try {
				Log.e("========", "ACTION_UP");
				timer.cancel();

			} catch (Exception e) {
			}
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Log.e("========", "ACTION_DOWN");
			// The down position is the reference for the 10-pixel move threshold below.
			x = (int) event.getX();
			y = (int) event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			Log.e("========", "ACTION_MOVE" + ", x = "
					+ Math.abs(event.getX() - x) + ", y = "
					+ Math.abs(event.getY() - y));
			if (Math.abs(event.getX() - x) > 10 || Math.abs(event.getY() - y) > 10) {

				try {
					timer.cancel();
				} catch (Exception e) {
				}
			}
		}
		// Returning false lets the button still handle its click and long click.
		return false;
	}
	/********************************************************************
	 * 当数字变化时
	 ********************************************************************/
	String strBefore;
	String strAfter;
	int valueAfter;
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		strBefore=s.toString();
		
		
	}

	private int x;

	private int y;
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		strAfter=s.toString();
		// Converts the text to stored-int units; with digits 1, "7.5" becomes 75.
		valueAfter=converStr2Value(strAfter);
		
		
		// Text above max is rewritten at once. Text below min is corrected only while the field
		// lacks focus, so a user can type through smaller partial numbers. Each rewrite re-enters
		// this watcher.
		if(valueAfter>max && digits==0){
			editText.setText(""+max);
		}else if (valueAfter > max && digits == 1) {
			editText.setText(converValue2Str(max));
		} else if (valueAfter < min && digits == 0 && !editText.hasFocus()) {
			editText.setText("" + min);
		}else if (valueAfter < min && digits == 1 && !editText.hasFocus()) {
			editText.setText(converValue2Str(min));
		} 
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The parsed value goes through the edit field path, which clamps it, moves the bar and
		// notifies the listener.
		setValue(valueAfter,editText.getId());
		Log.d("", "strBefore:"+this.strBefore+"\tstrAfter:"+strAfter);
	}

	public void setStringAdapter(StringAdapter adapter){
		// Takes effect on the next setValue call.
		this.adapter=adapter;
	}

	public void setOnValueChangedListener(
			OnValueChangedListener onValueChangedListener) {
		this.onValueChangedListener = onValueChangedListener;
	}

	public void setEditText(String string) {
		// Passes through the text watcher, so it changes the value just as typing would.
		this.editText.setText(string);
	}

}
