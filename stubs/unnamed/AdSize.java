package unnamed;

/**
 * Stand-in for the ad service's banner sizes.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
}
