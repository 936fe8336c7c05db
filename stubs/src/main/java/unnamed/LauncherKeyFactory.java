// Stand-in for activity-compose's launcher key factory: a random UUID string.
package unnamed;

import java.util.UUID;

public final class LauncherKeyFactory implements jg0 {
    public LauncherKeyFactory(byte tag) {
    }

    @Override
    public Object a() {
        return UUID.randomUUID().toString();
    }
}
