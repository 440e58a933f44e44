/*
 * Turns per-tag JSON from the "wwf3_bonus_tags" optimization into localized banner and badge
 * strings and hex colors for store bonus tags. The optimization is fetched once, in the
 * constructor. Every public getter checks it first, then asks getBonusTagResult, which parses a
 * tag's JSON on the first request and serves it from a shared map after that. Text getters pick a
 * string block by the device's default language at call time. Color getters add a "#" to the
 * configured value or fall back to fixed defaults, and when the optimization is null, text getters
 * return null and color getters return their defaults.
 */
package com.meldelix.words2.store.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class BonusTagEOSConfig {
    private EOSManager eosManager;
    private Optimization optimization;
    private final Gson gson;
    /**
     * Parsed result per tag name, including null results. Entries are never removed, so a tag that
     * parsed once is never read or parsed again for the life of the instance.
     */
    private Map<String, StoreBonusTagsDataResult> bonusTagsCache;
    
    @Inject
    public BonusTagEOSConfig(EOSManager eosManager, @Named("wf_autovalue_gson") Gson gson) {
        this.eosManager = eosManager;
        this.gson = gson;
        // Looked up only here. If the optimization is unavailable at construction, it stays null
        // for the singleton's lifetime, because nothing below fetches it again.
        this.optimization = this.eosManager.getOptimization("wwf3_bonus_tags");
        this.bonusTagsCache = new HashMap<>();
    }

    /**
     * Synchronized so that concurrent getters cannot corrupt the plain HashMap or parse the same
     * tag twice.
     */
    private synchronized StoreBonusTagsDataResult getBonusTagResult(String bonusTag){
        StoreBonusTagsDataResult storeBonusTagsData;
        // Uses containsKey rather than a null check on get, so a tag whose JSON parsed to null is
        // remembered as null instead of being read again on each call.
        if(!this.bonusTagsCache.containsKey(bonusTag)){
            if(this.optimization != null) {

                String bonusTagsJsonStr = this.optimization.getVariable(bonusTag);
                // A null variable makes Gson return null. Malformed JSON makes Gson throw, the
                // exception leaves this method, and nothing is cached for that tag.
                storeBonusTagsData = gson.fromJson(bonusTagsJsonStr, StoreBonusTagsDataResult.class);
                this.bonusTagsCache.put(bonusTag,storeBonusTagsData);
            } else {
                // Not cached, but the public getters never reach this branch, since each of them
                // checks the optimization before calling.
                storeBonusTagsData = null;
            }
        } else {
            storeBonusTagsData = this.bonusTagsCache.get(bonusTag);
        }

        return storeBonusTagsData;
    }

    /**
     * Returns the banner string for the tag in the device's current language. Example: language
     * "es" reads storeTagStrings().storeTagStringsLocaleES().bannerTagText(). A language outside
     * the seven listed cases, such as "ja", returns null at once. A listed language whose block is
     * missing breaks out of the switch and also ends at null.
     */
    public String getBannerTagText(String bonusTag){
        if(this.optimization != null){
            StoreBonusTagsDataResult storeBonusTagsData = getBonusTagResult(bonusTag);
            if(storeBonusTagsData != null) {
                // Locale.getDefault() is read on every call, so a language change takes effect on
                // the next call while the cached parsed data is reused.
                switch (Locale.getDefault().getLanguage()) {
                    case "en":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleEN() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleEN().bannerTagText();
                        }
                        break;
                    case "es":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleES() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleES().bannerTagText();
                        }
                        break;
                    case "de":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleDE() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleDE().bannerTagText();
                        }
                        break;
                    case "fr":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleFR() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleFR().bannerTagText();
                        }
                        break;
                    case "it":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleIT() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleIT().bannerTagText();
                        }
                        break;
                    case "pt":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocalePT() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocalePT().bannerTagText();
                        }
                        break;
                    case "gb":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleGB() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleGB().bannerTagText();
                        }
                        break;
                    default:
                        return null;
                }
            }
        }

        return null;
    }
    
    /**
     * Uses the same language dispatch as getBannerTagText but reads badgeTagText() from the chosen
     * block. The seven cases must be kept in step with that method when a language is added.
     */
    public String getBadgeTagText(String bonusTag){
        if(this.optimization != null){
            StoreBonusTagsDataResult storeBonusTagsData = getBonusTagResult(bonusTag);
            if(storeBonusTagsData != null) {
                switch (Locale.getDefault().getLanguage()) {
                    case "en":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleEN() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleEN().badgeTagText();
                        }
                        break;
                    case "es":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleES() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleES().badgeTagText();
                        }
                        break;
                    case "de":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleDE() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleDE().badgeTagText();
                        }
                        break;
                    case "fr":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleFR() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleFR().badgeTagText();
                        }
                        break;
                    case "it":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleIT() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleIT().badgeTagText();
                        }
                        break;
                    case "pt":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocalePT() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocalePT().badgeTagText();
                        }
                        break;
                    case "gb":
                        if(storeBonusTagsData.storeTagStrings() != null && storeBonusTagsData.storeTagStrings().storeTagStringsLocaleGB() != null) {
                            return storeBonusTagsData.storeTagStrings().storeTagStringsLocaleGB().badgeTagText();
                        }
                        break;
                    default:
                        return null;
                }
            }
        }

        return null;
    }

    /**
     * Configured colors are expected without the leading "#". For example, "1a2b3c" becomes
     * "#1a2b3c".
     */
    private static String prefixHash(String unprefixedStr){
        return "#" + unprefixedStr;
    }

    /**
     * Returns the configured banner text color with "#" added. A null optimization, missing tag
     * data, or a null or empty value all yield "#ffffff".
     */
    public String getBannerTagTextColor(String bonusTag){
        if(this.optimization != null){
            StoreBonusTagsDataResult storeBonusTagsData = getBonusTagResult(bonusTag);
            if(storeBonusTagsData != null){
                if(!TextUtils.isEmpty(storeBonusTagsData.bannerTagTextColor())) {
                    return prefixHash(storeBonusTagsData.bannerTagTextColor());
                }
            }
        }
        
        return "#ffffff";
    }

    /**
     * Badge counterpart of getBannerTagTextColor, with the same "#ffffff" fallback.
     */
    public String getBadgeTagTextColor(String bonusTag){
        if(this.optimization != null){
            StoreBonusTagsDataResult storeBonusTagsData = getBonusTagResult(bonusTag);
            if(storeBonusTagsData != null){
                if(!TextUtils.isEmpty(storeBonusTagsData.badgeTagTextColor())) {
                    return prefixHash(storeBonusTagsData.badgeTagTextColor());
                }
            }
        }

        return "#ffffff";
    }

    /**
     * Background colors fall back to "#f68d3d" instead of the text default. The JSON accessor here
     * is bannerBackgroundColor, which has no "Tag" in its name.
     */
    public String getBannerTagBackgroundColor(String bonusTag){
        if(this.optimization != null){
            StoreBonusTagsDataResult storeBonusTagsData = getBonusTagResult(bonusTag);
            if(storeBonusTagsData != null){
                if(!TextUtils.isEmpty(storeBonusTagsData.bannerBackgroundColor())) {
                    return prefixHash(storeBonusTagsData.bannerBackgroundColor());
                }
            }
        }

        return "#f68d3d";
    }
    
    /**
     * Badge counterpart of getBannerTagBackgroundColor, sharing its "#f68d3d" fallback.
     */
    public String getBadgeTagBackgroundColor(String bonusTag){
        if(this.optimization != null){
            StoreBonusTagsDataResult storeBonusTagsData = getBonusTagResult(bonusTag);
            if(storeBonusTagsData != null){
                if(!TextUtils.isEmpty(storeBonusTagsData.badgeBackgroundColor())) {
                    return prefixHash(storeBonusTagsData.badgeBackgroundColor());
                }
            }
        }

        return "#f68d3d";
    }
}
