/*
 * Combines a title check box, a seek bar, plus and minus buttons, an edit box and a value label
 * into one control. Its integer value is kept in the seek bar as an offset from min. Layout
 * attributes set the range, units, decimal digits and time formatting. Dragging, tapping or
 * holding a button, and typing all end in the private setValue, which clamps the value, formats it
 * and updates the other views with the opposite listener detached, so updates do not bounce back.
 * Holding a button starts a Timer whose task posts steps to a Handler. The check box mirrors the
 * enabled state, and unchecking it by hand asks the OnCheckedChangedListener whether to disable.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlador.igmp6ble.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the listener for every child control; the click callbacks switch on the view
 * id to tell the sources apart.
 */
public class SlipViewCheckBox extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * Most custom attributes are read straight from the AttributeSet by name under this namespace;
     * only the title also goes through the styled-attribute array to accept a string resource.
     */
    private String namespace = "http://schemas.android.com/apk/res-auto";
    /**
     * Consulted only when the user unchecks the title box; while null, such an uncheck is refused.
     */
    private OnCheckedChangedListener listener = null;

    private String title = null;
    private int titleInt = 0;
    private int min = 0;
    private int max = 100;
    private String units = "";
    /**
     * Last value passed to the public setValue; getValue reads the seek bar instead, so this field
     * can differ from what is shown.
     */
    private int value=0;
    /**
     * Number of implied decimal places: the int value is the shown number times 10^digits, so
     * digits 2 and value 1234 show as 12.34.
     */
    private int digits=0;
    /**
     * Backs isEnabled; setEnabled updates it without calling the base View implementation.
     */
    private boolean enable =true;

    /**
     * Created in the constructor, so it runs its messages on the thread that built the view rather
     * than on the Timer's thread.
     */
    MyHandler handler = null;
    /**
     * Null until the first long click; each long click replaces it with a new Timer.
     */
    Timer timer = null;

    StringAdapter adapter = null;
    SeekBar seekBar = null;
    TextView textView = null;
    CheckBox titleView = null;
    TextView btnAdd = null;
    TextView btnReduce = null;
    EditText editText = null;

    static final String TAG = "SlipViewCheckBox";

    public SlipViewCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_module_slip_checkbox, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlipView);

        title = attrs.getAttributeValue(namespace, "title");
        // A missing attribute gives null, and both null and the text "null" become an empty title.
        title = title==null ? "" : "null".equals(title) ? "" : title;

        // Resource id of the title when it is given as a reference, or -1; a positive id wins over
        // the raw string read above.
        titleInt = a.getResourceId(R.styleable.SlipView_title, -1);
        a.recycle();

        max = attrs.getAttributeIntValue(namespace, "max", max);
        min = attrs.getAttributeIntValue(namespace, "min", min);

        // Concatenating with an empty string turns a missing attribute into the text "null", which
        // the next line maps to an empty unit.
        units = ""+attrs.getAttributeValue(namespace, "units");
        units = units==null ? "" : "null".equals(units) ? "" : units;
        // The unit "0.0%" is shown with just the "%" suffix.
        units = "0.0%".equals(units) ? "%" : units;

        isTimer = attrs.getAttributeBooleanValue(namespace, "isTimer", false);
        // Time formatting is kept only for the s, min or h units; with any other unit isTimer is
        // forced off.
        if (!units.equals("s") && !units.equals("min") && !units.equals("h"))
        {
            if (isTimer) isTimer = false;
        }
        // An inverted range resets min to 0 rather than swapping, so min 80 and max 50 give a
        // range of 0 to 50.
        min = min>max ? 0 : min;

        // The value defaults to min and is then clamped into [min, max].
        value = attrs.getAttributeIntValue(namespace, "value", min);
        value = value > max ? max : value;
        value = value < min ? min : value;

        digits = attrs.getAttributeIntValue(namespace, "digits", 0);

        seekBar = (SeekBar)findViewById(R.id.seekBar);
        textView = (TextView)findViewById(R.id.tVValue);
        titleView = (CheckBox)findViewById(R.id.tVTitle);
        btnAdd = (TextView)findViewById(R.id.btnAdd);
        btnReduce = (TextView)findViewById(R.id.btnReduce);
        editText = (EditText)findViewById(R.id.editText);

        if (titleInt>0)
            titleView.setText(titleInt);
        else
            titleView.setText(title);
        // The seek bar runs from 0 to max-min and progress p stands for p+min: min 10 and max 50
        // give 0..40, and progress 15 means 25.
        seekBar.setMax(max-min);
        seekBar.setOnSeekBarChangeListener(this);
        btnAdd.setOnClickListener(this);
        btnReduce.setOnClickListener(this);
        btnAdd.setOnLongClickListener(this);
        btnReduce.setOnLongClickListener(this);
        btnAdd.setOnTouchListener(this);
        btnReduce.setOnTouchListener(this);
        editText.addTextChangedListener(this);
        titleView.setOnCheckedChangeListener(this);


        // The handler must exist before any long click can start the timer.
        initHandler();
        // Pushes the initial value into the seek bar, the edit box and the label.
        setValue(value);

        // enable is still true here, so the controls start enabled and the title box is set
        // checked.
        this.setEnabled(enable);
    }

    /**
     * When set, builds the label text from the formatted number and the raw int value, replacing
     * the unit and time formatting.
     */
    public interface StringAdapter {
        public String getStringRs4View(String unit, int value);
    }

    /**
     * Return true to accept an uncheck by the user and disable the control, or false to keep it
     * enabled.
     */
    public interface OnCheckedChangedListener{
        boolean onCheckedChanged(boolean checked);
    }

    /**
     * Its initializer runs before the constructor body, so declaring it down here does not undo
     * the constructor's assignment.
     */
    private boolean isTimer = false;
/**
 **获取显示到界面中字符串（这里只是时间处理）
 */

    private String getTimerValue(int value, String units)
    {
        // "h" is printed as is, while "min" and "s" values are split into larger units and zero
        // parts are dropped. With "min", 125 gives 2h5min and 120 gives 2h; with "s", 3725 gives
        // 1h2min5s and 3600 gives 1h.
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
            // Minutes within the hour: total minutes less the whole hours, the same as
            // (value/60)%60.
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
     * Set value, seekBar and editText
     * @param value
     */
    public void setValue(int value){
        // Runs the private update twice. The seek bar pass refreshes the edit box and the label,
        // and the edit box pass moves the seek bar, so every view shows the value.
        this.value = value;
        setValue(value, seekBar.getId());
        setValue(this.value, editText.getId());
    }


    /**
     * viewTag names the view the change came from, and only the other view plus the label are
     * updated; any other id updates nothing.
     */
    private void setValue(int value, int viewTag){
        // With range 10..50, an input of 70 is shown as 50 and sets progress 40.
        value = value < min ? min : value;
        value = value > max ? max : value;

        int seekbarSet = value - min;

        String str = converValue2Str(value);
        String strView = "";
        // When an adapter is set it decides the label; otherwise the time text is used, or the
        // unit is appended to the formatted number.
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
                // Detaching first keeps setProgress from calling onProgressChanged, which would
                // rewrite the edit box while the user is typing.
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
    }

    public int getValue()
    {
        // The seek bar holds the live value, so buttons, drags and typing are all reflected here.
        return this.seekBar.getProgress() + this.min;
    }

    /**
     * Parses the text with a pattern of digits decimals and scales it to the stored int, rounding
     * to the nearest: with digits 2, "12.34" gives 1234 and "1.5" gives 150. Text that cannot be
     * parsed, such as an empty box, leaves 0, which setValue then clamps to min.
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
        Number num = 0;
        try {
            num = df.parse(str);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (int)Math.round(num.doubleValue() * Math.pow(10, digits));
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
     * Steps the seek bar by one per message. setProgress keeps the bar within its range and
     * triggers onProgressChanged, which updates the other views.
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
     * Runs on the Timer's thread, so it only posts a message and leaves the view changes to the
     * handler.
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
     * Does not call the base implementation, so the layout's own enabled flag is untouched and
     * enable carries the state. The title box is checked to match but is not disabled, so it stays
     * usable to turn the control back on.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        Log.d(TAG, enabled + "");
        enable = enabled;
        textView.setEnabled(enabled);
        titleView.setChecked(enabled);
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
    public boolean isEnabled()
    {
        return enable;
    }

    /****************************************************************************
     * * 添加监听器 *
     * ***************************************************************************
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for drags, button taps and handler steps alike; the seek bar is the source, so
        // only the edit box and the label follow.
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
        // Applies the value through the edit box path, so the seek bar and the label follow while
        // the box itself is not rewritten.
        setValue(valueAfter, editText.getId());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // isPressed separates a tap on the box from setChecked calls, including the one inside
        // setEnabled; only an uncheck by a tap can be refused.
        if (compoundButton.isPressed() && !checked)
        {
            if (listener!=null)
            {
                // A refused uncheck re-enables the control, which re-checks the box. That second
                // callback arrives with checked true and only repeats setEnabled(true).
                if (listener.onCheckedChanged(checked))
                    setEnabled(checked);
                else
                    setEnabled(!checked);
            }
            else
            {
                // Without a listener an uncheck is refused: enabling re-checks the box.
                setEnabled(!checked);
            }
        }
        else
            setEnabled(checked);
    }

    /**
     * Replaces any earlier listener; passing null brings back the refusal of unchecks.
     */
    public void setOnCheckedChangedListener(OnCheckedChangedListener listener)
    {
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
