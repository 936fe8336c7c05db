// Stand-in for Compose runtime's ComposableLambda under the name the material3 pieces use (ComposableLambdaImpl is the one implementation).
package unnamed;

public interface ComposableLambda extends ls {
}
