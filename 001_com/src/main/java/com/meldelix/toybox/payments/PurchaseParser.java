package com.meldelix.toybox.payments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Reads the signed purchase data of a PURCHASE_STATE_CHANGED notification. The data counts only when its signature
 * verifies against the app's Google Play key (meta-data GOOGLE_PLAY_BASE_64_ENCODED_PUBLIC_KEY, as the economy reads it);
 * else nothing is returned.
 */
final class PurchaseParser {
  /**
   * Orders with any other purchaseState are skipped.
   */
  private static final int PURCHASED = 0;

  private PurchaseParser() {
  }

  static ArrayList<PurchaseData> parse(final Context context, final String signedData, final String signature) {
    // Verification comes before any parsing. Null when unverified; an empty list when verified but
    // nothing was purchased.
    if (signedData == null || signature == null || !verify(context, signedData, signature)) {
      Logger.warning(BillingService.getTag(), "Purchase data not verified");
      return null;
    }
    try {
      // A missing orders array gives an empty list, not null.
      final JSONArray orders = new JSONObject(signedData).optJSONArray("orders");
      final ArrayList<PurchaseData> purchases = new ArrayList<PurchaseData>();
      for (int i = 0; orders != null && i < orders.length(); i++) {
        final JSONObject order = orders.getJSONObject(i);
        if (order.getInt("purchaseState") == PURCHASED) {
          // productId and purchaseTime are required: one order lacking them drops the whole batch.
          // orderId defaults to empty.
          purchases.add(new PurchaseData(order.optString("notificationId", null), order.getString("productId"),
              signedData, order.optString("orderId", ""), order.optString("developerPayload", null),
              order.getLong("purchaseTime")));
        }
      }
      return purchases;
    } catch (JSONException e) {
      Logger.warning(BillingService.getTag(), "Bad purchase data: " + e);
      return null;
    }
  }

  private static boolean verify(final Context context, final String signedData, final String signature) {
    try {
      final Bundle metaData = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      // With no key configured, nothing verifies.
      final String key = metaData == null ? null : metaData.getString("GOOGLE_PLAY_BASE_64_ENCODED_PUBLIC_KEY");
      if (key == null) {
        return false;
      }
      final PublicKey publicKey = KeyFactory.getInstance("RSA")
          .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
      final Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(publicKey);
      // The signature covers the exact UTF-8 bytes received, so the string must not be reparsed or
      // reformatted first.
      verifier.update(signedData.getBytes("UTF-8"));
      return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    } catch (Exception e) {
      // Any failure, from a malformed key or signature to a missing algorithm, reads as not
      // verified.
      return false;
    }
  }
}
