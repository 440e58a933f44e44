/*
 * Template node that holds a fixed value and returns it unchanged from evaluate, ignoring the
 * evaluation context.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.escapevelocity.$EvaluationContext;

public class LiteralNode extends TemplateNode {
	public LiteralNode (String text, int line, Object value) {
		super(text, line);
		this.value = value;
	}

	@Override public Object evaluate ($EvaluationContext context) {
		return value;
	}

	public final Object value;
}
