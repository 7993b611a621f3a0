package unnamed;

import android.content.Context;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 各业务模块的 Tab 页工厂. 模块在启动时注册自己; 未注册的模块不提供页面 (对应 Tab 不显示)
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public interface ContentTabModule {
        BaseFragment createTab21Fragment();
    }

    public interface FeatureTabModule {
        BaseFragment createTab77Fragment();

        BaseFragment createTab49Fragment();

        BaseFragment createTab66Fragment();

        BaseFragment createTab67Fragment();
    }

    public interface ExtraTabModule {
        BaseFragment createTab28Fragment();

        BaseFragment createTab69Fragment();

        BaseFragment createTab70Fragment();
    }

    public interface ConfigModule {
        String getPageParam();
    }

    public interface PageModule {
        BaseFragment createTab164Fragment(String url);

        BaseFragment createTab263Fragment(String url);
    }

    public interface ActivityTabModule {
        BaseFragment createTab247Fragment();
    }

    /** 228 / 229 / 232 号 Tab 的页面 */
    public interface TabFactory {
        BaseFragment create();
    }

    private ContentTabModule contentTabModule = () -> null;
    private FeatureTabModule featureTabModule = new FeatureTabModule() {
        public BaseFragment createTab77Fragment() { return null; }
        public BaseFragment createTab49Fragment() { return null; }
        public BaseFragment createTab66Fragment() { return null; }
        public BaseFragment createTab67Fragment() { return null; }
    };
    private ExtraTabModule extraTabModule = new ExtraTabModule() {
        public BaseFragment createTab28Fragment() { return null; }
        public BaseFragment createTab69Fragment() { return null; }
        public BaseFragment createTab70Fragment() { return null; }
    };
    private ConfigModule configModule = () -> null;
    private PageModule pageModule = new PageModule() {
        public BaseFragment createTab164Fragment(String url) { return null; }
        public BaseFragment createTab263Fragment(String url) { return null; }
    };
    private ActivityTabModule activityTabModule = () -> null;
    private TabFactory tab228, tab229, tab232;

    /** 充电状态通知 (ChargeReceiver): 电量百分比与是否充电 */
    public interface Notifier {
        void show(Context context, String percent, boolean charging);
    }

    private Notifier notifier = (context, percent, charging) -> {
    };

    public Notifier getNotifier() {
        return notifier;
    }

    public void setNotifier(Notifier notifier) {
        this.notifier = notifier;
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public ContentTabModule getContentTabModule() {
        return contentTabModule;
    }

    public void setContentTabModule(ContentTabModule module) {
        contentTabModule = module;
    }

    public FeatureTabModule getFeatureTabModule() {
        return featureTabModule;
    }

    public void setFeatureTabModule(FeatureTabModule module) {
        featureTabModule = module;
    }

    public ExtraTabModule getExtraTabModule() {
        return extraTabModule;
    }

    public void setExtraTabModule(ExtraTabModule module) {
        extraTabModule = module;
    }

    public ConfigModule getConfigModule() {
        return configModule;
    }

    public void setConfigModule(ConfigModule module) {
        configModule = module;
    }

    public PageModule getPageModule() {
        return pageModule;
    }

    public void setPageModule(PageModule module) {
        pageModule = module;
    }

    public ActivityTabModule getActivityTabModule() {
        return activityTabModule;
    }

    public void setActivityTabModule(ActivityTabModule module) {
        activityTabModule = module;
    }

    public void setTabFactories(TabFactory tab228, TabFactory tab229, TabFactory tab232) {
        this.tab228 = tab228;
        this.tab229 = tab229;
        this.tab232 = tab232;
    }

    public BaseFragment createTab228Fragment() {
        return tab228 == null ? null : tab228.create();
    }

    public BaseFragment createTab229Fragment() {
        return tab229 == null ? null : tab229.create();
    }

    public BaseFragment createTab232Fragment() {
        return tab232 == null ? null : tab232.create();
    }
}
