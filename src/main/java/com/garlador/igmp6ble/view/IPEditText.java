/*
 * Shows an IP address entry as four EditText fields inflated from R.layout.ip_address. Each field
 * has its own Watcher that copies the field's trimmed text into the matching public string after
 * every edit. Callers read text1..text4 rather than querying the views.
 */
package com.garlador.igmp6ble.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlador.igmp6ble.R;

/**
 * An IP address editor: four fields, one per byte. text1..text4 always hold what the fields
 * Edit1..Edit4 show.
 */
public class IPEditText extends LinearLayout {

    public EditText Edit1, Edit2, Edit3, Edit4;
    public String text1 = "", text2 = "", text3 = "", text4 = "";

    public IPEditText(Context context) {
        this(context, null);
    }

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The layout is attached to this LinearLayout, so the findViewById calls below only work
        // after this inflate.
        inflate(context, R.layout.ip_address, this);
        Edit1 = (EditText) findViewById(R.id.et_1);
        Edit2 = (EditText) findViewById(R.id.et_2);
        Edit3 = (EditText) findViewById(R.id.edit3);
        Edit4 = (EditText) findViewById(R.id.edit4);
        // The number passed to each Watcher picks which of text1..text4 it writes, so it must
        // match the field it is attached to.
        Edit1.addTextChangedListener(new Watcher(1));
        Edit2.addTextChangedListener(new Watcher(2));
        Edit3.addTextChangedListener(new Watcher(3));
        Edit4.addTextChangedListener(new Watcher(4));
    }

    private class Watcher implements TextWatcher {
        final int field;

        Watcher(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so a field showing " 12 " stores "12", and a cleared field
            // stores "".
            String text = s.toString().trim();
            switch (field) {
                case 1: text1 = text; break;
                case 2: text2 = text; break;
                case 3: text3 = text; break;
                case 4: text4 = text; break;
            }
        }
    }
}
