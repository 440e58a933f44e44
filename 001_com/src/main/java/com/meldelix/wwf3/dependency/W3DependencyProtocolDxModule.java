/*
 * Dagger module with no members; the protocol factory only null-checks an instance of it.
 */
package com.meldelix.wwf3.dependency;

import dagger.Module;

@Module
public class W3DependencyProtocolDxModule {
}
