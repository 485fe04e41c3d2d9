/*
 * Builds the same slider, edit box, label and plus/minus buttons as an integer picker with one
 * unit per step, where the stored integer can stand for a decimal with a set number of digits.
 * Progress p stands for min + p; setValue clamps into range, formats the number and writes either
 * the edit box and label or the bar, silencing the listener of the widget it writes. The label
 * text comes from an optional StringAdapter, a time format for s, min or h units, a
 * Celsius-plus-Fahrenheit or percent-plus-amps pair, or the number followed by its units. Long
 * presses repeat steps through a Timer and Handler until the finger lifts.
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
import java.util.TimerTask;

public class SlipViewFZ extends LinearLayout implements SeekBar.OnSeekBarChangeListener,View.OnClickListener,View.OnLongClickListener,View.OnTouchListener,TextWatcher{
	static final String TAG = "SlipView";

	private String namespace = "http://schemas.android.com/apk/res-auto";

	private String title = null;
	private String units = "";
	private int titleInt = 0;
	private int min = 0;//最小值
	private int max = 100;//最大值

	private int value = 0;//初始值

	private int digits = 0;
	private boolean enabled = true;
	private boolean isTimer = false;

	MyHandler handler = null;
	Timer timer = null;

	StringAdapter adapter = null;

	SeekBar seekBar = null;
	TextView textView = null;
	TextView titleView = null;
	View btnAdd = null;
	View btnReduce = null;
	EditText editText = null;

	/**
	 * Reads the attributes in order: title, range, timer flag and units, initial value clamped
	 * into range, digits and enabled flag, then wires the children and shows the initial value.
	 */
	public SlipViewFZ(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_module_slip, this);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlipView);

		title = attrs.getAttributeValue(namespace, "title");//标题

		if(title == null || "null".equals(title) ){
			title = "";
		}

		titleInt = array.getResourceId(R.styleable.SlipView_title, -1);


		max = attrs.getAttributeIntValue(namespace, "max",max);		//最大值
		min = attrs.getAttributeIntValue(namespace, "min", min);	//最小值

		isTimer = attrs.getAttributeBooleanValue(namespace, "isTimer", false);//是否是时间
		units = attrs.getAttributeValue(namespace, "units");//单位
		// Appending an empty string turns a missing attribute into the text "null", which the next
		// check maps to an empty string, so units is never null afterwards.
		units += "";

		if(units == null || "null".equals(units)){
			units = "";
		}
		// A "0.0%" units attribute is shown as a plain percent sign.
		if("0.0%".equals(units)){
			units="%";
		}
		// The time format is only kept for units s, min or h.
		if( !(units.equals("s") || units.equals("min") || units.equals("h")) &&  isTimer){
			isTimer = false;
		}
		if(min > max){//如果最小值大于最大值，则最小值等于0
			min = 0;
		}

		value = attrs.getAttributeIntValue(namespace, "value", min);

		if(value > max){//如果初始值大于最大值，则等于最大值
			value = max;
		}
		if(value < min){
			value = min;
		}
		// Number of decimal places the stored integer carries; 0 shows it as a whole number.
		digits = attrs.getAttributeIntValue(namespace, "digits", 0);
		enabled = attrs.getAttributeBooleanValue(namespace, "isEnabled", true); 


		super.setEnabled(enabled);

		enabled = attrs.getAttributeBooleanValue(namespace, "isEnabled", true); 

		seekBar = (SeekBar) findViewById(R.id.seekBar);
		textView = (TextView) findViewById(R.id.tVValue);
		titleView = (TextView) findViewById(R.id.tVTitle);
		btnAdd = findViewById(R.id.btnAdd);
		btnReduce = findViewById(R.id.btnReduce);
		editText = (EditText) findViewById(R.id.editText);

		if(titleInt > 0){//如果设置标题显示值为文字,则显示文字标题
			titleView.setText(titleInt);
		}else{
			titleView.setText(title);
		}

		// One progress step per unit, e.g. range 10..30 gives a bar max of 20.
		seekBar.setMax(max-min);//设置滑动条最大值	(最大值-最小值)差值
		seekBar.setOnSeekBarChangeListener(this);

		btnAdd.setOnClickListener(this);
		btnReduce.setOnClickListener(this);

		btnAdd.setOnLongClickListener(this);
		btnReduce.setOnLongClickListener(this);

		btnAdd.setOnTouchListener(this);
		btnReduce.setOnTouchListener(this);

		initHandler();

		editText.addTextChangedListener(this);

		setValue(value);//设置默认值
	}

	/**
	 * Splits a count in the given unit into hours, minutes and seconds, dropping zero parts after
	 * the largest. E.g. 125 min gives "2h5min", 120 min gives "2h", 3725 s gives "1h2min5s" and 0
	 * s gives "0s"; any other unit gives an empty string.
	 */
	private String getTimerValue(int dValue, String unit){
		String time = "";
		if("h".equals(unit)){
			time += dValue + unit; 
		}
		else if("min".equals(unit)){
			int nh = 0;
			int nmin = 0;

			nh = dValue /60 ;
			nmin = dValue % 60;
			// A whole number of hours drops the minute part; zero with no hours still shows
			// "0min".
			if(nmin == 0 && nh != 0 ){
				time = "";
			}else{
				time = nmin+unit;
			}

			if(nh != 0 ){
				time = nh+"h" + time;
			}

		}else if("s".equals(unit)){
			int nh = 0;
			int nmin = 0;
			int ds = 0;

			nh = dValue / 3600;
			nmin = dValue /60 - nh * 60;
			ds = dValue % 60;

			String secPart;
			if(ds==0 && (nh != 0 || nmin != 0)){
				secPart = "";
			}else{
				secPart = ds+"s";
			}
			String minPart;
			if(nmin != 0){
				minPart = nmin+"min";
			}
			else{
				minPart = "";
			}
			String hourPart;
			if(nh != 0){
				hourPart = nh+"h";
			}
			else{
				hourPart = "";
			}
			time = hourPart + minPart + secPart;
		}

		return time;
	}

	/**设置标题 */
	public void setTitle(String title){
		this.title = title;
		titleView.setText(title+"");
	}
	public void setTitle(int stringResId){
		titleView.setText(stringResId);
	}
	
	/**设置最大值 */
	public void setMax(int max){
		// The bar max is updated first. When the bound shrinks, the value moves to the new max
		// while this.max still holds the old bound, so the clamp in setValue does not cut it;
		// raising the max leaves the value as it is.
		this.seekBar.setMax(max-this.min);
		if(this.max > max){
			setValue(max);
		}
		
		this.max=max;	
	}
	/**设置最小值 */
	public void setMin(int min){
		this.seekBar.setMax(this.max-min);
		// Only a raised min triggers setValue, which runs while this.min still holds the old bound
		// and after the bar max already reflects the new span.
		if(this.min < min){
			setValue(min);
		}
		this.min=min;		
	}
	/**设置取值范围 */
	public void setRange(int min, int max){
		// An inverted range is ignored. The current value is read before the bounds change, since
		// getValue depends on min.
		if(min > max){
			return;
		}
		int tempValue = getValue();//重新设置范围前slip得值
		Log.d("SlipView", "重设置ragnge前 slip的值是:"+tempValue);
		this.min = min;
		this.max = max;
		this.seekBar.setMax(max-min);//此方法可以改变进度条
		// Each setValue clamps, and the second pair of calls overrides the first, so the result is
		// tempValue clamped to the new range: with range 20..50, an old value of 60 ends at 50 and
		// an old value of 10 ends at 20.
		if(this.min < tempValue){
			setValue(tempValue);
		}
		else{
			setValue(this.min);	
		}
		if(this.max > tempValue){
			setValue(tempValue);
		}
		else {
			setValue(this.max);
		}
	}
	/**设置单位 */
	public void setUnits(String unit){
		this.units = unit;
		// Re-renders the current value so the label picks up the new units.
		setValue(getValue());
	}
	public void setDigits(int digits){
		this.digits = digits;
		// The stored integer is unchanged; only its formatting moves the decimal point.
		setValue(getValue());
	}
	/**设置当前值
	 * @param value 需要设置的值
	 */
	public void setValue(int value) {
		this.value = value;
		setValue(this.value, seekBar.getId());
		setValue(this.value, editText.getId());
	}

	private void setValue(int value, int id){
		if(value<min){
			value = min;
		}
		if(value>max){
			value = max;
		}
		// E.g. min 10 with value 17 gives progress 7.
		int progress = value-min;//此距离为值和最小值的距离
		String valueStr = converValue2Str(value);		
		String text = ""+valueStr;
		// An adapter takes precedence over every built-in format.
		if(adapter != null){
			text = adapter.getStringRs4View(valueStr, units, value);
		}else if(isTimer){
			text = getTimerValue(value, units);
		}
		else if( units.equals("℃")){
			// Celsius to Fahrenheit, truncated: "25" gives 25*1.8+32 = 77, shown as "25℃,77℉".
			int fahrenheit =	(int) (Float.parseFloat(valueStr) * 1.8 + 32);
			text = valueStr + units + ","+fahrenheit+"℉";
		}
		else if(units.equals("%")){
			// Percent times five is shown as amps: "40" gives "40%,200A".
			int amps =	(int) (Float.parseFloat(valueStr) * 5);
			text = valueStr + units + ","+amps+"A";
		}
		else{
			text = valueStr+units;
		}

		switch (id) {
		case R.id.seekBar:
			// The edit box gets the bare number while the label gets the decorated text; the
			// watcher is detached so setText does not reenter this method.
			editText.removeTextChangedListener(this);
			editText.setText(valueStr);
			textView.setText(text);
			break;
		case R.id.editText:
			// Detaching the bar listener keeps setProgress from calling onProgressChanged back
			// into this method.
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setProgress(progress);
			textView.setText(text);
			break;
		default:
			break;
		}

		switch (id) {
		case R.id.seekBar:
			editText.addTextChangedListener(this);
			break;
		case R.id.editText:
			seekBar.setOnSeekBarChangeListener(this);
			break;
		default:
			break;
		}
	}

	/**获取当前值
	 * @return
	 */
	public int getValue(){
		// Inverse of the progress formula in setValue: min 10 with progress 7 returns 17.
		int progress = seekBar.getProgress();//获取到的值
		return min + progress;
	}

	//按小数位数将字符串转为整数值
	private int converStr2Value(String str) {
		// Parses with a pattern of digits zeros after the point and scales by 10^digits, e.g. with
		// digits 1, "23.5" gives 235. Text that fails to parse, such as an empty box, yields 0
		// after the stack trace is printed.
		String frontPart = "0";
		if (digits>0) {
			frontPart = "0.";
			for (int i = 0; i < digits; i++) {
				frontPart += "0";
			}
		}
		DecimalFormat df = new DecimalFormat(frontPart);
		Number ft = 0;
		try {
			ft = df.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The cast truncates toward zero after float math.
		return (int) (ft.floatValue()*Math.pow(10, digits));
	}

	private String converValue2Str(int value) {
		// With digits 0 the plain integer is returned; otherwise the value is divided by 10^digits
		// and formatted with exactly digits decimals, e.g. 235 with digits 1 gives "23.5" and 5
		// with digits 2 gives "0.05".
		String frontPart = "0";
		if (digits>0) {
			frontPart = "0.";
			for (int i = 0; i < digits; i++) {
				frontPart += "0";
			}
		}
		DecimalFormat df = new DecimalFormat(frontPart);
		return digits == 0 ? "" + value : df.format(value*Math.pow(10, digits*(-1)));
	}

	/**Handler
	 */
	private void initHandler(){
		handler = new MyHandler();
	}

	/**设置生效或者失效*/
	@Override
	public void setEnabled(boolean enabled) {
		// Only the children change state; the constructor sets this layout's own flag through
		// super.setEnabled.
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
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Rebuilds the value from progress and updates only the edit box and label.
		setValue(getValue(), seekBar.getId());
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnAdd:
			// One click moves one unit; SeekBar keeps progress between 0 and its max.
			seekBar.setProgress(seekBar.getProgress()+1);
			break;
		case R.id.btnReduce:
			seekBar.setProgress(seekBar.getProgress()-1);
			break;
		default:
			break;
		}
	}
	@Override
	public boolean onLongClick(View v) {

		// Cancels any running repeat, ignoring the exception while timer is still null, then fires
		// at once and every 50 ms. Returning true consumes the long press, so no click follows on
		// release.
		switch (v.getId()) {
		case R.id.btnAdd:
		{
			MyTimerTask task = new MyTimerTask();
			task.what = MyHandler.WHAT_ADD;
			try {
				timer.cancel();	
			} catch (Exception e) {}
			timer = new Timer();
			timer.schedule(task, 0, 50);

			break;
		}
		case R.id.btnReduce:
		{

			MyTimerTask task = new MyTimerTask();
			task.what = MyHandler.WHAT_REDUCE;	
			try {
				timer.cancel();
			} catch (Exception e) {	}
			timer = new Timer();
			timer.schedule(task, 0, 50);
			break;
		}
		default:
			break;
		}
		return true;
	}

	/**TimerTask*/
	class MyTimerTask extends TimerTask{
		public int what = 0;
		@Override
		public void run() {
			// Runs on the Timer thread, so it only posts a message and the handler applies the
			// step.
			Message msg = new Message();
			msg.what = what;
			handler.sendMessage(msg);
		}
	}
	/**Handler*/
	class MyHandler extends Handler{
		/**
		 * The handler is created without a looper argument, so messages run on the thread that
		 * built this view.
		 */
		public static final int WHAT_ADD = 0;
		public static final int WHAT_REDUCE = 1;

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case WHAT_ADD:
			{
				seekBar.setProgress(seekBar.getProgress()+1);
				break;
			}
			case WHAT_REDUCE:
			{
				seekBar.setProgress(seekBar.getProgress()-1);
				break;
			}
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// Only lifting the finger ends the repeat; returning false lets the buttons still receive
		// clicks and long presses.
		if(action == MotionEvent.ACTION_UP){
			try {
				timer.cancel();
			} catch (Exception e) {	}
		}
		return false;
	}
	public interface StringAdapter{//字符串拦截器
		/**
		 * Receives the formatted number, the units and the raw stored integer, and returns the
		 * label text.
		 */
		public String getStringRs4View(String value, String units, int number);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		strBefore = s.toString();
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		strAfter = s.toString();
		// Checks run against the stored integer. For digits 1 the rewrite writes max/10 with
		// integer division, e.g. max 255 writes "25"; each rewrite reenters this watcher, and
		// other digit counts are left for setValue to clamp.
		valueAfter = converStr2Value(strAfter);
		if (valueAfter>max && digits==0) {
			editText.setText(""+max);
		}else if(valueAfter>max && digits==1){
			editText.setText(""+max/10);
		}else if (valueAfter<min && digits==0) {
			editText.setText(""+min);
		}else if(valueAfter<min && digits==1){
			editText.setText(""+min/10);
		}
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Sends the parsed value to the bar and label, with clamping done in setValue.
		setValue(valueAfter, editText.getId());
	}
	public void setStringAdapter(StringAdapter stringAdapter) {
		// Takes effect the next time setValue runs; null falls back to the built-in formats.
		this.adapter = stringAdapter;
	}
	String strBefore, strAfter;
	int valueAfter;
}
