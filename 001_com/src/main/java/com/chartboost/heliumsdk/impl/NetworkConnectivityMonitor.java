/*
 * Follows the device's default network through a ConnectivityManager callback and reports its kind
 * to the base class as a type string plus an optional subtype. register() installs the callback,
 * and each callback method stores the latest Network and NetworkCapabilities in the shared fields
 * before calling updateNetworkType(). updateNetworkType() maps those capabilities to one string
 * and calls notifyNetworkChanged. unregister() removes the same callback. A SecurityException on
 * either path is passed on through setNoNetworkPermission().
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * API 24 is the level where registerDefaultNetworkCallback first exists.
 */
@TargetApi(Build.VERSION_CODES.N)
public class NetworkConnectivityMonitor extends NetworkMonitorBase {

    /**
     * A single instance is kept so that unregister() removes the exact object that register()
     * added.
     */
    public final DefaultNetworkCallback defaultNetworkCallback = new DefaultNetworkCallback();
    /**
     * Both fields start null, so an update before any callback reports "none".
     */
    public Network network = null;
    public NetworkCapabilities networkCapabilities = null;

    public NetworkConnectivityMonitor(ReactApplicationContext context) {
        super(context);
    }

    @SuppressLint("MissingPermission")
    public final void updateNetworkType() {
        String noneType = "none";
        String cellularType = "cellular";
        String bluetoothType = "bluetooth";
        String ethernetType = "ethernet";
        String wifiType = "wifi";
        String otherType = "other";
        String vpnType = "vpn";
        String curType;
        // The subtype is filled only for cellular, and only when a Network is known; every other
        // case passes null.
        String curSubType = null;

        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                curType = bluetoothType;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                curType = cellularType;
                if (network != null) {
                    NetworkInfo networkInfo = getConnectivityManager().getNetworkInfo(network);
                    curSubType = getNetworkSubtype(networkInfo);
                }
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                curType = ethernetType;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                curType = wifiType;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                curType = vpnType;
            } else {
                curType = otherType;
            }
        } else {
            // Null capabilities mean no network, which is also the state after onLost or
            // onUnavailable cleared the fields.
            curType = noneType;
        }

        // This runs on every callback, even when the type string has not changed.
        notifyNetworkChanged(curType, curSubType);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void register() {
        try {
            // When a default network already exists, the system delivers onAvailable after
            // registration, and that produces the first report.
            getConnectivityManager().registerDefaultNetworkCallback(defaultNetworkCallback);
            // Report the state right away when there is no active network.
            if (getConnectivityManager().getActiveNetwork() == null) {
                updateNetworkType();
            }
        } catch (SecurityException e) {
            // Without network-state permission, registration fails here with a SecurityException.
            setNoNetworkPermission();
        }
    }

    @Override
    public void unregister() {
        try {
            getConnectivityManager().unregisterNetworkCallback(defaultNetworkCallback);
        } catch (SecurityException e) {
            setNoNetworkPermission();
        } catch (IllegalArgumentException e) {
            // The callback was not registered; nothing to do.
        }
    }

    public class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            NetworkConnectivityMonitor.this.network = network;
            // onAvailable carries no capabilities, so they are queried. A null result, for a
            // network that is already gone, reads as "none".
            networkCapabilities =
                    getConnectivityManager().getNetworkCapabilities(network);
            updateNetworkType();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            NetworkConnectivityMonitor.this.network = network;
            // Here the new capabilities arrive with the call and are stored directly.
            NetworkConnectivityMonitor.this.networkCapabilities = networkCapabilities;
            updateNetworkType();
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            NetworkConnectivityMonitor.this.network = network;
            networkCapabilities =
                    getConnectivityManager().getNetworkCapabilities(network);
            updateNetworkType();
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            NetworkConnectivityMonitor.this.network = network;
            networkCapabilities =
                    getConnectivityManager().getNetworkCapabilities(network);
            updateNetworkType();
        }

        @Override
        public void onLost(Network network) {
            // Clearing both fields makes updateNetworkType report "none".
            NetworkConnectivityMonitor.this.network = null;
            networkCapabilities = null;
            updateNetworkType();
        }

        @Override
        public void onUnavailable() {
            // This method has no parameter named network, so the name refers to the outer field.
            network = null;
            networkCapabilities = null;
            updateNetworkType();
        }
    }
}
