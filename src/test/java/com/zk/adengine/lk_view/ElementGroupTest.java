package com.zk.adengine.lk_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

import unnamed.ActionContext;
import unnamed.PropertyValue;
import unnamed.WidgetElement;

@RunWith(RobolectricTestRunner.class)
public class ElementGroupTest {
    private static final String SCENE = "<Scene screenWidth=\"1080\" screenHeight=\"1920\">"
            + "<Group name=\"g\" x=\"100\" y=\"200\" alpha=\"#fade\">"
            + "  <Text name=\"t\" x=\"10\" y=\"20\" text=\"Hello\" color=\"#ff0000\" size=\"40\"/>"
            + "  <Frame name=\"f\" x=\"0\" y=\"0\" w=\"200\" h=\"100\" color=\"#00ff00\" visibility=\"#count&gt;=2\"/>"
            + "  <AlphaAnimation><Alpha a=\"255\" time=\"0\"/><Alpha a=\"0\" time=\"1000\"/></AlphaAnimation>"
            + "  <PositionAnimation><Position x=\"0\" y=\"0\" time=\"0\"/><Position x=\"400\" y=\"0\" time=\"1000\"/></PositionAnimation>"
            + "</Group>"
            + "<Group name=\"h\"><Frame name=\"hf\" w=\"10\" h=\"10\"/></Group>"
            + "<Button name=\"b\" x=\"0\" y=\"1000\" w=\"200\" h=\"200\">"
            + "  <Normal><Frame w=\"200\" h=\"200\"/></Normal><Pressed><Frame w=\"200\" h=\"200\"/></Pressed>"
            + "  <Trigger action=\"click\">"
            + "    <VariableCommand name=\"count\" expression=\"#count+1\"/>"
            + "    <Command target=\"h.visibility\" value=\"false\"/>"
            + "  </Trigger>"
            + "</Button>"
            + "</Scene>";

    private ActionContext engine;

    @Before
    public void setUp() throws Exception {
        ActionContext.screenWidthPx = 540;
        ActionContext.screenHeightPx = 960;
        engine = new ActionContext(RuntimeEnvironment.getApplication(), null);
        engine.setVariable("fade", "255");
        assertNotNull(engine.load(new ByteArrayInputStream(SCENE.getBytes("UTF-8")), "/scene/"));
    }

    @Test
    public void sceneIsParsedIntoTreeWithProperties() {
        assertEquals(0.5f, engine.scale, 0f);
        ElementGroup group = (ElementGroup) engine.elements.get("g");
        TextElement text = (TextElement) engine.elements.get("t");
        assertEquals(2, group.getChildren().size());
        assertEquals(50f, group.getX(), 0f);
        assertEquals("Hello", text.getText());
        // 子元素位置 = 分组位置 + 自身位置，都按 0.5 缩放
        assertEquals(55f, text.getTranslationX(), 0f);
        assertEquals(110f, text.getTranslationY(), 0f);
        assertEquals(View.INVISIBLE, ((View) engine.elements.get("f")).getVisibility());
        assertTrue(engine.rootView.getChildCount() >= 3);
        // 分组透明度来自变量表达式，变量变化时子元素跟着变
        engine.setVariable("fade", "51");
        assertEquals(0.2f, text.getAlpha(), 0.01f);
    }

    @Test
    public void animationTickChangesAlphaAndPosition() {
        View text = (View) engine.elements.get("t");
        engine.start();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0.5f, text.getAlpha(), 0.05f);
        // 400 * 0.5 * 0.5 附加偏移
        assertEquals(155f, text.getTranslationX(), 10f);
        engine.reset();
        assertEquals(1f, text.getAlpha(), 0f);
        assertEquals(55f, text.getTranslationX(), 0f);
    }

    @Test
    public void triggerFiresItsCommands() {
        WidgetElement button = (WidgetElement) engine.elements.get("b");
        assertTrue(button.hitTest(50, 550));
        View normal = engine.rootView.getChildAt(3);
        View pressed = engine.rootView.getChildAt(4);
        assertEquals(View.INVISIBLE, pressed.getVisibility());
        button.onDown(50, 550);
        assertEquals(View.VISIBLE, pressed.getVisibility());
        assertEquals(View.INVISIBLE, normal.getVisibility());
        button.onClick();
        assertEquals(View.VISIBLE, normal.getVisibility());
        button.onClick();
        assertEquals("2.0", engine.variableStore.getValue("count"));
        assertEquals(View.VISIBLE, ((View) engine.elements.get("f")).getVisibility());
        assertEquals(View.INVISIBLE, ((View) engine.elements.get("hf")).getVisibility());
    }

    @Test
    public void expressionRules() {
        engine.setVariable("a", "3");
        assertEquals(7f, engine.getFloatValue("1 + #a * 2"), 0f);
        assertEquals(1f, engine.getFloatValue("(#a > 2) && !(#a == 4)"), 0f);
        assertEquals(0f, engine.getFloatValue("#missing / 0"), 0f);
        // 写不通的表达式取默认值；位置类属性按场景缩放
        assertEquals(5f, new PropertyValue(engine, null, "3 +", 5f, null, false).getValue(), 0f);
        assertEquals(10f, new PropertyValue(engine, null, "20", 0f, null, true).getValue(), 0f);
        assertNull(engine.load("/no/such/scene.xml"));
    }
}
