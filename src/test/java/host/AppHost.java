package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The host: runs the app under Robolectric as a device would. It starts the launcher activity (or
 * the manifest component named by -Dstart=...), follows each screen the app opens and prints it.
 * It creates nothing that the app should create itself. Not part of the test run: README, "Start".
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        String start = System.getProperty("start", "");
        Intent intent = start.isEmpty()
                ? pm.getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, start);
        ComponentName component = intent.getComponent();
        System.out.println("application: " + app.getClass().getName());
        Class<?> cls = Class.forName(component.getClassName());
        if (Activity.class.isAssignableFrom(cls)) {
            follow(app, intent);
        } else if (Service.class.isAssignableFrom(cls)) {
            Service service = Robolectric.buildService(cls.asSubclass(Service.class), intent)
                    .create().startCommand(0, 1).get();
            ShadowLooper.idleMainLooper();
            System.out.println("service started: " + service.getClass().getName());
            follow(app, shadowOf(app).getNextStartedActivity());
        } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
            BroadcastReceiver receiver = cls.asSubclass(BroadcastReceiver.class).newInstance();
            if (receiver instanceof AppWidgetProvider) {
                int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(cls.asSubclass(AppWidgetProvider.class),
                        android.R.layout.simple_list_item_1);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
            }
            receiver.onReceive(app, intent);
            ShadowLooper.idleMainLooper();
            System.out.println("receiver handled " + intent.getAction() + ": " + cls.getName());
            follow(app, shadowOf(app).getNextStartedActivity());
        }
    }

    /** Opens the activity, prints it, then each activity it starts in turn. */
    private static void follow(Application app, Intent intent) throws Exception {
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("activity: " + cls.getName() + (activity.isFinishing() ? " (finishing)" : ""));
            if (activity instanceof FragmentActivity) {
                printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
            }
            printView(activity.getWindow().getDecorView(), "  ");
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            System.out.println(indent + "fragment: " + fragment.getClass().getName() + (fragment.isVisible() ? "" : " (hidden)"));
            printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private static void printView(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
