/*
 * Sets up a converter factory for optimization service replies that takes no serializer and
 * registers its two custom response converters, for assign-user and log-event replies, in the
 * constructor.
 */
package com.meldelix.wfframework.network.optimization;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.wfframework.network.converters.EOSAssignUserResponseConverter;
import com.meldelix.wfframework.network.converters.EOSLogEventResponseConverter;

public class ZOptimizationServiceConverterFactory extends ServiceConverterFactory<Void> {

    public ZOptimizationServiceConverterFactory() {
        // Add the model converters
        addCustomResponseConverter(new EOSAssignUserResponseConverter());
        addCustomResponseConverter(new EOSLogEventResponseConverter());
    }

}
