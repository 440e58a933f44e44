package com.meldelix.sdk.economy.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An economy item read from the catalog's JSON: one that belongs to a campaign is campaign-active, one
 * without a campaign is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemTest {

    @Test
    public void anItemOfACampaignIsCampaignActiveAndOneWithoutIsNot() throws Exception {
        Item inCampaign = new Item(new JSONObject("{\"processor_sku\":\"coins_pile\",\"item_code\":\"coins_pile\","
                + "\"name\":\"Pile of coins\",\"category_code\":\"coins\",\"campaign_code\":\"spring_sale\"}"), true);
        Item plain = new Item(new JSONObject("{\"processor_sku\":\"coins_bag\",\"item_code\":\"coins_bag\","
                + "\"name\":\"Bag of coins\",\"category_code\":\"coins\"}"), true);

        assertTrue(inCampaign.isCampaignActive());
        assertFalse(plain.isCampaignActive());
    }
}
