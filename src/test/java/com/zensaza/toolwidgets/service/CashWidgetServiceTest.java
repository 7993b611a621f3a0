package com.zensaza.toolwidgets.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.obnetia.arduo.R;
import com.zensaza.toolwidgets.widgets.CashWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: a widget update asks CashWidgetService, which renders the widget's text. */
@RunWith(RobolectricTestRunner.class)
public class CashWidgetServiceTest {

    @Test
    public void widgetUpdateRendersItsText() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(CashWidget.class, R.layout.widget_cash);

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CashWidgetService.class.getName(), start.getComponent().getClassName());
        CashWidgetService service = Robolectric.buildService(CashWidgetService.class, start).create().get();
        service.onHandleIntent(start);

        TextView text = shadowOf(manager).getViewFor(id).findViewById(R.id.tv_widget_text);
        assertEquals("每日领现金", text.getText().toString());
    }
}
