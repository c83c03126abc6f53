package com.yc.travel.bluetooth;

public enum BleState {
    CONNECTING,//连接中
    CONNECTED,//已连接
    DISCONNECTED,//未连接
    ServicesDiscovered//发现服务
}
