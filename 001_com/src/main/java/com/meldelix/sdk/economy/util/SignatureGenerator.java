/*
 * Computes hex-encoded digests over UTF-8 text: generate produces a keyed HMAC-SHA256 signature,
 * while computeHash produces an unkeyed SHA-1 hash. Both pass raw digest bytes to
 * HashCodeUtils.bytesToHex and turn each checked crypto or encoding failure into a logged
 * IllegalStateException.
 */
package com.meldelix.sdk.economy.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignatureGenerator {

  /**
   * The secret key's UTF-8 bytes become the HMAC key, and the message's UTF-8 bytes are the input.
   * The same key and message always give the same hex string. Callers never see checked
   * exceptions, only the unchecked wrapper.
   */
  public static String generate(String message, String secretKey) {
    try {
      Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
      SecretKeySpec secret_key = new SecretKeySpec(
          secretKey.getBytes("UTF-8"), sha256_HMAC.getAlgorithm());
      sha256_HMAC.init(secret_key);
      byte[] result = sha256_HMAC.doFinal(message.getBytes("UTF-8"));
      return HashCodeUtils.bytesToHex(result);
    } catch (NoSuchAlgorithmException e) {
      EconomyLog.e("SIGNATURE_GENERATOR", "HMAC SHA-256 is an invalid algorithm", e);
      throw new IllegalStateException("Could not generate signature", e);
    } catch (InvalidKeyException e) {
      EconomyLog.e("SIGNATURE_GENERATOR", "Secret key is invalid", e);
      throw new IllegalStateException("Could not generate signature", e);
    } catch (UnsupportedEncodingException e) {
      EconomyLog.e("SIGNATURE_GENERATOR", "UTF-8 encoding is unsupported", e);
      throw new IllegalStateException("Could not generate signature", e);
    }
  }

  /**
   * Hashes the text's UTF-8 bytes with SHA-1 and hex-encodes the digest; failures are wrapped in
   * the same way as in generate.
   */
  public static String computeHash(String text) {
    try {
      MessageDigest md;
      md = MessageDigest.getInstance("SHA-1");

      md.update(text.getBytes("UTF-8"), 0, text.length());
      byte[] sha1hash = md.digest();
      return HashCodeUtils.bytesToHex(sha1hash);
    } catch (NoSuchAlgorithmException e) {
      EconomyLog.e("SIGNATURE_GENERATOR", "SHA-1 is an invalid algorithm", e);
      throw new IllegalStateException("Could not generate signature", e);
    } catch (UnsupportedEncodingException e) {
      EconomyLog.e("SIGNATURE_GENERATOR", "UTF-8 encoding is unsupported", e);
      throw new IllegalStateException("Could not generate signature", e);
    }
  }
}
