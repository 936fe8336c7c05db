/*
 * Holds one shared zk0 instance, built once from the byte value 2.
 */
package unnamed;

public abstract class Constants {
    public static final zk0 DEFAULT_OPTIONS = new zk0((byte)2);
}
