/*
 * Picks a crypto provider implementation for each holder based on the runtime. It uses the fast
 * provider when the logging state reports initialized, the Android provider when the JVM vendor is
 * the Android project, and the standard provider otherwise. INSTANCE is the holder built with
 * AlternateProviderAction(14).
 */
package crypto;

import util.log.LoggingState;

import primitives.DefaultProviderAction;

import engines.AlternateProviderAction;

import fast.FastCryptoProvider;

import platform.AndroidCryptoProvider;

import standard.StandardCryptoProvider;

public final class CryptoHolder {
   public static final CryptoHolder INSTANCE;
   public final CryptoProvider provider;

   static {
      new CryptoHolder(new DefaultProviderAction(12));
      new CryptoHolder(new DefaultProviderAction(14));
      new CryptoHolder(new DefaultProviderAction(15));
      INSTANCE = new CryptoHolder(new AlternateProviderAction(14));
      new CryptoHolder(new AlternateProviderAction(12));
      new CryptoHolder(new AlternateProviderAction(13));
      new CryptoHolder(new DefaultProviderAction(13));
   }

   public CryptoHolder(ProviderAction action) {
      CryptoProvider provider;
      // Checked first, so the fast provider wins even on Android.
      if (LoggingState.initialized.get()) {
         provider = new FastCryptoProvider(action);
      } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
         provider = new AndroidCryptoProvider(action);
      } else {
         provider = new StandardCryptoProvider(action);
      }

      this.provider = provider;
   }
}
