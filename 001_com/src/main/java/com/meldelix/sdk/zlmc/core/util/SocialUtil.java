/*
 * Maps each supported social network to a numeric string code through an overridden toString, and
 * resolves a code back to its constant.
 */
package com.meldelix.sdk.zlmc.core.util;

public class SocialUtil {

    public enum SNID {
    	Facebook() {
    		public String toString() {
    			return ("1");
    		}
    	},

    	Meldelix() {
    		public String toString() {
    			return ("18");
    		}
    	},

    	GamesWithFriends() {
    		public String toString() {
    			return ("22");
    		}
    	},

    	Anonymous() {
    		public String toString() {
    			return ("24");
    		}
    	},

    	MeldelixWFN() {
    		public String toString() {
    			return ("104");
    		}
    	};

    	/**
    	 * Compares the code against each constant's toString in turn. An unknown code or a null
    	 * argument yields null rather than an exception, so callers must check the result before
    	 * using it.
    	 */
    	public static SocialUtil.SNID getSNID(String snid) {
    		if (Facebook.toString().equals(snid)) {
    			return Facebook;
    		}
    		else if (Meldelix.toString().equals(snid)) {
    			return Meldelix;
    		}
    		else if (MeldelixWFN.toString().equals(snid)) {
    			return MeldelixWFN;
    		}
    		else if (Anonymous.toString().equals(snid)) {
    			return Anonymous;
    		}
    		else if (GamesWithFriends.toString().equals(snid)) {
    			return GamesWithFriends;
    		}
    		return null;
    	}
    }
}
