/*
 * Holds a BoundService and a pt0 in two final fields, with no other behavior.
 */
package unnamed;

public final class ServicePair {
    public final BoundService service;
    public final pt0 dispatcher;

    public ServicePair(BoundService service, pt0 dispatcher) {
        this.service = service;
        this.dispatcher = dispatcher;
    }
}
