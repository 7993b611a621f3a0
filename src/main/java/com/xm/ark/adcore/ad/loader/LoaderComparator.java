package com.xm.ark.adcore.ad.loader;

/**
 * 展示前的比价结果: 胜出者与次优者互相通知
 */
public final class LoaderComparator {
    private LoaderComparator() {
    }

    /**
     * @param winner   将展示的广告源
     * @param original 原本要展示的广告源
     * @param second   次优的广告源
     */
    public static void compare(AdLoader winner, AdLoader original, AdLoader second) {
        if (winner == null) {
            return;
        }
        AdLoader loser = second != null && second != winner ? second : (original != winner ? original : null);
        if (loser != null) {
            winner.biddingECPMWin(loser);
            loser.biddingECPMLoss(winner);
        }
    }
}
