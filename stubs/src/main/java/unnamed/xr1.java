// Stand-in for an InputConnection that Compose text input can close.
package unnamed;

public interface xr1 {
    void closeConnection();
}
