/*
 * Maps numeric client ids to a device category; findByIntValue scans the constants in declaration
 * order and returns the first whose list contains the id, so 490 gives AndroidTablet and an
 * unlisted 7 gives Unknown.
 */
package com.meldelix.sdk.mobileads;

import java.util.Arrays;
import java.util.List;

public enum ClientId {
    Unknown(-1),
    AndroidPhone(3, 489, 498),
    AndroidTablet(13, 24, 490, 500, 501);

    private final List<Integer> values;

    private ClientId(Integer... values) {
        this.values = Arrays.asList(values);
    }

    public static ClientId findByIntValue(int clientId) {
        for (ClientId clientIdEnum : values()) {
            if (clientIdEnum.getValues().contains(clientId)) {
                return clientIdEnum;
            }
        }

        return Unknown;
    }

    public List<Integer> getValues() {
        return values;
    }
}
