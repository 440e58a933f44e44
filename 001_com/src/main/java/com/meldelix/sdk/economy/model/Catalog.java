package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.model.json.JsonSerializable;
import com.meldelix.sdk.economy.model.json.JsonSerializingConstants;
import com.meldelix.sdk.economy.model.json.JsonSerializingHelper;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Catalog is a data object representing an Economy catalog response.
 */
public class Catalog implements JsonSerializable, JsonSerializingConstants, Cloneable {

    private static final String logTag = Catalog.class.getSimpleName();
    private List<Item> originalItems = new ArrayList<Item>();
    private List<Item> overrideItems = new ArrayList<Item>();
    private List<Campaign> campaigns = new ArrayList<Campaign>();
    private List<Category> categories = new ArrayList<Category>();
    private List<Experiment> experiments = new ArrayList<Experiment>();

    /**
     * Constructs a new 'Catalog' object.
     * *
     * @param categories      Categories in the catalog.
     * @param campaigns       Campaign sin the catalog.
     * @param items           Items in the catalog.
     * @param experiments      Experiments in this catalog.
     */
    public Catalog(List<Category> categories, List<Campaign> campaigns, List<Item> items, List<Experiment> experiments) {
        // The caller's lists are kept as given, not copied, so later changes to them show through
        // this catalog.
        this.categories = categories;
        this.campaigns = campaigns;
        this.experiments = experiments;

        // Assign Categorys to the Items...
        for (Item item : items) {
            // Add items to parent Category
            Category category = getCategoryByCode(item.getCategoryCode());
            // getCategoryByCode reads this.categories, so the category list must be assigned above
            // before this loop runs.
            if (category != null) {
                category.addItem(item);
                item.setCategory(category);
            }
            // Add item to parent Campaign
            if (item.getCampaignCode() != null) {
                // Campaign lookup is skipped for items without a campaign code; an unmatched code
                // leaves the item without a campaign.
                Campaign campaign = getCampaignByCode(item.getCampaignCode());
                if (campaign != null) {
                    campaign.addItem(item);
                    item.setCampaign(campaign);
                }
            }
        }

        // Split up items by original and override

        // Assign proper items to their containers
        for (Item item : items) {
            if (item.isOriginal()) {
                this.originalItems.add(item);
            } else {
                this.overrideItems.add(item);
            }
        }

    }

    /**
     * Constructs from json response
     *
     * @param jsonObject jsonobject
     */
    public Catalog(final JSONObject jsonObject) {
        // Starts from the empty lists set by the field initializers; a null object leaves the
        // catalog empty.
        parseJsonResponse(jsonObject);
    }

    /**
     * Returns a shallow copy whose lists cannot be modified
     */
    @Override
    public Catalog clone() {
        Catalog clone;
        try {
            // super.clone copies field references, so the clone and this catalog share the same
            // underlying list objects.
            clone = (Catalog) super.clone();
        } catch (CloneNotSupportedException e) {
            // this should never happen since we implement Cloneable
            clone = new Catalog(null);
        }

        //We don't do a deep copy and just prevent mutation through these lists
        clone.campaigns = Collections.unmodifiableList(this.campaigns);
        clone.categories = Collections.unmodifiableList(this.categories);
        clone.originalItems = Collections.unmodifiableList(this.originalItems);
        clone.overrideItems = Collections.unmodifiableList(this.overrideItems);
        clone.experiments = Collections.unmodifiableList(this.experiments);

        return clone;
    }

    /**
     * Update the data for the catalog based on the response
     *
     * @param jsonResponse json response
     */
    public void updateCatalog(final JSONObject jsonResponse) {
        // Replaces every list with newly parsed ones; a null response leaves the current data
        // untouched.
        parseJsonResponse(jsonResponse);
    }

    /**
     * Throws UnsupportedOperationException on a clone, whose lists are unmodifiable.
     */
    public void clear() {
        this.originalItems.clear();
        this.overrideItems.clear();
        this.campaigns.clear();
        this.categories.clear();
        this.experiments.clear();
    }

    /**
     * Flattened list of the items from the catalog
     *
     * @return List of items
     */
    public List<Item> getItems() {
        // Build Items list from Item lists
        Map<String, Item> itemsMap = new HashMap<String, Item>();
        for (Item item : this.originalItems) {
            if (item.isDeleted()) {
                itemsMap.remove(item.getCode());
            } else {
                itemsMap.put(item.getCode(), item);
            }
        }
        for (Item item : this.overrideItems) {
            if (item.isDeleted()) {
                itemsMap.remove(item.getCode());
            } else {
                itemsMap.put(item.getCode(), item);
            }
        }
        return new ArrayList<Item>(itemsMap.values());
    }

    /**
     * This will return all the items from both override and original
     * @return Flattened list of items
     */
    public List<Item> getAllItems() {
        // Unlike getItems, this keeps deleted items and both copies of an overridden code.
        List<Item> items = new ArrayList<Item>();
        for (Item item : this.originalItems) {
            items.add(item);
        }
        for (Item item : this.overrideItems) {
            items.add(item);
        }
        return items;
    }

    /**
     * List of categories available in the catalog.
     *
     * @return a List of the Category.
     */
    public List<Category> getCategories() {
        // Returns a copy, so callers can change the result without touching the catalog.
        return new ArrayList<Category>(this.categories);
    }

    /**
     * List of campaigns active in the catalog.
     *
     * @return a List of the Campaigns.
     */
    public List<Campaign> getCampaigns() {
        return new ArrayList<Campaign>(this.campaigns);
    }

    /**
     * List of experiments available in the catalog.
     *
     * @return a List of the Experiments.
     */
    public List<Experiment> getExperiments() {
        return new ArrayList<Experiment>(this.experiments);
    }

    /**
     * List of upgrade incentives available in this caralog.
     *
     * @return a List of Item specific to upgrade incentives
     */
    public List<Item> getUpgradeIncentiveItems() {
        List<Item> upgradeIncentives = new ArrayList<Item>();
        // Incentives are read from the category's merged items, so overrides and deletions there
        // apply.
        Category incentivesCategory = getCategoryByCode("com.meldelix.economy.incentives");
        if (incentivesCategory != null) {
            for (Item item : incentivesCategory.getItems()) {
                if (item.getCode().startsWith("com.meldelix.economy.incentives")) {
                    upgradeIncentives.add(item);
                }
            }
        }
        return upgradeIncentives;
    }

    /**
     * List of reward ad items available in the catalog.
     *
     * @return a List of Item specific to reward ads.
     */
    public List<Item> getRewardAdItems() {
        List<Item> rewardAds = new ArrayList<Item>();
        Category rewardAdsCategory = getCategoryByCode("com.meldelix.economy.incentives");
        if (rewardAdsCategory != null) {
            for (Item item : rewardAdsCategory.getItems()) {
                // Matches the ".ad" prefix within the same incentives category used by
                // getUpgradeIncentiveItems, so every reward ad item is also an upgrade incentive
                // item.
                if (item.getCode().startsWith("com.meldelix.economy.incentives.ad")) {
                    rewardAds.add(item);
                }
            }
        }
        return rewardAds;
    }

    /**
     * @param slot The ZAde slot to query for
     */
    public List<Item> getZadeRewardAdItemsForSlot(String slot) {
        List<Item> rewardAds = new ArrayList<Item>();
        List<Item> allAds = getRewardAdItems();
        for (Item item : allAds) {
            // optString returns an empty string when the key is missing, so items lacking
            // ad_provider or ad_slot never match.
            String xProvider = item.getXData().optString("ad_provider");
            String xSlot = item.getXData().optString("ad_slot");
            // Both provider and slot are compared ignoring case; a null slot matches nothing.
            if (xProvider != null && xSlot != null && xProvider.equalsIgnoreCase("zade") && xSlot.equalsIgnoreCase(slot)) {
                rewardAds.add(item);
            }
        }
        return rewardAds;
    }

    public List<Item> getObroRioAdItems() {
    	List<Item> rewardAds = new ArrayList<Item>();
        List<Item> allAds = getRewardAdItems();
        for (Item item : allAds) {
            String xProvider = item.getXData().optString("ad_provider");
            if (xProvider != null && xProvider.equalsIgnoreCase("trial_pay")) {
                rewardAds.add(item);
            }
        }
        return rewardAds;
    }
	
    /**
     * Looks up a specific category in the catalog.
     *
     * @param code The unique identifier for the category in the catalog
     * @return a Category
     */
    public Category getCategoryByCode(String code) {
        // Linear search returns the first match; a category with a null code throws
        // NullPointerException here.
        for (Category category : this.categories) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Looks up an Experiment in the catalog
     *
     * @param name Name of the experiment
     * @return a Experiment
     */
    public Experiment getExperimentByName(String name) {
        for (Experiment experiment : this.experiments) {
            if (experiment.getName().equals(name)) {
                return experiment;
            }
        }
        return null;
    }

    /**
     * Looks up an Campaign in the catalog
     *
     * @param code The unique identifier for the campaign in the catalog
     * @return a Campaign
     */
    public Campaign getCampaignByCode(String code) {
        for (Campaign campaign : this.campaigns) {
            if (campaign.getCode().equals(code)) {
                return campaign;
            }
        }
        return null;
    }

    /**
     * Looks up an item in the catalog.
     *
     * @param code The unique identifier for the item in the catalog
     * @return a item
     */
    public Item getItemByCode(String code) {
        // Searches the merged view, so an override shadows the original and a deleted code is
        // never found.
        for (Item item : getItems()) {
            if (item.getCode().equals(code)) {
                if (item.isDeleted()) {
                    return null;
                } else {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Looks up an item in the flattened list of catalog items by sku.
     *
     * @param sku The unique sku for the item in the catalog
     * @return an item
     */
    public Item getItemBySku(String sku) {
        for (Item item : getItems()) {
            // An item with a null sku throws NullPointerException; when several live items share a
            // sku, the one returned depends on map order.
            if (item.getSku().equals(sku)) {
                if (item.isDeleted()) {
                    return null;
                } else {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Looks up an item in the catalog by sku and variant code
     *
     * @param sku         The unique sku for the item in the catalog
     * @param variantCode The variant code to match
     * @return an item
     */
    public Item getItemBySkuAndVariantCode(String sku, String variantCode) {
        for (Item item : getItems()) {
            if (item.getSku().equals(sku) && item.getVariantCode().equals(variantCode)) {
                if (item.isDeleted()) {
                    return null;
                } else {
                    return item;
                }
            }
        }
        return null;
    }

    /*
	 * (non-Javadoc)
	 * @see com.meldelix.sdk.economy.model.json.JsonSerializable#toJsonObject()
	 */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject serialized = new JSONObject();
        // Records the concrete class name so JsonSerializingHelper can rebuild each object.
        serialized.put("class", getClass().getName());

        // Only the merged live items are written, so a round trip loses deleted items and the
        // original copies of overridden codes.
        JSONArray itemArray = JsonSerializingHelper.jsonArrayFromObjects(getItems());
        JSONArray categoryArray = JsonSerializingHelper.jsonArrayFromObjects(this.categories);
        JSONArray campaignsArray = JsonSerializingHelper.jsonArrayFromObjects(this.campaigns);
        JSONArray experimentsArray = JsonSerializingHelper.jsonArrayFromObjects(this.experiments);

        serialized.put("items", itemArray);
        serialized.put("categories", categoryArray);
        serialized.put("campaigns", campaignsArray);
        serialized.put("experiments", experimentsArray);

        return serialized;
    }

    /*
     * (non-Javadoc)
     * @see com.meldelix.sdk.economy.model.json.JsonSerializable#toJsonString()
     */
    @Override
    public String toJsonString() throws JSONException {
        return toJsonObject().toString();
    }

    /**
     * Deserializes an JSONObject into a Catalog
     * *
     * @param object The input object
     * @return A Catalog
     * @throws JSONException
     */
    public static Catalog fromJsonObject(JSONObject object) throws JSONException {
        // Note that items contain no knowledge of their categories or campaigns

        JSONArray itemsArray = object.getJSONArray("items");
        // Any of the four keys missing makes getJSONArray throw JSONException.
        List<Item> items = JsonSerializingHelper.objectsFromJsonArray(itemsArray);

        JSONArray categoriesArray = object.getJSONArray("categories");
        List<Category> categories = JsonSerializingHelper.objectsFromJsonArray(categoriesArray);

        JSONArray campaignsArray = object.getJSONArray("campaigns");
        List<Campaign> campaigns = JsonSerializingHelper.objectsFromJsonArray(campaignsArray);

        JSONArray experimentsArray = object.getJSONArray("experiments");
        List<Experiment> experiments = JsonSerializingHelper.objectsFromJsonArray(experimentsArray);

        // The constructor links the items to their categories and campaigns again.
        return new Catalog(categories, campaigns, items, experiments);
    }

    /**
     * Deserializes a String into a Catalog
     * *
     * @param str The input String
     * @return a Catalog
     * @throws JSONException
     */
    public static Catalog fromJsonString(String str) throws JSONException {
        return Catalog.fromJsonObject(new JSONObject(str));
    }

    /**
     * Populates a map of the parsed categories in the JSON
     * 
     * @param categoryArray JsonArray of categories
     * @return a map of categories
     */
    protected Map<String, Category> populateCategoryList( JSONArray categoryArray ) {
        Map<String, Category> categoryMap = new HashMap<String, Category>();
        if ( categoryArray != null ) {
            int length = categoryArray.length();
            for ( int i = 0; i < length; i++ ) {
                JSONObject categoryJsonObject = categoryArray.optJSONObject( i );
                if ( categoryJsonObject != null ) {
                    Category category = createCategory( categoryJsonObject );
                    // Entries whose code failed to parse are dropped; for a duplicate code, the
                    // later entry replaces the earlier one.
                    if ( category != null && category.getCode() != null ) {
                        categoryMap.put( category.getCode(), category );
                    }
                }
            }
        }
        return categoryMap;
    }
    
    /**
     * Populates a map of the parsed campaigns in the JSON
     *
     * @param campaignArray JsonArray of campaigns
     * @return a map of campaigns
     */
    protected Map<String, Campaign> populateCampaignList( JSONArray campaignArray ) {
        Map<String, Campaign> campaignMap = new HashMap<String, Campaign>();
        if ( campaignArray != null ) {
            int length = campaignArray.length();
            for ( int i = 0; i < length; i++ ) {
                JSONObject campaignJsonObject = campaignArray.optJSONObject( i );
                if ( campaignJsonObject != null ) {
                    Campaign campaign = createCampaign( campaignJsonObject );
                    if ( campaign != null && campaign.getCode() != null ) {
                        campaignMap.put( campaign.getCode(), campaign );
                    }   
                }
            }
        }
        return campaignMap;
    }

    /**
     * Returns a map of the parsed experiments in the JSON
     * 
     * @param experimentArray JsonArray of experiments
     * @return a map of experiments
     */
    protected Map<String, Experiment> populateExperimentList( JSONArray experimentArray ) {
        Map<String, Experiment> experimentMap = new HashMap<String, Experiment>();
        if ( experimentArray != null ) {
            int length = experimentArray.length();
            for ( int i = 0; i < length; i++ ) {
                JSONObject experimentJsonObject = experimentArray.optJSONObject( i );
                if ( experimentJsonObject != null ) {
                    Experiment experiment = createExperiment( experimentJsonObject );
                    // Experiments are keyed by name, and a duplicate name keeps the last one.
                    if ( experiment != null && experiment.getName() != null ) {
                        experimentMap.put( experiment.getName(), experiment );
                    }   
                }
            }
        }
        return experimentMap;
    }

    /**
     * Creates a list of items in a prioritized order
     * @param itemArray JsonArray of original items
     * @param overrideArray JsonArray of override items
     * @return List of items
     */
    protected List<Item> populateItemList( JSONArray itemArray, JSONArray overrideArray ) {
        List<Item> items = new ArrayList<Item>();

        //If both itemArray and overrideArray are null return immediately since there is no list of items to print.
        if(itemArray == null && overrideArray == null){
            return items;
        }

        // Parse the original items in the list
        parseItemArray( itemArray, items, true );
        parseItemArray( overrideArray, items, false );

        // Sort them be priority
        Collections.sort( items, new Comparator<Item>() {
            public final int compare(Item a, Item b) {
                // Subtraction can overflow for priorities far apart in sign, for example
                // 2000000000 - (-2000000000), which would flip the order.
                return ( a.getPriority() - b.getPriority() );
            }
        });
        return items;
    }

    private void parseItemArray( JSONArray itemArray, List<Item> items, boolean isOriginal ) {
        if ( itemArray == null ) {
            return;
        }
        for ( int i = 0; i < itemArray.length(); i++ ) {
            JSONObject itemJsonObject = itemArray.optJSONObject( i );
            if ( itemJsonObject != null ) {
                Item item = null;
                try {
                    // One bad item is logged and skipped so the rest of the array still loads.
                    item = createItem( itemJsonObject, isOriginal );
                } catch ( Exception e) {
                    EconomyLog.e( logTag, "Could not parse item: " + itemJsonObject, e );
                }
                
                if ( item != null && item.getCode() != null ) {
                    items.add( item );
                }
            }
        }
    }
    /**
     * Creates an item object from json data
     * 
     * @param jsonObject json data for the item
     * @param original whether or not the item passed in is an original item
     * @return item
     */
    protected Item createItem( JSONObject jsonObject, boolean original ) throws JSONException {
        return new Item( jsonObject, original );
    }

    /**
     * Creates a category from the json data
     * 
     * @param jsonObject Category data
     * @return category
     */
    protected Category createCategory( JSONObject jsonObject ) {
        return new Category( jsonObject );
    }

    /**
     * Creates a campaign
     * 
     * @param jsonObject Campaign data
     * @return campaign
     */
    protected Campaign createCampaign( JSONObject jsonObject ) {
        return new Campaign( jsonObject );
    }

    /**
     * Creates an experiment
     * 
     * @param jsonObject Experiment data
     * @return Experiment
     */
    protected Experiment createExperiment( JSONObject jsonObject ) {
        return new Experiment( jsonObject );
    }

    /**
     * Parses the JSON object and creates the catalog's objects from the data
     * 
     * @param jsonObject JSON data
     */
    protected void parseJsonResponse( JSONObject jsonObject ) {
        if (jsonObject != null) {
            // Categories and campaigns must be built before items so items can be linked to them.
            Map<String, Category> categoryMap = populateCategoryList( jsonObject.optJSONArray( "categories" ) );
            Map<String, Campaign> campaignMap = populateCampaignList( jsonObject.optJSONArray( "campaigns" ) );
            Map<String, Experiment> experimentMap = populateExperimentList( jsonObject.optJSONArray( "experiments" ) );

            // Do items last and assign them to their set categories
            List<Item> items = populateItemList( jsonObject.optJSONArray( "original_items" ), jsonObject.optJSONArray( "override_items" ) );
            for ( Item item : items ) {
                // Set the category with the item
                Category category = categoryMap.get( item.getCategoryCode() );
                if ( category != null ) {
                    category.addItem( item );
                    item.setCategory( category );
                }
                // Set the campaign with the item
                if ( item.getCampaignCode() != null ) {
                    Campaign campaign = campaignMap.get( item.getCampaignCode() );
                    if ( campaign != null ) {
                        campaign.addItem( item );
                        item.setCampaign( campaign );
                    }
                }
            }

            // Now we can create the actual data objects for the catalog
            List<Item> tempOriginalItems = new ArrayList<Item>();
            List<Item> tempOverrideItems = new ArrayList<Item>();
            for ( Item item : items ) {
                // Split up items by original and override
                if ( item.isOriginal() ) {
                    tempOriginalItems.add( item );
                } else {
                    tempOverrideItems.add( item );
                }
            }

            // Now replace objects since we have full data set
            this.categories = new ArrayList<Category>( categoryMap.values() );
            this.campaigns = new ArrayList<Campaign>( campaignMap.values() );
            this.experiments = new ArrayList<Experiment>( experimentMap.values() );
            this.originalItems = tempOriginalItems;
            this.overrideItems = tempOverrideItems;
        }
    }

    public boolean hasData() {
    	// Campaigns, experiments and override items are not needed to count as having data.
    	return (categories != null && !categories.isEmpty() && originalItems != null && !originalItems.isEmpty());
    }
}
