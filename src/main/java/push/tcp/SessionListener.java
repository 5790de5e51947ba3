package push.tcp;

/**
 * Tcp 会话监听器
 */
public interface SessionListener {
}
