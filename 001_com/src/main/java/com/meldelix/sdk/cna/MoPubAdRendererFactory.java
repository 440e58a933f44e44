/*
 * Builds MoPub native ad renderers by class name for two supported networks. It maps each renderer
 * to its view-binder class, looks up the constructor taking that binder and invokes it by
 * reflection.
 */
package com.meldelix.sdk.cna;

import com.mopub.nativeads.MoPubAdRenderer;

import java.lang.reflect.Constructor;

public class MoPubAdRendererFactory {
    public static final String GOOGLE_PLAY_SERVICES_AD_RENDERER = "com.mopub.nativeads.GooglePlayServicesAdRenderer";
    public static final String FACEBOOK_AD_RENDERER = "com.mopub.nativeads.FacebookAdRenderer";
    private static MoPubAdRendererFactory instance = new MoPubAdRendererFactory();

    public MoPubAdRendererFactory(){}


    /*
      Creates the MoPub ad renderer for the given renderer class name through reflection,
      passing a null view binder to its constructor.
     */
    public static MoPubAdRenderer create(String rendererName) throws Exception{
        Class viewBinder = null;
        Class rendererClass = null;

        // Unsupported names throw before any class is loaded.
        if (FACEBOOK_AD_RENDERER.equals(rendererName)) {
            viewBinder = Class.forName("com.mopub.nativeads.FacebookAdRenderer$FacebookViewBinder");
        }else if (GOOGLE_PLAY_SERVICES_AD_RENDERER.equals(rendererName)){
            viewBinder = Class.forName("com.mopub.nativeads.MediaViewBinder");
        }else throw new RuntimeException("Unsupported MoPubAdRenderer class: " + rendererName);


        // Fails with ClassNotFoundException if the adapter is not on the classpath, or
        // NoSuchMethodException if the binder constructor is absent; both propagate to the caller.
        rendererClass = Class.forName(rendererName);
        Constructor rendererConstructor = rendererClass.asSubclass(MoPubAdRenderer.class).getConstructor(viewBinder);
        // Wrapping null in an array passes one null argument; a bare null would be taken as an
        // empty argument array and fail the one-parameter constructor.
        return (MoPubAdRenderer) rendererConstructor.newInstance(new Object[]{null});
    }
}
