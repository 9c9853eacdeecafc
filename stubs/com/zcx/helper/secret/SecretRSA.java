// Stand-in for com.zcx.helper's SecretRSA: RSA decryption with the PEM key pair in the app's assets.
package com.zcx.helper.secret;

import android.util.Base64;

import com.zcx.helper.app.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Keys are read from the assets of AppApplication.INSTANCE when first needed, so the constructor
 * never throws. Ciphertext is Base64 of one or more RSA/ECB/PKCS1Padding blocks.
 */
public class SecretRSA {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String privateKeyAsset;
    private PrivateKey privateKey;

    /**
     * Asset names of the X.509 public key and the PKCS#8 private key, both PEM. Only decryption is
     * used by the app, so only the private key is ever read.
     */
    public SecretRSA(String publicKeyAsset, String privateKeyAsset) {
        this.privateKeyAsset = privateKeyAsset;
    }

    /** Decrypts Base64 text made with the public key, block by block, into UTF-8 text. */
    public String decrypt(String base64) throws Exception {
        PrivateKey key = privateKey();
        byte[] data = Base64.decode(base64.trim(), Base64.DEFAULT);
        int block = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        if (data.length == 0 || data.length % block != 0) {
            throw new IllegalArgumentException("not whole RSA blocks: " + data.length + " bytes");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, block));
        }
        return new String(out.toByteArray(), UTF_8);
    }

    private PrivateKey privateKey() throws Exception {
        if (privateKey == null) {
            byte[] der = readPem(privateKeyAsset);
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
        return privateKey;
    }

    /** The DER bytes inside a PEM asset (the Base64 between the BEGIN and END lines). */
    private static byte[] readPem(String asset) throws Exception {
        InputStream in = AppApplication.INSTANCE.getAssets().open(asset);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            StringBuilder body = new StringBuilder();
            for (String line : new String(bytes.toByteArray(), UTF_8).split("\r?\n")) {
                if (!line.startsWith("-----")) {
                    body.append(line.trim());
                }
            }
            return Base64.decode(body.toString(), Base64.DEFAULT);
        } finally {
            in.close();
        }
    }
}
