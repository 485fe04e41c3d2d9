/*
 * Edits a second group of sensor settings on the same ServiceBle4000lt of Activity07_1CGQ.
 * drawData fills two check boxes, three spinners and five SlipView sliders from service keys, and
 * saveData writes them back. Key 1079 is shared with FragmentKBCCGQ: this fragment writes its high
 * byte and keeps the low byte. The input-type spinner toggles linear_father and, together with the
 * curve spinner, decides whether the button that opens ActivityCoordinateRYWCGQ is enabled.
 * drawData runs when the view is created and again on every resume.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ServiceBle4000lt;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

import java.text.MessageFormat;

@SuppressWarnings("deprecation")
public class FragmentRYCGQ extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    static final String TAG = "FragmentRYCGQ";
    LinearLayout linear_father, linear_son;
    Spinner spinner_srlx, spinner_qxlx, spinner_kldz;
    /**
     * slip_yxrj is enabled only while checkBox is checked, both in drawData and in
     * onCheckedChanged.
     */
    SlipView slip_ywgdz, slip_ywgdjgz, slip_rybkfz, slip_rybgfz, slip_yxrj;
    CheckBox chck_ywdjztjsn, checkBox;
    Button btn;
    ArrayAdapter<String> adapter0, adapter, adapter1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 使用提取的公共方法加载布局
        View contentView = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_activity_10rywcgq);

        linear_father = contentView.findViewById(R.id.linear_father);
        linear_son = contentView.findViewById(R.id.linear_son);
        btn = contentView.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        chck_ywdjztjsn = contentView.findViewById(R.id.chck_ywdjztjsn);
        chck_ywdjztjsn.setOnCheckedChangeListener(this);
        checkBox = contentView.findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(this);

        spinner_srlx = contentView.findViewById(R.id.spinner_srlx);
        spinner_qxlx = contentView.findViewById(R.id.spinner_qxlx);
        spinner_kldz = contentView.findViewById(R.id.spinner_kldz);

        slip_ywgdjgz = contentView.findViewById(R.id.slip_ywgdjgz);
        slip_rybkfz = contentView.findViewById(R.id.slip_rybkfz);
        slip_rybgfz = contentView.findViewById(R.id.slip_rybgfz);
        slip_yxrj = contentView.findViewById(R.id.slip_yxrj);

        // 获取资源数组
        String[] sensorArray = getResources().getStringArray(R.array.ywcgq_srlx);
        // Entries 4 and 5 of the curve list are relabelled with an index and the label_bl text, so
        // the array must hold at least six items.
        String[] sensorBLArray = getResources().getStringArray(R.array.qxlx_rywcgq);
        String[] keldzArray = getResources().getStringArray(R.array.kldz_4000);

        // 更新曲线类型第4、5项的标签
        sensorBLArray[4] = "04 " + getResources().getString(R.string.label_bl);
        sensorBLArray[5] = "05 " + getResources().getString(R.string.label_bl);

        // 创建适配器
        adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, sensorArray);
        adapter0 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, sensorBLArray);
        adapter1 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, keldzArray);

        slip_ywgdz = contentView.findViewById(R.id.slip_ywgdfz);

        // 设置适配器
        spinner_srlx.setAdapter(adapter);
        spinner_qxlx.setAdapter(adapter0);
        spinner_kldz.setAdapter(adapter1);

        // 设置选中监听
        spinner_srlx.setOnItemSelectedListener(this);
        spinner_qxlx.setOnItemSelectedListener(this);
        spinner_kldz.setOnItemSelectedListener(this);

        // When the view is created the activity's service may still be null; drawData then returns
        // without changing anything and onResume tries again.
        drawData();
        return contentView;
    }

    /**
     * 加载布局
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @param layoutResId        布局资源ID
     * @return inflated view
     */
    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState, int layoutResId) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutResId, container, false);
    }


    //生命周期
    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    public void drawData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;

        ServiceBle4000lt service = activity.service;
        if (service == null) return;

        // 设置Checkbox
        boolean isChecked = service.getValue(1057) == 1;
        // Each box is checked only when its key holds exactly 1. setChecked fires the listener
        // only on a state change, so drawData also sets the slider state and title itself below.
        chck_ywdjztjsn.setChecked(isChecked);
        boolean isCheckBoxChecked = 1 == service.getValue(2032);
        checkBox.setChecked(isCheckBoxChecked);

        // 设置Spinners
        // 高八位非0时选中第1项
        int srlx_qxlxType = service.getValue(1079);
        // Any non-zero high byte selects position 1 and the low byte is ignored: 0x0300 and 0x0100
        // both give 1, while 0x0002 gives 0.
        boolean is远传 = (srlx_qxlxType >>> 8) != 0;
        spinner_srlx.setSelection(is远传 ? 1 : 0);
        // Stored curve and key-1045 indices are passed to setSelection as read.
        spinner_qxlx.setSelection(service.getValue(1083));
        spinner_kldz.setSelection(service.getValue(1045));

        // 设置Sliders
        slip_ywgdz.setValue(service.getValue(1031));
        slip_ywgdjgz.setValue(service.getValue(1102));
        slip_rybkfz.setValue(service.getValue(1042));
        slip_rybgfz.setValue(service.getValue(1033));
        slip_yxrj.setValue(service.getValue(2033));

        // 根据checkbox状态设置滑块状态
        slip_yxrj.setEnabled(checkBox.isChecked());

        // 根据复选框状态设置标题
        setTitle(chck_ywdjztjsn.isChecked());
    }

    /**
     * For key 1079, position 0 stores high byte 0 and any other position stores 3, keeping the low
     * byte that FragmentKBCCGQ writes. Example: stored 0x0002 with position 1 becomes (3 << 8) + 2
     * = 0x0302. The method returns without writing when the activity or service is missing.
     */
    public void saveData() {
        Activity07_1CGQ activity07_1cgq = (Activity07_1CGQ) getActivity();
        if (activity07_1cgq == null) return;
        ServiceBle4000lt service = activity07_1cgq.service;
        if (service == null) return;

        // 保存Checkbox状态
        service.setValue(1057, chck_ywdjztjsn.isChecked() ? 1 : 0);
        service.setValue(2032, checkBox.isChecked() ? 1 : 0);

        // 保存SRLX数据
        // 高八位: 选中第0项时为0，否则为3
        int srlx = spinner_srlx.getSelectedItemPosition() == 0 ? 0 : 3;
        // 获取已存在的低八位
        int existingData = service.getValue(1079) & 0xFF;
        // 将srlx写到高八位
        int newData = srlx << 8;
        // 高八位修改,低八位保持不变
        service.setValue(1079, newData + existingData);

        // 保存QXLX
        service.setValue(1083, spinner_qxlx.getSelectedItemPosition());
        // 保存KLDZ
        service.setValue(1045, spinner_kldz.getSelectedItemPosition());

        // 保存Sliders的值
        service.setValue(1031, slip_ywgdz.getValue());
        service.setValue(1102, slip_ywgdjgz.getValue());
        service.setValue(1042, slip_rybkfz.getValue());
        service.setValue(1033, slip_rybgfz.getValue());
        service.setValue(2033, slip_yxrj.getValue());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // checkBox only enables or disables slip_yxrj; chck_ywdjztjsn only switches the title
        // label of slip_ywgdz.
        switch (compoundButton.getId()) {
            case R.id.checkBox:
                slip_yxrj.setEnabled(b);
                break;
            case R.id.chck_ywdjztjsn:
                setTitle(b);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Opens ActivityCoordinateRYWCGQ without calling saveData first.
        switch (view.getId()) {
            case R.id.btn:
                Intent intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // Input type 0 disables linear_father and the button but keeps linear_son enabled. Other
        // types enable linear_father and let setButton decide. Selections in the other two
        // spinners also go through setButton.
        if (parent.getId() == R.id.spinner_srlx) {
            if (position == 0) {
                ViewUtil.setEnabled(linear_father, false);
                btn.setEnabled(false);
                ViewUtil.setEnabled(linear_son, true);
            } else {
                ViewUtil.setEnabled(linear_father, true);
                setButton();
            }
        } else {
            // 处理其他下拉框的选择事件
            setButton();
        }
    }

    /**
     * The button is enabled only when linear_father is enabled and the curve index is not 0 or
     * 4–7. Example: curve 3 enables it, while curve 5, or any curve with linear_father disabled,
     * disables it.
     */
    private void setButton() {
        int qxlx = spinner_qxlx.getSelectedItemPosition();

        if (!linear_father.isEnabled()) {
            btn.setEnabled(false);
            return;
        }

        if (qxlx == 0 || qxlx == 4 || qxlx == 5 || qxlx == 6 || qxlx == 7) {
            btn.setEnabled(false);
        } else {
            btn.setEnabled(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Fills the label_ywgdyz pattern with label_jg when checked and label_tj otherwise, the same
     * choice FragmentKBCCGQ makes for its first slider.
     */
    private void setTitle(boolean b) {
        String ywgdyz = getResources().getString(R.string.label_ywgdyz);
        if (b) {
            slip_ywgdz.setTitle(MessageFormat.format(ywgdyz, getResources().getString(R.string.label_jg)));
            return;
        }
        slip_ywgdz.setTitle(MessageFormat.format(ywgdyz, getResources().getString(R.string.label_tj)));
    }

}
