package com.pelvatix.ads.verizonnativecontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.pelvatix.ads.AdContent;
import com.pelvatix.ads.ErrorInfo;
import com.pelvatix.ads.Logger;
import com.pelvatix.ads.PEXHandler;
import com.pelvatix.ads.PEXRegistry;
import com.pelvatix.ads.PostEventExperience;
import com.pelvatix.ads.utils.HttpUtils;
import com.pelvatix.ads.utils.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native controller that parses the native ad JSON and loads its assets and post event experiences.
 */
@SuppressLint("DefaultLocale")
public class VerizonNativeController {
    private static final Logger logger = Logger.getInstance(VerizonNativeController.class);
    private static final String WHO = VerizonNativeController.class.getName();

    private static final String ADINFO_OBJECT = "adInfo";
    private static final String COMPONENTS_OBJECT = "components";
    private static final String VARIANTS_OBJECT = "variants";
    private static final String URL_KEY = "url";
    public static final String ASSET_KEY = "asset";


    /**
     * The thread pool size when loading assets.
     */
    private static final int MAX_THREADS = 3;

    /**
     * Expiry time for assets directory and contents: 12 hours in milliseconds.
     */
    private static final int ASSET_EXPIRATION_TIME = 12 * 3600 * 1000;

    /*
     * Message types for the message handler
     */
    private static final int LOAD_RESOURCES = 0;
    private static final int LOAD_TIMED_OUT = 1;
    private static final int RESOURCE_LOADED = 2;
    private static final int ABORT_LOAD = 3;
    private static final int LOAD_RESOURCES_COMPLETE = 4;
    private static final int RELEASE_RESOURCES = 5;

    /*
     * Specific ErrorInfo error codes
     */
    public static final int ERROR_CREATING_ASSETS = -1;
    public static final int ERROR_LOADING_REQUIRED_ASSET = -2;
    public static final int ERROR_LOAD_TIMED_OUT = -3;
    public static final int ERROR_ASSET_LOAD_IN_PROGRESS = -4;
    public static final int ERROR_NOT_CREATED = -5;
    public static final int ERROR_NO_SUCH_EXPERIENCE = -6;
    public static final int ERROR_MISSING_REQUIRED_ASSET = -7;
    public static final int ERROR_ABORTED = -8;


    /*
     * Private members
     */

    // The handler used by this class to ensure thread safety amongst controller methods
    private final Handler handler;

    // The backing thread pool used to parallelize asset downloads.
    private final ExecutorService executorService;

    // The native ad JSON parsed from the ad content
    private JSONObject nativeJSON;

    // The active asset request (only one is allowed at any one point in time)
    private LoadResourcesMessage activeLoadResourcesMessage;

    // The assets directory for the current instance
    private File assetsDir;

    // The loaded post event experiences for the ad.
    private Map<String, LoadedPostEventExperience> loadedPostEventExperiences;

    /**
     * Queued asset downloads.
     */
    static class QueuedAsset {
        /**
         * The file is decided when the asset is queued, and its path is written into the JSON
         * before any download starts.
         */
        final File file;
        /**
         * Not final, because a later duplicate URL under a required key can raise it to true.
         */
        boolean required;

        QueuedAsset(File file, boolean required) {
            this.file = file;
            this.required = required;
        }
    }

    /**
     * Internal object created to pair a loaded post event experience with its handler.
     */
    public static class LoadedPostEventExperience {

        final PostEventExperience postEventExperience;
        final PEXHandler pexHandler;

        LoadedPostEventExperience(PostEventExperience postEventExperience, PEXHandler pexHandler) {
            this.postEventExperience = postEventExperience;
            this.pexHandler = pexHandler;
        }

        public void execute(Context context, PEXHandler.PEXHandlerListener pexHandlerListener, JSONObject config) {
            if (pexHandlerListener == null) {
                logger.e("pexHandlerListener cannot be null.");
                return;
            }

            if (context == null) {
                logger.e("context cannot be null.");
                return;
            }

            pexHandler.execute(context, pexHandlerListener, config);
        }

        void release() {
            if (pexHandler != null) {
                logger.d("Releasing PEX Handler instance.");
                pexHandler.release();
            }
        }
    }

    /**
     * Message used to trigger download of specified assets
     */
    static class LoadResourcesMessage {
        final boolean skipAssets;
        final int timeout;
        final LoadResourcesListener loadResourcesListener;
        /**
         * Both counters are only changed on the handler thread, so they need no synchronization.
         */
        int numRequested;
        int numReceived;

        /**
         * Volatile because pool threads read it to skip work while the handler thread writes it on
         * error, abort or timeout.
         */
        volatile ErrorInfo errorInfo;

        LoadResourcesMessage(boolean skipAssets, int timeout, LoadResourcesListener loadResourcesListener) {
            this.skipAssets = skipAssets;
            this.timeout = timeout;
            this.loadResourcesListener = loadResourcesListener;
            this.numRequested = 0;
            this.numReceived = 0;
        }
    }

    /**
     * Message used for download responses
     */
    static class ResourceLoadedMessage {
        final LoadResourcesMessage loadResourcesMessage;
        final ErrorInfo errorInfo;

        ResourceLoadedMessage(LoadResourcesMessage loadResourcesMessage, ErrorInfo errorInfo) {
            this.loadResourcesMessage = loadResourcesMessage;
            this.errorInfo = errorInfo;
        }
    }

    /**
     * The native ad content is specified as a serialized JSON object passed to create.
     * If the JSON object specified in adContent is nil or does not have adInfo or components nodes
     * this method will return false.
     */
    public static boolean accepts(AdContent adContent) {
        if (adContent == null || adContent.getContent() == null) {
            return false;
        }

        boolean accepted = false;
        String jsonString = adContent.getContent();
        try {
            JSONObject json = new JSONObject(jsonString);
            // getJSONObject throws instead of returning null, so a missing node falls into the
            // catch and gives false; the null checks never change the result.
            accepted = json.getJSONObject(ADINFO_OBJECT) != null && json.getJSONObject(COMPONENTS_OBJECT) != null;
        } catch (Exception e) {
            // Do nothing
        }

        return accepted;
    }

    /**
     * Constructor
     */
    public VerizonNativeController() {
        // Create a handler for this controller and have it process on it's own thread
        HandlerThread handlerThread = new HandlerThread(WHO);
        handlerThread.start();

        // Every controller state change runs as a message on this one thread, so the fields below
        // are not locked. The thread is never quit in this class.
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg == null) return true;

                switch (msg.what) {

                    case LOAD_RESOURCES:
                        onLoadResources((LoadResourcesMessage) msg.obj);
                        break;

                    case LOAD_TIMED_OUT:
                        // An asset load timed out
                        onLoadTimedOut((LoadResourcesMessage) msg.obj);
                        break;

                    case ABORT_LOAD:
                        // Request to abort the active asset load
                        onLoadAborted();
                        break;

                    case RESOURCE_LOADED:
                        // Response from a single asset download
                        onResourceLoaded((ResourceLoadedMessage) msg.obj);
                        break;


                    case LOAD_RESOURCES_COMPLETE:
                        // All assets successfully downloaded or error occurred
                        // and ad is unavailable
                        onLoadResourcesComplete((LoadResourcesMessage) msg.obj);
                        break;

                    case RELEASE_RESOURCES:
                        // Release active ad assets on this controller
                        onReleaseAssets();
                        break;

                    default:
                        logger.w(String.format("Received unexpected message with what = %d",
                                msg.what));
                        break;
                }

                return true;
            }
        });

        // Create a thread pool for asset downloads
        executorService = Executors.newFixedThreadPool(MAX_THREADS);
        loadedPostEventExperiences = new HashMap<>();
    }

    /**
     * Instruct a controller to prepare.
     * @param info The AdContent created from the ad response.
     * @return The ErrorInfo if the controller could not prepare, null otherwise.
     */
    public ErrorInfo prepare(AdContent info) {

        ErrorInfo errorInfo = null;

        try {
            // Parse the native JSON object from the ad content
            nativeJSON = new JSONObject(info.getContent());

            // Get list of components required by the advertiser
            Set<String> advertiserRequiredComponentIds = getRequiredComponentIds();

            // Get list of components actually present in the native JSON
            Set<String> availableComponentIds = getComponentIds(nativeJSON);

            // Log advertiser components when in debug mode
            if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
                logger.d(String.format("Advertiser required component ids: %s", advertiserRequiredComponentIds));
            }


            // An ad with no requiredComponents list, or with an empty one, is rejected even if its
            // components exist.
            if (advertiserRequiredComponentIds.isEmpty()) {
                errorInfo = new ErrorInfo(WHO, "Required components is missing or empty", ERROR_MISSING_REQUIRED_ASSET);
            } else if (!availableComponentIds.containsAll(advertiserRequiredComponentIds)) {
                // Find out which required components are missing
                advertiserRequiredComponentIds.removeAll(availableComponentIds);
                // List which components are missing
                errorInfo = new ErrorInfo(WHO, String.format("Missing advertiser required components: %s",
                        advertiserRequiredComponentIds), ERROR_MISSING_REQUIRED_ASSET);
            }


        } catch (Exception e) {
            // Error creating assets
            errorInfo = new ErrorInfo(WHO, "Error creating assets", ERROR_CREATING_ASSETS);
        }

        if (errorInfo != null) {
            // On failure the parsed JSON is dropped, so a controller that failed to prepare
            // behaves as if prepare was never called.
            nativeJSON = null;
            logger.e(String.format("Failed to prepare controller: %s", errorInfo.toString()));
        }

        return errorInfo;
    }

    /**
     * Returns the adInfo.type value, or "unknown" if it cannot be read.
     */
    public String getAdType() {
        if (nativeJSON == null) {
            return null;
        }

        String adType = "unknown";
        try {
            JSONObject adInfo = nativeJSON.getJSONObject(ADINFO_OBJECT);
            if (adInfo != null) {
                adType = adInfo.getString("type");
            }
        } catch (Exception e) {
            logger.e("Error retrieving ad type", e);
        }

        return adType;
    }

    /**
     * Returns the native JSON object parsed in prepare.
     *
     * @return The native JSON object, or null if not prepared.
     */
    public JSONObject getNativeJSON() {
        return nativeJSON;
    }

    /**
     * The OM session type from the adInfo node.
     */
    public String getOMSessionType() {
        if (nativeJSON == null) {
            return null;
        }

        String omSessionType = null;

        try {
            omSessionType = nativeJSON.getJSONObject(ADINFO_OBJECT).getString("omSessionType");
        } catch (Exception e) {
            logger.e("Error retrieving OM Session type", e);
        }

        return omSessionType;
    }

    /**
     * Function returning a component (no variant) from the bundle.
     *
     * @param bundle The bundle JSON object containing the requested (and all other) components.
     * @param componentId The id for the component the client is requesting (must not be nil).
     * @return A JSON object for the specified and all its descendant components (if they exist).
     * This function will return nil if the specified component ID does not exist in the bundle.
     */
    public JSONObject getComponentJSON(JSONObject bundle, String componentId) {
        return getComponentJSON(bundle, componentId, null);
    }

    /**
     * Function returning a component or variant specified by the componentId and partnerDefinedId.
     *
     * @param bundle The bundle JSON object containing the requested (and all other) components.
     * @param componentId The id for the component the client is requesting (must not be nil).
     * @param partnerDefinedId The id for the component variant the client is requesting.
            null specifies the component itself.
     * @return A JSON object for the specified and all its descendant components (if they exist).
     * This function will return nil if the specified component or variant ID does not exist in the bundle.
     */
    public JSONObject getComponentJSON(JSONObject bundle, String componentId, String partnerDefinedId) {
        // Check if we have a bundle
        if (nativeJSON == null) {
            return null;
        }

        // Get the components node from the bundle
        JSONObject componentsNode;
        try {
            // If the bundle is null use the default bundle
            if (bundle == null) {
                componentsNode = nativeJSON.getJSONObject(COMPONENTS_OBJECT);
            } else {
                componentsNode = bundle.getJSONObject(COMPONENTS_OBJECT);
            }
        } catch (Exception e) {
            logger.w("Bundle does not contain components");
            return null;
        }

        // Get the component with the specified id
        JSONObject componentNode;
        try {
            componentNode = componentsNode.getJSONObject(componentId);
        } catch (Exception e) {
            logger.w(String.format("Component '%s' does not exist in bundle", componentId));
            return null;
        }

        // Get the variant component for the specified partner id
        try {
            // A null partnerDefinedId returns the component itself; otherwise the result comes
            // from the component's variants object.
            if (partnerDefinedId != null && componentNode != null) {
                componentNode = componentNode.getJSONObject(VARIANTS_OBJECT)
                        .getJSONObject(partnerDefinedId);
            }
        } catch (Exception e) {
            logger.w(String.format("Variant '%s' does not exist for component id '%s'", partnerDefinedId, componentId));
            return null;
        }


        return componentNode;
    }

    /**
     * Returns a set of strings with component ids contained in the provided JSON object's
     * 'components' object.
     */
    public Set<String> getComponentIds(JSONObject bundle) {
        // Even when a bundle is given, a controller with no nativeJSON returns an empty set.
        if (nativeJSON == null) {
            return Collections.emptySet();
        }

        // Get the components node from the bundle
        try {
            // If the bundle is null use the default bundle
            JSONObject componentsNode = bundle == null ? nativeJSON.getJSONObject(COMPONENTS_OBJECT) :
                    bundle.getJSONObject(COMPONENTS_OBJECT);
            // Get the component ids from the components node
            return convertJSONArrayToSet(componentsNode.names());

        } catch (Exception e) {
            logger.w("Invalid JSON structure for 'components'");
            return Collections.emptySet();
        }
    }

    /**
     * Returns a set of strings with the required component ids listed in the
     * native JSON object.
     */
    public Set<String> getRequiredComponentIds() {
        if (nativeJSON == null) {
            return Collections.emptySet();
        }
        // Get the components array node containing component ids
        JSONArray componentArray;
        try {
            componentArray = nativeJSON.getJSONArray("requiredComponents");
        } catch (Exception e) {
            logger.e("Missing or invalid JSON structure for 'requiredComponents'");
            return Collections.emptySet();
        }
        return convertJSONArrayToSet(componentArray);
    }

    /**
     * Returns the OM vendor and verification script information
     * for the ad.
     *
     * @return Information about the ad.
     */
    public JSONArray getOMVendors() {
        if (nativeJSON == null) {
            return null;
        }

        JSONArray omVendors;
        try {
            omVendors = nativeJSON.getJSONObject(ADINFO_OBJECT).getJSONArray("omVendors");
        } catch (Exception e) {
            logger.e("Invalid JSON structure for 'omVendors'");
            return null;
        }

        return omVendors;
    }

    /**
     * Returns the PostEventExperience with the specified id if it exists.
     *
     * @param id The PostEventExperience id.
     * @return The PostEventExperience.
     */
    public LoadedPostEventExperience getLoadedPostEventExperience(String id) {
        return loadedPostEventExperiences.get(id);
    }

    /**
     * Parses the list of post event experiences from the ad content.
     *
     * @return The set of post event experiences in the ad content.
     */
    Set<PostEventExperience> getPostEventExperiences() {
        Set<PostEventExperience> experiences = new HashSet<PostEventExperience>();

        if (nativeJSON == null) {
            return experiences;
        }

        // The PostEventExperiences are stored at the top level of the native JSON.
        JSONArray exps = nativeJSON.optJSONArray("postEventExperiences");
        if (exps != null) {
            for (int i = 0; i < exps.length(); i++) {
                JSONObject expJson;
                try {
                    expJson = exps.getJSONObject(i);
                    PostEventExperience exp = new PostEventExperience();
                    exp.id = expJson.getString("id");
                    // getBoolean and getString throw when a field is missing, so an experience
                    // without any one of these fields is skipped and never counted in
                    // numRequested.
                    exp.cacheable = expJson.getBoolean("cacheable");
                    exp.contentType = expJson.getString("contentType");
                    exp.secret = expJson.getBoolean("secret");
                    // Although an unlikely case, this call will not fail but return null if data is not
                    // properly defined as a json object.
                    exp.data = expJson.optJSONObject("data");
                    experiences.add(exp);
                } catch (JSONException e) {
                    logger.e("Error occurred processing Experience json.", e);
                }
            }
        }
        return experiences;
    }

    /**
     * Used to initate the loading of resources such as image files that compose the ad.
     *
     * @param skipAssets      true to indicate that no resource should be loaded, false otherwise
     * @param timeoutDuration the maximum time to wait for resources to load
     * @param listener        the callback for when the loading of resources is complete
     */
    public void loadResources(boolean skipAssets, int timeoutDuration, LoadResourcesListener listener) {

        if (listener == null) {
            logger.e("LoadResourcesListener cannot be null");
            return;
        }

        handler.sendMessage(handler.obtainMessage(LOAD_RESOURCES,
                new LoadResourcesMessage(skipAssets, timeoutDuration, listener)));
    }

    /**
     * Callback used by the framework when resource loading completes.
     */
    public interface LoadResourcesListener {

        void onComplete(ErrorInfo errorInfo);
    }

    private void onLoadResources(LoadResourcesMessage msg) {
        if (nativeJSON == null) {
            msg.errorInfo = new ErrorInfo(WHO, "Native JSON object has not been created", ERROR_NOT_CREATED);
            notifyLoadResourcesCompleted(msg);
            return;
        }

        // Set the current asset download request such that only one can be active at any point in time
        if (!setActiveLoadAssetsRequest(msg)) {
            return;
        }

        // Delete expired assets for other instances of this controller
        deleteExpiredAssetsDirectories();

        Map<String, QueuedAsset> queuedAssets = new HashMap<String, QueuedAsset>();

        // Queue up assets for download
        if (!msg.skipAssets) {

            // Create a new assets directory and queue all assets for downloading
            assetsDir = createAssetsDirectoryForInstance();
            if (assetsDir == null) {
                msg.errorInfo = new ErrorInfo(WHO, "Unable to create assets directory", ERROR_NOT_CREATED);
                notifyLoadResourcesCompleted(msg);
                return;
            }

            // Queue up all assets for background downloading
            buildQueueOfAssetsToLoad(nativeJSON.optJSONObject(COMPONENTS_OBJECT), queuedAssets, getRequiredComponentIds());

        }

        // Queue up post event experiences for prepare
        Set<PostEventExperience> postEventExperiences = getPostEventExperiences();
        // The count covers assets and post event experiences together; every one of them must post
        // exactly one RESOURCE_LOADED, or completion never fires. For example, 3 unique asset URLs
        // plus 2 experiences gives 5.
        msg.numRequested = queuedAssets.size() + postEventExperiences.size();

        // If there are no assets to download, call onLoadResourcesComplete to trigger the optional callback
        if (msg.numRequested == 0) {
            logger.d("No resources to load");
            // Completion goes through the handler rather than a direct call, so it runs like any
            // other completion and clears the active request afterwards.
            handler.sendMessage(handler.obtainMessage(LOAD_RESOURCES_COMPLETE, msg));
            return;
        }

        // Download assets
        if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
            logger.d(String.format("Requesting load of %d resources", msg.numRequested));
        }

        // Schedule the load timed out message (not always used)
        if (msg.timeout > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(LOAD_TIMED_OUT, msg), msg.timeout);
        }

        // Queue up asset downloading on the thread pool
        for (Map.Entry<String, QueuedAsset> entry : queuedAssets.entrySet()) {
            downloadAsset(entry.getKey(), entry.getValue(), msg);
        }

        // Queue up PostEventExperiences
        for (PostEventExperience exp : postEventExperiences) {
            loadPostEventExperience(exp, msg);
        }

        // Notifications from the background thread pool are handled in onResourceLoaded
    }

    /**
     * Downloads the specified URL to the specified file.
     */
    private void downloadAsset(final String url, final QueuedAsset queuedAsset, final LoadResourcesMessage fileMsg) {

        executorService.execute(new Runnable() {

            @Override
            public void run() {
                // Errors are sent to the handler as asset load responses
                ErrorInfo errorInfo = null;

                // Every branch, including skipped ones, still sends a RESOURCE_LOADED response,
                // because the handler counts responses to detect completion.
                if (url == null) {
                    logger.w("url is null -- skipping asset download");
                } else if (fileMsg.errorInfo != null) {
                    // An error occurred either canceling or timing out the asset load request
                    logger.d("Asset loading encountered an error -- skipping asset download");
                } else {
                    HttpUtils.Response response = HttpUtils.getFileFromGetRequest(url, queuedAsset.file, fileMsg.timeout);
                    // A failed optional asset only logs a warning and sends a null error, so the
                    // load can still succeed without that file.
                    if (response.file == null) {
                        if (queuedAsset.required) {
                            errorInfo = new ErrorInfo(WHO, String.format("File download failed for required asset with code %d: %s",
                                            response.code, url),
                                    ERROR_LOADING_REQUIRED_ASSET);
                            logger.w(errorInfo.toString());
                        } else {
                            logger.w(String.format("File download failed for optional asset with code %d: %s",
                                    response.code, url));
                        }

                    }
                }

                // Send the response to the handler
                handler.sendMessage(handler.obtainMessage(RESOURCE_LOADED, new ResourceLoadedMessage(fileMsg, errorInfo)));
            }
        });
    }

    /**
     * Recursive method that walks a JSON object and queues renderable assets.
     */
    void buildQueueOfAssetsToLoad(JSONObject jsonObject, Map<String, QueuedAsset> queuedAssets, Set<String> advertiserRequiredIds) {
        // Check if renderable content is nil
        if (jsonObject == null) {
            return;
        }

        // Iterate through the keys of this object
        Iterator<String> keys = jsonObject.keys();
        for (String key; keys.hasNext(); ) {

            key = keys.next();

            // Get the object at this key
            JSONObject value;
            try {
                value = jsonObject.getJSONObject(key);
            } catch (Exception e) {
                logger.e(String.format("Component definition for key '%s' is not valid - skipping", key));
                continue;
            }
            // Check if this value specifies an asset URL
            if (value.has(URL_KEY)) {
                String url = value.optString(URL_KEY, null);

                if (!TextUtils.isEmpty(url)) {
                    try {

                        // Markup asset is required when the key is required. All other assets will be
                        // downloaded on a best effort basis.
                        boolean required = advertiserRequiredIds != null && advertiserRequiredIds.contains(key);

                        // Record the downloaded asset path in the JSON object
                        File file = queueAssetForLoading(url, queuedAssets, required);
                        if (file != null) {
                            // The local path is written back into the native JSON before the
                            // download runs, so a renderer reading "asset" can see a path whose
                            // file does not exist yet or failed to download.
                            value.put(ASSET_KEY, file.getAbsolutePath());
                        }

                    } catch (Exception e) {
                        logger.w("Error adding asset to queue");
                    }
                }
            } else if (value.has(VARIANTS_OBJECT)) {
                // Recursively handle variants
                buildQueueOfAssetsToLoad(value.optJSONObject(VARIANTS_OBJECT), queuedAssets, advertiserRequiredIds);
            } else if (value.has(COMPONENTS_OBJECT)) {
                // Recursively handle components only
                buildQueueOfAssetsToLoad(value.optJSONObject(COMPONENTS_OBJECT), queuedAssets, null);
            }
        }
    }

    /**
     * Helper method that constructs the asset file on disk and adds it to the download queue
     */
    private File queueAssetForLoading(String url, Map<String, QueuedAsset> queuedAssets, boolean required) {
        QueuedAsset queuedAsset;
        if (queuedAssets.containsKey(url)) {
            // There is already an asset with this URL queued for downloading
            if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
                logger.d(String.format("Asset already queued for downloading: %s", url));
            }

            queuedAsset = queuedAssets.get(url);
            if (queuedAsset == null) {
                return null;
            }

            // If the stored value was not required, but current is, update stored value
            if (required) {
                queuedAsset.required = true;
            }
        } else {
            // This is the first queued asset for this URL
            if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
                logger.d(String.format("Queuing asset for downloading: %s", url));
            }

            // Store the downloaded asset into a unique file in the assets directory
            String fileName = String.format("asset-%d.tmp", queuedAssets.size() + 1);
            queuedAsset = new QueuedAsset(new File(assetsDir, fileName), required);
            queuedAssets.put(url, queuedAsset);
        }

        // Return the file associated with the queued asset
        return queuedAsset.file;
    }

    private void onResourceLoaded(ResourceLoadedMessage msg) {

        LoadResourcesMessage fileMsg = msg.loadResourcesMessage;
        // Every response is counted, even after an error, so the count still reaches numRequested
        // and the completion message is still posted.
        fileMsg.numReceived++;

        // Check for errors in the asset request
        if (fileMsg.errorInfo != null) {
            logger.d(String.format("Load resource response %d ignored after error", fileMsg.numReceived));

        } else if (msg.errorInfo != null) {

            if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
                logger.d(String.format("Load resource response %d failed with error %s", fileMsg.numReceived, msg.errorInfo.toString()));
            }

            // Store the error upon which the ad will be canceled
            fileMsg.errorInfo = msg.errorInfo;

        } else {
            if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
                logger.d(String.format("Load resource response %d succeeded", fileMsg.numReceived));
            }
        }

        // Assets download sequence complete
        if (fileMsg.numReceived == fileMsg.numRequested) {
            handler.sendMessage(handler.obtainMessage(LOAD_RESOURCES_COMPLETE, fileMsg));
        }
    }

    /**
     * Sets the current active asset load request. If there is already on in progress, an
     * error occurs instead.
     *
     * @return true if the active asset request if successfully set, false if there is already
     * an active asset request.
     */
    private boolean setActiveLoadAssetsRequest(LoadResourcesMessage fileMsg) {
        // If there is already an active request, ignore the current request
        if (activeLoadResourcesMessage != null) {
            // Only one active request allowed at a time
            fileMsg.errorInfo = new ErrorInfo(WHO, "Only one active load request allowed at a time", ERROR_ASSET_LOAD_IN_PROGRESS);
            notifyLoadResourcesCompleted(fileMsg);
            return false;
        }

        activeLoadResourcesMessage = fileMsg;
        return true;
    }

    public void abortLoadAssets() {
        handler.sendMessage(handler.obtainMessage(ABORT_LOAD));
    }

    private void onLoadAborted() {
        // If there is no active asset request, just return
        if (activeLoadResourcesMessage == null) {
            logger.d("No active load to abort");
            return;
        }

        // Abort any pending remaining downloads
        activeLoadResourcesMessage.errorInfo = new ErrorInfo(WHO, "Load resources aborted", ERROR_ABORTED);

        // Clear the active request
        activeLoadResourcesMessage = null;
        handler.removeMessages(LOAD_TIMED_OUT);
    }

    private void onLoadTimedOut(LoadResourcesMessage fileMsg) {
        // If this is not the active message then just return
        if (activeLoadResourcesMessage != fileMsg) {
            logger.d("Asset load request timed out but is no longer the active request");
            return;
        }

        // Notify the listener that the asset load timed out
        fileMsg.errorInfo = new ErrorInfo(WHO, "Load resources timed out", ERROR_LOAD_TIMED_OUT);
        activeLoadResourcesMessage = null;

        notifyLoadResourcesCompleted(fileMsg);

        // onResourceLoaded responses from background threads are ignored hencefore
    }

    /**
     * Called once all assets have been downloaded or a download error has occured.
     */
    private void onLoadResourcesComplete(LoadResourcesMessage fileMsg) {
        // A newer load request owns the current assets and experiences
        if (activeLoadResourcesMessage != null && activeLoadResourcesMessage != fileMsg) {
            logger.d("Load resources completed but is no longer the active request");
            return;
        }

        // Check for error
        if (fileMsg.errorInfo == null) {
            logger.d("Resource loading completed successfully");
        } else {
            // An error occurred during the loading of assets - delete any downloaded assets on disk
            deleteAssetsDirectory(assetsDir);

            releaseLoadedPostExperiences();
        }

        // Notify the listener if this is still the active request
        if (activeLoadResourcesMessage == fileMsg) {
            notifyLoadResourcesCompleted(fileMsg);
        }

        // Clear the active request
        activeLoadResourcesMessage = null;
        // Every response for this request has been counted, so only its pending LOAD_TIMED_OUT
        // remains to be dropped.
        handler.removeMessages(LOAD_TIMED_OUT, fileMsg);
    }

    /**
     * Prepares a Post event experience.
     */
    private void loadPostEventExperience(final PostEventExperience exp, final LoadResourcesMessage msg) {
        PEXHandler pexHandler = PEXRegistry.getHandler(exp.contentType);

        if (pexHandler == null) {
            // A missing handler counts as one failed response, so the whole load fails with
            // ERROR_NO_SUCH_EXPERIENCE.
            ErrorInfo errorInfo = new ErrorInfo(WHO, String.format("No PEX registered for content type: <%s> registered.",
                    exp.contentType), ERROR_NO_SUCH_EXPERIENCE);
            handler.sendMessage(handler.obtainMessage(RESOURCE_LOADED, new ResourceLoadedMessage(msg, errorInfo)));
            return;
        }

        // This local shadows the Handler field of the same name, which is why the callback below
        // refers to the outer handler with VerizonNativeController.this.handler.
        final PEXHandler handler = pexHandler;

        // Add to loaded post event experiences.
        loadedPostEventExperiences.put(exp.id, new LoadedPostEventExperience(exp, handler));


        if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
            logger.d(String.format("Preparing post event experience id: %s", exp.id));
        }

        // Prepare the handler.
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                handler.prepare(new PEXHandler.PEXPrepareListener() {
                    @Override
                    public void onComplete(ErrorInfo errorInfo) {
                        // Send result to the message handler to handle synchronization between background and
                        // handler threads.
                        VerizonNativeController.this.handler.sendMessage(
                                VerizonNativeController.this.handler.obtainMessage(RESOURCE_LOADED, new ResourceLoadedMessage(msg, errorInfo)));
                    }
                }, exp.cacheable, exp.data);

            }
        });

    }


    void runOnExecutor(Runnable runnable) {
        executorService.execute(runnable);
    }

    private void notifyLoadResourcesCompleted(LoadResourcesMessage fileMsg) {
        // Notify the listener if the asset download succeeded or failed
        if (fileMsg.errorInfo != null) {
            logger.e(String.format("Resource loading completed with error: %s", fileMsg.errorInfo.toString()));
        }
        if (fileMsg.loadResourcesListener != null) {
            fileMsg.loadResourcesListener.onComplete(fileMsg.errorInfo);
        }
    }

    /**
     * Used by the caller of create to indicate that ad content is no longer needed
     * and can be released.
     */
    public void release() {
        // Cancel pending asset downloads and delete any downloaded assets on disk
        handler.sendMessage(handler.obtainMessage(RELEASE_RESOURCES));
    }

    private void onReleaseAssets() {

        logger.d("Releasing native assets");

        if (nativeJSON == null) {
            return;
        }

        // Abort active asset request (if any)
        if (activeLoadResourcesMessage != null) {
            // When a load is in progress, assets and experiences are not deleted here; that only
            // happens if the aborted load later reaches completion carrying its error.
            onLoadAborted();
        } else {

            // Delete downloaded assets (if any)
            deleteAssetsDirectory(assetsDir);
            releaseLoadedPostExperiences();
        }

        // No longer have native JSON
        nativeJSON = null;
    }


    /**
     * Calls release on all LoadedPostEventExperience instances and clears the loaded experiences.
     */
    private void releaseLoadedPostExperiences() {
        logger.d("Releasing loaded post event experiences.");
        for (Map.Entry<String, LoadedPostEventExperience> exp : loadedPostEventExperiences.entrySet()) {
            exp.getValue().release();
        }
        loadedPostEventExperiences.clear();
    }

    /**
     * Returns the root directory under which the assets directories are stored
     */
    static File getRootAssetsDir() {

        if (VerizonNativeControllerPlugin.applicationContext == null) {
            logger.e("Unable to download assets. Application context is null");
            return null;
        }
        // Assets live under app-specific external storage; when it is unavailable, loads that do
        // not skip assets fail with ERROR_NOT_CREATED.
        File filesDir = VerizonNativeControllerPlugin.applicationContext.getExternalFilesDir(null);

        if (filesDir == null) {
            logger.e("Unable to download assets. External storage is not available");
            return null;
        }

        String path = filesDir + "/com.pelvatix.ads/VerizonNativeController/assets";
        return new File(path);
    }

    /**
     * Creates and returns the assets directory for this instance
     *
     * @return the assets directory or null if the directory could not be created
     */
    static File createAssetsDirectoryForInstance() {
        File rootAssetsDir = getRootAssetsDir();
        if (rootAssetsDir == null) {
            return null;
        }

        // Use a random UUID to create a unique download directory
        File assetsDir = new File(rootAssetsDir, UUID.randomUUID().toString() + "/");
        if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
            logger.d(String.format("Creating assets directory: %s", assetsDir.getAbsolutePath()));
        }
        // mkdirs returns false if the directory already exists as well as on failure; with a fresh
        // UUID name, false is treated as failure.
        if (!assetsDir.mkdirs()) {
            logger.e(String.format("Error creating assets directory: %s", assetsDir.getAbsolutePath()));
            return null;
        }

        return assetsDir;
    }

    private static boolean hasAssetsDirectoryExpired(File dir) {
        long lastModified = dir.lastModified();
        // ASSET_EXPIRATION_TIME is 12 * 3600 * 1000 = 43,200,000 ms, which fits in an int. The
        // directory's own timestamp is used, not its files', and whether writing files updates it
        // depends on the filesystem.
        return System.currentTimeMillis() - lastModified > ASSET_EXPIRATION_TIME;
    }

    private static void deleteAssetsDirectory(File dir) {
        if (dir == null) {
            return;
        }

        try {
            // Delete the contents inside (if any)
            File[] children = dir.listFiles();
            if (children != null) {
                // Only plain files are deleted; if a subdirectory is present, the directory delete
                // below fails and is only logged.
                for (File file : children) {
                    if (file.isFile()) {
                        if (!file.delete()) {
                            // Log non-critical warning
                            logger.w(String.format("Failed to delete asset file: %s", file));
                        } else {
                            if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
                                logger.d(String.format("Deleted asset file: %s", file));
                            }
                        }
                    }
                }
            }

            if (!dir.delete()) {
                logger.w(String.format("Failed to delete assets directory: %s", dir));
            } else if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
                logger.d(String.format("Deleted assets directory: %s", dir));
            }
        } catch (Exception e) {

            logger.e(String.format("Error occurred deleting assets directory: %s", dir), e);
        }
    }

    /**
     * Iterates over contents of the root assets directory and deletes expired assets directories
     */
    private static void deleteExpiredAssetsDirectories() {
        File rootAssetsDir = getRootAssetsDir();
        if (rootAssetsDir == null) {
            return;
        }

        try {
            // Delete any expired assets directories
            File[] assetDirectories = rootAssetsDir.listFiles();
            if (assetDirectories != null) {
                for (File directory : assetDirectories) {
                    if (directory.isDirectory() && hasAssetsDirectoryExpired(directory)) {
                        if (Logger.isLogLevelEnabled(Logger.DEBUG)) {
                            logger.d(String.format("Assets directory has expired -- deleting: %s", directory));
                        }

                        deleteAssetsDirectory(directory);
                    }
                }
            }

        } catch (Exception e) {
            logger.e(String.format("Error occurred deleting expired assets: %s", rootAssetsDir), e);
        }
    }

    private static Set<String> convertJSONArrayToSet(JSONArray jsonArray) {
        // A malformed entry makes the whole result empty instead of partial, which prepare then
        // reports as missing required components.
        Set<String> result = new HashSet<>(jsonArray.length());
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                result.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            return Collections.emptySet();
        }
        return result;
    }
}
