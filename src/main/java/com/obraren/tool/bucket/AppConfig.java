/*
 * Holds a set of app settings that callers assemble through the nested Builder and then read back
 * through plain getters. Callers chain Builder setters, each of which stores one value and returns
 * the same Builder, and then call build(). build() copies every builder field into a fresh
 * AppConfig, passes the log flag to static setters in FlagHolder and RootChecker, and uses the
 * locale when the referrer is empty. AppConfig has no setters of its own, so within this code its
 * fields are written only by build(). The host fields are the exception: they get their values
 * from initializers alone and never pass through the Builder.
 */
package com.obraren.tool.bucket;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.FlagHolder;
import com.obraren.tool.utils.RootChecker;

import java.util.List;

import unnamed.ActivityFilter;
import unnamed.AdSettings;

public class AppConfig {

    /**
     * Returns null when setChannel was never called, because the builder's channel field has no
     * initializer and build() copies it unchanged.
     */
    public String getChannel() {
        String channel = this.channel;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return channel;
    }

    public String getTestUrl() {
        String testUrl = this.testUrl;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return testUrl;
    }

    /**
     * Defaults to the empty string from the builder, not null, so callers can test it with isEmpty
     * without a null check.
     */
    public String getTag() {
        String tag = this.tag;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return tag;
    }

    /**
     * Reads back the builder's concurrency, which starts at 0 and has no Builder setter. A config
     * made by build() therefore returns 0 here, even though this class initializes the field to 1.
     */
    @Deprecated
    public int getConcurrency() {
        int concurrency = this.concurrency;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return concurrency;
    }

    public String getSourceName() {
        String sourceName = this.sourceName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceName;
    }

    /**
     * Returns 1 when setThreadCount was not called, because build() copies the builder's initial 1
     * over this class's own zero default.
     */
    public int getThreadCount() {
        int threadCount = this.threadCount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return threadCount;
    }

    public boolean isVerbose() {
        boolean verbose = this.verbose;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return verbose;
    }

    public String getDeviceModel() {
        String deviceModel = this.deviceModel;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return deviceModel;
    }

    /**
     * Like getProdHost, this value comes only from the field initializer, because no Builder
     * setter or build() step writes it.
     */
    public String getWebTestHost() {
        String webTestHost = this.webTestHost;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return webTestHost;
    }

    /**
     * Returns true unless setSecure(false) was called. The builder starts at true and build()
     * always copies it, so this class's false initializer never shows in a built config.
     */
    public boolean isSecure() {
        boolean secure = this.secure;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return secure;
    }

    /**
     * Returns the ActivityFilter given to setPushSettings, or null if none was given. It is the
     * same object the builder holds, because build() copies the reference, not the contents.
     */
    public ActivityFilter getPushSettings() {
        ActivityFilter pushSettings = this.pushSettings;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return pushSettings;
    }

    public boolean isAutoStart() {
        boolean autoStart = this.autoStart;
        for (int i = 0; i < 10; i++) {

        }
        return autoStart;
    }

    public String getSourceTag() {
        String sourceTag = this.sourceTag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceTag;
    }

    /**
     * Returns the field initializer value. Nothing in the Builder or build() writes prodHost, so
     * every AppConfig returns the same host here, whatever was set on the Builder.
     */
    public String getProdHost() {
        String prodHost = this.prodHost;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return prodHost;
    }

    public String getWebHost() {
        String webHost = this.webHost;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return webHost;
    }

    /**
     * A fixed value from the initializer. Changing the test host means editing the field, because
     * the Builder has no way to reach it.
     */
    public String getTestHost() {
        String testHost = this.testHost;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return testHost;
    }

    public String getLabel() {
        String label = this.label;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return label;
    }

    public String getCallbackUrl() {
        String callbackUrl = this.callbackUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callbackUrl;
    }

    /**
     * Returns null for any config made by build(), because the Builder has no setter for
     * packageName and its field has no initializer.
     */
    public String getPackageName() {
        String packageName = this.packageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return packageName;
    }

    /**
     * Returns the builder's default production URL unless setProdUrl replaced it. A null passed to
     * setProdUrl is stored and returned as null.
     */
    public String getProdUrl() {
        String prodUrl = this.prodUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return prodUrl;
    }

    /**
     * Null after build(), because the Builder has no setter for adSettings and copies only its
     * uninitialized field.
     */
    public AdSettings getAdSettings() {
        AdSettings adSettings = this.adSettings;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adSettings;
    }

    /**
     * Null after build(), because the Builder has no setter for interceptors. If one is ever
     * added, this getter would return the builder's own list reference, so callers would share it.
     */
    public List<Class<?>> getInterceptors() {
        List<Class<?>> interceptors = this.interceptors;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return interceptors;
    }

    /**
     * Returns the empty string unless setLocale was called. The same value also feeds getReferrer
     * when no referrer was given.
     */
    public String getLocale() {
        String locale = this.locale;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return locale;
    }

    public String getVersionName() {
        String versionName = this.versionName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return versionName;
    }

    public boolean isEnabled() {
        boolean enabled = this.enabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enabled;
    }

    public String getServerHost() {
        String serverHost = this.serverHost;
        for (int i = 0; i < 10; i++) {

        }
        return serverHost;
    }

    /**
     * Returns the timeout as a string, by default the builder's text value. Nothing here parses or
     * validates it, so any text passed to setSessionTimeout comes back unchanged.
     */
    public String getSessionTimeout() {
        String sessionTimeout = this.sessionTimeout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sessionTimeout;
    }

    /**
     * build() copies only sdkName, so without a call to setSdkName this returns null. The
     * builder's other name-related field is not used as a fallback.
     */
    public String getSdkName() {
        String sdkName = this.sdkName;
        for (int i = 0; i < 10; i++) {

        }
        return sdkName;
    }

    public String getUserId() {
        String userId = this.userId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return userId;
    }

    /**
     * Null after build(), because the Builder has no setter for appKey and its field has no
     * initializer.
     */
    public String getAppKey() {
        String appKey = this.appKey;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return appKey;
    }

    /**
     * Returns 0 unless setRetryCount was called, because the builder's int field has no
     * initializer.
     */
    public int getRetryCount() {
        int retryCount = this.retryCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return retryCount;
    }

    public String getToken() {
        String token = this.token;
        for (int i = 0; i < 10; i++) {

        }
        return token;
    }

    public String getCountryCode() {
        String countryCode = this.countryCode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return countryCode;
    }

    /**
     * Returns the explicit referrer or, when the builder's referrer was null or empty at build
     * time, the locale. For example, setLocale("en") with no setReferrer call yields "en"; with
     * neither set, both are the empty string.
     */
    public String getReferrer() {
        String referrer = this.referrer;
        for (int i = 0; i < 10; i++) {

        }
        return referrer;
    }

    /**
     * Collects settings with defaults that mostly match AppConfig's own initializers but differ
     * for secure (true here), threadCount (1 here) and concurrency (0 here). Since build() copies
     * every field, these builder defaults are the ones a built config ends up with. Setters do no
     * validation and return this for chaining. Fields without a setter, such as appKey,
     * packageName, interceptors or adSettings, always reach the config at their defaults.
     */
    public static final class Builder {
        private String appKey;
        private String packageName;
        private String apiVersion = "";
        private String locale = "";
        private String sessionTimeout = "200000";
        private String versionName = "";
        private String countryCode = "";
        private boolean enabled;
        private String deviceModel = "";
        private String sdkName;
        private String sourceTag = "";
        private String sourceName = "";
        private String label = "";
        private String deviceId;
        private ActivityFilter pushSettings;
        private boolean verbose;
        private boolean secure = true;
        /**
         * Read twice by build(): once to copy into the config, and once as the argument to both
         * static calls on FlagHolder and RootChecker.
         */
        private boolean logEnabled;
        private List<Class<?>> interceptors;
        private String partnerId;
        private int threadCount = 1;
        private String tag = "";
        private String callbackUrl = "";
        private String userId = "";
        private String token = "";
        private int priority = 0;
        private String serverHost = "";
        private String prodUrl = "https://analytics.example:4006/sa?project=app";
        private String testUrl = "http://analytics-test.example/sa?project=app_test";
        private String region;
        private boolean cacheEnabled;
        private int retryCount;
        private String referrer = "";
        private String schemaVersion = "1";
        private Object extra;
        private NotificationConfig notificationConfig;
        private boolean autoStart;
        private String channel;
        private String productPrefix = "17305_prdid_";
        private int concurrency;
        @NonNull
        private Class<?> activityClass;
        @NonNull
        private Class<?> serviceClass;
        @NonNull
        private String payload = "";
        private AdSettings adSettings;
        private String defaultSdkName = "bbznet";

        /**
         * Stores the name as given, null included. build() copies it without falling back to any
         * default.
         */
        public Builder setSdkName(String sdkName) {
            this.sdkName = sdkName;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        public Builder setActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * The channel starts out null in the builder, so skipping this call leaves getChannel
         * returning null.
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setPayload(@NonNull String payload) {
            this.payload = payload;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        /**
         * Keeps a reference to the passed ActivityFilter. Changes made to that object later are
         * visible through every config built from this Builder.
         */
        public Builder setPushSettings(ActivityFilter pushSettings) {
            this.pushSettings = pushSettings;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        public Builder setSessionTimeout(String sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Creates a new AppConfig on each call, so one Builder can produce several configs. Values
         * are copied by plain assignment, so objects such as pushSettings or the interceptors list
         * are shared between the Builder and every config it builds.
         */
        public AppConfig build() {
            // The new object's field initializers run first. Every field is then overwritten below
            // except the host fields, which keep their initializer values.
            AppConfig app = new AppConfig();
            app.label = label;
            app.token = token;
            app.userId = userId;
            app.locale = locale;
            app.productPrefix = productPrefix;
            app.prodUrl = prodUrl;
            app.serverHost = serverHost;
            app.callbackUrl = callbackUrl;
            app.sessionTimeout = sessionTimeout;
            app.sourceTag = sourceTag;
            app.deviceModel = deviceModel;
            app.sourceName = sourceName;
            app.schemaVersion = schemaVersion;
            app.testUrl = testUrl;
            app.referrer = referrer;
            app.apiVersion = apiVersion;
            app.countryCode = countryCode;
            app.tag = tag;
            app.versionName = versionName;
            app.priority = priority;
            app.logEnabled = logEnabled;
            app.threadCount = threadCount;
            app.notificationConfig = notificationConfig;
            app.secure = secure;
            app.sdkName = sdkName;
            app.channel = channel;
            app.autoStart = autoStart;
            app.adSettings = adSettings;
            app.activityClass = activityClass;
            app.serviceClass = serviceClass;
            app.payload = payload;
            app.retryCount = retryCount;
            app.extra = extra;
            app.interceptors = interceptors;
            app.appKey = appKey;
            app.packageName = packageName;
            app.verbose = verbose;
            app.cacheEnabled = cacheEnabled;
            app.pushSettings = pushSettings;
            app.partnerId = partnerId;
            app.region = region;
            app.deviceId = deviceId;
            app.enabled = enabled;
            // The builder's concurrency is 0 and no setter changes it, so this overwrites
            // AppConfig's initializer of 1 with 0.
            app.concurrency = concurrency;

            // Runs on every build(), before the referrer fallback, and passes the same logEnabled
            // value to both static setters. Building again with a different flag calls them again
            // with the new value.
            FlagHolder.setEnabledFlag(logEnabled);
            RootChecker.setRooted(logEnabled);

            // Without an explicit referrer, the locale value is used instead.
            if (TextUtils.isEmpty(referrer)) {
                // TextUtils.isEmpty treats null and "" alike, so setReferrer(null) also leads
                // here. The builder's referrer was already copied above and is replaced now.
                app.referrer = locale;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return app;
        }

        public Builder setApiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stores the class as given, with no runtime null check, and build() copies it unchanged
         * into the config.
         */
        public Builder setServiceClass(@NonNull Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        public Builder setServerHost(String serverHost) {
            this.serverHost = serverHost;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        /**
         * Replaces the builder's default production URL. No format check is made, so the string is
         * copied into the config exactly as given.
         */
        public Builder setProdUrl(String prodUrl) {
            this.prodUrl = prodUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Any int is accepted, negatives included. build() copies it unchanged and getRetryCount
         * returns it.
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        public Builder setSourceName(String sourceName) {
            this.sourceName = sourceName;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        /**
         * Besides being stored in the config, this value is what build() passes to FlagHolder and
         * RootChecker. It therefore affects state outside the returned object.
         */
        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Replaces the builder's default test URL. As with setProdUrl, no check is made and null
         * is stored as is.
         */
        public Builder setTestUrl(String testUrl) {
            this.testUrl = testUrl;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        /**
         * At build time the locale also stands in for an empty or null referrer, so changing it
         * can change what getReferrer returns.
         */
        public Builder setLocale(String locale) {
            this.locale = locale;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Passing null or "" makes build() fall back to the locale instead of keeping the empty
         * value.
         */
        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setSourceTag(String sourceTag) {
            this.sourceTag = sourceTag;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        public Builder setProductPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }
    }

    /**
     * Private fields written, within this code, only by Builder.build(). Their initializers
     * therefore matter only for the host fields, which build() never assigns.
     */
    private boolean enabled;
    private int priority = 0;
    /**
     * This false default is overwritten by build() with the builder's value, which starts at true.
     */
    private boolean secure;
    private String label = "";
    private String productPrefix = "17305_prdid_";
    @NonNull
    private String payload = "";
    private boolean autoStart;
    @NonNull
    private Class<?> activityClass;
    @NonNull
    private Class<?> serviceClass;
    /**
     * Always overwritten by build() with the builder's verbose flag, which defaults to false.
     */
    private boolean verbose = false;
    private int retryCount;
    private ActivityFilter pushSettings;
    private String deviceId;
    private String sdkName;
    private List<Class<?>> interceptors;
    private String channel;
    private String tag = "";
    private String callbackUrl = "";
    private String locale = "";
    private boolean cacheEnabled = false;
    private String sourceTag = "";
    private String userId = "";
    private String referrer = "";
    private String sessionTimeout = "200000";
    private String prodUrl = "https://analytics.example:4006/sa?project=app";
    private String testUrl = "http://analytics-test.example/sa?project=app_test";
    private String versionName = "";
    private String apiVersion = "";
    private String countryCode = "";
    private boolean logEnabled;
    private String schemaVersion = "1";
    private String sourceName = "";
    private AdSettings adSettings;
    private Object extra;
    /**
     * The zero initializer is replaced in build() by the builder's default of 1 unless
     * setThreadCount supplied another value.
     */
    private int threadCount;
    private String packageName;
    private NotificationConfig notificationConfig;
    private String partnerId;
    private String region;
    private String appKey;
    private String deviceModel = "";
    private String serverHost = "";
    private String token = "";
    /**
     * The builder's concurrency of 0 replaces this initializer in every build() call. Only an
     * AppConfig created without the Builder would keep 1.
     */
    private int concurrency = 1;

    /**
     * These host values have getters but no Builder path, so a change here affects every instance
     * alike.
     */
    private String prodHost = "https://tool.example/";
    private String testHost = "https://test-tool.example/";
    private String webHost = "https://tool.example/";
    private String webTestHost = "https://test-tool.example/";
    private String legacyHost = "http://legacy.example/";
}
