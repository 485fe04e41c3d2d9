package com.garlador.igmp6ble.utils;

import android.app.Activity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garlador.igmp6ble.BaseApplication;

import java.lang.reflect.Method;

/**
 * Small helpers shared by the screens of every model.
 */
public class ViewUtil {
    static final String TAG = "ViewUtil";

    /**
     * Enables or disables the view and every view inside it.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Lets the action bar's overflow menu show the icons of its items (from onMenuOpened).
     */
    public static void setOverflowIconVisible(int featureId, Menu menu) {
        if ((featureId == Window.FEATURE_ACTION_BAR || featureId == Window.FEATURE_OPTIONS_PANEL)
                && menu != null) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception e) {
                Log.d(TAG, "setOverflowIconVisible: " + e);
            }
        }
    }

    /**
     * Exits the program: drops the BLE link and closes every screen of the task.
     */
    public static void closeApp(Activity activity) {
        ((BaseApplication) activity.getApplication()).disconn();
        activity.finishAffinity();
    }
}
