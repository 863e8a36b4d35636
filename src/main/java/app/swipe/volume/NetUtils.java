/*
 * Performs one blocking HTTP or HTTPS GET and returns the response body as trimmed text. Each call
 * builds its own connection parameters, scheme registry, connection manager and client, then shuts
 * the manager down when the request ends, so nothing is shared between calls. Query parameters are
 * URL-encoded in UTF-8 and appended to the path.
 */
package app.swipe.volume;

import android.util.Log;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

import app.net.ssl.TrustAllSocketFactory;

public final class NetUtils {
	public static String fetchUrl(String scheme, String host, int port, String path, List<NameValuePair> params) throws IOException, URISyntaxException {
		String result = null;	
		// Relax the thread policy so the request may run on the calling thread.
		try {
			// Reflection lets this run where StrictMode is absent; any failure is ignored and the
			// request goes ahead.
			Class<?> strictModeClass = Class.forName("android.os.StrictMode");
			Class<?> threadPolicyClass = Class.forName("android.os.StrictMode$ThreadPolicy");
			Object laxPolicy = threadPolicyClass.getField("LAX").get(null);
			strictModeClass.getMethod("setThreadPolicy", threadPolicyClass).invoke(null, laxPolicy);
		} catch (Exception ignore) {
		}
		HttpParams httpParams = new BasicHttpParams();
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
		HttpProtocolParams.setUseExpectContinue(httpParams, true);
		HttpProtocolParams.setUserAgent(httpParams, "MeneameAndroid/0.1.6");
		// Up to 20 connections per route and 100 in total; connect and read timeouts are 60
		// seconds each.
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(20));
		ConnManagerParams.setMaxTotalConnections(httpParams, 100);
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
		HttpConnectionParams.setConnectionTimeout(httpParams, 60000);
		HttpConnectionParams.setSoTimeout(httpParams, 60000);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		if ("https".equalsIgnoreCase(scheme)) {
			try {
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// Loading with null creates an empty keystore for the socket factory's
				// constructor.
				trustStore.load(null, null);
				SSLSocketFactory ssl = new TrustAllSocketFactory(trustStore);
				ssl.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
				// The caller's port becomes the default port registered for https.
				schemeRegistry.register(new Scheme("https", ssl, port));
			} catch (Exception e) {
				// The failure is only logged; no https scheme is registered, so the request that
				// follows cannot open a secure connection.
				Log.e("NetUtils", "Create SSLSocketFactory: " + e.getMessage());
			}
		} else {
			PlainSocketFactory ps = PlainSocketFactory.getSocketFactory();
			schemeRegistry.register(new Scheme("http", ps, port));
		}		
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
		HttpClient httpClient = new DefaultHttpClient(cm, httpParams);		
		URI url = null;
		if (params == null || params.isEmpty()) {
			url = URIUtils.createURI(scheme, host, port, path, null, null);
		} else {
			// For example, the pairs q=a b and n=1 become q=a+b&n=1.
			final String paramsString = URLEncodedUtils.format(params, HTTP.UTF_8);
			url = URIUtils.createURI(scheme, host, port, path, paramsString, null);
		}
		HttpGet httpGet = new HttpGet(url);
		try {
			// BasicResponseHandler returns the body as a string and throws HttpResponseException
			// for status codes of 300 and above.
			result = httpClient.execute(httpGet, new BasicResponseHandler());
		} finally {
			// Shutting down in finally releases connections even when execute throws.
			cm.shutdown();
		}
		// A null or empty body becomes the empty string; otherwise surrounding whitespace is
		// removed.
		result = result == null || "".equals(result) ? "" : result.trim();
		return result;
	}
}
