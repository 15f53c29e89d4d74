/*
 * Stores strings as files in a cache directory, one file per key, AES-encrypted under a key
 * derived from a password. The constructor picks and creates the directory through StorageUtils.
 * writeCache names the file by the MD5 hex of the key string, encrypts the content with
 * encryptToHex and writes the hex text. readCache finds the same file, reads the hex back and
 * reverses it with decryptFromHex; both use the secretKey given at construction, so only the same
 * secret reads an entry back.
 */
package cn.zenlenix.lib_core.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 读取和写入本地缓存
 */
public class AppCacheManager {
    /**
     * Set once in the constructor; readCache and writeCache do nothing and return null or false
     * when it is null.
     */
    private File cacheDir;
    private Context context;
    private String directoryName;
    private String secretKey;

    /**
     * A null appName selects the default cache directory, otherwise a directory of that name on
     * external storage; either falls back to the internal cache directory.
     */
    public AppCacheManager(String appName, String secretKey, Context context) {
        this.context = context;
        this.secretKey = secretKey;
        directoryName = appName;
        cacheDir = getCacheDir();
        if (cacheDir.exists() == false) {
            cacheDir.mkdirs();
        }
    }

    private File getCacheDir() {
        return directoryName == null ? StorageUtils.getCacheDirectory(context) : StorageUtils
                .getAppCacheDirectory(context, directoryName);
    }

    /**
     * Returns "" for null; otherwise two uppercase hex digits per byte, so 16 bytes give 32
     * characters.
     */
    public static String bytesToHex(byte[] buf) {
        if (buf == null)
            return "";

        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHexByte(result, buf[i]);
        }
        return result.toString();
    }

    private static final String HEX_CHAR = "0123456789ABCDEF";

    /**
     * The byte is signed, so the shift sign-extends and the 0x0f mask keeps one nibble: byte -1
     * gives (-1 >> 4) & 0x0f = 15 and -1 & 0x0f = 15, so "FF".
     */
    private static void appendHexByte(StringBuffer sb, byte b) {
        sb.append(HEX_CHAR.charAt((b >> 4) & 0x0f)).append(HEX_CHAR.charAt(b & 0x0f));
    }

    /**
     * Plain "AES" leaves mode and padding to the provider default; aesDecrypt asks for the same
     * string so both sides agree.
     */
    private static byte[] aesEncrypt(byte[] key, byte[] clearTextData) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encryptedData = cipher.doFinal(clearTextData);
        return encryptedData;
    }

    /**
     * Password bytes become the key and content bytes the plain text, both in the platform default
     * charset; the cipher output comes back as hex text.
     */
    public static String encryptToHex(String password, String content) throws InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] key = generateAesKey(password.getBytes());
        byte[] writeBytes = content.getBytes();
        byte[] encrypt = aesEncrypt(key, writeBytes);
        String encryptStr = bytesToHex(encrypt);
        return encryptStr;
    }

    /**
     * Each pair of hex digits makes one byte: "1F" gives (1 << 4) + 15 = 31. The length must be
     * even, as an odd length reads past the end and throws.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length();
        byte[] buf = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            buf[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return buf;
    }

    /**
     * Any password length works: SHA-256 gives 32 bytes and the first 16 (128 / 8) are kept as an
     * AES-128 key.
     */
    private static byte[] generateAesKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        final int AES_KEYLENGTH = 128;
        // The key is derived from the seed by hashing it, so the same seed always yields the same key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed);
        byte[] raw = Arrays.copyOf(digest, AES_KEYLENGTH / 8);
        return raw;
    }

    private static byte[] aesDecrypt(byte[] key, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    /**
     * Returns the lowercase hex of the MD5 digest, 32 characters; if MD5 is not available the
     * input string comes back unchanged.
     */
    public static String md5(String string) {
        byte[] hash;
        String md5str = string;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            hash = md.digest();
            md5str = joinByteValues(hash).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5str;
    }

    /**
     * Inverse of encryptToHex; a different password gives a different key, so decryption throws or
     * yields different text.
     */
    public static String decryptFromHex(String password, String hexToDecrypt) throws InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] key = generateAesKey(password.getBytes());
        byte[] byteToDecrpt = AppCacheManager.hexToBytes(hexToDecrypt);
        byte[] decryptedBytes = AppCacheManager.aesDecrypt(key, byteToDecrpt);
        return new String(decryptedBytes);
    }

    private static String joinByteValues(byte[] array) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; ++i) {
            appendHexByte(sb, array[i]);
        }
        return sb.toString();
    }

    /**
     * 读取缓存
     *
     * @param json   json格式名
     * @return 缓存内容
     */
    public String readCache(String json) {
        String conetnt = null;
        if (cacheDir != null) {
            BufferedReader br = null;
            try {
                // The same key string always maps to the same file name, which is how readCache
                // finds what writeCache stored.
                String cacheName = md5(json).replace("-", "");
                File file = new File(cacheDir, cacheName);
                if (file.exists() == false) {
                    return conetnt;
                }
                br = new BufferedReader(new FileReader(file));
                StringBuilder stringBuilder = new StringBuilder();
                String lineStr = "";
                // readLine drops line breaks; the stored hex has none, so the joined text is the
                // whole file.
                while ((lineStr = br.readLine()) != null) {
                    stringBuilder.append(lineStr);
                }
                String readFromFileContentsString = stringBuilder.toString();
                if (TextUtils.isEmpty(readFromFileContentsString)) {
                    return conetnt;
                }
                // Any failure here, such as a wrong secret, bad hex or an unreadable file, is
                // caught below and the method returns null.
                conetnt = AppCacheManager.decryptFromHex(secretKey, readFromFileContentsString);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return conetnt;
    }

    /**
     * 写入缓存
     *
     * @param json          json格式名
     * @param cacheContent  缓存内容
     * @return true表示写入缓存成功
     */
    public boolean writeCache(String json, String cacheContent) {
        boolean result = false;
        if (cacheDir != null) {
            BufferedWriter bw = null;
            try {
                String cacheName = md5(json).replace("-", "");
                // Encryption runs before the old file is deleted, so if it throws the previous
                // entry stays in place.
                String str = AppCacheManager.encryptToHex(secretKey, cacheContent);
                File file = new File(cacheDir, cacheName);
                // The old file is removed and recreated, so the new text replaces it instead of
                // being appended.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                bw = new BufferedWriter(new FileWriter(file));
                bw.write(str);
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

}
