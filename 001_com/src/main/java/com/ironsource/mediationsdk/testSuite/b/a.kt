/*
 * Sends Test Suite events through d_2 with fixed ids: 70 for start, 71 for stop and 72 for
 * failure. Each event starts from d_2.a(false) parameters, and a failure also adds its errorCode.
 */
package com.ironsource.mediationsdk.testSuite.b

import com.ironsource.mediationsdk.testSuite.d_2
import org.json.JSONArray

/**
 * Sends Test Suite events.
 */
internal object a {

    private fun a(eventId: Int, errorCode: Int? = null, reason: String? = null) {
        val isAuction = false
        val paramsJson = d_2.a(isAuction)
        // The is_test_suite entry is copied from d_2.b() only when an errorCode is given and the
        // map holds that key, so start and stop events never carry it.
        errorCode?.let {
            paramsJson.put("errorCode", it)
            val auctionParamsMap = d_2.b()

            @Suppress("UNCHECKED_CAST") val isTestSuiteList =
                if (auctionParamsMap.containsKey("is_test_suite"))
                    JSONArray(auctionParamsMap["is_test_suite"])
                else
                    null

            isTestSuiteList?.let {
                paramsJson.put("is_test_suite", isTestSuiteList)
            }
        }
        reason?.let {
            paramsJson.put("reason", reason)
        }
        d_2.a(eventId, paramsJson)
    }

    /**
     * Send Test Suite Start Event
     */
    fun a() {
        a(70, null, null)
    }

    /**
     * Send Test Suite Failure Event
     */
    fun a(errorCode: Int) {
        a(72, errorCode, null)
    }

    /**
     * Send Test Suite Stop Event
     */
    fun b() {
        a(71, null, null)
    }
}
