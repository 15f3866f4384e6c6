/*
 * Builds an SSLSocketFactory from optional parts: certificates read from app assets become trust
 * managers, and a password-protected BKS key store becomes key managers for client authentication.
 * createSocketFactory feeds openAssets into buildSocketFactory, which calls both create methods.
 * Each create method returns null when its input is absent or fails to load, and the SSLContext
 * then uses the platform default for that part.
 */
package app.net2;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    /**
     * The asset list is empty, so openAssets returns null, both create methods return null, and
     * the context is initialised with default managers.
     */
    public static SSLSocketFactory createSocketFactory(Activity activity) {
        final String[] certificatesName = {};
        InputStream[] stream = openAssets(activity, certificatesName);
        return buildSocketFactory(stream, null, null);
    }

    /**
     * 打开Assets文件
     *
     * @param context   Context
     * @param assetName 资源文件名
     * @return InputStream
     */
    public static InputStream[] openAssets(Context context, String... assetName) {
        // Returns null when the context is null, no names are given, or any asset fails to open;
        // otherwise it returns one stream per name in the same order, which createTrustManagers
        // closes after reading.
        if (context != null && assetName != null && assetName.length > 0) {
            try {
                InputStream[] temp = new InputStream[assetName.length];
                for (int i = 0; i < assetName.length; i++) {
                    temp[i] = context.getAssets().open(assetName[i]);
                }
                return temp;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 生成SSL加密的工厂
     *
     * @param keyStore      InputStream
     * @param pckStore      InputStream
     * @param keyStorePwd   String
     * @return SSLSocketFactory
     */
    public static SSLSocketFactory buildSocketFactory(InputStream[] keyStore, InputStream pckStore, String keyStorePwd) {
        SSLSocketFactory socketFactory = null;
        try {
            // Streams are consumed and closed inside createTrustManagers, so the array cannot be
            // reused after this call.
            TrustManager[] trustManagers = createTrustManagers(keyStore);
            KeyManager[] keyManagers = createKeyManagers(pckStore, keyStorePwd);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            if (trustManagers == null || trustManagers.length <= 0) {
                // 未提供证书时使用系统默认的信任管理器
                trustManagers = null;
            }
            sslContext.init(keyManagers, trustManagers, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Rethrown unchecked, so callers need no handling; a missing protocol or failed init
            // stops the calling thread.
            throw new AssertionError(e);
        }
        return socketFactory;
    }

    /**
     * 创建密钥管理器，用于向服务器提供客户端证书
     *
     * @param pckStore InputStream
     * @return KeyManager[]
     */
    public static KeyManager[] createKeyManagers(InputStream pckStore, String storePwd) {
        if (pckStore != null && storePwd != null) {
            try {
                // The same password unlocks the BKS store here and its private keys in init below.
                KeyStore keyStore = KeyStore.getInstance("BKS");
                keyStore.load(pckStore, storePwd.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(keyStore, storePwd.toCharArray());
                return keyManagerFactory.getKeyManagers();
            } catch (Exception e) {
                // Any load failure, such as a wrong password, is printed and turned into null,
                // which leaves key managers to the platform default.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 创建信任管理器，用于校验Https服务器证书
     *
     * @param keyStoreStreams InputStream...
     * @return TrustManager[]
     */
    public static TrustManager[] createTrustManagers(InputStream... keyStoreStreams) {
        if (keyStoreStreams != null && keyStoreStreams.length > 0) {
            try {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading null initialises an empty in-memory store, which setCertificateEntry
                // requires first.
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : keyStoreStreams) {
                    // Each stream is parsed as one X.509 certificate stored under its position as
                    // alias: two streams become entries 0 and 1.
                    keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
                    if (certificate != null) {
                        try {
                            certificate.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Trust managers from this factory accept only servers whose chains lead to the
                // certificates just added, not the system's default authorities.
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                // On failure the caller receives null and falls back to default trust.
                e.printStackTrace();
            }
        }
        return null;
    }

    public final static String[] EMPTY_STRINGS = new String[0];

    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
