// Stand-in for play-services-base's BaseGmsClient under its shrunk name (TaggedState kind 4 reads its lock, state and service): declarations only.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class a {
    public final Object f = new Object();
    public int m;
    public IInterface j;

    public abstract boolean f();
}
