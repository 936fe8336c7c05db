// Stand-in for ML Kit's RPC error codes: the ones recorded here.
package unnamed;

public enum RpcError {
    RPC_RETURNED_INVALID_RESULT,
    RPC_RETURNED_MALFORMED_RESULT
}
