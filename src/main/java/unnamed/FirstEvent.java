package unnamed;

/** EventBus 事件 (无数据) */
public class FirstEvent {
}
