package com.quavafen.stepaward.module.fake.clickpick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tab 376 is the click-pick tab; its start image opens PickActivity; a round shows the winner and resets. */
@RunWith(RobolectricTestRunner.class)
public class ClickPickTest {

    @Test
    public void pickTabOpensPickActivity() throws Exception {
        NetworkUrls.setHost("http://127.0.0.1:9/"); // no server: the cached tabs are used
        new MainCacheDataModel(RuntimeEnvironment.getApplication())
                .saveTabsJson("[{\"id\":376,\"type\":1,\"index\":1,\"title\":\"Pick\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainLooper.await(() -> !main.getTabFragments().isEmpty());
        ClickPickFragment tab = (ClickPickFragment) main.getTabFragments().get(0);

        tab.requireView().findViewById(R.id.click_iv_begin).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PickActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void roundShowsWinnerThenResets() {
        PickViewModel model = new PickViewModel();
        model.resetVisibility(); // startPick
        assertEquals(View.GONE, (int) model.getFirstVisibility().getValue());
        assertEquals(View.VISIBLE, (int) model.getSecondVisibility().getValue());

        model.applyState(true); // the wave reached the top: red wins
        assertEquals(R.drawable.ic_click_red_victory, (int) model.getIconRes().getValue());
        assertEquals(View.GONE, (int) model.getSecondVisibility().getValue());
        assertEquals(View.GONE, (int) model.getThirdVisibility().getValue());
        assertEquals(View.VISIBLE, (int) model.getFourthVisibility().getValue());
        model.applyState(false);
        assertEquals(R.drawable.ic_click_blue_victory, (int) model.getIconRes().getValue());

        model.applyDefaultState(); // reset button
        assertEquals(View.VISIBLE, (int) model.getThirdVisibility().getValue());
        assertEquals(View.GONE, (int) model.getFifthVisibility().getValue());
    }
}
