package unnamed;

public interface ModuleSpec {
    Class<?> getModuleClass();

    ModuleSpec getParent();

    org.greenrobot.eventbus.SubscriberMethod[] getEventSubscribers();
}
