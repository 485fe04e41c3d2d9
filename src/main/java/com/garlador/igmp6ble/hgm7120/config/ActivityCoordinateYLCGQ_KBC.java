/*
 * Lets the user edit a curve of up to eight X/Y points, with X labelled in Ω and Y in kPa, held in
 * sixteen consecutive controller registers starting at baseAddress. onCreate only binds the views
 * and listeners; nothing is loaded until onServiceConnted reads the curve type, picks default
 * values, units and decimals, reads the sixteen registers and fills the sliders from either those
 * registers or the defaults. The spinner chooses how many points are shown, and onValueChanged
 * keeps X points from crossing their neighbours and copies an edit into the first hidden point.
 * getValidNumber recovers the point count from trailing repeated values, and saveData writes all
 * sixteen sliders back in the same order they were read.
 */
package com.garlador.igmp6ble.hgm7120.config;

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

import java.util.Arrays;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * The activity is its own listener for the three buttons, the spinner and all sixteen sliders, so
 * each callback tells its sources apart by view id.
 */
public class ActivityCoordinateYLCGQ_KBC extends ActivityBaseHgm7100
        implements View.OnClickListener,AdapterView.OnItemSelectedListener,SlipViewCoordinate.OnValueChangedListener{

    static final String TAG = "ActivityCoordinateYLCGQ";

// 自定义组件
    SlipViewCoordinate slip_x1,slip_x2,slip_x3,slip_x4,slip_x5,slip_x6,slip_x7,slip_x8;//X轴
    SlipViewCoordinate  slip_y1,slip_y2,slip_y3,slip_y4,slip_y5,slip_y6,slip_y7,slip_y8;//Y轴
    Button btn_1,btn_2,btn_3;
    EditText tv_focus;
    ArrayAdapter<String> adapter;
    Spinner spinner;
    /**
     * Row containers for the eight points; only zb3 to zb8 are ever hidden, so at least two points
     * always stay visible.
     */
    View zb1,zb2,zb3,zb4,zb5,zb6,zb7,zb8;
    TextView label_qxlx;
//通用变量
    int sensorType = 0x85F;//传感器类型地址
    /**
     * Index into bightNameArray and selector of the default array; only types 1 and 2 display the
     * values read from the controller.
     */
    int bightType=0x0000;//曲线类型
    /**
     * Layout shared with serviceValues: indexes 0 to 7 are X1 to X8 and 8 to 15 are Y1 to Y8,
     * matching registers baseAddress to baseAddress+15. It starts as sixteen zeros and keeps its
     * last contents for curve types outside 1 to 13.
     */
    int [] defaultValues=new int[16];//默认数据
    int [] serviceValues=new int[16];//从控制器读取的数据
    /**
     * With sixteen registers, the curve occupies 0x80B through 0x81A.
     */
    int baseAddress= 0x80B;//基地址
    String bightName="";//名称
    String [] bightNameArray=null;

    String xUnits ="Ω";
    String yUnits="kPa";
    int  xDigits =0;   //X轴小数位
    /**
     * Scale between X register values and X slider values: reads divide by it and saves multiply
     * by it. With 10, a register of 1234 shows as 123 and is saved back as 1230; onServiceConnted
     * sets it to 1, so after connection X is used unscaled.
     */
    int times =10;
    /**
     * False keeps the restore-defaults button hidden.
     */
    boolean showDefaultBtn =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);

        // sensorType is initialised to 0x85F and hex literals ignore letter case, so with the
        // field as it stands only the second check matches.
        if(sensorType==0x439){
            bightNameArray=getResources().getStringArray(R.array.qxlx_wdcgq);
        }
        if(sensorType==0x85f){
            bightNameArray=getResources().getStringArray(R.array.ylcgqqxlx_7100);
        }
        if(sensorType==0x43b){
            bightNameArray=getResources().getStringArray(R.array.qxlx_rywcgq);
        }


        label_qxlx=(TextView)findViewById(R.id.label_qxlx);
        spinner=(Spinner)findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 means eight points, a case in which onItemSelected hides no row.
        spinner.setSelection(6);

        tv_focus=(EditText)findViewById(R.id.tv_focus);
        btn_1=(Button)findViewById(R.id.btn_1);
        btn_2=(Button)findViewById(R.id.btn_2);
        btn_3=(Button)findViewById(R.id.btn_3);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space, so the other two buttons do not
        // shift.
        if(!showDefaultBtn){
            btn_1.setVisibility(View.INVISIBLE);
        }else{
            btn_1.setVisibility(View.VISIBLE);
        }

        zb1=findViewById(R.id.zb1);
        zb2=findViewById(R.id.zb2);
        zb3=findViewById(R.id.zb3);
        zb4=findViewById(R.id.zb4);
        zb5=findViewById(R.id.zb5);
        zb6=findViewById(R.id.zb6);
        zb7=findViewById(R.id.zb7);
        zb8=findViewById(R.id.zb8);


        slip_x1=(SlipViewCoordinate) findViewById(R.id.slip_x1);
        slip_x2=(SlipViewCoordinate) findViewById(R.id.slip_x2);
        slip_x3=(SlipViewCoordinate) findViewById(R.id.slip_x3);
        slip_x4=(SlipViewCoordinate) findViewById(R.id.slip_x4);
        slip_x5=(SlipViewCoordinate) findViewById(R.id.slip_x5);
        slip_x6=(SlipViewCoordinate) findViewById(R.id.slip_x6);
        slip_x7=(SlipViewCoordinate) findViewById(R.id.slip_x7);
        slip_x8=(SlipViewCoordinate) findViewById(R.id.slip_x8);

        slip_y1=(SlipViewCoordinate) findViewById(R.id.slip_y1);
        slip_y2=(SlipViewCoordinate) findViewById(R.id.slip_y2);
        slip_y3=(SlipViewCoordinate) findViewById(R.id.slip_y3);
        slip_y4=(SlipViewCoordinate) findViewById(R.id.slip_y4);
        slip_y5=(SlipViewCoordinate) findViewById(R.id.slip_y5);
        slip_y6=(SlipViewCoordinate) findViewById(R.id.slip_y6);
        slip_y7=(SlipViewCoordinate) findViewById(R.id.slip_y7);
        slip_y8=(SlipViewCoordinate) findViewById(R.id.slip_y8);

        // All sixteen sliders report to onValueChanged, which enforces ordering and fills hidden
        // points.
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
    public boolean onCreateOptionsMenu(Menu menu){
        super.onCreateOptionsMenu(menu);
        // Selects the base class's main menu model; returning true lets the menu be shown.
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onClick(View v) {
        // btn_2 writes every slider to the controller before closing, while btn_3 closes without
        // writing anything.
        switch(v.getId()){
            case R.id.btn_1:
                drawDataFromDefault();
                break;
            case R.id.btn_2:
                saveData();
                this.finish();
                break;
            case R.id.btn_3:
                this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All optional rows are made visible first so that going from fewer points to more works;
        // the switch then hides every row beyond position+2. For example, position 2 hides zb5 to
        // zb8 and leaves four points, while position 6 hides nothing.
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);

        switch(position){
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
        }

        // Re-assigns the last visible X and Y point its own value. In onValueChanged that slider's
        // case now meets its spinner test, so the value is copied into the first newly hidden
        // point. For example, at position 2, slip_x4 is re-set, and its case copies the value to
        // slip_x5.
        switch(position){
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
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //SlipViewCoordinate组件的取值监听器
    @Override
    public void onValueChanged(SlipViewCoordinate v, int value) {
        // For each X slider, the next point is overwritten with this value when it is hidden
        // (spinner position at most index minus 2). Otherwise the next point is only raised if it
        // is lower. The previous point is lowered if it is higher, which keeps visible X values
        // non-decreasing. Example with eight points: x3=40 and x4=35 raises x4 to 40.
        int id=v.getId();
        switch(id){
            case R.id.slip_x1:
                // No spinner test is needed because slip_x2 is always visible.
                if( slip_x2.getValue()<value ){
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x2:
                // Position 0 means only two points, so the hidden slip_x3 simply mirrors slip_x2.
                if(spinner.getSelectedItemPosition()<=0){
                    slip_x3.setValue(value);
                }
                else if( slip_x3.getValue()<value ){
                    slip_x3.setValue(value);
                }

                if( slip_x1.getValue()>value ){
                    slip_x1.setValue(value);
                }
                break;
            case R.id.slip_x3:
                if(spinner.getSelectedItemPosition()<=1){
                    slip_x4.setValue(value);
                }
                else if( slip_x4.getValue()<value ){
                    slip_x4.setValue(value);
                }

                if( slip_x2.getValue()>value ){
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x4:
                if(spinner.getSelectedItemPosition()<=2){
                    slip_x5.setValue(value);
                }
                else if( slip_x5.getValue()<value ){
                    slip_x5.setValue(value);
                }

                if( slip_x3.getValue()>value ){
                    slip_x3.setValue(value);
                }
                break;
            case R.id.slip_x5:
                if(spinner.getSelectedItemPosition()<=3){
                    slip_x6.setValue(value);
                }
                else if( slip_x6.getValue()<value ){
                    slip_x6.setValue(value);
                }

                if( slip_x4.getValue()>value ){
                    slip_x4.setValue(value);
                }
                break;
            case R.id.slip_x6:
                if(spinner.getSelectedItemPosition()<=4){
                    slip_x7.setValue(value);
                }
                else if( slip_x7.getValue()<value ){
                    slip_x7.setValue(value);
                }

                if( slip_x5.getValue()>value ){
                    slip_x5.setValue(value);
                }
                break;
            case R.id.slip_x7:
                if(spinner.getSelectedItemPosition()<=5){
                    slip_x8.setValue(value);
                }
                else if( slip_x8.getValue()<value ){
                    slip_x8.setValue(value);
                }

                if( slip_x6.getValue()>value ){
                    slip_x6.setValue(value);
                }
                break;
            // The last point has no successor, so it can only push the previous point down.
            case R.id.slip_x8:
                if( slip_x7.getValue()>value ){
                    slip_x7.setValue(value);
                }
                break;
        }

        // Y values are not kept in order; an edit is only mirrored into the next point when that
        // point is hidden. slip_y1 and slip_y8 have no case, so editing them changes nothing else.
        switch(id){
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

    // 设置单位、小数位数、和最大值等
    private void setUnitsAndDigits() {
        // Only the Y sliders get the 1200 maximum and only the X sliders get the decimal count, so
        // this must run after onServiceConnted has chosen xDigits.
        slip_y1.setUnits(yUnits);
        slip_y2.setUnits(yUnits);
        slip_y3.setUnits(yUnits);
        slip_y4.setUnits(yUnits);
        slip_y5.setUnits(yUnits);
        slip_y6.setUnits(yUnits);
        slip_y7.setUnits(yUnits);
        slip_y8.setUnits(yUnits);
        slip_y1.setMax(1200);
        slip_y2.setMax(1200);
        slip_y3.setMax(1200);
        slip_y4.setMax(1200);
        slip_y5.setMax(1200);
        slip_y6.setMax(1200);
        slip_y7.setMax(1200);
        slip_y8.setMax(1200);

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


//数据控件渲染
    public void drawDataFromService(){
        // getValidNumber returns 2 to 8 points, and the spinner position is the count minus 2.
        // Eight points select 6, and two points select 0.
        int defaultNumber=getValidNumber(serviceValues);

        spinner.setSelection(defaultNumber-2);

        // X registers are divided by times, while Y registers are used as read; index 8 (Y1) is
        // applied after the other Y points.
        slip_x1.setValue(serviceValues[0]/times);
        slip_x2.setValue(serviceValues[1]/times);
        slip_x3.setValue(serviceValues[2]/times);
        slip_x4.setValue(serviceValues[3]/times);
        slip_x5.setValue(serviceValues[4]/times);
        slip_x6.setValue(serviceValues[5]/times);
        slip_x7.setValue(serviceValues[6]/times);
        slip_x8.setValue(serviceValues[7]/times);
        slip_y2.setValue(serviceValues[9]);
        slip_y3.setValue(serviceValues[10]);
        slip_y4.setValue(serviceValues[11]);
        slip_y5.setValue(serviceValues[12]);
        slip_y6.setValue(serviceValues[13]);
        slip_y7.setValue(serviceValues[14]);
        slip_y8.setValue(serviceValues[15]);
        slip_y1.setValue(serviceValues[8]);
        slip_x1.focus();
    }

    public void drawDataFromDefault(){
        // Same steps as drawDataFromService, but from the default array chosen in
        // onServiceConnted; btn_1 uses this to restore defaults.
        int defaultNumber=getValidNumber(defaultValues);

        spinner.setSelection(defaultNumber-2);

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
    public void saveData(){
        // All eight X values, multiplied by times, go to baseAddress to baseAddress+7, and the
        // eight Y values go to baseAddress+8 to baseAddress+15. Points hidden by the spinner are
        // written too, carrying whatever onValueChanged copied into them.
        service.setValue(baseAddress, (slip_x1.getValue()*times));
        service.setValue(baseAddress+1, (slip_x2.getValue()*times));
        service.setValue(baseAddress+2, (slip_x3.getValue()*times));
        service.setValue(baseAddress+3, (slip_x4.getValue()*times));
        service.setValue(baseAddress+4, (slip_x5.getValue()*times));
        service.setValue(baseAddress+5, (slip_x6.getValue()*times));
        service.setValue(baseAddress+6, (slip_x7.getValue()*times));
        service.setValue(baseAddress+7, (slip_x8.getValue()*times));

        service.setValue(baseAddress+8, (slip_y1.getValue()));
        service.setValue(baseAddress+9, (slip_y2.getValue()));
        service.setValue(baseAddress+10, (slip_y3.getValue()));
        service.setValue(baseAddress+11, (slip_y4.getValue()));
        service.setValue(baseAddress+12, (slip_y5.getValue()));
        service.setValue(baseAddress+13, (slip_y6.getValue()));
        service.setValue(baseAddress+14, (slip_y7.getValue()));
        service.setValue(baseAddress+15, (slip_y8.getValue()));
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Without a service nothing is read, so the sliders keep their layout values and the label
        // stays unset.
        if(service==null)
            return ;
//获取曲线类型
        bightType = service.getValue(sensorType);
        // The range check keeps an unknown type from indexing past the name array; in that case
        // the label shows the previous bightName.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName=bightNameArray[bightType];
        label_qxlx.setText(bightName);
//动态参数赋值
        times=1;
        // times was just set to 1, so registers map to sliders unscaled. Curve types 2, 12 and 13
        // get one X decimal, and every other type keeps xDigits unchanged.
        if((bightType==0x02)||(bightType==0x0C)||(bightType==0x0D)){
            xDigits =1;
        }
        // Each curve type from 1 to 13 loads its own sixteen-value default array in the index
        // layout described at defaultValues; other types keep the previous array.
        switch(bightType)
        {
            case 1:
                defaultValues=getResources().getIntArray(R.array.ylcgq01_7100);
                break;
            case 2:
                defaultValues=getResources().getIntArray(R.array.ylcgq02_7100);
                break;
            case 3:
                defaultValues=getResources().getIntArray(R.array.ylcgq03_7100);
                break;
            case 4:
                defaultValues=getResources().getIntArray(R.array.ylcgq04_7100);
                break;
            case 5:
                defaultValues=getResources().getIntArray(R.array.ylcgq05_7100);
                break;
            case 6:
                defaultValues=getResources().getIntArray(R.array.ylcgq06_7100);
                break;
            case 7:
                defaultValues=getResources().getIntArray(R.array.ylcgq07_7100);
                break;
            case 8:
                defaultValues=getResources().getIntArray(R.array.ylcgq08_7100);
                break;
            case 9:
                defaultValues=getResources().getIntArray(R.array.ylcgq09_7100);
                break;
            case 10:
                defaultValues=getResources().getIntArray(R.array.ylcgq10_7100);
                break;
            case 11:
                defaultValues=getResources().getIntArray(R.array.ylcgq11_7100);
                break;
            case 12:
                defaultValues=getResources().getIntArray(R.array.ylcgq12_7100);
                break;
            case 13:
                defaultValues=getResources().getIntArray(R.array.ylcgq13_7100);
                break;
        }

        Log.d(TAG, "默认值" + defaultValues.toString());
        // Units, maximum and decimals are applied before the sliders are filled below.
        setUnitsAndDigits();
//读取数据
        serviceValues[0] = service.getValue(baseAddress);
        serviceValues[1] = service.getValue(baseAddress+1);
        serviceValues[2] = service.getValue(baseAddress+2);
        serviceValues[3] = service.getValue(baseAddress+3);
        serviceValues[4] = service.getValue(baseAddress+4);
        serviceValues[5] = service.getValue(baseAddress+5);
        serviceValues[6] = service.getValue(baseAddress+6);
        serviceValues[7] = service.getValue(baseAddress+7);
        serviceValues[8] = service.getValue(baseAddress+8);
        serviceValues[9] = service.getValue(baseAddress+9);
        serviceValues[10] = service.getValue(baseAddress+10);
        serviceValues[11] = service.getValue(baseAddress+11);
        serviceValues[12] = service.getValue(baseAddress+12);
        serviceValues[13] = service.getValue(baseAddress+13);
        serviceValues[14] = service.getValue(baseAddress+14);
        serviceValues[15] = service.getValue(baseAddress+15);
        Log.d(TAG, "服务值" + Arrays.toString(serviceValues));
        // Only curve types 1 and 2 display the registers just read. For every other type the
        // defaults are drawn, and the register values are only logged.
        if((bightType==1)||(bightType==2)){
            drawDataFromService();
        }else{
            drawDataFromDefault();
        }



    }

//根据数据确定当前有效点
    public int getValidNumber(int [] values){
        // Input without exactly sixteen entries is treated as a full eight-point curve.
        if(values==null||values.length!=16)
            return 8;
        // downLength and upLength count the trailing repeats in the X half and the Y half.
        int upLength=0;
        int downLength=0;
        int length=8;
//下半部分
        for(int i=7;i>1;i--){
            // i runs from 7 down to 2, comparing each X value with the one before it, so at most
            // six repeats are counted and X1 never drops out.
            if(values[i]==values[i-1]){
                downLength++;
            }else{
                break;
            }
        }
//上半部分
        for(int i=7;i>1;i--){
            // Compares the Y values at indexes 15 down to 10 with their predecessors, stopping at
            // the first difference.
            if(values[i+8]==values[i+8-1]){
                upLength++;
            }else{
                break;
            }
        }
//取两部分中较小的重复数
        if(downLength<upLength){
            upLength=downLength;
        }
//计算有效部分
        length=length-upLength;
        // Result is always between 2 and 8.
        return length;
    }
}
