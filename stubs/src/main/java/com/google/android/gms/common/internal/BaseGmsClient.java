// Stand-in for play-services-base's BaseGmsClient (TaggedState kind 4 reads its lock, state and service): declarations only.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class BaseGmsClient {
    public final Object lock = new Object();
    public int connectState;
    public IInterface service;

    public abstract boolean isConnected();
}
