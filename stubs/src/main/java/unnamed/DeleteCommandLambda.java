// Stand-in for the delete-command lambdas of Compose foundation's key commands.
package unnamed;

public final class DeleteCommandLambda {
    public final byte tag;

    public DeleteCommandLambda(byte tag) {
        this.tag = tag;
    }
}
