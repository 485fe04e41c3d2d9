/*
 * Edits a sensor curve of up to eight points, each an X slider paired with a Y slider, and moves
 * it to and from sixteen consecutive service registers starting at baseAddress. Once the service
 * connects, onServiceConnted reads the curve type from the register whose address is sensorType,
 * reads the sixteen registers into serviceValues, and fills the sliders from either serviceValues
 * or defaultValues. The spinner sets how many points are visible, from two at position 0 to eight
 * at position 6, and getValidNumber turns a stored curve back into that position by counting
 * repeated trailing points. onValueChanged keeps X values in non-decreasing order and copies
 * values forward into hidden points. saveData writes all sixteen sliders back, with X scaled by
 * times.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * 传感器曲线坐标配置
 */
public class ActivityCoordinateRYWCGQ extends ActivityBaseHgm1790 implements View.OnClickListener, AdapterView.OnItemSelectedListener, com.garlador.igmp6ble.view.SlipViewCoordinate.OnValueChangedListener

{
    static final String TAG = "ActivityCoordinateRYWCGQ";

    Button btn_1;
    Button btn_2;
    Button btn_3;
    
    EditText tv_focus;

    /**
     * X sliders for points 1 to 8; their values map to registers baseAddress to baseAddress+7
     * after multiplying by times.
     */
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;

    /**
     * Y sliders for points 1 to 8, mapped to registers baseAddress+8 to baseAddress+15 unscaled
     * and capped at 100 by setUnitsAndDigits.
     */
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;


    Spinner spinner;

    ArrayAdapter<String> adapter;

    TextView label_qxlx;
    /**
     * Row containers for points 1 to 8; zb1 and zb2 are never hidden, so a curve always shows at
     * least two points.
     */
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;


    /**
     * Serves two roles: it picks the curve-name array in onCreate, and it is the register address
     * that holds the curve type, read in onServiceConnted and written in saveData.
     */
    int sensorType=1083;
    /**
     * Curve type read from the service; types 0 to 3 draw from service values, while 4 and 5 load
     * their own default arrays and draw from those.
     */
    int bightType=0;
    
    /**
     * Same layout as serviceValues; stays all zeros unless the curve type is 4 or 5.
     */
    int[] defaultValues=new int[16];//默认的坐标值
    /**
     * Filled by onServiceConnted: indexes 0 to 7 hold raw X registers, 8 to 15 hold Y registers.
     */
    int[] serviceValues=new int[16];//服务器中查到的坐标值
    
    /**
     * First of sixteen consecutive registers: eight X values followed by eight Y values.
     */
    int baseAddress=1138;
    
    String bightName="";
    String[] bightNameArray=null;
    
    String xUnits="\u03a9";
    String yUnits="%";
    int xDigits=0;
    
    /**
     * Scale between stored X registers and slider values: drawing divides by it with integer
     * truncation and saving multiplies, so with times 10 a register value of 255 shows as 25 and
     * is saved back as 250.
     */
    int times=1;//accuracy times
    
    /**
     * When false, the button that restores defaults is made invisible in onCreate; it still holds
     * its layout space.
     */
    boolean showDefaultBtn=false;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_coordinate);
        
        // Each check compares against the field's initial value, so with 1083 only the third
        // branch runs; if sensorType matched none, bightNameArray would stay null.
        if(sensorType==1081){
			bightNameArray=getResources().getStringArray(R.array.qxlx_wdcgq1790);
		}
		if(sensorType==1082){
			bightNameArray=getResources().getStringArray(R.array.qxlx_ylcgq1790);
		}
		if(sensorType==1083){
			bightNameArray=getResources().getStringArray(R.array.qxlx_rywcgq_1790);
		}
        
        label_qxlx = (TextView) findViewById(R.id.label_qxlx);
        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 falls to the default case in onItemSelected, so all eight points start
        // visible until the service data arrives.
        spinner.setSelection(6);

        tv_focus=(EditText)findViewById(R.id.tv_focus);
        
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        
        // INVISIBLE rather than GONE keeps the other two buttons in place.
        if(showDefaultBtn==false){
        	btn_1.setVisibility(View.INVISIBLE);
        }else{
        	btn_1.setVisibility(View.VISIBLE);
        }

        zb1 = findViewById(R.id.zb1);
        zb2 = findViewById(R.id.zb2);
        zb3 = findViewById(R.id.zb3);
        zb4 = findViewById(R.id.zb4);
        zb5 = findViewById(R.id.zb5);
        zb6 = findViewById(R.id.zb6);
        zb7 = findViewById(R.id.zb7);
        zb8 = findViewById(R.id.zb8);


        slip_x1 = (SlipViewCoordinate) findViewById(R.id.slip_x1);
        slip_x2 = (SlipViewCoordinate) findViewById(R.id.slip_x2);
        slip_x3 = (SlipViewCoordinate) findViewById(R.id.slip_x3);
        slip_x4 = (SlipViewCoordinate) findViewById(R.id.slip_x4);
        slip_x5 = (SlipViewCoordinate) findViewById(R.id.slip_x5);
        slip_x6 = (SlipViewCoordinate) findViewById(R.id.slip_x6);
        slip_x7 = (SlipViewCoordinate) findViewById(R.id.slip_x7);
        slip_x8 = (SlipViewCoordinate) findViewById(R.id.slip_x8);


        slip_y1 = (SlipViewCoordinate) findViewById(R.id.slip_y1);
        slip_y2 = (SlipViewCoordinate) findViewById(R.id.slip_y2);
        slip_y3 = (SlipViewCoordinate) findViewById(R.id.slip_y3);
        slip_y4 = (SlipViewCoordinate) findViewById(R.id.slip_y4);
        slip_y5 = (SlipViewCoordinate) findViewById(R.id.slip_y5);
        slip_y6 = (SlipViewCoordinate) findViewById(R.id.slip_y6);
        slip_y7 = (SlipViewCoordinate) findViewById(R.id.slip_y7);
        slip_y8 = (SlipViewCoordinate) findViewById(R.id.slip_y8);


        slip_x1.setOnValueChangedListener(this);
        slip_x2.setOnValueChangedListener(this);
        slip_x3.setOnValueChangedListener(this);
        slip_x4.setOnValueChangedListener(this);
        slip_x5.setOnValueChangedListener(this);
        slip_x6.setOnValueChangedListener(this);
        slip_x7.setOnValueChangedListener(this);
        slip_x8.setOnValueChangedListener(this);

        slip_y1.setOnValueChangedListener(this);
        slip_y2.setOnValueChangedListener(this);
        slip_y3.setOnValueChangedListener(this);
        slip_y4.setOnValueChangedListener(this);
        slip_y5.setOnValueChangedListener(this);
        slip_y6.setOnValueChangedListener(this);
        slip_y7.setOnValueChangedListener(this);
        slip_y8.setOnValueChangedListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    /**
     * Save leaves the screen only after saveData has written the registers; cancel leaves without
     * writing anything.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            default:
                break;
            case R.id.btn_1:
           	 drawDataFromDefault();
           	 break;
            case R.id.btn_2:
                saveData();
                finish();
                break;
            case R.id.btn_3:
                finish();
                break;
        }


    }
    
  

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
    {
        // All optional rows are first made visible so that each case below only needs to hide the
        // tail it does not use.
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);

        // Position p leaves points 1 to p+2 visible, so position 0 shows two points and position 5
        // shows seven; position 6 and above hide nothing.
        switch (position)
        {
            case 0:
                zb3.setVisibility(View.GONE);
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 1:
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 2:
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 3:
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 4:
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 5:
                zb8.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        
        
        //重新设置最后一个可见坐标的值
        
        switch (position)
        {
            // Reassigns the last visible point its current value, point p+2 for position p;
            // onValueChanged copies a point's value onto the next point whenever that next point
            // is hidden, which fills the hidden tail with repeats of the last visible value, the
            // pattern getValidNumber counts.
            case 0:
            	slip_x2.setValue(slip_x2.getValue());
            	slip_y2.setValue(slip_y2.getValue());
                break;
            case 1:
            	slip_x3.setValue(slip_x3.getValue());
            	slip_y3.setValue(slip_y3.getValue());
                break;
            case 2:
            	slip_x4.setValue(slip_x4.getValue());
               	slip_y4.setValue(slip_y4.getValue());
                break;
            case 3:
            	slip_x5.setValue(slip_x5.getValue());
            	slip_y5.setValue(slip_y5.getValue());
                break;
            case 4:
            	slip_x6.setValue(slip_x6.getValue());
            	slip_y6.setValue(slip_y6.getValue());
                break;
            case 5:
            	slip_x7.setValue(slip_x7.getValue());
            	slip_y7.setValue(slip_y7.getValue());
                break;
            default:
                break;
        }
       
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }


    @Override
    public void onValueChanged(SlipViewCoordinate slipView, int value)
    {
        // The first switch enforces ordering among X values and the second only copies Y values
        // into hidden points; since slider ids differ, at most one of the two switches acts.
        int id = slipView.getId();

        switch (id)
        {
            // Point 2 is always visible, so point 1 only pushes point 2 up and has nothing before
            // it to pull down.
            case R.id.slip_x1:
                if(slip_x2.getValue()<value){
                	slip_x2.setValue(value);
                }
                break;
            // Each middle X case applies one rule to the next point and one to the previous. If
            // the next point is hidden (spinner position at most k-2 for point k), it takes the
            // value exactly; otherwise it is only raised when below. The previous point is lowered
            // when above, keeping X non-decreasing. For example, with position 2 and x3 at 60,
            // moving x4 to 50 sets x5 to 50 and lowers x3 to 50.
            case R.id.slip_x2:
            	if(spinner.getSelectedItemPosition()<=0){
            		slip_x3.setValue(value);
            	}else if(slip_x3.getValue()<value){
            		slip_x3.setValue(value);
            	}
            	if(slip_x1.getValue()>value) {
            		slip_x1.setValue(value);
            	}
                break;
            case R.id.slip_x3:
            	if(spinner.getSelectedItemPosition()<=1){
            		slip_x4.setValue(value);
            	}else if(slip_x4.getValue()<value){
            		slip_x4.setValue(value);
            	}
            	if(slip_x2.getValue()>value) {
            		slip_x2.setValue(value);
            	}
                break;
            case R.id.slip_x4:
            	if(spinner.getSelectedItemPosition()<=2){
            		slip_x5.setValue(value);
            	}else if(slip_x5.getValue()<value){
            		slip_x5.setValue(value);
            	}
            	if(slip_x3.getValue()>value) {
            		slip_x3.setValue(value);
            	}
                break;
            case R.id.slip_x5:
            	if(spinner.getSelectedItemPosition()<=3){
            		slip_x6.setValue(value);
            	}else if(slip_x6.getValue()<value){
            		slip_x6.setValue(value);
            	}
            	if(slip_x4.getValue()>value) {
            		slip_x4.setValue(value);
            	}
                break;
            case R.id.slip_x6:
            	if(spinner.getSelectedItemPosition()<=4){
            		slip_x7.setValue(value);
            	}else if(slip_x7.getValue()<value){
            		slip_x7.setValue(value);
            	}
            	if(slip_x5.getValue()>value) {
            		slip_x5.setValue(value);
            	}
                break;
            case R.id.slip_x7:
            	if(spinner.getSelectedItemPosition()<=5){
            		slip_x8.setValue(value);
            	}else if(slip_x8.getValue()<value){
            		slip_x8.setValue(value);
            	}
            	if(slip_x6.getValue()>value) {
            		slip_x6.setValue(value);
            	}
                break;
            // Last point: there is no next point, so only the previous X value may need lowering.
            case R.id.slip_x8:
            	if(slip_x7.getValue()>value) {
            		slip_x7.setValue(value);
            	}
                break;
        }
        // Y values have no ordering rule; they are only copied onto the next point while it is
        // hidden, so hidden Y values repeat the last visible one.
        switch (id)
        {
            // There is no case for slip_y1, because point 2 is always visible.
            case R.id.slip_y2:
            	if(spinner.getSelectedItemPosition()<=0){
            		slip_y3.setValue(value);
            	}
                break;
            case R.id.slip_y3:
            	if(spinner.getSelectedItemPosition()<=1){
            		slip_y4.setValue(value);
            	}
                break;
            case R.id.slip_y4:
            	if(spinner.getSelectedItemPosition()<=2){
            		slip_y5.setValue(value);
            	}
                break;
            case R.id.slip_y5:
            	if(spinner.getSelectedItemPosition()<=3){
            		slip_y6.setValue(value);
            	}
                break;
            case R.id.slip_y6:
            	if(spinner.getSelectedItemPosition()<=4){
            		slip_y7.setValue(value);
            	}
                break;
            case R.id.slip_y7:
            	if(spinner.getSelectedItemPosition()<=5){
            		slip_y8.setValue(value);
            	}
                break;
        }
    }
    
    /**
     * Applies the unit fields and digit count to every slider; it runs in onServiceConnted before
     * any values are drawn.
     */
    private void setUnitsAndDigits(){
    	slip_y1.setUnits(yUnits);
        slip_y2.setUnits(yUnits);
        slip_y3.setUnits(yUnits);
        slip_y4.setUnits(yUnits);
        slip_y5.setUnits(yUnits);
        slip_y6.setUnits(yUnits);
        slip_y7.setUnits(yUnits);
        slip_y8.setUnits(yUnits);
        
        // Y values are capped at 100, matching the yUnits field.
        slip_y1.setMax(100);
        slip_y2.setMax(100);
        slip_y3.setMax(100);
        slip_y4.setMax(100);
        slip_y5.setMax(100);
        slip_y6.setMax(100);
        slip_y7.setMax(100);
        slip_y8.setMax(100);
        
        slip_x1.setUnits(xUnits);
        slip_x2.setUnits(xUnits);
        slip_x3.setUnits(xUnits);
        slip_x4.setUnits(xUnits);
        slip_x5.setUnits(xUnits);
        slip_x6.setUnits(xUnits);
        slip_x7.setUnits(xUnits);
        slip_x8.setUnits(xUnits);
        
        slip_x1.setDigits(xDigits);
        slip_x2.setDigits(xDigits);
        slip_x3.setDigits(xDigits);
        slip_x4.setDigits(xDigits);
        slip_x5.setDigits(xDigits);
        slip_x6.setDigits(xDigits);
        slip_x7.setDigits(xDigits);
        slip_x8.setDigits(xDigits);
    }


    /**
     * 用服务器中的坐标值画出来
     */
    public void drawDataFromService(){
    	// getValidNumber returns 2 to 8, so the selection is 0 to 6, the same numbering
    	// onItemSelected uses for visible points.
    	spinner.setSelection(getValidNumber(serviceValues)-2);
    	// Integer division truncates X register values that are not multiples of times.
    	slip_x1.setValue(serviceValues[0]/times);
        slip_x2.setValue(serviceValues[1]/times);
        slip_x3.setValue(serviceValues[2]/times);
        slip_x4.setValue(serviceValues[3]/times);
        slip_x5.setValue(serviceValues[4]/times);
        slip_x6.setValue(serviceValues[5]/times);
        slip_x7.setValue(serviceValues[6]/times);
        slip_x8.setValue(serviceValues[7]/times);
        
        // Y registers map one-to-one to sliders; slip_y1 is filled last, after y2 to y8.
        slip_y2.setValue(serviceValues[9]);
        slip_y3.setValue(serviceValues[10]);
        slip_y4.setValue(serviceValues[11]);
        slip_y5.setValue(serviceValues[12]);
        slip_y6.setValue(serviceValues[13]);
        slip_y7.setValue(serviceValues[14]);
        slip_y8.setValue(serviceValues[15]);
        slip_y1.setValue(serviceValues[8]);
        
        // Leaves focus on the first X slider once all values are set.
        slip_x1.focus();
    }
    
    /**
     * 用默认的坐标值画出来
     */
    public void drawDataFromDefault(){
    	// Same mapping as drawDataFromService but from defaultValues; used when the curve type is
    	// 4, 5 or any other type outside 0 to 3, and by the default button.
    	spinner.setSelection(getValidNumber(defaultValues)-2);
    	slip_x1.setValue(defaultValues[0]/times);
        slip_x2.setValue(defaultValues[1]/times);
        slip_x3.setValue(defaultValues[2]/times);
        slip_x4.setValue(defaultValues[3]/times);
        slip_x5.setValue(defaultValues[4]/times);
        slip_x6.setValue(defaultValues[5]/times);
        slip_x7.setValue(defaultValues[6]/times);
        slip_x8.setValue(defaultValues[7]/times);
        
        slip_y2.setValue(defaultValues[9]);
        slip_y3.setValue(defaultValues[10]);
        slip_y4.setValue(defaultValues[11]);
        slip_y5.setValue(defaultValues[12]);
        slip_y6.setValue(defaultValues[13]);
        slip_y7.setValue(defaultValues[14]);
        slip_y8.setValue(defaultValues[15]);
        slip_y1.setValue(defaultValues[8]);
        
        slip_x1.focus();
    }

    @Override
    public void saveData()
    {
    	
    	// Only curve types 3, 4 and 5 are compared against defaultValues; X sliders are scaled by
    	// times before the comparison so the check matches register units.
    	if(bightType==3||bightType==4||bightType==5){
    		boolean changed=false;
    		
    		//曲线与默认值不同
    		if(slip_x1.getValue()*times!=defaultValues[0]||slip_x2.getValue()*times!=defaultValues[1]
    				||slip_x3.getValue()*times!=defaultValues[2]||slip_x4.getValue()*times!=defaultValues[3]
    				||slip_x5.getValue()*times!=defaultValues[4]||slip_x6.getValue()*times!=defaultValues[5]
    				||slip_x7.getValue()*times!=defaultValues[6]||slip_x8.getValue()*times!=defaultValues[7]
    				
    				||slip_y1.getValue()!=defaultValues[8]||slip_y2.getValue()!=defaultValues[9]
    				||slip_y3.getValue()!=defaultValues[10]||slip_y4.getValue()!=defaultValues[11]
    				||slip_y5.getValue()!=defaultValues[12]||slip_y6.getValue()!=defaultValues[13]
    				||slip_y7.getValue()!=defaultValues[14]||slip_y8.getValue()!=defaultValues[15]){
    			// One differing X or Y value among the sixteen is enough to count as changed.
    			changed=true;
    		}
    		if(changed){
    			// Writes 3 to the curve-type register, so a type 4 or 5 curve that was edited is
    			// stored as type 3, and a later onServiceConnted draws it from the service
    			// registers instead of defaults.
    			service.setValue(sensorType,3);
    		}
    	}
    	
    	// The sixteen registers are always written, whether or not anything changed.
    	service.setValue(baseAddress, slip_x1.getValue()*times);
    	service.setValue(baseAddress+1, slip_x2.getValue()*times);
    	service.setValue(baseAddress+2, slip_x3.getValue()*times);
    	service.setValue(baseAddress+3, slip_x4.getValue()*times);
    	service.setValue(baseAddress+4, slip_x5.getValue()*times);
    	service.setValue(baseAddress+5, slip_x6.getValue()*times);
    	service.setValue(baseAddress+6, slip_x7.getValue()*times);
    	service.setValue(baseAddress+7, slip_x8.getValue()*times);
    	
    	// Y values are written unscaled.
    	service.setValue(baseAddress+8, slip_y1.getValue());
    	service.setValue(baseAddress+9, slip_y2.getValue());
    	service.setValue(baseAddress+10, slip_y3.getValue());
    	service.setValue(baseAddress+11, slip_y4.getValue());
    	service.setValue(baseAddress+12, slip_y5.getValue());
    	service.setValue(baseAddress+13, slip_y6.getValue());
    	service.setValue(baseAddress+14, slip_y7.getValue());
    	service.setValue(baseAddress+15, slip_y8.getValue());
    }

    @Override
    public void onServiceConnted()
    {
    	super.onServiceConnted();
    	// With no service nothing is read or drawn, and the sliders keep their layout values.
    	if(service == null){
    		return;
    	}
    	
    	// The register at sensorType's address holds the curve type, which is used as an
    	// index into bightNameArray when it lies within the array.
    	bightType=service.getValue(sensorType);
    	// An out-of-range type leaves bightName as the empty string, which the label then shows.
    	if(bightType>=0&&bightType<bightNameArray.length)
    		bightName=bightNameArray[bightType];
        label_qxlx.setText(bightName);
        
        // Only types 4 and 5 have default arrays here; for other types defaultValues keeps its
        // previous contents.
        if(bightType==4){
        	defaultValues=getResources().getIntArray(R.array.ywcgq_sgh1790);
        }
        else if(bightType==5){
        	defaultValues=getResources().getIntArray(R.array.ywcgq_sgd1790);
        }
        
        Log.d(TAG,"默认值"+defaultValues.toString());
        
        // Units, digits and the Y maximum are set before any values are drawn.
        setUnitsAndDigits();
       
        // X registers are kept raw here; division by times happens only when drawing.
        serviceValues[0]=service.getValue(baseAddress+0);
        serviceValues[1]=service.getValue(baseAddress+1);
        serviceValues[2]=service.getValue(baseAddress+2);
        serviceValues[3]=service.getValue(baseAddress+3);
        serviceValues[4]=service.getValue(baseAddress+4);
        serviceValues[5]=service.getValue(baseAddress+5);
        serviceValues[6]=service.getValue(baseAddress+6);
        serviceValues[7]=service.getValue(baseAddress+7);
        
        serviceValues[8]=service.getValue(baseAddress+8);
        serviceValues[9]=service.getValue(baseAddress+9);
        serviceValues[10]=service.getValue(baseAddress+10);
        serviceValues[11]=service.getValue(baseAddress+11);
        serviceValues[12]=service.getValue(baseAddress+12);
        serviceValues[13]=service.getValue(baseAddress+13);
        serviceValues[14]=service.getValue(baseAddress+14);
        serviceValues[15]=service.getValue(baseAddress+15);
        
        Log.d(TAG,"服务值"+java.util.Arrays.toString(serviceValues));
        
        // Types 0 to 3 show what the device stores; 4, 5 and out-of-range types show
        // defaultValues.
        if(bightType==0||bightType==1||bightType==2||bightType==3){
        	drawDataFromService();
        }else{
        	drawDataFromDefault();
        }
        
    }
    
    /**
     * 按末尾重复的坐标点计算有效坐标点个数
     * 
     * @param values 16个坐标值，前8个为X，后8个为Y
     * @return 从2到8
     */
    public int getValidNumber(int[] values){
    	// Eight is also the result when values is null or not sixteen long, which maps to spinner
    	// position 6 with all points shown.
    	int vn=8;
    	
    	if(values==null||values.length!=16){
    		return vn;
    	}
    	// Counts, from the end, how many adjacent X pairs are equal, stopping at the first
    	// difference; the loop compares indexes 7 down to 2 with their predecessors, so at most
    	// six repeats are counted and points 1 and 2 always stay.
    	int xRepeats=0;
    	int yRepeats=0;
    	//left
    	for(int i=7;i>1;i--){
    		if(values[i]==values[i-1]){
    			xRepeats++;
    		}else{
    			break;
    		}
    	}
    	//right
    	for(int i=7;i>1;i--){
    		// Same count for the Y half, comparing indexes 15 down to 10 with their predecessors.
    		if(values[i+8]==values[i+7]){
    			yRepeats++;
    		}else{
    			break;
    		}
    	}
    	
    	// A point counts as a repeat only if both X and Y repeat, so the smaller count wins. For
    	// example, X ending 20,30,30,30,30,30 gives four repeats; with three Y repeats, min is 3.
    	int min=xRepeats<yRepeats?xRepeats:yRepeats;
    	
    	// Continuing the example, 8 minus 3 gives 5 visible points and spinner position 3; with
    	// six repeats in both halves the result is 2.
    	vn=vn-min;
    	return vn;
    }
    
}
