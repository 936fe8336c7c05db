// Stand-in for activity-compose's launcher key factory under its shrunk name: a random UUID string.
package unnamed;

import java.util.UUID;

public final class k2 implements jg0 {
    public k2(byte tag) {
    }

    @Override
    public Object a() {
        return UUID.randomUUID().toString();
    }
}
