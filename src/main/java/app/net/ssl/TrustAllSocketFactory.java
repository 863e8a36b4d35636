/*
 * Apache SSLSocketFactory whose sockets come from its own TLS SSLContext, which is initialized
 * with the platform defaults instead of the superclass's keystore-based setup. All instances
 * compare equal, and hashCode is based on the class to match.
 */
package app.net.ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {

	/**
	 * Created in the field initializer, before the constructor body runs init; a
	 * NoSuchAlgorithmException from here surfaces through the constructor.
	 */
	public SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustAllSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		// The platform's default trust managers validate the server's certificate chain.
		sslContext.init(null, null, null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
	
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}
	
	@Override 
	public boolean equals(Object obj) { 
		// Equality depends only on the exact class, so any two instances are equal and subclasses
		// never are.
		return obj != null && obj.getClass().equals(TrustAllSocketFactory.class); 
	}
	
	@Override 
	public int hashCode() { 
		return TrustAllSocketFactory.class.hashCode(); 
	}
}
