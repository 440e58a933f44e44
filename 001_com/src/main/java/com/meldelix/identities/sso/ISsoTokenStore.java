package com.meldelix.identities.sso;

import java.io.Closeable;
import java.util.List;

/**
 * Where single-sign-on tokens are kept; closing a store releases what it holds open.
 */
public interface ISsoTokenStore extends Closeable {

    /**
     * The store is Closeable, so callers should close it when done, for example with
     * try-with-resources.
     */
    void save(SsoTokenInfo info);

    void delete(long id);

    void deleteAll();

    List<SsoTokenInfo> get();
}
