// Stand-in for the unidentified library interface whose items StateHolder collects: only its two calls.
package unnamed;

import java.util.List;

public interface ItemSource {
    List collectItemsUpTo(Integer n);

    boolean isAvailable();
}
