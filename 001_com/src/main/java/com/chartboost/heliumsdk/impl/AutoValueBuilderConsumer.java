/*
 * Fills in builder-related template variables for one builder specification when used as a
 * Consumer, drawing the property-to-method map and the copied annotations from the processor and
 * property set it was built with.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;

import com.google.auto.value.processor.AutoValueProcessor;
import com.google.auto.value.processor.AutoValueTemplateVars;
import com.google.auto.value.processor.BuilderSpec;

import java.util.function.Consumer;

public final class AutoValueBuilderConsumer implements Consumer {

    public final AutoValueProcessor processor;
    public final $ImmutableSet propertyNameSet;
    public final AutoValueTemplateVars templateVars;

    public AutoValueBuilderConsumer(AutoValueProcessor autoValueProcessor, $ImmutableSet propertyNameSet, AutoValueTemplateVars autoValueTemplateVars) {
        processor = autoValueProcessor;
        this.propertyNameSet = propertyNameSet;
        templateVars = autoValueTemplateVars;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a BuilderSpec.Builder, and any other type throws
        // ClassCastException.
        BuilderSpec.Builder builder = (BuilderSpec.Builder) obj;
        // The property-name-to-method map is inverted before it is handed over, so the builder
        // receives it keyed by method.
        builder.defineVarsForAutoValue(templateVars, processor.propertyNameToMethodMap(propertyNameSet).inverse());
        // Fixed name written into the shared template variables, overwriting any earlier value.
        templateVars.builderName = "Builder";
        // Annotations come from the builder's own type, not from the value class.
        templateVars.builderAnnotations = processor.copiedClassAnnotations(builder.builderType());
    }
}
