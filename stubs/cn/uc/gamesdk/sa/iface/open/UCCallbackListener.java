// Stand-in for UC's game SDK: the listener that it answers.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
    void callback(int code, T msg);
}
