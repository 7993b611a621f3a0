package unnamed;

import java.util.UUID;

/**
 * 用户会话: 登录 (或重新登录) 后换一个新的会话 id
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private volatile String sessionId = UUID.randomUUID().toString();

    public static SessionManager getInstance() {
        return instance;
    }

    public void refreshSession() {
        sessionId = UUID.randomUUID().toString();
    }

    public String getSessionId() {
        return sessionId;
    }
}
