/*
 * True for every method except an exact, case-sensitive GET or HEAD.
 */
package unnamed;

public abstract class HttpMethodUtils {
   public static final boolean allowsRequestBody(String method) {
      method.getClass();
      return !method.equals("GET") && !method.equals("HEAD");
   }
}
