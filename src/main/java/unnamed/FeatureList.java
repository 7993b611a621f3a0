package unnamed;

import com.test.rommatch.entity.FeatureItem;

import java.util.ArrayList;
import java.util.List;

/**
 * ROM 的机型特征列表, 全部符合时匹配
 */
public class FeatureList {
    private final List<Feature> features = new ArrayList<>();

    public void add(Feature feature) {
        features.add(feature);
    }

    public boolean matches() {
        for (Feature feature : features) {
            if (!feature.matches()) {
                return false;
            }
        }
        return true;
    }

    /** 与 rm.entity.FeatureItem 同为 "feature_items" 的元素 */
    public static class Feature extends FeatureItem {
    }
}
