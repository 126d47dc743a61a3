// Reports a conflicting registration.
package j1;

import java.security.GeneralSecurityException;

public final class a_2 {
    /**
     * Always throws; the message and key are concatenated with no separator between them.
     */
    public static void m(String message, Object key) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + key);
    }
}
