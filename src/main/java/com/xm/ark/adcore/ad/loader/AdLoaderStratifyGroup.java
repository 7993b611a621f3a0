package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache2;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AdStatistics;

/**
 * 分层加载分组的抽象基类。
 * <p>
 * 以双向链表（headLoader / tailLoader）维护本分组的广告 Loader，提供：
 * <ul>
 *   <li>Loader 的追加、头部插入、移除</li>
 *   <li>链表循环检测与断开</li>
 *   <li>按 eCPM、优先级、权重依次比较选择最优 Loader</li>
 *   <li>竞价模式下的失败上报与缓存 Loader 替换</li>
 * </ul>
 *
 * @see com.xm.ark.adcore.ad.loader.AdLoader
 */
public abstract class AdLoaderStratifyGroup {
    /**
     * 应用上下文
     */
    protected final Context context;
    /**
     * 所属的 AdWorker
     */
    protected final AdWorker worker;
    /**
     * 外部广告监听器
     * 用于回调展示失败等结果
     */
    @Nullable
    protected IAdListener2 listener;
    /**
     * 广告参数
     */
    protected final AdWorkerParams params;
    /**
     * 日志标签
     */
    public String logTag;
    /**
     * 广告位编码
     */
    protected String positionCode;
    /**
     * 分组序号
     */
    protected final int groupIndex;
    /**
     * 广告位 Key
     */
    protected final String positionKey;
    /**
     * AdWorker 提供的缓存键，缓存 Loader 时使用
     */
    protected final String workerKey;
    /**
     * 分层类型
     */
    private final int stratifyType;
    /**
     * 链表头部广告源 Loader
     * 链表遍历时从此开始
     */
    protected AdLoader headLoader;

    // ================================================================
    // 链表管理核心：双向链表的首尾指针
    // ================================================================
    /**
     * 链表尾部广告源 Loader
     * addLoader 将新 Loader 追加到此处
     */
    protected AdLoader tailLoader;
    /**
     * 候选广告源列表
     */
    protected List<AdLoader> candidates;
    /**
     * 自动排序标志
     * 初始值来自 AdConfigManager
     */
    protected boolean autoSortEnabled;
    /**
     * 展示标志
     */
    protected boolean presented;
    /**
     * 加载超时
     */
    protected long loadTimeout;
    /**
     * 加载完成标志
     */
    protected boolean finished;
    /**
     * 暂停标志
     */
    protected boolean paused;
    /**
     * 分组键，由 worker 提供的前缀拼接而成
     */
    public String groupKey;
    /**
     * 是否启用竞价模式
     */
    protected boolean bidding;
    /**
     * 切换标志
     * 已用缓存中的 Loader 替换过本分组的 Loader
     */
    protected boolean switched;
    protected AdLoaderStratifyGroup parentGroup;
    /**
     * 链表操作日志缓冲区
     * 记录 Loader 的插入、移除等过程，用于调试
     */
    protected StringBuffer logBuffer;

    /**
     * 构造分组实例，从配置中提取所需参数。
     *
     * @param sessionConfig 广告配置，提供 worker、广告位、监听器、参数等信息
     */
    public AdLoaderStratifyGroup(AdConfig sessionConfig) {
        this.worker = sessionConfig.getWorker();
        this.positionCode = sessionConfig.getSessionId();
        this.groupIndex = sessionConfig.getGroupIndex();
        this.positionKey = sessionConfig.getAdPosId();
        this.workerKey = worker.getCacheKey();
        this.listener = sessionConfig.getListener();
        this.params = sessionConfig.getParams();
        this.context = sessionConfig.getContext();
        // 获取分层类型
        this.stratifyType = sessionConfig.getStratifyType();
        // 默认不处于暂停状态
        this.paused = false;
        // 构造分组键：worker 提供的前缀加固定后缀
        this.groupKey = worker.getGroupKeyPrefix() + StringCipher.decrypt("11zlGGdgDQTMTS0V99fCxA==");
        // 初始化候选列表
        this.candidates = new ArrayList<>();
        // 从全局配置读取是否启用自动排序
        this.autoSortEnabled = AdConfigManager.getInstance().isMergeEnabled();
        // 初始化日志缓冲区
        this.logBuffer = new StringBuffer();
    }

    /**
     * 从起点沿链表遍历到终点（包含），将每个 Loader 的位置 ID 追加到日志。
     *
     * @param startLoader 链表遍历的起点
     * @param endLoader 链表遍历的终点（包含）
     */
    private void appendChainLog(AdLoader startLoader, AdLoader endLoader) {
        // 遍历起点到终点，逐一追加到日志缓冲区
        for (AdLoader l = startLoader; l != null; l = l == endLoader ? null : l.getNextLoader()) {
            logBuffer.append(l.getPositionId()).append(StringCipher.decrypt("+0/dLdbSUj+tX7tDCeqdcg=="));
        }
    }

    /**
     * 处理 Loader 失败的回调（在主线程执行）。
     * <ol>
     *   <li><b>防重复</b>：若已处理过则直接返回</li>
     *   <li><b>父节点确认</b>：调用 markParentHasProcess()</li>
     *   <li><b>标记失败</b>：设置 hasCallBackADLoadORADFailed = true</li>
     *   <li><b>子类回调</b>：调用 onLoaderFailed(loader)</li>
     * </ol>
     *
     * @param loader 失败的 Loader
     */
    private void handleAdFailure(AdLoader loader) {
        // 防重复处理：若已标记过失败，直接返回
        if (loader.hasCallBackADLoadORADFailed) {
            return;
        }

        loader.markParentHasProcess();
        // 标记已处理失败事件
        loader.hasCallBackADLoadORADFailed = true;

        // 调用子类实现的失败处理逻辑
        this.onLoaderFailed(loader);
    }

    /**
     * 处理竞价 Loader 失败的回调（在主线程执行）。
     * <ol>
     *   <li><b>防重复</b>：若已处理过则直接返回</li>
     *   <li><b>父节点确认</b>：调用 markParentHasProcess()</li>
     *   <li><b>标记失败</b>：设置 hasCallBackADLoadORADFailed = true</li>
     *   <li><b>子类回调</b>：调用 onBidLoaderFailed(loader)</li>
     *   <li><b>竞价结果上报</b>（仅当 bidding=true）：通过 BidRecordManager.notifyLoaded() 上报失败</li>
     * </ol>
     *
     * @param loader 失败的竞价 Loader
     */
    private void handleBidAdFailure(AdLoader loader) {
        // 防重复处理：若已标记过失败，直接返回
        if (loader.hasCallBackADLoadORADFailed) {
            return;
        }

        loader.markParentHasProcess();
        // 标记已处理失败事件
        loader.hasCallBackADLoadORADFailed = true;

        // 调用子类实现的竞价失败处理逻辑
        this.onBidLoaderFailed(loader);

        // 仅当该分组工作在竞价模式时，上报竞价失败结果
        if (this.bidding) {
            BidRecordManager.getInstance().notifyLoaded(
                    false,
                    loader.getStatisticsAdBean().getSessionId(),
                    loader.getSourceSessionId(),
                    loader.getStatisticsAdBean().getAdPosId(),
                    loader.getPositionId(),
                    loader.getPositionType(),
                    loader.getStatisticsAdBean().getTrueEcpm(),
                    loader.getStatisticsAdBean().getSourceId(),
                    false,
                    System.currentTimeMillis()
            );
        }
    }

    /**
     * 从链表中移除指定 Loader。
     * <p>
     * 若 Loader 属于本分组，则修改双向链表指针并重新连接前后节点；
     * 若属于其他分组，则交给该分组处理；
     * 若没有所属分组但仍有前后节点，仅记录日志。
     *
     * @param loader    待移除的 Loader 对象
     * @param onDestroy 为 true 时移除后再调用 loader.disconnect()
     */
    private void unlinkLoader(AdLoader loader, boolean onDestroy) {
        if (loader == null) {
            return;
        }

        final AdLoaderStratifyGroup loaderParent = loader.getParentAdLoaderStratifyGroup();
        if (loaderParent == this) {
            AdLoader cursor = this.headLoader;

            if (loader != cursor) {
                while (cursor != null && cursor != loader) {
                    cursor = cursor.getNextLoader();
                }
                if (cursor == this.headLoader) {
                    cursor = null;
                }
            }

            // 若 Loader 存在于本链表中
            if (cursor != null) {
                if (cursor == this.headLoader) {
                    this.headLoader = cursor.getNextLoader();
                } else {
                    if (cursor == this.tailLoader) {
                        this.tailLoader = cursor.getPreLoader();
                        if (cursor.getPreLoader() != null) {
                            cursor.getPreLoader().setNextLoader(null);
                        }
                    } else {
                        if (cursor.getPreLoader() != null) {
                            cursor.getPreLoader().setNextLoader(cursor.getNextLoader());
                        }
                        if (cursor.getNextLoader() != null) {
                            cursor.getNextLoader().setPreLoader(cursor.getPreLoader());
                        }
                    }
                }

                cursor.setPreLoader(null);
                cursor.setNextLoader(null);
            }

            if (onDestroy) {
                loader.disconnect();
            }
        } else if (loaderParent != null) {
            loaderParent.unlinkLoader(loader, onDestroy);
        } else if (loader.getPreLoader() != null || loader.getNextLoader() != null) {
            logBuffer.append(StringCipher.decrypt("TlG1Zuhana+UfYSqH6v3zZkor23dYiCaK/TTCfm9S5a8JwavIiq2jq90RTs72CdjQdOYRldttpMs441She941A=="));
            logBuffer.append(StringCipher.decrypt("P32J8+SpFcM7iMQ3TJFZrAnjTcrcICUI74qpuoz8TIPUweYwSsGotpeznSRXq/dHA2cvCsCuLZG9FE14nbOTxQ=="));
        }
    }

    /**
     * 尝试用缓存中属于其他 worker 的 Loader 替换当前 Loader。
     * <ol>
     *   <li>worker 未启用缓存时直接返回 false</li>
     *   <li>查询缓存中的 Loader；若不存在或属于本 worker，返回 false</li>
     *   <li>当前 Loader 为空时，取出缓存 Loader 设为链表头部，并标记 switched</li>
     *   <li>当前 Loader 的 eCPM 低于缓存 Loader 时，取出缓存 Loader，
     *       将当前 Loader 从链表移除并放入缓存，再把缓存 Loader 设为链表头部</li>
     * </ol>
     *
     * @param currentLoader 当前 Loader，可为 null
     * @return true 表示完成了替换，false 表示未替换
     */
    protected boolean replaceWithBetter(AdLoader currentLoader) {
        if (worker != null) {
            if (!worker.isCacheEnabled()) {
                String caution = logTag + StringCipher.decrypt("L9qh90CJsx8wHFBk9A6RjhJ/amvunXuNRj0HyDx9zXdFj6Tz9+cDojxMHhm4ZN80");
                return false;
            }

            // 查询缓存中的 Loader（不取出）
            AdLoader cachedLoader = AdLoaderCache2.getInstance().peekLoader(
                    worker.getAdPosId(),
                    worker.getPositionType(),
                    worker.getCacheTag()
            );

            // 当缓存中存在 Loader 时，进行 eCPM 比较和替换逻辑
            if (cachedLoader != null) {
                if (cachedLoader.getTargetWorker() != worker) {
                    // 缓存中的 Loader 属于其他 worker
                    String caution1 = logTag + StringCipher.decrypt("UHb+D7myGz7108d4dhYsB8wD+DwgWY6kBPGNutt5840h2YjBR0dAr457ELSXxDaaNeg3Y40ZwVl7W6G67u7Vaf3pieaYcqZa8spP2OKWV/8=");

                    if (currentLoader == null) {
                        // 当前 Loader 为空，直接取出缓存 Loader
                        cachedLoader = AdLoaderCache2.getInstance().takeLoader(
                                worker.getAdPosId(),
                                worker.getPositionType(),
                                worker.getCacheTag()
                        );
                        if (cachedLoader != null) {
                            caution1 = logTag + StringCipher.decrypt("6KLgtxFb6KnJrmsBJ9C8WvbJQSrGPJlTwRZBxM+EVZX95fJ4xKUasXs4Xskpnb2AGa8RG6lJldr6G1iA5F/WSg==");
                            logBuffer.append(StringCipher.decrypt("heTdoG+rE8/kXkJTAPSUbYooRsw1oJ0NPBcFWBApLxWWcgey3QPsVGcgiRkvF6w1EJ80lfZ12oXFSLm6HzPaiw=="));
                            setHeadLoader(cachedLoader);
                            switched = true;
                            return true;
                        }
                    } else {
                        // 当前 Loader 非空，进行 eCPM 比较
                        if (currentLoader.getEcpm() < cachedLoader.getEcpm()) {
                            caution1 = logTag + StringCipher.decrypt("UN06GEnfjk0wBaDtEnlSBUQfpAb3m/Z1ViwZOyBkZGaZaCuwQg3BBozkVlC0F7g+rC3P0hFuSHz1i9DJsTdfnA==");
                            cachedLoader = AdLoaderCache2.getInstance().takeLoader(
                                    worker.getAdPosId(),
                                    worker.getPositionType(),
                                    worker.getCacheTag()
                            );
                            if (cachedLoader != null) {
                                logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkPekorAelpjEqzJC0AVrW/aitdal6DhKj50ZfYG/QZZm"));
                                removeLoader(currentLoader);
                                cacheLoader(workerKey, currentLoader);
                                if (currentLoader.getTargetWorker() != null) {
                                    currentLoader.getTargetWorker().recordLoaderStatistics(currentLoader.getSessionId(), currentLoader);
                                }
                                logBuffer.append(StringCipher.decrypt("heTdoG+rE8/kXkJTAPSUbYooRsw1oJ0NPBcFWBApLxWWcgey3QPsVGcgiRkvF6w1zYRaFJZ8eCvhSYsA6wt2yw=="));
                                setHeadLoader(cachedLoader);
                                return true;
                            }
                        }
                    }
                } else {
                    String caution4 = logTag + StringCipher.decrypt("nHn312x5t0Yem5I/89u1D4b8Ug4FTb8iQDLkTS6wxxCqfqdzDNCzxmb7A65blbiTNXRrQl8j+2KJTjZcdRJoBkeAAJzFSM+oKTrBSQ0R7x4=");
                }
            } else {
                String caution1 = logTag + StringCipher.decrypt("V3hj5Qjb4nJt63p27rh4uZ9+gxg7HPm1DZbil8lukXoR3huEw+wWlhJLiPRey0fs");
            }
        }
        return false;
    }

    /**
     * 通知 worker 增加本广告位的请求计数。
     *
     * @param loader 失败的 Loader
     */
    protected void reportFailure(AdLoader loader) {
        getWorker().increaseRequestCount(positionCode);
    }

    /**
     * 查询 Loader 在链表中的位置索引（从 0 开始）。
     *
     * @param target 要查询的 Loader
     * @return 该 Loader 在链表中的位置；链表为空时返回 -1，未找到时返回链表长度
     */
    protected int indexOf(AdLoader target) {
        AdLoader loader = headLoader;
        if (loader == null) {
            return -1;
        }

        int index = 0;
        while (loader != null && loader != target) {
            loader = loader.getNextLoader();
            index++;
        }
        return index;
    }

    public void clearListener() {
        this.listener = null;
        if (this.parentGroup != null) {
            this.parentGroup.clearListener();
        }
    }

    public void setHeadLoader(AdLoader loader) {
        logBuffer.append(StringCipher.decrypt("1/IXaL6RvKCqzAbGXqi+ykG2wJue7bF+Q7UW1UO/a8evtkMtFVuwOcVLqM2/gIbo"));
        this.headLoader = loader;
        this.tailLoader = loader;

        AdLoaderStratifyGroup parent = loader.getParentAdLoaderStratifyGroup();
        if (parent == null) {
            logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkKDXPL+otzmtqIJqiLBZqu9xNBdEurSOewD6vD2/r0ck1ERhDaZrRLAO7gBaRxTv0A=="));
            removeLoader(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setParentAdLoaderStratifyGroup(this);
        }
    }

    public void detachLoader(AdLoader loader, boolean isTerminal) {
        logBuffer.append(StringCipher.decrypt("PoTceiByQod/J8711BHJnVDtiXAUFu66Fd4H1EhlkV4=")).append(loader.getPositionId()).append(StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")).append(loader.getWeightL()).append(StringCipher.decrypt("0f4TibpF3BSVGnZnkHoItg=="));
        unlinkLoader(loader, isTerminal);
    }

    protected void notifyShowFailed(ErrorInfo errorInfo) {
        IAdListener2 l = this.listener;
        if (l == null) {
            return;
        }
        l.onAdShowFailed(errorInfo);
    }

    public boolean isSwitched() {
        return this.switched;
    }

    public String getPositionKey() {
        return this.positionKey;
    }

    /**
     * 通过 worker 获取指定广告源的 Loader。
     *
     * @param materialId 广告源标识
     * @param adType     类型码
     * @return worker 返回的 AdLoader
     */
    protected AdLoader createLoader(String materialId, int adType) {
        return this.worker.getCachedLoader(materialId, this.positionCode, adType);
    }

    /**
     * 条件初始化：仅当本分组没有父分组且 removeCycles() 返回 true 时调用 initialize()。
     */
    protected void initIfNeeded() {
        if (this.parentGroup != null) {
            return;
        }

        if (!removeCycles()) {
            return;
        }

        String caution3 = this.logTag + StringCipher.decrypt("2cl1XA3c5fRPgKP0FRBDwdhK6d8o7OT/gLDwhCG0ZHV5gBi5RtzOnPZFm8lT8H4Z/eHBI8mUIdizZ+B5nV7M9A==");
        initialize();
    }

    /**
     * 查看当前最优 Loader，等同于 selectLoader(true)。
     *
     * @return 子类选出的 Loader，可能为 null
     */
    public AdLoader peekLoader() {
        return this.selectLoader(true);
    }

    /**
     * 从一组 Loader 中，通过 eCPM/优先级/权重依次比较，选择最优的 Loader。
     * <p>
     * 排序规则（优先级从高到低）：
     * <ol>
     *   <li>eCPM 值（越高越优）</li>
     *   <li>优先级 priorityS（数值越高越优）</li>
     *   <li>权重 weightL（数值越高越优）</li>
     * </ol>
     * <p>
     * 过滤逻辑：
     * <ul>
     *   <li>跳过 isHasTransferShow() 为 true 的 Loader</li>
     *   <li>只考虑 loadSucceed 为 true 的 Loader</li>
     * </ul>
     *
     * @param loaders 待评估的 Loader 列表
     * @return 最优 Loader，若列表为空或无符合条件的 Loader 则返回 null
     */
    protected AdLoader selectBestLoader(List<AdLoader> loaders) {
        if (loaders == null || loaders.size() == 0) {
            return null;
        }
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            if (!loader.isHasTransferShow() && loader.loadSucceed) {
                if (best == null
                        || best.getEcpm() < loader.getEcpm()
                        || (best.getEcpm() == loader.getEcpm()
                        && (best.getPriorityS() < loader.getPriorityS()
                        || best.getPriorityS() == loader.getPriorityS()
                        && best.getWeightL() < loader.getWeightL()))) {
                    best = loader;
                }
            }
        }
        return best;
    }

    /**
     * 设置父分组。
     *
     * @param parentGroup 父分组，必须与本分组为同一类型
     * @throws IllegalArgumentException 若父分组类型与本分组不同
     */
    public void setParentGroup(AdLoaderStratifyGroup parentGroup) {
        if (parentGroup.getClass() != this.getClass()) {
            throw new IllegalArgumentException(StringCipher.decrypt(
                    "twoh65epwgDwrWV3nHm8xryMpNxA4kKsKXIh+vo/CRSzVKfBl346j1fG4QqnUbSsnyjUunHSrmKxN1/2S6UrAw=="));
        }
        this.parentGroup = parentGroup;
    }

    /**
     * 判断链表是否为空（即没有任何 Loader）。
     *
     * @return true 表示链表为空，false 表示至少有一个 Loader
     */
    protected boolean isEmpty() {
        return headLoader == null;
    }

    /**
     * 检查链表中所有 Loader 是否都已处理，并断开链表中的循环引用。
     * <p>
     * 遍历链表时若遇重复 Loader 则表示存在循环：记录日志、断开最后访问的 Loader 的 next 指针并上报。
     *
     * @return false 表示存在尚未处理的 Loader，否则返回 true
     */
    public boolean removeCycles() {
        AdLoader head = headLoader;
        Set<AdLoader> visited = new HashSet<>();
        AdLoader last = null;
        while (head != null) {
            if (!head.isParentHasProcess()) {
                return false;
            }
            if (visited.contains(head)) {
                logBuffer.append(StringCipher.decrypt(
                        "TlG1Zuhana+UfYSqH6v3zZt1g+sAqRUjr1PmJ0+hgZEt1Zo7uJIRORgIjoGqSKnvzHd3Vr3hxOjXbQSoFy+lpoTnGjpGTovV7dWNmAVxXcnKj0s2J/yNfSZctI9w8sT9Vc4+E9YwyDUmDX8CnaWxYA=="));
                appendChainLog(headLoader, head);
                logBuffer.append(StringCipher.decrypt("jIelR9q8klCdRfso6cr/wngeY6aGVblnxwfXNxVK4RI="));
                if (last != null) {
                    last.setNextLoader(null);
                }
                AdStatistics.report(1, logBuffer.toString());
                break;
            }
            visited.add(head);
            last = head;
            head = head.getNextLoader();
        }
        return true;
    }

    /**
     * 判断分组是否已被暂停。
     *
     * @return true 表示暂停
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 检查所有 Loader 是否都已失败。
     * <p>
     * 遍历链表中所有 Loader，若存在：
     * <ul>
     *   <li>未完成加载（mHasLoadResult=false）</li>
     *   <li>或已完成且成功（loadSucceed=true）</li>
     * </ul>
     * 则返回 false；否则返回 true。
     *
     * @return true 表示所有 Loader 均加载失败
     */
    public boolean allFailed() {
        AdLoader loader = headLoader;
        while (loader != null) {
            if (!loader.mHasLoadResult) {
                return false;
            }
            if (loader.loadSucceed) {
                return false;
            }
            loader = loader.getNextLoader();
        }
        return true;
    }

    /**
     * 释放链表：force 为 true 时先调用头部 Loader 的 destroy()，然后清空头部指针。
     *
     * @param force 是否销毁头部 Loader
     */
    public void releaseLoaders(boolean force) {
        AdLoader head = headLoader;
        if (head == null) {
            return;
        }
        if (force) {
            head.destroy();
        }
        headLoader = null;
    }

    /**
     * 统计链表中 Loader 的总个数。
     *
     * @return 链表长度
     */
    public int countLoaders() {
        int n = 0;
        AdLoader loader = headLoader;
        while (loader != null) {
            loader = loader.getNextLoader();
            n++;
        }
        return n;
    }

    /**
     * 通过 worker 缓存 Loader。
     *
     * @param sourceId 缓存键
     * @param loader   待缓存的 Loader 实例
     */
    public void cacheLoader(String sourceId, AdLoader loader) {
        worker.putLoader(sourceId, loader);
    }

    /**
     * 将 Loader 添加到链表尾部。
     * <ol>
     *   <li>记录日志</li>
     *   <li>若链表为空，设置为 headLoader</li>
     *   <li>若链表非空，将新 Loader 连接到 tailLoader 后</li>
     *   <li>更新 tailLoader 指向新 Loader</li>
     *   <li>设置新 Loader 的父分组为本分组</li>
     *   <li>记录 Loader 在链表中的索引位置</li>
     * </ol>
     *
     * @param loader 待添加的 Loader 实例
     */
    public void addLoader(AdLoader loader) {
        logBuffer.append(StringCipher.decrypt("ijWnbK9QE8fKfOg30n+r+uOrbxhqYenh0Ko7D8GJczk=")).append(loader.getPositionId()).append(StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")).append(loader.getWeightL()).append(StringCipher.decrypt("0f4TibpF3BSVGnZnkHoItg==")); // 记录日志
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNextLoader(loader); // 尾部挂新 Loader
            loader.setPreLoader(tailLoader); // 建立前后关系
        }
        tailLoader = loader; // 更新尾指针
        loader.setParentAdLoaderStratifyGroup(this); // 绑定父分组
        loader.setCurrentIndex(indexOf(loader)); // 记录索引
    }

    /**
     * 从链表中移除 Loader，相当于 detachLoader(loader, true)。
     *
     * @param loader 待移除的 Loader
     */
    public void removeLoader(AdLoader loader) {
        detachLoader(loader, true);
    }

    protected AdLoader[] buildLoaderPair(AdLoader loader, boolean isLast) {
        return AdLoaderUtils.findLoaders(this.groupKey, this.worker, loader, isLast, false);
    }

    /**
     * 判断指定 Loader 是否为 selectLoader(false) 选出的 Loader。
     *
     * @param loader 要判断的 Loader
     * @return true 表示是选出的 Loader
     */
    public boolean isTopLoader(AdLoader loader) {
        AdLoader best = this.selectLoader(false);
        return best != null && best == loader;
    }

    /**
     * 检查给定 Loader 之前的 Loader 是否都已失败。
     * <p>
     * 从 headLoader 开始遍历，直到遇到目标 Loader、链表结束或权重大于目标权重时停止。
     *
     * @param loader 目标 Loader
     * @return true 表示之前的 Loader 都已失败，false 表示有成功或未完成的
     */
    protected boolean precedingAllFailed(AdLoader loader) {
        AdLoader cursor = headLoader;

        while (cursor != loader) {
            if (!cursor.mHasLoadResult) {
                return false;
            }

            if (cursor.loadSucceed) {
                return false;
            }

            cursor = cursor.getNextLoader();
            if (cursor == null || cursor.getWeightL() > loader.getWeightL()) {
                break;
            }
        }

        return true;
    }

    public boolean isPresented() {
        return this.presented;
    }

    /**
     * 获取本分组的序号。
     *
     * @return 分组序号
     */
    public int getGroupIndex() {
        return this.groupIndex;
    }

    /**
     * 获取关联的 AdWorker。
     *
     * @return AdWorker 实例
     */
    public AdWorker getWorker() {
        return this.worker;
    }

    /**
     * 比较两个 Loader。
     * <p>
     * 比较规则（优先级从高到低）：eCPM、优先级 priorityS、权重 weightL。
     *
     * @param loader1 第一个 Loader
     * @param loader2 第二个 Loader
     * @return 1 表示 loader1 更优，-1 表示 loader2 更优或不优于 loader2，两者都为 null 时返回 0
     */
    protected int compareLoaders(AdLoader loader1, AdLoader loader2) {
        if (loader1 != null && loader2 != null) {
            // 比较 eCPM 值
            if (loader1.getEcpm() == loader2.getEcpm()) {
                // 若 eCPM 相同，比较优先级
                if (loader1.getPriorityS() == loader2.getPriorityS()) {
                    // 若优先级也相同，比较权重
                    return loader1.getWeightL() > loader2.getWeightL() ? 1 : -1;
                } else {
                    return loader1.getPriorityS() > loader2.getPriorityS() ? 1 : -1;
                }
            } else {
                return loader1.getEcpm() > loader2.getEcpm() ? 1 : -1;
            }
        } else if (loader1 != null && loader2 == null) {
            return 1;
        } else {
            return loader1 == null && loader2 != null ? -1 : 0;
        }
    }

    public String getPositionCode() {
        return this.positionCode;
    }

    /**
     * 将 handleBidAdFailure 投递到主线程执行。
     *
     * @param loader 失败的 Loader
     */
    protected void postBidFailure(AdLoader loader) {
        ThreadUtils.runInUIThread(() -> {
            this.handleBidAdFailure(loader);
        }, false);
    }

    /**
     * 通过 AdLoaderUtils 按分组键和 worker 查找 Loader。
     *
     * @param loader 参考 Loader
     * @param param  透传参数
     * @return 查找到的 Loader
     */
    protected AdLoader pollLoader(AdLoader loader, boolean param) {
        return AdLoaderUtils.findLoader(this.groupKey, this.worker, loader, param);
    }

    public AdLoaderStratifyGroup getParentGroup() {
        return this.parentGroup;
    }

    public void setLoadTimeout(long timeout) {
        this.loadTimeout = timeout;
    }

    /**
     * 将 handleAdFailure 投递到主线程执行。
     *
     * @param loader 失败的 Loader
     */
    protected void postAdFailure(AdLoader loader) {
        ThreadUtils.runInUIThread(() -> {
            this.handleAdFailure(loader);
        }, false);
    }

    public void insertLoader(AdLoader loader) {
        // 记录插入操作
        logBuffer.append(StringCipher.decrypt("1/IXaL6RvKCqzAbGXqi+yv0rhu2dl4t+33ldyvJblzE=")).append(loader.getPositionId()).append(StringCipher.decrypt("vaCqIu14F2AJH3Yj0OwM6Q==")).append(loader.getWeightL()).append(StringCipher.decrypt("0f4TibpF3BSVGnZnkHoItg==")); // 记录日志
        if (loader == this.headLoader) {
            return;
        }

        // 断开 Loader 与原链表的连接
        logBuffer.append(StringCipher.decrypt("AuSes6sYToTVTppDf/xjkKDXPL+otzmtqIJqiLBZqu+GPV+X+lHofFC5t4UdON1w"));
        this.detachLoader(loader, false);

        // 插入到头部
        if (this.headLoader != null) {
            // 链表非空，插入到头部
            this.headLoader.setPreLoader(loader);
            loader.setNextLoader(this.headLoader);
            if (this.headLoader.getNextLoader() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            loader.setPreLoader(null);
            loader.setNextLoader(null);
            this.tailLoader = loader;
        }
        this.headLoader = loader;

        loader.setParentAdLoaderStratifyGroup(this);
        loader.setCurrentIndex(this.indexOf(loader));
    }

    public long getLoadTimeout() {
        return this.loadTimeout;
    }

    public boolean isBidding() {
        return this.bidding;
    }

    /**
     * 从 worker 请求一个 Loader。
     *
     * @param exclusive 透传给 worker 的参数
     * @return 请求到的 AdLoader 实例
     */
    protected AdLoader requestLoader(boolean exclusive) {
        return worker.pickLoader(exclusive);
    }

    /**
     * 选择 Loader 的抽象方法，由子类实现。
     *
     * @param removeFromChain peekLoader 传入 true，isTopLoader 传入 false
     * @return 选择的 Loader，若无可用则返回 null
     */
    public abstract AdLoader selectLoader(boolean removeFromChain);

    /**
     * Loader 失败时的具体处理，由子类实现。
     *
     * @param loader 失败的 Loader
     */
    protected abstract void onLoaderFailed(AdLoader loader);

    /**
     * 初始化分组，由子类实现。
     */
    protected abstract void initialize();

    /**
     * 开始加载操作，由子类实现。
     */
    public abstract void startLoading();

    /**
     * 竞价 Loader 失败时的具体处理，由子类实现。
     *
     * @param loader 失败的竞价 Loader
     */
    protected abstract void onBidLoaderFailed(AdLoader loader);

    /**
     * 检查分组是否还有可用的 Loader，由子类实现。
     *
     * @return true 表示该分组还有可用广告源
     */
    public abstract boolean isAvailable();

    /**
     * 展示广告，由子类实现。
     *
     * @param activity Activity 上下文
     * @param deadline 子类使用的整型参数
     */
    public abstract void showAd(Activity activity, int deadline);
}
