/*
 * Asks the package manager about installed apps, mainly to find other packages signed with at
 * least one of this app's own signing certificates. The matching package names can also be
 * returned as a JSON array string. The first lookup collects this package's signatures into a set.
 * Every other installed package is then scanned for a shared signature. Further helpers read a
 * package's declared provider list, and build a JSON object that maps each installed package name
 * to its signature strings.
 */
package com.meldelix.identities.sso;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
  public static List<String> GetPackagesSignedWithSameKey(Context context) {
    final ArrayList<String> result = new ArrayList<>();
    PackageInfo packageInfo;
    try {
      // GET_SIGNATURES is needed so that the signatures array is filled in. If this package cannot
      // be found, the list comes back empty.
      packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return result;
    }
    // A set gives fast membership checks. Signature compares by its encoded bytes, so equal
    // certificates from different PackageInfo objects match.
    final HashSet<Signature> signatures = new HashSet<>(Arrays.asList(packageInfo.signatures));

    final List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
    for (PackageInfo info : packages) {
      // Skipping this app's own package keeps the result limited to other apps.
      if (info.packageName.equals(packageInfo.packageName)) {
        continue;
      }
      // One shared signature is enough to match. The break stops a package name from being added
      // once for each shared signature.
      for (final Signature signature : info.signatures) {
        if (signatures.contains(signature)) {
          result.add(info.packageName);
          break;
        }
      }
    }
    return result;
  }

  public static String GetPackagesSignedWithSameKeyJsonString(Context context) {
    JSONArray main = new JSONArray();
    // If "a.b" and "c.d" match, this yields ["a.b","c.d"]. If nothing matches, it yields "[]".
    for (String pkg : GetPackagesSignedWithSameKey(context)) {
      main.put(pkg);
    }
    return main.toString();
  }

  public static ContentProvider GetSsoTokenStoreContentProvider(Context context, String packageName) {
    try {
      // GET_PROVIDERS fills the providers field. It stays null when the package declares no
      // providers, and the method then returns null.
      final ProviderInfo[] providers = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers;
      if (providers == null) {
        return null;
      }
      for (ProviderInfo i : providers) {
        final String log = i.toString();
      }
    } catch (PackageManager.NameNotFoundException e) {
      // An unknown package name also ends in a null return.
      e.printStackTrace();
      return null;
    }
    return null;
  }

  public static void LogDebug(Context context) {
    final String packageName = context.getPackageName();
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      final String name = packageInfo.packageName;
      for (Signature signature : packageInfo.signatures) {
        signature.toString();
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    try {
      JSONObject main = new JSONObject();
      final List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
      for (PackageInfo info : packages) {
        JSONArray localArray = new JSONArray();
        // Each signature's string form becomes one entry in an array for that package.
        for (final Signature sig : info.signatures) {
          localArray.put(sig.toString());
        }
        // Each array is stored under its package name as the key.
        main.put(info.packageName, localArray);
      }
      final String jsonString = main.toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
