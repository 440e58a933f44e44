/*
 * Supplies Dagger bindings for app-wide values and services. Named strings and a flag come from
 * the WFApplication passed in or from WFApplication.getInstance(), two strings are fixed when the
 * module is built, and shared services come from existing singleton accessors. Dagger reaches each
 * @Provides method through a matching factory class. @Singleton bindings are cached by the
 * component, so those methods run at most once per component. The unscoped ones (game_type,
 * base_url, dapi_base_url, the user center and use_retrofit) run again on every injection.
 */
package com.meldelix.wfframework;

import android.support.annotation.NonNull;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class WFAppDxModule {

    private WFApplication application;
    private final String clientString;
    private final String versionName;

    public WFAppDxModule(WFApplication application, @NonNull String clientString, @NonNull String versionName) {
        this.application = application;
        this.clientString = clientString;
        this.versionName = versionName;
    }

    @Provides @Named("game_type") public String provideGameType() {
        return this.application.getGameType();
    }

    @Provides @Named("base_url") public String provideBaseUrl() {
        return this.application.getGWFServerUrl();
    }

    @Provides @Named("dapi_base_url") public String provideDapiBaseUrl() {
        return "https://api.service.example";
    }

    @Provides
    @Named("client_string")
    @Singleton
    public String provideClientString() {
        return clientString;
    }

    @Provides
    @Named("version_name")
    @Singleton
    public String provideVersionName() {
        return versionName;
    }

    /**
     * Static provider methods need no module instance, so their factories call them on the class
     * and ignore the stored module.
     */
    @Provides @Singleton static EOSManager provideEosManager() {
        return EOSManager.getInstance();
    }

    @Provides @Singleton public EventBus provideEventBus() {
        return EventBus.getInstance();
    }

    @Provides @Singleton public IFeatureManager provideFeatureManager() {
        return Toybox.getFeatureManager();
    }

    @Provides @Singleton public FacebookManager provideFacebookManager() {
        return Toybox.getFacebookManager();
    }

    /**
     * Unscoped, so each injection asks the application again and can see a user center that has
     * changed since the last injection.
     */
    @Provides static IUserCenter provideUserCenter() {
        return WFApplication.getInstance().getUserCenter();
    }

    @Provides @Named("use_retrofit") static boolean provideUseRetrofit() {
        return WFApplication.getInstance().useOkHttpRetrofit();
    }
}
