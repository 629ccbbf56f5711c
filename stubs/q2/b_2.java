// Stand-in for Google Mobile Ads' initialization status: the adapter-status map by adapter class.
package q2;

import java.util.Map;

public interface b_2 {
    Map<String, a_2> b();
}
