package unnamed;

import com.zk.adengine.lk_view.ElementGroup;

/**
 * 旋转动画：&lt;RotationAnimation&gt;&lt;Rotation angle time/&gt;...，结果作为分组的附加角度
 */
public class RotationAnimation extends KeyframeAnimation {
    public RotationAnimation(ElementGroup host) {
        super(host, "Rotation", "RotationAnimation", "angle");
    }

    @Override
    protected void apply(float[] value) {
        host.setExtraRotation(value[0]);
    }
}
