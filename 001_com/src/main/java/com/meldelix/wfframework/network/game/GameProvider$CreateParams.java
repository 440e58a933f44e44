package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.datamodel.Game.GameLanguage;

/**
 * Fields are package-private; each constructor leaves the fields it does not take as null.
 */
public class GameProvider$CreateParams {
        Game.GameLanguage language;
        String createType;
        String subCreateType;

        public GameProvider$CreateParams(Game.GameLanguage gameLanguage, String createType, String subCreateType) {
            language = gameLanguage;
            this.createType = createType;
            this.subCreateType = subCreateType;
        }

        public GameProvider$CreateParams(Game.GameLanguage gameLanguage) {
            language = gameLanguage;
        }

        public GameProvider$CreateParams() {
        }
    }
