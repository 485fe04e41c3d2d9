/*
 * Combines a title, a seek bar, plus and minus buttons, an edit box and a value label into one
 * control whose integer value is kept in the seek bar as an offset from min. Dragging, tapping or
 * holding a button, and typing all end in the three-argument setValue. That method clamps the
 * value, formats it with digits decimals, units or time text, updates the other view with its
 * listener detached and may then notify the OnValueChangedListener. Public setters change the
 * title, units, digits and range after inflation and re-render without notifying. Holding a button
 * runs a Timer whose task posts steps to a Handler, and the timer is cancelled when the view
 * leaves the window.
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to all of its children itself; the click callbacks switch on the view id.
 */
public class SlipViewCoordinate extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, TextWatcher {

    private String namespace = "http://schemas.android.com/apk/res-auto";
    /**
     * Told of changes from the user and from setValue(int); while null, nobody is told.
     */
    OnValueChangedListener listener = null;

    private String title = null;
    private int titleInt = 0;
    private int min = 0;
    private int max = 100;
    private String units = "";
    /**
     * Last value passed to the public setValue, before clamping; getValue reads the seek bar
     * instead.
     */
    private int value=0;
    /**
     * Implied decimal places: with digits 3 the int 1500 shows as 1.500.
     */
    private int digits=0;
    /**
     * Read from the isEnabled attribute; setEnabled does not update it.
     */
    private boolean enabled =true;

    public interface OnValueChangedListener
    {
        public void onValueChanged(SlipViewCoordinate slipView, int value);
    }

    public interface StringAdapter
    {
        public String getStringRs4View(String unit, int value);
    }

    /**
     * Built in the constructor, so it runs steps on the thread that created the view, not on the
     * Timer's thread.
     */
    MyHandler handler = null;
    /**
     * Null until the first long click; each long click replaces it with a new Timer.
     */
    Timer timer = null;

    StringAdapter adapter = null;
    SeekBar seekBar = null;
    TextView textView = null;
    TextView titleView = null;
    View btnAdd = null;
    View btnReduce = null;
    EditText editText = null;


    public SlipViewCoordinate(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_module_slip_coordinate, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlipView);

        title = attrs.getAttributeValue(namespace, "title");
        title = title==null ? "" : "null".equals(title) ? "" : title;

        titleInt = a.getResourceId(R.styleable.SlipView_title, -1);
        a.recycle();

        max = attrs.getAttributeIntValue(namespace, "max", max);
        min = attrs.getAttributeIntValue(namespace, "min", min);

        isTimer = attrs.getAttributeBooleanValue(namespace, "isTimer", false);
        // Concatenation turns a missing attribute into the text "null", which the next line maps
        // to an empty unit.
        units = ""+attrs.getAttributeValue(namespace, "units");
        units = units==null ? "" : "null".equals(units) ? "" : units;
        units = "0.0%".equals(units) ? "%" : units;
        // Time formatting is kept only for the s, min or h units.
        if (!units.equals("s") && !units.equals("min") && !units.equals("h"))
        {
            if (isTimer) isTimer = false;
        }
        // An inverted range resets min to 0, so min 80 and max 50 give 0 to 50.
        min = min>max ? 0 : min;

        value = attrs.getAttributeIntValue(namespace, "value", min);
        value = value > max ? max : value;
        value = value < min ? min : value;

        digits = attrs.getAttributeIntValue(namespace, "digits", 0);

        // The base View setEnabled is used because the child views are not looked up yet, so only
        // the layout's own flag is set.
        this.enabled = attrs.getAttributeBooleanValue(namespace, "isEnabled", true);
        super.setEnabled(this.enabled);
        enabled = attrs.getAttributeBooleanValue(namespace, "isEnabled", true);

        seekBar = (SeekBar)findViewById(R.id.seekBar);
        textView = (TextView)findViewById(R.id.tVValue);
        titleView = (TextView)findViewById(R.id.tVTitle);
        btnAdd = findViewById(R.id.btnAdd);
        btnReduce = findViewById(R.id.btnReduce);
        editText = (EditText)findViewById(R.id.editText);

        if (titleInt>0)
            titleView.setText(titleInt);
        else
            titleView.setText(title);
        // Progress p stands for p+min: range 10..50 gives a bar of 0..40.
        seekBar.setMax(this.max-this.min);
        seekBar.setOnSeekBarChangeListener(this);
        btnAdd.setOnClickListener(this);
        btnReduce.setOnClickListener(this);
        btnAdd.setOnLongClickListener(this);
        btnReduce.setOnLongClickListener(this);
        btnAdd.setOnTouchListener(this);
        btnReduce.setOnTouchListener(this);

        // The handler must exist before a long click can start the timer.
        initHandler();
        // The watcher is attached before the first setValue; the seek bar pass removes it and
        // re-adds it around its setText.
        editText.addTextChangedListener(this);
        // Shows the initial value without notifying, since no listener can be registered yet.
        setValue(value, false);
    }

    private boolean isTimer = false;
    /**
     **获取显示到界面中字符串（这里只是时间处理）
     */

    private String getTimerValue(int value, String units)
    {
        // With "min", 65 gives 1h5min and 60 gives 1h; with "s", 90 gives 1min30s and 7200 gives
        // 2h; "h" just appends the unit.
        String returnStr = "";

        if ("h".equals(units))
        {
            returnStr = value + units;
        }
        else if ("min".equals(units))
        {
            int hour = value / 60;
            int minute = value % 60;
            String h = "h";
            String min = "min";
            returnStr = minute + min;
            if (minute == 0 && hour != 0)
            {
                returnStr = "";
            }
            returnStr = hour == 0 ? returnStr : hour + h + returnStr;
        }
        else if ("s".equals(units))
        {
            int hour = value/3600;
            int minute = (value / 60) - hour * 60;
            int second = value % 60;

            String h = "h";
            String min = "min";
            String s = "s";

            String ssecond = second+s;
            String sminute = minute + min;
            String shour = hour + h;
            if (second == 0)
            {
                // Zero seconds are printed only when nothing else is, so 0 shows as 0s.
                if (hour != 0 || minute != 0) ssecond = "";
            }
            sminute = (minute == 0) ? "" : sminute;
            shour =   (hour == 0)   ? "" : shour;

            returnStr = shour + sminute + ssecond;
        }

        return returnStr;
    }

    /**
     * A null argument is shown as the text "null" because of the concatenation.
     */
    public void setTitle(String title)
    {
        this.title = title;
        titleView.setText(title+"");
    }

    /**
     * Takes a string resource id and leaves the title field unchanged.
     */
    public void setTitle(int title)
    {
        titleView.setText(title);
    }

    /**
     * Re-renders the current seek bar value with the new unit, without notifying the listener.
     */
    public void setUnits(String units)
    {
        this.units  = units;
        setValue(this.getValue(), false);
    }

    /**
     * Changes only the scale of the shown number, because the stored int stays: value 1234 reads
     * 1234 with digits 0 and 12.34 after setDigits(2).
     */
    public void setDigits(int digits)
    {
        this.digits = digits;
        setValue(this.getValue(), false);
    }

    /**
     * If the new max is below min, min drops to it and the bar's range becomes 0. Lowering max
     * always moves the value to the new max: range 10..50 with setMax(30) ends at value 30 and
     * progress 20. The field is updated last, so the clamp in setValue still uses the old max.
     */
    public void setMax(int max)
    {
        if (max<this.min)
            this.min = max;
        seekBar.setMax(max-min);
        if (this.max>max)
            this.setValue(max, false);
        this.max = max;
    }

    /**
     * If the new min exceeds max, max rises to it. Raising min moves the value to the new min.
     * Lowering it keeps the progress, so getValue drops by the same amount: min 10 to 5 with
     * progress 15 reads 20 instead of 25.
     */
    public void setMin(int min)
    {
        if (min>this.max)
            this.max = min;
        seekBar.setMax(max-min);
        int oldMin = this.min;
        this.min = min;
        if (oldMin<min)
            this.setValue(min, false);
    }

    /**
     * Set value, seekBar and editText and notify the listener
     * @param value
     */
    public void setValue(int value){
        // Notifies the listener once, after the views are updated.
        setValue(value, true);
    }

    /**
     * The views show the value clamped, but the field and the listener get the argument as passed:
     * 70 in range 10..50 shows 50 and reports 70.
     */
    public void setValue(int value, boolean notifyListener){
        this.value = value;
        // Both passes use false, so the listener is told at most once, below.
        setValue(value, seekBar.getId(), false);
        setValue(this.value, editText.getId(), false);
        if (notifyListener && listener!=null)
            listener.onValueChanged(this, this.value);
    }


    private void setValue(int value, int viewTag, boolean notifyListener){
        // viewTag names the source control; only the other one is updated. With notifyListener
        // true the listener gets the clamped value after the label is set.
        value = value < min ? min : value;
        value = value > max ? max : value;

        // Range 10..50 and value 25 give progress 15.
        int seekbarSet = value - min;

        String str = converValue2Str(value);
        String strView = "";
        // When an adapter is set it decides the label; otherwise the time text is used, or the
        // unit is appended to the number.
        if(adapter!=null)
            strView = adapter.getStringRs4View(str, value);
        else
        {
            if (isTimer)
            {
                strView = getTimerValue(value, units);
            }
            else
            {
                strView = str + units;
            }
        }


        switch (viewTag)
        {
            case R.id.editText:
                // Detaching keeps setProgress from calling onProgressChanged, which would rewrite
                // the box and notify a second time.
                seekBar.setOnSeekBarChangeListener(null);
                seekBar.setProgress(seekbarSet);
                textView.setText(strView);
                break;
            case R.id.seekBar:
                // Removing the watcher keeps setText from running afterTextChanged and feeding the
                // value back in.
                editText.removeTextChangedListener(this);
                editText.setText(str);
                textView.setText(strView);
                break;
            default:
                break;
        }

        // Reattaches whichever listener the first switch removed.
        switch (viewTag)
        {
            case R.id.editText:
                seekBar.setOnSeekBarChangeListener(this);
                break;
            case R.id.seekBar:
                editText.addTextChangedListener(this);
                break;
            default:
                break;
        }

        if (notifyListener && listener!=null)
            listener.onValueChanged(this, value);
    }

    public int getValue()
    {
        // The seek bar holds the live value, offset by min.
        return this.seekBar.getProgress() + this.min;
    }

    /**
     * Parses into a BigDecimal, then shifts the point right by digits and truncates toward zero:
     * with digits 2, "12.345" gives 1234 and "-0.019" gives -1. If parsing fails, num stays the
     * Integer 0 and the last line returns 0, which setValue then clamps to min.
     */
    private int converStr2Value(String str){
        String s = "0";
        if(digits>0){
            s += ".";
            for(int i=0; i <digits; i++) {
                s += "0";
            }
        }
        DecimalFormat df = new DecimalFormat(s);
        df.setParseBigDecimal(true);
        Number num = 0;
        try {
            num = df.parse(str);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (num instanceof BigDecimal)
            return (int)((BigDecimal)num).movePointRight(digits).setScale(0, RoundingMode.DOWN).doubleValue();
        return (int)(num.floatValue() * Math.pow(10, digits));
    }

    /**
     * Divides by 10^digits and formats with exactly digits decimals, so digits 2 and value 5 give
     * 0.05; with digits 0 the int is printed unchanged.
     */
    private String converValue2Str(int value){
        String s = "0";
        if(digits>0){
            s += ".";
            for(int i=0; i <digits; i++) {
                s += "0";
            }
        }
        DecimalFormat df = new DecimalFormat(s);
        return digits == 0 ? value + "" : df.format(value * Math.pow(10, digits * (-1)));
    }

    private void initHandler()
    {
        handler = new MyHandler();
    }

    /**
     * Steps the seek bar by one per message; setProgress keeps it in range and triggers
     * onProgressChanged, which updates the other views and notifies.
     */
    class MyHandler extends Handler {

        public static final int WHAT_ADD = 0;
        public static final int WHAT_REDUCE = 1;
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_ADD:
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    break;
                case WHAT_REDUCE:
                    seekBar.setProgress(seekBar.getProgress() - 1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the Timer's thread, so it only posts a message for the handler to act on.
     */
    class MyTimerTask extends TimerTask
    {
        public int what = 0;

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = this.what;
            handler.sendMessage(msg);
        }
    }


    /**
     * Changes only the child views: neither the layout's own flag nor the enabled field is
     * touched, so the inherited isEnabled keeps the value set in the constructor.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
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

    /****************************************************************************
     * * 添加监听器 *
     * ***************************************************************************
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for drags and for button or handler steps; the listener is told of each step, and
        // then the edit box takes focus.
        setValue(getValue(), seekBar.getId(), true);
        this.editText.requestFocus();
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
                // setProgress keeps the bar between 0 and max-min, so a tap past either end
                // changes nothing.
                seekBar.setProgress(seekBar.getProgress() + 1);
                break;
            case R.id.btnReduce:
                seekBar.setProgress(seekBar.getProgress() - 1);
                break;
            default:
                break;
        }
    }

    /**
     * Moves input focus to the edit box, as onProgressChanged does after each change.
     */
    public void focus(){
        this.editText.requestFocus();
    }

    @Override
    public boolean onLongClick(View v) {
        // Starts a repeat that steps the bar every 50 ms, with the first step at once, until
        // onTouch sees the finger lift.
        MyTimerTask task = new MyTimerTask();
        switch (v.getId()) {
            case R.id.btnAdd:
                task.what = MyHandler.WHAT_ADD;
                try{
                    // Cancels any earlier repeat; the catch covers the null timer before the first
                    // long click.
                    timer.cancel();
                }catch(Exception e){

                }
                timer = new Timer();
                timer.schedule(task, 0,50);
                break;
            case R.id.btnReduce:
                task.what = MyHandler.WHAT_REDUCE;
                try{
                    timer.cancel();
                }catch(Exception e){

                }
                timer = new Timer();
                timer.schedule(task, 0,50);
                break;
            default:
                break;
        }

        // Returning true consumes the long click, so releasing the button does not also fire
        // onClick.
        return true;
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Releasing the button stops the repeat started by a long click
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                try{
                    timer.cancel();
                }catch(Exception e){

                }
                break;
        }
        // Returning false lets the button still handle its clicks and long clicks.
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a repeat that is still running when the view leaves the window, so no further
        // steps are posted.
        if (timer != null)
            timer.cancel();
    }

    String strBefore;
    String strAfter;
    /**
     * Holds the value parsed in onTextChanged until afterTextChanged applies it.
     */
    int valueAfter;
    /**
     * Before EditText in edit state
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        strBefore = s.toString();
    }

    /**
     * On EditText in edit state
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        strAfter = s.toString();
        // Converted on every edit; text that cannot be parsed yields 0.
        valueAfter = converStr2Value(strAfter);
    }

    /**
     * After EditText success change
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Applies the value through the edit box path and notifies, so typing moves the seek bar
        // and the label without rewriting the box.
        setValue(valueAfter, editText.getId(), true);
    }

    /**
     *
     * 设置数值变化事件
     *
     * @param listener
     *
     */
    public void setOnValueChangedListener(OnValueChangedListener listener){
        // Replaces any earlier listener; null stops notifications.
        this.listener = listener;
    }
    /**
     *
     * 设置显示字符串适配器，默认为空
     *
     * @param adapter
     *
     */
    public void setStringAdapter(StringAdapter adapter){
        // Takes effect on the next value update; the current label is not redrawn.
        this.adapter = adapter;
    }

}
