// Stand-in for UC's game SDK: the activity's lifecycle steps that it is told of.
package cn.uc.gamesdk.sa.iface.open;

public enum ActivityLifeCycle {
    LIFE_ON_CREATE, LIFE_ON_RESUME, LIFE_ON_PAUSE, LIFE_ON_DESTROY
}
