// Stand-in for the securekeys library's SecureEnvironment (no registry serves it): a key's value is the system property "securekeys." + key.
package com.u.securekeys;

public class SecureEnvironment {

    public static String getString(String key) {
        return System.getProperty("securekeys." + key);
    }
}
