// Stand-in for the wallet API's encryption (see README, "Stand-ins"): the server half of the app's
// protocol (HesabEncryptor). An RSA key pair whose public key goes out at login; the "key" header is
// the session key, RSA-wrapped (PKCS#1 v1.5) as 32 hex characters; request and reply bodies are
// AES-128-CBC with key = IV = the 16 characters of the session key.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WalletCrypto {
    private final KeyPair keyPair;

    public WalletCrypto() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
    }

    /** The SPKI public key as PEM, the form LoginRB's public_key carries. */
    public String publicKeyPem() {
        return "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----";
    }

    /** The "key" header → the 16-character AES session key. */
    public String unwrapSessionKey(String wrapped) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        String hex = new String(rsa.doFinal(Base64.getMimeDecoder().decode(wrapped)), StandardCharsets.US_ASCII).trim();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            key.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        if (key.length() != 16) throw new GeneralSecurityException("session key is not 16 characters");
        return key.toString();
    }

    /** A request's "data" field → its JSON text (PKCS#7 and the client's space padding removed). */
    public static String decrypt(String data, String sessionKey) throws GeneralSecurityException {
        byte[] plain = aes(Cipher.DECRYPT_MODE, sessionKey).doFinal(Base64.getMimeDecoder().decode(data.replaceAll("\\s", "")));
        return new String(plain, StandardCharsets.UTF_8).replaceAll("\\s+$", "");
    }

    /** A reply's JSON text → the envelope's "data". */
    public static String encrypt(String json, String sessionKey) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, sessionKey).doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher aes(int mode, String sessionKey) throws GeneralSecurityException {
        byte[] key = sessionKey.getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }
}
