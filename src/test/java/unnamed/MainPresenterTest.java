package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.MainLooper;
import com.obraren.tool.network.NetworkUrls;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.stepaward.module.main.view.MainView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The tab rules MainPresenter rests on: the server path, the sort by index. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    static final String OK = StringCipher.decrypt("AvajF8UHsUYg5eTNSeISBg==");
    // the client takes the reply as a list when this key holds an array; fastjson then fills ResponseBean.data
    static final String LIST = StringCipher.decrypt("VP0lA0sui+lslkeZunisyQ==");

    private final MockWebServer server = new MockWebServer();
    private List<MainTabBean> shownTabs;
    private Boolean shownHasTabs;

    private final MainView view = new MainView() {
        public void setTabs(List<MainTabBean> tabs, boolean hasTabs) {
            shownTabs = tabs;
            shownHasTabs = hasTabs;
        }
        public void showFloatWindow(int times) { }
        public void setFloatWindowEnabled(boolean enabled) { }
        public void showGuide() { }
        public void onRestricted() { }
        public void onUnrestricted() { }
        public void onApkTypeDetected() { }
    };

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void serverTabsReachViewAsTabsAndAreCached() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String tabs = "[{\"id\":7,\"type\":1,\"index\":1,\"title\":\"Step\"}]";
                return new MockResponse().setBody("{\"" + OK + "\":true,\"" + LIST + "\":" + tabs + ",\"data\":" + tabs + "}");
            }
        });
        NetworkUrls.setHost(server.url("/").toString());
        new MainPresenter(RuntimeEnvironment.getApplication(), view).refreshTabs(false);
        MainLooper.await(() -> shownTabs != null);
        assertEquals(7, shownTabs.get(0).getId());
        assertTrue(shownHasTabs);
        assertTrue(new MainCacheDataModel(RuntimeEnvironment.getApplication()).getTabsJson().contains("\"title\":\"Step\""));
    }

    @Test
    public void sortByIndexKeepsComparatorContract() {
        List<MainTabBean> tabs = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            MainTabBean bean = new MainTabBean();
            bean.setType(1);
            bean.setId(i % 2 == 0 ? 7 : 4);
            bean.setIndex(i % 3); // many equal indexes
            tabs.add(bean);
        }
        ArrayList<BaseFragment> fragments = new MainPresenter(RuntimeEnvironment.getApplication(), view).buildTabFragments(tabs);
        assertEquals(40, fragments.size());
        for (int i = 1; i < tabs.size(); i++) {
            assertTrue(tabs.get(i - 1).getIndex() <= tabs.get(i).getIndex());
        }
    }
}
