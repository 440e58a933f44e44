package com.meldelix.identities.sso;

import java.util.List;

/**
 * Where single-sign-on tokens are kept.
 */
public interface ISsoTokenStore {

    void save(SsoTokenInfo info);

    void delete(long id);

    void deleteAll();

    List<SsoTokenInfo> get();
}
