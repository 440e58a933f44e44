/*
 * Hands Dagger the ExceptionLogger that the module's application exposes. The chain from get()
 * through provideInstance to the proxy method reads the application again on every call and keeps
 * no copy.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideExceptionLoggerFactory
        implements Factory<ExceptionLogger> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideExceptionLoggerFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public ExceptionLogger get() {
        return provideInstance(module);
    }

    public static ExceptionLogger provideInstance(Words2AppDxModule module) {
        return proxyProvideExceptionLogger(module);
    }

    public static Words2AppDxModule_ProvideExceptionLoggerFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideExceptionLoggerFactory(module);
    }

    public static ExceptionLogger proxyProvideExceptionLogger(Words2AppDxModule instance) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if
        // getExceptionLogger() returns null, so the failure shows up at injection time rather than
        // at first use.
        return Preconditions.checkNotNull(
                instance.application.getExceptionLogger(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
