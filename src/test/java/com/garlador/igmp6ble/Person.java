/*
 * Acts as a person on an app running under Robolectric: step strings become clicks, list picks,
 * typing, menu choices, back presses, waits, screenshots and answers to the system file picker,
 * and each step ends in settle. settle runs the main looper and turns each intent the app started
 * into an activity on its own stack, hands results back down when a finished activity was started
 * for a result, and records intents it cannot open as outside the app. Views are found by id name
 * or shown text, dialog before activity, and screen() gives a text dump used both for asserting
 * and as failure messages. launch must be used first: it grants the phone's permissions, binds the
 * services and opens the first activity.
 */
package com.garlador.igmp6ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts on the foreground screen as a person would (click, pick, type, menu, back, wait), and lets the
 * app go on as Android does: started activities come to the front, finished ones go with their result
 * to the one below, the manifest's services are there to start and bind.
 */
public class Person {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The top of the deque is the foreground activity; push and peek both work on its head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The request each activity was started with, kept only for those started for a result, so
     * settle knows whom to send the result to.
     */
    private final Map<ActivityController<? extends Activity>, ShadowActivity.IntentForResult> requests = new HashMap<>();
    /**
     * Intents that could not be opened, shown once by the next screen() and then cleared.
     */
    private final List<String> outside = new ArrayList<>();
    /** The last request for a result that went outside the app (the system file picker), or null. */
    private ShadowActivity.IntentForResult outsideRequest;
    /**
     * The toast count when screen() last ran, so the dump shows a toast only when a new one has
     * appeared.
     */
    private int toasts = ShadowToast.shownToastCount();

    /** The manifest's MAIN/LAUNCHER activity, as the launcher starts it. */
    public static Person launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Person launch(Class<? extends Activity> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static Person launch(Intent intent) {
        // The order matters: permissions and storage are set before the activity's checks run, and
        // the services are bound before the activity binds them.
        phone();
        Person p = new Person();
        p.offerServices();
        p.open(intent, null);
        p.settle();
        return p;
    }

    /**
     * What a phone has: external storage mounted, and the permissions and all-files access the
     * app asks for, granted as the person grants them.
     */
    public static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        // An external directory is added and marked mounted, so the app's storage folders resolve
        // to a real path.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Allows the all-files access that the app checks through AppOpsManager in addition to the
        // permissions.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    public Activity activity() {
        // Null once every activity is gone; tearDown's back loop relies on this to stop.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The dialog on top, or null. */
    public Dialog dialog() {
        // Walks from the most recently shown dialog down, skipping any that have been dismissed.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    public Person steps(String... steps) {
        for (String s : steps) step(s);
        return this;
    }

    /** One step: click:, pick:, nav:, type:, menu:, back, wait:, shot:, file:. type: into a field or a control holding one. */
    public Person step(String step) {
        // Splits at the first colon: "click:btnOK" gives verb "click" and arg "btnOK", while
        // "back" has no colon and an empty arg.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        switch (verb) {
            case "click": click(find(arg)); break;
            case "pick": {
                // pick splits at the last colon, so "pick:spinner_cgqxz:1" gives view
                // spinner_cgqxz and position 1.
                int c = arg.lastIndexOf(':');
                pick(find(arg.substring(0, c)), Integer.parseInt(arg.substring(c + 1)));
                break;
            }
            case "nav": activity().getActionBar().setSelectedNavigationItem(Integer.parseInt(arg)); break;
            case "type": {
                // Splits at the first '=': "tvPassword=1111" types 1111, and "et_1=" sets empty
                // text, which clears the field.
                int e = arg.indexOf('=');
                View field = find(arg.substring(0, e));
                // A control that is not a TextView is searched for its first shown EditText, which
                // takes the text.
                if (!(field instanceof TextView)) {             // a control with a field (SlipView): its field
                    List<View> inside = new ArrayList<>();
                    collect(field, inside);
                    field = first(inside, x -> x instanceof EditText);
                }
                ((TextView) field).setText(arg.substring(e + 1));
                break;
            }
            case "menu": menu(arg); break;
            case "back":
                // A shown dialog takes the back press, as on a phone; only without one does the
                // activity get it.
                if (dialog() != null) dialog().onBackPressed(); else activity().onBackPressed();
                break;
            case "wait": waitFor(Long.parseLong(arg)); break;
            case "shot": shot(new File(arg)); break;
            case "file": {                          // the system file picker: the person picks this file
                // A file step is only valid after settle has recorded a for-result request that
                // went outside the app.
                if (outsideRequest == null) throw new AssertionError("no file picker open:\n" + screen());
                // The request is answered with RESULT_OK and a file URI, as the picker would
                // return it, and then forgotten.
                shadowOf(activity()).receiveResult(outsideRequest.intent, Activity.RESULT_OK,
                        new Intent().setData(android.net.Uri.fromFile(new File(arg).getAbsoluteFile())));
                outsideRequest = null;
                break;
            }
            default: throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step ends by running the looper and following started and finished activities, so
        // the next step sees the result.
        settle();
        return this;
    }

    /** Real time for the app's threads and the stand-in, the same time on the main looper's clock. */
    public void waitFor(long ms) {
        // Works in 50 ms slices: a real sleep lets background threads and the controller run, then
        // the main looper's clock advances by the same 50 ms so delayed messages fire in step;
        // wait:200 is four slices.
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            settle();
        }
        // the screen draws a frame: views that scroll as they draw (a pager going to its page) get there
        if (activity() != null && activity().getWindow().getDecorView().getWidth() > 0) {
            activity().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    /** Lets the app and the stand-in run until cond holds, at most ms (a busy machine is slower); whether it held. */
    public boolean until(java.util.function.BooleanSupplier cond, long ms) {
        // Checks every 250 ms, so 20000 ms allows 80 waits, then checks one last time so a
        // condition met during the final wait still counts.
        for (long t = 0; t < ms; t += 250) {
            if (cond.getAsBoolean()) return true;
            waitFor(250);
        }
        return cond.getAsBoolean();
    }

    /** The view with this id name (app or android) or this shown text, on the dialog first. */
    public View find(String what) {
        // The dialog's root is searched first, so a dialog view wins over an activity view with
        // the same id or text.
        for (View root : roots()) {
            View v = findIn(root, what);
            if (v != null) return v;
        }
        throw new AssertionError("no view '" + what + "' on screen:\n" + screen());
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        if (activity() != null) roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    /** By id name, else by shown text; a view on the screen before one that is not (another pager page). */
    private View findIn(View root, String what) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        // getIdentifier returns 0 for an unknown name, and the 0 checks stop 0 from matching views
        // with no id.
        int appId = app.getResources().getIdentifier(what, "id", app.getPackageName());
        int androidId = app.getResources().getIdentifier(what, "id", "android");
        View v = first(all, x -> (appId != 0 && x.getId() == appId) || (androidId != 0 && x.getId() == androidId));
        // The text match is tried only when no id matches, and it must equal the shown text
        // exactly.
        return v != null ? v : first(all, x -> x instanceof TextView && what.contentEquals(((TextView) x).getText()));
    }

    /**
     * Skips hidden or non-matching views; the first match with a visible rectangle on screen wins,
     * otherwise the first shown match, such as one on another pager page.
     */
    private static View first(List<View> all, java.util.function.Predicate<View> match) {
        View shown = null;
        for (View v : all) {
            if (!v.isShown() || !match.test(v)) continue;
            if (v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
            if (shown == null) shown = v;
        }
        return shown;
    }

    /**
     * Depth-first, parents before children, starting with the root itself.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private void click(View v) {
        // Walks up from the found view to the first ancestor that reacts, because a text is often
        // inside a row or button that holds the listener.
        for (View c = v; c != null; c = parentView(c)) {
            ViewParent p = c.getParent();
            // A row of a list gets an item click with its position; a Spinner is left out because
            // it reacts to an ordinary click.
            if (p instanceof AdapterView && !(p instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            // A child of a RecyclerView is clicked even without a listener of its own, since the
            // adapter may handle it.
            if (c.isClickable() || c.hasOnClickListeners() || p instanceof RecyclerView) {
                c.performClick();
                return;
            }
        }
        // When no ancestor reacts, the found view is clicked anyway.
        v.performClick();
    }

    private static View parentView(View v) {
        return v.getParent() instanceof View ? (View) v.getParent() : null;
    }

    private void pick(View v, int position) {
        if (v instanceof Spinner) {
            ((Spinner) v).setSelection(position);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            // Children are counted from the first visible row: position 5 with row 3 first visible
            // is child 2.
            View item = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            // After scrolling, a layout pass and a looper run create the row, so
            // findViewHolderForAdapterPosition finds it.
            rv.scrollToPosition(position);
            layout(activity().getWindow().getDecorView());
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else {
            throw new AssertionError("not a list: " + v);
        }
    }

    private void menu(String what) {
        Activity a = activity();
        // The options menu is searched first, by id name or title and into submenus.
        Menu menu = optionsMenu(a);
        MenuItem item = menu == null ? null : findItem(menu, what);
        if (item != null) {
            a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            return;
        }
        // Otherwise each Toolbar, AppCompat or platform, is searched and its item performed.
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        for (View v : all) {
            Menu m = v instanceof androidx.appcompat.widget.Toolbar ? ((androidx.appcompat.widget.Toolbar) v).getMenu()
                    : v instanceof android.widget.Toolbar ? ((android.widget.Toolbar) v).getMenu() : null;
            MenuItem i = m == null ? null : findItem(m, what);
            if (i != null) {
                m.performIdentifierAction(i.getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item '" + what + "' on screen:\n" + screen());
    }

    /** The options menu the window made for the action bar. */
    private static Menu optionsMenu(Activity a) {
        // Robolectric's record of the options menu is used first; without it the menu is taken by
        // reflection from the window's options panel state, and any reflection failure gives null.
        if (shadowOf(a).getOptionsMenu() != null) return shadowOf(a).getOptionsMenu();
        try {
            Window w = a.getWindow();
            java.lang.reflect.Method m = w.getClass().getDeclaredMethod("getPanelState", int.class, boolean.class);
            m.setAccessible(true);
            Object state = m.invoke(w, Window.FEATURE_OPTIONS_PANEL, false);
            if (state == null) return null;
            java.lang.reflect.Field f = state.getClass().getDeclaredField("menu");
            f.setAccessible(true);
            return (Menu) f.get(state);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private MenuItem findItem(Menu menu, String what) {
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // An item matches by id name or by its title text; submenus are searched depth-first.
            if ((id != 0 && item.getItemId() == id) || what.contentEquals(String.valueOf(item.getTitle()))) return item;
            if (item.hasSubMenu()) {
                MenuItem sub = findItem(item.getSubMenu(), what);
                if (sub != null) return sub;
            }
        }
        return null;
    }

    /** Lets the main looper run and follows the activities the app starts and finishes. */
    public void settle() {
        // At most 20 rounds; each round runs the looper, opens started activities, drops finished
        // ones, and the method returns once a round changes nothing.
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ActivityController<? extends Activity> from = stack.peek();
                // A started intent counts as started for a result only when the top's next request
                // for a result is the same intent (filterEquals); that request is then consumed.
                ShadowActivity.IntentForResult forResult = from == null ? null
                        : shadowOf(from.get()).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    shadowOf(from.get()).getNextStartedActivityForResult();
                } else {
                    forResult = null;
                }
                // An intent that cannot be opened is listed as outside the app, and its request is
                // kept for a later file step.
                if (!open(next, forResult)) {
                    outside.add(next.toString());
                    if (forResult != null) outsideRequest = forResult;
                }
                changed = true;
            }
            // finished screens below the top go at once (their result has no one to go to)
            for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> c = it.next();
                if (c != stack.peek() && c.get().isFinishing()) {
                    c.destroy();
                    it.remove();
                    requests.remove(c);
                }
            }
            // The finished top is popped and destroyed, the one below resumes and gets the result
            // code and intent if the popped one was started for a result.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                ShadowActivity.IntentForResult request = requests.remove(done);
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().resume();
                    if (request != null) {
                        shadowOf(stack.peek().get()).receiveResult(request.intent,
                                shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                }
                changed = true;
            }
            if (!changed) return;
        }
    }

    private boolean open(Intent intent, ShadowActivity.IntentForResult forResult) {
        ComponentName cn = intent.getComponent();
        // An intent without a component names no class the app holds, so it cannot be opened here.
        if (cn == null) return false;
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            return false;
        }
        // The current top is paused and stopped before the new one starts, as Android does.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        // FLAG_ACTIVITY_CLEAR_TASK destroys every activity on the stack and their pending requests
        // before the new one is opened.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().destroy();
            requests.clear();
        }
        // setup() runs create, start and resume and makes the activity visible, so it is in the
        // foreground at once.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.push(c);
        if (forResult != null) requests.put(c, forResult);
        return true;
    }

    /** The manifest's services, created as Android does when the app starts or binds them. */
    private void offerServices() {
        // Each service named in the manifest is created and its onBind binder registered, so the
        // app's bindService calls find a binder; any failure stops the launch.
        try {
            ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) return;
            for (ServiceInfo si : services) {
                Class<? extends Service> cls = Class.forName(si.name).asSubclass(Service.class);
                Intent intent = new Intent(app, cls);
                Service s = Robolectric.buildService(cls, intent).create().get();
                IBinder binder = s.onBind(intent);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the screen shows: action bar, views with text (id name: text), dialog, toasts, outside intents. */
    public String screen() {
        // Builds the dump in order: activity class, action-bar title and list index, visible menu
        // items, the activity's views, the dialog's views, a new toast and outside intents.
        StringBuilder sb = new StringBuilder();
        Activity a = activity();
        if (a == null) return "(no activity)\n";
        sb.append("== ").append(a.getClass().getName()).append('\n');
        ActionBar bar = a.getActionBar();
        if (bar != null) {
            if (bar.getTitle() != null) sb.append("[action bar] ").append(bar.getTitle()).append('\n');
            if (bar.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST) {
                sb.append("[action bar list] item ").append(bar.getSelectedNavigationIndex()).append('\n');
            }
        }
        Menu menu = optionsMenu(a);
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) sb.append("[menu] ").append(name(menu.getItem(i).getItemId()))
                        .append(": ").append(menu.getItem(i).getTitle()).append('\n');
            }
        }
        print(a.getWindow().getDecorView(), sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("[dialog]\n");
            print(d.getWindow().getDecorView(), sb);
        }
        int n = ShadowToast.shownToastCount();
        // A toast is printed only if the count grew since the last dump, so an old toast is not
        // mistaken for a new one.
        if (n > toasts && ShadowToast.getTextOfLatestToast() != null) {
            sb.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toasts = n;
        for (String o : outside) sb.append("[started outside the app] ").append(o).append('\n');
        // Cleared after printing, so each outside intent appears in one dump only.
        outside.clear();
        return sb.toString();
    }

    private void print(View root, StringBuilder sb) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        // Shown views only; a spinner prints its selected item in brackets, a check box or switch
        // "[x]" or "[ ] " before its text, and an edit field its text in brackets.
        for (View v : all) {
            if (!v.isShown()) continue;
            String text = null;
            if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) {
                text = "[" + ((Spinner) v).getSelectedItem() + "]";
            } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                text = ((TextView) v).getText().toString().replace('\n', ' ');
                if (v instanceof CompoundButton) text = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + text;
                if (v instanceof EditText) text = "[" + text + "]";
            }
            if (text != null) sb.append("  ").append(name(v.getId())).append(": ").append(text).append('\n');
        }
    }

    private String name(int id) {
        // A view with no id prints "-", and an id with no resource name prints as hex.
        if (id == View.NO_ID) return "-";
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "#" + Integer.toHexString(id);
        }
    }

    /** A PNG of the screen (the dialog drawn over it); needs @GraphicsMode(NATIVE) on the test. */
    public File shot(File png) {
        // A fixed 480×800 white canvas; the roots are drawn in reverse, so the activity first and
        // any dialog over it.
        int w = 480, h = 800;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View root : reversed(roots())) {
            // The activity takes the full width from the top; a dialog takes 9/10 of the width and
            // is centred on both axes.
            int rw = root == activity().getWindow().getDecorView() ? w : w * 9 / 10;
            root.measure(View.MeasureSpec.makeMeasureSpec(rw, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            canvas.save();
            canvas.translate((w - root.getMeasuredWidth()) / 2f, rw == w ? 0 : (h - root.getMeasuredHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // Missing parent folders are created before the PNG is written.
        if (png.getParentFile() != null) png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return png;
    }

    private static List<View> reversed(List<View> l) {
        List<View> r = new ArrayList<>(l);
        java.util.Collections.reverse(r);
        return r;
    }

    private static void layout(View root) {
        // Lays the tree out at 480×800 and runs due main-looper tasks, so views that create rows
        // during layout have them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO);
    }
}
