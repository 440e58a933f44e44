package com.meldelix.wfframework.datamodel;

/**
 * this class is an abstract class which will be base class for remote game actions.
 */
public abstract class GameAction extends ModelObject {

    /**
     * Package-private constructors limit subclasses to this package.
     */
    GameAction() {
    }

    GameAction(int mPrimaryKey) {
        super(mPrimaryKey);
    }

    /**
     * This returns the game Id of the game with which the action is associated.
     * @return The Game Id.
     */
    public abstract long getGameId();
}
