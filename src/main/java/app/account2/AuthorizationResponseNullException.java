/*
 * Checked exception for an absent authorization response, with one shared instance that carries a
 * fixed message.
 */
package app.account2;

public final class AuthorizationResponseNullException extends Exception {
   public static final AuthorizationResponseNullException NULL_RESPONSE_ERROR = new AuthorizationResponseNullException("Authorization response is null");

   public AuthorizationResponseNullException(String message) {
      super(message);
   }
}
