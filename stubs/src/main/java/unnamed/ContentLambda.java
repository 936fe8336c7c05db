// Stand-in for a composable lambda (Compose runtime's ComposableLambda) under the material3 pieces' name; ComposableLambdaImpl is the one implementation.
package unnamed;

public interface ContentLambda extends ls {
}
