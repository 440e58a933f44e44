/*
 * Builds the account service's converter factory around an ISerializer that is handed to the base
 * class, and adds converters for blocked users and for users.
 */
package com.meldelix.wfframework.network.privacy;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.wfframework.network.converters.UsersConverter;
import com.meldelix.wfframework.network.privacy.converters.BlockedUsersConverter;
import com.meldelix.wfframework.serialization.ISerializer;

public class ZNetworkAccountConverterFactory extends ServiceConverterFactory<ISerializer> {

    public ZNetworkAccountConverterFactory(ISerializer serializer) {
        super(serializer);
    }

    /**
     * Registration happens in this override, not the constructor; the users converter gets the
     * serializer field that the base constructor was given.
     */
    @Override
    public void addCustomResponseConverters() {
        // Add the model response converters
        addCustomResponseConverter(new BlockedUsersConverter());
        addCustomResponseConverter(new UsersConverter(serializer));
    }
}
