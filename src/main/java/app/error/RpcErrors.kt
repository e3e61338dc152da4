package app.error

import errors.AppException

/*
 * The RPC error codes that RequestHelpers.callRpc maps, under the names of the app's own exceptions
 * that the view models test for. Known codes: 102 communication error, 500 server connection,
 * 1004 not authorized, 1008 user not associated, 1010 user not found, 1013 GDO login service
 * unavailable, 1039 / 1040 club nickname too short / too long, 1051 range not found, 1054 e-mail
 * already in use; any other code is an UnknownRpcException. RequestHelpers gives only the numbers;
 * which exception each stands for is read from the exceptions' names and the callers that test for them.
 */
typealias RpcException = AppException
typealias RpcError102Exception = CommunicationErrorException
typealias RpcError500Exception = ServerConnectionException
typealias RpcError1004Exception = UserNotAuthorizedException
typealias RpcError1008Exception = UserNotAssociatedException
typealias RpcError1010Exception = UserNotFoundException
typealias RpcError1013Exception = GdoLoginServiceUnavailable
typealias RpcError1039Exception = ClubNicknameTooShortException
typealias RpcError1040Exception = ClubNicknameTooLongException
typealias RpcError1051Exception = RangeNotFoundException
typealias RpcError1054Exception = EmailAlreadyInUseException
