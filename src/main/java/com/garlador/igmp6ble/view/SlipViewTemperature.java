/*
 * A LinearLayout slider for an integer value in [min, max] that keeps a SeekBar, an editable text
 * field and a formatted label in step. The SeekBar stores the value as progress offset by min, and
 * getValue reads it back from there. The private setValue(value, sourceId) clamps and formats the
 * value, then pushes it into the widget that did not start the change, with that widget's listener
 * detached meanwhile. Values are integers shown with digits implied decimal places, and the label
 * may add units, a Fahrenheit reading, an h/min/s duration or an adapter string. The plus and
 * minus buttons step the progress by one per tap, and every 50 ms through a Timer and Handler
 * while long-pressed until the finger lifts.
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

public class SlipViewTemperature extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, TextWatcher
{
    static final String TAG = "SlipView";
    /**
     * Raw attributes are read from this namespace by name, apart from the title resource id, which
     * comes from the SlipView styleable.
     */
    private String namespace = "http://schemas.android.com/apk/res-auto";

    private String title = null;
    private int titleInt = 0;
    private String units = "";
    private int min = 0, max = 100, value = 0;
    private int digits = 0;
    private boolean enabled = true;
    private boolean isTimer = false;

    /**
     * Steps issued by the timer thread are posted here so that they run on the thread that built
     * the view.
     */
    MyHandler handler = null;
    Timer timer = null;
    StringAdapter adapter = null;

    SeekBar seekBar = null;
    TextView textView = null, titleView = null;
    View btnAdd = null, btnReduce = null;
    EditText editText = null;
    /**
     * Value parsed in onTextChanged and applied in afterTextChanged.
     */
    int valueAfter;
    String strBefore, strAfter;

    public SlipViewTemperature(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initLayout(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlipView);

        title = attrs.getAttributeValue(namespace, "title");
        // An attribute whose text is the literal "null" is treated as absent.
        title = title == null || "null".equals(title) ? "" : title;

        titleInt = typedArray.getResourceId(R.styleable.SlipView_title, -1);
        max = attrs.getAttributeIntValue(namespace, "max", max);
        min = attrs.getAttributeIntValue(namespace, "min", min);

        isTimer = attrs.getAttributeBooleanValue(namespace, "isTimer", false);

        // Concatenating a missing attribute yields the string "null", which the next line turns
        // into "".
        units = "" + attrs.getAttributeValue(namespace, "units");
        units = units == null || "null".equals(units) ? "" : units;

        if ("0.0%".equals(units))
        {
            units = "%";
        }

        // Duration formatting only applies to s, min or h units; for any other unit isTimer is
        // cleared.
        if (!(units.equals("s") || units.equals("min") || units.equals("h")))
        {
            if (isTimer)
            {
                isTimer = false;
            }
        }

        // An inverted range such as min 50, max 20 keeps max and resets min to 0.
        if (min > max)
        {
            min = 0;
        }
        value = attrs.getAttributeIntValue(namespace, "value", min);
        if (value > max)
        {
            value = max;
        }
        if (value < min)
        {
            value = min;
        }

        digits = attrs.getAttributeIntValue(namespace, "digits", 0);

        // Only the layout itself is set here; the overridden setEnabled, which toggles the child
        // widgets, is not called.
        super.setEnabled(enabled = attrs.getAttributeBooleanValue(namespace, "isEnabled", true));
        enabled = attrs.getAttributeBooleanValue(namespace, "isEnabled", true);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        textView = (TextView) findViewById(R.id.tVValue);
        titleView = (TextView) findViewById(R.id.tVTitle);
        btnAdd = findViewById(R.id.btnAdd);
        btnReduce = findViewById(R.id.btnReduce);
        editText = (EditText) findViewById(R.id.editText);

        // getResourceId returns -1 when no title resource is given, so the plain title string is
        // used instead.
        if (titleInt > 0)
        {
            titleView.setText(titleInt);
        }
        else
        {
            titleView.setText(title);
        }

        // Progress runs from 0 to max - min; with min 10 and max 40 the value 25 is held as
        // progress 15.
        seekBar.setMax(max - min);
        seekBar.setOnSeekBarChangeListener(this);
        btnAdd.setOnClickListener(this);
        btnReduce.setOnClickListener(this);

        btnAdd.setOnLongClickListener(this);
        btnReduce.setOnLongClickListener(this);
        btnAdd.setOnTouchListener(this);
        btnReduce.setOnTouchListener(this);

        initHandler();

        // The watcher is attached before setValue, because the seekBar path of setValue removes
        // and re-adds it.
        editText.addTextChangedListener(this);
        setValue(value);
    }

    private String getTimerValue(int value, String units)
    {
        String ret = "";
        
        if ("h".equals(units))
        {
            ret += value + units;
        }
        else if ("min".equals(units))
        {
            // Minutes are split into hours, and a zero remainder is dropped once hours exist: 90
            // gives "1h30min", 120 gives "2h", 0 gives "0min".
            int hour = (value / 60);
            int minute = value % 60;

            ret += ((minute == 0 && hour != 0) ? "" : minute + units);
            ret = (hour == 0 ? "" : hour + "h") + ret;
        }
        else if ("s".equals(units))
        {
            // Seconds become h/min/s parts with zero parts omitted: 3725 gives "1h2min5s", 3600
            // gives "1h", 0 gives "0s".
            int hour = (value / 60 / 60);
            int minute = (value / 60) - hour * 60;
            int second = value % 60;

            String secondStr = "" + second + units;
            String minuteStr = "";
            String hourStr = "";

            if (second == 0 && (hour != 0 || minute != 0))
            {
                secondStr = "";
            }
            else
            {
                secondStr = second + "s";
            }

            if (minute == 0)
            {
                minuteStr = "";
            }
            else
            {
                minuteStr = minute + "min";
            }

            if (hour == 0)
            {
                hourStr = "";
            }
            else
            {
                hourStr = hour + "h";
            }

            ret = hourStr + minuteStr + secondStr;
        }
        return ret;
    }

    /**
     * 设置标题
     * 
     * @param title
     */
    public void setTitle(String title)
    {
        this.title = title;
        titleView.setText("" + title);
    }

    /**
     * 设置标题
     * 
     * @param titleID
     */
    public void setTitle(int titleID)
    {
        // Unlike setTitle(String), this leaves the title field unchanged.
        titleView.setText(titleID);
    }

    /**
     * 设置最大值
     * 
     * @param max
     */
    public void setMax(int max)
    {
        // setValue runs while this.max still holds the old maximum, so clamping uses the old
        // bound; the new max is smaller, so it passes unchanged.
        seekBar.setMax(max - min);
        if (this.max > max)
        {
            setValue(max);
        }
        this.max = max;
    }

    /**
     * 设置最小值
     * 
     * @param min
     */
    public void setMin(int min)
    {
        // setValue is called while this.min still holds the old minimum, so its progress is
        // computed against that old offset.
        seekBar.setMax(max - min);
        if (this.min < min)
        {
            setValue(min);
        }
        this.min = min;
    }

    /**
     * 设置范围
     * 
     * @param min
     * @param max
     */
    public void setRange(int min, int max)
    {
        if (min > max)
        {
            return;
        }
        // The old value must be read before min changes, since getValue adds the current min to
        // the progress.
        int oldValue = getValue();
        Log.d(TAG, "重设置ragnge前 slip的值是:" + oldValue);

        this.min = min;
        this.max = max;
        seekBar.setMax(max - min);
        if (this.min < oldValue)
        {
            setValue(oldValue);
        }
        else
        {
            setValue(this.min);
        }
        // This second setValue overrides the first, and setValue clamps to the new range anyway.
        // Example: value 50, new range 60..80 gives setValue(60), then setValue(50), which clamps
        // to 60.
        if (this.max > oldValue)
        {
            setValue(oldValue);
        }
        else
        {
            setValue(this.max);
        }
    }

    /**
     * 设置单位
     * 
     * @param units
     */
    public void setUnits(String units)
    {
        this.units = units;
        // Re-renders the current value with the new unit text.
        setValue(getValue());
    }

    /**
     * 设置小数位
     * 
     * @param digits
     */
    public void setDigits(int digits)
    {
        this.digits = digits;
        // The stored integer stays the same while its reading changes: 255 shows "255" with digits
        // 0 and "25.5" with digits 1.
        setValue(getValue());
    }

    /**
     * 设置值，注意:单位是SeekBar的progess值，对当前小数无影响
     * 
     * @param value
     */
    public void setValue(int value)
    {
        // This field is only a record; getValue reads the seek bar. The seekBar pass refreshes the
        // text field and the editText pass sets the progress, so one call updates every widget.
        this.value = value;
        setValue(value, seekBar.getId());
        setValue(value, editText.getId());
    }

    /**
     * 设置值，注意:单位是SeekBar的progess值，对当前小数无影响
     * 
     * @param value
     * @param editById
     */
    private void setValue(int value, int editById)
    {
        String text;
        String report;
        int progress;

        if (value < min)
        {
            value = min;
        }
        if (value > max)
        {
            value = max;
        }

        // Out-of-range input is clamped first, so progress stays within 0..max - min.
        progress = value - min;

        text = converValue2Str(value);

        if (adapter != null)
        {
            report = adapter.getStringRs4View(text, value);
        }
        else
        {
            if (isTimer)
            {
                report = getTimerValue(value, units);
            }
            else
            {
                if (this.units.equals("℃"))
                {
                    // Converts the displayed Celsius text, truncated: text "25.5" gives 77.9, so
                    // the label reads "25.5℃,77℉".
                    int fahrenheit = (int)(Float.parseFloat(text) * (9.0/5.0) + 32);
                    report = text + this.units + "," + fahrenheit + "℉";
                }
                else
                {
                    report = text + this.units;
                }
            }
        }

        // Listeners are detached while updating so the change does not echo back
        switch (editById)
        {
            case R.id.editText:
                seekBar.setOnSeekBarChangeListener(null);
                seekBar.setProgress(progress);
                textView.setText(report);
                break;
            case R.id.seekBar:
                editText.removeTextChangedListener(this);
                editText.setText(text);
                textView.setText(report);
                break;
            default:
                break;
        }

        switch (editById)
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

    /**
     * 获取值，注意:单位已经转化为当前的值
     */
    public int getValue()
    {
        // Recomputes the value from the seek bar rather than the value field.
        return seekBar.getProgress() + min;
    }

    /**
     * 字符串转数值
     * 
     * @param str
     */
    private int converStr2Value(String str)
    {
        String formatStr = "0";

        if (digits > 0)
        {
            formatStr = "0.";
            for (int i = 0; i < digits; i++)
            {
                formatStr += "0";
            }
        }

        DecimalFormat decimalFormat = new DecimalFormat(formatStr);
        Number n = 0;
        try
        {
            n = decimalFormat.parse(str);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // Scales the parsed number back to an integer: "25.5" with digits 1 gives 255. Unparsable
        // text such as "" leaves n at 0 and gives 0.
        return (int) (n.floatValue() * Math.pow(10, digits));
    }

    /**
     * 数值转字符串
     * 
     * @param value
     */
    private String converValue2Str(int value)
    {
        String formatStr = "0";

        if (digits > 0)
        {
            formatStr = "0.";
            for (int i = 0; i < digits; i++)
            {
                formatStr += "0";
            }
        }

        DecimalFormat decimalFormat = new DecimalFormat(formatStr);
        if (digits == 0)
        {
            // With digits 0 the integer is shown as is, without the DecimalFormat pattern.
            return "" + value;
        }
        // Shifts the decimal point left: 255 with digits 1 gives "25.5", and 5 with digits 2 gives
        // "0.05".
        return decimalFormat.format(value * Math.pow(10, -1 * digits));
    }

    private void initLayout(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.view_module_slip, this);
    }

    private void initHandler()
    {
        handler = new MyHandler();
    }

    @Override
    public void setEnabled(boolean isEnabled)
    {
        textView.setEnabled(isEnabled);
        titleView.setEnabled(isEnabled);
        seekBar.setEnabled(isEnabled);
        btnAdd.setEnabled(isEnabled);
        btnReduce.setEnabled(isEnabled);
        editText.setEnabled(isEnabled);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Tagging the update as coming from the seek bar means only the text field and label are
        // rewritten, without moving the seek bar again.
        setValue(getValue(), seekBar.getId());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnAdd:
                // SeekBar keeps progress within 0..max, so stepping past either end has no effect.
                // The change then reaches onProgressChanged.
                seekBar.setProgress(seekBar.getProgress() + 1);
                break;
            case R.id.btnReduce:
                seekBar.setProgress(seekBar.getProgress() - 1);
                break;
            default:
                break;
        }
    }

    class MyTimerTask extends TimerTask
    {
        public int what = 0;

        @Override
        public void run()
        {
            // Runs on the Timer thread, so the widgets are not touched here; the step is posted to
            // the handler instead.
            Message msg = new Message();
            msg.what = what;
            handler.sendMessage(msg);
        }
    }

    public boolean onLongClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnAdd:
                MyTimerTask myTimerTask = new MyTimerTask();
                myTimerTask.what = MyHandler.WHAT_ADD;
                try
                {
                    // timer is null before the first long press, so the exception here covers both
                    // that case and cancelling an earlier repeat.
                    timer.cancel();
                }
                catch (Exception e)
                {
                }
                timer = new Timer();
                // Fires at once and then every 50 ms until onTouch cancels it on ACTION_UP.
                timer.schedule(myTimerTask, 0, 50);

                break;
            case R.id.btnReduce:
                myTimerTask = new MyTimerTask();
                myTimerTask.what = MyHandler.WHAT_REDUCE;
                try
                {
                    timer.cancel();
                }
                catch (Exception e)
                {
                }
                timer = new Timer();
                timer.schedule(myTimerTask, 0, 50);

                break;
            default:
                break;
        }
        // Returning true consumes the long press, so no click fires when the button is released.
        return true;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // Only lifting the finger stops the repeat started by onLongClick.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            try
            {
                timer.cancel();
            }
            catch (Exception e)
            {
            }
        }
        // Returning false lets the buttons still handle their click and long-click events.
        return false;
    }

    class MyHandler extends Handler
    {

        public static final int WHAT_ADD = 0;
        public static final int WHAT_REDUCE = 1;

        @Override
        public void handleMessage(Message msg)
        {
            // Each message steps the progress by one, like a single tap on the matching button.
            switch (msg.what)
            {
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
     * When set, the string returned replaces the whole label text, units and timer formatting
     * included. It receives the formatted number and the raw integer value.
     */
    public interface StringAdapter
    {
        public String getStringRs4View(String valueString, int originValue);
    }

    public void setStringAdapter(StringAdapter adapter)
    {
        // The label is not refreshed here; the adapter applies from the next setValue.
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Records the text before each edit.
        strBefore = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        strAfter = s.toString();
        valueAfter = converStr2Value(strAfter);

        // Text above the range is replaced with the bound. With digits 1 the bound is divided by
        // 10 as an integer, so max 1005 writes "100". Setting the text re-enters this watcher with
        // the new text.
        if (valueAfter > max && digits == 0)
        {
            editText.setText("" + max);
        }
        else if (valueAfter > max && digits == 1)
        {
            editText.setText("" + max / 10);
        }
        else if (valueAfter < min && digits == 0)
        {
            editText.setText("" + min);
        }
        else if (valueAfter < min && digits == 1)
        {
            editText.setText("" + min / 10);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Updates the seek bar and label from the typed value, and setValue clamps anything the
        // checks above let through.
        setValue(valueAfter, editText.getId());
    }
}
