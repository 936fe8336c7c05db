// Stand-in for activity-compose's launcher key factory: a random UUID string.
package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class LauncherKeyFactory implements Function0 {
    public LauncherKeyFactory(byte tag) {
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
