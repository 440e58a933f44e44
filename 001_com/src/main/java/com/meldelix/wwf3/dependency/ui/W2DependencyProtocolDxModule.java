/*
 * Empty Dagger module with no provider methods; the generated provide factory still requires a
 * non-null instance of it.
 */
package com.meldelix.wwf3.dependency.ui;

import dagger.Module;

@Module
public class W2DependencyProtocolDxModule {
}
