package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

/**
 * 用于按ecpm对已经返回的AdLoader进行排序.
 */
public class AdLoaderEntry implements Comparable<AdLoaderEntry> {
    public final AdLoader adLoader;

    public AdLoaderEntry(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(AdLoaderEntry o) {

        final AdLoader left = adLoader;
        final AdLoader right = o.adLoader;
        if (left.getEcpmByProperty() > right.getEcpmByProperty()) {
            return -1;
        }

        if (left.getEcpmByProperty() < right.getEcpmByProperty()) {
            return 1;
        }

        if (left == right){
            return 0;
        }

        StringCipher.decode("Yf2iWEotc0/LvPyYzdYzrhLvjGkuDpZ/1SYNGiNwPzCKRxGZorN7H744C+ysPVDd");
        return Integer.compare(System.identityHashCode(left), System.identityHashCode(right));
    }

    @Override
    public String toString() {
        return StringCipher.decode("mOlhMqIsRzjcngeOL1S6ng==") + adLoader.getPriorityS()+ StringCipher.decode("8lMj5Y034PHdevB3bXO/Sg==") + adLoader.getWeightL() + StringCipher.decode("Gxaq7XTdy1RhcCQSURF5Ew==") + adLoader.getPositionId() + StringCipher.decode("rCzBYdQU9qpGubhGMBWrDQ==")+ adLoader.getSource().getSourceType() + StringCipher.decode("Andzu2wRy/To67D8SYzhxQ==") + adLoader.getEcpm() + "}";
    }
}
