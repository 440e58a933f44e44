/*
 * Empty Dagger module; relay factories only require a non-null instance.
 */
package com.meldelix.wwf3.gdpr;

import dagger.Module;

@Module
public class GdprDxModule {
}
