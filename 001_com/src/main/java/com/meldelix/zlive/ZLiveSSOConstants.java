package com.meldelix.zlive;

/**
 * Constants for ZLiveSSO modules. Helps retrieve information from the 
 * saved Account credentials.
 * 
 */
public class ZLiveSSOConstants {

    /**
     * Account type of the authenticator.
     */
    public static final String ZCOM_ACCOUNT_TYPE = "com.meldelix.wfn";

    /**
     * Name given to the generated Android account that is used by
     * the authenticator.
     */
    public static final String ZCOM_ACCOUNT_NAME = "com.meldelix.wfnaccount";

    /**
     * Default "password" value for the Android account, passed to
     * addAccountExplicitly.
     */
    public static final String ZCOM_ACCOUNT_PASSWORD = "com.meldelix.wfnaccountpwd";

    /* Items we care about and their identifiers */

    /**
     * Account settings key for the username.
     */
    public static final String KEY_USERNAME = "com.meldelix.wfn.username";

    /**
     * Account settings key for the account.
     */
    public static final String KEY_ACCOUNT = "com.meldelix.wfn.account";

    /**
     * Account settings key for the ZID. Could be null, so take extra care of
     * the result.
     */
    public static final String KEY_ZID = "com.meldelix.wfn.zid";

    /**
     * Account settings key for the network token. It should be treated
     * sensitively.
     */
    public static final String KEY_NETWORK_TOKEN = "com.meldelix.wfn.token.networktoken";

    /**
     * Account settings key for the expiry time of the network token.
     */
    public static final String KEY_NETWORK_TOKEN_EXPIRES = "com.meldelix.wfn.token.expires";

    /**
     * Expected application signature, as returned by Signature.toCharsString().
     */
    public static final String KEY_APP_SIGNATURE = "308203663082024ea00302010202044ccae983300d06092a864886f70d01010505003075310b3009060355040613025458310e300c0603550408130554657861733111300f060355040713084d634b696e6e657931133011060355040a130a4e6577546f7920496e6331143012060355040b130b456e67696e656572696e67311830160603550403130f4a61736f6e20546f6d6c696e736f6e301e170d3130313032393135333432375a170d3338303331363135333432375a3075310b3009060355040613025458310e300c0603550408130554657861733111300f060355040713084d634b696e6e657931133011060355040a130a4e6577546f7920496e6331143012060355040b130b456e67696e656572696e67311830160603550403130f4a61736f6e20546f6d6c696e736f6e30820122300d06092a864886f70d01010105000382010f003082010a0282010100a18984133b8bf30a229909b8d8041e7d04c0509c8035c58c5c09c8070ad4e85c2ab4320e8d695c3774d610992903ca0ac6b7e342478d0044d1c8d7748aeeeb73dd8d2aebd24a346da02e50a0f3458ebab3dcf35dadf456f9847da9d62817972ae6e554acf883d039c6028150192e8881e1469234515191a320e73fd52415298997b5382570817841fd7a359a65b1f1fcb7d641527d9cd8c1c6a3625f6d8b0abb213f62bed688f8fa40b67f357ceb228a82f79821a41b07b14428e9b610173bc61f2f877072a767bc953ba2fdcaac75d1de679dd5c3fe37f388fe439a8b37b8aa1dd306e21a5e157bbeb3ed5b525e06c144338a89df022d46476a2ad449f4da350203010001300d06092a864886f70d0101050500038201010037a84fb57897978498dad2eeebf47e2b259446cf94fdc048a66943cb540e7bbb5df92b8ca2f98bce31213449d4df5c1f542e268713373ed51d576f78b7fe99d35a59a0fcc36b293c5dee798f1689d6f7f5728b3316eea77f4986d8e6358481103e02eaf0bbed3dce46d0281d9d1969cfb521f587da4234fd8fbbd175a768c6e15390ecebafe4a123650e28e1fda869a3cbd507744c7641a3d5e8d3c6f75ae4c1db6464a6d5bc7119087884a31403e5d693efae20640230b927328eefc2386809fede8d42ae6753db36964774eb0074431b3fd4b0e9a1a4b47f1cebc45f937e179acf8e460aa29e3b88da3407a307862d0cccee0f81c14b5fccb86e40f8c56079";
}
