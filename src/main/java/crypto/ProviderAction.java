/*
 * Callback that performs a cryptographic operation against a given security provider and returns
 * its result; it may fail on an unknown algorithm or padding.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ProviderAction {
   Object applyWithProvider(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
