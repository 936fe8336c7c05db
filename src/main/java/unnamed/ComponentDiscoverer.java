/*
 * Reads the meta-data attached to the ML Kit component discovery service, keeps every key that
 * carries the Firebase component-registrar prefix and marker value, and wraps each class name
 * found in a RegistrarEntry. The held object is returned unchanged by both get and provide, so the
 * class also acts as a fixed-value provider and factory. A failure to reach the meta-data is
 * logged and gives an empty result rather than an exception.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentDiscoverer implements Provider, InstanceFactory {
    /**
     * Held as a plain Object for get and provide; discoverRegistrars casts it to Context, so it
     * must hold one before that call.
     */
    public Object context;

    @Override
    public Object get() {
        return this.context;
    }

    public ComponentDiscoverer(Object object) {
        this.context = object;
    }

    public ComponentDiscoverer() {}

    @Override
    public Object provide(ComponentContainer lookup) {
        return this.context;
    }

    /**
     * Builds a new list on each call; it is empty when the package manager, the service info or
     * its meta-data is missing, or when the service name is not found.
     */
    public final ArrayList discoverRegistrars() {
        ArrayList arrayList = new ArrayList();
        Context context = (Context) this.context;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // Without GET_META_DATA metaData is left null and no registrars are found.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, MlKitComponentDiscoveryService.class), PackageManager.GET_META_DATA);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", MlKitComponentDiscoveryService.class + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        List list;
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            list = Collections.EMPTY_LIST;
        } else {
            ArrayList arrayList2 = new ArrayList();
            for (String str : bundle.keySet()) {
                // Both tests must hold. The value must equal the registrar marker, and the key
                // must carry the prefix, whose 31 characters are cut off: key
                // com.google.firebase.components:a.B gives a.B.
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                    // Keep the class name that follows the key prefix.
                    arrayList2.add(str.substring(31));
                }
            }
            list = arrayList2;
        }
        for (String str : (List<String>) list) {
            arrayList.add(new RegistrarEntry(str, (byte) 6));
        }
        return arrayList;
    }

}
