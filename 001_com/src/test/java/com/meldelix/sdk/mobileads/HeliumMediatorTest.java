package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.chartboost.heliumsdk.HeliumInitializationOptions;
import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.PartnerInitializationResultsData;
import com.chartboost.heliumsdk.PartnerInitializationResultsObserver;
import com.meldelix.sdk.mobileads.config.MediatorContext;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Helium mediator, started with its app id and signature, gets the partners' initialization results from the
 * SDK: a partner that finished and one still in progress that has no name yet. The finished one is reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.chartboost.heliumsdk.HeliumSdk"}, shadows = {HeliumMediatorTest.HeliumSdkStandIn.class})
public class HeliumMediatorTest {

    /** The Helium SDK, which is not here: it starts at once and hands its results to the test. */
    @Implements(value = HeliumSdk.class, isInAndroidSdk = false)
    public static class HeliumSdkStandIn {
        static HeliumSdk.HeliumSdkListener listener;
        static PartnerInitializationResultsObserver observer;

        @Implementation
        protected static Object start(Context context, String appId, String appSignature, HeliumInitializationOptions options,
                                      HeliumSdk.HeliumSdkListener heliumSdkListener) {
            listener = heliumSdkListener;
            return null;
        }

        @Implementation
        protected static Object subscribeInitializationResults(PartnerInitializationResultsObserver resultsObserver) {
            observer = resultsObserver;
            return null;
        }
    }

    @Test
    public void aFinishedPartnerIsReportedBesideAnUnnamedOneInProgress() throws Exception {
        AtomicReference<Object> networksInfo = new AtomicReference<>();
        AdReportService reportService = (AdReportService) Proxy.newProxyInstance(AdReportService.class.getClassLoader(),
                new Class<?>[]{AdReportService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("reportNetworksInitialized") && args.length == 4) {
                        networksInfo.set(((Map<?, ?>) args[0]).get("networksInfo"));
                    }
                    return null;
                });
        // The ads manager's mediator context, as an EOS assignment of the Helium mediator leaves it; the manager hands
        // it to the mediator that it creates.
        Field contextField = MeldelixAdsManager.class.getDeclaredField("mMediatorContext");
        contextField.setAccessible(true);
        MediatorContext mediatorContext = (MediatorContext) contextField.get(null);
        mediatorContext.setMediatorType(MediatorType.HELIUM);
        mediatorContext.setContextJsonString("{\"helium\":\"{\\\"app_id\\\":\\\"app\\\",\\\"app_signature\\\":\\\"signature\\\"}\"}");
        try {
            HeliumMediator mediator = new HeliumMediator();
            mediator.initialize(RuntimeEnvironment.getApplication(), null, reportService, mediatorContext);
            mediator.initializeSdkIfNecessary();
            HeliumSdkStandIn.listener.didInitialize(null);
        } finally {
            mediatorContext.setMediatorType(null);
            mediatorContext.setContextJsonString(null);
        }

        JSONObject results = new JSONObject("{\"session_id\":\"session\",\"success\":[{\"partner\":\"admob\",\"duration\":12}],"
                + "\"failure\":[],\"skipped\":[],\"in_progress\":[{}]}");
        HeliumSdkStandIn.observer.onPartnerInitializationResultsReady(new PartnerInitializationResultsData() {
            @Override
            public JSONObject getData() {
                return results;
            }
        });

        assertEquals("admob;12ms", networksInfo.get());
    }
}
