/*
 * Dagger subcomponent that builds the game-list graph from three modules and injects it into the
 * fragment and into the phone, tablet and React list builders. Singleton scope makes each scoped
 * binding one shared instance per component.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.words2.gameslist.W2PhoneGameListBuilder;
import com.meldelix.words2.gameslist.W2ReactGameListBuilder;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.store.W2StoreItemDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(
        modules = {W2StoreItemDxModule.class, GameListViewDxModule.class, SchedulersDxModule.class}
)
public interface GameListViewDxComponent {
    void inject(NewGamelistFragment fragment);

    void inject(W2PhoneGameListBuilder builder);

    void inject(W2TabletGameListBuilder builder);

    void inject(W2ReactGameListBuilder builder);
}
