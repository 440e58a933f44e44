package com.chartboost.heliumsdk.impl;

import com.squareup.javapoet.AnnotationSpec;

import java.util.function.Function;

/** Function that builds an annotation whose comments member is set to the given string. */

public final class CommentsAnnotationFunction implements Function<AnnotationSpec.Builder, AnnotationSpec> {

    public final String comments;

    public CommentsAnnotationFunction(String comments) {
        this.comments = comments;
    }

    @Override
    public AnnotationSpec apply(AnnotationSpec.Builder builder) {
        // $S writes the value as a quoted, escaped Java string literal. A null value is emitted as
        // null.
        return builder.addMember("comments", "$S", this.comments).build();
    }

}
