/*
 * Combines a seek bar, an edit box, a value label, a title and plus/minus buttons into one integer
 * picker whose steps are two units wide, reading title, min, max, value and isEnabled from XML
 * attributes. The seek bar progress holds the state: progress p stands for min + 2p, and getValue
 * reads it back. The private setValue keeps bar, edit box and label in step, detaching the
 * listener of the widget it writes so the change does not echo back. A long press starts a Timer
 * whose task posts messages to a Handler that moves the bar one step every 50 ms until the finger
 * lifts, the gesture is cancelled or the view is detached.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlador.igmp6ble.R;

import java.util.Timer;
import java.util.TimerTask;

public class SlipViewEven extends LinearLayout implements SeekBar.OnSeekBarChangeListener,View.OnClickListener,View.OnLongClickListener,View.OnTouchListener,TextWatcher{
	private String namespace = "http://schemas.android.com/apk/res-auto";

	private String title = null;
	private int titleInt = 0;
	private int min = 0;//最小值
	private int max = 100;//最大值

	private int value = 0;//初始值

	private boolean enabled = true;

	MyHandler handler = null;
	Timer timer = null;

	SeekBar seekBar = null;
	TextView textView = null;
	TextView titleView = null;
	View btnAdd = null;
	View btnReduce = null;
	EditText editText = null;

	/**
	 * Inflates the shared layout into this view, then reads the attributes: title, range, initial
	 * value clamped into range, and enabled flag. The child views must be found before setEnabled
	 * and setValue touch them.
	 */
	public SlipViewEven(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_module_slip, this);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlipView);

		title = attrs.getAttributeValue(namespace, "title");//标题

		if(title == null || "null".equals(title) ){
			title = "";
		}

		// -1 is the default when no title resource is given; the title check below only uses ids
		// above zero.
		titleInt = array.getResourceId(R.styleable.SlipView_title, -1);
		array.recycle();


		max = attrs.getAttributeIntValue(namespace, "max",max);		//最大值
		min = attrs.getAttributeIntValue(namespace, "min", min);	//最小值

		// E.g. min 50 with max 20 becomes the range 0..20.
		if(min > max){//如果最小值大于最大值，则最小值等于0
			min = 0;
		}

		// Defaults to min when absent, then is clamped into [min, max].
		value = attrs.getAttributeIntValue(namespace, "value", min);

		if(value > max){//如果初始值大于最大值，则等于最大值
			value = max;
		}
		if(value < min){
			value = min;
		}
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

		// E.g. min 10, max 30 gives 10 steps; an odd span such as 10..31 also gives 10, since
		// integer division drops the remainder.
		seekBar.setMax((max-min)/2);//设置滑动条最大值	(最大值-最小值)/2
		
		seekBar.setOnSeekBarChangeListener(this);

		btnAdd.setOnClickListener(this);
		btnReduce.setOnClickListener(this);

		btnAdd.setOnLongClickListener(this);
		btnReduce.setOnLongClickListener(this);

		// The touch listener only watches for the end of a gesture to stop the repeat; it returns
		// false so clicks and long clicks still fire.
		btnAdd.setOnTouchListener(this);
		btnReduce.setOnTouchListener(this);

		initHandler();

		editText.addTextChangedListener(this);

		// Runs after every child is found, since the override enables each child.
		setEnabled(enabled);

		setValue(value);//设置默认值
	}

	/**设置当前值
	 * @param value 需要设置的值
	 */
	public void setValue(int value) {
		// The seek-bar branch writes the edit box and label, then the edit-box branch writes the
		// bar; each branch clamps the value to [min, max].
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
		// E.g. min 10, value 17 gives progress 3, while the label shows 17.
		int progress = (value-min)/2;//滑动条进度(每格为2)
		String text = value + "";

		switch (id) {
		case R.id.seekBar:
			// Removing the watcher keeps setText from reentering onTextChanged and
			// afterTextChanged; the second switch reattaches it.
			editText.removeTextChangedListener(this);
			editText.setText(text);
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
		// E.g. min 10 with progress 3 returns 16.
		int offset = seekBar.getProgress()*2;//获取到的值是差值
		return min + offset;
	}

	/**Handler
	 */
	private void initHandler(){
		handler = new MyHandler();
	}

	/**设置生效或者失效*/
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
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
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops any long-press repeat so its task no longer posts to the handler once the view
		// leaves the window.
		if (timer != null) {
			timer.cancel();
		}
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
			// One click moves one bar step, i.e. two units; SeekBar keeps progress between 0 and
			// its max.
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

		// Cancels any running repeat, ignoring the exception while timer is still null, then
		// starts a Timer that fires at once and every 50 ms. Returning true consumes the long
		// press, so no click follows on release.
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
		/**
		 * Message code, WHAT_ADD or WHAT_REDUCE, set before the task is scheduled.
		 */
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
		 * The handler is built with the no-argument constructor, so it dispatches on the looper of
		 * the thread that ran this view's constructor, where the seek bar is moved.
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
		// Lifting the finger or a cancelled gesture ends a long-press repeat.
		if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
			try {
				timer.cancel();
			} catch (Exception e) {	}
		}
		return false;
	}
	public interface StringAdapter{//字符串拦截器
		public String getStringRs4View(String value, int number);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		strBefore = s.toString();
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		strAfter = s.toString();
		
		try {
			// When the text is not an integer, such as an empty box, valueAfter keeps its previous
			// value.
			valueAfter = Integer.parseInt(strAfter);
			
		} catch (Exception e) {	}
		// Writing max back reenters this watcher with the clamped text. A value below min is only
		// rewritten once the box has lost focus, so a user can type a larger number digit by
		// digit.
		if (valueAfter>max) {
			editText.setText(max+"");
		}else if (valueAfter<min && !editText.hasFocus()) {
			editText.setText(min+"");
		}
          
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Sends the parsed value to the bar and label; setValue clamps it, so an entry below min
		// still moves the bar to min.
		setValue(valueAfter, editText.getId());
	}
	

	String strBefore, strAfter;
	int valueAfter;
}
