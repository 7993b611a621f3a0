package unnamed;

import com.zk.adengine.lk_view.ElementGroup;

/**
 * 位移动画：&lt;PositionAnimation&gt;&lt;Position x y time/&gt;...，结果作为分组的位置偏移
 */
public class PositionAnimation extends KeyframeAnimation {
    public PositionAnimation(ElementGroup host) {
        super(host, "Position", "PositionAnimation", "x", "y");
    }

    @Override
    protected void apply(float[] value) {
        host.setPositionOffset(value[0], value[1]);
    }
}
