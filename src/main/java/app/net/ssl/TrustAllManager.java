/*
 * X509 trust manager that forwards every call to the platform's default X509 trust manager, which
 * it looks up once at construction from the default TrustManagerFactory. Certificate checks keep
 * the platform's verdict: a rejected chain still throws its CertificateException, which is
 * rethrown unchecked because these methods declare no checked exceptions.
 */
package app.net.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

	private final X509TrustManager platformTrustManager;
	
	public TrustAllManager(final TrustAllSocketFactory socketFactory) {
		super();	
		this.platformTrustManager = defaultTrustManager();
	}

	private static X509TrustManager defaultTrustManager() {
		try {
			final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			factory.init((KeyStore) null);
			for (final TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (final GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		// Reached only when the factory returns no X509 trust manager.
		throw new IllegalStateException("No X509TrustManager available");
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void rethrow(final Throwable t) throws T {
		throw (T) t;
	}
	
	public X509Certificate[] getAcceptedIssuers() {
		return platformTrustManager.getAcceptedIssuers();
	}

	public void checkClientTrusted(final X509Certificate[] cert, final String s) {
		try {
			platformTrustManager.checkClientTrusted(cert, s);
		} catch (final CertificateException e) {
			TrustAllManager.<RuntimeException>rethrow(e);
		}
	}

	public void checkServerTrusted(final X509Certificate[] cert, final String s) {
		try {
			platformTrustManager.checkServerTrusted(cert, s);
		} catch (final CertificateException e) {
			TrustAllManager.<RuntimeException>rethrow(e);
		}
	}
	
}
