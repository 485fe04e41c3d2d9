package com.garlador.igmp6ble;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Spinner selection as Android runs it. Robolectric's ShadowAbsSpinner.setSelection calls
 * onItemSelected at once, inside the call; Android calls it at the spinner's next layout. This
 * shadow lets AbsSpinner's own setSelection run, so the screens (and the action-bar list) are told
 * of a selection as on a phone.
 */
@Implements(AbsSpinner.class)
public class ShadowSpinnerSelection extends ShadowAbsSpinner {
    @RealObject
    private AbsSpinner real;

    @Implementation
    @Override
    protected void setSelection(int position) {
        reflector(Selection.class, real).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface Selection {
        @Direct
        void setSelection(int position);
    }
}
