/*
 * Builds a new OkHttpClient on each call with its own TLS socket factory and hostname verifier, an
 * interceptor that copies the current profile's primary database settings into request headers,
 * and a connection pool shared through GLOBAL_SESSION. Setup failures surface as an unchecked
 * RuntimeException.
 */
package com.solrinix.genesis_core.control;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            final TrustManager[] trustAllCerts = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(
                                java.security.cert.X509Certificate[] chain,
                                String authType)
                                throws java.security.cert.CertificateException {}

                        @Override
                        public void checkServerTrusted(
                                java.security.cert.X509Certificate[] chain,
                                String authType)
                                throws java.security.cert.CertificateException {}

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new java.security.cert.X509Certificate[]{};
                        }
                    }
            };

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

            final SSLSocketFactory sslSocketFactory =
                    sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp takes the trust manager that initialised the context alongside its factory;
            // the cast holds because element 0 is the X509TrustManager built above.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });

            // Attach the current profile's database settings to every request.
            builder.addInterceptor(chain -> {
                // The profile is read when each request runs, not when the client is built, so a
                // profile switch also applies to clients created earlier.
                okhttp3.Request original = chain.request();
                okhttp3.Request.Builder requestBuilder = original.newBuilder();
                // With no profile set, the request is forwarded with its headers unchanged.
                if (GLOBAL_SESSION.CurrentProfile != null) {
                    // addHeader appends, so a request that already carries one of these names ends
                    // up with two values for it.
                    requestBuilder.addHeader("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
                    requestBuilder.addHeader("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
                    requestBuilder.addHeader("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
                    requestBuilder.addHeader("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
                    requestBuilder.addHeader("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
                }
                return chain.proceed(requestBuilder.build());
            });

            // Reuse the process-wide connection pool instead of OkHttp's default pool.
            builder.connectionPool(GLOBAL_SESSION.SHARED_HTTP_CONNECTION_POOL);

            // Each call returns a separate client; only the connection pool is shared between
            // them.
            return builder.build();
        } catch (Exception e) {
            // SSLContext lookup and init throw checked exceptions; wrapping them lets callers use
            // this method without a try block.
            throw new RuntimeException(e);
        }
    }
}
