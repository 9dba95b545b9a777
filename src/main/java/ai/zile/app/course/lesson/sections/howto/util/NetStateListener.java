package ai.zile.app.course.lesson.sections.howto.util;

public interface NetStateListener {

    /**
     * 网络变化
     * @param state 网络变化后的状态
     */
    void onStateChanged(NetworkState state);

    /**
     * 断网情况
     */
    void onNetworkLost();

}
