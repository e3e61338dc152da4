package app.exception

/** The RPC server's error ([app.error.RpcException]) under the package the user repository names. */
typealias RpcException = app.error.RpcException
