package app.account

/** The server's answer that the account is not known at the range ("NotInTrca"). */
object NotInTrcaError : Exception("NotInTrca")
